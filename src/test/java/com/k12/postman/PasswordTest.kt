/*
 * Runs the password flows under Robolectric against ErpServer loaded with the login data. It
 * covers a forced change after log-in, the change screen's own checks, and forgot-password by SMS
 * or email through OTP to reset. The private type helper fills TextViews by id and clicks one
 * button. Results are read from dialogs, toasts, started intents and the server's recorded
 * requests.
 */
package com.k12.postman

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.erp.ErpServer

/** Changing and resetting the password on the ERP stand-in's accounts in src/test/resources/erp/login. */
@RunWith(RobolectricTestRunner::class)
class PasswordTest {
    @Before fun start() = Session.erp("login")
    @After fun stop() = ErpServer.stop()

    @Test
    fun forcedPasswordChangeLeadsToChangePasswordAndBackToLogIn() {
        // This account's log-in answers with a forced change instead of the home screen.
        val login = Session.typeLogin("1234567891", "secret")
        Screens.waitFor { Session.dialog("Please change your password") }
        Session.press("Ok")
        val change = Session.open(shadowOf(login).nextStartedActivity) as ChangePasswordActivity
        type(change, R.id.old_password_field to "secret", R.id.new_password_field to "secret123", click = R.id.submit_changed_password)
        Screens.waitFor { Session.dialog("Password Changed Successfully") }
        Session.press("Ok")
        assertEquals(NewLoginActivity::class.java.name, shadowOf(change).nextStartedActivity.component!!.className)
        // The new password is read from the last POST the server recorded on the reset path, which
        // shows that the change reached the server.
        assertEquals("secret123", ErpServer.received("POST", "/qbox/accounts/reset_password/").last().asJsonObject["new_password"].asString)
    }

    @Test
    fun changePasswordRefusesWeakAndWrongOldPasswords() {
        // Opened directly, with no log-in, to test the screen's own validation.
        val change = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        type(change, R.id.old_password_field to "secret", R.id.new_password_field to "password", click = R.id.submit_changed_password)
        // The weak password is refused on the spot by a dialog. The wrong old password needs the
        // server's answer, hence the waitFor below.
        assertNotNull(Session.dialog("The New Password is not secure"))
        type(change, R.id.old_password_field to "nope", R.id.new_password_field to "secret123", click = R.id.submit_changed_password)
        Screens.waitFor { Session.dialog("The Old Password you have entered is incorrect") }
    }

    @Test
    fun forgotPasswordGetsTheOtpBySmsConsentAndResetsThePassword() {
        val login = Robolectric.buildActivity(NewLoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.tv_forgot_password).performClick()
        val forgot = Session.open(shadowOf(login).nextStartedActivity) as NewForgotPasswordActivity
        type(forgot, R.id.et_phn_number to "9000000001", click = R.id.btn_confirm_number)
        // The OTP layout shows only after the server accepts the number.
        Screens.waitFor { forgot.findViewById<View>(R.id.layout_enter_otp).takeIf { it.isShown } }
        // Play services hands the SMS over under its send permission: its consent screen is started, and gives the message back
        val consent = Intent("com.google.android.gms.auth.api.phone.USER_CONSENT")
        forgot.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS)).putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent),
            SmsRetriever.SEND_PERMISSION)
        // The screen answers by starting the consent intent for a result, and its action is
        // compared with the one passed in.
        val asked = Screens.waitFor { shadowOf(forgot).nextStartedActivityForResult }
        assertEquals(consent.action, asked.intent.action)
        // The result carries the SMS text, and the flow goes on to the reset screen with no OTP
        // typed.
        shadowOf(forgot).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "123456 is your OTP"))
        // The consent launch is cleared so the next started activity is the reset screen.
        shadowOf(forgot).clearNextStartedActivities()
        val reset = Session.open(Screens.waitFor { shadowOf(forgot).nextStartedActivity }) as ResetPasswordActivity
        type(reset, R.id.et_new_password to "secret456", R.id.et_confirm_password to "secret456", click = R.id.btn_submit_password)
        // After the reset the app goes to the old LoginActivity, not NewLoginActivity.
        assertEquals(LoginActivity::class.java.name, Screens.waitFor { shadowOf(reset).nextStartedActivity }.component!!.className)
        // The reset sends the field password, while the change screen sends new_password, both on
        // the same path.
        assertEquals("secret456", ErpServer.received("POST", "/qbox/accounts/reset_password/").last().asJsonObject["password"].asString)
    }

    @Test
    fun forgotPasswordByEmailVerifiesTheOtpWithTheEmail() {
        val forgot = Robolectric.buildActivity(NewForgotPasswordActivity::class.java).setup().get()
        // Checking rb_mail switches the screen to the email path.
        forgot.findViewById<RadioButton>(R.id.rb_mail).isChecked = true
        type(forgot, R.id.et_email_id to "ravi@mail.example", click = R.id.btn_confirm_email)
        Screens.waitFor { forgot.findViewById<View>(R.id.layout_enter_otp).takeIf { it.isShown } }
        // The typed OTP is verified together with the email given earlier; success opens the reset
        // screen.
        type(forgot, R.id.txt_pin_entry to "123456", click = R.id.btn_verify_otp)
        assertEquals(ResetPasswordActivity::class.java.name, Screens.waitFor { shadowOf(forgot).nextStartedActivity }.component!!.className)
    }

    @Test
    fun forgotPasswordShowsTheCodesErrors() {
        val forgot = Robolectric.buildActivity(NewForgotPasswordActivity::class.java).setup().get()
        type(forgot, R.id.et_phn_number to "", click = R.id.btn_confirm_number)
        assertNotNull(Session.dialog("Please enter your phone number to proceed"))
        type(forgot, R.id.et_phn_number to "9111111111", click = R.id.btn_confirm_number)
        assertEquals("No account has this phone number", Screens.waitFor { ShadowToast.getTextOfLatestToast() })
        type(forgot, R.id.et_phn_number to "9000000001", click = R.id.btn_confirm_number)
        Screens.waitFor { forgot.findViewById<View>(R.id.layout_enter_otp).takeIf { it.isShown } }
        // A four-digit code is refused on the screen by a dialog.
        type(forgot, R.id.txt_pin_entry to "1234", click = R.id.btn_verify_otp)
        assertNotNull(Session.dialog("Please enter a valid OTP"))
        // Reset so that an earlier toast cannot satisfy the wait for Wrong OTP.
        ShadowToast.reset()
        type(forgot, R.id.txt_pin_entry to "999999", click = R.id.btn_verify_otp)
        assertEquals("Wrong OTP", Screens.waitFor { ShadowToast.getTextOfLatestToast() })
    }

    /**
     * Sets text on any TextView id, the PIN field included, then clicks one view, so each submit
     * takes one call.
     */
    private fun type(screen: Activity, vararg fields: Pair<Int, String>, click: Int) {
        for ((id, text) in fields) screen.findViewById<TextView>(id).text = text
        screen.findViewById<View>(click).performClick()
    }
}
