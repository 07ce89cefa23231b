/*
 * Binds the fragment_finance_fees_view_pager layout, exposing its RelativeLayout root with one
 * TabLayout and one ViewPager. Both inflate overloads finish in bind, which resolves the two
 * children by id and builds the object only when both exist.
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

public final class FragmentFinanceFeesViewPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout tabLayoutNewEbookClass;

  @NonNull
  public final ViewPager viewPagerNewEbookClass;

  private FragmentFinanceFeesViewPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout tabLayoutNewEbookClass, @NonNull ViewPager viewPagerNewEbookClass) {
    this.rootView = rootView;
    this.tabLayoutNewEbookClass = tabLayoutNewEbookClass;
    this.viewPagerNewEbookClass = viewPagerNewEbookClass;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinanceFeesViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinanceFeesViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps root as the layout's own root view rather than the
    // parent, which is what bind requires.
    View root = inflater.inflate(R.layout.fragment_finance_fees_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinanceFeesViewPagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Three outcomes: a missing tab layout reports tab_layout_new_ebook_class, a missing pager
    // reports view_pager_new_ebook_class, and both present returns a binding; when both are
    // missing only the tab layout is reported.
    missingId: {
      id = R.id.tab_layout_new_ebook_class;
      TabLayout tabLayoutNewEbookClass = rootView.findViewById(R.id.tab_layout_new_ebook_class);
      if (tabLayoutNewEbookClass == null) {
        break missingId;
      }

      id = R.id.view_pager_new_ebook_class;
      ViewPager viewPagerNewEbookClass = rootView.findViewById(R.id.view_pager_new_ebook_class);
      if (viewPagerNewEbookClass == null) {
        break missingId;
      }

      return new FragmentFinanceFeesViewPagerBinding((RelativeLayout) rootView,
          tabLayoutNewEbookClass, viewPagerNewEbookClass);
    }
    // getResourceName expands id into a package-qualified name, which the exception message
    // appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
