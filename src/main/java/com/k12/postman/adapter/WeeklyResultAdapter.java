/*
 * Shows a weekly test result, one row per question, with the question, the student's answer and
 * the correct answer. The three lists are parallel, read by the same row position. The row count
 * comes from the questions list alone.
 */
package com.k12.postman.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.k12.postman.R;

import java.util.List;

public class WeeklyResultAdapter extends RecyclerView.Adapter<WeeklyResultAdapter.ViewHolder> {

    Context context;
    /**
     * The answer lists must be at least as long as questions; a shorter one makes get throw
     * IndexOutOfBoundsException when its row is bound.
     */
    List<String> questions, yourAnswers, correctAnswers;
    static final String TAG = "sas";

    public WeeklyResultAdapter(Context context, List<String> listQ, List<String> listY, List<String> listC) {

        this.context = context;
        this.questions = listQ;
        this.yourAnswers = listY;
        this.correctAnswers = listC;
    }

    @NonNull
    @Override
    public WeeklyResultAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_result, parent, false);
        WeeklyResultAdapter.ViewHolder holder = new WeeklyResultAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull WeeklyResultAdapter.ViewHolder holder, int position) {

        holder.textQues.setText(questions.get(position));
        holder.textYour.setText(yourAnswers.get(position));
        // The texts are set as they come, so an empty answer string gives a blank field.
        holder.textCorrect.setText(correctAnswers.get(position));

    }

    @Override
    public int getItemCount() {
        // A questions list of three gives three rows, reading indexes 0 to 2 of all three lists.
        return questions.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView textQues,textYour, textCorrect;

        /**
         * The holder looks up its three text views once, so binds only set text.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            textQues = itemView.findViewById(R.id.questionNumber);
            textYour = itemView.findViewById(R.id.answer);
            textCorrect = itemView.findViewById(R.id.correctAnswer);

        }
    }
}
