/*
 * Holds typed references to the views of the activity_timetable layout: an app bar, a toolbar, a
 * tab layout with five day tab items, and a view pager. Both inflate overloads build the view tree
 * and hand it to bind. bind looks up each child by ID and either returns a binding holding all of
 * them or throws, naming the first view it could not find. The root view is reused as the
 * drawerLayout field rather than looked up.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.k12.postman.R;

public final class ActivityTimetableBinding implements ViewBinding {
  /**
   * The private root backs getRoot, and the same object is also exposed publicly as drawerLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout drawerLayout;

  @NonNull
  public final AppBarLayout timetableAppbar;

  @NonNull
  public final TabLayout timetableTabLayout;

  @NonNull
  public final ViewPager timetableViewpager;

  @NonNull
  public final Toolbar toolbarTimetable;

  @NonNull
  public final TabItem txtFri;

  @NonNull
  public final TabItem txtMon;

  @NonNull
  public final TabItem txtThus;

  @NonNull
  public final TabItem txtTues;

  @NonNull
  public final TabItem txtWed;

  private ActivityTimetableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout drawerLayout, @NonNull AppBarLayout timetableAppbar,
      @NonNull TabLayout timetableTabLayout, @NonNull ViewPager timetableViewpager,
      @NonNull Toolbar toolbarTimetable, @NonNull TabItem txtFri, @NonNull TabItem txtMon,
      @NonNull TabItem txtThus, @NonNull TabItem txtTues, @NonNull TabItem txtWed) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.timetableAppbar = timetableAppbar;
    this.timetableTabLayout = timetableTabLayout;
    this.timetableViewpager = timetableViewpager;
    this.toolbarTimetable = toolbarTimetable;
    this.txtFri = txtFri;
    this.txtMon = txtMon;
    this.txtThus = txtThus;
    this.txtTues = txtTues;
    this.txtWed = txtWed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimetableBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimetableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lets the inflater derive layout params, because attachToRoot is
    // false. Attaching separately below keeps the returned view as this layout's own root, which
    // bind must cast; inflating with attachToRoot true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_timetable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimetableBinding bind(@NonNull View rootView) {
    // The root is itself the drawerLayout view, so it is cast rather than searched for. A root of
    // another type fails here with ClassCastException.
    ConstraintLayout drawerLayout = (ConstraintLayout) rootView;

    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Breaking out skips the constructor and falls through to the error path while id still holds
    // the failed lookup, so only the first missing view is reported. For example, if the app bar
    // is found but the tab layout is not, id is R.id.timetable_tab_layout when the block exits.
    missingId: {
      id = R.id.timetable_appbar;
      AppBarLayout timetableAppbar = rootView.findViewById(id);
      if (timetableAppbar == null) {
        break missingId;
      }

      id = R.id.timetable_tab_layout;
      TabLayout timetableTabLayout = rootView.findViewById(id);
      if (timetableTabLayout == null) {
        break missingId;
      }

      id = R.id.timetable_viewpager;
      ViewPager timetableViewpager = rootView.findViewById(id);
      if (timetableViewpager == null) {
        break missingId;
      }

      id = R.id.toolbar_timetable;
      Toolbar toolbarTimetable = rootView.findViewById(id);
      if (toolbarTimetable == null) {
        break missingId;
      }

      id = R.id.txt_fri;
      TabItem txtFri = rootView.findViewById(id);
      if (txtFri == null) {
        break missingId;
      }

      id = R.id.txt_mon;
      TabItem txtMon = rootView.findViewById(id);
      if (txtMon == null) {
        break missingId;
      }

      id = R.id.txt_thus;
      TabItem txtThus = rootView.findViewById(id);
      if (txtThus == null) {
        break missingId;
      }

      id = R.id.txt_tues;
      TabItem txtTues = rootView.findViewById(id);
      if (txtTues == null) {
        break missingId;
      }

      id = R.id.txt_wed;
      TabItem txtWed = rootView.findViewById(id);
      if (txtWed == null) {
        break missingId;
      }

      // Reached only when all nine lookups return non-null views.
      return new ActivityTimetableBinding((ConstraintLayout) rootView, drawerLayout, timetableAppbar,
          timetableTabLayout, timetableViewpager, toolbarTimetable, txtFri, txtMon, txtThus, txtTues,
          txtWed);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message, so
    // the exception text names the layout child that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
