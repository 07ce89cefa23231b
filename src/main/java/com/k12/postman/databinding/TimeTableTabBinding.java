/*
 * Binds the time_table_tab layout, a DrawerLayout holding a NavigationView, an AppBarLayout, a
 * Toolbar, a TabLayout, a ViewPager and five TabItems. bind casts the root first. It then looks up
 * ten children by id in the order nav_view, timetable_appbar, timetable_tabs, timetable_viewpager,
 * toolbar, txt_fri, txt_mon, txt_thus, txt_tues, txt_wed, and returns a binding only when every
 * one is found. drawerLayout and getRoot are the root itself.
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

public final class TimeTableTabBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final AppBarLayout timetableAppbar;

  @NonNull
  public final TabLayout timetableTabs;

  @NonNull
  public final ViewPager timetableViewpager;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The five TabItem constructor parameters are ordered fri, mon, thus, tues, wed, not by weekday;
   * since they share one type, swapping two arguments would still compile and silently misassign
   * the fields.
   */
  @NonNull
  public final TabItem txtFri;

  @NonNull
  public final TabItem txtMon;

  @NonNull
  public final TabItem txtThus;

  @NonNull
  public final TabItem txtTues;

  @NonNull
  public final TabItem txtWed;

  private TimeTableTabBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navView, @NonNull AppBarLayout timetableAppbar,
      @NonNull TabLayout timetableTabs, @NonNull ViewPager timetableViewpager,
      @NonNull Toolbar toolbar, @NonNull TabItem txtFri, @NonNull TabItem txtMon,
      @NonNull TabItem txtThus, @NonNull TabItem txtTues, @NonNull TabItem txtWed) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
    this.timetableAppbar = timetableAppbar;
    this.timetableTabs = timetableTabs;
    this.timetableViewpager = timetableViewpager;
    this.toolbar = toolbar;
    this.txtFri = txtFri;
    this.txtMon = txtMon;
    this.txtThus = txtThus;
    this.txtTues = txtTues;
    this.txtWed = txtWed;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeTableTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeTableTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the returned view is the DrawerLayout root bind
    // expects; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.time_table_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeTableTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException before any missing-id check.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.timetable_appbar;
      AppBarLayout timetableAppbar = rootView.findViewById(id);
      if (timetableAppbar == null) {
        break missingId;
      }

      id = R.id.timetable_tabs;
      TabLayout timetableTabs = rootView.findViewById(id);
      if (timetableTabs == null) {
        break missingId;
      }

      id = R.id.timetable_viewpager;
      ViewPager timetableViewpager = rootView.findViewById(id);
      if (timetableViewpager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The TabItem lookups come last; for example, if only txt_thus is absent, all seven earlier
      // lookups succeed, the message names txt_thus, and txt_tues and txt_wed are never searched.
      id = R.id.txt_fri;
      TabItem txtFri = rootView.findViewById(id);
      if (txtFri == null) {
        break missingId;
      }

      id = R.id.txt_mon;
      TabItem txtMon = rootView.findViewById(id);
      if (txtMon == null) {
        break missingId;
      }

      id = R.id.txt_thus;
      TabItem txtThus = rootView.findViewById(id);
      if (txtThus == null) {
        break missingId;
      }

      id = R.id.txt_tues;
      TabItem txtTues = rootView.findViewById(id);
      if (txtTues == null) {
        break missingId;
      }

      id = R.id.txt_wed;
      TabItem txtWed = rootView.findViewById(id);
      if (txtWed == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as drawerLayout, so both refer to one
      // object.
      return new TimeTableTabBinding((DrawerLayout) rootView, drawerLayout, navView, timetableAppbar,
          timetableTabs, timetableViewpager, toolbar, txtFri, txtMon, txtThus, txtTues, txtWed);
    }
    // The message carries the package-qualified name of whichever of the ten ids failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
