/*
 * Binds the calendar header: a month title, next-month and previous-month icons, and a select
 * label, all inside a RelativeLayout root. inflate and bind work as in the other bindings, and the
 * four children are found by ID in a fixed order. Only the first missing ID in that order ends up
 * in the exception, so fixing one absent view can reveal the next.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class LayoutCalendarHeaderBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot returns the concrete container without a cast at the call
   * site.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView calendarMonth;

  @NonNull
  public final AppCompatImageView ivNextMonth;

  @NonNull
  public final AppCompatImageView ivPreviousMonth;

  @NonNull
  public final AppCompatTextView tvSelect;

  private LayoutCalendarHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView calendarMonth, @NonNull AppCompatImageView ivNextMonth,
      @NonNull AppCompatImageView ivPreviousMonth, @NonNull AppCompatTextView tvSelect) {
    this.rootView = rootView;
    this.calendarMonth = calendarMonth;
    this.ivNextMonth = ivNextMonth;
    this.ivPreviousMonth = ivPreviousMonth;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned instead of the parent because attachment is false; addView below
    // attaches it only on request.
    View root = inflater.inflate(R.layout.layout_calendar_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks is calendarMonth, ivNextMonth, ivPreviousMonth, tv_select. If, say, both
    // ivPreviousMonth and tv_select are absent, id holds R.id.ivPreviousMonth when the block
    // breaks.
    missingId: {
      id = R.id.calendarMonth;
      AppCompatTextView calendarMonth = rootView.findViewById(id);
      if (calendarMonth == null) {
        break missingId;
      }

      id = R.id.ivNextMonth;
      AppCompatImageView ivNextMonth = rootView.findViewById(id);
      if (ivNextMonth == null) {
        break missingId;
      }

      id = R.id.ivPreviousMonth;
      AppCompatImageView ivPreviousMonth = rootView.findViewById(id);
      if (ivPreviousMonth == null) {
        break missingId;
      }

      // This ID uses underscore style while the three before it are camel case; each name must
      // match the layout's id attribute exactly.
      id = R.id.tv_select;
      AppCompatTextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      // Built only after all four lookups return non-null; the root must be a RelativeLayout.
      return new LayoutCalendarHeaderBinding((RelativeLayout) rootView, calendarMonth, ivNextMonth,
          ivPreviousMonth, tvSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
