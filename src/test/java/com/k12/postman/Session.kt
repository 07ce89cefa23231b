/*
 * Drives a test's session. erp starts the ErpServer on a data folder and does the process-start
 * work. typeLogin fills in and submits the log-in screen, and login follows the intent that the
 * log-in starts, through open. dialog, press and tap act on what is shown, finding views through
 * the recursive views list. erp must run before any log-in, because the log-in screen's request
 * goes to the server it starts; each test's @After stops that server.
 */
package com.k12.postman

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.erp.ErpServer
import java.io.File
import java.time.Duration

/** The ERP stand-in on a test's data, the start that Android gives a process, and log-in through the log-in screen. */
object Session {

    /** Serves src/test/resources/erp/<folder> and starts what the platform starts with the process. */
    fun erp(folder: String) {
        // The path is relative, so it resolves against the working directory, which must be the
        // module folder.
        ErpServer.start(File("src/test/resources/erp/$folder"))
        // Registering the provider under this authority runs its onCreate, the step that starts
        // Firebase in a real process.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.k12.postman.firebaseinitprovider")
        // a process starts with FileProvider's roots unread; here one JVM runs every test, each in its own folders
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .get(null) as HashMap<*, *>).clear()
    }

    /** Types the user name and password into NewLoginActivity (ticks "remember me" if asked), signs in and returns the log-in screen. */
    fun typeLogin(username: String, password: String, remember: Boolean = false): NewLoginActivity {
        val login = Robolectric.buildActivity(NewLoginActivity::class.java).setup().get()
        login.findViewById<TextInputLayout>(R.id.til_username).editText!!.setText(username)
        login.findViewById<TextInputLayout>(R.id.til_password).editText!!.setText(password)
        login.findViewById<android.widget.CheckBox>(R.id.checkbox_remember_me).isChecked = remember
        login.findViewById<android.view.View>(R.id.btn_sign_in).performClick()
        return login
    }

    /** Logs in and starts the activity that the log-in opens (NewSideMenuActivity for a parent or student). */
    fun login(username: String, password: String, remember: Boolean = false): Activity {
        val login = typeLogin(username, password, remember) // once: waitFor runs its block on every poll
        // nextStartedActivity removes the intent it returns, so the poll ends with the first
        // activity that the log-in started.
        return open(Screens.waitFor { shadowOf(login).nextStartedActivity })
    }

    /** Starts the activity that [next] names, with it, as Android would. */
    fun open(next: Intent): Activity =
        Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()

    /** The shown dialog if it shows [text]. */
    fun dialog(text: String): Dialog? = ShadowDialog.getLatestDialog()
        ?.takeIf { it.isShowing && views(it.window!!.decorView).any { v -> (v as? TextView)?.text?.toString() == text } }

    /** Presses the shown dialog's button [button]. */
    fun press(button: String) {
        // The first Button whose text equals button exactly is clicked. Idling afterwards runs the
        // work that the click posted.
        views(ShadowDialog.getLatestDialog().window!!.decorView).first { it is Button && it.text.toString() == button }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the shown view with [text] under [root] (a list row once it is laid out), or the row holding it. */
    fun tap(root: View, text: String) {
        // When the matched text view is not clickable, its direct parent is clicked, which covers
        // a row whose listener is on the row layout. Only one level up is tried.
        Screens.waitFor {
            // Advancing the clock by 20 ms on each poll lets delayed layout and animation
            // callbacks run, which a plain idle() would leave queued.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // contains, not equals, so part of a text matches, and the first match in depth-first
            // order wins.
            views(root).firstOrNull { (it as? TextView)?.text?.contains(text) == true && it.isShown }
        }.let { (if (it.isClickable) it else it.parent as View).performClick() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Returns the view followed by all its descendants in depth-first order, hidden ones included,
     * which is why tap checks isShown.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
}
