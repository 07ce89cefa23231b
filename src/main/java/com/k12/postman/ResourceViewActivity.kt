/*
 * Shows the resource files of one online class. onCreate reads the class id from the intent and a
 * saved token from default shared preferences, then getOnlineClassResources sends a GET for that
 * id with the token as a Bearer header. Each entry of the response's data array is parsed with
 * Gson into an OnlineClassResource, and the list is handed to ResourceViewAdapter in the recycler
 * view. A no-files message is shown instead when the list is empty or the server answers 400, and
 * other failures become a toast from printErrorMessage. The id, gson and token must be set before
 * the request, which onCreate ensures by its order of calls.
 */
package com.k12.postman

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.Response
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.k12.postman.adapter.ResourceViewAdapter
import com.k12.postman.databinding.ActivityResourceViewBinding
import com.k12.postman.model.OnlineClassResource
import org.json.JSONObject

class ResourceViewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityResourceViewBinding
    /**
     * Filled only by the success listener and never cleared, so it holds the results of the single
     * request made per onCreate.
     */
    private var resources = ArrayList<OnlineClassResource>()
    /**
     * Stays null when the intent carries no online_class_id, and then the URL ends in id=null.
     */
    private var onlineClassId : Int? = null
    var gson: Gson? = null
    var token: String? = ""

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResourceViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // setting up the toolbar
        setSupportActionBar(binding.toolbarResourceView)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // back arrow's functionality
        binding.toolbarResourceView.setNavigationOnClickListener { onBackPressed() }

        extractBundle()
        gson = Gson()
        // A missing token gives an empty string, so the header becomes Bearer followed by a space.
        token = PreferenceManager.getDefaultSharedPreferences(this).getString("token", "")
        getOnlineClassResources()
    }

    // getting the online class id sent with the intent
    private fun extractBundle(){
        val intent = intent
        val bundle = intent.extras
        if (bundle != null) {
            if (bundle.containsKey("online_class_id")) {
                // The default 0 applies only when the key exists but holds no int.
                onlineClassId = getIntent().getIntExtra("online_class_id", 0)
            }
        }
    }

    // getting the resources of the online class
    private fun getOnlineClassResources() {
        // The progress bar stays visible until one of the two listeners hides it.
        binding.progressBarResources.visibility = View.VISIBLE
        val url = "https://erp.school.example/qbox/academic/online/onlineClassResourceAPI/?id=$onlineClassId"
        Log.d(TAG, url)
        val jsonObjectRequest: JsonObjectRequest = object : JsonObjectRequest(
            Method.GET, url, null,
            Response.Listener<JSONObject> { response ->
                binding.progressBarResources.visibility = View.GONE
                Log.d(TAG, response.toString())
                val jsonDetail = response.getJSONArray("data")
                val len = jsonDetail.length()
                // Each element is turned back into a JSON string so Gson can map it onto
                // OnlineClassResource. For example, a data array of three objects adds three
                // items.
                for (i in 0 until len) {
                    val resource = gson!!.fromJson(jsonDetail.getJSONObject(i).toString(), OnlineClassResource::class.java)
                    resources.add(resource)
                }

                // show the list only if there are resources
                if (resources.size!= 0){
                    binding.recyclerViewResources.visibility = View.VISIBLE
                    binding.tvNoFiles.visibility = View.GONE
                    binding.recyclerViewResources.layoutManager = LinearLayoutManager(this@ResourceViewActivity)
                    binding.recyclerViewResources.adapter = ResourceViewAdapter(this@ResourceViewActivity, resources)
                }
                else{
                    binding.recyclerViewResources.visibility = View.GONE
                    binding.tvNoFiles.visibility = View.VISIBLE
                }
            },
            Response.ErrorListener { error ->
                // unsuccessful request or no item uploaded
                try {
                    // A 400 is shown as no files rather than as an error. Through the ?. operator,
                    // a missing network response compares as not 400, so it goes to
                    // printErrorMessage.
                    if (error.networkResponse?.statusCode == 400) {
                        binding.progressBarResources.visibility = View.GONE
                        binding.tvNoFiles.visibility = View.VISIBLE
                    } else {
                        binding.progressBarResources.visibility = View.GONE
                        printErrorMessage(error)
                    }
                } catch (e: java.lang.Exception) {
                    Log.e(TAG, e.toString())
                }
                Log.e(TAG, error.toString())
            }
        ) {
            // sending the saved token with the request
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer $token"
                return headers
            }
        }

        val queue = Volley.newRequestQueue(this)
        // add returns the queued request, whose timeout is set to 30000 ms with Volley's default
        // retry count and backoff multiplier.
        queue.add(jsonObjectRequest).retryPolicy = DefaultRetryPolicy(30000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
    }

    // different kind of error messages
    private fun printErrorMessage(error: VolleyError) {
        // Listed types are checked in order, and the first match wins. An error type that is not
        // listed yields null, so no toast appears.
        val response: String? = if (error is NetworkError) {
            "Network error...Please check your connection!"
        } else if (error is ServerError) {
            "The server could not be found. Please try again after some time!!"
        } else if (error is AuthFailureError) {
            "Authorization Failed...Please check your connection!"
        } else if (error is ParseError) {
            "Parsing error! Please try again after some time!!"
        } else if (error is NoConnectionError) {
            "No Connection error...Please check your connection!"
        } else if (error is TimeoutError) {
            "Connection TimeOut! Please check your internet connection."
        } else {
            null
        }
        response?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
    }

    // back press button's functionality
    override fun onBackPressed() {
        super.onBackPressed()
    }

    companion object {
        const val TAG = "OnlineClassResource"
    }
}
