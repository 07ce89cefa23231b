/*
 * Binds the activity_online_test_question_display layout to one object that holds typed, final
 * references to its ConstraintLayout root and twenty-nine named children. inflate builds the view
 * tree and hands it to bind, and bind can also be called on a tree that already exists. bind looks
 * the children up one by one and stops at the first one that is absent. Options A to D each have
 * four parallel views, a Button, a ConstraintLayout, a WebView and an AppCompatTextView, so code
 * that handles one letter has matching fields for the other three.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class ActivityOnlineTestQuestionDisplayBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), whose return type narrows the ViewBinding
   * contract to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and assigned once in the constructor. A binding therefore
   * keeps pointing at the views that were found when bind ran, and a freshly inflated tree needs a
   * new binding.
   */
  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final AppCompatButton buttonNext;

  /**
   * The four option buttons are typed as plain Button, while back, next and previous are
   * AppCompatButton, so only Button methods are available on these fields without a cast.
   */
  @NonNull
  public final Button buttonOptionA;

  @NonNull
  public final Button buttonOptionB;

  @NonNull
  public final Button buttonOptionC;

  @NonNull
  public final Button buttonOptionD;

  @NonNull
  public final AppCompatButton buttonPrevious;

  /**
   * Guidelines only position other views and draw nothing, yet they are required like every other
   * child, so removing one from the layout makes bind fail.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ConstraintLayout layoutOptionA;

  @NonNull
  public final ConstraintLayout layoutOptionB;

  @NonNull
  public final ConstraintLayout layoutOptionC;

  @NonNull
  public final ConstraintLayout layoutOptionD;

  /**
   * layoutQuestion is a LinearLayout and layoutQuestions is a ConstraintLayout. The names differ
   * only by a trailing s, so type-specific calls on the wrong one do not compile.
   */
  @NonNull
  public final LinearLayout layoutQuestion;

  @NonNull
  public final ConstraintLayout layoutQuestions;

  @NonNull
  public final ProgressBar progressBarQuestions;

  /**
   * Five WebViews are bound: one without a suffix, plus one for each option letter A to D.
   */
  @NonNull
  public final WebView questionWebView;

  @NonNull
  public final WebView questionWebViewOptionA;

  @NonNull
  public final WebView questionWebViewOptionB;

  @NonNull
  public final WebView questionWebViewOptionC;

  @NonNull
  public final WebView questionWebViewOptionD;

  /**
   * The text views all use AppCompatTextView, including the A to D labels, which sit alongside the
   * option buttons and web views of the same letter.
   */
  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvOptionA;

  @NonNull
  public final AppCompatTextView tvOptionB;

  @NonNull
  public final AppCompatTextView tvOptionC;

  @NonNull
  public final AppCompatTextView tvOptionD;

  @NonNull
  public final AppCompatTextView tvQuestionCount;

  @NonNull
  public final AppCompatTextView tvQuestionNumber;

  @NonNull
  public final AppCompatTextView tvSubjectname;

  /**
   * The constructor is private, so instances come only from bind, and every instance has passed
   * all twenty-nine lookups.
   */
  private ActivityOnlineTestQuestionDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBack, @NonNull AppCompatButton buttonNext,
      @NonNull Button buttonOptionA, @NonNull Button buttonOptionB, @NonNull Button buttonOptionC,
      @NonNull Button buttonOptionD, @NonNull AppCompatButton buttonPrevious,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull ConstraintLayout layoutOptionA, @NonNull ConstraintLayout layoutOptionB,
      @NonNull ConstraintLayout layoutOptionC, @NonNull ConstraintLayout layoutOptionD,
      @NonNull LinearLayout layoutQuestion, @NonNull ConstraintLayout layoutQuestions,
      @NonNull ProgressBar progressBarQuestions, @NonNull WebView questionWebView,
      @NonNull WebView questionWebViewOptionA, @NonNull WebView questionWebViewOptionB,
      @NonNull WebView questionWebViewOptionC, @NonNull WebView questionWebViewOptionD,
      @NonNull AppCompatTextView tvError, @NonNull AppCompatTextView tvOptionA,
      @NonNull AppCompatTextView tvOptionB, @NonNull AppCompatTextView tvOptionC,
      @NonNull AppCompatTextView tvOptionD, @NonNull AppCompatTextView tvQuestionCount,
      @NonNull AppCompatTextView tvQuestionNumber, @NonNull AppCompatTextView tvSubjectname) {
    // The order of these assignments does not matter; only the order of the arguments matters,
    // because several parameters share a type and swapping two of them would still compile.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.buttonNext = buttonNext;
    this.buttonOptionA = buttonOptionA;
    this.buttonOptionB = buttonOptionB;
    this.buttonOptionC = buttonOptionC;
    this.buttonOptionD = buttonOptionD;
    this.buttonPrevious = buttonPrevious;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.layoutOptionA = layoutOptionA;
    this.layoutOptionB = layoutOptionB;
    this.layoutOptionC = layoutOptionC;
    this.layoutOptionD = layoutOptionD;
    this.layoutQuestion = layoutQuestion;
    this.layoutQuestions = layoutQuestions;
    this.progressBarQuestions = progressBarQuestions;
    this.questionWebView = questionWebView;
    this.questionWebViewOptionA = questionWebViewOptionA;
    this.questionWebViewOptionB = questionWebViewOptionB;
    this.questionWebViewOptionC = questionWebViewOptionC;
    this.questionWebViewOptionD = questionWebViewOptionD;
    this.tvError = tvError;
    this.tvOptionA = tvOptionA;
    this.tvOptionB = tvOptionB;
    this.tvOptionC = tvOptionC;
    this.tvOptionD = tvOptionD;
    this.tvQuestionCount = tvQuestionCount;
    this.tvQuestionNumber = tvQuestionNumber;
    this.tvSubjectname = tvSubjectname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineTestQuestionDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes get no container to build params from, and
    // the result is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineTestQuestionDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach. When attachToParent is true the root is added
    // below with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_online_test_question_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root goes through the same checks as a direct bind call, so an inflate with a missing
    // child throws instead of returning a partial binding.
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineTestQuestionDisplayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field-name order, and the first null jumps past the constructor call. For
    // example, if both tv_error and tv_option_a are absent, id is left at tv_error and only that
    // resource is reported.
    missingId: {
      id = R.id.btn_back;
      AppCompatButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.button_next;
      AppCompatButton buttonNext = rootView.findViewById(id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.button_option_a;
      Button buttonOptionA = rootView.findViewById(id);
      if (buttonOptionA == null) {
        break missingId;
      }

      id = R.id.button_option_b;
      Button buttonOptionB = rootView.findViewById(id);
      if (buttonOptionB == null) {
        break missingId;
      }

      id = R.id.button_option_c;
      Button buttonOptionC = rootView.findViewById(id);
      if (buttonOptionC == null) {
        break missingId;
      }

      id = R.id.button_option_d;
      Button buttonOptionD = rootView.findViewById(id);
      if (buttonOptionD == null) {
        break missingId;
      }

      id = R.id.button_previous;
      AppCompatButton buttonPrevious = rootView.findViewById(id);
      if (buttonPrevious == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so these guidelines may sit in any
      // nested ConstraintLayout, not only directly under the root.
      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.layout_option_a;
      ConstraintLayout layoutOptionA = rootView.findViewById(id);
      if (layoutOptionA == null) {
        break missingId;
      }

      id = R.id.layout_option_b;
      ConstraintLayout layoutOptionB = rootView.findViewById(id);
      if (layoutOptionB == null) {
        break missingId;
      }

      id = R.id.layout_option_c;
      ConstraintLayout layoutOptionC = rootView.findViewById(id);
      if (layoutOptionC == null) {
        break missingId;
      }

      id = R.id.layout_option_d;
      ConstraintLayout layoutOptionD = rootView.findViewById(id);
      if (layoutOptionD == null) {
        break missingId;
      }

      id = R.id.layout_question;
      LinearLayout layoutQuestion = rootView.findViewById(id);
      if (layoutQuestion == null) {
        break missingId;
      }

      id = R.id.layout_questions;
      ConstraintLayout layoutQuestions = rootView.findViewById(id);
      if (layoutQuestions == null) {
        break missingId;
      }

      id = R.id.progress_bar_questions;
      ProgressBar progressBarQuestions = rootView.findViewById(id);
      if (progressBarQuestions == null) {
        break missingId;
      }

      id = R.id.question_web_view;
      WebView questionWebView = rootView.findViewById(id);
      if (questionWebView == null) {
        break missingId;
      }

      id = R.id.question_web_view_option_a;
      WebView questionWebViewOptionA = rootView.findViewById(id);
      if (questionWebViewOptionA == null) {
        break missingId;
      }

      id = R.id.question_web_view_option_b;
      WebView questionWebViewOptionB = rootView.findViewById(id);
      if (questionWebViewOptionB == null) {
        break missingId;
      }

      id = R.id.question_web_view_option_c;
      WebView questionWebViewOptionC = rootView.findViewById(id);
      if (questionWebViewOptionC == null) {
        break missingId;
      }

      id = R.id.question_web_view_option_d;
      WebView questionWebViewOptionD = rootView.findViewById(id);
      if (questionWebViewOptionD == null) {
        break missingId;
      }

      id = R.id.tv_error;
      AppCompatTextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_option_a;
      AppCompatTextView tvOptionA = rootView.findViewById(id);
      if (tvOptionA == null) {
        break missingId;
      }

      id = R.id.tv_option_b;
      AppCompatTextView tvOptionB = rootView.findViewById(id);
      if (tvOptionB == null) {
        break missingId;
      }

      id = R.id.tv_option_c;
      AppCompatTextView tvOptionC = rootView.findViewById(id);
      if (tvOptionC == null) {
        break missingId;
      }

      id = R.id.tv_option_d;
      AppCompatTextView tvOptionD = rootView.findViewById(id);
      if (tvOptionD == null) {
        break missingId;
      }

      id = R.id.tv_question_count;
      AppCompatTextView tvQuestionCount = rootView.findViewById(id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      id = R.id.tv_question_number;
      AppCompatTextView tvQuestionNumber = rootView.findViewById(id);
      if (tvQuestionNumber == null) {
        break missingId;
      }

      id = R.id.tv_subjectname;
      AppCompatTextView tvSubjectname = rootView.findViewById(id);
      if (tvSubjectname == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a missing child is reported before a wrong root
      // type, which would throw ClassCastException.
      return new ActivityOnlineTestQuestionDisplayBinding((ConstraintLayout) rootView, btnBack,
          buttonNext, buttonOptionA, buttonOptionB, buttonOptionC, buttonOptionD, buttonPrevious,
          guideline1, guideline2, layoutOptionA, layoutOptionB, layoutOptionC, layoutOptionD,
          layoutQuestion, layoutQuestions, progressBarQuestions, questionWebView,
          questionWebViewOptionA, questionWebViewOptionB, questionWebViewOptionC,
          questionWebViewOptionD, tvError, tvOptionA, tvOptionB, tvOptionC, tvOptionD,
          tvQuestionCount, tvQuestionNumber, tvSubjectname);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
