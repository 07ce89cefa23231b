package com.k12.postman

import android.app.Activity
import android.content.Intent
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stub.erp.ErpServer
import java.io.File

/** The ERP stand-in on a test's data, the start that Android gives a process, and log-in through the log-in screen. */
object Session {

    /** Serves src/test/resources/erp/<folder> and starts what the platform starts with the process. */
    fun erp(folder: String) {
        ErpServer.start(File("src/test/resources/erp/$folder"))
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.k12.postman.firebaseinitprovider")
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
    fun login(username: String, password: String, remember: Boolean = false): Activity =
        open(Screens.waitFor { shadowOf(typeLogin(username, password, remember)).nextStartedActivity })

    /** Starts the activity that [next] names, with it, as Android would. */
    fun open(next: Intent): Activity =
        Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
}
