/*
 * On tap, shows a progress dialog that the user can't cancel and sends a GET for the selected
 * class's join link, keyed by its zoom meeting id. JoinResponseListener and JoinErrorListener each
 * receive that same dialog. Each closes it, then either opens the returned link or shows an error
 * toast. Every instance shares one request queue, created lazily.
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

class JoinClickListener(val adapter: OptionalUpcomingOnlineClassAdapterNew, private val position: Int) : View.OnClickListener {

    private companion object {
        /**
         * Shared by every JoinClickListener. It stays null until the first tap creates it.
         */
        private var requestQueue: RequestQueue? = null

        /**
         * Built from the application context, so the shared queue holds no reference to the
         * adapter's context.
         */
        private fun queue(context: Context): RequestQueue =
                requestQueue ?: Volley.newRequestQueue(context.applicationContext).also { requestQueue = it }
    }

    override fun onClick(v: View) {
        val progressDialog = ProgressDialog(adapter.context, R.style.CustomDialogTheme1)
        progressDialog.setTitle("Please wait")
        progressDialog.setMessage("Loading...")
        // The user can't cancel it, so only the response or error listener closes it.
        progressDialog.setCancelable(false)
        if (!progressDialog.isShowing) progressDialog.show()

        // A null zoomMeeting or id is concatenated as the text "null".
        val URL = "https://erp.portal.example/qbox/academic/join_gueststudent_online_class/?" + "zoom_meeting_id=" + adapter.classList[position].zoomMeeting?.id

        val joinRequest = JoinLinkJsonObjectRequest(this, URL, progressDialog, Request.Method.GET, URL, null,
                JoinResponseListener(this, progressDialog),
                JoinErrorListener(this, progressDialog))

        // Sets a 30000 ms timeout with one retry. With backoff multiplier 1, the retry gets 30000
        // + 30000 × 1 = 60000 ms.
        queue(adapter.context).add(joinRequest).retryPolicy = DefaultRetryPolicy(
                30000,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
    }
}
