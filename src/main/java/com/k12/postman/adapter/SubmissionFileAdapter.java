/*
 * Lists a student's submitted files in a RecyclerView, one row per entry in the caller's list.
 * Each row shows the text after the last '/' of the submission string as the file name, plus an
 * icon chosen from the extension of the entry's File. A delete icon hands the row's item, the type
 * "delete" and its position to the listener, which decides what happens. Rows are inflated through
 * view binding, and the holder keeps that binding for later binds.
 */
package com.k12.postman.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.k12.postman.R;
import com.k12.postman.dataModel.OesStudentSubmission;
import com.k12.postman.databinding.CustomSubmissionfileBinding;
import com.k12.postman.utils.FileExtension;

import java.io.File;
import java.util.List;

public class SubmissionFileAdapter extends RecyclerView.Adapter<SubmissionFileAdapter.MyViewHolder> {
    private Context context;
    private OnItemClickListener onItemClickListener;
    private List<OesStudentSubmission> listitems;

    public SubmissionFileAdapter(Context context, List<OesStudentSubmission> list, OnItemClickListener clickListener) {

        this.listitems = list;
        this.context = context;
        this.onItemClickListener = clickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CustomSubmissionfileBinding binding;

        binding = CustomSubmissionfileBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        SubmissionFileAdapter.MyViewHolder holder = new SubmissionFileAdapter.MyViewHolder(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final OesStudentSubmission listItem = listitems.get(position);
        // The name is the text after the last '/': "uploads/notes.pdf" gives "notes.pdf". With no
        // '/', lastIndexOf returns -1, so the start is 0 and the whole string is shown.
        String fileName = listItem.getSubmission().substring(listItem.getSubmission().lastIndexOf('/') + 1);
        // The icon comes from getFile(), while the shown name comes from getSubmission(), so the
        // two can differ.
        bindDefaultImage(holder.binding, listItem.getFile());
        holder.binding.tvFileItem.setText(fileName);
        holder.binding.ivDeleteFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler keeps the position captured at bind time and reads the list again on
                // click. If the list changes without a rebind, it reports whatever item now sits
                // at that index.
                OesStudentSubmission listitem = listitems.get(position);
                onItemClickListener.onItemClick(listitem, "delete", position);

            }
        });
    }

    /**
     * Returning the position makes every row its own view type, so a holder made for one position
     * is never reused for another; onCreateViewHolder ignores the type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return listitems.size();
    }

    /**
     * The checks run in order: audio, then video, then generic file, and only then the image icon.
     * A name that matches more than one check gets the first icon.
     */
    private void bindDefaultImage(CustomSubmissionfileBinding binding, File file) {
        if (FileExtension.isAudioFile(file.getName())) {
            binding.ivFileItem.setImageResource(R.drawable.ic_music);
        } else if (FileExtension.isVideoFile(file.getName())) {
            binding.ivFileItem.setImageResource(R.drawable.ic_video);
        } else if (FileExtension.isFile(file.getName())) {
            binding.ivFileItem.setImageResource(R.drawable.ic_content);
        } else {
            binding.ivFileItem.setImageResource(R.drawable.image);
        }
    }


    private void openFile(Intent intent, File file) {
        Uri uri = Uri.fromFile(file);
        if (FileExtension.isFile(file.getName())) {
            intent.setDataAndType(Uri.parse(file.getName()), "application/*");
        } else if (FileExtension.isImageFile(file.getName())) {
            intent.setDataAndType(uri, "image/*");
        } else if (file.getName().contains(".txt")) {
            intent.setDataAndType(uri, "text/*");

        } else if (FileExtension.isVideoFile(file.getName())) {
            intent.setDataAndType(uri, "video/*");
        } else {
            intent.setDataAndType(uri, "*/*");
        }
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the stored context is not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public interface OnItemClickListener {
        /**
         * The type says which action was taken; this adapter only sends "delete".
         */
        void onItemClick(OesStudentSubmission submission, String type, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        CustomSubmissionfileBinding binding;

        public MyViewHolder(CustomSubmissionfileBinding customSubmissionfileBinding) {
            super(customSubmissionfileBinding.getRoot());
            binding = customSubmissionfileBinding;
        }
    }
}
