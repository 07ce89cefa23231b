/*
 * Lists the LMS chapters of one subject for the grade stored in shared preferences. onCreate sets
 * the toolbar title from the "subjectName" extra, then sends one Volley GET for a JSON array with
 * a bearer token. Each element is parsed with Gson into LmsChapterData and appended to
 * listDataChapterLms. An empty result shows a no-data text, and a failed request shows a toast.
 * Both toolbar Up and the back key open LmsGuestActivity before this activity finishes.
 */
package com.k12.postman

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.k12.postman.adapter.LmsChapterAdapter
import com.k12.postman.model.LmsChapterData

class LmsChaptersActivity : AppCompatActivity() {
    /**
     * Ends with "grade_id=", so callForChapters appends the grade and subject ids directly to it.
     */
    private var chaptersUrl =
        "https://erp.school.example/qbox/academic/questbox/chapter/?feature=lms&grade_id="

    /**
     * Filled only by the response listener and then handed to the adapter. It is never cleared.
     */
    var listDataChapterLms: ArrayList<LmsChapterData> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lms_chapters)
        setSupportActionBar(findViewById<Toolbar>(R.id.lms_subject_toolbar))
        supportActionBar!!.title = intent.getStringExtra("subjectName")
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        callForChapters()
    }

    private fun callForChapters() {
        // Appends to the field, so the query string is built once per call, and onCreate calls
        // this only once. For example, gradeId "7" and subjectId "3" give
        // "...grade_id=7&subject_id=3". A missing gradeId leaves "grade_id=" empty.
        chaptersUrl += PreferenceManager.getDefaultSharedPreferences(this)
            .getString("gradeId", "") + "&subject_id=" + intent.getStringExtra("subjectId")
        val gson = Gson()
        val queue = Volley.newRequestQueue(this)
        val jsonObjectRequest: JsonArrayRequest =
            object : JsonArrayRequest(Request.Method.GET, chaptersUrl, null, Response.Listener { response ->
                for (i in 0 until response.length()) {
                    val lmsChapterData =
                        gson.fromJson(response.get(i).toString(), LmsChapterData::class.java)
                    listDataChapterLms.add(lmsChapterData)
                }
                findViewById<RecyclerView>(R.id.chapters_data_lms).setLayoutManager(
                    LinearLayoutManager(this@LmsChaptersActivity)
                )
                // An empty array shows the no-data text instead of attaching an adapter.
                if (listDataChapterLms.size != 0) {
                    findViewById<View>(R.id.lms_chapters_progress_bar).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.chapters_data_lms).setAdapter(
                        LmsChapterAdapter(
                            this@LmsChaptersActivity,
                            listDataChapterLms,
                            PreferenceManager.getDefaultSharedPreferences(this@LmsChaptersActivity)
                                .getString("gradeId", "")!!,
                            intent.getStringExtra("subjectId")!!,
                            intent.getStringExtra("subjectName")!!
                        )
                    )
                } else {
                    findViewById<View>(R.id.no_data_text_lms).visibility = View.VISIBLE
                    findViewById<View>(R.id.lms_chapters_progress_bar).visibility = View.GONE
                }
            }, Response.ErrorListener {
                // On any network or parse error the progress bar is hidden and a toast is shown.
                // The list stays empty.
                findViewById<View>(R.id.lms_chapters_progress_bar).visibility = View.INVISIBLE
                Toast.makeText(
                    this@LmsChaptersActivity,
                    "There was an error. Please try again later",
                    Toast.LENGTH_LONG
                ).show()
            }) {
                override fun getHeaders(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    // The token comes from shared preferences. If no token is stored, the header
                    // is just "Bearer ".
                    params["Authorization"] = "Bearer " + PreferenceManager.getDefaultSharedPreferences(
                        applicationContext
                    ).getString("token", "")
                    params["Content-Type"] = "application/json"
                    return params
                }
            }
        // Uses a 30000 ms initial timeout with Volley's default retry count. With a backoff
        // multiplier of 1, each retry doubles the timeout, for example 30000 ms and then 60000 ms.
        queue.add(jsonObjectRequest)
            .retryPolicy =
            DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1f)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar Up button goes through the same path as the back key.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Opens LmsGuestActivity first, then lets the default back handling finish this activity.
        startActivity(Intent(this@LmsChaptersActivity, LmsGuestActivity::class.java))
        super.onBackPressed()
    }
}
