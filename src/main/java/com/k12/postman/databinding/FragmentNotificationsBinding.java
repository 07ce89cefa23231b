/*
 * Holds typed references to the nine required views of the fragment_notifications layout: four
 * page arrows, the pagination row, the page label, a progress bar, a RecyclerView and an
 * empty-state text. inflate builds the tree and passes it to bind, which finds each id under the
 * root and either returns a complete holder or throws on the first missing view. The fields and
 * lookup order are the same as in FragmentNotificationsNewBinding; the two differ in the layout
 * they inflate.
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

public final class FragmentNotificationsBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; it is the same view bind received, cast to ConstraintLayout.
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
   * Private; bind is the only caller, after each argument has been null-checked.
   */
  private FragmentNotificationsBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive layout params for the root; attachment, if
    // requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a layout missing a required id throws with the root already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving the block by break means a lookup failed; the block otherwise always ends in the
    // return, so control reaches the throw only after a break.
    missingId: {
      // The pagination views must exist in the layout, or bind throws here. The
      // newsletter and newer notification bindings share these ids.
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

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentNotificationsBinding((ConstraintLayout) rootView, ivFirstindex,
          ivLastindex, ivNextindex, ivPreviousindex, llPagination, progressBarNotifications,
          rvNotifications, tvNoNotifications, tvPage);
    }
    // Builds the message from the resource name of the failed id; for example, a layout lacking
    // tv_page gets the full resource name of R.id.tv_page. getResourceName throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
