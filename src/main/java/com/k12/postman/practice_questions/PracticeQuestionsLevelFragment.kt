/*
 * Shows the practice-question levels of one chapter as a two-column grid, loaded from a remote
 * endpoint. onCreate reads the grade from shared preferences and the subject and chapter ids and
 * names from the arguments that newInstance packs. onViewCreated sets up the header and a retry
 * policy, then starts fetchLevels. fetchLevels sends an authenticated GET through a Volley queue;
 * its success listener parses each level into LevelModel and binds LevelListAdapter, or shows the
 * empty text. Tapping a level opens an accuracy report fragment and then starts the question
 * activity; onDestroy cancels the request and stops the queue.
 */
package com.k12.postman.practice_questions

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.k12.postman.ui.practice_question.models.chapters.ChapterData
import com.k12.postman.ui.practice_question.models.questions.LevelModel
import com.k12.postman.utils.toast

class PracticeQuestionsLevelFragment : Fragment() {
    private var chapterId: Int? = null
    private var subjectId: Int? = null
    private var subjectName: String? = null
    private var questionLevelRequest: JsonObjectRequest? = null
    var levelAdapter: LevelListAdapter? = null
    var progressbar: ProgressBar? = null
    /**
     * The same list is handed to LevelListAdapter, and fetchLevels clears it before each load so
     * levels from an earlier response are not kept.
     */
    var questionLevelList: ArrayList<LevelModel> = arrayListOf()
    private var gson: Gson? = null
    private var chapterName: String? = null
    private var policy: RetryPolicy? = null
    var gradeId: String? = null
    /**
     * Chooses which preference key gradeId is read from in onCreate.
     */
    private var isFutureStudent: Boolean = false
    private var layoutHeader: LinearLayout? = null
    private var requestQueue: RequestQueue? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isFutureStudent = PreferenceManager.getDefaultSharedPreferences(activity)
            .getBoolean("is_future_student", false)
        // A future student is given the grade stored under previous_grade_id; every other user
        // gets the one stored under gradeId.
        gradeId = if(isFutureStudent) {
            PreferenceManager.getDefaultSharedPreferences(activity)
                .getString("previous_grade_id", "")
        } else {
            PreferenceManager.getDefaultSharedPreferences(activity).getString("gradeId", "")
        }
        gson = Gson()

