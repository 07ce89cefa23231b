/*
 * Gives typed access to activity_new_side_menu, a DrawerLayout root that contains an included app
 * bar and an ExpandableListView. bind first finds the view with id appBarNewUI and wraps it in its
 * own AppBarNewuiBinding, so that child binding is built before navList is looked up. A missing
 * appBarNewUI or navList raises a NullPointerException carrying that id's resource name. The
 * drawerLayout field and getRoot return the same root object.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class ActivityNewSideMenuBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * A nested binding for the included layout; views inside it are reached through this object, not
   * as fields of this class.
   */
  @NonNull
  public final AppBarNewuiBinding appBarNewUI;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ExpandableListView navList;

  private ActivityNewSideMenuBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarNewuiBinding appBarNewUI, @NonNull DrawerLayout drawerLayout,
      @NonNull ExpandableListView navList) {
    this.rootView = rootView;
    this.appBarNewUI = appBarNewUI;
    this.drawerLayout = drawerLayout;
    this.navList = navList;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewSideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewSideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_side_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewSideMenuBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.appBarNewUI;
      // Found as a plain View and handed to the nested bind. Any exception that nested call throws
      // is not caught here and propagates unchanged, without going through the missing-id message
      // below.
      View appBarNewUI = rootView.findViewById(id);
      if (appBarNewUI == null) {
        break missingId;
      }
      AppBarNewuiBinding binding_appBarNewUI = AppBarNewuiBinding.bind(appBarNewUI);

      // This is the same object as rootView. A root that is not a DrawerLayout fails here with a
      // ClassCastException, after the nested binding has already been built.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.navList;
      ExpandableListView navList = rootView.findViewById(id);
      if (navList == null) {
        break missingId;
      }

      return new ActivityNewSideMenuBinding((DrawerLayout) rootView, binding_appBarNewUI,
          drawerLayout, navList);
    }
    // Only appBarNewUI or navList can reach this line, and id holds whichever of them failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
