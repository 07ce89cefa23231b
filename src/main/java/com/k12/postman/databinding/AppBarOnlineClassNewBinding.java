/*
 * Binds the views of app_bar_online_class_new. inflate builds the layout and hands it to bind,
 * which looks up the photo, the content container, the toolbar and the title in that order. bind
 * throws on the first view missing. The root is cast to CoordinatorLayout, so the layout's top
 * view must be one.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for app_bar_online_class_new: the toolbar with its title and photo, and the
 * fragment_content container.
 */
public final class AppBarOnlineClassNewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CircleImageView cvSmallprofileimage;

  /**
   * Required container; bind throws if fragment_content is absent from the layout.
   */
  @NonNull
  public final FrameLayout fragmentContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances only come from bind after all four views are found.
   */
  private AppBarOnlineClassNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CircleImageView cvSmallprofileimage, @NonNull FrameLayout fragmentContent,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cvSmallprofileimage = cvSmallprofileimage;
    this.fragmentContent = fragmentContent;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarOnlineClassNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarOnlineClassNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent when attachToParent is true. In
    // that case parent must be non-null.
    View root = inflater.inflate(R.layout.app_bar_online_class_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarOnlineClassNewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block. id still holds the id that failed, and the
    // exception message names it.
    missingId: {
      id = R.id.cv_smallprofileimage;
      CircleImageView cvSmallprofileimage = rootView.findViewById(id);
      if (cvSmallprofileimage == null) {
        break missingId;
      }

      id = R.id.fragment_content;
      FrameLayout fragmentContent = rootView.findViewById(id);
      if (fragmentContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Checked last, so when several views are missing, the exception names the first in this
      // order, cv_smallprofileimage.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after every lookup has succeeded. A root that is not a
      // CoordinatorLayout throws ClassCastException.
      return new AppBarOnlineClassNewBinding((CoordinatorLayout) rootView, cvSmallprofileimage,
          fragmentContent, toolbar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
