/*
 * Gives typed access to the four views of the OTP entry block: the PIN field, a progress bar and
 * two text views. Callers either inflate the block on its own or call bind on an existing view.
 * The guardian and mother bindings take the second route, calling bind on the view they find under
 * their OTP ID. bind fetches the views in a fixed order and throws a NullPointerException naming
 * the first missing ID.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;
import com.k12.postman.utils.PinEntryEditText;

public final class LayoutEditProfileOtpBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed as ConstraintLayout because bind casts the root view to that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PinEntryEditText otpField;

  @NonNull
  public final ProgressBar progressBarOtp;

  @NonNull
  public final AppCompatTextView tvOtpResend;

  @NonNull
  public final AppCompatTextView tvVerifyOtp;

  private LayoutEditProfileOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull PinEntryEditText otpField, @NonNull ProgressBar progressBarOtp,
      @NonNull AppCompatTextView tvOtpResend, @NonNull AppCompatTextView tvVerifyOtp) {
    this.rootView = rootView;
    this.otpField = otpField;
    this.progressBarOtp = progressBarOtp;
    this.tvOtpResend = tvOtpResend;
    this.tvVerifyOtp = tvVerifyOtp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditProfileOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditProfileOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent only shapes the layout parameters, and it must be
    // non-null when attachToParent is true, or addView below throws.
    View root = inflater.inflate(R.layout.layout_edit_profile_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditProfileOtpBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that after a break it names the missing view.
    int id;
    // Any absent view leaves this block early. Falling through to the lines after it always means
    // a lookup failed.
    missingId: {
      id = R.id.otp_field;
      PinEntryEditText otpField = rootView.findViewById(id);
      if (otpField == null) {
        break missingId;
      }

      id = R.id.progress_bar_otp;
      ProgressBar progressBarOtp = rootView.findViewById(id);
      if (progressBarOtp == null) {
        break missingId;
      }

      id = R.id.tv_otp_resend;
      AppCompatTextView tvOtpResend = rootView.findViewById(id);
      if (tvOtpResend == null) {
        break missingId;
      }

      id = R.id.tv_verify_otp;
      AppCompatTextView tvVerifyOtp = rootView.findViewById(id);
      if (tvVerifyOtp == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes every lookup but fails this cast with
      // ClassCastException.
      return new LayoutEditProfileOtpBinding((ConstraintLayout) rootView, otpField, progressBarOtp,
          tvOtpResend, tvVerifyOtp);
    }
    // Example: a layout without tv_verify_otp passes three lookups, and the message ends with that
    // ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
