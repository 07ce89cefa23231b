/*
 * Holds the views for one calendar cell or header and toggles a day's selection on tap. Creating a
 * container refreshes the fragment's week cap. A tap updates selectedDates and asks the calendar
 * to redraw that day.
 */
package com.k12.postman.calender

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.k12.postman.R
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.ViewContainer

import java.util.Calendar

class DayViewContainer(
    private val fragment: CalendarWeekFragment,
    view: View
) : ViewContainer(view) {
    val weekLayout: LinearLayout = view.findViewById(R.id.week_layout)
    val textView: TextView = view.findViewById(R.id.calendar_day)
    lateinit var day: CalendarDay // Will be set when this container is bound.

    init {
        val cc = Calendar.getInstance()
        // Number of weeks in the current month
        fragment.actualWeekCount = cc.getActualMaximum(Calendar.WEEK_OF_MONTH)
        view.setOnClickListener {
            // Taps before the first bind, or on days owned by a neighbouring month, are ignored.
            if (::day.isInitialized && day.owner == DayOwner.THIS_MONTH) {
                if (fragment.selectedDates.contains(day.date)) {
                    fragment.selectedDates.remove(day.date)
                } else {
                    fragment.selectedDates.add(day.date)
                }
                // Rebinding the day lets the day binder redraw or clear its circle from
                // selectedDates.
                fragment.requireView().findViewById<CalendarView>(R.id.calendar_week_view).notifyDayChanged(day)
            }
        }
    }
}
