/*
 * Gives typed access to the expand_group layout: a RelativeLayout root with an image and a header
 * text. Both inflate overloads end in bind, which finds each child by id under the root and only
 * constructs the binding once both are found. Fields are final and set once in the private
 * constructor, so the references never change after bind returns.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class ExpandGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatTextView lblListHeader;

  private ExpandGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivImage, @NonNull AppCompatTextView lblListHeader) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.lblListHeader = lblListHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expand_group, parent, false);
    if (attachToParent) {
      // When attachToParent is true the root is added to the parent here, so a null parent is not
      // allowed in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandGroupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below, with its id in "id".
    int id;
    missingId: {
      // iv_image is checked first, so if both views are missing the error names iv_image, not
      // lblListHeader.
      id = R.id.iv_image;
      AppCompatImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.lblListHeader;
      AppCompatTextView lblListHeader = rootView.findViewById(id);
      if (lblListHeader == null) {
        break missingId;
      }

      // The root has to be a RelativeLayout for this cast to succeed; otherwise a
      // ClassCastException is thrown, not the NullPointerException below.
      return new ExpandGroupBinding((RelativeLayout) rootView, ivImage, lblListHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
