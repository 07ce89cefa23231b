/*
 * Binds a layout whose root is itself a CalendarView, so the binding holds one view under two
 * names. bind does no child lookups; it only checks for null and casts.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;
import com.kizitonwose.calendarview.CalendarView;

public final class LayoutCalendarViewBinding implements ViewBinding {
  @NonNull
  private final CalendarView rootView;

  /**
   * Same object as rootView, since the calendar is the layout's root.
   */
  @NonNull
  public final CalendarView calendarView;

  private LayoutCalendarViewBinding(@NonNull CalendarView rootView,
      @NonNull CalendarView calendarView) {
    this.rootView = rootView;
    this.calendarView = calendarView;
  }

  @Override
  @NonNull
  public CalendarView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_calendar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarViewBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView before the cast is
    // attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    CalendarView calendarView = (CalendarView) rootView;

    return new LayoutCalendarViewBinding((CalendarView) rootView, calendarView);
  }
}
