/*
 * Binds the manage-payment layout, a RelativeLayout holding an edit-text filter, a TabLayout and a
 * ViewPager, to typed final fields. inflate builds the tree and passes it to bind. bind finds the
 * three children by ID in order and either constructs the holder or throws NullPointerException
 * with the name of the first missing ID.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.k12.postman.R;

public final class FragmentManagePaymentViewpagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText classFilter;

  @NonNull
  public final TabLayout tabLayoutNewManagePayment;

  @NonNull
  public final ViewPager viewPagerNewManagePayment;

  private FragmentManagePaymentViewpagerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText classFilter, @NonNull TabLayout tabLayoutNewManagePayment,
      @NonNull ViewPager viewPagerNewManagePayment) {
    this.rootView = rootView;
    this.classFilter = classFilter;
    this.tabLayoutNewManagePayment = tabLayoutNewManagePayment;
    this.viewPagerNewManagePayment = viewPagerNewManagePayment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManagePaymentViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManagePaymentViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here and attaching, when asked for, is a separate addView, so a
    // non-null parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_manage_payment_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManagePaymentViewpagerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the missing child. Later lookups are
    // skipped: if class_filter is missing, the tab and pager IDs are never checked.
    missingId: {
      id = R.id.class_filter;
      AppCompatEditText classFilter = rootView.findViewById(id);
      if (classFilter == null) {
        break missingId;
      }

      id = R.id.tab_layout_new_manage_payment;
      TabLayout tabLayoutNewManagePayment = rootView.findViewById(id);
      if (tabLayoutNewManagePayment == null) {
        break missingId;
      }

      id = R.id.view_pager_new_manage_payment;
      ViewPager viewPagerNewManagePayment = rootView.findViewById(id);
      if (viewPagerNewManagePayment == null) {
        break missingId;
      }

      // The root cast comes only after all three lookups succeed. A root that is not a
      // RelativeLayout throws ClassCastException instead of the missing-view exception.
      return new FragmentManagePaymentViewpagerBinding((RelativeLayout) rootView, classFilter,
          tabLayoutNewManagePayment, viewPagerNewManagePayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
