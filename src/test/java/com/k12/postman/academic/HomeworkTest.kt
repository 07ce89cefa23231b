/*
 * Tests the View Homeworks screen reached from the drawer, its paging and date picker, and the
 * older HomeWorkActivity with its details and image screens. Image links are checked through the
 * intent that each tap starts, read with nextStartedActivity. That call also removes the intent,
 * so the next check reads the next start.
 */
package com.k12.postman.academic

import android.app.Activity
import android.view.View
import com.k12.postman.HomeWorkActivity
import com.k12.postman.LoadImageActivity
import com.k12.postman.R
import com.k12.postman.Screens
import com.k12.postman.ViewMoreDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.erp.ErpServer

@RunWith(RobolectricTestRunner::class)
class HomeworkTest {
    @After fun stop() = ErpServer.stop()

    /**
     * Waits until the view is shown, since the page fills in after the reply.
     */
    private fun tap(activity: Activity, id: Int) = Screens.waitFor { activity.findViewById<View>(id)?.takeIf { it.isShown } }.performClick()

    /** The image viewer that [from] opened, and the image it was given. */
    private fun image(from: Activity): String {
        val next = shadowOf(from).nextStartedActivity
        assertEquals(LoadImageActivity::class.java.name, next.component!!.className)
        return next.getStringExtra("imageUrl")!!
    }

    /** Drawer "View Homeworks": the day's page with its dates and review, then the submitted and the corrected file. */
    @Test
    fun listAndDetails() {
        val home = Academic.home()
        Academic.drawer(home, "Academics", "View Homeworks")
        Screens.showsAll(home, "Exercise 4", "1 of 2", "2024-06-03", "2024-06-04", "Good work")
        tap(home, R.id.view_homework)
        // The submitted file's page must show its View Image action before show_image is tapped.
        assertTrue(Academic.shows(home, "Submitted Date: 2024-06-03").contains("View Image"))
        tap(home, R.id.show_image)
        assertEquals("https://erp.school.example/media/page1.jpg", image(home))
        // Going back leaves the submitted file's view so that the corrected one can be opened.
        home.onBackPressed()
        tap(home, R.id.view_corrected_homework)
        Academic.shows(home, "Show Image")
        tap(home, R.id.show_image)
        assertEquals("https://erp.school.example/media/page1_marked.jpg", image(home))
    }

    /** Paging: "next" loads page 2 of the day, "first" goes back, and a date picker closed unused keeps the day. */
    @Test
    fun pages() {
        val home = Academic.home()
        Academic.drawer(home, "Academics", "View Homeworks")
        Academic.shows(home, "1 of 2")
        tap(home, R.id.iv_next_index_homework)
        assertTrue(Academic.shows(home, "2 of 2").contains("Draw a leaf"))
        tap(home, R.id.iv_first_index_homework)
        Academic.shows(home, "Exercise 4")
        tap(home, R.id.tv_date_homework)
        // The picker is cancelled without a pick, so the day must stay as it was; the request
        // check at the end proves it.
        ShadowDialog.getLatestDialog().cancel()
        tap(home, R.id.iv_next_index_homework)
        Academic.shows(home, "2 of 2")
        // Every homework GET records its from_date. Equal first and last values show that paging
        // and the cancelled picker kept the same day.
        val days = ErpServer.received("GET", "/qbox/academic/homework/").map { it.asJsonObject["from_date"].asString }
        assertEquals(days.first(), days.last())
    }

    /** The old homework screen, "view more details" with dates and review, and the image viewer with the file's name. */
    @Test
    fun oldScreens() {
        Academic.home()
        val list = Robolectric.buildActivity(HomeWorkActivity::class.java).setup().get()
        assertTrue(Academic.shows(list, "Exercise 4").contains("Anita"))
        // The details button is awaited until shown, since the list fills after the reply; its tap
        // starts ViewMoreDetailsActivity.
        tap(list, R.id.btn_viewMoreDetails)
        val more = Academic.next<ViewMoreDetailsActivity>(list)
        Screens.showsAll(more, "Good work", "2024-06-03", "2024-06-04")
        tap(more, R.id.text_showLink)
        val viewer = Academic.next<LoadImageActivity>(more)
        assertEquals("https://erp.school.example/media/page1.jpg", viewer.intent.getStringExtra("imageUrl"))
        Academic.shows(viewer, "page1.jpg")
    }
}
