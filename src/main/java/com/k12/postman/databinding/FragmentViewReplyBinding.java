/*
 * Binds the fragment_view_reply layout: a ConstraintLayout root with a replies list, a progress
 * bar and two text views. inflate builds the tree and hands it to bind, which finds all four
 * children by ID before constructing the binding, so every public field is non-null once an
 * instance exists.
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

public final class FragmentViewReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView noDataComments;

  @NonNull
  public final ProgressBar progressBarViewPost;

  @NonNull
  public final RecyclerView rvReplies;

  @NonNull
  public final AppCompatTextView tvHideComments;

  private FragmentViewReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView noDataComments, @NonNull ProgressBar progressBarViewPost,
      @NonNull RecyclerView rvReplies, @NonNull AppCompatTextView tvHideComments) {
    this.rootView = rootView;
    this.noDataComments = noDataComments;
    this.progressBarViewPost = progressBarViewPost;
    this.rvReplies = rvReplies;
    this.tvHideComments = tvHideComments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root's layout attributes are not applied
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only shapes layout parameters, and attaching
    // is a separate step.
    View root = inflater.inflate(R.layout.fragment_view_reply, parent, false);
    // A true flag with a null parent fails at addView, so callers who attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewReplyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Leaving this labeled block early carries the unmatched ID in id to the error path; falling
    // through to the return means all four lookups found a view.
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

      id = R.id.rv_replies;
      RecyclerView rvReplies = rootView.findViewById(id);
      if (rvReplies == null) {
        break missingId;
      }

      id = R.id.tv_hide_comments;
      AppCompatTextView tvHideComments = rootView.findViewById(id);
      if (tvHideComments == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a top view other than a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentViewReplyBinding((ConstraintLayout) rootView, noDataComments,
          progressBarViewPost, rvReplies, tvHideComments);
    }
    // For example, if only tv_hide_comments is absent, the first three lookups succeed, id is
    // R.id.tv_hide_comments, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
