/*
 * Checks the academic cards shown to the FUTURE user: the library list and the previous grade
 * books with their grade and subject filters. academic() logs in, grants the storage permission,
 * opens the academic section and taps a card by its exact text, whose line breaks and spaces must
 * match. The filter sheets are found through ShadowDialog.getLatestDialog, so each wait runs right
 * after the click that opens its sheet.
 */
package com.k12.postman.online

import android.Manifest
import android.view.View
import com.k12.postman.R
import com.k12.postman.Screens
import com.k12.postman.ebookofflinenewui.NewPdfActivity
import com.k12.postman.online.Online.row
import com.k12.postman.online.Online.tap
import com.k12.postman.online.Online.text
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.erp.ErpServer

/** A future student's library and previous grade books, with the grade and subject filters. */
@RunWith(RobolectricTestRunner::class)
class LibraryTest {
    @After fun stop() = ErpServer.stop()

    private fun academic(card: String): View {
        val home = Online.home(Online.FUTURE)
        // The permission is granted before the section opens, ahead of any book or download
        // screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val root = home.window.decorView
        Screens.waitFor { root.findViewById<View>(R.id.iv_academic) }.performClick()
        text(root, card).performClick()
        return root
    }

    /** The library counts its books and opens one as a PDF. */
    @Test fun libraryOpensBook() {
        val root = academic("Library")
        // Waiting for row 1 first means both books are bound before the total is read.
        val book = row(root, R.id.rvGradeBook, 1)
        text(root, "Total books: 2")
        assertTrue(text(root, "Panchatantra").isShown)
        val open = tap(book)
        assertEquals(NewPdfActivity::class.java.name, open.component!!.className)
        assertEquals("https://erp.school.example/media/Panchatantra.pdf", open.getStringExtra("url"))
    }

    /** The filter picks a grade (its own sheet) and the subject sheet a subject; a subject without books says so. */
    @Test fun previousGradeBooksFiltered() {
        val root = academic("Previous \n Grade \n Books")
        row(root, R.id.rvGradeBook, 0)
        text(root, "Grade 4 Maths")
        root.findViewById<View>(R.id.ivFilterApply).performClick()
        // The grade field's rootView is the filter sheet itself, kept so it can still be clicked
        // after the grade sheet opens.
        val filter = Screens.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.et_grade) }.rootView
        filter.findViewById<View>(R.id.et_grade).performClick()
        val grades = Screens.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.rv_grade) }.rootView
        // Row 1 of the grade sheet is Grade 3, which the grade field then shows and the applied
        // filter uses.
        row(grades, R.id.rv_grade, 1).performClick()
        assertEquals("Grade 3", (filter.findViewById<View>(R.id.et_grade) as android.widget.TextView).text.toString())
        filter.findViewById<View>(R.id.btn_apply_filter).performClick()
        text(root, "Grade 3 Maths")

        root.findViewById<View>(R.id.iv_filter).performClick()
        // The subject sheet uses the same rv_grade list id, so the wait also requires the list to
        // be shown.
        val subjects = Screens.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.rv_grade)?.takeIf { it.isShown } }.rootView
        row(subjects, R.id.rv_grade, 1).performClick()
        Screens.waitFor { root.findViewById<View>(R.id.tvGradeNoRecord).takeIf { it.isShown } }
        // The filter view shows the chosen subject, English, which has no books, so the no-record
        // text appears.
        assertEquals("English", (root.findViewById<View>(R.id.iv_filter) as android.widget.TextView).text.toString())
    }
}
