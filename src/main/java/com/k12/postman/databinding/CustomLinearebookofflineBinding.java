/*
 * Binds the custom_linearebookoffline layout: a CardView root, also exposed as cvCardView, with a
 * frame layout, an image view, a bottom LinearLayout and text views for delete, description, first
 * letter, name and read. The inflate overloads inflate the layout, attach it only on request, and
 * call bind. bind casts the root, resolves the eight children by id in a fixed order, and returns
 * the binding only when all are present. Otherwise it throws with the resource name of the first
 * missing id. It matches the linear ebook list item plus the delete text view.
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

public final class CustomLinearebookofflineBinding implements ViewBinding {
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
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvFirstLetter;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvRead;

  private CustomLinearebookofflineBinding(@NonNull CardView rootView,
      @NonNull CardView cvCardView, @NonNull FrameLayout frameLayout,
      @NonNull AppCompatImageView ivPdfImage, @NonNull LinearLayout llBottom,
      @NonNull AppCompatTextView tvDelete, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvFirstLetter, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvRead) {
    this.rootView = rootView;
    this.cvCardView = cvCardView;
    this.frameLayout = frameLayout;
    this.ivPdfImage = ivPdfImage;
    this.llBottom = llBottom;
    this.tvDelete = tvDelete;
    this.tvDescription = tvDescription;
    this.tvFirstLetter = tvFirstLetter;
    this.tvName = tvName;
    this.tvRead = tvRead;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLinearebookofflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLinearebookofflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView below, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.custom_linearebookoffline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLinearebookofflineBinding bind(@NonNull View rootView) {
    // Cast before any lookup because the root is also cvCardView; a non-CardView root throws
    // ClassCastException at once.
    CardView cvCardView = (CardView) rootView;

    int id;
    // Example: if tv_delete is missing, the frame, image and bottom lookups succeed, id is
    // R.id.tv_delete at the break, and the message names tv_delete even if later views are absent
    // too.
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

      id = R.id.tv_delete;
      AppCompatTextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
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

      id = R.id.tv_read;
      AppCompatTextView tvRead = rootView.findViewById(id);
      if (tvRead == null) {
        break missingId;
      }

      // Reached only after all eight lookups return views, so the constructor receives no null
      // reference.
      return new CustomLinearebookofflineBinding((CardView) rootView, cvCardView, frameLayout,
          ivPdfImage, llBottom, tvDelete, tvDescription, tvFirstLetter, tvName, tvRead);
    }
    // The last id tried is the one that failed, and it is turned into a readable resource name for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
