/*
 * Shows the signed-in student's profile as labelled rows in a RecyclerView with pull-to-refresh.
 * After the view is created, the adapter is bound to a shared list and the first load is posted.
 * callfirst checks connectivity, starts the spinner and calls callApi. callApi subscribes to
 * getDetails, which sends an authenticated Volley request and exposes its RequestFuture as an
 * Observable. On success, five values from default shared preferences and six contact fields from
 * the JSON response refill the list. The subscription lives in a CompositeDisposable that is
 * disposed in onDestroyView.
 */
package com.k12.postman.Fragments

import android.os.Bundle
import android.util.DisplayMetrics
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
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.RequestFuture
import com.android.volley.toolbox.Volley
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.adapter.ViewProfileAdapter
import com.k12.postman.dataModel.ViewProfile
import com.k12.postman.databinding.FragmentViewProfilepagerBinding
import com.k12.postman.utils.Constant
import com.k12.postman.utils.NetworkCheck

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.json.JSONObject

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class ViewProfilePagerFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {

    private lateinit var adapter: ViewProfileAdapter
    private lateinit var binding: FragmentViewProfilepagerBinding
    /**
     * Created in onViewCreated and disposed in onDestroyView, so a response that arrives after the
     * view is destroyed is not delivered to the handlers below.
     */
    private lateinit var disposable: CompositeDisposable

    /**
     * This is the same instance the adapter wraps. It is refilled in place rather than replaced,
     * so the adapter keeps seeing the current rows.
     */
    private lateinit var list: ArrayList<ViewProfile>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentViewProfilepagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        disposable = CompositeDisposable()

        val displayMetrics = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(displayMetrics)

        list = ArrayList()

        checkLinear()

        binding.swipeRefreshLayout.setOnRefreshListener(this)
        // Defers the first load to the view's message queue, so it runs after this method returns.
        binding.swipeRefreshLayout.post {
            callfirst()
        }


    }


    /**
     * Must run before any load completes, because adapter is lateinit and the success handler
     * calls notifyDataSetChanged on it.
     */
    private fun checkLinear() {
        adapter = ViewProfileAdapter(list, activity!!)
        val mLayoutManager: RecyclerView.LayoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.rvDownload.layoutManager = mLayoutManager
        binding.rvDownload.adapter = adapter


    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
    }

    /**
     * The blocking wait inside getDetails runs on the io scheduler. Both handlers run on the main
     * thread, where they touch the binding and the adapter.
     */
    fun callApi() {
        disposable.add(
            getDetails()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        binding.swipeRefreshLayout.isRefreshing = false
                        // Only the contact fields come from the server. Name, ERP code, grade,
                        // branch and section are read from preferences under these keys,
                        // defaulting to empty.
                        val preferences = PreferenceManager.getDefaultSharedPreferences(activity)

                        val name = preferences.getString("Name", "")
                        val erpCode = preferences.getString("ERP Code", "")
                        val grade = preferences.getString("Grade", "")
                        val branch = preferences.getString("Branch", "")
                        val section = preferences.getString("Section", "")

                        // getString throws if a key is missing. RxJava's lambda observer then
                        // routes that exception to the error handler below.
                        val fatherNumber = it.getString("father_mobile")
                        val fatherEmail = it.getString("father_email")
                        val motherNumber = it.getString("mother_mobile")
                        val motherEmail = it.getString("mother_email")
                        val guardianNumber = it.getString("guardian_mobile")
                        val guardianEmail = it.getString("guardian_email")

                        // Clearing first makes a refresh replace the rows rather than append to
                        // them. The order of the adds fixes the order of the eleven displayed
                        // rows.
                        list.clear()
                        list.add(ViewProfile(name, "Name"))
                        list.add(ViewProfile(erpCode, "ERP Code"))
                        list.add(ViewProfile(grade, "Grade"))
                        list.add(ViewProfile(branch, "Branch"))
                        list.add(ViewProfile(section, "Section"))
                        list.add(ViewProfile(fatherNumber, "Father Number"))
                        list.add(ViewProfile(fatherEmail, "Father E" +
                                "-mail"))
                        list.add(ViewProfile(motherNumber, "Mother Number"))
                        list.add(ViewProfile(motherEmail, "Mother E" +
                                "-mail"))
                        list.add(ViewProfile(guardianNumber, "Guardian Number"))
                        list.add(ViewProfile(guardianEmail, "Guardian E" +
                                "-mail"))
                        adapter.notifyDataSetChanged()
                    },
                    {
                        binding.swipeRefreshLayout.isRefreshing = false
                        // A failed request arrives as the future's ExecutionException, whose cause
                        // is the VolleyError. A timeout carries no cause, so null is passed.
                        Constant.printErrorMessage(it.cause as VolleyError?, activity)
                        Log.d("Error", "onErrorResponse: ERROR - " + it + ".localizedMessage")
                    })
        )
    }


    /**
     * Queues the request as soon as this method is called, not when the result is subscribed to.
     * The RequestFuture serves as both the success and the error listener, and fromFuture blocks
     * on it on the io scheduler.
     */
    private fun getDetails(): Observable<JSONObject> {

        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)
        val token = sharedPreferences.getString("token", "")

        val retryPolicy = 600000 // 10 min

        val future = RequestFuture.newFuture<JSONObject>()

        val jsonObjectRequest =
            object : JsonObjectRequest(
                "https://erp.portal.example/qbox/accounts/v2/student/contact_details",
                null,
                future,
                future
            ) {
                // Sends the token read when getDetails ran as a bearer Authorization header.
                @Throws(AuthFailureError::class)
                override fun getHeaders(): MutableMap<String, String> {
                    val map = HashMap<String, String>()
                    map["Authorization"] = "Bearer $token"
                    return map
                }
            }
        // Volley reads the first argument as the initial timeout in milliseconds and applies its
        // default retry count and backoff multiplier.
        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(
            retryPolicy,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        // Each call builds a new request queue.
        val queue = Volley.newRequestQueue(activity)
        queue.add(jsonObjectRequest)

        // Waits at most retryPolicy units of TimeUnit.SECONDS for the future and emits a
        // TimeoutException past that.
        return Observable.fromFuture(future, retryPolicy.toLong(), TimeUnit.SECONDS, Schedulers.io())

    }

    companion object {
        /**
         * Creates a new instance of this fragment with the given parameter.
         *
         * @param param1 Parameter 1.
         * @return A new instance of fragment ViewProfilePagerFragment.
         */
        @JvmStatic
        fun newInstance(param1: String) =
            ViewProfilePagerFragment().apply {
                // The argument is stored under the key "param1".
                arguments = Bundle().apply {
                    putString("param1", param1)

                }
            }
    }

    override fun onResume() {
        super.onResume()
        // The cast ties this fragment to NewSideMenuActivity. Setting the title on every resume
        // restores it when the user navigates back here.
        val newSideMenuActivity: NewSideMenuActivity = activity as NewSideMenuActivity
        newSideMenuActivity.appBarBinding!!.apply {
            tvTitle.text = "View Profile"
        }
    }

    /**
     * A swipe reuses the same path as the initial load.
     */
    override fun onRefresh() {
        callfirst()
    }

    private fun callfirst() {
        // When offline, only a toast is shown and the spinner is not started, so the list keeps
        // its previous rows.
        if (NetworkCheck.isInternetAvailable(activity)) {
            binding.swipeRefreshLayout.isRefreshing = true
            callApi()
        } else {
            Toast.makeText(activity, "check the internet connection", Toast.LENGTH_SHORT).show()
        }

    }
}
