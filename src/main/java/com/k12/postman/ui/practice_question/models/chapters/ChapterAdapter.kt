/*
 * Lists the chapters of one subject as cards and opens the practice questions screen for the
 * chapter the user picks. The RecyclerView asks for the item count, creates holders from the card
 * layout, then binds each position. Binding fills in the chapter name and question count and
 * attaches a button listener. A tap builds an Intent for PracticeQuestionsDisplayActivity carrying
 * the chapter id and name, the subject id and name given at construction, and a grade id read from
 * default shared preferences.
 */
package com.k12.postman.ui.practice_question.models.chapters

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.k12.postman.R
import com.k12.postman.ui.practice_question.PracticeQuestionsDisplayActivity

/**
 * The context is used both to look up strings and to start the activity, and subjectId and
 * subjectName go unchanged into every launch.
 */
class ChapterAdapter(
    private val context: Context,
    private var chapterDataList: ArrayList<ChapterData>,
    private val subjectId: String?,
    private val subjectName: String?
) : RecyclerView.Adapter<ChapterAdapter.ViewHolder>() {

    /**
     * Holds the three views, looked up once per card; subjectName refers to the chapter name
     * label.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var subjectName: TextView = view.findViewById(R.id.chapter_name_practice_questions)
        var questionNumber: TextView = view.findViewById(R.id.number_of_questions_chapter)
        var questionButton: MaterialButton = view.findViewById(R.id.questions_button)
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.card_view_chapter_practice_question,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return chapterDataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.subjectName.text = chapterDataList.get(position).chapterName

        Log.d("EasyPayBrowserFragment", "onBindViewHolder: ${chapterDataList.get(position).qnsCount.toString()}")

        // Builds the label from the resource string, a space and the count, so a chapter with
        // qnsCount 12 shows that text followed by " 12".
        holder.questionNumber.text =
            context.getString(R.string.total_number_of_questions) + " " + chapterDataList.get(
                position
            ).qnsCount.toString()

        holder.questionButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The Int chapter id is sent as a String extra.
                callForQuestions(
                    chapterDataList.get(position).id.toString(),
                    chapterDataList.get(position).chapterName
                )
            }
        })

    }

    private fun callForQuestions(chapterId: String, chapterName: String) {
        val jumpToQuestionsPage = Intent(context, PracticeQuestionsDisplayActivity::class.java)
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        jumpToQuestionsPage.putExtra(
            "gradeId",
            sharedPreferences.getString("gradeId", "")
        )
        jumpToQuestionsPage.putExtra("subjectId", subjectId)
        jumpToQuestionsPage.putExtra("chapterId", chapterId)
        jumpToQuestionsPage.putExtra("chapterName", chapterName)
        jumpToQuestionsPage.putExtra("subjectName", subjectName)
        // NEW_TASK lets a non-Activity context start the screen; the existing task is kept, so
        // Back returns here.
        jumpToQuestionsPage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(jumpToQuestionsPage)
    }

}
