/*
 * Shows completed online classes as a paged list with pull-to-refresh, fetched from a REST
 * endpoint with Volley. When the view is created, the fragment reads a bearer token from the
 * default shared preferences, attaches the adapter to classLists and starts loading page 1.
 * Scrolling near the end asks for the next page, but only while the last page that came back was a
 * full 10 items. getOnlineClassData parses each response into check10 and appends it to
 * classLists. The flags isLoading, isLastPage and currentPage are shared by the scroll listener,
 * the response handlers and refresh.
 */
package com.k12.postman.Fragments

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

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
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.k12.postman.R
import com.k12.postman.adapter.CompletedOnlineClassAdapter
import com.k12.postman.databinding.FragmentCompletedOnlineClassBinding
import com.k12.postman.onlineclass.OnlineClass
import com.k12.postman.utils.MyRecyclerOnScrollListener
import com.k12.postman.utils.NetworkCheck

import org.json.JSONException
import org.json.JSONObject

class CompletedOnlineClassFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {

    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Set once a page comes back empty and reset by firsttime; the scroll listener reads it to
     * stop asking for more.
     */
    var isLastPage = false
    /**
     * True from when a page request is scheduled until its response or error arrives, so the
     * scroll listener does not start a second one.
     */
    var isLoading = false
    /**
     * Page most recently requested: raised by 1 before a load-more, lowered by 1 again if it
     * cannot be sent or fails, and replaced by the server's current_page when total_pages is
     * nonzero.
     */
    var currentPage = 1
    /**
     * Holds the last nonzero total_pages from a response.
     */
    private var totalPages = 1

    /**
     * The adapter is given this same list, so every change here must be followed by a notify call
     * on the adapter.
     */
    private var classLists = ArrayList<OnlineClass>()

    var adapter: CompletedOnlineClassAdapter? = null
    private lateinit var binding: FragmentCompletedOnlineClassBinding
    var token: String? = null
    var gson: Gson? = null
    // Items of the most recently fetched page; a full page (10) means more may follow
    var check10: ArrayList<OnlineClass> = arrayListOf()

