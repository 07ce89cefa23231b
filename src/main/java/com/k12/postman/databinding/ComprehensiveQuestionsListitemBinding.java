/*
 * Holds typed references to every view of the comprehensive_questions_listitem layout: a question
 * text and image, a radio group with four option buttons, and result text views for four options
 * plus two answer fields. Callers either inflate through one of the inflate overloads or hand an
 * existing view to bind. All three paths end in bind, which looks up the fifteen child IDs in a
 * fixed order and throws on the first absent one. The item's root view must be a CardView.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class ComprehensiveQuestionsListitemBinding implements ViewBinding {
  /**
   * Returned by getRoot and always the view passed to bind; compAnswerCard is a separate lookup by
   * ID and is not assumed to be this root.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView compAnswerCard;

  @NonNull
  public final ImageView compInTextImage;

  /**
   * The four option buttons and the radio group are bound as independent fields; the binding
   * records no relation between a button and the group.
   */
  @NonNull
  public final RadioButton compQuesOption1;

  @NonNull
  public final RadioButton compQuesOption2;

  @NonNull
  public final RadioButton compQuesOption3;

  @NonNull
  public final RadioButton compQuesOption4;

  @NonNull
  public final RadioGroup compQuesRadiogroup;

  @NonNull
  public final TextView compQuesText;

  @NonNull
  public final TextView resCompCorrectAnswer;

  /**
   * resCompOption1 to resCompOption4 are plain TextViews bound from IDs distinct from the option
   * RadioButtons, so text set on one set of fields does not change the other.
   */
  @NonNull
  public final TextView resCompOption1;

  @NonNull
  public final TextView resCompOption2;

  @NonNull
  public final TextView resCompOption3;

  @NonNull
  public final TextView resCompOption4;

  @NonNull
  public final LinearLayout resCompOptionLayout;

  @NonNull
  public final TextView resCompYourAnswer;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument;
   * argument order matches both the field order and bind's lookup order.
   */
  private ComprehensiveQuestionsListitemBinding(@NonNull CardView rootView,
      @NonNull CardView compAnswerCard, @NonNull ImageView compInTextImage,
      @NonNull RadioButton compQuesOption1, @NonNull RadioButton compQuesOption2,
      @NonNull RadioButton compQuesOption3, @NonNull RadioButton compQuesOption4,
      @NonNull RadioGroup compQuesRadiogroup, @NonNull TextView compQuesText,
      @NonNull TextView resCompCorrectAnswer, @NonNull TextView resCompOption1,
      @NonNull TextView resCompOption2, @NonNull TextView resCompOption3,
      @NonNull TextView resCompOption4, @NonNull LinearLayout resCompOptionLayout,
      @NonNull TextView resCompYourAnswer) {
    this.rootView = rootView;
    this.compAnswerCard = compAnswerCard;
    this.compInTextImage = compInTextImage;
    this.compQuesOption1 = compQuesOption1;
    this.compQuesOption2 = compQuesOption2;
    this.compQuesOption3 = compQuesOption3;
    this.compQuesOption4 = compQuesOption4;
    this.compQuesRadiogroup = compQuesRadiogroup;
    this.compQuesText = compQuesText;
    this.resCompCorrectAnswer = resCompCorrectAnswer;
    this.resCompOption1 = resCompOption1;
    this.resCompOption2 = resCompOption2;
    this.resCompOption3 = resCompOption3;
    this.resCompOption4 = resCompOption4;
    this.resCompOptionLayout = resCompOptionLayout;
    this.resCompYourAnswer = resCompYourAnswer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComprehensiveQuestionsListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComprehensiveQuestionsListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent goes to the inflater with attach false so the root gets parent-based layout params
    // without being added twice; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.comprehensive_questions_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComprehensiveQuestionsListitemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, leaving id set to that ID. For
    // example, if the first six views are found but comp_ques_radiogroup is not, id equals
    // R.id.comp_ques_radiogroup and the message names that entry.
    missingId: {
      id = R.id.compAnswerCard;
      CardView compAnswerCard = rootView.findViewById(id);
      if (compAnswerCard == null) {
        break missingId;
      }

      id = R.id.comp_inTextImage;
      ImageView compInTextImage = rootView.findViewById(id);
      if (compInTextImage == null) {
        break missingId;
      }

      id = R.id.comp_ques_option1;
      RadioButton compQuesOption1 = rootView.findViewById(id);
      if (compQuesOption1 == null) {
        break missingId;
      }

      id = R.id.comp_ques_option2;
      RadioButton compQuesOption2 = rootView.findViewById(id);
      if (compQuesOption2 == null) {
        break missingId;
      }

      id = R.id.comp_ques_option3;
      RadioButton compQuesOption3 = rootView.findViewById(id);
      if (compQuesOption3 == null) {
        break missingId;
      }

      id = R.id.comp_ques_option4;
      RadioButton compQuesOption4 = rootView.findViewById(id);
      if (compQuesOption4 == null) {
        break missingId;
      }

      id = R.id.comp_ques_radiogroup;
      RadioGroup compQuesRadiogroup = rootView.findViewById(id);
      if (compQuesRadiogroup == null) {
        break missingId;
      }

      id = R.id.comp_ques_text;
      TextView compQuesText = rootView.findViewById(id);
      if (compQuesText == null) {
        break missingId;
      }

      id = R.id.res_comp_correctAnswer;
      TextView resCompCorrectAnswer = rootView.findViewById(id);
      if (resCompCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.res_comp_option1;
      TextView resCompOption1 = rootView.findViewById(id);
      if (resCompOption1 == null) {
        break missingId;
      }

      id = R.id.res_comp_option2;
      TextView resCompOption2 = rootView.findViewById(id);
      if (resCompOption2 == null) {
        break missingId;
      }

      id = R.id.res_comp_option3;
      TextView resCompOption3 = rootView.findViewById(id);
      if (resCompOption3 == null) {
        break missingId;
      }

      id = R.id.res_comp_option4;
      TextView resCompOption4 = rootView.findViewById(id);
      if (resCompOption4 == null) {
        break missingId;
      }

      id = R.id.res_comp_optionLayout;
      LinearLayout resCompOptionLayout = rootView.findViewById(id);
      if (resCompOptionLayout == null) {
        break missingId;
      }

      id = R.id.res_comp_yourAnswer;
      TextView resCompYourAnswer = rootView.findViewById(id);
      if (resCompYourAnswer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView, even when all fifteen
      // children were found.
      return new ComprehensiveQuestionsListitemBinding((CardView) rootView, compAnswerCard,
          compInTextImage, compQuesOption1, compQuesOption2, compQuesOption3, compQuesOption4,
          compQuesRadiogroup, compQuesText, resCompCorrectAnswer, resCompOption1, resCompOption2,
          resCompOption3, resCompOption4, resCompOptionLayout, resCompYourAnswer);
    }
    // getResourceName yields the full package:type/entry name, so the exception text identifies
    // the layout ID rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
