/*
 * Gives typed access to the views of the fragment_upload_student_or_parent_photo layout: a
 * MaterialCardView, two guidelines, an image view, a progress bar, a RecyclerView and three text
 * views under a ConstraintLayout root. Calls flow from either inflate overload into bind, which
 * resolves the nine children by id in alphabetical order of id name and only then casts the root.
 * A child that cannot be found ends binding with a NullPointerException naming its id, and no
 * partial binding is returned.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.k12.postman.R;

public final class FragmentUploadStudentOrParentPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvAddPhoto;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvPictures;

  @NonNull
  public final AppCompatTextView tvAdd;

  @NonNull
  public final AppCompatTextView tvNoItem;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentUploadStudentOrParentPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvAddPhoto, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull AppCompatImageView ivBack,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvPictures,
      @NonNull AppCompatTextView tvAdd, @NonNull AppCompatTextView tvNoItem,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cvAddPhoto = cvAddPhoto;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.rvPictures = rvPictures;
    this.tvAdd = tvAdd;
    this.tvNoItem = tvNoItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadStudentOrParentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root has no parent and its XML layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadStudentOrParentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand keeps the inflated root as the value passed to
    // bind. With true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_upload_student_or_parent_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadStudentOrParentPhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // The block holds one find-and-check step per view. Adding a view to the layout means adding a
    // step here, a field and a constructor argument.
    missingId: {
      id = R.id.cv_add_photo;
      MaterialCardView cvAddPhoto = rootView.findViewById(id);
      if (cvAddPhoto == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = rootView.findViewById(id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = rootView.findViewById(id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_pictures;
      RecyclerView rvPictures = rootView.findViewById(id);
      if (rvPictures == null) {
        break missingId;
      }

      id = R.id.tv_add;
      AppCompatTextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_no_item;
      AppCompatTextView tvNoItem = rootView.findViewById(id);
      if (tvNoItem == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, reached
      // only after all nine children were found.
      return new FragmentUploadStudentOrParentPhotoBinding((ConstraintLayout) rootView, cvAddPhoto,
          guidelineLeft, guidelineRight, ivBack, progressBar, rvPictures, tvAdd, tvNoItem, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing
    // tv_no_item, for example, is reported by that name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
