/*
 * Gives typed access to the views of the guardian detail form, so callers never look them up by ID
 * themselves. Both inflate methods end in bind, and bind can also be called on a view tree that
 * was inflated elsewhere. bind checks the required IDs in a fixed order and wraps the two included
 * sub-layouts in their own binding objects. It then passes everything to the private constructor,
 * so a returned instance has every field filled. The first absent view stops the walk with a
 * NullPointerException that names its ID.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.k12.postman.R;

public final class LayoutEditProfileGuardianDetailBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it as a LinearLayout because bind
   * casts the root view to that type before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding object that LayoutButtonsBinding.bind builds from the view found under
   * btn_layout_guardian, not the raw view, so callers reach the row's children through it.
   */
  @NonNull
  public final LayoutButtonsBinding btnLayoutGuardian;

  /**
   * Nested OTP binding built from the guardian_otp view. Its own bind looks up four children, so a
   * gap inside the included block also makes this bind fail.
   */
  @NonNull
  public final LayoutEditProfileOtpBinding guardianOtp;

  @NonNull
  public final ProgressBar progressBarGuardianEmailOtp;

  @NonNull
  public final ProgressBar progressBarGuardianPhoneOtp;

  @NonNull
  public final AppCompatSpinner spinnerPointOfContact;

  @NonNull
  public final TextInputLayout tilGuardianEmailId;

  @NonNull
  public final TextInputLayout tilGuardianPhoneNo;

  @NonNull
  public final AppCompatTextView tvSendGuardianEmailOtp;

  @NonNull
  public final AppCompatTextView tvSendGuardianPhoneOtp;

  private LayoutEditProfileGuardianDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutButtonsBinding btnLayoutGuardian,
      @NonNull LayoutEditProfileOtpBinding guardianOtp,
      @NonNull ProgressBar progressBarGuardianEmailOtp,
      @NonNull ProgressBar progressBarGuardianPhoneOtp,
      @NonNull AppCompatSpinner spinnerPointOfContact, @NonNull TextInputLayout tilGuardianEmailId,
      @NonNull TextInputLayout tilGuardianPhoneNo,
      @NonNull AppCompatTextView tvSendGuardianEmailOtp,
      @NonNull AppCompatTextView tvSendGuardianPhoneOtp) {
    this.rootView = rootView;
    this.btnLayoutGuardian = btnLayoutGuardian;
    this.guardianOtp = guardianOtp;
    this.progressBarGuardianEmailOtp = progressBarGuardianEmailOtp;
    this.progressBarGuardianPhoneOtp = progressBarGuardianPhoneOtp;
    this.spinnerPointOfContact = spinnerPointOfContact;
    this.tilGuardianEmailId = tilGuardianEmailId;
    this.tilGuardianPhoneNo = tilGuardianPhoneNo;
    this.tvSendGuardianEmailOtp = tvSendGuardianEmailOtp;
    this.tvSendGuardianPhoneOtp = tvSendGuardianPhoneOtp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditProfileGuardianDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditProfileGuardianDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters.
    // Attaching happens by hand next. When attachToParent is true, parent must not be null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_edit_profile_guardian_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditProfileGuardianDetailBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so after a break it still holds the ID of the view that
    // was not found.
    int id;
    // Every failed lookup breaks out of this labelled block to the error path below it. Reaching
    // the return means all nine required views were found.
    missingId: {
      id = R.id.btn_layout_guardian;
      View btnLayoutGuardian = rootView.findViewById(id);
      if (btnLayoutGuardian == null) {
        break missingId;
      }
      // Wrapped at once, before any later ID here is checked, so a failure inside the nested bind
      // surfaces ahead of a missing progress bar or spinner.
      LayoutButtonsBinding binding_btnLayoutGuardian = LayoutButtonsBinding.bind(btnLayoutGuardian);

      id = R.id.guardian_otp;
      View guardianOtp = rootView.findViewById(id);
      if (guardianOtp == null) {
        break missingId;
      }
      LayoutEditProfileOtpBinding binding_guardianOtp = LayoutEditProfileOtpBinding.bind(guardianOtp);

      id = R.id.progress_bar_guardian_email_otp;
      ProgressBar progressBarGuardianEmailOtp = rootView.findViewById(id);
      if (progressBarGuardianEmailOtp == null) {
        break missingId;
      }

      id = R.id.progress_bar_guardian_phone_otp;
      ProgressBar progressBarGuardianPhoneOtp = rootView.findViewById(id);
      if (progressBarGuardianPhoneOtp == null) {
        break missingId;
      }

      id = R.id.spinner_point_of_contact;
      AppCompatSpinner spinnerPointOfContact = rootView.findViewById(id);
      if (spinnerPointOfContact == null) {
        break missingId;
      }

      id = R.id.til_guardian_email_id;
      TextInputLayout tilGuardianEmailId = rootView.findViewById(id);
      if (tilGuardianEmailId == null) {
        break missingId;
      }

      id = R.id.til_guardian_phone_no;
      TextInputLayout tilGuardianPhoneNo = rootView.findViewById(id);
      if (tilGuardianPhoneNo == null) {
        break missingId;
      }

      id = R.id.tv_send_guardian_email_otp;
      AppCompatTextView tvSendGuardianEmailOtp = rootView.findViewById(id);
      if (tvSendGuardianEmailOtp == null) {
        break missingId;
      }

      id = R.id.tv_send_guardian_phone_otp;
      AppCompatTextView tvSendGuardianPhoneOtp = rootView.findViewById(id);
      if (tvSendGuardianPhoneOtp == null) {
        break missingId;
      }

      // If the layout root is not a LinearLayout, the cast throws ClassCastException even though
      // every lookup above succeeded.
      return new LayoutEditProfileGuardianDetailBinding((LinearLayout) rootView,
          binding_btnLayoutGuardian, binding_guardianOtp, progressBarGuardianEmailOtp,
          progressBarGuardianPhoneOtp, spinnerPointOfContact, tilGuardianEmailId, tilGuardianPhoneNo,
          tvSendGuardianEmailOtp, tvSendGuardianPhoneOtp);
    }
    // Turns the numeric ID into its resource name for the message. For example, if
    // til_guardian_email_id is absent, the first five lookups succeed, id still holds
    // R.id.til_guardian_email_id, and the exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
