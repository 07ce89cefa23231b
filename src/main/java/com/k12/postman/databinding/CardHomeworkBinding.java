/*
 * Wraps an inflated card_homework layout and keeps final references to its child views, so callers
 * can reach them without repeated lookups. A caller either uses one of the two inflate methods,
 * which create the layout and pass its root to bind, or calls bind on a root it already has. bind
 * finds all eighteen children by ID. Only when every one is found does it build the holder through
 * the private constructor; otherwise it throws and names the first ID it could not find. The root
 * must be a MaterialCardView, and getRoot returns it with that type.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.k12.postman.R;

public final class CardHomeworkBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers reach the card itself through the
   * ViewBinding contract.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout constraintCorrectedHomework;

  @NonNull
  public final ConstraintLayout constraintSubmittedHomework;

  @NonNull
  public final Guideline guidelineCenterBottom;

  @NonNull
  public final Guideline guidelineCenterTop;

  @NonNull
  public final TextView homeworkCorrectedDate;

  /**
   * This is a nested MaterialCardView found by the homework_review_card ID. It is a separate view
   * from rootView, even though both have the same type.
   */
  @NonNull
  public final MaterialCardView homeworkReviewCard;

  @NonNull
  public final TextView homeworkUploadedDate;

  @NonNull
  public final ImageView imageViewCorrection;

  @NonNull
  public final ImageView imageViewSubmitted;

  @NonNull
  public final Guideline leftCardLine;

  @NonNull
  public final Guideline leftGuideHomework;

  /**
   * overAllReview and overallReview are two separate TextViews, bound from over_all_review and
   * overall_review. Changing either ID affects only its own field.
   */
  @NonNull
  public final TextView overAllReview;

  @NonNull
  public final TextView overallReview;

  @NonNull
  public final Guideline rightCardLine;

  @NonNull
  public final Guideline rightGuideHomework;

  @NonNull
  public final TextView subjectNameHomework;

  @NonNull
  public final MaterialButton viewCorrectedHomework;

  @NonNull
  public final MaterialButton viewHomework;

  /**
   * Private, so instances come only from bind, and bind calls this only after every lookup has
   * returned a non-null view. Each field is assigned once and never changes.
   */
  private CardHomeworkBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout constraintCorrectedHomework,
      @NonNull ConstraintLayout constraintSubmittedHomework,
      @NonNull Guideline guidelineCenterBottom, @NonNull Guideline guidelineCenterTop,
      @NonNull TextView homeworkCorrectedDate, @NonNull MaterialCardView homeworkReviewCard,
      @NonNull TextView homeworkUploadedDate, @NonNull ImageView imageViewCorrection,
      @NonNull ImageView imageViewSubmitted, @NonNull Guideline leftCardLine,
      @NonNull Guideline leftGuideHomework, @NonNull TextView overAllReview,
      @NonNull TextView overallReview, @NonNull Guideline rightCardLine,
      @NonNull Guideline rightGuideHomework, @NonNull TextView subjectNameHomework,
      @NonNull MaterialButton viewCorrectedHomework, @NonNull MaterialButton viewHomework) {
    this.rootView = rootView;
    this.constraintCorrectedHomework = constraintCorrectedHomework;
    this.constraintSubmittedHomework = constraintSubmittedHomework;
    this.guidelineCenterBottom = guidelineCenterBottom;
    this.guidelineCenterTop = guidelineCenterTop;
    this.homeworkCorrectedDate = homeworkCorrectedDate;
    this.homeworkReviewCard = homeworkReviewCard;
    this.homeworkUploadedDate = homeworkUploadedDate;
    this.imageViewCorrection = imageViewCorrection;
    this.imageViewSubmitted = imageViewSubmitted;
    this.leftCardLine = leftCardLine;
    this.leftGuideHomework = leftGuideHomework;
    this.overAllReview = overAllReview;
    this.overallReview = overallReview;
    this.rightCardLine = rightCardLine;
    this.rightGuideHomework = rightGuideHomework;
    this.subjectNameHomework = subjectNameHomework;
    this.viewCorrectedHomework = viewCorrectedHomework;
    this.viewHomework = viewHomework;
  }

  /**
   * The return type is narrowed to MaterialCardView, so callers can use card methods on the root
   * without a cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent. The root's layout_* attributes therefore get no parent to resolve against,
   * and the card is not attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static CardHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly. A non-null parent is also used during inflation to build the root's layout params.
   */
  @NonNull
  public static CardHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. With true, LayoutInflater would return
    // the parent instead of the card, and bind needs the card root.
    View root = inflater.inflate(R.layout.card_homework, parent, false);
    // Attaches by hand after inflation, so the root already has layout params from the parent
    // before it is added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants with findViewById. If the view at an ID has a different
   * type, the assignment fails with a ClassCastException, not the missing-view error.
   */
  @NonNull
  public static CardHomeworkBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A break jumps past the return and leaves id holding the ID of the lookup that failed. The
    // lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.constraint_corrected_homework;
      ConstraintLayout constraintCorrectedHomework = rootView.findViewById(id);
      if (constraintCorrectedHomework == null) {
        break missingId;
      }

      id = R.id.constraint_submitted_homework;
      ConstraintLayout constraintSubmittedHomework = rootView.findViewById(id);
      if (constraintSubmittedHomework == null) {
        break missingId;
      }

      id = R.id.guideline_center_bottom;
      Guideline guidelineCenterBottom = rootView.findViewById(id);
      if (guidelineCenterBottom == null) {
        break missingId;
      }

      id = R.id.guideline_center_top;
      Guideline guidelineCenterTop = rootView.findViewById(id);
      if (guidelineCenterTop == null) {
        break missingId;
      }

      id = R.id.homework_corrected_date;
      TextView homeworkCorrectedDate = rootView.findViewById(id);
      if (homeworkCorrectedDate == null) {
        break missingId;
      }

      id = R.id.homework_review_card;
      MaterialCardView homeworkReviewCard = rootView.findViewById(id);
      if (homeworkReviewCard == null) {
        break missingId;
      }

      id = R.id.homework_uploaded_date;
      TextView homeworkUploadedDate = rootView.findViewById(id);
      if (homeworkUploadedDate == null) {
        break missingId;
      }

      id = R.id.image_view_correction;
      ImageView imageViewCorrection = rootView.findViewById(id);
      if (imageViewCorrection == null) {
        break missingId;
      }

      id = R.id.image_view_submitted;
      ImageView imageViewSubmitted = rootView.findViewById(id);
      if (imageViewSubmitted == null) {
        break missingId;
      }

      id = R.id.left_card_line;
      Guideline leftCardLine = rootView.findViewById(id);
      if (leftCardLine == null) {
        break missingId;
      }

      id = R.id.left_guide_homework;
      Guideline leftGuideHomework = rootView.findViewById(id);
      if (leftGuideHomework == null) {
        break missingId;
      }

      id = R.id.over_all_review;
      TextView overAllReview = rootView.findViewById(id);
      if (overAllReview == null) {
        break missingId;
      }

      id = R.id.overall_review;
      TextView overallReview = rootView.findViewById(id);
      if (overallReview == null) {
        break missingId;
      }

      id = R.id.right_card_line;
      Guideline rightCardLine = rootView.findViewById(id);
      if (rightCardLine == null) {
        break missingId;
      }

      id = R.id.right_guide_homework;
      Guideline rightGuideHomework = rootView.findViewById(id);
      if (rightGuideHomework == null) {
        break missingId;
      }

      id = R.id.subject_name_homework;
      TextView subjectNameHomework = rootView.findViewById(id);
      if (subjectNameHomework == null) {
        break missingId;
      }

      id = R.id.view_corrected_homework;
      MaterialButton viewCorrectedHomework = rootView.findViewById(id);
      if (viewCorrectedHomework == null) {
        break missingId;
      }

      id = R.id.view_homework;
      MaterialButton viewHomework = rootView.findViewById(id);
      if (viewHomework == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The cast requires rootView to be a
      // MaterialCardView and throws ClassCastException otherwise.
      return new CardHomeworkBinding((MaterialCardView) rootView, constraintCorrectedHomework,
          constraintSubmittedHomework, guidelineCenterBottom, guidelineCenterTop,
          homeworkCorrectedDate, homeworkReviewCard, homeworkUploadedDate, imageViewCorrection,
          imageViewSubmitted, leftCardLine, leftGuideHomework, overAllReview, overallReview,
          rightCardLine, rightGuideHomework, subjectNameHomework, viewCorrectedHomework,
          viewHomework);
    }
    // Example: if guideline_center_top is absent, id still holds R.id.guideline_center_top, and
    // the message ends with id/guideline_center_top. If both image_view_correction and
    // view_homework are absent, only image_view_correction is named, because it is looked up
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time instead of leaving a null field to break on first use later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
