/*
 * Shows the user's grievance list in a RecyclerView, loaded ten rows per page from a server with
 * Volley and handed to RxJava as an Observable. onCreateView reads the token and ids from default
 * shared preferences, builds the list and loads page 1. Reaching the bottom of the list loads the
 * next page, and swipe-to-refresh starts again from page 1. pageNumber, totalPages, nextUrl and
 * loading are state shared by these paths: a response with results sets the next page to ask for,
 * and nextUrl and loading decide whether another page request may start.
 */
package com.k12.postman.newstudent.ui.administration.feedbackgrievance

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.RequestFuture
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.databinding.FragmentGrievanceBinding
import com.k12.postman.model.GrievanceListitem
import com.k12.postman.newstudent.adapter.NewGrievanceAdapter
import com.k12.postman.newstudent.utils.ImageViewFragment
import com.k12.postman.utils.Constant
import com.k12.postman.utils.NetworkCheck
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.json.JSONObject

class GrievanceFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {

    // ================= Fields =================
    private var binding: FragmentGrievanceBinding? = null
    /**
     * Created in initRecyclerView and given the whole itemList after each successful response.
     */
    private var adapterFeedback: NewGrievanceAdapter? = null
    /**
     * Holds each page subscription; onDestroyView disposes it, so responses that arrive after the
     * view is gone do not reach its handlers.
     */
    private var disposable: CompositeDisposable? = null
    /**
     * Created on the first request, reused for later pages, and stopped and cleared in onDestroy.
     */
    private var requestQueue: RequestQueue? = null

    /**
     * Set when a scroll starts a page request and cleared by the response handlers, so more
     * bottom-of-list scrolls do not start more requests meanwhile.
     */
    private var loading = false
    /**
     * The 1-based page the next request asks for, not the page last shown.
     */
    private var pageNumber = 1
    private var totalPages = 1
    /**
     * While true, paginationListener may request more; it also picks setDataPagination over
     * setData.
     */
    private var nextUrl = true

    /**
     * Read once per onCreateView; token goes into the Bearer header, and userId and branchId go
     * into the query string.
     */
    private var token = ""
    private var userId = ""
    private var branchId = ""
    private var role = ""

    /**
     * Every row fetched since the last reset, in page order; cleared before page 1 is loaded
     * again.
     */
    private val itemList = ArrayList<GrievanceListitem>()

    // Items received in the most recent page only
    private var check = ArrayList<GrievanceListitem>()

    companion object {
        private const val TAG = "Feedback"

        @JvmStatic
        fun newInstance() = GrievanceFragment().apply { arguments = bundleOf() }
    }

    // ================= Lifecycle =================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance and its fields across configuration changes.
        retainInstance = true
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // True on first creation and again after onDestroyView clears binding, so each new view
        // reads the preferences again and reloads from page 1.
        if (binding == null) {
            binding = FragmentGrievanceBinding.inflate(inflater, container, false)
            disposable = CompositeDisposable()

            token = PreferenceManager.getDefaultSharedPreferences(activity).getString("token", "")!!
            userId = PreferenceManager.getDefaultSharedPreferences(activity).getString("userid", "")!!
            // Any stored role other than "GuestStudent", including a missing one, becomes
            // "Student".
            role = if (PreferenceManager.getDefaultSharedPreferences(activity)
                    .getString("role", "") != "GuestStudent"
            ) "Student" else "GuestStudent"
            branchId = PreferenceManager.getDefaultSharedPreferences(activity).getString("branchId", "")!!

            initRecyclerView()
            pageNumber = 1
            itemList.clear()
            callApi()
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clickListener()
        // Set here because the listeners need the binding built in onCreateView.
        binding!!.swipeRefreshLayout.setOnRefreshListener(this)
        paginationListener(binding!!.rvGrievance)
    }

    // ================= Network =================
    private fun callApi() {
        // When offline no request is made, and the swipe indicator is stopped so a refresh gesture
        // does not spin forever.
        if (NetworkCheck.isInternetAvailable(activity)) {
            binding?.rvGrievance?.visibility = View.VISIBLE
            binding?.btnAddQuery?.visibility = View.VISIBLE
            getQueryList()
        } else {
            Toast.makeText(activity, "check the internet connection", Toast.LENGTH_SHORT).show()
            binding?.swipeRefreshLayout?.isRefreshing = false
        }
    }

