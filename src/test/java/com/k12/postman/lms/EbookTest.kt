/*
 * Drives the app's e-book screens through the side menu against the stub ERP server, with
 * Robolectric standing in for the device. Each test logs in with Lms.home, opens a drawer item,
 * finds the shown fragment, and then taps, reads rows and asserts through the Lms and Screens
 * helpers. The first tap on read makes the app ask for storage permission. So a test taps read
 * once, grants through grant, and taps again to reach the sheet that offers online or offline
 * viewing. Downloads are kept in the app's Room database, which is destroyed before and after
 * every test so that one test's books never show in another.
 */
package com.k12.postman.lms

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.DialogInterface
import android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES
import android.os.Environment
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.R
import com.k12.postman.Screens
import com.k12.postman.databaseHandlerPackage.StudentDatabase
import com.k12.postman.ebooknewui.NewCirEbooksFragement
import com.k12.postman.ebooknewui.NewEbooksFragement
import com.k12.postman.ebookofflinenewui.NewCirEbookOfflineFragment
import com.k12.postman.ebookofflinenewui.NewPdfActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import stub.erp.ErpServer

/** E-books and the Room store: e-books read online, downloaded, listed offline and deleted. */
@RunWith(RobolectricTestRunner::class)
class EbookTest {
    /**
     * Stopped after every test, so no server outlives the test that used it.
     */
    @After fun stop() = ErpServer.stop()

    /** The app keeps its database in a static field, which would outlive each test's app. */
    @Before @After fun freshDatabase() = StudentDatabase.destroyInstanc()

    /** Taps "read" on row [i] of the e-book list, then [choice] (view_online / view_offline) in the sheet. */
    private fun read(page: View, i: Int, choice: Int? = null) {
        val list = page.findViewById<RecyclerView>(R.id.rv_ebook)
        // Waits until the list shows at least one row, so the row lookup below never runs before
        // the adapter has data.
        Lms.rows(list, R.id.tv_description)
        Lms.click(Lms.row(list, i), R.id.tv_read)
        // With no choice, only read is tapped. On a fresh install this draws the permission
        // request, and for a downloaded book it opens the PDF directly.
        if (choice != null) Lms.click(sheet(), choice)
    }

