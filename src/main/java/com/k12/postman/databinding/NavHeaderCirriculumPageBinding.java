/*
 * Binds the nav_header_cirriculum_page layout, a LinearLayout root containing an ImageView and a
 * TextView found under the IDs imageView and textView. Both inflate overloads build the tree and
 * delegate to bind, which resolves each child and throws if either is missing.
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

public final class NavHeaderCirriculumPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same IDs are looked up by NavHeaderCirriculumSubjectsPageBinding; each binding searches
   * only within the root it is given, so the shared IDs do not clash between the two layouts.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  private NavHeaderCirriculumPageBinding(@NonNull LinearLayout rootView,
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
  public static NavHeaderCirriculumPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderCirriculumPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout parameters here; attaching is done by the addView
    // call below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.nav_header_cirriculum_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderCirriculumPageBinding bind(@NonNull View rootView) {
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

    return new NavHeaderCirriculumPageBinding((LinearLayout) rootView, imageView, textView);
  }
}
