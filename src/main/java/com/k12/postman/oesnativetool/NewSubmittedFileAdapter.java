/*
 * Shows each student submission as a card: the file name cut from the submission path, a subject
 * label shared by every row, and a Corrected or Pending text and icon. The constructor keeps a
 * reference to the caller's list rather than a copy, so the owner can fill that list later and
 * then call notifyDataSetChanged. Tapping a row's view button passes the item, the action "view"
 * and its position to the listener given in the constructor.
 */
package com.k12.postman.oesnativetool;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.k12.postman.R;
import com.k12.postman.dataModel.OesStudentSubmission;
import com.k12.postman.databinding.AdapterSubmittedFileBinding;

import java.util.List;

public class NewSubmittedFileAdapter extends RecyclerView.Adapter<NewSubmittedFileAdapter.MyViewHolder> {
    private List<OesStudentSubmission> listitems;
    private Context context;
    private OnItemClickListener onItemClickListener;
    private String subject_name;

    public NewSubmittedFileAdapter(Context context, List<OesStudentSubmission> list, OnItemClickListener onItemClickListener,String subject_name) {
        this.listitems = list;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        this.subject_name=subject_name;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        AdapterSubmittedFileBinding binding = AdapterSubmittedFileBinding.inflate(inflater, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        OesStudentSubmission submission = listitems.get(position);
        // Keeps only the text after the last '/', so "uploads/hw/essay.pdf" becomes "essay.pdf". A
        // path with no slash gives lastIndexOf -1, so +1 = 0 and the whole string is shown.
        String name = submission.getSubmission().substring(submission.getSubmission().lastIndexOf('/') + 1);
        holder.binding.tvAssignmentName.setText(name);
        holder.binding.tvTopic.setText(subject_name);
        // The same corrected flag chooses both the status text and the icon, so the two always
        // agree.
        holder.binding.tvStatus.setText(submission.getCorrected() ? "Corrected" : "Pending");
        holder.binding.imgStatus.setImageResource(submission.getCorrected() ? R.drawable.ic_corrected : R.drawable.ic_pending);
        holder.binding.btnView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Reads the item at the position captured when this row was bound, not the
                // holder's current position.
                OesStudentSubmission model = listitems.get(position);
                onItemClickListener.onItemClick(model,"view", position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listitems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so RecyclerView never reuses one row's holder for
        // a different position.
        return position;
    }

    public interface OnItemClickListener {
        void onItemClick(OesStudentSubmission model, String action,int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        AdapterSubmittedFileBinding binding;
        public MyViewHolder(@NonNull AdapterSubmittedFileBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
            // These backgrounds are fixed per holder and set once here, not per bind, so every row
            // looks the same.
            this.binding.llMain.setBackgroundResource(R.drawable.ic_card_bg_submitted);
            this.binding.flTopCorner.setBackgroundResource(R.drawable.ic_top_submission_blue);
            this.binding.btnView.setBackgroundResource(R.drawable.ic_view_bg_submitted);
        }
    }
}
