/*
 * A Robolectric test run with native graphics so the log-in screen can be drawn to a PNG. It
 * starts ErpServer on the example data folder, builds the splash activity and waits for the
 * activity it starts. It then builds that activity from the same intent. Along the way it prints
 * each screen's texts, saves the screenshot and checks the form's views, then stops the server at
 * the end.
 */
package com.k12.postman

import android.view.View
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stub.erp.ErpServer
import java.io.File

/**
 * The app starts: the splash screen, after its delay, opens the log-in screen with its form.
 * Also the README's start command: with the ERP stand-in on the README's example data, it prints the texts of
 * each screen and writes target/screens/login.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun splashOpensLoginForm() {
        ErpServer.start(File("stubs/erp/example"))
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        println("== SplashScreenActivity: " + Screens.texts(splash))
        val next = Screens.waitFor { shadowOf(splash).nextStartedActivity }
        assertEquals(NewLoginActivity::class.java.name, next.component!!.className)

        // Building from the captured intent gives the log-in screen exactly what the splash screen
        // sent.
        val login = Robolectric.buildActivity(NewLoginActivity::class.java, next).setup().get()
        println("== NewLoginActivity: " + Screens.texts(login))
        Screens.screenshot(login, File("target/screens/login.png"))
        assertTrue(login.findViewById<TextInputLayout>(R.id.til_username).isShown)
        assertTrue(login.findViewById<TextInputLayout>(R.id.til_password).isShown)
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.btn_sign_in).visibility)
        ErpServer.stop()
    }
}
