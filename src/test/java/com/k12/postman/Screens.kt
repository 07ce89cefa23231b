package com.k12.postman

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream

/** What the tests and the start command read off a screen, and the waits for work on other threads. */
object Screens {

    /** Runs the main looper until [get] gives a value (Volley and coroutines answer on their own threads). */
    fun <T> waitFor(timeoutMs: Long = 15000, get: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            if (System.currentTimeMillis() > end) throw AssertionError("nothing came within $timeoutMs ms")
            Thread.sleep(50)
        }
    }

    /** [activity] as the system builds it again after a rotation or a restored process, from its saved state. */
    fun <T : Activity> recreated(activity: T): T {
        val state = android.os.Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, it) }
        return Robolectric.buildActivity(activity.javaClass, activity.intent).setup(state).get()
    }

    /** The text of view [id] in [v]. */
    fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /** The row at [position] of [list], scrolled into view. */
    fun row(list: RecyclerView, position: Int): View =
        waitFor { list.scrollToPosition(position); list.findViewHolderForAdapterPosition(position) }.itemView

    /** Waits for the toast [text]. */
    fun toast(text: String) = try {
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == text } }
    } catch (e: AssertionError) {
        throw AssertionError("no toast \"$text\", the last was \"${ShadowToast.getTextOfLatestToast()}\"")
    }

    /** Waits until [activity] shows each of [wanted] (a list may be bound again after its first rows show). */
    fun showsAll(activity: Activity, vararg wanted: String): List<String> = try {
        waitFor { texts(activity).takeIf { it.containsAll(wanted.toList()) } }
            .also { System.getProperty("screens")?.let { shot(activity, File(it)) } }
    } catch (e: AssertionError) {
        throw AssertionError("${wanted.toList()} not all in ${texts(activity)}")
    }

    /** The texts of the shown text views, top to bottom. */
    fun texts(activity: Activity): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView) {
                val t = (v.text?.toString() ?: "").ifBlank { v.hint?.toString() ?: "" }
                if (t.isNotBlank()) out.add(t.trim())
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /** With -Dscreens=<folder> (and -Drobolectric.graphicsMode=NATIVE), showsAll also saves the screen it read. */
    private fun shot(activity: Activity, dir: File) =
        screenshot(activity, File(dir, "${(dir.list()?.size ?: 0) + 1}-${activity.javaClass.simpleName}.png"))

    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        shadowOf(Looper.getMainLooper()).idle()
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
