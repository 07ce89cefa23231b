/*
 * Binds the fragment_view_profilepager layout, whose root is a SwipeRefreshLayout containing a
 * RecyclerView. bind looks up only the list by ID. The swipe refresh field is taken from the root
 * itself, so swipeRefreshLayout and getRoot return the same object.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentViewProfilepagerBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvDownload;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentViewProfilepagerBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView rvDownload, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.rvDownload = rvDownload;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewProfilepagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewProfilepagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; a true attachToParent adds the root afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_view_profilepager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewProfilepagerBinding bind(@NonNull View rootView) {
    // The root view itself serves as the swipe refresh layout.
    int id;
    // With a single lookup, id can only be R.id.rv_download when the error path runs.
    missingId: {
      id = R.id.rv_download;
      RecyclerView rvDownload = rootView.findViewById(id);
      if (rvDownload == null) {
        break missingId;
      }

      // This is a cast, not an ID lookup, so no missing-view check covers it; a root of another
      // class throws ClassCastException here instead of the missing-view exception.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentViewProfilepagerBinding((SwipeRefreshLayout) rootView, rvDownload,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
