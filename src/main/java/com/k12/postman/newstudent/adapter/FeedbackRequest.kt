/*
 * A Volley JSON request that adds the adapter's token as a Bearer Authorization header. The other
 * constructor arguments pass straight to JsonObjectRequest, which sends the body and calls the
 * listeners.
 */
package com.k12.postman.newstudent.adapter

import android.app.ProgressDialog
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

class FeedbackRequest(val adapter: OptionalUpcomingOnlineClassAdapterNew, private val jsonObject: JSONObject, private val progressDialog: ProgressDialog, private val id: Int?, method: Int, url: String, body: JSONObject?, listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener) : JsonObjectRequest(method, url, body, listener, errorListener) {

    override fun getHeaders(): MutableMap<String, String> {
        // A fresh map on each call. Its one entry is the whole header set for the request.
        val headers: MutableMap<String, String> = HashMap()

        // Read when Volley asks for headers, so the current token is sent.
        val token = adapter.token

        headers["Authorization"] = "Bearer $token"
        return headers
    }
}
