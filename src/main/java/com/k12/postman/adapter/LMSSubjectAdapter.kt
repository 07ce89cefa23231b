/*
 * Shows subjects as cards in a RecyclerView, each with the subject's name and an icon chosen by
 * words in that name, and reports taps through onClickListener. Names and ids come in two parallel
 * lists: one position picks the text, the icon and the id. The name list's size sets the item
 * count, so the id list must be at least as long. onCreateViewHolder inflates adapter_lms_subject
 * and onBindViewHolder fills it. Holders are reused, so every bind sets the text, the icon and the
 * click handler again.
 */
package com.k12.postman.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.k12.postman.R

class LMSSubjectAdapter(private var context: Context, private var subjectNameList:List<String>,private var subjectIdList:List<String>,private var listener:onClickListener): RecyclerView.Adapter<LMSSubjectAdapter.LMSSubjectViewHolder>() {
    /**
     * Callback for card taps: it receives the id at the tapped position, not the subject name.
     */
    interface onClickListener{
        fun onItemClick(subjectId:String)
    }


    /**
     * rootView!! throws if the view is null. The holder wraps that view's root, which for the
     * unattached layout from onCreateViewHolder is the item view itself.
     */
    inner class LMSSubjectViewHolder(rootView: View?) : RecyclerView.ViewHolder(rootView!!.rootView){
        var cardBase: CardView = itemView.findViewById(R.id.base_card_lms)
        var textCard: TextView = itemView.findViewById(R.id.text_lms_card)
        var imageHolder: ImageView = itemView.findViewById(R.id.subject_image)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LMSSubjectViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_lms_subject, parent, false)
        return LMSSubjectViewHolder(view)
    }


    override fun getItemCount(): Int {
        return subjectNameList.size
    }


    override fun onBindViewHolder(holder: LMSSubjectViewHolder, position: Int) {
        // The handler uses the position given to this bind, so a tap reports the entry at that
        // same index in subjectIdList.
        holder.cardBase.setOnClickListener {
            listener.onItemClick(subjectIdList[position])
        }
        holder.textCard.text = subjectNameList[position]


        // Checks run in this order, the first substring hit wins, and matching is case-sensitive.
        // So "English Music" gets the English icon, while "maths" matches nothing and falls to the
        // default.
        if (subjectNameList[position].contains("English")){
            holder.imageHolder.setImageResource(R.drawable.ic_english_icons_14)
        }else if (subjectNameList[position].contains("Hindi")){
            holder.imageHolder.setImageResource(R.drawable.ic_hindi)
        }else if (subjectNameList[position].contains("Dance")){
            holder.imageHolder.setImageResource(R.drawable.ic_dance_icons_12)
        }else if (subjectNameList[position].contains("French")){
            holder.imageHolder.setImageResource(R.drawable.ic_french_icons_08)
        }else if (subjectNameList[position].contains("Kannada")){
            holder.imageHolder.setImageResource(R.drawable.ic_kanadda)
        }else if (subjectNameList[position].contains("Maths")){
            holder.imageHolder.setImageResource(R.drawable.ic_maths_02)
        }else if (subjectNameList[position].contains("Music")){
            holder.imageHolder.setImageResource(R.drawable.ic_music_icons_11)
        }else if (subjectNameList[position].contains("Robotic")){
            holder.imageHolder.setImageResource(R.drawable.ic_robotics_icons_09)
        }else if (subjectNameList[position].contains("Science")){
            holder.imageHolder.setImageResource(R.drawable.ic_science_icons_04)
        }else if (subjectNameList[position].contains("SST")){
            holder.imageHolder.setImageResource(R.drawable.ic_social_studies_icons_05)
        }else if (subjectNameList[position].contains("Theater")){
            holder.imageHolder.setImageResource(R.drawable.ic_theater_icons_10)
        }else {
            holder.imageHolder.setImageResource(R.drawable.ic_sports_icons_13)
        }

    }



}
