/*
 * Robolectric tests drive the in-app browser activity, the side menu's web fragment, the FAQ
 * screen and the welcome splash against a stub ERP server. Each test checks which activity an
 * action starts and what ends up in the default shared preferences. `start` and `stop` bracket
 * every test with the server. The `started` helper waits for the next intent an activity launched
 * and returns its target class name. Because Robolectric removes each intent from the queue once
 * it is read, two calls on the same activity return successive launches.
 */
package com.k12.postman.viewers

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.navigation.NavigationView
import com.k12.postman.FAQActivity
import com.k12.postman.LmsVideoActivity
import com.k12.postman.NewDailyDiaryActivity
import com.k12.postman.NewLoginActivity
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.R
import com.k12.postman.Screens
import com.k12.postman.Session
import com.k12.postman.WebViewActivity
import com.k12.postman.WelcomeSplashActivity
import com.k12.postman.newstudent.utils.WebViewFragment
import com.k12.postman.online.Online
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.erp.ErpServer
import java.time.Duration

/** The in-app browser and its drawer, the side menu's web page; the FAQ; the welcome splash. */
@RunWith(RobolectricTestRunner::class)
class BrowserTest {
    @Before fun start() = Session.erp("viewers")
    /**
     * Stopping the stub server after each test means the next test's `Session.erp` call starts
     * from a fresh server.
     */
    @After fun stop() = ErpServer.stop()

    /**
     * This is a getter, so each read fetches the application's default preferences after the
     * actions have written them.
     */
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    /**
     * The `!!` fails the test when the started intent names no component, such as an implicit
     * intent.
     */
    private fun started(from: android.app.Activity) = Screens.waitFor { shadowOf(from).nextStartedActivity }.component!!.className

    /** A parent's browser drawer (from the old diary's "Academic video") lists the children, switches to one, and logs out keeping the parent's log-in. */
    @Test fun parentSwitchesChildInBrowserDrawer() {
        val home = Session.login("9000000003", "secret")
        val diary = Robolectric.buildActivity(NewDailyDiaryActivity::class.java, Intent(home, NewDailyDiaryActivity::class.java)).setup().get()
        // The browser is opened through the old diary's drawer item, so it starts with the
        // parent's session already in place.
        val browser = Session.open(Online.drawer(diary, R.id.nav_academic_video)) as WebViewActivity
        val header = browser.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
        assertEquals(View.VISIBLE, header.findViewById<View>(R.id.secondary_first_imageView).visibility)
        // Clicking the account header fills `account_list` with one row per child, which the next
        // lines read back.
        header.findViewById<View>(R.id.account_layout).performClick()
        val list = header.findViewById<ViewGroup>(R.id.account_list)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("1234567893 Ravi", "1234567894 Kiran"), rows.map {
            it.findViewById<TextView>(R.id.account_erp).text.toString() + " " + it.findViewById<TextView>(R.id.account_name).text })
        // Tapping the second row switches to that child. The diary restarts, and the child's ERP
        // code, name and token replace the stored ones.
        rows[1].performClick()
        assertEquals(NewDailyDiaryActivity::class.java.name, started(browser))
        assertEquals(listOf("1234567894", "Kiran", "p5k"), listOf("ERP Code", "Name", "token").map { prefs.getString(it, "") })

        shadowOf(browser).clickMenuItem(R.id.action_logout)
        // This is the second launch read from the same browser, so it is the log-out's intent, not
        // the diary's.
        assertEquals(NewLoginActivity::class.java.name, started(browser))
        // Log-out clears `token` to an empty value but leaves `ParentERP` and `Role`. An empty
        // string here means the key is missing or blank.
        assertEquals(listOf("9000000003", "parent", ""), listOf("ParentERP", "Role", "token").map { prefs.getString(it, "") })
    }

    /** Only http(s) links load; back from a guest's video returns to its chapter's videos, back when logged out to the log-in. */
    @Test fun browserLinkRulesAndBack() {
        val link = Robolectric.buildActivity(WebViewActivity::class.java, Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
            .putExtra("url", "intent://channel").putExtra("where", "login").putExtra("loggedIn", "No")).setup().get()
        assertEquals(View.VISIBLE, link.findViewById<View>(R.id.tv_url_not_found).visibility)
        link.onBackPressed()
        assertEquals(NewLoginActivity::class.java.name, started(link))
        // With `where` set to guestVideo, the subject and chapter extras are carried through so
        // that back can reopen that chapter's video list.
        val video = Robolectric.buildActivity(WebViewActivity::class.java, Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
            .putExtra("subjectName", "Maths").putExtra("chapterId", "4").putExtra("url", "https://vimeo.com/76979871").putExtra("where", "guestVideo")).setup().get()
        assertEquals("https://vimeo.com/76979871", shadowOf(video.findViewById<WebView>(R.id.web_view_online_class)).lastLoadedUrl)
        video.onBackPressed()
        val back = shadowOf(video).nextStartedActivity
        assertEquals(listOf(LmsVideoActivity::class.java.name, "Maths", "4"), listOf(back.component!!.className, back.getStringExtra("subjectName"), back.getStringExtra("chapterId")))
    }

    /** A guest's Academic menu opens Orchids TV in the side menu's web page, titled in the app bar. */
    @Test fun academicMenuOpensWebPage() {
        val home = Session.login("G-100", "secret") as NewSideMenuActivity
        val root = home.window.decorView
        // Views appear after the home screen loads, so both the icon and the fragment are awaited
        // instead of looked up once.
        Screens.waitFor { root.findViewById<View>(R.id.iv_academic) }.performClick()
        Online.text(root, "Orchids \n TV").performClick()
        val page = Screens.waitFor { home.supportFragmentManager.findFragmentById(R.id.fragment_content) as? WebViewFragment }.requireView()
        assertEquals("https://www.orchidstv.com/", shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        assertEquals("Orchids TV", home.getAppBarBinding()!!.tvTitle.text.toString())
        val web = page.findViewById<WebView>(R.id.web_view)
        // A `true` return means the client handled the link itself instead of the web view. The
        // intent it started carries the same `tel:` URI as its data.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "tel:0200000000")) // a phone link goes to the dialler
        assertEquals("tel:0200000000", shadowOf(home).nextStartedActivity.dataString)
    }

    /** The FAQ shows its question and answer, and plays the how-to video in the row. */
    @Test fun faqWithVideo() {
        val faq = Robolectric.buildActivity(FAQActivity::class.java).setup().get()
        // This takes row 0 of `faq_recycler`, whose player view is checked below.
        val row = Online.row(faq.window.decorView, R.id.faq_recycler, 0)
        Screens.showsAll(faq, "Question: Unable to download files?",
            "Answer: Please go through the following video and follow the same to allow storage permission:")
        val player = row.findViewById<PlayerView>(R.id.faq_player_view).player!!
        assertEquals("https://media.example/storage_permission_for_app.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        // `playWhenReady` being true means the row's player was told to start as soon as it can.
        assertTrue(player.playWhenReady)
    }

    /** The welcome splash opens the log-in screen after its delay. */
    @Test fun welcomeSplashOpensLogin() {
        val splash = Robolectric.buildActivity(WelcomeSplashActivity::class.java).setup().get()
        // After 2900 ms nothing has started yet. After 200 ms more (3100 ms total) the log-in
        // screen has, so the splash delay falls between those two times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertEquals(null, shadowOf(splash).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(NewLoginActivity::class.java.name, started(splash))
        // The splash finishes itself, so back from the log-in screen cannot return to it.
        assertTrue(splash.isFinishing)
    }
}
