/*
 * Shows the timetable for one weekday. onCreate reads the weekday from the fragment arguments and
 * the branch, grade, section and token from default shared preferences. onCreateView starts a
 * Volley GET whose URL is built from those fields, so onCreate must run first. The response
 * listener keeps only the returned entries that fall on this weekday, converts each with Gson into
 * TimeTableData and hands the list to a RecyclerView adapter, while empty results and errors show
 * a no-data text or a toast instead. onDestroy cancels the request.
 */
package com.k12.postman.timetable

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.AuthFailureError
import com.android.volley.ClientError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkError
import com.android.volley.NetworkResponse
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.k12.postman.R
import com.k12.postman.service.NetworkResponseRequest
import com.k12.postman.utils.toast
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

class TimetableFragment : Fragment() {
    /**
     * A missing "DayName" argument becomes the text "null" through the nullable toString, so it
     * matches no weekday and every entry is filtered out.
     */
    private var dayName = ""
    private var gson : Gson? = null
    private var branchId = ""
    private var gradeId = ""
    private var sectionId = ""
    private var token = ""
    /**
     * Held in a field so onDestroy can cancel the request that getTimetable started.
     */
    private var jsonArrayRequest : NetworkResponseRequest? =null
    private var progressBar: ProgressBar? = null
    /**
     * Cleared at the start of each fetch and then filled by the response listener before being
     * passed to TimeTableAdapter.
     */
    private var timeTableData: ArrayList<TimeTableData> = ArrayList()

