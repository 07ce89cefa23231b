/*
 * Gives typed access to the views of the fragment_upload_documents layout, whose root is a
 * ConstraintLayout. The inflate overloads build the tree and pass its root to bind. bind finds
 * seven required children by id, from guideline_left through tv_title, then casts the root and
 * builds the binding. The first child not found stops the lookup and produces a
 * NullPointerException naming its resource id.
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

import com.k12.postman.R;

public final class FragmentUploadDocumentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvDocumentType;

  @NonNull
  public final AppCompatTextView tvNoDataText;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentUploadDocumentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull AppCompatImageView ivBack, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvDocumentType, @NonNull AppCompatTextView tvNoDataText,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.rvDocumentType = rvDocumentType;
    this.tvNoDataText = tvNoDataText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent to build them against, the XML root's layout_ attributes are ignored here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. Passing false keeps
    // the inflated root as the returned view, and addView attaches it afterwards.
    View root = inflater.inflate(R.layout.fragment_upload_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadDocumentsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.guideline_left;
      // findViewById also checks the root itself and returns the first match in depth-first order,
      // so a duplicated id binds whichever view comes first in the tree.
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

      id = R.id.rv_document_type;
      RecyclerView rvDocumentType = rootView.findViewById(id);
      if (rvDocumentType == null) {
        break missingId;
      }

      id = R.id.tv_no_data_text;
      AppCompatTextView tvNoDataText = rootView.findViewById(id);
      if (tvNoDataText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root's type is checked only here, after every child was found. A root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new FragmentUploadDocumentsBinding((ConstraintLayout) rootView, guidelineLeft,
          guidelineRight, ivBack, progressBar, rvDocumentType, tvNoDataText, tvTitle);
    }
    // At this point id names the lookup that failed, e.g. R.id.rv_document_type if the first four
    // views were found but the list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
