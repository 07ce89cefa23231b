/*
 * Lets a user edit a guardian's phone and email, confirm each with a one-time code, and pick a
 * point of contact, talking to a backend through Volley POST requests. onCreateView reads the
 * token, user id, current values and two matching key/value lists from the fragment arguments,
 * fills the fields and builds the spinner, and onViewCreated then wires the listeners. A send link
 * checks its input, records the channel in currentType and posts a send request; success reveals
 * the code panel and starts a two-minute resend countdown. Verifying posts the code for that same
 * channel, and a matching reply puts a check icon on the field. Choosing a spinner entry posts its
 * key straight away.
 */
package com.k12.postman.ui.edit_profile;

import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.textfield.TextInputLayout;
import com.k12.postman.R;
import com.k12.postman.utils.PinEntryEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the back button, both send links, the verify link and the
 * resend link, and sends them all to one switch in onClick.
 */
public class GuardianDetailFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = GuardianDetailFragment.class.getSimpleName();
    private TextInputLayout mPhoneNumber, mEmail;
    private PinEntryEditText mOTP;
    private TextView mSendOTPPhone, mSendOTPEmail, mVerifyOTP, mResendOTP;
    private ProgressBar sendProgressPhone, sendProgressEmail, verifyProgress;
    private View mBtnLayout, mOTPLayout;
    private Callback mCallback;
    private CountDownTimer countDownTimer;
    private Context mContext;
    /**
     * Records which channel, phone or email, the last send click was for. Resend, verify and
     * putVerifiedCheck all read it, so it must be set before any of them runs.
     */
    VerificationType currentType;
    private Spinner mPointOfContact;
    /**
     * Set to true only when the spinner is touched and cleared after each point-of-contact reply.
     * This lets the success toast appear for changes the user made, but not for the selection
     * applied in code during setup.
     */
    boolean isUpdatePending = false;

    String pointOfContact = "";

    /**
     * Holds the keys in step with valueList, so spinner position n gives the key at keyList index
     * n. Index 0 is the "-1" placeholder that onCreateView adds before the argument keys.
     */
    ArrayList<String > keyList = new ArrayList<>();
    ArrayList<String > valueList = new ArrayList<>();

    /**
     * Holds the last whitespace-separated part of the phone field at the moment a phone code was
     * requested. The send and verify bodies both use this value, not the live field text.
     */
    private String mNumberInVerification = "";

    private Button mPrevButton;

    /**
     * Both values come from the arguments, and an absent entry becomes an empty string. The token
     * goes into the Authorization header of every request, and the user id goes into the verify
     * body.
     */
    private String mToken = "";
    private String mUserId = "";

    public GuardianDetailFragment() {
    }

    /**
     * Keeps the context for dialogs, toasts, request queues and resources. It takes the context as
     * the back-button callback only when it implements Callback.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
        if (context instanceof Callback) {
            mCallback = (Callback) context;
        }
    }

    /**
     * Does the same context and callback set-up as onAttach, for code that builds the fragment
     * with a context directly.
     */
    public GuardianDetailFragment(Context context) {
        this.mContext = context;
        if (context instanceof Callback) {
            mCallback = (EditProfileActivity) context;
        }

    }

    /**
     * Inflates with an inflater taken from the activity, not the one passed in. It calls init
     * before filling any fields, because the field references are only assigned there.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        LayoutInflater localInflater = LayoutInflater.from(getActivity());
        View view = localInflater.inflate(R.layout.layout_edit_profile_guardian_detail, container, false);
        init(view);
        // Adds the placeholder pair first, so argument entries start at spinner position 1.
        // onItemSelected skips the placeholder because its text begins with "select".
        keyList.add("-1");
        valueList.add("Select a point of contact");
        mToken =  getArguments().getString("token") !=null ? getArguments().getString("token") : "";
        mUserId =  getArguments().getString("user_id") !=null ? getArguments().getString("user_id") : "";
        // Treats both a missing argument and the literal text "null" as no value, which leaves the
        // field empty. An empty phone field later gets the country prefix when its focus changes.
        if (getArguments().getString("phone") != null) {
            if(!getArguments().getString("phone").equals("null")) {
                mPhoneNumber.getEditText().setText(getArguments().getString("phone"));
            }
        }
        if (getArguments().getString("email") != null) {
            if(!getArguments().getString("email").equals("null")){
                mEmail.getEditText().setText(getArguments().getString("email"));
            }
        }

        if(getArguments().getString("point_of_contact") != null) {
            if(!getArguments().getString("point_of_contact").equals("null")) {
                pointOfContact = getArguments().getString("point_of_contact");
            }
        }

        Log.d(TAG, "onCreateView: POC " + pointOfContact);

        // Copies the argument keys and values in order after the placeholder. This keeps position
        // i in the spinner matching index i in keyList, as long as both argument lists have the
        // same length.
        if (getArguments().getStringArrayList("keys") != null) {
                for (int i = 0; i < getArguments().getStringArrayList("keys").size(); i++) {
                    keyList.add(getArguments().getStringArrayList("keys").get(i));
                }

        }

        if(getArguments().getStringArrayList("values") != null) {
            for (int i = 0; i < getArguments().getStringArrayList("values").size(); i++) {
                valueList.add(getArguments().getStringArrayList("values").get(i));
            }

        }

        // Because the placeholder was added above, this list is never empty here, so the spinner
        // is set up on every call.
        if(valueList.size() > 0){
            setUpPointOfContact();
        }

        return view;
    }

    /**
     * Looks up every view and sets this fragment as their click listener. The OTP field, verify
     * link, resend link and verify progress bar are searched inside the OTP panel, and the two nav
     * buttons inside the button layout.
     */
    private void init(View view) {

        mPhoneNumber = view.findViewById(R.id.til_guardian_phone_no);
        mEmail = view.findViewById(R.id.til_guardian_email_id);
        mPointOfContact = view.findViewById(R.id.spinner_point_of_contact);

        mOTPLayout = view.findViewById(R.id.guardian_otp);
        mBtnLayout = view.findViewById(R.id.btn_layout_guardian);
        mPrevButton = mBtnLayout.findViewById(R.id.btn_prev);
        mOTP = mOTPLayout.findViewById(R.id.otp_field);

        mSendOTPEmail = view.findViewById(R.id.tv_send_guardian_email_otp);
        mSendOTPPhone = view.findViewById(R.id.tv_send_guardian_phone_otp);
        mVerifyOTP = mOTPLayout.findViewById(R.id.tv_verify_otp);
        mResendOTP = mOTPLayout.findViewById(R.id.tv_otp_resend);

        sendProgressEmail = view.findViewById(R.id.progress_bar_guardian_email_otp);
        sendProgressPhone = view.findViewById(R.id.progress_bar_guardian_phone_otp);
        verifyProgress = mOTPLayout.findViewById(R.id.progress_bar_otp);

        mPrevButton.setOnClickListener(this);
        mSendOTPPhone.setOnClickListener(this);
        mSendOTPEmail.setOnClickListener(this);
        mVerifyOTP.setOnClickListener(this);
        mResendOTP.setOnClickListener(this);

        // Hides the next button, so this page offers only the back button for moving between
        // pages.
        mBtnLayout.findViewById(R.id.btn_next).setVisibility(View.GONE);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Returns false so the touch still reaches the spinner and opens its dropdown. The only
        // effect is to flag the next selection as user-made.
        mPointOfContact.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                isUpdatePending = true;
                return false;
            }
        });

        // Runs for every selection change, including the one made in code by setUpPointOfContact.
        // Each non-placeholder pick posts its key right away; the toast is kept for touch-started
        // changes only.
        mPointOfContact.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    ((TextView) parent.getChildAt(0)).setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    if (!mPointOfContact.getSelectedItem().toString().toLowerCase().startsWith("select")) {
                        Log.d(TAG, "onItemSelected: " + keyList.get(position));
                        updatePointOfContact(keyList.get(position));
                    }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Runs on both gaining and losing focus. If the field is empty either way, it seeds it
        // with the "+91 - " prefix that isValidNumber and getFormattedNumber expect.
        mPhoneNumber.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.d(TAG, "onClick: ");
                if (mPhoneNumber.getEditText().getText().toString().isEmpty()){
                    mPhoneNumber.getEditText().append("+91 - ");
                }
            }
        });
        // Maps the keyboard's done action to a click on the matching send link, so validation and
        // sending follow the same path as a tap.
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

        // Shows the send link again after any edit. The link is hidden while a send is in flight
        // or after a success, so changing the value lets the user request a new code.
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
     * Passes theme 0 on API 19 and below, which makes the builder use the context's default dialog
     * theme. On later versions it uses the app's dialog style.
     */
    private void showDialog(String title, String message) {

        int style = 0;
        if (android.os.Build.VERSION.SDK_INT > 19) {
            style = R.style.MyAlertDialogStyle;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, style);
        if (!title.isEmpty())
            builder.setTitle(title);
        else
            builder.setTitle("");
        builder.setMessage(message);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Cancels any running timer before starting a new one, so only one countdown writes to the
     * resend link. It counts down from 120000 ms in one-second ticks.
     */
    private void setUpCountDownTimer() {
        if (countDownTimer != null)
            countDownTimer.cancel();
        countDownTimer = new CountDownTimer(120000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into minutes and seconds. For example, 95000 ms gives
                // seconds 95, hours 0, minutes 1 and seconds 35, which shows as "01:35".
                int seconds = (int) (millisUntilFinished / 1000);
                int hours = seconds / 3600;
                int minutes = (seconds - hours * 60 * 60) / 60;
                seconds = seconds - (hours * 60 * 60 + minutes * 60);

                mResendOTP.setText(String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
            }

            @Override
            public void onFinish() {
                // A tick can finish after the fragment has left its host, and then getResources
                // throws IllegalStateException. That case is logged instead of crashing.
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
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.btn_prev:
                mCallback.onPreviousButtonPressed();
                break;

            // Resends by clicking the send link of the channel last used, so the same validation
            // and state reset run again.
            case R.id.tv_otp_resend:
                if (currentType.getType() == VerificationType.GUARDIAN_PHONE.getType()) {
                    mSendOTPPhone.performClick();
                } else if (currentType.getType() == VerificationType.GUARDIAN_EMAIL.getType()) {
                    mSendOTPEmail.performClick();
                }
                break;

            case R.id.tv_send_guardian_email_otp:
                // Clears the code box and disables resend before validation. It also sets
                // currentType, so even input that fails the check changes which channel verify
                // will use.
                mOTP.setText("");
                mResendOTP.setEnabled(false);
                currentType = VerificationType.GUARDIAN_EMAIL;
                // Accepts an email only if it is not blank and contains "@". No other format check
                // is done.
                if (mEmail.getEditText().getText().toString().trim().isEmpty() ||
                        !mEmail.getEditText().getText().toString().contains("@")) {
                    showDialog("Invalid Email Id", "Email id entered is invalid");
                    return;
                }
                sendProgressEmail.setVisibility(View.VISIBLE);
                mSendOTPEmail.setVisibility(View.GONE);
                // Restarts the countdown only if one already exists. The first countdown is
                // started in sendOTP's success handler.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    setUpCountDownTimer();
                }
                sendOTP(VerificationType.GUARDIAN_EMAIL);
                break;

            case R.id.tv_send_guardian_phone_otp:
                mOTP.setText("");
                mResendOTP.setEnabled(false);
                currentType = VerificationType.GUARDIAN_PHONE;
                // Checks the trimmed text, but the number is taken from the untrimmed text.
                // getFormattedNumber keeps only the last whitespace-separated part, so "+91 -
                // 9876543210" becomes "9876543210".
                if (mPhoneNumber.getEditText().getText().toString().trim().isEmpty() ||
                        !isValidNumber(mPhoneNumber.getEditText().getText().toString().trim())) {
                    showDialog("Invalid Number", "Phone number entered is invalid");
                    return;
                }
                sendProgressPhone.setVisibility(View.VISIBLE);
                mSendOTPPhone.setVisibility(View.GONE);
                mNumberInVerification = getFormattedNumber(mPhoneNumber.getEditText().getText().toString());
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    setUpCountDownTimer();
                }
                sendOTP(VerificationType.GUARDIAN_PHONE);
                break;

            case R.id.tv_verify_otp:
                // Requires exactly six characters after trimming. The empty check is also covered
                // by the length check.
                if (mOTP.getText().toString().isEmpty() || mOTP.getText().toString().trim().length() != 6) {
                    showDialog("Invalid OTP", "OTP entered is incorrect. Kindly enter the correct OTP");
                    return;
                }
                verifyProgress.setVisibility(View.VISIBLE);
                verifyOTP(mOTP.getText().toString().trim(), currentType);
                break;

            default:
                break;

        }
    }

    /**
     * Returns the part after the last run of whitespace, or the whole text when it has none. For
     * example, "09876543210" comes back unchanged.
     */
    private String getFormattedNumber(String text) {

        String[] strings = text.split("\\s+");
        return strings[strings.length - 1];

    }

    /**
     * Accepts three forms: ten bare digits such as "9876543210"; an unspaced prefixed number whose
     * full length is 13 for "+91" or 11 for "0"; or spaced text whose last part is ten characters
     * long, as with "+91 - 9876543210", which has parts "+91", "-" and the number.
     */
    private boolean isValidNumber(String phoneNumber) {

        if (phoneNumber.trim().length() < 10)
            return false;

        // A prefixed number must be longer than the bare ten digits
        if ((phoneNumber.startsWith("+91") || phoneNumber.startsWith("0")) && phoneNumber.trim().length() <= 10)
            return false;

        // An unprefixed number longer than ten is rejected here. So past this point, any number
        // longer than ten starts with "+91" or "0".
        if (!(phoneNumber.startsWith("+91") || phoneNumber.startsWith("0")) && phoneNumber.trim().length() > 10)
            return false;

        // Checks that every character is a digit, but only for the bare ten-character form.
        if (!(phoneNumber.startsWith("+91") || phoneNumber.startsWith("0")) && phoneNumber.trim().length() == 10) {
            for (int i = 0; i < phoneNumber.trim().length(); i++) {
                try {
                    Integer.parseInt(String.valueOf(phoneNumber.charAt(i)));
                } catch (NumberFormatException e) {
                    return false;
                }
            }
        }

        if (phoneNumber.trim().length() > 10) {
            String[] strings = phoneNumber.split("\\s+");
            // A single part that reaches this branch always has a prefix, so one of the two length
            // checks below returns.
            if (strings.length == 1) {
                if (phoneNumber.startsWith("+91"))
                    return phoneNumber.trim().length() == 13;
                if (phoneNumber.startsWith("0"))
                    return phoneNumber.trim().length() == 11;
            } else if (strings[strings.length - 1].trim().length() != 10)
                return false;
        }

        return true;

    }

    /**
     * Sends the typed email under "email", or the stored phone number under "number". On success
     * or failure it sets the send link, progress bar and OTP panel to match.
     */
    private void sendOTP(VerificationType type) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (type.getType() == VerificationType.GUARDIAN_EMAIL.getType())
                jsonObject.put("email", mEmail.getEditText().getText().toString().trim());
            else
                jsonObject.put("number", mNumberInVerification);
        } catch (JSONException e) {
            Log.e(TAG, "sendOTP: ", e);
        }
        Log.d(TAG, "sendOTP: " + jsonObject.toString());
        Log.d(TAG, "verifyOTP: guardian send otp https://erp.school.example/qbox/accounts/otp/send");
        StringRequest sr =
                new StringRequest(Request.Method.POST, "https://erp.school.example/qbox/accounts/otp/send", new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Any success reply opens the code panel and starts the countdown. The
                        // "OTP sent" toast appears only for the two reply texts compared below,
                        // which arrive as JSON-quoted strings.
                        mOTPLayout.setVisibility(View.VISIBLE);
                        sendProgressPhone.setVisibility(View.GONE);
                        sendProgressEmail.setVisibility(View.GONE);
                        setUpCountDownTimer();
                        if (type.getType() == VerificationType.GUARDIAN_EMAIL.getType())
                            sendProgressEmail.setVisibility(View.GONE);
                        else if (type.getType() == VerificationType.GUARDIAN_PHONE.getType())
                            sendProgressPhone.setVisibility(View.GONE);
                        Log.d(TAG, "onResponse: " + response);
                        if (response.equals("\"otp sent successfully\"") || response.equals("\"otp updated successfully\""))

                            Toast.makeText(mContext, "OTP sent", Toast.LENGTH_SHORT).show();

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // On failure it hides the code panel and shows the send link for that
                        // channel again, so the user can retry.
                        mOTPLayout.setVisibility(View.GONE);
                        sendProgressPhone.setVisibility(View.GONE);
                        sendProgressEmail.setVisibility(View.GONE);
                        Log.e(TAG, "onErrorResponse: ", error);
                        Toast.makeText(mContext, "OTP sending failed", Toast.LENGTH_SHORT).show();

                        if (type.getType() == VerificationType.GUARDIAN_EMAIL.getType()) {
                            sendProgressEmail.setVisibility(View.GONE);
                            mSendOTPEmail.setVisibility(View.VISIBLE);
                        } else if (type.getType() == VerificationType.GUARDIAN_PHONE.getType()) {
                            sendProgressPhone.setVisibility(View.GONE);
                            mSendOTPPhone.setVisibility(View.VISIBLE);
                        }

                    }
                }
                ) {

                    // Sends the JSON built above as the raw body, with the bearer token header and
                    // a JSON content type.
                    @Override
                    public byte[] getBody() throws AuthFailureError {
                        return jsonObject.toString().getBytes();
                    }

                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> headers = new HashMap<String, String>();
                        headers.put("Authorization", "Bearer " + mToken);
                        return headers;
                    }

                    @Override
                    public String getBodyContentType() {
                        return "application/json";
                    }
                };
        // Uses a 10-second timeout, one retry and a backoff multiplier of 1. A new request queue
        // is created for each call.
        int socketTimeout = 10 * 1000; // 10 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
        RequestQueue requestQueue = Volley.newRequestQueue(mContext);
        requestQueue.add(sr).setRetryPolicy(policy);

    }

    /**
     * Posts the code with the email or stored number under the guardian key for the given channel,
     * along with the user id. A JSON error is only logged, and the request still goes out with
     * whatever keys were added.
     */
    private void verifyOTP(String otp, VerificationType type) {

        JSONObject jsonObject = new JSONObject();
        try {

            if (type.getType() == VerificationType.GUARDIAN_EMAIL.getType())
                jsonObject.put("guardian_email", mEmail.getEditText().getText().toString().trim());
            else if (type.getType() == VerificationType.GUARDIAN_PHONE.getType())
                jsonObject.put("guardian_mobile_number", mNumberInVerification);
            jsonObject.put("otp", otp);
            jsonObject.put("user_id", mUserId);

        } catch (JSONException e) {
            Log.e(TAG, "verifyOTP: ", e);
        }
        Log.d(TAG, "verifyOTP: " + jsonObject.toString());
        Log.d(TAG, "verifyOTP: guardian verify otp https://erp.school.example/qbox/accounts/otp/verify");

        final StringRequest sr =
                new StringRequest(Request.Method.POST, "https://erp.school.example/qbox/accounts/otp/verify", new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        verifyProgress.setVisibility(View.GONE);
                        Log.d(TAG, "onResponse: " + response);
                        // Compares the reply with three exact quoted texts. Any other success
                        // reply only hides the progress bar and leaves the panel open.
                        if (response.equals("\"your otp not matched\"")) {
                            showDialog("", "OTP entered doesn't match.");
                        } else if (response.equals("\"your otp  not exist\"")) {
                            showDialog("", "Your OTP is expired.");
                        } else if (response.equals("\"otp verified\"")) {
                            // On a match it marks the field, stops the resend countdown and closes
                            // the code panel.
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
                        verifyProgress.setVisibility(View.GONE);
                        Toast.makeText(mContext, "Error while verifying the OTP", Toast.LENGTH_SHORT).show();

                    }
                }
                ) {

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
                        Map<String, String> headers = new HashMap<String, String>();
                        headers.put("Authorization", "Bearer " + mToken);
                        return headers;
                    }
                };
        int socketTimeout = 10 * 1000; // 10 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
        RequestQueue requestQueue = Volley.newRequestQueue(mContext);
        requestQueue.add(sr).setRetryPolicy(policy);

    }
    /**
     * Sends the chosen key as point_of_contact. On a "poc updated" reply it parses that key as an
     * integer and selects that spinner position, which assumes each key equals its own position.
     */
    private void updatePointOfContact(final String pos) {
        JSONObject jsonObject = new JSONObject();
        try {
                jsonObject.put("point_of_contact", pos);
        } catch (JSONException e) {
            Log.e(TAG, "verifyOTP: ", e);
        }
        final StringRequest sr =
                new StringRequest(Request.Method.POST, "https://erp.school.example/qbox/accounts/v2/student/extended/pointofcontact/", new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG, "updatePointOfContact: " + response + " " + pos);
                        if (response.equals("\"poc updated\"")) {
                            mPointOfContact.setSelection(Integer.parseInt(pos.trim()));
                            if(isUpdatePending) {
                                Toast.makeText(mContext,"Successfully updated point of contact", Toast.LENGTH_SHORT).show();
                            }
                        }
                        // Cleared after every reply, so later selections made in code do not show
                        // the success toast.
                        isUpdatePending = false;
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, "onErrorResponse: ", error);
                        isUpdatePending = false;
                        Toast.makeText(mContext,"Error while updating point of contact", Toast.LENGTH_SHORT).show();
                    }
                }
                ) {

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
                        Map<String, String> headers = new HashMap<String, String>();
                        headers.put("Authorization", "Bearer " + mToken);
                        return headers;
                    }
                };
        int socketTimeout = 10 * 1000; // 10 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
        RequestQueue requestQueue = Volley.newRequestQueue(mContext);
        requestQueue.add(sr).setRetryPolicy(policy);

    }

    /**
     * Places the check icon at the end of the field that matches currentType. Since currentType is
     * the channel of the last send click, it marks the field that was just verified.
     */
    private void putVerifiedCheck() {

        if (currentType.getType() == VerificationType.GUARDIAN_PHONE.getType()) {
            mPhoneNumber.getEditText().setCompoundDrawablesWithIntrinsicBounds(null, null,
                    mContext.getResources().getDrawable(R.drawable.ic_check_circle_black_24dp), null);
        } else if (currentType.getType() == VerificationType.GUARDIAN_EMAIL.getType()) {
            mEmail.getEditText().setCompoundDrawablesWithIntrinsicBounds(null, null,
                    mContext.getResources().getDrawable(R.drawable.ic_check_circle_black_24dp), null);
        }

    }

    /**
     * Binds valueList to the spinner, then selects the position given by the stored
     * point-of-contact value. If that value is empty or not a number, parsing fails and the error
     * is logged, leaving the spinner on position 0, the placeholder.
     */
    private void setUpPointOfContact() {

        ArrayAdapter adapter = new ArrayAdapter( mContext, android.R.layout.simple_spinner_item, valueList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mPointOfContact.setAdapter(adapter);

        try {
            Log.d(TAG, "setUpPointOfContact: " + pointOfContact);
            int  pos = Integer.parseInt(pointOfContact.trim());
            mPointOfContact.setSelection(pos);
        } catch (NumberFormatException e){
            Log.e(TAG, "setUpPointOfContact: ", e);
        }

    }

    /**
     * Has to be implemented by the host context for the back button to reach it, since onClick
     * calls mCallback directly.
     */
    interface Callback {
        void onPreviousButtonPressed();
    }
}
