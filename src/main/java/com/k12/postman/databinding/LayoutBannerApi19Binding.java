/*
 * Binds the layout_banner_api19 layout to its two image views, the banner and its close button,
 * under a ConstraintLayout root. Callers get an instance through inflate or bind, and inflate
 * always goes through bind. bind looks each child up once, in a fixed order, and fails with a
 * named ID if one is absent.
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

public final class LayoutBannerApi19Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivCloseBanner;

  private LayoutBannerApi19Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBanner,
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
  public static LayoutBannerApi19Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerApi19Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachment is false; the parent, if given, only
    // supplies layout parameters before the manual addView.
    View root = inflater.inflate(R.layout.layout_banner_api19, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerApi19Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_banner first, then iv_close_banner. If both are absent, only iv_banner is
    // reported, because the first break ends the block.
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

      // Reached only when both lookups succeeded; the root is cast to ConstraintLayout without a
      // type check.
      return new LayoutBannerApi19Binding((ConstraintLayout) rootView, ivBanner, ivCloseBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
