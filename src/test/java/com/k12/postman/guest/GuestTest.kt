/*
 * Runs the guest-student flows under Robolectric against ErpServer loaded with the "guest" data.
 * The flows are the five-step registration reached from the new log-in, the old guest log-in with
 * its forgotten-password and registration panels, and the guest online classes and LMS reached
 * from the video of the day's drawer. Each step fills fields and taps buttons, then checks field
 * errors, toasts, dialogs, started intents, saved preferences and the requests ErpServer recorded.
 * step waits for the registration fragment of a given type and returns its view, type sets
 * EditText values by id, and idle runs the main looper's pending work. guestClasses logs in on the
 * old guest screen and opens the online classes, and both class tests start from it.
 */
package com.k12.postman.guest

import android.app.DatePickerDialog
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputLayout
import com.k12.postman.*
import com.k12.postman.Fragments.*
import com.k12.postman.ui.guest_login.GuestLoginActivity
import com.k12.postman.ui.video_of_the_day.VideoOfDay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowListPopupWindow
import org.robolectric.shadows.ShadowToast
import stub.erp.ErpServer

/** Guest students against the ERP stand-in's data in erp/guest. */
@RunWith(RobolectricTestRunner::class)
class GuestTest {
    /**
     * Loads the guest data before each test, so every test logs in and registers against the same
     * starting records.
     */
    @Before fun start() = Session.erp("guest")
    @After fun stop() = ErpServer.stop()

    /**
     * The as? cast stays null until the container holds a T, so this waits through fragment swaps.
     * requireView throws if that fragment has no view.
     */
    private inline fun <reified T : Fragment> step(a: AppCompatActivity) =
        Screens.waitFor { a.supportFragmentManager.findFragmentById(R.id.fragment_guest_container) as? T }.requireView()

    private fun type(v: View, vararg fields: Pair<Int, String>) = fields.forEach { (id, text) -> v.findViewById<EditText>(id).setText(text) }

