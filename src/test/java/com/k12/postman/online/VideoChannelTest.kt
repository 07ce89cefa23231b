/*
 * Runs Robolectric tests against the ErpServer stub. Session.erp picks the "online" fixture before
 * any screen is built. The log-in activity is then set up, and its channel link is tapped to
 * capture the intent it sends. That intent is opened through Session.open so the web view's loaded
 * URL can be compared with the intent's own extra. Online.oldDrawer opens the same screen from the
 * signed-in drawer, and the @After hook stops the stub so each test starts on a fresh server.
 */
package com.k12.postman.online

import android.view.View
import android.widget.TextView
import android.webkit.WebView
import com.k12.postman.NewLoginActivity
import com.k12.postman.R
import com.k12.postman.Session
import com.k12.postman.WebViewActivity
import com.k12.postman.online.Online.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.erp.ErpServer

/** The academic video channel, from the log-in screen and from the old drawers. */
@RunWith(RobolectricTestRunner::class)
class VideoChannelTest {
    @After fun stop() = ErpServer.stop()

    /** The log-in screen's link opens the channel without a drawer; the old drawers' item opens it with the student's header. */
    @Test fun channelFromLoginAndDrawer() {
        Session.erp("online")
        val login = Robolectric.buildActivity(NewLoginActivity::class.java).setup().get()
        // tap gives back the intent the link fired, so its extras can be read and later handed to
        // Session.open.
        val link = tap(login.findViewById(R.id.tv_tap_for_youtube_channel))
        assertEquals(listOf("https://www.youtube.com/channel/UCexamplechannel000000000", "login", "No"),
            listOf("url", "where", "loggedIn").map { link.getStringExtra(it) })
        assertTrue(login.isFinishing)
        val channel = Session.open(link) as WebViewActivity
        // The expected URL is read from the intent, not written out again, so this check follows
        // whatever URL the link sent.
        assertEquals(link.getStringExtra("url"), shadowOf(channel.findViewById<WebView>(R.id.web_view_online_class)).lastLoadedUrl)
        assertEquals("Academic Video", channel.supportActionBar!!.title)

        val video = Online.oldDrawer(R.id.nav_academic_video) as WebViewActivity
        assertEquals(video.intent.getStringExtra("url"), shadowOf(video.findViewById<WebView>(R.id.web_view_online_class)).lastLoadedUrl)
        // Opened from the drawer, the flag is "Yes", the opposite of the "No" sent by the log-in
        // link.
        assertEquals("Yes", video.intent.getStringExtra("loggedIn"))
        val header = video.findViewById<com.google.android.material.navigation.NavigationView>(R.id.nav_view).getHeaderView(0)
        assertEquals(listOf("Asha", "1234567890", "Grade 5 - A", "Main"),
            listOf(R.id.name, R.id.erp, R.id.gradeTextView, R.id.schoolTextView).map { header.findViewById<TextView>(it).text.toString() })
        assertEquals(View.GONE, video.findViewById<View>(R.id.tv_url_not_found).visibility)
    }
}
