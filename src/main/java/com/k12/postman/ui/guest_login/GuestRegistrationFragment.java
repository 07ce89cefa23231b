/*
 * One form collects a guest's details and verifies the OTP that follows. onCreateView wires the
 * form, loads grades into a spinner and hides the OTP step. submit checks the form and stores the
 * request body in a field, so the resend link can post that same body again. sendRegistration and
 * verifyOtp share one RequestQueue. Their callbacks check binding, because onDestroyView clears it
 * while requests may still be pending. verifyOtp takes the phone number from that stored body, so
 * it depends on an earlier submit.
 */
package com.k12.postman.ui.guest_login;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.textfield.TextInputLayout;
import com.k12.postman.databinding.FragmentGuestRegistrationBinding;
import com.k12.postman.utils.Constant;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Guest student sign-up inside GuestLoginActivity: one form with the details the registration
 * endpoint takes (GUEST_LOGIN_SUBMIT_OTP), then the OTP sent to the phone (GUEST_LOGIN_VERIFY_OTP).
 * Back, and a verified OTP, return to the login form through OnFragmentInteractionListener.
 */
public class GuestRegistrationFragment extends Fragment {
    public static final String TAG = GuestRegistrationFragment.class.getSimpleName();
    /**
     * These strings are both shown in the gender spinner and sent as gender, so a spinner position
     * indexes this array directly.
     */
    private static final String[] GENDERS = {"male", "female", "other"};
    private FragmentGuestRegistrationBinding binding;
    private OnFragmentInteractionListener mListener;
    private RequestQueue requestQueue;
    /**
     * grades and gradeIds are filled together in fetchGrades, so index i holds both the label
     * shown in the grade spinner and the id sent as grade_id.
     */
    private final ArrayList<String> grades = new ArrayList<>();
    private final ArrayList<Integer> gradeIds = new ArrayList<>();
    /** date_of_birth as the endpoint takes it, yyyy-MM-dd. */
    private String dateOfBirth = "";
    /**
     * This holds the body from the last valid submit and is null until one happens, which makes
     * sendRegistration do nothing before that.
     */
    private JSONObject registration;

