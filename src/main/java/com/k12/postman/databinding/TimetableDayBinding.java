/*
 * Binds timetable_day, a ConstraintLayout root containing a second ConstraintLayout
 * (cardview_scroll), a no-content text view, a progress bar and a LinearLayout for timetable
 * content. inflate builds the tree and passes it to bind. bind looks up cardview_scroll,
 * no_content_text, progressbar_timetable and timetable_content in that order, and throws
 * NullPointerException naming the first one not found. The constraintLayout field is the root
 * itself, the same view getRoot returns.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

/**
 * Base class is ConstraintLayout
 **/
public final class TimetableDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with id cardview_scroll is assigned to a ConstraintLayout field, so the layout must
   * declare it with that type.
   */
  @NonNull
  public final ConstraintLayout cardviewScroll;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatTextView noContentText;

  @NonNull
  public final ProgressBar progressbarTimetable;

  @NonNull
  public final LinearLayout timetableContent;

  private TimetableDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardviewScroll, @NonNull ConstraintLayout constraintLayout,
      @NonNull AppCompatTextView noContentText, @NonNull ProgressBar progressbarTimetable,
      @NonNull LinearLayout timetableContent) {
    this.rootView = rootView;
    this.cardviewScroll = cardviewScroll;
    this.constraintLayout = constraintLayout;
    this.noContentText = noContentText;
    this.progressbarTimetable = progressbarTimetable;
    this.timetableContent = timetableContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimetableDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimetableDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that bind receives the root ConstraintLayout itself;
    // attaching is done separately when asked.
    View root = inflater.inflate(R.layout.timetable_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimetableDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardview_scroll;
      ConstraintLayout cardviewScroll = rootView.findViewById(id);
      if (cardviewScroll == null) {
        break missingId;
      }

      // The root cast sits after the first lookup, so a missing cardview_scroll is reported before
      // a wrong root type would raise ClassCastException here.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.no_content_text;
      AppCompatTextView noContentText = rootView.findViewById(id);
      if (noContentText == null) {
        break missingId;
      }

      id = R.id.progressbar_timetable;
      ProgressBar progressbarTimetable = rootView.findViewById(id);
      if (progressbarTimetable == null) {
        break missingId;
      }

      id = R.id.timetable_content;
      LinearLayout timetableContent = rootView.findViewById(id);
      if (timetableContent == null) {
        break missingId;
      }

      // rootView and constraintLayout receive the same object, so the field and getRoot always
      // agree.
      return new TimetableDayBinding((ConstraintLayout) rootView, cardviewScroll, constraintLayout,
          noContentText, progressbarTimetable, timetableContent);
    }
    // id holds the lookup that failed, which is reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
