/*
 * Gives typed references to the four child views of the adapter_student_or_parent_photo layout,
 * whose root must be a ConstraintLayout. Either inflate method inflates the layout and calls bind,
 * which looks up each ID in order and passes the results to the private constructor, or throws
 * naming the first ID it could not find. Fields are final, so a binding always refers to the views
 * it was created with.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class AdapterStudentOrParentPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDeleteFile;

  @NonNull
  public final AppCompatImageView ivFileItem;

  /**
   * A CardView child, distinct from the ConstraintLayout root returned by getRoot.
   */
  @NonNull
  public final CardView layoutFileItem;

  @NonNull
  public final AppCompatTextView tvSelectedItem;

  private AdapterStudentOrParentPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDeleteFile, @NonNull AppCompatImageView ivFileItem,
      @NonNull CardView layoutFileItem, @NonNull AppCompatTextView tvSelectedItem) {
    this.rootView = rootView;
    this.ivDeleteFile = ivDeleteFile;
    this.ivFileItem = ivFileItem;
    this.layoutFileItem = layoutFileItem;
    this.tvSelectedItem = tvSelectedItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStudentOrParentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStudentOrParentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own root, so bind sees the ConstraintLayout rather than parent.
    View root = inflater.inflate(R.layout.adapter_student_or_parent_photo, parent, false);
    // true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStudentOrParentPhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so it can be reported by name.
    int id;
    // e.g. if iv_file_item and tv_selected_item are both absent, the message names iv_file_item,
    // the earlier check.
    missingId: {
      id = R.id.iv_delete_file;
      // The generic findViewById casts at this assignment; a view that is not an
      // AppCompatImageView under this ID throws ClassCastException.
      AppCompatImageView ivDeleteFile = rootView.findViewById(id);
      if (ivDeleteFile == null) {
        break missingId;
      }

      id = R.id.iv_file_item;
      AppCompatImageView ivFileItem = rootView.findViewById(id);
      if (ivFileItem == null) {
        break missingId;
      }

      id = R.id.layout_file_item;
      CardView layoutFileItem = rootView.findViewById(id);
      if (layoutFileItem == null) {
        break missingId;
      }

      id = R.id.tv_selected_item;
      AppCompatTextView tvSelectedItem = rootView.findViewById(id);
      if (tvSelectedItem == null) {
        break missingId;
      }

      return new AdapterStudentOrParentPhotoBinding((ConstraintLayout) rootView, ivDeleteFile,
          ivFileItem, layoutFileItem, tvSelectedItem);
    }
    // Only reached via a break, so id holds the first ID not found; getResourceName turns it into
    // its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
