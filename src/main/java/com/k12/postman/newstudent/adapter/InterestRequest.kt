/*
 * Volley JSON request with the same Bearer-token header as FeedbackRequest. The method, url, body
 * and listeners are handed unchanged to JsonObjectRequest.
 */
package com.k12.postman.newstudent.adapter

import android.app.ProgressDialog
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

class InterestRequest(val adapter: OptionalUpcomingOnlineClassAdapterNew, private val params: JSONObject, private val progressDialog: ProgressDialog, method: Int, url: String, body: JSONObject?, listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener) : JsonObjectRequest(method, url, body, listener, errorListener) {

    override fun getHeaders(): MutableMap<String, String> {
        // The returned map holds only the Authorization entry, built anew for each call.
        val headers: MutableMap<String, String> = HashMap()

        val token = adapter.token

        headers["Authorization"] = "Bearer $token"
        return headers
    }
}
