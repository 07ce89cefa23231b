package com.k12.postman

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.erp.ErpServer
import java.time.Duration

/** Log-in and accounts (issue 11) on the ERP stand-in's accounts in src/test/resources/erp/login. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    @Before fun start() = Session.erp("login")
    @After fun stop() = ErpServer.stop()

    @Test
    fun studentLogsInToSideMenu() {
        val home = Session.login("1234567890", "secret")
        assertEquals(NewSideMenuActivity::class.java, home.javaClass)
        assertTrue(Screens.texts(home).contains("Asha"))
        assertEquals("t0k", prefs.getString("token", ""))
    }

    @Test
    fun emptyFieldsAndWrongPasswordShowTheCodesErrors() {
        assertEquals("ERP is required", Session.typeLogin("", "secret").findViewById<TextInputLayout>(R.id.til_username).error)
        assertEquals("Password is required", Session.typeLogin("1234567890", "").findViewById<TextInputLayout>(R.id.til_password).error)
        val login = Session.typeLogin("1234567890", "wrong")
        assertEquals("Invalid username or password", Screens.waitFor { ShadowToast.getTextOfLatestToast() })
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun parentWithSeveralChildrenChoosesOneFirst() {
        val login = Session.typeLogin("9000000001", "secret")
        val choose = Screens.waitFor { login.supportFragmentManager.findFragmentByTag("Switch Student") as SwitchStudentDialogFragment? }
        click(choose.requireDialog(), "Asha")
        choose.requireDialog().findViewById<View>(R.id.btn_done).performClick()
        val home = Session.open(shadowOf(login).nextStartedActivity)
        assertEquals(NewSideMenuActivity::class.java, home.javaClass)
        assertEquals("42", prefs.getString("StudentId", ""))
        assertTrue(Screens.texts(home).contains("Asha"))
    }

    @Test
    fun parentSwitchesChildFromTheDrawerHeader() {
        val home = Session.login("9000000003", "secret") as NewSideMenuActivity
        assertEquals("Ravi", prefs.getString("Name", ""))
        (home.findViewById<View>(R.id.navList).parent as DrawerLayout).openDrawer(GravityCompat.START, false)
        home.findViewById<View>(R.id.ll_user).performClick()
        click(home.findViewById<RecyclerView>(R.id.rv_list_student), "Kiran")
        assertEquals("46", prefs.getString("StudentId", ""))
        assertTrue(Screens.texts(home).contains("Kiran"))
    }

    @Test
    fun rememberedLogInIsUsedAtTheNextStart() {
        Session.login("1234567890", "secret", remember = true)
        val next = Robolectric.buildActivity(NewLoginActivity::class.java).setup().get()
        assertEquals(NewSideMenuActivity::class.java.name, shadowOf(next).nextStartedActivity.component!!.className)
    }

    @Test
    fun logOutKeepsOnlyTheRememberedLogIn() {
        val home = Session.login("1234567890", "secret", remember = true) as NewSideMenuActivity
        val menu = home.findViewById<ExpandableListView>(R.id.navList)
        menu.performItemClick(null, menu.adapter.count - 1, 0)
        assertEquals(NewLoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertNull(prefs.getString("token", null))
        assertFalse(prefs.getBoolean("logged", true))
        val login = Robolectric.buildActivity(NewLoginActivity::class.java).setup().get()
        assertEquals("1234567890", login.findViewById<TextInputLayout>(R.id.til_username).editText!!.text.toString())
        assertTrue(login.findViewById<CheckBox>(R.id.checkbox_remember_me).isChecked)
        login.findViewById<View>(R.id.btn_sign_in).performClick()
        assertEquals(NewSideMenuActivity::class.java.name, Screens.waitFor { shadowOf(login).nextStartedActivity }.component!!.className)
    }

    @Test
    fun forcedPasswordChangeLeadsToChangePasswordAndBackToLogIn() {
        val login = Session.typeLogin("1234567891", "secret")
        Screens.waitFor { dialogWith("Please change your password") }
        press("Ok")
        val change = Session.open(shadowOf(login).nextStartedActivity) as ChangePasswordActivity
        typeChange(change, "secret", "secret123")
        Screens.waitFor { dialogWith("Password Changed Successfully") }
        press("Ok")
        assertEquals(NewLoginActivity::class.java.name, shadowOf(change).nextStartedActivity.component!!.className)
        assertEquals("secret123", ErpServer.received("POST", "/qbox/accounts/reset_password/").last().asJsonObject["new_password"].asString)
    }

    @Test
    fun changePasswordRefusesWeakAndWrongOldPasswords() {
        val change = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        typeChange(change, "secret", "password")
        assertTrue(dialogWith("The New Password is not secure") != null)
        typeChange(change, "nope", "secret123")
        Screens.waitFor { dialogWith("The Old Password you have entered is incorrect") }
    }

    @Test
    fun newerVersionOnTheServerOffersThePlayStore() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        val home = Session.login("1234567890", "secret")
        Screens.waitFor { dialogWith("Please update your app from playStore") }
        assertNull(shadowOf(home).lastIntentSenderRequest)
        press("Update")
        assertEquals("market://details?id=com.k12.postman", shadowOf(home).nextStartedActivity.dataString)
    }

    @Test
    fun oldLogInScreenLogsInParentAndGuest() {
        for ((user, name) in listOf("9000000003" to "Ravi", "G-100" to "Gita")) {
            prefs.edit().clear().commit()
            val old = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            old.findViewById<TextInputLayout>(R.id.mobileNumberLogin).editText!!.setText(user)
            old.findViewById<TextInputEditText>(R.id.et_pwd).setText("secret")
            old.findViewById<View>(R.id.btn_login).performClick()
            val home = Session.open(Screens.waitFor { shadowOf(old).nextStartedActivity })
            assertTrue(Screens.texts(home).any { it.contains(name) })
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
        otp.text = "111111"
        register.findViewById<View>(R.id.btn_verify_otp_parent_registration).performClick()
        assertEquals("Invalid OTP", Screens.waitFor { ShadowToast.getTextOfLatestToast().takeIf { it != "OTP sent" } })
        otp.text = "654321"
        register.findViewById<View>(R.id.btn_verify_otp_parent_registration).performClick()
        val enquiry = Session.open(Screens.waitFor { shadowOf(register).nextStartedActivity })
        assertEquals(EnquiryActivity::class.java, enquiry.javaClass)
        assertEquals("e0k", enquiry.intent.getStringExtra("token"))
    }

    private fun typeChange(change: ChangePasswordActivity, old: String, new: String) {
        change.findViewById<TextView>(R.id.old_password_field).text = old
        change.findViewById<TextView>(R.id.new_password_field).text = new
        change.findViewById<View>(R.id.submit_changed_password).performClick()
    }

    /** The latest dialog if it shows [text]. */
    private fun dialogWith(text: String): Dialog? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && views(it.window!!.decorView).any { v -> (v as? TextView)?.text?.toString() == text } }

    private fun press(button: String) =
        views(ShadowDialog.getLatestDialog().window!!.decorView).first { it is Button && it.text.toString() == button }.performClick()
            .also { shadowOf(Looper.getMainLooper()).idle() }

    /** Clicks the view that shows [text] (a list row, a dialog button) under [root]. */
    private fun click(root: Any, text: String) {
        run { val top = if (root is Dialog) root.window!!.decorView else root as View
            println("DEBUG " + views(top).map { it.javaClass.simpleName + ":" + (it as? TextView)?.text + ":" + it.isShown + ":" + it.width + "x" + it.height + "/" + (it as? RecyclerView)?.adapter?.itemCount })
        }
        Screens.waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            val top = if (root is Dialog) root.window!!.decorView else root as View
            views(top).firstOrNull { (it as? TextView)?.text?.contains(text) == true && it.isShown }
        }.let { (if (it.isClickable) it else it.parent as View).performClick() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun views(v: View): List<View> =
        listOf(v) + if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
}
