/*
 * Binds the resource view layout, which has a progress bar, a RecyclerView, a toolbar and an
 * AppCompatTextView under a CoordinatorLayout root. inflate builds R.layout.activity_resource_view
 * and passes the root to bind. bind must find all four children by ID before it constructs the
 * binding, so callers can use every field without null checks. bind also accepts a tree inflated
 * elsewhere, as long as its root is a CoordinatorLayout.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class ActivityResourceViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar progressBarResources;

  @NonNull
  public final RecyclerView recyclerViewResources;

  @NonNull
  public final Toolbar toolbarResourceView;

  @NonNull
  public final AppCompatTextView tvNoFiles;

  private ActivityResourceViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar progressBarResources, @NonNull RecyclerView recyclerViewResources,
      @NonNull Toolbar toolbarResourceView, @NonNull AppCompatTextView tvNoFiles) {
    this.rootView = rootView;
    this.progressBarResources = progressBarResources;
    this.recyclerViewResources = recyclerViewResources;
    this.toolbarResourceView = toolbarResourceView;
    this.tvNoFiles = tvNoFiles;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResourceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResourceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the layout root; attaching happens through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_resource_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResourceViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The lookups run in a fixed order, so when several views are absent only the first one in
      // this order is reported.
      id = R.id.progress_bar_resources;
      ProgressBar progressBarResources = rootView.findViewById(id);
      if (progressBarResources == null) {
        break missingId;
      }

      id = R.id.recycler_view_resources;
      RecyclerView recyclerViewResources = rootView.findViewById(id);
      if (recyclerViewResources == null) {
        break missingId;
      }

      id = R.id.toolbar_resource_view;
      Toolbar toolbarResourceView = rootView.findViewById(id);
      if (toolbarResourceView == null) {
        break missingId;
      }

      id = R.id.tv_no_files;
      AppCompatTextView tvNoFiles = rootView.findViewById(id);
      if (tvNoFiles == null) {
        break missingId;
      }

      // Runs only when all four lookups succeeded. The root cast throws ClassCastException for any
      // root other than a CoordinatorLayout.
      return new ActivityResourceViewBinding((CoordinatorLayout) rootView, progressBarResources,
          recyclerViewResources, toolbarResourceView, tvNoFiles);
    }
    // id still holds the ID of the failed lookup, and its resource name is resolved here to build
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
