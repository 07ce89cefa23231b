/*
 * Binds the three child views of the fragment_time_table layout (a progress bar, a RecyclerView
 * and a text view) to final fields, on top of a ConstraintLayout root. The inflate methods build
 * the tree and call bind. bind finds each view by id in order and stops at the first missing one
 * with a NullPointerException naming its id.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentTimeTableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBarTimeTable;

  /**
   * Only the reference is held. Any adapter or layout manager is set by the caller.
   */
  @NonNull
  public final RecyclerView rvTimetable;

  @NonNull
  public final AppCompatTextView tvNoTimeTableData;

  private FragmentTimeTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBarTimeTable, @NonNull RecyclerView rvTimetable,
      @NonNull AppCompatTextView tvNoTimeTableData) {
    this.rootView = rootView;
    this.progressBarTimeTable = progressBarTimeTable;
    this.rvTimetable = rvTimetable;
    this.tvNoTimeTableData = tvNoTimeTableData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout's own root, which bind casts.
    // Attaching is done afterward with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_time_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeTableBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.progress_bar_time_table;
      ProgressBar progressBarTimeTable = rootView.findViewById(id);
      if (progressBarTimeTable == null) {
        break missingId;
      }

      id = R.id.rv_timetable;
      RecyclerView rvTimetable = rootView.findViewById(id);
      if (rvTimetable == null) {
        break missingId;
      }

      // Example: if only tv_no_time_table_data is missing, the two earlier views were found, but
      // the break leaves id here and no binding is built.
      id = R.id.tv_no_time_table_data;
      AppCompatTextView tvNoTimeTableData = rootView.findViewById(id);
      if (tvNoTimeTableData == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed, so a wrong root type
      // shows up as ClassCastException rather than a missing-id message.
      return new FragmentTimeTableBinding((ConstraintLayout) rootView, progressBarTimeTable,
          rvTimetable, tvNoTimeTableData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
