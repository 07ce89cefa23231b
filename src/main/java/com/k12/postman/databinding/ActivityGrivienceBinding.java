/*
 * Binds the views of activity_grivience. inflate builds the layout and hands it to bind, which
 * finds the included app bar and the grievance navigation view by id and throws on the first one
 * missing. The app bar is bound through AppBarGrievanceBinding.bind. The root must be a
 * DrawerLayout, since it is cast rather than looked up.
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
 * Binding for activity_grivience: the drawer root, its included app bar and the grievance
 * navigation view.
 */
public final class ActivityGrivienceBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Bound by AppBarGrievanceBinding.bind, which throws if that included layout lacks one of its
   * own required views.
   */
  @NonNull
  public final AppBarGrievanceBinding appBarGrivience;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Looked up under nav_view_grievance, not nav_view as in the other drawer screens.
   */
  @NonNull
  public final NavigationView navViewGrievance;

  private ActivityGrivienceBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarGrievanceBinding appBarGrivience, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navViewGrievance) {
    this.rootView = rootView;
    this.appBarGrivience = appBarGrivience;
    this.drawerLayout = drawerLayout;
    this.navViewGrievance = navViewGrievance;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGrivienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGrivienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to parent only when attachToParent is true.
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_grivience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGrivienceBinding bind(@NonNull View rootView) {
    int id;
    // Any break leads to the throw after this block, with id set to the lookup that failed.
    missingId: {
      id = R.id.appBarGrivience;
      View appBarGrivience = rootView.findViewById(id);
      if (appBarGrivience == null) {
        break missingId;
      }
      AppBarGrievanceBinding binding_appBarGrivience = AppBarGrievanceBinding.bind(appBarGrivience);

      // Casting the root to DrawerLayout happens before the navigation view is looked up. A root
      // of the wrong type throws ClassCastException, not the missing-view exception.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_view_grievance;
      NavigationView navViewGrievance = rootView.findViewById(id);
      if (navViewGrievance == null) {
        break missingId;
      }

      return new ActivityGrivienceBinding((DrawerLayout) rootView, binding_appBarGrivience, drawerLayout,
          navViewGrievance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
