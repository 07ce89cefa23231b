/*
 * Binds the queries layout: a RecyclerView with a progress bar, an empty-state text and
 * page-navigation controls, reached through typed fields. inflate builds the tree from
 * R.layout.fragment_querries and passes it to bind, which callers can also use on an existing
 * tree. bind looks up nine children in order and throws at the first missing id. Success means
 * every field is non-null, and parentLayout and the private root are the same object.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentQuerriesBinding implements ViewBinding {
  /**
   * Root of the tree, exposed through getRoot. The same ConstraintLayout is also the public
   * parentLayout field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four index images, llPagination and tvPage share their ids with
   * FragmentPublishedBlogsBinding, so code driving page navigation sees the same field names on
   * both bindings.
   */
  @NonNull
  public final AppCompatImageView ivFirstindex;

  @NonNull
  public final AppCompatImageView ivLastindex;

  @NonNull
  public final AppCompatImageView ivNextindex;

  @NonNull
  public final AppCompatImageView ivPreviousindex;

  @NonNull
  public final LinearLayout llPagination;

  /**
   * Here the id binds to an AppCompatTextView, unlike the LinearLayout with the same id in
   * FragmentPublishedBlogsBinding.
   */
  @NonNull
  public final AppCompatTextView noDataDiaryText;

  /**
   * Not looked up; bind assigns the root itself, so this always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ProgressBar querriesPb;

  @NonNull
  public final RecyclerView querriesRv;

  @NonNull
  public final AppCompatTextView tvPage;

  /**
   * Private so that instances are built only by bind, after each argument has been checked for
   * null.
   */
  private FragmentQuerriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivFirstindex, @NonNull AppCompatImageView ivLastindex,
      @NonNull AppCompatImageView ivNextindex, @NonNull AppCompatImageView ivPreviousindex,
      @NonNull LinearLayout llPagination, @NonNull AppCompatTextView noDataDiaryText,
      @NonNull ConstraintLayout parentLayout, @NonNull ProgressBar querriesPb,
      @NonNull RecyclerView querriesRv, @NonNull AppCompatTextView tvPage) {
    this.rootView = rootView;
    this.ivFirstindex = ivFirstindex;
    this.ivLastindex = ivLastindex;
    this.ivNextindex = ivNextindex;
    this.ivPreviousindex = ivPreviousindex;
    this.llPagination = llPagination;
    this.noDataDiaryText = noDataDiaryText;
    this.parentLayout = parentLayout;
    this.querriesPb = querriesPb;
    this.querriesRv = querriesRv;
    this.tvPage = tvPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuerriesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout parameters are applied and the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuerriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the new root and not the parent. The
    // manual addView that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_querries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuerriesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Nine lookups in this order, each ending the block on null. For example, if querries_rv is
    // missing, tv_page is never queried and the message names querries_rv.
    missingId: {
      id = R.id.ivFirstindex;
      AppCompatImageView ivFirstindex = (AppCompatImageView) rootView.findViewById(id);
      if (ivFirstindex == null) {
        break missingId;
      }

      id = R.id.ivLastindex;
      AppCompatImageView ivLastindex = (AppCompatImageView) rootView.findViewById(id);
      if (ivLastindex == null) {
        break missingId;
      }

      id = R.id.ivNextindex;
      AppCompatImageView ivNextindex = (AppCompatImageView) rootView.findViewById(id);
      if (ivNextindex == null) {
        break missingId;
      }

      id = R.id.ivPreviousindex;
      AppCompatImageView ivPreviousindex = (AppCompatImageView) rootView.findViewById(id);
      if (ivPreviousindex == null) {
        break missingId;
      }

      id = R.id.ll_pagination;
      LinearLayout llPagination = (LinearLayout) rootView.findViewById(id);
      if (llPagination == null) {
        break missingId;
      }

      id = R.id.noDataDiaryText;
      AppCompatTextView noDataDiaryText = (AppCompatTextView) rootView.findViewById(id);
      if (noDataDiaryText == null) {
        break missingId;
      }

      // The cast runs before the remaining lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException here, even if later children are also missing.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.querries_Pb;
      ProgressBar querriesPb = (ProgressBar) rootView.findViewById(id);
      if (querriesPb == null) {
        break missingId;
      }

      id = R.id.querries_rv;
      RecyclerView querriesRv = (RecyclerView) rootView.findViewById(id);
      if (querriesRv == null) {
        break missingId;
      }

      id = R.id.tv_page;
      AppCompatTextView tvPage = (AppCompatTextView) rootView.findViewById(id);
      if (tvPage == null) {
        break missingId;
      }

      return new FragmentQuerriesBinding((ConstraintLayout) rootView, ivFirstindex, ivLastindex,
          ivNextindex, ivPreviousindex, llPagination, noDataDiaryText, parentLayout, querriesPb,
          querriesRv, tvPage);
    }
    // Only reached through a break, so id is the first missing view's id. Its resource name
    // becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
