/*
 * Robolectric tests that log in through Session and check the home screens NewSideMenuActivity
 * shows against JSON replies ErpServer serves from the erp/home resource folder. Each test points
 * Session at that folder directly, or uses erpWith to serve a temporary copy with one extra file
 * of replies that override chosen endpoints. Most steps finish asynchronously, so the lambdas
 * passed to Screens.waitFor return null, through safe casts or takeIf, until the awaited state
 * appears. Effects are then read back from started intents, shared preferences and requests the
 * server recorded.
 */
package com.k12.postman.home

import android.Manifest
import android.app.Activity
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputLayout
import com.k12.postman.*
import com.k12.postman.Fragments.LandingPageFragment
import com.k12.postman.Fragments.ProfileFragement
import com.k12.postman.Fragments.ViewProfilePagerFragment
import com.k12.postman.model.ExpandModel
import com.k12.postman.newstudent.ui.NewStudentLandingFragment
import com.k12.postman.newstudent.ui.academic.AcademicFragment
import com.k12.postman.newstudent.ui.administration.AdministrationFragment
import com.k12.postman.ui.edit_profile.EditProfileActivity
import com.k12.postman.utils.PinEntryEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import stub.erp.ErpServer
import java.io.File
import java.time.Duration
import kotlin.io.path.createTempDirectory

