/*
 * Gives typed access to the views of the fragment_upcoming_online_class_new layout: four image
 * views, a LinearLayout, a progress bar, a RecyclerView and two text views under a
 * SwipeRefreshLayout root. Either inflate overload inflates the layout and hands its root to bind.
 * bind finds the nine required children by id in a fixed order and builds the binding, or throws a
 * NullPointerException naming the first id it could not find. The root is also exposed as
 * swipeRefreshLayout, so that field and getRoot return the same view.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentUpcomingOnlineClassNewBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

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
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvUpcmoningOnlineClass;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvNoDataText;

  @NonNull
  public final AppCompatTextView tvPage;

  private FragmentUpcomingOnlineClassNewBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatImageView ivFirstindex, @NonNull AppCompatImageView ivLastindex,
      @NonNull AppCompatImageView ivNextindex, @NonNull AppCompatImageView ivPreviousindex,
      @NonNull LinearLayout llPagination, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvUpcmoningOnlineClass,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvNoDataText,
      @NonNull AppCompatTextView tvPage) {
    this.rootView = rootView;
    this.ivFirstindex = ivFirstindex;
    this.ivLastindex = ivLastindex;
    this.ivNextindex = ivNextindex;
    this.ivPreviousindex = ivPreviousindex;
    this.llPagination = llPagination;
    this.progressBar = progressBar;
    this.rvUpcmoningOnlineClass = rvUpcmoningOnlineClass;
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
  public static FragmentUpcomingOnlineClassNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the XML root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpcomingOnlineClassNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root even when a
    // parent is given. The parent is used only to build the root's layout params, and addView
    // attaches it afterwards when asked.
    View root = inflater.inflate(R.layout.fragment_upcoming_online_class_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpcomingOnlineClassNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in alphabetical order of id name, not screen order. When several views are
    // absent, only the first of iv_firstindex, iv_lastindex and so on down to tv_page is reported.
    missingId: {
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

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_upcmoning_online_class;
      RecyclerView rvUpcmoningOnlineClass = rootView.findViewById(id);
      if (rvUpcmoningOnlineClass == null) {
        break missingId;
      }

      // The root stands in for this field without a lookup. A root of any other type makes this
      // cast throw ClassCastException.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_no_data_text;
      TextView tvNoDataText = rootView.findViewById(id);
      if (tvNoDataText == null) {
        break missingId;
      }

      id = R.id.tv_page;
      AppCompatTextView tvPage = rootView.findViewById(id);
      if (tvPage == null) {
        break missingId;
      }

      // rootView is cast again for the private root, so getRoot() and swipeRefreshLayout are one
      // object.
      return new FragmentUpcomingOnlineClassNewBinding((SwipeRefreshLayout) rootView, ivFirstindex,
          ivLastindex, ivNextindex, ivPreviousindex, llPagination, progressBar,
          rvUpcmoningOnlineClass, swipeRefreshLayout, tvNoDataText, tvPage);
    }
    // id still holds the last id assigned before the break. For example, with every view present
    // except tv_page, the message ends with the name getResourceName gives for R.id.tv_page, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
