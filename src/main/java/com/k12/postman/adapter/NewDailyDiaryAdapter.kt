/*
 * Shows daily diary entries in a RecyclerView, one card per Daily, with classwork, homework and
 * support-material text, a subject header and icon, a nested list of attached media, and a button
 * to upload or view homework. updateDailyDiary supplies the entries together with two subject
 * lists, which bind reads by shared index to turn an entry's subject id into a name. Each bind
 * looks up the card's views by id, builds the media list, and wires button taps to start the
 * homework screens with the entry's id.
 */
package com.k12.postman.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.k12.postman.HomeWorkActivity
import com.k12.postman.R
import com.k12.postman.UploadHomeworkActivity
import com.k12.postman.dataModel.Daily
import com.k12.postman.databinding.CardviewBinding
import com.k12.postman.model.DailyDiaryListImagePojo
import com.k12.postman.utils.CustomLinearLayoutManager

class NewDailyDiaryAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Reassigned on every inflate, so it holds the most recently created card's binding; each
     * holder keeps its own root view instead.
     */
    lateinit var binding: CardviewBinding
    var dailyDiaryList: ArrayList<Daily> = arrayListOf()
    /**
     * Paired with subjectName by index: the id at index i belongs to the name at index i. bind
     * needs subjectName to hold at least one entry, because unmatched subjects fall back to index
     * 0.
     */
    var subjectId: ArrayList<String> = arrayListOf()
    var subjectName: ArrayList<String> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        binding = CardviewBinding.inflate(inflater, parent, false)
        return NewDailyDiaryViewHolder(binding.root)

    }


    override fun getItemCount(): Int = dailyDiaryList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val daily = dailyDiaryList[position]
        (holder as NewDailyDiaryViewHolder).bind(daily, position)
    }


    /**
     * Keeps references to the given lists rather than copies, then redraws every row.
     */
    fun updateDailyDiary(
        items: ArrayList<Daily>,
        idList: ArrayList<String>,
        nameList: ArrayList<String>

    ) {
        dailyDiaryList = items
        subjectId = idList
        subjectName = nameList
        notifyDataSetChanged()
    }


    /**
     * dailyDiaryList is the list passed to updateDailyDiary once that has been called, so clearing
     * it also empties the caller's list. The subject lists are left unchanged.
     */
    fun clear() {
        if (dailyDiaryList.size != 0) {
            dailyDiaryList.clear()
        }
        notifyDataSetChanged()
    }

    /**
     * Holds the card's root view. binding.rootView is the topmost view of that hierarchy, which is
     * the card itself while it is not yet attached to a parent.
     */
    inner class NewDailyDiaryViewHolder(val binding: View) : RecyclerView.ViewHolder(binding.rootView) {


        fun bind(item: Daily, position: Int) {
            val subjectmapping = item.subjectmapping

            // Index of the item's subject in the subject lists; 0 when no subject is set
            val position: Int = if (subjectmapping.subject > 0) {
                subjectId.indexOf(subjectmapping.subject.toString()).coerceAtLeast(0)
            } else {
                0
            }
            binding.findViewById<TextView>(R.id.txt_description).text = item.classswork
            binding.findViewById<TextView>(R.id.txt_homework_description).text = item.homework
            binding.findViewById<TextView>(R.id.txt_desc_expand).text = item.supportMaterials

            // Both branches read the same index, because position is 0 in the else branch.
            if (position > 0) {

                binding.findViewById<TextView>(R.id.diary_header).text = subjectName[position]
            } else {
                binding.findViewById<TextView>(R.id.diary_header).text = subjectName[0]
            }

            binding.findViewById<TextView>(R.id.diary_header).isAllCaps = true

            val imageList: ArrayList<DailyDiaryListImagePojo> = ArrayList()
            val media = item.media

            // Each media file becomes an entry holding its full URI string and its last path
            // segment; for example, "/media/notes.pdf" gives "notes.pdf".
            for (i in media.indices) {
                val medium = media[i]

                val element =
                    DailyDiaryListImagePojo(
                        Uri.parse(medium.mediaFile).toString(),
                        Uri.parse(medium.mediaFile).lastPathSegment
                    )
                imageList.add(element)
            }

            // Checks run in order and the first keyword found in the name wins, so "English
            // Literature" gets the English icon. Every string contains the empty string, so any
            // name matching none of the keywords gets the sports icon.
            if (subjectName[position].contains("English")) {
                binding.findViewById<ImageView>(R.id.icon_image_subject)
                    .setImageResource(R.drawable.ic_english_icons_14)
            } else if (subjectName[position].contains("Hindi")) {
                binding.findViewById<ImageView>(R.id.icon_image_subject)
                    .setImageResource(R.drawable.ic_hindi)
            } else if (subjectName[position].contains("Dance")) {
                binding.findViewById<ImageView>(R.id.icon_image_subject)
                    .setImageResource(R.drawable.ic_dance_icons_12)
            } else if (subjectName[position].contains("French")) {
                binding.findViewById<ImageView>(R.id.icon_image_subject)
                    .setImageResource(R.drawable.ic_french_icons_08)
            } else if (subjectName[position].contains("Kannada")) {
                binding.findViewById<ImageView>(R.id.icon_image_subject)
                    .setImageResource(R.drawable.ic_kanadda)
            } else if (subjectName[position].contains("Maths")) {
                binding.findViewById<ImageView>(R.id.icon_image_subject)
                    .setImageResource(R.drawable.ic_maths_02)
            } else if (subjectName[position].contains("Music")) {
                binding.findViewById<ImageView>(R.id.icon_image_subject)
                    .setImageResource(R.drawable.ic_music_icons_11)
            } else if (subjectName[position].contains("Robotic")) {
                binding.findViewById<ImageView>(R.id.icon_image_subject)
                    .setImageResource(R.drawable.ic_robotics_icons_09)
            } else if (subjectName[position].contains("Science")) {
                binding.findViewById<ImageView>(R.id.icon_image_subject)
                    .setImageResource(R.drawable.ic_science_icons_04)
            } else if (subjectName[position].contains("SST")) {
                binding.findViewById<ImageView>(R.id.icon_image_subject)
                    .setImageResource(R.drawable.ic_social_studies_icons_05)
            } else if (subjectName[position].contains("Theater")) {
                binding.findViewById<ImageView>(R.id.icon_image_subject)
                    .setImageResource(R.drawable.ic_theater_icons_10)
            } else if (subjectName[position].contains("")) {
                binding.findViewById<ImageView>(R.id.icon_image_subject)
                    .setImageResource(R.drawable.ic_sports_icons_13)
            }
            // A fresh layout manager and adapter are set on each bind, so a recycled card shows
            // only this entry's media.
            binding.findViewById<RecyclerView>(R.id.layoutVerifyServerImage)
                .layoutManager =
                CustomLinearLayoutManager(context)

            val verifyServerImageAdapter = DailyDiaryListViewImageAdapter(context, imageList)
            binding.findViewById<RecyclerView>(R.id.layoutVerifyServerImage).adapter =
                verifyServerImageAdapter

            binding.findViewById<AppCompatButton>(R.id.upload_homework_button).setOnClickListener {
                context.startActivity(

                    Intent(context, UploadHomeworkActivity::class.java)
                )
            }

            // Exactly one of the two buttons is shown: view after homework is submitted, upload
            // before.
            if (item.homeworkSubmitted) {
                binding.findViewById<AppCompatButton>(R.id.view_homework_button).visibility =
                    View.VISIBLE

                binding.findViewById<AppCompatButton>(R.id.upload_homework_button).visibility =
                    View.GONE
            } else {
                binding.findViewById<AppCompatButton>(R.id.upload_homework_button).visibility =
                    View.VISIBLE

                binding.findViewById<AppCompatButton>(R.id.view_homework_button).visibility =
                    View.GONE
            }
            // Replaces the listener set above, so a tap opens the upload screen with the entry id
            // and a fixed report_id extra.
            binding.findViewById<AppCompatButton>(R.id.upload_homework_button)
                .setOnClickListener {
                    context.startActivity(

                        Intent(context, UploadHomeworkActivity::class.java).apply {
                            putExtra("id", item.id)
                            putExtra("report_id", "teacher_report_id")
                        }
                    )
                }
            // Can only be tapped after homework is submitted, because the button is hidden
            // otherwise.
            binding.findViewById<AppCompatButton>(R.id.view_homework_button)
                .setOnClickListener {
                    context.startActivity(
                        Intent(context, HomeWorkActivity::class.java).apply {
                            putExtra("id", item.id)
                        }
                    )
                }

        }
    }


}
