/*
 * Robolectric tests of the older LMS-era screens: video of the day, subject and chapter video
 * lists, curriculum, e-books with their downloads page, practice questions and the practice test.
 * Each test first logs in through Lms.home, then builds its screen directly with Robolectric from
 * an explicit intent with string extras, as the old side menu would, and follows the intents that
 * screen starts. The database singleton is destroyed before and after every test, and ErpServer is
 * stopped after each one. Assertions read list rows, web view loads, dialogs and the requests the
 * server recorded.
 */
package com.k12.postman.lms

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Environment
import android.view.View
import android.webkit.WebView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.k12.postman.CirriculumPage
import com.k12.postman.EbookActivity
import com.k12.postman.NewDailyDiaryActivity
import com.k12.postman.NewOnlineClassActivity
import com.k12.postman.PDFViewActivity
import com.k12.postman.R
import com.k12.postman.Screens
import com.k12.postman.Session
import com.k12.postman.WebViewActivity
import com.k12.postman.databaseHandlerPackage.StudentDatabase
import com.k12.postman.online.Online
import com.k12.postman.ui.practice_question.PracticeChapterActivity
import com.k12.postman.ui.practice_question.PracticeQuestionsDisplayActivity
import com.k12.postman.ui.practice_question.PracticeSubjectsActivity
import com.k12.postman.ui.practice_question.PracticeTestActivity
import com.k12.postman.ui.video_of_the_day.VideoOfDay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import stub.erp.ErpServer

/** The older screens of the video of the day, e-books and practice questions, started as the old side menu starts them, after log-in. */
@RunWith(RobolectricTestRunner::class)
class OldUiTest {
    /**
     * Set by logIn before every test; tests use it only to build intents and start the diary.
     */
    private lateinit var home: Activity

    @Before fun logIn() {
        home = Lms.home()
    }

    @After fun stop() = ErpServer.stop()

    /** The app keeps its database in a static field, which would outlive each test's app. */
    @Before @After fun freshDatabase() = StudentDatabase.destroyInstanc()

