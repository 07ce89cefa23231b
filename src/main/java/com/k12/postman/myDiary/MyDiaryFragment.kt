/*
 * Shows the diary reports of one day for the signed-in user's section. On the first view creation
 * it reads the token, ids and comma-separated subject lists from default shared preferences, wires
 * the date controls, and asks the server for the latest date that has data. That response sets the
 * date label and calls getReports, which requests that single day (from_date equals to_date) and
 * hands the parsed Daily list and the subject lists to MyDiaryAdapter. The date picker and the
 * previous and next buttons change the shown day and call getReports again, but only while the
 * progress bar is hidden. All requests share one lazily built Volley queue that is stopped in
 * onDestroy, and all send the token as a Bearer Authorization header.
 */
package com.k12.postman.myDiary

import android.app.DatePickerDialog
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.R
import com.k12.postman.dataModel.Daily
import com.k12.postman.databinding.FragmentMyDiaryBinding
import com.k12.postman.utils.NetworkCheck
import com.k12.postman.utils.toast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date


private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class MyDiaryFragment : Fragment() {

    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private var reportListAdapter: MyDiaryAdapter? = null
    private lateinit var binding: FragmentMyDiaryBinding
    private var sharedPrefs: SharedPreferences.Editor? = null
    private var param1: String? = null
    private var param2: String? = null
    private var role: String? = null
    private var erpCode: String? = null
    private var sectionMappingId: String? = null
    private var grade: String? = null
    private var branch: String? = null
    private var section: String? = null
    private var studentName: String? = null
    private var studentId: String? = ""
    private var fromToDate: String? = null
    /**
     * Holds the day last reached with the picker or the arrow buttons, starting at today;
     * formattedDate starts as today's date and is what the analytics event reports.
     */
    var calendar: Calendar = Calendar.getInstance()
    /**
     * requestDateFormat and simpleDateFormat use the same pattern, so the request date and the
     * label text match; the arrow buttons rely on this when they parse the label back into a date.
     */
    private var requestDateFormat = SimpleDateFormat("yyyy-MM-dd")
    var formattedDate: String = requestDateFormat.format(calendar.time)
    var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
    private var mYear = 0
    private var mMonth = 0
    private var mDay = 0
    private var token: String? = ""
    private var branchId: String? = ""
    private var subjectId: String? = ""
    private var sectionId: String? = ""
    private var gradeId: String? = ""
    private var parseDate: String? = null
    private var reports: ArrayList<Daily> = arrayListOf()
    private var subjectIdList: ArrayList<String> = arrayListOf()
    private var subjectNameList: ArrayList<String> = arrayListOf()
    /**
     * Request-format date from the last successful pick in the date picker.
     */
    private var resultDate: String = ""
    lateinit var policy: RetryPolicy
    /**
     * Four minutes in milliseconds, used as the per-attempt timeout of the report request.
     */
    val socketTimeout = 240000
    /**
     * Lazy so the queue is built on the first request, once the fragment is attached and
     * requireContext works; onDestroy checks isInitialized so stopping never builds it.
     */
    private val volleyQueue = lazy { Volley.newRequestQueue(requireContext().applicationContext) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is built only once and reused afterwards
        if (!::binding.isInitialized) {
            binding = FragmentMyDiaryBinding.inflate(inflater, container, false)
            reportListAdapter = MyDiaryAdapter(requireContext())

            binding.recyclerView.adapter = reportListAdapter

            firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())

            // Preferences must be read before fetchCurrentDate, because the date request uses the
            // stored ids and token.
            initSharedPrefs()

            initListener()

            fetchCurrentDate()
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // The cast and the !! throw if the host is not NewSideMenuActivity; the exception is only
        // logged, so the title simply stays as it was.
        try {
            (activity as NewSideMenuActivity?)!!.appBarBinding?.tvTitle?.text = "My Diary"
        } catch (e: java.lang.Exception) {
            Log.e(TAG, e.toString())
        }
    }

    override fun onDestroy() {
        // Stops the queue so queued or running requests no longer deliver responses to this
        // destroyed fragment.
        if (volleyQueue.isInitialized()) volleyQueue.value.stop()
        super.onDestroy()
    }

    /**
     * Asks for the most recent date with data for the stored branch, grade, section and subject
     * ids; the whole comma-separated subject id string is sent as subject_ids.
     */
    private fun fetchCurrentDate() {
        binding.diaryProgressBar.visibility = View.VISIBLE
        val getDateUrl =
            "https://api.school-portal.example/qbox/academic/report/recent_datas_date/?branch_id=$branchId&grade_id=$gradeId&section_id=$sectionId&subject_ids=$subjectId"
        Log.d(TAG, getDateUrl)

        val jsonObjectRequest = object : JsonObjectRequest(
            Method.GET, getDateUrl, null,
            Response.Listener { response ->
                binding.dateFrame.isEnabled = true
                var currentDate = response.getString("date")
                // Drops the time part, e.g. "yyyy-MM-ddThh:mm:ss" keeps only "yyyy-MM-dd".
                currentDate = currentDate.split("T")[0]
                val formatter = SimpleDateFormat("yyyy-MM-dd")
                val dateObj = try {
                    formatter.parse(currentDate)
                } catch (e: java.text.ParseException) {
                    null
                }
                // An unparsable date only hides the progress bar; the label and fromToDate stay
                // unchanged and no reports are loaded.
                if (dateObj == null) {
                    binding.diaryProgressBar.visibility = View.GONE
                    return@Listener
                }
                fromToDate = currentDate
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")

                binding.dateText.text = simpleDateFormat.format(dateObj!!)
                // load the reports of the latest day that has data
                if (NetworkCheck.isInternetAvailable(activity)) {
                    // fromToDate was just set from a parsed date, so the !! cannot fail here.
                    getReports(fromToDate!!)
                } else {
                    // When offline only a toast is shown and no reports request is made.
                    toast(this, "check the intenet connection")
                }
            }, Response.ErrorListener { error: VolleyError ->
                binding.diaryProgressBar.visibility = View.GONE
                Log.d(TAG, "onErrorResponse: ERROR - $error")
                printErrorMessage(error)
            }) {
            // The token read from preferences is sent as a Bearer token; it is an empty value
            // after "Bearer " if none was stored.
            override fun getHeaders(): MutableMap<String, String> {
                val headerInfo: MutableMap<String, String> = HashMap()
                val token = "Bearer $token"
                headerInfo["Authorization"] = token
                return headerInfo
            }
        }
        volleyQueue.value.add(jsonObjectRequest)
    }

    /**
     * Maps the Volley error subclass to a user message; other error types give an empty message
     * and no toast, and the isAdded check avoids a toast after the fragment has left its activity.
     */
    private fun printErrorMessage(error: VolleyError) {
        var message = ""
        if (error is NetworkError) {
            message = "Network error...Please check your connection!"
        } else if (error is ServerError) {
            message = "The server could not be found. Please try again after some time!!"
        } else if (error is AuthFailureError) {
            message = "Authorization Failed...Please check your connection!"
        } else if (error is ParseError) {
            message = "Parsing error! Please try again after some time!!"
        } else if (error is NoConnectionError) {
            message = "No Connection error...Please check your connection!"
        } else if (error is TimeoutError) {
            message = "Connection TimeOut! Please check your internet connection."
        }
        if (message.isNotEmpty() && isAdded) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    fun getReports(fromToDate: String) {
        binding.diaryProgressBar.post {
            binding.diaryProgressBar.visibility = View.VISIBLE
        }
        // After an earlier load the adapter holds this same reports object, so clearing it here
        // also empties the adapter's data, though the adapter is not notified until the response
        // arrives.
        clearData()
        // A backoff multiplier of 1 keeps every retry at the same 240000 ms timeout instead of
        // growing it.
        policy = DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1F)
        val url =
            "https://api.school-portal.example/qbox/academic/v2/report/?section_mapping_id=$sectionMappingId&from_date=$fromToDate&to_date=$fromToDate&page_number=1&page_size="
        Log.d(TAG, url)

        val stringRequest = object : JsonObjectRequest(Method.GET, url, null,
            Response.Listener { response ->
                binding.diaryProgressBar.visibility = View.GONE

                val dataJsonArray = response.getJSONArray("reports")
                val length = dataJsonArray.length()
                var report: MutableList<Daily> = mutableListOf()
                Log.d(TAG, response.toString())
                for (i in 0 until length) {
                    try {
//                                      Parse JSON Data into class variable
                        val reportObject: Daily
                        val gson = Gson()

                        val dataElement = dataJsonArray.getJSONObject(i)
                        val innerData = dataElement.getJSONObject("subjectmapping")
                        val subjectIdFromResponse = innerData.getString("subject")
                        val subjectNameList = arrayListOf<String>()
                        for (j in subjectIdList.indices) {
                            if (subjectIdFromResponse == subjectIdList[j]) {
                                subjectNameList.add(this.subjectNameList[j])
                                break
                            }
                        }


                        // Gson maps the whole JSON element, including its subjectmapping object,
                        // onto a Daily instance.
                        reportObject = gson.fromJson(dataElement.toString(), Daily::class.java)
                        report.add(reportObject)
                        reports.add(report[0])
                        Log.d(TAG, "prepareData: response $reports")
                        Log.d(TAG, "onResponse: Added to daily")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                Log.d(TAG, "onResponse: $report")
                // The cast holds because Kotlin's mutableListOf returns a java.util.ArrayList on
                // the JVM; reports now refers to the freshly built list.
                reports = report as ArrayList<Daily>

                // The views are touched only while attached, since the response can arrive after
                // the fragment has left.
                if (isAdded) {
                    if (reports.isEmpty()) {
                        binding.tvNoData.visibility = View.VISIBLE
                        binding.recyclerView.visibility = View.GONE
                    } else {
                        binding.tvNoData.visibility = View.GONE
                        binding.recyclerView.visibility = View.VISIBLE
                    }
                }

                // Passes the field id and name lists; the adapter resolves each report's subject
                // name from them by index.
                reportListAdapter!!.updateDailyDiary(reports, subjectIdList, subjectNameList)

                // The event records the profile values read from preferences and formattedDate,
                // which is today's date unless an arrow button has changed it.
                val params = Bundle()
                params.putString("Erp", erpCode)
                params.putString("Branch", branch)
                params.putString("Grade", grade)
                params.putString("Name", studentName)
                params.putString("Date", formattedDate)
                params.putString("Event", "DailyDiary")
                firebaseAnalytics.logEvent("dailyDiary", params)

            },
            Response.ErrorListener { error ->

                if (isAdded) {
                    binding.diaryProgressBar.visibility = View.GONE
                }
                // A toast appears only when the error's cause is itself a VolleyError; other
                // failures just hide the progress bar.
                if (error.cause is VolleyError) {
                    printErrorMessage(error)
                }
            }) {
            //This is for Headers If You Needed
            override fun getHeaders(): Map<String, String> {
                val headerInfo: MutableMap<String, String> = HashMap()
                val token = "Bearer $token"
                headerInfo["Authorization"] = token
                return headerInfo
            }
        }
        val queue: RequestQueue = volleyQueue.value
        queue.add(stringRequest)
        stringRequest.retryPolicy = policy
    }

    /**
     * Resets the list and the empty-state text and shows the progress bar, which also blocks the
     * date controls until the request ends.
     */
    private fun clearData() {
        reports.clear()
        binding.tvNoData.visibility = View.GONE
        binding.diaryProgressBar.visibility = View.VISIBLE
    }

    /**
     * Reads every value from default shared preferences, with empty strings as defaults;
     * subjectName and subjectId are comma-separated strings split into parallel lists, e.g. "3,7"
     * and "Maths,Science" give ids ["3","7"] and names ["Maths","Science"], so id "7" maps to
     * "Science".
     */
    private fun initSharedPrefs() {
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(requireContext().applicationContext).edit()
        token = PreferenceManager.getDefaultSharedPreferences(context).getString("token", "")
        subjectId = PreferenceManager.getDefaultSharedPreferences(context).getString("subjectId", "")
        Log.d(TAG, "onCreate: $subjectId")
        branchId = PreferenceManager.getDefaultSharedPreferences(context).getString("branchId", "")
        sectionId = PreferenceManager.getDefaultSharedPreferences(context).getString("sectionId", "")
        gradeId = PreferenceManager.getDefaultSharedPreferences(context).getString("gradeId", "")
        role = PreferenceManager.getDefaultSharedPreferences(context).getString("Role", "")
        erpCode = PreferenceManager.getDefaultSharedPreferences(context).getString("ERP Code", "")
        sectionMappingId = PreferenceManager.getDefaultSharedPreferences(context).getString("SectionMapping", "")
        studentName = PreferenceManager.getDefaultSharedPreferences(context).getString("Name", "")
        grade = PreferenceManager.getDefaultSharedPreferences(context).getString("Grade", "")
        branch = PreferenceManager.getDefaultSharedPreferences(context).getString("Branch", "")
        section = PreferenceManager.getDefaultSharedPreferences(context).getString("Section", "")
        studentId = PreferenceManager.getDefaultSharedPreferences(context).getString("StudentId", "")
        val getSubjectNameString =
            PreferenceManager.getDefaultSharedPreferences(context).getString("subjectName", NO_ID)
        Log.d(TAG, "onCreate: subject name string $getSubjectNameString")
        Log.d(TAG, "onCreate: subject id string $subjectId")
        // A missing subjectName key returns NO_ID, and an empty value also leaves the name list
        // empty.
        if (getSubjectNameString != NO_ID) {
            if (getSubjectNameString.isNullOrEmpty().not()) {
                subjectNameList = ArrayList(getSubjectNameString.split(","))
            }
        }
        // A missing subjectId key gives "", so the isEmpty check is what leaves the id list empty.
        if (subjectId != NO_ID) {
            if (subjectId!!.isEmpty().not()) {
                subjectIdList = ArrayList(subjectId!!.split(","))
            }
        }
    }

    /**
     * Every control ignores taps while the progress bar is visible, so a new load is never started
     * during one that is still running.
     */
    private fun initListener() {

        binding.dateFrame.setOnClickListener {

            if (binding.diaryProgressBar.visibility != View.VISIBLE) {
                // The picker opens on the day held in calendar, so it follows earlier picks and
                // arrow steps.
                mYear = calendar[Calendar.YEAR]
                mMonth = calendar[Calendar.MONTH]
                mDay = calendar[Calendar.DAY_OF_MONTH]
                DatePickerDialog(
                    requireContext(),
                    if (Build.VERSION.SDK_INT > 19) R.style.DatePickerDialogTheme else 0, { view, year, monthOfYear, dayOfMonth ->
                        // show the picked date and load its reports
                        val dateGiven = "$year ${monthOfYear + 1} $dayOfMonth"
                        // The picker's month is zero-based, hence monthOfYear + 1: year Y, month
                        // index 2, day 5 gives "Y 3 5", which is parsed and reformatted as
                        // "Y-03-05".
                        val format = SimpleDateFormat("yyyy MM dd")
                        try {
                            val date = format.parse(dateGiven)
                            resultDate = requestDateFormat.format(date!!)
                            parseDate = simpleDateFormat.format(date)
                            // Moving calendar to the picked day makes the next picker opening and
                            // the arrow buttons start from it.
                            calendar[year, monthOfYear] = dayOfMonth
                            binding.dateText.text = parseDate
                            when {
                                // Reports load only if the picker's view is still on screen when
                                // the callback runs.
                                view.isShown -> {
                                    getReports(resultDate)
                                }
                            }
                        } catch (e: Exception) {
                            println("Error$e")
                        }
                    }, mYear, mMonth, mDay
                ).show()
            }
        }

        // Clears the visible cards, parses the day from the label, steps back one day and loads
        // it; Calendar.add rolls over months and years, e.g. the first of a month becomes the last
        // day of the previous month.
        binding.frameLastDate.setOnClickListener {
            if (binding.diaryProgressBar.visibility != View.VISIBLE) {
                reportListAdapter!!.clear()
                val date: Date = simpleDateFormat.parse(binding.dateText.text.toString())
                calendar.time = date
                calendar.add(Calendar.DATE, -1)
                formattedDate = requestDateFormat.format(calendar.time)
                parseDate = simpleDateFormat.format(calendar.time)
                binding.dateText.text = parseDate
                Log.d(TAG, "onClick: $parseDate")
                getReports(formattedDate)
            }
        }
        // Same as the previous-day button but one day forward, with the same rollover at month and
        // year ends.
        binding.frameNextDate.setOnClickListener {
            if (binding.diaryProgressBar.visibility != View.VISIBLE) {
                reportListAdapter!!.clear()
                val date: Date = simpleDateFormat.parse(binding.dateText.text.toString())
                calendar.time = date
                calendar.add(Calendar.DATE, 1)
                formattedDate = requestDateFormat.format(calendar.time)
                parseDate = simpleDateFormat.format(calendar.time)
                binding.dateText.text = parseDate
                Log.d(TAG, "onClick: $parseDate  5")
                getReports(formattedDate)
            }
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @return A new instance of fragment MyDiaryFragment.
         */
        @JvmStatic
        fun newInstance(param1: String) =
            MyDiaryFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                }
            }

        private const val TAG = "MyDiaryActivity"
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        /**
         * Default returned for a missing subjectName preference, which marks that no subject names
         * were stored.
         */
        private const val NO_ID = "no id"
    }
}
