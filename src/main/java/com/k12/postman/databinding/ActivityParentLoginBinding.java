/*
 * Binds the activity_parent_login layout, which has a FrameLayout root, to an object with final
 * references to eleven children. These are three buttons, two cards, a PIN entry field, two text
 * input layouts and three text views. Both inflate overloads finish in bind, which looks each
 * child up in a fixed order and throws a NullPointerException naming the first ID it cannot find.
 * Because the constructor is private, every binding that callers hold has passed all eleven
 * lookups.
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

public final class ActivityParentLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The three button fields are plain Button, so listeners attached through them work on the views
   * the layout defines with these IDs.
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

  /**
   * Typed as the app's own PinEntryEditText, so the layout must declare that class for this ID or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final PinEntryEditText parentOtp;

  /**
   * These fields hold the TextInputLayout containers, not the text fields inside them; reading or
   * setting input text goes through getEditText(), which can return null when the container has no
   * EditText child.
   */
  @NonNull
  public final TextInputLayout tilParentName;

  @NonNull
  public final TextInputLayout tilParentPhone;

  /**
   * The three TextView fields end the field list; bind checks them last, in this same order.
   */
  @NonNull
  public final TextView tvEditPhoneParentRegistration;

  @NonNull
  public final TextView tvParentRegistrationHeading;

  @NonNull
  public final TextView tvPhoneParentRegistration;

  /**
   * Parameters are passed by position, and several share a type (three Buttons, two CardViews, two
   * TextInputLayouts, three TextViews), so a reordering mistake here would compile silently.
   */
  private ActivityParentLoginBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnResendOtpParentRegistration,
      @NonNull Button btnSendOtpParentRegistration,
      @NonNull Button btnVerifyOtpParentRegistration,
      @NonNull CardView cvNumberParentRegistration, @NonNull CardView cvOtpParentRegistration,
      @NonNull PinEntryEditText parentOtp, @NonNull TextInputLayout tilParentName,
      @NonNull TextInputLayout tilParentPhone, @NonNull TextView tvEditPhoneParentRegistration,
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

  @NonNull
  public static ActivityParentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's layout_* attributes from XML are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used to build layout params for the root; when attachToParent is true the
    // root is added to it afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_parent_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParentLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before calling findViewById. A break therefore leaves id at the
    // failing lookup: if parent_otp is missing, the five lookups before it have passed and id is
    // R.id.parent_otp.
    missingId: {
      id = R.id.btn_resend_otp_parent_registration;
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

      // findViewById searches the whole subtree, so these input layouts may sit inside either
      // card.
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

      // The root is cast only after all eleven lookups succeed, so a missing child is reported
      // ahead of a wrong root type.
      return new ActivityParentLoginBinding((FrameLayout) rootView,
          btnResendOtpParentRegistration, btnSendOtpParentRegistration,
          btnVerifyOtpParentRegistration, cvNumberParentRegistration, cvOtpParentRegistration,
          parentOtp, tilParentName, tilParentPhone, tvEditPhoneParentRegistration,
          tvParentRegistrationHeading, tvPhoneParentRegistration);
    }
    // The resource name, for example in package:id/name form, makes the failing ID readable in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
