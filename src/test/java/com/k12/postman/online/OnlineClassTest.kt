package com.k12.postman.online

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import com.k12.postman.ebookofflinenewui.NewPdfActivity
import com.k12.postman.NewOnlineClassActivity
import com.k12.postman.R
import com.k12.postman.Screens
import com.k12.postman.Session
import com.k12.postman.onlineclassnewui.JoinQuizActivity
import com.k12.postman.onlineclassnewui.OnlineClassNewUiActivity
import com.k12.postman.online.Online.row
import com.k12.postman.online.Online.tap
import com.k12.postman.online.Online.text
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.erp.ErpServer
import java.time.Duration

/** The drawer's online classes, upcoming and completed, and the old online-class screens. */
@RunWith(RobolectricTestRunner::class)
class OnlineClassTest {
    @After fun stop() = ErpServer.stop()

    private fun classes() = Online.home().also { it.onChildClick(null, null, 1, 1, 0) }

    /** Accept a class, then join: the attendance check asks for feedback first, then Zoom's join link opens. */
    @Test fun acceptFeedbackAndJoin() {
        val home = classes()
        val card = row(home.window.decorView, R.id.rv_upcmoning_online_class, 0)
        Screens.showsAll(home, "Maths", "Fractions", "2024-06-01 10:30:00", "00:29:59", "Compulsory")
        card.findViewById<View>(R.id.tv_accept).performClick()
        Screens.waitFor { row(home.window.decorView, R.id.rv_upcmoning_online_class, 0).findViewById<View>(R.id.tv_join).takeIf { it.isShown } }.performClick()
        val feedback = Screens.waitFor { home.supportFragmentManager.findFragmentByTag("Feedback") as? DialogFragment }
        val zoom = tap(feedback.requireView().findViewById(R.id.feedback_four))
        assertEquals(Intent.ACTION_VIEW, zoom.action)
        assertEquals(Uri.parse("https://zoom.example/j/501"), zoom.data)
        assertEquals("""{"class_id":70,"student_rating":"4","zoom_meeting_id":60}""",
            ErpServer.received("POST", "/qbox/academic/ocfeedback/").single().toString())
        assertEquals(1, ErpServer.received("POST", "/qbox/academic/select_student_online_class/").size)
    }

    /** Rebuilt from its saved state while it asks for feedback, the screen drops the dialog, whose class only the list knew. */
    @Test fun feedbackDialogRecreated() {
        val home = classes()
        row(home.window.decorView, R.id.rv_upcmoning_online_class, 0).findViewById<View>(R.id.tv_accept).performClick()
        Screens.waitFor { row(home.window.decorView, R.id.rv_upcmoning_online_class, 0).findViewById<View>(R.id.tv_join).takeIf { it.isShown } }.performClick()
        Screens.waitFor { home.supportFragmentManager.findFragmentByTag("Feedback") }
        val again = Screens.recreated(home)
        Screens.waitFor { true.takeIf { again.supportFragmentManager.findFragmentByTag("Feedback") == null } }
    }

    /** An accepted class opens the quiz lobby, the quiz link and its resources (a PDF and a web link). */
    @Test fun quizAndResources() {
        val home = classes()
        val card = row(home.window.decorView, R.id.rv_upcmoning_online_class, 1)
        val lobby = tap(card.findViewById(R.id.tv_join_quiz))
        assertEquals(73, lobby.getIntExtra("onlineClassId", 0))
        val quiz = Session.open(lobby) as JoinQuizActivity
        assertEquals("https://erp.school.example/quiz/start/73", shadowOf(quiz.findViewById<WebView>(R.id.webViewQuiz)).lastLoadedUrl)
        assertEquals(Uri.parse("https://quiz.example/q/73"), tap(card.findViewById(R.id.tv_startQuiz)).data)

        card.findViewById<View>(R.id.tv_resources).performClick()
        val resources = Screens.waitFor { home.supportFragmentManager.findFragmentByTag("Resource Fragment") as? DialogFragment }.requireView()
        val pdf = tap(row(resources, R.id.recycler_view_resources, 0).findViewById(R.id.text_view_resource))
        assertEquals(NewPdfActivity::class.java.name, pdf.component!!.className)
        assertEquals("https://erp.school.example/media/notes.pdf", pdf.getStringExtra("url"))
        assertEquals(Uri.parse("http://video.example/v/1"), tap(row(resources, R.id.recycler_view_links, 0).findViewById(R.id.btn_open_link)).data)
    }

