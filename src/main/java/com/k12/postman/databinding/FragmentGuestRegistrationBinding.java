/*
 * Keeps typed references to the views of the fragment_guest_registration layout, so callers reach
 * them without their own lookups. A caller either inflates the layout through one of the two
 * inflate methods or passes an already inflated root to bind. Both routes end in bind, which looks
 * up every required view by id and, only when all are found, passes them to the private
 * constructor. The constructor stores each view in a final public field and the root in a private
 * field returned by getRoot. If any id is absent from the tree, no binding is built and a
 * NullPointerException names that id.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.k12.postman.R;
import com.k12.postman.utils.PinEntryEditText;

/**
 * Implementing ViewBinding lets generic code obtain the root view through getRoot without knowing
 * the concrete layout.
 */
public final class FragmentGuestRegistrationBinding implements ViewBinding {
    /**
     * Each public field is final and set only in the constructor, so a binding keeps pointing at
     * the views found when it was built. Reaching a newly inflated tree needs a fresh inflate or
     * bind call.
     */
    @NonNull
    public final Button btnSubmitGuestRegistration;

    @NonNull
    public final ImageView ivGuestRegistrationBack;

    @NonNull
    public final ConstraintLayout llGuestRegistrationForm;

    /**
     * Typed as the app's PinEntryEditText, so the view with this id must be that class or a
     * subclass. Otherwise the assignment in bind fails with a ClassCastException rather than the
     * missing-view error.
     */
    @NonNull
    public final PinEntryEditText otpFieldGuestRegistration;

    @NonNull
    public final ProgressBar progressBarOtpGuestRegistration;

    @NonNull
    public final Spinner spinnerGenderGuestRegistration;

    @NonNull
    public final Spinner spinnerGradeGuestRegistration;

    @NonNull
    public final TextInputLayout tilAddressGuestRegistration;

    @NonNull
    public final TextInputLayout tilCityGuestRegistration;

    @NonNull
    public final TextInputLayout tilConfirmPasswordGuestRegistration;

    @NonNull
    public final TextInputLayout tilDateGuestRegistration;

    @NonNull
    public final TextInputLayout tilEmailGuestRegistration;

    @NonNull
    public final TextInputLayout tilMobileGuestRegistration;

    @NonNull
    public final TextInputLayout tilNameGuestRegistration;

    @NonNull
    public final TextInputLayout tilPasswordGuestRegistration;

    @NonNull
    public final TextInputLayout tilPincodeGuestRegistration;

    @NonNull
    public final TextInputLayout tilSchoolGuestRegistration;

    @NonNull
    public final TextInputLayout tilUsernameGuestRegistration;

    /**
     * Unlike the other tv fields this is an AutoCompleteTextView, so the layout must declare that
     * class or a subclass under tv_city.
     */
    @NonNull
    public final AutoCompleteTextView tvCity;

    @NonNull
    public final TextView tvGenderGuestRegistration;

    @NonNull
    public final TextView tvGradeGuestRegistration;

    @NonNull
    public final TextView tvGuestRegistrationHeading;

    @NonNull
    public final TextView tvOtpResendGuestRegistration;

    @NonNull
    public final TextView tvVerifyOtpGuestRegistration;

    @NonNull
    public final ConstraintLayout verifyOtpLayoutGuestRegistration;

