package com.k12.postman.ui.parent_registration;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.k12.postman.R;
import com.k12.postman.ui.parent_registration.model.ParentDetails;
import com.k12.postman.utils.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The parent's enquiry form, opened by ParentLoginActivity after the OTP is verified, with the
 * parent portal "token". PersonalDetailFragment comes first, then ChildDetailsFragment with the
 * branch, grade and academic year lists; submit sends the whole form. A form saved earlier
 * (ENQUIRY_FORM_PARENT) fills both steps.
 */
public class EnquiryActivity extends AppCompatActivity implements
        PersonalDetailFragment.OnFragmentInteractionListener,
        ChildDetailsFragment.OnFragmentInteractionListener, ChildDetailsAdapter.OnItemClick {

    private static final String TAG = EnquiryActivity.class.getSimpleName();
    private String token;
    private RequestQueue requestQueue;
    private ParentDetails saved = new ParentDetails();
    /** JSON object from PersonalDetailFragment, "" until its input passes. */
    private String personalDetails = "";
    private JSONArray children = new JSONArray();
    private final ArrayList<String> academicYears = new ArrayList<>();
    private final ArrayList<String> branches = new ArrayList<>();
    private final ArrayList<String> branchIds = new ArrayList<>();
    private final ArrayList<String> grades = new ArrayList<>();
    private final ArrayList<String> gradeIds = new ArrayList<>();
    private int pendingLists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enquiry);
        token = getIntent().getStringExtra("token");
        requestQueue = Volley.newRequestQueue(this);
        // A missing or failing saved form leaves the steps empty.
        requestQueue.add(new JsonObjectRequest(Request.Method.GET, Constant.ENQUIRY_FORM_PARENT, null,
                response -> {
                    saved = new Gson().fromJson(response.toString(), ParentDetails.class);
                    try {
                        if (saved.getChildDetails() != null) {
                            children = new JSONArray(new Gson().toJson(saved.getChildDetails()));
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "enquiry form: ", e);
                    }
                    showPersonalDetails();
                }, error -> {
                    Log.e(TAG, "enquiry form: ", error);
                    showPersonalDetails();
                }) {
            @Override
            public Map<String, String> getHeaders() {
                return authorization();
            }
        });
    }

    private Map<String, String> authorization() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + token);
        return headers;
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_enquiry, fragment).commit();
    }

    private void showPersonalDetails() {
        Bundle args = new Bundle();
        args.putString("token", token);
        args.putString("lead_name", saved.getLeadName());
        args.putString("lead_occupation", saved.getLeadOccupation());
        args.putString("lead_relation", saved.getLeadRelation());
        args.putString("email_id", saved.getLeadEmailID());
        args.putString("phone_number", saved.getLeadContactNo());
        args.putString("alternate_phone_number", saved.getLeadAlternateNo());
        args.putString("lead_income", saved.getLeadIncome());
        args.putString("address_details", saved.getLeadAddress());
        PersonalDetailFragment fragment = new PersonalDetailFragment();
        fragment.setArguments(args);
        show(fragment);
    }

    @Override
    public void onCancelButtonClicked() {
        finish();
    }

    /**
     * details is "" while the personal step fails its checks, which keeps that step on screen.
     */
    @Override
    public void onNextButtonClicked(String details) {
        if (details.isEmpty()) {
            return;
        }
        personalDetails = details;
        saved = new Gson().fromJson(details, ParentDetails.class);
        academicYears.clear();
        branches.clear();
        branchIds.clear();
        grades.clear();
        gradeIds.clear();
        academicYears.add("Select Academic Year");
        branches.add("Select Branch");
        branchIds.add("0");
        pendingLists = 3;
        loadList(Constant.ACADEMIC_YEAR_PARENT, "session_year", null, academicYears, null);
        loadList(Constant.BRANCH_PARENT, "branch_name", "id", branches, branchIds);
        loadList(Constant.GRADE_PARENT, "grade_name", "id", grades, gradeIds);
    }

    /**
     * Adds each element's nameKey (and idKey) value to names (and ids); the child step opens once
     * all three lists have answered.
     */
    private void loadList(String url, String nameKey, String idKey, ArrayList<String> names, ArrayList<String> ids) {
        requestQueue.add(new JsonArrayRequest(Request.Method.GET, url, null, response -> {
            for (int i = 0; i < response.length(); i++) {
                JSONObject item = response.optJSONObject(i);
                if (item == null) continue;
                names.add(item.optString(nameKey));
                if (ids != null) ids.add(item.optString(idKey));
            }
            listLoaded();
        }, error -> {
            Log.e(TAG, "loadList: " + url, error);
            listLoaded();
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return authorization();
            }
        });
    }

    private void listLoaded() {
        if (--pendingLists > 0) {
            return;
        }
        Bundle args = new Bundle();
        args.putStringArrayList("academic_year", academicYears);
        args.putStringArrayList("branch", branches);
        args.putStringArrayList("branch_id", branchIds);
        args.putStringArrayList("grade", grades);
        args.putStringArrayList("grade_id", gradeIds);
        args.putString("data", children.toString());
        ChildDetailsFragment fragment = new ChildDetailsFragment();
        fragment.setArguments(args);
        show(fragment);
    }

    @Override
    public void onUpdateButtonClicked(JSONArray data) {
        children = data;
        Toast.makeText(this, "Child details saved", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackButtonClicked() {
        showPersonalDetails();
    }

    @Override
    public void onSubmitButtonClicked(String academicYear, int branch) {
        JSONObject body;
        try {
            body = new JSONObject(personalDetails);
            body.put("academic_year", academicYear);
            body.put("branch", branch);
            body.put("child_detail_fk", children);
        } catch (JSONException e) {
            Log.e(TAG, "onSubmitButtonClicked: ", e);
            return;
        }
        requestQueue.add(new JsonObjectRequest(Request.Method.POST, Constant.CREATE_ENQUIRY_FORM_PARENT, body,
                response -> {
                    Toast.makeText(this, "Enquiry submitted", Toast.LENGTH_SHORT).show();
                    finish();
                }, error -> Toast.makeText(this, "Could not submit the enquiry, please try again",
                Toast.LENGTH_SHORT).show()) {
            @Override
            public Map<String, String> getHeaders() {
                return authorization();
            }
        });
    }
}
