/*
 * Wraps an inflated activity_preview view tree whose root is a LinearLayout. It exposes six child
 * views, one of them an AREditText from the com.chinalwb.are library. inflate builds the tree and
 * hands it to bind, which looks up each child by ID and throws at the first one missing, so every
 * field of a returned binding is non-null.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.chinalwb.are.AREditText;
import com.k12.postman.R;

public final class ActivityPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView okTV;

  @NonNull
  public final ImageView thumbnailImg;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBlogTitle;

  /**
   * Typed as AREditText, so the view found at tvContent must be that class or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AREditText tvContent;

  private ActivityPreviewBinding(@NonNull LinearLayout rootView, @NonNull TextView okTV,
      @NonNull ImageView thumbnailImg, @NonNull TextView toolbarTitle, @NonNull TextView tvAuthor,
      @NonNull TextView tvBlogTitle, @NonNull AREditText tvContent) {
    this.rootView = rootView;
    this.okTV = okTV;
    this.thumbnailImg = thumbnailImg;
    this.toolbarTitle = toolbarTitle;
    this.tvAuthor = tvAuthor;
    this.tvBlogTitle = tvBlogTitle;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root gets layout params, and attaches in the separate step below.
    // That step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // okTV is checked first, so if both it and tvContent are absent, the exception names only
      // okTV.
      id = R.id.okTV;
      TextView okTV = rootView.findViewById(id);
      if (okTV == null) {
        break missingId;
      }

      id = R.id.thumbnail_img;
      ImageView thumbnailImg = rootView.findViewById(id);
      if (thumbnailImg == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_blogTitle;
      TextView tvBlogTitle = rootView.findViewById(id);
      if (tvBlogTitle == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AREditText tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups succeed. A root of another
      // type throws ClassCastException here.
      return new ActivityPreviewBinding((LinearLayout) rootView, okTV, thumbnailImg, toolbarTitle,
          tvAuthor, tvBlogTitle, tvContent);
    }
    // Converts the ID left in id into its package:type/entry resource name, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
