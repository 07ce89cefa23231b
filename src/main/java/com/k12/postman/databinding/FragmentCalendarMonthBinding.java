/*
 * Binds the month calendar layout, which nests a bottom sheet with its own binding beside a
 * progress bar. bind finds the sheet's view and wraps it through LayoutBottomSheetBinding.bind,
 * then finds the progress bar. It throws with the missing id's name if either view is absent.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentCalendarMonthBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LayoutBottomSheetBinding bottomSheetEvent;

  @NonNull
  public final ProgressBar progressBarCalendar;

  private FragmentCalendarMonthBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutBottomSheetBinding bottomSheetEvent,
      @NonNull ProgressBar progressBarCalendar) {
    this.rootView = rootView;
    this.bottomSheetEvent = bottomSheetEvent;
    this.progressBarCalendar = progressBarCalendar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_calendar_month, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; the one-argument inflate always passes false, so its
      // null parent never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarMonthBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error names the missing view.
    int id;
    missingId: {
      id = R.id.bottom_sheet_event;
      View bottomSheetEvent = rootView.findViewById(id);
      if (bottomSheetEvent == null) {
        break missingId;
      }
      // The nested binding is built before the progress bar lookup, so a missing progress bar
      // still aborts after this work is done and the nested binding is discarded.
      LayoutBottomSheetBinding binding_bottomSheetEvent = LayoutBottomSheetBinding.bind(bottomSheetEvent);

      id = R.id.progress_bar_calendar;
      ProgressBar progressBarCalendar = rootView.findViewById(id);
      if (progressBarCalendar == null) {
        break missingId;
      }

      return new FragmentCalendarMonthBinding((CoordinatorLayout) rootView, binding_bottomSheetEvent,
          progressBarCalendar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
