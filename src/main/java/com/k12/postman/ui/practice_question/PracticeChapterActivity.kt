/*
 * Screen that lists practice-question chapters for the grade and subject passed in the launching
 * intent. onCreate sets up the toolbar and binds the views through init, then callForChapter sends
 * one authenticated GET through ChapterJsonObjectRequest on a new Volley queue. On success, the
 * callback shows the total count, maps each element of the response's data array to ChapterData
 * with Gson, and gives the list to a ChapterAdapter. init must run before callForChapter because
 * the callback dereferences the views it binds. The up button and the back key both return to
 * PracticeSubjectsActivity without animation.
 */
package com.k12.postman.ui.practice_question

import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.Volley
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.k12.postman.R
import com.k12.postman.model.ParentDashboardListitem
import com.k12.postman.ui.practice_question.models.chapters.ChapterAdapter
import com.k12.postman.ui.practice_question.models.chapters.ChapterData

import java.util.Objects

import org.json.JSONArray
import org.json.JSONObject

class PracticeChapterActivity : AppCompatActivity() {
    private var progressBar: ProgressBar? = null
    private var recyclerViewChapter: RecyclerView? = null
    lateinit var secondaryFirstImageView: ImageView
    lateinit var secondarySecondImageView: ImageView
    var studentImageView: ImageView? = null
    lateinit var headerExtraAccountText: TextView
    lateinit var headerExtraAccountFrame: FrameLayout
    var totalNoOFAccount = 0
    var header: View? = null
    private val tag = "PracticeChapterActivity"
    var mTxtName: TextView? = null
    var mTextErp: TextView? = null
    var mTextSchool: TextView? = null
    var mTextGradeHdr: TextView? = null
    private var textViewQuestions: TextView? = null
    private var group: Group? = null
    var pref: SharedPreferences.Editor? = null

    var gradeId : String? = null
    var navigationView: NavigationView? = null
    /**
     * Only the success callback adds to this list, and it only appends; the same list instance is
     * handed to the adapter.
     */
    val chapterDataList: ArrayList<ChapterData> = arrayListOf<ChapterData>()
    var list: ArrayList<ParentDashboardListitem> = ArrayList()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_practice_chapter)
        val toolbar: Toolbar = findViewById<Toolbar>(R.id.toolbar_chapter_practice)


        // The activity throws if it is started without an extras bundle. A missing subjectName
        // shows as "null" in the title through string interpolation.
        val subjectName: String? = intent.extras!!.getString("subjectName")
        toolbar.title = "Chapters for $subjectName"
        toolbar.setTitleTextColor(Color.WHITE)
        setSupportActionBar(toolbar)
        // Views are bound here, before the request is sent, so the response callback finds them
        // set.
        init()

        // Read untyped because it is only interpolated into the URL. This local shadows the
        // gradeId field, which stays null.
        val gradeId: Any? = intent.extras!!["gradeId"]
        val subjectId: String? = intent.extras!!.getString("subjectId")
        toolbar.title = "Chapters for $subjectName"
        toolbar.setTitleTextColor(Color.WHITE)
        Objects.requireNonNull(getSupportActionBar())?.setDisplayHomeAsUpEnabled(true)
        Objects.requireNonNull(getSupportActionBar())?.setDisplayShowHomeEnabled(true)

        callForChapter(gradeId, subjectId, subjectName)
        Log.d(tag, "onCreate: "+packageManager.hasSystemFeature(PackageManager.FEATURE_WEBVIEW))
    }

    private fun init() {
        textViewQuestions = findViewById(R.id.total_questions_value_chapter)
        progressBar = findViewById(R.id.practice_chapter_progress_bar)
        recyclerViewChapter = findViewById(R.id.chapter_recycler_view)
        group = findViewById(R.id.success_view_chapter)
        // The layout manager is attached now so the RecyclerView can render as soon as the
        // callback assigns an adapter.
        recyclerViewChapter!!.layoutManager = LinearLayoutManager(this)

    }

    private fun callForChapter(
        gradeId: Any?,
        subjectId: String?,
        subjectName: String?
    ) {
        // Both ids are interpolated as-is; a null id becomes the literal text null in the query
        // string.
        val url =
            "https://erp.portal.example/qbox/academic/questbox/chapter_questions/?feature=practice_questions&grade_id=$gradeId&subject_id=$subjectId&is_hidden=False"

        // url is passed twice: once as the request's chapterUrl field and once as the Volley
        // target.
        val tokenJsonObjectRequest = ChapterJsonObjectRequest(
            this, url, subjectId, subjectName, Request.Method.GET, url, null, Response.Listener<JSONObject>() {
                // The loading state switches before parsing, so the success group becomes visible
                // even if parsing then fails.
                progressBar!!.visibility = View.INVISIBLE
                group!!.visibility = View.VISIBLE
                try {
                    // total_count is displayed through toString, whatever its JSON type.
                    textViewQuestions!!.text = it["total_count"].toString()
                    val jsonArray: JSONArray = it.getJSONArray("data")
                    Log.d(tag, "callForChapter: " + jsonArray)

                    val gson = Gson()
                    // Each element is turned back into a string and parsed by Gson; for example, a
                    // data array of 3 objects appends 3 ChapterData entries.
                    for (i in 0 until jsonArray.length()) {

                        chapterDataList.add(
                            gson.fromJson(
                                jsonArray[i].toString(),
                                ChapterData::class.java
                            )
                        )
                    }

                    Log.d(tag, "callForChapter: $chapterDataList")
                    recyclerViewChapter!!.adapter =
                        ChapterAdapter(applicationContext, chapterDataList, subjectId, subjectName)

                } catch (e: Exception) {
                    e.printStackTrace()
                }


            },
            ChapterErrorListener
        )
        // A new request queue is created for each call. The retry policy gives a 60000 ms initial
        // timeout, allows 1 retry, and uses a backoff multiplier of 1.0.
        Volley.newRequestQueue(applicationContext).
        add(tokenJsonObjectRequest).setRetryPolicy(
            DefaultRetryPolicy(
                60000, 1, 1.0f
            )
        )

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the home (up) item is handled; the superclass still receives every item afterwards.
        when (item.itemId) {
            android.R.id.home -> {
                startActivity(
                    Intent(applicationContext, PracticeSubjectsActivity::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                )
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // PracticeSubjectsActivity is started first, then the default back handling finishes this
        // activity.
        startActivity(
            Intent(applicationContext, PracticeSubjectsActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        )
        super.onBackPressed()
    }

    companion object {
        const val TAG = "PracticeChapterActivity"
    }
}
