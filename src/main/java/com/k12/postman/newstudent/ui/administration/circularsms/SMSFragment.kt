/*
 * Shows a paged list of received SMS messages that it fetches from a server with Volley.
 * onViewCreated reads the bearer token from the default shared preferences, requests page 1, sizes
 * the four pagination arrows from screen density and registers the fragment as their click
 * listener. Each getSMSViewList call clears the shared smsList and sends an authorized GET. On
 * reply it refills the list, rebuilds the adapter and updates the "current of total" label, or it
 * shows the empty-state view. onClick picks the next page from pageNumber and totalPages, which
 * the last reply set, and onDestroy cancels any request still pending.
 */
package com.k12.postman.newstudent.ui.administration.circularsms

import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.k12.postman.R
import com.k12.postman.SMSNewUI.SMSViewList
import com.k12.postman.databinding.FragmentSmsMainBinding
import com.k12.postman.newstudent.adapter.SMSNewAdapter
import com.k12.postman.utils.Constant

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

/**
 * The fragment itself listens for clicks on the pagination arrows, and onClick tells them apart by
 * view id.
 */
class SMSFragment : Fragment(),View.OnClickListener {
    companion object {
        private val TAG: String = SMSFragment::class.java.simpleName
        @JvmStatic
        fun newInstance() = SMSFragment().apply {
            arguments = bundleOf()
        }
    }

    /**
     * Assigned in onCreateView, so any access before that throws.
     */
    private lateinit var binding: FragmentSmsMainBinding
    /**
     * A new queue replaces this one on every page request, so onDestroy cancels and stops only the
     * latest queue.
     */
    private var requestQueue: RequestQueue? = null
    var linearLayoutManager: LinearLayoutManager? = null
    private var smsAdapter: SMSNewAdapter? = null
    var token: String? = null

    /**
     * The adapter is built on this same list instance, and getSMSViewList clears it at the start
     * of every request.
     */
    private var smsList: ArrayList<SMSViewList> = ArrayList()

    /**
     * Both pageNumber and currentPage come from the reply's current_page. onClick navigates from
     * pageNumber, and the label shows currentPage.
     */
    private var pageNumber = 1
    /**
     * Stays 1 until a reply arrives, so before then the next and last checks in onClick
     * (pageNumber < totalPages) are false.
     */
    private var totalPages = 1
    private var pageSize = 10
    private var currentPage = 1

    private var displayMetrics: DisplayMetrics? = null
    /**
     * Screen density, used to turn dp sizes into pixels; for example, at density 2.0, 30 dp
     * becomes 60 px.
     */
    private var scale = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets AppCompat load vector drawables from resources on API levels without native vector
        // support.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSmsMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.parentLayout.setBackgroundResource(R.drawable.ic_rectangle_518)
        binding.noDataDiaryText.setBackgroundResource(R.drawable.no_messages)
        val sharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(context)
        // Falls back to an empty string when no token is stored, and the request below still sends
        // that value in its header.
        token = sharedPreferences.getString("token", "")
        // Volley delivers the reply later on the main thread, so the arrow setup below is finished
        // before any response is handled.
        getSMSViewList(1)
        
        // Set the pagination image sizes dynamically from the screen density
        displayMetrics = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        scale = displayMetrics!!.density
        // This 30 dp size for previous and next is replaced below by the shared 15 dp params, so
        // all four arrows end up 15 dp.
        val mFirstImageLayoutParams = LinearLayout.LayoutParams((30 * scale).toInt(), (30 * scale).toInt())
        val previous = binding.ivPreviousindex
        previous.layoutParams = mFirstImageLayoutParams
        val next = binding.ivNextindex
        next.layoutParams = mFirstImageLayoutParams
        // A single params object is shared by all four arrows: 15 dp square with 10 dp left, top
        // and bottom margins. At density 3.0 that is 45 px with 30 px margins.
        val mSecondImageLayoutParams = LinearLayout.LayoutParams((15 * scale).toInt(), (15 * scale).toInt())

        mSecondImageLayoutParams.leftMargin = (10 * scale).toInt()
        mSecondImageLayoutParams.topMargin = (10 * scale).toInt()
        mSecondImageLayoutParams.bottomMargin = (10 * scale).toInt()

        val first = binding.ivFirstindex
        first.setLayoutParams(mSecondImageLayoutParams)
        previous.setLayoutParams(mSecondImageLayoutParams)
        val last = binding.ivLastindex
        last.setLayoutParams(mSecondImageLayoutParams)
        next.setLayoutParams(mSecondImageLayoutParams)

