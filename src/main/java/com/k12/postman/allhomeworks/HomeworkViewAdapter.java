/*
 * Fills a RecyclerView with one card per homework entry. Each card shows the entry's description,
 * a reformatted upload time and the number of attached files. Tapping a card starts
 * HomeworkDisplayActivity with a "BUNDLE" extra holding that entry's file list, the tapped
 * position and the description. Both binding and clicks read the list passed to the constructor,
 * so its size and order decide what each position shows.
 */
package com.k12.postman.allhomeworks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.k12.postman.R;
import com.k12.postman.dataModelHomework.data;
import com.k12.postman.dataModelHomework.homeworkfile;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HomeworkViewAdapter extends RecyclerView.Adapter<HomeworkViewAdapter.ViewHolder> {
    /**
     * Overwritten on every bind, so it only ever holds the file list of the row bound most
     * recently.
     */
    private List<homeworkfile> homeworkFileList;
    /**
     * Stored as the constructor's own reference, so row count and contents follow whatever that
     * list holds when the RecyclerView asks.
     */
    private List<data> homeworkList;
    Context context;

    public HomeworkViewAdapter(Context context, ArrayList<data> homeworkList) {
        this.context = context;
        this.homeworkList = homeworkList;
        
    }

    @Override
    public HomeworkViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_homework_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(HomeworkViewAdapter.ViewHolder holder, final int position) {
        data datalist = homeworkList.get(position);
        holder.hw_title.setText(datalist.getHomework().getDescription());
        holder.hw_subject.setText(datalist.getHomework().getDescription());
        holder.uploaded_time.setText(getDateTime(datalist.getHomework().getUploaded_time()));
        homeworkFileList = new ArrayList<>();
        homeworkFileList.clear();
        homeworkFileList = datalist.getHomework().getHomeworkfile();
        // file_count is written only for a non-null file list; otherwise a recycled view keeps the
        // text it showed before.
        if(homeworkFileList!= null) {
            int i = homeworkFileList.size();
            holder.file_count.setText(String.valueOf(i));
        }
        // The listener captures the bind-time position and looks the entry up again at click time.
        holder.cardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data homeworks = homeworkList.get(position);
                Intent intent = new Intent(context, HomeworkDisplayActivity.class);
                Bundle bundle = new Bundle();
                // The cast succeeds only when the returned list implements Serializable; a null
                // list passes through as null.
                bundle.putSerializable("ARRAYLIST", (Serializable) homeworks.getHomework().getHomeworkfile());
                bundle.putInt("Position",position);
                bundle.putString("Title",homeworks.getHomework().getDescription());
                intent.putExtra("BUNDLE", bundle);

                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return homeworkList.size();
    }

    /**
     * Parses the upload time and reformats it to day-month-year with a 12-hour clock, so
     * 14:05:00.000 shows as 02:05 PM. A null input gives an empty string, and text that fails to
     * parse is returned unchanged. SimpleDateFormat.parse reads only a matching prefix, so
     * trailing characters after the milliseconds are ignored.
     */
    private String getDateTime(String date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        Date gettingDate = null;
        if (date == null) {
            return "";
        }
        try {
            gettingDate = dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (gettingDate == null) {
            return date;
        }

        SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd-MM-yyyy hh:mm aa");
        return dateFormat1.format(gettingDate);
    }


    /**
     * Looks up the five row views once per inflated layout, so binds only set text and listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView hw_title, hw_subject, uploaded_time, file_count;
        CardView cardLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            hw_title = itemView.findViewById(R.id.hw_title);
            hw_subject = itemView.findViewById(R.id.hw_subject);
            uploaded_time = itemView.findViewById(R.id.uploaded_time);
            file_count = itemView.findViewById(R.id.file_count);
            cardLayout = itemView.findViewById(R.id.cardLayout);
        }


    }
}
