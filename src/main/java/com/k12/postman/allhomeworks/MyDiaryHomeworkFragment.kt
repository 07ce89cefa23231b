/*
 * Shows one day's diary reports for the stored section and lets the user move between days.
 * onCreateView reads the token, ids and subject lists from default shared preferences, asks the
 * server for a starting date, shows it and loads that date's reports. The previous, next and
 * picker handlers each send a yyyy-MM-dd date to getReports. getReports parses the reports with
 * Gson and passes them to MyDiaryHomeworkAdapter with the index-aligned subject lists. While the
 * progress bar is visible, the date controls ignore clicks.
 */
package com.k12.postman.allhomeworks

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
import com.android.volley.Request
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
import com.k12.postman.databinding.FragmentMyDiaryHomeworkBinding
import com.k12.postman.utils.NetworkCheck
import com.k12.postman.utils.toast
import java.text.SimpleDateFormat
import java.util.Calendar


private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class MyDiaryHomeworkFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    private var reportListAdapter: MyDiaryHomeworkAdapter? = null
    lateinit var policy: RetryPolicy
    private var volleyQueue: RequestQueue? = null
    /**
     * calendar and formattedDate start at the device's current date when the fragment is
     * constructed. formattedDate changes only in the previous/next handlers and is the value the
     * analytics event reports as Date.
     */
    var calendar: Calendar = Calendar.getInstance()
    internal var requestDateFormat =
        SimpleDateFormat("yyyy-MM-dd")
    var formattedDate = requestDateFormat.format(calendar.time)
    private lateinit var sharedPrefs: SharedPreferences.Editor
    var simpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd")
    internal var parseDate: String? = null
    /**
     * In milliseconds, so 240 seconds. Only the retry policy of the reports request uses it.
     */
    val socketTimeout = 240000

    internal var mYear: Int = 0
    internal var mMonth: Int = 0
    internal var mDay: Int = 0
    internal var resultDate = ""
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var erpCode: String? = null
    private var grade: String? = null
    private var role: String? = null
    private var fromToDate: String? = null
    private var branch: String? = null
    private var sectionMappingId: String? = null
    private var studentName: String? = null
    private var section: String? = null
    internal var token: String? = ""
    private var subjectId: String? = ""
    private var branchId: String? = ""
    private var sectionId: String? = ""
    private var gradeId: String? = ""
    private var studentId: String? = ""
    /**
     * After each load, reports is the list object the adapter holds.
     */
    private var reports = ArrayList<Daily>()
    /**
     * Filled from comma-separated preferences. The two lists must stay index-aligned, because the
     * adapter reads the name at the index where it finds the id.
     */
    private var subjectIdList = ArrayList<String>()
    private var subjectNameList = ArrayList<String>()
    companion object {
        private const val TAG = "MyDiaryHomework"
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment MyDiaryHomeworkFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            MyDiaryHomeworkFragment().apply {
                // onCreate reads this bundle back into param1 and param2.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    internal var binding: FragmentMyDiaryHomeworkBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching. The adapter is created here, so it exists before
        // fetchCurrentDate can deliver data.
        binding = FragmentMyDiaryHomeworkBinding.inflate(layoutInflater,container,false)
        reportListAdapter = MyDiaryHomeworkAdapter(context!!)
        binding!!.recyclerView.adapter = reportListAdapter

        firebaseAnalytics = FirebaseAnalytics.getInstance(context!!)

        // Order matters. initSharedPrefs fills the token and ids that fetchCurrentDate puts into
        // its URL and header, and initListener needs binding already set.
        initSharedPrefs()
        initListener()
        fetchCurrentDate()
        // Inflate the layout for this fragment
        return binding?.root


    }
    override fun onResume() {
        super.onResume()
        try{
            // The title is set only when the host is NewSideMenuActivity. Under any other host the
            // cast throws, the error is logged and the title stays unchanged.
            val parent: NewSideMenuActivity = activity as NewSideMenuActivity
            parent.appBarBinding?.tvTitle?.text = "My Diary"
        }catch (e: Exception){
            Log.e(TAG, e.toString())
        }
    }

    override fun onDestroy() {
        // Stopping and nulling the queue makes obtainRequestQueue build a fresh one on its next
        // call.
        volleyQueue?.stop()
        volleyQueue = null
        super.onDestroy()
    }

    private fun obtainRequestQueue(): RequestQueue {
        // Creates the queue on first use and reuses it afterwards, so both requests share one
        // queue.
        val queue = volleyQueue ?: Volley.newRequestQueue(context)
        volleyQueue = queue
        return queue
    }

    private fun fetchCurrentDate() {
        binding!!.diaryProgressBar.visibility = View.VISIBLE
        // The query is built from preference values read in initSharedPrefs. An empty stored value
        // gives an empty parameter.
        val dateURL =
            "https://erp.example/qbox/academic/report/recent_datas_date/?branch_id=" +
                    branchId + "&grade_id=" + gradeId + "&section_id=" + sectionId + "&subject_ids=" + subjectId
        Log.d(TAG, dateURL)



        val request = object : JsonObjectRequest(
            Request.Method.GET, dateURL, null,

            Response.Listener { response ->
                binding!!.dateFrame.isEnabled = true
                // Only the part of the returned timestamp before "T" is kept, then parsed and
                // re-formatted as yyyy-MM-dd for the label. The previous/next handlers parse this
                // label back, so it must stay in simpleDateFormat's pattern.
                val date = response.getString("date")
                fromToDate = date.split("T")[0]

                val format = SimpleDateFormat("yyyy-MM-dd")
                val dateObj = format.parse(fromToDate!!)
                binding!!.dateText.text = SimpleDateFormat("yyyy-MM-dd").format(dateObj!!)
                // getReports runs only when a connection is available. Otherwise a toast is shown
                // and nothing is loaded.
                if (NetworkCheck.isInternetAvailable(activity))
                    getReports(fromToDate!!)
                else toast(this,"check the intenet connection")
            }, Response.ErrorListener { error ->
                binding!!.diaryProgressBar.visibility = View.GONE
                Log.d(TAG, "onErrorResponse: ERROR - $error")
                printErrorMessage(error)
            }
        ) {
            // The stored token is sent as a Bearer Authorization header, as in the reports
            // request.
            override fun getHeaders(): kotlin.collections.MutableMap<kotlin.String, kotlin.String> {
                val headers: MutableMap<String, String> =
                    HashMap()
                headers["Authorization"] = "Bearer $token"

                return headers
            }
        }

        val requestQueue = obtainRequestQueue()
        requestQueue.add(request)
    }

    /**
     * The first matching Volley error type picks the message. Any other type leaves it null before
     * the toast is shown.
     */
    private fun printErrorMessage(error: VolleyError) {
        val errorMessage: String?
        if (error is NetworkError) {
            errorMessage = "Network error...Please check your connection!"
        } else if (error is ServerError) {
            errorMessage = "The server could not be found. Please try again after some time!!"
        } else if (error is AuthFailureError) {
            errorMessage = "Authorization Failed...Please check your connection!"
        } else if (error is ParseError) {
            errorMessage = "Parsing error! Please try again after some time!!"
        } else if (error is NoConnectionError) {
            errorMessage = "No Connection error...Please check your connection!"
        } else if (error is TimeoutError) {
            errorMessage = "Connection TimeOut! Please check your internet connection."
        } else {
            errorMessage = null
        }

        Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show()
    }

    internal fun getReports(fromToDate: String) {
        // The busy state is shown before the request, so date clicks are ignored until the
        // response or error listener hides the progress bar.
        binding!!.diaryProgressBar.visibility = View.VISIBLE
        clearData()
        // Uses a 240000 ms timeout and at most one retry. The backoff multiplier of 1.0 keeps the
        // same timeout for the retry.
        policy = DefaultRetryPolicy(socketTimeout.toInt(), 1, 1.0f)
        // from_date and to_date are the same day, so only one day's reports are requested.
        // page_size is left empty.
        val dailyDiaryUrl: String =
            "https://erp.example/qbox/academic/v2/report/?section_mapping_id="+sectionMappingId+ "&from_date=" + fromToDate + "&to_date=" + fromToDate +
                    "&page_number=1&page_size="
        Log.d(TAG, dailyDiaryUrl)

        val request = object : JsonObjectRequest(
            Request.Method.GET, dailyDiaryUrl, null,
            Response.Listener { response ->
                binding!!.diaryProgressBar.visibility = View.GONE

                val jsonArray = response.getJSONArray("reports")
                val count = jsonArray.length()
                var result = ArrayList<Daily>()
                Log.d(TAG,response.toString())

                // Each report is parsed inside its own try, so one malformed entry is logged and
                // skipped while the rest are still added.
                for (i in 0 until count) {
                    try {
                        val gson = Gson()
                        val jsonObject = jsonArray.getJSONObject(i)
                        val subjectMappingId = jsonObject.getJSONObject("subjectmapping").getString("subject")
                        var subName = ArrayList<String>()
                        for(i in subjectIdList.indices){
                            if(subjectMappingId == subjectIdList[i]){
                                subName.add(subjectNameList[i])
                                break
                            }
                        }
                        // Gson maps the report's JSON onto Daily. The adapter later reads
                        // subjectmapping, whichDay, media and homeworkSubmitted from these
                        // objects.
                        result.add(gson.fromJson(jsonObject.toString(), Daily::class.java))
                        reports.add(result[0])
                        Log.d(TAG, "prepareData: response $reports")

                        Log.d(TAG, "onResponse: Added to daily")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                Log.d(TAG, "onResponse: $result")
                // result replaces reports, so anything appended to reports inside the loop is
                // dropped. The adapter receives exactly the parsed entries.
                reports = result
                if (reports.isEmpty()) {
                    binding!!.tvNoData.visibility = View.VISIBLE
                    binding!!.recyclerView.visibility = View.GONE
                } else {
                    binding!!.tvNoData.visibility = View.GONE
                    binding!!.recyclerView.visibility = View.VISIBLE
                }
                // After this call, reports is the adapter's own list object, so clearData and the
                // adapter's clear both empty the same list.
                reportListAdapter!!.updateDailyDiary(reports,subjectIdList, subjectNameList)

                // The event is logged on each successful load, even when no reports came back.
                // Date carries formattedDate, which the picker and the initial fetch leave
                // unchanged.
                val bundle = Bundle()
                bundle.putString("Erp", erpCode)
                bundle.putString("Branch", branch)
                bundle.putString("Grade", grade)
                bundle.putString("Name", studentName)
                bundle.putString("Date", formattedDate)
                bundle.putString("Event", "DailyDiary")
                firebaseAnalytics!!.logEvent("dailyDiary", bundle)
            },
            com.android.volley.Response.ErrorListener { error ->
                binding!!.diaryProgressBar.visibility = View.GONE
                printErrorMessage(error)
            }) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers: MutableMap<String, String> = HashMap()
                headers["Authorization"] = "Bearer $token"
                return headers
            }
        }
        // add returns the request itself, so the retry policy is set on it right after it is
        // queued.
        val rQueue = obtainRequestQueue()
        rQueue.add(request)
            .retryPolicy = policy



    }


    /**
     * Empties reports in place without notifying the adapter. The rows refresh when
     * updateDailyDiary runs on the response.
     */
    private fun clearData() {
        reports.clear()
        binding!!.tvNoData.visibility = View.GONE
        binding!!.diaryProgressBar.visibility = View.VISIBLE
    }
    private fun initSharedPrefs() {
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context!!.applicationContext).edit()
        // Each of these values defaults to an empty string when the key is absent. subjectName
        // below is the exception.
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
        // "no id" marks a missing subjectName. subjectId defaults to an empty string instead, so
        // for it the isNotEmpty check is what skips a missing value.
        var subjectNameString = PreferenceManager.getDefaultSharedPreferences(context).getString("subjectName", "no id")
        Log.d(TAG, "onCreate: subject name string $subjectNameString")
        Log.d(TAG, "onCreate: subject id string $subjectId")
        if (subjectNameString != "no id") {
            // For example, "1,4,9" becomes ["1","4","9"]. Nothing is trimmed, so a space after a
            // comma stays part of the next entry.
            if (subjectNameString!!.isNotEmpty()) subjectNameList = ArrayList(subjectNameString.split(","))

        }
        if (subjectId != "no id") {
            if (subjectId!!.isNotEmpty()) subjectIdList = ArrayList(subjectId!!.split(","))

        }

    }
    private fun initListener() {
        //Date Clicker
        binding!!.dateFrame.setOnClickListener {
            // Clicks are ignored while a load is running.
            if (binding!!.diaryProgressBar.visibility != View.VISIBLE) {
                run {
                    // The picker opens on the date held in calendar. The previous/next handlers
                    // and earlier picks update that date.
                    mYear = calendar[Calendar.YEAR]
                    mMonth = calendar[Calendar.MONTH]
                    mDay = calendar[Calendar.DAY_OF_MONTH]

                    // API levels above 19 use the app's picker style. Otherwise 0 selects the
                    // default dialog theme.
                    val theme =
                        if (Build.VERSION.SDK_INT > 19)
                            R.style.DatePickerDialogTheme
                        else
                            0
                    val datePickerDialog = DatePickerDialog(
                        context!!,
                        theme,
                        DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->

                            val s = "$year ${monthOfYear + 1} $dayOfMonth"
                            // monthOfYear is zero-based, so it is shifted by one first. Picking
                            // the third month gives monthOfYear 2 and a month field of 3, which
                            // the "yyyy MM dd" pattern reads back.
                            val format = SimpleDateFormat("yyyy MM dd")
                            try {
                                val date = format.parse(s)
                                // Both formats use yyyy-MM-dd, so resultDate and parseDate hold
                                // the same text. calendar is moved to this day so the next picker
                                // or step starts from it.
                                resultDate = requestDateFormat.format(date!!)
                                parseDate = simpleDateFormat.format(date)
                                calendar.set(year, monthOfYear, dayOfMonth)

                                binding!!.dateText.text = parseDate
                                // Reports load only while the picker's view is still shown.
                                if (view!!.isShown) {
                                    getReports(resultDate)
                                }

                            } catch (e: Exception) {
                                val ex = "Error$e"
                                println(ex)
                            }
                        },
                        mYear,
                        mMonth,
                        mDay
                    )
                    datePickerDialog.show()
                }
            }
        }
        //Last day Data loader
        binding!!.frameLastDate.setOnClickListener {
            if (binding!!.diaryProgressBar.visibility != View.VISIBLE) {
                // Rows are cleared first, so the previous day's entries disappear while the new
                // day loads.
                reportListAdapter!!.clear()
                // The label is the source of truth. It is parsed back into calendar and moved one
                // day, and the result goes to both the label and the request. Calendar handles
                // rollover: stepping back from the first of a month lands on the last day of the
                // previous month.
                val date = simpleDateFormat.parse(binding!!.dateText.text.toString())
                calendar.time = date!!
                calendar.add(Calendar.DATE, -1)
                formattedDate = requestDateFormat.format(calendar.time)
                parseDate = simpleDateFormat.format(calendar.time)
                binding!!.dateText.text = parseDate
                Log.d(TAG, "onClick: $parseDate")
                getReports(formattedDate)
            }
        }
        // Next Day Data Loader
        binding!!.frameNextDate.setOnClickListener {
            if (binding!!.diaryProgressBar.visibility != View.VISIBLE) {
                reportListAdapter!!.clear()
                val date = simpleDateFormat.parse(binding!!.dateText.text.toString())
                calendar.time = date!!
                // Mirrors the previous-day handler with one day added. Stepping forward from a
                // month's last day rolls into the next month, and from the last day of a year into
                // the next year.
                calendar.add(Calendar.DATE, 1)
                formattedDate = requestDateFormat.format(calendar.time)
                parseDate = simpleDateFormat.format(calendar.time)
                binding!!.dateText.text = parseDate
                Log.d(TAG, "onClick: $parseDate  5")
                getReports(formattedDate)
            }
        }
    }

}
