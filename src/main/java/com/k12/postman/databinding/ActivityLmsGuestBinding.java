/*
 * Binds the guest screen layout, whose root is a drawer layout holding a navigation view, to an
 * object with direct references to both. inflate builds the tree and passes its root to bind,
 * which casts the root and looks up the navigation view once. getRoot returns that root.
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

public final class ActivityLmsGuestBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayoutLmsGuest;

  @NonNull
  public final NavigationView navView;

  private ActivityLmsGuestBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayoutLmsGuest, @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.drawerLayoutLmsGuest = drawerLayoutLmsGuest;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLmsGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLmsGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives the layout's root; any attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_lms_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLmsGuestBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The drawer is the root itself, cast before the lookup. So drawerLayoutLmsGuest and getRoot
      // are one object, and a root of another type throws ClassCastException before nav_view is
      // checked.
      DrawerLayout drawerLayoutLmsGuest = (DrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityLmsGuestBinding((DrawerLayout) rootView, drawerLayoutLmsGuest, navView);
    }
    // nav_view is the only lookup, so a failure here always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
