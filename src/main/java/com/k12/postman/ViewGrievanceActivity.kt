/*
 * Fetches grievance messages with one authenticated Volley GET and lists them in a RecyclerView.
 * onCreate inflates the layout, binds the included content view, sets up the toolbar and then
 * calls callForData. The success listener parses each element of the response's results array with
 * Gson into listData, attaches a RepliesFirstAdapter and hides the progress bar. The error
 * listener also hides the bar, and shows a toast instead.
 */
package com.k12.postman

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.k12.postman.adapter.RepliesFirstAdapter
import com.k12.postman.model.ReplyData
import com.k12.postman.databinding.ActivityViewGrievanceBinding
import com.k12.postman.databinding.ContentViewGrievanceBinding

class ViewGrievanceActivity : AppCompatActivity() {
    private lateinit var binding: ActivityViewGrievanceBinding
    private lateinit var content: ContentViewGrievanceBinding
    /**
     * These getters read through the bindings on every access, so they may only be used after
     * onCreate has assigned binding and content.
     */
    private val toolbar get() = binding.toolbar
    private val show_grievances get() = content.showGrievances
    private val view_grievance_progress_bar get() = content.viewGrievanceProgressBar


    /**
     * Asks for page 1 with page size 200 in a single call, and nothing here requests any later
     * page.
     */
    var url: String = "https://erp.example/qbox/academic/message/?grievance=true&page_number=1&page_size=200"

    /**
     * The success listener appends to this list, and the adapter receives this same list object.
     */
    var listData: ArrayList<ReplyData> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewGrievanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // content_view_grievance is included without an id: its root is the list's parent.
        content = ContentViewGrievanceBinding.bind(binding.root.findViewById<View>(R.id.showGrievances).parent as View)
        setSupportActionBar(toolbar)
        // supportActionBar is non-null here because setSupportActionBar has just been given the
        // toolbar; otherwise !! would throw.
        supportActionBar!!.title = "Grievances"
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        callForData()
    }

    private fun callForData() {
        val gson = Gson()
        val jsonObjectRequest =
            object : JsonObjectRequest(Method.GET, url, null, Response.Listener {

                Log.d(ViewGrievanceActivity::class.java.simpleName, it.toString())

                // getJSONArray throws a JSONException if results is missing or is not an array.
                val jsonArray = it.getJSONArray("results")

                (0 until jsonArray.length()).forEach { index ->
                    val data = gson.fromJson(jsonArray[index].toString(), ReplyData::class.java)
                    listData.add(data)
                }

                // The layout manager and adapter are set only after parsing, so the list stays
                // empty while the progress bar is showing.
                show_grievances.layoutManager = LinearLayoutManager(this)
                show_grievances.adapter =
                    RepliesFirstAdapter(
                        this,
                        listData
                    )
                view_grievance_progress_bar.visibility = View.INVISIBLE
            }, Response.ErrorListener {
                view_grievance_progress_bar.visibility = View.INVISIBLE
                Toast.makeText(
                    this,
                    "There was an error. Please try again later",
                    Toast.LENGTH_LONG
                ).show()
            }) {
                // Volley calls this when it builds the request, so the token is read from default
                // shared preferences at that point, under the key token with an empty default. It
                // is then sent as a Bearer Authorization header.
                override fun getHeaders(): MutableMap<String, String> {
                    val headers = HashMap<String, String>()
                    val token = PreferenceManager.getDefaultSharedPreferences(applicationContext)
                        .getString("token", "")
                    headers["Authorization"] = "Bearer $token"
                    headers["Content-Type"] = "application/json"
                    return headers
                }

            }
        // A new request queue is created on each call.
        val queue = Volley.newRequestQueue(this)
        val addToRequest = queue.add(jsonObjectRequest)
        // Uses a 30-second timeout, Volley's default retry count and a multiplier of 1. Volley
        // adds the current timeout times the multiplier before each retry, so the timeout goes 30
        // s, then 60 s.
        addToRequest.retryPolicy =
            DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1f)
    }

    /**
     * Every menu item, not only home, leads to onBackPressed before the superclass is consulted.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
