/*
 * Binds a list of timetable entries to cards in a RecyclerView. Each bind reads one TimeTableData
 * by position and turns its start and end stamps into 12-hour times. It also reads the subject
 * name out of the title, which holds JSON text, and tints the card from a two-colour list. All
 * binds share the two SimpleDateFormat fields, one for reading times and one for writing them.
 */
package com.k12.postman.timetable

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.k12.postman.R
import java.text.SimpleDateFormat
import org.json.JSONObject

class TimeTableAdapter(private val timeTableData: ArrayList<TimeTableData>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val colorList = ArrayList<String>()
    private val timeFormat = SimpleDateFormat("HH:mm:ss")
    private val requestedTimeFormat = SimpleDateFormat("hh:mm a")

    init {
        colorList.add("#DBF4FC")
        colorList.add("#EBFFD5")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_time_table, parent, false)
        return TimeTableViewHolder(view)
    }

    override fun getItemCount(): Int {
        return timeTableData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates TimeTableViewHolder.
        val timeTableViewHolder = holder as TimeTableViewHolder
        val data = timeTableData[position]
        // Only the text after "T" is parsed. For example, "...T14:05:00" gives "14:05:00", which
        // is shown as "02:05 PM". A value with no "T" (an all-day entry) has no time to show.
        val startTime = data.startTime.split("T").getOrNull(1)?.let { timeFormat.parse(it) }
        val endTime = data.endTime.split("T").getOrNull(1)?.let { timeFormat.parse(it) }
        // Only titles that contain a brace are read as JSON and bound; for any other title this
        // bind sets none of the four views. getString throws JSONException if the object has no
        // subject_name key.
        if (data.title.contains("{")) {
            val subjectData = JSONObject(data.title)
            timeTableViewHolder.title.text = subjectData.getString("subject_name")
            timeTableViewHolder.startTime.text = startTime?.let { requestedTimeFormat.format(it) } ?: ""
            timeTableViewHolder.endTime.text = endTime?.let { requestedTimeFormat.format(it) } ?: ""
            // position % 2 picks the colour: positions 0, 2 and 4 get #DBF4FC, and positions 1, 3
            // and 5 get #EBFFD5.
            timeTableViewHolder.cardView.setBackgroundColor(Color.parseColor(colorList[position % colorList.size]));
        }

    }

    class TimeTableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.tv_subject_name_time_table)
        val startTime: TextView = itemView.findViewById(R.id.tv_start_time)
        val endTime: TextView = itemView.findViewById(R.id.tv_end_time)
        val cardView: CardView = itemView.findViewById(R.id.card_view_time_table)
    }
}
