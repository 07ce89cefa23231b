/*
 * Shows the subjects available to a guest as cards, each with a name and an icon, and opens
 * LmsChaptersActivity for the tapped subject. Each row reads a single subjects entry, so the name,
 * the id and the icon always come from the same item. Only the subject id, as a string, and the
 * subject name are passed on; no grade id is sent.
 */
package com.k12.postman.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.k12.postman.LmsChaptersActivity
import com.k12.postman.R
import com.k12.postman.model.subjects

import java.util.ArrayList

class LmsGuestSubjectsAdapter(
    var context: Context,
    private var listSubjectsGuest: ArrayList<subjects>
) :
    RecyclerView.Adapter<LmsGuestSubjectsAdapter.ViewHolder>() {

    /**
     * Looks up the card, label and icon once per holder, so later binds reuse these views.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var cardBase: CardView = itemView.findViewById(R.id.base_card_lms)
        var textCard: TextView = itemView.findViewById(R.id.text_lms_card)
        var imageHolder: ImageView = itemView.findViewById(R.id.subject_image)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.lms_subjects_card, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // A tap opens the chapters screen with the subject id turned into a string, such as 7 sent
        // as "7", together with the subject's name.
        holder.cardBase.setOnClickListener {
            context.startActivity(
                Intent(context, LmsChaptersActivity::class.java)
                    .putExtra("subjectId", listSubjectsGuest[position].subjectId.toString())
                    .putExtra("subjectName", listSubjectsGuest[position].subjectName)
            )
        }
        holder.textCard.text = listSubjectsGuest[position].subjectName
        val subName = listSubjectsGuest[position].subjectName

        // The first matching word wins and matching is case-sensitive. So "Science and Music" gets
        // the music icon, because Music is tested before Science, while "english" falls through to
        // the default.
        if (subName.contains("English")) {
            holder.imageHolder.setImageResource(R.drawable.ic_english_icons_14)
        } else if (subName.contains("Hindi")) {
            holder.imageHolder.setImageResource(R.drawable.ic_hindi)
        } else if (subName.contains("Dance")) {
            holder.imageHolder.setImageResource(R.drawable.ic_dance_icons_12)
        } else if (subName.contains("French")) {
            holder.imageHolder.setImageResource(R.drawable.ic_french_icons_08)
        } else if (subName.contains("Kannada")) {
            holder.imageHolder.setImageResource(R.drawable.ic_kanadda)
        } else if (subName.contains("Maths")) {
            holder.imageHolder.setImageResource(R.drawable.ic_maths_02)
        } else if (subName.contains("Music")) {
            holder.imageHolder.setImageResource(R.drawable.ic_music_icons_11)
        } else if (subName.contains("Robotic")) {
            holder.imageHolder.setImageResource(R.drawable.ic_robotics_icons_09)
        } else if (subName.contains("Science")) {
            holder.imageHolder.setImageResource(R.drawable.ic_science_icons_04)
        } else if (subName.contains("SST")) {
            holder.imageHolder.setImageResource(R.drawable.ic_social_studies_icons_05)
        } else if (subName.contains("Theater")) {
            holder.imageHolder.setImageResource(R.drawable.ic_theater_icons_10)
        } else {
            holder.imageHolder.setImageResource(R.drawable.ic_sports_icons_13)
        }

    }


    /**
     * An empty subject list shows no cards.
     */
    override fun getItemCount(): Int {
        return listSubjectsGuest.size

    }
}
