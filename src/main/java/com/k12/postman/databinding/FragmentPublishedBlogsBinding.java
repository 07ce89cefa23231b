/*
 * Binds the published-blogs layout: a list with a progress bar, an empty-state panel, filter
 * controls and page-navigation images. Each child is reached through a typed field. The inflate
 * overloads build the tree from R.layout.fragment_published_blogs and hand it to bind, which can
 * also be called on a tree that already exists. bind looks up each child in a fixed order and
 * gives up at the first missing id. The private constructor therefore runs only with all 23 child
 * views present, and every field of an instance is non-null.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentPublishedBlogsBinding implements ViewBinding {
  /**
   * Top of the tree, a LinearLayout. Unlike the children it is not found by id; bind casts the
   * view it is given.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and branchCheckbox, gradeCheckbox and secCheckbox are typed as AppCompatImageView, not as
   * a checkable widget, so the binding carries no checked state for them.
   */
  @NonNull
  public final AppCompatImageView allCheckbox;

  @NonNull
  public final Button applyFilter;

  @NonNull
  public final TextView blogDate;

  @NonNull
  public final FrameLayout blogSearchFl;

  @NonNull
  public final AppCompatImageView branchCheckbox;

  @NonNull
  public final AppCompatImageView gradeCheckbox;

  /**
   * The four index images, llPagination and tvPage use the same ids that FragmentQuerriesBinding
   * looks up. Both layouts must define all of them, or the matching bind fails.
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
  public final AppCompatImageView leftArrow;

  @NonNull
  public final LinearLayout llPagination;

  /**
   * Here this id resolves to a LinearLayout, while FragmentQuerriesBinding binds the same id as an
   * AppCompatTextView. Code shared between the two screens cannot assume one type.
   */
  @NonNull
  public final LinearLayout noDataDiaryText;

  @NonNull
  public final AppCompatImageView pubBlogsFilter;

  @NonNull
  public final ProgressBar pubPb;

  @NonNull
  public final RecyclerView pubRecycleView;

  @NonNull
  public final LinearLayout publishedBrancheslist;

  @NonNull
  public final RelativeLayout relativeLayoutContent;

  @NonNull
  public final AppCompatImageView rightArrow;

  @NonNull
  public final AppCompatImageView secCheckbox;

  @NonNull
  public final LinearLayout selectDateLl;

  @NonNull
  public final AppCompatTextView tvPage;

  @NonNull
  public final AppCompatImageView writeBlog;

  /**
   * Private, so the only way to build an instance is through bind, after every argument has been
   * checked for null.
   */
  private FragmentPublishedBlogsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView allCheckbox, @NonNull Button applyFilter,
      @NonNull TextView blogDate, @NonNull FrameLayout blogSearchFl,
      @NonNull AppCompatImageView branchCheckbox, @NonNull AppCompatImageView gradeCheckbox,
      @NonNull AppCompatImageView ivFirstindex, @NonNull AppCompatImageView ivLastindex,
      @NonNull AppCompatImageView ivNextindex, @NonNull AppCompatImageView ivPreviousindex,
      @NonNull AppCompatImageView leftArrow, @NonNull LinearLayout llPagination,
      @NonNull LinearLayout noDataDiaryText, @NonNull AppCompatImageView pubBlogsFilter,
      @NonNull ProgressBar pubPb, @NonNull RecyclerView pubRecycleView,
      @NonNull LinearLayout publishedBrancheslist, @NonNull RelativeLayout relativeLayoutContent,
      @NonNull AppCompatImageView rightArrow, @NonNull AppCompatImageView secCheckbox,
      @NonNull LinearLayout selectDateLl, @NonNull AppCompatTextView tvPage,
      @NonNull AppCompatImageView writeBlog) {
    this.rootView = rootView;
    this.allCheckbox = allCheckbox;
    this.applyFilter = applyFilter;
    this.blogDate = blogDate;
    this.blogSearchFl = blogSearchFl;
    this.branchCheckbox = branchCheckbox;
    this.gradeCheckbox = gradeCheckbox;
    this.ivFirstindex = ivFirstindex;
    this.ivLastindex = ivLastindex;
    this.ivNextindex = ivNextindex;
    this.ivPreviousindex = ivPreviousindex;
    this.leftArrow = leftArrow;
    this.llPagination = llPagination;
    this.noDataDiaryText = noDataDiaryText;
    this.pubBlogsFilter = pubBlogsFilter;
    this.pubPb = pubPb;
    this.pubRecycleView = pubRecycleView;
    this.publishedBrancheslist = publishedBrancheslist;
    this.relativeLayoutContent = relativeLayoutContent;
    this.rightArrow = rightArrow;
    this.secCheckbox = secCheckbox;
    this.selectDateLl = selectDateLl;
    this.tvPage = tvPage;
    this.writeBlog = writeBlog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublishedBlogsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without a container's layout parameters and
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublishedBlogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the new root rather than the parent. The
    // attach step below covers the caller's request, and a true flag there needs a non-null parent
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_published_blogs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view still throws even though the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPublishedBlogsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The 23 ids mix naming styles, such as all_checkbox, applyFilter and blogSearch_fl. Each
    // constant must match the layout exactly or that lookup returns null. For example, if
    // pub_recycleView is absent, the lookups from published_brancheslist through writeBlog are
    // skipped and that id is reported.
    missingId: {
      id = R.id.all_checkbox;
      AppCompatImageView allCheckbox = (AppCompatImageView) rootView.findViewById(id);
      if (allCheckbox == null) {
        break missingId;
      }

      id = R.id.applyFilter;
      // Typed as Button, unlike the surrounding image views. If the view with this id is of an
      // incompatible class, this cast throws ClassCastException rather than taking the null path.
      Button applyFilter = (Button) rootView.findViewById(id);
      if (applyFilter == null) {
        break missingId;
      }

      id = R.id.blog_date;
      TextView blogDate = (TextView) rootView.findViewById(id);
      if (blogDate == null) {
        break missingId;
      }

      id = R.id.blogSearch_fl;
      FrameLayout blogSearchFl = (FrameLayout) rootView.findViewById(id);
      if (blogSearchFl == null) {
        break missingId;
      }

      id = R.id.branch_checkbox;
      AppCompatImageView branchCheckbox = (AppCompatImageView) rootView.findViewById(id);
      if (branchCheckbox == null) {
        break missingId;
      }

      id = R.id.grade_checkbox;
      AppCompatImageView gradeCheckbox = (AppCompatImageView) rootView.findViewById(id);
      if (gradeCheckbox == null) {
        break missingId;
      }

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

      id = R.id.leftArrow;
      AppCompatImageView leftArrow = (AppCompatImageView) rootView.findViewById(id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.ll_pagination;
      LinearLayout llPagination = (LinearLayout) rootView.findViewById(id);
      if (llPagination == null) {
        break missingId;
      }

      id = R.id.noDataDiaryText;
      LinearLayout noDataDiaryText = (LinearLayout) rootView.findViewById(id);
      if (noDataDiaryText == null) {
        break missingId;
      }

      id = R.id.pubBlogs_filter;
      AppCompatImageView pubBlogsFilter = (AppCompatImageView) rootView.findViewById(id);
      if (pubBlogsFilter == null) {
        break missingId;
      }

      id = R.id.pub_Pb;
      ProgressBar pubPb = (ProgressBar) rootView.findViewById(id);
      if (pubPb == null) {
        break missingId;
      }

      id = R.id.pub_recycleView;
      RecyclerView pubRecycleView = (RecyclerView) rootView.findViewById(id);
      if (pubRecycleView == null) {
        break missingId;
      }

      id = R.id.published_brancheslist;
      LinearLayout publishedBrancheslist = (LinearLayout) rootView.findViewById(id);
      if (publishedBrancheslist == null) {
        break missingId;
      }

      id = R.id.relativeLayoutContent;
      // This RelativeLayout is a child found by id, not the root. The root of this layout is the
      // LinearLayout held in rootView.
      RelativeLayout relativeLayoutContent = (RelativeLayout) rootView.findViewById(id);
      if (relativeLayoutContent == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      AppCompatImageView rightArrow = (AppCompatImageView) rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.sec_checkbox;
      AppCompatImageView secCheckbox = (AppCompatImageView) rootView.findViewById(id);
      if (secCheckbox == null) {
        break missingId;
      }

      id = R.id.selectDate_ll;
      LinearLayout selectDateLl = (LinearLayout) rootView.findViewById(id);
      if (selectDateLl == null) {
        break missingId;
      }

      id = R.id.tv_page;
      AppCompatTextView tvPage = (AppCompatTextView) rootView.findViewById(id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.writeBlog;
      AppCompatImageView writeBlog = (AppCompatImageView) rootView.findViewById(id);
      if (writeBlog == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. The cast of rootView to LinearLayout happens
      // only now, so a wrong root type surfaces after every child was found.
      return new FragmentPublishedBlogsBinding((LinearLayout) rootView, allCheckbox, applyFilter,
          blogDate, blogSearchFl, branchCheckbox, gradeCheckbox, ivFirstindex, ivLastindex,
          ivNextindex, ivPreviousindex, leftArrow, llPagination, noDataDiaryText, pubBlogsFilter,
          pubPb, pubRecycleView, publishedBrancheslist, relativeLayoutContent, rightArrow,
          secCheckbox, selectDateLl, tvPage, writeBlog);
    }
    // Only a break reaches this point, so id names the first missing view. getResourceName gives
    // its readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
