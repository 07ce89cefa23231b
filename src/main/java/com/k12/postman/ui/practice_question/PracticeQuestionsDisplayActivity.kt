/*
 * Runs a practice session that shows one multiple-choice question per page. Questions are fetched
 * with Volley for the grade, subject and chapter from the launching intent and the level chosen in
 * a level dialog. sendData requests a page; showQuestion parses it with Gson and loads the
 * question and its four options as HTML into five web views; pageLoaded and isAllLoaded keep the
 * content behind a progress bar until all five have finished. Tapping an option stops the
 * stopwatch that showQuestion started, posts the choice through saveAnswer, and colours the
 * options. pageNumberLocal, shownPage and totalPages are shared by the navigation buttons,
 * showQuestion and pageNotShown, and every request carries the stored token as a bearer header.
 */
package com.k12.postman.ui.practice_question

import android.content.Intent
import android.content.res.AssetManager
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager

import com.android.volley.AuthFailureError
import com.android.volley.ClientError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.k12.postman.Fragments.QuestionLevelFragment
import com.k12.postman.databinding.ActivityPracticeQuestionsDisplayBinding
import com.google.gson.Gson
import com.k12.postman.ui.practice_question.models.questions.OptionModel
import com.k12.postman.ui.practice_question.models.questions.QuestionDataModel
import com.k12.postman.utils.toast
import com.k12.postman.utils.Stopwatch

import java.util.ArrayList

import org.json.JSONObject

class PracticeQuestionsDisplayActivity : AppCompatActivity(), QuestionLevelFragment.OnTapListener {

    /**
     * Assigned first in onCreate, and every other method reaches its views through it, so none of
     * them may run before setContentView.
     */
    lateinit var binding: ActivityPracticeQuestionsDisplayBinding

    /**
     * Read from the default shared preferences in initSharedPrefs and sent as a bearer token on
     * both the page request and the answer post.
     */
    private var token: String? = ""
    /**
     * The page being requested. The buttons move it by one before calling sendData, and
     * pageNotShown resets it to shownPage on failure, so it differs from the page on screen only
     * while a request is pending or after a failed one is rolled back.
     */
    var pageNumberLocal: Int = 1
    /**
     * Taken from each response's total_pages; showQuestion compares pageNumberLocal with it to
     * choose between "Next Question" and "Done".
     */
    var totalPages: Int = 1
    var subjectName: String? = null

    var difficultyInput: String? = null
    /**
     * The level last passed to sendData; the navigation buttons pass it back in, so every page
     * keeps the level chosen in the dialog.
     */
    var levelInput: String? = ""
    /**
     * Holds the parsed questions of the last non-empty page, of which only index 0 is shown. An
     * empty response returns before this is cleared, so pageNotShown can use its emptiness to tell
     * whether any page was shown yet.
     */
    val questionsArray = ArrayList<QuestionDataModel>()
    /**
     * Holds 1 to 4 for options A to D, or 0 when correct_ans names none of them; with 0, no tap
     * counts as correct and highlightCorrectChoice marks nothing.
     */
    var correctChoiceData: Int = 0
    var questionId: Int? = null
    val TAG = "PracticeQuestion"

    /**
     * Started by showQuestion and stopped by the first option tap; stopTimer copies its results
     * into endTime and duration for saveAnswer.
     */
    val timer = Stopwatch()
    var gradeId: String? = null
        private set
    private var chapterId: String? = null
    val theChapterId: String?
        get() = chapterId
    private var chapterName: String? = null
    private var subjectId: String? = null
    val theSubjectId: String?
        get() = subjectId
    var endTime: String? = null
    var duration: String? = null

    /**
     * Holds one flag per web view. showQuestion clears all five before loading and pageLoaded sets
     * them; isAllLoaded needs every one true.
     */
    var loadedQuestion: Boolean? = false
    var loadedOptionA: Boolean? = false
    var loadedOptionB: Boolean? = false
    var loadedOptionC: Boolean? = false
    var loadedOptionD: Boolean? = false

    var pgNo : Int?=0
    /**
     * Page number of the question on screen, recorded only when showQuestion succeeds;
     * pageNotShown restores pageNumberLocal to it.
     */
    private var shownPage: Int = 0
    /**
     * Kept as a Lazy so onDestroy can check whether a queue was ever created and stop only an
     * existing one.
     */
    private val requestQueueHolder = lazy { Volley.newRequestQueue(applicationContext) }
    private val requestQueue by requestQueueHolder
    var url: String = "https://api.learning-portal.example/qbox/academic/questbox/question/practice/include_response/?"

