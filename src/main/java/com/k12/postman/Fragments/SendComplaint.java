/*
 * Presents a complaint form with a category radio group, a title and a message, and posts the
 * filled form as a grievance. On submit, the checked category's label is prefixed to the title and
 * both fields are checked for emptiness. The request is then queued and a blocking progress dialog
 * is shown. Both request callbacks dismiss that dialog, so submitComplaint and showProgressBar
 * must run together, as the click handler does. Only the exact quoted success string from the
 * server shows the confirmation alert, whose OK button clears the form.
 */
package com.k12.postman.Fragments;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.k12.postman.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SendComplaint extends Fragment {
    private Button submitButton;
    private TextView textViewTitle, textViewMessage;
    private RadioGroup radioGroup;
    private RadioButton AcademicsRadio, InfraRadio, TransportRadio, SecurityRadio, OtherRadio;
    private ProgressDialog progressDialog;
    private String token;
    /**
     * The complaint is POSTed to this endpoint as JSON.
     */
    String urlComplaint = "https://erp.eduportal.example/qbox/academic/message/";

    private String TAG = "SendComplaint";

    public static SendComplaint newInstance() {
        return new SendComplaint();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_complaint, container, false);
        init(view);
        submitButton.setOnClickListener(v -> {
            String title = textViewTitle.getText().toString().trim();
            String message = textViewMessage.getText().toString().trim();
            Log.d(TAG, "onCreate: title :" + title + ":");
            Log.d(TAG, "onCreate: message :" + message + ":");


            // The lookup assumes one category button is checked when submit is pressed.
            RadioButton radioButton = view.findViewById(radioGroup.getCheckedRadioButtonId());
            Log.d(TAG, "onClick: name " + radioButton.getText());
//            concatenating category and title with a colon
            String fullTitle = radioButton.getText() + ":" + title;
            Log.d(TAG, "onClick: " + fullTitle);
            // The title is checked before the message, so at most one field shows an error per
            // tap, and nothing is sent until both are non-empty.
            if (title.isEmpty()) {
                textViewTitle.setError("Title Should not be empty");
            } else if (message.isEmpty()) {
                textViewMessage.setError("Message Should not be empty");
            } else {
                submitComplaint(fullTitle, message);
                showProgressBar();
            }
        });
        return view;
    }

    private void submitComplaint(String title, String message) {
//        creating json object
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("title", title);
            jsonObject.put("message", message);
            // The flag is sent as the string "True", not a JSON boolean.
            jsonObject.put("is_grievance", "True");
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.d(TAG, "submitComplaint: complaint url " + urlComplaint);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, urlComplaint, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "onResponse: response" + response);
                progressDialog.dismiss();
                Log.d(TAG, "onResponse: " + response.equalsIgnoreCase("Message Created Successfully"));
                // Style 0 leaves AlertDialog.Builder on its default theme for API levels up to
                // KITKAT.
                int style = 0;
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)
                    style = R.style.MyAlertDialogStyle;

                AlertDialog.Builder alert = new AlertDialog.Builder(getContext(),style);
                alert
                        .setTitle("Submit Complaint")
                        .setMessage("Complaint Submitted successfully")
                        .setCancelable(true)
                        .setPositiveButton("Ok", (dialog, whichButton) -> {
                                    // OK clears both fields; the chosen category stays checked.
                                    textViewTitle.setText("");
                                    textViewMessage.setText("");
                                }
                        )
                        .create();
                // The body is compared with the surrounding quotes, as a JSON string literal. Any
                // other body dismisses the progress dialog without any alert.
                if (response.equalsIgnoreCase("\"Message Created Successfully\"")) {

                    Log.d(TAG, "onResponse: matched");
                    alert.show();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, "onErrorResponse:complaint  " + error);
                progressDialog.dismiss();
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // The serialized JSON object is sent as the raw request body instead of form
                // parameters.
                return jsonObject.toString().getBytes();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Authorization", "Bearer " + token);
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };

        // A new request queue is created for each submit, with a 30-second timeout, one retry and
        // backoff multiplier 1.0.
        DefaultRetryPolicy defaultRetryPolicy = new DefaultRetryPolicy(30000, 1, 1.0f);
        Volley.newRequestQueue(getContext()).add(stringRequest).setRetryPolicy(defaultRetryPolicy);
    }

    private void init(View view) {
        textViewTitle = view.findViewById(R.id.title_text_view);
        textViewMessage = view.findViewById(R.id.message_text_view);
        submitButton = view.findViewById(R.id.submitButtonComplaint);
        AcademicsRadio = view.findViewById(R.id.academicsRadio);
        InfraRadio = view.findViewById(R.id.infraRadio);
        TransportRadio = view.findViewById(R.id.transportRadio);
        SecurityRadio = view.findViewById(R.id.securityRadio);
        OtherRadio = view.findViewById(R.id.otherRadio);
        radioGroup = view.findViewById(R.id.radioGroupOption);
        // The token is read once when the view is built and used as the Bearer header of every
        // submit from this view.
        token = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("token", "");
    }

    private void showProgressBar() {
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Sending Complaint.");
        progressDialog.setTitle("Please wait.");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // It cannot be cancelled, so it stays up until a response or error callback dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}
