/*
 * Binds the attendance_tab screen, whose DrawerLayout root contains an app bar, a toolbar, a view
 * pager, a floating action button and a navigation view. bind checks children in declaration order
 * and throws on the first one missing. The drawerLayout field is taken from the root itself rather
 * than searched for, so getRoot and drawerLayout refer to the same object.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.k12.postman.R;

public final class AttendanceTabBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout attAppbar;

  @NonNull
  public final ViewPager attViewpager;

  /**
   * The same instance as rootView, reachable as a public field as well as through getRoot.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final Toolbar toolbar;

  private AttendanceTabBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout attAppbar,
      @NonNull ViewPager attViewpager, @NonNull DrawerLayout drawerLayout,
      @NonNull FloatingActionButton fab, @NonNull NavigationView navView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.attAppbar = attAppbar;
    this.attViewpager = attViewpager;
    this.drawerLayout = drawerLayout;
    this.fab = fab;
    this.navView = navView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.attendance_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.att_appbar;
      AppBarLayout attAppbar = rootView.findViewById(id);
      if (attAppbar == null) {
        break missingId;
      }

      id = R.id.att_viewpager;
      ViewPager attViewpager = rootView.findViewById(id);
      if (attViewpager == null) {
        break missingId;
      }

      // There is no findViewById here: the root is the drawer, so the cast replaces a lookup and
      // cannot yield null. A root that is not a DrawerLayout throws ClassCastException instead.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so the toolbar may sit anywhere
      // inside the drawer, including inside attAppbar. If several views share this id, the first
      // one found is bound.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new AttendanceTabBinding((DrawerLayout) rootView, attAppbar, attViewpager, drawerLayout,
          fab, navView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
