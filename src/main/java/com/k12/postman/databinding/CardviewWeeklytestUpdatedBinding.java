/*
 * Binds layout cardview_weeklytest_updated, whose root is a MaterialCardView, to typed fields for
 * its subject and marks texts, view and download buttons, progress bar and separators. Both
 * inflate overloads end in bind. bind first casts the root and then finds each remaining view by
 * id, stopping at the first missing one with a NullPointerException that names it. All views then
 * go to the private constructor, and the binding keeps only these references.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.k12.postman.R;

/**
 * getRoot() and cardViewWeekly return the same MaterialCardView, because bind passes the cast root
 * in for both.
 */
public final class CardviewWeeklytestUpdatedBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This field is not looked up by id. It is the root view cast to MaterialCardView.
   */
  @NonNull
  public final MaterialCardView cardViewWeekly;

  @NonNull
  public final MaterialButton detailedResultWeeklyTest;

  @NonNull
  public final MaterialButton downloadOmrSheet;

  @NonNull
  public final MaterialButton downloadQuestionPaper;

  @NonNull
  public final MaterialButton downloadReport;

  @NonNull
  public final ProgressBar downloadStartWeekly;

  @NonNull
  public final TextView marksObtainedWeeklyTest;

  @NonNull
  public final TextView marksSeparator;

  @NonNull
  public final TextView subjectNameWeeklyTest;

  @NonNull
  public final TextView textMarks;

  @NonNull
  public final TextView textSubject;

  @NonNull
  public final TextView textViewAssessmentName;

  @NonNull
  public final TextView totalMarksWeekly;

  @NonNull
  public final MaterialButton viewOmrSheet;

  @NonNull
  public final MaterialButton viewQuestionPaper;

  @NonNull
  public final MaterialButton viewReport;

  /**
   * Typed as plain View, so callers need a cast to reach anything beyond View methods; the same
   * holds for viewSeparatorSecond.
   */
  @NonNull
  public final View viewSeparatorFirst;

  @NonNull
  public final View viewSeparatorSecond;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has returned
   * non-null.
   */
  private CardviewWeeklytestUpdatedBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardViewWeekly,
      @NonNull MaterialButton detailedResultWeeklyTest, @NonNull MaterialButton downloadOmrSheet,
      @NonNull MaterialButton downloadQuestionPaper, @NonNull MaterialButton downloadReport,
      @NonNull ProgressBar downloadStartWeekly, @NonNull TextView marksObtainedWeeklyTest,
      @NonNull TextView marksSeparator, @NonNull TextView subjectNameWeeklyTest,
      @NonNull TextView textMarks, @NonNull TextView textSubject,
      @NonNull TextView textViewAssessmentName, @NonNull TextView totalMarksWeekly,
      @NonNull MaterialButton viewOmrSheet, @NonNull MaterialButton viewQuestionPaper,
      @NonNull MaterialButton viewReport, @NonNull View viewSeparatorFirst,
      @NonNull View viewSeparatorSecond) {
    this.rootView = rootView;
    this.cardViewWeekly = cardViewWeekly;
    this.detailedResultWeeklyTest = detailedResultWeeklyTest;
    this.downloadOmrSheet = downloadOmrSheet;
    this.downloadQuestionPaper = downloadQuestionPaper;
    this.downloadReport = downloadReport;
    this.downloadStartWeekly = downloadStartWeekly;
    this.marksObtainedWeeklyTest = marksObtainedWeeklyTest;
    this.marksSeparator = marksSeparator;
    this.subjectNameWeeklyTest = subjectNameWeeklyTest;
    this.textMarks = textMarks;
    this.textSubject = textSubject;
    this.textViewAssessmentName = textViewAssessmentName;
    this.totalMarksWeekly = totalMarksWeekly;
    this.viewOmrSheet = viewOmrSheet;
    this.viewQuestionPaper = viewQuestionPaper;
    this.viewReport = viewReport;
    this.viewSeparatorFirst = viewSeparatorFirst;
    this.viewSeparatorSecond = viewSeparatorSecond;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. The root gets no container layout params and is not attached to
   * anything.
   */
  @NonNull
  public static CardviewWeeklytestUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation. The root is attached by addView only when
   * attachToParent is true, so parent must be non-null in that case.
   */
  @NonNull
  public static CardviewWeeklytestUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view equal to the layout's root, which bind casts to
    // MaterialCardView.
    View root = inflater.inflate(R.layout.cardview_weeklytest_updated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the lookups that follow, the root cast happens first. A root that is not a
   * MaterialCardView throws ClassCastException before any id is checked. After that, ids are
   * checked in a fixed order: if view_report is missing, id holds R.id.view_report at the break
   * and the later separator ids are never looked up.
   */
  @NonNull
  public static CardviewWeeklytestUpdatedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      // No break can happen before id is first assigned below, so the error path always has a real
      // id to report.
      MaterialCardView cardViewWeekly = (MaterialCardView) rootView;

      id = R.id.detailed_result_weekly_test;
      MaterialButton detailedResultWeeklyTest = rootView.findViewById(id);
      if (detailedResultWeeklyTest == null) {
        break missingId;
      }

      id = R.id.download_omr_sheet;
      MaterialButton downloadOmrSheet = rootView.findViewById(id);
      if (downloadOmrSheet == null) {
        break missingId;
      }

      id = R.id.download_question_paper;
      MaterialButton downloadQuestionPaper = rootView.findViewById(id);
      if (downloadQuestionPaper == null) {
        break missingId;
      }

      id = R.id.download_report;
      MaterialButton downloadReport = rootView.findViewById(id);
      if (downloadReport == null) {
        break missingId;
      }

      id = R.id.download_start_weekly;
      ProgressBar downloadStartWeekly = rootView.findViewById(id);
      if (downloadStartWeekly == null) {
        break missingId;
      }

      id = R.id.marks_obtained_weekly_test;
      TextView marksObtainedWeeklyTest = rootView.findViewById(id);
      if (marksObtainedWeeklyTest == null) {
        break missingId;
      }

      id = R.id.marks_separator;
      TextView marksSeparator = rootView.findViewById(id);
      if (marksSeparator == null) {
        break missingId;
      }

      id = R.id.subject_name_weekly_test;
      TextView subjectNameWeeklyTest = rootView.findViewById(id);
      if (subjectNameWeeklyTest == null) {
        break missingId;
      }

      id = R.id.text_marks;
      TextView textMarks = rootView.findViewById(id);
      if (textMarks == null) {
        break missingId;
      }

      id = R.id.text_subject;
      TextView textSubject = rootView.findViewById(id);
      if (textSubject == null) {
        break missingId;
      }

      id = R.id.text_view_assessment_name;
      TextView textViewAssessmentName = rootView.findViewById(id);
      if (textViewAssessmentName == null) {
        break missingId;
      }

      id = R.id.total_marks_weekly;
      TextView totalMarksWeekly = rootView.findViewById(id);
      if (totalMarksWeekly == null) {
        break missingId;
      }

      id = R.id.view_omr_sheet;
      MaterialButton viewOmrSheet = rootView.findViewById(id);
      if (viewOmrSheet == null) {
        break missingId;
      }

      id = R.id.view_question_paper;
      MaterialButton viewQuestionPaper = rootView.findViewById(id);
      if (viewQuestionPaper == null) {
        break missingId;
      }

      id = R.id.view_report;
      MaterialButton viewReport = rootView.findViewById(id);
      if (viewReport == null) {
        break missingId;
      }

      id = R.id.view_separator_first;
      View viewSeparatorFirst = rootView.findViewById(id);
      if (viewSeparatorFirst == null) {
        break missingId;
      }

      id = R.id.view_separator_second;
      View viewSeparatorSecond = rootView.findViewById(id);
      if (viewSeparatorSecond == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as cardViewWeekly, so both
      // fields alias it.
      return new CardviewWeeklytestUpdatedBinding((MaterialCardView) rootView, cardViewWeekly,
          detailedResultWeeklyTest, downloadOmrSheet, downloadQuestionPaper, downloadReport,
          downloadStartWeekly, marksObtainedWeeklyTest, marksSeparator, subjectNameWeeklyTest,
          textMarks, textSubject, textViewAssessmentName, totalMarksWeekly, viewOmrSheet,
          viewQuestionPaper, viewReport, viewSeparatorFirst, viewSeparatorSecond);
    }
    // Reached only through a break, so id is the first missing view's id. getResourceName expands
    // it to package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
