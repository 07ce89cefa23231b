/*
 * Renders exam cards in a RecyclerView, one card for each OnlineExamsListPojo, and gives each card
 * an arrow image that shows or hides its detail rows. onCreateViewHolder inflates the card layout,
 * and MyViewHolder looks up every view once, styles the title and wires the arrow click. After
 * that, onBindViewHolder only copies the eight text values of the item at the given position into
 * the holder. The adapter reads the constructor's list directly, so the row count and contents are
 * whatever that list holds when the RecyclerView asks.
 */
package com.k12.postman.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.k12.postman.R;
import com.k12.postman.model.OnlineExamsListPojo;

import java.util.List;

public class OnlineExamsListViewAdapter extends RecyclerView.Adapter<OnlineExamsListViewAdapter.MyViewHolder>
{
    private Context mContext;
    /**
     * The constructor stores the caller's own list reference. Changes the caller makes to it show
     * up here, but the RecyclerView redraws only after a notify call.
     */
    List<OnlineExamsListPojo> examsListData;

    public OnlineExamsListViewAdapter(Context mCotext, List<OnlineExamsListPojo> exams)
    {
        this.mContext = mCotext;
        this.examsListData = exams;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view;
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the row itself. Passing the parent
        // still lets the layout's root layout params be applied.
        view = mInflater.inflate(R.layout.cardview_online_exams,parent,false);

        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position)
    {
        // The position indexes the list directly, so it must be below getItemCount.
        OnlineExamsListPojo exams = examsListData.get(position);

        // Only eight of the twelve text views receive data here. The four label views keep the
        // text from their layout, and the title style was set when the holder was created.
        holder.mTextViewTitle.setText(exams.getmTextTitle());
        holder.mTextViewDate.setText(exams.getmTextdate());
        holder.mTextViewSubject.setText(exams.getmTextSubject());
        holder.mTextViewDatetxt.setText(exams.getmTextDateTxt());
        holder.mTextViewQuestion.setText(exams.getmTextQuestions());
        holder.mTextViewMaxMarks.setText(exams.getmTextMaxMarks());
        holder.mTextViewMinMarks.setText(exams.getmTextMinMarks());
        holder.mTextViewDuration.setText(exams.getmTextDuration());

    }


    @Override
    public int getItemCount()
    {
        return examsListData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * The first eight views are filled on every bind. The last four are only ever shown or
         * hidden by the arrow and are never given text in this adapter.
         */
        private TextView mTextViewTitle, mTextViewDate, mTextViewSubject, mTextViewDatetxt,
                mTextViewQuestion, mTextViewMaxMarks, mTextViewMinMarks, mTextViewDuration,
                mTextViewQuestionTxt, mTextViewMaxMarksTxt, mTextViewMinMarksTxt, mTextViewDurationTxt;
        ImageView mImageViewExpand;

        public MyViewHolder(View itemView)
        {
            super(itemView);

            mTextViewTitle = (TextView) itemView.findViewById(R.id.exam_title_txt);
            // Bold and all-caps are applied once for each holder, so every row later bound into it
            // shows its title that way.
            mTextViewTitle.setTypeface(null, Typeface.BOLD);
            mTextViewTitle.setAllCaps(true);
            mTextViewDate = (TextView) itemView.findViewById(R.id.date_issued_text);
            mTextViewSubject = (TextView) itemView.findViewById(R.id.subject_text);
            mTextViewDatetxt = (TextView) itemView.findViewById(R.id.date_txt);
            mTextViewQuestion = (TextView) itemView.findViewById(R.id.no_of_questions_text);
            mTextViewMaxMarks = (TextView) itemView.findViewById(R.id.max_marks_text);
            mTextViewMinMarks = (TextView) itemView.findViewById(R.id.min_marks_text);
            mTextViewDuration = (TextView) itemView.findViewById(R.id.exam_duration_text);
            mTextViewQuestionTxt = (TextView) itemView.findViewById(R.id.no_of_questions);
            mTextViewMaxMarksTxt = (TextView) itemView.findViewById(R.id.max_marks);
            mTextViewMinMarksTxt = (TextView) itemView.findViewById(R.id.min_marks);
            mTextViewDurationTxt = (TextView) itemView.findViewById(R.id.exam_duration);
            mImageViewExpand = (ImageView) itemView.findViewById(R.id.arrow_img);
            // The tag tracks the arrow state: 1 shows the download icon, 0 the chevron.
            mImageViewExpand.setTag(1);
            mImageViewExpand.setImageResource(R.drawable.download);

            mImageViewExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast unboxes the Integer tag set in the constructor. Storing a tag of
                    // any other type on this view would throw ClassCastException on tap.
                    int i = (int) v.getTag();
                    // Both branches flip the same ten views and differ only in the icon they set
                    // and the tag value they write. The title and the issued date are never
                    // hidden. Each view flips from its own current state: a row that starts
                    // VISIBLE becomes GONE on the first tap (chevron shown, tag 0) and VISIBLE
                    // again on the second (download icon shown, tag 1).
                    if (i == 1) {
                        // GONE rather than INVISIBLE makes hidden rows take no space, so the card
                        // shrinks when its details are hidden.
                        mTextViewDatetxt.setVisibility(mTextViewDatetxt.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                        mTextViewSubject.setVisibility(mTextViewSubject.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                        mTextViewQuestion.setVisibility(mTextViewQuestion.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                        mTextViewMaxMarks.setVisibility(mTextViewMaxMarks.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                        mTextViewMinMarks.setVisibility(mTextViewMinMarks.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                        mTextViewDuration.setVisibility(mTextViewDuration.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                        mTextViewQuestionTxt.setVisibility(mTextViewQuestionTxt.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                        mTextViewMaxMarksTxt.setVisibility(mTextViewMaxMarksTxt.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                        mTextViewMinMarksTxt.setVisibility(mTextViewMinMarksTxt.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                        mTextViewDurationTxt.setVisibility(mTextViewDurationTxt.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                        mImageViewExpand.setImageResource(R.drawable.icon_cheveron_down);
                        v.setTag(0);
                    } else {
                        mTextViewDatetxt.setVisibility(mTextViewDatetxt.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                        mTextViewSubject.setVisibility(mTextViewSubject.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                        mTextViewQuestion.setVisibility(mTextViewQuestion.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                        mTextViewMaxMarks.setVisibility(mTextViewMaxMarks.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                        mTextViewMinMarks.setVisibility(mTextViewMinMarks.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                        mTextViewDuration.setVisibility(mTextViewDuration.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                        mTextViewQuestionTxt.setVisibility(mTextViewQuestionTxt.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                        mTextViewMaxMarksTxt.setVisibility(mTextViewMaxMarksTxt.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                        mTextViewMinMarksTxt.setVisibility(mTextViewMinMarksTxt.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                        mTextViewDurationTxt.setVisibility(mTextViewDurationTxt.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                        mImageViewExpand.setImageResource(R.drawable.download);
                        v.setTag(1);
                    }
                }
            });
        }
    }
}
