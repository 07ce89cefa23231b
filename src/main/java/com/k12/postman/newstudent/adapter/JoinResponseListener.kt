/*
 * Closes the join progress dialog and hands the response's join_url to the adapter's openInChrome.
 */
package com.k12.postman.newstudent.adapter

import android.app.ProgressDialog
import com.android.volley.Response
import org.json.JSONObject

internal class JoinResponseListener(val clickListener: JoinClickListener, private val progressDialog: ProgressDialog) : Response.Listener<JSONObject> {
    override fun onResponse(response: JSONObject) {

        if (progressDialog.isShowing) progressDialog.dismiss()

        // getString throws if join_url is absent, and then openInChrome is not reached.
        val joinURL = response.getString("join_url")
        clickListener.adapter.openInChrome(joinURL)
    }
}
