/*
 * Inflates or binds the fragment_sms_main layout and exposes its RelativeLayout root and ten typed
 * view references. These match FragmentSMSBinding's fields by name and type, except that the root
 * and parentLayout are RelativeLayouts. bind checks nine child ids in order, stops at the first
 * missing one, and builds the binding only when every one is found. The recycler view is looked up
 * under smsRecycleView rather than sms_recycleView, so a layout carrying only the other spelling
 * fails this binding.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentSmsMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  @NonNull
  public final AppCompatTextView noDataDiaryText;

  /**
   * Holds the root view itself rather than a child, so this field and getRoot() refer to the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ProgressBar smsProgressBar;

  @NonNull
  public final RecyclerView smsRecycleView;

  @NonNull
  public final AppCompatTextView tvPage;

  private FragmentSmsMainBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivFirstindex, @NonNull AppCompatImageView ivLastindex,
      @NonNull AppCompatImageView ivNextindex, @NonNull AppCompatImageView ivPreviousindex,
      @NonNull LinearLayout llPagination, @NonNull AppCompatTextView noDataDiaryText,
      @NonNull RelativeLayout parentLayout, @NonNull ProgressBar smsProgressBar,
      @NonNull RecyclerView smsRecycleView, @NonNull AppCompatTextView tvPage) {
    this.rootView = rootView;
    this.ivFirstindex = ivFirstindex;
    this.ivLastindex = ivLastindex;
    this.ivNextindex = ivNextindex;
    this.ivPreviousindex = ivPreviousindex;
    this.llPagination = llPagination;
    this.noDataDiaryText = noDataDiaryText;
    this.parentLayout = parentLayout;
    this.smsProgressBar = smsProgressBar;
    this.smsRecycleView = smsRecycleView;
    this.tvPage = tvPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmsMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload equivalent to inflate(inflater, null, false): no parent supplies layout
    // params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The manual addView keeps this method
    // returning a binding over the inflated root, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sms_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmsMainBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, setting id before each one, so the error below reports the
    // earliest missing view. For example, if the four image views and ll_pagination exist but
    // noDataDiaryText does not, the message names noDataDiaryText.
    missingId: {
      id = R.id.iv_firstindex;
      AppCompatImageView ivFirstindex = rootView.findViewById(id);
      if (ivFirstindex == null) {
        break missingId;
      }

      id = R.id.iv_lastindex;
      AppCompatImageView ivLastindex = rootView.findViewById(id);
      if (ivLastindex == null) {
        break missingId;
      }

      id = R.id.iv_nextindex;
      AppCompatImageView ivNextindex = rootView.findViewById(id);
      if (ivNextindex == null) {
        break missingId;
      }

      id = R.id.iv_previousindex;
      AppCompatImageView ivPreviousindex = rootView.findViewById(id);
      if (ivPreviousindex == null) {
        break missingId;
      }

      id = R.id.ll_pagination;
      LinearLayout llPagination = rootView.findViewById(id);
      if (llPagination == null) {
        break missingId;
      }

      id = R.id.noDataDiaryText;
      AppCompatTextView noDataDiaryText = rootView.findViewById(id);
      if (noDataDiaryText == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here rather than the missing-view error.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.sms_ProgressBar;
      ProgressBar smsProgressBar = rootView.findViewById(id);
      if (smsProgressBar == null) {
        break missingId;
      }

      id = R.id.smsRecycleView;
      RecyclerView smsRecycleView = rootView.findViewById(id);
      if (smsRecycleView == null) {
        break missingId;
      }

      id = R.id.tv_page;
      AppCompatTextView tvPage = rootView.findViewById(id);
      if (tvPage == null) {
        break missingId;
      }

      return new FragmentSmsMainBinding((RelativeLayout) rootView, ivFirstindex, ivLastindex,
          ivNextindex, ivPreviousindex, llPagination, noDataDiaryText, parentLayout,
          smsProgressBar, smsRecycleView, tvPage);
    }
    // Only the break path reaches here, so id is always a looked-up id that returned null.
    // getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
