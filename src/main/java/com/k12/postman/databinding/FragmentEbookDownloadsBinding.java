/*
 * Binds the ebook downloads layout, whose root is itself a SwipeRefreshLayout wrapping a download
 * list and a no-data text. Inflation goes through bind, which finds the two children, reuses the
 * root for the refresh field, and throws with the resource name of the first child that is absent.
 * Every field is fixed at construction.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentEbookDownloadsBinding implements ViewBinding {
  /**
   * Same object as swipeRefreshLayout; the layout's root is the refresh view, so the two fields
   * are two names for one view.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvDownload;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvNoDataText;

  private FragmentEbookDownloadsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView rvDownload, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvNoDataText) {
    this.rootView = rootView;
    this.rvDownload = rvDownload;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoDataText = tvNoDataText;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEbookDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEbookDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the parent's layout parameters while
    // letting the caller choose when to attach; a null parent is allowed only when attachToParent
    // is false.
    View root = inflater.inflate(R.layout.fragment_ebook_downloads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEbookDownloadsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_download;
      RecyclerView rvDownload = rootView.findViewById(id);
      if (rvDownload == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by findViewById, so this view can never be
      // reported missing; a root of any other type throws ClassCastException here instead.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_no_data_text;
      TextView tvNoDataText = rootView.findViewById(id);
      if (tvNoDataText == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter, giving the same object as
      // swipeRefreshLayout.
      return new FragmentEbookDownloadsBinding((SwipeRefreshLayout) rootView, rvDownload,
          swipeRefreshLayout, tvNoDataText);
    }
    // id holds whichever of rv_download or tv_no_data_text was tried last, which is the one that
    // came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
