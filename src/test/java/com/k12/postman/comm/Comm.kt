/*
 * Shared helpers for the comm tests: open logs in on the comm data set with fixed credentials and
 * taps a side-menu item, and settle polls until no visible progress bar is left anywhere under the
 * window.
 */
package com.k12.postman.comm

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.Screens
import com.k12.postman.Session
import com.k12.postman.academic.Academic

/** Log-in on erp/comm, a side-menu item, and the wait for a screen's fetches. */
object Comm {

    fun open(group: String, item: String): NewSideMenuActivity {
        Session.erp("comm")
        val home = Session.login("1234567890", "secret") as NewSideMenuActivity
        Academic.drawer(home, group, item)
        return home
    }

    /** Waits until no progress bar shows on the screen. */
    fun settle(a: Activity) = Screens.waitFor {
        // The pause gives a fetch started just before the call time to show its bar, so a screen
        // that looks idle is not taken as settled too early.
        Thread.sleep(200)
        fun busy(v: View): Boolean = v.isShown && (v is ProgressBar || v is ViewGroup && (0 until v.childCount).any { busy(v.getChildAt(it)) })
        if (busy(a.window.decorView)) null else Unit
    }
}
