/*
 * Shows each string of a list, one per row, in the mon_absent_listitem layout, and logs the list
 * size when created. The holder caches the row's single text view, and binding sets it to the
 * string at that position. The list must be non-null because the constructor reads its size.
 */
package com.k12.postman.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.k12.postman.R;

import java.util.ArrayList;

public class MonthlyAbsentAttendanceAdapter extends RecyclerView.Adapter<MonthlyAbsentAttendanceAdapter.ViewHolder> {

    private static final String TAG = MonthlyAbsentAttendanceAdapter.class.getSimpleName();
    private ArrayList<String> listitems;

    public MonthlyAbsentAttendanceAdapter(ArrayList<String> listitems) {
        this.listitems = listitems;

        // Calls size(), so a null list fails here rather than at first layout.
        Log.d(TAG, "MonthlyAbsentAttendanceAdapter: absent_listt " + listitems.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mon_absent_listitem, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each row shows its string unchanged.
        holder.monthly_date.setText((listitems.get(position)));
    }

    @Override
    public int getItemCount() {
        return listitems.size();
    }

    /**
     * Finds the date text view once per holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView monthly_date;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            monthly_date = itemView.findViewById(R.id.monthly_absent_date);
        }
    }
}
