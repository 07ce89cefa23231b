/*
 * Shows practice questions one page at a time. Each page is fetched from a remote service with
 * Volley, and its question and four options are rendered as HTML in five web views. onCreate reads
 * the token from the default preferences and the subject, chapter and level ids from the launching
 * intent, then requests page 1. Each response fills the model fields, and the web views report
 * back through one shared WebViewClient until isAllLoaded reveals the layout. Tapping an option
 * stops the stopwatch, posts the answer with its end time and duration, and colours the picked and
 * correct options. Next and previous move pageNumberLocal and request the neighbouring page, and
 * every request goes through one RequestQueue held in the companion object.
 */
package com.k12.postman.practice_questions

import android.content.res.AssetManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.android.volley.AuthFailureError
import com.android.volley.ClientError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.k12.postman.R
import com.k12.postman.ui.practice_question.models.questions.OptionModel
import com.k12.postman.ui.practice_question.models.questions.QuestionDataModel
import com.k12.postman.utils.Stopwatch
import com.k12.postman.utils.toast
import com.k12.postman.databinding.ActivityOnlineTestQuestionDisplayBinding
import org.json.JSONObject

class OnlineTestQuestionDisplayActivity : AppCompatActivity() {

    // region Vars
    internal var pgNo: Int? = 0

    /**
     * Read from the default shared preferences in onCreate and sent as a Bearer Authorization
     * header on every request this class makes.
     */
    private var token: String? = ""

    /**
     * Total number of questions, taken from the "qns_count" intent extra (0 when absent);
     * showQuestion copies it into questionCount for the "page/total" label.
     */
    private var qnsCount: Int? = 0
    /**
     * Id of the question on the current page, set by showQuestion and sent as "id" by saveAnswer;
     * it stays null until the first page has been parsed.
     */
    var questionId: Int? = null

    /**
     * Ids taken from the intent (0 when absent); subjectId and chapterId go into both request
     * URLs, and levelId is only the level of the first request.
     */
    private var subjectId: Int = 0
    private var levelId: Int = 0
    private var chapterId: Int = 0

    /**
     * Rebuilt from the "data" array of every response; since each request asks for pagesize 1,
     * only element 0 is ever displayed.
     */
    val questionsArray: ArrayList<QuestionDataModel> = ArrayList()

    /**
     * The four option HTML strings of the current question, parsed from the question's own
     * "option" JSON string.
     */
    var optionModel: OptionModel = OptionModel("", "", "", "")

    /**
     * Index 1 to 4 of the correct option, or 0 when correct_ans names none; the option handlers
     * compare it with their own index and highlightCorrectChoice uses it to mark the right option.
     */
    var correctChoiceData: Int = 0

    /**
     * Ends in "?", so saveAnswer can append its query parameters directly.
     */
    var saveAnswerUrl: String =
            "https://erp.school.example/qbox/academic/practice_questions/?"

    /**
     * Denominator of the "page/total" label, refreshed from qnsCount on every response.
     */
    var questionCount: Int = 0

    /**
     * Filled by stopTimer from the Stopwatch and passed with !! to saveAnswer, so stopTimer must
     * run first in each option handler.
     */
    var endTime: String? = null
    var duration: String? = null
    private var gradeId: String? = null
    private var level: String? = null
    private var chapterName: String? = null
    private var subjectName: String? = null

    /**
     * 1-based page currently requested; the handlers change it with prefix ++ and -- so the new
     * value is the one sent, and initViews reads it for the labels and the previous-button state.
     */
    internal var pageNumberLocal: Int = 1
    /**
     * Copied from "total_pages" of each response; when pageNumberLocal reaches it, the next button
     * becomes "Done".
     */
    var totalPages: Int = 1

