/*
 * Shows each SubjectDetail's subject name as one row built from the list_row layout. The adapter
 * keeps the list it was given, so getCount and getItem read that same list on every call. getView
 * creates the inflater on first use and reuses rows the host view hands back.
 */
package com.k12.postman.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.k12.postman.R;
import com.k12.postman.model.SubjectDetail;

import java.util.ArrayList;

public class CurriculumBaseAdapter extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater;
    /**
     * The empty list set here is replaced by the constructor argument, so it only matters if the
     * constructor is bypassed.
     */
    ArrayList<SubjectDetail> subjectDetailArrayList = new ArrayList<SubjectDetail>();

    public CurriculumBaseAdapter(Activity activity, ArrayList<SubjectDetail> subjectDetailArrayList) {
        this.activity = activity;
        this.subjectDetailArrayList = subjectDetailArrayList;

    }

    @Override
    public int getCount() {
        return subjectDetailArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return subjectDetailArrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The item id is simply the position, so ids are not stable if the list changes.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The inflater is looked up from the activity on the first getView call and cached for
        // later rows.
        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled row already has the layout, so only the text is reset. New rows are inflated
        // with no parent.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.list_row, null);

        TextView tv_subject_name = (TextView) convertView.findViewById(R.id.tv_subject_name);

        tv_subject_name.setText(subjectDetailArrayList.get(position).getSubject_name());


        return convertView;
    }
}
