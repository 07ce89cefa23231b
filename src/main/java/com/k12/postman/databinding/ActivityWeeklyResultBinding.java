/*
 * Binds a results layout with twelve views: a back button, a progress bar, a scroll view, a
 * RecyclerView, a TableLayout and seven TextViews, all under a ConstraintLayout root. Both inflate
 * overloads feed into bind. bind resolves all twelve ids in a fixed order and builds one holder
 * only when every lookup succeeds. The first absent id stops the search and is named in a
 * NullPointerException, so a caller never receives a partly filled binding.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.k12.postman.R;

public final class ActivityWeeklyResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonBack;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final TextView idValue;

  @NonNull
  public final TextView marksScored;

  @NonNull
  public final TextView marksScoredValue;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerResult;

  @NonNull
  public final TextView reportWeeklyQuick;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final TextView textViewResult;

  @NonNull
  public final TextView totalMarks;

  @NonNull
  public final TextView totalMarksValue;

  /**
   * The constructor is private, so the only way to get an instance is through bind. bind reaches
   * it only after each argument has been found non-null.
   */
  private ActivityWeeklyResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonBack, @NonNull ProgressBar downloadProgress,
      @NonNull TextView idValue, @NonNull TextView marksScored, @NonNull TextView marksScoredValue,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerResult,
      @NonNull TextView reportWeeklyQuick, @NonNull TableLayout table,
      @NonNull TextView textViewResult, @NonNull TextView totalMarks,
      @NonNull TextView totalMarksValue) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.downloadProgress = downloadProgress;
    this.idValue = idValue;
    this.marksScored = marksScored;
    this.marksScoredValue = marksScoredValue;
    this.nestedScrollView = nestedScrollView;
    this.recyclerResult = recyclerResult;
    this.reportWeeklyQuick = reportWeeklyQuick;
    this.table = table;
    this.textViewResult = textViewResult;
    this.totalMarks = totalMarks;
    this.totalMarksValue = totalMarksValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeeklyResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is a detached tree with no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeeklyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned root as this layout's ConstraintLayout
    // rather than parent. It is attached afterwards only if attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_weekly_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeeklyResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The lookups follow the constructor's parameter order, and that order decides which id the
      // error names when several views are missing.
      id = R.id.buttonBack;
      MaterialButton buttonBack = rootView.findViewById(id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.downloadProgress;
      ProgressBar downloadProgress = rootView.findViewById(id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.idValue;
      TextView idValue = rootView.findViewById(id);
      if (idValue == null) {
        break missingId;
      }

      id = R.id.marksScored;
      TextView marksScored = rootView.findViewById(id);
      if (marksScored == null) {
        break missingId;
      }

      id = R.id.marksScoredValue;
      TextView marksScoredValue = rootView.findViewById(id);
      if (marksScoredValue == null) {
        break missingId;
      }

      // findViewById searches the whole subtree. Views nested inside the scroll view or the table
      // are therefore still found from rootView.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerResult;
      RecyclerView recyclerResult = rootView.findViewById(id);
      if (recyclerResult == null) {
        break missingId;
      }

      id = R.id.report_weekly_quick;
      TextView reportWeeklyQuick = rootView.findViewById(id);
      if (reportWeeklyQuick == null) {
        break missingId;
      }

      id = R.id.table;
      TableLayout table = rootView.findViewById(id);
      if (table == null) {
        break missingId;
      }

      id = R.id.textViewResult;
      TextView textViewResult = rootView.findViewById(id);
      if (textViewResult == null) {
        break missingId;
      }

      id = R.id.totalMarks;
      TextView totalMarks = rootView.findViewById(id);
      if (totalMarks == null) {
        break missingId;
      }

      id = R.id.totalMarksValue;
      TextView totalMarksValue = rootView.findViewById(id);
      if (totalMarksValue == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all twelve lookups. A root of another type
      // throws ClassCastException at this point.
      return new ActivityWeeklyResultBinding((ConstraintLayout) rootView, buttonBack,
          downloadProgress, idValue, marksScored, marksScoredValue, nestedScrollView, recyclerResult,
          reportWeeklyQuick, table, textViewResult, totalMarks, totalMarksValue);
    }
    // For example, if both buttonBack and idValue are absent, the checks stop at buttonBack
    // because it comes first, so only its name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
