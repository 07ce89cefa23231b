/*
 * Gives typed access to the app_bar_discussion_forum layout: under a LinearLayout root, a round
 * profile image, a first frame layout, a fragment container, a toolbar and a title. It is used by
 * inflating with either inflate overload or by passing an existing tree to bind. bind checks the
 * five ids one after another and throws as soon as one lookup returns null. The fields are public,
 * final and non-null once a binding exists.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AppBarDiscussionForumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView cvSmallprofileimage;

  @NonNull
  public final FrameLayout firstFrameLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvTitle;

  private AppBarDiscussionForumBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView cvSmallprofileimage, @NonNull FrameLayout firstFrameLayout,
      @NonNull FrameLayout fragmentContainer, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cvSmallprofileimage = cvSmallprofileimage;
    this.firstFrameLayout = firstFrameLayout;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarDiscussionForumBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarDiscussionForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The root is added to parent only below, and only when
    // attachToParent is true; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.app_bar_discussion_forum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarDiscussionForumBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookup order is profile image, first frame layout, fragment container, toolbar, then
      // title. The first absent one decides the error.
      id = R.id.cv_smallprofileimage;
      CircleImageView cvSmallprofileimage = rootView.findViewById(id);
      if (cvSmallprofileimage == null) {
        break missingId;
      }

      id = R.id.first_frame_layout;
      FrameLayout firstFrameLayout = rootView.findViewById(id);
      if (firstFrameLayout == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five children were found. The cast expects the inflated root to be a LinearLayout and
      // throws ClassCastException otherwise.
      return new AppBarDiscussionForumBinding((LinearLayout) rootView, cvSmallprofileimage,
          firstFrameLayout, fragmentContainer, toolbar, tvTitle);
    }
    // For example, if fragment_container is absent, the toolbar and title are never searched for,
    // and the message names fragment_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
