/*
 * Shows one day's homework as a paged list, fetched from a server with Volley and shown in a
 * RecyclerView. init sizes the page icons from screen density, starts at today's date and loads
 * page 1. Day arrows, the date picker and the first/previous/next/last page icons all lead to
 * homeworkDataDisplayed. It refills the shared homeworkArrayList and updates totalPages and the "x
 * of y" label. The fields year, month (1-based), day, currentPageNumber and totalPages hold the
 * current query, and enableClick(false) locks navigation until the response or error listener
 * unlocks it.
 */
package com.k12.postman.homework

import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.app.DatePickerDialog
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.R
import com.k12.postman.databinding.FragmentHomeworkActivityBinding
import com.k12.postman.model.HomeworkSubmission
import com.k12.postman.utils.Constant
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap

class HomeworkFragment : Fragment(), View.OnClickListener {

    /**
     * Null until the first onCreateView, which only inflates while it is null, so init runs once
     * per fragment instance.
     */
    private var binding: FragmentHomeworkActivityBinding? = null
    private var displayMetrics = DisplayMetrics()
    /**
     * Display density set in init; dp sizes are multiplied by it, e.g. density 3.0 turns 15 dp
     * into 45 px.
     */
    var scale = 0f
    /**
     * Working calendar: the day arrows move it, and the date picker opens on its current fields.
     */
    private lateinit var calendar: Calendar
    /**
     * year, month and day hold the query date, with month 1-based. They are shown as d/M/yyyy and
     * sent as yyyy-M-d without zero padding, e.g. day 5 of month 3 gives "5/3/yyyy" and
     * "yyyy-3-5".
     */
    var year = 0
    var month = 0
    var day = 0
    private val PARAMETER1 = "param1"
    private var token = ""
    /**
     * Pattern matches the text written to tvDateHomework, which the day arrows parse back into a
     * Date.
     */
    var simpleDateFormat = SimpleDateFormat("d/M/yyyy")
    /**
     * Set at the start of each load; with totalPages it bounds the page icons in onClick.
     */
    private var currentPageNumber = 1
    private var totalPages = 1
    private lateinit var jsonObjectRequestHomework: JsonObjectRequest
    private var requestQueue: RequestQueue? = null
    /**
     * The same list object is handed to homeworkAdapter in init, so filling it here changes what
     * the adapter shows.
     */
    private var homeworkArrayList: ArrayList<HomeworkSubmission> = ArrayList()
    private lateinit var homeworkAdapter: HomeworkAdapter
    private lateinit var currentDate: Calendar


    companion object {
        /**
         * Creates the fragment with an empty arguments Bundle.
         */
        fun newInstance(): HomeworkFragment {
            return HomeworkFragment().apply {
                arguments = Bundle()
            }
        }
    }

    interface IOnClickListener {
        fun onClickHomework(item: HomeworkSubmission, isCorrected: Boolean)
    }

