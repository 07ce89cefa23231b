/*
 * Binds the content_weekly_exams layout, a ConstraintLayout root holding a TextView and a
 * RecyclerView, to typed fields. inflate creates the tree and passes the root to bind. bind
 * returns an instance only if both IDs are found and otherwise throws a NullPointerException
 * naming the missing one.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class ContentWeeklyExamsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noDataWeeklyExams;

  @NonNull
  public final RecyclerView recycleViewWeeklyTests;

  private ContentWeeklyExamsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noDataWeeklyExams, @NonNull RecyclerView recycleViewWeeklyTests) {
    this.rootView = rootView;
    this.noDataWeeklyExams = noDataWeeklyExams;
    this.recycleViewWeeklyTests = recycleViewWeeklyTests;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentWeeklyExamsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentWeeklyExamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_weekly_exams, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentWeeklyExamsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // noDataWeeklyExams is looked up first, so it is the one reported when both views are
      // missing.
      id = R.id.noDataWeeklyExams;
      TextView noDataWeeklyExams = rootView.findViewById(id);
      if (noDataWeeklyExams == null) {
        break missingId;
      }

      id = R.id.recycleViewWeeklyTests;
      RecyclerView recycleViewWeeklyTests = rootView.findViewById(id);
      if (recycleViewWeeklyTests == null) {
        break missingId;
      }

      return new ContentWeeklyExamsBinding((ConstraintLayout) rootView, noDataWeeklyExams,
          recycleViewWeeklyTests);
    }
    // Reports the failing ID by its resource name, such as package:id/recycleViewWeeklyTests,
    // rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
