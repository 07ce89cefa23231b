/*
 * Shows a paged list of optional, not-yet-completed online classes loaded from the server with
 * Volley, requesting ten items per page. onViewCreated wires the RecyclerView, sizes the paging
 * arrows and starts the first load, and pull-to-refresh and the four arrow buttons all load
 * through getOnlineClassData. That method's response listener updates the paging fields, refills
 * classLists in place and notifies the adapter. onDestroyView cancels the pending request and the
 * adapter's countdown timers, then stops and drops the request queue.
 */
package com.k12.postman.newstudent.ui.academic.parentworkshop

import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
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
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.k12.postman.R
import com.k12.postman.databinding.FragmentUpcomingOnlineClassNewBinding
import com.k12.postman.newstudent.adapter.OptionalUpcomingOnlineClassAdapterNew
import com.k12.postman.onlineclass.OnlineClass
import org.json.JSONException
import org.json.JSONObject

class OptionalUpcomingOnlineClassFragment : Fragment(),
    SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Read from the fragment arguments in onCreate and used only to choose between the guest and
     * student endpoints.
     */
    private var role: String? = null
    /**
     * 1-based page shown now; it changes only when a response arrives, not when a button is
     * tapped.
     */
    private var currentPage = 1
    private var totalPages = 1
    private var pageSize = 1
    private var isLastPage = false
    private var isLoading = false
    lateinit var jsonRequest: JsonObjectRequest
    private var classLists = ArrayList<OnlineClass>()
    /**
     * Holds the page parsed from the latest response before it is copied into classLists.
     */
    private var check10 = ArrayList<OnlineClass>()
    var token: String? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    var gson: Gson? = null

    private var binding: FragmentUpcomingOnlineClassNewBinding? = null
    private var adapter: OptionalUpcomingOnlineClassAdapterNew? = null
    private var requestQueue: RequestQueue? = null
    private lateinit var displayMetrics: DisplayMetrics
    /**
     * Screen density, used to turn dp sizes into pixels for the paging icons.
     */
    var scale = 0.0f

    companion object {
        private const val ROLE = "role"
        val TAG: String = OptionalUpcomingOnlineClassFragment::class.java.simpleName
        /**
         * Shared by every instance through the companion and overwritten on each response that
         * reports a non-zero total_pages.
         */
        var currentServerTime: String? = null

        /**
         * Keeping role in the arguments Bundle lets the framework restore it when it recreates the
         * fragment.
         */
        fun newInstance(role: String?): OptionalUpcomingOnlineClassFragment {
            val fragment = OptionalUpcomingOnlineClassFragment()
            val args = Bundle()
            args.putString(ROLE, role)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        arguments?.let { role = it.getString(ROLE) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentUpcomingOnlineClassNewBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bearer token for the Authorization header comes from default shared preferences
        // under the key "token".
        token = PreferenceManager.getDefaultSharedPreferences(activity).getString("token", "")
        gson = Gson()
        // A new list on each view creation; from here on it is only cleared and refilled, so it
        // stays the instance handed to the adapter on the next line.
        classLists = ArrayList()
        adapter = activity?.let { OptionalUpcomingOnlineClassAdapterNew(classLists, it) }
        linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding?.rvUpcmoningOnlineClass?.layoutManager = linearLayoutManager
        binding?.rvUpcmoningOnlineClass?.adapter = adapter

        displayMetrics = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        scale = displayMetrics.density
        // 30 dp in pixels; for example, a density of 2.0 gives 60 px.
        val width = (30 * scale).toInt()
        val height = (30 * scale).toInt()
        val parms = LinearLayout.LayoutParams(width, height)

        binding?.ivPreviousindex?.let { it.layoutParams = parms }
        binding?.ivNextindex?.let { it.layoutParams = parms }

        // 15 dp icons with 10 dp margins; at a density of 3.0 that is 45 px icons with 30 px
        // margins.
        val w = (15 * scale).toInt()
        val h = (15 * scale).toInt()
        val pp = LinearLayout.LayoutParams(w, h)
        pp.leftMargin = (10 * scale).toInt()
        pp.topMargin = (10 * scale).toInt()
        pp.bottomMargin = (10 * scale).toInt()

        binding?.ivFirstindex?.let { it.layoutParams = pp }
        binding?.ivPreviousindex?.let { it.layoutParams = pp }
        binding?.ivLastindex?.let { it.layoutParams = pp }
        binding?.ivNextindex?.let { it.layoutParams = pp }

        binding?.ivFirstindex?.setOnClickListener(this)
        binding?.ivLastindex?.setOnClickListener(this)
        binding?.ivNextindex?.setOnClickListener(this)
        binding?.ivPreviousindex?.setOnClickListener(this)

        binding?.swipeRefreshLayout?.setOnRefreshListener(this)
        // Posting defers the first load to the view's message queue, and the spinner is turned on
        // before the request starts.
        binding?.swipeRefreshLayout?.post(
            Runnable {
                binding?.swipeRefreshLayout?.isRefreshing = true
                getOnlineClassData(currentPage)
            }
        )
    }

    private fun getOnlineClassData(currentPageNumber: Int) {
        // Kotlin's nullable equals returns false for a null role, so a missing role uses the
        // student endpoint.
        val urlString = if (role.equals(
                "GuestStudent",
                ignoreCase = true
            )
        ) "https://erp.example/qbox/academic/gueststudent_online_class/?is_completed=false&page_number=" + currentPageNumber + "&page_size=10&is_optional=true" else "https://erp.example/qbox/academic/student_online_class/?is_completed=false&page_number=" + currentPageNumber + "&page_size=10&is_optional=true"
        jsonRequest =
            object : JsonObjectRequest(Request.Method.GET, urlString, null,
                Response.Listener<JSONObject> { response ->
                    binding?.progressBar?.visibility = View.GONE
                    Log.d(TAG, "onResponse: $urlString")
                    Log.d(TAG, "onResponse: $response")
                    binding?.swipeRefreshLayout?.isRefreshing = false
                    try {
                        // When the server reports zero pages, the paging fields keep their
                        // previous values.
                        if (response.getString("total_pages").toInt() != 0) {
                            totalPages = response.getString("total_pages").toInt()
                            currentPage = response.getString("current_page").toInt()
                            currentServerTime = response.getString("current_server_time")
                            pageSize = response.getString("page_size").toInt()
                        } else binding?.tvPage?.text = "0 of 0"
                        val upcomingData = response.getJSONArray("data")
                        var result: String
                        check10 = ArrayList()
                        // The JSONArray is turned back into text so Gson can parse it.
                        result = "" + upcomingData

                        // The anonymous TypeToken subclass keeps the generic element type, so Gson
                        // builds OnlineClass objects instead of generic maps.
                        val type =
                            object : TypeToken<ArrayList<OnlineClass>>() {}.type
                        check10 = gson!!.fromJson(result, type)
                        binding?.tvPage?.text = "$currentPage of $totalPages"
                        // Each timer in the adapter's countDownTimerList is cancelled before its
                        // rows are removed.
                        for (timer in adapter!!.countDownTimerList) timer.cancel()
                        classLists.clear()
                        if (check10.size > 0) {
                            binding?.rvUpcmoningOnlineClass?.visibility = View.VISIBLE
                            binding?.tvNoDataText?.visibility = View.GONE
                            classLists.addAll(check10)
                            isLoading = false
                        } else {
                            classLists.addAll(check10)
                            isLoading = false
                            isLastPage = true
                            if (classLists.size == 0) {
                                binding?.rvUpcmoningOnlineClass?.visibility = View.GONE
                                binding?.tvNoDataText?.visibility = View.VISIBLE
                            }
                        }
                        adapter!!.notifyDataSetChanged()
                        // Only scrolls when rows are laid out, so a newly loaded page starts at
                        // its first item.
                        if (binding?.rvUpcmoningOnlineClass?.childCount!! > 0) {
                            binding?.rvUpcmoningOnlineClass?.scrollToPosition(0)
                        }
                    } catch (e: JSONException) {
                        Log.e(
                            TAG,
                            "onResponse: ",
                            e
                        )
                    }
                }, Response.ErrorListener { error ->
                binding?.progressBar?.visibility = View.GONE
                binding?.swipeRefreshLayout?.isRefreshing = false
                binding?.tvPage?.text = "0 of 0"
                printErrorMessage(
                    error
                )
            })
            {
                // Sends the stored token as a bearer credential on every request.
                override fun getHeaders(): Map<String, String> {
                    val params: MutableMap<String, String> =
                        HashMap()
                    params["Authorization"] = "Bearer $token"
                    return params
                }

                override fun getBodyContentType(): String {
                    return "application/json; charset=utf-8"
                }
            }
        // The queue is created on first use and reused afterwards; onDestroyView sets it to null,
        // so the next view gets a fresh queue.
        val requestQueue = this.requestQueue ?: Volley.newRequestQueue(context).also { this.requestQueue = it }
        // A 60 s timeout with the library's default retry count; with a multiplier of 1.0, Volley
        // adds the whole current timeout on a retry, so the timeouts run 60 s and then 120 s.
        val retryPolicy: RetryPolicy =
            DefaultRetryPolicy(60 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f)
        val sr =
            requestQueue.add(jsonRequest)
        // add returns the same request object, so this sets the policy on jsonRequest.
        sr.retryPolicy = retryPolicy
    }

    /**
     * Maps Volley error subclasses to user messages; an error that matches none of these types
     * shows no toast.
     */
    private fun printErrorMessage(error: VolleyError) {
        var message: String? = null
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
        message?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
    }

    override fun onRefresh() {
        // Cancelling the previous request means Volley does not deliver its response, so it cannot
        // overwrite the reload.
        if (this::jsonRequest.isInitialized && !jsonRequest.isCanceled) {
            jsonRequest.cancel()
        }
        binding?.swipeRefreshLayout?.isRefreshing = true
        classLists.clear()
        adapter?.notifyDataSetChanged()
        // Reloads the current page, not page 1; for example, refreshing on page 3 fetches page 3
        // again.
        getOnlineClassData(currentPage)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timers are cancelled only if a request was ever built.
        if (this::jsonRequest.isInitialized)
        {
            if (!jsonRequest.isCanceled)
                jsonRequest.cancel()
            for (timer in adapter!!.countDownTimerList)
                timer.cancel()
        }
        // The pending request is cancelled first, then the queue is stopped and released.
        requestQueue?.stop()
        requestQueue = null
    }

    /**
     * Each button checks the last known currentPage; for example, with page 3 of 5, next loads 4
     * and last loads 5, and on page 1 first and previous do nothing. Repeated taps before a
     * response arrives request the same page again.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.iv_firstindex -> if (currentPage > 1 && totalPages > 0) {
                binding?.progressBar?.visibility = View.VISIBLE
                getOnlineClassData(1)
            }

            R.id.iv_lastindex -> if (totalPages > currentPage && totalPages > 0) {
                binding?.progressBar?.visibility = View.VISIBLE
                getOnlineClassData(totalPages)
            }

            R.id.iv_nextindex -> if (currentPage < totalPages && totalPages > 0) {
                binding?.progressBar?.visibility = View.VISIBLE
                getOnlineClassData(currentPage + 1)
            }

            R.id.iv_previousindex -> if (currentPage > 1 && totalPages > 0) {

                binding?.progressBar?.visibility = View.VISIBLE
                getOnlineClassData(currentPage - 1)
            }
        }
    }
}
