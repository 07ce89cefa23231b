/*
 * Binds the content_circular_display layout, giving callers its RecyclerView and a TextView as
 * typed fields on a ConstraintLayout root. Both inflate overloads inflate the layout, optionally
 * attach it to the given parent and hand the root to bind. bind looks up the two IDs in order and
 * throws a NullPointerException naming the first one absent.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class ContentCircularDisplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView circularRecyclerView;

  @NonNull
  public final TextView noDataTextCircular;

  private ContentCircularDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView circularRecyclerView, @NonNull TextView noDataTextCircular) {
    this.rootView = rootView;
    this.circularRecyclerView = circularRecyclerView;
    this.noDataTextCircular = noDataTextCircular;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCircularDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCircularDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; attaching happens below, which requires a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.content_circular_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCircularDisplayBinding bind(@NonNull View rootView) {
    int id;
    // Both children are required: if circularRecyclerView is absent the block exits before
    // noDataTextCircular is searched, and the message names circularRecyclerView.
    missingId: {
      id = R.id.circularRecyclerView;
      RecyclerView circularRecyclerView = rootView.findViewById(id);
      if (circularRecyclerView == null) {
        break missingId;
      }

      id = R.id.noDataTextCircular;
      TextView noDataTextCircular = rootView.findViewById(id);
      if (noDataTextCircular == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new ContentCircularDisplayBinding((ConstraintLayout) rootView, circularRecyclerView,
          noDataTextCircular);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
