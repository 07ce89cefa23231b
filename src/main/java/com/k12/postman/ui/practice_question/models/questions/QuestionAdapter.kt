/*
 * Shows a list of practice questions as cards, one per item, and grades a single tap on each card.
 * Binding renders the question and four options as HTML in WebViews, parsing the option field with
 * Gson. It also turns the correct-answer text into a choice number from 1 to 4. Each of the four
 * tap buttons disables all of them and passes its own number to optionSelected. optionSelected
 * colours that option's image green or red, and on a miss makeRightVisible marks the correct one
 * green.
 */
package com.k12.postman.ui.practice_question.models.questions

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.k12.postman.R

/**
 * Reads questions from questionDataList by adapter position, and every card shows the same
 * pageNumber given at construction.
 */
class QuestionAdapter(
    private var context: Context,
    private var questionDataList: ArrayList<QuestionDataModel>,
    private var pageNumber: Int
    ):RecyclerView.Adapter<QuestionAdapter.ViewHolder>(){

    private val TAG = "QuestionAdapter"
    /**
     * Caches the card's view lookups once per holder. Each option letter has a WebView for its
     * content, a Button that receives the tap, and an ImageView whose background colour shows the
     * grading result.
     */
    class ViewHolder(view: View): RecyclerView.ViewHolder(view){

        var questionWebView : WebView = view.findViewById(R.id.web_view_practice)
        var optionAWebView : WebView = view.findViewById(R.id.web_view_option_a)
        var optionBWebView : WebView = view.findViewById(R.id.web_view_option_b)
        var optionCWebView : WebView = view.findViewById(R.id.web_view_option_c)
        var optionDWebView : WebView = view.findViewById(R.id.web_view_option_d)


        var tapViewA : Button = view.findViewById(R.id.view_touch_a)
        var tapViewB : Button = view.findViewById(R.id.view_touch_b)
        var tapViewC : Button = view.findViewById(R.id.view_touch_c)
        var tapViewD : Button = view.findViewById(R.id.view_touch_d)

        var questionNumber : TextView = view.findViewById(R.id.practice_question_number)

        var optionA : ImageView = view.findViewById(R.id.option_a)
        var optionB : ImageView = view.findViewById(R.id.option_b)
        var optionC : ImageView = view.findViewById(R.id.option_c)
        var optionD : ImageView = view.findViewById(R.id.option_d)
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the returned view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.card_view_practice_question, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {



            Log.d(TAG, "onBindViewHolder: ${questionDataList[position].question}")
            Log.d(TAG, "onBindViewHolder: ${questionDataList[position].id}")
            Log.d(TAG, "onBindViewHolder: ${questionDataList[position].option}")


        Log.d(TAG, "onBindViewHolder: $position")

            // A null base URL and text/html with UTF-8 make the question string render as markup
            // rather than plain text.
            holder.questionWebView.loadDataWithBaseURL(
                null,
                questionDataList[position].question,
                "text/html",
                "UTF-8",
                null
            )

            // The option field holds a JSON object with option1 to option4, each shown as HTML.
            val options = Gson().fromJson(questionDataList[position].option, OptionModel::class.java)
            // Pairs WebViews A to D with option1 to option4 in order, so that letter A always
            // corresponds to choice number 1, B to 2, and so on, matching the numbers used by the
            // tap listeners.
            for ((view, html) in listOf(holder.optionAWebView to options.option1, holder.optionBWebView to options.option2,
                    holder.optionCWebView to options.option3, holder.optionDWebView to options.option4)) {
                view.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
            }

            // The option WebViews take neither clicks nor long clicks, so answer selection is left
            // to the four tap buttons.
            holder.optionAWebView.isClickable = false
            holder.optionBWebView.isClickable = false
            holder.optionCWebView.isClickable = false
            holder.optionDWebView.isClickable = false

            holder.optionAWebView.isLongClickable = false
            holder.optionBWebView.isLongClickable = false
            holder.optionCWebView.isLongClickable = false
            holder.optionDWebView.isLongClickable = false

            // Shows pageNumber rather than position, formatted with a leading space and a trailing
            // colon, for example " 3 :".
            holder.questionNumber.text = " $pageNumber :"


            val correctAns = questionDataList[position].correctAns

            // Checks option1 first through option4 last with contains, so the first match wins.
            // For example, "option3" gives 3. A string naming no option leaves 0, which matches no
            // choice, so a tap only turns the chosen image red.
            var correctChoiceData: Int = 0
            if (correctAns.contains("option1")) {
                correctChoiceData = 1
            } else if (correctAns.contains("option2")) {
                correctChoiceData = 2
            } else if (correctAns.contains("option3")) {
                correctChoiceData = 3
            } else if (correctAns.contains("option4")) {
                correctChoiceData = 4
            }

            //correct option will be shown after selecting option


            holder.tapViewA.setOnClickListener {
                holder.tapViewA.isEnabled = false
                holder.tapViewB.isEnabled = false
                holder.tapViewC.isEnabled = false
                holder.tapViewD.isEnabled = false
                optionSelected(1, holder, correctChoiceData)
                Log.d(TAG, "onBindViewHolder: a click")

            }
            holder.tapViewB.setOnClickListener {

                holder.tapViewA.isEnabled = false
                holder.tapViewB.isEnabled = false
                holder.tapViewC.isEnabled = false
                holder.tapViewD.isEnabled = false
                optionSelected(2, holder, correctChoiceData)
                Log.d(TAG, "onBindViewHolder: b click")
            }
            holder.tapViewC.setOnClickListener {

                holder.tapViewA.isEnabled = false
                holder.tapViewB.isEnabled = false
                holder.tapViewC.isEnabled = false
                holder.tapViewD.isEnabled = false
                optionSelected(3, holder, correctChoiceData)
                Log.d(TAG, "onBindViewHolder: c click")
            }
            holder.tapViewD.setOnClickListener {

                holder.tapViewA.isEnabled = false
                holder.tapViewB.isEnabled = false
                holder.tapViewC.isEnabled = false
                holder.tapViewD.isEnabled = false
                optionSelected(4, holder, correctChoiceData)
                Log.d(TAG, "onBindViewHolder: d click")
            }
            Log.d(TAG, "onBindViewHolder: $correctAns")

    }

    /**
     * One card per question, so an empty list shows no cards.
     */
    override fun getItemCount(): Int {
        return questionDataList.size
    }

    /**
     * Compares the tapped choice number with correctChoice. A match turns that option's image
     * green. Otherwise it turns red and the correct option is marked green. For example, choice 2
     * with correctChoice 4 makes optionB red and optionD green. Choice values outside 1 to 4
     * change nothing.
     */
    private fun optionSelected(choice: Int,  holder: ViewHolder, correctChoice:Int){

        val green = Color.GREEN
        val red = Color.RED
        when(choice){
            1 -> {
                if(correctChoice == 1){
                    holder.optionA.setBackgroundColor(green)
                }else{
                    holder.optionA.setBackgroundColor(red)
                    makeRightVisible(correctChoice, holder)
                }
            }
            2 -> {
                if(correctChoice == 2){
                    holder.optionB.setBackgroundColor(green)
                }else{
                    holder.optionB.setBackgroundColor(red)
                    makeRightVisible(correctChoice, holder)
                }
            }
            3 -> {
                if(correctChoice == 3){
                    holder.optionC.setBackgroundColor(green)
                }else{
                    holder.optionC.setBackgroundColor(red)
                    makeRightVisible(correctChoice, holder)
                }
            }
            4 -> {
                if(correctChoice == 4){
                    holder.optionD.setBackgroundColor(green)
                }else{
                    holder.optionD.setBackgroundColor(red)
                    makeRightVisible(correctChoice, holder)
                }
            }
        }
    }

    /**
     * Maps 1 to 4 onto optionA to optionD and turns that image green. Any other value, such as the
     * 0 left by an unmatched answer string, colours nothing.
     */
    private fun makeRightVisible(choice: Int, holder: ViewHolder){
        val green = Color.GREEN

        when(choice){
            1 ->{
                holder.optionA.setBackgroundColor(green)
            }
            2 ->{
                holder.optionB.setBackgroundColor(green)
            }
            3 ->{
                holder.optionC.setBackgroundColor(green)
            }
            4 ->{
                holder.optionD.setBackgroundColor(green)
            }
        }

    }
}
