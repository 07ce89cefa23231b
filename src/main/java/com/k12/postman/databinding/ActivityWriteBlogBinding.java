/*
 * Binds a layout whose top view is a DrawerLayout containing a NavigationView, and exposes both.
 * inflate hands the new tree to bind, which casts the root and then looks up nav_view. Success
 * returns a holder with both fields set. If nav_view is absent, the result is a
 * NullPointerException carrying its resource name.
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

public final class ActivityWriteBlogBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * bind sets this from the root itself, so it and getRoot() are the same DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  private ActivityWriteBlogBinding(@NonNull DrawerLayout rootView,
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
  public static ActivityWriteBlogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned unattached and keeps only its own layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after a detached inflate lets this method return the layout's root instead
    // of parent. It also requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_write_blog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteBlogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Casting first means a root of the wrong type fails with ClassCastException before the
      // nav_view check.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityWriteBlogBinding((DrawerLayout) rootView, drawerLayout, navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
