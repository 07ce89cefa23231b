/*
 * Gives typed access to the views of the fragment_guest_user_milestone layout under a
 * ConstraintLayout root: a grade dropdown field, a date-of-birth field, their input layouts, two
 * images and a next button. Inflation and direct binding both end in bind, which resolves every id
 * in turn. bind returns a binding only when all views exist and throws on the first absence.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.k12.postman.R;

public final class FragmentGuestUserMilestoneBinding implements ViewBinding {
  /**
   * Exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as an AppCompatAutoCompleteTextView, not a TextInputEditText like the date field. The
   * view with this id must be of that type, or the assignment from findViewById in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView actvGrade;

  @NonNull
  public final AppCompatButton buttonNext;

  @NonNull
  public final TextInputEditText etDateOfBirth;

  @NonNull
  public final AppCompatImageView ivBtnBack;

  @NonNull
  public final AppCompatImageView ivLogoWelcome;

  @NonNull
  public final TextInputLayout tilDateOfBirth;

  @NonNull
  public final TextInputLayout tilGrade;

  /**
   * Reachable only from bind, after every view has been found. Parameters mirror the field order.
   */
  private FragmentGuestUserMilestoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatAutoCompleteTextView actvGrade, @NonNull AppCompatButton buttonNext,
      @NonNull TextInputEditText etDateOfBirth, @NonNull AppCompatImageView ivBtnBack,
      @NonNull AppCompatImageView ivLogoWelcome, @NonNull TextInputLayout tilDateOfBirth,
      @NonNull TextInputLayout tilGrade) {
    this.rootView = rootView;
    this.actvGrade = actvGrade;
    this.buttonNext = buttonNext;
    this.etDateOfBirth = etDateOfBirth;
    this.ivBtnBack = ivBtnBack;
    this.ivLogoWelcome = ivLogoWelcome;
    this.tilDateOfBirth = tilDateOfBirth;
    this.tilGrade = tilGrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent, leaving placement of getRoot() to the caller.
   */
  @NonNull
  public static FragmentGuestUserMilestoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuestUserMilestoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps inflate returning the layout root rather than the parent, so bind receives
    // the right view either way.
    View root = inflater.inflate(R.layout.fragment_guest_user_milestone, parent, false);
    // Attachment happens separately, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuestUserMilestoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // actv_grade is checked first and til_grade last. When several are missing, the exception
    // names the earliest in this sequence.
    missingId: {
      id = R.id.actv_grade;
      AppCompatAutoCompleteTextView actvGrade = rootView.findViewById(id);
      if (actvGrade == null) {
        break missingId;
      }

      id = R.id.button_next;
      AppCompatButton buttonNext = rootView.findViewById(id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.et_date_of_birth;
      TextInputEditText etDateOfBirth = rootView.findViewById(id);
      if (etDateOfBirth == null) {
        break missingId;
      }

      id = R.id.iv_btn_back;
      AppCompatImageView ivBtnBack = rootView.findViewById(id);
      if (ivBtnBack == null) {
        break missingId;
      }

      id = R.id.iv_logo_welcome;
      AppCompatImageView ivLogoWelcome = rootView.findViewById(id);
      if (ivLogoWelcome == null) {
        break missingId;
      }

      id = R.id.til_date_of_birth;
      TextInputLayout tilDateOfBirth = rootView.findViewById(id);
      if (tilDateOfBirth == null) {
        break missingId;
      }

      id = R.id.til_grade;
      TextInputLayout tilGrade = rootView.findViewById(id);
      if (tilGrade == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentGuestUserMilestoneBinding((ConstraintLayout) rootView, actvGrade,
          buttonNext, etDateOfBirth, ivBtnBack, ivLogoWelcome, tilDateOfBirth, tilGrade);
    }
    // Converts the id from the failed step into a readable resource name, for example one ending
    // in id/actv_grade.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
