/*
 * Shows one page at a time of upcoming online classes, fetched from a paged JSON endpoint with
 * Volley and listed in a RecyclerView. onViewCreated builds the list and the four paging arrows,
 * then posts the first fetch. Each successful response updates the paging fields and the shared
 * server time. checkIfFeedPaidForFutureStudent then decides whether updateData refills the list.
 * The arrows and swipe-to-refresh all go through getOnlineClassData, and the adapter's countdown
 * timers are cancelled before rows are replaced and when the view is destroyed.
 */
package com.k12.postman.onlineclassnewui

import android.content.Context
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
import com.android.volley.Response
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.k12.postman.Fragments.UpcomingOnlineClassFragment
import com.k12.postman.R
import com.k12.postman.databinding.FragmentUpcomingOnlineClassNewBinding
import com.k12.postman.newstudent.utils.alertWithOkButton
import com.k12.postman.onlineclass.OnlineClass
import com.k12.postman.onlineclassnewui.Adapters.UpcmoningOnlineClassAdapterNew
import org.json.JSONException
import org.json.JSONObject

class UpcomingOnlineClassFragmentNew : Fragment(), SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    /**
     * Screen density from onViewCreated, used to turn the dp sizes of the paging arrows into
     * pixels.
     */
    var scale = 0f
    private var adapter: UpcmoningOnlineClassAdapterNew? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    private lateinit var binding: FragmentUpcomingOnlineClassNewBinding
    var token: String? = null
    var gson: Gson? = null
    lateinit var jsonRequest: JsonObjectRequest
    /**
     * The page last confirmed by the server; it changes only when a response arrives, never when a
     * request is sent.
     */
    private var currentPage = 1
    private var totalPages = 1
    private var pageSize = 1
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced once the adapter exists.
     */
    private var classLists = ArrayList<OnlineClass>()
    /**
     * Holds the rows parsed from the latest response before they are copied into classLists.
     */
    private var check10 = ArrayList<OnlineClass>()
    private lateinit var displayMetrics: DisplayMetrics
    private var isFutureStudent = false
    private var isLoading = false
    private var isLastPage = false

    /**
     * Reads the future-student flag before any view exists, so it is ready for the first response.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)
        isFutureStudent = sharedPreferences.getBoolean("is_future_student", false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentUpcomingOnlineClassNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Sets up the list, arrow sizes and listeners, then starts the first load; the token read here
     * is sent as a bearer header on every request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)
        token = sharedPreferences.getString("token", "")
        gson = Gson()
        classLists = ArrayList()
        // The adapter is built only while the fragment is attached to an activity, since it needs
        // the activity as Context and its fragment manager.
        adapter =
            if (activity != null) UpcmoningOnlineClassAdapterNew(classLists, activity as Context, activity?.supportFragmentManager)
            else null
        linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.rvUpcmoningOnlineClass.layoutManager = linearLayoutManager
        binding.rvUpcmoningOnlineClass.adapter = adapter
        displayMetrics = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        scale = displayMetrics.density
        val floatValue = 10f
        // With density 2.0 this gives layoutWidth 60 px, layoutHeight 30 px and margins of 20 px.
        val layoutWidth = (30 * scale).toInt()
        val layoutHeight = (15 * scale).toInt()
        val indexgravity = LinearLayout.LayoutParams(layoutWidth,layoutWidth)
        binding.ivPreviousindex.layoutParams = indexgravity
        binding.ivNextindex.layoutParams = indexgravity
        // The previous and next arrows are later given indexgravity1 as well, so all four arrows
        // end up as layoutHeight squares with the same margins.
        val indexgravity1 = LinearLayout.LayoutParams(layoutHeight,layoutHeight)
        indexgravity1.leftMargin = (floatValue * scale).toInt()
        indexgravity1.topMargin = (floatValue * scale).toInt()
        indexgravity1.bottomMargin = (floatValue * scale).toInt()
        binding.ivFirstindex.layoutParams = indexgravity1
        binding.ivPreviousindex.layoutParams = indexgravity1
        binding.ivLastindex.layoutParams = indexgravity1
        binding.ivNextindex.layoutParams = indexgravity1
        binding.ivFirstindex.setOnClickListener(this)
        binding.ivLastindex.setOnClickListener(this)
        binding.ivNextindex.setOnClickListener(this)
        binding.ivPreviousindex.setOnClickListener(this)
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        // Posting defers the work until the layout is attached, so the refresh spinner can show
        // while the first page, page 1, loads.
        binding.swipeRefreshLayout.post {
            binding.swipeRefreshLayout.isRefreshing = true
            getOnlineClassData(currentPage)
        }
    }

    /**
     * Requests the given page with a fixed page_size of 10. Callers pass the target page, and
     * currentPage is taken from the response, so the paging arrows always work from the last page
     * that actually loaded.
     */
    private fun getOnlineClassData(currentPageNumber: Int) {
        val url =
            "https://erp.school.example/qbox/academic/student_online_class/?is_completed=false&page_number=" + currentPageNumber + "&page_size=10"
        jsonRequest = object : JsonObjectRequest(Request.Method.GET, url, null, Response.Listener { response: JSONObject ->

            binding.progressBar.visibility = View.GONE


            Log.d(TAG, "onResponse: $url")
            Log.d(TAG, "onResponse: $response")
            binding.swipeRefreshLayout.isRefreshing = false
            try {

                // A total_pages of 0 leaves the paging fields as they were. The response still
                // goes on to the fee check and the list update.
                if (response.getString("total_pages").toInt() != 0) {
                    totalPages = response.getString("total_pages").toInt()
                    currentPage = response.getString("current_page").toInt()
                    // Stored in the companion object, so the value is shared by every instance and
                    // stays readable after this fragment is gone.
                    currentServerTime = response.getString("current_server_time")
                    pageSize = response.getString("page_size").toInt()
                } else {
                    binding.tvPage.text = "0 of 0"
                }

                checkIfFeedPaidForFutureStudent(response)


            } catch (e: JSONException) {
                Log.e(TAG, "onResponse: ", e)
            }
        }, Response.ErrorListener { error: VolleyError? ->
            binding.progressBar.visibility = View.GONE
            binding.swipeRefreshLayout.isRefreshing = false
            binding.tvPage.text = "0 of 0"
            if (error is VolleyError) printErrorMessage(error)
        }) {

            // Adds the bearer token to every attempt of this request, retries included.
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()

                headers["Authorization"] = "Bearer $token"

                return headers
            }


            override fun getBodyContentType(): String {
                return "application/json; charset=utf-8"
            }
        }
        // A new request queue is created per call. The policy gives a 60-second timeout, one retry
        // and a backoff multiplier of 1.0.
        val myrequest = Volley.newRequestQueue(context)
        val queued = myrequest.add(jsonRequest)
        queued.retryPolicy = DefaultRetryPolicy(60000, 1, 1.0f)
    }

    /**
     * Future students see classes only when the response has fees_paid true. For them, both
     * fees_paid and message must be present, or a JSONException reaches the caller's catch. Other
     * students skip the check.
     */
    private fun checkIfFeedPaidForFutureStudent(response: JSONObject) {
        if (isFutureStudent) {
            val feesPaid = response.getBoolean("fees_paid")
            val message = response.getString("message")
            if (feesPaid) {
                updateData(response)
            } else {
                binding.rvUpcmoningOnlineClass.visibility = View.GONE
                binding.tvNoDataText.visibility = View.VISIBLE
                context?.let {
                    // The alert shows the server's message; closing it does nothing else.
                    it.alertWithOkButton("Alert!", message, {
                        //No OP
                    })
                }
            }
        } else {
            updateData(response)
        }
    }

    /**
     * Replaces the visible rows with the data array of the response and refreshes the page label.
     */
    private fun updateData(response: JSONObject) {
        val punchin = response.getJSONArray("data")
        check10 = ArrayList()
        // The TypeToken keeps the generic element type at runtime, so Gson builds OnlineClass
        // objects.
        val listType = object : TypeToken<ArrayList<OnlineClass?>?>() {}.type
        check10 = gson!!.fromJson("" + punchin, listType)
        binding.tvPage.text = "$currentPage of $totalPages"
        // Timers belong to the rows about to be removed, so they are stopped before the list is
        // cleared.
        for (timer in adapter!!.countDownTimerList) {
            timer.cancel()
        }
        classLists.clear()
        // Both branches copy the parsed rows into the list; an empty page also sets isLastPage and
        // swaps the list for the empty-state text.
        if (check10.size > 0) {
            binding.rvUpcmoningOnlineClass.visibility = View.VISIBLE
            binding.tvNoDataText.visibility = View.GONE
            classLists.addAll(check10)
            isLoading = false
        } else {
            classLists.addAll(check10)
            isLoading = false
            isLastPage = true
            if (classLists.size == 0) {
                binding.rvUpcmoningOnlineClass.visibility = View.GONE
                binding.tvNoDataText.visibility = View.VISIBLE
            }
        }
        adapter!!.notifyDataSetChanged()
        // Jumps back to the top so a new page does not open at the old scroll offset.
        if (binding.rvUpcmoningOnlineClass.childCount > 0) binding.rvUpcmoningOnlineClass.scrollToPosition(
            0
        )

    }

    /**
     * The first matching error type picks the message; other VolleyError types show no toast. The
     * isAdded check keeps a toast from being shown after the fragment has been detached.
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
        if (message != null && !message.isEmpty() && isAdded) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Cancels any request still in flight so its late response cannot overwrite the reload, then
     * fetches the current page again rather than page 1.
     */
    override fun onRefresh() {
        if (this::jsonRequest.isInitialized) {
            if (!jsonRequest.isCanceled) {
                jsonRequest.cancel()
            }
        }
        binding.swipeRefreshLayout.isRefreshing = true
        classLists.clear()
        adapter?.notifyDataSetChanged()
        getOnlineClassData(currentPage)
    }

    /**
     * Timers are cancelled only when a request was ever created, since that is the only path that
     * fills the adapter.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (this::jsonRequest.isInitialized) {
            if (!jsonRequest.isCanceled) {
                jsonRequest.cancel()
            }
            for (timer in adapter!!.countDownTimerList) {
                timer.cancel()
            }
        }
    }

    /**
     * Each arrow asks for a target page only if it differs from the current one. For example, with
     * currentPage 3 and totalPages 5, next loads 4 and last loads 5. On page 1, first and previous
     * are ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_nextindex -> {
                if (currentPage < totalPages && totalPages > 0) {
                    binding.progressBar.visibility = View.VISIBLE
                    getOnlineClassData(currentPage + 1)
                }
            }

            R.id.iv_previousindex -> {
                if (currentPage > 1 && totalPages > 0) {
                    binding.progressBar.visibility = View.VISIBLE
                    getOnlineClassData(currentPage - 1)
                }

            }

            R.id.iv_firstindex -> {
                if (currentPage > 1 && totalPages > 0) {
                    binding.progressBar.visibility = View.VISIBLE
                    getOnlineClassData(1)
                }
            }

            R.id.iv_lastindex -> {
                if (totalPages > currentPage && totalPages > 0) {
                    binding.progressBar.visibility = View.VISIBLE
                    getOnlineClassData(totalPages)
                }

            }

        }
    }

    /**
     * Shared across instances; the TAG is taken from UpcomingOnlineClassFragment.
     */
    companion object {
        var currentServerTime: String? = null
        private val TAG = UpcomingOnlineClassFragment::class.java.simpleName
    }
}
