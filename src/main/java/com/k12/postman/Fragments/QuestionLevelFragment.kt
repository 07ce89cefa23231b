/*
 * Shows a modal dialog that lets the user choose a question difficulty for practice questions.
 * When its view is created, it builds a GET URL from the host PracticeQuestionsDisplayActivity's
 * grade, subject and chapter ids. It then fetches question counts for each level with Volley and
 * enables the buttons for levels that have questions. A tap dismisses the dialog, sends a level
 * code and page "1" to the host through OnTapListener, logs an analytics event and reveals the
 * host's question layout and progress bar. The host must be a PracticeQuestionsDisplayActivity
 * that also implements OnTapListener.
 */
package com.k12.postman.Fragments

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.google.android.material.button.MaterialButton
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.k12.postman.R
import com.k12.postman.ui.practice_question.PracticeQuestionsDisplayActivity
import com.k12.postman.ui.practice_question.models.questions.LevelModel
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceManager
import org.json.JSONObject

class QuestionLevelFragment : DialogFragment(), View.OnClickListener {


    /**
     * The host activity implements this. It receives the level code string, which is empty for
     * skip, and the page number as a string.
     */
    interface OnTapListener {
        fun sendData(input: String?, pageNumber: String?)
    }

    var fireBaseAnalytics: FirebaseAnalytics? = null
    private var TAG = "QuestionLevelFragment"
    var onTapListener: OnTapListener? = null
    var url = "https://backend.example/qbox/academic/questbox/questionlevel_count/?feature=practice_questions"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // activity!! requires the fragment to be attached, which holds here because onAttach runs
        // before onCreate.
        fireBaseAnalytics=FirebaseAnalytics.getInstance(activity!!.baseContext)

    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        try {
            // If the host does not implement OnTapListener, the cast throws, the stack trace is
            // printed and onTapListener stays null. onClick dereferences it with !!, so every tap
            // relies on this cast having succeeded.
            onTapListener = this.activity as OnTapListener
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.level_selector_dialog, container, false)
        val button_ok_medium = view.findViewById<MaterialButton>(R.id.medium_button)
        val hard_button = view.findViewById<MaterialButton>(R.id.hard_button)
        val easy_button = view.findViewById<MaterialButton>(R.id.easy_button)
        val skip_button = view.findViewById<MaterialButton>(R.id.skip_button)
        button_ok_medium.setOnClickListener(this)
        hard_button.setOnClickListener(this)
        easy_button.setOnClickListener(this)
        skip_button.setOnClickListener(this)

        // This cast throws if the dialog is shown from any other activity. The ids are appended as
        // query parameters, for example "&grade_id=5&subject_id=2&chapter_id=9".
        val questionsDisplayActivity = activity as PracticeQuestionsDisplayActivity
        val localUrl = url +
                "&grade_id=" +questionsDisplayActivity.gradeId+
                "&subject_id="+questionsDisplayActivity.theSubjectId+
                "&chapter_id=" +questionsDisplayActivity.theChapterId

        Log.d(TAG, "onCreateView: $localUrl")

        // A new request queue is created for each view. The retry policy set below allows 60000 ms
        // per attempt, one retry and a backoff multiplier of 1.
        Volley.newRequestQueue(context)
            .add(object : JsonObjectRequest(Request.Method.GET, localUrl, null,
                Response.Listener { response ->
                    Log.d(TAG, "onCreateView: $response")
                    // Each element of the response's "data" array is parsed into a LevelModel, in
                    // order. Order matters because setButton treats index 0, 1 and 2 as easy,
                    // medium and hard.
                    var list_of_level = ArrayList<LevelModel>()
                    val jsonArray = response.getJSONArray("data")
                    val gson = Gson()

                    for (i in 0 until jsonArray.length()) {
                        list_of_level.add(gson.fromJson(jsonArray.get(i).toString(), LevelModel::class.java))
                    }
                    setButton(list_of_level)
                },
                Response.ErrorListener {
                    it.printStackTrace()
                }) {
                override fun getHeaders(): MutableMap<String, String> {
                    val headers = HashMap<String, String>()
                    // The bearer token is read from the "token" key in the default shared
                    // preferences each time headers are requested.
                    headers["Authorization"] = "Bearer " + PreferenceManager.getDefaultSharedPreferences(
                        activity?.applicationContext).getString("token", "")
                    headers["Content-Type"] = "application/json"
                    return headers
                }
            }).retryPolicy = DefaultRetryPolicy(60000, 1, 1f)

