/*
 * Collects the views of the app_bar_create_post layout under a LinearLayout root: a round profile
 * image, two FrameLayouts, a toolbar and a title text view. inflate creates the tree without
 * attaching it and then calls bind. bind checks the five ids in the order listed, so a layout
 * missing several of them is always reported by the earliest one. The fields are final and set
 * only through the private constructor, which bind calls once every lookup has succeeded.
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

public final class AppBarCreatePostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView cvSmallprofileimage;

  @NonNull
  public final FrameLayout firstFrameLayout;

  @NonNull
  public final FrameLayout fragmentCreatePostContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvTitle;

  private AppBarCreatePostBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView cvSmallprofileimage, @NonNull FrameLayout firstFrameLayout,
      @NonNull FrameLayout fragmentCreatePostContainer, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cvSmallprofileimage = cvSmallprofileimage;
    this.firstFrameLayout = firstFrameLayout;
    this.fragmentCreatePostContainer = fragmentCreatePostContainer;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarCreatePostBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. The caller then owns the returned root and must add
    // it to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarCreatePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Attaching happens only through addView below, so
    // attachToParent as true needs a non-null parent. A non-null parent also gives the root its
    // layout parameters.
    View root = inflater.inflate(R.layout.app_bar_create_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarCreatePostBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookups run in a fixed order: profile image, first frame layout, fragment container,
      // toolbar, then title.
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

      id = R.id.fragment_create_post_container;
      FrameLayout fragmentCreatePostContainer = rootView.findViewById(id);
      if (fragmentCreatePostContainer == null) {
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

      // Reached only after all five lookups are non-null. The cast requires the layout root to be
      // a LinearLayout, or a ClassCastException is thrown.
      return new AppBarCreatePostBinding((LinearLayout) rootView, cvSmallprofileimage,
          firstFrameLayout, fragmentCreatePostContainer, toolbar, tvTitle);
    }
    // If only tv_title is absent, the first four lookups succeed, id ends as R.id.tv_title, and
    // the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
