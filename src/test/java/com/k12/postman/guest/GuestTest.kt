package com.k12.postman.guest

import android.app.DatePickerDialog
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.k12.postman.*
import com.k12.postman.Fragments.*
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.erp.ErpServer

/** Guest students (J59-J62) against the ERP stand-in's data in erp/guest. */
@RunWith(RobolectricTestRunner::class)
class GuestTest {
    @Before fun start() = Session.erp("guest")
    @After fun stop() = ErpServer.stop()

    private inline fun <reified T : Fragment> step(a: AppCompatActivity) =
        Screens.waitFor { a.supportFragmentManager.findFragmentById(R.id.fragment_guest_container) as? T }.requireView()

    private fun type(v: View, vararg fields: Pair<Int, String>) = fields.forEach { (id, text) -> v.findViewById<EditText>(id).setText(text) }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun toast(text: String) = Screens.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == text } }

    /** J59: the log-in screen's register link leads through the five steps, each refusing an empty field, to the OTP and the browser. */
    @Test fun registerAsGuest() {
        val login = Robolectric.buildActivity(NewLoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.tv_register).performClick()
        val reg = Session.open(shadowOf(login).nextStartedActivity) as NewGuestRegistrationActivity

        var page = step<GuestUserWelcomeFragment>(reg)
        page.findViewById<View>(R.id.button_next).performClick()
        assertEquals("Required field", page.findViewById<EditText>(R.id.et_first_name).error)
        type(page, R.id.et_first_name to "Gita", R.id.et_last_name to "Shah")
        page.findViewById<View>(R.id.button_next).performClick()
        assertEquals("Please select gender", ShadowToast.getTextOfLatestToast())
        page.findViewById<View>(R.id.iv_gender_female).performClick()
        page.findViewById<View>(R.id.button_next).performClick()

        page = step<GuestUserMilestoneFragment>(reg)
        page.findViewById<View>(R.id.button_next).performClick()
        assertEquals("Required field", page.findViewById<EditText>(R.id.et_date_of_birth).error)
        page.findViewById<View>(R.id.et_date_of_birth).performClick()
        val dp = (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2014, 2, 22) }
        println("DBG " + dp.isShowing + " " + dp.getButton(BUTTON_POSITIVE) + " " + dp.getButton(BUTTON_POSITIVE)?.hasOnClickListeners())
        dp.getButton(BUTTON_POSITIVE).performClick()
        idle()
        println("DBG " + dp.isShowing)
        assertEquals("22nd March 2014", page.findViewById<EditText>(R.id.et_date_of_birth).text.toString())
        val grade = page.findViewById<AutoCompleteTextView>(R.id.actv_grade)
        Screens.waitFor { grade.adapter?.takeIf { it.count == 2 } }
        grade.showDropDown(); grade.listSelection = 1; grade.performCompletion()
        page.findViewById<View>(R.id.button_next).performClick()

        page = step<GuestUserLocationFragment>(reg)
        type(page, R.id.et_school_guest to "Hill School", R.id.et_address_guest to "2 Lake Road")
        page.findViewById<View>(R.id.button_next).performClick()
        assertEquals("Required field", page.findViewById<EditText>(R.id.actv_city_guest).error)
        type(page, R.id.actv_city_guest to "Pune", R.id.et_pincode_guest to "411001")
        page.findViewById<View>(R.id.button_next).performClick()

        page = step<GuestUserCredentialsFragment>(reg)
        type(page, R.id.et_email_guest to "gita.mail.example", R.id.et_phone_no_guest to "+91 9876543210", R.id.et_user_name_guest to "gita_s",
            R.id.et_password_guest to "pass12", R.id.et_confirm_password_guest to "pass13")
        page.findViewById<View>(R.id.button_send_otp).performClick()
        assertEquals("Invalid email", page.findViewById<EditText>(R.id.et_email_guest).error)
        type(page, R.id.et_email_guest to "gita@mail.example")
        page.findViewById<View>(R.id.button_send_otp).performClick()
        assertEquals("Password must be same", ShadowToast.getTextOfLatestToast())
        type(page, R.id.et_confirm_password_guest to "pass12")
        page.findViewById<View>(R.id.button_send_otp).performClick()
        toast("OTP sent to 9876543210")
        val sent = ErpServer.received("POST", "/qbox/accounts/register/student/guest/")[0].asJsonObject
        assertEquals("9876543210", sent["phone_number"].asString)
        val details = sent["details"].asJsonArray[0].asJsonObject
        assertEquals(listOf("gita_s", "Gita", "2 Lake Road", "4", "female", "2014-03-22", "411001"),
            listOf("username", "name", "address", "grade_id", "gender", "date_of_birth", "pincode").map { details[it].asString })

        page = step<GuestUserOtpFragment>(reg)
        val pin = page.findViewById<EditText>(R.id.txt_pin_entry)
        pin.performClick()
        assertEquals("OTP field cannot be empty", ShadowToast.getTextOfLatestToast())
        pin.setText("1234"); pin.performClick()
        assertEquals("Please enter a valid OTP", ShadowToast.getTextOfLatestToast())
        pin.setText("654321"); pin.performClick()
        toast("Invalid OTP")
        pin.setText("123456"); pin.performClick()
        val done = Screens.waitFor { ShadowDialog.getLatestDialog() as? AlertDialog }
        done.getButton(BUTTON_POSITIVE).performClick()
        val browser = shadowOf(reg).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://www.portal.example/", browser.action to browser.dataString)
    }
}
