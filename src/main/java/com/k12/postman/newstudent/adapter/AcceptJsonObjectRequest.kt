/*
 * A JSON object request for the accept call that adds a bearer token taken from the adapter of its
 * click listener; it also keeps the URL and dialog as fields.
 */
package com.k12.postman.newstudent.adapter

import android.app.ProgressDialog

import com.android.volley.AuthFailureError
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest

import org.json.JSONObject

internal class AcceptJsonObjectRequest (
        val clickListener: AcceptClickListener,
        val acceptUrl: String,
        val progressDialog: ProgressDialog,
        method: Int,
        url: String?,
        jsonRequest: JSONObject?,
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
) : JsonObjectRequest(method, url, jsonRequest, listener, errorListener) {
    @Throws(AuthFailureError::class)
    override fun getHeaders(): Map<String?, String?> {
        val params = HashMap<String?, String?>()
        params["Authorization"] = "Bearer ${clickListener.adapter.token}"

        return params
    }

}
