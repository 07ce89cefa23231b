/*
 * Volley JSON request for the online guest class screen. It authenticates with the activity's
 * bearer token and declares a UTF-8 JSON body.
 */
package com.k12.postman

import com.android.volley.AuthFailureError
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

class OnlineGuestClassRequest(val context: OnlineGuestClassActivity, val currentPageUrl: Int,
                              method: Int, url: String?, jsonRequest: JSONObject?,
                              listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener) :
    JsonObjectRequest(method, url, jsonRequest, listener, errorListener) {

    @Throws(AuthFailureError::class)
    override fun getHeaders(): MutableMap<String, String> {
        // The map is built on each call, so the token is read from the activity when Volley asks
        // for headers, and Authorization is the only header sent.
        val params = HashMap<String, String>()
        params["Authorization"] = "Bearer ${context.token}"
        return params
    }

    override fun getBodyContentType(): String {
        return "application/json; charset=utf-8"
    }}
