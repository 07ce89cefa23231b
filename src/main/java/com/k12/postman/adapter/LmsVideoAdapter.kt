/*
 * Shows each LmsVideoData as a card with its title and description, and makes a tap on the card
 * open WebViewActivity. onBindViewHolder takes a video id out of the item's video string and
 * builds a vimeo.com address from it. It sends that address as an intent extra, along with the
 * subject, chapter and grade values the adapter was built with.
 */
package com.k12.postman.adapter

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.k12.postman.R
import com.k12.postman.WebViewActivity
import com.k12.postman.model.LmsVideoData

/**
 * The constructor values are shared by every row, so each launched intent differs only in its url.
 */
class LmsVideoAdapter(
    var context: Context,
    private var listVideo: ArrayList<LmsVideoData>,
    var subjectId: String,
    var chapterId: String,
    var gradeId: String,
    private var chapterName: String,
    var subjectName: String
    ) : RecyclerView.Adapter<LmsVideoAdapter.ViewHolder>() {
    inner class ViewHolder (itemView: View) :  RecyclerView.ViewHolder(itemView) {
        var textViewTitle: TextView = itemView.findViewById(R.id.video_title_name)
        var textViewDescription: TextView = itemView.findViewById(R.id.video_description_name)
        var cardBase: CardView = itemView.findViewById(R.id.card_base_video)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view: View = LayoutInflater.from(context).inflate(R.layout.lms_video_card, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listVideo.size
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textViewTitle.text = listVideo[position].video_title
        holder.textViewDescription.text = listVideo[position].video_description
        // The video id is the part between the first '[' and the following ']'
        val string = listVideo[position].video
        // Splits on either bracket and takes the second piece, so "x[123]y" gives ["x","123","y"]
        // and then "123". The string must contain a bracket, since with no bracket there is only
        // one piece and index 1 throws.
        val videoId = string.split('[',']')[1]
        Log.d(LmsVideoAdapter::class.java.simpleName, videoId)
        val base = "https://vimeo.com/"
        val redirectUrl = "$base$videoId"
        Log.d(LmsVideoAdapter::class.java.simpleName, redirectUrl)
        // The listener keeps this row's redirectUrl, and when a recycled holder is bound again it
        // gets a new listener with that row's url.
        holder.cardBase.setOnClickListener {
            context.startActivity(Intent(context, WebViewActivity::class.java)
                .putExtra("subjectName", subjectName)
                .putExtra("subjectId", subjectId)
                .putExtra("chapterName", chapterName)
                .putExtra("chapterId", chapterId)
                .putExtra("gradeId", gradeId)
                .putExtra("url", redirectUrl)
                .putExtra("where", "guestVideo"))
        }
    }
}
