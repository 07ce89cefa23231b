/*
 * Binds calendar_week_day_layout, a LinearLayout holding a week-date text and a week-day text.
 * inflate produces the tree, and bind fetches tv_week_date then tv_week_day, returning a binding
 * only if both exist.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class CalendarWeekDayLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWeekDate;

  @NonNull
  public final TextView tvWeekDay;

  private CalendarWeekDayLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvWeekDate, @NonNull TextView tvWeekDay) {
    this.rootView = rootView;
    this.tvWeekDate = tvWeekDate;
    this.tvWeekDay = tvWeekDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarWeekDayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarWeekDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means only parent's layout params are applied to the root; if asked, the addView
    // just after does the attaching.
    View root = inflater.inflate(R.layout.calendar_week_day_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarWeekDayLayoutBinding bind(@NonNull View rootView) {
    int id;
    // tv_week_date is checked first, so when both views are absent the message names tv_week_date.
    missingId: {
      id = R.id.tv_week_date;
      TextView tvWeekDate = rootView.findViewById(id);
      if (tvWeekDate == null) {
        break missingId;
      }

      id = R.id.tv_week_day;
      TextView tvWeekDay = rootView.findViewById(id);
      if (tvWeekDay == null) {
        break missingId;
      }

      // The two text views are passed in the constructor's order, date before day. Since both are
      // TextView, swapping these arguments would compile but cross the fields.
      return new CalendarWeekDayLayoutBinding((LinearLayout) rootView, tvWeekDate, tvWeekDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
