/*
 * Binds a dialog layout under a constraint-layout root holding a title, back and info icons, a
 * file list, an empty-state image and label, and two buttons. inflate creates the layout and hands
 * it to bind, which resolves all eight children by id in a fixed order and throws at the first
 * missing one. A caller therefore gets either every reference or an exception. All fields are
 * final and set once in the constructor.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class DialogChoosefileBinding implements ViewBinding {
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

  /**
   * A RecyclerView needs a layout manager and adapter set on it before it shows rows; the binding
   * only supplies the reference.
   */
  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final AppCompatTextView tvNoFiles;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatButton uploadButton;

  private DialogChoosefileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddFiles, @NonNull AppCompatImageView ivBtnBack,
      @NonNull AppCompatImageView ivBtnInfo, @NonNull AppCompatImageView ivNoFileBag,
      @NonNull RecyclerView rvFiles, @NonNull AppCompatTextView tvNoFiles,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatButton uploadButton) {
    this.rootView = rootView;
    this.btnAddFiles = btnAddFiles;
    this.ivBtnBack = ivBtnBack;
    this.ivBtnInfo = ivBtnInfo;
    this.ivNoFileBag = ivNoFileBag;
    this.rvFiles = rvFiles;
    this.tvNoFiles = tvNoFiles;
    this.tvTitle = tvTitle;
    this.uploadButton = uploadButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoosefileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoosefileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false keeps the parent's layout params on the root;
    // attaching happens separately and throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_choosefile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoosefileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name, which decides which id is reported when
      // several are missing.
      id = R.id.btn_add_files;
      AppCompatButton btnAddFiles = (AppCompatButton) rootView.findViewById(id);
      if (btnAddFiles == null) {
        break missingId;
      }

      id = R.id.iv_btn_back;
      AppCompatImageView ivBtnBack = (AppCompatImageView) rootView.findViewById(id);
      if (ivBtnBack == null) {
        break missingId;
      }

      id = R.id.iv_btn_info;
      AppCompatImageView ivBtnInfo = (AppCompatImageView) rootView.findViewById(id);
      if (ivBtnInfo == null) {
        break missingId;
      }

      id = R.id.iv_no_file_bag;
      AppCompatImageView ivNoFileBag = (AppCompatImageView) rootView.findViewById(id);
      if (ivNoFileBag == null) {
        break missingId;
      }

      id = R.id.rv_files;
      RecyclerView rvFiles = (RecyclerView) rootView.findViewById(id);
      if (rvFiles == null) {
        break missingId;
      }

      id = R.id.tv_no_files;
      AppCompatTextView tvNoFiles = (AppCompatTextView) rootView.findViewById(id);
      if (tvNoFiles == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.upload_button;
      AppCompatButton uploadButton = (AppCompatButton) rootView.findViewById(id);
      if (uploadButton == null) {
        break missingId;
      }

      // The constraint-layout cast happens only after all eight lookups succeed, so a wrongly
      // typed root is detected last.
      return new DialogChoosefileBinding((ConstraintLayout) rootView, btnAddFiles, ivBtnBack,
          ivBtnInfo, ivNoFileBag, rvFiles, tvNoFiles, tvTitle, uploadButton);
    }
    // Example: if rv_files and upload_button are both absent, the break at rv_files leaves id on
    // it and the message names rv_files.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
