/*
 * Binds a feedback dialog layout: five image views and one text view under a relative-layout root.
 * inflate builds the layout and passes its root to bind, which fetches each child by id and throws
 * NullPointerException naming the first missing id. The five image fields are independent
 * references; the binding gives them no order or grouping of its own.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class DialogFragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields are declared in alphabetical order, so five comes before one; any numeric ordering of
   * the five images has to be built by the caller.
   */
  @NonNull
  public final AppCompatImageView feedbackFive;

  @NonNull
  public final AppCompatImageView feedbackFour;

  @NonNull
  public final AppCompatImageView feedbackOne;

  @NonNull
  public final AppCompatImageView feedbackThree;

  @NonNull
  public final AppCompatImageView feedbackTwo;

  @NonNull
  public final AppCompatTextView textViewFeedback;

  private DialogFragmentFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView feedbackFive, @NonNull AppCompatImageView feedbackFour,
      @NonNull AppCompatImageView feedbackOne, @NonNull AppCompatImageView feedbackThree,
      @NonNull AppCompatImageView feedbackTwo, @NonNull AppCompatTextView textViewFeedback) {
    this.rootView = rootView;
    this.feedbackFive = feedbackFive;
    this.feedbackFour = feedbackFour;
    this.feedbackOne = feedbackOne;
    this.feedbackThree = feedbackThree;
    this.feedbackTwo = feedbackTwo;
    this.textViewFeedback = textViewFeedback;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params here; attaching is handled below
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Alphabetical lookup order (five, four, one, three, two) decides the reported id: with
      // feedback_one and feedback_two both missing, the message names feedback_one.
      id = R.id.feedback_five;
      AppCompatImageView feedbackFive = (AppCompatImageView) rootView.findViewById(id);
      if (feedbackFive == null) {
        break missingId;
      }

      id = R.id.feedback_four;
      AppCompatImageView feedbackFour = (AppCompatImageView) rootView.findViewById(id);
      if (feedbackFour == null) {
        break missingId;
      }

      id = R.id.feedback_one;
      AppCompatImageView feedbackOne = (AppCompatImageView) rootView.findViewById(id);
      if (feedbackOne == null) {
        break missingId;
      }

      id = R.id.feedback_three;
      AppCompatImageView feedbackThree = (AppCompatImageView) rootView.findViewById(id);
      if (feedbackThree == null) {
        break missingId;
      }

      id = R.id.feedback_two;
      AppCompatImageView feedbackTwo = (AppCompatImageView) rootView.findViewById(id);
      if (feedbackTwo == null) {
        break missingId;
      }

      // The text view is checked last, after all five images.
      id = R.id.text_view_feedback;
      AppCompatTextView textViewFeedback = (AppCompatTextView) rootView.findViewById(id);
      if (textViewFeedback == null) {
        break missingId;
      }

      // Constructor arguments follow the same alphabetical order as the fields, so swapping two
      // image arguments would compile without complaint.
      return new DialogFragmentFeedbackBinding((RelativeLayout) rootView, feedbackFive, feedbackFour,
          feedbackOne, feedbackThree, feedbackTwo, textViewFeedback);
    }
    // id still holds the failing lookup's value because the break skips every later assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
