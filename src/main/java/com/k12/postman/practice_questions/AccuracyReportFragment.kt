/*
 * Shows one chapter's practice accuracy report, fetched from the server, and offers a button that
 * starts solving that chapter's questions. `newInstance` packs the chapter, subject and level into
 * the fragment arguments. `onCreate` unpacks them, adding the grade id from default shared
 * preferences. `onViewCreated` must run before the fetch, since it sets the progress bar and retry
 * policy the request uses. Every `onStart` sends a GET request with bearer-token headers: success
 * reveals the report card and fills its text views, while failure shows a no-report message and a
 * toast. `onDestroy` cancels the pending request and stops the queue.
 */
package com.k12.postman.practice_questions

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

import com.android.volley.ClientError
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.R
import com.k12.postman.ui.practice_question.models.questions.LevelModel
import com.k12.postman.utils.toast

import java.util.HashMap
import java.util.concurrent.TimeUnit

import org.json.JSONObject

class AccuracyReportFragment : Fragment() {
    private var subjectId: Int? = null
    private var chapterId: Int? = null
    private var levelId: Int? = null
    private var gradeId: String?  = null
    private var subjectName: String?  = null
    private var chapterName: String? = null
    private var qnsCount: Int? = null
    private var level: String? = null
    private var gson: Gson? = null
    private var progressBar: ProgressBar? = null
    private var policy: RetryPolicy? = null
    private var jsonRequest: JsonObjectRequest? = null
    private var requestQueue: RequestQueue? = null
    /**
     * Overwritten from each response and combined with the total question count to derive the
     * unattempted count and the score.
     */
    private var correctAnswersCount = 0L
    private var wrongAnswersCount = 0L
    var handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)
        // Stored grade id, passed unchanged to the question screen as "grade_id".
        gradeId = sharedPreferences.getString("gradeId", "")
        gson = Gson()
        // `Bundle.getInt` yields 0 for a missing key, so a chapter left out by `newInstance`
        // arrives here as chapter id 0.
        arguments?.let {
            chapterId = it.getInt(CHAPTER_ID)
            levelId = it.getInt(LEVEL_ID)
            qnsCount = it.getInt(QNS_COUNT)
            subjectId = it.getInt(SUBJECT_ID)
            subjectName = it.getString(SUBJECT_NAME)
            chapterName = it.getString(CHAPTER_NAME)
            level = it.getString(LEVEL)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_accuracy_report, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBar = view.findViewById(R.id.progress_bar_report)
        // The first attempt waits 60 000 ms. Volley retries once and grows the timeout by 60 000 ×
        // 1, so the retry waits 120 000 ms.
        policy = DefaultRetryPolicy((TimeUnit.SECONDS.toMillis(60).toInt()), 1, 1f)
        view.findViewById<AppCompatButton>(R.id.btn_solve_questions).setOnClickListener {

            // The progress bar stays visible while the question screen opens; on return, `onStart`
            // fetches again and the response handlers hide it.
            progressBar?.visibility = View.VISIBLE
            val intent = Intent(context, OnlineTestQuestionDisplayActivity::class.java)
            intent.putExtra("subject_name", subjectName)
            intent.putExtra("chapter_name", chapterName)
            intent.putExtra("subject_id", subjectId)
            intent.putExtra("chapter_id", chapterId)
            intent.putExtra("level_id", levelId)
            intent.putExtra("grade_id", gradeId)
            intent.putExtra(LEVEL, level)
            intent.putExtra("qns_count", qnsCount)
            context!!.startActivity(intent)
        }
    }

    /**
     * Fetching here rather than in `onCreate` refreshes the report each time the fragment becomes
     * visible again, such as after returning from the question screen.
     */
    override fun onStart() {
        super.onStart()
        fetchAccuracyReport()
    }

    private fun fetchAccuracyReport() {

        // Relies on `onViewCreated` having assigned `progressBar`.
        progressBar!!.visibility = View.VISIBLE

        var url = "https://erp.school.example/qbox/academic/practice_questions/?chapter=${chapterId}"
        // The queue is created on the first fetch and reused by later `onStart` calls, so repeated
        // visits do not build new queues.
        val queue = requestQueue ?: Volley.newRequestQueue(context).also { requestQueue = it }
        // An anonymous subclass is used only so `getHeaders` can be overridden to attach the auth
        // headers.
        jsonRequest = object : JsonObjectRequest(Request.Method.GET,
            url,
            null,
            Response.Listener { response: JSONObject ->
                try {
                    Log.e(TAG, response.toString())
                    progressBar!!.visibility = View.GONE
                    // `requireView` throws if the view is already gone; the surrounding catch only
                    // logs it, leaving the card hidden.
                    val cardView = requireView().findViewById<CardView>(R.id.card_view_accuracy)
                    cardView.visibility = View.VISIBLE
                    displayAccurcyData(response)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e(TAG, e.toString())
                }
            },
            Response.ErrorListener { error: VolleyError ->
                error.printStackTrace()
                Log.e(TAG, error.toString())
                progressBar!!.visibility = View.GONE
                // Safe call, because the view may be destroyed by the time Volley delivers the
                // error.
                val noReportTextView = view?.findViewById<AppCompatTextView>(R.id.no_report_text)
                noReportTextView?.visibility = View.VISIBLE
                printErrorMessage(error)
            }) {
            // Volley calls this when it builds the HTTP request, so the token is read fresh for
            // every attempt.
            override fun getHeaders(): MutableMap<String, String> {
                return getApiHeader()
            }
        }
        jsonRequest?.retryPolicy = policy
        queue.add(jsonRequest)
    }

    /**
     * Fills the report views from the response. `getLong` throws on any missing required key, and
     * the catch then stops filling, so views after that point keep their previous text. Accuracy
     * is set first, so it still shows when a later key is absent.
     */
    private fun displayAccurcyData(jsonObject: JSONObject) {
        try {
            Log.d(TAG, "jsonObject: ${jsonObject.toString()}")
            val accuracy = jsonObject.getLong("accuracy")
            requireView().findViewById<AppCompatTextView>(R.id.tv_accuracy).text = "Accuracy $accuracy %"
            val error = if (jsonObject.has("error_message")) jsonObject.getString("error_message") else ""
            val totalSessionTime = jsonObject.getLong("total_session_time")
            val totalQuestionCount = jsonObject.getLong("total_question_count")
            correctAnswersCount = jsonObject.getLong("answers_correct_count")
            val skippedAnswersCount = jsonObject.getLong("answers_skipped_count")
            val averageQuestionTime = jsonObject.getLong("average_question_time")
            wrongAnswersCount = jsonObject.getLong("answers_incorrect_count")
            // `total_time` is optional; without it the total-time view reads "0 sec".
            if (jsonObject.has("total_time")) {
                val totalTime = jsonObject.getLong("total_time")
                requireView().findViewById<AppCompatTextView>(R.id.tv_total_time_spent_count).text =
                    timeConversion(totalTime)
            }else {
                requireView().findViewById<AppCompatTextView>(R.id.tv_total_time_spent_count).text = "0 sec"
            }

            requireView().findViewById<AppCompatTextView>(R.id.tv_correct_answer_count).text = "$correctAnswersCount"
            requireView().findViewById<AppCompatTextView>(R.id.tv_wrong_answer_count).text = "$wrongAnswersCount"
            requireView().findViewById<AppCompatTextView>(R.id.tv_skipped_answer_count).text = "$skippedAnswersCount"
            requireView().findViewById<AppCompatTextView>(R.id.tv_average_duration_count).text =
                "$averageQuestionTime sec"
            requireView().findViewById<AppCompatTextView>(R.id.tv_session_duration_count).text =
                "${timeConversion(totalSessionTime)}"
            requireView().findViewById<AppCompatTextView>(R.id.tv_no_of_question_count).text = "$totalQuestionCount"

            // Skipped answers are not subtracted. For example, 10 questions with 6 correct and 2
            // wrong give 2 unattempted, whatever the skipped count.
            val unattemptedQuestions = totalQuestionCount - (correctAnswersCount+wrongAnswersCount)
            requireView().findViewById<AppCompatTextView>(R.id.tv_unattempted_questions_count).text = "$unattemptedQuestions"

            // Score is correct over attempted, where attempted means correct plus wrong: 6 correct
            // and 2 wrong show "6 / 8", and no attempts show "0 / 0".
            var totalAttempts = correctAnswersCount+wrongAnswersCount
            val totalScore = "$correctAnswersCount / $totalAttempts"
            requireView().findViewById<AppCompatTextView>(R.id.tv_score).text = "Your Score:  ${totalScore}"
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
        }
    }

    /**
     * Whole minutes are truncated and used only above one minute: 119 s is 1 minute, so it shows
     * "119 sec"; 150 s is 2 minutes and shows "2 mins".
     */
    private fun timeConversion(sec: Long): String {
        val minutes = TimeUnit.SECONDS.toMinutes(sec)
        if(minutes>1){
            return "$minutes"+" mins"
        }else{
            return sec.toString()+" sec"
        }
    }

    /**
     * Builds the headers for every request: a bearer token from default shared preferences and a
     * JSON content type.
     */
    fun getApiHeader(): MutableMap<String, String> {
        val header: MutableMap<String, String> = HashMap()
        Log.d(TAG, "getHeaders")
        header["Authorization"] = "Bearer " + PreferenceManager.getDefaultSharedPreferences(activity)
            .getString("token", "")
        header["Content-Type"] = "application/json"
        return header
    }

    override fun onResume() {
        super.onResume()
        // Assumes the host is `NewSideMenuActivity`; any other host makes this cast throw.
        val activity = requireActivity() as NewSideMenuActivity
        activity.appBarBinding?.tvTitle?.text = "Practice Questions"
    }

    companion object {
        private const val TAG = "PractiseTestFragment"
        private const val CHAPTER_ID = "chapter_id"
        private const val SUBJECT_ID = "subject_id"
        private const val SUBJECT_NAME = "subject_name"
        private const val CHAPTER_NAME = "chapter_name"
        private const val LEVEL = "level"
        private const val LEVEL_ID = "level_id"
        private const val QNS_COUNT = "qns_count"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param chapterId Chapter ID.
         * @param subjectId Subject ID.
         * @param subjectName Subject Name.
         * @param chapterName Chapter Name.
         * @param levelData Level Data.
         *
         * @return A new instance of fragment AccuracyReportFragment.
         */
        @JvmStatic
        fun newInstance(
            chapterId: Int?,
            subjectId: Int,
            subjectName: String?,
            chapterName: String?,
            levelData: LevelModel,
        ): AccuracyReportFragment {
            val fragment = AccuracyReportFragment()
            val args = Bundle()
            // The chapter id is written only when non-null, so `onCreate` then reads the `getInt`
            // default of 0.
            chapterId?.let { args.putInt(CHAPTER_ID, it) }
            args.putInt(SUBJECT_ID, subjectId)
            args.putInt(LEVEL_ID, levelData.id)
            args.putString(SUBJECT_NAME, subjectName)
            args.putString(CHAPTER_NAME, chapterName)
            args.putString(LEVEL, levelData.questionLevel)
            // The question count comes from the level data and is later forwarded to the question
            // screen as "qns_count".
            args.putInt(QNS_COUNT, levelData.qnsCount)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Cancelling keeps the listeners from touching views after destruction, and stopping halts the
     * queue's dispatch threads.
     */
    override fun onDestroy() {
        super.onDestroy()
        jsonRequest?.cancel()
        requestQueue?.stop()
    }

   /**
    * Maps a Volley failure to a user toast. `ClientError` is checked before `ServerError` because
    * it extends it, and a client error shows the raw response body. Error types not listed produce
    * no toast.
    */
   private fun printErrorMessage(error:VolleyError){
        var msg:String? = null
        if (error is ClientError) {
           msg = String(error.networkResponse.data)
        } else if (error is NetworkError) {
           msg = "Network error...Please check your connection!"
        } else if (error is ServerError) {
           msg = "The server could not be found. Please try again after some time!!"
        } else if (error is AuthFailureError) {
           msg = "Authorization Failed...Please check your connection!"
        } else if (error is ParseError) {
           msg = "Parsing error! Please try again after some time!!"
        } else if (error is NoConnectionError) {
           msg = "No Connection error...Please check your connection!"
        } else if (error is TimeoutError) {
           msg = "Connection TimeOut! Please check your internet connection."
        }
        msg?.let { toast(it) }
    }
}
