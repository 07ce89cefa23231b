/*
 * Binds the fragment_viewcomplaint layout, whose root is a LinearLayout holding a RecyclerView and
 * a ProgressBar. inflate creates the tree and passes it to bind; bind finds both children by ID,
 * casts the root, and only then builds the binding.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentViewcomplaintBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its LinearLayout type, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView complaintRecycler;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentViewcomplaintBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView complaintRecycler, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.complaintRecycler = complaintRecycler;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewcomplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewcomplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a true attachToParent adds the root afterwards and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_viewcomplaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewcomplaintBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // complaint_recycler is checked first, so when both children are absent the message names
    // complaint_recycler, not progressBar.
    missingId: {
      id = R.id.complaint_recycler;
      RecyclerView complaintRecycler = rootView.findViewById(id);
      if (complaintRecycler == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a top view that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentViewcomplaintBinding((LinearLayout) rootView, complaintRecycler,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
