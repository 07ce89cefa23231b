/*
 * Exercises the circulars, notifications and SMS screens reached from the side menu after
 * Comm.open has logged in on the comm data set. The tests tap rows, attachment links and page
 * arrows. They then follow the activity started next (PDF, image, file or media viewer) through
 * Academic.next and read page labels of the form "n of m". The private page helper taps an arrow
 * and waits for Comm.settle before it reads the label, because an arrow may start a fetch. The
 * failing-fetch test restarts the server on the media folder only, after which the list requests
 * are answered with a "No data" message.
 */
package com.k12.postman.comm

import android.Manifest
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.k12.postman.CircularDisplayActivity
import com.k12.postman.LoadImageActivity
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.R
import com.k12.postman.Screens
import com.k12.postman.Session
import com.k12.postman.academic.Academic
import com.k12.postman.ebookofflinenewui.NewPdfActivity
import com.k12.postman.oesnativetool.ViewFileActvity
import com.k12.postman.viewCircular.ViewMediaActivity
import com.k12.postman.social.Social
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.erp.ErpServer
import java.io.File

/** Circulars, notifications and SMS against the stand-in on src/test/resources/erp/comm. */
@RunWith(RobolectricTestRunner::class)
class CircularsTest {
    /**
     * Stops the server after every test, including the test that restarted it on the media folder.
     */
    @After fun stop() = ErpServer.stop()

    @Test
    fun circularAttachmentsOpenThePdfOrTheirList() {
        val home = Comm.open("Information / Communication", "View Circular")
        // Waits for a notification title so the first fetch has finished before the switch is
        // changed.
        Academic.shows(home, "Sports day")
        // Turning the switch on shows the circular list in place of notifications; the storage
        // permission is granted before any attachment is tapped.
        home.findViewById<SwitchCompat>(R.id.switch_notification).isChecked = true
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val list = Screens.waitFor { home.findViewById<RecyclerView>(R.id.rv_circulars) }
        val one = Social.row(list, 0)
        // Tapping the item layout expands the row; only then are its description and attachment
        // link read from it.
        Social.click(one, R.id.layout_circular_item)
        assertEquals("New school rules", Social.text(one, R.id.tv_description))
        Social.click(one, R.id.tv_attachment)
        // Row 0 carries a single PDF, so its attachment opens the PDF viewer directly.
        val pdf = Academic.next<NewPdfActivity>(home)
        Academic.shows(pdf, "rules.pdf 1 / 1")
        val two = Social.row(list, 1)
        Social.click(two, R.id.layout_circular_item)
        Social.click(two, R.id.tv_attachment)
        // Row 1 carries several files, so its attachment lists them on the home screen and opens
        // no viewer; shows waits for one name and returns the screen's texts, which must also hold
        // the other.
        assertTrue(Academic.shows(home, "map.png").contains("form.pdf"))
    }

    @Test
    fun singleImagesAndFilesAndNotificationMediaOpenInTheirViewers() {
        val home = Comm.open("Information / Communication", "View Circular")
        // A RecyclerView exists before its fetch fills it, so the wait ends only once the adapter
        // has at least one item.
        val notice = Social.row(Screens.waitFor { home.findViewById<RecyclerView>(R.id.rv_notifications).takeIf { it.adapter!!.itemCount > 0 } })
        Social.click(notice, R.id.tv_view)
        // The notification's media open in a dialog, so the list is read from the latest dialog's
        // window.
        val files = Social.list(Screens.waitFor { ShadowDialog.getLatestDialog() }.window!!.decorView, R.id.recycler_view_resources)
        Social.click(Social.row(files, 1), R.id.text_view_media)
        // Row 1 of the dialog is the image; the media viewer receives its full address in the
        // mediaUrl extra.
        assertEquals("https://erp.school.example/media/map.png", Academic.next<ViewMediaActivity>(home).intent.getStringExtra("mediaUrl"))
        home.findViewById<SwitchCompat>(R.id.switch_notification).isChecked = true
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val list = Screens.waitFor { home.findViewById<RecyclerView>(R.id.rv_circulars) }
        // Each row is expanded before its attachment is tapped; rows 2 and 3 hold a single image
        // and a single document, and each opens its own viewer.
        Social.click(Social.row(list, 2).also { Social.click(it, R.id.layout_circular_item) }, R.id.tv_attachment)
        val image = Academic.next<LoadImageActivity>(home)
        // The image loads asynchronously, so the wait ends once the ImageView has a drawable.
        Screens.waitFor { image.findViewById<ImageView>(R.id.load_Image).drawable }
        assertEquals("map.png", Social.text(image.window.decorView, R.id.toolbar_title))
        Social.click(Social.row(list, 3).also { Social.click(it, R.id.layout_circular_item) }, R.id.tv_attachment)
        Academic.shows(Academic.next<ViewFileActvity>(home), "notes.docx")
    }

