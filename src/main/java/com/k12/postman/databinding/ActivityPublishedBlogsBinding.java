/*
 * Wraps an inflated activity_published_blogs view tree whose root is a LinearLayout. It exposes a
 * TabLayout, a ViewPager, an AppBarLayout and an androidx Toolbar. inflate builds the tree and
 * passes it to bind. bind finds each of the four views by ID and throws at the first missing one,
 * so every field of a returned binding is non-null.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.k12.postman.R;

public final class ActivityPublishedBlogsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout blogTabs;

  @NonNull
  public final ViewPager blogsViewPager;

  @NonNull
  public final AppBarLayout publishedBlogsAppBar;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPublishedBlogsBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout blogTabs, @NonNull ViewPager blogsViewPager,
      @NonNull AppBarLayout publishedBlogsAppBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.blogTabs = blogTabs;
    this.blogsViewPager = blogsViewPager;
    this.publishedBlogsAppBar = publishedBlogsAppBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishedBlogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishedBlogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for the root's layout params. The root is added in the separate step
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_published_blogs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishedBlogsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in the order tabs, pager, app bar, toolbar. If both blog_tabs and toolbar
      // are absent, only blog_tabs is named.
      id = R.id.blog_tabs;
      TabLayout blogTabs = rootView.findViewById(id);
      if (blogTabs == null) {
        break missingId;
      }

      id = R.id.blogs_ViewPager;
      ViewPager blogsViewPager = rootView.findViewById(id);
      if (blogsViewPager == null) {
        break missingId;
      }

      id = R.id.publishedBlogs_AppBar;
      AppBarLayout publishedBlogsAppBar = rootView.findViewById(id);
      if (publishedBlogsAppBar == null) {
        break missingId;
      }

      // ActivityPublicationsViewPDFBinding also looks up R.id.toolbar. Each bind searches only the
      // root it is given, so sharing the ID across layouts causes no clash.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all four lookups succeed, and throws
      // ClassCastException for any other root type.
      return new ActivityPublishedBlogsBinding((LinearLayout) rootView, blogTabs, blogsViewPager,
          publishedBlogsAppBar, toolbar);
    }
    // Converts the ID that failed into its package:type/entry resource name, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