    /**
     * The latest dialog is accepted only once it is showing and holds the viewOffline button,
     * which tells the read-options sheet apart from other dialogs. Its decor view is returned so
     * that a choice id can be found inside it.
     */
    private fun sheet(): View = Screens.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.viewOffline) != null } }.window!!.decorView

    /**
     * Consumes the start of NewPdfActivity and waits until its title holds a slash, as in the page
     * counter of book.pdf 1 / 2. It then checks that this text is on screen.
     */
    private fun pdfTitle(home: NewSideMenuActivity): String {
        val pdf = Lms.next<NewPdfActivity>(home)
        return Screens.waitFor { Lms.text(pdf.window.decorView, R.id.tv_title).takeIf { it.contains("/") } }
            .also { Screens.showsAll(pdf, it) }
    }

    /** Gives what the user's permission dialog gives, on a device with free storage. */
    private fun grant(home: NewSideMenuActivity) {
        // Registers 1000 total, free and available blocks on the external storage directory, so
        // storage reads as having room for a download.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000)
        // Activity.requestPermissions starts the platform's permission activity, so the request
        // shows up as the next started intent. This proves the app asked for write access before
        // anything is granted.
        assertTrue(shadowOf(home).nextStartedActivity.getStringArrayExtra(EXTRA_REQUEST_PERMISSIONS_NAMES)!!.contains(WRITE_EXTERNAL_STORAGE))
        // Granting on the application lets the next tap on read get past the permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
    }

    @Test
    fun bookDownloadsAndThenOpensFromTheDevice() {
        val home = Lms.home()
        Lms.drawer(home, "View Ebooks")
        val page = Lms.fragment<NewCirEbooksFragement>(home).requireView()
        assertEquals(listOf("Algebra", "Geometry"), Lms.rows(page.findViewById(R.id.rv_ebook), R.id.tv_description, 2))
        Screens.showsAll(home, "Algebra", "Geometry")
        // This first tap only draws the permission request. The second tap, after grant, reaches
        // the sheet and downloads the book.
        read(page, 0)
        grant(home)
        read(page, 0, R.id.viewOffline)
        Screens.toast("Downloaded Successfully")
        assertEquals("book.pdf 1 / 2", pdfTitle(home))
        // Tapping read on a book already downloaded goes straight to the PDF with no sheet, so no
        // choice is passed.
        read(page, 0)
        assertEquals("book.pdf 1 / 2", pdfTitle(home))
    }

    /** The curriculum books' subject filter asks for that subject's books. */
    @Test
    fun curriculumBooksBySubject() {
        val home = Lms.home()
        Lms.drawer(home, "View Ebooks")
        val page = Lms.fragment<NewCirEbooksFragement>(home).requireView()
        val list = page.findViewById<RecyclerView>(R.id.rv_ebook)
        assertEquals(listOf("Algebra", "Geometry"), Lms.rows(list, R.id.tv_description, 2))
        Lms.click(page, R.id.iv_filter)
        val subjects = ShadowDialog.getLatestDialog()
        // Row 0 is the first subject. After done, the list narrows to that subject's one book,
        // Algebra.
        Lms.click(Lms.row(subjects.findViewById(R.id.rv_subject_list), 0))
        Lms.click(subjects.window!!.decorView, R.id.btn_done)
        assertEquals(listOf("Algebra"), Lms.rows(list, R.id.tv_description, 1))
    }

    @Test
    fun generalBooksByPageSearchAndSubjectAndOnline() {
        val home = Lms.home()
        Lms.drawer(home, "View Ebooks")
        // Tab 1 holds the general books, and tab 0 holds the curriculum books.
        Lms.tab(home, 1)
        val page = Lms.fragment<NewEbooksFragement>(home).requireView()
        val list = page.findViewById<RecyclerView>(R.id.rv_ebook)
        assertEquals(listOf("Jungle Tales", "Sea Songs"), Lms.rows(list, R.id.tv_description, 2))
        assertEquals("1 of 2", Lms.text(page, R.id.tv_page))
        Screens.showsAll(home, "Jungle Tales", "Sea Songs", "1 of 2")
        // Three books over two pages: the last page holds only Moon Tales. Stepping back once
        // returns to page 1, and stepping back again meets the first-page guard, which answers
        // with a toast.
        Lms.click(page, R.id.iv_lastindex)
        assertEquals(listOf("Moon Tales"), Lms.rows(list, R.id.tv_description, 1))
        Lms.click(page, R.id.iv_previousindex)
        Lms.rows(list, R.id.tv_description, 2)
        Lms.click(page, R.id.iv_previousindex)
        Screens.toast("Current page is 1")

        // Passing false only changes the query text without submitting it, yet the list still
        // narrows to Sea Songs.
        page.findViewById<SearchView>(R.id.sv_search).setQuery("sea", false)
        assertEquals(listOf("Sea Songs"), Lms.rows(list, R.id.tv_description))
        read(page, 0)
        grant(home)
        read(page, 0, R.id.viewOnline)
        assertEquals("book.pdf 1 / 2", pdfTitle(home))

        Lms.click(page, R.id.iv_filter)
        val subjects = ShadowDialog.getLatestDialog()
        val rows = subjects.findViewById<RecyclerView>(R.id.rv_subject_list)
        assertEquals(listOf("Stories", "Poems"), Lms.rows(rows, R.id.tv_subject_name))
        Lms.click(Lms.row(rows, 1))
        Lms.click(subjects.window!!.decorView, R.id.btn_done)
        assertEquals("No e-books for this subject yet", Screens.waitFor {
            // The empty text is accepted only once the list is GONE as well, so both parts of the
            // empty state are awaited together.
            Lms.text(page, R.id.tv_no_data_text).takeIf { it.startsWith("No e") && list.visibility == View.GONE } })
        Screens.showsAll(home, "No e-books for this subject yet")
    }

    @Test
    fun downloadedBooksAreListedOpenedAndDeleted() {
        val home = Lms.home()
        Lms.drawer(home, "View Ebooks")
        val online = Lms.fragment<NewCirEbooksFragement>(home).requireView()
        read(online, 0)
        grant(home)
        // Both books are downloaded. pdfTitle consumes each PDF start, so the next pass's Lms.next
        // waits for a fresh one.
        for (i in 0..1) {
            read(online, i, R.id.viewOffline)
            pdfTitle(home)
        }
        Lms.drawer(home, "Ebooks Downloads")
        val page = Lms.fragment<NewCirEbookOfflineFragment>(home).requireView()
        val list = page.findViewById<RecyclerView>(R.id.rv_ebook)
        assertEquals(listOf("Algebra", "Geometry"), Lms.rows(list, R.id.tv_description, 2))
        assertEquals(listOf("Rita", "sam"), Lms.rows(list, R.id.tv_name))
        Screens.showsAll(home, "Algebra", "Geometry", "Rita", "sam")
        Lms.click(Lms.row(list, 1), R.id.tv_read)
        assertEquals("book.pdf 1 / 2", pdfTitle(home))

        // Deleting the first row removes Algebra and leaves Geometry.
        Lms.click(Lms.row(list, 0), R.id.tv_delete)
        assertEquals(listOf("Geometry"), Lms.rows(list, R.id.tv_description, 1))
        // iv_delete removes all downloads, but only after the positive button of its confirmation
        // dialog is tapped.
        Lms.click(page, R.id.iv_delete)
        Lms.click((ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        Lms.rows(list, R.id.tv_description, 0)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.tv_no_data_text).visibility)
        Screens.showsAll(home, Lms.text(page, R.id.tv_no_data_text))
        // With nothing left to remove, iv_delete answers with a toast.
        Lms.click(page, R.id.iv_delete)
        Screens.toast("No files to delete")
    }
}
