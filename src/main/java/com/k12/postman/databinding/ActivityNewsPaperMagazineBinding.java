/*
 * Gives typed access to activity_news_paper_magazine, keeping its DrawerLayout root both as
 * rootView and as drawerLayout, plus one NavigationView. There is only a single required child, so
 * bind checks it directly instead of using a labeled block. A missing nav_view throws a
 * NullPointerException carrying its resource name; otherwise the binding is returned with every
 * field non-null.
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

public final class ActivityNewsPaperMagazineBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  private ActivityNewsPaperMagazineBinding(@NonNull DrawerLayout rootView,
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
  public static ActivityNewsPaperMagazineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsPaperMagazineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the root rather than the parent; addView then
    // attaches it when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_news_paper_magazine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsPaperMagazineBinding bind(@NonNull View rootView) {
    // The root view itself is the drawer layout.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    // This is the only lookup, so the error path can build its message from this id directly.
    int id = R.id.nav_view;
    NavigationView navView = rootView.findViewById(id);
    if (navView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and drawerLayout receive the same object, so callers can use either one.
    return new ActivityNewsPaperMagazineBinding((DrawerLayout) rootView, drawerLayout, navView);
  }
}
