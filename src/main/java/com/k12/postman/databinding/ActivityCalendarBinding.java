/*
 * Binds the activity_calendar layout: a DrawerLayout root, an included app-bar layout wrapped in
 * its own AppBarCalendarBinding, and a NavigationView. bind finds the included view first and
 * binds it, then casts the root and finds nav_view. If either lookup fails, it throws with that
 * id's resource name.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.k12.postman.R;

public final class ActivityCalendarBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarCalendarBinding appBarNewUI;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  private ActivityCalendarBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarCalendarBinding appBarNewUI, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.appBarNewUI = appBarNewUI;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, the root is added to parent by hand, so
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.appBarNewUI;
      // Looked up as a plain View because it is the root of an included layout, whose own children
      // are bound in the next step.
      View appBarNewUI = rootView.findViewById(id);
      if (appBarNewUI == null) {
        break missingId;
      }
      // The nested binding, not the raw view, is what this class stores and exposes.
      AppBarCalendarBinding binding_appBarNewUI = AppBarCalendarBinding.bind(appBarNewUI);

      // Cast only after appBarNewUI was found, so a missing app bar is reported before a wrong
      // root type would be.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityCalendarBinding((DrawerLayout) rootView, binding_appBarNewUI, drawerLayout,
          navView);
    }
    // id names whichever lookup failed first, either appBarNewUI or nav_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
