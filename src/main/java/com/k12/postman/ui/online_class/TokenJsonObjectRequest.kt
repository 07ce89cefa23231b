/*
 * Volley JSON request that authenticates with the owning OnlineClassActivity's token, sent as a
 * Bearer Authorization header, and declares a UTF-8 JSON body type. The token is read from the
 * activity when Volley asks for headers, not when the request is built.
 */
package com.k12.postman.ui.online_class

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest

import org.json.JSONObject

class TokenJsonObjectRequest(
    private val activity: OnlineClassActivity,
    private val currentPageUrl: Int,
    method: Int,
    url: String,
    jsonRequest: JSONObject?,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(method, url, jsonRequest, listener, errorListener) {


    override fun getHeaders(): MutableMap<String, String> {
        // Only Authorization goes here; the content type comes from getBodyContentType.
        val headers = HashMap<String, String>()
        headers["Authorization"] =
            "Bearer " + activity.token
        return headers;
    }

    override fun getBodyContentType(): String {
        return "application/json; charset=utf-8"
    }


}
