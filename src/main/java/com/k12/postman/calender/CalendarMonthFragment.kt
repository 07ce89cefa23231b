/*
 * Shows a scrollable month calendar with a bottom sheet that lists calendar events. onCreate reads
 * branchId and token from the default shared preferences. onViewCreated then sends a Volley GET
 * for that branch's events, sets up the bottom sheet and binds the calendar grid, day cells,
 * weekday headers and month navigation. When a non-empty response arrives, Gson decodes each
 * element into eventList and a new CalendarEventAdapter is attached to the RecyclerView. That
 * adapter's close callback collapses the bottom sheet. eventList is shared between the network
 * callback and the day binder, which reads it each time a day is bound.
 */
package com.k12.postman.calender

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.AuthFailureError
import com.android.volley.Request
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.Volley
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.R
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.next
import com.kizitonwose.calendarview.utils.previous
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Locale


private val ARG_PARAM1 = "param1"

class CalendarMonthFragment : Fragment(R.layout.fragment_calendar_month) {
    private var param1: String? = null
    /**
     * Gives the short month name, such as "Mar", used in the title shown during scrolling.
     */
    private val requestedMonthFormatter = SimpleDateFormat("MMM")
    /**
     * Parses the "yyyy-MM" text produced by YearMonth.toString().
     */
    private val monthTitleFormatter = SimpleDateFormat("yyyy-MM")
    /**
     * Same timestamp pattern the adapter uses for event start and end strings.
     */
    private val dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
    private var requestDateFormat = SimpleDateFormat("yyyy-MM-dd")
    /**
     * branchId and token are set in onCreate and must be read before getCalendarEvents builds the
     * URL and headers.
     */
    private var branchId = ""
    private var token = ""
    /**
     * Filled by the response callback and also read by the day binder. Days bound before a
     * response arrives see whatever the list holds at that moment, which is empty on the first
     * load.
     */
    var eventList = ArrayList<CalendarEvent>()
    /**
     * Assigned only after a non-empty response, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter : CalendarEventAdapter

    companion object {
        var TAG = "CalendarMonthFragment"

        /**
         * Puts the value into the arguments bundle under "param1", the same key onCreate reads
         * back.
         */
        @JvmStatic
        fun newInstance(param1: String) =
            CalendarMonthFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                }
            }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
        }
        // Lets AppCompat load vector drawables from resources on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // The "" default is returned when the key is absent, and toString() makes the result
        // non-nullable.
        branchId = PreferenceManager.getDefaultSharedPreferences(context).getString("branchId", "").toString()
        token = PreferenceManager.getDefaultSharedPreferences(context).getString("token", "").toString()


    }
    /**
     * A single Gson instance decodes every event in the response.
     */
    val gson: Gson = Gson()
    /**
     * Runs asynchronously. Both the success and the error callbacks hide the progress bar, and
     * only the success path touches eventList or the RecyclerView.
     */
    private fun getCalendarEvents() {
        Log.d(TAG,"https://erp.school.example/qbox/accounts/calendarevent/?branch_id= "+branchId)
        // The request is an anonymous subclass so that getHeaders can be overridden to add
        // authorization.
        val stringRequest = object: JsonArrayRequest(
            Request.Method.GET,
            "https://erp.school.example/qbox/accounts/calendarevent/?branch_id="+branchId, null, { it ->
                view?.findViewById<ProgressBar>(R.id.progress_bar_calendar)?.visibility = (View.GONE)
                Log.d(CalendarMonthFragment.TAG, it.toString())
                // Any decode, parse or view-lookup failure below is printed and dropped. If Gson
                // fails partway through, eventList keeps the events decoded up to that point.
                try {
                    // An empty array leaves both eventList and the existing RecyclerView adapter
                    // unchanged.
                    if (it.length() > 0) {
                        // Clearing first makes a new response replace the earlier events instead
                        // of adding to them.
                        eventList.clear()
                        for (i in 0 until it.length()) {
                            val item = it.getJSONObject(i)
                            val person: CalendarEvent =
                                gson.fromJson(item.toString(), CalendarEvent::class.java)

                            eventList.add(person)
                        }
                        // A new layout manager and a new adapter are installed on every non-empty
                        // response.
                        requireView().findViewById<RecyclerView>(R.id.rv_calendar).layoutManager = LinearLayoutManager(context)
                        adapter = context?.let { CalendarEventAdapter(it,eventList, object : CalendarEventAdapter.IOnClickListener{
                            override fun onClickClose() {
                                // Collapses the sheet rather than hiding it, even though
                                // initBottomSheet made it hideable.
                                BottomSheetBehavior.from(
                                    requireView().findViewById(R.id.bottom_sheet_event)
                                ).state = BottomSheetBehavior.STATE_COLLAPSED
                            }

                        }) }!!
                        requireView().findViewById<RecyclerView>(R.id.rv_calendar).adapter = adapter




                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, {
                // On a network or HTTP error the list keeps its previous contents.
                requireView().findViewById<ProgressBar>(R.id.progress_bar_calendar).visibility = (View.GONE)
                Log.d(CalendarMonthFragment.TAG, it.printStackTrace().toString())

            }) {
            @Throws(AuthFailureError::class)
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer " + token
                return headers
            }

        }

        // Creates a new request queue on every call and adds this single request to it.
        Volley.newRequestQueue(context).add(stringRequest)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<AppCompatTextView>(R.id.calendar_month)
            .setBackgroundResource(R.drawable.ic_bg_calendar_header)
        // The request starts before the calendar binders are set, so days can bind before any
        // events arrive.
        getCalendarEvents()

        val bottomSheetBehavior: BottomSheetBehavior<*>? =
            BottomSheetBehavior.from(
                requireView().findViewById(R.id.bottom_sheet_event)
            )
        // Must run after the view exists, because it looks up the sheet through requireView().
        initBottomSheet()

        // Serves as the holder for both day cells and month headers. The day binder uses day and
        // dayTextView, and the header binder uses only monthLayout.
        class DayViewContainer(view: View) : ViewContainer(view) {
            lateinit var day: CalendarDay
            val dayTextView: TextView = view.findViewById(R.id.calendar_day)
            val monthLayout: LinearLayout = view.findViewById(R.id.week_layout)

        }

        // Setup calendar month range and first day of week
        val daysOfWeek = daysOfWeekFromLocale()
        // The range runs from ten months before to ten months after the current month, which is 21
        // months in all. Weeks start on the first day of daysOfWeek.
        val currentMonth = YearMonth.now()
        requireView().findViewById<CalendarView>(R.id.calendar_view).setup(
            currentMonth.minusMonths(10),
            currentMonth.plusMonths(10),
            daysOfWeek.first()
        )
        // Opens on the current month instead of the earliest month in the range.
        requireView().findViewById<CalendarView>(R.id.calendar_view).scrollToMonth(currentMonth)

        requireView().findViewById<CalendarView>(R.id.calendar_view).dayBinder =
            object : DayBinder<DayViewContainer> {
                override fun create(view: View) = DayViewContainer(view)
                override fun bind(container: DayViewContainer, day: CalendarDay) {
                    container.day = day
                    container.dayTextView.text = day.date.dayOfMonth.toString()
                    // Containers are reused for other days, so the background is cleared first.
                    // This stops the "today" circle from staying on a recycled cell.
                    container.dayTextView.background = null

                    // Only days that belong to the month being drawn get black text and the today
                    // marker. Leading and trailing days from neighbouring months are grey.
                    if (day.owner == DayOwner.THIS_MONTH) {
                        // Compared with the device's current date in its default zone.
                        val localDate = LocalDate.now()
                        container.dayTextView.setTextColor(Color.BLACK)
                        if (localDate == day.date) {
                            container.dayTextView.setBackgroundResource(R.drawable.bg_circle_date)
                        }

                        if (eventList.size > 0) {
                            for (i in 0 until eventList.size) {
                                val date = dateFormatter.parse(eventList[i].startDate)
                                val formattedDate = requestDateFormat.format(date!!)
                            }
                        }
                    } else {
                        container.dayTextView.setTextColor(Color.GRAY)
                    }
                }

            }
        requireView().findViewById<CalendarView>(R.id.calendar_view).monthHeaderBinder =
            object : MonthHeaderFooterBinder<DayViewContainer> {
                override fun create(view: View) = DayViewContainer(view)
                override fun bind(container: DayViewContainer, month: CalendarMonth) {
                    // Fill the weekday titles only once per header view
                    if (container.monthLayout.tag == null) {
                        // Tagging marks the header as filled. The weekday order is the same for
                        // every month, so a recycled header keeps correct titles. Every child must
                        // be a TextView, and there can be at most seven children to match
                        // daysOfWeek.
                        container.monthLayout.tag = month.yearMonth
                        // For example, MONDAY becomes "MON".
                        val titlesContainer = container.monthLayout
                            .children
                            .map { it as TextView }
                            .forEachIndexed { index, tv ->
                                tv.text = daysOfWeek[index]
                                    .getDisplayName(TextStyle.SHORT, Locale.ENGLISH).toUpperCase(
                                        Locale.ENGLISH
                                    )
                            }
                    }
                }

            }


        requireView().findViewById<CalendarView>(R.id.calendar_view).monthScrollListener = {
            // Show the visible month in the title view
            val date = monthTitleFormatter.parse(it.yearMonth.toString())
            requireView().findViewById<AppCompatTextView>(R.id.calendar_month).text = "${requestedMonthFormatter.format(date!!)}' ${it.yearMonth.year}"


        }

        // Steps one month forward from the first visible month. If no month is visible, nothing
        // happens.
        requireView().findViewById<AppCompatImageView>(R.id.iv_next_month).setOnClickListener {
            requireView().findViewById<CalendarView>(R.id.calendar_view).findFirstVisibleMonth()?.let { month ->
                requireView().findViewById<CalendarView>(R.id.calendar_view).smoothScrollToMonth(month.yearMonth.next)
            }
        }
        // Steps one month back the same way.
        requireView().findViewById<AppCompatImageView>(R.id.iv_previous_month).setOnClickListener {
            requireView().findViewById<CalendarView>(R.id.calendar_view).findFirstVisibleMonth()?.let { month ->
                requireView().findViewById<CalendarView>(R.id.calendar_view).smoothScrollToMonth(month.yearMonth.previous)
            }
        }

    }

    /**
     * Starts the sheet collapsed and lets it be hidden. The registered callback reacts to neither
     * state changes nor sliding.
     */
    private fun initBottomSheet() {
        val bottomSheetBehavior = BottomSheetBehavior.from(requireView().findViewById<View>(R.id.bottom_sheet_event))

        // change the state of the bottom sheet
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

        // set hideable or not
        bottomSheetBehavior.isHideable = true

        // set callback for changes
        bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {


            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    /**
     * Returns a standard Monday to Sunday days of week list, ordered relative to the `firstDayOfWeek`.
     */
    fun daysOfWeekFromLocale(): Array<DayOfWeek> {
        val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
        val daysOfWeek = DayOfWeek.values()
        // Order `daysOfWeek` array so that firstDayOfWeek is at the start position.
        return if (firstDayOfWeek != DayOfWeek.MONDAY) {
            // For a Sunday-first locale, SUNDAY has ordinal 6, so rhs is [SUNDAY] and lhs is
            // MONDAY to SATURDAY. The result runs from SUNDAY to SATURDAY.
            val rhs = daysOfWeek.sliceArray(firstDayOfWeek.ordinal..daysOfWeek.indices.last)
            val lhs = daysOfWeek.sliceArray(0 until firstDayOfWeek.ordinal)
            rhs + lhs
        } else daysOfWeek
    }

    /**
     * The host activity must be a NewSideMenuActivity, because the cast throws ClassCastException
     * otherwise.
     */
    override fun onResume() {
        super.onResume()
        (activity as NewSideMenuActivity).appBarBinding?.tvTitle?.text = "Calendar"

    }


}
