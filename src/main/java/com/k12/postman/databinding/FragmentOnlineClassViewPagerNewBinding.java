/*
 * Typed holder for fragment_online_class_view_pager_new: a RelativeLayout root with a TabLayout
 * and a ViewPager. inflate builds the tree and passes it to bind, which finds both ids under the
 * root and throws on the first missing one. The ids match FragmentOnlineClassViewPagerBinding; the
 * two differ in the layout inflated and the root type cast to.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.k12.postman.R;

public final class FragmentOnlineClassViewPagerNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout tabLayoutNewOnlineClass;

  @NonNull
  public final ViewPager viewPagerNewOnlineClass;

  /**
   * Private; only bind constructs instances, after both lookups succeeded.
   */
  private FragmentOnlineClassViewPagerNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout tabLayoutNewOnlineClass, @NonNull ViewPager viewPagerNewOnlineClass) {
    this.rootView = rootView;
    this.tabLayoutNewOnlineClass = tabLayoutNewOnlineClass;
    this.viewPagerNewOnlineClass = viewPagerNewOnlineClass;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlineClassViewPagerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineClassViewPagerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout params without attaching it; with attachToParent true,
    // parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.fragment_online_class_view_pager_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineClassViewPagerNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tab_layout_new_online_class;
      TabLayout tabLayoutNewOnlineClass = rootView.findViewById(R.id.tab_layout_new_online_class);
      if (tabLayoutNewOnlineClass == null) {
        break missingId;
      }

      id = R.id.view_pager_new_online_class;
      ViewPager viewPagerNewOnlineClass = rootView.findViewById(R.id.view_pager_new_online_class);
      if (viewPagerNewOnlineClass == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a RelativeLayout.
      return new FragmentOnlineClassViewPagerNewBinding((RelativeLayout) rootView,
          tabLayoutNewOnlineClass, viewPagerNewOnlineClass);
    }
    // Names the id of the failed lookup in the message; Resources.NotFoundException results
    // instead if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
