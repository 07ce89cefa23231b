/*
 * Wraps the card_view_chapter_practice_question layout, whose root is a CardView, and holds its
 * four child views: two TextViews, a ConstraintLayout and a MaterialButton. inflate builds the
 * layout and hands the root to bind. bind looks up each child by ID and returns a holder only when
 * all four are present; otherwise it throws and names the first missing ID.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.k12.postman.R;

public final class CardViewChapterPracticeQuestionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView chapterNamePracticeQuestions;

  @NonNull
  public final ConstraintLayout constraintPracticeClickChapter;

  @NonNull
  public final TextView numberOfQuestionsChapter;

  @NonNull
  public final MaterialButton questionsButton;

  /**
   * Only bind calls this, and only with non-null views, so every field of an instance is set.
   */
  private CardViewChapterPracticeQuestionBinding(@NonNull CardView rootView,
      @NonNull TextView chapterNamePracticeQuestions,
      @NonNull ConstraintLayout constraintPracticeClickChapter,
      @NonNull TextView numberOfQuestionsChapter, @NonNull MaterialButton questionsButton) {
    this.rootView = rootView;
    this.chapterNamePracticeQuestions = chapterNamePracticeQuestions;
    this.constraintPracticeClickChapter = constraintPracticeClickChapter;
    this.numberOfQuestionsChapter = numberOfQuestionsChapter;
    this.questionsButton = questionsButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewChapterPracticeQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // The card is created detached and without parent layout params; the caller must add getRoot()
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewChapterPracticeQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the CardView and not the parent. parent is
    // still passed so the root gets layout params from it.
    View root = inflater.inflate(R.layout.card_view_chapter_practice_question, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewChapterPracticeQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The lookup order decides which ID is reported. If number_of_questions_chapter and
    // questions_button are both missing, the message names number_of_questions_chapter.
    missingId: {
      id = R.id.chapter_name_practice_questions;
      TextView chapterNamePracticeQuestions = rootView.findViewById(id);
      if (chapterNamePracticeQuestions == null) {
        break missingId;
      }

      id = R.id.constraint_practice_click_chapter;
      ConstraintLayout constraintPracticeClickChapter = rootView.findViewById(id);
      if (constraintPracticeClickChapter == null) {
        break missingId;
      }

      id = R.id.number_of_questions_chapter;
      TextView numberOfQuestionsChapter = rootView.findViewById(id);
      if (numberOfQuestionsChapter == null) {
        break missingId;
      }

      id = R.id.questions_button;
      MaterialButton questionsButton = rootView.findViewById(id);
      if (questionsButton == null) {
        break missingId;
      }

      // rootView must be a CardView, or this cast throws ClassCastException.
      return new CardViewChapterPracticeQuestionBinding((CardView) rootView,
          chapterNamePracticeQuestions, constraintPracticeClickChapter, numberOfQuestionsChapter,
          questionsButton);
    }
    // getResourceName turns the failed integer ID into its readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
