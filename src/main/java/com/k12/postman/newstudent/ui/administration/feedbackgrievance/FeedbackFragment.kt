/*
 * Shows the logged-in user's feedback entries in a list, with pull-to-refresh and a button that
 * opens the screen for creating feedback. onViewCreated reads the token and user id from default
 * shared preferences and sets up the list, then calls callApi. callApi checks connectivity and
 * calls getFeedbackList. That method wraps a Volley request future in an Observable, waits on it
 * on the io scheduler, parses the JSON array with Gson on the main thread and fills the adapter or
 * shows the empty-state text. The binding and CompositeDisposable exist only from onViewCreated to
 * onDestroyView, which disposes pending work and clears the binding.
 */
package com.k12.postman.newstudent.ui.administration.feedbackgrievance

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.RequestFuture
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.databinding.FragmentFeedbackBinding
import com.k12.postman.newstudent.adapter.AdapterFeedback
import com.k12.postman.newstudent.model.FeedbackModel
import com.k12.postman.utils.Constant
import com.k12.postman.utils.NetworkCheck
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.json.JSONArray

/**
 * The fragment is its own refresh listener, registered at the end of onViewCreated.
 */
class FeedbackFragment : Fragment(),SwipeRefreshLayout.OnRefreshListener {
    private var binding: FragmentFeedbackBinding? = null
    private var disposable: CompositeDisposable? = null
    var token = ""
    private var userId = ""
    /**
     * Cleared at the start of every fetch and refilled from the response, so it holds only the
     * latest result.
     */
    private var itemList = ArrayList<FeedbackModel>()
    private var gson = Gson()
    private var role=""

    private var adapterFeedback: AdapterFeedback? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFeedbackBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        disposable = CompositeDisposable()
        token =
            PreferenceManager.getDefaultSharedPreferences(activity).getString("token", "")!!
        userId = PreferenceManager.getDefaultSharedPreferences(activity)
            .getString("userid", "")!!
        // Any stored role other than "GuestStudent", including a missing one, becomes "Student".
        role =
            if (PreferenceManager.getDefaultSharedPreferences(activity)
                    .getString("role", "") != "GuestStudent"
            ) "Student" else "GuestStudent"
        initRecyclerView()
        callApi()
        clickListener()
        binding!!.swipeRefreshLayout.setOnRefreshListener(this)


    }

    private fun callApi() {
        if (NetworkCheck.isInternetAvailable(activity)) {
            binding?.also {
                it.rvFeedback.visibility = View.VISIBLE
                it.btnAddFeedback.visibility = View.VISIBLE
            }
            getFeedbackList()
        } else {
            binding?.also {
                // When offline during a pull-to-refresh, the list that onRefresh hid is shown
                // again before the spinner stops; on a first load, visibility is left as it is.
                if (it.swipeRefreshLayout.isRefreshing) it.rvFeedback.visibility = View.VISIBLE
                it.swipeRefreshLayout.isRefreshing = false
            }
            Toast.makeText(
                activity, "check the internet connection",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun getFeedbackList() {
        itemList.clear()
        // A pull-to-refresh already shows its own spinner, so the centre progress bar appears only
        // on a normal load.
        if (!binding?.swipeRefreshLayout?.isRefreshing!!) {
            binding?.progressBar?.visibility = View.VISIBLE
        } else {
            binding?.progressBar?.visibility = View.GONE
        }
        disposable?.add(
            getFeedbackResponse().observeOn(
                AndroidSchedulers.mainThread()
            )
                .subscribeOn(Schedulers.io()).subscribe({
                    binding?.progressBar?.visibility = View.GONE
                    binding?.swipeRefreshLayout?.isRefreshing = false
                    Log.d(TAG, it.toString())
                    try {
                        // The TypeToken keeps the generic List<FeedbackModel> type for Gson; a
                        // parse failure is only printed, so the list and empty-state views keep
                        // their previous visibility.
                        val types = object : TypeToken<List<FeedbackModel>>() {}.type
                        itemList.addAll(gson.fromJson(it.toString(), types))
                        // For example, a response of "[]" leaves the size at 0, which hides the
                        // list and shows the no-feedback text.
                        if (itemList.size > 0) {
                            binding?.rvFeedback?.visibility = View.VISIBLE
                            binding?.tvNoFeedback?.visibility = View.GONE
                            adapterFeedback?.updateAdapter(itemList)
                        } else {
                            binding?.rvFeedback?.visibility = View.GONE
                            binding?.tvNoFeedback?.visibility = View.VISIBLE
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, {
                    // On failure both spinners stop and the list is shown again, undoing the hide
                    // from onRefresh.
                    binding?.progressBar?.visibility = View.GONE
                    binding?.swipeRefreshLayout?.isRefreshing = false
                    binding?.rvFeedback?.visibility = View.VISIBLE
                    Log.e(TAG, it.toString())
                    Constant.printErrorMessage(Exception(it.cause).cause as VolleyError, activity)

                })
        )
    }

    private fun getFeedbackResponse(): Observable<JSONArray> {
        // The future is passed as both the success and error listener, so it completes with either
        // the array or the Volley error.
        val future = RequestFuture.newFuture<JSONArray>()
        val url = "https://erp.example/qbox/assessment/feedback/?user_id=$userId"
        val request: JsonArrayRequest = object : JsonArrayRequest(Request.Method.GET, url, null, future, future) {
            // Each request sends the bearer token read in onViewCreated, so that method must run
            // before any fetch.
            override fun getHeaders(): Map<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer $token"
                return headers
            }
        }
        // 10 * 60 * 1000 = 600000 ms is the socket timeout per attempt, with Volley's default
        // retry count and backoff.
        request.retryPolicy = DefaultRetryPolicy(
            10 * 60 * 1000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        Volley.newRequestQueue(activity).add(request)
        // If the future does not complete within this timeout, the Observable emits an error that
        // reaches the error branch in getFeedbackList.
        return Observable.fromFuture(future, (10 * 60 * 1000).toLong(), TimeUnit.SECONDS, Schedulers.io())
    }
    private fun clickListener() {
        binding?.btnAddFeedback?.setOnClickListener{
            (activity as NewSideMenuActivity).showfragment(FeedbackCreateFragment.newInstance())
        }
    }

    private fun initRecyclerView() {
        binding?.rvFeedback?.also {
            it.layoutManager = LinearLayoutManager(requireContext())
            adapterFeedback = AdapterFeedback()
            it.adapter = adapterFeedback
        }
    }

    override fun onRefresh() {
        // The list is hidden during refresh; callApi makes it visible again.
        binding?.swipeRefreshLayout?.isRefreshing = true
        binding?.progressBar?.visibility = View.GONE;
        binding?.rvFeedback?.visibility = View.GONE
        callApi()
    }



    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing cancels a pending subscription so its callbacks do not run after the view is
        // gone.
        if (!disposable?.isDisposed!!) {
            disposable?.dispose()
        }
        binding?.also {
            // After this, the binding?. calls in any late callback do nothing.
            binding = null
        }
    }

    companion object {
        private const val TAG = "Feedback"

        @JvmStatic
        fun newInstance() =
            FeedbackFragment().apply {
                // The bundle is empty; nothing in this fragment reads arguments.
                arguments = bundleOf()
            }
    }
}
