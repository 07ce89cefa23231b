/*
 * Exposes the seven legend text views of calendar_week_layout together with its LinearLayout root.
 * bind looks up legendText1 through legendText7 in numeric order and stops at the first missing
 * one. weekLayout is not searched for but taken from the root, so it and getRoot return the same
 * view; inflate only creates the tree and defers to bind.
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

public final class CalendarWeekLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * legendText1 to legendText7 are seven separate final fields rather than an array, so code that
   * walks them in order must name each field.
   */
  @NonNull
  public final TextView legendText1;

  @NonNull
  public final TextView legendText2;

  @NonNull
  public final TextView legendText3;

  @NonNull
  public final TextView legendText4;

  @NonNull
  public final TextView legendText5;

  @NonNull
  public final TextView legendText6;

  @NonNull
  public final TextView legendText7;

  /**
   * The same object as rootView, public where rootView is private.
   */
  @NonNull
  public final LinearLayout weekLayout;

  private CalendarWeekLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView legendText1, @NonNull TextView legendText2, @NonNull TextView legendText3,
      @NonNull TextView legendText4, @NonNull TextView legendText5, @NonNull TextView legendText6,
      @NonNull TextView legendText7, @NonNull LinearLayout weekLayout) {
    this.rootView = rootView;
    this.legendText1 = legendText1;
    this.legendText2 = legendText2;
    this.legendText3 = legendText3;
    this.legendText4 = legendText4;
    this.legendText5 = legendText5;
    this.legendText6 = legendText6;
    this.legendText7 = legendText7;
    this.weekLayout = weekLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarWeekLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarWeekLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_week_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarWeekLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A failed lookup jumps past every later step. For example, if legendText4 is absent,
      // legendText1 to legendText3 are found, legendText5 to legendText7 are never searched, and
      // the message names legendText4.
      id = R.id.legendText1;
      TextView legendText1 = rootView.findViewById(id);
      if (legendText1 == null) {
        break missingId;
      }

      id = R.id.legendText2;
      TextView legendText2 = rootView.findViewById(id);
      if (legendText2 == null) {
        break missingId;
      }

      id = R.id.legendText3;
      TextView legendText3 = rootView.findViewById(id);
      if (legendText3 == null) {
        break missingId;
      }

      id = R.id.legendText4;
      TextView legendText4 = rootView.findViewById(id);
      if (legendText4 == null) {
        break missingId;
      }

      id = R.id.legendText5;
      TextView legendText5 = rootView.findViewById(id);
      if (legendText5 == null) {
        break missingId;
      }

      id = R.id.legendText6;
      TextView legendText6 = rootView.findViewById(id);
      if (legendText6 == null) {
        break missingId;
      }

      id = R.id.legendText7;
      TextView legendText7 = rootView.findViewById(id);
      if (legendText7 == null) {
        break missingId;
      }

      // The root cast comes after all seven lookups, so a missing legend is reported before a
      // wrong root type. If the root is not a LinearLayout, this line throws ClassCastException.
      LinearLayout weekLayout = (LinearLayout) rootView;

      return new CalendarWeekLayoutBinding((LinearLayout) rootView, legendText1, legendText2,
          legendText3, legendText4, legendText5, legendText6, legendText7, weekLayout);
    }
    // Reached only through a break, with id holding the id of the missing legend text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