    /**
     * Private and typed as ScrollView; outside code reaches it only through getRoot.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Private, so instances come only from bind, which passes a non-null view for every argument.
     */
    private FragmentGuestRegistrationBinding(@NonNull ScrollView rootView,
            @NonNull Button btnSubmitGuestRegistration, @NonNull ImageView ivGuestRegistrationBack,
            @NonNull ConstraintLayout llGuestRegistrationForm,
            @NonNull PinEntryEditText otpFieldGuestRegistration,
            @NonNull ProgressBar progressBarOtpGuestRegistration,
            @NonNull Spinner spinnerGenderGuestRegistration,
            @NonNull Spinner spinnerGradeGuestRegistration,
            @NonNull TextInputLayout tilAddressGuestRegistration,
            @NonNull TextInputLayout tilCityGuestRegistration,
            @NonNull TextInputLayout tilConfirmPasswordGuestRegistration,
            @NonNull TextInputLayout tilDateGuestRegistration,
            @NonNull TextInputLayout tilEmailGuestRegistration,
            @NonNull TextInputLayout tilMobileGuestRegistration,
            @NonNull TextInputLayout tilNameGuestRegistration,
            @NonNull TextInputLayout tilPasswordGuestRegistration,
            @NonNull TextInputLayout tilPincodeGuestRegistration,
            @NonNull TextInputLayout tilSchoolGuestRegistration,
            @NonNull TextInputLayout tilUsernameGuestRegistration,
            @NonNull AutoCompleteTextView tvCity, @NonNull TextView tvGenderGuestRegistration,
            @NonNull TextView tvGradeGuestRegistration,
            @NonNull TextView tvGuestRegistrationHeading,
            @NonNull TextView tvOtpResendGuestRegistration,
            @NonNull TextView tvVerifyOtpGuestRegistration,
            @NonNull ConstraintLayout verifyOtpLayoutGuestRegistration) {
        // Arguments are stored without checks; bind has already rejected any null before calling
        // here.
        this.rootView = rootView;
        this.btnSubmitGuestRegistration = btnSubmitGuestRegistration;
        this.ivGuestRegistrationBack = ivGuestRegistrationBack;
        this.llGuestRegistrationForm = llGuestRegistrationForm;
        this.otpFieldGuestRegistration = otpFieldGuestRegistration;
        this.progressBarOtpGuestRegistration = progressBarOtpGuestRegistration;
        this.spinnerGenderGuestRegistration = spinnerGenderGuestRegistration;
        this.spinnerGradeGuestRegistration = spinnerGradeGuestRegistration;
        this.tilAddressGuestRegistration = tilAddressGuestRegistration;
        this.tilCityGuestRegistration = tilCityGuestRegistration;
        this.tilConfirmPasswordGuestRegistration = tilConfirmPasswordGuestRegistration;
        this.tilDateGuestRegistration = tilDateGuestRegistration;
        this.tilEmailGuestRegistration = tilEmailGuestRegistration;
        this.tilMobileGuestRegistration = tilMobileGuestRegistration;
        this.tilNameGuestRegistration = tilNameGuestRegistration;
        this.tilPasswordGuestRegistration = tilPasswordGuestRegistration;
        this.tilPincodeGuestRegistration = tilPincodeGuestRegistration;
        this.tilSchoolGuestRegistration = tilSchoolGuestRegistration;
        this.tilUsernameGuestRegistration = tilUsernameGuestRegistration;
        this.tvCity = tvCity;
        this.tvGenderGuestRegistration = tvGenderGuestRegistration;
        this.tvGradeGuestRegistration = tvGradeGuestRegistration;
        this.tvGuestRegistrationHeading = tvGuestRegistrationHeading;
        this.tvOtpResendGuestRegistration = tvOtpResendGuestRegistration;
        this.tvVerifyOtpGuestRegistration = tvVerifyOtpGuestRegistration;
        this.verifyOtpLayoutGuestRegistration = verifyOtpLayoutGuestRegistration;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGuestRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater ignores the layout_* attributes on the root element,
        // so the root gets no layout parameters until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGuestRegistrationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the new root itself rather than the parent, while a
        // non-null parent still supplies layout parameters for the root's layout_* attributes.
        View root = inflater.inflate(R.layout.fragment_guest_registration, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attachment, so the returned object refers to views already in
        // the parent when one was given.
        return bind(root);
    }

    @NonNull
    public static FragmentGuestRegistrationBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that after a break it still holds the id of the
        // lookup that failed.
        int id;
        // Breaking out of this block skips the return and falls through to the exception, giving
        // one shared error path for all lookups.
        missingId: {
            // Each step assigns id before the lookup, and the lookups run in this fixed order. The
            // first missing view stops the search, so later ids are never checked.
            id = R.id.btn_submit_guest_registration;
            Button btnSubmitGuestRegistration = rootView.findViewById(id);
            if (btnSubmitGuestRegistration == null) {
                break missingId;
            }

            id = R.id.iv_guest_registration_back;
            ImageView ivGuestRegistrationBack = rootView.findViewById(id);
            if (ivGuestRegistrationBack == null) {
                break missingId;
            }

            id = R.id.ll_guest_registration_form;
            ConstraintLayout llGuestRegistrationForm = rootView.findViewById(id);
            if (llGuestRegistrationForm == null) {
                break missingId;
            }

            id = R.id.otp_field_guest_registration;
            PinEntryEditText otpFieldGuestRegistration = rootView.findViewById(id);
            if (otpFieldGuestRegistration == null) {
                break missingId;
            }

            id = R.id.progress_bar_otp_guest_registration;
            ProgressBar progressBarOtpGuestRegistration = rootView.findViewById(id);
            if (progressBarOtpGuestRegistration == null) {
                break missingId;
            }

            id = R.id.spinner_gender_guest_registration;
            Spinner spinnerGenderGuestRegistration = rootView.findViewById(id);
            if (spinnerGenderGuestRegistration == null) {
                break missingId;
            }

            id = R.id.spinner_grade_guest_registration;
            Spinner spinnerGradeGuestRegistration = rootView.findViewById(id);
            if (spinnerGradeGuestRegistration == null) {
                break missingId;
            }

            id = R.id.til_address_guest_registration;
            TextInputLayout tilAddressGuestRegistration = rootView.findViewById(id);
            if (tilAddressGuestRegistration == null) {
                break missingId;
            }

            id = R.id.til_city_guest_registration;
            TextInputLayout tilCityGuestRegistration = rootView.findViewById(id);
            if (tilCityGuestRegistration == null) {
                break missingId;
            }

            id = R.id.til_confirm_password_guest_registration;
            TextInputLayout tilConfirmPasswordGuestRegistration = rootView.findViewById(id);
            if (tilConfirmPasswordGuestRegistration == null) {
                break missingId;
            }

            id = R.id.til_date_guest_registration;
            TextInputLayout tilDateGuestRegistration = rootView.findViewById(id);
            if (tilDateGuestRegistration == null) {
                break missingId;
            }

            id = R.id.til_email_guest_registration;
            TextInputLayout tilEmailGuestRegistration = rootView.findViewById(id);
            if (tilEmailGuestRegistration == null) {
                break missingId;
            }

            id = R.id.til_mobile_guest_registration;
            TextInputLayout tilMobileGuestRegistration = rootView.findViewById(id);
            if (tilMobileGuestRegistration == null) {
                break missingId;
            }

            id = R.id.til_name_guest_registration;
            TextInputLayout tilNameGuestRegistration = rootView.findViewById(id);
            if (tilNameGuestRegistration == null) {
                break missingId;
            }

            id = R.id.til_password_guest_registration;
            TextInputLayout tilPasswordGuestRegistration = rootView.findViewById(id);
            if (tilPasswordGuestRegistration == null) {
                break missingId;
            }

            id = R.id.til_pincode_guest_registration;
            TextInputLayout tilPincodeGuestRegistration = rootView.findViewById(id);
            if (tilPincodeGuestRegistration == null) {
                break missingId;
            }

            id = R.id.til_school_guest_registration;
            TextInputLayout tilSchoolGuestRegistration = rootView.findViewById(id);
            if (tilSchoolGuestRegistration == null) {
                break missingId;
            }

            id = R.id.til_username_guest_registration;
            TextInputLayout tilUsernameGuestRegistration = rootView.findViewById(id);
            if (tilUsernameGuestRegistration == null) {
                break missingId;
            }

            id = R.id.tv_city;
            AutoCompleteTextView tvCity = rootView.findViewById(id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.tv_gender_guest_registration;
            TextView tvGenderGuestRegistration = rootView.findViewById(id);
            if (tvGenderGuestRegistration == null) {
                break missingId;
            }

            id = R.id.tv_grade_guest_registration;
            TextView tvGradeGuestRegistration = rootView.findViewById(id);
            if (tvGradeGuestRegistration == null) {
                break missingId;
            }

            id = R.id.tv_guest_registration_heading;
            TextView tvGuestRegistrationHeading = rootView.findViewById(id);
            if (tvGuestRegistrationHeading == null) {
                break missingId;
            }

            id = R.id.tv_otp_resend_guest_registration;
            TextView tvOtpResendGuestRegistration = rootView.findViewById(id);
            if (tvOtpResendGuestRegistration == null) {
                break missingId;
            }

            id = R.id.tv_verify_otp_guest_registration;
            TextView tvVerifyOtpGuestRegistration = rootView.findViewById(id);
            if (tvVerifyOtpGuestRegistration == null) {
                break missingId;
            }

            id = R.id.verify_otp_layout_guest_registration;
            ConstraintLayout verifyOtpLayoutGuestRegistration = rootView.findViewById(id);
            if (verifyOtpLayoutGuestRegistration == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded. The cast requires the root itself to be a
            // ScrollView and throws ClassCastException otherwise.
            return new FragmentGuestRegistrationBinding((ScrollView) rootView, btnSubmitGuestRegistration,
                    ivGuestRegistrationBack, llGuestRegistrationForm, otpFieldGuestRegistration,
                    progressBarOtpGuestRegistration, spinnerGenderGuestRegistration,
                    spinnerGradeGuestRegistration, tilAddressGuestRegistration, tilCityGuestRegistration,
                    tilConfirmPasswordGuestRegistration, tilDateGuestRegistration,
                    tilEmailGuestRegistration, tilMobileGuestRegistration, tilNameGuestRegistration,
                    tilPasswordGuestRegistration, tilPincodeGuestRegistration,
                    tilSchoolGuestRegistration, tilUsernameGuestRegistration, tvCity,
                    tvGenderGuestRegistration, tvGradeGuestRegistration, tvGuestRegistrationHeading,
                    tvOtpResendGuestRegistration, tvVerifyOtpGuestRegistration,
                    verifyOtpLayoutGuestRegistration);
        }
        // Example: if every view before tv_city is found but tv_city is not, id holds R.id.tv_city
        // here, and the message ends with its resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
