// Stand-in for CalendarView 1.x (com.kizitonwose.calendarview), which no registry here serves: it lays out
// one month (or one chunk of maxRowCount weeks) at a time through the given day and header binders.
package com.kizitonwose.calendarview.model

/** Where the first row is filled with the previous month's days: every month, the first only, or none. */
enum class InDateStyle { ALL_MONTHS, FIRST_MONTH, NONE }
