/*
 * Binds the fragment_accuracy_report layout, a ScrollView whose tree holds a button, a CardView, a
 * progress bar and nineteen AppCompatTextView fields. Most text fields come in pairs with a
 * Count-suffixed partner, each with its own id. inflate builds the tree and passes its root to
 * bind. bind runs twenty-two id lookups in a fixed order and either builds the binding through the
 * private constructor or throws NullPointerException naming the first id it could not find. The
 * fields are final and set only in that constructor, so a binding never holds a partly filled set
 * of views.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentAccuracyReportBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ScrollView only when constructing, after
   * every lookup passes, so a different root type fails with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnSolveQuestions;

  /**
   * Looked up by cardView_accuracy, an id whose casing differs from the snake_case ids around it;
   * a rename must keep the layout and this lookup in step.
   */
  @NonNull
  public final CardView cardViewAccuracy;

  @NonNull
  public final AppCompatTextView noReportText;

  /**
   * noReportText and progressBarReport are required too. Nothing here changes their visibility, so
   * showing or hiding them is left to the caller.
   */
  @NonNull
  public final ProgressBar progressBarReport;

  @NonNull
  public final AppCompatTextView tvAccuracy;

  @NonNull
  public final AppCompatTextView tvAverageDuration;

  /**
   * Separate from tvAverageDuration, with its own id. Each of the eight label and Count pairs
   * needs both views, and losing either one makes bind throw.
   */
  @NonNull
  public final AppCompatTextView tvAverageDurationCount;

  @NonNull
  public final AppCompatTextView tvCorrectAnswer;

  @NonNull
  public final AppCompatTextView tvCorrectAnswerCount;

  @NonNull
  public final AppCompatTextView tvNoOfQuestion;

  @NonNull
  public final AppCompatTextView tvNoOfQuestionCount;

  /**
   * tvScore and tvAccuracy have no Count partner and are checked singly.
   */
  @NonNull
  public final AppCompatTextView tvScore;

  @NonNull
  public final AppCompatTextView tvSessionDuration;

  @NonNull
  public final AppCompatTextView tvSessionDurationCount;

  @NonNull
  public final AppCompatTextView tvSkippedAnswer;

  @NonNull
  public final AppCompatTextView tvSkippedAnswerCount;

  @NonNull
  public final AppCompatTextView tvTotalTimeSpent;

  @NonNull
  public final AppCompatTextView tvTotalTimeSpentCount;

  @NonNull
  public final AppCompatTextView tvUnattemptedQuestions;

  @NonNull
  public final AppCompatTextView tvUnattemptedQuestionsCount;

  @NonNull
  public final AppCompatTextView tvWrongAnswer;

  @NonNull
  public final AppCompatTextView tvWrongAnswerCount;

  /**
   * Takes twenty-three views in the order bind finds them. Since nineteen share the type
   * AppCompatTextView, swapping two arguments still compiles, so the call in bind must keep this
   * order to put each view in the right field.
   */
  private FragmentAccuracyReportBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnSolveQuestions, @NonNull CardView cardViewAccuracy,
      @NonNull AppCompatTextView noReportText, @NonNull ProgressBar progressBarReport,
      @NonNull AppCompatTextView tvAccuracy, @NonNull AppCompatTextView tvAverageDuration,
      @NonNull AppCompatTextView tvAverageDurationCount, @NonNull AppCompatTextView tvCorrectAnswer,
      @NonNull AppCompatTextView tvCorrectAnswerCount, @NonNull AppCompatTextView tvNoOfQuestion,
      @NonNull AppCompatTextView tvNoOfQuestionCount, @NonNull AppCompatTextView tvScore,
      @NonNull AppCompatTextView tvSessionDuration,
      @NonNull AppCompatTextView tvSessionDurationCount,
      @NonNull AppCompatTextView tvSkippedAnswer, @NonNull AppCompatTextView tvSkippedAnswerCount,
      @NonNull AppCompatTextView tvTotalTimeSpent, @NonNull AppCompatTextView tvTotalTimeSpentCount,
      @NonNull AppCompatTextView tvUnattemptedQuestions,
      @NonNull AppCompatTextView tvUnattemptedQuestionsCount,
      @NonNull AppCompatTextView tvWrongAnswer, @NonNull AppCompatTextView tvWrongAnswerCount) {
    this.rootView = rootView;
    this.btnSolveQuestions = btnSolveQuestions;
    this.cardViewAccuracy = cardViewAccuracy;
    this.noReportText = noReportText;
    this.progressBarReport = progressBarReport;
    this.tvAccuracy = tvAccuracy;
    this.tvAverageDuration = tvAverageDuration;
    this.tvAverageDurationCount = tvAverageDurationCount;
    this.tvCorrectAnswer = tvCorrectAnswer;
    this.tvCorrectAnswerCount = tvCorrectAnswerCount;
    this.tvNoOfQuestion = tvNoOfQuestion;
    this.tvNoOfQuestionCount = tvNoOfQuestionCount;
    this.tvScore = tvScore;
    this.tvSessionDuration = tvSessionDuration;
    this.tvSessionDurationCount = tvSessionDurationCount;
    this.tvSkippedAnswer = tvSkippedAnswer;
    this.tvSkippedAnswerCount = tvSkippedAnswerCount;
    this.tvTotalTimeSpent = tvTotalTimeSpent;
    this.tvTotalTimeSpentCount = tvTotalTimeSpentCount;
    this.tvUnattemptedQuestions = tvUnattemptedQuestions;
    this.tvUnattemptedQuestionsCount = tvUnattemptedQuestionsCount;
    this.tvWrongAnswer = tvWrongAnswer;
    this.tvWrongAnswerCount = tvWrongAnswerCount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccuracyReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccuracyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the new ScrollView rather than parent. Attaching
    // is done afterwards and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_accuracy_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccuracyReportBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the block with its id.
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the id names, which is also the order of the
      // fields and constructor parameters.
      id = R.id.btn_solve_questions;
      AppCompatButton btnSolveQuestions = rootView.findViewById(id);
      if (btnSolveQuestions == null) {
        break missingId;
      }

      id = R.id.cardView_accuracy;
      CardView cardViewAccuracy = rootView.findViewById(id);
      if (cardViewAccuracy == null) {
        break missingId;
      }

      // From here on, every lookup except progress_bar_report assigns to AppCompatTextView, so a
      // view under one of these ids that is not an AppCompatTextView throws ClassCastException at
      // assignment.
      id = R.id.no_report_text;
      AppCompatTextView noReportText = rootView.findViewById(id);
      if (noReportText == null) {
        break missingId;
      }

      // The assignment casts to ProgressBar, so a view with this id but another type throws
      // ClassCastException instead of being reported missing.
      id = R.id.progress_bar_report;
      ProgressBar progressBarReport = rootView.findViewById(id);
      if (progressBarReport == null) {
        break missingId;
      }

      id = R.id.tv_accuracy;
      AppCompatTextView tvAccuracy = rootView.findViewById(id);
      if (tvAccuracy == null) {
        break missingId;
      }

      id = R.id.tv_average_duration;
      AppCompatTextView tvAverageDuration = rootView.findViewById(id);
      if (tvAverageDuration == null) {
        break missingId;
      }

      id = R.id.tv_average_duration_count;
      AppCompatTextView tvAverageDurationCount = rootView.findViewById(id);
      if (tvAverageDurationCount == null) {
        break missingId;
      }

      id = R.id.tv_correct_answer;
      AppCompatTextView tvCorrectAnswer = rootView.findViewById(id);
      if (tvCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.tv_correct_answer_count;
      AppCompatTextView tvCorrectAnswerCount = rootView.findViewById(id);
      if (tvCorrectAnswerCount == null) {
        break missingId;
      }

      id = R.id.tv_no_of_question;
      AppCompatTextView tvNoOfQuestion = rootView.findViewById(id);
      if (tvNoOfQuestion == null) {
        break missingId;
      }

      id = R.id.tv_no_of_question_count;
      AppCompatTextView tvNoOfQuestionCount = rootView.findViewById(id);
      if (tvNoOfQuestionCount == null) {
        break missingId;
      }

      // Example: if both tv_score and tv_wrong_answer are missing, the break happens here, so only
      // tv_score is reported; once it is added, the next call reports tv_wrong_answer.
      id = R.id.tv_score;
      AppCompatTextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_session_duration;
      AppCompatTextView tvSessionDuration = rootView.findViewById(id);
      if (tvSessionDuration == null) {
        break missingId;
      }

      id = R.id.tv_session_duration_count;
      AppCompatTextView tvSessionDurationCount = rootView.findViewById(id);
      if (tvSessionDurationCount == null) {
        break missingId;
      }

      id = R.id.tv_skipped_answer;
      AppCompatTextView tvSkippedAnswer = rootView.findViewById(id);
      if (tvSkippedAnswer == null) {
        break missingId;
      }

      id = R.id.tv_skipped_answer_count;
      AppCompatTextView tvSkippedAnswerCount = rootView.findViewById(id);
      if (tvSkippedAnswerCount == null) {
        break missingId;
      }

      id = R.id.tv_total_time_spent;
      AppCompatTextView tvTotalTimeSpent = rootView.findViewById(id);
      if (tvTotalTimeSpent == null) {
        break missingId;
      }

      id = R.id.tv_total_time_spent_count;
      AppCompatTextView tvTotalTimeSpentCount = rootView.findViewById(id);
      if (tvTotalTimeSpentCount == null) {
        break missingId;
      }

      id = R.id.tv_unattempted_questions;
      AppCompatTextView tvUnattemptedQuestions = rootView.findViewById(id);
      if (tvUnattemptedQuestions == null) {
        break missingId;
      }

      id = R.id.tv_unattempted_questions_count;
      AppCompatTextView tvUnattemptedQuestionsCount = rootView.findViewById(id);
      if (tvUnattemptedQuestionsCount == null) {
        break missingId;
      }

      id = R.id.tv_wrong_answer;
      AppCompatTextView tvWrongAnswer = rootView.findViewById(id);
      if (tvWrongAnswer == null) {
        break missingId;
      }

      id = R.id.tv_wrong_answer_count;
      AppCompatTextView tvWrongAnswerCount = rootView.findViewById(id);
      // This is the last of the twenty-two checks; passing it means every required view was found.
      if (tvWrongAnswerCount == null) {
        break missingId;
      }

      return new FragmentAccuracyReportBinding((ScrollView) rootView, btnSolveQuestions,
          cardViewAccuracy, noReportText, progressBarReport, tvAccuracy, tvAverageDuration,
          tvAverageDurationCount, tvCorrectAnswer, tvCorrectAnswerCount, tvNoOfQuestion,
          tvNoOfQuestionCount, tvScore, tvSessionDuration, tvSessionDurationCount, tvSkippedAnswer,
          tvSkippedAnswerCount, tvTotalTimeSpent, tvTotalTimeSpentCount, tvUnattemptedQuestions,
          tvUnattemptedQuestionsCount, tvWrongAnswer, tvWrongAnswerCount);
    }
    // id still holds the failing id, and getResourceName gives its full package:id/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
