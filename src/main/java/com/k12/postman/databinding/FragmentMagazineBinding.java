/*
 * Holds typed references to the fragment_magazine layout: an EditText, an ImageView, five
 * AppCompatImageViews, a FrameLayout, a LinearLayout, a RecyclerView, two AppCompatTextViews and a
 * ProgressBar under a ConstraintLayout root. inflate produces the tree and passes it to bind,
 * which resolves all thirteen views by ID and builds the binding only if every one is found.
 * Fields are public and final, set once by the private constructor, so the binding never changes
 * which views it points to.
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

public final class FragmentMagazineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnCancel is a plain ImageView while btnSearch is an AppCompatImageView; the type used in
   * bind's lookup must match the layout's actual class, or the assignment fails with
   * ClassCastException.
   */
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
  public final RecyclerView magazineRv;

  @NonNull
  public final AppCompatTextView noDataDiaryText;

  @NonNull
  public final ProgressBar nwsMagzProgressBar;

  @NonNull
  public final EditText searchArchive;

  @NonNull
  public final AppCompatTextView tvPage;

  /**
   * Parameter order must match the argument order in bind's final return; all are stored without
   * checks because bind has already verified them.
   */
  private FragmentMagazineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnCancel,
      @NonNull AppCompatImageView btnSearch, @NonNull FrameLayout fmLayout,
      @NonNull AppCompatImageView ivFirstindex, @NonNull AppCompatImageView ivLastindex,
      @NonNull AppCompatImageView ivNextindex, @NonNull AppCompatImageView ivPreviousindex,
      @NonNull LinearLayout llPagination, @NonNull RecyclerView magazineRv,
      @NonNull AppCompatTextView noDataDiaryText, @NonNull ProgressBar nwsMagzProgressBar,
      @NonNull EditText searchArchive, @NonNull AppCompatTextView tvPage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSearch = btnSearch;
    this.fmLayout = fmLayout;
    this.ivFirstindex = ivFirstindex;
    this.ivLastindex = ivLastindex;
    this.ivNextindex = ivNextindex;
    this.ivPreviousindex = ivPreviousindex;
    this.llPagination = llPagination;
    this.magazineRv = magazineRv;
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

  /**
   * Equivalent to inflate(inflater, null, false); the result has no parent, and its root carries
   * no LayoutParams from XML.
   */
  @NonNull
  public static FragmentMagazineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMagazineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the method returns the inflated root; attaching, when requested,
    // is done by addView using the LayoutParams built for parent.
    View root = inflater.inflate(R.layout.fragment_magazine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMagazineBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Thirteen lookups run in the order below; a view added to the layout needs a matching block
    // here and a constructor parameter, or it is never exposed.
    missingId: {
      id = R.id.btn_cancel;
      ImageView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_search;
      AppCompatImageView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.fm_layout;
      FrameLayout fmLayout = rootView.findViewById(id);
      if (fmLayout == null) {
        break missingId;
      }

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

      id = R.id.magazine_rv;
      RecyclerView magazineRv = rootView.findViewById(id);
      if (magazineRv == null) {
        break missingId;
      }

      id = R.id.noDataDiaryText;
      AppCompatTextView noDataDiaryText = rootView.findViewById(id);
      if (noDataDiaryText == null) {
        break missingId;
      }

      // The resource IDs keep the layout's own spelling, such as nws_magz_ProgressBar, while the
      // fields use camelCase; an ID renamed in XML must be renamed here too.
      id = R.id.nws_magz_ProgressBar;
      ProgressBar nwsMagzProgressBar = rootView.findViewById(id);
      if (nwsMagzProgressBar == null) {
        break missingId;
      }

      id = R.id.search_archive;
      EditText searchArchive = rootView.findViewById(id);
      if (searchArchive == null) {
        break missingId;
      }

      id = R.id.tv_page;
      AppCompatTextView tvPage = rootView.findViewById(id);
      if (tvPage == null) {
        break missingId;
      }

      // Runs only after all thirteen views are found; the root must be a ConstraintLayout for the
      // cast to succeed.
      return new FragmentMagazineBinding((ConstraintLayout) rootView, btnCancel, btnSearch,
          fmLayout, ivFirstindex, ivLastindex, ivNextindex, ivPreviousindex, llPagination,
          magazineRv, noDataDiaryText, nwsMagzProgressBar, searchArchive, tvPage);
    }
    // id is the last one assigned before the break, so a layout missing both tv_page and
    // search_archive reports search_archive, which is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
