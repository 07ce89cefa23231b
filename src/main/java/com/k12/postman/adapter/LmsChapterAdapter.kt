/*
 * Lists chapter names for one grade and subject as cards and opens LmsVideoActivity for the tapped
 * chapter. The grade id, subject id and subject name are fixed for the whole adapter, while each
 * row adds its own chapter id and name from listData.
 */
package com.k12.postman.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.k12.postman.LmsVideoActivity
import com.k12.postman.R
import com.k12.postman.model.LmsChapterData

import java.util.ArrayList

class LmsChapterAdapter(
    val context: Context,
    private var listData: ArrayList<LmsChapterData>,
    val gradeId: String,
    val subjectId: String,
    val subjectName: String?
) : RecyclerView.Adapter<LmsChapterAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textView: TextView

        var cardBase: CardView

        init {
            textView = itemView.findViewById(R.id.lms_chapter_name)
            cardBase = itemView.findViewById(R.id.card_lms_chapter)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.lms_chapter_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The Intent carries the chapter's id turned into a string, such as 12 sent as "12", plus
        // the adapter-wide values. subjectName may be null and is then passed on as a null extra.
        holder.cardBase.setOnClickListener(View.OnClickListener {
            context.startActivity(
                Intent(context, LmsVideoActivity::class.java)
                    .putExtra("gradeId", gradeId)
                    .putExtra("subjectId", subjectId)
                    .putExtra("chapterId", listData[position].id.toString())
                    .putExtra("subjectName", subjectName)
                    .putExtra("chapterName", listData[position].chapter_name)
            )
        })

        holder.textView.text = listData[position].chapter_name

    }


    /**
     * There is one row per LmsChapterData entry, so an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return listData.size
    }
}
