/*
 * Binds the views of activity_ebook_page. inflate builds the layout and passes it to bind, which
 * finds the included app bar and the navigation view by id and stops at the first one missing. The
 * included bar is bound through AppBarEbookPageBinding.bind. The root is cast to DrawerLayout, so
 * the layout must have one at its top.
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
 * Binding for activity_ebook_page: the drawer root, its included app bar and the navigation view.
 */
public final class ActivityEbookPageBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Produced by AppBarEbookPageBinding.bind, so that layout's own required views have already been
   * checked.
   */
  @NonNull
  public final AppBarEbookPageBinding appBarEbookPage;

  /**
   * Refers to the root view; no lookup is done for it.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  private ActivityEbookPageBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarEbookPageBinding appBarEbookPage, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.appBarEbookPage = appBarEbookPage;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEbookPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEbookPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added to parent when asked. With attachToParent
    // true, a null parent would fail on addView, so callers must pass one.
    View root = inflater.inflate(R.layout.activity_ebook_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEbookPageBinding bind(@NonNull View rootView) {
    int id;
    // A break from here jumps straight to the throw below. id then holds the last id tried, which
    // is the one whose view was not found.
    missingId: {
      id = R.id.appBarEbookPage;
      View appBarEbookPage = rootView.findViewById(id);
      if (appBarEbookPage == null) {
        break missingId;
      }
      AppBarEbookPageBinding binding_appBarEbookPage = AppBarEbookPageBinding.bind(appBarEbookPage);

      // The drawer comes from casting the root; a root of any other type throws ClassCastException
      // here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityEbookPageBinding((DrawerLayout) rootView, binding_appBarEbookPage, drawerLayout,
          navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
