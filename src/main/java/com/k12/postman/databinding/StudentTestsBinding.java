/*
 * Binds the student_tests layout, a DrawerLayout root holding an included app bar and a
 * NavigationView. bind first finds the included view by the id appBarNewUI and hands it to
 * AppBarStudentTestBinding.bind, so the app bar's own children are reached through that nested
 * binding. It then finds nav_view. The drawerLayout field and getRoot are the same root view.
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

public final class StudentTestsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * This field is a nested binding rather than a plain View, giving typed access to the fields of
   * the included layout.
   */
  @NonNull
  public final AppBarStudentTestBinding appBarNewUI;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  private StudentTestsBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarStudentTestBinding appBarNewUI, @NonNull DrawerLayout drawerLayout,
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
  public static StudentTestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.student_tests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentTestsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarNewUI;
      View appBarNewUI = rootView.findViewById(id);
      if (appBarNewUI == null) {
        break missingId;
      }
      // The nested bind runs before nav_view is looked up, so any exception it raises surfaces
      // first, and nav_view is checked only if it returns.
      AppBarStudentTestBinding binding_appBarNewUI = AppBarStudentTestBinding.bind(appBarNewUI);

      // drawerLayout is the root cast, not a lookup; a root that is not a DrawerLayout throws
      // ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      return new StudentTestsBinding((DrawerLayout) rootView, binding_appBarNewUI, drawerLayout,
          navView);
    }
    // At this point id holds appBarNewUI or nav_view, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
