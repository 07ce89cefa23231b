/*
 * Gives callers typed references to a CardView row with three text views. inflate creates the
 * layout and passes it to bind. bind finds each text view by ID and builds the binding, or throws
 * naming the first one missing.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class ViewResultBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView answer;

  @NonNull
  public final TextView correctAnswer;

  @NonNull
  public final TextView questionNumber;

  private ViewResultBinding(@NonNull CardView rootView, @NonNull TextView answer,
      @NonNull TextView correctAnswer, @NonNull TextView questionNumber) {
    this.rootView = rootView;
    this.answer = answer;
    this.correctAnswer = correctAnswer;
    this.questionNumber = questionNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params only. The view is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResultBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // The lookups go answer, correctAnswer, then questionNumber. The first null result stops the
    // block, and later ones are never tried.
    missingId: {
      id = R.id.answer;
      TextView answer = rootView.findViewById(id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.correctAnswer;
      TextView correctAnswer = rootView.findViewById(id);
      if (correctAnswer == null) {
        break missingId;
      }

      id = R.id.questionNumber;
      TextView questionNumber = rootView.findViewById(id);
      if (questionNumber == null) {
        break missingId;
      }

      // The CardView cast is the last step, so a wrong root type shows up as ClassCastException
      // rather than a missing-view error.
      return new ViewResultBinding((CardView) rootView, answer, correctAnswer, questionNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
