/*
 * Binds the bottom_sheet_add_photo layout: camera, gallery and files text views plus a tv_select
 * text view, all inside a ConstraintLayout root. bind finds each by id and throws on the first one
 * missing. clUploadPopup is the root itself, so the binding exposes that view under two names.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class BottomSheetAddPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView camera;

  /**
   * Refers to the same object as rootView; no separate lookup backs it.
   */
  @NonNull
  public final ConstraintLayout clUploadPopup;

  @NonNull
  public final AppCompatTextView files;

  @NonNull
  public final AppCompatTextView gallery;

  @NonNull
  public final AppCompatTextView tvSelect;

  private BottomSheetAddPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView camera, @NonNull ConstraintLayout clUploadPopup,
      @NonNull AppCompatTextView files, @NonNull AppCompatTextView gallery,
      @NonNull AppCompatTextView tvSelect) {
    this.rootView = rootView;
    this.camera = camera;
    this.clUploadPopup = clUploadPopup;
    this.files = files;
    this.gallery = gallery;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; the single addView below is the only
    // attach step.
    View root = inflater.inflate(R.layout.bottom_sheet_add_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAddPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.camera;
      AppCompatTextView camera = rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so this step cannot break out of the block. A
      // root that is not a ConstraintLayout throws ClassCastException here, before files is looked
      // up.
      ConstraintLayout clUploadPopup = (ConstraintLayout) rootView;

      id = R.id.files;
      AppCompatTextView files = rootView.findViewById(id);
      if (files == null) {
        break missingId;
      }

      id = R.id.gallery;
      AppCompatTextView gallery = rootView.findViewById(id);
      if (gallery == null) {
        break missingId;
      }

      // This is the last check; reaching the return means camera, files, gallery and tv_select
      // were all found.
      id = R.id.tv_select;
      AppCompatTextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      return new BottomSheetAddPhotoBinding((ConstraintLayout) rootView, camera, clUploadPopup,
          files, gallery, tvSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
