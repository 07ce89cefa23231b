/*
 * Binds the fragment_timtable_view_pager layout to final fields: its ConstraintLayout root, an app
 * bar, a TabLayout, a ViewPager and five TabItem views. bind takes the root itself as
 * drawerLayout, then finds the other eight views by id in order. The first missing id is reported
 * in a NullPointerException, and no binding is built. Both inflate methods end in bind, so the
 * same checks hold for newly inflated and existing trees.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.k12.postman.R;

public final class FragmentTimtableViewPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView. It is not looked up by id, so it has no missing-view
   * check.
   */
  @NonNull
  public final ConstraintLayout drawerLayout;

  @NonNull
  public final AppBarLayout timetableAppbar;

  @NonNull
  public final TabLayout timetableTabLayout;

  /**
   * Held as a plain reference. Linking it to timetableTabLayout and giving it an adapter happen
   * outside this class.
   */
  @NonNull
  public final ViewPager timetableViewpager;

  /**
   * The five TabItem ids are looked up in the order fri, mon, thus, tues, wed. When several are
   * missing, the error names the first in that order, for example txt_fri before txt_mon.
   */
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

  private FragmentTimtableViewPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout drawerLayout, @NonNull AppBarLayout timetableAppbar,
      @NonNull TabLayout timetableTabLayout, @NonNull ViewPager timetableViewpager,
      @NonNull TabItem txtFri, @NonNull TabItem txtMon, @NonNull TabItem txtThus,
      @NonNull TabItem txtTues, @NonNull TabItem txtWed) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.timetableAppbar = timetableAppbar;
    this.timetableTabLayout = timetableTabLayout;
    this.timetableViewpager = timetableViewpager;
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
  public static FragmentTimtableViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false, so bind receives the layout root, not the parent. A true
   * attachToParent needs a non-null parent, or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentTimtableViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_timtable_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimtableViewPagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another class throws ClassCastException at
      // once, even if every id is present.
      ConstraintLayout drawerLayout = (ConstraintLayout) rootView;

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

      // Passes rootView twice, as the private root and as drawerLayout. The earlier cast has
      // already shown it is a ConstraintLayout.
      return new FragmentTimtableViewPagerBinding((ConstraintLayout) rootView, drawerLayout,
          timetableAppbar, timetableTabLayout, timetableViewpager, txtFri, txtMon, txtThus, txtTues,
          txtWed);
    }
    // id holds the failing lookup. For example, a missing txt_tues leaves R.id.txt_tues, whose
    // full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
