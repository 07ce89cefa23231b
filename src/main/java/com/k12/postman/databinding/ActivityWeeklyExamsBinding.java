/*
 * Binds a layout whose root view is a DrawerLayout that holds a NavigationView, and exposes both
 * as typed fields. Both inflate overloads lead to bind. bind casts the root and looks up nav_view,
 * and either returns the holder or throws a NullPointerException naming that id.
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

public final class ActivityWeeklyExamsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Refers to the root view itself, so it is identical to what getRoot() returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  private ActivityWeeklyExamsBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeeklyExamsBinding inflate(@NonNull LayoutInflater inflater) {
    // The shortcut form uses a null parent and false, so the result starts out detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeeklyExamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false so the returned view is the drawer root and
    // not parent. Setting attachToParent to true adds the view afterwards and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_weekly_exams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeeklyExamsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // nav_view is the only id checked, so it is the only name the error message below can ever
      // show.
      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityWeeklyExamsBinding((DrawerLayout) rootView, drawerLayout, navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
