/*
 * Binds HomeworkSubmission items to homework cards in a RecyclerView. Each row shows a title,
 * taken from the teacher report or else from the online class, and the name of the corrector. When
 * a submission has correction details, tapping the row's view-more text opens
 * ViewMoreDetailsActivity. The correction details go with it as a JSON string, along with the
 * title, times and review.
 */
package com.k12.postman;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.k12.postman.model.HomeworkDetail;
import com.k12.postman.model.HomeworkSubmission;

import java.util.ArrayList;

public class HomeWorkAdapter extends RecyclerView.Adapter<HomeWorkAdapter.ViewHolder> {

    /**
     * Kept by reference, so binding and getItemCount see later changes to this list. The caller
     * must call a notify method after changing it.
     */
    private ArrayList<HomeworkSubmission> homeworkSubmissions;
    @SuppressLint("StaticFieldLeak")
    Context context;
    static final String TAG = "homeWorkAdapter";
    /**
     * One Gson instance, shared by all rows, that writes correction lists into the intent extra.
     */
    private Gson gson = new Gson();


    public HomeWorkAdapter(Context context, ArrayList<HomeworkSubmission> homeworkSubmissions) {
        this.context = context;
        this.homeworkSubmissions = homeworkSubmissions;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_homework_list, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Holds the three views found once per inflated card, so binding does no view lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView text_homeWork, text_correctedBy, btn_viewMoreDetails;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            text_homeWork = itemView.findViewById(R.id.text_homeWork);
            text_correctedBy = itemView.findViewById(R.id.text_correctedBy);
            btn_viewMoreDetails = itemView.findViewById(R.id.btn_viewMoreDetails);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HomeworkSubmission currentItem = homeworkSubmissions.get(position);
        HomeworkDetail homeworkDetail = currentItem.getHomeworkDetail();
        // A row with no homework detail clears the text and listener the recycled holder last
        // had.
        if (homeworkDetail != null) {


            // The title is the teacher report's homework text when one exists. Otherwise it is the
            // online class title plus " - Online class", e.g. "Algebra - Online class".
            if (homeworkDetail.getTeacherReport() != null){
                holder.text_homeWork.setText(currentItem.getHomeworkDetail().getTeacherReport().getHomework());
            }else {
                holder.text_homeWork.setText(homeworkDetail.getOnlineclass().getTitle() + " - Online class");
            }

            // Shows --NA-- when either the corrector or the corrector's first name is missing.
            if (homeworkDetail.getCorrectedBy() != null) {
                if (homeworkDetail.getCorrectedBy().getFirstName() != null) {
                    holder.text_correctedBy.setText(homeworkDetail.getCorrectedBy().getFirstName());
                } else {
                    holder.text_correctedBy.setText("--NA--");
                }
            } else {
                holder.text_correctedBy.setText("--NA--");
            }

            // If the homework is corrected then list of files and URL is there in this list
            if (currentItem.getHomeworkSubmissionCorrectionDetail().size() != 0) {

                // The title extra is read from the text view at tap time. That text belongs to
                // this item, since every rebind replaces this listener.
                holder.btn_viewMoreDetails.setOnClickListener(v -> {
                    Intent intent = new Intent(context, ViewMoreDetailsActivity.class);
                    intent.putExtra("list", gson.toJson(currentItem.getHomeworkSubmissionCorrectionDetail()));
                    intent.putExtra("title", holder.text_homeWork.getText().toString());
                    intent.putExtra("Submitted_At", currentItem.getHomeworkDetail().getSubmittedAt());
                    intent.putExtra("Corrected_At", currentItem.getHomeworkDetail().getCorrectedAt());
                    intent.putExtra("OverAllReview", currentItem.getHomeworkDetail().getOverAllReview());
                    context.startActivity(intent);
                });
            } else {
                // A recycled holder must not keep the listener of another item
                holder.btn_viewMoreDetails.setOnClickListener(null);
            }
        } else {
            holder.text_homeWork.setText("");
            holder.text_correctedBy.setText("--NA--");
            holder.btn_viewMoreDetails.setOnClickListener(null);
        }

    }


    @Override
    public int getItemCount() {
        // Size is read live from the shared list.
        return homeworkSubmissions.size();
    }
}
