/*
 * Binds a list of Circular records into RecyclerView rows. Each row shows the circular's name, a
 * one-letter badge on a randomly chosen circle background, and a date and a time reformatted from
 * the record's timestamp text. Tapping a row shows the description, a close control and, when
 * media exist, an attachment control; tapping close hides them again. Attachment taps go to the
 * listener, either as the full media list or as the first medium's file content. Each holder is
 * marked non-recyclable before it is bound.
 */
package com.k12.postman.viewCircular

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.k12.postman.R
import com.k12.postman.dataModelCircular.Circular
import com.k12.postman.dataModelCircular.Medium
import com.k12.postman.databinding.AdapterCircularItemBinding
import java.text.SimpleDateFormat
import java.util.Date

class CircularAdapter(
    private val context: Context,
    private val circulars: ArrayList<Circular>,
    private var listener: IOnItemClickListener
) : RecyclerView.Adapter<CircularAdapter.CircularViewHolder>() {
    /**
     * Holds only the most recently inflated row; holders keep their own view references, so
     * nothing reads it after onCreateViewHolder.
     */
    private var binding:AdapterCircularItemBinding ?=null

    /**
     * The pattern has no zone field, so timestamps are read in the device's default time zone.
     */
    var spf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")

    var requestedTimeFormat = SimpleDateFormat("hh:mm a")

    private var requestDateFormat = SimpleDateFormat("dd-MM-yyyy")

    /**
     * Receives a list when a circular has several media, and a single file content string
     * otherwise.
     */
    interface IOnItemClickListener {
        fun onSingleAttachmentClick(item: String)
        fun onAttachmentClick(item: ArrayList<Medium>)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CircularViewHolder {
        binding = AdapterCircularItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CircularViewHolder(binding!!.root)
    }

    override fun getItemCount(): Int {
        return circulars.size
    }

    override fun onBindViewHolder(holder: CircularViewHolder, position: Int) {
        // Keeps this holder from being reused for other positions, so the visibility changes made
        // by the row's click listeners stay with this row.
        holder.setIsRecyclable(false)
        val item = circulars[position]
        setRandomColor(holder)
        holder.bind(item,position)

        // Both blocks parse the same text; a timestamp not matching spf makes parse throw
        // ParseException. The time uses a 12-hour clock, so 14:07 shows as 02:07 PM.
        if (!item.timeStamp.isNullOrEmpty()){
            val checkDate:Date? = spf.parse(item.timeStamp)
            holder.textDate.text = requestDateFormat.format(checkDate!!)
        }
        if (!item.timeStamp.isNullOrEmpty()){
            val checkTime:Date? = spf.parse(item.timeStamp)
            holder.textTime.text = requestedTimeFormat.format(checkTime!!)
        }

        holder.textAttachment.setOnClickListener{
           // With one medium or fewer, media[0] is read. The attachment control is only made
           // visible by bind when media is non-empty.
           if (item.media.size> 1){
               listener.onAttachmentClick(item.media as ArrayList<Medium>)
           }else{
               listener.onSingleAttachmentClick(item.media[0].fileContent)
           }
        }
    }

    private fun setRandomColor(holder: CircularViewHolder) {
        // The range includes 0 and 6. The value 0 falls to else and shares bg_circle3 with 4, so
        // bg_circle3 is picked about twice as often as each other drawable.
        when ((0..6).random()){
            1 -> holder.circularImageItem.setBackgroundResource(R.drawable.bg_circle)
            2  -> holder.circularImageItem.setBackgroundResource(R.drawable.bg_circle1)
            3  -> holder.circularImageItem.setBackgroundResource(R.drawable.bg_circle2)
            4  -> holder.circularImageItem.setBackgroundResource(R.drawable.bg_circle3)
            5  -> holder.circularImageItem.setBackgroundResource(R.drawable.bg_circle4)
            6  -> holder.circularImageItem.setBackgroundResource(R.drawable.bg_circle5)
            else -> holder.circularImageItem.setBackgroundResource(R.drawable.bg_circle3)
        }
    }

    /**
     * Looks up the row's child views once per holder.
     */
    class CircularViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
       val textDescription: TextView  = itemView.findViewById(R.id.tv_description)
       val textCircularName: TextView  = itemView.findViewById(R.id.tv_circular_name)
       val textDate: TextView   = itemView.findViewById(R.id.tv_date)
       val textTime: TextView   = itemView.findViewById(R.id.tv_time)
       val circularImageItem: TextView = itemView.findViewById(R.id.tv_circular_item)
      val textClose: TextView = itemView.findViewById(R.id.tv_close)
      val layoutCircularItem: ConstraintLayout = itemView.findViewById(R.id.layout_circular_item)
       val textAttachment: TextView = itemView.findViewById(R.id.tv_attachment)


        /**
         * A row tap shows the description and close controls. The attachment control is shown only
         * when media is non-empty, and close hides all three.
         */
        fun bind(item: Circular, position: Int) {
            layoutCircularItem.setOnClickListener{
                textDescription.visibility = View.VISIBLE
                textClose.visibility = View.VISIBLE
                if (item.media.size >0) {
                    textAttachment.visibility = View.VISIBLE
                } else {
                    textAttachment.visibility = View.GONE
                }

            }
            textClose.setOnClickListener{
                textDescription.visibility = View.GONE
                textClose.visibility = View.GONE
                textAttachment.visibility = View.GONE
            }
            // When the name is null or empty, neither text is set, so both views keep the text the
            // layout gives them.
            if (!item.circularName.isNullOrEmpty()){
                textCircularName.text = item.circularName
                // The badge shows only the name's first character.
                circularImageItem.text = item.circularName.substring(0,1)
            }

            if (!item.description.isNullOrEmpty()){
                textDescription.text = item.description
            }
        }

    }
}
