/*
 * Shows a paged list of branch appointments, fetched with Volley and delivered through RxJava.
 * After the view is created, stored preferences supply the bearer token, branch, ERP code and
 * role, and the first page is requested. A scroll listener requests further pages when the list
 * reaches its bottom, and pull-to-refresh resets to page one. The paging state lives in
 * pageNumber, totalPages, nextUrl and loading; the response handler updates these fields and the
 * scroll listener reads them. Rows accumulate across pages and the whole list goes to the adapter
 * after each response, while onDestroyView tears down subscriptions and the request queue.
 */
package com.k12.postman.newstudent.ui.administration.appointment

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
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkResponse
import com.android.volley.RequestQueue
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.RequestFuture
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.R
import com.k12.postman.databinding.FragmentAppointmentListBinding
import com.k12.postman.newstudent.adapter.AppointmentListAdapter
import com.k12.postman.newstudent.model.Appointments
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.json.JSONObject

/**
 * Acts as its own refresh listener, so a swipe gesture calls onRefresh.
 */
class AppointmentListFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {

    private lateinit var binding: FragmentAppointmentListBinding
    private var disposable: CompositeDisposable? = null
    private var requestQueue: RequestQueue? = null
    private var adapter: AppointmentListAdapter? = null
    /**
     * True while a scroll-triggered page load is in flight, which stops the scroll listener from
     * issuing a second request for the same page.
     */
    private var loading = false
    var linearLayoutManager: LinearLayoutManager? = null
    var token: String? = ""
    private var branchId: String? = ""
    private var erp: String = ""
    private var role: String = ""
    /**
     * Page that the next request asks for; the response handler overwrites it with the server's
     * value and advances it by one while pages remain.
     */
    private var pageNumber = 1
    private var totalPages = 1
    private var pageSize = 12
    /**
     * Holds every row received since the last refresh, and each successful response appends to it.
     */
    private var appointmentList = ArrayList<Appointments>()
    private var appointmentOrigList = ArrayList<Appointments>()
    /**
     * Set false once the last page has arrived, which stops further scroll loads.
     */
    private var nextUrl = true