    /**
     * One flag per web view; showQuestion resets all five to false and pageLoaded sets each one
     * when its page finishes.
     */
    var loadedQuestion: Boolean? = false
    var loadedOptionA: Boolean? = false
    var loadedOptionB: Boolean? = false
    var loadedOptionC: Boolean? = false
    var loadedOptionD: Boolean? = false

    /**
     * Only the option click listeners call it, after showQuestion has started the timer for the
     * current page.
     */
    private fun stopTimer() {
        endTime = timer.stop()
        duration = timer.elapsedTime
    }

    /**
     * Started by showQuestion when the page's HTML starts loading, so the recorded duration
     * includes load time.
     */
    val timer: Stopwatch = Stopwatch()

    private var gson: Gson = Gson()

    /**
     * Level string last passed to sendData; next and previous reuse it so navigation stays on the
     * same level.
     */
    var levelInput: String = ""

    /**
     * Assigned in onCreate; every view getter below reads through it, so none may be touched
     * before the inflation.
     */
    private lateinit var binding: ActivityOnlineTestQuestionDisplayBinding
    /**
     * Getters rather than stored fields, so each access resolves the view from the current
     * binding.
     */
    private val btn_back get() = binding.btnBack
    private val button_next get() = binding.buttonNext
    private val button_previous get() = binding.buttonPrevious
    private val button_option_a get() = binding.buttonOptionA
    private val button_option_b get() = binding.buttonOptionB
    private val button_option_c get() = binding.buttonOptionC
    private val button_option_d get() = binding.buttonOptionD
    private val layout_option_a get() = binding.layoutOptionA
    private val layout_option_b get() = binding.layoutOptionB
    private val layout_option_c get() = binding.layoutOptionC
    private val layout_option_d get() = binding.layoutOptionD
    private val layout_questions get() = binding.layoutQuestions
    private val progress_bar_questions get() = binding.progressBarQuestions
    private val tv_error get() = binding.tvError
    private val tv_option_a get() = binding.tvOptionA
    private val tv_option_b get() = binding.tvOptionB
    private val tv_option_c get() = binding.tvOptionC
    private val tv_option_d get() = binding.tvOptionD
    private val tv_question_count get() = binding.tvQuestionCount
    private val tv_question_number get() = binding.tvQuestionNumber
    private val tv_subjectname get() = binding.tvSubjectname

    companion object {
        internal var TAG = "OnlineTestQuestions"

        /**
         * Lives in the companion object, so it is shared by all instances of the activity and
         * outlives any single one.
         */
        private var sharedQueue: RequestQueue? = null
    }

    /**
     * Returns the shared queue, creating it on first use from applicationContext rather than from
     * this activity.
     */
    private fun volleyQueue(): RequestQueue =
            sharedQueue ?: Volley.newRequestQueue(applicationContext).also { sharedQueue = it }
    // endregion Vars

    // region OnCreate
    override fun onCreate(savedInstanceState: Bundle?) {
        // Order matters: the binding must exist before the views are styled, and extractBundle
        // must fill the ids before sendData builds its URL.
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        binding = ActivityOnlineTestQuestionDisplayBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // To reset the color of the buttons
        layout_option_a.background = resources.getDrawable(R.drawable.ic_round_bg_option)
        layout_option_b.background = resources.getDrawable(R.drawable.ic_round_bg_option)
        layout_option_c.background = resources.getDrawable(R.drawable.ic_round_bg_option)
        layout_option_d.background = resources.getDrawable(R.drawable.ic_round_bg_option)
        tv_option_a.background = resources.getDrawable(R.drawable.ic_round_option)
        tv_option_b.background = resources.getDrawable(R.drawable.ic_round_option)
        tv_option_c.background = resources.getDrawable(R.drawable.ic_round_option)
        tv_option_d.background = resources.getDrawable(R.drawable.ic_round_option)

        // The token has to be set before sendData, because the request's getHeaders reads it.
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        token = sharedPreferences.getString("token", "")

        // To extract all related data from bundle
        extractBundle()

        // The first request always asks for page 1 of the level id from the intent; its response
        // arrives later on the main thread, after init has set the listeners.
        sendData(levelId.toString(), pageNumberLocal.toString())

        // Call init
        init()
    }
    // endregion OnCreate

