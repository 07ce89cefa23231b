/*
 * Drives the practice-questions flow from the side menu's drawer through the subject, chapter and
 * level lists into the question screen, then checks the saved answers and the accuracy report.
 * level() walks the three lists and asserts their rows in order. When asked, it restarts ErpServer
 * on the down folder just before the level is tapped, so the lists load normally and only requests
 * from that tap onwards get the failing replies. question() waits for one exact question's HTML
 * and finishes the five web views itself before checking the layout. The @After hook stops
 * ErpServer after each test, so no test inherits another's server.
 */
package com.k12.postman.lms

import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.R
import com.k12.postman.Screens
import com.k12.postman.practice_questions.AccuracyReportFragment
import com.k12.postman.practice_questions.OnlineTestQuestionDisplayActivity
import com.k12.postman.practice_questions.PracticeQuestionsChapterFragment
import com.k12.postman.practice_questions.PracticeQuestionsLevelFragment
import com.k12.postman.practice_questions.PracticeQuestionsSubjectFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.erp.ErpServer
import java.io.File

/** Practice questions from the drawer, answered and saved, and the level's accuracy report. */
@RunWith(RobolectricTestRunner::class)
class PracticeTest {
    /**
     * Runs after every test, including the one that restarted ErpServer on the down folder.
     */
    @After fun stop() = ErpServer.stop()

    /**
     * The question body's web view comes first, then options A to D; question() reads views[0] for
     * the HTML and finishes all five.
     */
    private val pages = listOf(R.id.question_web_view, R.id.question_web_view_option_a, R.id.question_web_view_option_b,
        R.id.question_web_view_option_c, R.id.question_web_view_option_d)

    /** Waits for the question [html] and finishes the five web pages as the web view does; gives the shown count. */
    private fun question(quiz: OnlineTestQuestionDisplayActivity, html: String): String {
        val views = pages.map { quiz.findViewById<WebView>(it) }
        // Waits for this exact HTML rather than any load, so after Next or Previous it does not
        // return early on the page the view still holds.
        Screens.waitFor { shadowOf(views[0]).lastLoadDataWithBaseURL?.data?.takeIf { it == html } }
        // Robolectric's web views never finish a page by themselves, so each client's
        // onPageFinished is called by hand; the visibility check below comes only after all five
        // are finished.
        for (v in views) shadowOf(v).webViewClient.onPageFinished(v, "")
        assertEquals(View.VISIBLE, quiz.findViewById<View>(R.id.layout_questions).visibility)
        // The count reads position over total, e.g. 1/2 on the first of two questions.
        return Lms.text(quiz.window.decorView, R.id.tv_question_count)
    }

    /**
     * Gives the drawable resource the option's background was created from, which is how the test
     * tells the correct, wrong and neutral marks apart.
     */
    private fun background(quiz: OnlineTestQuestionDisplayActivity, id: Int) = shadowOf(quiz.findViewById<View>(id).background).createdFromResId

    /** Drawer "Practice Questions", subject Maths, chapter Fractions, then level Easy (with the server [down] by then). */
    private fun level(home: NewSideMenuActivity, down: Boolean = false): OnlineTestQuestionDisplayActivity {
        Lms.drawer(home, "Practice Questions")
        // rows(list, id, n) is given the expected row count, here 2, and reads the subject names
        // in row order.
        val subjects = Lms.fragment<PracticeQuestionsSubjectFragment>(home).requireView().findViewById<RecyclerView>(R.id.rv_subjects)
        assertEquals(listOf("Maths", "Science"), Lms.rows(subjects, R.id.tv_subjectname, 2))
        Screens.showsAll(home, "Maths", "Science")
        Lms.click(Lms.row(subjects, 0))
        val chapters = Lms.fragment<PracticeQuestionsChapterFragment>(home).requireView().findViewById<RecyclerView>(R.id.rv_chapters)
        assertEquals(listOf("Fractions"), Lms.rows(chapters, R.id.tv_subjectname, 1))
        Screens.showsAll(home, "Fractions")
        Lms.click(Lms.row(chapters, 0))
        val levels = Lms.fragment<PracticeQuestionsLevelFragment>(home).requireView().findViewById<RecyclerView>(R.id.rv_levels)
        assertEquals(listOf("Easy", "Medium", "Hard"), Lms.rows(levels, R.id.tv_subjectname, 3))
        Screens.showsAll(home, "Easy", "Medium", "Hard")
        // The server is swapped only after the three lists have loaded, so the failure reaches
        // nothing before the level tap.
        if (down) ErpServer.start(File("src/test/resources/erp/lms/down"))
        Lms.click(Lms.row(levels, 0))
        // Lms.next gives the activity that the level tap started, the question screen.
        return Lms.next(home)
    }

