// Stand-in for CalendarView 1.x (com.kizitonwose.calendarview), which no registry here serves: it lays out
// one month (or one chunk of maxRowCount weeks) at a time through the given day and header binders.
package com.kizitonwose.calendarview.model

import java.time.YearMonth

/** One page of the calendar: its month and its rows of seven days. */
data class CalendarMonth(val yearMonth: YearMonth, val weekDays: List<List<CalendarDay>>)
