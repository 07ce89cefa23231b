/*
 * Gives typed access to the views of the mother detail form, whose root is a NestedScrollView.
 * Both inflate paths funnel into bind, which can also take a view tree inflated elsewhere. bind
 * fetches twelve required views in declaration order: a button row, a checkbox, an OTP block, and
 * three matching sets of progress bar, input layout and send text view. The button row and the OTP
 * block are wrapped in their own binding objects. The first absent view aborts the walk with a
 * NullPointerException naming its ID, so a returned instance never holds a null field.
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

public final class LayoutEditProfileMotherDetailBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is typed as NestedScrollView because bind casts
   * the root view to that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Binding built by LayoutButtonsBinding.bind from the btn_layout_mother view, not the view
   * itself.
   */
  @NonNull
  public final LayoutButtonsBinding btnLayoutMother;

  @NonNull
  public final CheckBox cbSameMotherNo;

  /**
   * Nested OTP binding. Its own bind requires four children, so a missing child inside the
   * included block also makes this bind fail.
   */
  @NonNull
  public final LayoutEditProfileOtpBinding motherOtp;

  @NonNull
  public final ProgressBar progressBarMotherEmailOtp;

  @NonNull
  public final ProgressBar progressBarMotherPhoneOtp;

  @NonNull
  public final ProgressBar progressBarMotherWhatsappOtp;

  @NonNull
  public final TextInputLayout tilMotherEmailId;

  @NonNull
  public final TextInputLayout tilMotherPhoneNo;

  @NonNull
  public final TextInputLayout tilMotherWhatsappNo;

  @NonNull
  public final AppCompatTextView tvSendMotherEmailOtp;

  @NonNull
  public final AppCompatTextView tvSendMotherPhoneOtp;

  @NonNull
  public final AppCompatTextView tvSendMotherWhatsappOtp;

  private LayoutEditProfileMotherDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutButtonsBinding btnLayoutMother, @NonNull CheckBox cbSameMotherNo,
      @NonNull LayoutEditProfileOtpBinding motherOtp,
      @NonNull ProgressBar progressBarMotherEmailOtp,
      @NonNull ProgressBar progressBarMotherPhoneOtp,
      @NonNull ProgressBar progressBarMotherWhatsappOtp,
      @NonNull TextInputLayout tilMotherEmailId, @NonNull TextInputLayout tilMotherPhoneNo,
      @NonNull TextInputLayout tilMotherWhatsappNo,
      @NonNull AppCompatTextView tvSendMotherEmailOtp,
      @NonNull AppCompatTextView tvSendMotherPhoneOtp,
      @NonNull AppCompatTextView tvSendMotherWhatsappOtp) {
    this.rootView = rootView;
    this.btnLayoutMother = btnLayoutMother;
    this.cbSameMotherNo = cbSameMotherNo;
    this.motherOtp = motherOtp;
    this.progressBarMotherEmailOtp = progressBarMotherEmailOtp;
    this.progressBarMotherPhoneOtp = progressBarMotherPhoneOtp;
    this.progressBarMotherWhatsappOtp = progressBarMotherWhatsappOtp;
    this.tilMotherEmailId = tilMotherEmailId;
    this.tilMotherPhoneNo = tilMotherPhoneNo;
    this.tilMotherWhatsappNo = tilMotherWhatsappNo;
    this.tvSendMotherEmailOtp = tvSendMotherEmailOtp;
    this.tvSendMotherPhoneOtp = tvSendMotherPhoneOtp;
    this.tvSendMotherWhatsappOtp = tvSendMotherWhatsappOtp;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditProfileMotherDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment. The returned root has no container until the caller
    // adds getRoot() to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditProfileMotherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. parent only shapes the layout parameters, and
    // the manual addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_edit_profile_mother_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditProfileMotherDetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the error path can report exactly which ID was not found.
    int id;
    // A null lookup breaks out of this block. Only when all twelve views exist does control reach
    // the return inside it.
    missingId: {
      id = R.id.btn_layout_mother;
      View btnLayoutMother = rootView.findViewById(id);
      if (btnLayoutMother == null) {
        break missingId;
      }
      // Wrapped immediately, so a failure inside the nested button binding is raised before
      // cb_same_mother_no or any later ID is checked.
      LayoutButtonsBinding binding_btnLayoutMother = LayoutButtonsBinding.bind(btnLayoutMother);

      id = R.id.cb_same_mother_no;
      CheckBox cbSameMotherNo = rootView.findViewById(id);
      if (cbSameMotherNo == null) {
        break missingId;
      }

      id = R.id.mother_otp;
      View motherOtp = rootView.findViewById(id);
      if (motherOtp == null) {
        break missingId;
      }
      // Wrapped as soon as it is found. A NullPointerException from the nested bind names a child
      // of the OTP layout rather than an ID of this form.
      LayoutEditProfileOtpBinding binding_motherOtp = LayoutEditProfileOtpBinding.bind(motherOtp);

      id = R.id.progress_bar_mother_email_otp;
      ProgressBar progressBarMotherEmailOtp = rootView.findViewById(id);
      if (progressBarMotherEmailOtp == null) {
        break missingId;
      }

      id = R.id.progress_bar_mother_phone_otp;
      ProgressBar progressBarMotherPhoneOtp = rootView.findViewById(id);
      if (progressBarMotherPhoneOtp == null) {
        break missingId;
      }

      id = R.id.progress_bar_mother_whatsapp_otp;
      ProgressBar progressBarMotherWhatsappOtp = rootView.findViewById(id);
      if (progressBarMotherWhatsappOtp == null) {
        break missingId;
      }

      id = R.id.til_mother_email_id;
      TextInputLayout tilMotherEmailId = rootView.findViewById(id);
      if (tilMotherEmailId == null) {
        break missingId;
      }

      id = R.id.til_mother_phone_no;
      TextInputLayout tilMotherPhoneNo = rootView.findViewById(id);
      if (tilMotherPhoneNo == null) {
        break missingId;
      }

      id = R.id.til_mother_whatsapp_no;
      TextInputLayout tilMotherWhatsappNo = rootView.findViewById(id);
      if (tilMotherWhatsappNo == null) {
        break missingId;
      }

      id = R.id.tv_send_mother_email_otp;
      AppCompatTextView tvSendMotherEmailOtp = rootView.findViewById(id);
      if (tvSendMotherEmailOtp == null) {
        break missingId;
      }

      id = R.id.tv_send_mother_phone_otp;
      AppCompatTextView tvSendMotherPhoneOtp = rootView.findViewById(id);
      if (tvSendMotherPhoneOtp == null) {
        break missingId;
      }

      id = R.id.tv_send_mother_whatsapp_otp;
      AppCompatTextView tvSendMotherWhatsappOtp = rootView.findViewById(id);
      if (tvSendMotherWhatsappOtp == null) {
        break missingId;
      }

      // If the layout root is not a NestedScrollView, the cast throws ClassCastException even
      // after every lookup above has passed.
      return new LayoutEditProfileMotherDetailBinding((NestedScrollView) rootView,
          binding_btnLayoutMother, cbSameMotherNo, binding_motherOtp, progressBarMotherEmailOtp,
          progressBarMotherPhoneOtp, progressBarMotherWhatsappOtp, tilMotherEmailId,
          tilMotherPhoneNo, tilMotherWhatsappNo, tvSendMotherEmailOtp, tvSendMotherPhoneOtp,
          tvSendMotherWhatsappOtp);
    }
    // Example: if the WhatsApp input layout is absent, the first eight lookups succeed, id holds
    // R.id.til_mother_whatsapp_no, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
