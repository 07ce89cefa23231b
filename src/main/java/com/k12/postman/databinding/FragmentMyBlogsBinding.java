/*
 * Gives typed access to the my-blogs layout: a LinearLayout root holding filter and search
 * controls, a paged list with first, previous, next and last buttons, a progress bar and a no-data
 * panel. inflate builds the view tree and hands it to bind. bind looks up every required child by
 * ID in a fixed order, stops at the first one missing and throws NullPointerException naming it.
 * Otherwise bind builds one immutable holder through the private constructor, and callers use its
 * public fields and getRoot.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

/**
 * Twenty-five public view fields plus the private root, all final and all non-null once bind
 * returns, so code holding an instance needs no null checks on them.
 */
public final class FragmentMyBlogsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button applyFilter;

  @NonNull
  public final TextView blogDate;

  @NonNull
  public final ConstraintLayout blogSearchFl;

  @NonNull
  public final AppCompatImageView btnCancel;

  @NonNull
  public final AppCompatImageView btnFilter;

  @NonNull
  public final AppCompatImageView btnSearch;

  @NonNull
  public final Button clearFilter;

  @NonNull
  public final Button deletedBlogs;

  /**
   * Typed as a plain Button, so the view under drafted_Switch only has to be a Button or a
   * subclass of it for bind to accept it.
   */
  @NonNull
  public final Button draftedSwitch;

  @NonNull
  public final AppCompatImageView ivFirstindex;

  @NonNull
  public final AppCompatImageView ivLastindex;

  @NonNull
  public final AppCompatImageView ivNextindex;

  @NonNull
  public final AppCompatImageView ivPreviousindex;

  @NonNull
  public final AppCompatImageView leftArrow;

  @NonNull
  public final LinearLayout llPagination;

  @NonNull
  public final ProgressBar myBlogsPb;

  @NonNull
  public final RecyclerView myBlogsRv;

  @NonNull
  public final LinearLayout noDataDiaryText;

  @NonNull
  public final RelativeLayout relativeLayoutContent;

  @NonNull
  public final AppCompatImageView rightArrow;

  @NonNull
  public final EditText searchBlog;

  @NonNull
  public final LinearLayout selectDateLl;

  @NonNull
  public final AppCompatTextView tvPage;

  @NonNull
  public final LinearLayout viewBlogsList;

  @NonNull
  public final AppCompatImageView writeBlog;

  /**
   * Arguments must follow the parameter order exactly. Ten share the type AppCompatImageView and
   * four share Button, so two of them swapped would still compile but would point at the wrong
   * views.
   */
  private FragmentMyBlogsBinding(@NonNull LinearLayout rootView, @NonNull Button applyFilter,
      @NonNull TextView blogDate, @NonNull ConstraintLayout blogSearchFl,
      @NonNull AppCompatImageView btnCancel, @NonNull AppCompatImageView btnFilter,
      @NonNull AppCompatImageView btnSearch, @NonNull Button clearFilter,
      @NonNull Button deletedBlogs, @NonNull Button draftedSwitch,
      @NonNull AppCompatImageView ivFirstindex, @NonNull AppCompatImageView ivLastindex,
      @NonNull AppCompatImageView ivNextindex, @NonNull AppCompatImageView ivPreviousindex,
      @NonNull AppCompatImageView leftArrow, @NonNull LinearLayout llPagination,
      @NonNull ProgressBar myBlogsPb, @NonNull RecyclerView myBlogsRv,
      @NonNull LinearLayout noDataDiaryText, @NonNull RelativeLayout relativeLayoutContent,
      @NonNull AppCompatImageView rightArrow, @NonNull EditText searchBlog,
      @NonNull LinearLayout selectDateLl, @NonNull AppCompatTextView tvPage,
      @NonNull LinearLayout viewBlogsList, @NonNull AppCompatImageView writeBlog) {
    this.rootView = rootView;
    this.applyFilter = applyFilter;
    this.blogDate = blogDate;
    this.blogSearchFl = blogSearchFl;
    this.btnCancel = btnCancel;
    this.btnFilter = btnFilter;
    this.btnSearch = btnSearch;
    this.clearFilter = clearFilter;
    this.deletedBlogs = deletedBlogs;
    this.draftedSwitch = draftedSwitch;
    this.ivFirstindex = ivFirstindex;
    this.ivLastindex = ivLastindex;
    this.ivNextindex = ivNextindex;
    this.ivPreviousindex = ivPreviousindex;
    this.leftArrow = leftArrow;
    this.llPagination = llPagination;
    this.myBlogsPb = myBlogsPb;
    this.myBlogsRv = myBlogsRv;
    this.noDataDiaryText = noDataDiaryText;
    this.relativeLayoutContent = relativeLayoutContent;
    this.rightArrow = rightArrow;
    this.searchBlog = searchBlog;
    this.selectDateLl = selectDateLl;
    this.tvPage = tvPage;
    this.viewBlogsList = viewBlogsList;
    this.writeBlog = writeBlog;
  }

  /**
   * Returns the LinearLayout root with its own type rather than as a plain View, so callers can
   * use LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBlogsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBlogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The parent still supplies layout params,
    // and attaching happens in the next step only on request.
    View root = inflater.inflate(R.layout.fragment_my_blogs, parent, false);
    // attachToParent true with a null parent ends in NullPointerException from addView, before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBlogsBinding bind(@NonNull View rootView) {
    int id;
    // Twenty-five lookups run in field order, each storing its ID first. The first null breaks out
    // with id still set to that view, so only one name reaches the exception even when several
    // views are absent. For example, if both tvPage and writeBlog are missing, the message names
    // tvPage and writeBlog is never checked.
    missingId: {
      id = R.id.apply_filter;
      Button applyFilter = rootView.findViewById(id);
      if (applyFilter == null) {
        break missingId;
      }

      id = R.id.blog_date;
      TextView blogDate = rootView.findViewById(id);
      if (blogDate == null) {
        break missingId;
      }

      id = R.id.blogSearch_fl;
      ConstraintLayout blogSearchFl = rootView.findViewById(id);
      if (blogSearchFl == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      AppCompatImageView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      AppCompatImageView btnFilter = rootView.findViewById(id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_search;
      AppCompatImageView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.clear_filter;
      Button clearFilter = rootView.findViewById(id);
      if (clearFilter == null) {
        break missingId;
      }

      id = R.id.deletedBlogs;
      Button deletedBlogs = rootView.findViewById(id);
      if (deletedBlogs == null) {
        break missingId;
      }

      // A view of an unrelated class under this ID fails the implicit cast from findViewById with
      // ClassCastException, rather than taking the missing-view path.
      id = R.id.drafted_Switch;
      Button draftedSwitch = rootView.findViewById(id);
      if (draftedSwitch == null) {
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

      id = R.id.leftArrow;
      AppCompatImageView leftArrow = rootView.findViewById(id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.ll_pagination;
      LinearLayout llPagination = rootView.findViewById(id);
      if (llPagination == null) {
        break missingId;
      }

      id = R.id.myBlogs_Pb;
      ProgressBar myBlogsPb = rootView.findViewById(id);
      if (myBlogsPb == null) {
        break missingId;
      }

      id = R.id.myBlogs_rv;
      RecyclerView myBlogsRv = rootView.findViewById(id);
      if (myBlogsRv == null) {
        break missingId;
      }

      id = R.id.noDataDiaryText;
      LinearLayout noDataDiaryText = rootView.findViewById(id);
      if (noDataDiaryText == null) {
        break missingId;
      }

      id = R.id.relativeLayoutContent;
      RelativeLayout relativeLayoutContent = rootView.findViewById(id);
      if (relativeLayoutContent == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      AppCompatImageView rightArrow = rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.search_blog;
      EditText searchBlog = rootView.findViewById(id);
      if (searchBlog == null) {
        break missingId;
      }

      id = R.id.selectDate_ll;
      LinearLayout selectDateLl = rootView.findViewById(id);
      if (selectDateLl == null) {
        break missingId;
      }

      id = R.id.tvPage;
      AppCompatTextView tvPage = rootView.findViewById(id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.viewBlogs_list;
      LinearLayout viewBlogsList = rootView.findViewById(id);
      if (viewBlogsList == null) {
        break missingId;
      }

      id = R.id.writeBlog;
      AppCompatImageView writeBlog = rootView.findViewById(id);
      if (writeBlog == null) {
        break missingId;
      }

      // The root cast is the last step. If the root were not a LinearLayout, every lookup could
      // succeed and this cast would still throw ClassCastException.
      return new FragmentMyBlogsBinding((LinearLayout) rootView, applyFilter, blogDate,
          blogSearchFl, btnCancel, btnFilter, btnSearch, clearFilter, deletedBlogs, draftedSwitch,
          ivFirstindex, ivLastindex, ivNextindex, ivPreviousindex, leftArrow, llPagination,
          myBlogsPb, myBlogsRv, noDataDiaryText, relativeLayoutContent, rightArrow, searchBlog,
          selectDateLl, tvPage, viewBlogsList, writeBlog);
    }
    // Reached only through a break, so id is always the ID of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
