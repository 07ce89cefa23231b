/*
 * A JSON object request that adds a bearer token from the adapter; it also carries a URL, a list
 * position, a dialog and a view holder as fields.
 */
package com.k12.postman.newstudent.adapter

import android.app.ProgressDialog

import com.android.volley.AuthFailureError
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest

import org.json.JSONObject

class DoApiCallJsonObjectRequest(
        val adapter: OptionalUpcomingOnlineClassAdapterNew,
        val acceptUrl: String,
        val position: Int,
        val progressDialog: ProgressDialog,
        val holder: OptionalUpcomingOnlineClassAdapterNew.ClassViewHolder,
        method: Int,
        url: String?,
        jsonRequest: JSONObject?,
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
) : JsonObjectRequest(method, url, jsonRequest, listener, errorListener) {
    @Throws(AuthFailureError::class)
    override fun getHeaders(): Map<String, String> {
        val headers = HashMap<String, String>()
        headers["Authorization"] = "Bearer ${adapter.token}"
        return headers
    }

}
