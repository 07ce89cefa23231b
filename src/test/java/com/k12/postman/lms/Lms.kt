/*
 * Helpers shared by the LMS tests: log in on the lms data set, open drawer items and tabs, find
 * the shown fragment or the next started activity, and read list rows and texts. Every lookup runs
 * inside Screens.waitFor, so a call can follow a tap without an explicit wait.
 */
package com.k12.postman.lms

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.R
import com.k12.postman.Screens
import com.k12.postman.Session
import com.k12.postman.academic.Academic
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Log-in on the LMS data, the side menu's items, and what the LMS tests read off a screen. */
object Lms {

    fun home(): NewSideMenuActivity {
        Session.erp("lms")
        // The cast throws ClassCastException if log-in lands anywhere but the side menu.
        return Session.login("1234567890", "secret") as NewSideMenuActivity
    }

    /** Taps the drawer item [item] of the group "Academics", as a user does. */
    fun drawer(home: NewSideMenuActivity, item: String) = Academic.drawer(home, "Academics", item)

    /** Taps tab [i] of the pager that the drawer item shows (its tabs: tab_layout_new_ebook_class). */
    fun tab(home: NewSideMenuActivity, i: Int) =
        Screens.waitFor { home.findViewById<TabLayout>(R.id.tab_layout_new_ebook_class)?.getTabAt(i) }.select()

    /** The shown fragment of type [T], nested in pagers or not. */
    inline fun <reified T : Fragment> fragment(activity: FragmentActivity): T =
        Screens.waitFor { all(activity.supportFragmentManager.fragments).filterIsInstance<T>().lastOrNull { it.view != null } }

    /**
     * Flattens the fragment tree, giving the fragments passed in first and then each one's
     * children, recursively. This lets fragments nested in pagers be found.
     */
    fun all(fs: List<Fragment>): List<Fragment> = fs + fs.flatMap { all(it.childFragmentManager.fragments) }

    /** Starts the [T] that the app started last (the app's other starts are passed over). */
    inline fun <reified T : Activity> next(from: Activity): T {
        // nextStartedActivity removes the intent it returns, so each poll discards one start that
        // is not a T. setup then runs the activity through create, start and resume.
        val intent = Screens.waitFor { shadowOf(from).nextStartedActivity?.takeIf { it.component?.className == T::class.java.name } }
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /** Waits until the list holds [count] rows (or some) and gives the texts of view [id] in each row, scrolled into view. */
    fun rows(list: RecyclerView, id: Int, count: Int? = null): List<String> {
        // With count null, the wait ends on any non-empty list, since a size of 0 is compared
        // against 1. For example, count 2 with 3 items keeps waiting, and count 0 waits for an
        // empty list.
        val n = Screens.waitFor { (list.adapter?.itemCount ?: 0).takeIf { it == (count ?: it.coerceAtLeast(1)) } }
        return (0 until n).map { Screens.row(list, it).findViewById<TextView>(id).text.toString() }
    }

    fun row(list: RecyclerView, i: Int): View = Screens.row(list, i)

    fun text(v: View, id: Int): String = v.findViewById<TextView>(id).text.toString()

    /** Clicks view [id] in [v] (or [v] itself) and runs what the click posts. */
    fun click(v: View, id: Int = 0) {
        (if (id == 0) v else v.findViewById<View>(id)).performClick()
        // The condition is already true, so the wait returns on its first check.
        Screens.waitFor { true }
    }
}
