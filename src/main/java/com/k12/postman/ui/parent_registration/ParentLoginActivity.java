/*
 * Runs the parent sign-in by one-time password. The user enters a name and phone number and asks
 * for a code, which requests it over HTTP GET. The screen then swaps the phone card for the OTP
 * card, and a 6-character code is checked against the server. On success the returned token is
 * passed to EnquiryActivity and this screen closes. The number captured when the code is sent is
 * kept in a field, and both resend and verify reuse it, so send must come first. Back from the OTP
 * card returns to the phone card; back from the phone card opens LoginActivity.
 */
package com.k12.postman.ui.parent_registration;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.k12.postman.LoginActivity;
import com.k12.postman.R;
import com.k12.postman.ui.parent_registration.model.RegistrationDetails;
import com.k12.postman.utils.PhoneUtils;
import com.k12.postman.utils.PinEntryEditText;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ParentLoginActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Tag for every Log call in this activity.
     */
    private static final String TAG = ParentLoginActivity.class.getSimpleName();
    /**
     * Passed to sendOTP to choose the first-send endpoint; only this type adds the name to the
     * URL.
     */
    private final int OTP_SEND = 0;
    /**
     * Passed to sendOTP to choose the resend endpoint, which is sent only the number.
     */
    private final int OTP_RESEND = 1;
    private Button mResendOTP;
    private CardView mCvPhone;
    private CardView mCvOTP;
    private TextInputLayout mParentNumber;
    private TextInputLayout mParentName;
    private TextView phoneNumber;
    private PhoneUtils phoneUtils;
    /**
     * Set only after the send checks pass, from PhoneUtils.getFormattedNumber. Resend and verify
     * read it, so it keeps the last sent number even if the field is edited later. It is "" until
     * the first send.
     */
    String noInVerification = "";
    private PinEntryEditText mOTP;
    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_login);
        // init must run here so the views exist before onStart attaches listeners to
        // mParentNumber.
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The boolean is not checked, so the prefix "+91 - " is added whenever focus is gained or
        // lost on an empty field.
        mParentNumber.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {

                Log.d(TAG, "onClick: ");
                if (mParentNumber.getEditText().getText().toString().isEmpty()) {
                    mParentNumber.getEditText().append("+91 - ");
                }
            }
        });
        // The keyboard's Done action clicks the send button, so it goes through the same checks as
        // a tap.
        mParentNumber.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_DONE) {
                    findViewById(R.id.btn_send_otp_parent_registration).performClick();
                    return true;
                }
                // Other editor actions are left to default handling.
                return false;
            }
        });

    }

    private void init() {
        mParentName = findViewById(R.id.til_parent_name);
        mParentNumber = findViewById(R.id.til_parent_phone);
        mOTP = findViewById(R.id.parent_otp);
        phoneNumber = findViewById(R.id.tv_phone_parent_registration);
        mCvPhone = findViewById(R.id.cv_number_parent_registration);
        mCvOTP = findViewById(R.id.cv_otp_parent_registration);
        mResendOTP = findViewById(R.id.btn_resend_otp_parent_registration);
        gson = new Gson();
        phoneUtils = new PhoneUtils();
        findViewById(R.id.btn_send_otp_parent_registration).setOnClickListener(this);
        findViewById(R.id.btn_verify_otp_parent_registration).setOnClickListener(this);
        findViewById(R.id.tv_edit_phone_parent_registration).setOnClickListener(this);
        mResendOTP.setOnClickListener(this);
        // The screen starts on the phone card; the OTP card is shown only after a send passes the
        // checks.
        mCvPhone.setVisibility(View.VISIBLE);
        mCvOTP.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send_otp_parent_registration:
                // The checks run in order: empty number, invalid number, empty name. The first
                // failure sets its error and returns, so no request is sent.
                if (mParentNumber.getEditText().getText().toString().isEmpty()) {
                    mParentNumber.getEditText().setError("Number can't be empty ");
                    return;
                }
                if (!phoneUtils.isValidNumber(mParentNumber.getEditText().getText().toString())) {
                    mParentNumber.getEditText().setError("Number is invalid");
                    return;
                }
                if (mParentName.getEditText().getText().toString().isEmpty()) {
                    mParentName.getEditText().setError("Name can't be empty");
                    return;
                }

                noInVerification = phoneUtils.getFormattedNumber(mParentNumber.getEditText().getText().toString());
                mCvPhone.setVisibility(View.GONE);
                mCvOTP.setVisibility(View.VISIBLE);
                mOTP.setText("");
                // Resend stays hidden and disabled until the delayed runnable below re-enables it.
                mResendOTP.setVisibility(View.INVISIBLE);
                mResendOTP.setEnabled(false);
                // Shows the typed text, not the formatted number that is sent.
                phoneNumber.setText(mParentNumber.getEditText().getText().toString().trim());
                // The request is asynchronous and the OTP card is already visible; a network error
                // brings back the phone card.
                sendOTP(OTP_SEND, noInVerification, mParentName.getEditText().getText().toString());
                // Allow resending only after a short delay
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mResendOTP.setVisibility(View.VISIBLE);
                        mResendOTP.setEnabled(true);
                    }
                }, 10000);
                // The delay is 10000 ms, so Resend appears 10 seconds after each send.
                break;

            // Reuses the stored number. The empty name is ignored because sendOTP adds a name only
            // for OTP_SEND.
            case R.id.btn_resend_otp_parent_registration:
                mOTP.setText("");
                sendOTP(OTP_RESEND, noInVerification, "");
                break;

            case R.id.btn_verify_otp_parent_registration:
                // Only codes of exactly 6 characters reach the server; anything else shows a
                // toast.
                if (mOTP.getText().toString().isEmpty() || mOTP.getText().toString().length() != 6) {
                    Toast.makeText(this, "Enter valid OTP", Toast.LENGTH_SHORT).show();
                    return;
                }
                verifyOTP();
                break;

            // Goes back to the phone card. The typed number and noInVerification are kept, so
            // pressing send again re-checks and overwrites it.
            case R.id.tv_edit_phone_parent_registration:
                mCvPhone.setVisibility(View.VISIBLE);
                mCvOTP.setVisibility(View.GONE);
                mOTP.setText("");
                break;
        }

    }

    private void verifyOTP() {

        // Number and code go in the query string; Uri.encode escapes characters such as '+' and
        // spaces.
        String url = "https://api.school-portal.example/qbox/OtpVerifyAPIView/" + "?"
                + "number=" + Uri.encode(noInVerification)
                + "&otp=" + Uri.encode(mOTP.getText().toString());
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "onResponse: " + response);
                try {
                    // Success is a JSON object with a personal_info object holding a token. A body
                    // that is not an object, or that lacks either key, throws JSONException and
                    // lands in the catch.
                    JSONObject jsonObject = new JSONObject(response);
                    RegistrationDetails registrationDetails = gson.fromJson(String.valueOf(jsonObject.getJSONObject("personal_info")), RegistrationDetails.class);
                    Intent intent = new Intent(ParentLoginActivity.this, EnquiryActivity.class);
                    intent.putExtra("token", jsonObject.getJSONObject("personal_info").getString("token"));

                    startActivity(intent);

                    // The cards are reset and the activity finished, so back from EnquiryActivity
                    // does not return here.
                    mCvOTP.setVisibility(View.GONE);
                    mCvPhone.setVisibility(View.VISIBLE);
                    finish();

                } catch (JSONException e) {
                    // The server's rejection is a quoted JSON string, matched exactly after trim,
                    // case included; any other unparsable body gets the generic message.
                    if (response.trim().equals("\"invalid Otp\"")) {
                        Toast.makeText(ParentLoginActivity.this, "Invalid OTP", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ParentLoginActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // HTTP and network failures leave the OTP card shown so the user can retry.
                Log.e(TAG, "onErrorResponse: ", error);
                Toast.makeText(ParentLoginActivity.this, "OTP verification failed", Toast.LENGTH_SHORT).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("number", noInVerification);
                params.put("otp", mOTP.getText().toString());
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        // Each attempt times out after 10000 ms, using Volley's default retry count and backoff
        // multiplier.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        // A new RequestQueue is created for each call.
        Volley.newRequestQueue(this).add(stringRequest).setRetryPolicy(retryPolicy);
    }

    /**
     * typeSend chooses the endpoint. Example: OTP_SEND with name "A B" appends "&name=A%20B";
     * OTP_RESEND sends only the number.
     */
    private void sendOTP(final int typeSend, String number, String name) {
        String url;
        if (typeSend == OTP_SEND) {
            url = "https://api.school-portal.example/qbox/ParentPortalOtpAPIView/";
        } else {
            url = "https://api.school-portal.example/qbox/OtpResendAPIView/";
        }
        url = url + "?"
                + "number=" + Uri.encode(number);
        if (typeSend == OTP_SEND) {
            url = url + "&name=" + Uri.encode(name);
        }
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "onResponse: " + response);
                // Success is only a body that, trimmed and lowercased, equals "\"success\"" with
                // the quotes. Any other 2xx body shows nothing and leaves the OTP card up.
                if (response.trim().toLowerCase().equals("\"success\"")) {
                    Toast.makeText(ParentLoginActivity.this, "OTP sent", Toast.LENGTH_SHORT).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On error for either send or resend, the phone card is restored so the number can
                // be re-entered.
                mCvPhone.setVisibility(View.VISIBLE);
                mCvOTP.setVisibility(View.GONE);
                Log.e(TAG, "onErrorResponse: ", error);
                Toast.makeText(ParentLoginActivity.this, "OTP sending failed", Toast.LENGTH_SHORT).show();
            }
        }) {

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        Volley.newRequestQueue(this).add(stringRequest).setRetryPolicy(retryPolicy);
    }


    @Override
    public void onBackPressed() {
        // From the OTP card, back only swaps cards and clears the code; otherwise it opens
        // LoginActivity and finishes.
        if (mCvOTP.getVisibility() == View.VISIBLE) {
            mCvOTP.setVisibility(View.GONE);
            mOTP.setText("");
            mCvPhone.setVisibility(View.VISIBLE);
        } else {
            startActivity(new Intent(ParentLoginActivity.this, LoginActivity.class));
            finish();
        }
    }
}