    /**
     * DateFormat.parse(String) reads from the beginning of the text and ignores anything after the
     * match, so a "start" value with a time after the date still parses; text that does not begin
     * with this pattern throws and ends the whole loop.
     */
    var dateFormat = SimpleDateFormat("yyyy-MM-dd")
    /**
     * "EEE" gives the short English weekday name, such as "Mon". Entries match only
     * when it equals the tab titles exactly.
     */
    var resultDateFormat = SimpleDateFormat("EEE", Locale.ENGLISH)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dayName = arguments?.getString("DayName").toString()
        // Every key falls back to an empty string when it is unset, so the query can carry empty
        // ids instead of failing here.
        branchId = PreferenceManager.getDefaultSharedPreferences(context).getString("branchId", "").toString()
        gradeId = PreferenceManager.getDefaultSharedPreferences(context).getString("gradeId", "").toString()
        sectionId = PreferenceManager.getDefaultSharedPreferences(context).getString("sectionId", "").toString()
        token = PreferenceManager.getDefaultSharedPreferences(context).getString("token", "").toString()
        gson = Gson()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // progressBar has to be assigned before getTimetable runs, because the response and error
        // listeners dereference it.
        val view = inflater.inflate(R.layout.fragment_time_table, container, false)
        progressBar = view.findViewById(R.id.progress_bar_time_table)
        // The request is asynchronous, so the listeners use requireView later and must find this
        // view still attached.
        getTimetable()
        return view
    }

    companion object {
        private var TAG = "TimeTable"
        @JvmStatic
        fun newInstance(day: String?) =
            TimetableFragment().apply {
                arguments = Bundle().apply {
                    putString("DayName", day)
                }
            }
    }

    private fun getTimetable(){
        timeTableData.clear()
        // The query carries the branch, grade and section ids read in onCreate.
        val url = run {
            "https://erp.example/qbox/academic/timetable/?branch_id=$branchId&grade_id=$gradeId&section_id=$sectionId"
        }
        Log.d(TAG, url)

        // The listener receives the raw NetworkResponse rather than parsed JSON, so it can branch
        // on the status code and decode the body itself.
        jsonArrayRequest = NetworkResponseRequest(Request.Method.GET,url,
            Response.Listener<NetworkResponse>{ response->
                Log.d(TAG,response.toString())
                progressBar!!.visibility = View.GONE
                // Only 200 and 204 are handled; any other success code leaves nothing visible but
                // the hidden progress bar.
                when (response.statusCode) {
                    200 -> {
                        try {
                            // The body must be a top-level JSON array; a JSON object or malformed
                            // text throws here and lands in the catch below.
                            val jsonString = String(response.data, Charsets.UTF_8)
                            val jsonArray = JSONArray(jsonString)
                            if (jsonArray.length() > 0) {
                                for (i in 0 until jsonArray.length()) {
                                    // For example, a start date that falls on a Monday formats as
                                    // "Mon" and is kept only by the fragment that was created with
                                    // "Mon".
                                    val inputDate = jsonArray.getJSONObject(i).getString("start")
                                    val date = dateFormat.parse(inputDate)
                                    val outputDate = resultDateFormat.format(date!!)
                                    // Keep entries on this fragment's weekday whose title contains "{"
                                    if (outputDate == dayName) {
                                        val title = jsonArray.getJSONObject(i).getString("title")
                                        if (title.contains("{")) {
                                            // Gson maps the whole entry's JSON onto TimeTableData.
                                            timeTableData.add(
                                                gson!!.fromJson(
                                                    jsonArray.getJSONObject(i).toString(),
                                                    TimeTableData::class.java
                                                )
                                            )
                                        }
                                    }
                                }
                                // The layout manager is set even when no entry matched, before the
                                // code decides between the list and the empty message.
                                requireView().findViewById<RecyclerView>(R.id.rv_timetable).layoutManager =
                                    LinearLayoutManager(context)
                                // An array can be non-empty while nothing matches this weekday, so
                                // the empty message can appear here as well as in the branch for
                                // an empty array.
                                if (timeTableData.size != 0) {
                                    requireView().findViewById<RecyclerView>(R.id.rv_timetable).adapter =
                                        TimeTableAdapter(timeTableData)
                                } else {
                                    progressBar!!.visibility = View.GONE
                                    requireView().findViewById<AppCompatTextView>(R.id.tv_no_time_table_data).visibility =
                                        View.VISIBLE
                                    requireView().findViewById<RecyclerView>(R.id.rv_timetable).visibility =
                                        View.GONE
                                }
                            } else {
                                progressBar!!.visibility = View.GONE
                                requireView().findViewById<AppCompatTextView>(R.id.tv_no_time_table_data).visibility =
                                    View.VISIBLE
                                requireView().findViewById<RecyclerView>(R.id.rv_timetable).visibility =
                                    View.GONE
                            }
                        } catch (e: Exception) {
                            // A parse failure at any entry only prints the stack trace, so entries
                            // matched so far are never shown.
                            e.printStackTrace()
                        }
                    }
                    204 -> {
                        progressBar!!.visibility = View.GONE
                        // requireView throws IllegalStateException once the fragment's view is
                        // gone, which this catch absorbs.
                        try {
                            requireView().findViewById<AppCompatTextView>(R.id.tv_no_time_table_data).visibility =
                                View.VISIBLE
                            requireView().findViewById<RecyclerView>(R.id.rv_timetable).visibility =
                                View.GONE

                        } catch (e: Exception) {
                            Log.e(TAG, e.toString())
                        }
                    }
                }
            }, Response.ErrorListener { error ->
                Log.e(TAG, error.toString())
                progressBar!!.visibility = View.GONE
                // A non-null networkResponse means the server answered with an error status; its
                // body is read as a JSON object with a "detail" field, and if that fails only a
                // log line is written.
                if (error.networkResponse != null) {
                    try {
                        Toast.makeText(
                            context,
                            JSONObject(String(error.networkResponse.data, Charsets.UTF_8)).getString("detail"),
                            Toast.LENGTH_SHORT
                        ).show()
                    } catch (e: Exception) {
                        Log.e(TAG, e.toString())
                    }
                } else {
                    // With no response at all, such as after a timeout or with no connection, the
                    // message is chosen from the type of the Volley error.
                    printErrorMessage(error)
                }
            },
            token
        )
        // Each call creates its own queue, and the finished listener stops it after the request
        // completes so its dispatcher threads do not linger.
        val requestQ = Volley.newRequestQueue(context)
        requestQ.addRequestFinishedListener<Any> { requestQ.stop() }
        // add returns the request, so the policy is set on it: a 60-second timeout and at most one
        // retry.
        requestQ.add(jsonArrayRequest)?.retryPolicy = DefaultRetryPolicy(60000, 1, 1.0f)
    }

    /**
     * Picks a fixed text for the Volley error subclass in the first matching when branch and shows
     * it with the toast helper.
     */
    private fun printErrorMessage(error: VolleyError) {
        var message: String? = null
        when (error) {
            is ClientError -> {
                message = error.networkResponse.data.toString()
            }
            is NetworkError -> {
                message = "Network error...Please check your connection!"
            }
            is ServerError -> {
                message = "The server could not be found. Please try again after some time!!"
            }
            is AuthFailureError -> {
                message = "Authorization Failed...Please check your connection!"
            }
            is ParseError -> {
                message = "Parsing error! Please try again after some time!!"
            }
            is NoConnectionError -> {
                message = "No Connection error...Please check your connection!"
            }
            is TimeoutError -> {
                message = "Connection TimeOut! Please check your internet connection."
            }
        }
        toast(this,message!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Volley does not deliver callbacks for a cancelled request, so the listeners will not
        // reach for a view that is gone.
        jsonArrayRequest?.cancel()
    }



}
