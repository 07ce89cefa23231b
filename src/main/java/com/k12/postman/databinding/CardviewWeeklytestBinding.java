/*
 * Binds layout cardview_weeklytest, whose root is a FrameLayout, to typed fields for its card,
 * label and value texts, buttons, progress bar, divider and inner ConstraintLayout. Both inflate
 * overloads end in bind. bind finds every required view by id beneath the root and stops at the
 * first missing one with a NullPointerException naming it. Otherwise it hands all of them to the
 * private constructor, and the binding then holds only these references.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.k12.postman.R;

/**
 * Here the root is a FrameLayout and the CardView is a separate child found by id. getRoot() and
 * cvWeeklytest are therefore different views, unlike the card bindings in which the root is the
 * card itself.
 */
public final class CardviewWeeklytestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView assessmentName;

  @NonNull
  public final TextView assessmentNameValue;

  @NonNull
  public final CardView cvWeeklytest;

  /**
   * Typed only as View, so callers get no subclass-specific methods without a cast.
   */
  @NonNull
  public final View divView;

  @NonNull
  public final ProgressBar downloadStart;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final TextView marksScored;

  @NonNull
  public final TextView marksScoredValue;

  @NonNull
  public final MaterialButton omrButton;

  @NonNull
  public final MaterialButton questionButton;

  @NonNull
  public final MaterialButton reportButton;

  @NonNull
  public final MaterialButton result;

  @NonNull
  public final TextView subject;

  @NonNull
  public final TextView subjectName;

  @NonNull
  public final TextView totalMarks;

  @NonNull
  public final TextView totalMarksValue;

  @NonNull
  public final ConstraintLayout weeklyTestConstraintLayout;

  /**
   * The constructor is private, so the only way in is through bind, which guarantees that none of
   * these arguments is null.
   */
  private CardviewWeeklytestBinding(@NonNull FrameLayout rootView,
      @NonNull TextView assessmentName, @NonNull TextView assessmentNameValue,
      @NonNull CardView cvWeeklytest, @NonNull View divView, @NonNull ProgressBar downloadStart,
      @NonNull TextView downloadText, @NonNull TextView marksScored,
      @NonNull TextView marksScoredValue, @NonNull MaterialButton omrButton,
      @NonNull MaterialButton questionButton, @NonNull MaterialButton reportButton,
      @NonNull MaterialButton result, @NonNull TextView subject, @NonNull TextView subjectName,
      @NonNull TextView totalMarks, @NonNull TextView totalMarksValue,
      @NonNull ConstraintLayout weeklyTestConstraintLayout) {
    this.rootView = rootView;
    this.assessmentName = assessmentName;
    this.assessmentNameValue = assessmentNameValue;
    this.cvWeeklytest = cvWeeklytest;
    this.divView = divView;
    this.downloadStart = downloadStart;
    this.downloadText = downloadText;
    this.marksScored = marksScored;
    this.marksScoredValue = marksScoredValue;
    this.omrButton = omrButton;
    this.questionButton = questionButton;
    this.reportButton = reportButton;
    this.result = result;
    this.subject = subject;
    this.subjectName = subjectName;
    this.totalMarks = totalMarks;
    this.totalMarksValue = totalMarksValue;
    this.weeklyTestConstraintLayout = weeklyTestConstraintLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root gets no container layout params and stays detached until the
   * caller adds it.
   */
  @NonNull
  public static CardviewWeeklytestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params during inflation. When attachToParent is true, the root is
   * added by addView afterwards, so parent must then be non-null.
   */
  @NonNull
  public static CardviewWeeklytestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root rather than parent. bind depends on this, since
    // it casts that root to FrameLayout.
    View root = inflater.inflate(R.layout.cardview_weeklytest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and the first null wins. For example, if omr_button is missing,
   * the ids checked before it have passed, id equals R.id.omr_button at the break, and no later
   * ids are looked up. The root must be a FrameLayout, otherwise the cast in the return throws
   * ClassCastException.
   */
  @NonNull
  public static CardviewWeeklytestBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.assessment_name;
      TextView assessmentName = rootView.findViewById(id);
      if (assessmentName == null) {
        break missingId;
      }

      id = R.id.assessment_name_value;
      TextView assessmentNameValue = rootView.findViewById(id);
      if (assessmentNameValue == null) {
        break missingId;
      }

      id = R.id.cv_weeklytest;
      CardView cvWeeklytest = rootView.findViewById(id);
      if (cvWeeklytest == null) {
        break missingId;
      }

      id = R.id.div_view;
      // Any view carrying div_view satisfies a View-typed lookup, so this check fails only when
      // the id is absent.
      View divView = rootView.findViewById(id);
      if (divView == null) {
        break missingId;
      }

      id = R.id.download_start;
      ProgressBar downloadStart = rootView.findViewById(id);
      if (downloadStart == null) {
        break missingId;
      }

      id = R.id.download_text;
      TextView downloadText = rootView.findViewById(id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.marks_scored;
      TextView marksScored = rootView.findViewById(id);
      if (marksScored == null) {
        break missingId;
      }

      id = R.id.marks_scored_value;
      TextView marksScoredValue = rootView.findViewById(id);
      if (marksScoredValue == null) {
        break missingId;
      }

      id = R.id.omr_button;
      MaterialButton omrButton = rootView.findViewById(id);
      if (omrButton == null) {
        break missingId;
      }

      id = R.id.question_button;
      MaterialButton questionButton = rootView.findViewById(id);
      if (questionButton == null) {
        break missingId;
      }

      id = R.id.report_button;
      MaterialButton reportButton = rootView.findViewById(id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.result;
      MaterialButton result = rootView.findViewById(id);
      if (result == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = rootView.findViewById(id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.subject_name;
      TextView subjectName = rootView.findViewById(id);
      if (subjectName == null) {
        break missingId;
      }

      id = R.id.total_marks;
      TextView totalMarks = rootView.findViewById(id);
      if (totalMarks == null) {
        break missingId;
      }

      id = R.id.total_marks_value;
      TextView totalMarksValue = rootView.findViewById(id);
      if (totalMarksValue == null) {
        break missingId;
      }

      id = R.id.weekly_test_constraint_layout;
      ConstraintLayout weeklyTestConstraintLayout = rootView.findViewById(id);
      if (weeklyTestConstraintLayout == null) {
        break missingId;
      }

      // The cast is reached only after all lookups succeed. A wrong root type therefore shows up
      // only when no id is missing.
      return new CardviewWeeklytestBinding((FrameLayout) rootView, assessmentName,
          assessmentNameValue, cvWeeklytest, divView, downloadStart, downloadText, marksScored,
          marksScoredValue, omrButton, questionButton, reportButton, result, subject, subjectName,
          totalMarks, totalMarksValue, weeklyTestConstraintLayout);
    }
    // Reached only by a break, so id names the first missing view. The message carries the full
    // resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
