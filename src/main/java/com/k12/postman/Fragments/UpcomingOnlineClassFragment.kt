/*
 * Shows a paged, swipe-to-refresh list of online classes, fetched with Volley from an endpoint
 * queried with is_completed=false and parsed with Gson. onViewCreated sets up the list and starts
 * the first load through firsttime, which resets the paging state and calls getOnlineClassData
 * after a delay. Scrolling near the end fetches later pages the same way, with a loading footer
 * shown meanwhile. Each response is appended to classLists, the list the adapter holds, while
 * isLoading, isLastPage and currentPage keep scroll loads from overlapping or running past the
 * last page. onDestroyView cancels pending work and onDestroy stops the request queue.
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
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.k12.postman.adapter.UpcmoningOnlineClassAdapter
import com.k12.postman.databinding.FragmentUpcomingOnlineClassBinding
import com.k12.postman.onlineclass.OnlineClass
import com.k12.postman.utils.MyRecyclerOnScrollListener
import com.k12.postman.utils.NetworkCheck
import org.json.JSONException

class UpcomingOnlineClassFragment : Fragment(),SwipeRefreshLayout.OnRefreshListener {
    var adapter : UpcmoningOnlineClassAdapter? = null
     /**
      * Page last requested or reported by the server; raised before a scroll fetch and lowered
      * again when that fetch cannot run or fails.
      */
     var currentPage = 1
    private var totalPages = 1
    var gson: Gson? = null
    var isLoading = false
    var token: String? = null
    var isLastPage = false
    private lateinit var linearLayoutManager : LinearLayoutManager
    private var jsonRequest: JsonObjectRequest? = null
    /**
     * Every delayed fetch is posted here, so onDestroyView can drop them all with one call.
     */
    private val handler = Handler()
    private var queue: RequestQueue? = null
    /**
     * The same instance is handed to the adapter in onViewCreated and afterwards only changed in
     * place, so the adapter sees every clear and addAll.
     */
    private var classLists = ArrayList<OnlineClass>()
    /**
     * Most recently parsed page; loadMoreItems reads its size to decide whether another page may
     * exist.
     */
    var check10 = ArrayList<OnlineClass>()

    private lateinit var binding : FragmentUpcomingOnlineClassBinding





    companion object {
        val TAG = UpcomingOnlineClassFragment::class.java.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUpcomingOnlineClassBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no stored token this is the empty default, and the header is still sent with it.
        token = PreferenceManager.getDefaultSharedPreferences(requireActivity()).getString("token", "")
        gson = Gson()
        classLists = ArrayList()
        // The adapter stays null if the fragment has no activity; the later adapter!! calls would
        // then throw.
        adapter = activity?.let { UpcmoningOnlineClassAdapter(classLists, it) }
        linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.rvUpcmoningOnlineClass.layoutManager = linearLayoutManager
        binding.rvUpcmoningOnlineClass.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        // Posting defers the work until the swipe layout is attached, so the refresh indicator is
        // actually shown for the first load.
        binding.swipeRefreshLayout.post {
            binding!!.swipeRefreshLayout.isRefreshing = true
            firsttime("")
        }
        binding.rvUpcmoningOnlineClass.addOnScrollListener(object : MyRecyclerOnScrollListener(linearLayoutManager) {
            override fun loadMoreItems() {
                // a full page of 10 means more pages may follow
                if (check10.size >= 10) {
                    // Set before the delay so the listener's isLoading check blocks repeat
                    // triggers while the footer is shown. For example, a 10-item page 1 moves
                    // currentPage to 2 here.
                    this@UpcomingOnlineClassFragment.isLoading = true
                    currentPage += 1
                    adapter!!.addLoadingFooter()
                    // wait half a second before loading
                    handler.postDelayed({
                        if (NetworkCheck.isInternetAvailable(requireActivity())) {
                            getOnlineClassData(currentPage,"second")
                        } else {
                            // Offline: the footer and page increment are undone, so the next
                            // scroll retries the same page.
                            adapter!!.removeLoadingFooter()
                            currentPage -= 1
                            this@UpcomingOnlineClassFragment.isLoading = false
                            Toast.makeText(
                                requireActivity(),
                                "check the internet connection",
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                    }, 500)
                }
            }

            override fun getTotalPageCount(): Int {
                return 0
            }

            override fun isLastPage(): Boolean {
                return this@UpcomingOnlineClassFragment.isLastPage
            }

            override fun isLoading(): Boolean {
                return this@UpcomingOnlineClassFragment.isLoading
            }
        })
    }
    
    /**
     * checkString "first" marks the initial or refresh load; "second" marks a scroll load whose
     * footer must be removed when it ends.
     */
    fun getOnlineClassData(currentPageNumber: Int, checkString : String){
        val url =
            "https://erp.portal.example/qbox/academic/student_online_class/?is_completed=false&page_number=" + currentPageNumber + "&page_size=10"
        jsonRequest = object :
            JsonObjectRequest(Method.GET, url , null, Response.Listener { response ->
                Log.d(TAG, "onResponse: $url")
                Log.d(TAG, "onResponse: $response")
                binding.swipeRefreshLayout.isRefreshing = false

                try {
                    // A total_pages of 0 leaves the page counters unchanged; otherwise currentPage
                    // follows the server's current_page.
                    if (response.getString("total_pages").toInt() != 0) {
                        totalPages = response.getString("total_pages").toInt()
                        currentPage = response.getString("current_page").toInt()
                    }
                    val array = response.getJSONArray("data")
                    check10 = ArrayList()
                    var type = object : TypeToken<ArrayList<OnlineClass>>() {}.type
                    // Concatenating with an empty string turns the JSONArray into its JSON text
                    // for Gson.
                    check10 = gson!!.fromJson("" + array, type)
                    if (check10.size > 0) {
                        binding.rvUpcmoningOnlineClass.visibility = View.VISIBLE
                        binding.tvNoDataText.visibility = View.GONE
                        if (checkString == "second"){
                            adapter!!.removeLoadingFooter()
                        }
                        classLists.addAll(check10)
                        isLoading =  false
                    }
                    else {
                        if (checkString == "second"){
                            adapter!!.removeLoadingFooter()
                        }
                        classLists.addAll(check10)
                        isLoading =  false
                        isLastPage = true
                        if (classLists.size == 0){
                            binding.rvUpcmoningOnlineClass.visibility = View.GONE
                            binding.tvNoDataText.visibility = View.VISIBLE
                        }
                        Toast.makeText(requireActivity(), "No more data Available", Toast.LENGTH_SHORT).show()
                    }
                    // Needed because classLists was changed in place and the adapter is not told
                    // any other way.
                    adapter!!.notifyDataSetChanged()
                } catch (e: JSONException) {
                    // Only logged; isLoading and any footer stay as they were at the point of
                    // failure.
                    Log.e(TAG, "onResponse: ", e)
                }
            }, Response.ErrorListener { error ->
                binding.swipeRefreshLayout.isRefreshing = false
                // A failed scroll load drops its footer and rolls the page back, so the next
                // scroll asks for the same page.
                if (checkString == "second"){
                    adapter!!.removeLoadingFooter()
                    currentPage -= 1
                }
                isLoading = false
                printErrorMessage(error)
            }) {
            // Sends the stored token as a bearer credential with every page request.
            override fun getHeaders(): MutableMap<String, String> {
                val params = HashMap<String, String>()
                params["Authorization"] = "Bearer $token"
                return params
            }

            override fun getBodyContentType(): String {
                return "application/json; charset=utf-8"
            }
        }

        // The queue is created on first use and reused for all later fetches until onDestroy
        // clears it.
        val requestQueue: RequestQueue = queue ?: Volley.newRequestQueue(context).also { queue = it }
        // Each attempt may take up to 60 seconds, with Volley's default retry count and backoff
        // multiplier.
        requestQueue.add(jsonRequest)
            .setRetryPolicy(
                DefaultRetryPolicy(
                    60 * 1000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            )
    }


    /**
     * Picks a message by checking the error's type in order; the first matching branch wins.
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
        Toast.makeText(requireContext(), message!!, Toast.LENGTH_SHORT).show()
    }

    /**
     * Starts paging over at page 1 and marks a load as running; offline, only a toast is shown.
     */
    private fun firsttime(s:String) {
        isLoading = true
        isLastPage = false
        currentPage = 1
        adapter!!.notifyDataSetChanged()
        // wait half a second before loading
        handler.postDelayed({
            if (NetworkCheck.isInternetAvailable(requireActivity())) {
                getOnlineClassData(currentPage,"first")
            } else Toast.makeText(
                requireActivity(),
                "check the internet connection",
                Toast.LENGTH_SHORT
            )
                .show()
        }, 500)
    }



    override fun onRefresh() {
        binding.swipeRefreshLayout.isRefreshing = true
        // Cleared first so the page-1 result replaces the old rows instead of being appended to
        // them.
        classLists.clear()
        adapter?.notifyDataSetChanged()
        firsttime("")
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Only the most recently created request is held here; cancelling it keeps its listener
        // from touching the binding of a destroyed view.
        if (jsonRequest != null) {
            if (!jsonRequest!!.isCanceled) {
                jsonRequest?.cancel()
            }
        }
        // A null token removes every pending callback, so no delayed fetch runs after the view is
        // gone.
        handler.removeCallbacksAndMessages(null)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the queue's dispatch threads and drops it, so any later fetch builds a fresh
        // queue.
        queue?.stop()
        queue = null
    }
}
