/*
 * Shows a student's fee installments for one academic year, with any wallet refund amounts
 * attached to them. The year arrives through a LiveData passed to newInstance. Each value starts a
 * chain: the refund list is fetched first, then the fee list, both as Volley requests bridged to
 * RxJava Observables through a RequestFuture. The fee reply is parsed with Gson, matched to
 * refunds by installment id and shown in a RecyclerView through a freshly built adapter.
 * Subscriptions and the request queue live only from onViewCreated to onDestroyView, so loads must
 * start while the view exists.
 */
package com.k12.postman.finance

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.RequestFuture
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.k12.postman.adapter.CustomFeeAdapter
import com.k12.postman.dataModel.FeeDetailsModel
import com.k12.postman.dataModel.FinanceRefundData
import com.k12.postman.databinding.FragmentFeeDetailsBinding
import com.k12.postman.utils.Constant
import com.k12.postman.utils.NetworkCheck
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import org.json.JSONArray

/**
 * Bundle key under which newInstance stores its first argument.
 */
private const val ARG_PARAM1 = "param1"

class FeeDetailsFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! below relies on
     * running inside that window.
     */
    var binding: FragmentFeeDetailsBinding? = null
    /**
     * Academic year last received from the LiveData; sent as academic_year in both requests and
     * reused by pull-to-refresh.
     */
    var string = ""
    private lateinit var disposable: CompositeDisposable
    private var requestQueue: RequestQueue? = null
    private var gson = Gson()
    /**
     * callFeeApi replaces this list object on each load, so the adapter must be rebuilt to see the
     * new rows.
     */
    private var mainModel = ArrayList<FeeDetailsModel>()
    private lateinit var adapter: CustomFeeAdapter
    private var studentId: String? = ""
    /**
     * Filled by getWalletRefundAmount and read by callFeeApi; each successful refund load appends
     * its entries here.
     */
    private var walletRefundList = ArrayList<FinanceRefundData>()
    /**
     * Initial timeout of 600000 ms with one retry; used by the refund request.
     */
    var retryPolicy = DefaultRetryPolicy(
        600000, 1,
        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFeeDetailsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sent as erp_code in the refund request; empty when the preference is missing.
        studentId = PreferenceManager.getDefaultSharedPreferences(requireContext()).getString("ERP Code", "")
        disposable = CompositeDisposable()
        mainModel.clear()
        showLoading(true)
        // Attaches an adapter over the empty list so the RecyclerView has one before the first
        // reply arrives.
        checkAllAdapter()
        binding!!.swipeRefreshLayout.setOnRefreshListener(this)
        // newInstance must have set the companion LiveData before this runs, or the lateinit
        // access throws. Every emitted year, including a value already held when observing starts,
        // triggers a full reload.
        stringmutableLiveData.observe(viewLifecycleOwner, Observer {
            string = it
            binding!!.swipeRefreshLayout.post { callFirst() }
        })
        binding!!.btnTerms.visibility = View.GONE
        binding!!.btnTerms.setOnClickListener(View.OnClickListener {
            val frag = FinanceTermsAndConditionFragment()
            frag.show(parentFragmentManager, frag.tag)
        })
    }

    fun callFirst() {
        if (NetworkCheck.isInternetAvailable(activity)) {
            // Both requests need the activity for preferences and the request queue, so nothing is
            // sent once the fragment is detached.
            if (isAdded && activity != null) getWalletRefundAmount(string)
        } else {
            Toast.makeText(activity, "check the internet connection", Toast.LENGTH_SHORT).show()
        }
    }

    private fun getFee(year: String): Observable<JSONArray>? {
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        val token = prefs.getString("token", "")
        val url =
            "https://portal.school.example/qbox/finance/feedisplay/?academic_year=" + year
        // The future is both the success and the error listener. fromFuture waits on it on an io
        // thread, and a Volley failure surfaces as an ExecutionException whose cause is the
        // VolleyError, which is why the error handlers unwrap cause.
        val future = RequestFuture.newFuture<JSONArray>()
        val request: JsonArrayRequest = object : JsonArrayRequest(url, future, future) {
            override fun getHeaders(): Map<String, String> {
                val headers: MutableMap<String, String> = HashMap()
                headers["Authorization"] = "Bearer $token"
                return headers
            }
        }
        // With a backoff multiplier of 1, the single retry's timeout grows to 600000 + 600000 =
        // 1200000 ms.
        request.retryPolicy =
            DefaultRetryPolicy(600000, 1, 1f)
        val queue = getRequestQueue()
        queue.add(request)
        // This wait limit is 600000 seconds, so in practice the Volley timeouts above end a slow
        // request first.
        return Observable.fromFuture(
            future, 600000L,
            TimeUnit.SECONDS, Schedulers.io()
        )
    }

    private fun callFeeApi(academicYear: String) {
        try {
            // Results are delivered on the main thread, so the consumers below can touch views
            // directly.
            disposable.add(
                getFee(academicYear)!!
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(object : Consumer<JSONArray?> {
                        override fun accept(responses: JSONArray?) {
                            mainModel.clear()
                            val type = object : TypeToken<ArrayList<FeeDetailsModel?>?>() {}.type
                            // Builds a new list from the reply's JSON text rather than filling the
                            // old one; a null reply throws at the !! and goes to the error
                            // consumer.
                            mainModel = gson.fromJson<Any>("" + responses!!, type) as ArrayList<FeeDetailsModel>

                            // Attach wallet refund amounts to the matching installments
                            if (walletRefundList.isNotEmpty()) {

                                // Every refund whose installment equals the row's installments.id
                                // is applied in turn, so with refunds (7, 100) and (7, 50) a row
                                // for installment 7 ends with refundAmount 50.
                                for (item in mainModel) {
                                    for (refund in walletRefundList) {
                                        if (item.installments.id == refund.installment) {
                                            item.refundAmount = refund.amount
                                            Log.e("refund", "____${item.refundAmount}")
                                        }
                                    }
                                }
                            }

                            // An empty reply shows the no-data text instead of the list.
                            if (mainModel.size > 0) {
                                binding!!.tvNoDataText.visibility = View.GONE
                                binding!!.rvFeelist.visibility = View.VISIBLE
                            } else {
                                binding!!.tvNoDataText.visibility = View.VISIBLE
                                binding!!.rvFeelist.visibility = View.GONE
                            }

                            // Needed because mainModel now refers to a different list than the
                            // current adapter holds.
                            checkAllAdapter()


                            showLoading(false)
                            binding!!.swipeRefreshLayout.isRefreshing = false
                        }
                    }, object : Consumer<Throwable> {
                        override fun accept(throwable: Throwable) {
                            try {
                                // Exception(cause).cause is the original cause; if it is not a
                                // VolleyError the cast throws into the catch below, which only
                                // prints the trace and skips the lines after it.
                                val exception = Exception(throwable.cause)
                                Constant.printErrorMessage(
                                    exception.cause as VolleyError,
                                    activity
                                )
                                // Skips view updates when the fragment has been detached by the
                                // time the error arrives.
                                if (isAdded) {
                                    showLoading(false)
                                    binding!!.swipeRefreshLayout.isRefreshing = false
                                }
                                Log.d(
                                    "Error",
                                    "onErrorResponse: ERROR - $throwable.localizedMessage"
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    })
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Refunds are loaded before fees so callFeeApi can attach them; the fee load starts whether
     * this request succeeds or fails.
     */
    private fun getWalletRefundAmount(year: String) {
        disposable.add(
            getWalletRefund(year)!!
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Consumer<JSONArray?> {
                    override fun accept(responses: JSONArray?) {
                        val type = object : TypeToken<ArrayList<FinanceRefundData?>?>() {}.type
                        val refundData =
                            gson.fromJson<Any>(responses.toString(), type) as ArrayList<FinanceRefundData>
                        for (refund in refundData) {
                            walletRefundList.add(refund)
                            Log.e("data", "refundWallet" + refund.installment)
                        }

                        // Starts only after the refunds are stored, so the matching in callFeeApi
                        // sees them.
                        callFeeApi(string)
                    }

                }, object : Consumer<Throwable> {
                    override fun accept(throwable: Throwable) {
                        try {
                            // Placed before the cast so the fee list still loads even if
                            // unwrapping the error throws.
                            callFeeApi(string)
                            val exception = Exception(throwable.cause)
                            Constant.printErrorMessage(
                                exception.cause as VolleyError,
                                activity
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        )
    }

    private fun getWalletRefund(year: String): Observable<JSONArray>? {
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        val token = prefs.getString("token", "")

        // erp_code comes from studentId, read from preferences in onViewCreated.
        val url =
            "https://portal.school.example/qbox/store/wallet/studentrefundamount/?academic_year=$year&erp_code=$studentId"
        val future = RequestFuture.newFuture<JSONArray>()
        val request: JsonArrayRequest = object : JsonArrayRequest(url, future, future) {
            override fun getHeaders(): Map<String, String> {
                val headers: MutableMap<String, String> = HashMap()
                headers["Authorization"] = "Bearer $token"
                return headers
            }
        }
        request.retryPolicy = retryPolicy
        val queue = getRequestQueue()
        queue.add(request)
        val observable: Observable<JSONArray> = Observable.fromFuture(
            future, 600000L,
            TimeUnit.SECONDS, Schedulers.io()
        )

        return observable
    }

    private fun checkAllAdapter() {
        // The !! throws when the fragment has no activity, so this must run only while attached.
        adapter = activity?.let { CustomFeeAdapter(it, mainModel) }!!
        val mLayoutManager = LinearLayoutManager(
            activity, LinearLayoutManager.VERTICAL,
            false
        )
        binding!!.rvFeelist.layoutManager = mLayoutManager
        binding!!.rvFeelist.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pending replies are dropped, so no callback runs against the view once it is gone.
        disposable.dispose()
        // Stops the queue and drops it so the next view gets a new one from getRequestQueue.
        requestQueue?.stop()
        requestQueue = null
        if (binding != null) {
            binding = null
        }
    }

    /** The view's one queue, made on first use and stopped with the view. */
    private fun getRequestQueue(): RequestQueue =
        requestQueue ?: Volley.newRequestQueue(activity).also { requestQueue = it }

    override fun onRefresh() {
        // The swipe indicator replaces the progress bar during a manual refresh, so only one
        // spinner shows.
        binding?.swipeRefreshLayout?.isRefreshing = true
        showLoading(false)
        // Reloads refunds and fees for the year last received.
        callFirst()
    }

    private fun showLoading(loading: Boolean) {
        binding?.pbPaymentLoad?.isVisible = loading
    }

    companion object {
        /**
         * Static, so one LiveData is shared by every instance; each newInstance call replaces it.
         */
        lateinit var stringmutableLiveData: MutableLiveData<String>

        @JvmStatic
        fun newInstance(
            param1: String,
            mutableLiveData: MutableLiveData<String>
        ): FeeDetailsFragment {
            val fragment = FeeDetailsFragment()
            val args = Bundle()
            // Only the Bundle carries param1; the LiveData goes into the companion field instead.
            args.putString(ARG_PARAM1, param1)
            stringmutableLiveData = mutableLiveData
            fragment.arguments = args
            return fragment
        }
    }
}
