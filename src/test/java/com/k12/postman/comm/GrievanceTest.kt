package com.k12.postman.comm

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.k12.postman.ComplaintActivity
import com.k12.postman.GrievanceActivity
import com.k12.postman.GuestComplaintActivity
import com.k12.postman.R
import com.k12.postman.Screens
import com.k12.postman.Session
import com.k12.postman.TeacherMeetingActivity
import com.k12.postman.ViewGrievanceActivity
import com.k12.postman.academic.Academic
import com.k12.postman.social.Social
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.erp.ErpServer

/** The old grievance screens, the guest complaint and the teacher meeting (J42-J44) on erp/comm. */
@RunWith(RobolectricTestRunner::class)
class GrievanceTest {
    @After fun stop() = ErpServer.stop()

    /** Logs in as NewLoginActivity does and starts [screen] as the old drawers start it. */
    private fun <T : Activity> start(screen: Class<T>): T {
        Session.erp("comm")
        Session.login("1234567890", "secret")
        return Robolectric.buildActivity(screen, Intent(RuntimeEnvironment.getApplication(), screen)).setup().get()
            .also { shadowOf(it).clearNextStartedActivities() }
    }

    private fun type(a: Activity, id: Int, text: String) = a.findViewById<EditText>(id).setText(text)

    @Test
    fun grievanceIsPostedUnderTheChosenTypeOnceTitledAndDescribed() {
        val grievance = start(GrievanceActivity::class.java)
        Academic.shows(grievance, "Transport")
        Social.click(grievance.window.decorView, R.id.btn_post_issue)
        assertEquals("Please enter the title", Social.toast())
        type(grievance, R.id.edit_text_title, "Late bus")
        Social.click(grievance.window.decorView, R.id.btn_post_issue)
        assertEquals("Please enter the description", Social.toast())
        type(grievance, R.id.edit_text_description, "Twenty minutes late")
        Social.click(grievance.window.decorView, R.id.btn_post_issue)
        val sent = Social.sent("POST", "/qbox/academic/message/")
        assertEquals("{\"title\":\"Transport\",\"message\":\"Twenty minutes late\",\"is_grievance\":\"True\",\"grievance_type\":1,\"grievance_sub_type\":[]}", sent.toString())
        Screens.waitFor { grievance.findViewById<EditText>(R.id.edit_text_title).text.takeIf { it.isEmpty() } }
    }

    @Test
    fun complaintIsSentWithItsTopicInTheTitle() {
        val complaint = start(ComplaintActivity::class.java)
        type(complaint, R.id.title_text_view, "Broken fan")
        Social.click(complaint.window.decorView, R.id.submitButtonComplaint)
        assertEquals("Message Should not be empty", complaint.findViewById<EditText>(R.id.message_text_view).error)
        type(complaint, R.id.message_text_view, "Room 4")
        Social.click(complaint.window.decorView, R.id.infraRadio)
        Social.click(complaint.window.decorView, R.id.submitButtonComplaint)
        assertEquals("Infrastructure:Broken fan", Social.sent("POST", "/qbox/academic/message/")["title"].asString)
        Screens.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
    }

    @Test
    fun guestComplaintPostsTheTickedCategoriesAndRepliesListTheComplaints() {
        val guest = start(GuestComplaintActivity::class.java)
        Social.click(guest.window.decorView, R.id.replies)
        val list = Academic.next<ViewGrievanceActivity>(guest)
        Screens.showsAll(list, "The bus came late", "Transport", "Bus late")
        val fees = Social.row(Screens.waitFor { guest.findViewById(R.id.category_recycler) }, 1)
        fees.findViewById<CheckBox>(R.id.checkbox_adapter).performClick()
        type(guest, R.id.titleTextBox, "Fee query")
        Social.click(guest.window.decorView, R.id.submit_complaint_button)
        assertEquals("Please enter the description", Social.toast())
        type(guest, R.id.messageTextBox, "Which instalment?")
        Social.click(guest.window.decorView, R.id.submit_complaint_button)
        val sent = Social.sent("POST", "/qbox/academic/message/")
        assertEquals("{\"title\":\"Fee query\",\"message\":\"Which instalment?\",\"is_grievance\":\"True\",\"grievance_type\":9,\"grievance_sub_type\":[92]}", sent.toString())
    }

    @Test
    fun teacherMeetingShowsTheRoundAndJoinsThroughZoomOrItsStorePage() {
        val meeting = start(TeacherMeetingActivity::class.java)
        Academic.shows(meeting, "2024-01-10 10:00 AM")
        assertEquals("Asha Rao", meeting.findViewById<android.widget.TextView>(R.id.txtName).text.toString())
        meeting.findViewById<Button>(R.id.open_meeting_button).performClick()
        Social.click(ShadowDialog.getLatestDialog().window!!.decorView, android.R.id.button1)
        assertEquals("market://details?id=us.zoom.videomeetings", shadowOf(meeting).nextStartedActivity.dataString)
        shadowOf(meeting.packageManager).installPackage(PackageInfo().apply { packageName = "us.zoom.videomeetings" })
        meeting.findViewById<Button>(R.id.open_meeting_button).performClick()
        assertEquals("https://zoom.example/j/123", shadowOf(meeting).nextStartedActivity.dataString)
    }
}
