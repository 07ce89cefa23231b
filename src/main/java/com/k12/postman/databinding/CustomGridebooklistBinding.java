/*
 * Binds the custom_gridebooklist layout: a CardView root, also exposed as cvCardView, containing a
 * frame layout, an image view, a bottom LinearLayout and text views for a first letter and a name.
 * inflate inflates the layout without attaching, adds it to the parent only when asked, and then
 * calls bind. bind casts the root first and then resolves the five children by id, failing with
 * the name of the first one not found.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class CustomGridebooklistBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvCardView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView ivPdfImage;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final AppCompatTextView tvFirstLetter;

  @NonNull
  public final AppCompatTextView tvName;

  private CustomGridebooklistBinding(@NonNull CardView rootView, @NonNull CardView cvCardView,
      @NonNull FrameLayout frameLayout, @NonNull AppCompatImageView ivPdfImage,
      @NonNull LinearLayout llBottom, @NonNull AppCompatTextView tvFirstLetter,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.cvCardView = cvCardView;
    this.frameLayout = frameLayout;
    this.ivPdfImage = ivPdfImage;
    this.llBottom = llBottom;
    this.tvFirstLetter = tvFirstLetter;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomGridebooklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomGridebooklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a true attachToParent with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.custom_gridebooklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomGridebooklistBinding bind(@NonNull View rootView) {
    // Casting up front means a non-CardView root throws ClassCastException before any id is
    // checked.
    CardView cvCardView = (CardView) rootView;

    int id;
    // Example: if iv_pdf_image is absent, frameLayout is found, id is R.id.iv_pdf_image at the
    // break, and the exception names iv_pdf_image.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_pdf_image;
      AppCompatImageView ivPdfImage = rootView.findViewById(id);
      if (ivPdfImage == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_first_letter;
      AppCompatTextView tvFirstLetter = rootView.findViewById(id);
      if (tvFirstLetter == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // rootView and cvCardView are the same object, so getRoot and cvCardView return one view.
      return new CustomGridebooklistBinding((CardView) rootView, cvCardView, frameLayout, ivPdfImage,
          llBottom, tvFirstLetter, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
