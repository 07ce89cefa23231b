/*
 * Wraps one inflated blogs layout, holding typed references to its tab strip and pager so callers
 * need no further lookups. Either inflate method builds the view tree and hands it to bind. bind
 * finds each required child by id and throws with the missing id's resource name if any is absent.
 * A binding is built only when every lookup succeeds, so its public fields are never null.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.k12.postman.R;

public final class FragmentBlogsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout myPublishedTabLayout;

  @NonNull
  public final ViewPager myPublishedViewPager;

  /**
   * Holds the same object as rootView, since bind casts the root itself into this field instead of
   * searching for a child.
   */
  @NonNull
  public final LinearLayout parentLayout;

  private FragmentBlogsBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout myPublishedTabLayout, @NonNull ViewPager myPublishedViewPager,
      @NonNull LinearLayout parentLayout) {
    this.rootView = rootView;
    this.myPublishedTabLayout = myPublishedTabLayout;
    this.myPublishedViewPager = myPublishedViewPager;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params; attaching is done by
    // hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_blogs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlogsBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error names the missing view.
    int id;
    missingId: {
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

      LinearLayout parentLayout = (LinearLayout) rootView;

      return new FragmentBlogsBinding((LinearLayout) rootView, myPublishedTabLayout,
          myPublishedViewPager, parentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
