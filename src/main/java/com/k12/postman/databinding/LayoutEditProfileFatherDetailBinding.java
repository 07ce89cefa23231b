/*
 * Binds the father contact form: email, phone and WhatsApp inputs, each paired with a send-OTP
 * label and a progress bar, plus a checkbox, an OTP section and a row of navigation buttons. Two
 * children are included layouts, and each is wrapped in its own binding so its inner views are
 * reachable through that binding. bind walks the children in a fixed order, and the nested bind
 * calls run during that walk. A missing top-level child ends the walk with an exception naming
 * that ID, while a failure inside a nested binding surfaces from that binding's own bind.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.k12.postman.R;

public final class LayoutEditProfileFatherDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A nested binding, not a view; its buttons are reached through this field, for example
   * btnLayoutFather.btnNext.
   */
  @NonNull
  public final LayoutButtonsBinding btnLayoutFather;

  @NonNull
  public final CheckBox cbSameFatherNo;

  /**
   * Wraps the included OTP view through LayoutEditProfileOtpBinding, so the form's OTP entry is
   * reached through that binding.
   */
  @NonNull
  public final LayoutEditProfileOtpBinding fatherOtp;

  @NonNull
  public final ProgressBar progressBarFatherEmailOtp;

  @NonNull
  public final ProgressBar progressBarFatherPhoneOtp;

  @NonNull
  public final ProgressBar progressBarFatherWhatsappOtp;

  @NonNull
  public final TextInputLayout tilFatherEmailId;

  @NonNull
  public final TextInputLayout tilFatherPhoneNo;

  @NonNull
  public final TextInputLayout tilFatherWhatsappNo;

  @NonNull
  public final AppCompatTextView tvSendFatherEmailOtp;

  @NonNull
  public final AppCompatTextView tvSendFatherPhoneOtp;

  @NonNull
  public final AppCompatTextView tvSendFatherWhatsappOtp;

  private LayoutEditProfileFatherDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutButtonsBinding btnLayoutFather, @NonNull CheckBox cbSameFatherNo,
      @NonNull LayoutEditProfileOtpBinding fatherOtp,
      @NonNull ProgressBar progressBarFatherEmailOtp,
      @NonNull ProgressBar progressBarFatherPhoneOtp,
      @NonNull ProgressBar progressBarFatherWhatsappOtp, @NonNull TextInputLayout tilFatherEmailId,
      @NonNull TextInputLayout tilFatherPhoneNo, @NonNull TextInputLayout tilFatherWhatsappNo,
      @NonNull AppCompatTextView tvSendFatherEmailOtp,
      @NonNull AppCompatTextView tvSendFatherPhoneOtp,
      @NonNull AppCompatTextView tvSendFatherWhatsappOtp) {
    this.rootView = rootView;
    this.btnLayoutFather = btnLayoutFather;
    this.cbSameFatherNo = cbSameFatherNo;
    this.fatherOtp = fatherOtp;
    this.progressBarFatherEmailOtp = progressBarFatherEmailOtp;
    this.progressBarFatherPhoneOtp = progressBarFatherPhoneOtp;
    this.progressBarFatherWhatsappOtp = progressBarFatherWhatsappOtp;
    this.tilFatherEmailId = tilFatherEmailId;
    this.tilFatherPhoneNo = tilFatherPhoneNo;
    this.tilFatherWhatsappNo = tilFatherWhatsappNo;
    this.tvSendFatherEmailOtp = tvSendFatherEmailOtp;
    this.tvSendFatherPhoneOtp = tvSendFatherPhoneOtp;
    this.tvSendFatherWhatsappOtp = tvSendFatherWhatsappOtp;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditProfileFatherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditProfileFatherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returned as the layout's own NestedScrollView root because attachment is false; the parent
    // only lends layout parameters.
    View root = inflater.inflate(R.layout.layout_edit_profile_father_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditProfileFatherDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_layout_father;
      // Looked up as a plain View because its type is checked by the nested bind, not here.
      View btnLayoutFather = rootView.findViewById(id);
      if (btnLayoutFather == null) {
        break missingId;
      }
      // The nested bind runs before any later ID is checked. If btn_next is missing inside the
      // include, LayoutButtonsBinding.bind throws naming btn_next, even when cb_same_father_no is
      // also absent, and the break path below is never reached.
      LayoutButtonsBinding btnLayoutFather_ = LayoutButtonsBinding.bind(btnLayoutFather);

      id = R.id.cb_same_father_no;
      CheckBox cbSameFatherNo = rootView.findViewById(id);
      if (cbSameFatherNo == null) {
        break missingId;
      }

      id = R.id.father_otp;
      // Like the button row, this include is found as a plain View and then handed to its own
      // binding.
      View fatherOtp = rootView.findViewById(id);
      if (fatherOtp == null) {
        break missingId;
      }
      // Runs before the progress bars and inputs are checked, so a problem inside the OTP include
      // is reported ahead of any later missing ID.
      LayoutEditProfileOtpBinding fatherOtp_ = LayoutEditProfileOtpBinding.bind(fatherOtp);

      // The three progress bars are checked in the order email, phone, WhatsApp; the text inputs
      // and send labels below follow the same order.
      id = R.id.progress_bar_father_email_otp;
      ProgressBar progressBarFatherEmailOtp = rootView.findViewById(id);
      if (progressBarFatherEmailOtp == null) {
        break missingId;
      }

      id = R.id.progress_bar_father_phone_otp;
      ProgressBar progressBarFatherPhoneOtp = rootView.findViewById(id);
      if (progressBarFatherPhoneOtp == null) {
        break missingId;
      }

      id = R.id.progress_bar_father_whatsapp_otp;
      ProgressBar progressBarFatherWhatsappOtp = rootView.findViewById(id);
      if (progressBarFatherWhatsappOtp == null) {
        break missingId;
      }

      id = R.id.til_father_email_id;
      TextInputLayout tilFatherEmailId = rootView.findViewById(id);
      if (tilFatherEmailId == null) {
        break missingId;
      }

      id = R.id.til_father_phone_no;
      TextInputLayout tilFatherPhoneNo = rootView.findViewById(id);
      if (tilFatherPhoneNo == null) {
        break missingId;
      }

      id = R.id.til_father_whatsapp_no;
      TextInputLayout tilFatherWhatsappNo = rootView.findViewById(id);
      if (tilFatherWhatsappNo == null) {
        break missingId;
      }

      id = R.id.tv_send_father_email_otp;
      AppCompatTextView tvSendFatherEmailOtp = rootView.findViewById(id);
      if (tvSendFatherEmailOtp == null) {
        break missingId;
      }

      id = R.id.tv_send_father_phone_otp;
      AppCompatTextView tvSendFatherPhoneOtp = rootView.findViewById(id);
      if (tvSendFatherPhoneOtp == null) {
        break missingId;
      }

      id = R.id.tv_send_father_whatsapp_otp;
      AppCompatTextView tvSendFatherWhatsappOtp = rootView.findViewById(id);
      if (tvSendFatherWhatsappOtp == null) {
        break missingId;
      }

      // Reached only after all eleven top-level lookups and both nested binds succeed; the root
      // must be a NestedScrollView.
      return new LayoutEditProfileFatherDetailBinding((NestedScrollView) rootView,
          btnLayoutFather_, cbSameFatherNo, fatherOtp_, progressBarFatherEmailOtp,
          progressBarFatherPhoneOtp, progressBarFatherWhatsappOtp, tilFatherEmailId,
          tilFatherPhoneNo, tilFatherWhatsappNo, tvSendFatherEmailOtp, tvSendFatherPhoneOtp,
          tvSendFatherWhatsappOtp);
    }
    // Reports only the top-level ID that failed; IDs inside the two includes are reported by their
    // own bindings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
