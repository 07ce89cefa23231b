/*
 * Shows feedback entries with subject, message and a creation timestamp split into a date line and
 * a 12-hour time line. Entries reach the adapter only through updateAdapter, which swaps the list
 * and redraws every row. An entry with replies gets its own nested FeedbackReplyAdapter and a
 * button that shows or hides the reply list. An entry without replies hides that button and drops
 * the nested adapter.
 */
package com.k12.postman.newstudent.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.k12.postman.databinding.HolderFeedbackListBinding
import com.k12.postman.newstudent.model.FeedbackModel
import java.text.SimpleDateFormat

class AdapterFeedback : RecyclerView.Adapter<AdapterFeedback.MyFeedBackHolder>() {

    // Binding
    private var binding: HolderFeedbackListBinding? = null
    private var itemList = ArrayList<FeedbackModel>()
    /**
     * The pattern has no zone, so text is read in the device's default time zone; parse starts at
     * the beginning of the string and ignores anything after the seconds.
     */
    val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
    val requestedDateFormat = SimpleDateFormat("dd-MM-yyyy")
    /**
     * 12-hour clock with an AM/PM marker, so 14:05:00 shows as 02:05 PM in an English locale.
     */
    val requestedTimeFormat = SimpleDateFormat("hh:mm a")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyFeedBackHolder {
        binding = HolderFeedbackListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyFeedBackHolder(binding!!)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: MyFeedBackHolder, position: Int) {

        holder.bindUI(itemList[position])
    }

    /**
     * Keeps the passed list itself rather than a copy and redraws every row; until the first call
     * the adapter shows no rows.
     */
    fun updateAdapter(itemList : ArrayList<FeedbackModel>){
        this.itemList = itemList
        notifyDataSetChanged()
    }

    inner class MyFeedBackHolder(var binding: HolderFeedbackListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindUI(item: FeedbackModel) {
            // Feedback Title Text
            binding.tvFeedbackTitle.text = item.subject
            // Feedback Description Text
            binding.tvFeedbackDesc.text = item.message
            // Date and time come from the same parse of created_date, so they describe one
            // instant; a string that does not start in the expected pattern throws ParseException
            // here.
            val date = dateTimeFormat.parse(item.created_date)
            val time = dateTimeFormat.parse(item.created_date)
            // Created Date Text
            binding.tvQueDate.text = requestedDateFormat.format(date)
            // Created Time Text
            binding.tvQueTime.text = requestedTimeFormat.format(time)

            if (item.replies.size > 0){
                binding.tvViewReplies.visibility = View.VISIBLE
                binding.tvViewReplies.text = "View Replies"
                // Initialize Adapter
                val replyAdapter = FeedbackReplyAdapter()
                binding.rvReplies.adapter = replyAdapter
                // The list is assigned after the nested adapter is attached to rvReplies.
                replyAdapter.itemList = item.replies
            } else {
                binding.tvViewReplies.visibility = View.GONE
                // Clearing the nested adapter keeps a recycled holder from showing replies left
                // over from the entry it showed before.
                binding.rvReplies.adapter = null
            }

            // Handle CLick on View Replies Button
            binding.tvViewReplies.setOnClickListener(object: View.OnClickListener{
                override fun onClick(v: View?) {
                    // The toggle reads its state from the reply list's visibility, not from the
                    // button text, and changes both together.
                    if (binding.rvReplies.visibility == View.VISIBLE){
                        // hide the layout
                        binding.rvReplies.visibility = View.GONE
                        binding.tvViewReplies.text = "View Replies"
                    }else{
                        // Show the Layout
                        binding.tvViewReplies.text = "Close"
                        binding.rvReplies.visibility = View.VISIBLE
                    }
                }
            })
        }
    }

}