    private fun getQueryList() {
        // check gathers only the rows of the page now being fetched.
        check.clear()
        // Later pages show the footer spinner; page 1 shows the main progress bar unless the swipe
        // indicator is already showing.
        if (pageNumber > 1) {
            binding?.pbGradePagination?.visibility = View.VISIBLE
            binding?.progressBar?.visibility = View.GONE
        } else if (pageNumber == 1) {
            if (!binding?.swipeRefreshLayout?.isRefreshing!!) {
                binding?.progressBar?.visibility = View.VISIBLE
            }
        }

        // The request waits on an io thread; results come back on the main thread because the
        // handlers touch views.
        disposable?.add(
            getQueryResponse(pageNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { response ->
                        binding?.progressBar?.visibility = View.GONE
                        binding?.pbGradePagination?.visibility = View.GONE
                        binding!!.swipeRefreshLayout.isRefreshing = false
                        Log.d(TAG, response.toString())

                        try {
                            // Each element is turned back into a JSON string and parsed by Gson,
                            // then added to both itemList and check.
                            val grievanceArray = response.getJSONArray("results")
                            for (i in 0 until grievanceArray.length()) {
                                val feed = Gson().fromJson(
                                    grievanceArray.get(i).toString(),
                                    GrievanceListitem::class.java
                                )
                                itemList.add(feed)
                                check.add(feed)
                            }

                            if (itemList.size > 0) {
                                binding?.rvGrievance?.visibility = View.VISIBLE
                                binding?.tvNoGrievance?.visibility = View.GONE
                            } else {
                                binding?.tvNoGrievance?.visibility = View.GONE
                                binding?.tvNoGrievance?.visibility = View.VISIBLE
                            }

                            // nextUrl still holds the value set by the previous response, since it
                            // is updated only below; on the first load it is true.
                            if (nextUrl) adapterFeedback?.setDataPagination(itemList)
                            else adapterFeedback?.setData(itemList)

                            val resultsArrayList = response.getJSONArray("results")
                            if (resultsArrayList.length() > 0) {
                                // Example: current_page 2 and total_pages 5 give pageNumber 3 and
                                // nextUrl true; current_page 5 of 5 gives nextUrl false. If
                                // total_pages is 0, pageNumber and totalPages stay as they were.
                                val tP = response.getString("total_pages").toInt()
                                if (tP != 0) {
                                    pageNumber = response.getString("current_page").toInt()
                                    totalPages = response.getString("total_pages").toInt()
                                }
                                loading = false
                                if (pageNumber != totalPages && pageNumber < totalPages) {
                                    pageNumber++
                                    nextUrl = true
                                } else {
                                    nextUrl = false
                                }
                            }
                        } catch (e: Exception) {
                            // A missing key or a non-numeric page field ends up here; rows added
                            // before the failure stay in itemList.
                            e.printStackTrace()
                        }
                    },
                    { e ->
                        binding?.progressBar?.visibility = View.GONE
                        binding?.pbGradePagination?.visibility = View.GONE
                        binding?.tvNoGrievance?.visibility = View.VISIBLE
                        binding?.swipeRefreshLayout?.isRefreshing = false
                        loading = false
                        Log.e(TAG, e.toString())
                        // Reads the cause of the Rx error as a VolleyError and passes it to
                        // Constant.printErrorMessage with the activity.
                        val volleyError: VolleyError = Exception(e.cause).cause as VolleyError
                        Constant.printErrorMessage(volleyError, activity)
                    }
                )
        )
    }

    /**
     * The future serves as both the success and the error listener, so the Observable emits either
     * the response object or the Volley error.
     */
    private fun getQueryResponse(currentPageNumber: Int): Observable<JSONObject> {
        val future = RequestFuture.newFuture<JSONObject>()
        val url =
            "https://erp.school.example/qbox/academic/message/?grievance=true&page_number=" +
                    "$currentPageNumber&page_size=10&branch_id=$branchId&uploaded_by=$userId"

        Log.e("url", "_____$url")

        val request = object : JsonObjectRequest(Method.GET, url, null, future, future) {
            override fun getHeaders(): MutableMap<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["Authorization"] = "Bearer $token"
                return params
            }
        }
        // The timeout is 10 * 60 * 1000 ms, which is ten minutes, with one retry and a backoff
        // multiplier of 1.
        request.retryPolicy = DefaultRetryPolicy(10 * 60 * 1000, 1, 1f)

        val queue: RequestQueue = requestQueue ?: Volley.newRequestQueue(activity).also { requestQueue = it }
        queue.add(request)

        // Waits on the io scheduler until the future completes or the timeout passes, then emits
        // one JSONObject or an error.
        return Observable.fromFuture(future, 10 * 60 * 1000L, TimeUnit.SECONDS, Schedulers.io())
    }

    // ================= UI + Adapter =================
    private fun clickListener() {
        // The cast needs the host activity to be a NewSideMenuActivity; any other host throws a
        // ClassCastException.
        binding?.btnAddQuery?.setOnClickListener {
            (activity as NewSideMenuActivity).showfragment(GrievanceCreateFragment.newInstance())
        }
    }

    private fun initRecyclerView() {
        binding?.rvGrievance?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The adapter reports a tapped image with its title, which opens ImageViewFragment in
            // the host activity.
            adapterFeedback = NewGrievanceAdapter(requireContext()) { image, title ->
                (activity as NewSideMenuActivity).showfragment(ImageViewFragment.newInstance(image, title))
            }
            adapter = adapterFeedback
        }

        binding?.rvGrievance?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            }
        })
    }

    private fun paginationListener(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false once the list is at its bottom; a request starts
                // only if none is in flight and another page exists.
                if (!recyclerView.canScrollVertically(1) && !loading && nextUrl) {
                    loading = true
                    getQueryList()
                }
            }
        })
    }

    /**
     * Shows the swipe indicator in place of the main progress bar, then reloads from page 1 with
     * an empty list.
     */
    override fun onRefresh() {
        binding?.swipeRefreshLayout?.isRefreshing = true
        binding?.progressBar?.visibility = View.GONE
        pageNumber = 1
        itemList.clear()
        callApi()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops any page request still pending; clearing binding makes the next onCreateView build
        // the view and reload.
        if (!disposable?.isDisposed!!) disposable?.dispose()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the queue only when the fragment itself is destroyed; clearing it means a later
        // request creates a new one.
        requestQueue?.stop()
        requestQueue = null
    }
}
