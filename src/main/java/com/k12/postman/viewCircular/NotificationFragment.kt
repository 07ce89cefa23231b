/*
 * Shows a paged list of diary messages for the student ID and bearer token saved in default shared
 * preferences. onCreate reads those two values and onViewCreated binds an adapter to the shared
 * filteredData list, sizes the four arrow buttons by screen density and loads page 1.
 * fetchNotifications empties that list, sends a GET request, and on success refills the list and
 * the "current of total" label. Arrow clicks call fetchNotifications again with a page worked out
 * from pageNumber and totalPages.
 */
package com.k12.postman.viewCircular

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
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.R
import com.k12.postman.databinding.FragmentNotificationsBinding
import com.k12.postman.messaging.Message
import com.k12.postman.utils.toast

class NotificationFragment : Fragment(), View.OnClickListener {

    companion object {
        private val TAG = "NotificationFragment"

        fun newInstance(): NotificationFragment {
            return NotificationFragment()
        }
    }

    /**
     * Set in onCreateView, so every binding!! access before the view exists would throw.
     */
    private var binding: FragmentNotificationsBinding? = null
    /**
     * The adapter keeps this same list instance, so it is cleared and refilled in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    private var filteredData: ArrayList<Message> = ArrayList()
    private var notificationAdapter: NotificationAdapter? = null
    private var studentId: String = ""
    private var displayMetrics = DisplayMetrics()
    var scale = 0f
    /**
     * Holds the page most recently requested; it is set when the request starts, not when it
     * succeeds.
     */
    private var pageNumber: Int = 1
    /**
     * Changes only on a successful response with a nonzero count, so a "0 of 0" reply keeps the
     * previous total.
     */
    private var totalPages = 1
    var token: String = ""
    /**
     * Holds only the latest request so that onDestroy can cancel it.
     */
    private var jsonObjectRequest: JsonObjectRequest? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key yields the supplied default rather than null, which is why the !! here
        // does not throw.
        token =
            PreferenceManager.getDefaultSharedPreferences(context).getString("token", "")!!
        studentId =
            PreferenceManager.getDefaultSharedPreferences(context).getString("StudentId", "")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNotificationsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs the fragment to be attached, since context!! throws otherwise.
        notificationAdapter = NotificationAdapter(context!!, filteredData)

        binding!!.rvNotifications.layoutManager = LinearLayoutManager(context)
        binding!!.rvNotifications.adapter = notificationAdapter

        fetchNotifications(1);
        displayMetrics = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        scale = displayMetrics.density
        // Converts dp to pixels; at density 2.0, 30 becomes 60 px and 15 becomes 30 px.
        val arrowSize = (scale * 30).toInt()
        val arrowSize1 = (scale * 15).toInt()
        val parms = LinearLayout.LayoutParams(arrowSize, arrowSize)
        binding!!.ivPreviousindex.layoutParams = parms
        binding!!.ivNextindex.layoutParams = parms
        val pm2 = LinearLayout.LayoutParams(arrowSize1, arrowSize1)
        // Sets 10 dp margins on the left, top and bottom, with none on the right.
        pm2.setMargins((scale * 10).toInt(), (scale * 10).toInt(), 0, (scale * 10).toInt())
        binding!!.ivFirstindex.layoutParams = pm2
        binding!!.ivPreviousindex.layoutParams = pm2
        binding!!.ivLastindex.layoutParams = pm2
        binding!!.ivNextindex.layoutParams = pm2

