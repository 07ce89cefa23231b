/*
 * Shows each string of a list, one per row, in the mon_listitem layout. The holder caches the
 * row's text view, binding sets it to the string at that position, and the item count is the
 * list's size. The list is held as passed.
 */
package com.k12.postman.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.k12.postman.R;

import java.util.List;

public class MonthlyAttendanceAdapter extends RecyclerView.Adapter<MonthlyAttendanceAdapter.ViewHolder> {

    private List<String> listitems;

    public MonthlyAttendanceAdapter(List<String> listitems) {
        this.listitems = listitems;
    }

    @NonNull
    @Override
    public MonthlyAttendanceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.mon_listitem, parent,false);
        return new MonthlyAttendanceAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MonthlyAttendanceAdapter.ViewHolder holder, int position) {
        // Each row shows its string unchanged.
        holder.monthly_date.setText(listitems.get(position));
    }

    @Override
    public int getItemCount() {
        return listitems.size();
    }

    /**
     * Finds the date text view once per holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView monthly_date;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            monthly_date = itemView.findViewById(R.id.monthly_date);
        }
    }
}
