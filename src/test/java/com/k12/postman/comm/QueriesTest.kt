/*
 * Robolectric tests that open the calendar and the queries screens through Comm.open, read rows,
 * texts and toasts with the Social and Screens helpers, and check the bodies that ErpServer
 * recorded. The query test sends the form twice, then a third time with the activity destroyed
 * before the reply arrives.
 */
package com.k12.postman.comm

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.k12.postman.R
import com.k12.postman.Screens
import com.k12.postman.academic.Academic
import com.k12.postman.social.Social
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.erp.ErpServer
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The calendar and the queries with their replies against the stand-in on erp/comm. */
@RunWith(RobolectricTestRunner::class)
class QueriesTest {
    /**
     * Runs after every test, whether it passed or failed.
     */
    @After fun stop() = ErpServer.stop()

    @Test
    fun calendarShowsTheMonthItsArrowsAndTheEvents() {
        val home = Comm.open("Information / Communication", "Calendar")
        // The doubled quote is a literal apostrophe, so June 2024 in an English locale reads "Jun'
        // 2024".
        val month = DateTimeFormatter.ofPattern("MMM'' yyyy", Locale.getDefault())
        // YearMonth.now() ties the expected header to the clock, so the month shown must follow
        // the device date.
        Academic.shows(home, YearMonth.now().format(month))
        Social.click(home.window.decorView, R.id.iv_next_month)
        Academic.shows(home, YearMonth.now().plusMonths(1).format(month))
        // The event is expected in the month after the current one, reached by the arrow above.
        val event = Social.row(home.findViewById(R.id.rv_calendar))
        assertEquals("Children's day", Social.text(event, R.id.event_title))
        assertEquals("09:00 AM - 12:30 PM", Social.text(event, R.id.event_time))
    }

    @Test
    fun queryNeedsCategoryAndTextThenPostsTheTypeIdAndTheSubTypesTickedForIt() {
        val home = Comm.open("Support", "Queries and Feedback")
        val spinner = home.findViewById<Spinner>(R.id.spinner_categoryList)
        // Holds the adapter from the previous pass, so the next wait needs a new adapter instance
        // and not the old one.
        var categories: Any? = null
        // Pass 0 ticks row 1 and expects sub type 12; pass 1 ticks row 0 and expects 11, from the
        // 12 - n in the body below.
        for ((n, ticked) in listOf(1, 0).withIndex()) {
            categories = Screens.waitFor { spinner.adapter?.takeIf { it !== categories && it.count == 3 } } // fetched again after a post
            Social.click(home.window.decorView, R.id.showImg_feedQue)
            Social.click(home.window.decorView, R.id.submitQuery)
            // Category is checked before the text, so this toast comes first.
            assertEquals("Select Category", Social.toast())
            spinner.setSelection(1)
            val route = Social.row(Screens.waitFor { home.findViewById<RecyclerView>(R.id.querySubTypeRv).takeIf { it.adapter?.itemCount == 2 } }, ticked)
            Social.click(home.window.decorView, R.id.submitQuery)
            assertEquals("Please enter querry", Social.toast())
            route.findViewById<CheckBox>(R.id.subCat_checkbox).isChecked = true
            home.findViewById<android.widget.EditText>(R.id.query).setText("Bus stop moved")
            Social.click(home.window.decorView, R.id.submitQuery)
            // The count is cumulative over passes: 1 on the first, 2 on the second.
            val sent = Social.sent("POST", "/qbox/academic/message/", n + 1)
            assertEquals("{\"title\":\"Transport\",\"message\":\"Bus stop moved\",\"is_grievance\":\"True\",\"grievance_type\":\"32\",\"grievance_sub_type\":[${12 - n}]}", sent.toString())
            Screens.waitFor { home.findViewById<View>(R.id.addQue_ll).takeIf { it.visibility == View.GONE } } // the form closes on the reply
            // The toast text carries the JSON quotes as they stand.
            assertTrue(ShadowToast.showedToast("\"Message Created Successfully\""))
        }
        // left while a query is being sent: the late reply finds no screen to refresh
        Screens.waitFor { spinner.adapter?.takeIf { it !== categories && it.count == 3 } }
        Social.click(home.window.decorView, R.id.showImg_feedQue)
        spinner.setSelection(1)
        Screens.waitFor { home.findViewById<RecyclerView>(R.id.querySubTypeRv).takeIf { it.adapter?.itemCount == 2 } }
        home.findViewById<android.widget.EditText>(R.id.query).setText("Bus stop moved")
        // Clicked directly and destroyed at once, before the looper runs the reply.
        home.findViewById<View>(R.id.submitQuery).performClick()
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(home)
        // The request still reaches the server as the third POST.
        Social.sent("POST", "/qbox/academic/message/", 3)
        // Idles the main looper about 20 times over roughly a second so the late reply is
        // delivered; the test only needs that nothing throws.
        repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun queriesListShowsTheRepliesOnTap() {
        val home = Comm.open("Support", "Queries and Feedback")
        val query = Social.row(Screens.waitFor { home.findViewById(R.id.querries_rv) })
        assertEquals("The bus came late", Social.text(query, R.id.tv_queDesc))
        Social.click(query, R.id.reply)
        assertEquals(View.VISIBLE, query.findViewById<View>(R.id.replyView_ll).visibility)
        assertEquals("We spoke to the driver", Social.text(Social.row(query.findViewById(R.id.reply_rv)), R.id.tv_replyDesc))
        // "1 of 1" is the pager label for a single page of queries.
        assertTrue(Academic.shows(home, "1 of 1").isNotEmpty())
    }
}
