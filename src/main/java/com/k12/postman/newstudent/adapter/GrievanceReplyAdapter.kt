/*
 * Shows grievance replies in a RecyclerView, each row with the reply's message, uploader and a
 * date and time both taken from one timestamp string. Assigning itemList rebinds all rows. Holders
 * are inner classes, so every row uses the adapter's three shared formatters.
 */
package com.k12.postman.newstudent.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.k12.postman.databinding.AdapterGrievanceRepliesBinding
import com.k12.postman.model.GrievanceReplies
import java.text.SimpleDateFormat

class GrievanceReplyAdapter : RecyclerView.Adapter<GrievanceReplyAdapter.GrievanceReplyHolder>() {

    private var binding: AdapterGrievanceRepliesBinding? = null
    /**
     * Parses only the start of the string, so trailing text such as fractional seconds is ignored.
     * Input that does not match makes parse throw ParseException. Default locale and time zone
     * apply.
     */
    val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
    val requestedDateFormat = SimpleDateFormat("dd-MM-yyyy")
    /**
     * Uses a 12-hour clock with a marker, so hour 14 shows as 02 PM.
     */
    val requestedTimeFormat = SimpleDateFormat("hh:mm a")


    /**
     * Every assignment, even of an equal list, calls notifyDataSetChanged, so all visible rows
     * rebind.
     */
    var itemList = listOf<GrievanceReplies>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GrievanceReplyHolder {
        binding = AdapterGrievanceRepliesBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return GrievanceReplyHolder(binding!!)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: GrievanceReplyHolder, position: Int) {
        holder.bindUI(itemList[position])
    }

    inner class GrievanceReplyHolder(private val binding: AdapterGrievanceRepliesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindUI(item: GrievanceReplies) {
            binding?.tvFeedbackAdminDesc?.text = item.message
            binding?.tvFeedbackName?.text = item.uploaded_by
            val datetime = dateTimeFormat.parse(item.uploaded_time)
            val datetime2 = dateTimeFormat.parse(item.uploaded_time)
            binding?.tvFeedbackDate?.text = requestedDateFormat.format(datetime)
            binding?.tvFeedbackTime?.text = requestedTimeFormat.format(datetime2)
        }
    }
}
