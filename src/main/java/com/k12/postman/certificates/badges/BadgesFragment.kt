/*
 * Shows the signed-in user's badges in a list fetched from a remote endpoint. onCreateView reads a
 * saved token from the default shared preferences, then onViewCreated finds the progress bar and
 * calls getBadges. getBadges sends an authorized GET through Volley and fills the badges list from
 * the response's "data" array. A non-empty array is bound to a RecyclerView through BadgeAdapter;
 * an empty array or a failed request shows an error text in place of the list. The pending request
 * is kept in a field so onDestroy can cancel it.
 */
package com.k12.postman.certificates.badges

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.k12.postman.R
import com.k12.postman.utils.Constant
import org.json.JSONObject
import java.util.HashMap

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class BadgesFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    private var adapter: BadgeAdapter? = null

    private var badges = ArrayList<BadgeModel>()
    private var jsonRequest: JsonObjectRequest? = null
    private var gson = Gson()
    internal var progressBar: ProgressBar? = null

    private var token: String? = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The token is read before the view exists because getHeaders reads it later; when nothing
        // was stored it is the empty string, so the header becomes "Bearer " with no value.
        token = PreferenceManager.getDefaultSharedPreferences(context)
            .getString("token", "")
        return inflater.inflate(R.layout.fragment_badges, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBar = view.findViewById(R.id.progress_bar_badges)

        // Called only after progressBar is assigned, since getBadges dereferences it with !!.
        getBadges()

    }

    private fun getBadges() {
        // Clearing first keeps a repeated call from appending the same badges a second time.
        badges.clear()
        progressBar!!.visibility = View.VISIBLE

        val BadgeUrl = "https://erp.portal.example/qbox/accounts/badges/view/"
        Log.d(TAG, "BadgeUrl: $BadgeUrl")

        // An anonymous subclass is used so getHeaders can be overridden to attach the bearer token
        // to the request.
        jsonRequest = object :
            JsonObjectRequest(Method.GET, BadgeUrl, null, Response.Listener { response ->
                progressBar!!.visibility = View.GONE

                Log.d(TAG, "BadgesResponse: $response")

                try {
                    // A response without a "data" key hides the progress bar but shows neither the
                    // list nor the error text.
                    if (response.has("data")) {
                        val badgesJsonArray = response.getJSONArray("data")
                        for (i in 0 until badgesJsonArray.length()) {
                            val badge: JSONObject = badgesJsonArray.getJSONObject(i)
                            // Each element is turned back into a string and parsed by Gson into a
                            // BadgeModel; a parse failure jumps to the catch, so none of the
                            // badges are bound.
                            badges.add(gson.fromJson(badge.toString(), BadgeModel::class.java))
                        }
                        // A new adapter and layout manager are set on every successful load rather
                        // than updating an existing adapter.
                        if (badges.size != 0) {
                            adapter =
                                BadgeAdapter(context!!, badges)
                            view!!.findViewById<RecyclerView>(R.id.rv_badges).layoutManager =
                                LinearLayoutManager(context)
                            view!!.findViewById<RecyclerView>(R.id.rv_badges).adapter = adapter
                            adapter!!.notifyDataSetChanged()
                        } else {
                            // For example, a response of {"data": []} leaves badges at size 0, so
                            // the error text is shown and the list is hidden.
                            view!!.findViewById<AppCompatTextView>(R.id.badge_error_text).visibility =
                                View.VISIBLE
                            view!!.findViewById<RecyclerView>(R.id.rv_badges).visibility =
                                View.GONE
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }, Response.ErrorListener { error ->
                if (isAdded && view != null) {
                    progressBar!!.visibility = View.GONE
                    if (view!!.findViewById<AppCompatTextView>(R.id.badge_error_text) != null) {
                        // Posting defers the visibility change to the text view's message queue
                        // instead of applying it immediately.
                        view!!.findViewById<AppCompatTextView>(R.id.badge_error_text).post {
                            view!!.findViewById<AppCompatTextView>(R.id.badge_error_text).visibility =
                                View.VISIBLE
                        }
                    }
                    view!!.findViewById<RecyclerView>(R.id.rv_badges).visibility =
                        View.GONE

                    Constant.printErrorMessage(error, activity)
                    Log.e("BadgesFragment", "badgeError: $error")
                }
            }) {
            @Throws(AuthFailureError::class)
            override fun getHeaders(): Map<String, String> {
                val headers: MutableMap<String, String> =
                    HashMap()
                headers["Authorization"] = "Bearer $token"
                return headers
            }
        }

        val requestQueue = Volley.newRequestQueue(context)
        // The timeout is in milliseconds and applies per attempt; with Volley's default backoff
        // multiplier of 1, a retry waits 60000 + 60000 = 120000 ms.
        val socketTimeout = 60000
        val policy: RetryPolicy = DefaultRetryPolicy(
            socketTimeout,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        // add returns the same request it queued, so the policy is set on the queued object; a new
        // queue is created on every call.
        requestQueue.add(jsonRequest).retryPolicy = policy
    }


    companion object {
        private const val TAG = "BadgesFragment"

        @JvmStatic
        fun newInstance(param1: String): BadgesFragment {
            val fragment = BadgesFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops Volley from delivering either listener after the fragment is destroyed.
        if (jsonRequest != null) jsonRequest!!.cancel()
    }

}
