/*
 * Exposes the MaterialButton, the ConstraintLayout and the two TextViews of the
 * card_view_subject_practice_questions layout as typed fields. inflate builds the layout and hands
 * the root to bind. bind resolves the four children by id in order and either returns the binding
 * or throws naming the first one not found.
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

public final class CardViewSubjectPracticeQuestionsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton buttonChapter;

  @NonNull
  public final ConstraintLayout constraintPracticeClick;

  @NonNull
  public final TextView numberOfQuestions;

  @NonNull
  public final TextView subjectNamePracticeQuestions;

  /**
   * Only bind calls this, once all four lookups have returned non-null views.
   */
  private CardViewSubjectPracticeQuestionsBinding(@NonNull CardView rootView,
      @NonNull MaterialButton buttonChapter, @NonNull ConstraintLayout constraintPracticeClick,
      @NonNull TextView numberOfQuestions, @NonNull TextView subjectNamePracticeQuestions) {
    this.rootView = rootView;
    this.buttonChapter = buttonChapter;
    this.constraintPracticeClick = constraintPracticeClick;
    this.numberOfQuestions = numberOfQuestions;
    this.subjectNamePracticeQuestions = subjectNamePracticeQuestions;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewSubjectPracticeQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewSubjectPracticeQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attach stays false so the addView below is the one
    // place the root joins the parent, which must then be non-null.
    View root = inflater.inflate(R.layout.card_view_subject_practice_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewSubjectPracticeQuestionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // A view with this id that is not a MaterialButton makes the implicit cast of findViewById
      // throw ClassCastException rather than the missing-view error.
      id = R.id.button_chapter;
      MaterialButton buttonChapter = rootView.findViewById(id);
      if (buttonChapter == null) {
        break missingId;
      }

      id = R.id.constraint_practice_click;
      ConstraintLayout constraintPracticeClick = rootView.findViewById(id);
      if (constraintPracticeClick == null) {
        break missingId;
      }

      id = R.id.number_of_questions;
      TextView numberOfQuestions = rootView.findViewById(id);
      if (numberOfQuestions == null) {
        break missingId;
      }

      id = R.id.subject_name_practice_questions;
      TextView subjectNamePracticeQuestions = rootView.findViewById(id);
      if (subjectNamePracticeQuestions == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new CardViewSubjectPracticeQuestionsBinding((CardView) rootView, buttonChapter,
          constraintPracticeClick, numberOfQuestions, subjectNamePracticeQuestions);
    }
    // For example, a layout lacking number_of_questions stops at that check, and the message names
    // it even if subject_name_practice_questions is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
