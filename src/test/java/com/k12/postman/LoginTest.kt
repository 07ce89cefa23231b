/*
 * Drives the log-in screens end to end under Robolectric against ErpServer, which is loaded with
 * the login data before each test and stopped after it. Session helpers type credentials, log in
 * and open started activities. Screens.waitFor returns a block's value once it is non-null, and is
 * used wherever the app answers asynchronously. Results are checked through started intents,
 * toasts, dialogs, default shared preferences and the requests the server recorded.
 */
package com.k12.postman

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.ExpandableListView
import android.widget.Spinner
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.preference.PreferenceManager
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.k12.postman.academic.Academic
import com.k12.postman.newstudent.ui.SwitchStudentDialogFragment
import com.k12.postman.ui.parent_registration.EnquiryActivity
import com.k12.postman.ui.parent_registration.ParentLoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.erp.ErpServer
import java.time.Duration

/** Log-in and accounts on the ERP stand-in's accounts in src/test/resources/erp/login. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * A getter, so each use reads the app's default preferences afresh: the same store the screens
     * keep their session in.
     */
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    /**
     * Each test gets the server set up with the login data before it runs.
     */
    @Before fun start() = Session.erp("login")
    @After fun stop() = ErpServer.stop()

    @Test
    fun studentAndGuestLogInToSideMenu() {
        for ((user, name) in listOf("1234567890" to "Asha", "G-100" to "Gita")) {
            // Clearing the preferences between the two accounts keeps the first log-in from
            // carrying over into the second.
            prefs.edit().clear().commit()
            val home = Session.login(user, "secret")
            // A student number and a guest id both land on the same home screen.
            assertEquals(NewSideMenuActivity::class.java, home.javaClass)
            Academic.shows(home, name)
        }
    }

    @Test
    fun emptyFieldsAndWrongPasswordShowTheCodesErrors() {
        // Each typeLogin call types into a log-in screen and submits. An empty field is caught on
        // the screen and shown as that layout's error.
        assertEquals("ERP is required", Session.typeLogin("", "secret").findViewById<TextInputLayout>(R.id.til_username).error)
        assertEquals("Password is required", Session.typeLogin("1234567890", "").findViewById<TextInputLayout>(R.id.til_password).error)
        val login = Session.typeLogin("1234567890", "wrong")
        assertEquals("Invalid username or password", Screens.waitFor { ShadowToast.getTextOfLatestToast() })
        // A refused log-in starts no activity.
        assertNull(shadowOf(login).nextStartedActivity)
        Session.typeLogin("1234567899", "secret") // a 401 whose body is not JSON
        // takeIf turns the previous toast into null, so the wait lasts until the second, different
        // toast appears.
        assertEquals("Invalid Credentials", Screens.waitFor { ShadowToast.getTextOfLatestToast().takeIf { it != "Invalid username or password" } })
    }

    @Test
    fun parentWithSeveralChildrenChoosesOneFirst() {
        val login = Session.typeLogin("9000000001", "secret")
        // The chooser is a dialog fragment found by its tag, and waitFor covers the time until it
        // is added.
        val choose = Screens.waitFor { login.supportFragmentManager.findFragmentByTag("Switch Student") as SwitchStudentDialogFragment? }
        Session.tap(choose.requireDialog().window!!.decorView, "Asha")
        choose.requireDialog().findViewById<View>(R.id.btn_done).performClick()
        // The log-in screen starts the home activity only after Done is pressed.
        val home = Session.open(shadowOf(login).nextStartedActivity)
        assertEquals(NewSideMenuActivity::class.java, home.javaClass)
        assertEquals("42", prefs.getString("StudentId", ""))
        assertNull(prefs.getString("Password", null)) // kept only with "remember me"
        Academic.shows(home, "Asha")
    }

    @Test
    fun parentSwitchesChildFromTheDrawerHeader() {
        val home = Session.login("9000000003", "secret") as NewSideMenuActivity
        assertEquals("Ravi", prefs.getString("Name", ""))
        (home.findViewById<View>(R.id.navList).parent as DrawerLayout).openDrawer(GravityCompat.START, false)
        home.findViewById<View>(R.id.ll_user).performClick()
        Session.tap(home.findViewById(R.id.rv_list_student), "Kiran")
        // Picking a child from the list switches StudentId at once, with no new log-in.
        assertEquals("46", prefs.getString("StudentId", ""))
        Academic.shows(home, "Kiran")
    }

    /** A parent of three in the old drawer: each header photo switches to the child it shows, never to the current one. */
    @Test
    fun parentOfThreeSwitchesChildFromTheOldDrawerPhotos() {
        val home = Session.login("9000000004", "secret")
        // Each tap builds a new diary screen, whose drawer header is set up anew for the account
        // selected at that moment.
        fun tapPhoto(id: Int) = Robolectric.buildActivity(NewDailyDiaryActivity::class.java, Intent(home, NewDailyDiaryActivity::class.java))
            .setup().get().findViewById<NavigationView>(R.id.nav_view).getHeaderView(0).findViewById<View>(id).performClick()
        // The current account as two strings, the ERP Code preference and the selected account id;
        // both must name the same child.
        val current = { listOf(prefs.getString("ERP Code", ""), prefs.getLong("SELECTED_ACCOUNT_PREF_KEY", 0).toString()) }
        tapPhoto(R.id.secondary_first_imageView)
        assertEquals(listOf("1234567896", "1234567896"), current())
        tapPhoto(R.id.secondary_second_imageView)
        assertEquals(listOf("1234567897", "1234567897"), current())
    }

    @Test
    fun savedLogInSkipsTheLogInScreenAtTheNextStart() {
        Session.login("1234567890", "secret", remember = true)
        // A fresh NewLoginActivity built after a remembered log-in forwards to the home screen by
        // itself.
        val next = Robolectric.buildActivity(NewLoginActivity::class.java).setup().get()
        assertEquals(NewSideMenuActivity::class.java.name, shadowOf(next).nextStartedActivity.component!!.className)
    }

    @Test
    fun logOutKeepsOnlyTheRememberedLogIn() {
        val home = Session.login("1234567890", "secret", remember = true) as NewSideMenuActivity
        val menu = home.findViewById<ExpandableListView>(R.id.navList)
        // Log out is the side menu's last entry, hence the index count - 1.
        menu.performItemClick(null, menu.adapter.count - 1, 0)
        assertEquals(NewLoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        // The token is removed and logged is set to false. The default of true in the read makes a
        // missing key fail the check.
        assertNull(prefs.getString("token", null))
        assertFalse(prefs.getBoolean("logged", true))
        val login = Robolectric.buildActivity(NewLoginActivity::class.java).setup().get()
        // The remembered ERP and the checked box survive log out, so one click signs in again.
        assertEquals("1234567890", login.findViewById<TextInputLayout>(R.id.til_username).editText!!.text.toString())
        assertTrue(login.findViewById<CheckBox>(R.id.checkbox_remember_me).isChecked)
        login.findViewById<View>(R.id.btn_sign_in).performClick()
        assertEquals(NewSideMenuActivity::class.java.name, Screens.waitFor { shadowOf(login).nextStartedActivity }.component!!.className)
    }

    @Test
    fun oldDrawerLogOutOpensTheOldLogInScreen() {
        Session.login("1234567890", "secret")
        val diary = Robolectric.buildActivity(NewDailyDiaryActivity::class.java).setup().get()
        // The old drawer lives on NewDailyDiaryActivity, and its log-out item is fired directly
        // through the menu.
        diary.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_logout, 0)
        assertEquals(LoginActivity::class.java.name, shadowOf(diary).nextStartedActivity.component!!.className)
        assertFalse(prefs.getBoolean("logged", true))
    }

    @Test
    fun newerVersionOnTheServerOffersThePlayStore() {
        val home = Session.login("1234567890", "secret")
        // The update prompt appears after home opens. A null lastIntentSenderRequest shows that no
        // IntentSender was started, so the dialog is the only way to update.
        Screens.waitFor { Session.dialog("Please update your app from playStore") }
        assertNull(shadowOf(home).lastIntentSenderRequest)
        Session.press("Update")
        assertEquals("market://details?id=com.k12.postman", shadowOf(home).nextStartedActivity.dataString)
    }

    @Test
    fun oldLogInScreenLogsInParentAndGuest() {
        for ((user, name) in listOf("9000000003" to "Ravi", "G-100" to "Gita")) {
            prefs.edit().clear().commit()
            val old = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            // The old screen uses its own ids: mobileNumberLogin and et_pwd rather than
            // til_username and til_password.
            old.findViewById<TextInputLayout>(R.id.mobileNumberLogin).editText!!.setText(user)
            old.findViewById<TextInputEditText>(R.id.et_pwd).setText("secret")
            old.findViewById<View>(R.id.btn_login).performClick()
            val home = Session.open(Screens.waitFor { shadowOf(old).nextStartedActivity })
            Academic.shows(home, name)
        }
    }

    @Test
    fun parentRegistersWithOtpAndReachesTheEnquiryForm() {
        val register = Robolectric.buildActivity(ParentLoginActivity::class.java).setup().get()
        register.findViewById<TextInputLayout>(R.id.til_parent_phone).editText!!.setText("9876543210")
        register.findViewById<TextInputLayout>(R.id.til_parent_name).editText!!.setText("Ravi")
        register.findViewById<View>(R.id.btn_send_otp_parent_registration).performClick()
        assertEquals("OTP sent", Screens.waitFor { ShadowToast.getTextOfLatestToast() })
        val otp = register.findViewById<TextView>(R.id.parent_otp)
        // A wrong code goes in first. It must give Invalid OTP and leave the screen open for the
        // right code.
        otp.text = "111111"
        register.findViewById<View>(R.id.btn_verify_otp_parent_registration).performClick()
        // takeIf skips the earlier OTP sent toast, so the wait lasts until the verify answer
        // arrives.
        assertEquals("Invalid OTP", Screens.waitFor { ShadowToast.getTextOfLatestToast().takeIf { it != "OTP sent" } })
        otp.text = "654321"
        register.findViewById<View>(R.id.btn_verify_otp_parent_registration).performClick()
        val enquiry = Session.open(Screens.waitFor { shadowOf(register).nextStartedActivity }) as EnquiryActivity
        // the enquiry: the parent's details, then the child, branch and year
        Screens.waitFor { enquiry.findViewById<View>(R.id.til_lead_name) }
        fill(enquiry, R.id.til_lead_name to "Ravi", R.id.til_lead_occupation to "Engineer", R.id.til_lead_income to "900000",
            R.id.til_address_details to "1 Main Road", R.id.til_lead_mobile_number to "9876543210",
            R.id.til_lead_email_id to "ravi@mail.example", R.id.til_alternate_lead_mobile_number to "9876543211")
        enquiry.findViewById<View>(R.id.btn_next_personal_detail).performClick()
        Screens.waitFor { enquiry.findViewById<Spinner>(R.id.spinner_branch) }.setSelection(1)
        enquiry.findViewById<Spinner>(R.id.spinner_academic_year).setSelection(1)
        enquiry.findViewById<View>(R.id.tv_add_child_details).performClick()
        // Idling the main looper for 20 ms on each round lets delayed main-thread work run before
        // the child field is looked up.
        Screens.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); enquiry.findViewById<View>(R.id.til_name_content_child) }
        fill(enquiry, R.id.til_name_content_child to "Tara")
        enquiry.findViewById<View>(R.id.btn_save_content_child).performClick()
        enquiry.findViewById<View>(R.id.btn_submit_enquiry_form).performClick()
        // The submitted form is read back from the requests the server recorded at the create
        // path. firstOrNull keeps the wait going until the request arrives.
        val sent = Screens.waitFor { ErpServer.received("POST", "/qbox/parent_portal_create_enquiry_form/").firstOrNull() }.asJsonObject
        // Joining four values into one string checks them in a single assertion: lead name,
        // branch, academic year and the first child's name.
        assertEquals("Ravi 2 2025-26 Tara", listOf(sent["lead_name"], sent["branch"], sent["academic_year"],
            sent["child_detail_fk"].asJsonArray[0].asJsonObject["child_name"]).joinToString(" ") { it.asString })
    }

    /**
     * The ids must belong to TextInputLayouts; the text goes into each layout's inner EditText.
     */
    private fun fill(screen: Activity, vararg fields: Pair<Int, String>) {
        for ((id, text) in fields) screen.findViewById<TextInputLayout>(id).editText!!.setText(text)
    }
}