    var saveAnswerUrl: String = "https://api.learning-portal.example/qbox/academic/practice_questions/?"


    /**
     * Reads the ids and names from the launching intent and sets up the toolbar with an up arrow
     * and the chapter name as its title. It then opens the level dialog, reads the token and wires
     * the buttons.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ActivityPracticeQuestionsDisplayBinding.inflate(layoutInflater)
        setContentView(binding.root)

        gradeId = intent.getStringExtra("gradeId")
        chapterId = intent.getStringExtra("chapterId")
        subjectId = intent.getStringExtra("subjectId")
        chapterName = intent.getStringExtra("chapterName")
        subjectName = intent.getStringExtra("subjectName")


        binding.toolbarPractice.title = chapterName.toString()
        setSupportActionBar(binding.toolbarPractice)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        binding.toolbarPractice.setTitleTextColor(Color.WHITE)


        showDialogForLevel()

        initSharedPrefs()
        init()

    }

    private fun initSharedPrefs() {
        val defaultValue = ""
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        token = sharedPreferences.getString("token", defaultValue)
    }

    /**
     * Posts one attempt for the shown question: the option number 1 to 4, the stopwatch end time
     * and duration, the chapter, and a start_time that is always 0. Subject and chapter also go in
     * the query string. The reply is shown as a toast and failures go through printErrorMessage;
     * neither changes the screen.
     */
    private fun saveAnswer(attemptedAnsId: Int, endTime: String, duration: String) {

        val params = JSONObject()

        // A failing put is only logged; the request is still sent with whatever fields were put
        // before it.
        try {
            params.put("id", questionId)
            params.put("attempted_ans", attemptedAnsId)
            params.put("start_time", 0)
            params.put("end_time", endTime)
            params.put("duration", duration)
            params.put(
                "chapter_id",
                chapterId.toString()
            )
        } catch (e: Exception) {
            Log.e(
                TAG,
                e.toString()
            )
        }

        Log.d("request params", params.toString())

        val finalUrl = saveAnswerUrl +
                "subject=${subjectId}" +
                "&chapter_id=${chapterId}"


        val saveAnswerRequest = object : StringRequest(
            Request.Method.POST,
            finalUrl,
            Response.Listener<String> { response ->

                toast(this@PracticeQuestionsDisplayActivity, response)
                Log.d("save response", response.toString())

            },
            Response.ErrorListener { error ->
                printErrorMessage(error)

                Log.d("save error", error.toString())
            }) {

            // Sends the answer as a JSON body
            override fun getBody(): ByteArray {
                return params.toString().toByteArray()
            }

            override fun getBodyContentType(): String {
                return "application/json; charset=utf-8"
            }

            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer $token"
                return headers
            }
        }

