/*
 * Lists feedback replies, showing each one's subject and message plus a date and a time taken from
 * its created_date. Setting itemList swaps the data and redraws every row. The holder formats each
 * row with the adapter's shared date formats.
 */
package com.k12.postman.newstudent.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.k12.postman.databinding.AdapterGrievanceRepliesBinding
import com.k12.postman.newstudent.model.FeedbackReplies
import java.text.SimpleDateFormat

class FeedbackReplyAdapter : RecyclerView.Adapter<FeedbackReplyAdapter.GrievanceReplyHolder>() {
    /**
     * Keeps only the binding inflated most recently; each holder binds through its own.
     */
    private  var binding :AdapterGrievanceRepliesBinding? = null
    /**
     * created_date must have this form, with no milliseconds, or parse throws.
     */
    val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
    val requestedDateFormat = SimpleDateFormat("dd-MM-yyyy")
    val requestedTimeFormat = SimpleDateFormat("hh:mm a")
    var itemList: List<FeedbackReplies> = ArrayList()
        set(value) {
            field = value
            // Redraws every row, since no per-item diff is computed.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GrievanceReplyHolder {
        binding = AdapterGrievanceRepliesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GrievanceReplyHolder(binding!!)
    }

    override fun getItemCount() = itemList.size

    override fun onBindViewHolder(holder: GrievanceReplyHolder, position: Int) {
        holder.bindUI(itemList[position])
    }

    inner class GrievanceReplyHolder(private val binding: AdapterGrievanceRepliesBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindUI(item: FeedbackReplies) {
            item.message.let { binding?.tvFeedbackAdminDesc?.text  = it }
            item.subject.let { binding?.tvFeedbackName?.text  = it }

            // Both values parse the same string, so the date and time labels show two views of one
            // instant, such as day-month-year and "hh:mm a".
            val date = dateTimeFormat.parse(item.created_date)
            val time = dateTimeFormat.parse(item.created_date)


            binding?.tvFeedbackDate?.text = requestedDateFormat.format(date)
            binding?.tvFeedbackTime?.text = requestedTimeFormat.format(time)
        }
    }
}
