/*
 * Binds the two required views of a layout rooted in a LinearLayout: a TabLayout and a ViewPager.
 * inflate inflates the layout and passes its root to bind. bind looks up each view by id, then
 * either builds the binding or throws an exception naming the first id it could not find.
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

public final class FragmentStudentTestViewPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayoutTest;

  @NonNull
  public final ViewPager viewPagerTest;

  private FragmentStudentTestViewPagerBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayoutTest, @NonNull ViewPager viewPagerTest) {
    this.rootView = rootView;
    this.tabLayoutTest = tabLayoutTest;
    this.viewPagerTest = viewPagerTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentTestViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the returned view is the layout root and not parent.
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static FragmentStudentTestViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_student_test_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentTestViewPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // tab_layout_test is checked before view_pager_test, so if both are absent the message names
    // tab_layout_test.
    missingId: {
      id = R.id.tab_layout_test;
      TabLayout tabLayoutTest = rootView.findViewById(id);
      if (tabLayoutTest == null) {
        break missingId;
      }

      id = R.id.view_pager_test;
      ViewPager viewPagerTest = rootView.findViewById(id);
      if (viewPagerTest == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout; a root of any other type throws ClassCastException here,
      // after both lookups have succeeded.
      return new FragmentStudentTestViewPagerBinding((LinearLayout) rootView, tabLayoutTest,
          viewPagerTest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
