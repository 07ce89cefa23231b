/*
 * Lists chapters as cards showing each chapter's name and question count, with card colors cycling
 * through four shades. A tap on a card passes that chapter to the listener supplied by the host.
 */
package com.k12.postman.practice_questions

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.k12.postman.R
import com.k12.postman.ui.practice_question.models.chapters.ChapterData

import java.util.ArrayList

class ChapterListAdapter(
    private var context: Context?,
    private var chapterList: ArrayList<ChapterData>?,
    private var onItemClickListener: IOnItemClickListener,
) : RecyclerView.Adapter<ChapterListAdapter.ChapterListViewHolder>() {
    /**
     * Shades are assigned by position, repeating every four rows.
     */
    private var colorList = ArrayList<String>()

    init {
        colorList.add("#B1F2FF")
        colorList.add("#85EAFF")
        colorList.add("#14D7FF")
        colorList.add("#2385F9")
    }

    inner class ChapterListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textViewSubject: TextView
        var textViewNoOfQuestions: TextView
        var cardViewSubject: CardView

        init {
            textViewSubject = itemView.findViewById(R.id.tv_subjectname)
            textViewNoOfQuestions = itemView.findViewById(R.id.tv_total_questions)
            cardViewSubject = itemView.findViewById(R.id.layout_subject_item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterListViewHolder {
        return ChapterListViewHolder(
            LayoutInflater.from(this.context)
                .inflate(R.layout.adapter_subject_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        // Requires a non-null list; a null list makes this throw.
        return chapterList!!.size
    }

    override fun onBindViewHolder(holder: ChapterListViewHolder, position: Int) {
        chapterList?.let {
            val chapterData = it[position]
            // Position modulo the list size picks the shade: row 5 gives 5 % 4 = 1, the second
            // color.
            holder.cardViewSubject.setCardBackgroundColor(Color.parseColor(colorList[position % colorList.size]))
            holder.textViewSubject.text = chapterData.chapterName
            holder.textViewNoOfQuestions.text = chapterData.qnsCount.toString()

            // The listener captures this row's `chapterData`, so a recycled holder reports the
            // chapter it was last bound to.
            holder.cardViewSubject.setOnClickListener {
                onItemClickListener.onChapterClick(chapterData)
            }
        }
    }

    /**
     * Implemented by the host to react when a chapter card is tapped.
     */
    interface IOnItemClickListener {
        fun onChapterClick(chapterData: ChapterData)
    }
}
