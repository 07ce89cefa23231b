/*
 * A JSON object request for a quiz link. It sends the adapter's bearer token and records the HTTP
 * status code of each parsed response on the adapter. Because mStatusCode is a single shared
 * field, the latest parsed response overwrites the code left by any earlier one.
 */
package com.k12.postman.newstudent.adapter

import android.app.ProgressDialog

import com.android.volley.AuthFailureError
import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest

import org.json.JSONObject

class JoinQuizLinkJsonRequest(
        val adapter: OptionalUpcomingOnlineClassAdapterNew,
        val urlString: String,
        val progressDialog: ProgressDialog,
        val id: Int?,
        method: Int,
        url: String?,
        jsonRequest: JSONObject?,
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
) : JsonObjectRequest(method, url, jsonRequest, listener, errorListener) {
    @Throws(AuthFailureError::class)
    override fun getHeaders(): Map<String?, String?> {
        val params = HashMap<String?, String?>()
        params["Authorization"] = "Bearer ${adapter.token}"

        return params
    }


    // Keeps the HTTP status code on the adapter for the response handlers.
    protected override fun parseNetworkResponse(response: NetworkResponse): Response<JSONObject?>? {
        // Set on Volley's network thread before the parsed result reaches the listener on the main
        // thread, so the listener can read the code for this response.
        adapter.mStatusCode = response.statusCode
        return super.parseNetworkResponse(response)
    }
}