    @Test
    fun notificationPagesStayWithinTheirBounds() {
        val home = Comm.open("Information / Communication", "View Circular")
        Academic.shows(home, "Sports day")
        // Previous on the first page stays at 1 of 2, and next on the last page stays at 2 of 2,
        // so the arrows never leave the page range.
        assertEquals("1 of 2", page(home, R.id.iv_previousindex))
        assertEquals("2 of 2", page(home, R.id.iv_nextindex))
        assertTrue(Screens.texts(home).contains("Fee reminder"))
        // Last and first jump straight to the end pages, even when already there.
        assertEquals("2 of 2", page(home, R.id.iv_lastindex))
        assertEquals("1 of 2", page(home, R.id.iv_firstindex))
    }

    @Test
    fun smsPagesMoveFirstPreviousNextLast() {
        val home = Comm.open("Information / Communication", "View Feeds & Sms")
        // A feed shows its time next to its message, so both are checked in the same text list.
        assertTrue(Academic.shows(home, "School closed tomorrow").contains("14:05"))
        assertEquals("1 of 3", page(home, R.id.iv_firstindex))
        assertEquals("3 of 3", page(home, R.id.iv_lastindex))
        assertTrue(Screens.texts(home).contains("Welcome back"))
        // Next on page 3 of 3 stays there and does not wrap round to page 1.
        assertEquals("3 of 3", page(home, R.id.iv_nextindex))
        assertEquals("2 of 3", page(home, R.id.iv_previousindex))
        assertEquals("1 of 3", page(home, R.id.iv_firstindex))
    }

    @Test
    fun failedNotificationAndSmsFetchesShowNoPages() {
        // Logs in without Comm.open so the server can be restarted before the drawer item is
        // tapped.
        Session.erp("comm")
        val home = Session.login("1234567890", "secret") as NewSideMenuActivity
        ErpServer.start(File("src/test/resources/erp/comm/media"))
        Academic.drawer(home, "Information / Communication", "View Circular")
        Comm.settle(home)
        // With no data the pager reads 0 of 0, not 1 of 0.
        assertEquals("0 of 0", Social.text(home.window.decorView, R.id.tv_page))
        // The toast carries the method and path of the request that got no data.
        assertTrue(Social.toast()!!.contains("No data for GET /qbox/academic/general_diary/"))
        Academic.drawer(home, "Information / Communication", "View Feeds & Sms")
        // The SMS screen is checked the same way after its own failed fetch.
        Comm.settle(home)
        assertEquals("0 of 0", Social.text(home.window.decorView, R.id.tv_page))
    }

    @Test
    fun oldCircularScreenDownloadsAnAttachment() {
        Session.erp("comm")
        Session.login("1234567890", "secret")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The old screen is built directly after log-in and reads the session that the log-in
        // left.
        val old = Robolectric.buildActivity(CircularDisplayActivity::class.java).setup().get()
        Academic.shows(old, "New school rules")
        // The download button sits in the first media row of a list nested inside the first
        // circular's row.
        val media = Social.row(Social.row(old.findViewById(R.id.circularRecyclerView), 0).findViewById(R.id.pdfCircularMediaRecycler), 0)
        Social.click(media, R.id.circularMediaDownload)
        Screens.toast("rules.pdf downloaded successfully")
        // The file is saved under the Parent Portal folder in external storage; checking its exact
        // length shows that the whole body was written, not only an empty file created.
        assertEquals(306, File(android.os.Environment.getExternalStorageDirectory(), "Parent Portal/rules.pdf").length())
    }

    /** Taps a page arrow and gives the page label once the fetch that it may start has answered. */
    private fun page(home: NewSideMenuActivity, arrow: Int): String {
        // performClick runs the listener at once, but the fetch it may start answers later, so
        // settle waits for the progress bars to go before the label is read.
        home.findViewById<android.view.View>(arrow).performClick()
        Comm.settle(home)
        return home.findViewById<TextView>(R.id.tv_page).text.toString()
    }
}
