package com.k12.postman.academic

import android.view.View
import com.k12.postman.R
import com.k12.postman.Screens
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.erp.ErpServer

@RunWith(RobolectricTestRunner::class)
class ZDebugTest {
    @After fun stop() = ErpServer.stop()
    @Test
    fun d() {
        val home = Academic.home()
        Academic.drawer(home, "Information / Communication", "My Diary")
        Academic.shows(home, "Maths")
        org.robolectric.shadows.ShadowLog.stream = System.out
        home.findViewById<View>(R.id.btn_details).performClick()
        Academic.shows(home, "Fractions")
        Thread.sleep(2000)
        try { Screens.waitFor(2000) { null } } catch (e: Throwable) {}
        fun dump(v: View, d: String) { println("DBG " + d + v.javaClass.simpleName + " " + (try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "" }) + " " + v.width + "x" + v.height + "@" + v.top + " vis=" + v.visibility + " " + ((v as? android.widget.TextView)?.text ?: "")); if (v is android.view.ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), d + "  ") }
        dump(home.findViewById(R.id.fragment_content), "")
    }
}
