/*
 * Typed holder for the fragment_notifications_new layout with the same nine required views as
 * FragmentNotificationsBinding: page arrows, pagination row, page label, progress bar, list and
 * empty-state text. Callers get an instance through inflate, which inflates and then calls bind,
 * or by calling bind on an existing tree. bind resolves every id under the root and throws on the
 * first one missing, so all fields of a returned holder are non-null.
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

public final class FragmentNotificationsNewBinding implements ViewBinding {
  /**
   * Root view handed back by getRoot; set once in the constructor from the cast tree passed to
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final ProgressBar progressBarNotifications;

  @NonNull
  public final RecyclerView rvNotifications;

  @NonNull
  public final AppCompatTextView tvNoNotifications;

  @NonNull
  public final AppCompatTextView tvPage;

  /**
   * Only bind constructs instances, so no field can be null here.
   */
  private FragmentNotificationsNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivFirstindex, @NonNull AppCompatImageView ivLastindex,
      @NonNull AppCompatImageView ivNextindex, @NonNull AppCompatImageView ivPreviousindex,
      @NonNull LinearLayout llPagination, @NonNull ProgressBar progressBarNotifications,
      @NonNull RecyclerView rvNotifications, @NonNull AppCompatTextView tvNoNotifications,
      @NonNull AppCompatTextView tvPage) {
    this.rootView = rootView;
    this.ivFirstindex = ivFirstindex;
    this.ivLastindex = ivLastindex;
    this.ivNextindex = ivNextindex;
    this.ivPreviousindex = ivPreviousindex;
    this.llPagination = llPagination;
    this.progressBarNotifications = progressBarNotifications;
    this.rvNotifications = rvNotifications;
    this.tvNoNotifications = tvNoNotifications;
    this.tvPage = tvPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only shapes layout params, and addView below
    // does the attaching, which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_notifications_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after attaching, so an exception here leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break jumps to the throw with id set to the lookup that returned null; the block never
    // ends without a return or a break.
    missingId: {
      // These ids must exist in the layout, or the lookup returns null and bind throws.
      // The same ids appear in the other pagination bindings.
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

      id = R.id.progress_bar_notifications;
      ProgressBar progressBarNotifications = rootView.findViewById(R.id.progress_bar_notifications);
      if (progressBarNotifications == null) {
        break missingId;
      }

      id = R.id.rv_notifications;
      RecyclerView rvNotifications = rootView.findViewById(R.id.rv_notifications);
      if (rvNotifications == null) {
        break missingId;
      }

      id = R.id.tv_no_notifications;
      AppCompatTextView tvNoNotifications = rootView.findViewById(R.id.tv_no_notifications);
      if (tvNoNotifications == null) {
        break missingId;
      }

      id = R.id.tv_page;
      AppCompatTextView tvPage = rootView.findViewById(R.id.tv_page);
      if (tvPage == null) {
        break missingId;
      }

      // ClassCastException results if the layout root is not a ConstraintLayout.
      return new FragmentNotificationsNewBinding((ConstraintLayout) rootView, ivFirstindex,
          ivLastindex, ivNextindex, ivPreviousindex, llPagination, progressBarNotifications,
          rvNotifications, tvNoNotifications, tvPage);
    }
    // For example, if iv_nextindex is absent, the message carries the resource name of
    // R.id.iv_nextindex, and iv_previousindex is never looked up. An unknown id makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
