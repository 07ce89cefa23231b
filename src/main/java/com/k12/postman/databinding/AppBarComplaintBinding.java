/*
 * Holds typed references to the views of the app_bar_complaint layout: a tab strip, a pager, a
 * toolbar and one tab item. The root is a CoordinatorLayout. Both inflate overloads build the view
 * tree and pass it to bind. bind finds each child by id in a fixed order, then either builds the
 * object or throws with the name of the first id it could not find.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.k12.postman.R;

public final class AppBarComplaintBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TabLayout complaintTabs;

  @NonNull
  public final ViewPager complaintViewpager;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TabItem txtThus;

  private AppBarComplaintBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TabLayout complaintTabs, @NonNull ViewPager complaintViewpager,
      @NonNull Toolbar toolbar, @NonNull TabItem txtThus) {
    this.rootView = rootView;
    this.complaintTabs = complaintTabs;
    this.complaintViewpager = complaintViewpager;
    this.toolbar = toolbar;
    this.txtThus = txtThus;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to resolve the root's layout attributes
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the only attach is the addView below. A
    // non-null parent still lets the root's layout parameters be resolved. Passing attachToParent
    // as true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.app_bar_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarComplaintBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.complaint_tabs;
      TabLayout complaintTabs = rootView.findViewById(id);
      if (complaintTabs == null) {
        break missingId;
      }

      id = R.id.complaint_viewpager;
      ViewPager complaintViewpager = rootView.findViewById(id);
      if (complaintViewpager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_thus;
      TabItem txtThus = rootView.findViewById(id);
      if (txtThus == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new AppBarComplaintBinding((CoordinatorLayout) rootView, complaintTabs,
          complaintViewpager, toolbar, txtThus);
    }
    // Reached only after a lookup returned null. For example, if complaint_tabs is found but
    // complaint_viewpager is not, id still equals R.id.complaint_viewpager, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
