/*
 * Binds the views of the multiple-choice practice question screen. Its root is a ConstraintLayout,
 * and each of four options A to D has a Button, a MaterialCardView, a circular image view and a
 * WebView. `inflate` creates the tree and passes its root to `bind`. `bind` then runs 24 ID
 * lookups in a fixed order, reuses the root as `constQuestionLayout`, and passes 28 views into a
 * private constructor. The first missing ID aborts with a NullPointerException carrying its
 * resource name. The holder's fields are final, so it reflects the tree only as it was at bind
 * time.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.k12.postman.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * This class specifies a type safe way of accessing Views
 * in a layout file and their properties from an Activity Class.
 * This is applicable for ViewBinding.
 * 
 * It gives access to the views and their properties from
 * the layout file {@code activity_practice_questions_display.xml}.
 */
public final class ActivityPracticeQuestionsDisplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Together with the card, circular image and WebView fields below, each option letter has four
   * parallel views. Code that handles one option usually has to touch all four fields for that
   * letter.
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
  public final MaterialCardView cardViewOptionA;

  @NonNull
  public final MaterialCardView cardViewOptionB;

  @NonNull
  public final MaterialCardView cardViewOptionC;

  @NonNull
  public final MaterialCardView cardViewOptionD;

  /**
   * Found by ID inside the tree, unlike `constQuestionLayout`, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout constLayout;

  /**
   * Set to the root view in `bind`, so it is the same object returned by `getRoot()`.
   */
  @NonNull
  public final ConstraintLayout constQuestionLayout;

  @NonNull
  public final MaterialButton nextDoneButton;

  @NonNull
  public final CircleImageView optionA;

  @NonNull
  public final CircleImageView optionB;

  @NonNull
  public final CircleImageView optionC;

  @NonNull
  public final CircleImageView optionD;

  @NonNull
  public final MaterialButton previousButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView progressValue;

  @NonNull
  public final TextView questionNumber;

  /**
   * Both this TextView and the WebView below are required, so the layout must define both even if
   * only one is shown.
   */
  @NonNull
  public final TextView questionText;

  @NonNull
  public final WebView questionWebView;

  @NonNull
  public final Toolbar toolbarPractice;

  @NonNull
  public final WebView webViewOptionAPractice;

  @NonNull
  public final WebView webViewOptionBPractice;

  @NonNull
  public final WebView webViewOptionCPractice;

  @NonNull
  public final WebView webViewOptionDPractice;

  /**
   * Arguments are positional and many share a type: four Buttons, four cards, four images, four
   * option WebViews and several TextViews. Swapping two of the same type still compiles, so the
   * call in `bind` must keep exactly this order.
   */
  private ActivityPracticeQuestionsDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonOptionA, @NonNull Button buttonOptionB, @NonNull Button buttonOptionC,
      @NonNull Button buttonOptionD, @NonNull MaterialCardView cardViewOptionA,
      @NonNull MaterialCardView cardViewOptionB, @NonNull MaterialCardView cardViewOptionC,
      @NonNull MaterialCardView cardViewOptionD, @NonNull ConstraintLayout constLayout,
      @NonNull ConstraintLayout constQuestionLayout, @NonNull MaterialButton nextDoneButton,
      @NonNull CircleImageView optionA, @NonNull CircleImageView optionB,
      @NonNull CircleImageView optionC, @NonNull CircleImageView optionD,
      @NonNull MaterialButton previousButton, @NonNull ProgressBar progressBar,
      @NonNull TextView progressText, @NonNull TextView progressValue,
      @NonNull TextView questionNumber, @NonNull TextView questionText,
      @NonNull WebView questionWebView, @NonNull Toolbar toolbarPractice,
      @NonNull WebView webViewOptionAPractice, @NonNull WebView webViewOptionBPractice,
      @NonNull WebView webViewOptionCPractice, @NonNull WebView webViewOptionDPractice) {
    this.rootView = rootView;
    this.buttonOptionA = buttonOptionA;
    this.buttonOptionB = buttonOptionB;
    this.buttonOptionC = buttonOptionC;
    this.buttonOptionD = buttonOptionD;
    this.cardViewOptionA = cardViewOptionA;
    this.cardViewOptionB = cardViewOptionB;
    this.cardViewOptionC = cardViewOptionC;
    this.cardViewOptionD = cardViewOptionD;
    this.constLayout = constLayout;
    this.constQuestionLayout = constQuestionLayout;
    this.nextDoneButton = nextDoneButton;
    this.optionA = optionA;
    this.optionB = optionB;
    this.optionC = optionC;
    this.optionD = optionD;
    this.previousButton = previousButton;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.progressValue = progressValue;
    this.questionNumber = questionNumber;
    this.questionText = questionText;
    this.questionWebView = questionWebView;
    this.toolbarPractice = toolbarPractice;
    this.webViewOptionAPractice = webViewOptionAPractice;
    this.webViewOptionBPractice = webViewOptionBPractice;
    this.webViewOptionCPractice = webViewOptionCPractice;
    this.webViewOptionDPractice = webViewOptionDPractice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPracticeQuestionsDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPracticeQuestionsDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `parent` is used only to build the root's layout params; attaching is left to the explicit
    // step below.
    View root = inflater.inflate(R.layout.activity_practice_questions_display, parent, false);
    // Requires a non-null `parent` when true, since `addView` is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPracticeQuestionsDisplayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports its ID.
    int id;
    // Each lookup records its ID in `id` before searching. The first view found missing is the one
    // reported, and no later lookups run.
    missingId: {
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

      id = R.id.card_view_option_a;
      MaterialCardView cardViewOptionA = rootView.findViewById(id);
      if (cardViewOptionA == null) {
        break missingId;
      }

      id = R.id.card_view_option_b;
      MaterialCardView cardViewOptionB = rootView.findViewById(id);
      if (cardViewOptionB == null) {
        break missingId;
      }

      id = R.id.card_view_option_c;
      MaterialCardView cardViewOptionC = rootView.findViewById(id);
      if (cardViewOptionC == null) {
        break missingId;
      }

      id = R.id.card_view_option_d;
      MaterialCardView cardViewOptionD = rootView.findViewById(id);
      if (cardViewOptionD == null) {
        break missingId;
      }

      // `findViewById` also tests the view it is called on, so a root carrying this ID would
      // satisfy the lookup itself.
      id = R.id.constLayout;
      ConstraintLayout constLayout = rootView.findViewById(id);
      if (constLayout == null) {
        break missingId;
      }

      // The cast sits between the `constLayout` and `next_done_button` checks. A
      // non-ConstraintLayout root throws a ClassCastException here rather than reporting a missing
      // ID further on.
      ConstraintLayout constQuestionLayout = (ConstraintLayout) rootView;

      id = R.id.next_done_button;
      MaterialButton nextDoneButton = rootView.findViewById(id);
      if (nextDoneButton == null) {
        break missingId;
      }

      id = R.id.option_a;
      CircleImageView optionA = rootView.findViewById(id);
      if (optionA == null) {
        break missingId;
      }

      id = R.id.option_b;
      CircleImageView optionB = rootView.findViewById(id);
      if (optionB == null) {
        break missingId;
      }

      id = R.id.option_c;
      CircleImageView optionC = rootView.findViewById(id);
      if (optionC == null) {
        break missingId;
      }

      id = R.id.option_d;
      CircleImageView optionD = rootView.findViewById(id);
      if (optionD == null) {
        break missingId;
      }

      id = R.id.previous_button;
      MaterialButton previousButton = rootView.findViewById(id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.progress_value;
      TextView progressValue = rootView.findViewById(id);
      if (progressValue == null) {
        break missingId;
      }

      id = R.id.question_number;
      TextView questionNumber = rootView.findViewById(id);
      if (questionNumber == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = rootView.findViewById(id);
      if (questionText == null) {
        break missingId;
      }

      // The question WebView is checked before the toolbar and the four option WebViews. If
      // several are absent, the message names this one.
      id = R.id.question_web_view;
      WebView questionWebView = rootView.findViewById(id);
      if (questionWebView == null) {
        break missingId;
      }

      id = R.id.toolbar_practice;
      Toolbar toolbarPractice = rootView.findViewById(id);
      if (toolbarPractice == null) {
        break missingId;
      }

      // The four option WebViews come last in the sequence, checked in A to D order.
      id = R.id.web_view_option_a_practice;
      WebView webViewOptionAPractice = rootView.findViewById(id);
      if (webViewOptionAPractice == null) {
        break missingId;
      }

      id = R.id.web_view_option_b_practice;
      WebView webViewOptionBPractice = rootView.findViewById(id);
      if (webViewOptionBPractice == null) {
        break missingId;
      }

      id = R.id.web_view_option_c_practice;
      WebView webViewOptionCPractice = rootView.findViewById(id);
      if (webViewOptionCPractice == null) {
        break missingId;
      }

      id = R.id.web_view_option_d_practice;
      WebView webViewOptionDPractice = rootView.findViewById(id);
      if (webViewOptionDPractice == null) {
        break missingId;
      }

      // Argument order mirrors the constructor parameters one for one, including the two
      // references to the root.
      return new ActivityPracticeQuestionsDisplayBinding((ConstraintLayout) rootView, buttonOptionA,
          buttonOptionB, buttonOptionC, buttonOptionD, cardViewOptionA, cardViewOptionB,
          cardViewOptionC, cardViewOptionD, constLayout, constQuestionLayout, nextDoneButton,
          optionA, optionB, optionC, optionD, previousButton, progressBar, progressText,
          progressValue, questionNumber, questionText, questionWebView, toolbarPractice,
          webViewOptionAPractice, webViewOptionBPractice, webViewOptionCPractice,
          webViewOptionDPractice);
    }
    // `getResourceName` turns the failing integer ID into a `package:id/name` string, for example
    // one ending in `id/web_view_option_d_practice` when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
