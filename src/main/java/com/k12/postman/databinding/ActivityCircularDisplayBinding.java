/*
 * Binds the activity_circular_display layout, a DrawerLayout root that holds a NavigationView.
 * inflate builds the view and passes it to bind. bind casts the root first and then finds
 * nav_view, so drawerLayout and rootView end up as the same object.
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

public final class ActivityCircularDisplayBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  private ActivityCircularDisplayBinding(@NonNull DrawerLayout rootView,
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
  public static ActivityCircularDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircularDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true, it is added through addView, so
    // parent cannot be null then.
    View root = inflater.inflate(R.layout.activity_circular_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircularDisplayBinding bind(@NonNull View rootView) {
    // Cast before any lookup: a root of the wrong type throws ClassCastException, not the
    // missing-view exception.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      // rootView is cast again for the constructor's first argument, so both fields reference the
      // one root.
      return new ActivityCircularDisplayBinding((DrawerLayout) rootView, drawerLayout, navView);
    }
    // Only nav_view can be missing here, so this message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
