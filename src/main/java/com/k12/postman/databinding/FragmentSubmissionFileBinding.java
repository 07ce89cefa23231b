/*
 * Binds a layout rooted in a RelativeLayout that holds an AppCompatTextView and a RecyclerView,
 * both required. inflate inflates the layout without attaching it through the inflater and passes
 * the root to bind. bind finds each view by id, then either builds the binding or throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentSubmissionFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView nodatatext;

  @NonNull
  public final RecyclerView rvSubmission;

  private FragmentSubmissionFileBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView nodatatext, @NonNull RecyclerView rvSubmission) {
    this.rootView = rootView;
    this.nodatatext = nodatatext;
    this.rvSubmission = rvSubmission;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubmissionFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmissionFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_submission_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmissionFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // nodatatext is checked first, so when both views are absent the error names nodatatext.
    missingId: {
      id = R.id.nodatatext;
      AppCompatTextView nodatatext = rootView.findViewById(id);
      if (nodatatext == null) {
        break missingId;
      }

      id = R.id.rv_submission;
      RecyclerView rvSubmission = rootView.findViewById(id);
      if (rvSubmission == null) {
        break missingId;
      }

      // The cast needs rootView to be a RelativeLayout; any other root type fails here with
      // ClassCastException.
      return new FragmentSubmissionFileBinding((RelativeLayout) rootView, nodatatext, rvSubmission);
    }
    // Resolves the stored id to its package:id/name string; for example, a missing RecyclerView
    // yields a name ending in ":id/rv_submission".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
