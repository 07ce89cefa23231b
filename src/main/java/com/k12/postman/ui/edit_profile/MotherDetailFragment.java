/*
 * Collects a mother's phone number, second number and email on an edit-profile step, and checks
 * each one with a one-time code that a remote endpoint sends and then verifies. onCreateView
 * pre-fills the mPhoneNumber, mWhatsAppNumber and mEmail inputs from the fragment arguments.
 * Tapping a field's send link validates the value, stores currentType and mNumberInVerification,
 * and calls sendOTP. A successful send shows the code layout and starts a two-minute countdown
 * that keeps resend disabled. The verify link then calls verifyOTP with the same type and number,
 * and a matching reply puts a check icon on that field. Next and previous taps go to the host
 * through Callback.
 */
package com.k12.postman.ui.edit_profile;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.textfield.TextInputLayout;
import com.k12.postman.R;
import com.k12.postman.utils.PinEntryEditText;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener itself, so one onClick switch keyed on view id handles every tap
 * that init wires: navigation, send, resend and verify.
 */
public class MotherDetailFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = MotherDetailFragment.class.getSimpleName();
    private TextInputLayout mWhatsAppNumber, mPhoneNumber, mEmail;
    private View mOTPLayout, mBtnLayout;
    private Callback mCallback;
    private Context mContext;
    private CountDownTimer countDownTimer;
    private CheckBox mCbSameNumber;
    /**
     * Channel of the last send tap. It is null until a send link is tapped, and verify switches it
     * to MOTHER_BOTH when the numbers are marked the same. Resend, verify and putVerifiedCheck all
     * read it.
     */
    VerificationType currentType;
    private PinEntryEditText mOTP;
    private ProgressBar sendProgressWhatsApp, sendProgressEmail, sendProgressPhone, verifyProgress;
    private Button mNextButton, mPrevButton;
    private TextView mSendOTPEmail, mSendOTPPhone, mSendOTPWhatsApp, mVerifyOTP, mResendOTP;
    /**
     * Mirrors mCbSameNumber. While true, the mPhoneNumber input is hidden and any verification
     * that is not by email covers both numbers.
     */
    boolean isBothNumberSame = false;
    /**
     * Last whitespace-separated part of the number being checked. The phone and mWhatsAppNumber
     * send cases write it, and both sendOTP and verifyOTP read it, so a send must come before
     * verify for the same number.
     */
    private String mNumberInVerification = "";
    /**
     * Sent as a bearer token in both requests; it stays empty when the argument is missing.
     */
    private String mToken ="";
    private String mUserId="";
    /**
     * When true, onViewCreated hides the next and previous buttons.
     */
    private Boolean isFutureStudent = false;


    /**
     * No-argument constructor used when the framework re-creates the fragment; mContext and
     * mCallback are then set only in onAttach.
     */
    public MotherDetailFragment() {
    }

    /**
     * Keeps the host as the callback target when it implements Callback. Otherwise mCallback keeps
     * whatever the other constructor set.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        if (context instanceof Callback)
            mCallback = (Callback) context;
    }

    /**
     * Sets the context and callback as soon as the fragment is built; onAttach overwrites both
     * when the fragment attaches.
     */
    public MotherDetailFragment(Context context) {
        mContext = context;
        if (mContext instanceof Callback)
            mCallback = (EditProfileActivity) context;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to the container; the fragment manager adds the returned view
        // itself.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_edit_profile_mother_detail, container, false);
        init(view);
        // getArguments() must be non-null here. A missing token or user_id falls back to an empty
        // string.
        mToken = (getArguments().getString("token") != null)? getArguments().getString("token"):"";
        mUserId = (getArguments().getString("user_id")!=null)? getArguments().getString("user_id"):"";

        // The literal text "null" counts as a missing value, so such a field stays empty and its
        // focus listener can add the prefix later.
        if (getArguments().getString("phone")!=null && !getArguments().getString("phone").equals("null"))
            mPhoneNumber.getEditText().setText(getArguments().getString("phone"));
        if (getArguments().getString("whatsapp")!=null && !getArguments().getString("whatsapp").equals("null"))
            mWhatsAppNumber.getEditText().setText(getArguments().getString("whatsapp"));
        if (getArguments().getString("email")!=null && !getArguments().getString("email").equals("null"))
            mEmail.getEditText().setText(getArguments().getString("email"));
        // getBoolean returns false when the key is absent, so the navigation buttons stay visible
        // by default.
        isFutureStudent = getArguments().getBoolean("isFutureStudent");
        return view;
    }

    /**
     * Looks up all views; the buttons come from the button sub-layout, and the code field and the
     * verify and resend links come from the code sub-layout. Every tap is routed to onClick.
     */
    private void init(View view) {
        mWhatsAppNumber = view.findViewById(R.id.til_mother_whatsapp_no);
        mPhoneNumber = view.findViewById(R.id.til_mother_phone_no);
        mEmail = view.findViewById(R.id.til_mother_email_id);
        mCbSameNumber = view.findViewById(R.id.cb_same_mother_no);
        mOTPLayout = view.findViewById(R.id.mother_otp);
        mBtnLayout = view.findViewById(R.id.btn_layout_mother);
        mNextButton = mBtnLayout.findViewById(R.id.btn_next);
        mPrevButton = mBtnLayout.findViewById(R.id.btn_prev);
        mOTP = mOTPLayout.findViewById(R.id.otp_field);
        mSendOTPEmail = view.findViewById(R.id.tv_send_mother_email_otp);
        mSendOTPPhone = view.findViewById(R.id.tv_send_mother_phone_otp);
        mSendOTPWhatsApp = view.findViewById(R.id.tv_send_mother_whatsapp_otp);
        mVerifyOTP = mOTPLayout.findViewById(R.id.tv_verify_otp);
        mResendOTP = mOTPLayout.findViewById(R.id.tv_otp_resend);
        sendProgressWhatsApp = view.findViewById(R.id.progress_bar_mother_whatsapp_otp);
        sendProgressEmail = view.findViewById(R.id.progress_bar_mother_email_otp);
        sendProgressPhone = view.findViewById(R.id.progress_bar_mother_phone_otp);
        verifyProgress = mOTPLayout.findViewById(R.id.progress_bar_otp);
        mNextButton.setOnClickListener(this);
        mPrevButton.setOnClickListener(this);
        mSendOTPPhone.setOnClickListener(this);
        mSendOTPEmail.setOnClickListener(this);
        mSendOTPWhatsApp.setOnClickListener(this);
        mVerifyOTP.setOnClickListener(this);
        mResendOTP.setOnClickListener(this);

        // Places an info icon at the end of the mWhatsAppNumber input on API 23 and above. The
        // touch listener in onViewCreated hit-tests this end drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mWhatsAppNumber.getEditText().setCompoundDrawablesWithIntrinsicBounds(
                    null, null, getResources().getDrawable(R.drawable.ic_info_outline), null);
        }
    }

    /**
     * Runs after onCreateView has already filled the inputs, so the text watchers registered here
     * do not fire for that initial text.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (isFutureStudent){
            mNextButton.setVisibility(View.GONE);
            mPrevButton.setVisibility(View.GONE);
        } else {
            mNextButton.setVisibility(View.VISIBLE);
            mPrevButton.setVisibility(View.VISIBLE);
        }

        // Checking the box hides the separate phone input and its send link, and unchecking
        // restores both; the flag is read when the code is verified.
        mCbSameNumber.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mPhoneNumber.setVisibility(View.GONE);
                    mSendOTPPhone.setVisibility(View.GONE);
                    isBothNumberSame = true;
                } else {
                    mPhoneNumber.setVisibility(View.VISIBLE);
                    mSendOTPPhone.setVisibility(View.VISIBLE);
                    isBothNumberSame = false;
                }
            }
        });

        // An ACTION_UP whose raw X lies within the end drawable's width of the input's right edge
        // counts as a tap on the icon: it opens the info dialog and consumes the event. For
        // example, with the right edge at 1000 and a 48-wide icon, a release at 960 opens the
        // dialog. Other touches return false, so normal editing continues.
        mWhatsAppNumber.getEditText().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    try {

                        if (event.getRawX() >= (mWhatsAppNumber.getEditText().getRight() - mWhatsAppNumber.getEditText().getCompoundDrawables()
                                [2].getBounds().width())) {
                            showDialog("", getResources().getString(R.string.info_whatsapp));
                            Log.d(TAG, "onTouch: clicked");
                            return true;
                        }
                    } catch (NullPointerException e) {
                        Log.e(TAG, "onTouch: ", e);
                    }
                }
                return false;
            }
        });


        // Fires both when focus is gained and when it is lost. An empty input gets the "+91 - "
        // prefix, which isValidNumber and getFormattedNumber later handle by splitting on
        // whitespace.
        mPhoneNumber.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.d(TAG, "onClick: ");
                if (mPhoneNumber.getEditText().getText().toString().isEmpty())
                    mPhoneNumber.getEditText().append("+91 - ");
            }
        });

        // Same prefix rule as the phone input, applied to mWhatsAppNumber.
        mWhatsAppNumber.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.d(TAG, "onClick: ");
                if (mWhatsAppNumber.getEditText().getText().toString().isEmpty())
                    mWhatsAppNumber.getEditText().append("+91 - ");
            }
        });

        // The keyboard's Done action triggers the matching send link, so the same validation and
        // request path run as for a tap.
        mWhatsAppNumber.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    mSendOTPWhatsApp.performClick();
                    return true;
                }
                return false;
            }
        });

        mPhoneNumber.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    mSendOTPPhone.performClick();
                    return true;
                }
                return false;
            }
        });

        mEmail.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    mSendOTPEmail.performClick();
                    return true;
                }
                return false;
            }
        });

        // Any edit shows the send link again after a send has hidden it, so a changed value can be
        // sent again.
        mWhatsAppNumber.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mSendOTPWhatsApp.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same rule for the phone input's send link.
        mPhoneNumber.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mSendOTPPhone.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same rule for the email send link.
        mEmail.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mSendOTPEmail.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Shows a message dialog with a single Ok button that only dismisses it. Above KitKat it uses
     * MyAlertDialogStyle; otherwise theme 0 lets the builder pick its default theme.
     */
    private void showDialog(String title, String message) {
        int theme = (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) ? R.style.MyAlertDialogStyle : 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, theme);
        // An empty title is still set explicitly as an empty string.
        if (!title.isEmpty())
            builder.setTitle(title);
        else
            builder.setTitle("");
        builder.setMessage(message);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        builder.show();
    }

    /**
     * Cancels any running timer and starts a new 120-second countdown that ticks every second.
     * Each tick writes mm:ss into the resend link, and when it finishes it restores the link's
     * text and enables it.
     */
    private void setUpCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        countDownTimer = new CountDownTimer(120000, 1000) {
            @Override
            public void onTick(long millis) {
                // Example: 119000 ms left gives 119 seconds, 0 hours, 1 minute and 59 seconds,
                // shown as "01:59". Taking out whole hours first keeps the minutes below 60.
                int seconds = (int) (millis / 1000);
                int hours = seconds / 3600;
                int remainder = seconds - hours * 3600;
                int mins = remainder / 60;
                remainder = remainder - mins * 60;
                int secs = remainder;
                mResendOTP.setText(String.format("%02d", mins) + ":"
                        + String.format("%02d", secs));
            }

            @Override
            public void onFinish() {
                // onFinish can run after the fragment has detached. getResources then throws
                // IllegalStateException, which is logged instead of crashing.
                try {
                    if (mResendOTP != null) {
                        mResendOTP.setText(getResources().getString(R.string.resend_otp));
                        mResendOTP.setEnabled(true);
                    }
                } catch (IllegalStateException e) {
                    Log.e(TAG, "onFinish: ", e);
                }
            }
        }.start();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Navigation is delegated to the host, so mCallback must already be set by onAttach or
            // the constructor.
            case R.id.btn_next: {
                mCallback.onNextButtonClicked();
                break;
            }

            case R.id.btn_prev: {
                mCallback.onPreviousButtonClicked();
                break;
            }

            // Re-runs the send case for the last channel, so the code field is cleared and
            // validation runs again. MOTHER_BOTH, which verify may have set, resends to
            // mWhatsAppNumber.
            case R.id.tv_otp_resend: {
                if (currentType.getType() == VerificationType.MOTHER_WHATSAPP.getType()
                        || currentType.getType() == VerificationType.MOTHER_BOTH.getType())
                    mSendOTPWhatsApp.performClick();
                else if (currentType.getType() == VerificationType.MOTHER_PHONE.getType()) {
                    mSendOTPPhone.performClick();
                } else if (currentType.getType() == VerificationType.MOTHER_EMAIL.getType()) {
                    mSendOTPEmail.performClick();
                }
                break;
            }

            case R.id.tv_send_mother_email_otp: {
                // Each send case first clears the code field, disables resend until a countdown
                // finishes and records the channel, even when validation then fails.
                mOTP.setText("");
                mResendOTP.setEnabled(false);
                currentType = VerificationType.MOTHER_EMAIL;
                // Only a non-blank value containing "@" passes; for example "a@b" is sent, while
                // "ab" shows the dialog.
                if (mEmail.getEditText().getText().toString().trim().isEmpty() || !mEmail.getEditText().getText().toString().contains("@")) {
                    showDialog("Invalid Email Id", "Email id entered is invalid");
                    return;
                } else {
                    sendProgressEmail.setVisibility(View.VISIBLE);
                    mSendOTPEmail.setVisibility(View.GONE);
                    // A timer is restarted here only if an earlier send created one; the first
                    // countdown starts in sendOTP's success handler.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        setUpCountDownTimer();
                    }
                    sendOTP(VerificationType.MOTHER_EMAIL);

                }
                break;
            }
            case R.id.tv_send_mother_phone_otp: {
                mOTP.setText("");
                mResendOTP.setEnabled(false);
                currentType = VerificationType.MOTHER_PHONE;
                // isValidNumber receives the trimmed text, and an empty input is rejected before
                // it is called.
                if ((mPhoneNumber.getEditText().getText().toString().trim().isEmpty()) ||
                        !(isValidNumber(mPhoneNumber.getEditText().getText().toString().trim()))) {
                    showDialog("Invalid Number", "Phone number entered is invalid");
                    return;
                } else {
                    sendProgressPhone.setVisibility(View.VISIBLE);
                    mSendOTPPhone.setVisibility(View.GONE);
                    // Strips the prefix: "+91 - 9876543210" becomes "9876543210", while
                    // "+919876543210" has no space and is kept whole.
                    mNumberInVerification = getFormattedNumber(mPhoneNumber.getEditText().getText().toString());
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        setUpCountDownTimer();
                    }
                    sendOTP(VerificationType.MOTHER_PHONE);
                }
                break;
            }

            case R.id.tv_send_mother_whatsapp_otp: {
                mOTP.setText("");
                mResendOTP.setEnabled(false);
                currentType = VerificationType.MOTHER_WHATSAPP;
                if ((mWhatsAppNumber.getEditText().getText().toString().trim().isEmpty()) ||
                        !(isValidNumber(mWhatsAppNumber.getEditText().getText().toString().trim()))) {
                    showDialog("Invalid Number", "WhatsApp number entered is invalid");
                    return;
                } else {
                    sendProgressWhatsApp.setVisibility(View.VISIBLE);
                    mSendOTPWhatsApp.setVisibility(View.GONE);
                    mNumberInVerification = getFormattedNumber(mWhatsAppNumber.getEditText().getText().toString());
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        setUpCountDownTimer();
                    }
                    sendOTP(VerificationType.MOTHER_WHATSAPP);
                }
                break;
            }

            case R.id.tv_verify_otp: {
                // Rejects any code whose trimmed length is not 6, such as an empty field or
                // "12345".
                if (mOTP.getText().toString().isEmpty() || mOTP.getText().toString().trim().length() != 6) {
                    showDialog("Invalid OTP", "OTP entered is incorrect. Kindly enter the correct OTP");
                } else {
                    verifyProgress.setVisibility(View.VISIBLE);
                    // With the same-number box checked, a phone or mWhatsAppNumber code is
                    // verified for both number keys at once; an email code keeps its own type.
                    // currentType stays MOTHER_BOTH until the next send tap.
                    if(isBothNumberSame && currentType.getType() != VerificationType.MOTHER_EMAIL.getType()) {
                        currentType = VerificationType.MOTHER_BOTH;
                    }
                    verifyOTP(mOTP.getText().toString().trim(),currentType);
                }
                break;
            }
        }
    }

    /**
     * Returns the last whitespace-separated token, which drops anything before the final space; a
     * string with no whitespace comes back unchanged.
     */
    private String getFormattedNumber(String number) {
        String[] x = number.split("\\s+");
        String response = x[x.length - 1];
        return response;
    }

    // Accepts a bare 10-digit number, or one prefixed with "+91" or "0" whose last part has 10 digits.
    private boolean isValidNumber(String number) {
        // Traces: "9876543210" has no prefix, length 10 and only digits, so it passes. "+91 -
        // 9876543210" splits into three parts whose last has 10 characters, so it passes.
        // "+919876543210" is one part of length 13 starting with "+91", so it passes. "98765
        // 43210" has no prefix and length 11, so it fails.
        if (number.trim().length() < 10)
            return false;
        boolean hasPrefix = number.startsWith("+91") || number.startsWith("0");
        if (hasPrefix && number.trim().length() <= 10)
            return false;
        if (!hasPrefix && number.trim().length() > 10)
            return false;
        // Only the bare 10-character form is checked digit by digit; parseInt on a single
        // character accepts nothing but a digit.
        if (!hasPrefix && number.trim().length() == 10) {
            for (int i = 0; i < number.trim().length(); i++) {
                try {
                    Integer.parseInt(String.valueOf(number.charAt(i)));
                } catch (NumberFormatException e) {
                    return false;
                }
            }
        }
        // A prefixed value with no whitespace must be exactly 13 characters starting with "+91" or
        // 11 starting with "0". With whitespace, its last part must be 10 characters long.
        if (number.trim().length() > 10) {
            String[] x = number.split("\\s+");
            if (x.length == 1) {
                return (number.startsWith("+91") && number.trim().length() == 13)
                        || (number.startsWith("0") && number.trim().length() == 11);
            }
            if (x[x.length - 1].trim().length() != 10)
                return false;
        }
        return true;
    }

    /**
     * Posts a JSON body holding the email or mNumberInVerification to the send endpoint, with the
     * bearer token. On success it shows the code layout, restarts the countdown and hides that
     * channel's progress bar. On failure it hides the code layout and shows the send link again so
     * the user can retry.
     */
    private void sendOTP(final VerificationType type) {
        JSONObject object = new JSONObject();
        try {
            // Email sends read the current input text, while every other type uses the number that
            // onClick stored.
            if (type.getType() == VerificationType.MOTHER_EMAIL.getType()) {
                object.put("email", mEmail.getEditText().getText().toString().trim());
            } else {
                object.put("number", mNumberInVerification);
            }
        } catch (JSONException e) {
            Log.e(TAG, "sendOTP: ", e);
        }
        Log.d(TAG, "sendOTP: " + object.toString());
        String url = "https://erp.school-portal.example/qbox/accounts/otp/send";
        Log.d(TAG, "sendOTP: mother otp send "+url);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mOTPLayout.setVisibility(View.VISIBLE);
                setUpCountDownTimer();
                if (type.getType() == VerificationType.MOTHER_EMAIL.getType())
                    sendProgressEmail.setVisibility(View.GONE);
                else if (type.getType() == VerificationType.MOTHER_PHONE.getType())
                    sendProgressPhone.setVisibility(View.GONE);
                else if (type.getType() == VerificationType.MOTHER_WHATSAPP.getType())
                    sendProgressWhatsApp.setVisibility(View.GONE);

                Log.d(TAG, "onResponse: " + response);
                // The reply is compared as raw text, JSON quotes included; any other successful
                // body still shows the code layout but no toast.
                if (response.equals("\"otp sent successfully\"") ||
                        response.equals("\"otp updated successfully\"")) {
                    Toast.makeText(mContext, "OTP sent", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Hiding the code layout on failure also hides the verify and resend links until a
                // later send succeeds.
                mOTPLayout.setVisibility(View.GONE);
                Log.e(TAG, "onErrorResponse: ", error);
                Toast.makeText(mContext, "OTP sending failed", Toast.LENGTH_SHORT).show();
                if (type.getType() == VerificationType.MOTHER_EMAIL.getType()) {
                    sendProgressEmail.setVisibility(View.GONE);
                    mSendOTPEmail.setVisibility(View.VISIBLE);
                } else if (type.getType() == VerificationType.MOTHER_PHONE.getType()) {
                    sendProgressPhone.setVisibility(View.GONE);
                    mSendOTPPhone.setVisibility(View.VISIBLE);
                } else if (type.getType() == VerificationType.MOTHER_WHATSAPP.getType()) {
                    sendProgressWhatsApp.setVisibility(View.GONE);
                    mSendOTPWhatsApp.setVisibility(View.VISIBLE);
                }

            }

        }) {
            // The JSON object is sent as the raw body and declared as application/json; getBytes
            // uses the platform's default charset.
            @Override
            public byte[] getBody() throws AuthFailureError {
                return object.toString().getBytes();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Only the Authorization header is added, built from mToken.
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + mToken);
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        // Uses a 10-second timeout per attempt with Volley's default retry count and backoff. Each
        // call builds a new request queue from mContext.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(
                10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        Volley.newRequestQueue(mContext).add(stringRequest).setRetryPolicy(policy);
    }

    /**
     * Posts the code, user id and the field value under a key chosen by channel; MOTHER_BOTH sends
     * the one number under both mother number keys. Three exact quoted replies are handled: a
     * mismatch or an expired code shows a dialog. Success marks the field, stops the countdown and
     * hides the code layout.
     */
    private void verifyOTP(String userInput, final VerificationType type) {
        JSONObject object = new JSONObject();
        try {
            if (type.getType() == VerificationType.MOTHER_WHATSAPP.getType()) {
                object.put("mother_whatsapp_number", mNumberInVerification);
            } else if (type.getType() == VerificationType.MOTHER_EMAIL.getType()) {
                object.put("mother_email", mEmail.getEditText().getText().toString().trim());
            } else if (type.getType() == VerificationType.MOTHER_PHONE.getType()) {
                object.put("mother_mobile_number", mNumberInVerification);
            }else if (type.getType() == VerificationType.MOTHER_BOTH.getType()) {
                object.put("mother_whatsapp_number", mNumberInVerification);
                object.put("mother_mobile_number", mNumberInVerification);
            }
            object.put("otp", userInput);
            object.put("user_id", mUserId);
        } catch (JSONException e) {
            Log.e(TAG, "verifyOTP: ", e);
        }
        Log.d(TAG, "verifyOTP: " + object.toString());
        String url = "https://erp.school-portal.example/qbox/accounts/otp/verify";
        Log.d(TAG, "verifyOTP: mother verify otp "+url);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                verifyProgress.setVisibility(View.GONE);
                Log.d(TAG, "onResponse: " + response);
                // Any other reply only hides the progress bar and leaves the code layout open.
                if (response.equals("\"your otp not matched\"")) {
                    showDialog("", "OTP entered doesn't match.");
                } else if (response.equals("\"your otp  not exist\"")) {
                    showDialog("", "Your OTP is expired.");
                } else if (response.equals("\"otp verified\"")) {
                    // Runs before the timer is cancelled and reads currentType, which still holds
                    // the type passed to this request.
                    putVerifiedCheck();
                    if (countDownTimer != null)
                        countDownTimer.cancel();
                    mOTPLayout.setVisibility(View.GONE);
                    Toast.makeText(mContext, "OTP verified successfully", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "onErrorResponse: ", error);
                // On a network or server error the code layout stays open, so the same code can be
                // verified again.
                verifyProgress.setVisibility(View.GONE);
                Toast.makeText(mContext, "Error while verifying the OTP", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public String getBodyContentType() {
                Log.d(TAG, "getBodyContentType: ");
                return "application/json";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                Log.d(TAG, "getBody: ");
                return object.toString().getBytes();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Log.d(TAG, "getHeaders: ");
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + mToken);
                return headers;
            }

        };
        // Same timeout and retry settings as sendOTP.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(
                10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        Volley.newRequestQueue(mContext).add(stringRequest).setRetryPolicy(policy);
    }

    /**
     * On API 23 and above, replaces the end drawable of the field matching currentType with a
     * check icon. Because the touch listener hit-tests the end drawable's position, tapping the
     * check on mWhatsAppNumber still opens the info dialog.
     */
    private void putVerifiedCheck() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (currentType.getType() == VerificationType.MOTHER_WHATSAPP.getType())
                mWhatsAppNumber.getEditText().setCompoundDrawablesWithIntrinsicBounds(
                        null, null, mContext.getResources().getDrawable(R.drawable.ic_check_circle_black_24dp), null);
            else if (currentType.getType() == VerificationType.MOTHER_PHONE.getType())
                mPhoneNumber.getEditText().setCompoundDrawablesWithIntrinsicBounds(
                        null, null, mContext.getResources().getDrawable(R.drawable.ic_check_circle_black_24dp), null);
            else if (currentType.getType() == VerificationType.MOTHER_EMAIL.getType())
                mEmail.getEditText().setCompoundDrawablesWithIntrinsicBounds(
                        null, null, mContext.getResources().getDrawable(R.drawable.ic_check_circle_black_24dp), null);
        }
    }

    /**
     * Implemented by the host activity; onClick forwards the previous and next button taps through
     * it.
     */
    interface Callback {
        void onPreviousButtonClicked();

        void onNextButtonClicked();

    }
}
