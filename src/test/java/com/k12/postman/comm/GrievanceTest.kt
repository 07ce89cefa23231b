/*
 * Tests the older grievance, complaint and teacher-meeting activities and the future student's
 * grievance flow, all on the comm data set. The start helper logs in, builds the activity from an
 * explicit intent as the old drawers do, and clears the starts that the log-in queued, so
 * nextStartedActivity later returns only the screen's own. Each form test first submits with
 * fields missing to check the messages and their order, then fills the fields. It then reads the
 * JSON body that the server received for the message POST through Social.sent.
 */
package com.k12.postman.comm

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.k12.postman.ComplaintActivity
import com.k12.postman.GrievanceActivity
import com.k12.postman.GuestComplaintActivity
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.R
import com.k12.postman.Screens
import com.k12.postman.Session
import com.k12.postman.TeacherMeetingActivity
import com.k12.postman.ViewGrievanceActivity
import com.k12.postman.academic.Academic
import com.k12.postman.newstudent.ui.NewStudentLandingFragment
import com.k12.postman.newstudent.ui.administration.feedbackgrievance.FeedbackGrievancePagerFragment
import com.k12.postman.newstudent.ui.administration.feedbackgrievance.GrievanceCreateFragment
import com.k12.postman.social.Social
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.erp.ErpServer

/** The old grievance screens, the guest complaint and the teacher meeting on erp/comm. */
@RunWith(RobolectricTestRunner::class)
class GrievanceTest {
    /**
     * Stops the server after every test so each one logs in afresh.
     */
    @After fun stop() = ErpServer.stop()

    /** Logs in as NewLoginActivity does and starts [screen] as the old drawers start it. */
    private fun <T : Activity> start(screen: Class<T>): T {
        Session.erp("comm")
        Session.login("1234567890", "secret")
        return Robolectric.buildActivity(screen, Intent(RuntimeEnvironment.getApplication(), screen)).setup().get()
            .also { shadowOf(it).clearNextStartedActivities() }
    }

    /**
     * setText fires the field's text watchers just as typing would.
     */
    private fun type(a: Activity, id: Int, text: String) = a.findViewById<EditText>(id).setText(text)

    @Test
    fun grievanceIsPostedWithItsTitleTypeAndTickedSubTypesOnceTitledAndDescribed() {
        val grievance = start(GrievanceActivity::class.java)
        // Waits until the fetched grievance types have been bound; the sub-type list below belongs
        // to this first type.
        Academic.shows(grievance, "Transport")
        Social.click(grievance.window.decorView, R.id.btn_post_issue)
        // The title is checked before the description, so an empty form reports only the title.
        assertEquals("Please enter the title", Social.toast())
        type(grievance, R.id.edit_text_title, "Late bus")
        Social.click(grievance.window.decorView, R.id.btn_post_issue)
        assertEquals("Please enter the description", Social.toast())
        type(grievance, R.id.edit_text_description, "Twenty minutes late")
        val subTypes = grievance.findViewById<RecyclerView>(R.id.layout_grievance_sub_type_list)
        for (row in listOf(0, 1, 1, 1)) Screens.row(subTypes, row).findViewById<CheckBox>(R.id.checkbox_sub_type).performClick() // ticks both, unticks and ticks the second
        // Row 1 ends up ticked after its three clicks; the body must still list each sub-type
        // once, so an untick removes the id and a second tick adds no duplicate.
        Social.click(grievance.window.decorView, R.id.btn_post_issue)
        val sent = Social.sent("POST", "/qbox/academic/message/")
        // The whole body is compared as text, which pins the key order, the string "True" and the
        // numeric ids in an array.
        assertEquals("{\"title\":\"Late bus\",\"message\":\"Twenty minutes late\",\"is_grievance\":\"True\",\"grievance_type\":32,\"grievance_sub_type\":[11,12]}", sent.toString())
        // A successful post clears the title field; waiting for that shows the reply was handled.
        Screens.waitFor { grievance.findViewById<EditText>(R.id.edit_text_title).text.takeIf { it.isEmpty() } }
    }

