/*
 * Shows one subject's chapter names as tappable cards and reports the chosen chapter to the
 * hosting screen. The context passed in must implement OnChapterClickListener. A tap calls the
 * listener with the chapter's id and the subject id, then opens PracticeTestActivity with the same
 * two values unless the host is VideoOfDay. chapterName and chapterId are parallel lists read at
 * the same index.
 */
package com.k12.postman.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.k12.postman.R;
import com.k12.postman.ui.practice_question.PracticeTestActivity;
import com.k12.postman.ui.video_of_the_day.VideoOfDay;

import java.util.List;

public class PracticeQuestionAdapter extends RecyclerView.Adapter<PracticeQuestionAdapter.PracticeQuestionViewHolder> {
    private OnChapterClickListener onListener;
    private List<String> chapterName;
    private Context context;
    private String subjectId;
    private List<String> chapterId;

    public interface OnChapterClickListener {
        void onChapterClicked(String chapterId, String subjectId);
    }

    public PracticeQuestionAdapter(Context context, List<String> chapterName, List<String> chapterId, String subjectId) {
        this.context = context;
        this.chapterName = chapterName;
        this.chapterId = chapterId;
        this.subjectId = subjectId;
        // The cast throws ClassCastException at construction if the context does not implement the
        // interface, so only a host that implements it can build this adapter.
        onListener = (OnChapterClickListener) context;
    }

    @Override
    public PracticeQuestionAdapter.PracticeQuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View recyclerView = LayoutInflater.from(context).inflate(R.layout.content_practice_questions, parent, false);
        return new PracticeQuestionViewHolder(recyclerView);
    }

    @Override
    public void onBindViewHolder(PracticeQuestionAdapter.PracticeQuestionViewHolder holder, final int position) {
        holder.chapterTitle.setText(chapterName.get(position));
        holder.chapterTitle.setTextColor(ContextCompat.getColor(context, R.color.black));
        holder.chapterCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener always runs first. For a VideoOfDay host the method returns here,
                // so no activity is launched.
                onListener.onChapterClicked(chapterId.get(position), subjectId);
                if (onListener instanceof VideoOfDay) return;
                Intent intent = new Intent(context, PracticeTestActivity.class);
                intent.putExtra("chapter_id", chapterId.get(position));
                intent.putExtra("subject_id", subjectId);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null name list gives zero rows. chapterId must have at least as many entries as
        // chapterName, or a tap throws IndexOutOfBoundsException.
        return chapterName == null ? 0 : chapterName.size();
    }

    class PracticeQuestionViewHolder extends RecyclerView.ViewHolder {
        TextView chapterTitle;
        CardView chapterCard;

        public PracticeQuestionViewHolder(View itemView) {
            super(itemView);
            chapterCard = (CardView) itemView.findViewById(R.id.card_chapter_practice_question);
            chapterTitle = (TextView) itemView.findViewById(R.id.tv_title_practice_chapter_adapter);
        }
    }

}
