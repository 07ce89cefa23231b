/*
 * Exposes six views of the attendance_pie layout under a ConstraintLayout root: a pie chart, a
 * list, a progress bar, two text views and an inner ConstraintLayout. bind resolves them in a
 * fixed order and stops at the first absent one, so a binding is created only when all six were
 * found. inflate creates the view tree first and then defers to bind.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.k12.postman.R;

public final class AttendancePieBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by id under the root, unlike the private rootView, which is the inflated view
   * itself.
   */
  @NonNull
  public final ConstraintLayout attendanceDetailsConstraint;

  @NonNull
  public final RecyclerView attendanceListView;

  @NonNull
  public final TextView attendenceTxt;

  @NonNull
  public final TextView noAttendanceTxt;

  /**
   * A chart view from the MPAndroidChart library; this class only holds the reference and sets no
   * data on it.
   */
  @NonNull
  public final PieChart piechart;

  @NonNull
  public final ProgressBar progressBarAttendance;

  private AttendancePieBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout attendanceDetailsConstraint,
      @NonNull RecyclerView attendanceListView, @NonNull TextView attendenceTxt,
      @NonNull TextView noAttendanceTxt, @NonNull PieChart piechart,
      @NonNull ProgressBar progressBarAttendance) {
    this.rootView = rootView;
    this.attendanceDetailsConstraint = attendanceDetailsConstraint;
    this.attendanceListView = attendanceListView;
    this.attendenceTxt = attendenceTxt;
    this.noAttendanceTxt = noAttendanceTxt;
    this.piechart = piechart;
    this.progressBarAttendance = progressBarAttendance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendancePieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendancePieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added to parent first, and bind then runs on the
    // attached tree.
    View root = inflater.inflate(R.layout.attendance_pie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendancePieBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before the lookup, so a break leaves the id of the missing view. For
    // example, if only progressBarAttendance is absent, the five earlier lookups succeed and the
    // message names progressBarAttendance.
    missingId: {
      id = R.id.attendanceDetailsConstraint;
      ConstraintLayout attendanceDetailsConstraint = rootView.findViewById(id);
      if (attendanceDetailsConstraint == null) {
        break missingId;
      }

      id = R.id.attendance_list_view;
      RecyclerView attendanceListView = rootView.findViewById(id);
      if (attendanceListView == null) {
        break missingId;
      }

      id = R.id.attendence_txt;
      TextView attendenceTxt = rootView.findViewById(id);
      if (attendenceTxt == null) {
        break missingId;
      }

      id = R.id.noAttendanceTxt;
      TextView noAttendanceTxt = rootView.findViewById(id);
      if (noAttendanceTxt == null) {
        break missingId;
      }

      id = R.id.piechart;
      PieChart piechart = rootView.findViewById(id);
      if (piechart == null) {
        break missingId;
      }

      id = R.id.progressBarAttendance;
      ProgressBar progressBarAttendance = rootView.findViewById(id);
      if (progressBarAttendance == null) {
        break missingId;
      }

      return new AttendancePieBinding((ConstraintLayout) rootView, attendanceDetailsConstraint,
          attendanceListView, attendenceTxt, noAttendanceTxt, piechart, progressBarAttendance);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the message; the
    // thrown type is NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
