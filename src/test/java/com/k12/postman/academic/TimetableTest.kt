package com.k12.postman.academic

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import com.google.android.material.tabs.TabLayout
import com.k12.postman.R
import com.k12.postman.Screens
import com.k12.postman.TimeTableTab
import com.k12.postman.timetable.TimeTableActivity
import com.k12.postman.timetable.TimetableFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stub.erp.ErpServer
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class TimetableTest {
    @After fun stop() = ErpServer.stop()

    /** What the page of [day] shows once it has loaded. */
    private fun page(activity: FragmentActivity, day: String): Set<String> = Screens.waitFor {
        activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<TimetableFragment>().firstOrNull { it.requireArguments().getString("DayName") == day }
            ?.requireView()?.takeIf { it.findViewById<View>(R.id.progress_bar_time_table).visibility == View.GONE }
            ?.let { Academic.texts(it).toSet() }?.takeIf { it.isNotEmpty() }
    }

    /** Drawer "Timetable" opens on Monday with its subject periods; Tuesday's page has its own, Thursday's an all-day one. */
    @Test
    fun byWeekday() {
        val home = Academic.home()
        Academic.drawer(home, "Information / Communication", "Timetable")
        assertEquals(setOf("Maths", "09:00 AM", "09:40 AM"), page(home, "Mon"))
        assertEquals(setOf("Science", "09:00 AM", "09:40 AM"), page(home, "Tue"))
        home.findViewById<TabLayout>(R.id.timetable_tab_layout).getTabAt(3)!!.select()
        assertEquals(setOf("Sports day"), page(home, "Thu"))
        assertEquals("[Mon, Tue, Wed, Thu, Fri]", Academic.texts(home.findViewById(R.id.timetable_tab_layout)).toString())
    }

    /** A phone set to another language still puts each day's periods under its day tab. */
    @Test
    fun byWeekdayInAnotherLanguage() {
        val language = Locale.getDefault()
        Locale.setDefault(Locale.GERMAN)
        try {
            val home = Academic.home()
            Academic.drawer(home, "Information / Communication", "Timetable")
            assertTrue("Maths" in page(home, "Mon"))
        } finally {
            Locale.setDefault(language)
        }
    }

    /** Old screens: TimeTableTab (old drawers) and TimeTableActivity (old daily diary) show the same days and their tabs. */
    @Test
    fun oldScreens() {
        Academic.home()
        for (screen in listOf(TimeTableTab::class.java, TimeTableActivity::class.java)) {
            val activity = Robolectric.buildActivity(screen).setup().get()
            assertEquals(setOf("Maths", "09:00 AM", "09:40 AM"), page(activity, "Mon"))
            assertTrue(Screens.texts(activity).any { it.startsWith("Fri") })
        }
    }

    /** A refused request shows the server's "detail"; a day without periods shows the empty text. */
    @Test
    fun refusedAndEmpty() {
        val home = Academic.home()
        PreferenceManager.getDefaultSharedPreferences(home).edit().putString("branchId", "3").apply()
        Academic.drawer(home, "Information / Communication", "Timetable")
        Screens.waitFor { ShadowToast.showedToast("Token expired").takeIf { it } }
        PreferenceManager.getDefaultSharedPreferences(home).edit().putString("branchId", "2").apply()
        Academic.drawer(home, "Information / Communication", "Timetable")
        home.findViewById<TabLayout>(R.id.timetable_tab_layout).getTabAt(2)!!.select()
        assertEquals(setOf("No time table data"), page(home, "Wed"))
    }
}
