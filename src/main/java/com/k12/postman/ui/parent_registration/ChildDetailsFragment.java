/*
 * Collects a parent's branch, academic year and child details in a form with back, submit and
 * add-child controls around a ChildDetailsAdapter list. onCreate loads the spinner lists and any
 * earlier child data from the arguments, onCreateView builds the views and adapters through init,
 * and onClick routes the buttons to the host's OnFragmentInteractionListener. Child form edits
 * reach the host through the adapter's own callback, while submit sends only the chosen academic
 * year label and a numeric branch id. The add-child handler adds a row only while the shared child
 * list is empty.
 */
package com.k12.postman.ui.parent_registration;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.k12.postman.R;
import com.k12.postman.ui.parent_registration.model.ChildDetails;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ChildDetailsFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = ChildDetailsFragment.class.getSimpleName();
    private Spinner branchSpinner, academicYearSpinner;
    private OnFragmentInteractionListener mListener;
    RecyclerView recyclerView;
    ChildDetailsAdapter adapter;
    /**
     * Passed by reference to the adapter, so a child added here shows up in the list after
     * notifyDataSetChanged.
     */
    List<ChildDetails> childDetails = new ArrayList<>();
    private TextView addNewChild;
    private Button mBackButton, mSubmitButton;
    /**
     * Grade labels and ids are parallel lists, passed to the adapter for its spinner mapping.
     */
    ArrayList<String> grades = new ArrayList<>();
    ArrayList<String> gradesID = new ArrayList<>();
    ArrayList<String> academicYear = new ArrayList<>();
    /**
     * Branch labels and ids; submit maps a selected label to an id by sharing the index, so
     * branchID[i] must belong to branch[i].
     */
    ArrayList<String> branch = new ArrayList<>();
    ArrayList<String> branchID = new ArrayList<>();
    private String mUpdatedDetails = "";

    /**
     * Each spinner list starts with a prompt entry, shown when no list arrives in the arguments. A
     * supplied list replaces it entirely, prompt included.
     */
    public ChildDetailsFragment() {
        academicYear.add("Select Academic Year");
        branch.add("Select Branch");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each list is replaced only when its key is present, so missing keys keep the defaults
        // set in the constructor.
        if (getArguments() != null) {
            if (getArguments().getStringArrayList("academic_year") != null) {
                academicYear = getArguments().getStringArrayList("academic_year");
                Log.d(TAG, "onCreate: it is present " + academicYear.size());
            }
            if (getArguments().getStringArrayList("branch") != null) {
                branch = getArguments().getStringArrayList("branch");
                Log.d(TAG, "onCreate: it is present branch " + branch.size());
            }
            if (getArguments().getStringArrayList("branch_id") != null) {
                branchID = getArguments().getStringArrayList("branch_id");
                Log.d(TAG, "onCreate: it is present branch " + branchID.size());
            }
            if (getArguments().getStringArrayList("grade") != null) {
                grades = getArguments().getStringArrayList("grade");
            }
            if (getArguments().getStringArrayList("grade_id") != null) {
                gradesID = getArguments().getStringArrayList("grade_id");
            }

            // A JSON array string of children that uses the same keys the adapter writes, so an
            // array from its save button can be read back here.
            if (getArguments().getString("data") != null && !getArguments().getString("data").isEmpty()) {
                try {
                    JSONArray jsonArray = new JSONArray(getArguments().getString("data"));
                    // Parsing stops at the first bad entry; children parsed before it stay in the
                    // list and the rest are dropped.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ChildDetails c = new ChildDetails();
                        c.setChildName(jsonArray.getJSONObject(i).getString("child_name"));
                        c.setAdmissionType(jsonArray.getJSONObject(i).getString("admission_type"));
                        c.setDateOfBirth(jsonArray.getJSONObject(i).getString("Date_of_birth"));
                        // getString also returns a number as text, so this reads both the integer
                        // the adapter writes and a numeric string.
                        c.setChildPreviousClass(Integer.parseInt(jsonArray.getJSONObject(i).getString("child_previous_class")));
                        c.setReasonForLeavingSchool(jsonArray.getJSONObject(i).getString("reason_for_leaving_school"));
                        c.setChildPreviousClassPercentage(jsonArray.getJSONObject(i).getString("child_previous_class_percentage"));
                        c.setChildGender(jsonArray.getJSONObject(i).getString("child_gender"));
                        c.setPreviousBoard(jsonArray.getJSONObject(i).getString("previous_board"));
                        childDetails.add(c);
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "onCreate: ", e);
                }
                catch (NumberFormatException nFE) {
                    Log.e(TAG, "onCreate: ", nFE);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_child_detail, container, false);
        // init relies on the arguments already parsed in onCreate, since it builds the adapter
        // from childDetails and the spinner lists.
        init(v);
        return v;
    }

    private void init(View v) {
        recyclerView = v.findViewById(R.id.recycler_view_child_details);
        // getActivity() becomes the adapter's context, so the host activity must also implement
        // ChildDetailsAdapter.OnItemClick.
        adapter = new ChildDetailsAdapter(childDetails, getActivity(), grades, gradesID);
        addNewChild = v.findViewById(R.id.tv_add_child_details);
        branchSpinner = v.findViewById(R.id.spinner_branch);
        academicYearSpinner = v.findViewById(R.id.spinner_academic_year);
        mSubmitButton = v.findViewById(R.id.btn_submit_enquiry_form);
        mBackButton = v.findViewById(R.id.btn_go_back_enquiry_form);
        mBackButton.setOnClickListener(this);
        mSubmitButton.setOnClickListener(this);
        addNewChild.setOnClickListener(this);
        // setUpRecyclerView uses the adapter field. The ArrayAdapter locals declared below shadow
        // that name only inside this method.
        setUpRecyclerView();
        ArrayAdapter<String> adapter
                = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item,
                branch);
        adapter
                .setDropDownViewResource(
                        android.R.layout
                                .simple_spinner_dropdown_item);

        // Setting the ArrayAdapter data on the Spinner which binds data to spinner
        branchSpinner.setAdapter(adapter);
        ArrayAdapter<String> adapter1
                = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item,
                academicYear);
        adapter1
                .setDropDownViewResource(
                        android.R.layout
                                .simple_spinner_dropdown_item);
        academicYearSpinner.setAdapter(adapter1);
        // Runs after setUpRecyclerView, which hides the add-child link, so the link reappears only
        // when there is no child yet.
        if (childDetails.size() < 1) {
            addNewChild.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Attaches the list with a vertical layout and hides the add-child link; the adapter field
     * must already be set when this runs.
     */
    private void setUpRecyclerView() {
        recyclerView.setVisibility(View.VISIBLE);
        addNewChild.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement the listener, so attaching to any other context fails at once
        // rather than at the first click.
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
        // Dropped so the fragment keeps no reference to a host it has left.
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_go_back_enquiry_form:
                mListener.onBackButtonClicked();
                break;
            case R.id.btn_submit_enquiry_form:
                // The label's position in branch is used as the index into branchID. For example,
                // branch [North, South] and branchID [4, 7] with South selected give index 1 and
                // branch id 7.
                int branchIndex = branch.indexOf(branchSpinner.getSelectedItem().toString());
                // Rejects a label with no matching id, such as the default prompt, which sits at
                // index 0 while branchID is empty.
                if (branchIndex < 0 || branchIndex >= branchID.size()) {
                    Toast.makeText(getActivity(), "Please select a branch", Toast.LENGTH_SHORT).show();
                    break;
                }
                // The academic year is sent as its visible label, while the branch id is parsed to
                // an int.
                mListener.onSubmitButtonClicked(academicYearSpinner.getSelectedItem().toString(),
                        Integer.valueOf(branchID.get(branchIndex)));
                break;
            case R.id.tv_add_child_details:
                // A child row is added only while the list is empty; once one exists, further taps
                // just show a toast.
                if (childDetails.size() < 1) {
                    // A blank entry for the user to fill in. Its JSON reaches the adapter's array
                    // only when the row's save button is pressed.
                    ChildDetails c = new ChildDetails(0, 0, "", "", "", "", "",
                            "", "");
                    childDetails.add(c);
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(getActivity(), "You can't add more then one child", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Implemented by the host activity, as enforced in onAttach.
     */
    public interface OnFragmentInteractionListener {
        void onSubmitButtonClicked(String academicYear, int branch);

        void onBackButtonClicked();
    }
}