    @Test
    fun futureStudentSeesRepliesAndPostsAGrievanceWithEachTickedSubType() {
        Session.erp("comm")
        // This account lands on NewStudentLandingFragment in the content frame, not on the
        // side-menu pages that the old screens use.
        val home = Session.login("5555555555", "secret") as NewSideMenuActivity
        // Re-read on each call because the fragment in the content frame is replaced as the test
        // moves between screens.
        fun content() = home.supportFragmentManager.findFragmentById(R.id.fragment_content)
        Screens.waitFor { content() as? NewStudentLandingFragment }.requireView().findViewById<View>(R.id.iv_administration).performClick()
        val menu = Screens.waitFor { content()?.view?.findViewById<RecyclerView>(R.id.rv_administration) }
        (0 until menu.adapter!!.itemCount).map { Screens.row(menu, it).findViewById<TextView>(R.id.tvTitle) }.first { "Feedback" in it.text }.performClick()
        val tabs = Screens.waitFor { (content() as? FeedbackGrievancePagerFragment)?.view?.findViewById<ViewPager>(R.id.vpFeedbacGrievance) }
        // Page 1 of the pager holds the grievance list and its add button.
        tabs.currentItem = 1
        val asked = Screens.row(Screens.waitFor { tabs.findViewById<RecyclerView>(R.id.rvGrievance) }, 0)
        val replies = asked.findViewById<RecyclerView>(R.id.rvReplies)
        // The replies are tapped open only when they are hidden.
        if (!replies.isShown) Social.click(asked, R.id.tv_view_replies)
        assertTrue(Academic.texts(Screens.row(replies, 0)).any { "We spoke to the driver" in it })
        Screens.waitFor { tabs.findViewById<View>(R.id.btnAddQuery) }.performClick()
        val grievance = Screens.waitFor { content() as? GrievanceCreateFragment }
        val form = grievance.requireView()
        val type = form.findViewById<Spinner>(R.id.spTypeFeedback)
        // Waits until the fetched types fill the spinner with three entries before any is
        // selected.
        Screens.waitFor { type.adapter?.takeIf { it.count == 3 } }
        val list = form.findViewById<RecyclerView>(R.id.layout_grievance_sub_type_list)
        type.setSelection(1)
        Screens.row(Screens.waitFor { list.takeIf { it.isShown } }, 0).findViewById<CheckBox>(R.id.checkbox_sub_type).performClick()
        type.setSelection(2) // a type without sub-types drops the one ticked for Transport
        Screens.waitFor { list.takeIf { !it.isShown } }
        // Selecting the first type again brings back its sub-types; the test then waits for the
        // list to show and ticks them as in the old screen.
        type.setSelection(1)
        val subTypes = Screens.waitFor { list.takeIf { it.isShown } }
        for (row in listOf(0, 1, 1, 1)) Screens.row(subTypes, row).findViewById<CheckBox>(R.id.checkbox_sub_type).performClick()
        form.findViewById<EditText>(R.id.et_title).setText("Bus stop")
        form.findViewById<EditText>(R.id.et_issue).setText("Needs a shade")
        form.findViewById<View>(R.id.btnSubmit).performClick()
        val sent = Social.sent("POST", "/qbox/academic/message/")
        // The values are read as strings, so the sub-types come out joined as "11,12", whereas the
        // old screen sends them as an array.
        assertEquals(listOf("Bus stop", "32", "11,12"), listOf("title", "grievance_type", "grievance_sub_type").map { sent[it]?.asString })
    }

    @Test
    fun complaintIsSentWithItsTopicInTheTitle() {
        val complaint = start(ComplaintActivity::class.java)
        // Only the bare topic is typed; the category is added to it when the complaint is sent.
        type(complaint, R.id.title_text_view, "Broken fan")
        Social.click(complaint.window.decorView, R.id.submitButtonComplaint)
        // An empty message is reported through the field's error, not through a toast.
        assertEquals("Message Should not be empty", complaint.findViewById<EditText>(R.id.message_text_view).error)
        type(complaint, R.id.message_text_view, "Room 4")
        // The infrastructure choice becomes the title's prefix, joined to the typed title by a
        // colon.
        Social.click(complaint.window.decorView, R.id.infraRadio)
        Social.click(complaint.window.decorView, R.id.submitButtonComplaint)
        assertEquals("Infrastructure:Broken fan", Social.sent("POST", "/qbox/academic/message/")["title"].asString)
        // A confirmation dialog appears once the post has been answered.
        Screens.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
    }

    @Test
    fun guestComplaintPostsTheTickedCategoriesAndRepliesListTheComplaints() {
        val guest = start(GuestComplaintActivity::class.java)
        // Replies opens ViewGrievanceActivity with the earlier complaints before anything is
        // posted.
        Social.click(guest.window.decorView, R.id.replies)
        val list = Academic.next<ViewGrievanceActivity>(guest)
        Screens.showsAll(list, "The bus came late", "Transport", "Bus late")
        // Row 1 of the categories is ticked; its type and sub-type ids appear in the body below.
        val fees = Social.row(Screens.waitFor { guest.findViewById(R.id.category_recycler) }, 1)
        fees.findViewById<CheckBox>(R.id.checkbox_adapter).performClick()
        type(guest, R.id.titleTextBox, "Fee query")
        Social.click(guest.window.decorView, R.id.submit_complaint_button)
        // A title without a description is refused with a toast.
        assertEquals("Please enter the description", Social.toast())
        type(guest, R.id.messageTextBox, "Which instalment?")
        Social.click(guest.window.decorView, R.id.submit_complaint_button)
        val sent = Social.sent("POST", "/qbox/academic/message/")
        assertEquals("{\"title\":\"Fee query\",\"message\":\"Which instalment?\",\"is_grievance\":\"True\",\"grievance_type\":9,\"grievance_sub_type\":[92]}", sent.toString())
    }

    @Test
    fun teacherMeetingShowsTheRoundAndJoinsThroughZoomOrItsStorePage() {
        val meeting = start(TeacherMeetingActivity::class.java)
        // Waits for the meeting round's time, which shows that the fetch has been bound.
        Academic.shows(meeting, "2024-01-10 10:00 AM")
        assertEquals("Asha Rao", meeting.findViewById<android.widget.TextView>(R.id.txtName).text.toString())
        meeting.findViewById<Button>(R.id.open_meeting_button).performClick()
        // With no meeting app installed, confirming the dialog opens the app's store page through
        // a market link.
        Social.click(ShadowDialog.getLatestDialog().window!!.decorView, android.R.id.button1)
        assertEquals("market://details?id=us.zoom.videomeetings", shadowOf(meeting).nextStartedActivity.dataString)
        // After the package is registered with the shadow package manager, the same button opens
        // the meeting link itself.
        shadowOf(meeting.packageManager).installPackage(PackageInfo().apply { packageName = "us.zoom.videomeetings" })
        meeting.findViewById<Button>(R.id.open_meeting_button).performClick()
        assertEquals("https://zoom.example/j/123", shadowOf(meeting).nextStartedActivity.dataString)
    }
}
