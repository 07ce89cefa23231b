/*
 * Opens the publications page through the drawer, and tabs waits until both the magazine and the
 * newsletter child fragments have views. It returns them with the host as a Triple that each test
 * destructures. Rows, the page label and toasts are read through the Social helpers. The PDF
 * viewer and the permission request are checked through Robolectric views and shadows.
 */
package com.k12.postman.social

import android.Manifest
import android.view.View
import android.widget.TextView
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.material.tabs.TabLayout
import com.k12.postman.PublicationNewUI.MagazineFragment
import com.k12.postman.PublicationNewUI.MagazineNewslettersFragment
import com.k12.postman.PublicationNewUI.NewslettersFragment
import com.k12.postman.PublicationNewUI.PublicationsViewPDFActivity
import com.k12.postman.R
import com.k12.postman.Screens
import com.k12.postman.academic.Academic
import com.k12.postman.social.Social.click
import com.k12.postman.social.Social.list
import com.k12.postman.social.Social.row
import com.k12.postman.social.Social.text
import com.k12.postman.social.Social.toast
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.erp.ErpServer

/** School magazines and newsletters, their search, download and PDF viewer, on erp/social/publications.json. */
@RunWith(RobolectricTestRunner::class)
class PublicationTest {
    @After fun stop() = ErpServer.stop()

    /**
     * Both tab views are awaited up front, although each test uses only one, so neither test reads
     * a tab that has not been built yet.
     */
    private fun tabs() = Social.open("Newspaper / Magazines").let { home ->
        val pages = Social.shown<MagazineNewslettersFragment>(home).childFragmentManager
        Triple(home, Screens.waitFor { pages.fragments.firstOrNull { it is MagazineFragment }?.view },
            Screens.waitFor { pages.fragments.firstOrNull { it is NewslettersFragment }?.view })
    }

    /** Magazines: search by title, open one in the viewer (it is fetched and shows its two pages). */
    @Test fun readMagazineAndSearch() {
        val (home, magazines, _) = tabs()
        val rv = list(magazines, R.id.magazine_rv)
        assertEquals(listOf("Spring Magazine", "Vol 1"), listOf(R.id.magTitle, R.id.magEdition).map { text(row(rv), it) })
        assertEquals("1 of 1", text(magazines, R.id.tv_page))
        Screens.showsAll(home, "Spring Magazine", "Vol 1")
        magazines.findViewById<TextView>(R.id.search_archive).text = "sports"
        // A search for "sports" replaces the list with its single match; cancel brings the full
        // list back before the card is opened.
        click(magazines, R.id.btn_search)
        assertEquals("Sports Digest", text(row(rv), R.id.magTitle))
        assertEquals(1, rv.adapter!!.itemCount)
        click(magazines, R.id.btn_cancel)
        click(row(rv), R.id.mag_card_ll)
        val viewer = Academic.next<PublicationsViewPDFActivity>(home)
        assertEquals(listOf("Spring Magazine", "Vol 1"), listOf(R.id.tv_title, R.id.tv_edition).map { text(viewer.window.decorView, it) })
        // The page count stays 0 until the document is fetched and loaded, hence the wait for 2.
        Screens.waitFor { viewer.findViewById<PDFView>(R.id.publications_pdfView).pageCount.takeIf { it == 2 } }
        Screens.showsAll(viewer, "Spring Magazine", "Vol 1")
        assertEquals(View.GONE, viewer.findViewById<View>(R.id.progressbar).visibility)
    }

    /** Newsletters: the edition's two parts, and a download that asks for storage first and is not repeated. */
    @Test fun downloadNewsletter() {
        val (home, _, newsletters) = tabs()
        val news = row(list(newsletters, R.id.newsletters_rv))
        assertEquals(listOf("Weekly News", "Issue 4", "May"), listOf(R.id.newsTitle, R.id.newsIssue, R.id.newsEdition).map { text(news, it) })
        home.findViewById<TabLayout>(R.id.news_mag_tabLayout).getTabAt(1)!!.select()
        Screens.showsAll(home, "Weekly News", "Issue 4")
        click(news, R.id.download_newsletters)
        // The first tap only asks for write-storage permission; the download happens on the second
        // tap, once both storage permissions are granted.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(home).lastRequestedPermission.requestedPermissions[0])
        shadowOf(home.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        click(news, R.id.download_newsletters)
        Screens.toast("Pdf downloaded")
        // A third tap finds the file already present and only reports it.
        click(news, R.id.download_newsletters)
        assertEquals("Pdf already downloaded", toast())
    }
}
