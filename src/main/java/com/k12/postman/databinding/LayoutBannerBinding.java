/*
 * Binds the layout_banner layout to a banner image and a close image inside a ConstraintLayout
 * root. It uses the same child IDs as the api19 banner binding and differs only in the layout
 * resource it inflates. inflate inflates and then calls bind, which finds each child once and
 * throws NullPointerException naming the first ID it cannot find.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class LayoutBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivCloseBanner;

  private LayoutBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBanner,
      @NonNull ImageView ivCloseBanner) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.ivCloseBanner = ivCloseBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attachment keeps the returned view as the layout root, so bind receives
    // the right view whether or not a parent is passed.
    View root = inflater.inflate(R.layout.layout_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after a break, it holds exactly the ID that was
    // not found.
    missingId: {
      id = R.id.iv_banner;
      ImageView ivBanner = rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_close_banner;
      ImageView ivCloseBanner = rootView.findViewById(id);
      if (ivCloseBanner == null) {
        break missingId;
      }

      // Returns only when both image views exist; the root must be a ConstraintLayout or the cast
      // fails.
      return new LayoutBannerBinding((ConstraintLayout) rootView, ivBanner, ivCloseBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
