/*
 * Binds the bottom sheet layout, whose LinearLayout root holds a RecyclerView named rv_calendar.
 * The root does double duty: it is returned by getRoot and is also exposed as bottomSheetLayout.
 * inflate feeds the inflated root to bind, which performs a single child lookup.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class LayoutBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because the root itself carries this role and is not
   * looked up by ID.
   */
  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final RecyclerView rvCalendar;

  private LayoutBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetLayout, @NonNull RecyclerView rvCalendar) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.rvCalendar = rvCalendar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetBinding bind(@NonNull View rootView) {
    // No lookup is needed for the root, so this line cannot hit the missing-ID path; a root that
    // is not a LinearLayout fails the cast instead.
    LinearLayout bottomSheetLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      // rv_calendar is the only child that is searched for, so it is the only ID this method can
      // report as missing.
      id = R.id.rv_calendar;
      RecyclerView rvCalendar = rootView.findViewById(id);
      if (rvCalendar == null) {
        break missingId;
      }

      return new LayoutBottomSheetBinding((LinearLayout) rootView, bottomSheetLayout, rvCalendar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
