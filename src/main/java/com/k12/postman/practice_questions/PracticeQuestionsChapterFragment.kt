/*
 * Lists the chapters of one subject for practice questions and opens the level screen for the
 * chapter the user taps. newInstance stores the subject id and name in the arguments, and onCreate
 * reads them back together with a grade id from shared preferences. onViewCreated then prepares
 * the header and retry policy and calls fetchChapters. That call sends an authenticated GET,
 * parses the returned data array into chapterList and shows it through ChapterListAdapter in a
 * two-column grid, or shows an empty-state view instead. Failures hide the progress bar, show the
 * empty view and toast a message, and onDestroy cancels a request that is still pending.
 */
package com.k12.postman.practice_questions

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
import com.android.volley.ClientError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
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
import com.k12.postman.ui.practice_question.models.subject.SubjectData
import com.k12.postman.utils.toast
import org.json.JSONArray
import org.json.JSONObject

class PracticeQuestionsChapterFragment : Fragment() {

    /**
     * Chosen in onCreate: previous_grade_id when is_future_student is set, otherwise gradeId. It
     * is sent as the grade_id query parameter.
     */
    private var gradeId: String? = null
    var chapterAdapter: ChapterListAdapter? = null
    var gson: Gson? = null
    var subjectName: String? = null
    /**
     * Owned by this fragment and handed to ChapterListAdapter. fetchChapters clears it and
     * detaches the adapter first, so a repeated fetch does not duplicate rows.
     */
    var chapterList: ArrayList<ChapterData> = ArrayList<ChapterData>()
    private var subjectId: Int? = null
    /**
     * Kept so that onDestroy can cancel a request still in flight, since its callbacks call
     * requireView.
     */
    private var chapterRequest: JsonObjectRequest? = null
    private var policy: RetryPolicy? = null

    private var layoutHeader: LinearLayout? = null
    private var isFutureStudent: Boolean = false
    var progressBar: ProgressBar? = null

