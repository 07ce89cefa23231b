/*
 * Shows a paged list of a student's diary notifications loaded from a remote endpoint. On view
 * creation the fragment binds an adapter to the shared filteredData list, requests page 1, sizes
 * the four paging icons by screen density and registers itself as their click listener.
 * fetchNotifications cancels any pending request, clears the list, and sends an authenticated GET;
 * its success handler refills the list, updates totalPages and the page label, and switches
 * between the list and the empty-state text. onClick reads pageNumber and totalPages to choose the
 * next page to request. onCreate must load the token and student id before the first fetch, since
 * both go into the request.
 */
package com.k12.postman.newstudent.ui.administration.circularsms

import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.AuthFailureError
import com.android.volley.ClientError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.R
import com.k12.postman.databinding.FragmentNotificationsNewBinding
import com.k12.postman.messaging.Message
import com.k12.postman.newstudent.adapter.NotificationNewAdapter
import com.k12.postman.utils.toast
import org.json.JSONArray

class NotificationNewFragment : Fragment(), View.OnClickListener {

    /**
     * Set in onCreateView and dereferenced with !! by every later step, including the network
     * callbacks.
     */
    private var binding: FragmentNotificationsNewBinding? = null
    /**
     * The adapter holds this same list instance, so fetches change it in place and then call
     * notifyDataSetChanged instead of replacing it.
     */
    private var filteredData = ArrayList<Message>()
    private var notificationAdapter: NotificationNewAdapter? = null
    /**
     * Kept so that a new fetch or onDestroy can cancel the request still in flight.
     */
    private var jsonObjectRequest: JsonObjectRequest? = null

    /**
     * Set as soon as a page is requested, not when its response arrives, so paging clicks work
     * from the requested page.
     */
    private var pageNumber = 1
    /**
     * Starts at 1 and changes only when the server reports a nonzero total_page_count.
     */
    private var totalPages = 1
    var scale = 0f
    private var displayMetrics = DisplayMetrics()
    private var studentId: String = ""
    private var token: String = ""

    companion object {
        private var TAG = "NotificationFragment"
        fun newInstance(): NotificationNewFragment = NotificationNewFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both values come from default shared preferences, and a missing key gives an empty
        // string.
        token = PreferenceManager.getDefaultSharedPreferences(context).getString("token", "")!!
        studentId =
            PreferenceManager.getDefaultSharedPreferences(context).getString("StudentId", "")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        this.binding = FragmentNotificationsNewBinding.inflate(inflater, container, false)
        return this.binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        notificationAdapter = NotificationNewAdapter(this.context!!, filteredData)
        binding!!.rvNotifications.layoutManager = LinearLayoutManager(this.context)
        binding!!.rvNotifications.adapter = notificationAdapter
        fetchNotifications(1)
        this.displayMetrics = DisplayMetrics()
        this.activity!!.windowManager.defaultDisplay.getMetrics(this.displayMetrics)
        this.scale = this.displayMetrics.density
        // Paging icon sizes and margins scale with the screen density
        var iconPixelWidth = (30 * this.scale).toInt()
        var iconPixelHeight = (30 * this.scale).toInt()
        var iconPixelWidth1 = (15 * this.scale).toInt()
        var iconPixelHeight1 = (15 * this.scale).toInt()
        var params = LinearLayout.LayoutParams(iconPixelWidth, iconPixelHeight)
        this.binding!!.ivPreviousindex.layoutParams = params
        this.binding!!.ivNextindex.layoutParams = params
        // With density 2.0 this is a 30 px square, and the margins set below are 20 px. All four
        // icons end up using this object, replacing the 30 dp params assigned just above.
        val params1 = LinearLayout.LayoutParams(iconPixelWidth1, iconPixelHeight1)
        iconPixelWidth1 = (10 * this.scale).toInt()
        iconPixelWidth = (10 * this.scale).toInt()
        params1.leftMargin = iconPixelWidth1
        params1.topMargin = iconPixelWidth1
        params1.bottomMargin = iconPixelWidth
        this.binding!!.ivFirstindex.layoutParams = params1
        this.binding!!.ivPreviousindex.layoutParams = params1
        this.binding!!.ivLastindex.layoutParams = params1
        this.binding!!.ivNextindex.layoutParams = params1
        this.binding!!.ivFirstindex.setOnClickListener(this)
        this.binding!!.ivLastindex.setOnClickListener(this)
        this.binding!!.ivPreviousindex.setOnClickListener(this)
        this.binding!!.ivNextindex.setOnClickListener(this)

    }

