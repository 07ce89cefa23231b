/*
 * Wraps the fragment_newsletters layout so callers reach its thirteen named child views through
 * typed final fields instead of repeated lookups. Either inflate overload creates the view tree
 * and hands it to bind. bind can also be called directly on a tree inflated elsewhere; it finds
 * every required view under the root and builds the holder. If any required id is absent, bind
 * stops at the first one and throws, so an instance only exists when every field is non-null. The
 * layout root must be a ConstraintLayout, because bind casts it.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public final class FragmentNewslettersBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot to satisfy the
   * ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final AppCompatImageView btnSearch;

  @NonNull
  public final FrameLayout fmLayout;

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
  public final RecyclerView newslettersRv;

  @NonNull
  public final AppCompatTextView noDataDiaryText;

  @NonNull
  public final ProgressBar nwsMagzProgressBar;

  @NonNull
  public final EditText searchArchive;

  @NonNull
  public final AppCompatTextView tvPage;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null
   * before calling here.
   */
  private FragmentNewslettersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCancel, @NonNull AppCompatImageView btnSearch,
      @NonNull FrameLayout fmLayout, @NonNull AppCompatImageView ivFirstindex,
      @NonNull AppCompatImageView ivLastindex, @NonNull AppCompatImageView ivNextindex,
      @NonNull AppCompatImageView ivPreviousindex, @NonNull LinearLayout llPagination,
      @NonNull RecyclerView newslettersRv, @NonNull AppCompatTextView noDataDiaryText,
      @NonNull ProgressBar nwsMagzProgressBar, @NonNull EditText searchArchive,
      @NonNull AppCompatTextView tvPage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSearch = btnSearch;
    this.fmLayout = fmLayout;
    this.ivFirstindex = ivFirstindex;
    this.ivLastindex = ivLastindex;
    this.ivNextindex = ivNextindex;
    this.ivPreviousindex = ivPreviousindex;
    this.llPagination = llPagination;
    this.newslettersRv = newslettersRv;
    this.noDataDiaryText = noDataDiaryText;
    this.nwsMagzProgressBar = nwsMagzProgressBar;
    this.searchArchive = searchArchive;
    this.tvPage = tvPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewslettersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewslettersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while leaving attachment to the lines below. A true attachToParent therefore needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_newsletters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNewslettersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // break missingId skips the return and lands on the throw with id still holding the failed
    // lookup. For example, if btn_cancel is found but btn_search is not, id is R.id.btn_search and
    // only that name is reported, even if later views are also absent.
    missingId: {
      id = R.id.btn_cancel;
      ImageView btnCancel = rootView.findViewById(R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_search;
      AppCompatImageView btnSearch = rootView.findViewById(R.id.btn_search);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.fm_layout;
      FrameLayout fmLayout = rootView.findViewById(R.id.fm_layout);
      if (fmLayout == null) {
        break missingId;
      }

      // The four pagination arrows and tvPage must exist in the inflated layout, or the lookup
      // returns null and bind throws. The notification bindings look up the same arrows and
      // tvPage.
      id = R.id.iv_firstindex;
      AppCompatImageView ivFirstindex = rootView.findViewById(R.id.iv_firstindex);
      if (ivFirstindex == null) {
        break missingId;
      }

      id = R.id.iv_lastindex;
      AppCompatImageView ivLastindex = rootView.findViewById(R.id.iv_lastindex);
      if (ivLastindex == null) {
        break missingId;
      }

      id = R.id.iv_nextindex;
      AppCompatImageView ivNextindex = rootView.findViewById(R.id.iv_nextindex);
      if (ivNextindex == null) {
        break missingId;
      }

      id = R.id.iv_previousindex;
      AppCompatImageView ivPreviousindex = rootView.findViewById(R.id.iv_previousindex);
      if (ivPreviousindex == null) {
        break missingId;
      }

      id = R.id.ll_pagination;
      LinearLayout llPagination = rootView.findViewById(R.id.ll_pagination);
      if (llPagination == null) {
        break missingId;
      }

      id = R.id.newsletters_rv;
      RecyclerView newslettersRv = rootView.findViewById(R.id.newsletters_rv);
      if (newslettersRv == null) {
        break missingId;
      }

      id = R.id.noDataDiaryText;
      AppCompatTextView noDataDiaryText = rootView.findViewById(R.id.noDataDiaryText);
      if (noDataDiaryText == null) {
        break missingId;
      }

      id = R.id.nws_magz_ProgressBar;
      ProgressBar nwsMagzProgressBar = rootView.findViewById(R.id.nws_magz_ProgressBar);
      if (nwsMagzProgressBar == null) {
        break missingId;
      }

      id = R.id.search_archive;
      EditText searchArchive = rootView.findViewById(R.id.search_archive);
      if (searchArchive == null) {
        break missingId;
      }

      id = R.id.tv_page;
      AppCompatTextView tvPage = rootView.findViewById(R.id.tv_page);
      if (tvPage == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new FragmentNewslettersBinding((ConstraintLayout) rootView, btnCancel, btnSearch,
          fmLayout, ivFirstindex, ivLastindex, ivNextindex, ivPreviousindex, llPagination,
          newslettersRv, noDataDiaryText, nwsMagzProgressBar, searchArchive, tvPage);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message; it
    // throws Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
