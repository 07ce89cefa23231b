/*
 * Wraps calendar_day_layout, a ConstraintLayout holding one calendar_day text view; both inflate
 * overloads end in bind, which resolves that single view or throws.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class CalendarDayLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child reference; it is resolved once in bind and, being final, never replaced.
   */
  @NonNull
  public final TextView calendarDay;

  private CalendarDayLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView calendarDay) {
    this.rootView = rootView;
    this.calendarDay = calendarDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_day_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the labeled block has a single exit besides the return, so a missing view
    // produces the message for calendar_day.
    missingId: {
      id = R.id.calendar_day;
      TextView calendarDay = rootView.findViewById(id);
      if (calendarDay == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this fails with ClassCastException even though
      // calendar_day was found.
      return new CalendarDayLayoutBinding((ConstraintLayout) rootView, calendarDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
