/*
 * Gives typed access to the fragment_view_attachments layout: two guidelines, a progress bar, a
 * RecyclerView and a text view under a ConstraintLayout root. Each inflate overload passes the
 * inflated root to bind. bind finds the five children by id in order and either builds the binding
 * or throws a NullPointerException naming the first id not found. Every field is final, so a
 * binding keeps the same views for its lifetime.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentViewAttachmentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ProgressBar progressBarAttachments;

  @NonNull
  public final RecyclerView rvAttachments;

  @NonNull
  public final AppCompatTextView tvNoAttachments;

  private FragmentViewAttachmentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull Guideline guideline1,
      @NonNull ProgressBar progressBarAttachments, @NonNull RecyclerView rvAttachments,
      @NonNull AppCompatTextView tvNoAttachments) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.progressBarAttachments = progressBarAttachments;
    this.rvAttachments = rvAttachments;
    this.tvNoAttachments = tvNoAttachments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewAttachmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the XML root's layout_ attributes unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewAttachmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the view handed to bind. The parent, if any, only
    // supplies layout params until addView attaches it.
    View root = inflater.inflate(R.layout.fragment_view_attachments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewAttachmentsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.guideline;
      // findViewById checks the root and then its descendants, returning the first view in that
      // order carrying the id.
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.progress_bar_attachments;
      ProgressBar progressBarAttachments = rootView.findViewById(id);
      if (progressBarAttachments == null) {
        break missingId;
      }

      id = R.id.rv_attachments;
      RecyclerView rvAttachments = rootView.findViewById(id);
      if (rvAttachments == null) {
        break missingId;
      }

      id = R.id.tv_no_attachments;
      AppCompatTextView tvNoAttachments = rootView.findViewById(id);
      if (tvNoAttachments == null) {
        break missingId;
      }

      // The root is cast only after all five children exist, and a non-ConstraintLayout root
      // throws ClassCastException here.
      return new FragmentViewAttachmentsBinding((ConstraintLayout) rootView, guideline, guideline1,
          progressBarAttachments, rvAttachments, tvNoAttachments);
    }
    // id holds the lookup that failed. A missing rv_attachments, after both guidelines and the
    // progress bar were found, is reported by the name of R.id.rv_attachments.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
