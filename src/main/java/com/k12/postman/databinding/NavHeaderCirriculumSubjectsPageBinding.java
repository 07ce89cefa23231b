/*
 * Gives typed access to the nav_header_cirriculum_subjects_page layout: a LinearLayout root with
 * an ImageView under imageView and a TextView under textView. inflate creates the tree from that
 * layout and passes it to bind, which can also be called directly on a tree inflated elsewhere.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class NavHeaderCirriculumSubjectsPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  private NavHeaderCirriculumSubjectsPageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderCirriculumSubjectsPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is supplied, so nothing is attached and the root's layout_*
    // attributes have no parent to generate parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderCirriculumSubjectsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_header_cirriculum_subjects_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderCirriculumSubjectsPageBinding bind(@NonNull View rootView) {
    @SuppressWarnings({"UnusedResources", "ConstantConditions"})
    ImageView imageView = rootView.findViewById(R.id.imageView);
    if (imageView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.imageView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView textView = rootView.findViewById(R.id.textView);
    if (textView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.textView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast of the root to LinearLayout fails with ClassCastException if bind is handed any
    // other root type.
    return new NavHeaderCirriculumSubjectsPageBinding((LinearLayout) rootView, imageView, textView);
  }
}
