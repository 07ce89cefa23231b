/*
 * Shows one page of certificates at a time, fetched from a remote endpoint, with four arrow
 * buttons that step through the pages. onCreateView reads a saved token from default shared
 * preferences. onViewCreated resolves the click listener, requests the first page and then sizes
 * and wires the arrows. getCertificates drops any earlier request and refills a shared list from
 * the response's "data" object, which also updates the page counters; an error shows the error
 * text and "0 of 0" instead. Arrow clicks choose a new page from those counters, and onDestroy
 * cancels the pending request and stops the queue.
 */
package com.k12.postman.certificates

import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.AuthFailureError
import com.android.volley.ClientError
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
import com.k12.postman.R
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap

/**
 * The no-argument constructor lets the framework recreate the fragment, in which case listener
 * stays unset until onViewCreated takes it from the parent fragment.
 */
class CertificateListingFragment() : Fragment(),
    View.OnClickListener {
    private lateinit var listener: IOnClickListener

    /**
     * Setting listener here makes onViewCreated skip the lookup on the parent fragment.
     */
    constructor(listener: IOnClickListener) : this() {
        this.listener = listener
    }

    private var adapter: CertificateListAdapter? = null

    /**
     * The same list object is cleared and refilled for every page request and handed to each new
     * adapter.
     */
    private var certificates = ArrayList<CertificateModel>()
    private var jsonRequest: JsonObjectRequest? = null
    private var requestQueue: RequestQueue? = null

    private var gson = Gson()
    /**
     * Filled in onCreateView and sent as the bearer value in the Authorization header of every
     * request.
     */
    private var token: String? = ""
    private var progressBar: ProgressBar? = null
    /**
     * Screen density used to turn dp sizes into pixels, so 30 with a density of 2.0 becomes 60
     * pixels.
     */
    var scale: Float = 0.0f
    private var displayMetrics = DisplayMetrics()
    /**
     * currentPage and totalPages change only when a response reports a nonzero total_pages, and
     * the arrow handlers read them to pick the next page.
     */
    private var currentPage = 1
    private var totalPages = 1
    private var pageSize = 1

    companion object {
        internal var TAG = "CertificateFragment"
    }

    /**
     * The host receives the tapped position, the full page list and the tapped image view.
     */
    interface IOnClickListener {
        fun onItemClick(
            position: Int,
            certificates: ArrayList<CertificateModel>,
            imageView: AppCompatImageView,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Read before the view exists, so the token is already set when onViewCreated sends the
        // first request.
        token = PreferenceManager.getDefaultSharedPreferences(context).getString("token", "")

        return inflater.inflate(R.layout.fragment_certificate_listing, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A list that the framework recreated opens certificates through its pager, as the first
        // one did.
        if (!::listener.isInitialized) listener = parentFragment as IOnClickListener

        // Must be found before getCertificates runs, because that method dereferences progressBar
        // with !! at once.
        progressBar = view.findViewById(R.id.progress_bar_certificates)
        getCertificates(currentPage)
        setPagination()
    }

    private fun setPagination() {

        // The metrics come from the activity's default display, so this needs the fragment to be
        // attached.
        displayMetrics = DisplayMetrics()
        var activityMetrics = activity!!
        activityMetrics.windowManager.defaultDisplay.getMetrics(displayMetrics)
        scale = displayMetrics.density
        // With a density of 3.0, pixels2 is 90 and pixels is 45.
        val pixels2 = (30 * scale).toInt()
        val pixels = (15 * scale).toInt()
        // The previous and next arrows are reassigned the 15dp params below, so all four arrows
        // end at 15dp square with 10dp left, top and bottom margins.
        val params = LinearLayout.LayoutParams(pixels2, pixels2)
        requireView().findViewById<AppCompatImageView>(R.id.iv_previousindex).layoutParams =
            params
        requireView().findViewById<AppCompatImageView>(R.id.iv_nextindex).layoutParams = params
        val params1 = LinearLayout.LayoutParams(pixels, pixels)
        params1.leftMargin = (10 * scale).toInt()
        params1.topMargin = (10 * scale).toInt()
        params1.bottomMargin = (10 * scale).toInt()
        requireView().findViewById<AppCompatImageView>(R.id.iv_firstindex).layoutParams = params1
        requireView().findViewById<AppCompatImageView>(R.id.iv_previousindex).layoutParams =
            params1
        requireView().findViewById<AppCompatImageView>(R.id.iv_lastindex).layoutParams = params1
        requireView().findViewById<AppCompatImageView>(R.id.iv_nextindex).layoutParams = params1


        // All four arrows report to onClick on this fragment, which tells them apart by view id.
        requireView().findViewById<AppCompatImageView>(R.id.iv_firstindex)
            .setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.iv_lastindex).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.iv_nextindex).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.iv_previousindex)
            .setOnClickListener(this)
    }

    /**
     * Sends one GET for the given page and rebuilds the list from the reply, so only the newest
     * page is ever shown.
     */
    private fun getCertificates(currentPageNumber: Int) {
        // Volley delivers no response to a cancelled request, so a slow reply for an earlier page
        // cannot refill the list after a newer request starts.
        jsonRequest?.cancel()
        // Clearing and notifying empties the visible list while the new page loads.
        certificates.clear()
        adapter?.notifyDataSetChanged()
        progressBar!!.visibility = View.VISIBLE

        // Page size is fixed at 10 in the query and only the page number changes.
        val certificateUrl =
            "https://erp.portal.example/qbox/accounts/certificate/recipient/?page_size=10&page_number=" + currentPageNumber
        Log.d(TAG, "certificateUrl: https://erp.portal.example/qbox/accounts/certificate/recipient/")
        jsonRequest = object : JsonObjectRequest(
            Method.GET, certificateUrl,
            null,
            Response.Listener<JSONObject> { response ->
                progressBar!!.visibility = View.GONE

                Log.d(TAG, "certificateResponse: $response")
                try {
                    val dataObject = response.getJSONObject("data")
                    // Counters arrive as strings and are parsed here; a value that isn't a number
                    // throws and ends in the catch below with the list left empty.
                    if (dataObject.getString("total_pages").toInt() != 0) {
                        totalPages = dataObject.getString("total_pages").toInt()
                        currentPage = dataObject.getString("current_page").toInt()
                        pageSize = dataObject.getString("page_size").toInt()
                    } else {
                        requireView().findViewById<AppCompatTextView>(R.id.tv_page).text =
                            "0" + " of " + "0"
                    }


                    // Each element is turned back into a JSON string and mapped by Gson onto
                    // CertificateModel.
                    val certificateCounts = dataObject.getJSONArray("result")

                    for (i in 0 until certificateCounts.length()) {
                        val certificateModel: CertificateModel = gson.fromJson(
                            certificateCounts.getJSONObject(i).toString(),
                            CertificateModel::class.java
                        )
                        certificates.add(certificateModel)

                    }

                    // A reply with current_page 2 and total_pages 5 shows "2 of 5".
                    requireView().findViewById<AppCompatTextView>(R.id.tv_page).text =
                        currentPage.toString() + " of " + totalPages
                    if (certificates.size != 0) {

                        // Each page gets a fresh adapter and a fresh layout manager rather than
                        // reusing the previous ones.
                        adapter = CertificateListAdapter(context!!,
                            certificates,
                            object : CertificateListAdapter.IOnItemClickListener {
                                override fun onItemClick(
                                    position: Int,
                                    certificates: ArrayList<CertificateModel>,
                                    imageView: AppCompatImageView,
                                ) {
                                    // Passes the tap to the listener from the constructor, or to
                                    // the parent fragment when the fragment was recreated.
                                    listener.onItemClick(position, certificates, imageView)
                                }

                            })
                        requireView().findViewById<RecyclerView>(R.id.rv_certificates).layoutManager =
                            LinearLayoutManager(context)
                        requireView().findViewById<RecyclerView>(R.id.rv_certificates).adapter =
                            adapter
                        adapter!!.notifyDataSetChanged()
                        requireView().findViewById<AppCompatTextView>(R.id.certificate_error_text).visibility =
                            View.GONE
                        requireView().findViewById<RecyclerView>(R.id.rv_certificates).visibility =
                            View.VISIBLE
                    } else {
                        // A page with no entries shows the error text instead of the list.
                        requireView().findViewById<AppCompatTextView>(R.id.certificate_error_text).visibility =
                            View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.rv_certificates).visibility =
                            View.GONE
                    }


                } catch (e: Exception) {
                    // Parse failures are only printed; the progress bar is already hidden and the
                    // list stays empty.
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { error ->
                if (isAdded && view != null) {
                    // Runs only while the fragment is attached and has a view, since requireView
                    // would throw otherwise; each view change is posted to that view.
                    progressBar?.post {
                        progressBar!!.visibility =
                            View.GONE
                    }
                    requireView().findViewById<AppCompatTextView>(R.id.certificate_error_text)
                        ?.post {
                            requireView().findViewById<AppCompatTextView>(R.id.certificate_error_text).visibility =
                                View.VISIBLE
                        }
                    requireView().findViewById<RecyclerView>(R.id.rv_certificates)?.post {
                        requireView().findViewById<RecyclerView>(R.id.rv_certificates).visibility =
                            View.GONE
                    }
                    requireView().findViewById<AppCompatTextView>(R.id.tv_page)?.post {
                        requireView().findViewById<AppCompatTextView>(R.id.tv_page).text =
                            "0" + " of " + "0"
                    }
                    // A toast is shown only when the cause is itself a VolleyError; otherwise the
                    // error is only logged.
                    if (error.cause is VolleyError) {
                        printErrorMessage(error)
                    }
                    Log.e(TAG, "certificateError: $error")
                }
            }) {
            // Adds the stored token as a bearer Authorization header.
            override fun getHeaders(): MutableMap<String, String> {
                val headerMap: MutableMap<String, String> = HashMap()
                headerMap["Authorization"] = "Bearer $token"
                return headerMap
            }
        }
        // The queue is created once, on the first request, and reused for later pages.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(context)
        // Each attempt times out after 60 seconds, with one retry and a backoff multiplier of 1.0,
        // so the retry also waits 60 seconds.
        requestQueue!!.add(jsonRequest).retryPolicy =
            DefaultRetryPolicy(60 * 1000, 1, 1.0f)
    }

    /**
     * Builds toast text from a Volley error: a reply with status 400 gives the server's
     * status.Message, other status codes leave the text null, and an error with no reply is
     * matched by its Volley type.
     */
    fun printErrorMessage(error: VolleyError?) {
        var err: String? = null
        val responseData = error?.networkResponse
        if (responseData != null) {
            if (responseData.statusCode == 400) {
                // The body is decoded as UTF-8 and parsed as JSON; a body that isn't JSON throws
                // out of this method.
                val jsonString = String(responseData.data, Charsets.UTF_8)
                val statusObject = JSONObject(jsonString)
                err = statusObject.getJSONObject("status").getString("Message")
            }
        } else {
            if (error is ClientError) {
                err = "Client error...Please try again after sometime!!"
            }
            if (error is NetworkError) {
                err = "Network error...Please check your connection!"
            } else if (error is ServerError) {
                err = "The server couldn't be found. Please try again after sometime!!"
            } else if (error is AuthFailureError) {
                err = "Authorization failed...Please check your connection!"
            } else if (error is ParseError) {
                err = "Parsing error! Please try again after sometime!!"
            } else if (error is NoConnectionError) {
                err = "No connection error...Please check your connection!"
            } else if (error is TimeoutError) {
                err = "Connection TimeOut! Please check your internet connection!"
            }
        }

        Toast.makeText(context!!, err, Toast.LENGTH_SHORT).show()
    }

    /**
     * The checks keep requests between page 1 and totalPages; with currentPage 3 and totalPages 3,
     * next and last are ignored while previous asks for page 2.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.iv_firstindex -> {
                if (currentPage > 1 && totalPages > 0) {
                    progressBar!!.visibility = View.VISIBLE
                    getCertificates(1)
                }
            }
            R.id.iv_previousindex -> {
                if (currentPage > 1 && totalPages > 0) {
                    progressBar!!.visibility = View.VISIBLE
                    getCertificates(currentPage - 1)
                }
            }
            R.id.iv_nextindex -> {
                if (currentPage < totalPages && totalPages > 0) {
                    progressBar!!.visibility = View.VISIBLE
                    getCertificates(currentPage + 1)
                }
            }
            R.id.iv_lastindex -> {
                if (totalPages > currentPage && totalPages > 0) {
                    progressBar!!.visibility = View.VISIBLE
                    getCertificates(totalPages)
                }
            }
        }
    }

    /**
     * Cancelling the pending request and stopping the queue prevents callbacks after the fragment
     * is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()

        jsonRequest?.cancel()
        requestQueue?.stop()
    }
}
