/*
 * Checks the attendance screens against the academic data. One path is the drawer's Attendance
 * screen inside the side menu, with its empty and error outcomes as the ERP Code preference
 * changes. The other is the older AttendanceTab, whose month cards open MonthlyAttendence. Each
 * test logs in anew through Academic.home, and the @After stops the server so the next test can
 * start its own.
 */
package com.k12.postman.academic

import android.view.View
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.PieChart
import com.k12.postman.AttendanceTab
import com.k12.postman.MonthlyAttendence
import com.k12.postman.R
import com.k12.postman.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stub.erp.ErpServer

@RunWith(RobolectricTestRunner::class)
class AttendanceTest {
    @After fun stop() = ErpServer.stop()

    /** Drawer "Attendance" asks for the session's year (from the log-in's session) and shows months and the pie. */
    @Test
    fun monthsAndPie() {
        val home = Academic.home()
        Academic.drawer(home, "Information / Communication", "Attendance")
        val texts = Academic.shows(home, "JUNE")
        assertTrue(texts.toString(), texts.containsAll(listOf("JUNE", "Total", "2", "Present", "1", "Absent", "50.0")))
        assertEquals(2, home.findViewById<RecyclerView>(R.id.attendance_list_view).adapter!!.itemCount)
        val pie = home.findViewById<PieChart>(R.id.piechart).data
        // Each entry is paired with its label through xIndex, so a label carrying the wrong value
        // fails the check, not just a wrong value.
        assertEquals(listOf("Present" to 75f, "Absent" to 25f), pie.dataSet.entries.map { pie.xVals[it.xIndex] to it.`val` })
        assertEquals(View.GONE, home.findViewById<View>(R.id.noAttendanceTxt).visibility)
    }

    /** A reply that is not a list shows "No attendance" instead of the pie; a server error is toasted. */
    @Test
    fun notAListAndServerError() {
        val home = Academic.home()
        // The preference is written before each drawer tap, so each tap runs with its own value.
        // apply updates the in-memory preferences at once, so reads that follow already see it.
        val prefs = PreferenceManager.getDefaultSharedPreferences(home)
        prefs.edit().putString("ERP Code", "999").apply()
        Academic.drawer(home, "Information / Communication", "Attendance")
        Academic.shows(home, "No attendance")
        assertEquals(View.GONE, home.findViewById<View>(R.id.attendanceDetailsConstraint).visibility)
        prefs.edit().putString("ERP Code", "998").apply()
        Academic.drawer(home, "Information / Communication", "Attendance")
        // showedToast looks through every toast shown so far, not only the latest. takeIf turns
        // false into null, so waitFor keeps polling.
        Screens.waitFor { ShadowToast.showedToast("The server could not be found. Please try again after some time!!").takeIf { it } }
    }

    /** The old screen (AttendanceTab) and the month of its card at [position]. */
    private fun month(position: Int): MonthlyAttendence {
        Academic.home()
        // AttendanceTab is built directly instead of being reached through a menu; Academic.home
        // runs first for the server and the log-in.
        val tab = Robolectric.buildActivity(AttendanceTab::class.java).setup().get()
        Academic.shows(tab, "JULY")
        val list = tab.findViewById<RecyclerView>(R.id.attendance_list_view)
        // The holder is taken without a wait because shows has already seen JULY, so the list is
        // bound. In this data, position 0 is June's card and position 1 is July's, as the two
        // tests below expect.
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.att_card).performClick()
        return Academic.next(tab)
    }

    /** The old screen's card of a month lists that month's present and absent days. */
    @Test
    fun monthDays() {
        val texts = Screens.texts(month(0))
        assertTrue(texts.containsAll(listOf("03 JUN", "04 JUN")))
        // A July day in this list would mean the days were not limited to the tapped card's month.
        assertFalse(texts.contains("01 JUL"))
    }

    /** A month without absences (June has one) shows its "no absent days" line, not an empty list. */
    @Test
    fun monthWithoutAbsences() {
        val texts = Screens.texts(month(1))
        assertTrue(texts.toString(), texts.containsAll(listOf("01 JUL", "No absent days")))
    }
}
