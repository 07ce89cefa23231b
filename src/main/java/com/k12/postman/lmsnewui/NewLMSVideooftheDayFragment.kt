/*
 * Shows today's video-of-the-day entries for the signed-in student as a paged list, fetched one
 * page at a time from a server and filtered locally by a search box. onViewCreated reads the role
 * and grade id from default shared preferences, wires the four pager arrows and the search box,
 * installs an adapter over an empty list, and then posts the first load. Every load goes through
 * callfirst, which checks connectivity and calls callApi. callApi subscribes to getStoredLmsData,
 * a Volley request bridged into an RxJava Observable through a RequestFuture, and on success
 * refills classlist and check and updates the page label. onClick and callApi share currentIndex
 * and totalPages, and onDestroyView releases the disposable and the request queue.
 */
package com.k12.postman.lmsnewui

import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.volley.AuthFailureError
import com.android.volley.ClientError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.RequestQueue
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.android.volley.toolbox.RequestFuture
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.k12.postman.R
import com.k12.postman.adapter.NewAllLmsAdapter
import com.k12.postman.dataModel.LmsMainModel
import com.k12.postman.databinding.FragmentNewlmslecturerecordBinding
import com.k12.postman.service.NetworkResponseRequest
import com.k12.postman.utils.NetworkCheck
import com.k12.postman.utils.toast

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

import org.json.JSONException
import org.json.JSONObject

