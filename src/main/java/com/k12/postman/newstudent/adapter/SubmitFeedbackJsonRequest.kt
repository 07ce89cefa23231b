/*
 * Volley JSON request that adds the adapter's token as a Bearer Authorization header on each send.
 * Method, URL, body and callbacks pass unchanged to JsonObjectRequest.
 */
package com.k12.postman.newstudent.adapter

import android.app.ProgressDialog
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

class SubmitFeedbackJsonRequest(

    private val adapter: ParentUpcomingOnlineClassAdapterNew,
    private val jsonObject: JSONObject,
    private val progressDialog: ProgressDialog,
    private val id: Int?,
    method: Int,
    url: String?,
    jsonRequest: JSONObject?,
    listener: Response.Listener<JSONObject>?,
    errorListener: Response.ErrorListener?,

    ) :
    JsonObjectRequest(method, url, jsonRequest, listener, errorListener) {
    override fun getHeaders(): MutableMap<String, String> {
        // The map is built on every call, so the token is read anew each time headers are
        // requested.
        val headers: MutableMap<String, String> =
            HashMap<String, String>()
        headers["Authorization"] = "Bearer " + (adapter.token)
        return headers
    }
}
