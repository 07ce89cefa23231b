/*
 * Binds R.layout.cardview_online_exams to typed references for two ImageViews and twelve TextViews
 * found by id, with the CardView root returned by getRoot. Both inflate overloads end in bind,
 * which checks the ids in the order the fields are declared. bind throws on the first missing id
 * and names it by resource name. Nothing here sets text or images, so filling the views is left to
 * the code that holds the binding.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class CardviewOnlineExamsBinding implements ViewBinding {
  /**
   * The layout root; bind casts it to CardView only after all fourteen lookups succeed.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView arrowImg;

  @NonNull
  public final ImageView attachmentImg;

  @NonNull
  public final TextView dateIssuedText;

  @NonNull
  public final TextView dateTxt;

  /**
   * Distinct from examDurationText: this field is bound to R.id.exam_duration and the other to
   * R.id.exam_duration_text. The same pairing holds for maxMarks, minMarks and noOfQuestions.
   */
  @NonNull
  public final TextView examDuration;

  @NonNull
  public final TextView examDurationText;

  @NonNull
  public final TextView examTitleTxt;

  @NonNull
  public final TextView maxMarks;

  @NonNull
  public final TextView maxMarksText;

  @NonNull
  public final TextView minMarks;

  @NonNull
  public final TextView minMarksText;

  @NonNull
  public final TextView noOfQuestions;

  @NonNull
  public final TextView noOfQuestionsText;

  @NonNull
  public final TextView subjectText;

  /**
   * Only bind calls this, so every argument is a view already found under its id.
   */
  private CardviewOnlineExamsBinding(@NonNull CardView rootView, @NonNull ImageView arrowImg,
      @NonNull ImageView attachmentImg, @NonNull TextView dateIssuedText, @NonNull TextView dateTxt,
      @NonNull TextView examDuration, @NonNull TextView examDurationText,
      @NonNull TextView examTitleTxt, @NonNull TextView maxMarks, @NonNull TextView maxMarksText,
      @NonNull TextView minMarks, @NonNull TextView minMarksText, @NonNull TextView noOfQuestions,
      @NonNull TextView noOfQuestionsText, @NonNull TextView subjectText) {
    this.rootView = rootView;
    this.arrowImg = arrowImg;
    this.attachmentImg = attachmentImg;
    this.dateIssuedText = dateIssuedText;
    this.dateTxt = dateTxt;
    this.examDuration = examDuration;
    this.examDurationText = examDurationText;
    this.examTitleTxt = examTitleTxt;
    this.maxMarks = maxMarks;
    this.maxMarksText = maxMarksText;
    this.minMarks = minMarks;
    this.minMarksText = minMarksText;
    this.noOfQuestions = noOfQuestions;
    this.noOfQuestionsText = noOfQuestionsText;
    this.subjectText = subjectText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates detached: with a null parent, the root's layout_ attributes have no parent from which
   * to build LayoutParams.
   */
  @NonNull
  public static CardviewOnlineExamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewOnlineExamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent keeps LayoutParams derived from the parent, while the flag decides
    // whether addView runs. Attaching with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.cardview_online_exams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewOnlineExamsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A lookup that returns null breaks out of this block with id left on the missing view,
    // skipping the construction below. If several ids are absent, only the first in this order is
    // reported.
    missingId: {
      id = R.id.arrow_img;
      // The generic findViewById result is cast to ImageView on assignment. A view with this id of
      // another type therefore throws ClassCastException rather than the missing-view exception.
      ImageView arrowImg = rootView.findViewById(id);
      if (arrowImg == null) {
        break missingId;
      }

      id = R.id.attachment_img;
      ImageView attachmentImg = rootView.findViewById(id);
      if (attachmentImg == null) {
        break missingId;
      }

      id = R.id.date_issued_text;
      TextView dateIssuedText = rootView.findViewById(id);
      if (dateIssuedText == null) {
        break missingId;
      }

      id = R.id.date_txt;
      TextView dateTxt = rootView.findViewById(id);
      if (dateTxt == null) {
        break missingId;
      }

      id = R.id.exam_duration;
      TextView examDuration = rootView.findViewById(id);
      if (examDuration == null) {
        break missingId;
      }

      id = R.id.exam_duration_text;
      TextView examDurationText = rootView.findViewById(id);
      if (examDurationText == null) {
        break missingId;
      }

      id = R.id.exam_title_txt;
      TextView examTitleTxt = rootView.findViewById(id);
      if (examTitleTxt == null) {
        break missingId;
      }

      id = R.id.max_marks;
      TextView maxMarks = rootView.findViewById(id);
      if (maxMarks == null) {
        break missingId;
      }

      id = R.id.max_marks_text;
      TextView maxMarksText = rootView.findViewById(id);
      if (maxMarksText == null) {
        break missingId;
      }

      id = R.id.min_marks;
      TextView minMarks = rootView.findViewById(id);
      if (minMarks == null) {
        break missingId;
      }

      id = R.id.min_marks_text;
      TextView minMarksText = rootView.findViewById(id);
      if (minMarksText == null) {
        break missingId;
      }

      id = R.id.no_of_questions;
      TextView noOfQuestions = rootView.findViewById(id);
      if (noOfQuestions == null) {
        break missingId;
      }

      id = R.id.no_of_questions_text;
      TextView noOfQuestionsText = rootView.findViewById(id);
      if (noOfQuestionsText == null) {
        break missingId;
      }

      id = R.id.subject_text;
      TextView subjectText = rootView.findViewById(id);
      if (subjectText == null) {
        break missingId;
      }

      // Reached only when all fourteen views exist; the cast throws ClassCastException if the
      // layout root is not a CardView.
      return new CardviewOnlineExamsBinding((CardView) rootView, arrowImg, attachmentImg,
          dateIssuedText, dateTxt, examDuration, examDurationText, examTitleTxt, maxMarks,
          maxMarksText, minMarks, minMarksText, noOfQuestions, noOfQuestionsText, subjectText);
    }
    // Example: if arrow_img exists but attachment_img does not, id is R.id.attachment_img. The
    // message then ends with its resource name, in the form package:id/attachment_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