    companion object {
        val TAG: String = CompletedOnlineClassFragment::class.java.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FragmentCompletedOnlineClassBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        token = PreferenceManager.getDefaultSharedPreferences(activity)
            .getString("token", "")
        gson = Gson()
        // A new list is made for each view, so the adapter built next and the appends in
        // getOnlineClassData share one instance.
        classLists = ArrayList()
        // The adapter is only built while an activity is attached.
        adapter = activity?.let { CompletedOnlineClassAdapter(classLists, it) }

        linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.rvCompletedonline.layoutManager = linearLayoutManager
        binding.rvCompletedonline.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener(this)

        // Posting waits until the layout is attached, so the refresh spinner is visible while page
        // 1 loads.
        binding.swipeRefreshLayout.post {
            binding.swipeRefreshLayout.isRefreshing = true
            firsttime("")
        }
        binding.rvCompletedonline.addOnScrollListener(object :
            MyRecyclerOnScrollListener(linearLayoutManager) {
            override fun loadMoreItems() {

                // Loads more only after a full page: a first page of 10 allows page 2, while a
                // page of 7 means the list has ended.
                if (check10.size >= 10) {
                    // Set before the delay so that scroll callbacks during the 500 ms wait do not
                    // schedule more requests.
                    this@CompletedOnlineClassFragment.isLoading = true
                    currentPage += 1
                    adapter!!.addLoadingFooter()
                    // After 500 ms this gives up if the view has gone; otherwise it sends the
                    // request, or undoes the page step and the footer when offline.
                    Handler().postDelayed({
                        if (view == null) return@postDelayed
                        if (NetworkCheck.isInternetAvailable(activity)) {
                            getOnlineClassData(currentPage, "second")
                        } else {
                            this@CompletedOnlineClassFragment.isLoading = false
                            currentPage -= 1
                            adapter!!.removeLoadingFooter()
                            Toast.makeText(
                                activity,
                                "check the internet connection",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }, 500L)
                }
            }

            override fun getTotalPageCount(): Int {
                return 0
            }

            override fun isLastPage(): Boolean {
                return this@CompletedOnlineClassFragment.isLastPage
            }

            override fun isLoading(): Boolean {
                return this@CompletedOnlineClassFragment.isLoading
            }
        })


    }





    /**
     * Resets paging to page 1 and, after 500 ms, requests it with "first", so no loading footer is
     * expected or removed.
     */
    private fun firsttime(string: String) {

        isLoading = true
        isLastPage = false
        currentPage = 1
        // Redraws the list so it matches classLists, which onRefresh has just cleared.
        adapter!!.notifyDataSetChanged()
        Handler().postDelayed({
            if (view == null) return@postDelayed
            if (NetworkCheck.isInternetAvailable(activity)) {
                getOnlineClassData(currentPage, "first")
            } else {
                Toast.makeText(
                    activity,
                    "check the internet connection",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }, 500L)
    }

    lateinit var jsonRequest: JsonObjectRequest
    private var volleyQueue: RequestQueue? = null
    fun getOnlineClassData(
        currentPageNumber: Int,
        checkstring: String
    ) {
        // A page size of 10 here matches the threshold of 10 that the scroll listener checks in
        // check10.
        val url =
            "https://api.school.example/qbox/academic/student_online_class/?is_completed=true&page_number=" + currentPageNumber + "&page_size=10"

        // The GET request carries the bearer token through getHeaders; both listeners turn off the
        // refresh spinner.
        jsonRequest = object : JsonObjectRequest(Request.Method.GET, url, null,
            Response.Listener { response: JSONObject ->
                Log.d(TAG, "onResponse: $url")
                binding.swipeRefreshLayout.isRefreshing = false
                try {
                    val totalPages =
                        response.getString("total_pages").toInt()
                    // A total_pages of 0 leaves both totalPages and currentPage as they were.
                    if (totalPages != 0) {
                        this.totalPages =
                            response.getString("total_pages").toInt()
                        currentPage = response.getString("current_page").toInt()
                    }
                    // The data array is turned back into text and read by Gson; the TypeToken
                    // keeps the element type OnlineClass for the generic list.
                    val array = response.getJSONArray("data")
                    check10 = ArrayList()
                    val listType = object : TypeToken<ArrayList<OnlineClass>>() {}.type
                    check10 = gson!!.fromJson(
                        "$array",
                        listType
                    )

                    // A non-empty page shows the list, drops the footer added by a load-more,
                    // appends the items and releases the loading flag.
                    if (check10.size > 0) {
                        binding.rvCompletedonline.visibility = View.VISIBLE
                        binding.tvNoDataText.visibility = View.GONE
                        if (checkstring.equals("second")) {
                            adapter!!.removeLoadingFooter()
                        }
                        classLists.addAll(check10)
                        isLoading = false
                    } else {
                        if (checkstring.equals("second")) {
                            adapter!!.removeLoadingFooter()
                        }
                        classLists.addAll(check10)
                        isLoading = false
                        isLastPage = true
                        if (classLists.size == 0) {
                            binding.rvCompletedonline.visibility = View.GONE
                            binding.tvNoDataText.visibility = View.VISIBLE
                        }
                        Toast.makeText(
                            activity,
                            "No more data Available",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    // Both branches end by redrawing the whole list.
                    adapter!!.notifyDataSetChanged()
                } catch (e: JSONException) {
                    // A malformed body is only logged, and the spinner has already been turned
                    // off.
                    Log.e(TAG, "onResponse: ", e)
                }
            },
            Response.ErrorListener { error: VolleyError ->
                binding.swipeRefreshLayout.isRefreshing = false
                isLoading = false
                // A failed load-more removes its footer and steps the page back, so the next
                // scroll asks for the same page again.
                if (checkstring.equals("second")) {
                    adapter!!.removeLoadingFooter()
                    currentPage -= 1
                }
                printErrorMessage(error)
            }) {
            // Sends the token read once in onViewCreated as a bearer Authorization header.
            @Throws(AuthFailureError::class)
            override fun getHeaders(): Map<String, String> {
                val authorization: MutableMap<String, String> =
                    HashMap()
                authorization["Authorization"] = "Bearer $token"
                return authorization
            }

            override fun getBodyContentType(): String = "application/json; charset=utf-8"


        }
        // The request queue is built on first use and reused while the view exists.
        val requestQueue = volleyQueue ?: Volley.newRequestQueue(
            context
        ).also { volleyQueue = it }
        // 60 s timeout with 1 retry; a backoff multiplier of 1.0 gives the retry the same timeout.
        val socketTimeout = 60000
        requestQueue.add(jsonRequest).retryPolicy =
            DefaultRetryPolicy(socketTimeout, 1, 1.0f)
    }


    /**
     * Checks the Volley error types in order, and the first match picks the toast; any other error
     * gets the generic message.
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
        Toast.makeText(context, message ?: "Something went wrong. Please try again!", Toast.LENGTH_SHORT).show()
    }

    /**
     * Turns on the spinner, empties the list, then restarts paging from page 1; the response
     * handlers turn the spinner off.
     */
    override fun onRefresh() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing =
            true
        classLists.clear()
        adapter?.notifyDataSetChanged()
        firsttime("")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling keeps response listeners from touching binding after the view is gone; the
        // stopped queue is dropped, so the next view builds a new one.
        if (::jsonRequest.isInitialized && !jsonRequest.isCanceled) jsonRequest.cancel()
        volleyQueue?.stop()
        volleyQueue = null


    }


}
