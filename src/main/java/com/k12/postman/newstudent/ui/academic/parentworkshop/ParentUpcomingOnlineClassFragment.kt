/*
 * Shows a paged list of upcoming, not yet completed online classes that are assigned to a parent,
 * fetched from one of two endpoints picked by a role argument. newInstance puts the role in the
 * arguments, and onCreate reads it back. onViewCreated builds the adapter over classLists, sizes
 * the pager icons and starts the first load. getOnlineClassData sends an authorized Volley GET for
 * one page, and its response updates the page counters, cancels the adapter's timers and refills
 * classLists in place. Pager taps and pull-to-refresh both go back through getOnlineClassData, and
 * onDestroyView stops the queue and cancels pending work.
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
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.k12.postman.R
import com.k12.postman.databinding.FragmentUpcomingOnlineClassNewBinding
import com.k12.postman.newstudent.adapter.ParentUpcomingOnlineClassAdapterNew
import com.k12.postman.onlineclass.OnlineClass

import org.json.JSONException

/**
 * The fragment is its own refresh listener and its own click listener for the four pager icons, so
 * all reloads pass through this class.
 */
class ParentUpcomingOnlineClassFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener,
    View.OnClickListener {

    /**
     * Set in onCreateView; every access uses a safe call, so a callback that runs while it is null
     * skips its view updates.
     */
    private var binding: FragmentUpcomingOnlineClassNewBinding? = null

    private var linearLayoutManager: LinearLayoutManager? = null
    private var adapter: ParentUpcomingOnlineClassAdapterNew? = null

    private var role: String? = null

    /**
     * Updates change this list in place with clear and addAll, then call notifyDataSetChanged on
     * the adapter that was given it in onViewCreated.
     */
    private var classLists = ArrayList<OnlineClass>()

    private lateinit var displayMetrics: DisplayMetrics
    lateinit var jsonRequest: JsonObjectRequest
    var token: String? = null
    var gson: Gson? = null
    /**
     * Holds the page Gson last parsed before its rows are copied into classLists.
     */
    private var check10: ArrayList<OnlineClass> = ArrayList()
    /**
     * totalPages, pageSize and currentPage are overwritten only by a response whose total_pages is
     * non-zero; currentPage starts at 1, which is the page of the first load.
     */
    private var totalPages = 1
    private var pageSize = 1
    private var currentPage = 1
    private var isLastPage = false
    private var isLoading = false
    var scale = 0f
    /**
     * Created on first use in getOnlineClassData and set to null in onDestroyView, so a recreated
     * view builds a new queue.
     */
    private var requestQueue: RequestQueue? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // If no role was stored, role stays null, and the case-insensitive equals in
        // getOnlineClassData is false for null, so the student endpoint is used.
        arguments?.let {
            role = it.getString(ROLE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentUpcomingOnlineClassNewBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An empty string is the default when no token is saved, and it is sent as the Bearer
        // value in getHeaders.
        token = PreferenceManager.getDefaultSharedPreferences(activity).getString("token", "")
        gson = Gson()
        classLists = ArrayList<OnlineClass>()
        adapter = activity?.let { ParentUpcomingOnlineClassAdapterNew(classLists, it) }
        linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding?.rvUpcmoningOnlineClass?.layoutManager = linearLayoutManager
        binding?.rvUpcmoningOnlineClass?.adapter = adapter

        displayMetrics = DisplayMetrics()
        // Density turns dp into pixels; for example, at density 2.0 width50 is 60 px and width15
        // is 30 px.
        activity!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        scale = displayMetrics.density
        val width50 = (30 * scale).toInt()
        val width15 = (15 * scale).toInt()

        val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(width50, width50)
        binding?.ivPreviousindex?.layoutParams = params
        binding?.ivNextindex?.layoutParams = params

        // All four icons end up with this one 15 dp square and 10 dp left, top and bottom margins;
        // at density 2.0 that is 30 px with 20 px margins.
        val paramsfabs: LinearLayout.LayoutParams = LinearLayout.LayoutParams(width15, width15)
        paramsfabs.leftMargin = (10 * scale).toInt()
        paramsfabs.topMargin = (10 * scale).toInt()
        paramsfabs.bottomMargin = (10 * scale).toInt()

        binding?.ivFirstindex?.layoutParams = paramsfabs
        binding?.ivPreviousindex?.layoutParams = paramsfabs
        binding?.ivLastindex?.layoutParams = paramsfabs
        binding?.ivNextindex?.layoutParams = paramsfabs

        binding?.ivFirstindex?.setOnClickListener(this)
        binding?.ivLastindex?.setOnClickListener(this)
        binding?.ivNextindex?.setOnClickListener(this)
        binding?.ivPreviousindex?.setOnClickListener(this)

        binding?.swipeRefreshLayout?.setOnRefreshListener(this)

        // Posting waits until the layout is attached, so the refresh spinner is visible while page
        // currentPage, which is 1 at first, loads.
        binding?.swipeRefreshLayout?.post {
            binding?.swipeRefreshLayout?.isRefreshing = true
            getOnlineClassData(currentPage)
        }
    }

    /**
     * Requests one page of ten classes; the query asks only for classes not completed and assigned
     * to the parent.
     */
    private fun getOnlineClassData(currentPageNumber: Int) {
        val url = if (role.equals("GuestStudent", ignoreCase = true)) {
            "https://erp.portal.example/qbox/academic/gueststudent_online_class/?is_completed=false&page_number=$currentPageNumber&page_size=10&is_assigned_to_parent=true"
        } else {
            "https://erp.portal.example/qbox/academic/student_online_class/?is_completed=false&page_number=$currentPageNumber&page_size=10&is_assigned_to_parent=true"
        }

        jsonRequest = (object : JsonObjectRequest(
            Method.GET, url, null,
            Response.Listener { response ->
                binding?.progressBar?.visibility = View.GONE
                Log.d(TAG, "onResponse: $url")
                Log.d(TAG, "onResponse: $response")
                binding?.swipeRefreshLayout?.isRefreshing = false
                try {
                    // total_pages comes as a string and is parsed; if the key is missing, a
                    // JSONException goes to the catch and the list is left as it was.
                    val page = response.getString("total_pages").toInt()
                    // A zero page count leaves the previous counters in place.
                    if (page != 0) {
                        totalPages = response.getString("total_pages").toInt()
                        currentPage = response.getString("current_page").toInt()
                        // Stored in the companion object, so every instance of this fragment sees
                        // the value from the latest response.
                        currentServerTime = response.getString("current_server_time")
                        pageSize = response.getString("page_size").toInt()
                    } else {
                        binding?.tvPage?.text = "0 of 0"
                    }
                    val array = response.getJSONArray("data")
                    check10 = ArrayList()
                    // The anonymous TypeToken subclass keeps the generic type, so Gson builds an
                    // ArrayList of OnlineClass and not of plain maps.
                    val token = object : TypeToken<ArrayList<OnlineClass>>() {}.type
                    // Concatenating with an empty string turns the JSONArray into its JSON text
                    // for Gson.
                    check10 = gson!!.fromJson("" + array, token)
                    binding?.tvPage?.text = "$currentPage of $totalPages"
                    // Timers from the adapter are cancelled before the list is replaced, so
                    // countdowns for the old page's rows stop.
                    for (timer in adapter!!.countDownTimerList) {
                        timer.cancel()
                    }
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
                        // An empty page hides the list and shows the no-data text instead.
                        if (classLists.size == 0) { //show no data message here
                            binding?.rvUpcmoningOnlineClass?.visibility = View.GONE
                            binding?.tvNoDataText?.visibility = View.VISIBLE
                        }
                    }
                    adapter!!.notifyDataSetChanged()
                    // Scrolls back to the top only when the list has laid-out rows, so a new page
                    // starts at its first class.
                    if (binding?.rvUpcmoningOnlineClass?.childCount!! > 0) {
                        binding?.rvUpcmoningOnlineClass?.scrollToPosition(0)
                    }
                } catch (e: JSONException) {
                    Log.e(TAG, "onResponse: ", e)
                }
            },
            Response.ErrorListener { error ->
                binding?.progressBar?.visibility = View.GONE
                binding?.swipeRefreshLayout?.isRefreshing = false
                binding?.tvPage?.text = "0 of 0"
                printErrorMessage(error)
            }) {
            // Each request sends the saved token as a Bearer Authorization header.
            override fun getHeaders(): MutableMap<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["Authorization"] = "Bearer $token"
                return params
            }

            override fun getBodyContentType(): String {
                return "application/json; charset=utf-8"
            }
        })

        val requestQueue = this.requestQueue ?: Volley.newRequestQueue(context).also { this.requestQueue = it }
        // Requests share one queue per view, and each gets a 60 second initial timeout
        // (1 × 60 × 1000 ms), with Volley's default retry count and backoff.
        requestQueue.add(jsonRequest).setRetryPolicy(
            DefaultRetryPolicy(
                (1 * 60 * 1000), // 60 seconds
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
        )

    }

    /**
     * The first matching branch in the when picks the toast text; an error of any other type
     * leaves message null, so no toast appears.
     */
    private fun printErrorMessage(error: VolleyError) {
        var message: String? = null
        when (error) {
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

        message?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
    }

    /**
     * The pending request is cancelled first so its response can't fill the list after the reload;
     * the same page, currentPage, is then fetched again.
     */
    override fun onRefresh() {
        if (this::jsonRequest.isInitialized) {
            if (!jsonRequest.isCanceled) {
                jsonRequest.cancel()
            }
        }
        binding?.swipeRefreshLayout?.isRefreshing = true
        classLists.clear()
        adapter?.notifyDataSetChanged()
        getOnlineClassData(currentPage)
    }

    /**
     * The queue is stopped and dropped with the view. Adapter timers are cancelled only inside the
     * isInitialized check, that is, only if a request was ever built.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        requestQueue?.stop()
        requestQueue = null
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
     * Each icon asks for a page inside 1..totalPages. For example, on page 3 of 5, first loads 1,
     * previous 2, next 4 and last 5; on page 5, next and last do nothing. currentPage changes only
     * when a response arrives, so quick repeated taps all count from the old page.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.iv_firstindex -> {
                if (currentPage > 1 && totalPages > 0) {
                    binding?.progressBar?.visibility = View.VISIBLE
                    getOnlineClassData(1)
                }
            }
            R.id.iv_previousindex -> {
                if (currentPage > 1 && totalPages > 0) {
                    binding?.progressBar?.visibility = View.VISIBLE
                    getOnlineClassData(currentPage - 1)
                }
            }
            R.id.iv_nextindex -> {
                if (currentPage < totalPages && totalPages > 0) {
                    binding?.progressBar?.visibility = View.VISIBLE
                    getOnlineClassData(currentPage + 1)
                }
            }
            R.id.iv_lastindex -> {
                if (totalPages > currentPage && totalPages > 0) {
                    binding?.progressBar?.visibility = View.VISIBLE
                    getOnlineClassData(totalPages)
                }
            }
        }
    }

    companion object {
        val TAG = ParentUpcomingOnlineClassFragment::class.java.simpleName

        private const val ROLE = "role"
        var currentServerTime: String? = null

        /**
         * Stores the role under the ROLE key so onCreate can read it back, and it is still there
         * when the fragment is recreated from its arguments.
         */
        fun newInstance(role: String?): ParentUpcomingOnlineClassFragment {
            return ParentUpcomingOnlineClassFragment().apply {
                arguments = Bundle().apply {
                    putString(ROLE, role)
                }
            }
        }
    }
}