    /**
     * Reads the saved token, or an empty string if none is stored; it is later sent as the Bearer
     * value. The cast requires the host to be NewSideMenuActivity, and a null activity throws
     * NullPointerException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        token = PreferenceManager.getDefaultSharedPreferences(context)
            .getString("token", "")
            ?: throw NullPointerException()
        ((activity as NewSideMenuActivity?)
            ?: throw NullPointerException()).appBarBinding?.tvTitle?.text = "Homework"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Guarding on null keeps an existing binding and avoids running init again when the view
        // is requested again.
        if(binding == null) {
            binding = FragmentHomeworkActivityBinding.inflate(inflater, container, false)
            init()
        }
        return binding?.root
    }

    private fun init() {
        displayMetrics = DisplayMetrics()
        // Requires the fragment to be attached; the display metrics come from the host activity's
        // window manager.
        activity!!.let { fragmentActivity ->
            fragmentActivity.windowManager.defaultDisplay.getMetrics(displayMetrics)

            scale = displayMetrics.density
            val ivNextIndexHomeworkLayoutParams = LinearLayout.LayoutParams(
                (30 * scale).toInt(),
                (30 * scale).toInt()
            )
            binding?.ivPreviousIndexHomework?.layoutParams = ivNextIndexHomeworkLayoutParams
            binding?.ivNextIndexHomework?.layoutParams = ivNextIndexHomeworkLayoutParams

            // One params object is shared by all four page icons: 15 dp square with 10 dp left,
            // top and bottom margins, e.g. 45 px with 30 px margins at density 3.
            val ivIndexLeftLayoutParams = LinearLayout.LayoutParams(
                (15 * scale).toInt(),
                (15 * scale).toInt()
            )
            ivIndexLeftLayoutParams.leftMargin = (10 * scale).toInt()
            ivIndexLeftLayoutParams.topMargin = (10 * scale).toInt()
            ivIndexLeftLayoutParams.bottomMargin = (10 * scale).toInt()
            binding?.ivFirstIndexHomework?.layoutParams = ivIndexLeftLayoutParams
            binding?.ivPreviousIndexHomework?.layoutParams = ivIndexLeftLayoutParams
            binding?.ivLastIndexHomework?.layoutParams = ivIndexLeftLayoutParams
            binding?.ivNextIndexHomework?.layoutParams = ivIndexLeftLayoutParams

            // click
            binding?.ivFirstIndexHomework?.setOnClickListener(this)
            binding?.ivPreviousIndexHomework?.setOnClickListener(this)
            binding?.ivNextIndexHomework?.setOnClickListener(this)
            binding?.ivLastIndexHomework?.setOnClickListener(this)

            // Load current date
            calendar = Calendar.getInstance()
            currentDate = Calendar.getInstance()
            calendar.let { calendar ->
                year = calendar.get(Calendar.YEAR)
                // Calendar.MONTH is 0-based, so 1 is added to get the month as shown and sent to
                // the server.
                month = calendar.get(Calendar.MONTH) + 1
                day = calendar.get(Calendar.DAY_OF_MONTH)
                binding?.tvDateHomework?.text = "$day/$month/$year"

            }

            binding?.homeworkRecycler?.layoutManager =
                LinearLayoutManager(fragmentActivity)
            homeworkAdapter = HomeworkAdapter(fragmentActivity, homeworkArrayList)
            binding?.homeworkRecycler?.adapter = homeworkAdapter

            // The first load uses page 1 and today's date.
            homeworkDataDisplayed(1, "$year-$month-$day")

            // show homework next date
            binding?.ivNext?.setOnClickListener(object : View.OnClickListener {
                // Reads the date back from the label rather than from calendar, because the date
                // picker updates only the label and the fields. Adding one day lets Calendar roll
                // the month and year, e.g. 31/12/yyyy becomes 1/1 of the next year. The page
                // resets to 1.
                override fun onClick(view: View) {
                    homeworkAdapter.clearData()
                    val homeworkDate = binding?.tvDateHomework?.text.toString()
                    simpleDateFormat.isLenient = false
                    // With leniency off, text that does not fit d/M/yyyy makes parse throw
                    // ParseException.
                    val baseDate: Date = simpleDateFormat.parse(homeworkDate)
                        ?: throw NullPointerException()

                    // Add one day in current date
                    calendar.time = baseDate
                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                    baseDate.time = calendar.timeInMillis

                    year = calendar.get(Calendar.YEAR)
                    month = calendar.get(Calendar.MONTH) + 1
                    day = calendar.get(Calendar.DAY_OF_MONTH)
                    currentPageNumber = 1
                    binding?.tvDateHomework?.text = "$day/$month/$year"
                    enableClick(false)
                    homeworkDataDisplayed(currentPageNumber, "$year-$month-$day")
                }
            })

            // show homework previous date
            binding?.ivPrevious?.setOnClickListener(object : View.OnClickListener {

                // Mirrors the next-day handler with minus one day, so day 1 of month 3 becomes the
                // last day of month 2.
                override fun onClick(view: View) {
                    homeworkAdapter.clearData()
                    val homeworkDate = binding?.tvDateHomework?.text.toString()
                    simpleDateFormat.isLenient = false

                    val baseDate: Date = simpleDateFormat.parse(homeworkDate)
                        ?: throw NullPointerException()
                    Log.d("date before", baseDate.toString())

                    // Subtract current date by one day
                    calendar.let { calendar ->
                        calendar.time = baseDate
                        Log.d("calender before", calendar.toString())
                        calendar.add(Calendar.DAY_OF_MONTH, -1)
                        Log.d("calender after", calendar.toString())
                    }
                    year = calendar.get(Calendar.YEAR)
                    month = calendar.get(Calendar.MONTH) + 1
                    day = calendar.get(Calendar.DAY_OF_MONTH)
                    currentPageNumber = 1
                    binding?.tvDateHomework?.text = "$day/$month/$year"
                    // Re-parses the new label only for logging; unparsable text would throw here.
                    simpleDateFormat.parse(binding?.tvDateHomework?.text.toString())?.also {
                        Log.d("date after", it.toString())
                    } ?: throw NullPointerException()

                    enableClick(false)
                    homeworkDataDisplayed(currentPageNumber, "$year-$month-$day")
                }
            })

            // Tapping the date text opens the date picker.
            binding?.tvDateHomework?.setOnClickListener { dateListener() }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Stops pending work and drops the queue, so a later load would build a new one.
     */
    override fun onDestroy() {
        requestQueue?.stop()
        requestQueue = null
        super.onDestroy()
    }

