/*
 * Inflates or wraps the online_exam_listitem layout. It exposes nine looked-up children (six
 * TextViews, two Buttons and a LinearLayout) plus onlineCardview, which is the root CardView
 * itself. inflate creates the hierarchy and calls bind, which resolves the nine ids in order and
 * throws on the first missing one.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class OnlineExamListitemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView assessDate;

  @NonNull
  public final Button assessInstructionBtn;

  @NonNull
  public final LinearLayout assessInstructionLayout;

  @NonNull
  public final TextView assessInstructions;

  @NonNull
  public final TextView assessName;

  @NonNull
  public final TextView assessScore;

  @NonNull
  public final Button assessStart;

  @NonNull
  public final TextView assessStatus;

  @NonNull
  public final TextView assessSubject;

  /**
   * Refers to the same CardView object that getRoot returns, so changes through either reference
   * affect one view.
   */
  @NonNull
  public final CardView onlineCardview;

  /**
   * Receives the root twice, as rootView and as onlineCardview; bind passes the same object for
   * both.
   */
  private OnlineExamListitemBinding(@NonNull CardView rootView, @NonNull TextView assessDate,
      @NonNull Button assessInstructionBtn, @NonNull LinearLayout assessInstructionLayout,
      @NonNull TextView assessInstructions, @NonNull TextView assessName,
      @NonNull TextView assessScore, @NonNull Button assessStart, @NonNull TextView assessStatus,
      @NonNull TextView assessSubject, @NonNull CardView onlineCardview) {
    this.rootView = rootView;
    this.assessDate = assessDate;
    this.assessInstructionBtn = assessInstructionBtn;
    this.assessInstructionLayout = assessInstructionLayout;
    this.assessInstructions = assessInstructions;
    this.assessName = assessName;
    this.assessScore = assessScore;
    this.assessStart = assessStart;
    this.assessStatus = assessStatus;
    this.assessSubject = assessSubject;
    this.onlineCardview = onlineCardview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineExamListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the card is created detached and without layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineExamListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Whether the card joins it is
    // decided by attachToParent below, which requires a non-null parent when true.
    View root = inflater.inflate(R.layout.online_exam_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineExamListitemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Nine lookups run in field order and stop at the first null, leaving id on that view's
    // resource id.
    missingId: {
      id = R.id.assess_date;
      TextView assessDate = rootView.findViewById(id);
      if (assessDate == null) {
        break missingId;
      }

      id = R.id.assess_instruction_btn;
      Button assessInstructionBtn = rootView.findViewById(id);
      if (assessInstructionBtn == null) {
        break missingId;
      }

      id = R.id.assess_instruction_layout;
      LinearLayout assessInstructionLayout = rootView.findViewById(id);
      if (assessInstructionLayout == null) {
        break missingId;
      }

      id = R.id.assess_instructions;
      TextView assessInstructions = rootView.findViewById(id);
      if (assessInstructions == null) {
        break missingId;
      }

      id = R.id.assess_name;
      TextView assessName = rootView.findViewById(id);
      if (assessName == null) {
        break missingId;
      }

      id = R.id.assess_score;
      TextView assessScore = rootView.findViewById(id);
      if (assessScore == null) {
        break missingId;
      }

      id = R.id.assess_start;
      Button assessStart = rootView.findViewById(id);
      if (assessStart == null) {
        break missingId;
      }

      id = R.id.assess_status;
      TextView assessStatus = rootView.findViewById(id);
      if (assessStatus == null) {
        break missingId;
      }

      id = R.id.assess_subject;
      TextView assessSubject = rootView.findViewById(id);
      if (assessSubject == null) {
        break missingId;
      }

      // No lookup is done for onlineCardview, so this step cannot break to the error path. The
      // cast requires the root to be a CardView.
      CardView onlineCardview = (CardView) rootView;

      // Reached only when all nine lookups succeeded; the first and last arguments are the same
      // root object.
      return new OnlineExamListitemBinding((CardView) rootView, assessDate, assessInstructionBtn,
          assessInstructionLayout, assessInstructions, assessName, assessScore, assessStart,
          assessStatus, assessSubject, onlineCardview);
    }
    // For example, if assess_score is absent, assess_start through assess_subject are not searched
    // and the message names assess_score's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
