/*
 * Gives typed access to the views of the fragment_guest_user_otp layout: a verify button, a back
 * image, a prompt text, a pin entry field and a nested ConstraintLayout, all under a
 * ConstraintLayout root. inflate passes the inflated root to bind, which requires every view and
 * throws naming the first one missing.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.k12.postman.R;

public final class FragmentGuestUserOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonVerify;

  @NonNull
  public final AppCompatImageView ivBtnBack;

  /**
   * A ConstraintLayout found by id inside the tree. It is separate from rootView, which only
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout otpLayout;

  @NonNull
  public final AppCompatTextView tvEnterOtp;

  @NonNull
  public final PinEntryEditText txtPinEntry;

  private FragmentGuestUserOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonVerify, @NonNull AppCompatImageView ivBtnBack,
      @NonNull ConstraintLayout otpLayout, @NonNull AppCompatTextView tvEnterOtp,
      @NonNull PinEntryEditText txtPinEntry) {
    this.rootView = rootView;
    this.buttonVerify = buttonVerify;
    this.ivBtnBack = ivBtnBack;
    this.otpLayout = otpLayout;
    this.tvEnterOtp = tvEnterOtp;
    this.txtPinEntry = txtPinEntry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves attaching to the caller.
   */
  @NonNull
  public static FragmentGuestUserOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuestUserOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate does not attach, so the layout's own root is returned and handed to bind.
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_guest_user_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuestUserOtpBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Five lookups in this order. If both button_verify and txt_pin_entry are absent, only
    // button_verify is reported.
    missingId: {
      id = R.id.button_verify;
      AppCompatButton buttonVerify = rootView.findViewById(id);
      if (buttonVerify == null) {
        break missingId;
      }

      id = R.id.iv_btn_back;
      AppCompatImageView ivBtnBack = rootView.findViewById(id);
      if (ivBtnBack == null) {
        break missingId;
      }

      id = R.id.otp_layout;
      ConstraintLayout otpLayout = rootView.findViewById(id);
      if (otpLayout == null) {
        break missingId;
      }

      id = R.id.tv_enter_otp;
      AppCompatTextView tvEnterOtp = rootView.findViewById(id);
      if (tvEnterOtp == null) {
        break missingId;
      }

      id = R.id.txt_pin_entry;
      PinEntryEditText txtPinEntry = rootView.findViewById(id);
      if (txtPinEntry == null) {
        break missingId;
      }

      // All five views were found. The cast still requires the root view to be a ConstraintLayout.
      return new FragmentGuestUserOtpBinding((ConstraintLayout) rootView, buttonVerify, ivBtnBack,
          otpLayout, tvEnterOtp, txtPinEntry);
    }
    // The failed step's id becomes a package:type/entry name in the message, for example one
    // ending in id/txt_pin_entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
