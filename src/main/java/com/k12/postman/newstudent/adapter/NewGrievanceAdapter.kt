/*
 * RecyclerView adapter that shows grievance entries, each with a title, a type or sub-type list, a
 * media file label, the message, the upload date and time, and a collapsible list of replies.
 * setData or setDataPagination replaces the whole list and redraws every row. onCreateViewHolder
 * inflates one binding per row, and onBindViewHolder hands the item at that position to bindUI,
 * which fills every view and attaches the click listeners. A tap on the media label reports the
 * first media entry's msg_media_file and file_name through onClickMedia.
 */
package com.k12.postman.newstudent.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.k12.postman.databinding.AdapterGrievanceBinding
import com.k12.postman.model.GrievanceListitem
import java.text.SimpleDateFormat

class NewGrievanceAdapter(
    var context: Context,
    var onClickMedia: (image: String, video: String) -> Unit,
) :RecyclerView.Adapter<NewGrievanceAdapter.MyGrievanceHolder>(){
    var itemList = ArrayList<GrievanceListitem>()
    /**
     * The quoted 'T' matches the literal T between date and time in uploadTime; both display
     * formats read from the one parsed value.
     */
    val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
    val requestedDateFormat = SimpleDateFormat("dd-MM-yyyy")
    /**
     * hh with a gives a 12-hour clock, so 14:05:00 appears as 02:05 plus the AM/PM marker of the
     * default locale.
     */
    val requestedTimeFormat = SimpleDateFormat("hh:mm a")
    /**
     * Reassigned on every onCreateViewHolder; each holder binds through its own constructor
     * binding.
     */
    private lateinit var binding: AdapterGrievanceBinding

    inner class MyGrievanceHolder(val binding: AdapterGrievanceBinding) : RecyclerView.ViewHolder(binding.root) {
        // bind UI
        fun bindUI(item: GrievanceListitem, position: Int){
            // set title
            binding.tvFeedbackTitle.text = item.title

            // if multiple type
            if (item.grievanceSubType.size>0){
                // A non-empty sub-type list wins over the single type, and a new SubTypeAdapter is
                // built on every bind.
                binding.tvFeedbackType.visibility = View.GONE
                binding.rvMultipleType.visibility = View.VISIBLE
                val adapterMultipleType = SubTypeAdapter()
                adapterMultipleType.itemList = item.grievanceSubType
                binding.rvMultipleType.adapter = adapterMultipleType
            } else {
                binding.tvFeedbackType.visibility = View.VISIBLE
                binding.rvMultipleType.visibility = View.GONE
                // A null type clears the text, and a null type_name falls back to an empty name.
                if (item.grievanceType != null){
                    binding.tvFeedbackType.text = Html.fromHtml("<b>Type: </b> "+(item.grievanceType?.type_name ?: ""))
                } else binding.tvFeedbackType.text = ""
            }
            // if media file
            if (item.messageMedia.size>0){
                binding.tvMediaFile.visibility = View.VISIBLE
                // Each match overwrites the label, so the last entry with a non-empty file name is
                // shown; with none, the text is not set here.
                for (i in 0 until item.messageMedia.size){
                    if (item.messageMedia[i].file_name.isNullOrEmpty()){
                        // no file name to show
                    } else{
                        binding.tvMediaFile.text = Html.fromHtml("<b>Media: </b> "+item.messageMedia[i].file_name)
                    }
                }
            } else binding.tvMediaFile.visibility = View.GONE

            binding.tvFeedbackDesc.text = Html.fromHtml("<b>Message: </b> "+item.message)
            // parse throws ParseException when uploadTime does not fit dateTimeFormat.
            val sDate = dateTimeFormat.parse(item.uploadTime)
            val sTime = dateTimeFormat.parse(item.uploadTime)
            binding.tvQueDate.text = requestedDateFormat.format(sDate)
            binding.tvQueTime.text = requestedTimeFormat.format(sTime)

            // With replies, only the toggle label is shown and rvReplies keeps its current
            // visibility; without replies, both are hidden.
            if (item.replies.size>0){
                binding.tvViewReplies.visibility = View.VISIBLE
                val adapter = GrievanceReplyAdapter()
                binding.rvReplies.adapter = adapter
                adapter.itemList = item.replies
            } else {
                binding.tvViewReplies.visibility = View.GONE
                binding.rvReplies.visibility = View.GONE
            }

            // open replies
            binding.tvViewReplies.setOnClickListener(object :View.OnClickListener{
                override fun onClick(view: View?) {
                    // The list's visibility is the only toggle state, and the label switches
                    // between Close and View Replies to match.
                    if (binding.rvReplies.visibility==View.VISIBLE){
                        binding.rvReplies.visibility = View.GONE
                        binding.tvViewReplies.text = "View Replies"
                    } else {
                        binding.tvViewReplies.text = "Close"
                        binding.rvReplies.visibility = View.VISIBLE
                    }

                }

            })

            // click on media file
            binding.tvMediaFile.setOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View?) {
                    // Only the first media entry is passed, whichever entry the label shows.
                    if (!item.messageMedia.isNullOrEmpty()) {
                        onClickMedia(item.messageMedia[0].msg_media_file,item.messageMedia[0].file_name)
                    }

                }

            })

        }

    }

    fun setData(itemList: ArrayList<GrievanceListitem>){
        // The caller's list is kept by reference, and notifyDataSetChanged rebinds all rows.
        this.itemList = itemList
        notifyDataSetChanged()
    }

    fun setDataPagination(itemList: ArrayList<GrievanceListitem>){
        this.itemList = itemList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyGrievanceHolder {
        binding = AdapterGrievanceBinding.inflate(LayoutInflater.from(parent.context),parent,false)
       return MyGrievanceHolder(binding)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: MyGrievanceHolder, position: Int) {
        val item = itemList[position]
        holder.bindUI(item,position)
    }
}
