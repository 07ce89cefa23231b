/*
 * Tests the homework of online classes in the side menu, with native graphics so that the solved
 * page is really drawn. classHomework brings up a completed class's homework. solve marks a page
 * with the brush after picking a colour, submits it, and reads the upload the ErpServer recorded.
 * tap, tool and button act on views that appear after replies or scrolling, so each one waits or
 * walks the tree before clicking. Storage permissions are granted in @Before, ahead of any screen.
 */
package com.k12.postman.academic

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.k12.postman.R
import com.k12.postman.online.Online
import com.k12.postman.Screens
import com.k12.postman.Session
import com.k12.postman.allhomeworks.AllHomeworksViewPager
import com.k12.postman.allhomeworks.HomeworkDisplayActivity
import com.k12.postman.allhomeworks.SaveOnlineActivity
import com.k12.postman.oesnativetool.PropertiesBSFragment
import com.k12.postman.oesnativetool.ViewFileActvity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.erp.ErpServer
import java.io.File

/** Homework of online classes: the completed class's homework pager and the unreached tab view.
 *  Native graphics: the solved page is saved as a PNG and shown again from the file. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OesHomeworkTest {
    @Before fun storage() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    @After fun stop() = ErpServer.stop()

    /** Taps the row of a list under [root] that shows [text]. */
    private fun tap(root: View, text: String) {
        // The climb stops at the direct child of a RecyclerView, the row, which is where the list
        // handles clicks. The text must therefore lie inside a RecyclerView.
        var v: View = Online.text(root, text)
        while (v.parent !is RecyclerView) v = v.parent as View
        v.performClick()
    }

    /** Taps the page's editing tool [name] (the tools scroll sideways). */
    private fun tool(root: View, name: String) {
        // Waits until the tools list has items, since it is filled after the page opens.
        val tools = Screens.waitFor { root.findViewById<RecyclerView>(R.id.rvConstraintTools)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        // A RecyclerView binds only rows in view, so each position is scrolled to and its holder
        // awaited before its view is collected.
        val rows = (0 until tools.adapter!!.itemCount).map { tools.scrollToPosition(it); Screens.waitFor { tools.findViewHolderForAdapterPosition(it) }.itemView }
        // first throws if no tool has that name, so the test fails here rather than at a later
        // step.
        rows.first { it.findViewById<TextView>(R.id.txtTool).text == name }.performClick()
    }

    private fun button(root: View, id: Int) = Screens.waitFor { root.findViewById<View>(id)?.takeIf { it.isShown } }.performClick()

    /** Marks up the shown page (brush with a colour from its properties sheet) and submits it; the upload names the class. */
    private fun solve(activity: FragmentActivity) {
        val root = activity.window.decorView
        tool(root, "Brush")
        // The brush opens a PropertiesBSFragment. Its view is awaited before a colour row in it is
        // clicked.
        val sheet = Screens.waitFor { activity.supportFragmentManager.fragments.filterIsInstance<PropertiesBSFragment>().firstOrNull()?.view }
        sheet.findViewById<RecyclerView>(R.id.rvColors).let { Screens.waitFor { it.findViewHolderForAdapterPosition(1) }.itemView.performClick() }
        // While the brush is active the page pager must not take swipes, so drawing cannot turn
        // the page.
        assertFalse(activity.findViewById<ViewPager2>(R.id.rv_bitmap_list).isUserInputEnabled)
        tool(root, "Submit")
        // Success shows as an alert dialog's message, not a toast, so the latest AlertDialog's
        // message is polled.
        Screens.waitFor { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { shadowOf(it).message == "Uploaded Successfully" } }
        // last() takes the most recent homework POST, the one this submit just made.
        val sent = ErpServer.received("POST", "/qbox/academic/homework/").last().asJsonObject
        assertEquals("72", sent["online_class_id"].asString)
        // files is a single string here, and it ends in .png because the marked page is sent as a
        // PNG.
        assertTrue(sent["files"].asString.endsWith(".png"))
    }

    /** Drawer "Online class", the completed class's "Homework": its files and the student's submissions. */
    private fun classHomework(): FragmentActivity {
        val home = Academic.home()
        Academic.drawer(home, "Academics", "Online class")
        // The pager is set straight to page 1 instead of being swiped; the completed class is
        // listed there, as the wait for its title confirms.
        Screens.waitFor { home.findViewById<ViewPager>(R.id.view_pager_new_online_class) }.currentItem = 1
        Academic.shows(home, "Photosynthesis")
        button(home.window.decorView, R.id.tv_homework)
        Screens.showsAll(home, "hw72.png", "Science", "sub9.jpg", "Pending")
        return home
    }

    /** View the assignment and a submission, solve the assignment on its page and submit it. */
    @Test
    fun solveOnPage() {
        val home = classHomework()
        // Each btn_view is looked up only inside its own list, because rv_submission and
        // rv_homework both hold one.
        button(home.findViewById(R.id.rv_submission), R.id.btn_view)
        // The intent is opened with no wait, so the tap must already have started it. The
        // WebView's last loaded URL shows which file it got.
        val file = Session.open(shadowOf(home).nextStartedActivity) as ViewFileActvity
        assertEquals("https://erp.school.example/media/sub9.jpg", shadowOf(file.findViewById<WebView>(R.id.web_view_online_class)).lastLoadedUrl)
        button(home.findViewById(R.id.rv_homework), R.id.btn_view)
        // This tap's intent is only read for its url extra, not opened.
        assertEquals("https://erp.school.example/media/hw72.png", shadowOf(home).nextStartedActivity.getStringExtra("url"))
        button(home.window.decorView, R.id.btn_attempt)
        solve(home)
    }

    /** Submit picked files (gallery hand-off) to the class's homework. */
    @Test
    fun submitFiles() {
        val home = classHomework()
        button(home.window.decorView, R.id.btn_upload)
        // The chooser dialog is kept, because the add-files tap shows a second dialog that becomes
        // the latest one.
        val chooser = ShadowDialog.getLatestDialog() as Dialog
        button(chooser.window!!.decorView, R.id.btn_add_files)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        // Item 1 of the list dialog is the gallery, as the ACTION_PICK check confirms.
        val gallery = shadowOf(home).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, gallery.intent.action)
        val photo = File(home.cacheDir, "answer.jpg").apply { writeBytes(byteArrayOf(1, 2)) }
        shadowOf(home).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The upload button belongs to the kept chooser, not to the list dialog shown after it.
        button(chooser.window!!.decorView, R.id.upload_button)
        Screens.waitFor { ShadowToast.showedToast("Files are uploaded succesfully").takeIf { it } }
        val sent = ErpServer.received("POST", "/qbox/academic/homework/").single().asJsonObject
        assertEquals("72", sent["online_class_id"].asString)
        // The sent files value must end with the picked file's name.
        assertTrue(sent["files"].asString.endsWith("answer.jpg"))
    }

    /** The tab view (nothing in the code creates AllHomeworksViewPager): shown the way the side menu shows a fragment, its
     *  diary tab and homework tab, a homework's files, and "solve online" on one of them. */
    @Test
    fun allHomeworksTabs() {
        val home = Academic.home()
        home.showfragment(AllHomeworksViewPager.newInstance("", ""))
        Screens.showsAll(home, "Leaf worksheet", "Maths", "Exercise 4", "03-06-2024 09:00 AM")
        // tap climbs from the text to its list row, so the row's click is what opens
        // HomeworkDisplayActivity.
        tap(home.window.decorView, "Leaf worksheet")
        val files = Academic.next<HomeworkDisplayActivity>(home)
        Academic.shows(files, "hw72.png")
        button(files.window.decorView, R.id.solveOnline)
        val solve = Academic.next<SaveOnlineActivity>(files)
        // The same solve steps run in SaveOnlineActivity, so its upload must also name class 72
        // and send a PNG.
        solve(solve)
    }
}
