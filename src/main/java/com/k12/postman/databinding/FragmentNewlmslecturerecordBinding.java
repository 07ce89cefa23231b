/*
 * Holds typed references to the views of the fragment_newlmslecturerecord layout, whose root is a
 * SwipeRefreshLayout. The inflate methods inflate the layout and pass its root to bind, and
 * callers may also call bind directly. bind checks each child ID in turn, casts the root itself
 * for the swipeRefreshLayout field, and throws a NullPointerException naming the first absent ID.
 * Otherwise it builds the instance through the private constructor.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

/**
 * Twelve public view fields plus the root. The constructor is private, so bind is the only way to
 * get an instance.
 */
public final class FragmentNewlmslecturerecordBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatImageView ivFilter;

  @NonNull
  public final AppCompatImageView ivFirstindex;

  @NonNull
  public final AppCompatImageView ivLastindex;

  @NonNull
  public final AppCompatImageView ivNextindex;

  @NonNull
  public final AppCompatImageView ivPreviousindex;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llLast;

  @NonNull
  public final RecyclerView rvLms;

  @NonNull
  public final SearchView svSearch;

  /**
   * Always the same object as rootView, because bind fills it from the root and not through an ID
   * lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvNoDataText;

  @NonNull
  public final AppCompatTextView tvPage;

  /**
   * Stores the references exactly as bind passes them, with the root appearing twice: once as
   * rootView and once as swipeRefreshLayout.
   */
  private FragmentNewlmslecturerecordBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatImageView ivFilter, @NonNull AppCompatImageView ivFirstindex,
      @NonNull AppCompatImageView ivLastindex, @NonNull AppCompatImageView ivNextindex,
      @NonNull AppCompatImageView ivPreviousindex, @NonNull LinearLayout llFirst,
      @NonNull LinearLayout llLast, @NonNull RecyclerView rvLms, @NonNull SearchView svSearch,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AppCompatTextView tvNoDataText,
      @NonNull AppCompatTextView tvPage) {
    this.rootView = rootView;
    this.ivFilter = ivFilter;
    this.ivFirstindex = ivFirstindex;
    this.ivLastindex = ivLastindex;
    this.ivNextindex = ivNextindex;
    this.ivPreviousindex = ivPreviousindex;
    this.llFirst = llFirst;
    this.llLast = llLast;
    this.rvLms = rvLms;
    this.svSearch = svSearch;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoDataText = tvNoDataText;
    this.tvPage = tvPage;
  }

  /**
   * Returns the SwipeRefreshLayout that bind received, which is also what the swipeRefreshLayout
   * field holds.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout params from a container.
   */
  @NonNull
  public static FragmentNewlmslecturerecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static FragmentNewlmslecturerecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned rather than parent, and bind gets
    // the SwipeRefreshLayout it expects.
    View root = inflater.inflate(R.layout.fragment_newlmslecturerecord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and its descendants. Each field's declared type must match the
   * layout, or the assignment throws a ClassCastException.
   */
  @NonNull
  public static FragmentNewlmslecturerecordBinding bind(@NonNull View rootView) {
    // Every required view is looked up in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out with id naming the failing ID. A successful run always ends in
    // the return inside this block.
    missingId: {
      id = R.id.iv_filter;
      AppCompatImageView ivFilter = rootView.findViewById(id);
      if (ivFilter == null) {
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

      id = R.id.ll_first;
      LinearLayout llFirst = rootView.findViewById(id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.ll_last;
      LinearLayout llLast = rootView.findViewById(id);
      if (llLast == null) {
        break missingId;
      }

      id = R.id.rv_lms;
      RecyclerView rvLms = rootView.findViewById(id);
      if (rvLms == null) {
        break missingId;
      }

      // Typed as the AppCompat SearchView, so the layout must use that class for sv_search, not
      // the framework one.
      id = R.id.sv_search;
      SearchView svSearch = rootView.findViewById(id);
      if (svSearch == null) {
        break missingId;
      }

      // The root view itself is the swipe refresh layout.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // Because the root cast comes just before this lookup, a root of the wrong type throws a
      // ClassCastException here, and only when the nine earlier lookups have all succeeded.
      id = R.id.tv_no_data_text;
      AppCompatTextView tvNoDataText = rootView.findViewById(id);
      if (tvNoDataText == null) {
        break missingId;
      }

      id = R.id.tv_page;
      AppCompatTextView tvPage = rootView.findViewById(id);
      if (tvPage == null) {
        break missingId;
      }

      // The root is cast again for rootView. This is the same object as swipeRefreshLayout, so
      // both casts succeed or fail together.
      return new FragmentNewlmslecturerecordBinding((SwipeRefreshLayout) rootView, ivFilter,
          ivFirstindex, ivLastindex, ivNextindex, ivPreviousindex, llFirst, llLast, rvLms, svSearch,
          swipeRefreshLayout, tvNoDataText, tvPage);
    }
    // Converts the failing ID into its resource name. For example, a missing tv_page yields a name
    // ending in id/tv_page, which goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