        first.setOnClickListener(this)
        last.setOnClickListener(this)
        previous.setOnClickListener(this)
        next.setOnClickListener(this)
    }

    /**
     * Requests one page and, in the callbacks, decides between showing the list, the empty view
     * and the error state. The progress bar is hidden on every outcome.
     */
    private fun getSMSViewList(currentPageNumber: Int) {
        smsList.clear()
        binding.smsProgressBar.visibility = View.VISIBLE
        requestQueue = Volley.newRequestQueue(activity)
        val url: String =
            "https://erp.campus-portal.example/qbox/accounts/sms_received/?page_number=$currentPageNumber"
        val jsonObjectRequest: JsonObjectRequest =
            object : JsonObjectRequest(Request.Method.GET, url, null, object : Response.Listener<JSONObject?> {
                override fun onResponse(response: JSONObject?) {
                    Log.d(TAG, response.toString())
                    binding.smsProgressBar.visibility = View.GONE
                    try {
                        // A total_pages of zero means there are no results, so the label reads "0
                        // of 0" and totalPages and currentPage are not updated here.
                        if (response!!.getString("total_pages").toInt() != 0) {
                            totalPages = response.getString("total_pages").toInt()
                            currentPage = response.getString("current_page").toInt()
                            pageSize = 10
                        } else {
                            binding.tvPage.text = "0 of 0"
                        }
                        val eventArray = response.getJSONArray("sms")
                        // Read again as ints, so totalPages and pageNumber follow the reply even
                        // when total_pages is 0. With 0, every totalPages > 0 check in onClick
                        // blocks navigation.
                        totalPages = response.getInt("total_pages")
                        pageNumber = response.getInt("current_page")
                        if (eventArray.length() > 0) {
                            binding.smsRecycleView.visibility = View.VISIBLE
                            binding.noDataDiaryText.visibility = View.GONE
                            val length = eventArray.length()
                            for (index in 0 until length) {
                                val eventObject = eventArray.getJSONObject(index)
                                val eventObjectItems = SMSViewList()
                                eventObjectItems.sms_content = eventObject.getString("sms_content")
                                // Shortens the timestamp to HH:mm through removeDate.
                                val dateFormate = removeDate(eventObject.getString("created_at"))
                                eventObjectItems.created_at = dateFormate
                                smsList.add(eventObjectItems)
                            }
                            if (smsList.size!= 0) {
                                // For example, current_page 2 and total_pages 5 give "2 of 5".
                                binding.tvPage.text = currentPage.toString() + " of " + totalPages.toString()
                                val linearLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(
                                    activity
                                )
                                binding.smsRecycleView.layoutManager = linearLayoutManager
                                // Each reply builds a new adapter over the same smsList instance.
                                smsAdapter = SMSNewAdapter(requireContext(), smsList)
                                binding.smsRecycleView.adapter = smsAdapter
                                binding.noDataDiaryText.visibility = View.GONE
                                smsAdapter?.notifyDataSetChanged()
                            } else {
                                hideRecyclerView()
                            }
                        }else{
                            hideRecyclerView()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        Log.e(TAG, e.toString())
                        binding.smsProgressBar.visibility = View.GONE
                        Toast.makeText(
                            activity,
                            e.toString(),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }

                // Empty state: shows the no-data view and hides the list.
                private fun hideRecyclerView() {
                    binding.smsProgressBar.visibility = View.GONE
                    binding.noDataDiaryText.visibility = View.VISIBLE
                    binding.smsRecycleView.visibility = View.GONE
                }
            }, object : Response.ErrorListener {
                // On a network or HTTP failure, both the list and the empty view are hidden and
                // the label is reset to "0 of 0". pageNumber and totalPages keep their earlier
                // values, so the arrows still navigate from them.
                override fun onErrorResponse(error: VolleyError) {
                    binding.smsProgressBar.visibility = View.GONE
                    binding.smsRecycleView.visibility = View.GONE
                    binding.noDataDiaryText.visibility = View.GONE
                    binding.tvPage.text = "0 of 0"
                    Log.e(TAG, error.toString())
                    Constant.printErrorMessage(error, activity)
                }
            }) {
                // Sends the token read in onViewCreated as a bearer Authorization header.
                override fun getHeaders(): Map<String, String> {

                    val headers: MutableMap<String, String> =
                        HashMap()

                    headers["Authorization"] = "Bearer $token"

                    return headers
                }
            }
        Log.d(TAG, "getSMSViewList:  setting adapter")
        // Sets a 30-second initial timeout, with Volley's default retry count and backoff
        // multiplier.
        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(
            30000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        requestQueue?.add(jsonObjectRequest)
    }

    /**
     * Reduces a timestamp such as "…T14:05:09.123" to "14:05"; text after the milliseconds is
     * ignored by parse, and the date part is dropped. A timestamp of another form is shown as it
     * came.
     */
    private fun removeDate(created_at: String): String {
        val created_at_time: String
        var date: Date? = null
        // Here created_at is the String which you want to convert
        val df: DateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", java.util.Locale.getDefault())
        try {
            // On a ParseException, date stays null.
            date = df.parse(created_at)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // create SimpleDateFormat object with output format
        val sdf =
            SimpleDateFormat("HH:mm", java.util.Locale.getDefault())
        created_at_time = if (date == null) created_at else sdf.format(date)

        return created_at_time
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a page still pending, so no reply reaches a fragment that has left.
        requestQueue?.cancelAll { true }
        // After cancelling, the queue's dispatcher threads are stopped as well.
        requestQueue?.stop()
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Next page, only if this is not already the last one; for example, page 2 of 5
            // requests page 3.
            R.id.iv_nextindex -> if (pageNumber < totalPages && totalPages > 0) {
                binding.smsProgressBar.visibility = View.VISIBLE
                getSMSViewList(pageNumber + 1)
            }
            // Jumps to totalPages unless that page is already shown.
            R.id.iv_lastindex -> if (totalPages > pageNumber && totalPages > 0) {
                binding.smsProgressBar.visibility = View.VISIBLE
                getSMSViewList(totalPages)
            }
            // Previous and first both require pageNumber to be above 1, so neither acts on page 1.
            R.id.iv_previousindex -> if (pageNumber > 1 && totalPages > 0) {
                binding.smsProgressBar.visibility = View.VISIBLE
                getSMSViewList(pageNumber - 1)
            }
            R.id.iv_firstindex -> if (pageNumber > 1 && totalPages > 0) {
                binding.smsProgressBar.visibility = View.VISIBLE
                getSMSViewList(1)
            }
        }
    }

}
