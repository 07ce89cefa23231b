/*
 * Shows the videos for one chapter. onCreate titles the toolbar from the launching intent and
 * starts a single Volley GET. On success, the listener parses the "data" array into listVideo and
 * binds it to a RecyclerView. On error, it hides the spinner and shows a toast. The extras
 * subjectId, gradeId, chapterId, chapterName and subjectName are read throughout, so whatever
 * launches this screen must supply them.
 */
package com.k12.postman

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.k12.postman.adapter.LmsVideoAdapter
import com.k12.postman.model.LmsVideoData

class LmsVideoActivity : AppCompatActivity() {

    /**
     * The base query ends in "&" so that callForVideo can append its parameters directly.
     * callForVideo appends to this field itself, not to a local copy.
     */
    var videoUrl="https://erp.example/qbox/lms/add_video/?role=GuestStudent&"
    /**
     * The success listener fills this list, and the same list object is handed to the adapter.
     */
    val listVideo=ArrayList<LmsVideoData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lms_video)

        val tb = findViewById<Toolbar>(R.id.lms_video_toolbar)
        setSupportActionBar(tb)
        supportActionBar!!.title = intent.getStringExtra("chapterName")
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        callForVideo()
    }

    private fun callForVideo() {
        // Subject and grade ids are wrapped in square brackets while chapter id is not. For
        // example, subjectId 5, gradeId 3 and chapterId 12 append
        // subject_id=[5]&grade_id=[3]&chapter_id=12&page_number=1. Only the first page is
        // requested.
        videoUrl+="subject_id=["+intent.getStringExtra("subjectId")+"]"+
                "&grade_id=["+intent.getStringExtra("gradeId")+"]"+"&chapter_id="+intent.getStringExtra("chapterId")+
                "&page_number=1"

        val gson=Gson()
        val request= LmsVideoRequest(this,gson, Request.Method.GET,videoUrl,null,
            Response.Listener {
                val progressBar=findViewById<ProgressBar>(R.id.lms_video_progress_bar)
                progressBar.visibility= View.INVISIBLE
                val keys=it.getJSONArray("data")

                // Each element is turned back into a JSON string and mapped by Gson onto
                // LmsVideoData, in array order.
                for (i in 0 until keys.length()){
                    listVideo.add(gson.fromJson(keys.get(i).toString(), LmsVideoData::class.java))
                }

                val mydata=findViewById<RecyclerView>(R.id.video_data_lms)
                mydata.layoutManager= LinearLayoutManager(this)
                // Each !! throws if the launching intent left that extra out, so all five extras
                // must be present for the list to appear.
                mydata.adapter= LmsVideoAdapter(this,listVideo,intent.getStringExtra("subjectId")!!,
                    intent.getStringExtra("chapterId")!!,intent.getStringExtra("gradeId")!!,intent.getStringExtra("chapterName")!!,
                    intent.getStringExtra("subjectName")!!)
            },
            Response.ErrorListener {
                val progressBar=findViewById<ProgressBar>(R.id.lms_video_progress_bar)
                progressBar.visibility= View.INVISIBLE
                Toast.makeText(this,"There was an error. Please try again later",Toast.LENGTH_LONG).show()
            })
        // add() returns the same request, so the policy is set after queuing: a 30000 ms initial
        // timeout with Volley's default retry count and backoff.
        Volley.newRequestQueue(this).add(request).retryPolicy= DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            // The toolbar's up arrow takes the same path as the Back key.
            android.R.id.home->onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Opens LmsChaptersActivity with the subject extras before finishing, so Back lands on a
     * chapter list for the same subject.
     */
    override fun onBackPressed() {
        val intent=Intent(this,LmsChaptersActivity::class.java)
            .putExtra("subjectName",this.intent.getStringExtra("subjectName"))
            .putExtra("subjectId",this.intent.getStringExtra("subjectId"))
        startActivity(intent)
        super.onBackPressed()
    }
}
