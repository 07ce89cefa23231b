/*
 * Gives typed access to the six required views of the content_practice_question layout. inflate
 * creates the view tree and passes its root to bind. bind checks each child in turn and either
 * builds a binding through the private constructor or throws, naming the first absent ID. All
 * fields are final and non-null once an instance exists.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class ContentPracticeQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noDataPresentText;

  @NonNull
  public final ProgressBar practiceSubjectProgressBar;

  @NonNull
  public final RecyclerView subjectRecyclerView;

  /**
   * A Group toggles the visibility of the views it references as a set and is not drawn itself.
   */
  @NonNull
  public final Group successView;

  @NonNull
  public final TextView totalQuestions;

  @NonNull
  public final TextView totalQuestionsValue;

  /**
   * Only bind calls this, so every argument has already been checked for null.
   */
  private ContentPracticeQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noDataPresentText, @NonNull ProgressBar practiceSubjectProgressBar,
      @NonNull RecyclerView subjectRecyclerView, @NonNull Group successView,
      @NonNull TextView totalQuestions, @NonNull TextView totalQuestionsValue) {
    this.rootView = rootView;
    this.noDataPresentText = noDataPresentText;
    this.practiceSubjectProgressBar = practiceSubjectProgressBar;
    this.subjectRecyclerView = subjectRecyclerView;
    this.successView = successView;
    this.totalQuestions = totalQuestions;
    this.totalQuestionsValue = totalQuestionsValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPracticeQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the caller must add the
    // root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPracticeQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams that match that
    // parent; attachToParent then decides whether the root is added, and needs parent non-null
    // when true.
    View root = inflater.inflate(R.layout.content_practice_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order; the first null ends the search, so only one missing ID is ever
   * reported.
   */
  @NonNull
  public static ContentPracticeQuestionBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so the exception can name the missing view.
    int id;
    missingId: {
      // For instance, if no_data_present_text is absent, the very first lookup fails, id still
      // holds R.id.no_data_present_text, and that name appears in the exception.
      id = R.id.no_data_present_text;
      TextView noDataPresentText = rootView.findViewById(id);
      if (noDataPresentText == null) {
        break missingId;
      }

      id = R.id.practice_subject_progress_bar;
      ProgressBar practiceSubjectProgressBar = rootView.findViewById(id);
      if (practiceSubjectProgressBar == null) {
        break missingId;
      }

      id = R.id.subject_recycler_view;
      RecyclerView subjectRecyclerView = rootView.findViewById(id);
      if (subjectRecyclerView == null) {
        break missingId;
      }

      id = R.id.success_view;
      Group successView = rootView.findViewById(id);
      if (successView == null) {
        break missingId;
      }

      id = R.id.total_questions;
      TextView totalQuestions = rootView.findViewById(id);
      if (totalQuestions == null) {
        break missingId;
      }

      id = R.id.total_questions_value;
      TextView totalQuestionsValue = rootView.findViewById(id);
      if (totalQuestionsValue == null) {
        break missingId;
      }

      // Only reached after all six checks pass; a root that is not a ConstraintLayout raises
      // ClassCastException here.
      return new ContentPracticeQuestionBinding((ConstraintLayout) rootView, noDataPresentText,
          practiceSubjectProgressBar, subjectRecyclerView, successView, totalQuestions,
          totalQuestionsValue);
    }
    // Converts the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
