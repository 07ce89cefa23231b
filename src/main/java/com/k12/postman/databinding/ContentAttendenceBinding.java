/*
 * Binds the content_attendence layout, exposing its RecyclerView and a PieChart from the
 * MPAndroidChart library as typed fields. Both inflate overloads end in bind, which finds the two
 * required children in order and throws a NullPointerException naming the first ID it cannot
 * resolve. The root must be a ConstraintLayout for the final cast to succeed.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.k12.postman.R;

public final class ContentAttendenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView attendanceListView;

  @NonNull
  public final PieChart piechart;

  private ContentAttendenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView attendanceListView, @NonNull PieChart piechart) {
    this.rootView = rootView;
    this.attendanceListView = attendanceListView;
    this.piechart = piechart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAttendenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAttendenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled here rather than by the inflater, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.content_attendence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAttendenceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.attendance_list_view;
      RecyclerView attendanceListView = rootView.findViewById(id);
      if (attendanceListView == null) {
        break missingId;
      }

      // Reached only when attendance_list_view was found; if piechart is then missing, id stays
      // R.id.piechart and the exception names it.
      id = R.id.piechart;
      PieChart piechart = rootView.findViewById(id);
      if (piechart == null) {
        break missingId;
      }

      return new ContentAttendenceBinding((ConstraintLayout) rootView, attendanceListView,
          piechart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