        // Added without a retry policy of its own, so it keeps Volley's default, unlike the page
        // request in sendData.
        requestQueue.add(saveAnswerRequest)

    }


    /**
     * Called once from onCreate to set the initial option state and attach every button handler.
     */
    private fun init() {
        //Previous Button
        binding.previousButton.setOnClickListener {
            Log.d(TAG, "init: previous button pressed")
            // Clears the colours and re-enables the options before the new page is requested, so
            // that page starts unanswered.
            resetUI()
            // Previous is enabled only when the shown page is above 1 (see showQuestion), so the
            // page number stays at least 1.
            pgNo = pgNo!! - 1
            pageNumberLocal -= 1
            sendData(levelInput, pageNumberLocal.toString())

        }


        resetUI()
        //Next Button
        binding.nextDoneButton.setOnClickListener {
            Log.d(TAG, "init: next button pressed")
            // Branches on the label that showQuestion sets, so these strings must match the ones
            // set there exactly.
            if (binding.nextDoneButton.text == "Next Question"){
                resetUI()
                pgNo = pgNo!! + 1
                pageNumberLocal += 1
                sendData(levelInput, pageNumberLocal.toString())
            }
            else if (binding.nextDoneButton.text == "Done"){
                //call intent to the chapter's page
                val intent = Intent(applicationContext, PracticeChapterActivity::class.java)
                intent.putExtra("gradeId", gradeId)
                intent.putExtra("subjectId", subjectId)
                intent.putExtra("subjectName", subjectName)
                intent.putExtra("difficulty",difficultyInput)
                intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                startActivity(intent)
            }

        }



        //A Button
        binding.buttonOptionA.setOnClickListener {
            disableButtons()
            stopTimer()
            saveAnswer(
                attemptedAnsId = 1,
                endTime = endTime!!,
                duration = duration!!
            )
            Log.d(TAG, "init: option a pressed")
            Log.d(TAG, "init: $correctChoiceData")
            if (correctChoiceData == 1) {
                binding.cardViewOptionA.strokeColor = Color.GREEN
                binding.optionA.setCircleBackgroundColor(Color.GREEN)

            } else {
                binding.cardViewOptionA.strokeColor = Color.RED
                binding.optionA.setCircleBackgroundColor(Color.RED)
                highlightCorrectChoice()

            }
        }


        //B Button
        binding.buttonOptionB.setOnClickListener {
            disableButtons()
            stopTimer()
            saveAnswer(
                attemptedAnsId = 2,
                endTime = endTime!!,
                duration = duration!!
            )
            Log.d(TAG, "init: option b pressed")
            if (correctChoiceData == 2) {
                binding.cardViewOptionB.strokeColor = Color.GREEN
                binding.optionB.setCircleBackgroundColor(Color.GREEN)

            } else {
                binding.cardViewOptionB.strokeColor = Color.RED
                binding.optionB.setCircleBackgroundColor(Color.RED)
                highlightCorrectChoice()

            }
        }

        //C Button
        binding.buttonOptionC.setOnClickListener {
            disableButtons()
            stopTimer()
            saveAnswer(
                attemptedAnsId = 3,
                endTime = endTime!!,
                duration = duration!!
            )
            Log.d(TAG, "init: option c pressed")
            if (correctChoiceData == 3) {
                binding.cardViewOptionC.strokeColor = Color.GREEN
                binding.optionC.setCircleBackgroundColor(Color.GREEN)

            } else {
                binding.cardViewOptionC.strokeColor = Color.RED
                binding.optionC.setCircleBackgroundColor(Color.RED)
                highlightCorrectChoice()

            }
        }

        //D Button
        binding.buttonOptionD.setOnClickListener {
            disableButtons()
            stopTimer()
            saveAnswer(
                attemptedAnsId = 4,
                endTime = endTime!!,
                duration = duration!!
            )
            Log.d(TAG, "init: option d pressed")
            if (correctChoiceData == 4) {
                binding.cardViewOptionD.strokeColor = Color.GREEN
                binding.optionD.setCircleBackgroundColor(Color.GREEN)

            } else {
                binding.cardViewOptionD.strokeColor = Color.RED
                binding.optionD.setCircleBackgroundColor(Color.RED)
                highlightCorrectChoice()

            }
        }
    }

    override fun getAssets(): AssetManager {
        return resources.assets
    }

    /**
     * Stops the stopwatch and stores its end time and elapsed time; the option handlers read both
     * right after this call.
     */
    private fun stopTimer() {
        endTime = timer.stop()
        duration = timer.elapsedTime
    }
    /**
     * Undoes everything an option tap changes: the card borders, the circle colours and the
     * disabled state.
     */
    private fun resetUI() {
        binding.cardViewOptionA.strokeColor = Color.TRANSPARENT
        binding.cardViewOptionB.strokeColor = Color.TRANSPARENT
        binding.cardViewOptionC.strokeColor = Color.TRANSPARENT
        binding.cardViewOptionD.strokeColor = Color.TRANSPARENT

        binding.optionA.setCircleBackgroundColor(Color.BLACK)
        binding.optionB.setCircleBackgroundColor(Color.BLACK)
        binding.optionC.setCircleBackgroundColor(Color.BLACK)
        binding.optionD.setCircleBackgroundColor(Color.BLACK)

        binding.buttonOptionA.isEnabled = true
        binding.buttonOptionB.isEnabled = true
        binding.buttonOptionC.isEnabled = true
        binding.buttonOptionD.isEnabled = true
    }

    private fun disableButtons() {
        binding.buttonOptionA.isEnabled = false
        binding.buttonOptionB.isEnabled = false
        binding.buttonOptionC.isEnabled = false
        binding.buttonOptionD.isEnabled = false
    }
    /**
     * Called only after a wrong tap, to show which option was right; the value 0 matches no
     * branch, so nothing is marked.
     */
    private fun highlightCorrectChoice() {
        when (correctChoiceData) {
            1 -> {
                binding.optionA.setCircleBackgroundColor(Color.GREEN)
                binding.cardViewOptionA.strokeColor = Color.GREEN
            }
            2 -> {
                binding.optionB.setCircleBackgroundColor(Color.GREEN)
                binding.cardViewOptionB.strokeColor = Color.GREEN
            }
            3 -> {
                binding.optionC.setCircleBackgroundColor(Color.GREEN)
                binding.cardViewOptionC.strokeColor = Color.GREEN
            }
            4 -> {
                binding.optionD.setCircleBackgroundColor(Color.GREEN)
                binding.cardViewOptionD.strokeColor = Color.GREEN
            }
        }
    }


    /**
     * Shown at start and again by pageNotShown when no page has been shown yet, so that another
     * level can be picked.
     */
    private fun showDialogForLevel() {
        val manager = supportFragmentManager
        val levelFragment = QuestionLevelFragment()
        levelFragment.show(manager, "Level Fragment")
    }


    /**
     * Implements QuestionLevelFragment.OnTapListener and is also called by the previous and next
     * buttons with the stored level and the new page number. It builds the query from the page,
     * subject, grade, chapter and level and sends a GET with the bearer token. Success goes to
     * showQuestion; failure goes to printErrorMessage and then pageNotShown.
     */
    override fun sendData(input: String?, pageNumber: String?) {
        // The content stays hidden from here until isAllLoaded shows it again, or the page fails to come.
        binding.progressBar.visibility = View.VISIBLE
        binding.constLayout.visibility = View.GONE

        levelInput = input

        val finalUrl = url +
                "pagenumber=${pageNumber}" +
                "&subject=${subjectId}" +
                "&grade=${gradeId}" +
                "&chapter=${chapterId}" +
                "&type=MCQ" + "&category=" +
                "&level=${input}" +
                "&question_status=Published" +
                "&ques_type=MCQ" +
                "&app=True"

        Log.d(TAG, "sendData: $finalUrl")

        val jsonObjectRequest = object : JsonObjectRequest(
            Request.Method.GET,
            finalUrl,
            null,
            Response.Listener<JSONObject> { response ->
                Log.d(TAG, "sendData: response $response")
                showQuestion(response)
            },
            Response.ErrorListener { error ->
                printErrorMessage(error)
                pageNotShown()
            }) {

            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer $token"
                return headers
            }
        }

        // The first attempt waits 60000 ms and there is one retry; with a backoff multiplier of 1
        // the retry's timeout grows to 60000 + 60000 × 1 = 120000 ms.
        requestQueue.add(jsonObjectRequest)
            .setRetryPolicy(DefaultRetryPolicy(60000, 1, 1f))

    }


    /**
     * Shows the page's question and its four options in the web views and keeps its id and correct
     * option (the correct_ans text names option1 to option4); isAllLoaded shows the page once all
     * five have loaded. The last page turns the next button into "Done".
     */
    private fun showQuestion(response: JSONObject) {
        // Read before the empty check, so even an empty page updates totalPages.
        totalPages = response.getInt("total_pages")
        val data = response.getJSONArray("data")
        // An empty page leaves questionsArray and the shown state untouched; pageNotShown either
        // rolls the page number back or reopens the level dialog.
        if (data.length() == 0) {
            toast(this, "No questions found")
            pageNotShown()
            return
        }
        questionsArray.clear()
        val gson = Gson()
        for (i in 0 until data.length()) {
            questionsArray.add(gson.fromJson(data.get(i).toString(), QuestionDataModel::class.java))
        }
        // Only the first question of the page is shown, so each page number stands for one
        // question.
        val question = questionsArray[0]
        shownPage = pageNumberLocal
        questionId = question.id
        val options = gson.fromJson(question.option, OptionModel::class.java)
        // For example, a correct_ans of "option2" gives 2; if none of option1 to option4 appears,
        // the result is 0.
        correctChoiceData = (1..4).firstOrNull { question.correctAns.contains("option$it") } ?: 0
        binding.questionNumber.text = "Q $pageNumberLocal)"
        // For example, page 3 of 3 enables Previous and labels the button "Done", while page 1 of
        // 3 disables Previous and shows "Next Question".
        binding.previousButton.isEnabled = pageNumberLocal > 1
        binding.nextDoneButton.text = if (pageNumberLocal < totalPages) "Next Question" else "Done"
        // Cleared before the loads start; otherwise flags left true from the last page would let
        // isAllLoaded show the content before the new pages finish.
        loadedQuestion = false
        loadedOptionA = false
        loadedOptionB = false
        loadedOptionC = false
        loadedOptionD = false
        for ((view, html) in listOf(binding.questionWebView to question.question,
                binding.webViewOptionAPractice to options.option1, binding.webViewOptionBPractice to options.option2,
                binding.webViewOptionCPractice to options.option3, binding.webViewOptionDPractice to options.option4)) {
            // All five views share one client, which tells them apart by comparing the view it
            // receives.
            view.webViewClient = pageLoaded
            view.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        }
        // Started once all five loads have been requested, which can be before they finish and the
        // content appears.
        timer.start()
    }

    /** Marks each web view as loaded when its page has finished. */
    private val pageLoaded = object : WebViewClient() {
        // Sets the flag of whichever of the five views finished, then lets isAllLoaded decide
        // whether the page can be shown.
        override fun onPageFinished(view: WebView, url: String?) {
            when (view) {
                binding.questionWebView -> loadedQuestion = true
                binding.webViewOptionAPractice -> loadedOptionA = true
                binding.webViewOptionBPractice -> loadedOptionB = true
                binding.webViewOptionCPractice -> loadedOptionC = true
                binding.webViewOptionDPractice -> loadedOptionD = true
            }
            isAllLoaded()
        }
    }

    //back button
    override fun onBackPressed() {
        // Runs the default back handling first, then opens the chapter list with the grade,
        // subject and subject name. Unlike Done, it passes no difficulty extra.
        super.onBackPressed()
        Log.d(TAG, "onBackPressed: button pressed")
        val intent = Intent(applicationContext, PracticeChapterActivity::class.java)
        intent.putExtra("gradeId", gradeId)
        intent.putExtra("subjectId", subjectId)
        Log.d(TAG, "onBackPressed: intent subject name $subjectName")
        intent.putExtra("subjectName", subjectName)
        intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
        startActivity(intent)

    }


    /**
     * Called after each web view finishes; only the call that finds all five flags set swaps the
     * progress bar for the content.
     */
    fun isAllLoaded() {
        if (loadedQuestion!! && loadedOptionA!! && loadedOptionB!! && loadedOptionC!! && loadedOptionD!!) {
            Log.d(javaClass.simpleName, "web pages loaded")
            binding.progressBar.visibility = View.GONE
            binding.constLayout.visibility = View.VISIBLE
        }

    }

    /**
     * Handles a failed or empty page request. If no page was ever shown, it reopens the level
     * dialog. Otherwise it returns to the page still on screen: for example, with page 3 shown and
     * pgNo at 2, Next raises them to 4 and 3, and a failure here brings them back to 3 and 2.
     */
    private fun pageNotShown() {
        binding.progressBar.visibility = View.GONE
        if (questionsArray.isEmpty()) {
            showDialogForLevel()
        } else {
            pgNo = pgNo!! - (pageNumberLocal - shownPage)
            pageNumberLocal = shownPage
            binding.constLayout.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        // Stops only a queue that was actually created, so an activity that never sent a request
        // does not build one just to stop it.
        if (requestQueueHolder.isInitialized()) requestQueueHolder.value.stop()
        super.onDestroy()
    }

    /**
     * The up arrow opens the chapter list with the same extras as back, and the default result is
     * still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            Log.d(TAG, "onBackPressed: button pressed")
            Log.d(TAG, "onBackPressed: button pressed")
            val intent = Intent(applicationContext, PracticeChapterActivity::class.java)
            intent.putExtra("gradeId", gradeId)
            intent.putExtra("subjectId", subjectId)
            intent.putExtra("subjectName", subjectName)
            intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
            startActivity(intent)
        }

        return super.onOptionsItemSelected(item)
    }



    /**
     * Shows a toast for a failed request. A ClientError shows the server's response body as text,
     * and it is matched before ServerError because in Volley it is a subclass of ServerError.
     * Other known types map to fixed messages.
     */
    private fun printErrorMessage(error: VolleyError){
        val message  = when(error){
            is ClientError ->{
                String(error.networkResponse.data)
            }
            is NetworkError ->{
                "Network error...Please check your connection!"
            }
            is ServerError ->{
                "The server could not be found. Please try again after some time!!"
            }
            is AuthFailureError ->{
                "Authorization Failed...Please check your connection!"
            }
            is ParseError ->{
                "Parsing error! Please try again after some time!!"
            }
            is NoConnectionError ->{
                "No Connection error...Please check your connection!"
            }
            is TimeoutError ->{
                "Connection TimeOut! Please check your internet connection."
            } else -> null
        }
        toast(this,message!!)
    }

}
