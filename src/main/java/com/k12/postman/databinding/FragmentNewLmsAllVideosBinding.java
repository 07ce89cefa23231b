/*
 * Gives typed access to the views of the fragment_new_lms_all_videos layout, so callers reach them
 * without doing their own lookups. A caller gets an instance from inflate, which builds the layout
 * and passes its root to bind, or from bind on a root that is already inflated. bind looks up each
 * id under that root in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. The root must be a SwipeRefreshLayout, and it is exposed both through getRoot and
 * as swipeRefreshLayout.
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
 * Only bind creates instances, and only after every lookup has succeeded, so each public field is
 * non-null and stays fixed for the life of the binding.
 */
public final class FragmentNewLmsAllVideosBinding implements ViewBinding {
  /**
   * Same object as swipeRefreshLayout, because bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatImageView ivFilter;

  @NonNull
  public final AppCompatImageView ivFirstindex;

  @NonNull
  public final AppCompatImageView ivLastindex;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivNextindex;

  @NonNull
  public final AppCompatImageView ivPrevious;

  @NonNull
  public final AppCompatImageView ivPreviousindex;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llLast;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final LinearLayout llPrevious;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final RecyclerView rvAllLms;

  @NonNull
  public final RecyclerView rvVideoLms;

  @NonNull
  public final SearchView svSearch;

  /**
   * Not found by id: bind casts the root itself to this type, so this field and getRoot return the
   * same view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvNoDataText;

  @NonNull
  public final AppCompatTextView tvPage;

  @NonNull
  public final AppCompatTextView tvVideoDataText;

  /**
   * Private, so a binding can exist only when bind has found all views; the parameters follow the
   * field order.
   */
  private FragmentNewLmsAllVideosBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatImageView ivFilter, @NonNull AppCompatImageView ivFirstindex,
      @NonNull AppCompatImageView ivLastindex, @NonNull AppCompatImageView ivNext,
      @NonNull AppCompatImageView ivNextindex, @NonNull AppCompatImageView ivPrevious,
      @NonNull AppCompatImageView ivPreviousindex, @NonNull LinearLayout llFirst,
      @NonNull LinearLayout llLast, @NonNull LinearLayout llNext, @NonNull LinearLayout llPrevious,
      @NonNull LinearLayout llSecond, @NonNull RecyclerView rvAllLms,
      @NonNull RecyclerView rvVideoLms, @NonNull SearchView svSearch,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvNoDataText, @NonNull AppCompatTextView tvPage,
      @NonNull AppCompatTextView tvVideoDataText) {
    this.rootView = rootView;
    this.ivFilter = ivFilter;
    this.ivFirstindex = ivFirstindex;
    this.ivLastindex = ivLastindex;
    this.ivNext = ivNext;
    this.ivNextindex = ivNextindex;
    this.ivPrevious = ivPrevious;
    this.ivPreviousindex = ivPreviousindex;
    this.llFirst = llFirst;
    this.llLast = llLast;
    this.llNext = llNext;
    this.llPrevious = llPrevious;
    this.llSecond = llSecond;
    this.rvAllLms = rvAllLms;
    this.rvVideoLms = rvVideoLms;
    this.svSearch = svSearch;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvDate = tvDate;
    this.tvNoDataText = tvNoDataText;
    this.tvPage = tvPage;
    this.tvVideoDataText = tvVideoDataText;
  }

  /**
   * Returns the top view of the inflated layout, already typed as SwipeRefreshLayout, so callers
   * need no cast; every public field points into its subtree.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewLmsAllVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached; the
    // caller must add it to a view tree later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewLmsAllVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is always
    // left false and done by hand below, so that bind receives the inflated root itself and not
    // the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_new_lms_all_videos, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewLmsAllVideosBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Each step stores its id before the lookup. A failed check breaks out of this block with id
    // still naming that view, while a run where every lookup succeeds returns from inside the
    // block, so the code after it runs only on failure.
    missingId: {
      id = R.id.iv_filter;
      // findViewById searches the root and its descendants, and its generic return is cast to the
      // declared type, so a view of another type with this id throws ClassCastException.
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

      id = R.id.iv_next;
      AppCompatImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_nextindex;
      AppCompatImageView ivNextindex = rootView.findViewById(id);
      if (ivNextindex == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      AppCompatImageView ivPrevious = rootView.findViewById(id);
      if (ivPrevious == null) {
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

      id = R.id.ll_next;
      LinearLayout llNext = rootView.findViewById(id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.ll_previous;
      LinearLayout llPrevious = rootView.findViewById(id);
      if (llPrevious == null) {
        break missingId;
      }

      id = R.id.ll_second;
      LinearLayout llSecond = rootView.findViewById(id);
      if (llSecond == null) {
        break missingId;
      }

      id = R.id.rv_all_lms;
      RecyclerView rvAllLms = rootView.findViewById(id);
      if (rvAllLms == null) {
        break missingId;
      }

      id = R.id.rv_video_lms;
      RecyclerView rvVideoLms = rootView.findViewById(id);
      if (rvVideoLms == null) {
        break missingId;
      }

      id = R.id.sv_search;
      SearchView svSearch = rootView.findViewById(id);
      if (svSearch == null) {
        break missingId;
      }

      // The root is itself this view, so it is cast rather than looked up. A root of another type
      // throws ClassCastException here, before the four text views below are checked.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_date;
      AppCompatTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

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

      id = R.id.tv_video_data_text;
      AppCompatTextView tvVideoDataText = rootView.findViewById(id);
      if (tvVideoDataText == null) {
        break missingId;
      }

      // Reached only when all 19 lookups found a view; the root is cast again for the private root
      // field.
      return new FragmentNewLmsAllVideosBinding((SwipeRefreshLayout) rootView, ivFilter,
          ivFirstindex, ivLastindex, ivNext, ivNextindex, ivPrevious, ivPreviousindex, llFirst,
          llLast, llNext, llPrevious, llSecond, rvAllLms, rvVideoLms, svSearch, swipeRefreshLayout,
          tvDate, tvNoDataText, tvPage, tvVideoDataText);
    }
    // getResourceName turns the saved numeric id into its name, in the form package:id/entry, for
    // example ending in id/iv_filter, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a missing view shows up as one error at bind time instead of as a null
    // field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