    /**
     * Runs everything posted to the main looper, such as shown dialogs, date picker callbacks and
     * fragment transactions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()


    /** The log-in screen's register link leads through the five steps, each refusing an empty or wrong field, past a phone already registered and a wrong OTP, to the browser. */
    @Test fun registerAsGuest() {
        val login = Robolectric.buildActivity(NewLoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.tv_register).performClick()
        // The register link's start is the only one queued, so it is read straight from the queue.
        val reg = Session.open(shadowOf(login).nextStartedActivity) as NewGuestRegistrationActivity

        var page = step<GuestUserWelcomeFragment>(reg)
        // Next with every field empty marks the first name as required.
        page.findViewById<View>(R.id.button_next).performClick()
        assertEquals("Required field", page.findViewById<EditText>(R.id.et_first_name).error)
        type(page, R.id.et_first_name to "Gita", R.id.et_last_name to "Shah")
        page.findViewById<View>(R.id.button_next).performClick()
        // With the names filled, gender is the next check, and it is reported by toast.
        assertEquals("Please select gender", ShadowToast.getTextOfLatestToast())
        page.findViewById<View>(R.id.iv_gender_female).performClick()
        page.findViewById<View>(R.id.button_next).performClick()

        page = step<GuestUserMilestoneFragment>(reg)
        page.findViewById<View>(R.id.button_next).performClick()
        assertEquals("Required field", page.findViewById<EditText>(R.id.et_date_of_birth).error)
        // Tapping the date field opens a DatePickerDialog. Its month is zero-based, so 2 is March.
        page.findViewById<View>(R.id.et_date_of_birth).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2014, 2, 22) }.getButton(BUTTON_POSITIVE).performClick()
        idle()
        // The picked date is shown with an ordinal day, and it is sent as 2014-03-22 below.
        assertEquals("22nd March 2014", page.findViewById<EditText>(R.id.et_date_of_birth).text.toString())
        val grade = page.findViewById<AutoCompleteTextView>(R.id.actv_grade)
        // Waits until the grade list has loaded its two entries.
        Screens.waitFor { grade.adapter?.takeIf { it.count == 2 } }
        // Opens the drop-down and taps its second entry, idling so the popup appears and the
        // choice is applied.
        grade.showDropDown(); idle(); ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(1); idle()
        page.findViewById<View>(R.id.button_next).performClick()

        page = step<GuestUserLocationFragment>(reg)
        type(page, R.id.et_school_guest to "Hill School", R.id.et_address_guest to "2 Lake Road")
        // School and address alone are not enough, because the city is required.
        page.findViewById<View>(R.id.button_next).performClick()
        assertEquals("Required field", page.findViewById<EditText>(R.id.actv_city_guest).error)
        type(page, R.id.actv_city_guest to "Pune", R.id.et_pincode_guest to "411001")
        page.findViewById<View>(R.id.button_next).performClick()

        page = step<GuestUserCredentialsFragment>(reg)
        // The e-mail has no "@", the phone has a prefix and a space, and the two passwords differ.
        type(page, R.id.et_email_guest to "gita.mail.example", R.id.et_phone_no_guest to "+91 9876543210", R.id.et_user_name_guest to "gita_s",
            R.id.et_password_guest to "pass12", R.id.et_confirm_password_guest to "pass13")
        page.findViewById<View>(R.id.button_send_otp).performClick()
        // The checks run one at a time: first the e-mail error.
        assertEquals("Invalid email", page.findViewById<EditText>(R.id.et_email_guest).error)
        type(page, R.id.et_email_guest to "gita@mail.example")
        page.findViewById<View>(R.id.button_send_otp).performClick()
        // Then the phone: the "+91 " form is rejected.
        assertEquals("Not a valid number", page.findViewById<EditText>(R.id.et_phone_no_guest).error)
        type(page, R.id.et_phone_no_guest to "9876543210")
        page.findViewById<View>(R.id.button_send_otp).performClick()
        // Only when e-mail and phone pass is the password mismatch reported.
        assertEquals("Password must be same", ShadowToast.getTextOfLatestToast())
        // 9000000000 is answered as already registered.
        type(page, R.id.et_confirm_password_guest to "pass12", R.id.et_phone_no_guest to "9000000000")
        page.findViewById<View>(R.id.button_send_otp).performClick()
        Screens.toast("Phone number already registered")
        type(page, R.id.et_phone_no_guest to "9876543210")
        // The valid form sends the OTP request.
        page.findViewById<View>(R.id.button_send_otp).performClick()
        // the screen is left (its state saved) before the answer comes; rebuilt, it starts again with what was entered
        assertEquals("Gita", step<GuestUserWelcomeFragment>(Screens.recreated(reg)).findViewById<EditText>(R.id.et_first_name).text.toString())
        // The OTP toast still arrives after the rebuild.
        Screens.toast("OTP sent to 9876543210")
        val sent = ErpServer.received("POST", "/qbox/accounts/register/student/guest/").last().asJsonObject
        assertEquals("9876543210", sent["phone_number"].asString)
        val details = sent["details"].asJsonArray[0].asJsonObject
        // The request carries the username, first name, address, chosen grade's ID, gender, ISO
        // date and pincode.
        assertEquals(listOf("gita_s", "Gita", "2 Lake Road", "4", "female", "2014-03-22", "411001"),
            listOf("username", "name", "address", "grade_id", "gender", "date_of_birth", "pincode").map { details[it].asString })

        page = step<GuestUserOtpFragment>(reg)
        val pin = page.findViewById<EditText>(R.id.txt_pin_entry)
        // Tapping the pin field submits it. An empty pin is refused before any request is made.
        pin.performClick()
        assertEquals("OTP field cannot be empty", ShadowToast.getTextOfLatestToast())
        // Four digits are refused locally as not a valid OTP.
        pin.setText("1234"); pin.performClick()
        assertEquals("Please enter a valid OTP", ShadowToast.getTextOfLatestToast())
        // A six-digit pin is checked by the server, and 654321 is wrong there.
        pin.setText("654321"); pin.performClick()
        Screens.toast("Invalid OTP")
        pin.setText("123456"); pin.performClick()
        // The correct pin brings up a success dialog.
        val done = Screens.waitFor { ShadowDialog.getLatestDialog() as? AlertDialog }
        done.getButton(BUTTON_POSITIVE).performClick()
        idle()
        val browser = shadowOf(reg).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://www.portal.example/", browser.action to browser.dataString)
        // The password is not kept in the default preferences after registering.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(reg).contains("password"))
        // A new registration activity, even after being rebuilt, begins at the welcome step.
        step<GuestUserWelcomeFragment>(Screens.recreated(Robolectric.buildActivity(NewGuestRegistrationActivity::class.java).setup().get()))
    }

    /** The old guest log-in sends a password link (an unknown e-mail refused), registers through its form and OTP, refuses a wrong password, then opens the video of the day. */
    @Test fun oldGuestLogin() {
        val old = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The old log-in's guest button starts the guest log-in screen.
        old.findViewById<View>(R.id.register_button_guest).performClick()
        val guest = Session.open(shadowOf(old).nextStartedActivity) as GuestLoginActivity
        guest.findViewById<View>(R.id.btn_guest_forgot_password).performClick()
        // Idling lets the forgotten-password panel show.
        idle()
        val email = guest.findViewById<TextInputLayout>(R.id.til_guest_email_forgot_password)
        guest.findViewById<View>(R.id.btn_forgot_password).performClick()
        // An empty e-mail fails the local check.
        assertEquals("Enter valid email id", email.error)
        email.editText!!.setText("nobody@mail.example")
        guest.findViewById<View>(R.id.btn_forgot_password).performClick()
        // An e-mail the server does not know is refused.
        Screens.toast("Invalid Credentials")
        email.editText!!.setText("gita@mail.example")
        guest.findViewById<View>(R.id.btn_forgot_password).performClick()
        Screens.toast("Password link sent successfully!")
        guest.findViewById<View>(R.id.btn_close_forgot_password).performClick()

        // Opens the registration form within the same guest screen.
        guest.findViewById<View>(R.id.btn_guest_registration).performClick()
        idle()
        val form = guest.findViewById<View>(R.id.ll_guest_registration_form)
        // Submitting the empty form flags the name as required.
        guest.findViewById<View>(R.id.btn_submit_guest_registration).performClick()
        assertEquals("Required field", guest.findViewById<TextInputLayout>(R.id.til_name_guest_registration).error)
        mapOf(R.id.til_name_guest_registration to "Gita", R.id.til_mobile_guest_registration to "9876543210",
            R.id.til_email_guest_registration to "gita@mail.example", R.id.til_username_guest_registration to "gita_s",
            R.id.til_password_guest_registration to "pass12", R.id.til_confirm_password_guest_registration to "pass12")
            .forEach { (id, text) -> guest.findViewById<TextInputLayout>(id).editText!!.setText(text) }
        guest.findViewById<TextInputLayout>(R.id.til_date_guest_registration).editText!!.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2014, 2, 22) }.getButton(BUTTON_POSITIVE).performClick()
        idle()
        val grades = guest.findViewById<Spinner>(R.id.spinner_grade_guest_registration)
        // Waits until the grade spinner has both entries, then picks the second.
        Screens.waitFor { grades.adapter?.takeIf { it.count == 2 } }
        grades.setSelection(1)
        guest.findViewById<View>(R.id.btn_submit_guest_registration).performClick()
        Screens.toast("OTP sent to 9876543210")
        // Once the OTP is sent, the form is hidden.
        assertEquals(View.GONE, form.visibility)
        assertEquals("2014-03-22", ErpServer.received("POST", "/qbox/accounts/register/student/guest/")[0]
            .asJsonObject["details"].asJsonArray[0].asJsonObject["date_of_birth"].asString)
        guest.findViewById<EditText>(R.id.otp_field_guest_registration).setText("123456")
        guest.findViewById<View>(R.id.tv_verify_otp_guest_registration).performClick()
        Screens.toast("Successfully Registered!!")
        // A verified OTP brings back the log-in panel.
        assertEquals(View.VISIBLE, guest.findViewById<View>(R.id.ll_guest_login).visibility)

        guest.findViewById<TextInputLayout>(R.id.til_guest_username).editText!!.setText("gita_s")
        guest.findViewById<View>(R.id.button_guest_login).performClick()
        // An empty password is refused locally.
        assertEquals("password can't be empty", guest.findViewById<TextInputLayout>(R.id.til_guest_password).error)
        guest.findViewById<TextInputLayout>(R.id.til_guest_password).editText!!.setText("pass13")
        guest.findViewById<View>(R.id.button_guest_login).performClick()
        // A wrong password is refused by the server.
        Screens.toast("Authentication failure error")
        guest.findViewById<TextInputLayout>(R.id.til_guest_password).editText!!.setText("pass12")
        // The user "gita_new" gets a reply without a grade.
        guest.findViewById<TextInputLayout>(R.id.til_guest_username).editText!!.setText("gita_new") // a reply without the grade
        guest.findViewById<View>(R.id.button_guest_login).performClick()
        // The button's text returns to "Login" once the request has been handled.
        Screens.waitFor { guest.findViewById<android.widget.Button>(R.id.button_guest_login).text.toString().takeIf { it == "Login" } }
        // That reply starts no screen and leaves "logged" false.
        assertEquals(null to false, shadowOf(guest).nextStartedActivity to PreferenceManager.getDefaultSharedPreferences(guest).getBoolean("logged", false))
        guest.findViewById<TextInputLayout>(R.id.til_guest_username).editText!!.setText("gita_s")
        guest.findViewById<View>(R.id.button_guest_login).performClick()
        val next = Screens.waitFor { shadowOf(guest).nextStartedActivity }
        // A full log-in opens VideoOfDay with "which" set to "video_of_day".
        assertEquals(VideoOfDay::class.java.name to "video_of_day", next.component!!.className to next.getStringExtra("which"))
        // It also saves the role "GuestStudent".
        assertEquals("GuestStudent", PreferenceManager.getDefaultSharedPreferences(guest).getString("role", ""))
    }

    /** Logs in on the old guest screen and opens the guest online classes from the video of the day's drawer. */
    private fun guestClasses(): OnlineGuestClassActivity {
        val guest = Robolectric.buildActivity(GuestLoginActivity::class.java).setup().get()
        guest.findViewById<TextInputLayout>(R.id.til_guest_username).editText!!.setText("gita_s")
        guest.findViewById<TextInputLayout>(R.id.til_guest_password).editText!!.setText("pass12")
        // Logs in as the user registered in the guest data.
        guest.findViewById<View>(R.id.button_guest_login).performClick()
        val video = Session.open(Screens.waitFor { shadowOf(guest).nextStartedActivity })
        // The video of the day's drawer item for online classes starts OnlineGuestClassActivity.
        video.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_online_class, 0)
        return Session.open(shadowOf(video).nextStartedActivity) as OnlineGuestClassActivity
    }

    /** Without Zoom the store is offered; classes are listed, one accepted, and joining hands its link on. */
    @Test fun guestOnlineClasses() {
        val classes = guestClasses()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(BUTTON_POSITIVE).performClick()
        // The dialog shown on opening offers the meeting app. Its positive button starts the app's
        // store page, and idling runs that.
        idle()
        assertEquals("market://details?id=us.zoom.videomeetings", shadowOf(classes).nextStartedActivity.dataString)
        val list = classes.findViewById<RecyclerView>(R.id.recycler_view_online_class_list)
        val open = Screens.row(list, 0)
        // Row 0 holds the maths class. Row 1's title is read as well.
        assertEquals(listOf("Maths", "Fun with fractions", "Story time"), listOf(Screens.text(open, R.id.subject_name_online_class),
            Screens.text(open, R.id.title_data), Screens.text(Screens.row(list, 1), R.id.title_data)))
        // With classes listed, the no-data text is not shown.
        assertFalse(classes.findViewById<View>(R.id.tv_no_data_text).isShown)
        open.findViewById<View>(R.id.accept_class_button).performClick()
        // Accepting the class sends one select POST, and then the row's join button appears.
        Screens.waitFor { Screens.row(list, 0).findViewById<View>(R.id.join_class_button).takeIf { it.isShown } }
        assertEquals(1, ErpServer.received("POST", "/qbox/academic/select_guest_student_online_class/").size)
        Screens.row(list, 1).findViewById<View>(R.id.join_class_button).performClick()
        // Joining row 1 starts a VIEW of its meeting link.
        assertEquals("https://zoom.example/j/72", Screens.waitFor { shadowOf(classes).nextStartedActivity }.dataString)
    }

    /** The guest LMS lists the grade's subjects, a subject's chapters and a chapter's videos, which open in the web view. */
    @Test fun guestLms() {
        val classes = guestClasses()
        classes.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_lms, 0)
        val lms = Session.open(shadowOf(classes).nextStartedActivity)
        // The LMS must be the exact class LmsGuestActivity, not a subclass.
        assertEquals(LmsGuestActivity::class.java, lms.javaClass)
        // Tapping the card of the second subject starts its chapter list.
        Screens.row(lms.findViewById(R.id.subjects_guest_lms_name), 1).findViewById<View>(R.id.base_card_lms).performClick()
        val chapters = Session.open(shadowOf(lms).nextStartedActivity)
        Screens.row(chapters.findViewById(R.id.chapters_data_lms), 0).findViewById<View>(R.id.card_lms_chapter).performClick()
        val videos = Session.open(shadowOf(chapters).nextStartedActivity)
        // The video screen's action bar shows the chapter's title.
        assertEquals("Fractions", (videos as AppCompatActivity).supportActionBar!!.title)
        Screens.row(videos.findViewById(R.id.video_data_lms), 0).findViewById<View>(R.id.card_base_video).performClick()
        val web = shadowOf(videos).nextStartedActivity
        // Tapping a video starts WebViewActivity with the video's link in the "url" extra.
        assertEquals(WebViewActivity::class.java.name to "https://vimeo.com/123456", web.component!!.className to web.getStringExtra("url"))
        // The video screen also lists a second video by title.
        assertTrue(Screens.texts(videos).contains("Halves and quarters"))
    }
}
