/*
 * Collects a father's WhatsApp number, mobile number and email address and checks each one with a
 * one-time password inside the profile editor. Each send link validates its field and records the
 * field in currentType. For numbers it also stores the bare number in mNumberInVerification, then
 * posts the value to the OTP send endpoint. A successful reply shows the shared OTP entry layout
 * and starts a two-minute countdown that holds back the resend link. Verify posts the typed code
 * with the same field's value and the user id, and on a match marks that field with a check icon.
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

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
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
 * One listener serves every button wired in init, and onClick routes each click by view id; the
 * three fields share currentType, mNumberInVerification and one OTP layout, so the latest send
 * decides what verify and resend act on.
 */
public class FatherDetailFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = FatherDetailFragment.class.getSimpleName();

    private TextInputLayout mWhatsAppNumber;
    private TextInputLayout mPhoneNumber;
    private TextInputLayout mEmail;
    private TextView mSendOTPWhatsApp;
    private TextView mSendOTPPhone;
    private TextView mSendOTPEmail;
    private PinEntryEditText mOTP;
    private TextView mVerifyOTP;
    private TextView mResendOTP;
    private CheckBox mCbSameNumber;
    private View mOTPLayout;
    private View mBtnLayout;
    private Button mNextButton;
    /**
     * Each send progress bar takes the place of its send link while a request runs; verifyProgress
     * does the same for the verify request.
     */
    private ProgressBar sendProgressWhatsApp, sendProgressEmail, sendProgressPhone, verifyProgress;

    /**
     * Context given to the constructor, used for dialogs, toasts, drawables and every Volley
     * request queue instead of the fragment's own context.
     */
    private final Context mContext;

    /**
     * Set only by the same-number checkbox and read only when verify is tapped, where it turns a
     * number verification into FATHER_BOTH.
     */
    boolean isBothNumberSame = false;

    private Callback mCallback;

    /**
     * Bare number from the last phone or WhatsApp send; sendOTP and verifyOTP both read it, so a
     * later send replaces what a pending verify will submit.
     */
    private String mNumberInVerification = "";
    /**
     * Sent as "Bearer " plus this value on both requests; a missing argument leaves it empty and
     * the header becomes just "Bearer ".
     */
    private String mToken = "";
    private String mUserId = "";
    /**
     * When true the Next button is hidden in onViewCreated, so the host cannot be advanced from
     * this fragment.
     */
    private Boolean isFutureStudent = false;
    /**
     * Set at the top of each send click, before validation, so even a rejected attempt changes
     * which field resend, verify and putVerifiedCheck work on.
     */
    VerificationType currentType;


    /**
     * Implemented by the host so onClick can hand off when Next is tapped.
     */
    interface Callback {
        void nextButtonClicked();
    }

    /**
     * The callback is stored only when the context implements Callback; otherwise mCallback stays
     * null and Next has no receiver.
     */
    public FatherDetailFragment(Context context) {
        mContext = context;
        if (context instanceof Callback) {
            mCallback = (EditProfileActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View view = layoutInflater.inflate(R.layout.layout_edit_profile_father_detail, container, false);
        init(view);
        // getArguments() must be non-null here; a missing token or user id falls back to an empty
        // string rather than null.
        mToken = getArguments().getString("token") != null ? getArguments().getString("token") : "";
        isFutureStudent = getArguments().getBoolean("isFutureStudent");
        mUserId = getArguments().getString("user_id") != null ? getArguments().getString("user_id") : "";
        // A field is prefilled only when its argument exists and is not the literal text "null";
        // the text watchers are added later in onViewCreated, so this prefill does not reveal the
        // send links.
        if (getArguments().getString("phone") != null && !getArguments().getString("phone").equals("null")) {
            mPhoneNumber.getEditText().setText(getArguments().getString("phone"));
        }
        if (getArguments().getString("whatsapp") != null && !getArguments().getString("whatsapp").equals("null")) {
            mWhatsAppNumber.getEditText().setText(getArguments().getString("whatsapp"));
        }
        if (getArguments().getString("email") != null && !getArguments().getString("email").equals("null")) {
            mEmail.getEditText().setText(getArguments().getString("email"));
        }
        return view;
    }

    /**
     * Finds all views, with the OTP and button views looked up inside their own sub-layouts, and
     * routes their clicks to onClick.
     */
    private void init(View view) {
        mWhatsAppNumber = view.findViewById(R.id.til_father_whatsapp_no);
        mPhoneNumber = view.findViewById(R.id.til_father_phone_no);
        mEmail = view.findViewById(R.id.til_father_email_id);
        mCbSameNumber = view.findViewById(R.id.cb_same_father_no);
        mOTPLayout = view.findViewById(R.id.father_otp);
        mBtnLayout = view.findViewById(R.id.btn_layout_father);
        mNextButton = mBtnLayout.findViewById(R.id.btn_next);
        mOTP = mOTPLayout.findViewById(R.id.otp_field);
        mSendOTPEmail = view.findViewById(R.id.tv_send_father_email_otp);
        mSendOTPPhone = view.findViewById(R.id.tv_send_father_phone_otp);
        mSendOTPWhatsApp = view.findViewById(R.id.tv_send_father_whatsapp_otp);
        mVerifyOTP = mOTPLayout.findViewById(R.id.tv_verify_otp);
        mResendOTP = mOTPLayout.findViewById(R.id.tv_otp_resend);
        sendProgressWhatsApp = view.findViewById(R.id.progress_bar_father_whatsapp_otp);
        sendProgressEmail = view.findViewById(R.id.progress_bar_father_email_otp);
        sendProgressPhone = view.findViewById(R.id.progress_bar_father_phone_otp);
        verifyProgress = mOTPLayout.findViewById(R.id.progress_bar_otp);
        mNextButton.setOnClickListener(this);
        mSendOTPPhone.setOnClickListener(this);
        mSendOTPEmail.setOnClickListener(this);
        mSendOTPWhatsApp.setOnClickListener(this);
        mVerifyOTP.setOnClickListener(this);
        mResendOTP.setOnClickListener(this);
        // The shared button layout also has a previous button, which this fragment always hides.
        mBtnLayout.findViewById(R.id.btn_prev).setVisibility(View.GONE);

        // The info icon on the WhatsApp field is set only on API 23 and above; the touch listener
        // in onViewCreated depends on it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mWhatsAppNumber.getEditText().setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_info_outline), null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only this flag decides whether Next is shown.
        if(isFutureStudent){
            mNextButton.setVisibility(View.GONE);
        } else {
            mNextButton.setVisibility(View.VISIBLE);
        }
        // Checking the box hides the mobile field and its send link, so only the WhatsApp number
        // is verified and the verify step stores it under both keys.
        mCbSameNumber.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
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

        // A tap lifted over the right-hand drawable opens the WhatsApp info dialog and consumes
        // the event; any other touch returns false so the field handles it as usual.
        mWhatsAppNumber.getEditText().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index into getCompoundDrawables(), which returns left, top, right and bottom in
                // that order, so 2 is the right drawable.
                final int DRAWABLE_RIGHT = 2;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    try {
                        // A tap counts as on the icon when its raw X is within the drawable's
                        // width of the field's right edge; the catch covers a field with no right
                        // drawable, as below API 23, where init sets none.
                        if (event.getRawX() >= (mWhatsAppNumber.getEditText().getRight() - mWhatsAppNumber.getEditText().getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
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

        // Runs on both focus gain and focus loss; an empty field receives the "+91 - " prefix,
        // whose space-separated form isValidNumber and getFormattedNumber rely on.
        mPhoneNumber.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                Log.d(TAG, "onClick: ");
                if (mPhoneNumber.getEditText().getText().toString().isEmpty()) {
                    mPhoneNumber.getEditText().append("+91 - ");
                }
            }
        });

        // Same prefix rule for the WhatsApp field; appending the prefix also fires the text
        // watcher below, which shows the send link.
        mWhatsAppNumber.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                Log.d(TAG, "onClick: ");
                if (mWhatsAppNumber.getEditText().getText().toString().isEmpty()) {
                    mWhatsAppNumber.getEditText().append("+91 - ");
                }
            }
        });

        // The keyboard Done action on each field replays its send link, so the same validation and
        // request path runs as for a tap.
        mWhatsAppNumber.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_DONE) {
                    mSendOTPWhatsApp.performClick();
                    return true;
                }
                return false;
            }
        });

        mPhoneNumber.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_DONE) {
                    mSendOTPPhone.performClick();
                    return true;
                }
                return false;
            }
        });

        mEmail.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_DONE) {
                    mSendOTPEmail.performClick();
                    return true;
                }
                return false;
            }
        });

        // Any edit shows the send link again; after a successful send the link stays hidden until
        // the text changes.
        mWhatsAppNumber.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mSendOTPWhatsApp.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mPhoneNumber.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mSendOTPPhone.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mEmail.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mSendOTPEmail.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Shared alert used for validation errors, OTP results and the WhatsApp info text; its only
     * button just closes it.
     */
    private void showDialog(String title, String message) {
        int builderVersion = 0;
        // Above KitKat the app's dialog style is used; otherwise theme 0 lets AlertDialog pick the
        // context's default.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            builderVersion = R.style.MyAlertDialogStyle;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, builderVersion);
        if (!title.isEmpty()) {
            builder.setTitle(title);
        } else {
            builder.setTitle("");
        }
        builder.setMessage(message);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Do nothing but close the dialog
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Created by the first successful send and reused afterwards; it drives the resend label.
     */
    private CountDownTimer countDownTimer;

    /**
     * Any running countdown is cancelled before a new one starts, so two timers never write to the
     * resend label at once.
     */
    private void setUpCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Two minutes counted down in one-second ticks.
        countDownTimer = new CountDownTimer(120000, 1000) {

            @Override
            public void onTick(long milliSec) {
                // Example: 119500 ms gives 119 s, 0 hours and 1 minute with 59 s left, shown as
                // "01:59".
                int seconds = (int) (milliSec / 1000);
                int hours = seconds / 3600;
                seconds = seconds - (hours * 60 * 60);

                int minute = seconds / 60;
                seconds = seconds - (minute * 60);

                mResendOTP.setText(String.format("%02d", minute) + ":" + String.format("%02d", seconds));
            }

            @Override
            public void onFinish() {
                // getResources() throws IllegalStateException once the fragment is detached, which
                // is caught so a late finish does not crash; resend is enabled again only here.
                try {
                    if (mResendOTP != null) {
                        mResendOTP.setText(getResources().getString(R.string.resend_otp));
                        mResendOTP.setEnabled(true);
                    }
                } catch (IllegalStateException ex) {
                    Log.e(TAG, "onFinish: ", ex);
                }
            }
        }.start();

    }

    /**
     * Each send case clears the OTP box and disables resend before validating, so a stale code is
     * never verified against a new request.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                mCallback.nextButtonClicked();
                break;
            // The resend link is disabled until the countdown finishes, so this branch runs only
            // after onFinish.
            case R.id.tv_otp_resend:
                // Resend replays the matching send button, so it repeats the same validation, OTP
                // clearing and progress handling. currentType is set by an earlier send, because
                // the OTP layout holding this button appears only after a send succeeds. A number
                // verified for both fields (FATHER_BOTH) is sent again as its WhatsApp number.
                if (currentType.getType() == VerificationType.FATHER_WHATSAPP.getType()
                        || currentType.getType() == VerificationType.FATHER_BOTH.getType()) {
                    mSendOTPWhatsApp.performClick();
                } else if (currentType.getType() == VerificationType.FATHER_PHONE.getType()) {
                    mSendOTPPhone.performClick();
                } else if (currentType.getType() == VerificationType.FATHER_EMAIL.getType()) {
                    mSendOTPEmail.performClick();
                }
                break;

            case R.id.tv_send_father_email_otp:
                mOTP.setText("");
                mResendOTP.setEnabled(false);
                currentType = VerificationType.FATHER_EMAIL;
                // The address is accepted when it is not blank and contains "@"; for example "a@"
                // passes and "abc" shows the invalid email dialog.
                if (!mEmail.getEditText().getText().toString().trim().isEmpty() && mEmail.getEditText().getText().toString().contains("@")) {
                    sendProgressEmail.setVisibility(View.VISIBLE);
                    mSendOTPEmail.setVisibility(View.GONE);
                    // Once a timer exists it is restarted here as the send begins; the success
                    // callback in sendOTP starts it again.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        setUpCountDownTimer();
                    }
                    sendOTP(VerificationType.FATHER_EMAIL);
                } else {
                    showDialog("Invalid Email Id", "Email id entered is invalid");
                }
                break;
            case R.id.tv_send_father_phone_otp:
                mOTP.setText("");
                mResendOTP.setEnabled(false);
                currentType = VerificationType.FATHER_PHONE;
                // The trimmed text must pass isValidNumber; for example "+91 - 9876543210" passes
                // and "98765" does not.
                if (!mPhoneNumber.getEditText().getText().toString().trim().isEmpty() && isValidNumber(mPhoneNumber.getEditText().getText().toString().trim())) {
                    sendProgressPhone.setVisibility(View.VISIBLE);
                    mSendOTPPhone.setVisibility(View.GONE);
                    // The untrimmed text is cut to its last space-separated token, so "+91 -
                    // 9876543210" is stored as "9876543210".
                    mNumberInVerification = getFormattedNumber(mPhoneNumber.getEditText().getText().toString());
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        setUpCountDownTimer();
                    }
                    sendOTP(VerificationType.FATHER_PHONE);
                } else {
                    showDialog("Invalid Number", "Phone number entered is invalid");
                }
                break;
            case R.id.tv_send_father_whatsapp_otp:
                mOTP.setText("");
                mResendOTP.setEnabled(false);
                currentType = VerificationType.FATHER_WHATSAPP;
                if (!mWhatsAppNumber.getEditText().getText().toString().trim().isEmpty() && isValidNumber(mWhatsAppNumber.getEditText().getText().toString().trim())) {
                    sendProgressWhatsApp.setVisibility(View.VISIBLE);
                    mSendOTPWhatsApp.setVisibility(View.GONE);
                    mNumberInVerification = getFormattedNumber(mWhatsAppNumber.getEditText().getText().toString());
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        setUpCountDownTimer();
                    }
                    sendOTP(VerificationType.FATHER_WHATSAPP);
                } else {
                    showDialog("Invalid Number", "WhatsApp number entered is invalid");
                }
                break;
            case R.id.tv_verify_otp:
                // The code must be exactly six characters after trimming; its characters are not
                // checked here.
                if (!mOTP.getText().toString().isEmpty() && mOTP.getText().toString().trim().length() == 6) {
                    verifyProgress.setVisibility(View.VISIBLE);
                    // With the same-number box checked, a number's OTP is verified as
                    // FATHER_BOTH, and mNumberInVerification is sent under both the WhatsApp and
                    // the mobile key; an email OTP stays FATHER_EMAIL. currentType keeps this
                    // value after the call.
                    if (isBothNumberSame && currentType.getType() != VerificationType.FATHER_EMAIL.getType()) {
                        currentType = VerificationType.FATHER_BOTH;
                    }
                    verifyOTP(mOTP.getText().toString().trim(), currentType);
                } else {
                    showDialog("Invalid OTP", "OTP entered is incorrect. Kindly enter the correct OTP");
                }
                break;
        }
    }

    /**
     * Keeps only the last whitespace-separated token; text with no spaces, such as
     * "+919876543210", is returned whole.
     */
    private String getFormattedNumber(String number) {
        String[] numbers = number.split("\\s+");
        return numbers[numbers.length - 1];
    }

    /**
     * Accepts three forms: ten bare digits, a single token with "+91" (13 characters) or "0" (11
     * characters), or spaced text whose last token is ten characters long.
     */
    private boolean isValidNumber(String number) {
        // Fewer than ten characters are rejected whatever the prefix.
        if (number.trim().length() < 10) {
            return false;
        } else if (number.startsWith("+91") || number.startsWith("0")) {
            // a prefixed number must be longer than the bare 10 digits
            if (number.trim().length() <= 10) {
                return false;
            }
        } else if (!number.startsWith("+91") && !number.startsWith("0")) {
            if (number.trim().length() > 10) {
                return false;
            } else if (number.trim().length() == 10) {
                for (int i = 0; i < (number.trim().length()); i++) {
                    try {
                        Integer.parseInt(String.valueOf(number.charAt(i)));
                    } catch (NumberFormatException ex) {
                        return false;
                    }
                }
            }
        }

        // Only prefixed text longer than ten characters reaches this point, since unprefixed text
        // over ten was rejected above.
        if (number.trim().length() > 10) {
            String[] numbers = number.split("\\s+");
            // Example: "+919876543210" is one token of length 13 and passes, "09876543210" is one
            // token of length 11 and passes, and "+9198765432" fails both length checks.
            if (numbers.length == 1) {
                if (number.startsWith("+91") && number.trim().length() == 13) {
                    return true;
                } else if (number.startsWith("0") && number.trim().length() == 11) {
                    return true;
                }
            } else {
                // Spaced text is judged by its last token alone, so "+91 - 9876543210" passes
                // because "9876543210" has ten characters.
                return numbers[numbers.length - 1].trim().length() == 10;
            }
            return false;
        }
        return true;
    }

    /**
     * Posts the value being verified: the trimmed email for FATHER_EMAIL, otherwise
     * mNumberInVerification, which onClick set just before the call.
     */
    private void sendOTP(final VerificationType type) {
        final JSONObject jsonObject = new JSONObject();
        try {
            if (type.getType() == VerificationType.FATHER_EMAIL.getType()) {
                jsonObject.put("email", mEmail.getEditText().getText().toString().trim());
            } else {
                jsonObject.put("number", mNumberInVerification);
            }
        } catch (JSONException e) {
            Log.e(TAG, "sendOTP: ", e);
        }
        Log.d(TAG, "sendOTP: " + jsonObject.toString());
        String url = "https://portal.example/qbox/accounts/otp/send";
        Log.d(TAG, "sendOTP: father detail send " + url);
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Any successful reply shows the OTP layout and starts the countdown, even
                        // when the body matches neither known message.
                        mOTPLayout.setVisibility(View.VISIBLE);
                        setUpCountDownTimer();
                        // FATHER_BOTH is never passed here, so each send clears exactly one
                        // progress bar.
                        if (type.getType() == VerificationType.FATHER_EMAIL.getType()) {
                            sendProgressEmail.setVisibility(View.GONE);
                        } else if (type.getType() == VerificationType.FATHER_PHONE.getType()) {
                            sendProgressPhone.setVisibility(View.GONE);
                        } else if (type.getType() == VerificationType.FATHER_WHATSAPP.getType()) {
                            sendProgressWhatsApp.setVisibility(View.GONE);
                        }
                        Log.d(TAG, "onResponse: " + response);
                        // The body is a JSON string literal, so the expected messages are compared
                        // with their surrounding quotes; other bodies show no toast.
                        if (response.equals("\"otp sent successfully\"") || response.equals("\"otp updated successfully\"")) {
                            Toast.makeText(mContext, "OTP sent", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure the OTP layout is hidden and the field's send link comes back
                        // so the user can try again.
                        mOTPLayout.setVisibility(View.GONE);
                        Log.e(TAG, "onErrorResponse: ", error);
                        Toast.makeText(mContext, "OTP sending failed", Toast.LENGTH_SHORT).show();
                        if (type.getType() == VerificationType.FATHER_EMAIL.getType()) {
                            sendProgressEmail.setVisibility(View.GONE);
                            mSendOTPEmail.setVisibility(View.VISIBLE);
                        } else if (type.getType() == VerificationType.FATHER_PHONE.getType()) {
                            sendProgressPhone.setVisibility(View.GONE);
                            mSendOTPPhone.setVisibility(View.VISIBLE);
                        } else if (type.getType() == VerificationType.FATHER_WHATSAPP.getType()) {
                            sendProgressWhatsApp.setVisibility(View.GONE);
                            mSendOTPWhatsApp.setVisibility(View.VISIBLE);
                        }
                    }
                }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // The JSON object is serialized with the platform default charset and sent as the
                // raw POST body, with the content type given below.
                return jsonObject.toString().getBytes();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Authorization", "Bearer " + mToken);
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        // Add the request to the RequestQueue.
        int socketTimeout = 10000;// 10 seconds
        // A 10-second timeout with one retry and a backoff multiplier of 1.0, so the retry also
        // waits 10 seconds.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        // A new request queue is created on every send.
        RequestQueue requestQueue = Volley.newRequestQueue(mContext);
        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);
    }


    /**
     * Builds the verify body from the field type: the WhatsApp key, the mobile key or both carry
     * mNumberInVerification, while email carries the trimmed field text.
     */
    private void verifyOTP(final String otp, final VerificationType type) {
        final JSONObject jsonObject = new JSONObject();
        try {
            if (type.getType() == VerificationType.FATHER_WHATSAPP.getType()) {
                jsonObject.put("father_whatsapp_number", mNumberInVerification);
            } else if (type.getType() == VerificationType.FATHER_EMAIL.getType()) {
                jsonObject.put("father_email", mEmail.getEditText().getText().toString().trim());
            } else if (type.getType() == VerificationType.FATHER_PHONE.getType()) {
                jsonObject.put("father_mobile_number", mNumberInVerification);
            } else if (type.getType() == VerificationType.FATHER_BOTH.getType()) {
                jsonObject.put("father_whatsapp_number", mNumberInVerification);
                jsonObject.put("father_mobile_number", mNumberInVerification);
            }
            // Every verify request also carries the code and the user id taken from the arguments,
            // which may be empty.
            jsonObject.put("otp", otp);
            jsonObject.put("user_id", mUserId);
        } catch (JSONException e) {
            Log.e(TAG, "verifyOTP: ", e);
        }
        Log.d(TAG, "verifyOTP: " + jsonObject.toString());
        String url = "https://portal.example/qbox/accounts/otp/verify";
        Log.d(TAG, "verifyOTP: father verify otp " + url);
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        verifyProgress.setVisibility(View.GONE);
                        Log.d(TAG, "onResponse: " + response);
                        // Only the three exact quoted replies are handled; any other successful
                        // body just hides the progress bar with no message.
                        if (response.equals("\"your otp not matched\"")) {
                            showDialog("", "OTP entered doesn't match.");
                        } else if (response.equals("\"your otp  not exist\"")) {
                            showDialog("", "Your OTP is expired.");
                        } else if (response.equals("\"otp verified\"")) {
                            // The check icon is chosen by currentType; FATHER_BOTH matches none of
                            // putVerifiedCheck's branches, so a shared-number verification marks
                            // no field.
                            putVerifiedCheck();
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            // The OTP layout is hidden only on a verified match, so after a
                            // mismatch or an expired code the user can type again or wait for
                            // resend.
                            mOTPLayout.setVisibility(View.GONE);
                            Toast.makeText(mContext, "OTP verified successfully", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network or HTTP error leaves the OTP layout open and the countdown
                        // running.
                        Log.e(TAG, "onErrorResponse: ", error);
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
                return jsonObject.toString().getBytes();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Log.d(TAG, "getHeaders: ");
                Map<String, String> params = new HashMap<String, String>();
                params.put("Authorization", "Bearer " + mToken);
                return params;
            }
        };
        // Add the request to the RequestQueue.
        int socketTimeout = 10000;// 10 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        // As with sending, each verify builds its own request queue with the same 10-second
        // single-retry policy.
        RequestQueue requestQueue = Volley.newRequestQueue(mContext);
        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);
    }

    /**
     * Marks the field for currentType with a check icon, on API 23 and above only. The icon comes
     * from the activity's resources, so an answer that arrives after another tab is opened marks
     * the old field without needing this fragment attached.
     */
    private void putVerifiedCheck() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Replaces the field's right drawable, so on the WhatsApp field the info icon gives
            // way to the check icon.
            if (currentType.getType() == VerificationType.FATHER_WHATSAPP.getType()) {
                mWhatsAppNumber.getEditText().setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.ic_check_circle_black_24dp), null);
            } else if (currentType.getType() == VerificationType.FATHER_PHONE.getType()) {
                mPhoneNumber.getEditText().setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.ic_check_circle_black_24dp), null);
            } else if (currentType.getType() == VerificationType.FATHER_EMAIL.getType()) {
                mEmail.getEditText().setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.ic_check_circle_black_24dp), null);
            }
        }
    }
}
