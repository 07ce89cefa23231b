/*
 * Shows a student's attendance for one academic session as a pie chart of present versus absent
 * share, plus a month-by-month list. onCreateView resets state, reads the token, ERP code and
 * session dates from default preferences, builds a date-range URL and sends one Volley GET. The
 * success callback fills per-month day maps, present and absent day labels, and per-month absence
 * counts. It then runs prepareData, setAdapter and setpiechart in that order, because prepareData
 * builds the rows and totals the other two read. A failed request hides the spinner and shows a
 * toast or the no-attendance text.
 */
package com.k12.postman.Fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.AuthFailureError
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.Volley
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.ColorTemplate
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.R
import com.k12.postman.adapter.AttendanceListViewAdapter
import com.k12.postman.model.AttendenceListPojo
import java.text.SimpleDateFormat
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Bundle key read in onCreate; newInstance writes the same literal "param1".
 */
private const val ARG_PARAM1 = "param1"

class AttendancePie : Fragment() {
    private var pieChart: PieChart? = null

    /**
     * Pie slice values and their labels, created fresh in widgetInitialize and filled once per
     * load in setpiechart.
     */
    private var yvalues: ArrayList<Entry>? = null
    private var xVals: ArrayList<String>? = null

    private var param1: String? = null
    private var mRecyclerView: RecyclerView? = null
    private var cListViewAdapter: AttendanceListViewAdapter? = null
    /**
     * Base endpoint ending in "?", so student_erp, Start_Date and End_Date are appended directly
     * after it.
     */
    private var dailyUrl = "https://portal.example/qbox/academic/attendance/?"
    var TAG = "AttendancePie"
    private var erpCode: String? = null
    /**
     * Sent as the Bearer value in getHeaders and set from the "token" preference in
     * widgetInitialize, so an empty preference yields the header "Bearer ".
     */
    var token: String? = ""

    /**
     * Read from preferences in widgetInitialize; when both are empty or both are the text "null",
     * onCreateView falls back to a May-to-May range.
     */
    private var sessionStartDate: String? = null
    private var sessionEndDate: String? = null

    /**
     * The twelve month maps in calendar order, filled by widgetInitialize; prepareData walks this
     * list, so its order sets the order of rows in the adapter.
     */
    var cal = ArrayList<Map<String, String>>()
    /**
     * Each month map holds the key "name" with the month label, plus one entry per day keyed by
     * the two-digit day such as "07", with value "true" or "false".
     */
    var Jan: MutableMap<String, String>? = null
    var Feb: MutableMap<String, String>? = null
    var Mar: MutableMap<String, String>? = null
    var Apr: MutableMap<String, String>? = null
    var May: MutableMap<String, String>? = null
    var June: MutableMap<String, String>? = null
    var July: MutableMap<String, String>? = null
    var Aug: MutableMap<String, String>? = null
    var Sept: MutableMap<String, String>? = null
    var Oct: MutableMap<String, String>? = null
    var Nov: MutableMap<String, String>? = null
    var Dec: MutableMap<String, String>? = null
    var progressBar: ProgressBar? = null
    /**
     * totalPer sums one percentage per month with data, and totalMonth counts those months;
     * setpiechart divides one by the other.
     */
    private var totalPer = 0f
    private var totalMonth = 0f

    /**
     * Pieces of Date.toString() for the record being parsed: index 1 is the English month
     * abbreviation and index 2 the two-digit day.
     */
    lateinit var date: Array<String>
    /**
     * Labels like "07 MAR" built from attendance_for_date, one per present or absent record, and
     * passed to the adapter.
     */
    var presentList = ArrayList<String>()
    var absentList = ArrayList<String>()

