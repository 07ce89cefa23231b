/*
 * Robolectric tests of the newer LMS screens, reached through the drawer item by the Lms helpers
 * and checked against the lists, page counter, filters and player the ErpServer data produces. The
 * videos tab pages through its listing, filters it by search text, subject and date, and opens a
 * video in the player activity's web view. The lectures tab opens its video the same way; it is
 * then refreshed against a server restarted on a folder that makes the request fail.
 */
package com.k12.postman.lms

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.webkit.WebView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.k12.postman.R
import com.k12.postman.Screens
import com.k12.postman.lmsnewui.NewLMSAllVideosFragment
import com.k12.postman.lmsnewui.NewLmsLectureRecordFragment
import com.k12.postman.lmsnewui.NewLmsVideoPlayActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.erp.ErpServer
import java.io.File

/** LMS videos and recorded lectures from the drawer item "LMS". */
@RunWith(RobolectricTestRunner::class)
class LmsTest {
    /**
     * Stops the server after every test, including the one restarted mid-test on the failing data.
     */
    @After fun stop() = ErpServer.stop()

    @Test
    fun videoOpensInThePlayer() {
        val home = Lms.home()
        Lms.drawer(home, "LMS")
        val page = Lms.fragment<NewLMSAllVideosFragment>(home).requireView()
        val list = page.findViewById<RecyclerView>(R.id.rv_all_lms)
        // Each row shows the title with its chapter in parentheses, or "No chapter" when it has
        // none.
        assertEquals(listOf("Fractions ( Numbers )", "Plants ( No chapter )"), Lms.rows(list, R.id.tv_lms_name, 2))
        // The counter reads current page of total pages.
        assertEquals("1 of 2", Lms.text(page, R.id.tv_page))
        Screens.showsAll(home, "LMS", "Fractions ( Numbers )", "1 of 2")
        Lms.click(Lms.row(list, 0), R.id.iv_play)
        val player = Lms.next<NewLmsVideoPlayActivity>(home)
        Screens.showsAll(player, "LMS Video")
        // The player loads the video's own address directly into its web view.
        assertEquals("https://vimeo.com/111", shadowOf(player.findViewById<WebView>(R.id.web_view_online_class)).lastLoadedUrl)
    }

    @Test
    fun videosByPageSearchSubjectAndDate() {
        val home = Lms.home()
        Lms.drawer(home, "LMS")
        val page = Lms.fragment<NewLMSAllVideosFragment>(home).requireView()
        val list = page.findViewById<RecyclerView>(R.id.rv_all_lms)
        Lms.rows(list, R.id.tv_lms_name, 2)
        Lms.click(page, R.id.iv_nextindex)
        assertEquals(listOf("Decimals ( No chapter )"), Lms.rows(list, R.id.tv_lms_name, 1))
        assertEquals("2 of 2", Lms.text(page, R.id.tv_page))
        // Among the recorded listing requests, the last one flagged as the day's videos still asks
        // for page 1, since that list has a single page.
        assertEquals("1", ErpServer.received("GET", "/qbox/lms/add_video/").last { it.asJsonObject["is_video_of_day"].asString == "true" }
            .asJsonObject["page_number"].asString) // the day's videos have one page
        Lms.click(page, R.id.iv_nextindex)
        // Going past the last page is refused with a toast.
        Screens.toast("Total pages is equal to current page")
        Lms.click(page, R.id.iv_firstindex)
        Lms.rows(list, R.id.tv_lms_name, 2)

        // "PLA" matches only one title, so the search ignores case.
        page.findViewById<SearchView>(R.id.sv_search).setQuery("PLA", false)
        assertEquals(listOf("Plants ( No chapter )"), Lms.rows(list, R.id.tv_lms_name))
        // Clearing the query restores the full page before the subject filter is tried.
        page.findViewById<SearchView>(R.id.sv_search).setQuery("", false)

        Lms.click(page, R.id.iv_filter)
        val subjects = ShadowDialog.getLatestDialog()
        val rows = subjects.findViewById<RecyclerView>(R.id.rv_subject_list)
        assertEquals(listOf("Maths", "Science"), Lms.rows(rows, R.id.tv_subject_name))
        // Position 1 picks the second subject listed.
        Lms.row(rows, 1).performClick()
        Lms.click(subjects.window!!.decorView, R.id.btn_done)
        assertEquals(listOf("Plants ( No chapter )"), Lms.rows(list, R.id.tv_lms_name, 1))
        // The filter leaves one video, so the counter drops to a single page.
        assertEquals("1 of 1", Lms.text(page, R.id.tv_page))

        Lms.click(page, R.id.ll_next)
        // Moving past the current date is refused with a toast.
        Screens.toast("current date")
        Lms.click(page.findViewById(R.id.ll_second), R.id.tv_date) // the date row's, not a listed video's
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The month argument is zero-based, so 5 is the sixth month.
        picker.updateDate(2024, 5, 3)
        Lms.click(picker.getButton(DialogInterface.BUTTON_POSITIVE))
        assertTrue("03 Jun 2024" in Screens.texts(home))
        // Videos for the picked date fill their own list, apart from the main listing.
        assertEquals(listOf("Volcanoes ( No chapter )"), Lms.rows(page.findViewById(R.id.rv_video_lms), R.id.tv_lms_name, 1))
        Screens.showsAll(home, "03 Jun 2024", "Volcanoes ( No chapter )", "Plants ( No chapter )")
    }

    @Test
    fun lectureOpensInThePlayerAndAServerFailureIsShown() {
        val home = Lms.home()
        Lms.drawer(home, "LMS")
        // Tab 1 is the recorded lectures.
        Lms.tab(home, 1)
        val page = Lms.fragment<NewLmsLectureRecordFragment>(home).requireView()
        val list = page.findViewById<RecyclerView>(R.id.rv_lms)
        assertEquals(listOf("Photosynthesis ( No chapter )"), Lms.rows(list, R.id.tv_lms_name, 1))
        Screens.showsAll(home, "Photosynthesis ( No chapter )", "1 of 1")
        Lms.click(Lms.row(list, 0), R.id.iv_play)
        val player = Lms.next<NewLmsVideoPlayActivity>(home)
        assertEquals("https://vimeo.com/121", shadowOf(player.findViewById<WebView>(R.id.web_view_online_class)).lastLoadedUrl)

        // The server is restarted on data whose replies make the lecture request fail.
        ErpServer.start(File("src/test/resources/erp/lms/down"))
        // Refreshing directly refetches the lectures from the restarted server.
        Lms.fragment<NewLmsLectureRecordFragment>(home).onRefresh()
        Screens.toast("Videos are not available now")
        // After the failure the counter drops to zero pages.
        assertEquals("0 of 0", Lms.text(page, R.id.tv_page))
    }
}