    /** A full class offers to note interest, a late accept and an early join say so (the join after the owed feedback), and the arrows load page 2. */
    @Test fun refusalsAndPages() {
        val home = classes()
        val root = home.window.decorView
        row(root, R.id.rv_upcmoning_online_class, 2).findViewById<View>(R.id.tv_accept).performClick()
        val ask = Screens.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.findViewById<View>(R.id.show_interest_button) != null } }
        assertEquals("The class is full. Tell us if you are interested.", ask.findViewById<android.widget.TextView>(R.id.text_view_interest).text.toString())
        ask.findViewById<android.widget.EditText>(R.id.edit_text_interest).setText("Please add me")
        ask.findViewById<View>(R.id.show_interest_button).performClick()
        Screens.toast("Interest noted")
        assertEquals("""{"zoom_meeting_id":64,"intrest":"Please add me"}""",
            ErpServer.received("POST", "/qbox/academic/guest_student/intrest/").single().toString())

        row(root, R.id.rv_upcmoning_online_class, 3).findViewById<View>(R.id.tv_accept).performClick()
        Screens.waitFor { true.takeIf { ShadowToast.showedToast("Can't accept after timeout.") } }
        row(root, R.id.rv_upcmoning_online_class, 1).findViewById<View>(R.id.tv_join).performClick()
        (Screens.waitFor { home.supportFragmentManager.findFragmentByTag("Feedback") as? DialogFragment })
            .requireView().findViewById<View>(R.id.feedback_one).performClick()
        Screens.waitFor { true.takeIf { ShadowToast.showedToast("The class has not started yet") } }

        root.findViewById<View>(R.id.iv_nextindex).performClick()
        text(root, "Revision")
        assertEquals("2 of 2", root.findViewById<android.widget.TextView>(R.id.tv_page).text.toString())
    }

    /** Completed classes are listed; the old screens: the daily diary's drawer opens the list in its own screen, and the
     *  old pager (from the academic-video screen's drawer) offers Zoom from the store when it is missing and lists a class's files. */
    @Test fun completedAndOldScreens() {
        val home = classes()
        Screens.waitFor { home.findViewById<ViewPager>(R.id.view_pager_new_online_class) }.currentItem = 1
        row(home.window.decorView, R.id.rv_completedonline, 0)
        Screens.showsAll(home, "Photosynthesis", "Science")

        val newUi = Online.oldDrawer(R.id.nav_online_class)
        assertEquals(OnlineClassNewUiActivity::class.java, newUi.javaClass)
        text(newUi.window.decorView, "Fractions")
        val video = Session.open(Online.drawer(Online.oldDrawer(R.id.nav_academic_video), R.id.nav_online_class))
        assertEquals(NewOnlineClassActivity::class.java, video.javaClass)
        val store = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        val market = tap(store.getButton(DialogInterface.BUTTON_POSITIVE))
        assertEquals(Uri.parse("market://details?id=us.zoom.videomeetings"), market.data)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        text(video.window.decorView, "Fractions")
        val files = Session.open(tap(row(video.window.decorView, R.id.rv_upcmoning_online_class, 1).findViewById(R.id.resources_button)))
        assertEquals(73, files.intent.getIntExtra("online_class_id", 0))
        text(files.window.decorView, "notes.pdf")
    }

    /** The old pager reads a class with is_accepted false as not accepted yet (as the drawer's screens do): it offers Accept, and accepting offers Join. */
    @Test fun oldPagerAcceptsClassNotAcceptedYet() {
        val video = Session.open(Online.drawer(Online.oldDrawer(R.id.nav_academic_video), R.id.nav_online_class))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the list loads half a second after it shows
        val root = video.window.decorView
        Screens.waitFor { row(root, R.id.rv_upcmoning_online_class, 0).findViewById<View>(R.id.accept_class_button).takeIf { it.isShown } }.performClick()
        Screens.waitFor { row(root, R.id.rv_upcmoning_online_class, 0).findViewById<View>(R.id.join_class_button).takeIf { it.isShown } }
        assertEquals(1, ErpServer.received("POST", "/qbox/academic/select_student_online_class/").size)
    }

    /** A future student's parent workshop: accept, then join (no feedback owed); optional classes: none yet. */
    @Test fun parentWorkshop() {
        val home = Online.home(Online.FUTURE)
        val root = home.window.decorView
        Screens.waitFor { root.findViewById<View>(R.id.iv_academic) }.performClick()
        text(root, "Parents' \n Workshop").performClick()
        val card = row(root, R.id.rv_upcmoning_online_class, 0)
        Screens.showsAll(home, "Screen time talk", "Class for parents", "Optional", "07:59:59")
        card.findViewById<View>(R.id.tv_accept).performClick()
        val join = Screens.waitFor { row(root, R.id.rv_upcmoning_online_class, 0).findViewById<View>(R.id.tv_join).takeIf { it.isShown } }
        assertEquals(Uri.parse("https://zoom.example/j/511"), tap(join).data)

        home.onBackPressed()
        text(root, "Orchids \n Unplugged").performClick()
        Screens.waitFor { root.findViewById<View>(R.id.tv_no_data_text)?.takeIf { it.isShown } }
    }

    /** A guest joins an accepted optional class by its meeting (JoinClickListener), and a full one offers interest. */
    @Test fun guestOptionalClass() {
        val home = Online.home(Online.GUEST)
        val root = home.window.decorView
        Screens.waitFor { root.findViewById<View>(R.id.iv_academic) }.performClick()
        text(root, "Orchids \n Unplugged").performClick()
        assertEquals(Uri.parse("https://zoom.example/j/g85"), tap(row(root, R.id.rv_upcmoning_online_class, 0).findViewById(R.id.tv_join)).data)
        row(root, R.id.rv_upcmoning_online_class, 1).findViewById<View>(R.id.tv_accept).performClick()
        Screens.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.show_interest_button) }.performClick()
        Screens.waitFor { ErpServer.received("POST", "/qbox/academic/guest_student/intrest/").singleOrNull() }
    }
}