    companion object {
        var TAG = "PractiseTestFragment"
        private var SUBJECT_ID = "subject_id"
        private var SUBJECT_NAME = "subject_name"

        /**
         * Packs the subject id and name under the same keys onCreate reads, so they survive when
         * the system re-creates the fragment.
         */
        @JvmStatic
        fun newInstance(item: SubjectData) =
            PracticeQuestionsChapterFragment().apply {
                arguments = Bundle().apply {
                    putInt(SUBJECT_ID, item.subjectId)
                    putString(SUBJECT_NAME, item.subjectName)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The preferences are read before the view exists, so gradeId is ready when onViewCreated
        // starts the fetch.
        isFutureStudent = PreferenceManager.getDefaultSharedPreferences(activity)
            .getBoolean("is_future_student", false)
        gradeId = if (isFutureStudent) {
            PreferenceManager.getDefaultSharedPreferences(activity)
                .getString("previous_grade_id", "")
        } else {
            PreferenceManager.getDefaultSharedPreferences(activity)
                .getString("gradeId", "")
        }
        gson = Gson()
        // Without arguments, subjectId and subjectName stay null. The URL then carries the text
        // null as subject_id, and chapter clicks open nothing.
        arguments?.let {
            subjectId = it.getInt(SUBJECT_ID)
            subjectName = it.getString(SUBJECT_NAME)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        return inflater.inflate(R.layout.fragment_practise_questions_chapter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBar = view.findViewById(R.id.progress_bar_chapter)

        layoutHeader = view.findViewById(R.id.layout_test_header)
        layoutHeader!!.background =
            context?.resources!!.getDrawable(R.drawable.ic_rectangle_bg_test_header)

        // Volley policy: 60000 ms initial timeout, one retry and a backoff multiplier of 1, so the
        // retry waits just as long. It is assigned before fetchChapters, which attaches it to the
        // request.
        policy = DefaultRetryPolicy(
            60000, 1, 1f
        )
        fetchChapters(subjectId)

        requireView().findViewById<AppCompatTextView>(R.id.tv_title_name).text = subjectName
        // The cast requires the host to be NewSideMenuActivity and throws in any other activity.
        requireView().findViewById<AppCompatButton>(R.id.btn_back).setOnClickListener {
            (activity as NewSideMenuActivity).onBackPressed()
        }
    }


    /**
     * The view is updated only from the callbacks, which Volley delivers on the main thread. Both
     * callbacks hide the progress bar shown here.
     */
    private fun fetchChapters(subjectId: Int?) {
        progressBar!!.visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.rv_chapters).adapter = null
        chapterList.clear()
        val chapterUrl =
            "https://erp.example/qbox/academic/questbox/chapter_questions/?feature=practice_questions&grade_id=" + gradeId + "&subject_id=" + subjectId + "&is_hidden=False"
        Log.d(TAG, "chapterUrl: $chapterUrl")
        chapterRequest = object : JsonObjectRequest(
            Method.GET, chapterUrl, null, Response.Listener<JSONObject?> { response ->
                Log.d(TAG, "chapterResponse: $response")
                progressBar!!.visibility = View.GONE
                response?.let {
                    // Each array element is turned back into JSON text with toString and parsed by
                    // Gson into a ChapterData.
                    var questionArray: JSONArray = it.getJSONArray("data")
                    if (questionArray.length() > 0) {
                        // The count label changes only for a non-empty array, so an empty result
                        // leaves the layout's own text in place.
                        requireView().findViewById<AppCompatTextView>(R.id.tv_total_number_of_subjects).text =
                            questionArray.length().toString()

                        for (j in 0 until questionArray.length()) {
                            chapterList.add(
                                gson!!.fromJson(
                                    questionArray.get(j).toString(),
                                    ChapterData::class.java
                                )
                            )
                        }
                    }
                    // An empty list hides the recycler and shows no_subject_items instead of
                    // attaching an adapter.
                    if (chapterList.size > 0) {

                        chapterAdapter = ChapterListAdapter(
                            context,
                            chapterList,
                            object : ChapterListAdapter.IOnItemClickListener {
                                // The level screen opens only when both subjectId and subjectName
                                // are non-null; otherwise the tap does nothing. The clicked
                                // chapter is passed along with them to
                                // PracticeQuestionsLevelFragment.newInstance.
                                override fun onChapterClick(chapterData: ChapterData) {
                                    var levelFrag: PracticeQuestionsLevelFragment? = null
                                    subjectId?.let {
                                        var subjectName1 = subjectName
                                        if (subjectName1 != null) {
                                            levelFrag = PracticeQuestionsLevelFragment.newInstance(
                                                it,
                                                subjectName1, chapterData
                                            )
                                        }
                                    }
                                    if (levelFrag != null)
                                        (activity as NewSideMenuActivity).showfragment(levelFrag as Fragment)
                                }

                            })

                        val mLayoutManager: RecyclerView.LayoutManager =
                            GridLayoutManager(
                                context,
                                2
                            )

                        requireView().findViewById<RecyclerView>(R.id.rv_chapters).layoutManager =
                            mLayoutManager
                        requireView().findViewById<RecyclerView>(R.id.rv_chapters).adapter =
                            chapterAdapter
                    } else {
                        requireView().findViewById<AppCompatTextView>(R.id.no_subject_items).visibility =
                            View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.rv_chapters).visibility =
                            View.GONE
                    }
                }
            }, Response.ErrorListener { response ->
                progressBar!!.visibility = View.GONE
                // Any failure shows the empty-state view, and printErrorMessage adds a toast
                // describing the error type.
                requireView().findViewById<AppCompatTextView>(R.id.no_subject_items).visibility =
                    View.VISIBLE
                Log.d(TAG, "chapterResponseError: $response")
                printErrorMessage(response)
            }) {
            // The headers are rebuilt each time Volley asks, so the token currently stored in
            // preferences is the one sent.
            override fun getHeaders(): Map<String, String> {
                return getApiHeader()
            }
        }
        // A new request queue is created for each fetch, and the retry policy from onViewCreated
        // is set on the request returned by add.
        Volley.newRequestQueue(activity).add(chapterRequest)
            .setRetryPolicy(policy)
    }

    /**
     * Builds a Bearer Authorization header from the token in default shared preferences, plus a
     * JSON content type.
     */
    fun getApiHeader(): Map<String, String> {
        val headers = HashMap<String, String>()
        Log.d(TAG, "getHeaders")
        headers["Authorization"] =
            "Bearer " + PreferenceManager.getDefaultSharedPreferences(activity)
                .getString("token", "")
        headers["Content-Type"] = "application/json"
        return headers
    }


    /**
     * Resets the host's app-bar title whenever this fragment resumes, for example when the user
     * comes back from the level screen.
     */
    override fun onResume() {
        super.onResume()
        (activity as NewSideMenuActivity?)!!.appBarBinding?.tvTitle?.text = "Practice Questions"
    }


    /**
     * Maps the Volley error type to a toast message, and the first matching branch wins.
     * ClientError is tested before ServerError because in Volley ClientError extends ServerError,
     * so client-error responses show the server's body text. Types that match no branch produce no
     * toast.
     */
    private fun printErrorMessage(error: VolleyError) {
        var errorMessage: String? = null

        if (error is ClientError) {
            // The raw response bytes are decoded with the platform's default charset.
            errorMessage = String(error.networkResponse.data)
        } else if (error is NetworkError) {
            errorMessage = "Network error...Please check your connection!"
        } else if (error is ServerError) {
            errorMessage = "The server could not be found. Please try again after some time!!"
        } else if (error is AuthFailureError) {
            errorMessage = "Authorization Failed...Please check your connection!"
        } else if (error is ParseError) {
            errorMessage = "Parsing error! Please try again after some time!!"
        } else if (error is NoConnectionError) {
            errorMessage = "No Connection error...Please check your connection!"
        } else if (error is TimeoutError) {
            errorMessage = "Connection TimeOut! Please check your internet connection."
        }
        errorMessage?.let { toast(it) }
    }

    /**
     * After cancel, Volley delivers neither listener, so neither touches the view once the
     * fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (chapterRequest != null)
            chapterRequest!!.cancel()
    }

}
