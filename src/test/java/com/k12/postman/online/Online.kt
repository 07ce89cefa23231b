/*
 * Holds the steps shared by the online-class, exam, certificate and library tests. home() points
 * Session at the online ERP folder and logs a user in, and oldDrawer() goes on through a newly
 * built daily diary to an old drawer screen. Every click that starts an activity goes through
 * starts(), which first empties Robolectric's started-activity queue so that the Intent it returns
 * belongs to that click. row(), text() and rowWith() wait until a list is bound or a shown view
 * matches.
 */
package com.k12.postman.online

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.k12.postman.NewDailyDiaryActivity
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.R
import com.k12.postman.Screens
import com.k12.postman.Session
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The steps that the online-class, test and certificate jobs share: log-in, old drawers, rows and hand-offs. */
object Online {
    /**
     * Log-in numbers for the three kinds of user the tests need: a student, a future student and a
     * guest.
     */
    const val STUDENT = "1234567890"
    const val FUTURE = "2222222222"
    const val GUEST = "G-100"

    /** The ERP stand-in on erp/online and the side menu after [user] logs in. */
    fun home(user: String = STUDENT): NewSideMenuActivity {
        Session.erp("online")
        return Session.login(user, "secret") as NewSideMenuActivity
    }

    /** The old drawer screen that the daily diary's [item] opens (the diary as the old screens start it). */
    fun oldDrawer(item: Int): Activity {
        val home = home()
        // The diary is built with an Intent from the home screen and taken through setup, so its
        // drawer exists before drawer() uses it.
        val diary = Robolectric.buildActivity(NewDailyDiaryActivity::class.java, Intent(home, NewDailyDiaryActivity::class.java)).setup().get()
        return Session.open(drawer(diary, item))
    }

    /** Picks [item] in [screen]'s NavigationView and gives the Intent that it starts. */
    fun drawer(screen: Activity, item: Int): Intent =
        starts { screen.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0) }

    /** Clicks [view] and gives the Intent that the click starts. */
    fun tap(view: View): Intent = starts { view.performClick() }

    /** The Intent that [action] starts (Robolectric keeps one list of started activities for the whole app). */
    private fun starts(action: () -> Unit): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Empties the queue of activities started earlier, e.g. by the log-in, so the wait below
        // can only return one that the action starts.
        while (app.nextStartedActivity != null) Unit
        action()
        return Screens.waitFor { app.nextStartedActivity }
    }

    /** The row view at [position] of the list [id] once it is bound. */
    fun row(root: View, id: Int, position: Int): View {
        // The adapter must already hold more than position items, e.g. at least 2 for position 1,
        // before scrolling.
        val list = Screens.waitFor { root.findViewById<RecyclerView>(id)?.takeIf { it.adapter != null && it.adapter!!.itemCount > position } }
        // Scrolling lays the row out, so that its view holder exists for the wait below.
        list.scrollToPosition(position)
        return Screens.waitFor { list.findViewHolderForAdapterPosition(position)?.itemView }
    }

    /** The shown text view that says exactly [text]. */
    fun text(root: View, text: String): View = Screens.waitFor { shown(root, text) }

    /** The laid-out row of the list [id] that shows [text] (for a list whose order the app leaves to its replies). */
    fun rowWith(root: View, id: Int, text: String): View = Screens.waitFor {
        root.findViewById<RecyclerView>(id)?.let { list -> (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { shown(it, text) != null } }
    }

    /**
     * Searches depth first through shown views only: a hidden parent hides all its children, and
     * the first TextView whose whole text equals the text wins.
     */
    private fun shown(v: View, text: String): View? = when {
        !v.isShown -> null
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { shown(v.getChildAt(it), text) }
        else -> null
    }
}
