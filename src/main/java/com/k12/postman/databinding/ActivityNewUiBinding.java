/*
 * Gives typed access to activity_new_ui, a DrawerLayout root holding an included app bar and a
 * NavigationView. bind looks up the view with id appBarNewUI, builds its nested
 * AppBarNewuiBinding, then looks up nav_view. A missing one of those two throws a
 * NullPointerException naming its resource. The drawerLayout field and the rootView returned by
 * getRoot are the same object.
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

public final class ActivityNewUiBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * A nested binding for the included app bar; views inside it are reached through this object.
   */
  @NonNull
  public final AppBarNewuiBinding appBarNewUI;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  private ActivityNewUiBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarNewuiBinding appBarNewUI, @NonNull DrawerLayout drawerLayout,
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
  public static ActivityNewUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the root itself; addView attaches it only on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewUiBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.appBarNewUI;
      // Found as a plain View because the nested binding resolves its own children. Any exception
      // from AppBarNewuiBinding.bind propagates as is, without the missing-id message below.
      View appBarNewUI = rootView.findViewById(id);
      if (appBarNewUI == null) {
        break missingId;
      }
      AppBarNewuiBinding binding_appBarNewUI = AppBarNewuiBinding.bind(appBarNewUI);

      // The drawer is the root itself, taken by a cast rather than a lookup; a root of another
      // type fails here with a ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityNewUiBinding((DrawerLayout) rootView, binding_appBarNewUI, drawerLayout,
          navView);
    }
    // id holds appBarNewUI or nav_view, whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
