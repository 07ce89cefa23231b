/*
 * Binds the fragment_magazine_newsletters layout, exposing a TabLayout, a ViewPager and the
 * LinearLayout root. bind looks up the two children by ID and reuses the root itself for parentLl,
 * so only the tab and pager lookups can fail.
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

public final class FragmentMagazineNewslettersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout newsMagTabLayout;

  @NonNull
  public final ViewPager newsMagViewPager;

  /**
   * Refers to the same object as getRoot(), since bind passes the root view for both.
   */
  @NonNull
  public final LinearLayout parentLl;

  private FragmentMagazineNewslettersBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout newsMagTabLayout, @NonNull ViewPager newsMagViewPager,
      @NonNull LinearLayout parentLl) {
    this.rootView = rootView;
    this.newsMagTabLayout = newsMagTabLayout;
    this.newsMagViewPager = newsMagViewPager;
    this.parentLl = parentLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMagazineNewslettersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMagazineNewslettersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the LinearLayout root, which bind needs
    // for its casts.
    View root = inflater.inflate(R.layout.fragment_magazine_newsletters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMagazineNewslettersBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.news_mag_tabLayout;
      TabLayout newsMagTabLayout = rootView.findViewById(id);
      if (newsMagTabLayout == null) {
        break missingId;
      }

      id = R.id.news_mag_viewPager;
      ViewPager newsMagViewPager = rootView.findViewById(id);
      if (newsMagViewPager == null) {
        break missingId;
      }

      // No lookup is done; parentLl is the root itself cast to LinearLayout, so a root of another
      // type throws ClassCastException before the binding is built.
      LinearLayout parentLl = (LinearLayout) rootView;

      return new FragmentMagazineNewslettersBinding((LinearLayout) rootView, newsMagTabLayout,
          newsMagViewPager, parentLl);
    }
    // Only news_mag_tabLayout or news_mag_viewPager can be named here, as the parentLl step never
    // takes the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
