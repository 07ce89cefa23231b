/*
 * Binds the attendance_calendar layout, which exposes no child views, so the binding carries only
 * its LinearLayout root.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class AttendanceCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AttendanceCalendarBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.attendance_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceCalendarBinding bind(@NonNull View rootView) {
    // There are no child lookups that would dereference rootView. Since casting null succeeds,
    // this check is what stops a null argument from producing a binding whose getRoot returns
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AttendanceCalendarBinding((LinearLayout) rootView);
  }
}
