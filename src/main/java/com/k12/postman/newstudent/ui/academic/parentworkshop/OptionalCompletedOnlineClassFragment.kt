/*
 * Shows one page at a time of completed optional online classes, with pull-to-refresh and first,
 * previous, next and last page buttons. onViewCreated builds the list, sizes the pager icons from
 * screen density and posts the first load. getOnlineClassData sends an authenticated GET through a
 * Volley queue. Its listener reads the page counters from the reply, replaces the list contents
 * with the parsed page and switches between the list and the empty-state text. Refresh and paging
 * clicks cancel any pending request, record the page being left in previousPage and request the
 * new page; on error, currentPage goes back to previousPage.
 */
package com.k12.postman.newstudent.ui.academic.parentworkshop

import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.k12.postman.R
import com.k12.postman.databinding.FragmentCompletedOnlineClassNewBinding
import com.k12.postman.onlineclass.OnlineClass
import com.k12.postman.onlineclassnewui.Adapters.CompletedOnlineClassAdapterNew
import com.k12.postman.utils.Constant

import java.lang.reflect.Type

import org.json.JSONException

/**
 * Implements the refresh and click listeners itself, so one instance serves the swipe gesture and
 * all four pager icons.
 */
class OptionalCompletedOnlineClassFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener,
    View.OnClickListener {
    private var binding: FragmentCompletedOnlineClassNewBinding? = null
    /**
     * The list instance handed to the adapter. After onViewCreated it is only cleared and refilled
     * in place, so the adapter always sees the current page.
     */
    private var classLists = ArrayList<OnlineClass>()
    /**
     * Holds the page parsed from the latest reply before it is copied into classLists.
     */
    private var check10 = ArrayList<OnlineClass>()
    private var adapter: CompletedOnlineClassAdapterNew? = null
    private var isLoading = false
    private var isLastPage = false
    var token: String? = null
    var gson: Gson? = null
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * The page being requested or shown. It is overwritten with the server's current_page on
     * success and read when the request URL is built.
     */
    private var currentPage = 1
    /**
     * Restore point. Each pager click sets it before changing currentPage, and the error listener
     * rolls currentPage back to it.
     */
    private var previousPage = 1
    /**
     * Upper bound for the next and last buttons. It starts at 1 and changes only when a reply
     * reports a nonzero total_pages.
     */
    private var totalPages = 1
    private var pageSize = 1
    private lateinit var displayMetrics: DisplayMetrics
    var scale = 0f
    private var role: String? = null
    lateinit var jsonRequest: JsonObjectRequest
    /**
     * Created lazily on the first load and reused for later pages; stopped and cleared in
     * onDestroy.
     */
    private var rQueue: RequestQueue? = null

    companion object {
        private const val ROLE = "role"
        val TAG: String = OptionalCompletedOnlineClassFragment::class.java.simpleName
        /**
         * Stores role in the arguments bundle so it survives re-creation of the fragment; onCreate
         * reads it back.
         */
        fun newInstance(role: String?): OptionalCompletedOnlineClassFragment {
            val optionalCompletedOnlineClassFragment = OptionalCompletedOnlineClassFragment()
            val args = Bundle()
            args.putString(ROLE,role)
            optionalCompletedOnlineClassFragment.arguments = args
            return optionalCompletedOnlineClassFragment
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        arguments?.let {
            role = it.getString(ROLE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentCompletedOnlineClassNewBinding.inflate(inflater, container, false)
        return binding!!.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The token is read from the default shared preferences, with an empty string if it is
        // absent, and is sent as the Bearer header on every request.
        token = PreferenceManager.getDefaultSharedPreferences(activity).getString("token", "")
        gson = Gson()

        classLists = ArrayList()
        // The adapter stays null if the fragment is not attached to an activity.
        adapter = activity?.let { CompletedOnlineClassAdapterNew(classLists, it) }
        linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding?.rvCompletedonline?.layoutManager = linearLayoutManager
        binding?.rvCompletedonline?.adapter = adapter
        binding?.swipeRefreshLayout?.setOnRefreshListener(this)
        displayMetrics = DisplayMetrics()
        this.activity!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        scale = displayMetrics.density
        // Converts dp to pixels. For example, at density 2.0 the 30 dp icon size becomes 60 px,
        // the 15 dp size becomes 30 px, and each 10 dp margin becomes 20 px.
        val pixel = (30 * scale).toInt()
        val pixel1 = (15 * scale).toInt()
        val params = LinearLayout.LayoutParams(pixel, pixel)
        binding?.ivPreviousindex?.layoutParams = params
        binding?.ivNextindex?.layoutParams = params
        // These params are applied to all four icons. The 30 dp size set above on previous and
        // next is replaced here, so every icon ends up 15 dp with margins.
        val params1 = LinearLayout.LayoutParams(pixel1, pixel1)
        params1.leftMargin = (10 * scale).toInt()
        params1.topMargin = (10 * scale).toInt()
        params1.bottomMargin = (10 * scale).toInt()
        binding?.ivFirstindex?.layoutParams = params1
        binding?.ivPreviousindex?.layoutParams = params1
        binding?.ivLastindex?.layoutParams = params1
        binding?.ivNextindex?.layoutParams = params1
        binding?.ivFirstindex?.setOnClickListener(this)
        binding?.ivLastindex?.setOnClickListener(this)
        binding?.ivNextindex?.setOnClickListener(this)
        binding?.ivPreviousindex?.setOnClickListener(this)
        // Posting defers the first load until the layout has been attached, so the refresh spinner
        // can be shown while page 1 loads.
        binding?.swipeRefreshLayout?.post {
            binding?.swipeRefreshLayout?.isRefreshing = true
            getOnlineClassData(currentPage)
        }


    }

    /**
     * Builds the URL from the currentPage field, so callers set that field first. Each request
     * asks for ten completed, optional classes.
     */
    private fun getOnlineClassData(
        currentPageNumber: Int
    ) {
        var getOnlineClassURL: String? = null
        // The role is compared ignoring case. A null role compares false and selects the regular
        // student endpoint.
        getOnlineClassURL = if(role.equals("GuestStudent", ignoreCase = true))
            "https://erp.example/qbox/academic/gueststudent_online_class/?is_completed=true&page_number=" + currentPage + "&page_size=10&is_optional=true"
        else
            "https://erp.example/qbox/academic/student_online_class/?is_completed=true&page_number=" + currentPage + "&page_size=10&is_optional=true"



        Log.e(TAG, getOnlineClassURL)
        jsonRequest = object : JsonObjectRequest(
            Method.GET, getOnlineClassURL, null,
            Response.Listener { response ->
                Log.e(TAG, response.toString())
                binding?.progressBar?.visibility = View.GONE
                Log.d(TAG, "onResponse: $response")
                binding?.swipeRefreshLayout?.isRefreshing = false
                try {
                    // A zero total_pages leaves the counters as they were. For example,
                    // total_pages "3" with current_page "2" sets the label to "2 of 3".
                    if (Integer.valueOf(response.getString("total_pages")) != 0) {
                        totalPages = Integer.valueOf(response.getString("total_pages"))
                        currentPage = Integer.valueOf(response.getString("current_page"))
                        pageSize = Integer.valueOf(response.getString("page_size"))
                        binding?.tvPage?.text = "" + currentPage + " of " + totalPages
                    } else {
                        binding?.tvPage?.text = "0 of 0"
                    }
                    val jsonArray = response.getJSONArray("data")

                    check10 = ArrayList()
                    val expense: Type = object : TypeToken<ArrayList<OnlineClass>>() {}.type
                    // The TypeToken keeps the generic element type, so Gson builds OnlineClass
                    // objects from the array's JSON text.
                    check10 = gson!!.fromJson("" + jsonArray, expense)
                    binding?.tvPage?.text = "" + currentPage + " of " + totalPages
                    classLists.clear()
                    // An empty page hides the list and shows the no-data text; a non-empty page
                    // reverses both.
                    if (check10.size > 0) {
                        binding?.rvCompletedonline?.visibility = View.VISIBLE
                        binding?.tvNoDataText?.visibility = View.GONE
                        classLists.addAll(check10)
                        isLoading = false
                    } else {
                        classLists.addAll(check10)
                        isLoading = false
                        isLastPage = true
                        if (classLists.size == 0) {
                            binding?.rvCompletedonline?.visibility = View.GONE
                            binding?.tvNoDataText?.visibility = View.VISIBLE
                        }
                    }

                    adapter!!.notifyDataSetChanged()
                    // Scrolls to the top when rows exist, so a newly loaded page starts at its
                    // first item.
                    if (binding?.rvCompletedonline?.childCount!! > 0) binding?.rvCompletedonline?.scrollToPosition(
                        0
                    )

                } catch (e: JSONException) {
                    Log.e(TAG, "onResponse: ", e)
                }
            },
            Response.ErrorListener { error ->
                currentPage = previousPage
                binding?.progressBar?.visibility = View.GONE
                binding?.swipeRefreshLayout?.isRefreshing = false
                binding?.tvPage?.text = "0 of 0"
                Constant.printErrorMessage(error, requireActivity())


            }) {
                //This is for Headers If You Needed
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    // Sends the stored token as a Bearer header on every request.
                    val params: MutableMap<String, String> = HashMap()
                    params["Authorization"] = "Bearer $token"
                    return params
                }

                override fun getBodyContentType(): String {
                    return "application/json; charset=utf-8"
                }


            }


        if (rQueue == null) rQueue = Volley.newRequestQueue(context)
        // Sets a 60 s timeout with one retry. With a backoff multiplier of 1.0, Volley doubles the
        // timeout, so the retry waits up to 120 s.
        rQueue!!.add(jsonRequest).setRetryPolicy(DefaultRetryPolicy(
            60 * 1000,
            1,
            1.0f
        ))
    }

    /**
     * Cancels any request in flight, restores the list and pager visibility, then reloads the
     * current page.
     */
    override fun onRefresh() {
        if (jsonRequest != null) {
            if (!jsonRequest.isCanceled()) {
                jsonRequest.cancel()
            }
        }
        binding?.llFilterList?.visibility = View.GONE
        binding?.rvCompletedonline?.visibility = View.VISIBLE
        binding?.llPagination?.visibility = View.VISIBLE
        val swipe = requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        swipe.isRefreshing = true
        classLists.clear()
        getOnlineClassData(currentPage)
    }


    /**
     * Stopping the queue ends its dispatcher threads, and nulling it makes a later load build a
     * new queue.
     */
    override fun onDestroy() {
        super.onDestroy()
        rQueue?.stop()
        rQueue = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the pending request when the view goes away, so Volley does not deliver its
        // response to the destroyed view.
        if (this::jsonRequest.isInitialized) {
            if (!jsonRequest.isCanceled()) {
                jsonRequest.cancel()
            }
        }
    }

    /**
     * Each button works only within bounds. For example, at page 3 of 5: first goes to 1, previous
     * to 2, next to 4 and last to 5. At page 1, first and previous do nothing; at page 5, next and
     * last do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_firstindex -> if (currentPage > 1 && totalPages > 0) {
                if (jsonRequest != null) {
                    if (!jsonRequest.isCanceled()) {
                        jsonRequest.cancel()
                    }
                }

                val swipe = requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
                swipe.isRefreshing = true
                // Saving the old page lets the error listener restore it if this request fails.
                previousPage = currentPage
                currentPage = 1
                getOnlineClassData(1)
            }

            R.id.iv_lastindex -> if (totalPages > currentPage && totalPages > 0) {
                if (jsonRequest != null) {
                    if (!jsonRequest.isCanceled()) {
                        jsonRequest.cancel()
                    }
                }
                val swipe = requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
                swipe.isRefreshing = true
                previousPage = currentPage
                currentPage = totalPages
                getOnlineClassData(currentPage)
            }

            R.id.iv_nextindex -> if (currentPage < totalPages && totalPages > 0) {
                if (jsonRequest != null) {
                    if (!jsonRequest.isCanceled()) {
                        jsonRequest.cancel()
                    }
                }
                val swipe = requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
                swipe.isRefreshing = true
                previousPage = currentPage
                currentPage++
                getOnlineClassData(currentPage)
            }

            R.id.iv_previousindex -> if (currentPage > 1 && totalPages > 0) {
                if (jsonRequest != null) {
                    if (!jsonRequest.isCanceled()) {
                        previousPage = currentPage
                        jsonRequest.cancel()
                    }
                }

                val swipe = requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
                swipe.isRefreshing = true
                previousPage = currentPage
                // currentPage is decremented before the call because getOnlineClassData builds its
                // URL from that field.
                currentPage--
                getOnlineClassData(currentPage)
            }
        }
    }


}
