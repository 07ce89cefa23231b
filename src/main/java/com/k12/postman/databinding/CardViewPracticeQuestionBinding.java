/*
 * Binds the card_view_practice_question layout to nineteen public view fields and a private
 * CardView root. The fields are four ConstraintLayouts, four ImageViews, four Buttons and four
 * WebViews lettered A through D, plus one more WebView and two TextViews. inflate creates the
 * layout and passes its root to bind, which looks up all nineteen children by id one after
 * another. The binding is constructed only when every lookup succeeded. A single missing child
 * stops the lookups at once and raises a NullPointerException carrying its resource name, so a
 * partly filled binding is never returned.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class CardViewPracticeQuestionBinding implements ViewBinding {
  /**
   * The view passed to bind itself, not one found by id; returned unchanged by getRoot.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each lettered field holds a separate view under its own id; nothing in this class ties
   * same-letter fields of different groups together.
   */
  @NonNull
  public final ConstraintLayout constraintOptionA;

  @NonNull
  public final ConstraintLayout constraintOptionB;

  @NonNull
  public final ConstraintLayout constraintOptionC;

  @NonNull
  public final ConstraintLayout constraintOptionD;

  @NonNull
  public final ImageView optionA;

  @NonNull
  public final ImageView optionB;

  @NonNull
  public final ImageView optionC;

  @NonNull
  public final ImageView optionD;

  @NonNull
  public final TextView practiceQuestionNumber;

  @NonNull
  public final TextView questionTextPractice;

  @NonNull
  public final Button viewTouchA;

  @NonNull
  public final Button viewTouchB;

  @NonNull
  public final Button viewTouchC;

  @NonNull
  public final Button viewTouchD;

  /**
   * Four option WebViews for letters A to D, distinct from webViewPractice below, which is looked
   * up last.
   */
  @NonNull
  public final WebView webViewOptionA;

  @NonNull
  public final WebView webViewOptionB;

  @NonNull
  public final WebView webViewOptionC;

  @NonNull
  public final WebView webViewOptionD;

  @NonNull
  public final WebView webViewPractice;

  /**
   * Parameters follow the field order, and bind passes them by position; many share a type, so a
   * reordering on one side only would swap views without a compile error.
   */
  private CardViewPracticeQuestionBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout constraintOptionA, @NonNull ConstraintLayout constraintOptionB,
      @NonNull ConstraintLayout constraintOptionC, @NonNull ConstraintLayout constraintOptionD,
      @NonNull ImageView optionA, @NonNull ImageView optionB, @NonNull ImageView optionC,
      @NonNull ImageView optionD, @NonNull TextView practiceQuestionNumber,
      @NonNull TextView questionTextPractice, @NonNull Button viewTouchA,
      @NonNull Button viewTouchB, @NonNull Button viewTouchC, @NonNull Button viewTouchD,
      @NonNull WebView webViewOptionA, @NonNull WebView webViewOptionB,
      @NonNull WebView webViewOptionC, @NonNull WebView webViewOptionD,
      @NonNull WebView webViewPractice) {
    this.rootView = rootView;
    this.constraintOptionA = constraintOptionA;
    this.constraintOptionB = constraintOptionB;
    this.constraintOptionC = constraintOptionC;
    this.constraintOptionD = constraintOptionD;
    this.optionA = optionA;
    this.optionB = optionB;
    this.optionC = optionC;
    this.optionD = optionD;
    this.practiceQuestionNumber = practiceQuestionNumber;
    this.questionTextPractice = questionTextPractice;
    this.viewTouchA = viewTouchA;
    this.viewTouchB = viewTouchB;
    this.viewTouchC = viewTouchC;
    this.viewTouchD = viewTouchD;
    this.webViewOptionA = webViewOptionA;
    this.webViewOptionB = webViewOptionB;
    this.webViewOptionC = webViewOptionC;
    this.webViewOptionD = webViewOptionD;
    this.webViewPractice = webViewPractice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewPracticeQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewPracticeQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root because attach is false here; when
    // attachToParent is true the addView below joins the tree, so parent must then be non-null.
    View root = inflater.inflate(R.layout.card_view_practice_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewPracticeQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookup order decides which id is reported when several are absent, not whether the call
    // fails.
    missingId: {
      id = R.id.constraint_option_a;
      ConstraintLayout constraintOptionA = rootView.findViewById(id);
      if (constraintOptionA == null) {
        break missingId;
      }

      id = R.id.constraint_option_b;
      ConstraintLayout constraintOptionB = rootView.findViewById(id);
      if (constraintOptionB == null) {
        break missingId;
      }

      id = R.id.constraint_option_c;
      ConstraintLayout constraintOptionC = rootView.findViewById(id);
      if (constraintOptionC == null) {
        break missingId;
      }

      id = R.id.constraint_option_d;
      ConstraintLayout constraintOptionD = rootView.findViewById(id);
      if (constraintOptionD == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, not just direct children, so these views may sit
      // anywhere below the root.
      id = R.id.option_a;
      ImageView optionA = rootView.findViewById(id);
      if (optionA == null) {
        break missingId;
      }

      id = R.id.option_b;
      ImageView optionB = rootView.findViewById(id);
      if (optionB == null) {
        break missingId;
      }

      id = R.id.option_c;
      ImageView optionC = rootView.findViewById(id);
      if (optionC == null) {
        break missingId;
      }

      id = R.id.option_d;
      ImageView optionD = rootView.findViewById(id);
      if (optionD == null) {
        break missingId;
      }

      id = R.id.practice_question_number;
      TextView practiceQuestionNumber = rootView.findViewById(id);
      if (practiceQuestionNumber == null) {
        break missingId;
      }

      id = R.id.question_text_practice;
      TextView questionTextPractice = rootView.findViewById(id);
      if (questionTextPractice == null) {
        break missingId;
      }

      // findViewById's result is cast to Button by this assignment, so a view with this id of
      // another type throws ClassCastException instead of the missing-view error.
      id = R.id.view_touch_a;
      Button viewTouchA = rootView.findViewById(id);
      if (viewTouchA == null) {
        break missingId;
      }

      id = R.id.view_touch_b;
      Button viewTouchB = rootView.findViewById(id);
      if (viewTouchB == null) {
        break missingId;
      }

      id = R.id.view_touch_c;
      Button viewTouchC = rootView.findViewById(id);
      if (viewTouchC == null) {
        break missingId;
      }

      id = R.id.view_touch_d;
      Button viewTouchD = rootView.findViewById(id);
      if (viewTouchD == null) {
        break missingId;
      }

      id = R.id.web_view_option_a;
      WebView webViewOptionA = rootView.findViewById(id);
      if (webViewOptionA == null) {
        break missingId;
      }

      id = R.id.web_view_option_b;
      WebView webViewOptionB = rootView.findViewById(id);
      if (webViewOptionB == null) {
        break missingId;
      }

      id = R.id.web_view_option_c;
      WebView webViewOptionC = rootView.findViewById(id);
      if (webViewOptionC == null) {
        break missingId;
      }

      id = R.id.web_view_option_d;
      WebView webViewOptionD = rootView.findViewById(id);
      if (webViewOptionD == null) {
        break missingId;
      }

      // Checked last, so this id is reported only when every earlier one was found.
      id = R.id.web_view_practice;
      WebView webViewPractice = rootView.findViewById(id);
      if (webViewPractice == null) {
        break missingId;
      }

      // The root is cast to CardView only after all lookups pass; a root of another type throws
      // ClassCastException here.
      return new CardViewPracticeQuestionBinding((CardView) rootView, constraintOptionA,
          constraintOptionB, constraintOptionC, constraintOptionD, optionA, optionB, optionC,
          optionD, practiceQuestionNumber, questionTextPractice, viewTouchA, viewTouchB, viewTouchC,
          viewTouchD, webViewOptionA, webViewOptionB, webViewOptionC, webViewOptionD,
          webViewPractice);
    }
    // For example, if view_touch_c and web_view_practice are both absent, the break at
    // view_touch_c leaves id holding R.id.view_touch_c, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
