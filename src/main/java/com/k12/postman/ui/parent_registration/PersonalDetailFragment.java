/*
 * Shows a form for the lead's personal details, prefilled from fragment arguments, and passes the
 * result to the host activity. onCreate copies the arguments into string fields. onCreateView
 * finds the views and fills them from those fields. On Next, the inputs are checked, written into
 * a JSON string and handed to the host through OnFragmentInteractionListener; Go back just
 * notifies the host. The host must implement that interface or attaching throws.
 */
package com.k12.postman.ui.parent_registration;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.k12.postman.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link PersonalDetailFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class PersonalDetailFragment extends Fragment implements View.OnClickListener {
    /**
     * Set in onAttach and cleared in onDetach, so clicks reach it only while the fragment is
     * attached.
     */
    private OnFragmentInteractionListener mListener;
    private TextInputLayout leadNameField;
    private TextInputLayout leadEmailField;
    private TextInputLayout leadPhoneField;
    private Spinner leadRelation;
    private TextInputLayout AlternatePhoneField;
    private TextInputLayout leadOccupation;
    private TextInputLayout addressDetailsField;
    private TextInputLayout leadIncomeField;
    /**
     * The prefill fields default to "" so a missing argument key passes populateUI's isEmpty
     * checks and leaves the view untouched.
     */
    private String mLeadName = "";
    private String mEmailId = "";
    private String mPhoneNumber = "";
    private String mLeadOccupation = "";
    private String mAlternatePhoneNumber = "";
    private String mLeadIncome = "";
    private String mAddressDetails = "";
    private String mLeadRelation = "";
    /**
     * Unlike the other fields, there is no fallback to "", so this is null when arguments exist
     * without "token".
     */
    private String mAccessToken= "";
    /**
     * JSON text built by updateDetails and passed to onNextButtonClicked.
     */
    private String mUpdatedDetails = "";

    public PersonalDetailFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments every prefill field stays "" and the form starts blank.
        if (getArguments() != null) {
            mAccessToken = getArguments().getString("token");
            mLeadName = getArguments().getString("lead_name") == null ? "" : getArguments().getString("lead_name");
            mLeadOccupation = getArguments().getString("lead_occupation") == null ? "" : getArguments().getString("lead_occupation");
            mLeadRelation = getArguments().getString("lead_relation") == null ? "" : getArguments().getString("lead_relation");
            mEmailId = getArguments().getString("email_id") == null ? "" : getArguments().getString("email_id");
            mPhoneNumber = getArguments().getString("phone_number") == null ? "" : getArguments().getString("phone_number");
            mAlternatePhoneNumber = getArguments().getString("alternate_phone_number") == null ? "" : getArguments().getString("alternate_phone_number");
            mLeadIncome = getArguments().getString("lead_income") == null ? "" : getArguments().getString("lead_income");
            mAddressDetails = getArguments().getString("address_details") == null ? "" : getArguments().getString("address_details");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_personal_detail, container, false);
        // init finds the views first and then calls populateUI, which needs those views.
        init(view);
        return view;

    }

    private void init(View view) {
        leadNameField = view.findViewById(R.id.til_lead_name);
        leadEmailField = view.findViewById(R.id.til_lead_email_id);
        leadPhoneField = view.findViewById(R.id.til_lead_mobile_number);
        leadRelation = view.findViewById(R.id.spinner_lead_relation);
        AlternatePhoneField = view.findViewById(R.id.til_alternate_lead_mobile_number);
        leadOccupation = view.findViewById(R.id.til_lead_occupation);
        addressDetailsField = view.findViewById(R.id.til_address_details);
        leadIncomeField = view.findViewById(R.id.til_lead_income);
        view.findViewById(R.id.btn_next_personal_detail).setOnClickListener(this);
        view.findViewById(R.id.btn_go_back_personal_detail).setOnClickListener(this);
        populateUI();
    }

    /**
     * Only non-empty values overwrite a field, so empty arguments leave layout defaults in place.
     */
    private void populateUI() {
        if (!mLeadName.isEmpty()) {
            leadNameField.getEditText().setText(mLeadName);
        }
        if (!mEmailId.isEmpty()) {
            leadEmailField.getEditText().setText(mEmailId);
        }
        if (!mPhoneNumber.isEmpty()) {
            leadPhoneField.getEditText().setText(mPhoneNumber);
        }
        if (!mAlternatePhoneNumber.isEmpty()) {
            AlternatePhoneField.getEditText().setText(mAlternatePhoneNumber);
        }
        if (!mLeadOccupation.isEmpty()) {
            leadOccupation.getEditText().setText(mLeadOccupation);
        }
        if (!mLeadIncome.isEmpty()) {
            leadIncomeField.getEditText().setText(mLeadIncome);
        }
        if (!mAddressDetails.isEmpty()) {
            addressDetailsField.getEditText().setText(mAddressDetails);
        }
        // Matching ignores case: "Father" selects 1, "MOTHER" 2, "guardian" 3; any other or empty
        // value selects 0.
        if (!mLeadRelation.isEmpty()) {
            if (mLeadRelation.toLowerCase().equals("father")) {
                leadRelation.setSelection(1);
            } else if (mLeadRelation.toLowerCase().equals("mother")) {
                leadRelation.setSelection(2);
            } else if (mLeadRelation.toLowerCase().equals("guardian")) {
                leadRelation.setSelection(3);
            } else {
                leadRelation.setSelection(0);
            }
        } else {
            leadRelation.setSelection(0);
        }


    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails at attach time with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_go_back_personal_detail:
                // Notifies the host; the fragment itself does not change any state.
                mListener.onCancelButtonClicked();
                break;
            case R.id.btn_next_personal_detail:
                // The listener is called only when validation passes.
                if (!isInputVerified()) {
                    break;
                }
                // The host is called only when every check passes; updateDetails checks again, and
                // with unchanged input that passes too.
                updateDetails();
                mListener.onNextButtonClicked(mUpdatedDetails);
                break;
        }

    }

    private void updateDetails() {
        if (!isInputVerified()) {
            return;
        }
        // The key strings, including "lead_occuption" and "lead_alternateNo", are copied as
        // written into the JSON the host receives.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("lead_name", leadNameField.getEditText().getText().toString());
            jsonObject.put("lead_occuption", leadOccupation.getEditText().getText().toString());
            jsonObject.put("lead_email_id", leadEmailField.getEditText().getText().toString());
            jsonObject.put("lead_contact_no", leadPhoneField.getEditText().getText().toString());
            jsonObject.put("lead_alternateNo", AlternatePhoneField.getEditText().getText().toString());
            jsonObject.put("lead_income", leadIncomeField.getEditText().getText().toString());
            // getSelectedItem returns null when nothing is selected. The NullPointerException is
            // caught below, and keys put before it stay in the object.
            jsonObject.put("lead_relation", leadRelation.getSelectedItem().toString());
            jsonObject.put("lead_address", addressDetailsField.getEditText().getText().toString());
        } catch (JSONException e) {
            Log.e("EasyPayBrowserFragment", "updateDetails: ", e);
        }catch (NullPointerException e){
            Log.e("EasyPayBrowserFragment", "updateDetails: ", e);
        }
        // Runs after either catch too, so a failure mid-way still yields a JSON string with only
        // the keys put before it.
        mUpdatedDetails = jsonObject.toString();


    }

    /**
     * Checks run in order: name, occupation, income, address, phone, email, alternate phone. The
     * first failure marks that field and returns false, so one error shows at a time. Email needs
     * only an "@", and the alternate phone is required.
     */
    private boolean isInputVerified() {
        if (leadNameField.getEditText().getText().toString().isEmpty()) {
            leadNameField.getEditText().setError("Invalid input");
            Log.d("EasyPayBrowserFragment", "isInputVerified: 1");
            return false;
        }
        if (leadOccupation.getEditText().getText().toString().isEmpty()) {
            leadOccupation.getEditText().setError("Invalid input");
            Log.d("EasyPayBrowserFragment", "isInputVerified: 2");
            return false;
        }
        if (leadIncomeField.getEditText().getText().toString().isEmpty()) {
            leadIncomeField.getEditText().setError("Invalid input");
            Log.d("EasyPayBrowserFragment", "isInputVerified: 3");
            return false;
        }
        if (addressDetailsField.getEditText().getText().toString().isEmpty()) {
            addressDetailsField.getEditText().setError("Invalid input");
            Log.d("EasyPayBrowserFragment", "isInputVerified: 4");
            return false;
        }
        if (leadPhoneField.getEditText().getText().toString().isEmpty() || !isValidNumber(leadPhoneField.getEditText().getText().toString())) {
            leadPhoneField.getEditText().setError("Invalid input");
            Log.d("EasyPayBrowserFragment", "isInputVerified: 5");
            return false;
        }
        if (leadEmailField.getEditText().getText().toString().isEmpty() || !leadEmailField.getEditText().getText().toString().contains("@")) {
            leadEmailField.getEditText().setError("Invalid input");
            Log.d("EasyPayBrowserFragment", "isInputVerified: 6");
            return false;
        }
        if (AlternatePhoneField.getEditText().getText().toString().isEmpty() || !isValidNumber(AlternatePhoneField.getEditText().getText().toString())) {
            AlternatePhoneField.getEditText().setError("Invalid input");

            Log.d("EasyPayBrowserFragment", "isInputVerified: 7");
            return false;
        }

        return true;
    }

    /**
     * Splits on whitespace and checks only the last piece's length. "+91 - 9876543210" gives
     * ["+91", "-", "9876543210"], length 10, so true. "98765 43210" ends in "43210", so false; ""
     * gives [""], so false.
     */
    private boolean isValidNumber(String str) {
        String s[] = str.split("\\s+");
        if (s[s.length - 1].length() < 10) {
            return false;
        }
        return true;
    }

    /**
     * Keeps only the last whitespace piece and strips one leading prefix: "+919876543210" gives
     * "9876543210", "+91-9876543210" drops 4 characters, and "09876543210" drops the 0.
     */
    private String getFormattedNumber(String str) {
        String s[] = str.split("\\s+");
        s[s.length - 1] = s[s.length - 1].trim();
        if (s[s.length - 1].startsWith("+91 - ")) {
            s[s.length - 1] = s[s.length - 1].substring(6);
        } else if (s[s.length - 1].startsWith("+91-")) {
            s[s.length - 1] = s[s.length - 1].substring(4);
        } else if (s[s.length - 1].startsWith("+91")) {
            s[s.length - 1] = s[s.length - 1].substring(3);
        } else if (s[s.length - 1].startsWith("0")) {
            s[s.length - 1] = s[s.length - 1].substring(1);
        }

        return s[s.length - 1];
    }

    /**
     * Implemented by the host activity: cancel comes from Go back, and next receives the JSON
     * built by updateDetails.
     */
    public interface OnFragmentInteractionListener {
        void onCancelButtonClicked();

        void onNextButtonClicked(String details);
    }
}
