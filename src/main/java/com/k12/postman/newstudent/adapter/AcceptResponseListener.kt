/*
 * On a successful accept, dismisses the dialog and switches the card from its accept state to a
 * joinable state; the response body is not read.
 */
package com.k12.postman.newstudent.adapter

import android.app.ProgressDialog
import android.view.View

import com.android.volley.Response

import org.json.JSONObject

internal class AcceptResponseListener(
        val clickListener: AcceptClickListener,
        private val progressDialog: ProgressDialog)
    : Response.Listener<JSONObject> {
    override fun onResponse(response: JSONObject) {
        if (progressDialog.isShowing) progressDialog.dismiss()
        // Hides accept, shows join, and enables the quiz and resources controls on the holder
        // captured when the tap happened.
        clickListener.holder.tvAccept.visibility = View.GONE
        clickListener.holder.tvJoin.visibility = View.VISIBLE
        clickListener.holder.tvJoinQuiz.isEnabled = true
        clickListener.holder.tvStartQuiz.isEnabled = true
        clickListener.holder.tvResources.isEnabled = true
    }
}
