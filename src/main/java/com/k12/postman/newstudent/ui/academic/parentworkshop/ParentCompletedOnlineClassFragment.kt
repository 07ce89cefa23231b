/*
 * Shows a paged list of completed online classes assigned to a parent, fetched ten at a time from
 * one of two endpoints chosen by the role argument. After the view is created, a posted runnable
 * starts the first load. getOnlineClassData sends an authorized Volley GET, and its response
 * listener parses the page counters and the data array into classLists, the same list instance the
 * adapter renders. The swipe-refresh gesture reloads the current page, and four pagination icons
 * change currentPage before reloading. previousPage is remembered so a failed request can restore
 * it, and the single jsonRequest field lets each new load cancel the one still pending.
 */
package com.k12.postman.newstudent.ui.academic.parentworkshop

import android.content.Context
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.k12.postman.R
import com.k12.postman.databinding.FragmentCompletedOnlineClassNewBinding
import com.k12.postman.onlineclass.OnlineClass
import com.k12.postman.onlineclassnewui.Adapters.CompletedOnlineClassAdapterNew
import com.k12.postman.utils.Constant

import org.json.JSONException

import java.lang.reflect.Type

/**
 * The fragment is its own refresh and click listener, so swipe gestures arrive in onRefresh and
 * taps on the four page icons arrive in onClick.
 */
class ParentCompletedOnlineClassFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private var _binding: FragmentCompletedOnlineClassNewBinding? = null
    private val binding get() = _binding

    /**
     * A value of "GuestStudent", in any letter case, selects the guest-student endpoint; any other
     * value, including null, selects the student endpoint.
     */
    private var role: String? = null

    /**
     * Read from default shared preferences under "token", or empty when the key is absent, and
     * sent as a bearer header in getHeaders.
     */
    var token: String? = null

    /**
     * The adapter is given this exact instance, so the response listener changes it in place and
     * then notifies the adapter; it must not be reassigned after the adapter is built.
     */
    private var classLists = ArrayList<OnlineClass>()

    private var adapter: CompletedOnlineClassAdapterNew? = null
    private var isLoading = false
    private var isLastPage = false
    /**
     * Holds the page requested and shown; each successful response with a nonzero page count
     * overwrites it with the server's current_page.
     */
    private var currentPage = 1
    /**
     * Holds the page to fall back to when a request fails, set just before currentPage changes.
     */
    private var previousPage = 1
    private lateinit var displayMetrics: DisplayMetrics
    var scale = 0f
    /**
     * Stays 1 until the first response; the pagination guards compare currentPage against it.
     */
    private var totalPages = 1
    private var pageSize = 1
    private var linearLayoutManager: LinearLayoutManager? = null
    var gson: Gson? = null
    private var check10 = ArrayList<OnlineClass>()
    /**
     * Reassigned on every load; it is lateinit, so code that may run before the first load must
     * check isInitialized.
     */
    lateinit var jsonRequest: JsonObjectRequest

    /**
     * Created lazily on the first load, then stopped and cleared in onDestroy.
     */
    private var requestQueue: RequestQueue? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        arguments?.let {
            // The key is filled by newInstance.
            role = it.getString(ROLE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCompletedOnlineClassNewBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        token = PreferenceManager.getDefaultSharedPreferences(activity as Context)
            .getString("token", "")

        gson = Gson()
        // The list is recreated before the adapter is built on the next line, so the fragment and
        // the adapter share the new instance.
        classLists = ArrayList()

        adapter = activity?.let { CompletedOnlineClassAdapterNew(classLists, it) }
        linearLayoutManager = LinearLayoutManager(activity as Context, LinearLayoutManager.VERTICAL, false)

        binding?.rvCompletedonline?.layoutManager = this.linearLayoutManager
        binding?.rvCompletedonline?.adapter = adapter

        binding?.swipeRefreshLayout?.setOnRefreshListener(this@ParentCompletedOnlineClassFragment)

        displayMetrics = DisplayMetrics()
        // Converts dp to pixels; at density 2.0 the sizes below come to 60 px and 30 px.
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        scale = displayMetrics.density
        val size = (30 * scale).toInt()
        val size2 = (15 * scale).toInt()
        val params = LinearLayout.LayoutParams(size, size)
        binding?.ivPreviousindex?.layoutParams = params
        binding?.ivNextindex?.layoutParams = params

        // One params object is shared by every icon, so these edits also reach the views it was
        // already assigned to. In the end all four icons are 15 dp square with 10 dp left, top and
        // bottom margins, for example 45 px and 30 px at density 3.0.
        params.width = size2
        params.height = size2
        val leftmargin = (10 * scale).toInt()
        val topmargin = (10 * scale).toInt()
        val bottommargin = (10 * scale).toInt()
        params.leftMargin = leftmargin
        params.topMargin = topmargin
        params.bottomMargin = bottommargin

        binding?.ivFirstindex?.layoutParams = params
        binding?.ivPreviousindex?.layoutParams = params
        binding?.ivLastindex?.layoutParams = params
        binding?.ivNextindex?.layoutParams = params

        binding?.ivFirstindex?.setOnClickListener(this@ParentCompletedOnlineClassFragment)
        binding?.ivLastindex?.setOnClickListener(this@ParentCompletedOnlineClassFragment)
        binding?.ivNextindex?.setOnClickListener(this@ParentCompletedOnlineClassFragment)
        binding?.ivPreviousindex?.setOnClickListener(this@ParentCompletedOnlineClassFragment)

        // Show the spinner and load the current page once the layout is attached
        binding?.swipeRefreshLayout?.post(object : Runnable {
            override fun run() {
                binding?.swipeRefreshLayout?.isRefreshing = true
                getOnlineClassData(currentPage)
            }
        })
    }

    private fun getOnlineClassData(currentPageNumber: Int) {

        // The query always asks for completed classes assigned to a parent, ten per page.
        val url: String = if (role.equals(
                "GuestStudent",
                ignoreCase = true
            )
        ) {
            ("https://erp.school.example/qbox/academic/gueststudent_online_class/" + "?is_completed=true" + "&page_number=" + currentPage
                    + "&page_size=10" + "&is_assigned_to_parent=true")
        } else {
            ("https://erp.school.example/qbox/academic/student_online_class/" + "?is_completed=true" + "&page_number=" + currentPage
                    + "&page_size=10" + "&is_assigned_to_parent=true")
        }

        Log.e(TAG, url)
        // An anonymous subclass lets the request add the authorization header and the content
        // type.
        jsonRequest = object : JsonObjectRequest(
            Method.GET, url, null,
            Response.Listener { response ->
                Log.e(TAG, response.toString())
                binding?.progressBar?.visibility = View.GONE
                Log.d(TAG, "onResponse: $response")

                // The spinner is stopped before parsing, so it also stops when parsing throws.
                if (binding?.swipeRefreshLayout?.isRefreshing == true) {
                    binding?.swipeRefreshLayout?.isRefreshing = false
                }
                try {

                    val total_items =
                        Integer.valueOf(
                            response.getString("total_pages")!!
                        )
                    // When total_pages is "4" and current_page is "2", the label becomes "2 of 4";
                    // when the total is 0, the stored counters are left unchanged.
                    if (total_items != 0) {
                        totalPages = response.getString("total_pages").toInt()
                        currentPage = response.getString("current_page").toInt()
                        pageSize = response.getString("page_size").toInt()
                        val pageNoText =
                            currentPage.toString() + " of " + totalPages
                        binding?.tvPage?.text = pageNoText
                    } else {
                        binding?.tvPage?.text = "0 of 0"
                    }

                    val data = response.getJSONArray("data")
                    check10 = ArrayList()

                    // The TypeToken subclass keeps the generic element type, so Gson builds
                    // OnlineClass objects instead of plain maps.
                    val type: Type = OnlineClassListType().type
                    check10 = gson!!.fromJson<ArrayList<OnlineClass>>("$data", type)

                    val pageNoText =
                        currentPage.toString() + " of " + totalPages
                    binding?.tvPage?.text = pageNoText
                    // Clearing first means each response replaces the shown page instead of
                    // appending to it.
                    classLists.clear()

                    // Send the data to the recyclerView based on datasize
                    if (check10.size > 0) {
                        binding?.rvCompletedonline?.visibility = View.VISIBLE
                        binding?.tvNoDataText?.visibility = View.GONE
                        classLists.addAll(check10)
                        isLoading = false
                    } else { // boolean to check last page is reached or not
                        // An empty data array marks the last page and, with the list now empty,
                        // shows the no-data text in place of the list.
                        classLists.addAll(check10)
                        isLoading = false
                        isLastPage = true
                        if (classLists.size == 0) {
                            binding?.rvCompletedonline?.visibility = View.GONE
                            binding?.tvNoDataText?.visibility = View.VISIBLE
                        }
                    }
                    adapter!!.notifyDataSetChanged()

                    // Scroll the list to top
                    val id = binding?.rvCompletedonline!!.childCount
                    // The list scrolls back to the first row only when rows are already laid out.
                    if (id > 0) {
                        binding?.rvCompletedonline?.scrollToPosition(0)
                    }
                } catch (e: JSONException) {
                    // A missing key ends parsing here. If the key is total_pages or data, the list
                    // keeps its previous rows because it has not been cleared yet.
                    Log.e(TAG, "onResponse: ", e)
                }
            },
            Response.ErrorListener { e ->
                currentPage = previousPage
                // The rollback above undoes a page change. Tapping next on page 3 set previousPage
                // to 3 and currentPage to 4, so a failure puts currentPage back at 3.
                binding?.progressBar?.visibility = View.GONE
                if (binding?.swipeRefreshLayout?.isRefreshing == true) {
                    binding?.swipeRefreshLayout?.isRefreshing = false
                }
                binding?.tvPage?.text = "0 of 0"
                Constant.printErrorMessage(e, requireActivity())
            }) {
            /**
             * Passing some request headers
             */
            override fun getHeaders(): Map<String, String> {
                val headers = HashMap<String, String>()
                // The token comes from onViewCreated; when none was stored, the header carries an
                // empty token.
                headers["Authorization"] = "Bearer $token"
                return headers
            }

            override fun getBodyContentType(): String {
                return "application/json; charset=utf-8"
            }
        }
        // After onDestroy nulls the queue, the next load builds a fresh one.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(context)
        val request = requestQueue!!.add(jsonRequest)
        // Volley waits 60 seconds, retries once, and keeps the same timeout for the retry because
        // the multiplier is 1.
        request!!.retryPolicy = DefaultRetryPolicy(60000, 1, 1f)
    }

    override fun onRefresh() {
        // Cancelling the pending load keeps an older response from overwriting the page that is
        // about to be fetched.
        if (!jsonRequest.isCanceled) {
            jsonRequest.cancel()
        }

        binding?.llFilterList?.visibility = View.GONE
        binding?.rvCompletedonline?.visibility = View.VISIBLE
        binding?.llPagination?.visibility = View.VISIBLE
        val refresh =
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        refresh.isRefreshing = true
        // The list is emptied and the adapter notified before reloading, so stale rows disappear
        // while the same page is fetched again.
        classLists.clear()
        adapter?.notifyDataSetChanged()
        getOnlineClassData(currentPage)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The isInitialized check covers a view destroyed before any load started; cancelling
        // stops Volley from delivering a late response to the listeners.
        if (::jsonRequest.isInitialized && !jsonRequest.isCanceled) {
            jsonRequest.cancel()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping the queue halts its dispatch threads; nulling it makes the next load build a
        // new queue.
        requestQueue?.stop()
        requestQueue = null
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // This icon only acts when the list is past page 1. It records the current page for
            // rollback, then jumps to page 1.
            R.id.iv_firstindex -> if (currentPage > 1 && totalPages > 0) {
                if (!jsonRequest.isCanceled) {
                    jsonRequest.cancel()
                }
                val refresh =
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
                refresh.isRefreshing = true
                previousPage = currentPage
                currentPage = 1
                getOnlineClassData(currentPage)
            }
            // This icon only acts when the last page is not already shown. From page 2 of 5, it
            // sets previousPage to 2 and loads page 5.
            R.id.iv_lastindex -> if (totalPages > currentPage && totalPages > 0) {
                if (!jsonRequest.isCanceled) {
                    jsonRequest.cancel()
                }
                val refresh =
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
                refresh.isRefreshing = true
                previousPage = currentPage
                currentPage = totalPages
                getOnlineClassData(currentPage)
            }
            // This icon steps forward one page while more remain. From page 2 of 5, it sets
            // previousPage to 2 and loads page 3.
            R.id.iv_nextindex -> if (currentPage < totalPages && totalPages > 0) {
                if (!jsonRequest.isCanceled) {
                    jsonRequest.cancel()
                }
                val refresh =
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
                refresh.isRefreshing = true
                previousPage = currentPage
                currentPage = previousPage + 1
                getOnlineClassData(currentPage)
            }
            // This icon steps back one page while above page 1. From page 4, it sets previousPage
            // to 4 and loads page 3.
            R.id.iv_previousindex -> if (currentPage > 1 && totalPages > 0) {
                if (!jsonRequest.isCanceled) {
                    previousPage= currentPage
                    jsonRequest.cancel()
                }
                val refresh =
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
                refresh.isRefreshing = true
                previousPage = currentPage
                currentPage = previousPage - 1
                getOnlineClassData(currentPage)
            }
            else -> {}
        }
    }

    companion object {
        internal val TAG: String = ParentCompletedOnlineClassFragment::class.java.simpleName
        // Argument key for the role
        private const val ROLE = "role"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param role Role of the signed-in user.
         * @return A new instance of ParentCompletedOnlineClassFragment.
         */
        fun newInstance(role: String?): ParentCompletedOnlineClassFragment {
            val fragment = ParentCompletedOnlineClassFragment()
            val args = Bundle()
            args.putString(ROLE, role)
            fragment.arguments = args
            return fragment
        }
    }
}
