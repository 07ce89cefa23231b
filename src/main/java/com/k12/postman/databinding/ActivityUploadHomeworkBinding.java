/*
 * Holds typed references to the views of the activity_upload_homework layout: buttons for adding
 * files and uploading, back and info icons, an empty-state image and text, a title, a file list
 * and a progress bar. inflate builds the tree and bind resolves each child by ID in a fixed order.
 * It returns a binding only when every view is found, and otherwise throws with the resource name
 * of the first one missing.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class ActivityUploadHomeworkBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the public fields, it is not reachable directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddFiles;

  @NonNull
  public final AppCompatImageView ivBtnBack;

  @NonNull
  public final AppCompatImageView ivBtnInfo;

  @NonNull
  public final AppCompatImageView ivNoFileBag;

  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final AppCompatTextView tvNoFiles;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatButton uploadButton;

  @NonNull
  public final ProgressBar uploadProgress;

  private ActivityUploadHomeworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddFiles, @NonNull AppCompatImageView ivBtnBack,
      @NonNull AppCompatImageView ivBtnInfo, @NonNull AppCompatImageView ivNoFileBag,
      @NonNull RecyclerView rvFiles, @NonNull AppCompatTextView tvNoFiles,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatButton uploadButton,
      @NonNull ProgressBar uploadProgress) {
    this.rootView = rootView;
    this.btnAddFiles = btnAddFiles;
    this.ivBtnBack = ivBtnBack;
    this.ivBtnInfo = ivBtnInfo;
    this.ivNoFileBag = ivNoFileBag;
    this.rvFiles = rvFiles;
    this.tvNoFiles = tvNoFiles;
    this.tvTitle = tvTitle;
    this.uploadButton = uploadButton;
    this.uploadProgress = uploadProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is this layout's root, not the parent, and the parent is
    // used only for layout params. Attaching is done by hand when requested.
    View root = inflater.inflate(R.layout.activity_upload_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadHomeworkBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each failed check breaks to the error path with id left on that lookup. For example, if
    // btn_add_files and iv_btn_back resolve but iv_btn_info does not, the message names
    // iv_btn_info and the later six views are never looked up.
    missingId: {
      id = R.id.btn_add_files;
      AppCompatButton btnAddFiles = rootView.findViewById(id);
      if (btnAddFiles == null) {
        break missingId;
      }

      id = R.id.iv_btn_back;
      AppCompatImageView ivBtnBack = rootView.findViewById(id);
      if (ivBtnBack == null) {
        break missingId;
      }

      id = R.id.iv_btn_info;
      AppCompatImageView ivBtnInfo = rootView.findViewById(id);
      if (ivBtnInfo == null) {
        break missingId;
      }

      id = R.id.iv_no_file_bag;
      AppCompatImageView ivNoFileBag = rootView.findViewById(id);
      if (ivNoFileBag == null) {
        break missingId;
      }

      id = R.id.rv_files;
      RecyclerView rvFiles = rootView.findViewById(id);
      if (rvFiles == null) {
        break missingId;
      }

      id = R.id.tv_no_files;
      AppCompatTextView tvNoFiles = rootView.findViewById(id);
      if (tvNoFiles == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.upload_button;
      AppCompatButton uploadButton = rootView.findViewById(id);
      if (uploadButton == null) {
        break missingId;
      }

      id = R.id.upload_progress;
      ProgressBar uploadProgress = rootView.findViewById(id);
      if (uploadProgress == null) {
        break missingId;
      }

      // The root is cast only here, after all nine children are found, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException rather than a missing-view error.
      return new ActivityUploadHomeworkBinding((ConstraintLayout) rootView, btnAddFiles, ivBtnBack,
          ivBtnInfo, ivNoFileBag, rvFiles, tvNoFiles, tvTitle, uploadButton, uploadProgress);
    }
    // Converts the ID of the failed lookup into its package:type/entry name, so the message points
    // at the exact layout child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