/** Home, dashboards and profile against the ERP stand-in's data in erp/home. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Runs after every test, pass or fail, so a server started for one test never answers the next
     * one's requests.
     */
    @After fun stop() = ErpServer.stop()

    /**
     * A getter, not a stored value, because Robolectric creates a new application for each test
     * and the preferences must come from the current one.
     */
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    /**
     * Null until a fragment is attached to the content container, which is why callers cast with
     * as? inside waitFor.
     */
    private fun content(a: AppCompatActivity) = a.supportFragmentManager.findFragmentById(R.id.fragment_content)

    /**
     * Each call consumes one intent from Robolectric's queue of started activities, so consecutive
     * calls see consecutive launches; the !! fails the test if that intent names no component.
     */
    private fun started(a: Activity) = Screens.waitFor { shadowOf(a).nextStartedActivity }.component!!.className

    /** Serves the home data with the given replies put in place of its own. */
    private fun erpWith(replies: String) {
        Session.erp("home")
        // A fresh directory per call keeps one test's replies out of the shared resource folder
        // and out of other tests.
        val dir = createTempDirectory("erp").toFile()
        // Copies only regular files; listFiles gives null when the relative path is missing, which
        // happens if the working directory is not the module root, and the !! turns that into an
        // immediate failure.
        File("src/test/resources/erp/home").listFiles()!!.filter { it.isFile }.forEach { it.copyTo(File(dir, it.name)) }
        // The replies are one JSON object keyed by "METHOD path", with any query string included,
        // each mapping to the body to answer with.
        File(dir, "zz.json").writeText(replies)
        // The server is started on the copy, so its replies include the extra file.
        ErpServer.start(dir)
    }

    /**
     * The cast fails with ClassCastException if log-in with these credentials leads to any other
     * activity.
     */
    private fun studentHome(): NewSideMenuActivity {
        val home = Session.login("1234567890", "secret") as NewSideMenuActivity
        // Waiting on the name text rather than on the fragment alone means callers get a page
        // whose profile data has already been bound.
        Screens.waitFor { (content(home) as? LandingPageFragment)?.view?.takeIf { Screens.text(it, R.id.tv_name) == "Asha" } }
        return home
    }

    /** The student's home greets by name, rotates its tips and offers a newer version; checkSideMenu gives a student every group. */
    @Test fun studentHomeAndDrawer() {
        // Replacing the app-details reply with this version number is what makes the update dialog
        // appear on this home.
        erpWith("""{"GET /qbox/accounts/android_app_details/": {"version_number": "135"}}""")
        val home = studentHome()
        val update = Screens.waitFor { ShadowAlertDialog.getLatestAlertDialog() }
        assertEquals("Please update your app from playStore", shadowOf(update).title.toString())
        update.getButton(BUTTON_POSITIVE).performClick()
        // The positive button starts an intent whose data is the store page for the app's own
        // package.
        assertEquals("market://details?id=com.k12.postman", Screens.waitFor { shadowOf(home).nextStartedActivity }.dataString)
        val page = content(home)!!.requireView()
        assertEquals(home.getGreetingMessage(), Screens.text(page, R.id.tv_wishes))
        assertTrue(Screens.text(page, R.id.tv_description).contains("ORCHADIO"))
        // Advances the main looper's clock five seconds so the delayed post that rotates the tips
        // runs, changing the description text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(Screens.text(page, R.id.tv_description).contains("DISCUSSION FORUM"))
        // The drawer adapter is read directly, group by group, instead of through its views.
        val menu = home.adapter
        assertEquals(listOf("Information / Communication", "Academics", "Achievements & Reports", "Interact / Be Social",
            "Fees / Finance", "Support", "Logout"), (0 until menu.groupCount).map { (menu.getGroup(it) as ExpandModel).title })
        // Group 1 is Academics, which has six children for a student.
        assertEquals(6, menu.getChildrenCount(1))
        // Group 5 is Support, whose first child is the feedback screen.
        assertEquals("Queries and Feedback", (menu.getChild(5, 0) as ExpandModel).title)
        assertEquals("Asha", home.expandHeaderBinding.tvUser.text.toString())
    }

    /** An inactive account gets the log-out dialog, which clears the session. */
    @Test fun inactiveAccountIsLoggedOut() {
        // An account that is inactive but not temporarily inactive is the case that leads to the
        // log-out dialog.
        erpWith("""{"GET /qbox/finance/student_current_status/": {"is_active": false, "is_temporary_inactive": false}}""")
        val home = Session.login("1234567890", "secret")
        Screens.waitFor { ShadowAlertDialog.getLatestAlertDialog() }.getButton(BUTTON_POSITIVE).performClick()
        assertEquals(NewLoginActivity::class.java.name, started(home))
        // An empty result under the empty default means the token was removed or blanked.
        assertEquals("", prefs.getString("token", ""))
    }

    /** A child who became a future student is logged out, keeping the ERP code for the next log-in. */
    @Test fun futureStudentIsLoggedOut() {
        // The key carries the query string with the ERP code, so only that exact request is
        // overridden.
        erpWith("""{"GET /qbox/accounts/check_future_student/?erp=1234567890": {"is_future_student": true}}""")
        val home = Session.login("1234567890", "secret")
        // No dialog is shown in this case: the log-in activity is started directly.
        assertEquals(NewLoginActivity::class.java.name, started(home))
        assertEquals("1234567890", prefs.getString("ERP Code", ""))
        assertEquals("", prefs.getString("token", ""))
    }

    /** A guest's home greets, shows the school's page, leads to the Academic and Administration menus and logs out. */
    @Test fun guestHome() {
        // Uses the unmodified home data; no replies are overridden.
        Session.erp("home")
        val home = Session.login("guest1", "secret") as NewSideMenuActivity
        val page = Screens.waitFor { content(home) as? NewStudentLandingFragment }.requireView()
        assertEquals("Gita", Screens.text(page, R.id.tv_name))
        // A guest's drawer adapter has no groups at all.
        assertEquals(0, home.adapter.groupCount)
        assertEquals("https://www.portal.example/fb/school",
            Screens.waitFor { shadowOf(page.findViewById<WebView>(R.id.webViewFacebook)).lastLoadedUrl })
        page.findViewById<View>(R.id.iv_academic).performClick()
        Screens.waitFor { content(home) as? AcademicFragment }
        // Back returns to the landing fragment as a new instance, so its view is looked up again
        // below.
        home.onBackPressed()
        Screens.waitFor { content(home) as? NewStudentLandingFragment }.requireView().findViewById<View>(R.id.iv_administration).performClick()
        Screens.waitFor { content(home) as? AdministrationFragment }
        home.appBarBinding!!.ivLogOut.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(BUTTON_POSITIVE).performClick()
        assertEquals(NewLoginActivity::class.java.name, started(home))
        // Logging out keeps the guest's application code in preferences for the next log-in.
        assertEquals("guest1", prefs.getString("ApplicationCode", ""))
    }

    /** A parent's future-student child gets the new-student home; the switch button opens the other child's home. */
    @Test fun futureStudentSwitchesChild() {
        Session.erp("home")
        // With a parent's number, log-in stops on the log-in activity, which asks which child to
        // open, so that activity is returned instead of home.
        val login = Session.typeLogin("9999999999", "secret")
        Screens.waitFor { login.supportFragmentManager.findFragmentByTag("Switch Student") as? DialogFragment }
            .requireView().findViewById<View>(R.id.btn_done).performClick()
        // Robolectric never launches started activities by itself, so the intent the log-in screen
        // started is built into the home activity here.
        val home = Robolectric.buildActivity(NewSideMenuActivity::class.java, Screens.waitFor { shadowOf(login).nextStartedActivity }).setup().get()
        Screens.waitFor { content(home) as? NewStudentLandingFragment }
        // The preselected choice in the dialog is the child who is a future student.
        assertEquals("Kiran", prefs.getString("Name", ""))
        home.appBarBinding!!.switchUser.performClick()
        val pick = Screens.waitFor { home.supportFragmentManager.findFragmentByTag("Switch Student") as? DialogFragment }.requireView()
        val rows = pick.findViewById<RecyclerView>(R.id.rvStudent)
        // Rows bind after layout, hence the wait; position 1 is the other child.
        Screens.waitFor { rows.findViewHolderForAdapterPosition(1) }.itemView.findViewById<View>(R.id.rb_name).performClick()
        pick.findViewById<View>(R.id.btn_done).performClick()
        // Switching swaps the new-student page for the regular landing page.
        Screens.waitFor { (content(home) as? LandingPageFragment)?.view?.takeIf { Screens.text(it, R.id.tv_name) == "Asha" } }
        assertEquals("1234567890", prefs.getString("ERP Code", ""))
        // Seven groups, the same as the student home checked above.
        assertEquals(7, home.adapter.groupCount)
    }

    /** The old daily diary (opened as the homework screen's up button opens it) shows the latest day's reports and
     *  general diary with its attachment, steps a day back, and its drawer opens the old screens. */
    @Test fun oldDailyDiary() {
        Session.erp("home")
        val home = studentHome()
        // Started with an explicit intent naming the diary, which is how the homework screen's up
        // button reaches it.
        val diary = Robolectric.buildActivity(NewDailyDiaryActivity::class.java, Intent(home, NewDailyDiaryActivity::class.java)).setup().get()
        // The download button exists only once the diary entry with an attachment has been bound.
        val file = Screens.waitFor { diary.findViewById<View>(R.id.messaging_download_button) }
        // The date shown is the latest day in the served data.
        assertEquals("01 Jul 2024 Monday", Screens.text(diary.window.decorView, R.id.date_text))
        Screens.showsAll(diary, "Maths", "Fractions on the board", "Page 12, sums 1-5", "Sports day", "Wear white", "sports.pdf")
        // The write permission is granted before the tap that uses it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        file.performClick()
        // The open button is a sibling of the download button, found through their shared parent;
        // it turns visible once the file is saved.
        val open = (file.parent as View).findViewById<View>(R.id.messaging_open_button)
        Screens.waitFor { open.takeIf { it.visibility == View.VISIBLE } }.performClick()
        assertEquals(PDFViewActivity::class.java.name, started(diary))

        // Stepping back one day reaches a day with no entries, which shows the empty-diary text.
        diary.findViewById<View>(R.id.frame_last_date).performClick()
        Screens.waitFor { diary.findViewById<View>(R.id.noDataDiaryText).takeIf { it.visibility == View.VISIBLE } }
        assertEquals("30 Jun 2024 Sunday", Screens.text(diary.window.decorView, R.id.date_text))

        val drawer = diary.findViewById<NavigationView>(R.id.nav_view).menu
        // Each call to started consumes one intent, so every drawer item is checked against its
        // own launch only.
        mapOf(R.id.nav_circular to CircularDisplayActivity::class.java, R.id.nav_attendance to AttendanceTab::class.java,
            R.id.nav_homeWork to HomeWorkActivity::class.java).forEach { (item, screen) ->
            drawer.performIdentifierAction(item, 0)
            assertEquals(screen.name, started(diary))
        }
        // The profile's old route: the drawer's profile screen leads to the edit screen
        drawer.performIdentifierAction(R.id.nav_profile, 0)
        // The profile activity the drawer item started is opened from its intent.
        val profile = Session.open(shadowOf(diary).nextStartedActivity)
        Screens.showsAll(profile, "Asha", "asha@school.example")
        profile.findViewById<View>(R.id.edit_image).performClick()
        assertEquals(EditProfileActivity::class.java.name, started(profile))
    }

    /** The old account list opens the daily diary of the child tapped. */
    @Test fun parentDashboardOpensChildDiary() {
        // Each value is one child's JSON with its ERP code and first name, passed as a
        // Serializable HashMap extra.
        val accounts = hashMapOf("Student1" to """{"erp": "1234567890", "personal_info": {"first_name": "Asha"}, "subjects": []}""",
            "Student2" to """{"erp": "3333333333", "personal_info": {"first_name": "Kiran"}, "subjects": []}""")
        val dashboard = Robolectric.buildActivity(ParentDashboard::class.java,
            Intent().putExtra("studentDetails", accounts)).setup().get()
        val rows = dashboard.findViewById<RecyclerView>(R.id.parent_recycler)
        // Waiting for position 1 ensures both rows have been bound before the texts are checked.
        val second = Screens.waitFor { rows.findViewHolderForAdapterPosition(1) }.itemView
        Screens.showsAll(dashboard, "Asha", "Kiran")
        second.findViewById<View>(R.id.layout).performClick()
        assertEquals(NewDailyDiaryActivity::class.java.name, started(dashboard))
        // Tapping a row stores that child's ERP code before the diary is opened.
        assertEquals("3333333333", prefs.getString("ERP Code", ""))
    }

    /** The app-bar photo opens the profile and its details; edit changes the father's number with an OTP and saves the point of contact. */
    @Test fun profileEditWithOtp() {
        Session.erp("home")
        val home = studentHome()
        home.appBarBinding!!.cvSmallprofileimage.performClick()
        // The small app-bar photo replaces the content with the profile fragment.
        val profile = Screens.waitFor { content(home) as? ProfileFragement }.requireView()
        assertEquals("Asha", Screens.text(profile, R.id.tv_name))
        profile.findViewById<View>(R.id.ll_edit).performClick()
        // The edit intent is kept and built into an activity later, after the details view has
        // been checked.
        val edit = Screens.waitFor { shadowOf(home).nextStartedActivity }
        profile.findViewById<View>(R.id.ll_viewdetails).performClick()
        // The father's number appearing among the screen's texts shows the details pager has
        // loaded.
        Screens.waitFor { (content(home) as? ViewProfilePagerFragment)?.view?.takeIf { "9000000001" in Screens.texts(home) } }

        val editor = Robolectric.buildActivity(EditProfileActivity::class.java, edit).setup().get()
        val phone = Screens.waitFor { editor.findViewById<TextInputLayout>(R.id.til_father_phone_no) }
        assertEquals("9000000001", phone.editText!!.text.toString())
        phone.editText!!.setText("9876543210")
        editor.findViewById<View>(R.id.tv_send_father_phone_otp).performClick()
        Screens.toast("OTP sent")
        // The send request carries the newly typed number, not the stored one.
        assertEquals("9876543210", ErpServer.received("POST", "/qbox/accounts/otp/send")[0].asJsonObject["number"].asString)
        editor.findViewById<PinEntryEditText>(R.id.otp_field).setText("123456")
        editor.findViewById<View>(R.id.tv_verify_otp).performClick()
        // OTP verification reaches the server only once six digits are entered.
        Screens.toast("OTP verified successfully")
        // The verify request carries the number under the father-mobile field.
        assertEquals("9876543210", ErpServer.received("POST", "/qbox/accounts/otp/verify")[0].asJsonObject["father_mobile_number"].asString)
        editor.findViewById<CheckBox>(R.id.cb_same_father_no).isChecked = true // the e-mail is verified as an e-mail still
        editor.findViewById<TextInputLayout>(R.id.til_father_email_id).editText!!.setText("ravi@mail.example")
        editor.findViewById<View>(R.id.tv_send_father_email_otp).performClick()
        Screens.toast("OTP sent")
        editor.findViewById<PinEntryEditText>(R.id.otp_field).setText("123456")
        editor.findViewById<View>(R.id.tv_verify_otp).performClick()
        editor.findViewById<View>(R.id.btn_guardian).performClick() // before the answer comes
        Screens.toast("OTP verified successfully")
        // Index 1 is the second verify request, the one for the e-mail.
        assertEquals("ravi@mail.example", ErpServer.received("POST", "/qbox/accounts/otp/verify")[1].asJsonObject["father_email"].asString)
        val contact = Screens.waitFor { editor.findViewById<Spinner>(R.id.spinner_point_of_contact) }
        // Every point_of_contact value posted so far, in the order the server received them.
        val saved = { ErpServer.received("POST", "/qbox/accounts/v2/student/extended/pointofcontact/").map { it.asJsonObject["point_of_contact"].asString } }
        // Idles the main looper 50 ms per attempt until the latest posted value equals the
        // expected one.
        fun laidOut(last: String) = Screens.waitFor { // a spinner tells its choice when it is laid out
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); saved().lastOrNull()?.takeIf { it == last } }
        laidOut("1") // the stored contact, selected when the tab opens
        // Ten short real-time sleeps with the looper idled after each let work pending from the
        // first selection finish before the selection changes.
        repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        contact.setSelection(2)
        // In this data the posted value equals the selected position, so position 2 posts "2".
        laidOut("2")
    }

    /** A wrong number, a short OTP and an OTP that doesn't verify each get their dialog. */
    @Test fun profileEditRefusals() {
        Session.erp("home")
        studentHome()
        // Built with no intent, after log-in, so it reads the stored session of the logged-in
        // student.
        val editor = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        val phone = Screens.waitFor { editor.findViewById<TextInputLayout>(R.id.til_father_phone_no) }
        // Five digits are refused on the device, before any request is sent.
        phone.editText!!.setText("12345")
        editor.findViewById<View>(R.id.tv_send_father_phone_otp).performClick()
        assertEquals("Phone number entered is invalid", message())
        phone.editText!!.setText("9876543210")
        editor.findViewById<View>(R.id.tv_send_father_phone_otp).performClick()
        Screens.toast("OTP sent")
        val otp = editor.findViewById<PinEntryEditText>(R.id.otp_field)
        // Four digits are refused locally as too short.
        otp.setText("1234")
        editor.findViewById<View>(R.id.tv_verify_otp).performClick()
        assertEquals("OTP entered is incorrect. Kindly enter the correct OTP", message())
        // Six digits the server does not accept; the wait is needed because this refusal arrives
        // from the server.
        otp.setText("654321")
        editor.findViewById<View>(R.id.tv_verify_otp).performClick()
        Screens.waitFor { message().takeIf { it == "OTP entered doesn't match." } }

        // one number for both fields: after a wrong OTP, resend sends it again
        val sends = { ErpServer.received("POST", "/qbox/accounts/otp/send") }
        editor.findViewById<CheckBox>(R.id.cb_same_father_no).isChecked = true
        editor.findViewById<TextInputLayout>(R.id.til_father_whatsapp_no).editText!!.setText("9123456780")
        editor.findViewById<View>(R.id.tv_send_father_whatsapp_otp).performClick()
        // A count of two shows the WhatsApp send went out after the earlier phone send.
        Screens.waitFor { sends().size.takeIf { it == 2 } }
        otp.setText("654321")
        editor.findViewById<View>(R.id.tv_verify_otp).performClick()
        Screens.waitFor { ErpServer.received("POST", "/qbox/accounts/otp/verify").size.takeIf { it == 2 } }
        // Resend repeats the send with the same WhatsApp number, making the third request.
        editor.findViewById<View>(R.id.tv_otp_resend).performClick()
        assertEquals("9123456780", Screens.waitFor { sends().getOrNull(2) }.asJsonObject["number"].asString)
        // a refusal that comes after another tab is opened still gets its dialog
        val shown = ShadowDialog.getLatestDialog()
        otp.setText("654321")
        editor.findViewById<View>(R.id.tv_verify_otp).performClick()
        // The tab changes before the server's refusal arrives.
        editor.findViewById<View>(R.id.btn_guardian).performClick()
        // Compared by identity, because the new dialog carries the same message text as the old
        // one.
        Screens.waitFor { ShadowDialog.getLatestDialog().takeIf { it !== shown } }
        assertEquals("OTP entered doesn't match.", message())
    }

    /**
     * Reads the latest dialog's message text; it fails if that dialog is not an AppCompat
     * AlertDialog or has no message view.
     */
    private fun message() = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()
}
