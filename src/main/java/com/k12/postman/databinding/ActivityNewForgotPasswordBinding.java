/*
 * Binds the forgot-password screen's view tree to typed fields: text inputs with their layouts,
 * two radio buttons and a radio group, a PinEntryEditText, four buttons, two LinearLayout
 * sections, a progress bar, text views and an image. inflate builds the tree and passes its root
 * to bind, which resolves eighteen ids in order and throws on the first absent one. The root must
 * be a RelativeLayout, since bind casts it when it builds the instance.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.k12.postman.R;

/**
 * Instances exist only through bind. Every field holds the live view found in the tree, so state
 * set through a field shows on screen.
 */
public final class ActivityNewForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirmEmail;

  @NonNull
  public final Button btnConfirmNumber;

  @NonNull
  public final Button btnResnedOtp;

  @NonNull
  public final Button btnVerifyOtp;

  @NonNull
  public final TextInputEditText etEmailId;

  @NonNull
  public final TextInputEditText etPhnNumber;

  @NonNull
  public final AppCompatImageView ivBtnBack;

  /**
   * A plain container. bind only requires it to exist and binds nothing inside it apart from the
   * ids it looks up from the root.
   */
  @NonNull
  public final LinearLayout layoutEnterOtp;

  @NonNull
  public final LinearLayout layoutNumberOrEmail;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton rbMail;

  @NonNull
  public final RadioButton rbPhn;

  @NonNull
  public final RadioGroup rgChoices;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilPhoneNumber;

  @NonNull
  public final TextView tvEtPhn;

  @NonNull
  public final TextView tvOtpMsg;

  /**
   * Typed as PinEntryEditText, so the view at txt_pin_entry must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PinEntryEditText txtPinEntry;

  /**
   * Arguments follow field order. Swapping two of the same type, such as the four Buttons or the
   * two TextInputEditTexts, would compile but bind the wrong views.
   */
  private ActivityNewForgotPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirmEmail, @NonNull Button btnConfirmNumber,
      @NonNull Button btnResnedOtp, @NonNull Button btnVerifyOtp,
      @NonNull TextInputEditText etEmailId, @NonNull TextInputEditText etPhnNumber,
      @NonNull AppCompatImageView ivBtnBack, @NonNull LinearLayout layoutEnterOtp,
      @NonNull LinearLayout layoutNumberOrEmail, @NonNull ProgressBar progressBar,
      @NonNull RadioButton rbMail, @NonNull RadioButton rbPhn, @NonNull RadioGroup rgChoices,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilPhoneNumber,
      @NonNull TextView tvEtPhn, @NonNull TextView tvOtpMsg, @NonNull PinEntryEditText txtPinEntry) {
    this.rootView = rootView;
    this.btnConfirmEmail = btnConfirmEmail;
    this.btnConfirmNumber = btnConfirmNumber;
    this.btnResnedOtp = btnResnedOtp;
    this.btnVerifyOtp = btnVerifyOtp;
    this.etEmailId = etEmailId;
    this.etPhnNumber = etPhnNumber;
    this.ivBtnBack = ivBtnBack;
    this.layoutEnterOtp = layoutEnterOtp;
    this.layoutNumberOrEmail = layoutNumberOrEmail;
    this.progressBar = progressBar;
    this.rbMail = rbMail;
    this.rbPhn = rbPhn;
    this.rgChoices = rgChoices;
    this.tilEmail = tilEmail;
    this.tilPhoneNumber = tilPhoneNumber;
    this.tvEtPhn = tvEtPhn;
    this.tvOtpMsg = tvOtpMsg;
    this.txtPinEntry = txtPinEntry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root. A given parent only supplies
    // layout params, and addView attaches the root afterward.
    View root = inflater.inflate(R.layout.activity_new_forgot_password, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById searches the root and its descendants. The result's type is checked on
   * assignment, so an id on a view of another class throws ClassCastException instead of reaching
   * the missing-view exception.
   */
  @NonNull
  public static ActivityNewForgotPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // The id is set before each lookup so that, after a break, it still holds the one that failed.
    // For example, with rb_phn absent: rb_mail passes, id becomes rb_phn, the lookup returns null,
    // and the message names rb_phn.
    missingId: {
      id = R.id.btn_confirm_email;
      Button btnConfirmEmail = rootView.findViewById(R.id.btn_confirm_email);
      if (btnConfirmEmail == null) {
        break missingId;
      }

      id = R.id.btn_confirm_number;
      Button btnConfirmNumber = rootView.findViewById(R.id.btn_confirm_number);
      if (btnConfirmNumber == null) {
        break missingId;
      }

      id = R.id.btn_resned_otp;
      Button btnResnedOtp = rootView.findViewById(R.id.btn_resned_otp);
      if (btnResnedOtp == null) {
        break missingId;
      }

      id = R.id.btn_verify_otp;
      Button btnVerifyOtp = rootView.findViewById(R.id.btn_verify_otp);
      if (btnVerifyOtp == null) {
        break missingId;
      }

      id = R.id.et_email_id;
      TextInputEditText etEmailId = rootView.findViewById(R.id.et_email_id);
      if (etEmailId == null) {
        break missingId;
      }

      id = R.id.et_phn_number;
      TextInputEditText etPhnNumber = rootView.findViewById(R.id.et_phn_number);
      if (etPhnNumber == null) {
        break missingId;
      }

      id = R.id.iv_btn_back;
      AppCompatImageView ivBtnBack = rootView.findViewById(R.id.iv_btn_back);
      if (ivBtnBack == null) {
        break missingId;
      }

      id = R.id.layout_enter_otp;
      LinearLayout layoutEnterOtp = rootView.findViewById(R.id.layout_enter_otp);
      if (layoutEnterOtp == null) {
        break missingId;
      }

      id = R.id.layout_number_or_email;
      LinearLayout layoutNumberOrEmail = rootView.findViewById(R.id.layout_number_or_email);
      if (layoutNumberOrEmail == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      // rb_mail and rb_phn are looked up from the root, not from rgChoices, so bind does not check
      // that they sit inside the group.
      id = R.id.rb_mail;
      RadioButton rbMail = rootView.findViewById(R.id.rb_mail);
      if (rbMail == null) {
        break missingId;
      }

      id = R.id.rb_phn;
      RadioButton rbPhn = rootView.findViewById(R.id.rb_phn);
      if (rbPhn == null) {
        break missingId;
      }

      id = R.id.rg_choices;
      RadioGroup rgChoices = rootView.findViewById(R.id.rg_choices);
      if (rgChoices == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = rootView.findViewById(R.id.tilEmail);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilPhoneNumber;
      TextInputLayout tilPhoneNumber = rootView.findViewById(R.id.tilPhoneNumber);
      if (tilPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_et_phn;
      TextView tvEtPhn = rootView.findViewById(R.id.tv_et_phn);
      if (tvEtPhn == null) {
        break missingId;
      }

      id = R.id.tv_otp_msg;
      TextView tvOtpMsg = rootView.findViewById(R.id.tv_otp_msg);
      if (tvOtpMsg == null) {
        break missingId;
      }

      id = R.id.txt_pin_entry;
      PinEntryEditText txtPinEntry = rootView.findViewById(R.id.txt_pin_entry);
      if (txtPinEntry == null) {
        break missingId;
      }

      // This cast is the only check on the root's class. A root of another class throws
      // ClassCastException only after all eighteen lookups have passed.
      return new ActivityNewForgotPasswordBinding((RelativeLayout) rootView, btnConfirmEmail,
          btnConfirmNumber, btnResnedOtp, btnVerifyOtp, etEmailId, etPhnNumber, ivBtnBack,
          layoutEnterOtp, layoutNumberOrEmail, progressBar, rbMail, rbPhn, rgChoices, tilEmail,
          tilPhoneNumber, tvEtPhn, tvOtpMsg, txtPinEntry);
    }
    // getResourceName gives the package:type/entry form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
