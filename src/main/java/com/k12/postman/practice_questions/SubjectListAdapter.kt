/*
 * Binds one of three lists, subjects, chapters or question levels, into the same card layout.
 * getItemCount and onBindViewHolder both pick the first non-null of subjectList, chapterList and
 * levelList, in that order, so a caller passes one list and null for the rest. Only subject rows
 * get a click listener and a background chosen by subject name, and the fragment above uses the
 * subject form.
 */
package com.k12.postman.practice_questions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.k12.postman.R
import com.k12.postman.ui.practice_question.models.chapters.ChapterData
import com.k12.postman.ui.practice_question.models.questions.LevelModel
import com.k12.postman.ui.practice_question.models.subject.SubjectData

/**
 * If all three lists are null, getItemCount throws on levelList!!.
 */
class SubjectListAdapter(private var context: Context?, private var subjectList: ArrayList<SubjectData>?, private var chapterList: ArrayList<ChapterData>?, private var levelList: ArrayList<LevelModel>?, private var onItemClickListener: IOnItemClickListener) : RecyclerView.Adapter<SubjectListAdapter.SubjectListViewHolder>() {

    interface IOnItemClickListener {
        /**
         * Called with the bound row's SubjectData when its card is tapped.
         */
        fun onItemClick(subjectId: SubjectData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectListViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.adapter_subject_item, parent, false)
        return SubjectListViewHolder(v);
    }

    override fun getItemCount(): Int {
        return if(subjectList != null) {
            subjectList!!.size;
        } else if(chapterList != null) {
            chapterList!!.size;
        } else {
            levelList!!.size;
        }
    }

    override fun onBindViewHolder(holder: SubjectListViewHolder, position: Int) {
        if (subjectList != null) {

            val subjectData: SubjectData = subjectList!![position]

            holder.textViewSubject.text = subjectData.subjectName;
            // qnsCount goes through toInt() so it is shown as a whole number.
            holder.textViewNoOfQuestions.text = subjectData.qnsCount.toInt().toString();

            // The listener is set again on every bind, so a recycled holder always reports the
            // item at its current position.
            holder.cardViewSubject.setOnClickListener {
                onItemClickListener.onItemClick(subjectData)
            }
            // The match is exact and case-sensitive; any name not listed here gets no background
            // from this method.
            when(subjectData.subjectName) {
                "Maths" ->  {
                    holder.cardViewSubject.background = context?.resources!!.getDrawable(R.drawable.button_bg_gradient_maths);

                }

                "English" ->  {
                    holder.cardViewSubject.background = context?.resources!!.getDrawable(R.drawable.button_bg_gradient_english);

                }

                "Performing arts" ->  {
                    holder.cardViewSubject.background = context?.resources!!.getDrawable(R.drawable.button_bg_gradient_performing_arts);

                }

                "Science" ->  {
                    holder.cardViewSubject.background = context?.resources!!.getDrawable(R.drawable.button_bg_gradient_science);

                }

                "Sports" ->  {
                    holder.cardViewSubject.background = context?.resources!!.getDrawable(R.drawable.button_bg_gradient_sports);

                }

                "Others" ->  {
                    holder.cardViewSubject.background = context?.resources!!.getDrawable(R.drawable.button_bg_gradient_others);
                }
            }


        } else if (chapterList != null) {
            // Chapter and level rows set only the two texts, and no click handling is attached for
            // them.
            holder.textViewSubject.text = chapterList!![position].chapterName
            holder.textViewNoOfQuestions.text = chapterList!![position].qnsCount.toString()
        } else {
            holder.textViewSubject.text = levelList!![position].questionLevel
            holder.textViewNoOfQuestions.text = levelList!![position].qnsCount.toString()
        }
    }

    /**
     * Looks up the three views once per holder, so each bind reuses them without further
     * findViewById calls.
     */
    inner class SubjectListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textViewSubject: TextView = itemView.findViewById(R.id.tv_subjectname)
        var textViewNoOfQuestions: TextView = itemView.findViewById(R.id.tv_total_questions)
        var cardViewSubject: CardView = itemView.findViewById(R.id.layout_subject_item)
    }
}
