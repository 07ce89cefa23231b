/*
 * Binds the custom_linearebooklist layout: a CardView root, also exposed as cvCardView, with a
 * frame layout, an image view, a bottom LinearLayout and text views for description, first letter,
 * name and read. The inflate overloads inflate the layout and delegate to bind. bind casts the
 * root, then resolves the seven children by id in a fixed order, and either returns the filled
 * binding or throws naming the first id it could not find. Compared with the grid item, it adds
 * the description and read text views.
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

public final class CustomLinearebooklistBinding implements ViewBinding {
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
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvFirstLetter;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvRead;

  private CustomLinearebooklistBinding(@NonNull CardView rootView, @NonNull CardView cvCardView,
      @NonNull FrameLayout frameLayout, @NonNull AppCompatImageView ivPdfImage,
      @NonNull LinearLayout llBottom, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvFirstLetter, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvRead) {
    this.rootView = rootView;
    this.cvCardView = cvCardView;
    this.frameLayout = frameLayout;
    this.ivPdfImage = ivPdfImage;
    this.llBottom = llBottom;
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
  public static CustomLinearebooklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLinearebooklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below, not by the inflater, so true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.custom_linearebooklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLinearebooklistBinding bind(@NonNull View rootView) {
    // The root doubles as cvCardView, so it is cast before the lookups; another root type fails
    // with ClassCastException before any id check.
    CardView cvCardView = (CardView) rootView;

    int id;
    // Example: if tv_read is the only missing view, all six earlier lookups succeed, id is
    // R.id.tv_read at the break, and the thrown message names tv_read.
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

      // The root is cast again only to match the constructor's CardView parameter; it is the same
      // object already held in cvCardView.
      return new CustomLinearebooklistBinding((CardView) rootView, cvCardView, frameLayout,
          ivPdfImage, llBottom, tvDescription, tvFirstLetter, tvName, tvRead);
    }
    // getResourceName turns the id of the failed lookup into its full package:id/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
