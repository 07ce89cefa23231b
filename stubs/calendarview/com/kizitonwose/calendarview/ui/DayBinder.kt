// Stand-in for CalendarView 1.x (com.kizitonwose.calendarview), which no registry here serves: it lays out
// one month (or one chunk of maxRowCount weeks) at a time through the given day and header binders.
package com.kizitonwose.calendarview.ui

import android.view.View
import com.kizitonwose.calendarview.model.CalendarDay

interface DayBinder<T : ViewContainer> {
    fun create(view: View): T
    fun bind(container: T, day: CalendarDay)
}