        // All four arrows share onClick, which tells them apart by view id.
        binding!!.ivFirstindex.setOnClickListener(this)
        binding!!.ivLastindex.setOnClickListener(this)
        binding!!.ivPreviousindex.setOnClickListener(this)
        binding!!.ivNextindex.setOnClickListener(this)
    }


    private fun fetchNotifications(currentPageNumber: Int) {
        // Empties the list before the request, so the old page vanishes while the progress bar
        // shows.
        filteredData.clear()
        notificationAdapter?.notifyDataSetChanged()
        binding!!.progressBarNotifications.visibility = View.VISIBLE
        pageNumber = currentPageNumber
        val url =
            "https://erp.example/qbox/academic/general_diary/?student_id=" + studentId + "&page_number=" + currentPageNumber
        jsonObjectRequest = object : JsonObjectRequest(
            Method.GET, url, null,
            Response.Listener { response ->
                Log.d(TAG, response.toString());
                binding!!.progressBarNotifications.visibility = View.GONE
                binding!!.rvNotifications.visibility = View.VISIBLE
                try {
                    // The count arrives as a string and is parsed; a non-numeric value throws and
                    // lands in the catch below.
                    if (response.getString("total_page_count").toInt() == 0) {
                        binding!!.tvPage.text = "0 of 0"
                    } else {
                        totalPages = response.getString("total_page_count").toInt()
                        // For example, requesting page 2 when the server reports 7 pages shows "2
                        // of 7".
                        binding!!.tvPage.text = "$currentPageNumber of $totalPages"
                    }

                    val filteredDataArray = response.getJSONArray("filtered_data")
                    for (i in 0 until filteredDataArray.length()) {
                        // Each array element is turned back into JSON text and mapped to a Message
                        // by Gson.
                        val message: Message =
                            Gson().fromJson(filteredDataArray[i].toString(), Message::class.java)
                        filteredData.add(message)
                    }
                    if (filteredData.size > 0) {
                        binding!!.tvNoNotifications.visibility = View.GONE
                        binding!!.rvNotifications.visibility = View.VISIBLE
                    } else {
                        binding!!.tvNoNotifications.visibility = View.VISIBLE
                        binding!!.rvNotifications.visibility = View.GONE
                    }
                    notificationAdapter!!.notifyDataSetChanged()
                    // Scrolls back to the top only when the list has child views to scroll.
                    if (binding!!.rvNotifications.childCount > 0) {
                        binding!!.rvNotifications.scrollToPosition(0)
                    }
                } catch (e: Exception) {
                    Log.d(TAG, e.toString());
                    e.printStackTrace()
                }


            },
            Response.ErrorListener { error ->
                Log.e(TAG, error.toString())
                // On failure the list is hidden and the label is reset, but pageNumber keeps the
                // page that failed.
                printErrorMessage(error)
                binding!!.progressBarNotifications.visibility = View.GONE
                binding!!.rvNotifications.visibility = View.GONE
                binding!!.tvPage.text = "0 of 0"

            }
        ) {
            // Every attempt of this request carries the stored token as a bearer Authorization
            // header.
            override fun getHeaders(): MutableMap<String, String> {
                val headers: MutableMap<String, String> = HashMap()
                headers["Authorization"] = "Bearer $token"
                return headers
            }
        }
        // Waits 60 seconds per attempt and uses Volley's default retry count and backoff
        // multiplier.
        val socketTimeout = 60000
        val policy: RetryPolicy = DefaultRetryPolicy(
            socketTimeout,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        // Creates a new request queue on every fetch.
        val requestQueue = Volley.newRequestQueue(context)
        requestQueue.add(jsonObjectRequest).retryPolicy = policy
    }

    /**
     * The cast requires the host activity to be NewSideMenuActivity; the !! throws if there is no
     * activity.
     */
    override fun onResume() {
        super.onResume()
        (activity as NewSideMenuActivity?)!!.appBarBinding?.tvTitle?.text = "Notifications"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels only the request stored last; earlier ones are no longer referenced.
        jsonObjectRequest?.cancel()
    }

    /**
     * Turns the Volley error subclass into a toast message. For a ClientError, the raw response
     * body bytes are shown as text.
     */
    private fun printErrorMessage(error: VolleyError) {
        var errorMessage: String? = null
        if (error is ClientError) {
            errorMessage = String(error.networkResponse.data)
        } else if (error is NetworkError) {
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
        }
        toast(this, errorMessage!!)
    }

    /**
     * Each arrow fetches only if its target page exists and differs from the current one. For
     * example, with pageNumber 3 and totalPages 5, Next loads 4, Previous loads 2, First loads 1
     * and Last loads 5. On page 5, Next and Last do nothing, and with totalPages 0 no arrow
     * fetches.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.iv_firstindex -> {
                if (pageNumber > 1 && totalPages > 0) {
                    binding!!.progressBarNotifications.visibility = View.VISIBLE
                    fetchNotifications(1)
                }
            }
            R.id.iv_lastindex -> {
                if (totalPages > pageNumber && totalPages > 0) {
                    binding!!.progressBarNotifications.visibility = View.VISIBLE
                    fetchNotifications(totalPages)
                }
            }
            R.id.iv_nextindex -> {
                if (pageNumber < totalPages && totalPages > 0) {
                    binding!!.progressBarNotifications.visibility = View.VISIBLE
                    fetchNotifications(pageNumber + 1)
                }
            }
            R.id.iv_previousindex -> {
                if (pageNumber > 1 && totalPages > 0) {
                    binding!!.progressBarNotifications.visibility = View.VISIBLE
                    fetchNotifications(pageNumber - 1)
                }
            }
        }
    }
}