        // The back button and taps outside do not close the dialog, so the user must pick one of
        // the four buttons.
        isCancelable = false
        return view
    }

    override fun onClick(v: View?) {
        // Each branch dismisses the dialog before notifying the host. The codes sent are hard "2",
        // medium "1", easy "3" and skip "", each with page "1". Easy uses a lowercase "practice
        // test difficulty" event value while the others capitalize it.
        when (v!!.id) {
            R.id.hard_button -> {
                dismiss()
                onTapListener!!.sendData("2","1")
                val bundle = Bundle()
                bundle.putString("Event", "Practice test difficulty")
                bundle.putString("Difficulty", "Hard")
                Log.d(TAG, "onClick: $bundle")
                fireBaseAnalytics!!.logEvent("practice_test_opened", bundle)
                VisibleLayout()
            }
            R.id.medium_button -> {
                dismiss()
                onTapListener!!.sendData("1","1")
                val bundle = Bundle()
                bundle.putString("Event", "Practice test difficulty")
                bundle.putString("Difficulty", "Medium")
                Log.d(TAG, "onClick: $bundle")
                fireBaseAnalytics!!.logEvent("practice_test_opened", bundle)
                VisibleLayout()
            }
            R.id.easy_button -> {
                dismiss()
                onTapListener!!.sendData("3","1")
                val bundle = Bundle()
                bundle.putString("Event", "practice test difficulty")
                bundle.putString("Difficulty", "Easy")
                Log.d(TAG, "onClick: $bundle")
                fireBaseAnalytics!!.logEvent("practice_test_opened", bundle)
                VisibleLayout()
            }
            R.id.skip_button -> {
                dismiss()
                onTapListener!!.sendData("","1")
                val bundle = Bundle()
                bundle.putString("Event", "Practice test difficulty")
                bundle.putString("Difficulty", "Skip")
                Log.d(TAG, "onClick: $bundle")
                fireBaseAnalytics!!.logEvent("practice_test_opened", bundle)
                VisibleLayout()
            }

            else -> {

            }
        }
    }

    // Medium and hard are only enabled once easy has questions
    fun setButton(array: ArrayList<LevelModel>){
        // Skip becomes enabled as soon as any response is parsed, whatever the counts are.
        requireView().findViewById<MaterialButton>(R.id.skip_button).isEnabled = true
        // Example: counts [4, 0, 7] enable easy and hard but not medium, while [0, 5, 5] leaves
        // only skip enabled. A positive first count requires at least three entries, or indexing
        // throws.
        if(array[0].qnsCount > 0) {
            requireView().findViewById<MaterialButton>(R.id.easy_button).isEnabled = true
            if(array[1].qnsCount > 0)
                requireView().findViewById<MaterialButton>(R.id.medium_button).isEnabled = true
            if(array[2].qnsCount > 0)
                requireView().findViewById<MaterialButton>(R.id.hard_button).isEnabled = true
        }
    }

    /**
     * Makes the host's question layout and progress bar visible, then sets both the progress value
     * and the maximum to 20.
     */
    private fun VisibleLayout() {
        (activity as PracticeQuestionsDisplayActivity).binding.constQuestionLayout.visibility = View.VISIBLE
        (activity as PracticeQuestionsDisplayActivity).binding.progressBar.visibility = View.VISIBLE
        (activity as PracticeQuestionsDisplayActivity).binding.progressBar.progress = 20
        (activity as PracticeQuestionsDisplayActivity).binding.progressBar.max = 20
    }


}
