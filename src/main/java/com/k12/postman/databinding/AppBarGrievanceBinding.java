/*
 * Binds the app_bar_grievance layout: a LinearLayout holding an included content section and a
 * toolbar found by toolbarGrievance. bind finds contentGrievance first and builds a nested
 * ContentGrievanceBinding from it, then finds the toolbar. Both inflate overloads end in bind, so
 * every path to a binding runs the same checks.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class AppBarGrievanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentGrievanceBinding contentGrievance;

  @NonNull
  public final Toolbar toolbarGrievance;

  private AppBarGrievanceBinding(@NonNull LinearLayout rootView,
      @NonNull ContentGrievanceBinding contentGrievance, @NonNull Toolbar toolbarGrievance) {
    this.rootView = rootView;
    this.contentGrievance = contentGrievance;
    this.toolbarGrievance = toolbarGrievance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarGrievanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarGrievanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The addView below does it when requested, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.app_bar_grievance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarGrievanceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.contentGrievance;
      View contentGrievance = rootView.findViewById(id);
      if (contentGrievance == null) {
        break missingId;
      }
      // Nested binding happens before the toolbarGrievance lookup. A failure inside it therefore
      // surfaces first.
      ContentGrievanceBinding binding_contentGrievance = ContentGrievanceBinding.bind(contentGrievance);

      id = R.id.toolbarGrievance;
      Toolbar toolbarGrievance = rootView.findViewById(id);
      if (toolbarGrievance == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new AppBarGrievanceBinding((LinearLayout) rootView, binding_contentGrievance,
          toolbarGrievance);
    }
    // id is either contentGrievance or toolbarGrievance, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
