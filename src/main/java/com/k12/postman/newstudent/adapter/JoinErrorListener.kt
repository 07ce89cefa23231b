/*
 * Closes the join progress dialog and shows a toast chosen from the HTTP status of the failed
 * request.
 */
package com.k12.postman.newstudent.adapter

import android.app.ProgressDialog
import android.widget.Toast
import com.android.volley.Response
import com.android.volley.VolleyError

internal class JoinErrorListener(val clickListener: JoinClickListener, private val progressDialog: ProgressDialog) : Response.ErrorListener {

    override fun onErrorResponse(volleyError: VolleyError) {

        // Dismissed first, so the screen is unblocked whatever happens below.
        if (progressDialog.isShowing) progressDialog.dismiss()

        var result: String? = null
        try {
            // For example, 412 gives the late/early message and 500 falls to else. When no HTTP
            // reply arrived, networkResponse is null, so reading statusCode throws and the catch
            // sets the generic message.
            result = when (volleyError.networkResponse.statusCode) {
                400 -> "Something went wrong."
                412 -> "You are late/early for the class or did not accept the class."
                else -> "There was an error. Please try after some time"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            result = "There was an error please try again."
        }

        Toast.makeText(clickListener.adapter.context, result, Toast.LENGTH_LONG).show()
    }
}
