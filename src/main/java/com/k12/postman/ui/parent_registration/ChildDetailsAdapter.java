/*
 * Shows one editable form per child in a RecyclerView and keeps a JSON array holding one object
 * per row that mirrors the child list. The constructor seeds that array from the given
 * ChildDetails. onBindViewHolder fills each form and wires its save button. A save rebuilds that
 * row's JSON object from the current field values, stores it at the row's position and hands the
 * whole array to the hosting Context through OnItemClick. The grade labels and grade ids are
 * parallel lists, so a position in one picks the matching entry in the other.
 */
package com.k12.postman.ui.parent_registration;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.k12.postman.R;
import com.k12.postman.ui.parent_registration.model.ChildDetails;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChildDetailsAdapter extends RecyclerView.Adapter<ChildDetailsAdapter.MyViewHolder> implements DatePickerDialog.OnDateSetListener {
    private static final String TAG = ChildDetailsAdapter.class.getSimpleName();
    /**
     * Held by reference, not copied, so rows the caller adds to this list appear here once it
     * calls notifyDataSetChanged.
     */
    private List<ChildDetails> childDetails;
    private Context mContext;
    private OnItemClick mListener;
    /**
     * Spinner labels; the label at index i pairs with the id at index i in gradesID.
     */
    private ArrayList<String> grades = new ArrayList<>();
    /**
     * Grade ids as strings, parallel to grades; a child's numeric previous class is matched
     * against these as text.
     */
    private ArrayList<String> gradesID = new ArrayList<>();
    /**
     * One JSON object per row, with its index equal to the adapter position. It is the payload
     * passed to the listener on every save, so edits from several rows build up here.
     */
    private JSONArray array = new JSONArray();

    public ChildDetailsAdapter(List<ChildDetails> childDetails, Context context, ArrayList<String> grades, ArrayList<String> gradesID) {
        this.childDetails = childDetails;
        this.mContext = context;
        this.grades = grades;
        this.gradesID = gradesID;
        // The context must implement OnItemClick, since it is cast to that type; otherwise
        // construction fails with ClassCastException.
        mListener = (OnItemClick) context;
        // Seeds the array in list order so that entry i describes row i before any save. It uses
        // the same keys the save button writes.
        if (childDetails.size() > 0) {
            for (int i = 0; i < childDetails.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("child_name", childDetails.get(i).getChildName());
                    jsonObject.put("Date_of_birth", childDetails.get(i).getDateOfBirth());
                    jsonObject.put("admission_type", childDetails.get(i).getAdmissionType());
                    jsonObject.put("child_previous_class", childDetails.get(i).getChildPreviousClass());
                    jsonObject.put("reason_for_leaving_school", childDetails.get(i).getReasonForLeavingSchool());
                    jsonObject.put("child_previous_class_percentage", childDetails.get(i).getChildPreviousClassPercentage());
                    jsonObject.put("child_gender", childDetails.get(i).getChildGender());
                    jsonObject.put("previous_board", childDetails.get(i).getPreviousBoard());
                } catch (JSONException e) {
                    // A failed put leaves the object partly filled, but it is still appended below
                    // so later rows keep their indexes.
                    e.printStackTrace();
                }
                array.put(jsonObject);
            }
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.content_child_detail, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // A fresh adapter over the grade labels is set on each bind, so a recycled holder does not
        // keep another row's spinner data.
        ArrayAdapter<String> adapter
                = new ArrayAdapter<>(mContext,
                android.R.layout.simple_spinner_item,
                grades);
        adapter
                .setDropDownViewResource(
                        android.R.layout
                                .simple_spinner_dropdown_item);

        // Setting the ArrayAdapter data on the Spinner which binds data to spinner
        holder.previousClass.setAdapter(adapter);
        // Every field is overwritten on bind because a recycled holder still shows the previous
        // row's values.
        holder.name.getEditText().setText(childDetails.get(position).getChildName());
        holder.gender.getEditText().setText(childDetails.get(position).getChildGender());
        holder.dateOfBirth.getEditText().setText(childDetails.get(position).getDateOfBirth());
        holder.reasonForLeaving.getEditText().setText(childDetails.get(position).getReasonForLeavingSchool());
        holder.percentage.getEditText().setText(childDetails.get(position).getChildPreviousClassPercentage());
        holder.previousBoard.getEditText().setText(childDetails.get(position).getPreviousBoard());
        // Maps the stored numeric class back to a spinner position through its id text. For
        // example, gradesID ["11","12"] with class 12 gives index 1, which selects grades[1]. When
        // the id is absent, indexOf returns -1 and the selection is left as it is.
        int previousClassIndex = gradesID.indexOf(String.valueOf(childDetails.get(position).getChildPreviousClass()));
        if (previousClassIndex >= 0) {
            holder.previousClass.setSelection(previousClassIndex);
        }
        holder.saveFormButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JSONObject jsonObject = new JSONObject();
                // A save with an empty name does nothing: no JSON is built and the listener is not
                // called.
                if (holder.name.getEditText().getText().toString().isEmpty()) {
                }
                else {
                    try {
                        jsonObject.put("child_name", holder.name.getEditText().getText().toString());
                        jsonObject.put("Date_of_birth", holder.dateOfBirth.getEditText().getText().toString());
                        // Admission type is sent as an empty string from this form, whatever the
                        // child's stored value.
                        jsonObject.put("admission_type", "");
                        // Reverses the mapping used on bind: the selected label gives its index in
                        // grades, that index gives the id string in gradesID, and the id is parsed
                        // as an integer.
                        jsonObject.put("child_previous_class", Integer.valueOf(gradesID.get(grades.
                                indexOf(holder.previousClass.getSelectedItem().toString()))));
                        jsonObject.put("reason_for_leaving_school", holder.reasonForLeaving.getEditText().getText().toString());
                        jsonObject.put("child_previous_class_percentage", holder.percentage.getEditText().getText().toString());
                        jsonObject.put("child_gender", holder.gender.getEditText().getText().toString());
                        jsonObject.put("previous_board", holder.previousBoard.getEditText().getText().toString());
                    }
                    catch (JSONException e) {
                        Log.e("ChildDetailsAdapter", "onClick: ", e);
                    }
                    catch (NumberFormatException e) {
                        // A non-numeric id lands here. The keys after child_previous_class are
                        // then missing from the object, though it is still stored below.
                        Log.e(TAG, "onClick: ", e);
                    }
                    try {
                        // Replaces this row's entry. An index past the end grows the array, which
                        // covers a row added after construction when the array started empty.
                        array.put(position, jsonObject);
                    }
                    catch (JSONException e) {
                        Log.e(TAG, "onClick: ", e);
                    }
                    // The whole array goes to the host, not just this row, so the host gets each
                    // row's latest saved or seeded state.
                    mListener.onUpdateButtonClicked(array);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Same as childDetails.size(), since a size is never negative.
        return childDetails.size() > 0 ? childDetails.size() : 0;
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
    }

    /**
     * Implemented by the Context given to the constructor; it receives the shared array after each
     * save with a non-empty name.
     */
    interface OnItemClick {
        void onUpdateButtonClicked(JSONArray data);
    }


    /**
     * Looks up each row's views once, so binding only has to set values.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextInputLayout name, dateOfBirth, reasonForLeaving, percentage, gender, previousBoard;
        Spinner previousClass;
        Button saveFormButton;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.til_name_content_child);
            gender = itemView.findViewById(R.id.til_gender_content_child);
            dateOfBirth = itemView.findViewById(R.id.til_date_of_birth_content_child);
            reasonForLeaving = itemView.findViewById(R.id.til_reason_for_leaving_content_child);
            percentage = itemView.findViewById(R.id.til_percentage_content_child);
            previousBoard = itemView.findViewById(R.id.til_previous_board_content_child);
            saveFormButton = itemView.findViewById(R.id.btn_save_content_child);
            previousClass = itemView.findViewById(R.id.til_previous_class_content_child);
        }
    }
}
