/*
 * Binds the diary screen's drawer layout, including an app bar from another layout that gets its
 * own nested binding. bind first resolves the included view and wraps it with
 * AppBarOnlineClassNewBinding.bind, then checks the navigation view. The drawer field is the root
 * itself, so drawerLayout and rootView are one object.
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

public final class ActivityMyDiaryBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Holds the binding built for the included view, not the view itself.
   */
  @NonNull
  public final AppBarOnlineClassNewBinding appBarNewUI;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  private ActivityMyDiaryBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarOnlineClassNewBinding appBarNewUI, @NonNull DrawerLayout drawerLayout,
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
  public static ActivityMyDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and attached by hand, so the root passed to bind is the new
    // drawer and never the parent.
    View root = inflater.inflate(R.layout.activity_my_diary, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDiaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Checked first, so if both appBarNewUI and nav_view are absent, the message names
      // appBarNewUI.
      id = R.id.appBarNewUI;
      View appBarNewUI = rootView.findViewById(R.id.appBarNewUI);
      if (appBarNewUI == null) {
        break missingId;
      }
      // The included view is found as a plain View and only then bound. Views inside it are
      // resolved by that class's bind, not by the checks in this method.
      AppBarOnlineClassNewBinding binding_appBarNewUI = AppBarOnlineClassNewBinding.bind(appBarNewUI);

      // The same object as rootView. A root of another class throws ClassCastException here,
      // before nav_view is searched.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(R.id.nav_view);
      if (navView == null) {
        break missingId;
      }

      return new ActivityMyDiaryBinding((DrawerLayout) rootView, binding_appBarNewUI, drawerLayout,
          navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
