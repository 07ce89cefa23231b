/*
 * Fills diary cards in a RecyclerView, one per Daily entry in the list given at construction. Each
 * bind turns the entry's media into image items for a nested list. It finds the subject title by
 * matching the entry's subject against subjectId and reading subjectName at the same index, then
 * chooses an icon from that title. It shows either the upload or the view button, depending on
 * whether homework was submitted, and both buttons open UploadHomeworkActivity with the entry's
 * id.
 */
package com.k12.postman.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.VolleyLog.TAG
import com.k12.postman.R
import com.k12.postman.UploadHomeworkActivity
import com.k12.postman.dataModel.Daily
import com.k12.postman.model.DailyDiaryListImagePojo
import com.k12.postman.utils.CustomLinearLayoutManager

/**
 * subjectId and subjectName are read as parallel lists, so the name for the id at index i is
 * subjectName[i].
 */
class DailyDiaryListViewAdapter(private val mContext: Context,
                                private val dailyDiaryListData: ArrayList<Daily>,
                                private val subjectId: ArrayList<String>,
                                private val subjectName: ArrayList<String>) : RecyclerView.Adapter<DailyDiaryListViewAdapter.MyViewHolder>() {

    init {
        Log.d(TAG, "DailyDiaryListViewAdapter: ")
    }



    override fun onCreateViewHolder(parent: ViewGroup, position: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.cardview, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // This list is rebuilt on every bind so a recycled holder never shows another entry's
        // images, and it is handed to a new image adapter below.
        val images :java.util.ArrayList<DailyDiaryListImagePojo> = ArrayList()

        val clp: Daily = dailyDiaryListData[position]
        val media = clp.media
        Log.d(TAG, "onBindViewHolder: media$media")
        Log.d(TAG, "onBindViewHolder: element ${dailyDiaryListData[position].subject.toString()}")
        for (i in media)
        {
            val mediaFile = i.mediaFile
            val parse = Uri.parse(mediaFile)
            val s = parse.toString()
            // For a media path such as /uploads/hw/page1.jpg, the full string is kept and
            // lastPathSegment gives page1.jpg; it is null when the path has no segments.
            val lastPathSegment = parse.lastPathSegment
            images.add(DailyDiaryListImagePojo(s,lastPathSegment))
        }
        Log.d(TAG, "onBindViewHolder: $images")
        val subjectmapping = dailyDiaryListData[position].subjectmapping
        Log.d(TAG, "onBindViewHolder: subject mapping ${subjectmapping.subject}")

        // The subject goes through Integer to its plain decimal text because subjectId holds
        // strings, and indexOf gives -1 when nothing matches. For example, subjectId [3, 7] with
        // subjectName [Maths, English] and subject 7 gives index 1. If subject is text that does
        // not parse as an integer, Integer.valueOf throws NumberFormatException.
        val indexOf = subjectId.indexOf(Integer.valueOf(subjectmapping.subject).toString())
        Log.d(TAG, "onBindViewHolder: $indexOf")
        // getOrElse turns a -1 miss into an empty title instead of an index error, and the example
        // above shows English in capitals.
        holder.mTextViewTitle.text = subjectName.getOrElse(indexOf) { "" }
        holder.mTextViewClassDescription.text = clp.classswork
        holder.mTextViewHomeDescription.text = clp.homework
        holder.mTextViewMainDescription.text = clp.supportMaterials
        holder.mRecyclerViewImage.adapter = DailyDiaryListViewImageAdapter(mContext, images)

        // Pick the subject icon from the subject name
        when {
            // This branch must stay first because the later branches index subjectName directly
            // and would fail on -1. The rest are case-sensitive substring tests taken in order, so
            // the first match wins, and a name matching none, such as Art, gets the same icon as a
            // miss.
            indexOf < 0 -> {
                holder.iconImageView.setImageResource(R.drawable.ic_sports_icons_13)
            }
            subjectName[indexOf].contains("English") -> {
                holder.iconImageView.setImageResource(R.drawable.ic_english_icons_14)
            }
            subjectName[indexOf].contains("Hindi") -> {
                holder.iconImageView.setImageResource(R.drawable.ic_hindi)
            }
            subjectName[indexOf].contains("Dance") -> {
                holder.iconImageView.setImageResource(R.drawable.ic_dance_icons_12)
            }
            subjectName[indexOf].contains("French") -> {
                holder.iconImageView.setImageResource(R.drawable.ic_french_icons_08)
            }
            subjectName[indexOf].contains("Kannada") -> {
                holder.iconImageView.setImageResource(R.drawable.ic_kanadda)
            }
            subjectName[indexOf].contains("Maths") -> {
                holder.iconImageView.setImageResource(R.drawable.ic_maths_02)
            }
            subjectName[indexOf].contains("Music") -> {
                holder.iconImageView.setImageResource(R.drawable.ic_music_icons_11)
            }
            subjectName[indexOf].contains("Robotic") -> {
                holder.iconImageView.setImageResource(R.drawable.ic_robotics_icons_09)
            }
            subjectName[indexOf].contains("Science") -> {
                holder.iconImageView.setImageResource(R.drawable.ic_science_icons_04)
            }
            subjectName[indexOf].contains("SST") -> {
                holder.iconImageView.setImageResource(R.drawable.ic_social_studies_icons_05)
            }
            subjectName[indexOf].contains("Theater") -> {
                holder.iconImageView.setImageResource(R.drawable.ic_theater_icons_10)
            }
            else -> {
                holder.iconImageView.setImageResource(R.drawable.ic_sports_icons_13)
            }
        }

        val homeworkSubmitted: Boolean = clp.homeworkSubmitted

        // Shows exactly one of the two buttons, hiding the other.
        if (homeworkSubmitted){

            holder.viewHomeworkButton.visibility = View.VISIBLE
            holder.uploadButton.visibility = View.GONE

        } else {
            holder.uploadButton.visibility = View.VISIBLE
            holder.viewHomeworkButton.visibility = View.GONE
        }
        // Listeners are set again on every bind and capture this bind's clp, so a recycled holder
        // opens the entry it now shows. The id extra is an Int and report_id is the fixed text
        // teacher_report_id.
        holder.uploadButton.setOnClickListener {

            val homeworkSubmitIntent = Intent(mContext, UploadHomeworkActivity::class.java)
            val dailyId : Int = clp.getId()

            homeworkSubmitIntent.putExtra("id",dailyId)
            homeworkSubmitIntent.putExtra("report_id","teacher_report_id")


            mContext.startActivity(homeworkSubmitIntent)

        }

        // This launches UploadHomeworkActivity with the same extras as the upload button.
        holder.viewHomeworkButton.setOnClickListener {
            val homeworkViewIntent = Intent(mContext, UploadHomeworkActivity::class.java)
            homeworkViewIntent.putExtra("id", clp.getId())
            homeworkViewIntent.putExtra("report_id","teacher_report_id")

            mContext.startActivity(homeworkViewIntent)
        }
    }

    /**
     * This returns the live size of the list passed in, so items added to it show only after the
     * owner notifies the adapter.
     */
    override fun getItemCount(): Int {
        Log.d(TAG, "getItemCount: size ${dailyDiaryListData.size}")
        return dailyDiaryListData.size
    }

    /**
     * The holder is inner so it can reach mContext for the nested list's layout manager, and its
     * views are looked up once per holder, not on each bind.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
       internal val mTextViewTitle: TextView = itemView.findViewById(R.id.diary_header)
       internal val mTextViewClassDescription: TextView = itemView.findViewById(R.id.txt_description)
       internal val mTextViewHomeDescription: TextView = itemView.findViewById(R.id.txt_homework_description)
       internal val mTextViewMainDescription: TextView = itemView.findViewById(R.id.txt_desc_expand)
        var mRecyclerViewImage: RecyclerView= itemView.findViewById(R.id.layoutVerifyServerImage)
        internal val iconImageView : ImageView = itemView.findViewById(R.id.icon_image_subject)
        internal val uploadButton: AppCompatButton = itemView.findViewById(R.id.upload_homework_button)
        internal val viewHomeworkButton: AppCompatButton = itemView.findViewById(R.id.view_homework_button)

        init {
           mTextViewTitle.isAllCaps = true

           mRecyclerViewImage.layoutManager = CustomLinearLayoutManager(mContext)
        }
    }




}