class NewLMSVideooftheDayFragment : Fragment(), View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    private lateinit var displayMetrics: DisplayMetrics
    var scale = 0f
    private lateinit var gson: Gson
    private lateinit var binding: FragmentNewlmslecturerecordBinding
    /**
     * Changed only by the pager arrows in onClick, each time just before callfirst reloads that
     * page.
     */
    private var currentIndex = 1
    private lateinit var disposable: CompositeDisposable
    private lateinit var gradeId: String
    /**
     * Stays 0 until the first successful response sets it from total_page_count, so until then the
     * next and last arrows only toast, because currentIndex 1 is not below 0.
     */
    private var totalPages: Int = 0
    private lateinit var adapterAll: NewAllLmsAdapter
    /**
     * Each response replaces this with a freshly parsed list, so callApi has to pass the new
     * instance to adapterAll.check every time.
     */
    private var check: ArrayList<LmsMainModel> = ArrayList()
    /**
     * The adapter is built over this exact instance, so callApi clears and refills it in place
     * instead of assigning a new list.
     */
    private lateinit var classlist: ArrayList<LmsMainModel>
    private lateinit var listener: NewAllLmsAdapter.OnItemClickListener
    private lateinit var role: String
    /**
     * Created on the first request, then stopped and set to null in onDestroyView so that a
     * recreated view builds a new queue.
     */
    private var requestQueue: RequestQueue? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =  FragmentNewlmslecturerecordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The role is "GuestStudent" only when the stored role matches that text exactly; any
        // other value, including a missing key (default ""), becomes "Student", which is then sent
        // as the role query parameter.
        role = if( PreferenceManager.getDefaultSharedPreferences(activity)
                .getString("role", "") == "GuestStudent"
        ) {
           "GuestStudent"
        } else "Student"
        // Uses the same guest test to choose which preference key supplies the grade id.
        gradeId = if( PreferenceManager.getDefaultSharedPreferences(activity)
                .getString("role", "") == "GuestStudent"
        ) {
            PreferenceManager.getDefaultSharedPreferences(activity).getString(
                "guest_grade_id",
                ""
            )!!
        } else {
            PreferenceManager.getDefaultSharedPreferences(activity).getString("gradeId", "")!!
        }
        disposable = CompositeDisposable()
        gson = Gson()
        displayMetrics = DisplayMetrics()
        // Needs an attached activity, because activity!! throws otherwise.
        activity!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        scale = displayMetrics.density
        // Converts dp to pixels with the screen density; at density 2.0, dip15 is 30 px and dip30
        // is 60 px.
        val dip15 = (15 * scale).toInt()
        val dip30 = (30 * scale).toInt()
        val paramsFirst = LinearLayout.LayoutParams(dip30, dip30)
        val paramsNextAndPrev = LinearLayout.LayoutParams(dip15, dip15)
        paramsNextAndPrev.leftMargin = (10 * scale).toInt()
        paramsNextAndPrev.topMargin = (10 * scale).toInt()
        paramsNextAndPrev.bottomMargin = (10 * scale).toInt()

        // All four arrows share one LayoutParams object, so editing paramsNextAndPrev later would
        // resize all of them together.
        binding.ivFirstindex.layoutParams = paramsNextAndPrev
        binding.ivPreviousindex.layoutParams = paramsNextAndPrev
        binding.ivLastindex.layoutParams = paramsNextAndPrev
        binding.ivNextindex.layoutParams = paramsNextAndPrev
        binding.ivFilter.visibility=View.GONE
        binding.ivFirstindex.setOnClickListener(this)
        binding.ivPreviousindex.setOnClickListener(this)
        binding.ivNextindex.setOnClickListener(this)
        binding.ivLastindex.setOnClickListener(this)
        classlist = ArrayList()
        check = ArrayList()
        listener = object : NewAllLmsAdapter.OnItemClickListener {
            override fun onItemClick(item: LmsMainModel?, edit: String?) {
                val intent = Intent(activity, NewLmsVideoPlayActivity::class.java)
                // drop the first and last character of the stored video value
                val videolink = item!!.video!!.substring(1, item.video!!.length - 1)
                intent.putExtra("video_id", videolink)
                startActivity(intent)
            }
        }
        // Gives the RecyclerView and the search filter an adapter before any page has arrived.
        checkAdapter(classlist)
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        // Runs callfirst on a later main-thread pass rather than directly inside onViewCreated.
        binding.swipeRefreshLayout.post { callfirst() }
        binding.svSearch.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                if (binding.rvLms.adapter != null) {
                    if (adapterAll != null) {
                        // filter returns how many rows remain after matching; zero swaps the list
                        // for the no-data text.
                        val size: Int = newText?.let { adapterAll.filter(it) }!!
                        if (size > 0) {
                            binding.tvNoDataText.visibility = View.GONE
                            binding.rvLms.visibility = View.VISIBLE
                        } else {
                            binding.tvNoDataText.visibility = View.VISIBLE
                            binding.rvLms.visibility = View.GONE
                        }
                    }
                }
                return true
            }

            // Returning false leaves the submit to SearchView's default handling, because
            // filtering already happens on every text change.
            override fun onQueryTextSubmit(p0: String?): Boolean {
               return false
            }
        })
    }
    /**
     * Every load (the first load, swipe refresh and each pager arrow) passes through here; without
     * a connection it only shows a toast and sends no request.
     */
    private fun callfirst() {
        if (NetworkCheck.isInternetAvailable(activity)) {
            binding.swipeRefreshLayout.isRefreshing = true
            callApi(currentIndex)
        } else Toast.makeText(activity, "check the internet connection", Toast.LENGTH_SHORT).show()
    }

    /**
     * Builds a new adapter each time it is called and attaches it with a fresh vertical
     * LinearLayoutManager, after stopping the spinner and showing the list.
     */
    private fun checkAdapter(classList: ArrayList<LmsMainModel>) {
        binding.swipeRefreshLayout.isRefreshing = false
        binding.rvLms.visibility = View.VISIBLE
        binding.tvNoDataText.visibility = View.GONE
        adapterAll =
            activity?.let {
                NewAllLmsAdapter(classList, it, scale,listener,"video")
            }!!
        adapterAll.check(check)
        val linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.rvLms.layoutManager = linearLayoutManager
        binding.rvLms.adapter = adapterAll
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing stops any pending subscription from delivering its callbacks into a binding
        // whose view is gone.
        if (!disposable.isDisposed) disposable.dispose()
        // Stopping halts the queue's dispatch threads; setting it to null makes getStoredLmsData
        // create a new queue on the next load.
        requestQueue?.stop()
        requestQueue = null
    }

    /**
     * Expects a JSON object with total_page_count and a data array of LmsMainModel entries. For
     * example, total_page_count 4 at index 2 shows "2 of 4", and an empty data array shows the
     * no-data text instead of the list.
     */
    private fun callApi(index: Int) {
        disposable.add(
            getStoredLmsData(index)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { response: String? ->
                        val obj = JSONObject(response)
                        totalPages = obj.getInt("total_page_count")
                        binding.tvPage.text = "$index of $totalPages"
                        check.clear()
                        val listType: Type =
                            object : TypeToken<ArrayList<LmsMainModel?>?>() {}.type
                        // Gson builds a new list, so the clear() above only emptied the previous
                        // page's list.
                        check = gson.fromJson("" + obj.getString("data"), listType)
                        classlist.clear()
                        // Refilling in place updates the list the adapter was built over.
                        classlist.addAll(check)
                        adapterAll.check(check)
                        if (check.size > 0) {
                            binding.tvNoDataText.visibility = View.GONE
                            binding.rvLms.visibility = View.VISIBLE
                            adapterAll.notifyDataSetChanged()
                        } else {
                            binding.tvNoDataText.visibility = View.VISIBLE
                            binding.rvLms.visibility = View.GONE
                        }
                        binding.swipeRefreshLayout.isRefreshing = false
                    },
                        { error ->
                            binding.swipeRefreshLayout.isRefreshing = false
                            // Wrapping and then unwrapping yields error.cause itself.
                            // RequestFuture reports a Volley failure as an ExecutionException
                            // whose cause is the VolleyError; any other failure leaves this null,
                            // so only the log line runs.
                            val volleyError = Exception(error.cause).cause as? VolleyError
                            if (volleyError != null) printErrorMessage(volleyError)
                            Log.d(
                                "Error",
                                "onErrorResponse: ERROR - " + error + ".localizedMessage"
                            )
                        }
                )
        )
    }

    /**
     * The RequestFuture is both the success listener and the error listener of the StringRequest.
     * Observable.fromFuture waits on an io thread until Volley completes the future, then emits
     * the response body once. The token from preferences goes out as a Bearer Authorization
     * header.
     */
    private fun getStoredLmsData(pagenumber:Int): Observable<String> {
        val token = PreferenceManager.getDefaultSharedPreferences(activity).getString("token", "")
        // page_number is the 1-based currentIndex; date_filter is today, in the server's yyyy-MM-dd.
        val URL = "https://erp.school.example/qbox/lms/add_video/?page_number="+pagenumber+"&is_video_of_day=true&role="+role+"&date_filter="+SimpleDateFormat("yyyy-MM-dd").format(Date())
        val future = RequestFuture.newFuture<String>()
        val request: StringRequest = object : StringRequest(URL, future, future) {
            @Throws(AuthFailureError::class)
            override fun getHeaders(): Map<String, String> {
                val headers: MutableMap<String, String> = HashMap()
                headers["Authorization"] = "Bearer $token"
                return headers
            }
        }
        // Sets the socket timeout to 600000 ms and keeps Volley's default retry count and backoff
        // multiplier.
        request.retryPolicy = DefaultRetryPolicy(
            600000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(activity)
        requestQueue!!.add(request)
        // The scheduler argument makes the wait on future.get happen on the io scheduler rather
        // than on the caller's thread.
        return Observable.fromFuture(future, 600000, TimeUnit.SECONDS, Schedulers.io())
    }
    /**
     * Prefers the server's status field in the error body; otherwise it maps the VolleyError
     * subclass to a message. The checks run in order, so a ClientError, which Volley defines as a
     * ServerError subclass, gets the client message first.
     */
    private fun printErrorMessage(error: VolleyError?) {
        var errorMessage: String? = null
        // An unparsable body gives an empty JSONObject, and a missing networkResponse gives an
        // object without status; either way the message comes from the error type.
        val obj = try { if (error!!.networkResponse != null) JSONObject(NetworkResponseRequest.parseToString(error.networkResponse)) else JSONObject().put(
                "hello",
                "hello"
            ) } catch (e: JSONException) { JSONObject() }
        errorMessage = if (obj.has("status")) obj.getString("status") else if (error is ClientError) "Client error...Please try again after sometime!!" else if (error is NetworkError) "Network error...Please check your connection!" else if (error is ServerError) "The server couldn't be found. Please try again after sometime!!" else if (error is AuthFailureError) "Authorization failed...Please check your connection!" else if (error is ParseError) "Parsing error! Please try again after sometime!!" else if (error is NoConnectionError) "No connection error...Please check your connection!" else if (error is TimeoutError) "Connection TimeOut! Please check your internet connection!" else null
        toast(this@NewLMSVideooftheDayFragment, errorMessage!!)
    }
    /**
     * Keeps currentIndex within 1..totalPages. At page 3 of 5, next goes to 4, last to 5 and first
     * to 1. At page 1, first and previous only toast, and at the last page next and last only
     * toast.
     */
    override fun onClick(p0: View?) {
        when (p0!!.id) {
            R.id.iv_firstindex->{

                if (currentIndex > 1) {
                    currentIndex = 1
                    callfirst()
                } else
                    toast(this@NewLMSVideooftheDayFragment, "Current page is 1")
            }
            R.id.iv_nextindex->{
                if (currentIndex < totalPages) {
                    currentIndex++
                    callfirst()
                } else
                    toast(this@NewLMSVideooftheDayFragment, "Total pages is equal to current page")

            }
            R.id.iv_previousindex->{

                if (currentIndex > 1) {
                    --currentIndex
                    callfirst()
                } else
                    toast(this@NewLMSVideooftheDayFragment, "Current page is 1")

            }
            R.id.iv_lastindex->{
                if (currentIndex < totalPages) {
                    currentIndex = totalPages
                    callfirst()
                } else
                    toast(this@NewLMSVideooftheDayFragment, "Total pages is equal to current page")

            }

        }
    }

    /**
     * A swipe refresh reloads the current page rather than page 1.
     */
    override fun onRefresh() {
        callfirst()
    }

    /**
     * newInstance stores param1 in the fragment's arguments under ARG_PARAM1.
     */
    companion object {

        private const val ARG_PARAM1 = "param1"
        @JvmStatic
        fun newInstance(param1: String) =
            NewLMSVideooftheDayFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                }
            }
    }
}
