/*
 * Binds a list of Message items to notification rows showing the title, the title's first letter
 * on a randomly coloured circle, the message text and the upload time. Each row's view button
 * depends on how many media entries the message has: with none it is hidden, with one it opens
 * that file through goToViewMedia, and with more it opens MediaFragment as a dialog with the list
 * passed as a serializable argument. In the multi-media case the context must be an
 * AppCompatActivity, since it is cast to reach the fragment manager.
 */
package com.k12.postman.viewCircular

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.k12.postman.R
import com.k12.postman.databinding.AdapterNotificationItemBinding
import com.k12.postman.ebookofflinenewui.NewPdfActivity
import com.k12.postman.messaging.Message
import java.io.Serializable
import java.text.SimpleDateFormat

class NotificationAdapter(
    var context: Context,
    private val circulars: ArrayList<Message>
) :
    RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>() {
    /**
     * Holds only the most recently inflated row; each view holder looks up its own views from the
     * root it was given.
     */
    private var binding: AdapterNotificationItemBinding? = null
    /**
     * Parses upload times that carry milliseconds and no zone, such as a time part 14:05:30.000,
     * which is later shown as 02:05 PM.
     */
    var spf: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
    private var requestDateFormat = SimpleDateFormat("dd-MM-yyyy")
    var requestedTimeFormat = SimpleDateFormat("hh:mm a")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        binding = AdapterNotificationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NotificationViewHolder(binding!!.root)
    }

    override fun getItemCount(): Int {
        return circulars.size
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        // Stops RecyclerView from recycling this holder, so each row keeps the background and
        // click listener bound here.
        holder.setIsRecyclable(false)
        val pair = circulars[position]
        setRandomColor(holder)
        if (!pair.title.isNullOrEmpty()) {
            holder.textTitle.text = pair.title
            // The circle shows only the first character of the title; a null or empty title leaves
            // both the title and the circle text as inflated.
            holder.textTitleFirstChar.text = pair.title[0].toString()
        }
        if (!pair.message.isNullOrEmpty())
            holder.textMessage.text = pair.message

        if (!pair.uploadedTime.isNullOrEmpty()) {
            // parse throws if uploadedTime does not match spf's pattern; the one parsed value
            // feeds both parts of the text, which takes the form hh:mm a, dd-MM-yyyy.
            val date = spf.parse(pair.uploadedTime)
            val formatedTime = requestedTimeFormat.format(date)
            val formatedDate = requestDateFormat.format(date)
            holder.textTime.text = "$formatedTime, $formatedDate"
        }

        when (pair.msgMedia.size) {
            0 -> {
                holder.btnView.visibility = View.GONE
            }
            1 -> {
                holder.btnView.visibility
                holder.btnView.setOnClickListener {
                    goToViewMedia(pair.msgMedia[0].msgMediaFile)
                }
            }
            else -> {
                holder.btnView.visibility
                holder.btnView.setOnClickListener {
                    val supportFragmentManager = (context as AppCompatActivity).supportFragmentManager
                    val fragment = MediaFragment()
                    val bundle = Bundle()
                    // The list is stored as a Serializable so that MediaFragment.extractBundle can
                    // read it back under the same "mediaList" key.
                    bundle.putSerializable("mediaList", pair.msgMedia as Serializable?)
                    fragment.arguments = bundle
                    fragment.show(supportFragmentManager, "Media Fragment")
                }
            }
        }
    }

    private fun goToViewMedia(url: String) {
        // Only URLs ending exactly in ".pdf" (case-sensitive) go to NewPdfActivity with the
        // new-task flag; every other URL opens ViewMediaActivity under the "mediaUrl" extra.
        if (url.endsWith(".pdf")) {
            Log.e(TAG, url)
            context.startActivity(
                Intent(context, NewPdfActivity::class.java).putExtra("url", url).setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } else
            context.startActivity(Intent(context, ViewMediaActivity::class.java).putExtra("mediaUrl", url))
    }

    private fun setRandomColor(holder: NotificationViewHolder) {
        // The range includes 0, which matches no branch and falls to the else case, so
        // circle_notification5 is picked for both 0 and 5 and comes up twice as often as each
        // other colour.
        when ((0..6).random()) {
            1 -> {
                holder.textTitleFirstChar.setBackgroundResource(R.drawable.circle_notification1)
            }
            2 -> {
                holder.textTitleFirstChar.setBackgroundResource(R.drawable.circle_notification2)
            }
            3 -> {
                holder.textTitleFirstChar.setBackgroundResource(R.drawable.circle_notification3)
            }
            4 -> {
                holder.textTitleFirstChar.setBackgroundResource(R.drawable.circle_notification4)
            }
            5 -> {
                holder.textTitleFirstChar.setBackgroundResource(R.drawable.circle_notification5)
            }
            6 -> {
                holder.textTitleFirstChar.setBackgroundResource(R.drawable.circle_notification6)
            }
            else -> holder.textTitleFirstChar.setBackgroundResource(R.drawable.circle_notification5)
        }
    }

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
