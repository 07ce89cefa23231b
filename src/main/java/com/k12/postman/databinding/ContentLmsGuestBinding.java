/*
 * Binds the two required views of the content_lms_guest layout, a progress bar and a RecyclerView,
 * under a ConstraintLayout root. inflate creates the layout and hands it to bind. bind returns an
 * instance only when both ids resolve, and otherwise throws naming the missing one.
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

public final class ContentLmsGuestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBarLms;

  @NonNull
  public final RecyclerView subjectsGuestLmsName;

  private ContentLmsGuestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBarLms, @NonNull RecyclerView subjectsGuestLmsName) {
    this.rootView = rootView;
    this.progressBarLms = progressBarLms;
    this.subjectsGuestLmsName = subjectsGuestLmsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLmsGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLmsGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the root when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.content_lms_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLmsGuestBinding bind(@NonNull View rootView) {
    int id;
    // progressBar_lms is checked first, so if both views are absent the error names
    // progressBar_lms.
    missingId: {
      id = R.id.progressBar_lms;
      ProgressBar progressBarLms = rootView.findViewById(id);
      if (progressBarLms == null) {
        break missingId;
      }

      id = R.id.subjects_guest_lms_name;
      RecyclerView subjectsGuestLmsName = rootView.findViewById(id);
      if (subjectsGuestLmsName == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the given root is another type,
      // even though both lookups succeeded.
      return new ContentLmsGuestBinding((ConstraintLayout) rootView, progressBarLms,
          subjectsGuestLmsName);
    }
    // Converts the numeric id into its resource entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
