package com.k12.postman.newstudent.adapter

import android.app.ProgressDialog
import android.view.View
import android.widget.Toast
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.k12.postman.R
import com.k12.postman.onlineclass.OnlineClass

class JoinClickListener(
    private val adapter: ParentUpcomingOnlineClassAdapterNew,
    private val position: Int,

    ) : View.OnClickListener {
    /**
     * The dialog is not cancelable, so it stays up until the success or error listener dismisses
     * it.
     */
    override fun onClick(view: View?) {
        val progressDialog = ProgressDialog(
            adapter.context,
            R.style.CustomDialogTheme1
        )
        progressDialog.setTitle("Please wait")
        progressDialog.setMessage("Loading...")
        progressDialog.setCancelable(false)
        if (!progressDialog.isShowing)
            progressDialog.show()
        // The cast requires the item at this position to be an OnlineClass; any other type throws
        // ClassCastException.
        val url = "https://erp.school.example/qbox/academic/join_gueststudent_online_class/?" + "zoom_meeting_id=" + ((adapter.classList[position]) as OnlineClass).zoomMeeting?.id
        val request = null

        val jsonRequest: JsonObjectRequest = JoinRequest(
            this@JoinClickListener,
            url, progressDialog, Request.Method.GET, url, request,
            JoinResponseListener(this@JoinClickListener, progressDialog),
            object : Response.ErrorListener {
                override fun onErrorResponse(error: VolleyError) {
                    if (progressDialog.isShowing)
                        progressDialog.dismiss()
                    var errorMessage = "There was an error. Please try after some time"
                    try {
                        // networkResponse is null when no response arrived, such as a timeout. The
                        // resulting exception lands in the catch, which sets the generic retry
                        // message.
                        if (error.networkResponse.statusCode == 400) {
                            errorMessage = "Something went wrong."
                        } else if (error.networkResponse.statusCode == 412) {
                            errorMessage = "You are late/early for the class or did not accept the class."
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        errorMessage = "There was an error please try again."
                    }
                    Toast.makeText(adapter.context, errorMessage, Toast.LENGTH_LONG).show()
                }
            })
        // A new request queue is created on every click.
        val requestQueue = Volley.newRequestQueue(adapter.context)
        // The first attempt waits 30000 ms. Volley grows the timeout by timeout × multiplier per
        // retry, so with the default multiplier of 1 a retry waits 60000 ms.
        jsonRequest
            .setRetryPolicy(
                DefaultRetryPolicy(
                    30000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            )
        requestQueue.add(jsonRequest)
    }
}
