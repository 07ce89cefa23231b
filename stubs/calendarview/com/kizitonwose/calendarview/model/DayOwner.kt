// Stand-in for CalendarView 1.x (com.kizitonwose.calendarview), which no registry here serves: it lays out
// one month (or one chunk of maxRowCount weeks) at a time through the given day and header binders.
package com.kizitonwose.calendarview.model

/** Which month a shown day belongs to: the month shown, or the one before or after it. */
enum class DayOwner { PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH }
