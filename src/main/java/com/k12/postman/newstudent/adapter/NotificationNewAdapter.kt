/*
 * Fills RecyclerView rows from a list of Message objects, showing each title, the title's first
 * letter on a randomly picked circle background, the message text and a reformatted upload time.
 * onCreateViewHolder inflates the row layout, the holder looks up its TextViews, and
 * onBindViewHolder fills them per position. The view button opens one media file through
 * goToViewMedia, shows MediaFragment when there are several, and is hidden when there are none.
 */
package com.k12.postman.newstudent.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.k12.postman.R
import com.k12.postman.databinding.HolderNotificationItemBinding
import com.k12.postman.ebookofflinenewui.NewPdfActivity
import com.k12.postman.messaging.Message
import com.k12.postman.viewCircular.MediaFragment
import com.k12.postman.viewCircular.ViewMediaActivity
import java.io.Serializable
import java.text.SimpleDateFormat

/**
 * When a message has more than one media item, context must be an AppCompatActivity, because the
 * click handler casts it to reach the fragment manager.
 */
class NotificationNewAdapter(
    var context: Context,
    private val circulars: ArrayList<Message>,
) : RecyclerView.Adapter<NotificationNewAdapter.NotificationViewHolder>() {
    private var binding: HolderNotificationItemBinding? = null
    /**
     * spf reads uploadedTime as a timestamp with milliseconds and no zone. The other two formats
     * split the parsed Date into day-month-year and 12-hour time with an AM/PM marker, which
     * onBindViewHolder joins with a space.
     */
    var spf: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
    private var requestDateFormat: SimpleDateFormat = SimpleDateFormat("dd-MM-yyyy")
    var requestedTimeFormat: SimpleDateFormat = SimpleDateFormat("hh:mm a")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        binding = HolderNotificationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NotificationViewHolder(binding!!.root)
    }

    override fun getItemCount(): Int {
        return circulars.size
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        // Stops RecyclerView from returning this holder to its pool, so its views are not reused
        // for another position.
        holder.setIsRecyclable(false)
        val item = circulars[position]
        setRandomColor(holder)
        // Empty fields leave the layout's default text. The first character is read only after the
        // emptiness check, so index 0 exists.
        if (!TextUtils.isEmpty(item.title)) {
            holder.textTitle.text = item.title
            holder.textTitleFirstChar.text = item.title[0].toString()
        }
        if (!TextUtils.isEmpty(item.message)) {
            holder.textMessage.text = item.message
        }
        if (!TextUtils.isEmpty(item.uploadedTime)) {
            val date = spf.parse(item.uploadedTime)
            val dateString = requestDateFormat.format(date)
            val timeString = requestedTimeFormat.format(date)
            holder.textTime.text="$dateString $timeString"
        }

        // One media item opens directly. Two or more open a picker fragment that gets the whole
        // list.
        if (item.msgMedia.isNotEmpty()){
            if (item.msgMedia.size==1){
                holder.btnView.visibility
                holder.btnView.setOnClickListener { goToViewMedia(item.msgMedia.get(0).msgMediaFile) }
            }else{
                holder.btnView.visibility
                holder.btnView.setOnClickListener {
                    val fragmentManager = (context as AppCompatActivity).supportFragmentManager
                    val mediaFragment =MediaFragment()
                    val bundle = Bundle()
                    // The list is stored under "mediaList". The cast means its runtime type must
                    // be Serializable.
                    bundle.putSerializable("mediaList",item.msgMedia as Serializable)
                    mediaFragment.arguments = bundle
                    mediaFragment.show(fragmentManager, "Media Fragment")
                }
            }
        }else{
            holder.btnView.visibility= View.GONE

        }

    }

    private fun goToViewMedia(url: String){
        // The suffix check is case-sensitive, so "notes.PDF" goes to ViewMediaActivity.
        if (url.endsWith(".pdf")){
            Log.e(TAG, url)
            val myIntent = Intent(context, NewPdfActivity::class.java)
            myIntent.putExtra("url", url)
            // Only the PDF path adds FLAG_ACTIVITY_NEW_TASK.
            myIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(myIntent)
        }else{
            val intent = Intent(context, ViewMediaActivity::class.java)
            intent.putExtra("mediaUrl", url)
            context.startActivity(intent)
        }
    }

    private fun setRandomColor(holder: NotificationViewHolder) {
        // (0..6) is inclusive, giving seven values. Both 0 and 5 select circle_notification5, so
        // that background comes up 2 times in 7 and each other one 1 time in 7. Because this runs
        // on every bind, a row's colour can change when it is bound again.
        val randomValue = (0..6).random()
        when (randomValue) {
            1 -> holder.textTitleFirstChar.setBackgroundResource(R.drawable.circle_notification1)
            2 -> holder.textTitleFirstChar.setBackgroundResource(R.drawable.circle_notification2)
            3 -> holder.textTitleFirstChar.setBackgroundResource(R.drawable.circle_notification3)
            4 -> holder.textTitleFirstChar.setBackgroundResource(R.drawable.circle_notification4)
            5 -> holder.textTitleFirstChar.setBackgroundResource(R.drawable.circle_notification5)
            6 -> holder.textTitleFirstChar.setBackgroundResource(R.drawable.circle_notification6)
            else -> holder.textTitleFirstChar.setBackgroundResource(R.drawable.circle_notification5)
        }

    }


    /**
     * Looks up every row view once by id, so binding only sets text, backgrounds and listeners.
     */
    class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textTitle: TextView = itemView.findViewById(R.id.tv_title)
        val textMessage: TextView = itemView.findViewById(R.id.tv_message)
        val textTime: TextView = itemView.findViewById(R.id.tv_time)
        val textTitleFirstChar: TextView = itemView.findViewById(R.id.tv_titleFirstChar)
        val btnView: TextView = itemView.findViewById(R.id.tv_view)

    }


    companion object {
        private var TAG = "NotificationAdapter"
    }
}
