/*
 * Binds the views of the adapter_homework_file layout: three buttons, a top-corner frame, two
 * guidelines, an image, two text views and the root ConstraintLayout. inflate builds the layout
 * and passes its root to bind. bind resolves each view by id in a fixed order and fails on the
 * first one missing, and it also works alone on a root inflated elsewhere. The root appears twice
 * in the finished binding, as the private rootView behind getRoot and as the public llMain field,
 * so both refer to the same object.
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

public final class AdapterHomeworkFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAttempt;

  @NonNull
  public final AppCompatButton btnUpload;

  @NonNull
  public final AppCompatButton btnView;

  @NonNull
  public final FrameLayout flTopCorner;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final AppCompatImageView imgAssignment;

  /**
   * Same object as rootView: bind takes it from the root itself rather than by id lookup.
   */
  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final AppCompatTextView tvAssignmentName;

  @NonNull
  public final AppCompatTextView tvTopic;

  private AdapterHomeworkFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAttempt, @NonNull AppCompatButton btnUpload,
      @NonNull AppCompatButton btnView, @NonNull FrameLayout flTopCorner,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull AppCompatImageView imgAssignment, @NonNull ConstraintLayout llMain,
      @NonNull AppCompatTextView tvAssignmentName, @NonNull AppCompatTextView tvTopic) {
    this.rootView = rootView;
    this.btnAttempt = btnAttempt;
    this.btnUpload = btnUpload;
    this.btnView = btnView;
    this.flTopCorner = flTopCorner;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.imgAssignment = imgAssignment;
    this.llMain = llMain;
    this.tvAssignmentName = tvAssignmentName;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeworkFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeworkFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand only when asked, while the parent still
    // supplies layout params. With attachToParent true the parent must not be null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.adapter_homework_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeworkFileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks here straight to the throw, with id still naming that view. There are
    // nine id lookups in order, so only the first missing one is reported even if several are
    // absent.
    missingId: {
      id = R.id.btn_attempt;
      AppCompatButton btnAttempt = rootView.findViewById(id);
      if (btnAttempt == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      AppCompatButton btnUpload = rootView.findViewById(id);
      if (btnUpload == null) {
        break missingId;
      }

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

      // Guidelines are looked up and checked like any other view, so removing one from the layout
      // makes bind throw.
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

      // llMain needs no lookup and no null check because it is the root. id still holds
      // R.id.img_assignment here, but this step cannot fail, and the next line overwrites id
      // before it could be reported. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout llMain = (ConstraintLayout) rootView;

      id = R.id.tv_assignment_name;
      AppCompatTextView tvAssignmentName = rootView.findViewById(id);
      if (tvAssignmentName == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      AppCompatTextView tvTopic = rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      return new AdapterHomeworkFileBinding((ConstraintLayout) rootView, btnAttempt, btnUpload,
          btnView, flTopCorner, guidelineLeft, guidelineRight, imgAssignment, llMain,
          tvAssignmentName, tvTopic);
    }
    // getResourceName gives the full resource name for the failing id, used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
