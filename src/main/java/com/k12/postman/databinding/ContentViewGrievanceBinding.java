/*
 * Binds the content_view_grievance layout, a ConstraintLayout root with a RecyclerView and a
 * ProgressBar, to typed fields. inflate produces the root and passes it to bind, which finds both
 * views or throws a NullPointerException naming the first absent ID.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class ContentViewGrievanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView showGrievances;

  @NonNull
  public final ProgressBar viewGrievanceProgressBar;

  private ContentViewGrievanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView showGrievances, @NonNull ProgressBar viewGrievanceProgressBar) {
    this.rootView = rootView;
    this.showGrievances = showGrievances;
    this.viewGrievanceProgressBar = viewGrievanceProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentViewGrievanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentViewGrievanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root; the parent, if given, only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.content_view_grievance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentViewGrievanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These IDs keep their camel case, so R.id.showGrievances corresponds to @+id/showGrievances
      // in the layout.
      id = R.id.showGrievances;
      RecyclerView showGrievances = rootView.findViewById(id);
      if (showGrievances == null) {
        break missingId;
      }

      // This lookup runs only once showGrievances was found; if the progress bar is missing, id is
      // now R.id.viewGrievanceProgressBar and the error names it.
      id = R.id.viewGrievanceProgressBar;
      ProgressBar viewGrievanceProgressBar = rootView.findViewById(id);
      if (viewGrievanceProgressBar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new ContentViewGrievanceBinding((ConstraintLayout) rootView, showGrievances,
          viewGrievanceProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
