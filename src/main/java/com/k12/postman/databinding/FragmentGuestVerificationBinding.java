/*
 * Holds typed references to the views of the fragment_guest_verification layout so callers can
 * reach them without repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind finds each required child by id and stops with an exception at the first one
 * absent; otherwise it passes all of them to the private constructor. Callers that already have an
 * inflated tree can call bind directly, and getRoot then returns that same root typed as a
 * FrameLayout.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.k12.postman.R;
import com.k12.postman.utils.PinEntryEditText;

public final class FragmentGuestVerificationBinding implements ViewBinding {
  /**
   * Root of the tree that bind was given, exposed only through getRoot so that callers get the
   * concrete FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is final and set only by the private constructor, whose sole caller is bind,
   * so every field refers to a view that bind has already checked is not null.
   */
  @NonNull
  public final Button btnResendOtpParentRegistration;

  @NonNull
  public final Button btnSendOtpParentRegistration;

  @NonNull
  public final Button btnVerifyOtpParentRegistration;

  @NonNull
  public final CardView cvNumberParentRegistration;

  @NonNull
  public final CardView cvOtpParentRegistration;

  @NonNull
  public final PinEntryEditText parentOtp;

  @NonNull
  public final TextInputLayout tilParentName;

  @NonNull
  public final TextInputLayout tilParentPhone;

  @NonNull
  public final TextView tvEditPhoneParentRegistration;

  @NonNull
  public final TextView tvParentRegistrationHeading;

  @NonNull
  public final TextView tvPhoneParentRegistration;

  private FragmentGuestVerificationBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnResendOtpParentRegistration, @NonNull Button btnSendOtpParentRegistration,
      @NonNull Button btnVerifyOtpParentRegistration, @NonNull CardView cvNumberParentRegistration,
      @NonNull CardView cvOtpParentRegistration, @NonNull PinEntryEditText parentOtp,
      @NonNull TextInputLayout tilParentName, @NonNull TextInputLayout tilParentPhone,
      @NonNull TextView tvEditPhoneParentRegistration,
      @NonNull TextView tvParentRegistrationHeading,
      @NonNull TextView tvPhoneParentRegistration) {
    this.rootView = rootView;
    this.btnResendOtpParentRegistration = btnResendOtpParentRegistration;
    this.btnSendOtpParentRegistration = btnSendOtpParentRegistration;
    this.btnVerifyOtpParentRegistration = btnVerifyOtpParentRegistration;
    this.cvNumberParentRegistration = cvNumberParentRegistration;
    this.cvOtpParentRegistration = cvOtpParentRegistration;
    this.parentOtp = parentOtp;
    this.tilParentName = tilParentName;
    this.tilParentPhone = tilParentPhone;
    this.tvEditPhoneParentRegistration = tvEditPhoneParentRegistration;
    this.tvParentRegistrationHeading = tvParentRegistrationHeading;
    this.tvPhoneParentRegistration = tvPhoneParentRegistration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root is inflated
   * without a parent to build its layout parameters against.
   */
  @NonNull
  public static FragmentGuestVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuestVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given, so it returns the
    // layout's own root rather than the parent; the parent only supplies layout parameters, and
    // attaching happens below.
    View root = inflater.inflate(R.layout.fragment_guest_verification, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly; attaching before bind does not change which views bind finds.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuestVerificationBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // id is reassigned before each lookup, so at a break it still holds the id that failed. For
    // example, if til_parent_name is absent, the six views before it are found, the rest are never
    // looked up, and the message names til_parent_name.
    missingId: {
      id = R.id.btn_resend_otp_parent_registration;
      // findViewById searches rootView and all its descendants, so a view with this id anywhere in
      // the tree passes the check.
      Button btnResendOtpParentRegistration = rootView.findViewById(id);
      if (btnResendOtpParentRegistration == null) {
        break missingId;
      }

      id = R.id.btn_send_otp_parent_registration;
      Button btnSendOtpParentRegistration = rootView.findViewById(id);
      if (btnSendOtpParentRegistration == null) {
        break missingId;
      }

      id = R.id.btn_verify_otp_parent_registration;
      Button btnVerifyOtpParentRegistration = rootView.findViewById(id);
      if (btnVerifyOtpParentRegistration == null) {
        break missingId;
      }

      id = R.id.cv_number_parent_registration;
      CardView cvNumberParentRegistration = rootView.findViewById(id);
      if (cvNumberParentRegistration == null) {
        break missingId;
      }

      id = R.id.cv_otp_parent_registration;
      CardView cvOtpParentRegistration = rootView.findViewById(id);
      if (cvOtpParentRegistration == null) {
        break missingId;
      }

      id = R.id.parent_otp;
      PinEntryEditText parentOtp = rootView.findViewById(id);
      if (parentOtp == null) {
        break missingId;
      }

      id = R.id.til_parent_name;
      TextInputLayout tilParentName = rootView.findViewById(id);
      if (tilParentName == null) {
        break missingId;
      }

      id = R.id.til_parent_phone;
      TextInputLayout tilParentPhone = rootView.findViewById(id);
      if (tilParentPhone == null) {
        break missingId;
      }

      id = R.id.tv_edit_phone_parent_registration;
      TextView tvEditPhoneParentRegistration = rootView.findViewById(id);
      if (tvEditPhoneParentRegistration == null) {
        break missingId;
      }

      id = R.id.tv_parent_registration_heading;
      TextView tvParentRegistrationHeading = rootView.findViewById(id);
      if (tvParentRegistrationHeading == null) {
        break missingId;
      }

      id = R.id.tv_phone_parent_registration;
      TextView tvPhoneParentRegistration = rootView.findViewById(id);
      if (tvPhoneParentRegistration == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, and that happens only
      // after every lookup has succeeded.
      return new FragmentGuestVerificationBinding((FrameLayout) rootView,
          btnResendOtpParentRegistration, btnSendOtpParentRegistration,
          btnVerifyOtpParentRegistration, cvNumberParentRegistration, cvOtpParentRegistration,
          parentOtp, tilParentName, tilParentPhone, tvEditPhoneParentRegistration,
          tvParentRegistrationHeading, tvPhoneParentRegistration);
    }
    // getResourceName turns the failing id into its package:type/name form, and the failure
    // surfaces as a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
