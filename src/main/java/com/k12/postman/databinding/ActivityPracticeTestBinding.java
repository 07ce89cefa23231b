/*
 * Wraps an inflated activity_practice_test view tree and gives callers typed, non-null references
 * to its root ConstraintLayout and 22 child views. A caller gets an instance in one of two ways.
 * The inflate methods build the tree from the layout resource and pass it to bind, or the caller
 * calls bind directly on a tree that already exists. bind looks up each child by resource ID and
 * throws at the first lookup that returns null, so a binding that is returned never holds a null
 * field.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

/**
 * Only bind can create an instance, because the constructor is private. Each instance holds views
 * from a single tree and does no further lookups after it is built.
 */
public final class ActivityPracticeTestBinding implements ViewBinding {
  /**
   * The root is private and typed as ConstraintLayout. Callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClearSelectionPracticeTest;

  @NonNull
  public final Button btnNextPracticeTest;

  @NonNull
  public final Button btnPreviousPracticeTest;

  @NonNull
  public final Button btnSubmitMcqTestPracticeTest;

  @NonNull
  public final ImageView ivFirstOption;

  @NonNull
  public final ImageView ivFourthOption;

  @NonNull
  public final ImageView ivInstructionsPracticeTest;

  @NonNull
  public final ImageView ivNextButtonPracticeTest;

  @NonNull
  public final ImageView ivPreviousButtonPracticeTest;

  @NonNull
  public final ImageView ivQuestionImage;

  @NonNull
  public final ImageView ivSecondOption;

  @NonNull
  public final ImageView ivThirdOption;

  /**
   * Typed as CardView, so the view found under practice_test_layout must be a CardView or a
   * subclass. Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CardView practiceTestLayout;

  /**
   * Declared as TextView, so any TextView subclass placed at rb_first_option in the layout
   * satisfies the lookup. The same holds for the other three option fields below.
   */
  @NonNull
  public final TextView rbFirstOption;

  @NonNull
  public final TextView rbFourthOption;

  @NonNull
  public final TextView rbSecondOption;

  @NonNull
  public final TextView rbThirdOption;

  /**
   * Declared as a plain LinearLayout, so bind accepts any LinearLayout subclass found at
   * rg_options_practice_test.
   */
  @NonNull
  public final LinearLayout rgOptionsPracticeTest;

  @NonNull
  public final TextView tvExtraInfoPracticeTest;

  @NonNull
  public final TextView tvQuestionHeadingPracticeTest;

  @NonNull
  public final TextView tvQuestionInfoPracticeTest;

  @NonNull
  public final TextView tvQuestionPracticeTest;

