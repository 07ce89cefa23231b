/*
 * Runs the guest login screen, which swaps between a login form and a shared container holding
 * either the forgot-password or the registration fragment, and acts as listener for both. Login
 * validates the two fields, posts a JSON body to the login endpoint with Volley, and on success
 * stores profile fields in the default SharedPreferences before opening VideoOfDay. The
 * forgot-password callback posts the email to a password-link endpoint and reports the outcome by
 * toast. Each fragment transaction comes with a visibility swap of mContainer and mLoginLayout,
 * and isRegistrationViewAttached tells onBackPressed whether to close registration or go back to
 * LoginActivity.
 */
package com.k12.postman.ui.guest_login;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceManager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.textfield.TextInputLayout;
import com.k12.postman.LoginActivity;
import com.k12.postman.R;
import com.k12.postman.ui.video_of_the_day.VideoOfDay;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GuestLoginActivity extends AppCompatActivity implements
        View.OnClickListener, ForgotPasswordFragment.OnFragmentInteractionListener,
        GuestRegistrationFragment.OnFragmentInteractionListener {

    private static final String TAG = GuestLoginActivity.class.getSimpleName();
    /**
     * Login endpoint used by performLogin; the password-link endpoint is written inline in
     * onSendLinkClicked.
     */
    private final String url = "https://erp.example/qbox/activity_app/login/";
    private TextInputLayout mUsername, mPassword;
    private FrameLayout mContainer;
    private LinearLayout mLoginLayout;
    /**
     * Overwritten with a new instance on every attachRegistrationView call, so it holds the most
     * recent one built.
     */
    private GuestRegistrationFragment fragment;
    private FragmentTransaction transaction;
    /**
     * Only attachRegistrationView sets this, so while the forgot-password screen is shown it stays
     * false and back returns to LoginActivity.
     */
    private boolean isRegistrationViewAttached = false;
    /**
     * Created inside the login success callback, so it is null until a response arrives.
     */
    private SharedPreferences.Editor pref;
    /**
     * Kept so its label can read the sending text while a request runs and go back to "Login" on
     * response or error.
     */
    private Button submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guest_login);
        init();
    }

    /**
     * Must run after setContentView, because findViewById needs the inflated layout; it wires the
     * three buttons to onClick.
     */
    private void init() {
        mUsername = findViewById(R.id.til_guest_username);
        mPassword = findViewById(R.id.til_guest_password);
        mContainer = findViewById(R.id.container_guest_login);
        mLoginLayout = findViewById(R.id.ll_guest_login);
        submitButton = findViewById(R.id.button_guest_login);
        findViewById(R.id.btn_guest_forgot_password).setOnClickListener(this);
        findViewById(R.id.button_guest_login).setOnClickListener(this);
        findViewById(R.id.btn_guest_registration).setOnClickListener(this);
        mPassword.setTypeface(ResourcesCompat.getFont(this, R.font.roboto));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_guest_forgot_password:
                showForgotPasswordDialog(true);
                break;
            case R.id.btn_guest_registration:
                // Hides the form and shows the container before attachRegistrationView places the
                // registration fragment in it.
                mContainer.setVisibility(View.VISIBLE);
                mLoginLayout.setVisibility(View.GONE);
                attachRegistrationView(true);
                break;

            case R.id.button_guest_login:
                // If validation fails, no request is sent and the button label stays as it was.
                if (isValidInput()) {
                    submitButton.setText(getResources().getString(R.string.sending_request));
                    performLogin();
                }

                break;
        }

    }

    /**
     * A flag of true shows the forgot-password screen and false hides it, by swapping container
     * and form visibility and then replacing or removing a fragment in the container.
     */
    private void showForgotPasswordDialog(boolean flag) {
        mContainer.setVisibility(flag ? View.VISIBLE : View.GONE);
        mLoginLayout.setVisibility(flag ? View.GONE : View.VISIBLE);
        Log.d(TAG, "showForgotPasswordDialog: container " + (mContainer.getVisibility() == View.VISIBLE ? true : false));
        Log.d(TAG, "showForgotPasswordDialog: login " + (mLoginLayout.getVisibility() == View.VISIBLE ? true : false));
        transaction = getSupportFragmentManager().beginTransaction();
        ForgotPasswordFragment fragment = new ForgotPasswordFragment();
        if (!flag) {
            Log.d(TAG, "showForgotPasswordDialog: if ");
            transaction.remove(fragment).commit();
        } else {
            Log.d(TAG, "showForgotPasswordDialog: else part ");
            // Replace removes whatever fragment is in the container, including a registration
            // fragment, and tags the new one with ForgotPasswordFragment.TAG.
            transaction.replace(R.id.container_guest_login, fragment, ForgotPasswordFragment.TAG).commit();
        }

    }

    @Override
    public void onBackPressed() {
        // When registration is not shown, back opens LoginActivity and finishes this one; when it
        // is shown, back only closes registration and keeps this screen.
        if (!isRegistrationViewAttached) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else {
            attachRegistrationView(false);
        }
    }

    /**
     * Stores flag in isRegistrationViewAttached first, so onBackPressed sees the new state. True
     * fills the container with a new registration fragment, and false brings back the login form.
     */
    private void attachRegistrationView(boolean flag) {
        isRegistrationViewAttached = flag;
        transaction = getSupportFragmentManager().beginTransaction();
        fragment = new GuestRegistrationFragment();
        if (flag) {
            transaction.replace(R.id.container_guest_login, fragment, GuestRegistrationFragment.TAG).commit();
        } else {
            transaction.remove(fragment).commit();
            mContainer.setVisibility(View.GONE);
            mLoginLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Builds the login JSON from trimmed field values, sends it with a 60-second timeout, and
     * handles the reply later in the two callbacks below.
     */
    private void performLogin() {
        Log.d(TAG, "performLogin: ");
        hideSoftKeyboard();
        JSONObject parameters = new JSONObject();
        // JSONObject.put only throws for a null key or a non-finite number, and neither can occur
        // with these values.
        try {
            parameters.put("username", mUsername.getEditText().getText().toString().trim());
            parameters.put("password", mPassword.getEditText().getText().toString().trim());
            parameters.put("client_type", "Android");
            parameters.put("client_version", 134);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d(TAG, "postVolleyData: " + url);
        Log.d(TAG, "performLogin: login guest login " + url);
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url, parameters,
                response -> {
                    Log.d(TAG, "onResponse: ");
                    submitButton.setText("Login");
                    pref = (PreferenceManager.getDefaultSharedPreferences(this)).edit();
                    // If any key is missing, the JSONException skips the remaining puts, apply()
                    // and the redirect, so nothing from this response is saved and the user stays
                    // here.
                    try {
                        pref.putString("token", response.getJSONObject("personal_info").getString("token"));
                        pref.putString("user_id", response.getJSONObject("personal_info").getString("user_id"));
                        pref.putString("email", response.getJSONObject("personal_info").getString("email"));
                        pref.putString("second_name", response.getJSONObject("personal_info").getString("second_name"));
                        pref.putString("gradeId", response.getJSONObject("academic_profile").getString("grade_id"));
                        pref.putString("Grade", response.getJSONObject("academic_profile").getString("grade_name"));
                        pref.putString("first_name", response.getJSONObject("personal_info").getString(
                                "first_name"));
                        pref.putString("role", response.getJSONObject("personal_info").getString(
                                "role"));
                        pref.putString("role_id", response.getJSONObject("personal_info").getString(
                                "role_id"));
                        // Set only after every profile field above has been read, so it marks a
                        // complete save.
                        pref.putBoolean("logged", true);
                        pref.apply();
                        // Runs after apply(), which updates the in-memory preferences at once, so
                        // VideoOfDay starts with the new values readable.
                        redirectToVideoOfDay();

                        // This runs after apply() and the redirect, so a missing "grade" key only
                        // skips this log line and leaves the saved values intact.
                        Log.d(TAG, "performLogin: " + response.getJSONObject("academic_profile").getString("grade"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }, error -> {
            submitButton.setText("Login");
            // A 500 status is shown as invalid credentials before any error type is checked. Other
            // cases fall through the type chain, and an error that matches none of the types shows
            // no toast.
            NetworkResponse networkResponse = error.networkResponse;
            if (networkResponse != null && networkResponse.statusCode == 500) {
                Toast.makeText(getApplicationContext(), "Invalid Credentials", Toast.LENGTH_SHORT).show();
            } else {
                // In Volley NoConnectionError extends NetworkError, so it has to be tested before
                // NetworkError to get this branch.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    Toast.makeText(getApplicationContext(), "No network Connection", Toast.LENGTH_SHORT).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(getApplicationContext(), "Authentication failure error", Toast.LENGTH_SHORT).show();
                } else if (error instanceof ServerError) {
                    Toast.makeText(getApplicationContext(), "Server error", Toast.LENGTH_SHORT).show();
                } else if (error instanceof NetworkError) {
                    Toast.makeText(getApplicationContext(), "No network connection", Toast.LENGTH_SHORT).show();
                } else if (error instanceof ParseError) {
                    Toast.makeText(getApplicationContext(), "Please wait,parse error", Toast.LENGTH_SHORT).show();
                }
            }
        }) {
            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                String mRequestBody = "application/json; charset=UTF-8";
                headers.put("Content-Type", mRequestBody);
                return headers;
            }
        };

        // The timeout is per attempt: with Volley's defaults of one retry and a backoff multiplier
        // of 1, the retry waits 60000 + 60000 = 120000 ms.
        int socketTimeout = 60000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        jsonObjReq.setRetryPolicy(policy);
        // A new queue is built on every call, so each login tap gets its own queue instead of
        // sharing one.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(jsonObjReq);
    }

    /**
     * Finishes this activity after starting VideoOfDay, so back from there does not return to the
     * login form; "which" is set to "video_of_day".
     */
    private void redirectToVideoOfDay() {
        Intent intent = new Intent(this, VideoOfDay.class);
        intent.putExtra("which", "video_of_day");
        startActivity(intent);
        finish();
    }

    /**
     * Checks the username and then the password, stopping at the first empty one, so only one
     * field shows an error at a time. Input of only spaces such as "   " passes here and is sent
     * as "" after the trim in performLogin.
     */
    private boolean isValidInput() {

        if (mUsername.getEditText().getText().toString().isEmpty()) {
            mUsername.setError("Username can't be empty");
            return false;
        }

        if (mPassword.getEditText().getText().toString().isEmpty()) {
            mPassword.setError("password can't be empty");
            return false;
        }
        return true;
    }

    private void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = getCurrentFocus();
        Log.d(TAG, "hideSoftKeyboard: ");
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            Log.d(TAG, "hideSoftKeyboard: view null");
            view = new View(getApplicationContext());
        }
        Log.d(TAG, "hideSoftKeyboard: " + view.getWindowToken());
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onBackButtonClicked() {
        attachRegistrationView(false);
    }

    @Override
    public void onSendLinkClicked(String email) {
        Log.d(TAG, "onSendLinkClicked: guest login activity " + "https://erp.example/qbox/accounts/password_link/");
        JSONObject parameters = new JSONObject();
        try {
            parameters.put("user_email", email);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d(TAG, "postVolleyData: " + "https://erp.example/qbox/accounts/password_link/");
        Log.d(TAG, "postVolleyData: " + parameters);
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, "https://erp.example/qbox/accounts/password_link/", parameters,
                response -> {
                    Log.d(TAG, "onResponse: " + response);
                    Toast.makeText(this, "Password link sent successfully!", Toast.LENGTH_SHORT).show();
                }, error -> {
            NetworkResponse networkResponse = error.networkResponse;
            if (networkResponse != null && networkResponse.statusCode == 500) {
                Toast.makeText(getApplicationContext(), "Invalid Credentials", Toast.LENGTH_SHORT).show();
            } else {
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    Toast.makeText(getApplicationContext(), "No network Connection", Toast.LENGTH_SHORT).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(getApplicationContext(), "Authentication failure error", Toast.LENGTH_SHORT).show();
                } else if (error instanceof ServerError) {
                    Toast.makeText(getApplicationContext(), "Server error", Toast.LENGTH_SHORT).show();
                } else if (error instanceof NetworkError) {
                    Toast.makeText(getApplicationContext(), "No network connection", Toast.LENGTH_SHORT).show();
                } else if (error instanceof ParseError) {
                    Toast.makeText(getApplicationContext(), "Please wait,parse error", Toast.LENGTH_SHORT).show();
                }
            }
        }) {
            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                String mRequestBody = "application/json; charset=UTF-8";
                headers.put("Content-Type", mRequestBody);
                return headers;
            }
        };
        // Uses the same 60-second per-attempt timeout and default retry settings as performLogin.
        int socketTimeout = 60000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        jsonObjReq.setRetryPolicy(policy);
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(jsonObjReq);
    }

    @Override
    public void onGoBackClicked() {
        showForgotPasswordDialog(false);
        mContainer.setVisibility(View.GONE);
    }
}