    private fun dateListener() {
        // Calendar fields are passed as they are, because DatePickerDialog also takes a 0-based
        // month.
        val pickerYear = calendar[Calendar.YEAR]
        val pickerMonth = calendar[Calendar.MONTH]
        val pickerDay = calendar[Calendar.DAY_OF_MONTH]
        // Above API 19 a custom picker style is used; 0 uses the dialog's default theme for the
        // context.
        val theme = if (Build.VERSION.SDK_INT > 19) R.style.DatePickerDialogTheme else 0
        activity!!.let {
            DatePickerDialog(
                it,
                theme, object: DatePickerDialog.OnDateSetListener{
                    override fun onDateSet(
                        view: DatePicker,
                        year: Int,
                        month: Int,
                        dayOfMonth: Int
                    ) {
                        // The picked month is 0-based and is incremented before being stored, so
                        // picking the third month stores 3. calendar is not moved here; the day
                        // arrows pick the new date up from the label.
                        var monthTemp = month
                        this@HomeworkFragment.year = year
                        this@HomeworkFragment.month = ++monthTemp
                        day = dayOfMonth
                        enableClick(false)
                        binding?.tvDateHomework?.text =
                            "$day/${this@HomeworkFragment.month}/${this@HomeworkFragment.year}"
                        homeworkDataDisplayed(
                            1,
                            "${this@HomeworkFragment.year}-${this@HomeworkFragment.month}-$day"
                        )
                    }
                }, pickerYear, pickerMonth, pickerDay
            ).show()
        }
    }



