/*
 * Gives typed access to the views of the fragment_guest_user_credentials layout, whose root is a
 * ScrollView holding several text fields with their input layouts, two guidelines, two images and
 * a button. Both inflate overloads inflate the layout and hand the root to bind, and bind can also
 * be called directly on a tree that is already inflated. bind finds each view by id in a fixed
 * order and builds the binding only when every lookup succeeds; otherwise it throws, naming the
 * first missing id. A built instance holds only final references and keeps no other state.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.k12.postman.R;

public final class FragmentGuestUserCredentialsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ScrollView so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is set once by the private constructor, and bind reaches that constructor
   * only after every lookup returned a view, so none of these references is null on a built
   * binding.
   */
  @NonNull
  public final AppCompatButton buttonSendOtp;

  @NonNull
  public final TextInputEditText etConfirmPasswordGuest;

  @NonNull
  public final TextInputEditText etEmailGuest;

  @NonNull
  public final TextInputEditText etPasswordGuest;

  @NonNull
  public final TextInputEditText etPhoneNoGuest;

  @NonNull
  public final TextInputEditText etUserNameGuest;

  @NonNull
  public final Guideline guidelineBegin;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final AppCompatImageView ivBtnBack;

  @NonNull
  public final AppCompatImageView ivLogoWelcome;

  @NonNull
  public final TextInputLayout tilConfirmPasswordGuest;

  @NonNull
  public final TextInputLayout tilEmailGuest;

  @NonNull
  public final TextInputLayout tilPasswordGuest;

  @NonNull
  public final TextInputLayout tilPhoneNoGuest;

  @NonNull
  public final TextInputLayout tilUserNameGuest;

  /**
   * Private, so bind is the only way to build an instance. Arguments follow the field order, so a
   * new view has to be added to the field list, to this signature and to the constructor call
   * inside bind.
   */
  private FragmentGuestUserCredentialsBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton buttonSendOtp, @NonNull TextInputEditText etConfirmPasswordGuest,
      @NonNull TextInputEditText etEmailGuest, @NonNull TextInputEditText etPasswordGuest,
      @NonNull TextInputEditText etPhoneNoGuest, @NonNull TextInputEditText etUserNameGuest,
      @NonNull Guideline guidelineBegin, @NonNull Guideline guidelineEnd,
      @NonNull AppCompatImageView ivBtnBack, @NonNull AppCompatImageView ivLogoWelcome,
      @NonNull TextInputLayout tilConfirmPasswordGuest, @NonNull TextInputLayout tilEmailGuest,
      @NonNull TextInputLayout tilPasswordGuest, @NonNull TextInputLayout tilPhoneNoGuest,
      @NonNull TextInputLayout tilUserNameGuest) {
    this.rootView = rootView;
    this.buttonSendOtp = buttonSendOtp;
    this.etConfirmPasswordGuest = etConfirmPasswordGuest;
    this.etEmailGuest = etEmailGuest;
    this.etPasswordGuest = etPasswordGuest;
    this.etPhoneNoGuest = etPhoneNoGuest;
    this.etUserNameGuest = etUserNameGuest;
    this.guidelineBegin = guidelineBegin;
    this.guidelineEnd = guidelineEnd;
    this.ivBtnBack = ivBtnBack;
    this.ivLogoWelcome = ivLogoWelcome;
    this.tilConfirmPasswordGuest = tilConfirmPasswordGuest;
    this.tilEmailGuest = tilEmailGuest;
    this.tilPasswordGuest = tilPasswordGuest;
    this.tilPhoneNoGuest = tilPhoneNoGuest;
    this.tilUserNameGuest = tilUserNameGuest;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The returned root has no parent until the caller
   * adds getRoot() to a container itself.
   */
  @NonNull
  public static FragmentGuestUserCredentialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuestUserCredentialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so inflate returns the layout's own
    // root rather than the parent, and that root is what bind needs. A non-null parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_guest_user_credentials, parent, false);
    // Attaching is done here by hand instead, so a true flag needs a non-null parent, because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuestUserCredentialsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in this order, so when several views are absent only the first one reached is
    // reported. For example, a layout lacking both button_send_otp and et_confirm_password_guest
    // reports button_send_otp. findViewById checks the root and all its descendants, so views
    // nested inside the scroll view's child are found.
    missingId: {
      id = R.id.button_send_otp;
      AppCompatButton buttonSendOtp = rootView.findViewById(id);
      if (buttonSendOtp == null) {
        break missingId;
      }

      id = R.id.et_confirm_password_guest;
      TextInputEditText etConfirmPasswordGuest = rootView.findViewById(id);
      if (etConfirmPasswordGuest == null) {
        break missingId;
      }

      id = R.id.et_email_guest;
      TextInputEditText etEmailGuest = rootView.findViewById(id);
      if (etEmailGuest == null) {
        break missingId;
      }

      id = R.id.et_password_guest;
      TextInputEditText etPasswordGuest = rootView.findViewById(id);
      if (etPasswordGuest == null) {
        break missingId;
      }

      id = R.id.et_phone_no_guest;
      TextInputEditText etPhoneNoGuest = rootView.findViewById(id);
      if (etPhoneNoGuest == null) {
        break missingId;
      }

      id = R.id.et_user_name_guest;
      TextInputEditText etUserNameGuest = rootView.findViewById(id);
      if (etUserNameGuest == null) {
        break missingId;
      }

      // The guidelines are looked up like every other view and are just as required: removing one
      // from the layout makes bind throw.
      id = R.id.guideline_begin;
      Guideline guidelineBegin = rootView.findViewById(id);
      if (guidelineBegin == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = rootView.findViewById(id);
      if (guidelineEnd == null) {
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

      id = R.id.til_confirm_password_guest;
      TextInputLayout tilConfirmPasswordGuest = rootView.findViewById(id);
      if (tilConfirmPasswordGuest == null) {
        break missingId;
      }

      id = R.id.til_email_guest;
      TextInputLayout tilEmailGuest = rootView.findViewById(id);
      if (tilEmailGuest == null) {
        break missingId;
      }

      id = R.id.til_password_guest;
      TextInputLayout tilPasswordGuest = rootView.findViewById(id);
      if (tilPasswordGuest == null) {
        break missingId;
      }

      id = R.id.til_phone_no_guest;
      TextInputLayout tilPhoneNoGuest = rootView.findViewById(id);
      if (tilPhoneNoGuest == null) {
        break missingId;
      }

      id = R.id.til_user_name_guest;
      TextInputLayout tilUserNameGuest = rootView.findViewById(id);
      if (tilUserNameGuest == null) {
        break missingId;
      }

      // The cast assumes the root is a ScrollView. A root of another type gets here only after all
      // lookups succeed, and then fails with ClassCastException instead of the missing-view error.
      return new FragmentGuestUserCredentialsBinding((ScrollView) rootView, buttonSendOtp,
          etConfirmPasswordGuest, etEmailGuest, etPasswordGuest, etPhoneNoGuest, etUserNameGuest,
          guidelineBegin, guidelineEnd, ivBtnBack, ivLogoWelcome, tilConfirmPasswordGuest,
          tilEmailGuest, tilPasswordGuest, tilPhoneNoGuest, tilUserNameGuest);
    }
    // getResourceName returns the package:type/entry form, so a missing send button gives a
    // message ending in id/button_send_otp.
    String missingId = rootView.getResources().getResourceName(id);
    // A single missing view aborts the whole bind, and no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
