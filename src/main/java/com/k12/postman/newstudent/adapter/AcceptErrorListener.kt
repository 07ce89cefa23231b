/*
 * Handles a failed accept request: it dismisses the progress dialog, shows a toast chosen by HTTP
 * status, then shows a second, general toast.
 */
package com.k12.postman.newstudent.adapter

import android.app.ProgressDialog
import android.widget.Toast

import com.android.volley.Response
import com.android.volley.VolleyError

internal class AcceptErrorListener(
        val clickListener: AcceptClickListener,
       private val progressDialog: ProgressDialog
) : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError) {
        if (progressDialog.isShowing) progressDialog.dismiss()
        // No network response (e.g. timeout) falls through to the generic message
        when (error.networkResponse?.statusCode) {
            400 -> {
                Toast.makeText(clickListener.adapter.context, "Something went wrong", Toast.LENGTH_LONG).show()
            }
            412 -> {
                Toast.makeText(clickListener.adapter.context, "Can't accept after timeout.", Toast.LENGTH_LONG).show()
            }
            else -> Toast.makeText(clickListener.adapter.context, "Something went wrong", Toast.LENGTH_LONG).show()
        }

        // Shown after the status toast on every failure, so the two toasts appear one after the
        // other.
        Toast.makeText(clickListener.adapter.context, "There was an error. Please try after some time", Toast.LENGTH_LONG).show()
    }

}
