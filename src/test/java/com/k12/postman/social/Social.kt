/*
 * Gives the tests in this package one way to log in as a student against the "social" ERP data,
 * open a screen from the drawer, read and tap views, and answer the photo picker. Every helper
 * that waits goes through Screens.waitFor, which retries until its block gives a non-null value. A
 * test first calls home or open. It may then call serve to swap the data ErpServer answers with,
 * and afterwards reads the fragment in the content frame through content or shown. pickPhoto and
 * insertImage need an activity that has just started a photo pick for result; sent reads back the
 * JSON bodies that ErpServer recorded.
 */
package com.k12.postman.social

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.chinalwb.are.AREditText
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayInputStream
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.R
import com.k12.postman.Screens
import com.k12.postman.Session
import com.k12.postman.academic.Academic
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.erp.ErpServer
import java.io.File
import java.time.Duration

/** Log-in on erp/social, the drawer's "Interact / Be Social" items, and what the tests read and tap. */
object Social {

    /**
     * Points Session at the "social" data before logging in. The cast throws if the log-in lands
     * on any screen other than NewSideMenuActivity.
     */
    fun home(): NewSideMenuActivity {
        Session.erp("social")
        return Session.login("1234567890", "secret") as NewSideMenuActivity
    }

    /**
     * Logs in afresh on each call, then taps the item under the drawer's "Interact / Be Social"
     * group.
     */
    fun open(item: String): NewSideMenuActivity = home().also { Academic.drawer(it, "Interact / Be Social", item) }

    /** From now on the stand-in answers from erp/social/<folder> (the log-in stays). */
    fun serve(folder: String) = ErpServer.start(File("src/test/resources/erp/social/$folder"))

    /**
     * Throws at once if the frame holds no fragment yet; shown waits for one instead.
     */
    fun content(a: AppCompatActivity): Fragment = a.supportFragmentManager.findFragmentById(R.id.fragment_content)!!

    /** The fragment in the content frame once it is of type [T]. */
    inline fun <reified T : Fragment> shown(a: AppCompatActivity): T = Screens.waitFor { content(a) as? T }

    /**
     * Throws if no view has the id.
     */
    fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    fun click(v: View, id: Int) {
        v.findViewById<View>(id).performClick()
        // Idling the main looper runs what the click posted, so the caller reads the screen after
        // the click has taken effect.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Picks [item] once the spinner offers it, then lets frames pass, its listener run and what that fetches come. */
    fun pick(s: Spinner, item: String) {
        // An adapter that is not set yet counts as zero items, so the wait goes on until the item
        // appears. For items "All" and "Maths", picking "Maths" selects index 1.
        s.setSelection(Screens.waitFor { (0 until (s.adapter?.count ?: 0)).firstOrNull { s.adapter.getItem(it) == item } })
        // Six rounds advance the main looper by 120 ms in all and sleep 360 ms of real time, so
        // work on other threads can finish and post back.
        repeat(6) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(60)
        }
    }

    /** Row [i] of the list as the screen lays it out (so the list must get room on a phone-sized screen). */
    fun row(list: RecyclerView, i: Int = 0): View = Screens.row(list, i)

    fun list(v: View, id: Int): RecyclerView = v.findViewById(id)

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** Gives back the photo that the picker or camera that [host] started would return. */
    fun pickPhoto(host: Activity, action: String) {
        // Polls until the next activity started for result carries the given action.
        val started = Screens.waitFor { shadowOf(host).nextStartedActivityForResult?.takeIf { it.intent.action == action } }
        // A camera intent names its output URI in EXTRA_OUTPUT and the photo goes there; a gallery
        // pick has none, so a fixed media URI is used.
        val photo = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT) ?: Uri.parse("content://media/external/images/2")
        // Without a registered stream, opening the URI through the content resolver would give
        // nothing to upload.
        shadowOf(host.contentResolver).registerInputStream(photo, ByteArrayInputStream(ByteArray(16)))
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(photo))
    }

    /** The editor's image tool: a photo from the gallery, uploaded, goes into the text as the returned URL. */
    fun insertImage(host: Activity, toolbar: ViewGroup, editor: AREditText) {
        // The toolbar's first child holds the tool views. The cast of each child below throws if a
        // tool view is not a TextView.
        val tools = toolbar.getChildAt(0) as ViewGroup
        (0 until tools.childCount).map { tools.getChildAt(it) as TextView }.first { it.text == "Image" }.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        // The dialog's neutral button is the choice that starts the ACTION_GET_CONTENT pick that
        // is answered here.
        pickPhoto(host, Intent.ACTION_GET_CONTENT)
        // Returns only after the upload has answered and its URL appears in the editor's HTML.
        Screens.waitFor { editor.html.takeIf { it.contains("media/upload.png") } }
    }

    /** Waits for the body of the [n]th request sent to [path]. */
    fun sent(method: String, path: String, n: Int = 1) = Screens.waitFor { ErpServer.received(method, path).getOrNull(n - 1) }.asJsonObject
}
