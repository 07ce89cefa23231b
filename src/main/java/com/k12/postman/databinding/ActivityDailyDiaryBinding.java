/*
 * Binds the views of activity_daily_diary. inflate builds the layout and hands it to bind, which
 * looks up each required view by id. bind also binds the included app bar through that bar's own
 * binding, and fails at once if any view is missing. The drawer is the root itself, cast rather
 * than looked up, so the layout's root must be a DrawerLayout or the cast throws.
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

/**
 * Binding for activity_daily_diary: the drawer root, its included app bar and the navigation view.
 */
public final class ActivityDailyDiaryBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Built by AppBarDailyDiaryBinding.bind, which checks the included layout's own required views
   * and throws if one is missing.
   */
  @NonNull
  public final AppBarDailyDiaryBinding appBarDailydiary;

  /**
   * The same object as rootView; it is exposed publicly while rootView stays private.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  private ActivityDailyDiaryBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarDailyDiaryBinding appBarDailydiary, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.appBarDailydiary = appBarDailydiary;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind runs on the new root itself. When attachToParent is
    // true, parent must be non-null, because the root is then added to it by hand.
    View root = inflater.inflate(R.layout.activity_daily_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyDiaryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found,
    // so the exception below names exactly that view.
    missingId: {
      id = R.id.appBarDailydiary;
      View appBarDailydiary = rootView.findViewById(id);
      if (appBarDailydiary == null) {
        break missingId;
      }
      AppBarDailyDiaryBinding binding_appBarDailydiary = AppBarDailyDiaryBinding.bind(appBarDailydiary);

      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityDailyDiaryBinding((DrawerLayout) rootView, binding_appBarDailydiary, drawerLayout,
          navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
