/*
 * Binds the content_viewblognewui layout, rooted at a RelativeLayout, to fields for a FrameLayout,
 * a CircleImageView, a TabLayout and a ViewPager. The inflate overloads inflate the layout and
 * hand the root to bind, which finds all four views or throws an exception naming the first
 * missing ID. Nothing here connects the TabLayout to the ViewPager.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.k12.postman.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ContentViewblognewuiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout blogFrameLayout;

  @NonNull
  public final CircleImageView cvSmallprofileimage;

  @NonNull
  public final TabLayout myPublishedTabLayout;

  @NonNull
  public final ViewPager myPublishedViewPager;

  private ContentViewblognewuiBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout blogFrameLayout, @NonNull CircleImageView cvSmallprofileimage,
      @NonNull TabLayout myPublishedTabLayout, @NonNull ViewPager myPublishedViewPager) {
    this.rootView = rootView;
    this.blogFrameLayout = blogFrameLayout;
    this.cvSmallprofileimage = cvSmallprofileimage;
    this.myPublishedTabLayout = myPublishedTabLayout;
    this.myPublishedViewPager = myPublishedViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentViewblognewuiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentViewblognewuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the root itself is returned; with a parent, the root's layout_
    // attributes are resolved against it.
    View root = inflater.inflate(R.layout.content_viewblognewui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentViewblognewuiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blog_frame_layout;
      FrameLayout blogFrameLayout = rootView.findViewById(id);
      if (blogFrameLayout == null) {
        break missingId;
      }

      // The view is read as a CircleImageView from the hdodenhof library; a plain ImageView under
      // this ID fails the assignment with ClassCastException.
      id = R.id.cv_smallprofileimage;
      CircleImageView cvSmallprofileimage = rootView.findViewById(id);
      if (cvSmallprofileimage == null) {
        break missingId;
      }

      // TabLayout is checked before ViewPager, so a layout missing both reports
      // my_published_tabLayout.
      id = R.id.my_published_tabLayout;
      TabLayout myPublishedTabLayout = rootView.findViewById(id);
      if (myPublishedTabLayout == null) {
        break missingId;
      }

      id = R.id.my_published_viewPager;
      ViewPager myPublishedViewPager = rootView.findViewById(id);
      if (myPublishedViewPager == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root type throws ClassCastException here.
      return new ContentViewblognewuiBinding((RelativeLayout) rootView, blogFrameLayout,
          cvSmallprofileimage, myPublishedTabLayout, myPublishedViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
