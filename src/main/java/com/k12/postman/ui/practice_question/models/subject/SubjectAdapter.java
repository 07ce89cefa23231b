/*
 * Feeds a RecyclerView with one card per SubjectData entry, showing the subject name and its
 * question count. Tapping the card's chapter button opens PracticeChapterActivity for that
 * subject. The list is stored as passed in, so the adapter shows whatever the caller's list holds,
 * and the caller must notify the adapter after changing it. Each bind sets both texts and installs
 * a new click listener, which hands the grade id, subject id and name to callForChapter to pack
 * into an Intent.
 */
package com.k12.postman.ui.practice_question.models.subject;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.k12.postman.R;
import com.k12.postman.ui.practice_question.PracticeChapterActivity;

import java.util.List;

public class SubjectAdapter  extends RecyclerView.Adapter<SubjectAdapter.ViewHolder> {

    private Context context;
    List<SubjectData> subjectDataList;

    public SubjectAdapter(Context context, List<SubjectData> subjectDataList) {
        this.context = context;
        this.subjectDataList = subjectDataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false applies the parent's layout params,
        // while RecyclerView attaches the view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_subject_practice_questions, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // An empty list shows no cards; the list must not be null.
        return subjectDataList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Log.d("EasyPayBrowserFragment", "onBindViewHolder: "+subjectDataList.get(position).getSubjectName());
        holder.subjectName.setText(subjectDataList.get(position).getSubjectName());
        // Calling toString here requires getQnsCount to be non-null for every entry.
        Log.d("EasyPayBrowserFragment", "onBindViewHolder: "+subjectDataList.get(position).getQnsCount().toString());
        // The text is the resource string, a space and then the count; with a count of 12 it ends
        // in " 12".
        holder.questionNumber.setText(context.getString(R.string.total_number_of_questions)+" "+String.valueOf(subjectDataList.get(position).getQnsCount()));
        // The listener captures the position of this bind; binding again replaces it, so a
        // recycled holder never opens the subject it showed before.
        holder.chapterButton.setOnClickListener(click->{
            callForChapter(subjectDataList.get(position).getGradeId(),subjectDataList.get(position).getSubjectId().toString(),subjectDataList.get(position).getSubjectName());
        });
    }
    /**
     * gradeId travels as an int extra and subjectId as a String, so the receiving activity has to
     * read each with the matching type.
     */
    private void callForChapter(int gradeId,String subjectId,String subjectName){
        Intent i = new Intent(context, PracticeChapterActivity.class);
        i.putExtra("gradeId",gradeId);
        i.putExtra("subjectId",subjectId);
        i.putExtra("subjectName",subjectName);
        // setFlags replaces all existing flags. NEW_TASK is needed when the context is not an
        // Activity, and NO_ANIMATION suppresses the transition.
        i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The views are looked up once, when the holder is built, and reused on every bind.
         */
        TextView subjectName,questionNumber;
        MaterialButton chapterButton;

        public ViewHolder(View itemView) {
            super(itemView);
            subjectName = itemView.findViewById(R.id.subject_name_practice_questions);
            questionNumber = itemView.findViewById(R.id.number_of_questions);
            chapterButton = itemView.findViewById(R.id.button_chapter);
        }
    }

}
