/*
 * Binds R.layout.fragment_completed_online_class_new, a SwipeRefreshLayout root holding a list, a
 * progress bar, a filter panel with four ImageView items and an apply button, and a pagination row
 * with first, previous, next and last images plus a page label. inflate builds the tree and passes
 * its root to bind. bind looks up sixteen child views in a fixed order and stores the root a
 * second time as swipeRefreshLayout. If any lookup returns null, bind throws a
 * NullPointerException naming that ID, so every field of a returned instance refers to a real
 * view.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentCompletedOnlineClassNewBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatButton applyFilter;

  @NonNull
  public final ImageView cbAllClasses;

  @NonNull
  public final ImageView cbCancelled;

  @NonNull
  public final ImageView cbOptional;

  @NonNull
  public final ImageView cbParent;

  @NonNull
  public final AppCompatImageView classFilter;

  @NonNull
  public final AppCompatImageView ivFirstindex;

  @NonNull
  public final AppCompatImageView ivLastindex;

  @NonNull
  public final AppCompatImageView ivNextindex;

  @NonNull
  public final AppCompatImageView ivPreviousindex;

  @NonNull
  public final RelativeLayout llFilterList;

  @NonNull
  public final LinearLayout llPagination;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvCompletedonline;

  /**
   * Refers to the same SwipeRefreshLayout as the root, so changing the refresh state through
   * either reference acts on one view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvNoDataText;

  @NonNull
  public final AppCompatTextView tvPage;

  /**
   * Takes eighteen parameters, the root plus one per field, in the order bind passes them. Several
   * share a type (four ImageView, five AppCompatImageView), so swapping two arguments would still
   * compile but bind views to the wrong fields.
   */
  private FragmentCompletedOnlineClassNewBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatButton applyFilter, @NonNull ImageView cbAllClasses,
      @NonNull ImageView cbCancelled, @NonNull ImageView cbOptional, @NonNull ImageView cbParent,
      @NonNull AppCompatImageView classFilter, @NonNull AppCompatImageView ivFirstindex,
      @NonNull AppCompatImageView ivLastindex, @NonNull AppCompatImageView ivNextindex,
      @NonNull AppCompatImageView ivPreviousindex, @NonNull RelativeLayout llFilterList,
      @NonNull LinearLayout llPagination, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvCompletedonline, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvNoDataText, @NonNull AppCompatTextView tvPage) {
    this.rootView = rootView;
    this.applyFilter = applyFilter;
    this.cbAllClasses = cbAllClasses;
    this.cbCancelled = cbCancelled;
    this.cbOptional = cbOptional;
    this.cbParent = cbParent;
    this.classFilter = classFilter;
    this.ivFirstindex = ivFirstindex;
    this.ivLastindex = ivLastindex;
    this.ivNextindex = ivNextindex;
    this.ivPreviousindex = ivPreviousindex;
    this.llFilterList = llFilterList;
    this.llPagination = llPagination;
    this.progressBar = progressBar;
    this.rvCompletedonline = rvCompletedonline;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoDataText = tvNoDataText;
    this.tvPage = tvPage;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompletedOnlineClassNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompletedOnlineClassNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached: parent only supplies layout parameters, and addView attaches the
    // root afterwards when requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_completed_online_class_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompletedOnlineClassNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and each one sets id first. A layout missing both
    // ll_pagination and tvPage stops at ll_pagination and reports it. Results are assigned to
    // their declared types, so a view of an incompatible class under one of these IDs raises
    // ClassCastException instead of the missing-ID error.
    missingId: {
      id = R.id.applyFilter;
      AppCompatButton applyFilter = rootView.findViewById(id);
      if (applyFilter == null) {
        break missingId;
      }

      id = R.id.cb_all_classes;
      ImageView cbAllClasses = rootView.findViewById(id);
      if (cbAllClasses == null) {
        break missingId;
      }

      id = R.id.cb_cancelled;
      ImageView cbCancelled = rootView.findViewById(id);
      if (cbCancelled == null) {
        break missingId;
      }

      id = R.id.cb_optional;
      ImageView cbOptional = rootView.findViewById(id);
      if (cbOptional == null) {
        break missingId;
      }

      id = R.id.cb_parent;
      ImageView cbParent = rootView.findViewById(id);
      if (cbParent == null) {
        break missingId;
      }

      id = R.id.class_filter;
      AppCompatImageView classFilter = rootView.findViewById(id);
      if (classFilter == null) {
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

      id = R.id.ll_filter_list;
      RelativeLayout llFilterList = rootView.findViewById(id);
      if (llFilterList == null) {
        break missingId;
      }

      id = R.id.ll_pagination;
      LinearLayout llPagination = rootView.findViewById(id);
      if (llPagination == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_completedonline;
      RecyclerView rvCompletedonline = rootView.findViewById(id);
      if (rvCompletedonline == null) {
        break missingId;
      }

      // The root serves as swipeRefreshLayout without a lookup, so id still holds
      // rv_completedonline at this point. A root of any other type fails on this cast with
      // ClassCastException.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_no_data_text;
      TextView tvNoDataText = rootView.findViewById(id);
      if (tvNoDataText == null) {
        break missingId;
      }

      id = R.id.tvPage;
      AppCompatTextView tvPage = rootView.findViewById(id);
      if (tvPage == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The root is passed twice: once as the root
      // and once as swipeRefreshLayout.
      return new FragmentCompletedOnlineClassNewBinding((SwipeRefreshLayout) rootView, applyFilter,
          cbAllClasses, cbCancelled, cbOptional, cbParent, classFilter, ivFirstindex, ivLastindex,
          ivNextindex, ivPreviousindex, llFilterList, llPagination, progressBar, rvCompletedonline,
          swipeRefreshLayout, tvNoDataText, tvPage);
    }
    // Resources.getResourceName yields the qualified name of the failing ID. The message therefore
    // reads "Missing required view with ID:" followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