    /**
     * Builds the activity from an explicit intent carrying only string extras and runs it through
     * setup, so it is created, started and resumed.
     */
    private inline fun <reified T : Activity> start(vararg extras: Pair<String, String>): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), T::class.java)
        for ((k, v) in extras) intent.putExtra(k, v)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /**
     * The declared return type fixes the generic type findViewById infers.
     */
    private fun list(a: Activity, id: Int): RecyclerView = a.findViewById(id)

    /** Video of the day from the old drawer: the grade's video of the day plays in the web view from its fetched player page. */
    @Test
    fun videoOfTheDayOfTheGradeOpensInTheWebView() {
        // The diary is built directly, since started activities are never launched on their own.
        val diary = Robolectric.buildActivity(NewDailyDiaryActivity::class.java, Intent(home, NewDailyDiaryActivity::class.java)).setup().get()
        val page = Session.open(Online.drawer(diary, R.id.nav_video_of_day))
        val list = list(page, R.id.item_recycler_view_video_of_day)
        assertEquals(listOf("Rainbows"), Lms.rows(list, R.id.tv_video_item_title, 1))
        Screens.showsAll(page, "Video of the Day", "Rainbows", "Light")
        // The web view must receive exactly the expected player markup.
        assertEquals(playerPage, played(page, list))
    }

    /**
     * The exact HTML the web view is expected to receive for the video.
     */
    private val playerPage = "<iframe src=\"https://player.vimeo.com/video/321\"></iframe>"

    /** Taps the first video of [list] and gives the page that the web view it opens loads. */
    private fun played(page: Activity, list: RecyclerView): String {
        // Tapping the card starts the web view activity, which is built from the captured intent.
        Lms.click(Lms.row(list, 0), R.id.cv_item_video)
        val play = Session.open(Screens.waitFor { shadowOf(page).nextStartedActivity }) as WebViewActivity
        val web = shadowOf(play.findViewById<WebView>(R.id.web_view_online_class))
        // Markup passed to loadData is recorded by the shadow, and the wait lasts until something
        // has been loaded.
        return Screens.waitFor { web.lastLoadData?.data }
    }

    @Test
    fun lmsVideosBySubjectAndChapter() {
        // The "which" extra set to "lms" makes the screen list LMS subjects.
        val page = start<VideoOfDay>("which" to "lms")
        val subjects = list(page, R.id.rv_subject_list)
        assertEquals(listOf("Maths", "Science"), Lms.rows(subjects, R.id.text_lms_card, 2))
        Screens.showsAll(page, "Maths", "Science")
        Lms.click(Lms.row(subjects, 0), R.id.base_card_lms)
        // The chapter list appears only after a subject has been tapped.
        val chapters = Screens.waitFor { page.findViewById<RecyclerView>(R.id.chapters_recycler_view_practice_question) }
        assertEquals(listOf("Fractions"), Lms.rows(chapters, R.id.tv_title_practice_chapter_adapter, 1))
        Screens.showsAll(page, "Fractions")
        Lms.click(Lms.row(chapters, 0), R.id.card_chapter_practice_question)
        val videos = Screens.waitFor { page.findViewById<RecyclerView>(R.id.item_recycler_view_video_of_day) }
        assertEquals(listOf("Halves"), Lms.rows(videos, R.id.tv_video_item_title, 1))
        Screens.showsAll(page, "Halves")
        assertEquals(playerPage, played(page, videos))
    }

    @Test
    fun curriculumSubjectsAreListed() {
        val page = start<CirriculumPage>()
        val list = page.findViewById<ListView>(R.id.listView)
        // Waits until the adapter exists and holds exactly one subject.
        Screens.waitFor { list.adapter?.takeIf { it.count == 1 } }
        Screens.showsAll(page, "Choose a subject", "Maths")
        list.performItemClick(null, 0, 0)
        val subject = shadowOf(page).nextStartedActivity
        // Choosing a subject starts the same curriculum screen again, passing the subject's id.
        assertEquals(CirriculumPage::class.java.name, subject.component!!.className)
        assertEquals("1", subject.getStringExtra("subject_id"))
    }

    /** Old e-book screens: a book read online and one downloaded; the downloads page lists, opens and deletes it. */
    @Test
    fun bookReadOnlineOrDownloadedAndTheDownloadsPage() {
        // Registers block counts for external storage, so storage queries on that path return
        // non-zero numbers during the download.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
        val books = start<EbookActivity>()
        val list = list(books, R.id.recyclerview)
        assertEquals(listOf("Jungle Tales", "Sea Songs"), Lms.rows(list, R.id.tv_ebook_name, 2))
        assertEquals("5", ErpServer.received("GET", "/qbox/academic/ebook/").last().asJsonObject["grade_id"].asString) // the id, not the name
        Screens.showsAll(books, "Jungle Tales", "Sea Songs")
        // Row 1 is read online and row 0 is downloaded, so only the first book ends up saved.
        for ((row, choice) in listOf(1 to R.id.view_online, 0 to R.id.view_offline)) {
            Lms.click(Lms.row(list, row), R.id.tv_show_pdf)
            // Each choice is tapped in the bottom sheet, found by its tag.
            Lms.click(Screens.waitFor { books.supportFragmentManager.findFragmentByTag("EbookViewPDFBottomSheet")?.view }, choice)
            val pdf = Lms.next<PDFViewActivity>(books)
            // The title gains its page counter only after the PDF is rendered, hence the wait for
            // a slash.
            assertEquals("book.pdf 1 / 2", Screens.waitFor { pdf.title?.toString()?.takeIf { it.contains("/") } })
            Screens.showsAll(pdf, "book.pdf 1 / 2")
        }
        // The toast comes from the offline download done in the loop.
        Screens.toast("Downloaded Successfully")

        val downloads = start<NewOnlineClassActivity>("radio" to "download")
        val saved = list(downloads, R.id.rv_download)
        // Only the downloaded book is listed, with a "Name: " prefix.
        assertEquals(listOf("Name: Jungle Tales"), Lms.rows(saved, R.id.tv_ebook_name, 1))
        Screens.showsAll(downloads, "Name: Jungle Tales")
        Lms.click(Lms.row(saved, 0), R.id.button_show_ebook)
        assertEquals("book.pdf 1 / 2", Screens.waitFor { Lms.next<PDFViewActivity>(downloads).title?.toString()?.takeIf { it.contains("/") } })
        Lms.click(Lms.row(saved, 0), R.id.button_delete_ebook)
        // After deletion the list must end up with zero rows.
        Lms.rows(saved, R.id.tv_ebook_name, 0)
    }

    @Test
    fun oldPracticeMarksAndSavesTheAnswer() {
        val subjects = start<PracticeSubjectsActivity>()
        val rows = list(subjects, R.id.subject_recycler_view)
        assertEquals(listOf("Maths", "Science"), Lms.rows(rows, R.id.subject_name_practice_questions, 2))
        Screens.showsAll(subjects, "Maths", "Science")
        Lms.click(Lms.row(rows, 0), R.id.button_chapter)
        val chapters = Lms.next<PracticeChapterActivity>(subjects)
        val chapterRows = list(chapters, R.id.chapter_recycler_view)
        assertEquals(listOf("Fractions"), Lms.rows(chapterRows, R.id.chapter_name_practice_questions, 1))
        Screens.showsAll(chapters, "Fractions")
        Lms.click(Lms.row(chapterRows, 0), R.id.questions_button)
        val quiz = Lms.next<PracticeQuestionsDisplayActivity>(chapters)
        assertEquals(0, quiz.intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK) // Back returns to the chapters
        // The easy button turns enabled once the levels are ready; the wait lasts until then.
        val level = Screens.waitFor { quiz.supportFragmentManager.findFragmentByTag("Level Fragment")?.view?.findViewById<View>(R.id.easy_button)?.takeIf { it.isEnabled } }
        Lms.click(level)
        val pages = listOf(R.id.question_web_view, R.id.web_view_option_a_practice, R.id.web_view_option_b_practice,
            R.id.web_view_option_c_practice, R.id.web_view_option_d_practice).map { quiz.findViewById<WebView>(it) }
        // Waits until the question's HTML, the first of two, has been loaded.
        Screens.waitFor { shadowOf(pages[0]).lastLoadDataWithBaseURL?.data?.takeIf { it.startsWith("<p>1/2") } }
        // Robolectric does not render pages, so each web view's finished callback is called by
        // hand to reveal the question layout.
        for (v in pages) shadowOf(v).webViewClient.onPageFinished(v, "")
        assertEquals(View.VISIBLE, quiz.findViewById<View>(R.id.constLayout).visibility)
        Screens.showsAll(quiz, "Q 1)", "Next Question")
        Lms.click(quiz.window.decorView, R.id.button_option_b)
        // Choosing B, a wrong answer here, outlines it red and outlines the correct option A
        // green.
        assertEquals(listOf(Color.RED, Color.GREEN), listOf(R.id.card_view_option_b, R.id.card_view_option_a)
            .map { quiz.findViewById<MaterialCardView>(it).strokeColor })
        Screens.toast("Answer saved")
        // Exactly one answer is posted, with the chosen option B given as 2.
        assertEquals(2, ErpServer.received("POST", "/qbox/academic/practice_questions/").single().asJsonObject["attempted_ans"].asInt)
    }

    @Test
    fun practiceTestIsScoredAndSubmitted() {
        // Chapter and subject ids are passed as string extras.
        val test = start<PracticeTestActivity>("chapter_id" to "7", "subject_id" to "1")
        // The wait lasts until the first question's text has been bound.
        assertEquals("2 + 2 = ?", Screens.waitFor { Lms.text(test.window.decorView, R.id.tv_question_practice_test).takeIf { it.contains("=") } })
        Lms.click(test.window.decorView, R.id.rb_second_option)
        Lms.click(test.window.decorView, R.id.btn_next_practice_test)
        assertEquals("3 x 3 = ?", Lms.text(test.window.decorView, R.id.tv_question_practice_test))
        Screens.showsAll(test, "3 x 3 = ?")
        Lms.click(test.window.decorView, R.id.rb_first_option)
        Lms.click(test.window.decorView, R.id.btn_submit_mcq_test_practice_test)
        // Submitting asks for confirmation before the scores are sent.
        Lms.click((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        val sent = Screens.waitFor { ErpServer.received("POST", "/qbox/academic/questbox/question/").firstOrNull() }.asJsonObject
        // In this data one of the two picks is correct, so one mark is scored.
        assertEquals("1", sent["mark_scored"].asString)
        // The success message appears in a dialog after the submission is answered.
        Screens.waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.takeIf { it.text.startsWith("You've successfully") } }
    }
}
