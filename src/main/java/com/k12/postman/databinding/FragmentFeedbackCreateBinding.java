/*
 * Binds the feedback creation form, a ConstraintLayout root with a ToggleButton used as the submit
 * control, title and message inputs with their TextInputLayouts, two guidelines, a back image, a
 * feedback-type spinner and a title text. bind looks up all ten children in a fixed order and
 * stops at the first missing one, throwing a NullPointerException with that view's resource name.
 * Both inflate overloads create the root and pass it to bind, so they fail the same way. The
 * holder's references are fixed once built.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.k12.postman.R;

public final class FragmentFeedbackCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The submit control is a ToggleButton, so it keeps a checked state between presses in addition
   * to handling clicks.
   */
  @NonNull
  public final ToggleButton btnSubmit;

  /**
   * etMessage and tilMessage are separate fields: the edit text holds the typed value, while the
   * TextInputLayout around it is a different view with its own ID.
   */
  @NonNull
  public final TextInputEditText etMessage;

  @NonNull
  public final TextInputEditText etTitle;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final AppCompatImageView ivBackFeedbackCreate;

  /**
   * AppCompatSpinner lookup; the view behind spTypeFeedback must be that type or a subclass for
   * the field to be usable.
   */
  @NonNull
  public final AppCompatSpinner spTypeFeedback;

  @NonNull
  public final TextInputLayout tilMessage;

  @NonNull
  public final TextInputLayout tilTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentFeedbackCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToggleButton btnSubmit, @NonNull TextInputEditText etMessage,
      @NonNull TextInputEditText etTitle, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull AppCompatImageView ivBackFeedbackCreate,
      @NonNull AppCompatSpinner spTypeFeedback, @NonNull TextInputLayout tilMessage,
      @NonNull TextInputLayout tilTitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etMessage = etMessage;
    this.etTitle = etTitle;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivBackFeedbackCreate = ivBackFeedbackCreate;
    this.spTypeFeedback = spTypeFeedback;
    this.tilMessage = tilMessage;
    this.tilTitle = tilTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent because addView is called on it; the inflater
    // itself is always told not to attach.
    View root = inflater.inflate(R.layout.fragment_feedback_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackCreateBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // Ten lookups in this order: btn_submit, et_message, et_title, guideline_left,
    // guideline_right, ivBackFeedbackCreate, spTypeFeedback, til_message, til_title, tvTitle. If
    // til_title and tvTitle were both absent the error would name til_title, since tvTitle is
    // never reached.
    missingId: {
      id = R.id.btn_submit;
      ToggleButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_message;
      TextInputEditText etMessage = rootView.findViewById(id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.et_title;
      TextInputEditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      // The guideline IDs match those in the feedback list layout; each binding searches only
      // under its own root, so the shared names do not collide.
      id = R.id.guideline_left;
      Guideline guidelineLeft = rootView.findViewById(id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = rootView.findViewById(id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.ivBackFeedbackCreate;
      AppCompatImageView ivBackFeedbackCreate = rootView.findViewById(id);
      if (ivBackFeedbackCreate == null) {
        break missingId;
      }

      // A missing spinner stops bind here, so til_message, til_title and tvTitle are left
      // unchecked and no partial holder exists.
      id = R.id.spTypeFeedback;
      AppCompatSpinner spTypeFeedback = rootView.findViewById(id);
      if (spTypeFeedback == null) {
        break missingId;
      }

      id = R.id.til_message;
      TextInputLayout tilMessage = rootView.findViewById(id);
      if (tilMessage == null) {
        break missingId;
      }

      id = R.id.til_title;
      TextInputLayout tilTitle = rootView.findViewById(id);
      if (tilTitle == null) {
        break missingId;
      }

      // Final lookup; reaching the constructor means all ten views were found, which the @NonNull
      // fields rely on.
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so an inflated root of another type throws
      // ClassCastException even when every child was found.
      return new FragmentFeedbackCreateBinding((ConstraintLayout) rootView, btnSubmit, etMessage,
          etTitle, guidelineLeft, guidelineRight, ivBackFeedbackCreate, spTypeFeedback, tilMessage,
          tilTitle, tvTitle);
    }
    // Only the first missing view is reported, so several absent IDs surface one at a time as each
    // is restored to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
