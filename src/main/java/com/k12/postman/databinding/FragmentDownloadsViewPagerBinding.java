/*
 * Holds typed references to the tab strip and view pager of the downloads layout, so callers reach
 * them through fields instead of repeated lookups. Both inflate overloads end in bind, which finds
 * each required child under the root, casts the root to LinearLayout and builds the holder, or
 * throws naming the first ID it could not find. The fields are set once in the private constructor
 * and never reassigned.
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

public final class FragmentDownloadsViewPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayoutDownloads;

  @NonNull
  public final ViewPager viewPagerDownloads;

  private FragmentDownloadsViewPagerBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayoutDownloads, @NonNull ViewPager viewPagerDownloads) {
    this.rootView = rootView;
    this.tabLayoutDownloads = tabLayoutDownloads;
    this.viewPagerDownloads = viewPagerDownloads;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadsViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater so the parent only supplies layout parameters, then adds
   * the view itself when asked; with attachToParent true a null parent ends in a
   * NullPointerException from addView.
   */
  @NonNull
  public static FragmentDownloadsViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_downloads_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadsViewPagerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tab_layout_downloads;
      TabLayout tabLayoutDownloads = rootView.findViewById(id);
      if (tabLayoutDownloads == null) {
        break missingId;
      }

      id = R.id.view_pager_downloads;
      ViewPager viewPagerDownloads = rootView.findViewById(id);
      if (viewPagerDownloads == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so passing a view that is not a LinearLayout makes
      // bind throw ClassCastException instead of the missing-view error.
      return new FragmentDownloadsViewPagerBinding((LinearLayout) rootView, tabLayoutDownloads,
          viewPagerDownloads);
    }
    // Reached only through a break, so id still holds the ID of the lookup that failed;
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
