/*
 * Binds the activity_view_blog layout, whose root is a DrawerLayout holding a NavigationView.
 * inflate builds the tree, and bind verifies that nav_view exists before building the binding. In
 * that binding, rootView and drawerLayout are the same object; when nav_view is absent, bind
 * throws with its resource name.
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

public final class ActivityViewBlogBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  private ActivityViewBlogBinding(@NonNull DrawerLayout rootView,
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
  public static ActivityViewBlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_view_blog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewBlogBinding bind(@NonNull View rootView) {
    // The root doubles as the drawer, so it is cast instead of looked up; a root of another type
    // throws ClassCastException.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    // A single required child is checked inline, so the ID is used directly rather than held in a
    // variable.
    NavigationView navView = rootView.findViewById(R.id.nav_view);
    if (navView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.nav_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Root and drawer arguments are the same view.
    return new ActivityViewBlogBinding((DrawerLayout) rootView, drawerLayout, navView);
  }
}
