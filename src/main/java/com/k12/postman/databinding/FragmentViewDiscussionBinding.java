/*
 * Binds the fragment_view_discussion layout: a ConstraintLayout root holding a posts list with a
 * progress bar and a text view, a category spinner with its label, four index arrow images inside
 * a pagination row with a page label, and activity-log and add controls. inflate builds the tree
 * and delegates to bind. bind looks up all fifteen children by ID before the private constructor
 * runs, so a returned binding never has a null field. The layout resource and this field set must
 * change together, since each lookup uses a fixed ID and expects a fixed view class.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentViewDiscussionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivActivityLog;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivFirstindex;

  @NonNull
  public final AppCompatImageView ivLastindex;

  @NonNull
  public final AppCompatImageView ivNextindex;

  @NonNull
  public final AppCompatImageView ivPreviousindex;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final LinearLayout llPagination;

  @NonNull
  public final AppCompatTextView noDataTextPosts;

  @NonNull
  public final ProgressBar progressBarPosts;

  @NonNull
  public final RecyclerView rvPosts;

  @NonNull
  public final AppCompatSpinner spinnerCategory;

  @NonNull
  public final AppCompatTextView tvActivityLog;

  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final AppCompatTextView tvPage;

  private FragmentViewDiscussionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivActivityLog, @NonNull AppCompatImageView ivAdd,
      @NonNull AppCompatImageView ivFirstindex, @NonNull AppCompatImageView ivLastindex,
      @NonNull AppCompatImageView ivNextindex, @NonNull AppCompatImageView ivPreviousindex,
      @NonNull RelativeLayout layoutTitle, @NonNull LinearLayout llPagination,
      @NonNull AppCompatTextView noDataTextPosts, @NonNull ProgressBar progressBarPosts,
      @NonNull RecyclerView rvPosts, @NonNull AppCompatSpinner spinnerCategory,
      @NonNull AppCompatTextView tvActivityLog, @NonNull AppCompatTextView tvCategory,
      @NonNull AppCompatTextView tvPage) {
    this.rootView = rootView;
    this.ivActivityLog = ivActivityLog;
    this.ivAdd = ivAdd;
    this.ivFirstindex = ivFirstindex;
    this.ivLastindex = ivLastindex;
    this.ivNextindex = ivNextindex;
    this.ivPreviousindex = ivPreviousindex;
    this.layoutTitle = layoutTitle;
    this.llPagination = llPagination;
    this.noDataTextPosts = noDataTextPosts;
    this.progressBarPosts = progressBarPosts;
    this.rvPosts = rvPosts;
    this.spinnerCategory = spinnerCategory;
    this.tvActivityLog = tvActivityLog;
    this.tvCategory = tvCategory;
    this.tvPage = tvPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root's own layout parameters
   * are not resolved against any container.
   */
  @NonNull
  public static FragmentViewDiscussionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewDiscussionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false at this call; the parent only supplies layout parameters, and
    // attaching, if requested, is done by addView so that the root is still what gets bound.
    View root = inflater.inflate(R.layout.fragment_view_discussion, parent, false);
    // A true flag with a null parent fails at addView, so attaching requires a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewDiscussionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Breaking out of this labeled block skips the constructor and lands on the error path with id
    // holding the last ID tried; only a run in which all fifteen lookups return non-null reaches
    // the return.
    missingId: {
      id = R.id.iv_activity_log;
      // findViewById hands back its result as the declared type, so a view found under this ID but
      // of another class throws ClassCastException at this assignment instead of reaching the
      // missing-ID path.
      AppCompatImageView ivActivityLog = rootView.findViewById(id);
      if (ivActivityLog == null) {
        break missingId;
      }

      id = R.id.iv_add;
      AppCompatImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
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

      id = R.id.layout_title;
      RelativeLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.ll_pagination;
      LinearLayout llPagination = rootView.findViewById(id);
      if (llPagination == null) {
        break missingId;
      }

      id = R.id.no_data_text_posts;
      AppCompatTextView noDataTextPosts = rootView.findViewById(id);
      if (noDataTextPosts == null) {
        break missingId;
      }

      id = R.id.progress_bar_posts;
      ProgressBar progressBarPosts = rootView.findViewById(id);
      if (progressBarPosts == null) {
        break missingId;
      }

      id = R.id.rv_posts;
      RecyclerView rvPosts = rootView.findViewById(id);
      if (rvPosts == null) {
        break missingId;
      }

      id = R.id.spinner_category;
      AppCompatSpinner spinnerCategory = rootView.findViewById(id);
      if (spinnerCategory == null) {
        break missingId;
      }

      id = R.id.tv_activity_log;
      AppCompatTextView tvActivityLog = rootView.findViewById(id);
      if (tvActivityLog == null) {
        break missingId;
      }

      id = R.id.tv_category;
      AppCompatTextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_page;
      AppCompatTextView tvPage = rootView.findViewById(id);
      if (tvPage == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose top view is not a
      // ConstraintLayout fails here with ClassCastException after every child check has passed.
      return new FragmentViewDiscussionBinding((ConstraintLayout) rootView, ivActivityLog, ivAdd,
          ivFirstindex, ivLastindex, ivNextindex, ivPreviousindex, layoutTitle, llPagination,
          noDataTextPosts, progressBarPosts, rvPosts, spinnerCategory, tvActivityLog, tvCategory,
          tvPage);
    }
    // For example, if rv_posts is missing, the ten lookups before it succeed, id stays
    // R.id.rv_posts, and the message names that resource; later views such as spinner_category are
    // never checked, so one call reports one missing ID at most.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name from getResourceName goes into the message, so a caller catching the
    // NullPointerException can read which view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
