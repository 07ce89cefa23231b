/*
 * Binds a card layout for one file entry: a file icon, a delete icon and a file name label.
 * inflate inflates the layout and calls bind, which resolves each child by id and fails at the
 * first one missing; the root card is also exposed as layoutFileItem. Callers get all four
 * references from one object instead of looking them up per use.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class CustomSubmissionfileBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivDeleteFile;

  @NonNull
  public final AppCompatImageView ivFileItem;

  @NonNull
  public final CardView layoutFileItem;

  @NonNull
  public final AppCompatTextView tvFileItem;

  private CustomSubmissionfileBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivDeleteFile, @NonNull AppCompatImageView ivFileItem,
      @NonNull CardView layoutFileItem, @NonNull AppCompatTextView tvFileItem) {
    this.rootView = rootView;
    this.ivDeleteFile = ivDeleteFile;
    this.ivFileItem = ivFileItem;
    this.layoutFileItem = layoutFileItem;
    this.tvFileItem = tvFileItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSubmissionfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSubmissionfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the binding can add the root itself; a true attachToParent
    // with a null parent ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.custom_submissionfile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSubmissionfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_delete_file;
      AppCompatImageView ivDeleteFile = (AppCompatImageView) rootView.findViewById(id);
      if (ivDeleteFile == null) {
        break missingId;
      }

      id = R.id.iv_file_item;
      AppCompatImageView ivFileItem = (AppCompatImageView) rootView.findViewById(id);
      if (ivFileItem == null) {
        break missingId;
      }

      // Taken from the root, not searched for, so the card and rootView are one object; a
      // non-CardView root throws here, after both icons were found.
      CardView layoutFileItem = (CardView) rootView;

      id = R.id.tv_file_item;
      AppCompatTextView tvFileItem = (AppCompatTextView) rootView.findViewById(id);
      if (tvFileItem == null) {
        break missingId;
      }

      return new CustomSubmissionfileBinding((CardView) rootView, ivDeleteFile, ivFileItem,
          layoutFileItem, tvFileItem);
    }
    // Example: a layout lacking only tv_file_item passes the first two checks, and the message
    // names tv_file_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
