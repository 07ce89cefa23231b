/*
 * Gives typed access to the twelve views of the adapter_submitted_file layout: a button, a frame,
 * two guidelines, two images, an inner constraint layout and five text views. Callers inflate
 * through either overload or bind an existing tree, and bind resolves each child by id in a fixed
 * order, building the holder only when all are present. The first absent id ends the lookup and is
 * reported through a NullPointerException carrying its resource name, so a partly filled binding
 * is never returned.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class AdapterSubmittedFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnView;

  @NonNull
  public final FrameLayout flTopCorner;

  /**
   * The guidelines draw nothing but are bound like any other child, so the layout must give them
   * the ids guidelineLeft and guidelineRight or bind throws.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final AppCompatImageView imgAssignment;

  @NonNull
  public final AppCompatImageView imgStatus;

  /**
   * Found by id beneath the root, so this is a separate ConstraintLayout from rootView unless the
   * root itself carries ll_main, because findViewById also checks the view it is called on.
   */
  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final AppCompatTextView tvAssignmentName;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTeacherName;

  @NonNull
  public final AppCompatTextView tvTopic;

  private AdapterSubmittedFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnView, @NonNull FrameLayout flTopCorner,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull AppCompatImageView imgAssignment, @NonNull AppCompatImageView imgStatus,
      @NonNull ConstraintLayout llMain, @NonNull AppCompatTextView tvAssignmentName,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvTeacherName, @NonNull AppCompatTextView tvTopic) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.flTopCorner = flTopCorner;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.imgAssignment = imgAssignment;
    this.imgStatus = imgStatus;
    this.llMain = llMain;
    this.tvAssignmentName = tvAssignmentName;
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
    this.tvTeacherName = tvTeacherName;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSubmittedFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSubmittedFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters during inflation; it receives the view only when
    // attachToParent is true, and in both cases the binding wraps the inflated root.
    View root = inflater.inflate(R.layout.adapter_submitted_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSubmittedFileBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the absent view;
    // e.g. if only tv_date is missing, the eight earlier lookups succeed and the exception names
    // tv_date.
    missingId: {
      id = R.id.btn_view;
      AppCompatButton btnView = rootView.findViewById(id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.fl_top_corner;
      FrameLayout flTopCorner = rootView.findViewById(id);
      if (flTopCorner == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = rootView.findViewById(id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = rootView.findViewById(id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.img_assignment;
      AppCompatImageView imgAssignment = rootView.findViewById(id);
      if (imgAssignment == null) {
        break missingId;
      }

      id = R.id.img_status;
      AppCompatImageView imgStatus = rootView.findViewById(id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.ll_main;
      ConstraintLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.tv_assignment_name;
      AppCompatTextView tvAssignmentName = rootView.findViewById(id);
      if (tvAssignmentName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      AppCompatTextView tvTeacherName = rootView.findViewById(id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      AppCompatTextView tvTopic = rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      // The root cast happens only after all twelve lookups succeed, so a root of the wrong type
      // is detected last, as a ClassCastException.
      return new AdapterSubmittedFileBinding((ConstraintLayout) rootView, btnView, flTopCorner,
          guidelineLeft, guidelineRight, imgAssignment, imgStatus, llMain, tvAssignmentName,
          tvDate, tvStatus, tvTeacherName, tvTopic);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
