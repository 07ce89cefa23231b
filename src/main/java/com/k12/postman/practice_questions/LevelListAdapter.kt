/*
 * Shows practice-question levels as coloured cards, each with the level name and its question
 * count. The listener passed in is the only way a selection leaves the adapter: onBindViewHolder
 * wires each card's click to onLevelClick, except for levels whose count is zero, which get a
 * short toast instead.
 */
package com.k12.postman.practice_questions

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.k12.postman.R
import com.k12.postman.ui.practice_question.models.questions.LevelModel

class LevelListAdapter(
    private var context: Context?,
    private var levelList: ArrayList<LevelModel>?,
    private var onItemClickListener: IOnItemClickListener
) :
    RecyclerView.Adapter<LevelListAdapter.ChapterListViewHolder>() {
    /**
     * Card background colours are picked by position modulo list size. With these four entries,
     * position 5 uses index 5 % 4 = 1, and position 8 wraps back to index 0.
     */
    private var colorList = ArrayList<String>()

    init {
        colorList.add("#B1F2FF")
        colorList.add("#85EAFF")
        colorList.add("#14D7FF")
        colorList.add("#2385F9")
    }


    inner class ChapterListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textViewSubject: TextView = itemView.findViewById(R.id.tv_subjectname)
        var textViewNoOfQuestions: TextView = itemView.findViewById(R.id.tv_total_questions)

        var cardViewSubject: CardView = itemView.findViewById(R.id.layout_subject_item)
    }

    interface IOnItemClickListener {
        fun onLevelClick(levelData: LevelModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterListViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.adapter_subject_item, parent, false)
        return ChapterListViewHolder(view)
    }

    override fun getItemCount(): Int {
        return levelList!!.size
    }

    override fun onBindViewHolder(holder: ChapterListViewHolder, position: Int) {

        // The level is captured at bind time, so the click listener reports the item shown when it
        // was bound. Re-binding a recycled holder replaces that listener.
        levelList?.let {

            val levelData: LevelModel = it[position]

            // Cycle through the card colours by position
            holder.cardViewSubject.setCardBackgroundColor(
                Color.parseColor(
                    colorList.get(
                        position % colorList.size
                    )
                )
            )
            holder.textViewSubject.text = levelData.questionLevel
            holder.textViewNoOfQuestions.text = levelData.qnsCount.toString()
            holder.cardViewSubject.setOnClickListener {

                // Only a count of exactly zero blocks navigation; any other value, including a
                // negative one, passes the level to the listener.
                if (levelData.qnsCount != 0) {
                    onItemClickListener.onLevelClick(levelData)
                } else {
                    Toast.makeText(
                        context,
                        "Sorry!! No questions available for the selected Subject",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

}
