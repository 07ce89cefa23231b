/*
 * Shows a paged list of portal videos for students and opens the tapped video in
 * ExoPlayerMediaActivity. Each page comes from a Volley request whose RequestFuture is wrapped in
 * an RxJava Observable. The results are appended to itemList, which feeds the adapter, and copied
 * into check, which holds only the latest page. onViewCreated resets the paging state, reads the
 * token and role, and starts the first fetch. The scroll listener then asks for later pages while
 * the previous page came back full. onDestroyView disposes the subscriptions and stops the queue,
 * and the safe calls on binding skip UI updates once the view is gone.
 */
package com.k12.postman.newstudent.ui.administration.knowyourportal

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.RequestFuture
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.k12.postman.ExoPlayerMediaActivity
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.R
import com.k12.postman.databinding.FragmentKnowYourPortalBinding
import com.k12.postman.newstudent.adapter.KnowYourPortalAdapter
import com.k12.postman.newstudent.model.PortalVideo
import com.k12.postman.newstudent.utils.alertWithOkButton
import com.k12.postman.utils.Constant
import com.k12.postman.utils.NetworkCheck
import com.k12.postman.utils.PaginationScrollListener

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.Type
import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

import org.json.JSONObject

class KnowYourPortalFragment : Fragment() {

    private var binding: FragmentKnowYourPortalBinding? = null
    var linearLayoutManager: LinearLayoutManager? = null
    /**
     * itemList accumulates every page loaded in this view and is the list handed to the adapter,
     * while check is cleared before each fetch and so holds only the most recent page.
     */
    private var itemList = ArrayList<PortalVideo>()
    var check = ArrayList<PortalVideo>()
    val adapter = KnowYourPortalAdapter(context)

    var token: String = ""
    private var role: String = ""

    // Gson
    private var gson: Gson = Gson()
    private var disposable: CompositeDisposable? = null
    private var requestQueue: RequestQueue? = null

    /**
     * The paging fields here are companion (static) state shared by every instance, which is why
     * onViewCreated resets currentPage and isLoadingMore each time a view is created.
     */
    companion object {

        @JvmStatic
        fun newInstance(): KnowYourPortalFragment {
            val args = Bundle()

            val fragment = KnowYourPortalFragment()
            fragment.arguments = args;
            return fragment
        }

        private const val TAG = "Portal Videos"
        var currentPage: Int = 1
        var isLoadingMore = false
        var isLastPageIndex: Boolean = false
        var TOTAL_PAGES: Int = 10
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentKnowYourPortalBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        linearLayoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.VERTICAL, false
        );
        disposable = CompositeDisposable()
        // Reset before any fetch so a re-created view starts again from page 1 with empty lists
        // instead of appending to the previous view's data.
        currentPage = 1
        isLoadingMore = false
        itemList.clear()
        check.clear()