    companion object {
        private val TAG = AppointmentListFragment::class.java.simpleName
        @JvmStatic
        fun newInstance() =
            AppointmentListFragment().apply {
                arguments = bundleOf()
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Process-wide AppCompat switch that lets vector drawables load from resources on older
        // platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAppointmentListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        disposable = CompositeDisposable()

        token = PreferenceManager.getDefaultSharedPreferences(activity)
            .getString("token", "")
        branchId = PreferenceManager.getDefaultSharedPreferences(context)
            .getString("branchId", "")
        erp = PreferenceManager.getDefaultSharedPreferences(activity)
            .getString("ERP Code", "")!!
        // Any stored role other than exactly GuestStudent, including a missing one, is treated as
        // Student.
        role = if (PreferenceManager.getDefaultSharedPreferences(activity)
                .getString("role", "") != "GuestStudent"
        ) "Student" else "GuestStudent"
        initToolBar()
        initUI()
    }

    private fun initToolBar() {
        // Assumes the host is NewSideMenuActivity; any other host throws on this cast.
        val appBarBinding = (activity as NewSideMenuActivity).appBarBinding
        appBarBinding?.tvTitle?.text =
            resources.getString(R.string.contact_us_book_an_appointment_label)
        binding.ivBackContact.setOnClickListener {
            (activity as NewSideMenuActivity).onBackPressed()
        }
    }

    private fun initUI() {
        linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.rvAppointmentList.layoutManager = linearLayoutManager
        adapter = AppointmentListAdapter(requireContext()) {}
        binding.rvAppointmentList.adapter = adapter

        // Requests the first page before the scroll listener is attached; the request itself reads
        // the pageNumber field, which starts at 1.
        callAppointmentListAPI(1)

        paginationListener(binding.rvAppointmentList)

        binding.swipeRefreshLayout.setOnRefreshListener(this)
    }

    private fun paginationListener(recyclerView: RecyclerView?) {
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Direction 1 means downward, so this only fires on a scroll state change while
                // the list cannot move further down.
                if (!recyclerView.canScrollVertically(1)) {
                    if (!loading) {
                        if (nextUrl == true) {
                            // Sets loading to true before the request so that repeated state
                            // changes at the bottom don't queue duplicate pages.
                            loading = !loading
                            callAppointmentListAPI(pageNumber)
                        }
                    }
                }
            }
        })
    }

    private fun callAppointmentListAPI(currentPageNumber: Int) {
        // The progress UI depends on the pageNumber field, not the argument: later pages show the
        // footer bar, and page one shows the full spinner unless the swipe indicator is already
        // spinning.
        if (pageNumber > 1) {
            binding.pbAppointmentPaginationList.visibility = View.VISIBLE
            showLoading(false)
        } else if (pageNumber == 1) {
            if (!binding.swipeRefreshLayout.isRefreshing) {
                showLoading(true)
            }
        }
        // The Volley future blocks while waiting, so subscribing on io keeps that wait off the
        // main thread. Results are then handled on the main thread, where the views are touched.
        disposable?.add(appointmentListResponse(pageNumber)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                showLoading(false)
                binding.pbAppointmentPaginationList.visibility = View.GONE
                binding.swipeRefreshLayout.isRefreshing = false
                Log.d(TAG, response.toString())
                // Each element of data is re-serialized and parsed by Gson into Appointments, then
                // appended, so pages accumulate in order.
                val jsonArray = response.getJSONArray("data")
                for (i in 0 until jsonArray.length()) {
                    appointmentList.add(
                        Gson().fromJson(
                            jsonArray.get(i).toString(),
                            Appointments::class.java
                        )
                    )!!
                }

                Log.e("appointmentList", "___size___" + appointmentList.size)

                if (appointmentList.isNotEmpty()) {
                    // A total_pages of 0 leaves the previous paging values in place.
                    if (response.getString("total_pages").toInt() != 0) {
                        pageNumber = response.getString("page_number").toInt()
                        totalPages = response.getString("total_pages").toInt()
                    }

                    // The label uses the argument, which for scroll loads and refreshes equals the
                    // page that was requested.
                    binding.tvPage.text = currentPageNumber.toString() + " of " + totalPages
                    loading = false

                    // Example: page_number 2 with total_pages 5 advances pageNumber to 3 and keeps
                    // nextUrl true. Page 5 of 5 sets nextUrl false, so the scroll listener stops
                    // requesting.
                    if (pageNumber == totalPages || pageNumber > totalPages) {
                        nextUrl = false
                    } else {
                        pageNumber++
                        nextUrl = true
                    }
                }

                if (appointmentList.size > 0) {
                    binding.tvAppointmentNoRecord.visibility = View.GONE
                    binding.rvAppointmentList.visibility = View.VISIBLE
                } else {
                    // When there are no rows, a message from the server replaces the empty-state
                    // text.
                    if (response.has("message")) {
                        binding.tvAppointmentNoRecord.text =
                            response.getString("message")!!
                    }
                    binding.tvAppointmentNoRecord.visibility = View.VISIBLE
                    binding.rvAppointmentList.visibility = View.GONE
                }

                // The whole accumulated list goes to the adapter: setDataPagination while more
                // pages remain, setData after the last one.
                if (nextUrl == true) {
                    adapter?.setDataPagination(appointmentList)
                } else {
                    adapter?.setData(appointmentList)
                }
            }, { error ->
                showLoading(false)
                loading = false
                binding.swipeRefreshLayout.isRefreshing = false
                Log.d(TAG, error.toString())
                binding.pbAppointmentList.visibility = View.GONE
                binding.rvAppointmentList.visibility =
                    if (appointmentList.isEmpty()) View.GONE else View.VISIBLE
                binding.llPagination.visibility = View.GONE
                // RequestFuture reports failures wrapped in an ExecutionException, so the
                // VolleyError sits in the cause; any other failure gets a generic toast.
                if (error.cause is VolleyError) {
                    printErrorMessage(error.cause as VolleyError)
                } else {
                    toast("Something went wrong try again !")
                }
            })
        )
    }

    private fun appointmentListResponse(currentPageNumber: Int): Observable<JSONObject> {
        // Guest students send the ERP code as form_id and everyone else sends it as erp; the role
        // check ignores case. Page size is fixed at 12 per request.
        val getURL =
            "https://erp.school.example/qbox/accounts/branch_appointment/?branch_id=${branchId}${
                if (role.equals(
                        "GuestStudent",
                        true
                    )
                ) "&form_id=" else "&erp="
            }${erp}&page_number=${currentPageNumber}&page_size=${pageSize}"
        Log.e("url", "_____" + getURL)

        // The future serves as both the success and the error listener, so either the response or
        // the VolleyError completes it.
        val futureLoginResult = RequestFuture.newFuture<JSONObject>()

        val stringRequest: JsonObjectRequest =
            object : JsonObjectRequest(getURL, null, futureLoginResult, futureLoginResult) {
                @Throws(AuthFailureError::class)
                override fun getHeaders(): MutableMap<String, String> {
                    val headers: MutableMap<String, String> = HashMap()
                    headers["Authorization"] =
                        "Bearer $token"
                    return headers
                }
            }
        // Uses a 600000 ms initial timeout per attempt, with Volley's default retry count and
        // backoff multiplier.
        stringRequest.retryPolicy = DefaultRetryPolicy(
            600000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        // The queue is created lazily and reused for later pages until onDestroyView stops and
        // clears it.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(activity)
        }
        requestQueue?.add(stringRequest)

        // Waits on the future on an io thread. The 600000-second bound is so large that in
        // practice only Volley's own timeout ends a stalled request.
        return Observable.fromFuture(futureLoginResult, 600000L, TimeUnit.SECONDS, Schedulers.io())
    }

    private fun toast(msg: String) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    private fun printErrorMessage(error: VolleyError) {
        val errorMsg = when (error) {
            is com.android.volley.ClientError -> {
                // ClientError subclasses ServerError in Volley, so it must be tested first. Its
                // message is the raw response body, decoded with the platform default charset.
                val response: NetworkResponse = error.networkResponse
                val res = String(response.data)
                res
            }
            is com.android.volley.NetworkError -> {
                "Network error...Please check your connection!"
            }
            is com.android.volley.ServerError -> {
                "The server could not be found. Please try again after some time!!"
            }
            is com.android.volley.AuthFailureError -> {
                "Authorization Failed...Please check your connection!"
            }
            is com.android.volley.ParseError -> {
                "Parsing error! Please try again after some time!!"
            }
            is com.android.volley.NoConnectionError -> {
                "No Connection error...Please check your connection!"
            }
            is com.android.volley.TimeoutError -> {
                "Connection TimeOut! Please check your internet connection."
            }
            else -> {
                // Unrecognised error types produce no toast.
                null
            }
        }
        errorMsg?.let { toast(it) }
    }

    private fun showLoading(isLoading: Boolean) {
        binding.pbAppointmentList.visibility =
            if (isLoading == true) View.VISIBLE else View.GONE
    }

    override fun onRefresh() {
        // Resets paging and the accumulated rows so the reload starts from page one. The
        // full-screen spinner stays hidden because the swipe indicator is already showing.
        binding.swipeRefreshLayout.isRefreshing = true
        binding.pbAppointmentList.visibility = View.GONE

        pageNumber = 1
        appointmentList.clear()
        appointmentOrigList.clear()
        callAppointmentListAPI(pageNumber)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing the composite ends any pending subscription so its callbacks don't touch the
        // destroyed binding; onViewCreated creates a new composite.
        disposable?.apply {
            if (!isDisposed)
                dispose()
        }
        // Stopping and clearing the queue makes the next view create a fresh one on its first
        // request.
        requestQueue?.stop()
        requestQueue = null
    }


}
