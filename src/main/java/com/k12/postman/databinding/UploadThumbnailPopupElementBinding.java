/*
 * Gives callers typed references to the thumbnail-source popup, whose root is a LinearLayout. The
 * inflate overloads create the layout and delegate to bind. bind finds the four required text
 * views by ID, then builds the binding, reporting the first missing ID in its error.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class UploadThumbnailPopupElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonCamera;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonGallery;

  @NonNull
  public final TextView chooseImgTV;

  /**
   * The same object as rootView; bind assigns it from the cast root, not from a lookup.
   */
  @NonNull
  public final LinearLayout popupElement;

  private UploadThumbnailPopupElementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonCamera, @NonNull TextView buttonCancel,
      @NonNull TextView buttonGallery, @NonNull TextView chooseImgTV,
      @NonNull LinearLayout popupElement) {
    this.rootView = rootView;
    this.buttonCamera = buttonCamera;
    this.buttonCancel = buttonCancel;
    this.buttonGallery = buttonGallery;
    this.chooseImgTV = chooseImgTV;
    this.popupElement = popupElement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadThumbnailPopupElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadThumbnailPopupElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.upload_thumbnail_popup_element, parent, false);
    if (attachToParent) {
      // With a null parent and attachToParent true, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadThumbnailPopupElementBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // The checks go camera, cancel, gallery, then chooseImgTV. If cancel and chooseImgTV are both
    // missing, the error names cancel.
    missingId: {
      id = R.id.button_camera;
      TextView buttonCamera = rootView.findViewById(id);
      if (buttonCamera == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      TextView buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_gallery;
      TextView buttonGallery = rootView.findViewById(id);
      if (buttonGallery == null) {
        break missingId;
      }

      id = R.id.chooseImgTV;
      TextView chooseImgTV = rootView.findViewById(id);
      if (chooseImgTV == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root that is not a
      // LinearLayout throws ClassCastException, not the missing-view error.
      LinearLayout popupElement = (LinearLayout) rootView;

      return new UploadThumbnailPopupElementBinding((LinearLayout) rootView, buttonCamera,
          buttonCancel, buttonGallery, chooseImgTV, popupElement);
    }
    // Only reachable by a break, so id is the ID that findViewById could not resolve.
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
