/*
 * Helpers for the academic tests. home logs in on the academic data and returns the side menu.
 * drawer opens a menu entry the way taps would, and next, texts and shows read the screen that
 * results. drawer and next rely on Session and Screens, so each test must call home first to start
 * the server.
 */
package com.k12.postman.academic

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ExpandableListView
import android.widget.ExpandableListView.getPackedPositionForChild
import android.widget.ExpandableListView.getPackedPositionForGroup
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.R
import com.k12.postman.Screens
import com.k12.postman.Session
import com.k12.postman.model.ExpandModel
import org.robolectric.Shadows.shadowOf

/** Log-in on the academic data, the side menu's drawer, and the screens that a screen starts. */
object Academic {

    /**
     * The log-in's result is cast to NewSideMenuActivity, so this data must log in a user whom the
     * log-in sends to the side menu.
     */
    fun home(): NewSideMenuActivity {
        Session.erp("academic")
        return Session.login("1234567890", "secret") as NewSideMenuActivity
    }

    /** Taps the drawer's group (unless it is open), then its item, as a user does. */
    fun drawer(home: NewSideMenuActivity, group: String, item: String) {
        val list = home.findViewById<ExpandableListView>(R.id.navList)
        val menu = list.expandableListAdapter
        val g = (0 until menu.groupCount).first { (menu.getGroup(it) as ExpandModel).title == group }
        // Clicking an expanded group would collapse it, so the group is clicked only when closed.
        // The child's flat position is looked up after that, because it depends on which groups
        // are open.
        if (!list.isGroupExpanded(g)) list.performItemClick(null, list.getFlatListPosition(getPackedPositionForGroup(g)), 0)
        val c = (0 until menu.getChildrenCount(g)).first { (menu.getChild(g, it) as ExpandModel).title == item }
        list.performItemClick(null, list.getFlatListPosition(getPackedPositionForChild(g, c)), 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Starts the activity that [from] started last. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> next(from: Activity): T = Session.open(Screens.waitFor { shadowOf(from).nextStartedActivity }) as T

    /** The shown texts under [view], top to bottom. */
    fun texts(view: View): List<String> = if (!view.isShown) emptyList() else when (view) {
        is TextView -> listOf(view.text.toString().trim()).filter { it.isNotEmpty() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Waits until the screen shows [text]. */
    fun shows(activity: Activity, text: String): List<String> =
        Screens.waitFor { Screens.texts(activity).takeIf { t -> t.any { it.contains(text) } } }
}
