/*
 * Binds the new-ebook layout, a RelativeLayout root with a tab layout and a view pager, into a
 * holder whose fields point at those views. Both inflate paths end in bind, which requires both
 * children to exist somewhere under the root and otherwise throws with the missing resource name.
 * The holder keeps the views for as long as it is referenced and never replaces them.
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

public final class FragmentEbookNewViewPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout tabLayoutNewEbookClass;

  @NonNull
  public final ViewPager viewPagerNewEbookClass;

  private FragmentEbookNewViewPagerBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentEbookNewViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEbookNewViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the view is added to parent after inflation, so the parent must be
    // non-null in that case; with false the parent may be null and is used only for layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_ebook_new_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEbookNewViewPagerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // findViewById searches the whole subtree, so the tab layout and pager need not be direct
    // children of the RelativeLayout, only descendants.
    missingId: {
      id = R.id.tab_layout_new_ebook_class;
      TabLayout tabLayoutNewEbookClass = rootView.findViewById(id);
      if (tabLayoutNewEbookClass == null) {
        break missingId;
      }

      id = R.id.view_pager_new_ebook_class;
      ViewPager viewPagerNewEbookClass = rootView.findViewById(id);
      if (viewPagerNewEbookClass == null) {
        break missingId;
      }

      // Fails with ClassCastException rather than the missing-view message if the root passed in
      // is not a RelativeLayout.
      return new FragmentEbookNewViewPagerBinding((RelativeLayout) rootView,
          tabLayoutNewEbookClass, viewPagerNewEbookClass);
    }
    // Because each lookup assigns id before searching, id here is the pager's ID only when the tab
    // layout was found and the pager was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
