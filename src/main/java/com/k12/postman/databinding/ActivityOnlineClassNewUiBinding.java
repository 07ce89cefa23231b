/*
 * Gives typed access to activity_online_class_new_ui, a DrawerLayout root holding an included app
 * bar and a NavigationView. bind finds the view with id appBarNewUI and wraps it in an
 * AppBarOnlineClassNewBinding before looking up nav_view. If either lookup returns null, it throws
 * a NullPointerException naming that resource. The drawerLayout field and getRoot return the same
 * root object.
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

public final class ActivityOnlineClassNewUiBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Its type is AppBarOnlineClassNewBinding, although the field name appBarNewUI matches fields of
   * type AppBarNewuiBinding in other bindings here.
   */
  @NonNull
  public final AppBarOnlineClassNewBinding appBarNewUI;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  private ActivityOnlineClassNewUiBinding(@NonNull DrawerLayout rootView,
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
  public static ActivityOnlineClassNewUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineClassNewUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the root rather than the parent; addView attaches
    // it on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_online_class_new_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineClassNewUiBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.appBarNewUI;
      // Found as a plain View so the nested binding can resolve its own children. Any exception
      // from that nested bind propagates unchanged, without the missing-id message below.
      View appBarNewUI = rootView.findViewById(id);
      if (appBarNewUI == null) {
        break missingId;
      }
      AppBarOnlineClassNewBinding binding_appBarNewUI = AppBarOnlineClassNewBinding.bind(appBarNewUI);

      // This is the same object as rootView; a root of another type fails here with a
      // ClassCastException, after the nested binding was built.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityOnlineClassNewUiBinding((DrawerLayout) rootView, binding_appBarNewUI,
          drawerLayout, navView);
    }
    // id holds appBarNewUI or nav_view, whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