        // With no arguments the ids and names stay null, and onViewCreated then skips fetchLevels
        // because subjectId is null.
        arguments?.let {
            chapterId = it.getInt(CHAPTER_ID)
            subjectId = it.getInt(SUBJECT_ID)
            subjectName = it.getString(SUBJECT_NAME)
            chapterName = it.getString(CHAPTER_NAME)
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Lets AppCompat load vector drawables that are referenced from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        return inflater.inflate(
            R.layout.fragment_practise_questions_level, container, false
        )

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressbar = view.findViewById(R.id.progress_bar_level)
        // Fails fast if the inflated layout has no header view, so the layout must contain
        // layout_test_header.
        layoutHeader = view.findViewById(R.id.layout_test_header) ?: throw NullPointerException()

        val drawable =
            (context?.resources ?: throw NullPointerException()).getDrawable(R.drawable.ic_rectangle_bg_test_header)
        layoutHeader?.setBackground(drawable)

        // The first attempt may take 60000 ms before a timeout, and further attempts use Volley's
        // default retry count and backoff multiplier. The policy must be set before fetchLevels,
        // which applies it at enqueue.
        policy = DefaultRetryPolicy(
            60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        subjectId?.let { fetchLevels(it, chapterId) }
        // Joins the two names with a dash, so subject Math and chapter Fractions give "Math -
        // Fractions".
        val titleName = (subjectName + " - " + chapterName)
        val tvTitleName = requireView().findViewById<AppCompatTextView>(R.id.tv_title_name)
        tvTitleName.text = titleName
        requireView().findViewById<AppCompatButton>(R.id.btn_back).apply {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    (activity as NewSideMenuActivity).onBackPressed()
                }
            })
        }

    }

    private fun fetchLevels(subjectId: Int, chapterId: Int?) {
        questionLevelList.clear()
        questionLevelList.clear()
        // The grid's adapter is detached so an earlier result is not shown while the new request
        // runs.
        val rvLevels = requireView().findViewById<RecyclerView>(R.id.rv_levels)
        rvLevels.adapter = null
        // The spinner stays visible until either the success listener or the error listener hides
        // it.
        progressbar!!.visibility = View.VISIBLE
        // Ids are concatenated into the query string, so grade 5, subject 3 and chapter 12 yield
        // ...&grade_id=5&subject_id=3&chapter_id=12.
        val questionLevelUrl = "https://api.example/qbox/academic/questbox/questionlevel_count/" +
                "?feature=practice_questions" + "&grade_id=" + gradeId + "&subject_id=" + subjectId + "&chapter_id=" + chapterId
        Log.d(TAG, "questionLevelUrl: " + questionLevelUrl)
        questionLevelRequest = object :
            JsonObjectRequest(Request.Method.GET, questionLevelUrl, null,
                Response.Listener { response ->
                    Log.d(TAG, "questionLevelResponse: $response")
                    progressbar!!.visibility = View.GONE
                    if (response != null) {
                        response.getInt("total_count")
                        // getJSONArray throws a JSONException if the response has no data array.
                        val data = response.getJSONArray("data")

                        // requireView throws when the fragment's view is gone, so the count update
                        // is guarded. The count shown is the number of entries in data, so four
                        // levels display 4.
                        try {
                            val totalSubjects =
                                requireView().findViewById<AppCompatTextView>(R.id.tv_total_number_of_subjects)
                            totalSubjects.text = data.length().toString()
                        } catch (ex: Exception) {
                            Log.e(TAG, ex.toString())
                        }
                        // Each element is turned back into JSON text and parsed by Gson into a
                        // LevelModel, and the levels are kept in server order.
                        for (i in 0 until data.length()) {
                            questionLevelList.add(
                                (gson ?: throw NullPointerException()).fromJson(
                                    data.get(i).toString(),
                                    LevelModel::class.java
                                )
                            )
                        }
                        if (questionLevelList.size > 0) {
                            levelAdapter = LevelListAdapter(context, questionLevelList,
                                object : LevelListAdapter.IOnItemClickListener{
                                    // level_id, level and qns_count come from the tapped level;
                                    // the other extras come from this fragment's arguments and the
                                    // grade read in onCreate.
                                    override fun onLevelClick(levelData: LevelModel) {
                                        // the level's accuracy report stays under the questions and shows on return
                                        (activity as NewSideMenuActivity).showfragment(AccuracyReportFragment.newInstance(chapterId, subjectId, subjectName, chapterName, levelData))
                                        val intent = Intent(context,
                                            OnlineTestQuestionDisplayActivity::class.java)
                                        intent.putExtra("subject_name",subjectName)
                                        intent.putExtra("chapter_name",chapterName)
                                        intent.putExtra("subject_id", subjectId)
                                        intent.putExtra("chapter_id", chapterId)
                                        intent.putExtra("level_id",levelData.id)
                                        intent.putExtra("grade_id", gradeId)
                                        intent.putExtra("level", levelData.questionLevel)
                                        intent.putExtra("qns_count", levelData.qnsCount)
                                        (context ?: throw NullPointerException()).startActivity(intent)
                                    }
                                })
                            // The response can arrive after the fragment has been detached, when
                            // requireContext and requireView would throw.
                            if (isAdded) {
                                val gridLayoutManager = GridLayoutManager(requireContext(), 2)
                                requireView().findViewById<RecyclerView>(R.id.rv_levels)
                                    .layoutManager = gridLayoutManager
                                requireView().findViewById<RecyclerView>(R.id.rv_levels)
                                    .adapter = levelAdapter
                            }

                        } else {
                            // An empty data array shows the no_subject_items text in place of the
                            // grid.
                            if (isAdded) {
                                requireView().findViewById<AppCompatTextView>(R.id.no_subject_items)
                                    .visibility = View.VISIBLE
                                requireView().findViewById<RecyclerView>(R.id.rv_levels).visibility = View.GONE
                            }

                        }
                    }
                }, Response.ErrorListener { error ->
                    if (isAdded) {
                        // The error path runs only while the fragment is attached. It hides the
                        // spinner, shows the empty text and then shows a toast that describes the
                        // failure.
                        progressbar!!.visibility = View.GONE
                        requireView().findViewById<AppCompatTextView>(R.id.no_subject_items)
                            .visibility = View.VISIBLE
                        Log.d(TAG, "questionLevelResponseError: $error")
                        printErrorMessage(error)
                    }
                }) {
                // Volley asks for the headers when it performs the request, so the token is read
                // from preferences at send time, not when the request is built.
                override fun getHeaders(): Map<String, String> {
                    return getApiHeader()
                }
            }

        // One request queue is created on the first fetch and reused until the fragment is destroyed.
        val queue = requestQueue ?: Volley.newRequestQueue(activity).also { requestQueue = it }
        queue.add(questionLevelRequest).setRetryPolicy(policy)

    }

    /**
     * The bearer token comes from the token preference; the content type is declared as JSON for
     * every request.
     */
    fun getApiHeader(): Map<String, String> {
        val headers: MutableMap<String, String> = HashMap()
        headers["Authorization"] =
            "Bearer " + PreferenceManager.getDefaultSharedPreferences(activity).getString("token", "")
        headers["Content-Type"] = "application/json"
        return headers
    }


    /**
     * Sets the host activity's app bar title on each resume, such as on return from the question
     * activity. The host must be a NewSideMenuActivity with its app bar binding set, or this
     * throws.
     */
    override fun onResume() {
        super.onResume()
        (activity as NewSideMenuActivity?)!!.appBarBinding!!.tvTitle.text =
            "Practice Questions"
    }

    /**
     * Picks a toast message from the concrete VolleyError subclass. The when uses the first branch
     * whose type matches.
     */
    private fun printErrorMessage(error: VolleyError) {
        var errorMessage: String? = null
        when (error) {
            is NetworkError -> {
                errorMessage = "Network error...Please check your connection!"
            }
            is ServerError -> {
                errorMessage = "The server could not be found. Please try again after some time!!"
            }
            is AuthFailureError -> {
                errorMessage = "Authorization Failed...Please check your connection!"
            }
            is ParseError -> {
                errorMessage = "Parsing error! Please try again after some time!!"
            }
            is NoConnectionError -> {
                errorMessage = "No Connection error...Please check your connection!"
            }
            is TimeoutError -> {
                errorMessage = "Connection TimeOut! Please check your internet connection."
            }
        }
        toast(errorMessage ?: throw NullPointerException())
    }

    /**
     * Cancelling the pending request keeps its listeners from touching a destroyed fragment.
     * Stopping and clearing the queue means a new instance builds its own queue on its first
     * fetch.
     */
    override fun onDestroy() {
        super.onDestroy()
        questionLevelRequest?.cancel()
        requestQueue?.stop()
        requestQueue = null
    }

    /**
     * These keys are shared by newInstance, which writes the arguments, and onCreate, which reads
     * them back.
     */
    companion object {
        val TAG = "PractiseTestFragment"
        private val CHAPTER_ID = "chapter_id"
        private val SUBJECT_ID = "subject_id"
        private val SUBJECT_NAME = "subject_name"
        private val CHAPTER_NAME = "chapter_name"

        /**
         * The chapter id and name come from the given ChapterData, while the subject id and name
         * are passed through unchanged.
         */
        @JvmStatic
        fun newInstance(subjectId: Int,subjectName: String, item: ChapterData): PracticeQuestionsLevelFragment {
            val fragment = PracticeQuestionsLevelFragment()
            val args = Bundle()
            args.putInt(CHAPTER_ID, item.id)
            args.putInt(SUBJECT_ID,subjectId)
            args.putString(SUBJECT_NAME,subjectName)
            args.putString(CHAPTER_NAME,item.chapterName)
            fragment.arguments = args
            return fragment
        }
    }
}
