/*
 * Shows a single-row, week-at-a-time calendar strip covering the previous, current and next month.
 * It has weekday headers, a circle on tapped days, a "Week N" label moved by previous and next
 * arrows, and a month label. onViewCreated configures the CalendarView on API 26 and above and
 * attaches a header binder and a day binder, both built on DayViewContainer. The containers edit
 * selectedDates on each tap, and the day binder reads it when drawing. Each container writes
 * actualWeekCount when it is created, and that value caps the next-week arrow.
 */
package com.k12.postman.calender

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children
import androidx.fragment.app.Fragment

import com.k12.postman.R
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.InDateStyle
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.time.temporal.WeekFields

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

class CalendarWeekFragment : Fragment() {

    private val dateFormatter = DateTimeFormatter.ofPattern("dd")
    private val dayFormatter = DateTimeFormatter.ofPattern("EEE")

    val monthFormatter = DateTimeFormatter.ofPattern("MMM")
    /**
     * Shared with DayViewContainer, which toggles a date on tap; storing dates rather than views
     * keeps circles right when cells are recycled.
     */
    val selectedDates = mutableSetOf<LocalDate>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.fragment_calendar_week, container, false)

        return v
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The method is also annotated for API 26, but this runtime check leaves the calendar
        // unconfigured on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val daysOfWeek = daysOfWeekFromLocale()
            val currentMonth = YearMonth.now()
            // Three months are set up, and the first column follows the locale's first day of
            // week.
            requireView().findViewById<CalendarView>(R.id.calendar_week_view)
                .setup(
                    currentMonth.minusMonths(1), currentMonth.plusMonths(1),
                    daysOfWeek.first()
                )
            requireView().findViewById<CalendarView>(R.id.calendar_week_view)
                .scrollToMonth(currentMonth)
            requireView().findViewById<CalendarView>(R.id.calendar_week_view).monthHeaderBinder =
                object : MonthHeaderFooterBinder<DayViewContainer> {
                    override fun create(view: View) = DayViewContainer(this@CalendarWeekFragment, view)
                    override fun bind(container: DayViewContainer, data: CalendarMonth) {
                        val weekContainer: LinearLayout = container.weekLayout
                        // Child index maps straight to daysOfWeek, so for a Sunday-first locale
                        // the labels read SUN, MON, … SAT; a child that is not a TextView makes
                        // the cast throw.
                        weekContainer.children.forEachIndexed { index, child ->

                            //Text view
                            val tvWeekName = child as TextView

                            //Text
                            tvWeekName.text =
                                daysOfWeek[index].getDisplayName(TextStyle.SHORT, Locale.ENGLISH)
                                    .toUpperCase(Locale.ENGLISH)
                        }
                    }
                }
            // One row per month with boundaries off gives the single week row that scrolls
            // continuously across month edges.
            requireView().findViewById<CalendarView>(R.id.calendar_week_view).inDateStyle = InDateStyle.FIRST_MONTH
            requireView().findViewById<CalendarView>(R.id.calendar_week_view).maxRowCount = 1
            requireView().findViewById<CalendarView>(R.id.calendar_week_view).hasBoundaries = false
            // Runs after the settings above so the row lands on the week that holds today.
            requireView().findViewById<CalendarView>(R.id.calendar_week_view).scrollToDate(LocalDate.now())


            requireView().findViewById<CalendarView>(R.id.calendar_week_view).dayBinder = object : DayBinder<DayViewContainer> {
                // Lives in the binder object, so it survives rebinding of single days; it starts
                // at 3 and only the arrows change it, one step at a time, guarded by 1 below and
                // actualWeekCount above.
                var currentWeekCount = 3
                override fun create(view: View) = DayViewContainer(this@CalendarWeekFragment, view)
                override fun bind(container: DayViewContainer, day: CalendarDay) {
                    container.day = day
                    val tvDay = container.textView

                    tvDay.text = day.date.dayOfMonth.toString()
                    // A tapped day stays circled until it is tapped again.
                    if (selectedDates.contains(day.date)) tvDay.setBackgroundResource(R.drawable.bg_circle_date) else tvDay.background = null

                    // Each bind replaces both arrow listeners; the counter is shared by the binder.
                    val tvWeek = requireView().findViewById<AppCompatTextView>(R.id.calendar_week)
                    // Rewritten on every day bind, so the label always reflects the shared
                    // counter.
                    tvWeek.text = "Week $currentWeekCount"

                    requireView().findViewById<AppCompatImageView>(R.id.iv_previous_week).setOnClickListener {
                        if (currentWeekCount > 1) {

                            val calendarView = requireView().findViewById<CalendarView>(R.id.calendar_week_view)
                            // Steps from the first visible day rather than today, so each tap
                            // moves one week from where the strip is; if no day is visible the
                            // scroll is skipped but the counter still drops.
                            calendarView.findFirstVisibleDay()?.let { calendarView.smoothScrollToDate(it.date.minusWeeks(1)) }
                            currentWeekCount--
                            tvWeek.text = "Week $currentWeekCount"


                        }
                    }
                    requireView().findViewById<AppCompatImageView>(R.id.iv_next_week).setOnClickListener {
                        // For a month that spans five calendar weeks, actualWeekCount is 5, so the
                        // label stops at "Week 5".
                        if (currentWeekCount < actualWeekCount) {
                            val calendarView = requireView().findViewById<CalendarView>(R.id.calendar_week_view)
                            calendarView.findFirstVisibleDay()?.let { calendarView.smoothScrollToDate(it.date.plusWeeks(1)) }

                            currentWeekCount++
                            tvWeek.text = "Week $currentWeekCount"
                        }
                    }


                    // Reassigned on each day bind; it reads the first day of the first shown week,
                    // so a week that crosses into the next month still shows the earlier month's
                    // name.
                    requireView().findViewById<CalendarView>(R.id.calendar_week_view).monthScrollListener = {
                        val cal = it.weekDays.first().first().date
                        requireView().findViewById<AppCompatTextView>(R.id.calendar_week_month).text = monthFormatter.format(cal)
                    }


                }
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun daysOfWeekFromLocale(): Array<DayOfWeek> {
        val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
        var daysOfWeek = DayOfWeek.values()
        // Order `daysOfWeek` array so that firstDayOfWeek is at the start.
        if (firstDayOfWeek != DayOfWeek.MONDAY) {
            // MONDAY has ordinal 0, so for SUNDAY (ordinal 6) rhs is [SUNDAY] and lhs is MONDAY
            // through SATURDAY, giving a Sunday-first order; for SATURDAY rhs is [SATURDAY,
            // SUNDAY].
            val rhs = daysOfWeek.sliceArray(firstDayOfWeek.ordinal..daysOfWeek.indices.last)
            val lhs = daysOfWeek.sliceArray(0 until firstDayOfWeek.ordinal)
            daysOfWeek = rhs + lhs
        }
        return daysOfWeek
    }


    // inorder to get date of current & future week
    fun getCurrentWeekDate(currentWeekSelected: Int) {
        val gCalendar: Calendar = GregorianCalendar.getInstance()
        gCalendar.firstDayOfWeek = Calendar.MONDAY
        // With Monday as the first weekday, setting DAY_OF_WEEK moves the calendar back to this
        // week's Monday.
        gCalendar[Calendar.DAY_OF_WEEK] = gCalendar.firstDayOfWeek
        // Adding to DAY_OF_WEEK shifts by days, so the argument counts days and 7 moves one week
        // ahead.
        gCalendar.add(Calendar.DAY_OF_WEEK, currentWeekSelected)

        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        val startDate: String = format.format(gCalendar.time)
        // The end is six days after the start, e.g. Monday to Sunday when the argument is 0.
        gCalendar.add(Calendar.DAY_OF_MONTH, 6)
        val endDate = format.format(gCalendar.time)
    }

    companion object {
        fun newInstance(): CalendarWeekFragment {
            return CalendarWeekFragment().apply {
                // Attaches an empty Bundle; nothing is passed in.
                arguments = Bundle()
            }
        }
    }

    /**
     * Written by each DayViewContainer as it is created and read only by the next-week listener;
     * it is 0 until the first container exists.
     */
    var actualWeekCount: Int = 0
}