        token = PreferenceManager.getDefaultSharedPreferences(activity).getString("token", "")!!
        // Any stored role other than exactly "GuestStudent", including a missing one, is treated
        // as "Student".
        this.role =
            if (PreferenceManager.getDefaultSharedPreferences(activity)
                    .getString("role", "") != "GuestStudent"
            ) "Student" else "GuestStudent"
        initToolbar()
        callApi()
        iniRecyclerView()
        setListener()
    }

    /**
     * Disposing first stops the subscriber from running after the view is gone, and stopping and
     * nulling the queue makes the next view build a fresh one.
     */
    override fun onDestroyView() {
        disposable?.dispose()
        requestQueue?.stop()
        requestQueue = null
        binding = null
        super.onDestroyView()
    }

    private fun callApi() {
        if (NetworkCheck.isInternetAvailable(activity)) {
            // Guest students get no request at all, only an alert whose OK button leaves the
            // screen through the activity's back handling.
            if (this.role.equals("GuestStudent", true)) {
                context?.alertWithOkButton(
                    "Alert !",
                    resources.getString(R.string.contact_branch),
                    yes = { (activity as NewSideMenuActivity).onBackPressed() })
            } else {
                getPortalVideo()
            }
        } else {
            Toast.makeText(activity, "check the internet connection", Toast.LENGTH_SHORT).show()
        }
    }

    private fun initToolbar() {
        if ((activity as NewSideMenuActivity).appBarBinding?.tvTitle != null) {
            (activity as NewSideMenuActivity).appBarBinding?.tvTitle?.text =
                resources.getString(R.string.know_your_portal)
        }

        binding?.let {
            it.ivBack?.setOnClickListener {
                (activity as NewSideMenuActivity).onBackPressed()
            }
        }
    }

    fun getPortalVideo() {
        // Clearing here, before the async result arrives, is what makes check.size equal the size
        // of the page just loaded, which loadMoreItems uses to decide whether to go on.
        check.clear()
        disposable?.add(
            getPortalResponse()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(Consumer { jsonObject ->
                    binding?.progressBar?.visibility = View.GONE
                    binding?.pbGradePagination?.visibility = View.GONE
                    // Clearing the flag on both success and error lets the scroll listener trigger
                    // the next page again.
                    isLoadingMore = false
                    Log.d(TAG, jsonObject.toString())
                    try {
                        val type: Type =
                            object : TypeToken<ArrayList<PortalVideo?>?>() {}.type
                        // The same "result" array is parsed twice so that itemList and check get
                        // separate element lists; a missing array gives the text "null", which
                        // Gson turns into null.
                        itemList.addAll(
                            gson.fromJson(
                                jsonObject.optJSONArray("result").toString(),
                                type
                            )
                        )
                        check.addAll(
                            gson.fromJson(
                                jsonObject.optJSONArray("result").toString(),
                                type
                            )
                        )
                        // For example, page 1 returning 10 items and page 2 returning 4 leaves
                        // itemList at 14 and shows the list, while an empty first page shows only
                        // the no-data text.
                        if (itemList.size > 0) {
                            updateViews(recyclerView = true, noItemText = false)
                            adapter.updateAdapter(itemList)
                        } else {
                            updateViews(recyclerView = false, noItemText = true)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, Consumer { throwable: Throwable? ->
                    binding?.progressBar?.visibility = View.GONE
                    isLoadingMore = false
                    Log.e(TAG, throwable.toString())
                    run {
                        // RequestFuture reports a failure as an ExecutionException whose cause is
                        // the VolleyError, so this chain unwraps that VolleyError for
                        // Constant.printErrorMessage.
                        val exception = Exception(throwable?.cause)
                        val volleyError = exception.cause as VolleyError
                        Constant.printErrorMessage(volleyError, activity)
                    }
                })
        )
    }


    private fun updateViews(recyclerView: Boolean, noItemText: Boolean) {
        binding?.rvKnowYourPortal?.visibility = if (recyclerView) View.VISIBLE else View.GONE
        binding?.tvNoDataText?.visibility = if (noItemText) View.VISIBLE else View.GONE

    }

    /**
     * Builds the request for the current value of currentPage, with a page size of 10, and returns
     * an Observable that blocks on an io thread until Volley completes the future.
     */
    private fun getPortalResponse(): Observable<JSONObject> {
        val future: RequestFuture<JSONObject> = RequestFuture.newFuture<JSONObject>()
        // The future is passed as both the success and the error listener, so it completes with
        // either the JSON object or the VolleyError.
        val request: JsonObjectRequest =
            object : JsonObjectRequest(
                "https://erp.portal.example/qbox/accounts/portal_videos/?page_number=$currentPage&page_size=10",
                null, future, future
            ) {

                override fun getHeaders(): Map<String, String> {
                    // Every page request carries the stored token as a Bearer Authorization
                    // header.
                    val params: MutableMap<String, String> = HashMap()
                    params["Authorization"] = "Bearer $token"
                    return params
                }
            }
        // The arguments are a 600000 ms socket timeout, one retry and a backoff multiplier of 1.
        request.retryPolicy = DefaultRetryPolicy(
            600000,
            1,
            1f
        )
        // The request queue is built once per view and reused.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(activity)
        requestQueue?.add(request)
        // The timeout here is read in seconds, unlike the retry policy's milliseconds.
        return Observable.fromFuture(
            future,
            600000L,
            TimeUnit.SECONDS,
            Schedulers.io()
        )
    }

    /**
     * The adapter reports a tapped item as a string, which is forwarded as the video URL.
     */
    private fun setListener() {
        adapter.setListener(object : KnowYourPortalAdapter.IKnowYourPortalListener {
            override fun onClick(item: String) {
                openExoPlayerActivity(item)
            }
        })
    }

    private fun openExoPlayerActivity(item: String) {
        val intent = Intent(activity, ExoPlayerMediaActivity::class.java)
        // ExoPlayerMediaActivity receives the URL under the "url" extra key.
        intent.putExtra("url", item)
        startActivity(intent)
    }

    private fun iniRecyclerView() {
        // The adapter is bound with itemList right away, so the list starts empty and fills when
        // the first fetch, already started by callApi, completes.
        binding?.rvKnowYourPortal?.layoutManager = linearLayoutManager
        adapter.updateAdapter(itemList)
        binding?.rvKnowYourPortal?.adapter = adapter
        binding?.rvKnowYourPortal?.addOnScrollListener(object :
            PaginationScrollListener(linearLayoutManager) {
            override fun loadMoreItems() {
                // a full page means more may follow
                if (check.size >= 10) {
                    // The flag is set before the delayed fetch so that isLoading stays true during
                    // the 500 ms wait and further scrolling does not queue another page.
                    isLoadingMore = true
                    currentPage++
                    binding?.pbGradePagination?.post {
                        binding?.pbGradePagination?.visibility = View.VISIBLE
                    }
                    adapter.notifyDataSetChanged()
                    // Scroll callbacks run on the main thread, so myLooper is the main looper
                    // here.
                    Handler(Looper.myLooper()!!).postDelayed({
                        getPortalVideo()
                    }, 500)
                }
            }

            override val totalPageCount: Int
                get() = TOTAL_PAGES

            override val isLastPage: Boolean get() {
                return isLastPageIndex
            }

            override val isLoading: Boolean get() {
                return isLoadingMore
            }
        })
    }


}
