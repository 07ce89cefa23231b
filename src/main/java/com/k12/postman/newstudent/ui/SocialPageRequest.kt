/*
 * A Volley JSON request that adds the landing fragment's bearer token to the headers of each call.
 */
package com.k12.postman.newstudent.ui

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.RequestFuture

import org.json.JSONObject

class SocialPageRequest(
    val fragment: NewStudentLandingFragment,
    val isGuest: Boolean,
    val future: RequestFuture<JSONObject>,
    url: String,
    jsonRequest: JSONObject?, listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener)
    : JsonObjectRequest(url, jsonRequest, listener, errorListener) {
    override fun getHeaders(): MutableMap<String, String> {
        // Replaces the default headers entirely, so only Authorization is sent. The token is read
        // from the fragment when Volley asks for headers, not when the request is built.
        val params: MutableMap<String, String> = HashMap()
        params["Authorization"] = "Bearer ${fragment.token}"
        return params
    }
}
