/*
 * Holds the views of one row_image item: a RelativeLayout root with two AppCompatImageViews,
 * img_upload and removeImg. inflate creates the tree and bind resolves both by id, throwing
 * NullPointerException with the resource name when either is absent.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class RowImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgUpload;

  @NonNull
  public final AppCompatImageView removeImg;

  private RowImageBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView imgUpload,
      @NonNull AppCompatImageView removeImg) {
    this.rootView = rootView;
    this.imgUpload = imgUpload;
    this.removeImg = removeImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_image, parent, false);
    // attachToParent true adds the row to parent at once; with a null parent that call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // If img_upload is missing the jump happens before removeImg is looked up, so only
      // img_upload is named.
      id = R.id.img_upload;
      AppCompatImageView imgUpload = rootView.findViewById(id);
      if (imgUpload == null) {
        break missingId;
      }

      id = R.id.removeImg;
      AppCompatImageView removeImg = rootView.findViewById(id);
      if (removeImg == null) {
        break missingId;
      }

      // Both children exist here; only the RelativeLayout cast of the root can still fail.
      return new RowImageBinding((RelativeLayout) rootView, imgUpload, removeImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