  /**
   * Receives views that bind has already found and checked for null, in the same order as the
   * fields are declared. It only stores them and does no checks of its own.
   */
  private ActivityPracticeTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnClearSelectionPracticeTest, @NonNull Button btnNextPracticeTest,
      @NonNull Button btnPreviousPracticeTest, @NonNull Button btnSubmitMcqTestPracticeTest,
      @NonNull ImageView ivFirstOption, @NonNull ImageView ivFourthOption,
      @NonNull ImageView ivInstructionsPracticeTest, @NonNull ImageView ivNextButtonPracticeTest,
      @NonNull ImageView ivPreviousButtonPracticeTest, @NonNull ImageView ivQuestionImage,
      @NonNull ImageView ivSecondOption, @NonNull ImageView ivThirdOption,
      @NonNull CardView practiceTestLayout, @NonNull TextView rbFirstOption,
      @NonNull TextView rbFourthOption, @NonNull TextView rbSecondOption,
      @NonNull TextView rbThirdOption, @NonNull LinearLayout rgOptionsPracticeTest,
      @NonNull TextView tvExtraInfoPracticeTest, @NonNull TextView tvQuestionHeadingPracticeTest,
      @NonNull TextView tvQuestionInfoPracticeTest, @NonNull TextView tvQuestionPracticeTest) {
    this.rootView = rootView;
    this.btnClearSelectionPracticeTest = btnClearSelectionPracticeTest;
    this.btnNextPracticeTest = btnNextPracticeTest;
    this.btnPreviousPracticeTest = btnPreviousPracticeTest;
    this.btnSubmitMcqTestPracticeTest = btnSubmitMcqTestPracticeTest;
    this.ivFirstOption = ivFirstOption;
    this.ivFourthOption = ivFourthOption;
    this.ivInstructionsPracticeTest = ivInstructionsPracticeTest;
    this.ivNextButtonPracticeTest = ivNextButtonPracticeTest;
    this.ivPreviousButtonPracticeTest = ivPreviousButtonPracticeTest;
    this.ivQuestionImage = ivQuestionImage;
    this.ivSecondOption = ivSecondOption;
    this.ivThirdOption = ivThirdOption;
    this.practiceTestLayout = practiceTestLayout;
    this.rbFirstOption = rbFirstOption;
    this.rbFourthOption = rbFourthOption;
    this.rbSecondOption = rbSecondOption;
    this.rbThirdOption = rbThirdOption;
    this.rgOptionsPracticeTest = rgOptionsPracticeTest;
    this.tvExtraInfoPracticeTest = tvExtraInfoPracticeTest;
    this.tvQuestionHeadingPracticeTest = tvQuestionHeadingPracticeTest;
    this.tvQuestionInfoPracticeTest = tvQuestionInfoPracticeTest;
    this.tvQuestionPracticeTest = tvQuestionPracticeTest;
  }

  /**
   * Returns the same view that bind received, now typed as ConstraintLayout. This fulfils the
   * ViewBinding contract, so code that holds only a ViewBinding can still reach the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. Without a parent, LayoutInflater builds no
   * layout params for the root from its layout_ attributes, and the caller must add the root to a
   * container itself.
   */
  @NonNull
  public static ActivityPracticeTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPracticeTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build the root's layout params, but always passes false
    // for attaching. Adding the root to parent happens as a separate step just below.
    View root = inflater.inflate(R.layout.activity_practice_test, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing, the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Works on a tree that already exists, not only on one from inflate. The root must be a
   * ConstraintLayout, but that cast is reached only after all 22 lookups succeed, so a missing
   * view is reported before a wrong root type.
   */
  @NonNull
  public static ActivityPracticeTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so on a break it still holds the ID that failed. For
      // example, if tv_question_info_practice_test is absent, the first 20 lookups pass and the
      // 21st leaves with id set to that ID.
      id = R.id.btn_clear_selection_practice_test;
      // findViewById checks the root itself and then its descendants, and returns null when
      // nothing matches, which is the case each check below catches.
      Button btnClearSelectionPracticeTest = rootView.findViewById(id);
      if (btnClearSelectionPracticeTest == null) {
        break missingId;
      }

      id = R.id.btn_next_practice_test;
      Button btnNextPracticeTest = rootView.findViewById(id);
      if (btnNextPracticeTest == null) {
        break missingId;
      }

      id = R.id.btn_previous_practice_test;
      Button btnPreviousPracticeTest = rootView.findViewById(id);
      if (btnPreviousPracticeTest == null) {
        break missingId;
      }

      id = R.id.btn_submit_mcq_test_practice_test;
      Button btnSubmitMcqTestPracticeTest = rootView.findViewById(id);
      if (btnSubmitMcqTestPracticeTest == null) {
        break missingId;
      }

      id = R.id.iv_first_option;
      ImageView ivFirstOption = rootView.findViewById(id);
      if (ivFirstOption == null) {
        break missingId;
      }

      id = R.id.iv_fourth_option;
      ImageView ivFourthOption = rootView.findViewById(id);
      if (ivFourthOption == null) {
        break missingId;
      }

      id = R.id.iv_instructions_practice_test;
      ImageView ivInstructionsPracticeTest = rootView.findViewById(id);
      if (ivInstructionsPracticeTest == null) {
        break missingId;
      }

      id = R.id.iv_next_Button_practice_test;
      ImageView ivNextButtonPracticeTest = rootView.findViewById(id);
      if (ivNextButtonPracticeTest == null) {
        break missingId;
      }

      id = R.id.iv_previous_Button_practice_test;
      ImageView ivPreviousButtonPracticeTest = rootView.findViewById(id);
      if (ivPreviousButtonPracticeTest == null) {
        break missingId;
      }

      id = R.id.iv_questionImage;
      ImageView ivQuestionImage = rootView.findViewById(id);
      if (ivQuestionImage == null) {
        break missingId;
      }

      id = R.id.iv_second_option;
      ImageView ivSecondOption = rootView.findViewById(id);
      if (ivSecondOption == null) {
        break missingId;
      }

      id = R.id.iv_third_option;
      ImageView ivThirdOption = rootView.findViewById(id);
      if (ivThirdOption == null) {
        break missingId;
      }

      // The lookups follow the fixed order shown here. When several views are missing, only the
      // first one in this order is named in the exception.
      id = R.id.practice_test_layout;
      CardView practiceTestLayout = rootView.findViewById(id);
      if (practiceTestLayout == null) {
        break missingId;
      }

      id = R.id.rb_first_option;
      TextView rbFirstOption = rootView.findViewById(id);
      if (rbFirstOption == null) {
        break missingId;
      }

      id = R.id.rb_fourth_option;
      TextView rbFourthOption = rootView.findViewById(id);
      if (rbFourthOption == null) {
        break missingId;
      }

      id = R.id.rb_second_option;
      TextView rbSecondOption = rootView.findViewById(id);
      if (rbSecondOption == null) {
        break missingId;
      }

      id = R.id.rb_third_option;
      TextView rbThirdOption = rootView.findViewById(id);
      if (rbThirdOption == null) {
        break missingId;
      }

      id = R.id.rg_options_practice_test;
      LinearLayout rgOptionsPracticeTest = rootView.findViewById(id);
      if (rgOptionsPracticeTest == null) {
        break missingId;
      }

      id = R.id.tv_extra_info_practice_test;
      TextView tvExtraInfoPracticeTest = rootView.findViewById(id);
      if (tvExtraInfoPracticeTest == null) {
        break missingId;
      }

      id = R.id.tv_question_heading_practice_test;
      TextView tvQuestionHeadingPracticeTest = rootView.findViewById(id);
      if (tvQuestionHeadingPracticeTest == null) {
        break missingId;
      }

      id = R.id.tv_question_info_practice_test;
      TextView tvQuestionInfoPracticeTest = rootView.findViewById(id);
      if (tvQuestionInfoPracticeTest == null) {
        break missingId;
      }

      id = R.id.tv_question_practice_test;
      TextView tvQuestionPracticeTest = rootView.findViewById(id);
      if (tvQuestionPracticeTest == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast of rootView to ConstraintLayout
      // happens here and throws ClassCastException for any other root type.
      return new ActivityPracticeTestBinding((ConstraintLayout) rootView,
          btnClearSelectionPracticeTest, btnNextPracticeTest, btnPreviousPracticeTest,
          btnSubmitMcqTestPracticeTest, ivFirstOption, ivFourthOption, ivInstructionsPracticeTest,
          ivNextButtonPracticeTest, ivPreviousButtonPracticeTest, ivQuestionImage, ivSecondOption,
          ivThirdOption, practiceTestLayout, rbFirstOption, rbFourthOption, rbSecondOption,
          rbThirdOption, rgOptionsPracticeTest, tvExtraInfoPracticeTest,
          tvQuestionHeadingPracticeTest, tvQuestionInfoPracticeTest, tvQuestionPracticeTest);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the missing view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException keeps the @NonNull promise of bind: the method either returns a
    // complete binding or returns nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
