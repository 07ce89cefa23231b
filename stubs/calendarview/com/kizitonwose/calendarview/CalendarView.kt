// Stand-in for CalendarView 1.x (com.kizitonwose.calendarview), which no registry here serves: it lays out
// one month (or one chunk of maxRowCount weeks) at a time through the given day and header binders.
// The day and header layouts come from the cv_dayViewResource and cv_monthHeaderResource attributes.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.model.InDateStyle
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

/**
 * A LinearLayout that shows one page at a time, unlike the library's CalendarView, a RecyclerView
 * that scrolls through the months in the cv_orientation and cv_scrollMode that it is given.
 */
open class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Only these two XML attributes are read; the library also takes cv_inDateStyle,
     * cv_outDateStyle, cv_maxRowCount, cv_hasBoundaries and cv_monthFooterResource, which are
     * ignored here.
     */
    private val dayViewResource = layoutAttr(attrs, "cv_dayViewResource")
    private val monthHeaderResource = layoutAttr(attrs, "cv_monthHeaderResource")

    var dayBinder: DayBinder<*>? = null
        set(value) { field = value; refresh() }
    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
        set(value) { field = value; refresh() }
    /** Called with the page shown, each time another page is shown. */
    var monthScrollListener: ((CalendarMonth) -> Unit)? = null
    var inDateStyle: InDateStyle = InDateStyle.ALL_MONTHS
        set(value) { field = value; rebuild() }
    /**
     * A value under 1 acts as 1 in rebuild and one over 6 is kept, where the library throws for
     * anything outside 1 to 6.
     */
    var maxRowCount: Int = 6
        set(value) { field = value; rebuild() }
    /** false: the weeks run on across months, with no month's end row cut short. */
    var hasBoundaries: Boolean = true
        set(value) { field = value; rebuild() }

    private var startMonth: YearMonth? = null
    private var endMonth: YearMonth? = null
    private var firstDayOfWeek: DayOfWeek = DayOfWeek.MONDAY
    private var pages: List<CalendarMonth> = emptyList()
    private var shown = -1
    private var notified = -1
    private var refreshPosted = false
    private val dayContainers = mutableMapOf<CalendarDay, ViewContainer>()

    init {
        orientation = VERTICAL
    }

    private fun layoutAttr(attrs: AttributeSet?, name: String): Int {
        val id = resources.getIdentifier(name, "attr", context.packageName)
        if (attrs == null || id == 0) return 0
        val a = context.obtainStyledAttributes(attrs, intArrayOf(id))
        try {
            return a.getResourceId(0, 0)
        } finally {
            a.recycle()
        }
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        this.startMonth = startMonth
        this.endMonth = endMonth
        this.firstDayOfWeek = firstDayOfWeek
        rebuild()
    }

    fun scrollToMonth(month: YearMonth) {
        show(pages.indexOfFirst { it.yearMonth == month })
    }

    /**
     * Jumps with no animation, unlike the library, which scrolls smoothly; smoothScrollToDate does
     * the same.
     */
    fun smoothScrollToMonth(month: YearMonth) = scrollToMonth(month)

    fun scrollToDate(date: LocalDate) {
        show(pages.indexOfFirst { page -> page.weekDays.any { week -> week.any { it.date == date && it.owner == DayOwner.THIS_MONTH } } })
    }

    fun smoothScrollToDate(date: LocalDate) = scrollToDate(date)

    fun findFirstVisibleMonth(): CalendarMonth? = pages.getOrNull(shown)

    fun findFirstVisibleDay(): CalendarDay? = findFirstVisibleMonth()?.weekDays?.flatten()?.firstOrNull { it.owner == DayOwner.THIS_MONTH }

    /** Binds the given day's cell again. */
    fun notifyDayChanged(day: CalendarDay) {
        val container = dayContainers[day] ?: return
        @Suppress("UNCHECKED_CAST")
        (dayBinder as DayBinder<ViewContainer>?)?.bind(container, day)
    }

    private fun show(index: Int) {
        if (index < 0) return
        shown = index
        refresh()
    }

    /** Works out the pages again, keeping the month shown. */
    private fun rebuild() {
        val start = startMonth ?: return
        val end = endMonth ?: return
        val keep = pages.getOrNull(shown)?.yearMonth
        val rows = maxRowCount.coerceAtLeast(1)
        pages = if (hasBoundaries) {
            generateSequence(start) { if (it < end) it.plusMonths(1) else null }.flatMap { month ->
                weeksOf(month, month, month, inDateStyle == InDateStyle.ALL_MONTHS || month == start)
                    .chunked(rows) { CalendarMonth(month, it.toList()) }
            }.toList()
        } else {
            weeksOf(start, end, null, inDateStyle != InDateStyle.NONE).chunked(rows) { chunk ->
                CalendarMonth(YearMonth.from(chunk.first().first { it.owner == DayOwner.THIS_MONTH }.date), chunk.toList())
            }
        }
        shown = if (keep != null) pages.indexOfFirst { it.yearMonth == keep }.coerceAtLeast(0) else 0
        notified = -1
        refresh()
    }

    /**
     * The rows of seven days from the first day of [from] to the last of [to], padded with the days
     * before (in-dates, when [inDates]) and after. With [owner] set, only that month's days belong to
     * it; otherwise every day of the range does.
     */
    private fun weeksOf(from: YearMonth, to: YearMonth, owner: YearMonth?, inDates: Boolean): List<List<CalendarDay>> {
        val first = from.atDay(1)
        val last = to.atEndOfMonth()
        val lead = (first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7
        val days = mutableListOf<CalendarDay>()
        if (inDates) {
            for (i in lead downTo 1) days.add(CalendarDay(first.minusDays(i.toLong()), DayOwner.PREVIOUS_MONTH))
        }
        var date = first
        while (!date.isAfter(last)) {
            val mine = owner == null || YearMonth.from(date) == owner
            days.add(CalendarDay(date, if (mine) DayOwner.THIS_MONTH else DayOwner.NEXT_MONTH))
            date = date.plusDays(1)
        }
        val weeks = mutableListOf<List<CalendarDay>>()
        val head = if (inDates) 7 else 7 - lead
        weeks.add(days.take(head))
        weeks.addAll(days.drop(head).chunked(7))
        val tail = weeks.last()
        // The last row is always completed with out-dates, as with the library's default
        // END_OF_ROW; its outDateStyle setting has no counterpart here.
        if (tail.size < 7) {
            weeks[weeks.size - 1] = tail + (1..7 - tail.size).map { CalendarDay(last.plusDays(it.toLong()), DayOwner.NEXT_MONTH) }
        }
        return weeks
    }

    /** Lays the shown page out once, after the calls in progress have set everything up. */
    private fun refresh() {
        if (refreshPosted) return
        refreshPosted = true
        post {
            refreshPosted = false
            render()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun render() {
        removeAllViews()
        dayContainers.clear()
        val page = pages.getOrNull(shown) ?: return
        val inflater = LayoutInflater.from(context)
        val headerBinder = monthHeaderBinder as MonthHeaderFooterBinder<ViewContainer>?
        if (headerBinder != null && monthHeaderResource != 0) {
            val header = inflater.inflate(monthHeaderResource, this, false)
            headerBinder.bind(headerBinder.create(header), page)
            addView(header)
        }
        val binder = dayBinder as DayBinder<ViewContainer>?
        if (binder != null && dayViewResource != 0) {
            for (week in page.weekDays) {
                val row = LinearLayout(context)
                if (week.size < 7) row.addView(View(context), LayoutParams(0, LayoutParams.WRAP_CONTENT, (7 - week.size).toFloat()))
                for (day in week) {
                    val cell = inflater.inflate(dayViewResource, row, false)
                    val container = binder.create(cell)
                    binder.bind(container, day)
                    dayContainers[day] = container
                    row.addView(cell, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
                }
                addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            }
        }
        if (notified != shown) {
            notified = shown
            monthScrollListener?.invoke(page)
        }
    }
}
