/*
 * Binds the week calendar layout: three text views, the calendar view, previous and next week
 * arrows and a select row. inflate creates the tree from the layout resource and delegates to
 * bind, which resolves seven children in order. bind returns a binding only when all seven are
 * present. When one is absent, the lookups stop at it and a NullPointerException carries its
 * resource name, so later ids are never checked.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;
import com.kizitonwose.calendarview.CalendarView;

public final class FragmentCalendarWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView calendarWeek;

  @NonNull
  public final AppCompatTextView calendarWeekMonth;

  /**
   * Typed as the calendar library's CalendarView, so the layout entry with this id must be that
   * class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final CalendarView calendarWeekView;

  @NonNull
  public final AppCompatImageView ivNextWeek;

  @NonNull
  public final AppCompatImageView ivPreviousWeek;

  @NonNull
  public final RelativeLayout selectLayout;

  @NonNull
  public final AppCompatTextView tvSelect;

  private FragmentCalendarWeekBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView calendarWeek, @NonNull AppCompatTextView calendarWeekMonth,
      @NonNull CalendarView calendarWeekView, @NonNull AppCompatImageView ivNextWeek,
      @NonNull AppCompatImageView ivPreviousWeek, @NonNull RelativeLayout selectLayout,
      @NonNull AppCompatTextView tvSelect) {
    this.rootView = rootView;
    this.calendarWeek = calendarWeek;
    this.calendarWeekMonth = calendarWeekMonth;
    this.calendarWeekView = calendarWeekView;
    this.ivNextWeek = ivNextWeek;
    this.ivPreviousWeek = ivPreviousWeek;
    this.selectLayout = selectLayout;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here; the root is not attached until the check
    // below.
    View root = inflater.inflate(R.layout.fragment_calendar_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarWeekBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error names the missing view.
    int id;
    // Lookups run in field order; for a layout missing both ivNextWeek and tv_select, id holds
    // R.id.ivNextWeek at the break, so only that one is reported.
    missingId: {
      id = R.id.calendarWeek;
      AppCompatTextView calendarWeek = rootView.findViewById(id);
      if (calendarWeek == null) {
        break missingId;
      }

      id = R.id.calendarWeekMonth;
      AppCompatTextView calendarWeekMonth = rootView.findViewById(id);
      if (calendarWeekMonth == null) {
        break missingId;
      }

      id = R.id.calendarWeekView;
      CalendarView calendarWeekView = rootView.findViewById(id);
      if (calendarWeekView == null) {
        break missingId;
      }

      id = R.id.ivNextWeek;
      AppCompatImageView ivNextWeek = rootView.findViewById(id);
      if (ivNextWeek == null) {
        break missingId;
      }

      id = R.id.ivPreviousWeek;
      AppCompatImageView ivPreviousWeek = rootView.findViewById(id);
      if (ivPreviousWeek == null) {
        break missingId;
      }

      id = R.id.select_layout;
      RelativeLayout selectLayout = rootView.findViewById(id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.tv_select;
      AppCompatTextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout happens last, so a root of another type is only
      // detected after all seven children are found.
      return new FragmentCalendarWeekBinding((LinearLayout) rootView, calendarWeek, calendarWeekMonth,
          calendarWeekView, ivNextWeek, ivPreviousWeek, selectLayout, tvSelect);
    }
    // getResourceName returns the full package:type/entry form of the id that failed, which
    // becomes the message suffix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