    public GuestRegistrationFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; any other host fails here at attach time
        // rather than on the first back tap.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentGuestRegistrationBinding.inflate(inflater, container, false);
        requestQueue = Volley.newRequestQueue(requireContext());
        binding.spinnerGenderGuestRegistration.setAdapter(new ArrayAdapter<>(requireContext(),
                android.R.layout.simple_spinner_dropdown_item, GENDERS));
        binding.ivGuestRegistrationBack.setOnClickListener(v -> mListener.onBackButtonClicked());
        // The date field is not focusable, so a tap opens the date picker instead of the keyboard,
        // and its text only ever comes from pickDate.
        binding.tilDateGuestRegistration.getEditText().setFocusable(false);
        binding.tilDateGuestRegistration.getEditText().setOnClickListener(v -> pickDate());
        binding.btnSubmitGuestRegistration.setOnClickListener(v -> submit());
        binding.tvOtpResendGuestRegistration.setOnClickListener(v -> sendRegistration());
        binding.tvVerifyOtpGuestRegistration.setOnClickListener(v -> verifyOtp());
        // The OTP step starts hidden; a successful sendRegistration swaps it in for the form.
        binding.verifyOtpLayoutGuestRegistration.setVisibility(View.GONE);
        fetchGrades();
        return binding.getRoot();
    }

    private void fetchGrades() {
        requestQueue.add(new JsonArrayRequest(Request.Method.GET, Constant.GUEST_LOGIN_GRADE, null, response -> {
            // Both lists are cleared first, so a fetch made when the view is created again does
            // not append duplicate grades.
            grades.clear();
            gradeIds.clear();
            for (int i = 0; i < response.length(); i++) {
                JSONObject grade = response.optJSONObject(i);
                // A non-object entry is skipped in both lists at once, which keeps the two lists
                // aligned.
                if (grade == null) continue;
                grades.add(grade.optString("grade"));
                gradeIds.add(grade.optInt("id"));
            }
            // The view may have been destroyed before the grade response arrives.
            if (binding != null) {
                binding.spinnerGradeGuestRegistration.setAdapter(new ArrayAdapter<>(requireContext(),
                        android.R.layout.simple_spinner_dropdown_item, grades));
            }
        }, error -> Log.e(TAG, "fetchGrades: ", error)));
    }

    private void pickDate() {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), (view, year, month, day) -> {
            // DatePicker months are zero-based: picking 5 March 2010 delivers month 2, and the
            // stored value is 2010-03-05.
            dateOfBirth = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
            binding.tilDateGuestRegistration.getEditText().setText(dateOfBirth);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The picker opens on today and cannot move past it, so a future birth date cannot be
        // chosen.
        dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        dialog.show();
    }

    private static String text(TextInputLayout field) {
        return field.getEditText().getText().toString().trim();
    }

    /**
     * Marks the first empty required field, or a password that differs from its confirmation.
     */
    private boolean isInputValid() {
        // Fields are checked in this order. Only the first empty one gets an error, and the fields
        // before it have their errors cleared. Address and pincode are optional.
        TextInputLayout[] required = {binding.tilNameGuestRegistration, binding.tilDateGuestRegistration,
                binding.tilMobileGuestRegistration, binding.tilEmailGuestRegistration,
                binding.tilUsernameGuestRegistration, binding.tilPasswordGuestRegistration};
        for (TextInputLayout field : required) {
            if (text(field).isEmpty()) {
                field.setError("Required field");
                return false;
            }
            field.setError(null);
        }
        // Both values are trimmed before comparing. An empty confirmation fails here because the
        // password is already known to be non-empty.
        if (!text(binding.tilPasswordGuestRegistration).equals(text(binding.tilConfirmPasswordGuestRegistration))) {
            binding.tilConfirmPasswordGuestRegistration.setError("Passwords do not match");
            return false;
        }
        // The position is -1 while the grade spinner has no items, for example when the grade
        // request failed. This check also keeps the gradeIds lookup in submit in range.
        if (binding.spinnerGradeGuestRegistration.getSelectedItemPosition() < 0) {
            Toast.makeText(requireContext(), "Select a grade", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void submit() {
        if (!isInputValid()) {
            return;
        }
        // Each submit builds a fresh object, replacing the body that the resend link posts.
        registration = new JSONObject();
        try {
            JSONObject details = new JSONObject();
            details.put("username", text(binding.tilUsernameGuestRegistration));
            details.put("password", text(binding.tilPasswordGuestRegistration));
            details.put("name", text(binding.tilNameGuestRegistration));
            details.put("address", text(binding.tilAddressGuestRegistration));
            details.put("grade_id", gradeIds.get(binding.spinnerGradeGuestRegistration.getSelectedItemPosition()));
            details.put("gender", GENDERS[binding.spinnerGenderGuestRegistration.getSelectedItemPosition()]);
            details.put("date_of_birth", dateOfBirth);
            details.put("pincode", text(binding.tilPincodeGuestRegistration));
            // Phone number and email sit at the top level; every other detail goes into a
            // one-element details array.
            registration.put("phone_number", text(binding.tilMobileGuestRegistration));
            registration.put("email_address", text(binding.tilEmailGuestRegistration));
            registration.put("details", new JSONArray().put(details));
        } catch (JSONException e) {
            Log.e(TAG, "submit: ", e);
            return;
        }
        sendRegistration();
    }

    /**
     * Sends the form; the server then texts the OTP, and the OTP step is shown.
     */
    private void sendRegistration() {
        if (registration == null) {
            return;
        }
        binding.progressBarOtpGuestRegistration.setVisibility(View.VISIBLE);
        requestQueue.add(new JsonObjectRequest(Request.Method.POST, Constant.GUEST_LOGIN_SUBMIT_OTP, registration,
                response -> {
                    if (binding == null) return;
                    binding.progressBarOtpGuestRegistration.setVisibility(View.GONE);
                    binding.llGuestRegistrationForm.setVisibility(View.GONE);
                    binding.verifyOtpLayoutGuestRegistration.setVisibility(View.VISIBLE);
                    // The toast shows the server's status text from the success body.
                    Toast.makeText(requireContext(), response.optString("status"), Toast.LENGTH_SHORT).show();
                }, error -> {
                    if (binding == null) return;
                    binding.progressBarOtpGuestRegistration.setVisibility(View.GONE);
                    Toast.makeText(requireContext(), statusOf(error, "Please try again after sometime"), Toast.LENGTH_SHORT).show();
                }));
    }

    private void verifyOtp() {
        JSONObject body = new JSONObject();
        try {
            // The number comes from the sent body rather than the form field, so the number
            // verified is always the one the OTP was sent to.
            body.put("phone_number", registration.getString("phone_number"));
            body.put("otp", binding.otpFieldGuestRegistration.getText().toString());
        } catch (JSONException e) {
            Log.e(TAG, "verifyOtp: ", e);
            return;
        }
        binding.progressBarOtpGuestRegistration.setVisibility(View.VISIBLE);
        requestQueue.add(new JsonObjectRequest(Request.Method.POST, Constant.GUEST_LOGIN_VERIFY_OTP, body,
                response -> {
                    // getContext and mListener are checked because the fragment may have been
                    // detached before the response arrives.
                    if (getContext() != null) Toast.makeText(getContext(), "Successfully Registered!!", Toast.LENGTH_SHORT).show();
                    if (mListener != null) mListener.onBackButtonClicked();
                }, error -> {
                    if (binding == null) return;
                    binding.progressBarOtpGuestRegistration.setVisibility(View.GONE);
                    Toast.makeText(requireContext(), statusOf(error, "Otp verification failed"), Toast.LENGTH_SHORT).show();
                }));
    }

    /**
     * A 409 carries the server's "status" text; any other failure gets the fallback.
     */
    private static String statusOf(com.android.volley.VolleyError error, String fallback) {
        // Only a 409 body is parsed, so a body like {"status": "..."} yields that text. Other
        // codes, failures with no response such as timeouts, and bodies that cannot be parsed all
        // give the fallback.
        if (error.networkResponse != null && error.networkResponse.statusCode == 409) {
            try {
                return new JSONObject(new String(error.networkResponse.data, "UTF-8")).getString("status");
            } catch (Exception e) {
                Log.e(TAG, "statusOf: ", e);
            }
        }
        return fallback;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending request callbacks check for this null before they touch any view.
        binding = null;
    }

    /**
     * The host's single callback serves both the back arrow and the return after a verified OTP.
     */
    public interface OnFragmentInteractionListener {
        void onBackButtonClicked();
    }
}
