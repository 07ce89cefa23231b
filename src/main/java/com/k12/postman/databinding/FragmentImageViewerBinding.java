/*
 * Holds direct references to the close button, main image and progress bar of the
 * fragment_image_viewer layout, so callers avoid repeated lookups. Instances come only from bind,
 * which both inflate overloads reach after inflating the layout. bind checks every required view
 * and throws if any is absent, so a returned binding never holds a null view.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentImageViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCloseView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentImageViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCloseView, @NonNull ImageView ivImage,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.ivCloseView = ivCloseView;
    this.ivImage = ivImage;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because inflating with attach true
    // returns the parent instead of the layout root; the parent still supplies LayoutParams, and
    // addView then attaches the root.
    View root = inflater.inflate(R.layout.fragment_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageViewerBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivCloseView;
      AppCompatImageView ivCloseView = rootView.findViewById(id);
      if (ivCloseView == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentImageViewerBinding((ConstraintLayout) rootView, ivCloseView, ivImage,
          progressBar);
    }
    // id still holds the ID whose lookup failed, so the message names it in package:id/entry form,
    // for example ending in id/iv_image when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
