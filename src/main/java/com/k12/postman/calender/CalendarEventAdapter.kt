/*
 * Shows calendar events in a RecyclerView, with one row per entry of the list given at
 * construction and rows in list order. Each row shows its 1-based position with an ordinal suffix,
 * the event title, and a start–end range converted from timestamp strings to a 12-hour clock. The
 * row's close control only calls back through IOnClickListener, passing no event or position.
 */
package com.k12.postman.calender

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.k12.postman.R

import java.text.SimpleDateFormat
import java.util.ArrayList

class CalendarEventAdapter(
    private var context: Context,
    private var eventList: ArrayList<CalendarEvent>,
    private var listener: IOnClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Reads the startDate and endDate strings. The pattern has no zone, so values are read in the
     * device's default time zone.
     */
    var formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
    /**
     * Converts a parsed time of 14:30 into "02:30 PM".
     */
    var requestedTimeFormat = SimpleDateFormat("hh:mm a")

    /**
     * Reports that the user tapped a row's close control.
     */
    interface IOnClickListener{
        fun onClickClose()
    }

    class CalendarEventViewHolder(view: View):RecyclerView.ViewHolder(view) {
        val eventTitle: TextView=view.findViewById(R.id.event_title)
        val eventNumber: TextView=view.findViewById(R.id.event_number)
        val eventNumberSuperScript: TextView=view.findViewById(R.id.event_number_super_script)
        val eventDate: TextView=view.findViewById(R.id.event_time)
        val buttonClose: TextView=view.findViewById(R.id.button_close)
    }

    override fun getItemCount(): Int = eventList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_event_header, parent, false)
        return CalendarEventViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as CalendarEventViewHolder

        val event = eventList[position]
        val number = position+1
        // Row index 2 gives number 3 and suffix " rd".
        val superScript = ordinalSuffix_of(number.toString())

        // If either string doesn't match the formatter's pattern, parse throws ParseException and
        // the row is not bound.
        val startDate =  formatter.parse(event.startDate)
        val endDate =   formatter.parse(event.endDate)

        val startTime= requestedTimeFormat.format(startDate!!)
        val endTime= requestedTimeFormat.format(endDate!!)

        holder.eventNumber.text = number.toString()
        // Draws the suffix small and raised beside the number by wrapping it in HTML tags.
        holder.eventNumberSuperScript.text = Html.fromHtml("<sup><small>$superScript</small></sup>")
        holder.eventTitle.text = event.eventTitle
        holder.eventDate.text = "$startTime - $endTime"

        holder.buttonClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                listener.onClickClose()
            }
        })
    }

    /**
     * Checks only the final digit, and excludes exactly "11", "12" and "13". So "21" gives " st",
     * "11" gives " th" and "4" gives " th". Each suffix starts with a space.
     */
    fun ordinalSuffix_of(i : String ): String {
        return if (i.endsWith("1")  && i !="11") {
            " st"
        } else if (i.endsWith("2") && i !="12") {
            " nd"
        } else if (i.endsWith("3") && i !="13") {
            " rd"
        } else {
            " th"
        }
    }
}