    private fun fetchNotifications(currentPageNumber: Int) {
        // Cancelling first keeps a slower response for an earlier page from adding its items after
        // the list is cleared for the new page.
        jsonObjectRequest?.cancel()
        filteredData.clear()
        binding!!.progressBarNotifications.visibility = View.VISIBLE
        var finalPageNumber = 1
        pageNumber = currentPageNumber
        val url =
            "https://erp.portal.example/qbox/academic/general_diary/" + "?student_id=${studentId}&" + "page_number=" + currentPageNumber

        jsonObjectRequest = object : JsonObjectRequest(
            Request.Method.GET, url, null,
            Response.Listener { response ->

                Log.d(TAG, response.toString())
                binding!!.progressBarNotifications.visibility = View.GONE
                binding!!.rvNotifications.visibility = View.VISIBLE

                try {
                    val jsonArray: JSONArray
                    // The count arrives as a string. A non-numeric value makes toInt throw, and
                    // the catch below only logs it.
                    val totalPageCount = response.getString("total_page_count").toInt()

                    if (totalPageCount != 0) {
                        finalPageNumber = response.getString("total_page_count").toInt()
                        totalPages = finalPageNumber

                    } else {
                        binding!!.tvPage.text = "0 of 0"
                    }
                    // For example, requesting page 2 when the server reports 5 pages shows "2 of
                    // 5".
                    binding!!.tvPage.text = currentPageNumber.toString() + " of " + totalPages
                    jsonArray = response.getJSONArray("filtered_data")

                    for (i in 0 until jsonArray.length()) {
                        val gson = Gson()
                        // Each array element is turned back into JSON text and parsed by Gson into
                        // a Message.
                        val jsonResponse = jsonArray.get(i)
                        val message: Message =
                            gson.fromJson(jsonResponse.toString(), Message::class.java)
                        filteredData.add(message)
                    }

                    // An empty page hides the list and shows the no-notifications text instead.
                    if (filteredData.size > 0) {
                        binding!!.tvNoNotifications.visibility = View.GONE
                        binding!!.rvNotifications.visibility = View.VISIBLE
                    } else {
                        binding!!.tvNoNotifications.visibility = View.VISIBLE
                        binding!!.rvNotifications.visibility = View.GONE
                    }
                    notificationAdapter!!.notifyDataSetChanged()

                    // Moves a reused list back to its first item when a new page replaces the old
                    // one.
                    if (binding!!.rvNotifications.childCount > 0) {
                        binding!!.rvNotifications.scrollToPosition(0)
                    }

                } catch (e: Exception) {
                    Log.d(TAG, e.toString())
                    e.printStackTrace()
                }
            }, Response.ErrorListener { error ->

                Log.e(TAG, error.toString())
                // On failure, the user gets a toast, the list is hidden and the label is reset to
                // "0 of 0". totalPages and pageNumber keep their values.
                printErrorMessage(error)
                binding!!.progressBarNotifications.visibility = View.GONE
                binding!!.rvNotifications.visibility = View.GONE
                binding!!.tvPage.text = "0 of 0"
            }) {
            // Each request sends the token read in onCreate as a Bearer authorization header.
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers.put("Authorization", "Bearer " + token)
                return headers
            }
        }

        // 60 s timeout, one retry, and a backoff multiplier of 1.0, so the retry also waits 60 s.
        val retryPolicy = DefaultRetryPolicy(
            60000,
            1,
            1.0f
        )
        // Each fetch builds a new request queue. add returns the request, so the retry policy is
        // set on it right after queuing.
        Volley.newRequestQueue(context).add(jsonObjectRequest).retryPolicy = retryPolicy
    }


    /**
     * Sets the toolbar title each time the fragment resumes. The cast requires the host activity
     * to be NewSideMenuActivity.
     */
    override fun onResume() {
        super.onResume()
        (activity as NewSideMenuActivity).appBarBinding?.tvTitle?.text =
            resources.getString(R.string.circular_sms_title_label)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops response callbacks from running after the fragment is destroyed.
        jsonObjectRequest?.cancel()
    }

    /**
     * Maps the error subtype to a toast message. A ClientError shows the raw response body as
     * text, and a subtype not listed shows an empty toast.
     */
    private fun printErrorMessage(error: VolleyError) {
        val errors =
            if (error is ClientError) String(error.networkResponse.data) else if (error is NetworkError) "Network error...Please check your connection!" else if (error is ServerError) "The server could not be found. Please try again after some time!!" else if (error is AuthFailureError) "Authorization Failed...Please check your connection!" else if (error is ParseError) "Parsing error! Please try again after some time!!" else if (error is NoConnectionError) "No Connection error...Please check your connection!" else if (error is TimeoutError) "Connection TimeOut! Please check your internet connection." else ""
        this.toast(errors)
    }

    override fun onClick(v: View?) {
        // Each button fetches only when its target page is in range and differs from the current
        // one. For example, on page 3 of 5: first requests 1, previous 2, next 4 and last 5. On
        // page 5, next and last do nothing.
        when (v!!.id) {

            R.id.iv_firstindex -> {
                if (pageNumber > 1) {
                    if (totalPages > 0) {
                        binding!!.progressBarNotifications.visibility = View.VISIBLE
                        fetchNotifications(1)
                    }
                }
            }

            R.id.iv_lastindex -> {
                if (totalPages > pageNumber) {
                    if (totalPages > 0) {
                        binding!!.progressBarNotifications.visibility = View.VISIBLE
                        fetchNotifications(totalPages)
                    }
                }
            }

            R.id.iv_previousindex -> {
                if (pageNumber > 1) {
                    if (totalPages > 0) {
                        binding!!.progressBarNotifications.visibility = View.VISIBLE
                        fetchNotifications(pageNumber - 1)
                    }
                }
            }

            R.id.iv_nextindex -> if (pageNumber < totalPages) {
                if (totalPages > 0) {
                    binding!!.progressBarNotifications.visibility = View.VISIBLE
                    fetchNotifications(pageNumber + 1)
                }
            }
        }
    }
}