    @Test
    fun answersAreMarkedAndSavedAndTheReportShows() {
        val home = Lms.home()
        val quiz = level(home)
        assertEquals("1/2", question(quiz, "<p>1/2 + 1/2 = ?</p>"))
        Screens.showsAll(quiz, "1/2")
        // Option B is picked on a question whose key is A, so B turns to the wrong mark and A to
        // the correct one in the same step.
        Lms.click(quiz.window.decorView, R.id.button_option_b)
        assertEquals(R.drawable.ic_rectangle_wrong_answer, background(quiz, R.id.layout_option_b))
        assertEquals(R.drawable.ic_rectangle_correct_answer, background(quiz, R.id.layout_option_a))
        Screens.toast("Answer saved")
        // single() fails on zero or two posts, so one option click must save exactly once.
        val saved = ErpServer.received("POST", "/qbox/academic/practice_questions/").single().asJsonObject
        // Question 101 is saved with attempted answer 2, which is option B counted from 1.
        assertEquals(listOf(101, 2), listOf(saved["id"].asInt, saved["attempted_ans"].asInt))

        Lms.click(quiz.window.decorView, R.id.button_next)
        assertEquals("2/2", question(quiz, "<p>1/3 of 9 = ?</p>"))
        // The new question shows option B on the neutral round background again, so marks do not
        // carry over between questions.
        assertEquals(R.drawable.ic_round_bg_option, background(quiz, R.id.layout_option_b))
        Lms.click(quiz.window.decorView, R.id.button_option_c)
        assertEquals(R.drawable.ic_rectangle_correct_answer, background(quiz, R.id.layout_option_c))
        // Going back and then forward reloads each question by its exact HTML, and on the last
        // question Next reads Done.
        Lms.click(quiz.window.decorView, R.id.button_previous)
        assertEquals("1/2", question(quiz, "<p>1/2 + 1/2 = ?</p>"))
        Lms.click(quiz.window.decorView, R.id.button_next)
        question(quiz, "<p>1/3 of 9 = ?</p>")
        assertEquals("Done", Lms.text(quiz.window.decorView, R.id.button_next))
        Lms.click(quiz.window.decorView, R.id.button_next)
        // Done finishes the question screen and returns to the side menu, where the report
        // fragment is shown.
        assertTrue(quiz.isFinishing)

        val report = Lms.fragment<AccuracyReportFragment>(home).requireView()
        // The report fills in later, so the wait is for text that starts with Your. One right
        // answer out of two gives 1 / 2 and Accuracy 50 %, and the two spaces after the colon are
        // part of the text.
        assertEquals("Your Score:  1 / 2", Screens.waitFor { Lms.text(report, R.id.tv_score).takeIf { it.startsWith("Your") } })
        assertEquals("Accuracy 50 %", Lms.text(report, R.id.tv_accuracy))
        assertEquals("2 mins", Lms.text(report, R.id.tv_session_duration_count))
        Screens.showsAll(home, "Your Score:  1 / 2", "Accuracy 50 %", "2 mins")
    }

    @Test
    fun aFailedPageShowsTheErrorAndTheReportItsAbsence() {
        val home = Lms.home()
        val quiz = level(home, down = true)
        // With the down replies, the toast shows and the screen keeps only the error text visible,
        // with the question layout and Next gone.
        Screens.toast("The server could not be found. Please try again after some time!!")
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), listOf(R.id.tv_error, R.id.layout_questions, R.id.button_next)
            .map { quiz.findViewById<View>(it).visibility })
        val report = Lms.fragment<AccuracyReportFragment>(home).requireView()
        // The report fragment still opens; it shows the no-report text and hides the accuracy
        // card.
        Screens.waitFor { report.findViewById<View>(R.id.no_report_text).takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.GONE, report.findViewById<View>(R.id.card_view_accuracy).visibility)
        Screens.showsAll(home, "No report yet for this level")
        Screens.showsAll(quiz, "The questions could not be loaded. Please try again later.")
    }
}
