package com.k12.postman.online

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.view.View
import android.widget.TextView
import com.k12.postman.R
import com.k12.postman.Screens
import com.k12.postman.Session
import com.k12.postman.certificates.CertificateViewFragment
import com.k12.postman.certificates.badges.ViewBadgeActivity
import com.k12.postman.online.Online.row
import com.k12.postman.online.Online.tap
import com.k12.postman.online.Online.text
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.erp.ErpServer

/** The drawer's certificates (list, one by one, download) and badges. */
@RunWith(RobolectricTestRunner::class)
class CertificateTest {
    @After fun stop() = ErpServer.stop()

    /** A certificate opens large, steps to the next one and downloads; a badge opens in its own screen. */
    @Test fun certificatesAndBadges() {
        val home = Online.home()
        home.onChildClick(null, null, 2, 0, 0)
        val root = home.window.decorView
        val card = row(root, R.id.rv_certificates, 0)
        Screens.showsAll(home, "Spelling Bee", "05-03-2024", "1 of 2")
        val badge = tap(row(root, R.id.rv_badges, 0))
        assertEquals("https://erp.school.example/media/b1.png", badge.getStringExtra("url"))
        assertEquals(ViewBadgeActivity::class.java, Session.open(badge).javaClass)

        card.findViewById<View>(R.id.layout_quiz_item).performClick()
        val shown = Screens.waitFor { (home.supportFragmentManager.findFragmentById(R.id.fragment_content) as? CertificateViewFragment)?.view?.takeIf { it.isShown && it.alpha == 1f } }
        assertEquals("Spelling Bee", shown.findViewById<TextView>(R.id.tv_quiz_subject_name).text.toString())
        shown.findViewById<View>(R.id.iv_next).performClick()
        assertEquals("06-04-2024", shown.findViewById<TextView>(R.id.tv_quiz_date).text.toString())
        assertEquals(View.INVISIBLE, shown.findViewById<View>(R.id.iv_next).visibility)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shown.findViewById<View>(R.id.iv_download).performClick()
        val downloads = shadowOf(home.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        assertEquals("https://erp.school.example/media/c2.png", shadowOf(downloads.getRequest(downloads.requestCount - 1L)).uri.toString())
    }

    /** A page that the server refuses leaves the error text and "0 of 0"; a rebuilt list still opens certificates. */
    @Test fun refusedPage() {
        val home = Online.home()
        home.onChildClick(null, null, 2, 0, 0)
        val root = home.window.decorView
        row(root, R.id.rv_certificates, 0)
        root.findViewById<View>(R.id.iv_nextindex).performClick()
        text(root, "0 of 0")
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.certificate_error_text).visibility)
        // rebuilt from its saved state (back past the landing page that the side menu adds), the list still opens a certificate
        val again = Screens.recreated(home).apply { onBackPressed() }
        row(again.window.decorView, R.id.rv_certificates, 0).findViewById<View>(R.id.layout_quiz_item).performClick()
        Screens.waitFor { again.supportFragmentManager.findFragmentById(R.id.fragment_content) as? CertificateViewFragment }
    }
}
