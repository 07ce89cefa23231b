/*
 * RecyclerView adapter that draws one attendance card per month. The title, total, present and
 * percentage values come from each AttendenceListPojo. The absent count is looked up in a map
 * keyed by the first three letters of the title, in lower case. Tapping a card opens
 * MonthlyAttendence with the month's lower-cased title and the full absent and present lists. The
 * same two lists are sent for every month.
 */
package com.k12.postman.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.k12.postman.MonthlyAttendence;
import com.k12.postman.R;
import com.k12.postman.model.AttendenceListPojo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AttendanceListViewAdapter extends RecyclerView.Adapter<AttendanceListViewAdapter.MyViewHolder> {
    private Context mContext;
    List<AttendenceListPojo> attendenceListData;
    /**
     * Passed on unchanged to the detail screen on each card tap.
     */
    ArrayList<String> absentList;
    ArrayList<String> presentList;
    /**
     * Keys are three-letter lower-case month prefixes such as "jan"; values are absent-day counts.
     */
    Map<String, Integer> totalAbsentDays;
    private static final String TAG=AttendanceListViewAdapter.class.getSimpleName();

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private CardView cardView;
        private TextView mTextViewTitle, mTextViewTotal, mTextViewPresent, mTextViewAbsent, mTextViewPercentage;

        public MyViewHolder(View view) {
            super(view);
            cardView = (CardView) view.findViewById(R.id.att_card);
            mTextViewTitle = (TextView) view.findViewById(R.id.month_txt);
            // setAllCaps only changes how the title is drawn; getText() still returns the text as
            // set, so the code below lowercases it itself.
            mTextViewTitle.setAllCaps(true);
            mTextViewTotal = (TextView) view.findViewById(R.id.total_num_txt);
            mTextViewPresent = (TextView) view.findViewById(R.id.present_num_txt);
            mTextViewAbsent = (TextView) view.findViewById(R.id.absent_num_txt);
            mTextViewPercentage = (TextView) view.findViewById(R.id.percentage_num_txt);
        }
    }

    public AttendanceListViewAdapter(Context mContext, List<AttendenceListPojo> attendenceList,
                                     ArrayList<String> absentList, ArrayList<String> presentList,
                                     Map<String, Integer> totalAbsentDays) {
        this.mContext = mContext;
        this.attendenceListData = attendenceList;
        this.absentList=absentList;
        this.presentList=presentList;
        this.totalAbsentDays=totalAbsentDays;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_attendence, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AttendanceListViewAdapter.MyViewHolder holder, int position) {
        AttendenceListPojo attendenceList = attendenceListData.get(position);

        //setting values
        holder.mTextViewTitle.setText(attendenceList.getmTextTitle());
        holder.mTextViewTotal.setText(attendenceList.getmTextTotal());
        holder.mTextViewPresent.setText(attendenceList.getmTextPresent());
        // Derives the key from the title: "January" becomes "Jan" and then "jan". If the map has
        // the key, its count is shown, otherwise "0". The title must have at least three
        // characters, or substring throws.
        holder.mTextViewAbsent.setText(totalAbsentDays.containsKey(holder.mTextViewTitle.getText().toString().substring(0, 3).toLowerCase()) ? "" + String.valueOf(totalAbsentDays.get(holder.mTextViewTitle.getText().toString().substring(0, 3).toLowerCase())):"0");
        holder.mTextViewPercentage.setText(attendenceList.getmTextPercentage());

        //Click Listener on card view
        holder.cardView.setOnClickListener((View v) -> {
                    Intent intent = new Intent(mContext, MonthlyAttendence.class);
                    Log.d(TAG, "onClick: adapter sending month -"+holder.mTextViewTitle.getText().toString());
                    // Sends the full lower-cased title, e.g. "january", not the three-letter key
                    // used for the absent count.
                    intent.putExtra("month", holder.mTextViewTitle.getText().toString().toLowerCase());
                    intent.putStringArrayListExtra("absent_list", absentList);
                    intent.putStringArrayListExtra("present_list", presentList);
                    mContext.startActivity(intent);
                }
        );
    }

    @Override
    public int getItemCount() {
        // Each entry in attendenceListData is one card, so its size sets the number of rows.
        return attendenceListData.size();
    }

}
