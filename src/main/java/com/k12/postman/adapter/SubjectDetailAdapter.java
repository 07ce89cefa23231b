/*
 * Feeds a Spinner with SubjectDetail items, using the same row layout to show each item's subject
 * name both in the closed spinner and in its dropdown. getView and getDropDownView both delegate
 * to createItemView.
 */
package com.k12.postman.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.k12.postman.R;
import com.k12.postman.model.SubjectDetail;

import java.util.ArrayList;

public class SubjectDetailAdapter extends ArrayAdapter<SubjectDetail> {

    Context context;
    ArrayList<SubjectDetail> subjectDetailArrayList=new ArrayList<>();
    LayoutInflater inflter;

    public SubjectDetailAdapter(@NonNull Context context, int resource,ArrayList<SubjectDetail> subjectDetailArrayList) {
        super(context, resource,subjectDetailArrayList);
        this.context = context;
        // The same list given to the superclass is stored here, so the row count ArrayAdapter
        // reports matches the list read by createItemView.
        this.subjectDetailArrayList=subjectDetailArrayList;
        inflter = LayoutInflater.from(context);

    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    private View createItemView(int position, @Nullable View convertView, @NonNull ViewGroup parent){
        View view;
        // A new row is inflated on every call and convertView is ignored. Passing null as the root
        // means the layout params of the layout's root are not applied.
        view = inflter.inflate(R.layout.row_spinner_subjectdetail, null);

        TextView tvSubject = view.findViewById(R.id.tvSubject);
        tvSubject.setText(subjectDetailArrayList.get(position).getSubject_name());

        return view;
    }

}
