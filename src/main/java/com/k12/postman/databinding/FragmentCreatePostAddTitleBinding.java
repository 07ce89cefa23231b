/*
 * Holds the post button and progress bar of the add-title layout as typed fields. The inflate
 * overloads build the tree, and bind checks both ids before constructing the holder.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentCreatePostAddTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPost;

  @NonNull
  public final ProgressBar progressBarPost;

  private FragmentCreatePostAddTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPost, @NonNull ProgressBar progressBarPost) {
    this.rootView = rootView;
    this.btnPost = btnPost;
    this.progressBarPost = progressBarPost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatePostAddTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatePostAddTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached but with parent, so LayoutParams match parent while the returned view
    // stays the layout root; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_create_post_add_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreatePostAddTitleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the block with its id.
    int id;
    missingId: {
      id = R.id.btn_post;
      AppCompatButton btnPost = rootView.findViewById(id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.progress_bar_post;
      ProgressBar progressBarPost = rootView.findViewById(id);
      if (progressBarPost == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentCreatePostAddTitleBinding((ConstraintLayout) rootView, btnPost,
          progressBarPost);
    }
    // id holds whichever lookup failed first. If btn_post is absent, progress_bar_post is never
    // checked and the message ends with package:id/btn_post.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