    /**
     * Absence counts keyed by lowercase three-letter month; getTotalAbsentDays resets all twelve
     * keys to 0 before counting.
     */
    private var totalAbsentList: MutableMap<String, Int> = java.util.HashMap()
    private var attendanceListData = ArrayList<AttendenceListPojo>()
    private var noAttendanceTxt: TextView? = null
    /**
     * Hidden in favour of noAttendanceTxt when no month has data or the response cannot be parsed
     * as a JSON array.
     */
    private var attendanceDetailsConstraint: ConstraintLayout? = null
    /**
     * Reassigned in prepareData to each month's preferences file and its editor in turn.
     */
    private var sharedAttendance: SharedPreferences? = null
    private var editAttendance: SharedPreferences.Editor? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // param1 stays null without arguments or without the key.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.attendance_pie, container, false)
        // Must run before the URL is built, since it loads erpCode and the session dates and finds
        // progressBar.
        widgetInitialize(view)
        // The cast throws if the host is not NewSideMenuActivity; the error is only logged and the
        // title stays unchanged.
        try {
            (activity as NewSideMenuActivity).appBarBinding?.tvTitle?.text = "Attendance"
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
        }
        progressBar!!.visibility = View.VISIBLE
        val currentSession = PreferenceManager.getDefaultSharedPreferences(activity!!.baseContext).getString("CurrentAcademicSession", "")
        var academic_year = 2019
        if (currentSession == "") {
            academic_year = 2019
        } else {
            // Takes the part before the first hyphen, so "2021-22" gives 2021; a session whose
            // first part is not numeric makes toInt throw here.
            academic_year = PreferenceManager.getDefaultSharedPreferences(activity!!.baseContext).getString("CurrentAcademicSession", "")?.split("-")?.get(0)?.toInt()!!
        }
        // Only both-empty or both-"null" use the fallback; if one is empty and the other is set,
        // the stored values are sent unchanged.
        if ((sessionStartDate == "" && sessionEndDate == "") || (sessionStartDate == "null" && sessionEndDate == "null")) {

            // Example: academic_year 2021 requests 2021-05-01 to 2022-05-01.
            val fullURL: String = dailyUrl + "student_erp=" + erpCode + "&Start_Date=" + academic_year + "-05-01&End_Date=" + (academic_year + 1) + "-05-01"
            postVollyData(fullURL)
        } else {

            val fullURL: String = dailyUrl + "student_erp=" + erpCode + "&Start_Date=" + sessionStartDate + "&End_Date=" + sessionEndDate
            postVollyData(fullURL)
        }
        return view
    }

    /**
     * Resets the per-load state (month maps, cal, totals and lists) so a recreated view does not
     * add to earlier counts, then binds views and reads the token, ERP code and session dates from
     * default preferences.
     */
    private fun widgetInitialize(v: View) {
        Jan = java.util.HashMap()
        Feb = java.util.HashMap()
        Mar = java.util.HashMap()
        Apr = java.util.HashMap()
        May = java.util.HashMap()
        June = java.util.HashMap()
        July = java.util.HashMap()
        Aug = java.util.HashMap()
        Sept = java.util.HashMap()
        Oct = java.util.HashMap()
        Nov = java.util.HashMap()
        Dec = java.util.HashMap()
        Jan!!["name"] = "JAN"
        Feb!!["name"] = "FEB"
        Mar!!["name"] = "MAR"
        Apr!!["name"] = "APR"
        May!!["name"] = "MAY"
        June!!["name"] = "JUNE"
        July!!["name"] = "JULY"
        Aug!!["name"] = "AUG"
        Sept!!["name"] = "SEPT"
        Oct!!["name"] = "OCT"
        Nov!!["name"] = "NOV"
        Dec!!["name"] = "DEC"
        cal.clear()
        totalPer = 0f
        totalMonth = 0f
        attendanceListData.clear()
        presentList.clear()
        absentList.clear()
        cal.add(Jan!!)
        cal.add(Feb!!)
        cal.add(Mar!!)
        cal.add(Apr!!)
        cal.add(May!!)
        cal.add(June!!)
        cal.add(July!!)
        cal.add(Aug!!)
        cal.add(Sept!!)
        cal.add(Oct!!)
        cal.add(Nov!!)
        cal.add(Dec!!)

        mRecyclerView = v.findViewById(R.id.attendance_list_view)
        val mLayoutManager = LinearLayoutManager(context)
        mRecyclerView!!.layoutManager = mLayoutManager
        progressBar = v.findViewById(R.id.progressBarAttendance)
        pieChart = v.findViewById(R.id.piechart)
        // Percent mode, together with PercentFormatter in setpiechart, shows each slice as its
        // share of the whole.
        pieChart!!.setUsePercentValues(true)
        yvalues = ArrayList()
        xVals = ArrayList()
        token = PreferenceManager.getDefaultSharedPreferences(context).getString("token", "")
        erpCode = PreferenceManager.getDefaultSharedPreferences(context).getString("ERP Code", "")
        sessionStartDate = PreferenceManager.getDefaultSharedPreferences(context).getString("session_start_date", "")
        sessionEndDate = PreferenceManager.getDefaultSharedPreferences(context).getString("session_end_date", "")
        attendanceDetailsConstraint = v.findViewById(R.id.attendanceDetailsConstraint)
        noAttendanceTxt = v.findViewById(R.id.noAttendanceTxt)

    }

    /**
     * Creates a new request queue on each call and sends a GET whose success handler runs the
     * whole parse-then-render chain; only setpiechart or the error listener hides the progress
     * bar.
     */
    private fun postVollyData(url: String) {
        Log.d(TAG, "postVollyData: attendance url $url")
        val queue: RequestQueue
        queue = Volley.newRequestQueue(context)
        val jsonObjectRequest: JsonArrayRequest =
            object : JsonArrayRequest(
                Method.GET, url, null,
                object : Response.Listener<JSONArray> {
                    override fun onResponse(response: JSONArray) {
                        Log.d(TAG, "onResponse: xxcv $response")
                        val n: Int = response.length()
                        // Counts absences over the whole array separately from the loop below, so
                        // a record that later fails in the loop is still counted if its date and
                        // is_present can be read.
                        getTotalAbsentDays(response)
                        for (i in 0 until n) {
                            try {
                                val responseObj: JSONObject = response.getJSONObject(i)
                                val data_p: String = responseObj.getString("attendance_for_date")
                                Log.d(TAG, "onResponse: data before parse $data_p")

                                //For showing data in list also
                                val present = responseObj.getBoolean("is_present").toString()
                                // Characters 8-9 become the day and 5-6 the month, so
                                // "2021-03-07T..." becomes "07 MAR"; this runs before the date
                                // parse, so a record whose time part fails to parse still appears
                                // in these lists.
                                if (responseObj.getBoolean("is_present")) {
                                    presentList.add(responseObj.getString("attendance_for_date").substring(8, 10) + " " + getMonthName(responseObj.getString("attendance_for_date").substring(5, 7)))
                                } else {
                                    absentList.add(responseObj.getString("attendance_for_date").substring(8, 10) + " " + getMonthName(responseObj.getString("attendance_for_date").substring(5, 7)))
                                }

                                //for month wise chart
                                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")

                                try {
                                    // The pattern requires a time part, so a bare "2021-03-07"
                                    // throws, is printed, and the record is left out of the month
                                    // maps; parsing and Date.toString both use the default time
                                    // zone, so the day is not shifted.
                                    val d = sdf.parse(data_p)
                                    Log.d(TAG, "onResponse: date to parse $d")
                                    val dm = d.toString()
                                    // Date.toString() has the form "Sun Mar 07 00:00:00 GMT 2021",
                                    // so splitting on spaces gives the month abbreviation at index
                                    // 1 and the day at index 2.
                                    date = dm.split(" ".toRegex()).toTypedArray()
                                    Log.d(TAG, "onResponse: " + date[1])
                                    // Keys are the day of month alone, so two records with the
                                    // same day in the same month overwrite each other and the
                                    // later one wins.
                                    when (date[1]) {
                                        "Apr" -> Apr!![date[2]] = present
                                        "Aug" -> Aug!![date[2]] = present
                                        "Dec" -> Dec!![date[2]] = present
                                        "Feb" -> Feb!![date[2]] = present
                                        "Jan" -> Jan!![date[2]] = present
                                        "Jul" -> July!![date[2]] = present
                                        "Jun" -> June!![date[2]] = present
                                        "Mar" -> Mar!![date[2]] = present
                                        "May" -> May!![date[2]] = present
                                        "Nov" -> Nov!![date[2]] = present
                                        "Oct" -> Oct!![date[2]] = present
                                        "Sep" -> Sept!![date[2]] = present
                                    }
                                } catch (e: Exception) {
                                    println("Error$e")
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // prepareData fills attendanceListData and the totals that setAdapter and
                        // setpiechart read, so it has to run first.
                        prepareData()
                        setAdapter()
                        setpiechart()
                    }

                }, object : Response.ErrorListener {
                    override fun onErrorResponse(error: VolleyError) {
                        progressBar!!.visibility = View.GONE
                        var message: String? = null
                        Log.d(TAG, "onErrorResponse: attendance error xxcv - $error")
                        if (error is NetworkError) {
                            message = "Cannot connect to Internet...Please check your connection!"
                        } else if (error is ServerError) {
                            message =
                                "The server could not be found. Please try again after some time!!"
                        } else if (error is AuthFailureError) {
                            message = "Cannot connect to Internet...Please check your connection!"
                        } else if (error is ParseError) {
                            // A ParseError, such as a body that is not a JSON array, shows the
                            // no-attendance view instead of a toast.
                            attendanceDetailsConstraint!!.visibility = View.GONE
                            noAttendanceTxt!!.visibility = View.VISIBLE
                        } else if (error is NoConnectionError) {
                            message = "Cannot connect to Internet...Please check your connection!"
                        } else if (error is TimeoutError) {
                            message =
                                "Connection TimeOut! Please check your internet connection."
                        }
                        // A toast appears only when message is set, so ParseError and unlisted
                        // error types show none.
                        if (message != null) Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
                    }
                }) {
                // Attaches the stored token as a Bearer Authorization header.
                override fun getHeaders(): MutableMap<String, String> {
                    val params: MutableMap<String, String> = java.util.HashMap()
                    params["Authorization"] = "Bearer $token"
                    return params
                }
            }
        queue.add(jsonObjectRequest)
    }

    /**
     * Runs getMonthName on characters 5-6 of each date and lowercases the result, so
     * "2021-03-07..." adds to "mar"; a month outside 01-12 gives a key not in the map and is
     * skipped.
     */
    private fun getTotalAbsentDays(response: JSONArray) {
        val n = response.length()
        val monthArray = arrayOf("jan", "feb", "mar", "apr", "may", "jun", "jul", "aug", "sep", "oct", "nov", "dec")

        for (i in 0..11) {
            totalAbsentList[monthArray[i]] = 0
        }

        for (i in 0 until n) {

            try {
                val responseObj: JSONObject = response.getJSONObject(i)
                val attendanceDate: String = responseObj.getString("attendance_for_date")
                val month = getMonthName(attendanceDate.substring(5, 7)).lowercase()

                if (!responseObj.getBoolean("is_present")) {
                    if (totalAbsentList.containsKey(month))
                        totalAbsentList[month] = totalAbsentList[month]!!.plus(1)
                }

            } catch (e: JSONException) {
                Log.e(TAG, "getTotalAbsentDays: ", e)
                // A JSON error stops the count at that record, leaving later records uncounted.
                break
            }
        }
    }

    /**
     * Trims leading and trailing spaces and control characters, accepts both "3" and "03", and
     * returns " - " plus the input for anything else; JUN and JUL here differ from the JUNE and
     * JULY labels in cal.
     */
    private fun getMonthName(monthNumber: String): String {
        return when (monthNumber.trim { it <= ' ' }) {
            "01", "1" -> "JAN"
            "02", "2" -> "FEB"
            "03", "3" -> "MAR"
            "04", "4" -> "APR"
            "05", "5" -> "MAY"
            "06", "6" -> "JUN"
            "07", "7" -> "JUL"
            "08", "8" -> "AUG"
            "09", "9" -> "SEP"
            "10" -> "OCT"
            "11" -> "NOV"
            "12" -> "DEC"
            else -> {
                " - $monthNumber"
            }
        }

    }

    private fun setpiechart() {
        // This is the mean of the monthly percentages, not present days over all days, so short
        // months weigh as much as full ones. If no month has data, the no-attendance text is shown.
        if (totalMonth == 0f) {
            progressBar!!.visibility = View.GONE
            attendanceDetailsConstraint!!.visibility = View.GONE
            noAttendanceTxt!!.visibility = View.VISIBLE
            return
        }
        // Example: months at 90, 80 and 100 percent give totalPer 270 and totalMonth 3, so per is
        // 90 and the slices are 90 and 10.
        val per: Float = totalPer / totalMonth
        Log.d(TAG, "setpiechart: total_per -> $totalPer total_month -> $totalMonth")
        // In this MPAndroidChart API each Entry takes a value and an x index, which matches the
        // label at that position in xVals.
        yvalues!!.add(Entry(per, 0))
        yvalues!!.add(Entry(100 - per, 1))
        val dataSet = PieDataSet(yvalues, null)
        xVals!!.add("Present")
        xVals!!.add("Absent")
        val data = PieData(xVals, dataSet)
        dataSet.setColors(ColorTemplate.JOYFUL_COLORS)
        data.setValueFormatter(PercentFormatter())
        pieChart!!.data = data
        data.setValueTextSize(10f)
        data.setValueTextColor(R.color.black)
        data.setValueTypeface(context?.let { ResourcesCompat.getFont(it, R.font.roboto) })
        pieChart!!.setDescription("")
        pieChart!!.isDrawHoleEnabled = true
        pieChart!!.transparentCircleRadius = 20f
        pieChart!!.holeRadius = 20f
        val l = pieChart!!.legend
        l.isEnabled = false
        // A software layer is needed so the paint shadow set on the renderer below is drawn, since
        // hardware-accelerated canvases on older Android versions skip shadow layers on non-text
        // drawing.
        pieChart!!.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        val mRenderer = pieChart!!.renderer

        mRenderer.getPaintRender().setShadowLayer(3f, 5f, 3f, Color.GRAY)
        pieChart!!.isRotationEnabled = false
        pieChart!!.setHighlightPerTapEnabled(true)

        pieChart!!.setExtraBottomOffset(10f)
        pieChart!!.setExtraTopOffset(10f)
        progressBar!!.visibility = View.GONE
    }

    /**
     * Counts only months with at least one day entry; size is above 1 because "name" is always
     * present. For each such month it opens a private SharedPreferences file named by the month
     * label, writes day entries, and adds one AttendenceListPojo with the label, recorded days,
     * present days and percentage.
     */
    private fun prepareData() {
        Log.d(TAG, "prepareData: start ")
        try {
            val sz: Int
            sz = cal.size
            Log.d(TAG, "prepareData: for starts")
            for (i in 0 until sz) {
                if (cal[i].size > 1) {
                    Log.d(TAG, "prepareData:  SHARED PREFERENCE NAME- " + cal[i]["name"])
                    sharedAttendance = context!!.getSharedPreferences(cal[i]["name"], Context.MODE_PRIVATE)
                    editAttendance = sharedAttendance!!.edit()
                    var pre = 0
                    val cal1: Map<String, String> = cal[i]
                    for ((key, value) in cal1) {
                        if (key != "name") {
                            // For days 01 to 09, key.get(1) takes the digit after the leading
                            // zero, so "07" is also stored as "7", whatever its value.
                            if (key.toInt() > 0 && key.toInt() <= 9) {
                                Log.d(TAG, "prepareData: SHARED PREFERENCE entry key - " + key.get(1) + " entry value - " + value)
                                editAttendance!!.putString(key.get(1).toString(), value)
                            }
                        }
                        // The "name" entry holds a month label, never "true", so it is not
                        // counted; absent days are written only under the single-digit key above.
                        if (value == "true") {
                            pre++
                            editAttendance!!.putString(key, value)
                        }

                    }
                    totalMonth += 1.0f
                    // Example: 20 recorded days with 18 present adds 90 to totalPer; size minus
                    // one leaves out the name entry and is at least 1 here.
                    totalPer += pre / (cal[i].size - 1).toFloat() * 100

                    val temp = AttendenceListPojo((cal[i]["name"]),(cal[i].size-1).toString(),pre.toString(),(pre / (cal[i].size - 1).toFloat() * 100).toString())

                    attendanceListData.add(temp)
                    // apply writes asynchronously; this method does not clear the file, so keys
                    // from earlier loads stay in it.
                    editAttendance!!.apply()
                }
            }
        } catch (e: Exception) {
            // Any exception, such as a non-numeric day key, abandons the remaining months but
            // keeps the rows and totals already added.
            e.printStackTrace()
        }
    }

    /**
     * Hands the adapter the month rows, day labels and absence counts; it runs after prepareData
     * so the rows exist.
     */
    private fun setAdapter() {
        Log.d(TAG, "setAdapter: start")
        cListViewAdapter = AttendanceListViewAdapter(context, attendanceListData, absentList, presentList, totalAbsentList)
        mRecyclerView!!.adapter = cListViewAdapter

    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String): AttendancePie {
            val fragment = AttendancePie()
            val args = Bundle()
            args.putString("param1", param1)
            fragment.arguments = args
            return fragment
        }
    }
}
