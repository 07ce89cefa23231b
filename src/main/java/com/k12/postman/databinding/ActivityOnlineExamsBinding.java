/*
 * Wraps the inflated activity_online_exams layout in one object that holds typed references to its
 * drawer root, a frame, a navigation view, an app bar and a toolbar. Callers either inflate the
 * layout through inflate, which always ends in bind, or pass an existing view tree straight to
 * bind. bind resolves each required child once and stores it in a final field. If any child is
 * missing, bind throws a NullPointerException that names the resource, so a half-filled binding is
 * never returned.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.k12.postman.R;

public final class ActivityOnlineExamsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout assessmentFrame;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final AppBarLayout timetableAppbar;

  @NonNull
  public final Toolbar toolbar;

  private ActivityOnlineExamsBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout assessmentFrame, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navView, @NonNull AppBarLayout timetableAppbar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.assessmentFrame = assessmentFrame;
    // drawerLayout gets the same object as rootView, so the drawerLayout field and getRoot()
    // return the very same view.
    this.drawerLayout = drawerLayout;
    this.navView = navView;
    this.timetableAppbar = timetableAppbar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineExamsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build the root's layout
    // params, so the root's layout_* attributes from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineExamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so the root is given layout params
    // suited to that parent but is not added to it; attaching is done by hand just below, and a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_online_exams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineExamsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that after a break out of this block it still holds the ID
    // that was not found.
    missingId: {
      id = R.id.assessment_frame;
      FrameLayout assessmentFrame = rootView.findViewById(id);
      if (assessmentFrame == null) {
        break missingId;
      }

      // The drawer is not looked up; the root itself is used, and this cast throws
      // ClassCastException if the layout's root is not a DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.timetable_appbar;
      AppBarLayout timetableAppbar = rootView.findViewById(id);
      if (timetableAppbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityOnlineExamsBinding((DrawerLayout) rootView, assessmentFrame, drawerLayout,
          navView, timetableAppbar, toolbar);
    }
    // Reached only through a break: if nav_view is absent, id was last set to R.id.nav_view, so
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
