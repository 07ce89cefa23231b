/*
 * Wraps the media layout, a ConstraintLayout root with one RecyclerView, so callers get the list
 * through recyclerViewResources and the root through getRoot. inflate delegates to bind, which
 * throws NullPointerException naming recycler_view_resources if that view is absent.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewResources;

  private FragmentMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewResources) {
    this.rootView = rootView;
    this.recyclerViewResources = recyclerViewResources;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching is a separate addView on a parent that must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view_resources;
      RecyclerView recyclerViewResources = rootView.findViewById(id);
      if (recyclerViewResources == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; a root of any other type throws
      // ClassCastException here, after the lookup has succeeded.
      return new FragmentMediaBinding((ConstraintLayout) rootView, recyclerViewResources);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
