/*
 * Runs the online tests and weekly exams reached through the daily diary's older navigation
 * drawer, using Online's helpers for rows, taps and text. takeOnlineTest follows one test from its
 * card through the start request and two answers to the final PUTs, comparing their JSON bodies in
 * order. completedTestResult reopens a finished test to review how it was marked.
 * weeklyResultAndReport checks the result rows for each question and the downloaded report file
 * that the PDF screen is given.
 */
package com.k12.postman.online

import android.Manifest
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.google.android.exoplayer2.ui.PlayerView
import com.k12.postman.Fragments.TestDescriptionFragment
import com.k12.postman.OnlineExamsActivity
import com.k12.postman.PDFViewActivity
import com.k12.postman.R
import com.k12.postman.Screens
import com.k12.postman.Session
import com.k12.postman.TestActivity
import com.k12.postman.WeeklyResultActivity
import com.k12.postman.online.Online.row
import com.k12.postman.online.Online.tap
import com.k12.postman.online.Online.text
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.erp.ErpServer
import java.io.File

/** Online tests and weekly exams, from the old drawer. */
@RunWith(RobolectricTestRunner::class)
class ExamTest {
    @After fun stop() = ErpServer.stop()

    /** Start a test, answer a text and an audio question, finish: each answer is sent, the last as Completed. */
    @Test fun takeOnlineTest() {
        val exams = Online.oldDrawer(R.id.nav_online_Exams)
        // rowWith finds the card by its title, because the list order follows the server's reply.
        val card = Online.rowWith(exams.window.decorView, R.id.online_recycler, "Unit test 1")
        Screens.showsAll(exams, "Unit test 1", "Status : Active", "Subject : Maths", "Date : 2024-06-10")
        val start = tap(card.findViewById(R.id.assess_start))
        // The card hands the test screen test 81, a total of 1 and the mode testMode.
        assertEquals(listOf(81, 1, "testMode"), listOf(start.getIntExtra("id", 0), start.getIntExtra("total", 0), start.getStringExtra("mode")))
        val test = Session.open(start) as TestActivity
        val root = test.window.decorView
        // The start button stays disabled until the paper has loaded, so the click waits until it
        // is enabled.
        Screens.waitFor { root.findViewById<View>(R.id.test_start).takeIf { it.isEnabled } }.performClick()
        Screens.showsAll(test, "Unit test 1 paper", "Duration : 00h:30m:00s", "Total Marks : 2", "Subject : Maths")
        // The start is posted once as a Started instance; singleOrNull keeps the wait going while
        // no request, or more than one, has been seen.
        assertEquals("""{"onlinetest_id":81,"status":"Started"}""", Screens.waitFor {
            ErpServer.received("POST", "/qbox/assessment/questbox/onlinetestinstance/").singleOrNull() }.toString())

        text(root, "1").performClick()
        root.findViewById<View>(R.id.ques_nextbtn).performClick()
        // The second question is audio, so the wait is for the player to be shown; the media URI
        // is compared with its space escaped as %20.
        val audio = Screens.waitFor { root.findViewById<PlayerView>(R.id.player)?.takeIf { it.isShown } }
        assertEquals("Question : Which animal is it?", root.findViewById<TextView>(R.id.ques_text).text.toString())
        assertEquals("https://erp.school.example/media/q2%20moo.mp3", audio.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        text(root, "cow").performClick()
        // Next on the last question ends the test and starts the exams list.
        val done = tap(root.findViewById(R.id.ques_nextbtn))
        assertEquals(OnlineExamsActivity::class.java.name, done.component!!.className)
        // The PUT path includes the instance id that TestDescriptionFragment kept from the start
        // reply.
        val instance = "/qbox/assessment/questbox/onlinetestinstance/" + TestDescriptionFragment.onlineInstanceId + "/"
        val sent = ErpServer.received("PUT", instance).map { it.toString() }
        // Each PUT carries every answer so far: the first holds one answer with an empty status,
        // and the last holds both with Completed, the option cow being sent as answer 3.
        assertEquals(listOf("""{"assessment_id":91,"ResponseJSON":[{"id":1001,"answer":"1"}],"status":""}""",
            """{"assessment_id":91,"ResponseJSON":[{"id":1001,"answer":"1"},{"id":1002,"answer":"3"}],"status":"Completed"}"""), sent)
    }

    /** A completed test shows its score, and question by question the answer given and the right one. */
    @Test fun completedTestResult() {
        val exams = Online.oldDrawer(R.id.nav_online_Exams)
        val card = Online.rowWith(exams.window.decorView, R.id.online_recycler, "Unit test 0")
        Screens.showsAll(exams, "Unit test 0", "Status : Completed", "Score : 1")
        val test = Session.open(tap(card.findViewById(R.id.assess_start)))
        val root = test.window.decorView
        Screens.waitFor { root.findViewById<View>(R.id.test_start).takeIf { it.isEnabled } }.performClick()
        // The given answer, Option 2, matches the key option2, which the options list shows as B.
        val answer = text(root, "Your Answer: Option 2") as TextView
        Screens.showsAll(test, "Question : 2 x 3 = ?", "B. 6", "Correct Answer: option2", "FINISH")
        assertNotEquals(Color.RED, answer.currentTextColor) // the right answer is not marked wrong
    }

    /** The weekly exams list their marks; the result shows each question's answer against the key; the report PDF downloads and opens. */
    @Test fun weeklyResultAndReport() {
        val weekly = Online.oldDrawer(R.id.nav_weekly_test)
        val card = row(weekly.window.decorView, R.id.recycleViewWeeklyTests, 0)
        Screens.showsAll(weekly, "Weekly 1", "Maths", "8", "10")
        val result = Session.open(tap(card.findViewById(R.id.detailed_result_weekly_test))) as WeeklyResultActivity
        // Row 0 is question 1, answered B against key B; row 1 is question 2, answered C against
        // key A.
        assertEquals(listOf("1", "B", "B"), listOf(R.id.questionNumber, R.id.answer, R.id.correctAnswer).map {
            row(result.window.decorView, R.id.recyclerResult, 0).findViewById<TextView>(it).text.toString() })
        assertEquals(listOf("2", "C", "A"), listOf(R.id.questionNumber, R.id.answer, R.id.correctAnswer).map {
            row(result.window.decorView, R.id.recyclerResult, 1).findViewById<TextView>(it).text.toString() })

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        card.findViewById<View>(R.id.download_report).performClick()
        // The view button stays disabled until the report has downloaded, so the wait is for it to
        // be enabled.
        val view = Screens.waitFor { card.findViewById<View>(R.id.view_report).takeIf { it.isEnabled } }
        val open = tap(view)
        assertEquals(PDFViewActivity::class.java.name, open.component!!.className)
        // The path extra names the downloaded file, and its whole content is compared.
        assertEquals("%PDF-1.4 weekly report of Weekly 1", File(open.getStringExtra("path")!!).readText())
    }
}
