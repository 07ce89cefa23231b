/*
 * Binds homework file records to list rows. Each row shows the file's name (the last path segment
 * of its URL), a formatted upload time, and an icon picked from the file extension. The extension
 * also decides whether the "solve online" control is visible and what the two click handlers do.
 * The view handler opens an in-app image or document screen, or hands video and audio URLs to
 * another app through a view intent. The solve handler passes image and document files to the
 * OnItemClickListener given to the constructor. Records are read from the caller's list by
 * position, both when a row is bound and again when it is clicked.
 */
package com.k12.postman.allhomeworks;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.k12.postman.LoadImageActivity;
import com.k12.postman.R;
import com.k12.postman.dataModelHomework.homeworkfile;
import com.k12.postman.ebookofflinenewui.NewPdfActivity;
import com.k12.postman.utils.Constant;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HomeworkFileViewAdapter extends RecyclerView.Adapter<HomeworkFileViewAdapter.ViewHolder> {

    /**
     * Held by reference as passed to the constructor; binds and clicks both index into it.
     */
    private List<homeworkfile> homeworkFileList;
    Context context;
    private OnItemClickListener onItemClickListener;
    DisplayMetrics displayMetrics;



    /**
     * Receives the file URL, a type label that the solve handler sets to "image" or "pdf", the
     * adapter position, and the id of the record's online class homework entry.
     */
    public interface OnItemClickListener {
        void onItemClick(String filePath, String type, int position,Integer id);
    }

    public HomeworkFileViewAdapter(Context context, ArrayList<homeworkfile> homeworkFileList, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.homeworkFileList = homeworkFileList;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public HomeworkFileViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_homework, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final homeworkfile newsFeed = homeworkFileList.get(position);

        final String path = newsFeed.getHomework();
        // Takes everything after the last slash, e.g. "files/hw/notes.pdf" gives "notes.pdf"; a
        // path with no slash is shown whole because lastIndexOf returns -1 and the substring
        // starts at 0.
        final String filename = path.substring(path.lastIndexOf("/")+1);
        holder.img_path.setText(filename);

        holder.date.setText(getDateTime(newsFeed.getOnline_class_homework_id().getUploaded_time()));

        // The extension keeps its dot, e.g. ".pdf", and each group below compares it
        // case-insensitively.
        String extention = path.substring(path.lastIndexOf("."));

        // The four checks are separate ifs over groups that share no extension, so at most one
        // runs; any other extension leaves the icon and the solve control as the inflated layout
        // set them.
        if(extention.equalsIgnoreCase(".jpg")||extention.equalsIgnoreCase(".jpeg")||extention.equalsIgnoreCase(".png")) {
            holder.file_type_icon.setImageResource(R.drawable.ic_path_6128);
            holder.solveOnline.setVisibility(View.VISIBLE);
        }
        if(extention.equalsIgnoreCase(".pdf")||extention.equalsIgnoreCase(".doc")||extention.equalsIgnoreCase(".docx")) {
            holder.file_type_icon.setImageResource(R.drawable.ic_path_6129);
            holder.solveOnline.setVisibility(View.VISIBLE);
        }
        // Video and audio rows hide the solve control, so only image and document files can reach
        // the listener.
        if(extention.equalsIgnoreCase(".mp4")||extention.equalsIgnoreCase(".webm")||extention.equalsIgnoreCase(".mkv")) {
            holder.file_type_icon.setImageResource(R.drawable.ic_path_6128);
            holder.solveOnline.setVisibility(View.GONE);
        }
        if(extention.equalsIgnoreCase(".mp3")||extention.equalsIgnoreCase(".MP3")||extention.equalsIgnoreCase(".waw")) {
            holder.file_type_icon.setImageResource(R.drawable.ic_path_6130);
            holder.solveOnline.setVisibility(View.GONE);
        }

        holder.view_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The record is looked up again at click time, using the position captured when
                // the row was bound.
                homeworkfile newsFeed = homeworkFileList.get(position);
                final String url = newsFeed.getHomework();
                String extention = url.substring(url.lastIndexOf("."));

                if(extention.equalsIgnoreCase(".jpg")||extention.equalsIgnoreCase(".jpeg")||extention.equalsIgnoreCase(".png")) {
                    Intent intent = new Intent(context, LoadImageActivity.class);
                    intent.putExtra("imageUrl", url);
                    intent.putExtra("title", filename);
                    context.startActivity(intent);
                }
                if(extention.equalsIgnoreCase(".pdf") || extention.equalsIgnoreCase(".doc")||extention.equalsIgnoreCase(".docx")) {
                    Intent intent = new Intent(context, NewPdfActivity.class);
                    intent.putExtra("url", url);
                    context.startActivity(intent);
                }
                // Video and audio files are not opened in-app; the URL goes to an implicit view
                // intent and the system picks the app that handles it.
                if(extention.equalsIgnoreCase(".mp4") || extention.equalsIgnoreCase(".webm")||extention.equalsIgnoreCase(".mkv")) {
                    Uri uri = Uri.parse(url);
                    Constant.getMimeType(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, "video/*");
                    intent.setData(Uri.parse(url));
                    context.startActivity(intent);
                }
                if(extention.equalsIgnoreCase(".mp3")||extention.equalsIgnoreCase(".MP3")||extention.equalsIgnoreCase(".waw")) {
                    Uri uri = Uri.parse(url);
                    Constant.getMimeType(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, "audio/*");
                    intent.setData(Uri.parse(url));
                    context.startActivity(intent);
                }
            }
        });

        holder.solveOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                homeworkfile newsFeed = homeworkFileList.get(position);
                final String url = newsFeed.getHomework();
                // The extension comes from the path captured at bind time, while the URL passed on
                // is re-read from the list.
                String extention = path.substring(path.lastIndexOf("."));
                if (extention.equalsIgnoreCase(".jpg") || extention.equalsIgnoreCase(".jpeg") || extention.equalsIgnoreCase(".png")) {
                    // The id comes from the nested online class homework record of the clicked
                    // entry.
                    onItemClickListener.onItemClick(url, "image", position, newsFeed.getOnline_class_homework_id().getId());
                }
                if (extention.equalsIgnoreCase(".pdf") || extention.equalsIgnoreCase(".doc") || extention.equalsIgnoreCase(".docx")) {
                    onItemClickListener.onItemClick(url, "pdf",position,newsFeed.getOnline_class_homework_id().getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return homeworkFileList.size();
    }

    // Every position gets its own view type, so rows are never recycled across positions.
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView img_path, date, view_file;
        AppCompatImageView file_type_icon;
        LinearLayout solveOnline;
        public ViewHolder(View itemView) {
            super(itemView);

            img_path = (TextView) itemView.findViewById(R.id.img_path);
            date = (TextView) itemView.findViewById(R.id.date);
            view_file = (TextView) itemView.findViewById(R.id.view_file);
            file_type_icon = (AppCompatImageView) itemView.findViewById(R.id.file_type_icon);
            solveOnline=itemView.findViewById(R.id.solveOnline);
        }
    }

    /**
     * Converts a server timestamp in year-month-day 'T' hour:minute:second.millisecond form into
     * day-month-year with a 12-hour clock and an AM/PM marker, so a time of 14:07 prints as 02:07
     * PM after the reordered date. If parsing fails, the exception is printed and the raw string
     * is returned unchanged, so the row still shows something.
     */
    private String getDateTime(String server_date) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS");
        Date date = null;
        try {
            date = dateFormat.parse(server_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (date == null) {
            return server_date;
        }
        SimpleDateFormat sdf  = new SimpleDateFormat("dd-MM-yyyy hh:mm aa");
        String strDate = sdf.format(date);
        return strDate;

    }
}