    // region Init Views
    internal fun initViews() {
        // Runs after each successful response; on page 3 of 10 it shows "3/10" and "Q 3)".
        tv_subjectname.text = "$subjectName, $chapterName"
        tv_question_count.text = "$pageNumberLocal/$questionCount"
        tv_question_number.text = "Q $pageNumberLocal)"

        // From the second page on, previous is enabled and styled active and back is hidden; on
        // page 1 previous is disabled and greyed and back is shown.
        if (pageNumberLocal != 1) {
            btn_back.visibility = View.INVISIBLE
            button_previous.isEnabled = true
            button_previous.setTextColor(resources.getColor(R.color.color_selector_dark_blue))

            button_previous.setBackgroundResource(R.drawable.button_enabled_rounded_corners)

        } else {
            button_previous.isEnabled = false
            button_previous.setTextColor(resources.getColor(R.color.color_button_text_grey))

            button_previous.setBackgroundResource(R.drawable.button_rounded_corners)

            btn_back.visibility = View.VISIBLE
        }

        // To go back to the main menu from here
        btn_back.setOnClickListener {
            finish()
        }
    }
    // endregion Init Views

    private fun saveAnswer(attemptedAnsId: Int, endTime: String, duration: String) {

        // JSON body of the answer post; start_time is always sent as 0, and chapter_id is sent as
        // a string.
        val params = JSONObject()
        try {
            params.put("id", questionId)
            params.put("attempted_ans", attemptedAnsId)
            params.put("start_time", 0)
            params.put("end_time", endTime)
            params.put("duration", duration)
            params.put("chapter_id", chapterId.toString())

        } catch (e: Exception) {
            Log.e(TAG, e.toString())
        }

        Log.d("request params", params.toString())

        // With subjectId 3 and chapterId 7 this appends "subject=3&chapter_id=7" to saveAnswerUrl.
        val url = "$saveAnswerUrl" + "subject=" + subjectId + "&chapter_id=" + chapterId

        // On success the raw response text is shown in a toast; on failure printErrorMessage shows
        // a toast for the error.
        val saveAnswerRequest = object : StringRequest(Request.Method.POST, url,
                Response.Listener { response ->
                    toast(this, response)
                    Log.d("save response", response)

                },
                Response.ErrorListener {
                    printErrorMessage(it)
                    Log.d("save error", it.toString())
                }) {

            // Sends the answer as a JSON body
            override fun getBody(): ByteArray {
                return params.toString().toByteArray()
            }

            // Matches the JSON body returned by getBody.
            override fun getBodyContentType(): String {
                return "application/json"
            }

            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer $token"
                return headers
            }
        }

