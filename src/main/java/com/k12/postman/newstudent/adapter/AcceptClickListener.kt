/*
 * Handles a tap on a class card's accept control. It shows a blocking progress dialog and builds a
 * POST URL that carries the card's meeting id with is_accepted=true. It then queues an authorized
 * request on one Volley queue that is created when first needed. The response and error listeners
 * get this listener and the dialog, so they can close the dialog and update the card or report the
 * failure.
 */
package com.k12.postman.newstudent.adapter

import android.app.ProgressDialog
import android.content.Context
import android.view.View

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.k12.postman.R

internal class AcceptClickListener(
        val adapter: OptionalUpcomingOnlineClassAdapterNew,
        private val position: Int,
        val holder: OptionalUpcomingOnlineClassAdapterNew.ClassViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        val progressDialog = ProgressDialog(adapter.context, R.style.CustomDialogTheme1)
        progressDialog.setTitle("Please wait")
        progressDialog.setMessage("Loading...")
        progressDialog.setCancelable(false) // disable dismiss by tapping outside of the dialog
        if (!progressDialog.isShowing) {
            progressDialog.show()
        }
        val acceptUrl = "https://erp.school.example/qbox/academic/select_guest_student_online_class/?" +
                "zoom_meeting_id=${adapter.classList[position].zoomMeeting?.id}&is_accepted=true"

        // The request sends no JSON body, and its Authorization header reads the adapter's token
        // when Volley asks for headers.
        val acceptJsonObjectRequest = AcceptJsonObjectRequest(this, acceptUrl, progressDialog, Request.Method.POST, acceptUrl, null,
        AcceptResponseListener(this, progressDialog),
                AcceptErrorListener(this, progressDialog))
        // One queue is shared by all taps. The first attempt has 30 s and there is one retry;
        // with the default multiplier of 1 the retry waits 60 s.
        val queue = queueFor(adapter.context)
                queue.add(acceptJsonObjectRequest)
                .setRetryPolicy(DefaultRetryPolicy(30000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
    }

    companion object {
        /**
         * Created on the first tap and reused by every later tap in the process; it is built from
         * the application context so the queue does not hold an activity.
         */
        private var sharedQueue: RequestQueue? = null

        private fun queueFor(context: Context): RequestQueue {
            return sharedQueue ?: Volley.newRequestQueue(context.applicationContext).also { sharedQueue = it }
        }
    }
}
