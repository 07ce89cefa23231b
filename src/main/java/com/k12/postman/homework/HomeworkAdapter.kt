/*
 * Shows HomeworkSubmission cards with subject, dates and overall review, and opens
 * HomeworkDisplayFragment in fragment_content when either of a card's two buttons is tapped.
 * homeworkDataArrayList is the list on screen, and homeworkDataArrayListFull is a copy taken on
 * the first filter call. filter rebuilds the visible list from that copy, so narrowing and
 * widening a search work in any order. clearData empties both lists, so the next filter copies
 * whatever data is shown then.
 */
package com.k12.postman.homework

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView
import com.k12.postman.R
import com.k12.postman.databinding.CardHomeworkBinding
import com.k12.postman.model.HomeworkSubmission
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

class HomeworkAdapter(
    val context: Context,
    private var homeworkDataArrayList: ArrayList<HomeworkSubmission>,
) :
    RecyclerView.Adapter<HomeworkAdapter.HomeworkViewHolder>() {

    private lateinit var binding: CardHomeworkBinding
    class HomeworkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var subjectNameTextView: TextView = itemView.findViewById(R.id.subject_name_homework)
        var submittedDate: TextView = itemView.findViewById(R.id.homework_uploaded_date)
        var correctedDate: TextView = itemView.findViewById(R.id.homework_corrected_date)
        var overAllReview: TextView = itemView.findViewById(R.id.over_all_review)
        var viewHomework: Button = itemView.findViewById(R.id.view_homework)
        var viewCorrectedHomework: Button = itemView.findViewById(R.id.view_corrected_homework)
        var cardViewReview: CardView = itemView.findViewById(R.id.homework_review_card)
        var pendingOrCorrectedImage: ImageView = itemView.findViewById(R.id.image_view_correction)

    }
    var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
    private var requestDateFormat = SimpleDateFormat("yyyy-MM-dd")
    /**
     * This stays empty until filter first runs; while it is empty, filter treats the current
     * visible list as the full set.
     */
    private val homeworkDataArrayListFull = ArrayList<HomeworkSubmission>()
    interface IOnCLickListener{
        fun onClickViewHomework(item: HomeworkSubmission, isCorrected: Boolean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeworkViewHolder {
        binding =
            CardHomeworkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HomeworkViewHolder(binding.root)
    }

    override fun getItemCount(): Int {
        return homeworkDataArrayList.size
    }

    /**
     * The copy is cleared too; otherwise a later filter would rebuild the visible list from the
     * old items.
     */
    fun clearData() {
        if (homeworkDataArrayList.size != 0) {
            homeworkDataArrayList.clear()
        }
        homeworkDataArrayListFull.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: HomeworkViewHolder,
        position: Int
    ) {
        val item = homeworkDataArrayList[position]
        if(item.homeworkDetail != null) {
            // An online class title fills the subject slot with a prefix; otherwise the teacher
            // report's homework text is used.
            if (item.homeworkDetail.onlineclass != null)
                holder.subjectNameTextView.text =
                    "Online Class : " + item.homeworkDetail.onlineclass.title + " "
            else
                holder.subjectNameTextView.text = item.homeworkDetail.teacherReport.homework


            // parse throws on null or on text not matching the pattern, and !! asserts a non-null
            // Date, so submittedAt and correctedAt must both be present in yyyy-MM-dd form.
            val submitted = simpleDateFormat.parse(item.homeworkDetail.submittedAt)!!
            val submittedDate = requestDateFormat.format(submitted)

            val corrected = simpleDateFormat.parse(item.homeworkDetail.correctedAt)!!
            val correctDate = requestDateFormat.format(corrected)

            holder.submittedDate.text = submittedDate
            holder.correctedDate.text = correctDate

            // For a null check, !== acts the same as !=, and a missing review shows --NA--.
            if(item.homeworkDetail.overAllReview !== null)
                holder.overAllReview.text = item.homeworkDetail.overAllReview
            else
                holder.overAllReview.text = "--NA--"


            item.homeworkSubmissionCorrectionDetail

            holder.viewHomework.setOnClickListener{

                val fragment: Fragment
                fragment =
                    HomeworkDisplayFragment.newInstance(item, false)
                // The cast throws unless context is an AppCompatActivity; addToBackStack lets Back
                // return to this list.
                val fragmentManager: FragmentManager = (context as AppCompatActivity).supportFragmentManager
                val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction.replace(
                    R.id.fragment_content,
                    fragment
                )
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit()
                }

            // This is the same navigation as viewHomework, except that it passes true as
            // newInstance's second argument.
            holder.viewCorrectedHomework.setOnClickListener {
                val fragment: Fragment
                fragment =
                    HomeworkDisplayFragment.newInstance(item, true)
                val fragmentManager: FragmentManager = (context as AppCompatActivity).supportFragmentManager
                val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction.replace(
                    R.id.fragment_content,
                    fragment
                )
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit()
            }
        }


    }

    /**
     * Matching is a case-insensitive substring search in the default locale, and an empty query
     * restores every item from the copy. For example, with subjects Maths and Physics, the query
     * ph keeps only Physics and returns 1, and a later empty query brings both back and returns 2.
     */
    fun filter(charText: String): Int {
        val charText: String = charText.lowercase(Locale.getDefault())
        if (homeworkDataArrayListFull.isEmpty()) {
            homeworkDataArrayListFull.addAll(homeworkDataArrayList)
        }
        homeworkDataArrayList.clear()
        for (item in homeworkDataArrayListFull) {
            if (charText.isEmpty() || subjectText(item).lowercase(Locale.getDefault()).contains(charText)) {
                homeworkDataArrayList.add(item)
            }
        }
        // The count comes from the rebuilt list, so it is 0 when nothing matches.
        val size = homeworkDataArrayList.size
        notifyDataSetChanged()
        return size
    }

    /**
     * Search text differs from the shown subject: an online class gives only its title, without
     * the Online Class prefix, and a missing homeworkDetail gives an empty string, which no
     * non-empty query matches.
     */
    private fun subjectText(item: HomeworkSubmission): String {
        val detail = item.homeworkDetail ?: return ""
        val online = detail.onlineclass
        return if (online != null) "${online.title}" else "${detail.teacherReport?.homework}"
    }

}