        // The answer is posted without waiting for the result; the UI has already shown the
        // outcome locally.
        volleyQueue().add(saveAnswerRequest)
    }

    // region Send Data
    fun sendData(input: String, pageNumber: String) {
        // Hides the question and navigation until isAllLoaded sees all five web views finish, and
        // clears any earlier error message.
        progress_bar_questions.visibility = View.VISIBLE
        layout_questions.visibility = View.GONE
        levelInput = input

        button_previous.visibility = View.GONE
        button_next.visibility = View.GONE
        tv_error.visibility = View.GONE

        // With subject 3, chapter 7, level 2 and page 1 this builds
        // "...?subject=3&chapter=7&level=2&question_type=1&pagesize=1&pagenumber=1".
        val url = "https://erp.school.example/qbox/academic/questbox/question/practice/include_response/?" +
                "subject=" + subjectId +
                "&chapter=" + chapterId +
                "&level=" + input +
                "&question_type=1" +
                "&pagesize=" + 1 +
                "&pagenumber=" + pageNumber

        Log.d(TAG, "sendData: $url")

        // GET with no body; on success showQuestion fills the state and initViews refreshes the
        // labels, and initViews runs even when showQuestion returned early for an empty page.
        val jsonObjectRequest = object : JsonObjectRequest(Request.Method.GET, url, null,
                Response.Listener<JSONObject> { response ->
                    Log.d(TAG, "sendData response: $response")
                    showQuestion(response)
                    initViews()
                },
                Response.ErrorListener {
                    // On failure everything but the error text is hidden, so the user can only
                    // leave with back.
                    progress_bar_questions.visibility = View.GONE
                    layout_questions.visibility = View.GONE
                    button_previous.visibility = View.GONE
                    button_next.visibility = View.GONE
                    tv_error.visibility = View.VISIBLE

                    printErrorMessage(it)
                }) {

            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer $token"
                return headers
            }
        }

        // add returns the same request, so the policy applies to it: a 60 s timeout and one retry;
        // with backoff multiplier 1.0 the retry waits 120 s.
        val requestQueue = volleyQueue().add(jsonObjectRequest)
        requestQueue.retryPolicy = DefaultRetryPolicy(60000, 1, 1.0f)
    }
    // endregion Send Data

    // region Show Question
    /**
     * Shows the page's question and its four options in the web views and keeps its id and correct
     * option (the correct_ans text names option1 to option4); isAllLoaded shows the page once all
     * five have loaded. The last page turns the next button into "Done".
     */
    private fun showQuestion(response: JSONObject) {
        totalPages = response.getInt("total_pages")
        // extractBundle always stores a non-null Int here, so the assertion holds once onCreate
        // has run.
        questionCount = qnsCount!!
        questionsArray.clear()
        val data = response.getJSONArray("data")
        for (i in 0 until data.length()) {
            questionsArray.add(gson.fromJson(data.get(i).toString(), QuestionDataModel::class.java))
        }
        // An empty data array hides the spinner and shows the error text, leaving the previous
        // question's id, options and correct choice in place.
        val question = questionsArray.getOrNull(0) ?: run {
            progress_bar_questions.visibility = View.GONE
            tv_error.visibility = View.VISIBLE
            return
        }
        questionId = question.id
        optionModel = gson.fromJson(question.option, OptionModel::class.java)
        // For correct_ans "option2" this yields 2; indices are tried from 1 upward, so a text
        // naming several options gives the lowest of them.
        correctChoiceData = (1..4).firstOrNull { question.correctAns.contains("option$it") } ?: 0
        // With pageNumberLocal 5 and totalPages 5 the label becomes "Done", which the next handler
        // treats as finish.
        button_next.text = if (pageNumberLocal < totalPages) "Next Question" else "Done"
        // Resetting before loading keeps flags left over from the previous page from revealing the
        // new one early.
        loadedQuestion = false
        loadedOptionA = false
        loadedOptionB = false
        loadedOptionC = false
        loadedOptionD = false
        for ((view, html) in listOf(binding.questionWebView to question.question,
                binding.questionWebViewOptionA to optionModel.option1, binding.questionWebViewOptionB to optionModel.option2,
                binding.questionWebViewOptionC to optionModel.option3, binding.questionWebViewOptionD to optionModel.option4)) {
            // One client serves all five views; it tells them apart by identity in onPageFinished.
            view.webViewClient = pageLoaded
            // Renders the HTML string directly with no base URL and UTF-8 encoding.
            view.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        }
        timer.start()
    }

    /** Marks each web view as loaded when its page has finished. */
    private val pageLoaded = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String?) {
            // A view matching none of the branches sets no flag, but isAllLoaded is still checked.
            when (view) {
                binding.questionWebView -> loadedQuestion = true
                binding.questionWebViewOptionA -> loadedOptionA = true
                binding.questionWebViewOptionB -> loadedOptionB = true
                binding.questionWebViewOptionC -> loadedOptionC = true
                binding.questionWebViewOptionD -> loadedOptionD = true
            }
            isAllLoaded()
        }
    }
    // endregion Show Question

    // region Init
    private fun init() {

        // Clears the option colours, then decrements pageNumberLocal before requesting, so the
        // request is for the page just before the shown one.
        button_previous.setOnClickListener {
            Log.d(TAG, "init: previous button pressed")
            resetUI()
            pgNo = pgNo!! - 1
            sendData(levelInput, (--pageNumberLocal).toString())
        }

        // Puts the options into their default state before the first page appears.
        resetUI()

        // Branches on the label that showQuestion set: "Next Question" loads the following page
        // and "Done" closes the activity.
        button_next.setOnClickListener {
            btn_back.visibility = View.INVISIBLE
            button_previous.isEnabled = true

            Log.d(TAG, "init: next button pressed")
            val btn = button_next.text
            if (btn == "Next Question") {
                resetUI()
                pgNo = pgNo!! + 1
                sendData(levelInput, (++pageNumberLocal).toString())
            } else if (btn == "Done") {
                finish()
            }
        }

        // All four buttons are disabled first, so one page records at most one answer until
        // resetUI re-enables them.
        button_option_a.setOnClickListener {

            disableButtons()
            stopTimer()

            // Add this data to save answer URL method.
            saveAnswer(1, endTime!!, duration!!)

            Log.d(TAG, "init: option a pressed")

            Log.d(TAG, "init: $correctChoiceData")

            layout_option_a.setBackgroundResource(R.drawable.ic_rectangle_answer_selected)
            tv_option_a.setBackgroundResource(R.drawable.ic_round_answer_selected)
            tv_option_a.setTextColor(ContextCompat.getColor(this, R.color.white))

            // A correct pick gets the correct-answer drawables; otherwise the pick gets the
            // wrong-answer drawables and highlightCorrectChoice marks the option at
            // correctChoiceData.
            if (correctChoiceData == 1) {
                layout_option_a.setBackgroundResource(R.drawable.ic_rectangle_correct_answer)
                tv_option_a.setBackgroundResource(R.drawable.ic_round_correct_answer)
                tv_option_a.setTextColor(ContextCompat.getColor(this, R.color.white))
            } else {
                layout_option_a.setBackgroundResource(R.drawable.ic_rectangle_wrong_answer)
                tv_option_a.setBackgroundResource(R.drawable.ic_round_wrong_answer)
                tv_option_a.setTextColor(ContextCompat.getColor(this, R.color.white))

                highlightCorrectChoice()
            }
        }

        // Option b button
        button_option_b.setOnClickListener {
            disableButtons()
            stopTimer()

            // Add this data to save answer URL method.
            saveAnswer(2, endTime!!, duration!!)

            Log.d(TAG, "init: option b pressed")

            layout_option_b.setBackgroundResource(R.drawable.ic_rectangle_answer_selected)
            tv_option_b.setBackgroundResource(R.drawable.ic_round_answer_selected)
            tv_option_b.setTextColor(ContextCompat.getColor(this, R.color.white))

            // Same flow as option a, with this option's index 2.
            if (correctChoiceData == 2) {
                layout_option_b.setBackgroundResource(R.drawable.ic_rectangle_correct_answer)
                tv_option_b.setBackgroundResource(R.drawable.ic_round_correct_answer)
                tv_option_b.setTextColor(ContextCompat.getColor(this, R.color.white))

            } else {
                layout_option_b.setBackgroundResource(R.drawable.ic_rectangle_wrong_answer)
                tv_option_b.setBackgroundResource(R.drawable.ic_round_wrong_answer)
                tv_option_b.setTextColor(ContextCompat.getColor(this, R.color.white))

                highlightCorrectChoice()
            }
        }

        // Option c button
        button_option_c.setOnClickListener {
            disableButtons()
            stopTimer()

            // Add this data to save answer URL method.
            saveAnswer(3, endTime!!, duration!!)

            Log.d(TAG, "init: option c pressed")

            layout_option_c.setBackgroundResource(R.drawable.ic_rectangle_answer_selected)
            tv_option_c.setBackgroundResource(R.drawable.ic_round_answer_selected)
            tv_option_c.setTextColor(ContextCompat.getColor(this, R.color.white))

            // Same flow as option a, with this option's index 3.
            if (correctChoiceData == 3) {
                layout_option_c.setBackgroundResource(R.drawable.ic_rectangle_correct_answer)
                tv_option_c.setBackgroundResource(R.drawable.ic_round_correct_answer)
                tv_option_c.setTextColor(ContextCompat.getColor(this, R.color.white))

            } else {
                layout_option_c.setBackgroundResource(R.drawable.ic_rectangle_wrong_answer)
                tv_option_c.setBackgroundResource(R.drawable.ic_round_wrong_answer)
                tv_option_c.setTextColor(ContextCompat.getColor(this, R.color.white))
                highlightCorrectChoice()
            }
        }

        // Option d button
        button_option_d.setOnClickListener {
            disableButtons()
            stopTimer()

            // Add this data to save answer URL method.
            saveAnswer(4, endTime!!, duration!!)

            Log.d(TAG, "init: option d pressed")

            layout_option_d.setBackgroundResource(R.drawable.ic_rectangle_answer_selected)
            tv_option_d.setBackgroundResource(R.drawable.ic_round_answer_selected)
            tv_option_d.setTextColor(ContextCompat.getColor(this, R.color.white))

            // Same flow as option a, with this option's index 4.
            if (correctChoiceData == 4) {
                layout_option_d.setBackgroundResource(R.drawable.ic_rectangle_correct_answer)
                tv_option_d.setBackgroundResource(R.drawable.ic_round_correct_answer)
                tv_option_d.setTextColor(ContextCompat.getColor(this, R.color.white))

            } else {
                layout_option_d.setBackgroundResource(R.drawable.ic_rectangle_wrong_answer)
                tv_option_d.setBackgroundResource(R.drawable.ic_round_wrong_answer)
                tv_option_d.setTextColor(ContextCompat.getColor(this, R.color.white))
                highlightCorrectChoice()
            }
        }
    }
    // endregion Init

    // region Reset UI
    private fun resetUI() {
        // Restores the default option backgrounds, text style and enabled state; called before
        // every page request and once from init.
        layout_option_a.setBackgroundResource(R.drawable.ic_round_bg_option)
        layout_option_b.setBackgroundResource(R.drawable.ic_round_bg_option)
        layout_option_c.setBackgroundResource(R.drawable.ic_round_bg_option)
        layout_option_d.setBackgroundResource(R.drawable.ic_round_bg_option)

        tv_option_a.setBackgroundResource(R.drawable.ic_round_option)
        tv_option_b.setBackgroundResource(R.drawable.ic_round_option)
        tv_option_c.setBackgroundResource(R.drawable.ic_round_option)
        tv_option_d.setBackgroundResource(R.drawable.ic_round_option)

        // Reapplying the style clears the white text colour that the option handlers set.
        tv_option_a.setTextAppearance(this, R.style.TextViewSubTitle)
        tv_option_b.setTextAppearance(this, R.style.TextViewSubTitle)
        tv_option_c.setTextAppearance(this, R.style.TextViewSubTitle)
        tv_option_d.setTextAppearance(this, R.style.TextViewSubTitle)

        button_option_a.isEnabled = true
        button_option_b.isEnabled = true
        button_option_c.isEnabled = true
        button_option_d.isEnabled = true
    }
    // endregion Reset UI

    private fun disableButtons() {
        button_option_a.isEnabled = false
        button_option_b.isEnabled = false
        button_option_c.isEnabled = false
        button_option_d.isEnabled = false
    }

    /**
     * Returns the AssetManager of this activity's own resources.
     */
    override fun getAssets(): AssetManager {
        val r = this.resources
        return r.assets
    }

    /**
     * Missing int extras become 0 and missing string extras become null; the subject and chapter
     * names go into the header label.
     */
    private fun extractBundle() {
        subjectName = intent.getStringExtra("subject_name")
        chapterName = intent.getStringExtra("chapter_name")

        chapterId = intent.getIntExtra("chapter_id", 0)
        qnsCount = intent.getIntExtra("qns_count", 0)

        subjectId = intent.getIntExtra("subject_id", 0)

        levelId = intent.getIntExtra("level_id", 0)
        gradeId = intent.getStringExtra("grade_id")
        level = intent.getStringExtra("level")
    }

    /**
     * A value of 0, or anything outside 1 to 4, matches no branch, so no option is highlighted.
     */
    private fun highlightCorrectChoice() {
        when (correctChoiceData) {
            1 -> {
                layout_option_a.setBackgroundResource(R.drawable.ic_rectangle_correct_answer)
                tv_option_a.setBackgroundResource(R.drawable.ic_round_correct_answer)
                tv_option_a.setTextColor(ContextCompat.getColor(this, R.color.white))
            }
            2 -> {
                layout_option_b.setBackgroundResource(R.drawable.ic_rectangle_correct_answer)
                tv_option_b.setBackgroundResource(R.drawable.ic_round_correct_answer)
                tv_option_b.setTextColor(ContextCompat.getColor(this, R.color.white))
            }
            3 -> {
                layout_option_c.setBackgroundResource(R.drawable.ic_rectangle_correct_answer)
                tv_option_c.setBackgroundResource(R.drawable.ic_round_correct_answer)
                tv_option_c.setTextColor(ContextCompat.getColor(this, R.color.white))
            }
            4 -> {
                layout_option_d.setBackgroundResource(R.drawable.ic_rectangle_correct_answer)
                tv_option_d.setBackgroundResource(R.drawable.ic_round_correct_answer)
                tv_option_d.setTextColor(ContextCompat.getColor(this, R.color.white))
            }
        }

    }

    // region Checking webviews loaded or not.
    internal fun isAllLoaded() {
        // The flags only ever hold false or true, so the assertions hold; the content and the
        // navigation buttons appear only after all five pages have finished.
        if (loadedQuestion!! && loadedOptionA!! && loadedOptionB!! && loadedOptionC!! && loadedOptionD!!) {
            Log.d(TAG, "web pages loaded")
            progress_bar_questions.visibility = View.GONE
            layout_questions.visibility = View.VISIBLE
            button_previous.visibility = View.VISIBLE
            button_next.visibility = View.VISIBLE
        }
    }
// endregion

    // region PrintErrorMessage
    // To handle the Server response
    private fun printErrorMessage(error: VolleyError) {

        var message: String? = null

        // In Volley, ClientError extends ServerError, so it is tested first; that way the 4xx
        // response body is shown as the message.
        if (error is ClientError) {
            // The error's response body bytes are decoded with the platform default charset and
            // shown as-is.
            val code = String(error.networkResponse.data)
            message = code
        } else if (error is NetworkError) {
            message = "Network error...Please check your connection!"
        } else if (error is ServerError) {
            message = "The server could not be found. Please try again after some time!!"
        } else if (error is AuthFailureError) {
            message = "Authorization Failed...Please check your connection!"
        } else if (error is ParseError) {
            message = "Parsing error! Please try again after some time!!"
        } else if (error is NoConnectionError) {
            message = "No Connection error...Please check your connection!"
        } else if (error is TimeoutError) {
            message = "Connection TimeOut! Please check your internet connection."
        }
        toast(this, message!!)
    }
    // endregion
}
