/*
 * Gives callers typed references to the views of the upload popup layout. Either inflate overload
 * builds the layout and passes its root to bind, which looks up each required child by ID and
 * stops on the first one that is missing. The constructor only stores what bind found. Callers
 * then read getRoot and the public fields, which are final once built.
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

public final class UploadPopupWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView audio;

  @NonNull
  public final AppCompatTextView camera;

  /**
   * Points at the same object as rootView, because bind fills it by casting the root rather than
   * by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout clUploadPopup;

  @NonNull
  public final AppCompatTextView files;

  @NonNull
  public final AppCompatTextView gallery;

  @NonNull
  public final AppCompatTextView tvSelect;

  @NonNull
  public final AppCompatTextView video;

  @NonNull
  public final View view;

  private UploadPopupWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView audio, @NonNull AppCompatTextView camera,
      @NonNull ConstraintLayout clUploadPopup, @NonNull AppCompatTextView files,
      @NonNull AppCompatTextView gallery, @NonNull AppCompatTextView tvSelect,
      @NonNull AppCompatTextView video, @NonNull View view) {
    this.rootView = rootView;
    this.audio = audio;
    this.camera = camera;
    this.clUploadPopup = clUploadPopup;
    this.files = files;
    this.gallery = gallery;
    this.tvSelect = tvSelect;
    this.video = video;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params without
    // adding the view yet. The addView below then attaches it only when asked.
    View root = inflater.inflate(R.layout.upload_popup_window, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException. The
      // one-argument overload avoids that by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadPopupWindowBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in a fixed order and the first miss ends the block. For example, if camera and
    // video are both absent, id still holds R.id.camera, so only camera is named in the error.
    missingId: {
      id = R.id.audio;
      AppCompatTextView audio = rootView.findViewById(id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.camera;
      AppCompatTextView camera = rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException here, after audio and camera were already found.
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

      id = R.id.tv_select;
      AppCompatTextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.video;
      AppCompatTextView video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new UploadPopupWindowBinding((ConstraintLayout) rootView, audio, camera,
          clUploadPopup, files, gallery, tvSelect, video, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
