/*
 * Gives typed access to activity_offline_exam, a DrawerLayout root with a NavigationView, a
 * TabLayout, a CircleImageView, an AppBarLayout, a ViewPager, a Toolbar and a TabItem. bind looks
 * up these seven children in a fixed order and builds the binding only when all are found.
 * Otherwise it throws a NullPointerException naming the first missing id. The DrawerLayout root is
 * reachable only through getRoot, since no separate drawer field exists here.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.k12.postman.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityOfflineExamBinding implements ViewBinding {
  /**
   * This is the only reference to the DrawerLayout root, returned by getRoot.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final TabLayout offlineTabs;

  @NonNull
  public final CircleImageView searchToolbarIcon;

  @NonNull
  public final AppBarLayout timetableAppbar;

  @NonNull
  public final ViewPager timetableViewpagerOther;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TabItem txtMon;

  private ActivityOfflineExamBinding(@NonNull DrawerLayout rootView,
      @NonNull NavigationView navView, @NonNull TabLayout offlineTabs,
      @NonNull CircleImageView searchToolbarIcon, @NonNull AppBarLayout timetableAppbar,
      @NonNull ViewPager timetableViewpagerOther, @NonNull Toolbar toolbar,
      @NonNull TabItem txtMon) {
    this.rootView = rootView;
    this.navView = navView;
    this.offlineTabs = offlineTabs;
    this.searchToolbarIcon = searchToolbarIcon;
    this.timetableAppbar = timetableAppbar;
    this.timetableViewpagerOther = timetableViewpagerOther;
    this.toolbar = toolbar;
    this.txtMon = txtMon;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the root rather than the parent; addView then
    // attaches it on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_offline_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineExamBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // The order decides which id is reported: nav_view is checked first and txt_mon last, so
      // with several views absent, the earliest in this sequence is named.
      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.offline_tabs;
      TabLayout offlineTabs = rootView.findViewById(id);
      if (offlineTabs == null) {
        break missingId;
      }

      id = R.id.search_toolbar_icon;
      CircleImageView searchToolbarIcon = rootView.findViewById(id);
      if (searchToolbarIcon == null) {
        break missingId;
      }

      id = R.id.timetable_appbar;
      AppBarLayout timetableAppbar = rootView.findViewById(id);
      if (timetableAppbar == null) {
        break missingId;
      }

      id = R.id.timetable_viewpager_other;
      ViewPager timetableViewpagerOther = rootView.findViewById(id);
      if (timetableViewpagerOther == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_mon;
      TabItem txtMon = rootView.findViewById(id);
      if (txtMon == null) {
        break missingId;
      }

      // This is reached only after all seven lookups succeed. The cast assumes the layout root is
      // a DrawerLayout; another root type fails with a ClassCastException.
      return new ActivityOfflineExamBinding((DrawerLayout) rootView, navView, offlineTabs,
          searchToolbarIcon, timetableAppbar, timetableViewpagerOther, toolbar, txtMon);
    }
    // id holds the id of the failed lookup, and getResourceName expands it to a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