    // Loads one page of homework for the given date
    internal fun homeworkDataDisplayed(currentIndex: Int, currentDate: String?) {
        // Empties the list before the request is sent, and it is refilled only in the success
        // listener.
        homeworkArrayList.clear()
        binding?.progressBarHomework?.visibility = View.VISIBLE
        enableClick(false)
        // Set to the requested page before the response arrives, so the page icons work from the
        // page last asked for.
        currentPageNumber = currentIndex
        // from_date and to_date are the same day, so one day is queried, ten items per page.
        val url =
            "https://erp.school.example/qbox/academic/homework/?from_date=$currentDate&to_date=$currentDate&page_no=$currentIndex&page_size=10"
        android.util.Log.d("url", url)
        jsonObjectRequestHomework = object : JsonObjectRequest(
            Request.Method.GET, url, null,
            object : Response.Listener<JSONObject> {
                override fun onResponse(response: JSONObject) {
                    android.util.Log.d("response", response.toString())
                    // total_pages from the response; the label reads, e.g., "2 of 5".
                    totalPages = response.getInt("total_pages")
                    binding?.tvPageHomework?.text = "$currentIndex of $totalPages"
                    binding?.progressBarHomework?.visibility = View.INVISIBLE
                    val jsonArray = response.getJSONArray("data")
                    // An empty data array overrides the label with "0 of 0", hides the list and
                    // shows the no-data text.
                    if (jsonArray.length() == 0) {
                        binding?.tvPageHomework?.text = "0 of 0"
                        binding?.homeworkRecycler?.visibility = View.INVISIBLE
                        binding?.homeworkNoDataText?.visibility = View.VISIBLE
                    } else {
                        binding?.homeworkNoDataText?.visibility = View.INVISIBLE
                        binding?.homeworkRecycler?.visibility = View.VISIBLE
                        var gson = Gson()

                        // Each array element is turned back into a JSON string and mapped by Gson
                        // to a HomeworkSubmission.
                        for (i in 0 until jsonArray.length()) {
                            // get data in jsonObject
                            val homeworkData: HomeworkSubmission
                            val currentModel = jsonArray[i].toString()
                            homeworkData = gson.fromJson(currentModel, HomeworkSubmission::class.java)
                            homeworkArrayList.add(homeworkData)
                            homeworkAdapter.notifyDataSetChanged()
                        }
                    }
                    // Navigation unlocks only after the response has been handled.
                    enableClick(true)
                }
            },

            object : Response.ErrorListener {
                // On failure the label becomes "0 of 0" and clicks unlock. A message is shown only
                // when the error's cause is itself a VolleyError and the fragment is attached.
                override fun onErrorResponse(error: VolleyError?) {
                    binding?.tvPageHomework?.text = "0 of 0"
                    binding?.progressBarHomework?.visibility = View.INVISIBLE
                    enableClick(true)
                    if (error != null && error.cause is VolleyError) {
                        activity?.let {
                            Constant.printErrorMessage(error, it)
                        }
                    }

                }
            }) {

            // Every request carries the stored token as a Bearer Authorization header.
            override fun getHeaders(): Map<String, String> {
                val headers: MutableMap<String, String> = HashMap()
                headers["Authorization"] = "Bearer $token"
                return headers
            }
        }
        activity!!.let {
            // The queue is built on first use and reused by later loads until onDestroy clears it.
            val queue = requestQueue ?: Volley.newRequestQueue(it).also { q -> requestQueue = q }
            // Sets a 30000 ms initial timeout with Volley's default retry count and backoff
            // multiplier.
            queue.add(jsonObjectRequestHomework).setRetryPolicy(
                DefaultRetryPolicy(
                    30000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            )
        }

    }

    /**
     * Writes the query date in the d/M/yyyy form that the day-arrow handlers parse.
     */
    private fun setDateToTv() {
        binding?.tvDateHomework?.text = "$day/$month/$year"
    }

    /**
     * Toggles the day arrows and the four page icons together; false is set while a request is in
     * flight.
     */
    internal fun enableClick(itIsTrue: Boolean) {
        binding?.ivPrevious?.isClickable = itIsTrue
        binding?.ivNext?.isClickable = itIsTrue
        binding?.ivFirstIndexHomework?.isClickable = itIsTrue
        binding?.ivLastIndexHomework?.isClickable = itIsTrue
        binding?.ivNextIndexHomework?.isClickable = itIsTrue
        binding?.ivPreviousIndexHomework?.isClickable = itIsTrue
    }

    /**
     * Page icons change the page but keep the current date. On page 2 of 5, next loads 3, previous
     * and first load 1, and last loads 5. Each branch runs only when the move would change the
     * page.
     */
    override fun onClick(view: View) {
        val viewId = view.id
        if (viewId == binding?.ivLastIndexHomework?.id) {
            if (totalPages > currentPageNumber && totalPages > 0) {
                binding?.progressBarHomework?.visibility = View.VISIBLE
                homeworkDataDisplayed(totalPages, "$year-$month-$day")
            }
        } else if (viewId == binding?.ivFirstIndexHomework?.id) {
            if (currentPageNumber > 1 && totalPages > 0) {
                binding?.progressBarHomework?.visibility = View.VISIBLE
                homeworkDataDisplayed(1, "$year-$month-$day")
            }
        } else if (viewId == binding?.ivNextIndexHomework?.id) {
            if (currentPageNumber < totalPages && totalPages > 0) {
                binding?.progressBarHomework?.visibility = View.VISIBLE
                homeworkDataDisplayed(currentPageNumber + 1, "$year-$month-$day")
            }
        } else if (viewId == binding?.ivPreviousIndexHomework?.id) {
            if (currentPageNumber > 1 && totalPages > 0) {
                binding?.progressBarHomework?.visibility = View.VISIBLE
                homeworkDataDisplayed(currentPageNumber - 1, "$year-$month-$day")
            }
        }
    }
}
