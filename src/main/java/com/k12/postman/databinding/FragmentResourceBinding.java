/*
 * Inflates or binds the fragment_resource layout and returns an object holding typed, final
 * references to its ConstraintLayout root and four child views. Both inflate overloads end in
 * bind. bind looks up each required id in a fixed order and throws on the first one it cannot
 * find, naming it. Because of that check, no field is ever null once construction succeeds.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentResourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBarResources;

  @NonNull
  public final RecyclerView recyclerViewLinks;

  @NonNull
  public final RecyclerView recyclerViewResources;

  @NonNull
  public final AppCompatTextView tvNoFiles;

  private FragmentResourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBarResources, @NonNull RecyclerView recyclerViewLinks,
      @NonNull RecyclerView recyclerViewResources, @NonNull AppCompatTextView tvNoFiles) {
    this.rootView = rootView;
    this.progressBarResources = progressBarResources;
    this.recyclerViewLinks = recyclerViewLinks;
    this.recyclerViewResources = recyclerViewResources;
    this.tvNoFiles = tvNoFiles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive the root's layout params from the parent
    // without attaching the root. The add happens just below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResourceBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id still holding the id just
    // searched. For example, if the progress bar is present but recycler_view_links is absent, the
    // message names recycler_view_links, not the earlier id.
    missingId: {
      id = R.id.progress_bar_resources;
      ProgressBar progressBarResources = rootView.findViewById(id);
      if (progressBarResources == null) {
        break missingId;
      }

      id = R.id.recycler_view_links;
      RecyclerView recyclerViewLinks = rootView.findViewById(id);
      if (recyclerViewLinks == null) {
        break missingId;
      }

      id = R.id.recycler_view_resources;
      RecyclerView recyclerViewResources = rootView.findViewById(id);
      if (recyclerViewResources == null) {
        break missingId;
      }

      id = R.id.tv_no_files;
      AppCompatTextView tvNoFiles = rootView.findViewById(id);
      if (tvNoFiles == null) {
        break missingId;
      }

      // The cast needs the bound view to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all the child lookups have passed.
      return new FragmentResourceBinding((ConstraintLayout) rootView, progressBarResources,
          recyclerViewLinks, recyclerViewResources, tvNoFiles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
