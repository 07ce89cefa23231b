/*
 * Gives typed access to the fragment_view_answer layout: a text view, a progress bar and a
 * RecyclerView under a ConstraintLayout root. The inflate overloads pass the inflated root to
 * bind. bind finds the three children by id and builds the binding, throwing a
 * NullPointerException that names the first id not found.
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

public final class FragmentViewAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView noDataComments;

  @NonNull
  public final ProgressBar progressBarViewPost;

  @NonNull
  public final RecyclerView rvComments;

  private FragmentViewAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView noDataComments, @NonNull ProgressBar progressBarViewPost,
      @NonNull RecyclerView rvComments) {
    this.rootView = rootView;
    this.noDataComments = noDataComments;
    this.progressBarViewPost = progressBarViewPost;
    this.rvComments = rvComments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's XML layout_ attributes are
    // left unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, so bind always receives the
    // inflated root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_view_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewAnswerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups stop at the first absence: if no_data_comments is missing, progress_bar_view_post
    // and rv_comments are never searched for.
    missingId: {
      id = R.id.no_data_comments;
      AppCompatTextView noDataComments = rootView.findViewById(id);
      if (noDataComments == null) {
        break missingId;
      }

      id = R.id.progress_bar_view_post;
      ProgressBar progressBarViewPost = rootView.findViewById(id);
      if (progressBarViewPost == null) {
        break missingId;
      }

      id = R.id.rv_comments;
      RecyclerView rvComments = rootView.findViewById(id);
      if (rvComments == null) {
        break missingId;
      }

      // The root is cast here, and any root other than a ConstraintLayout throws
      // ClassCastException.
      return new FragmentViewAnswerBinding((ConstraintLayout) rootView, noDataComments,
          progressBarViewPost, rvComments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
