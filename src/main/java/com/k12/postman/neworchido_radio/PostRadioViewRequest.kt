/*
 * Sends jsonRequest as the body of a Volley JSON request with a Bearer Authorization header.
 * Volley uses POST when the body is non-null and GET when it is null, and it passes the parsed
 * JSONObject to the listener.
 */
package com.k12.postman.neworchido_radio

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.RequestFuture
import org.json.JSONObject

class PostRadioViewRequest(
    private val token: String,
    private val date: JSONObject,
    private val future: RequestFuture<*>,
    url: String?,
    jsonRequest: JSONObject?,
    listener: Response.Listener<JSONObject?>?,
    errorListener: Response.ErrorListener?
) : JsonObjectRequest(url, jsonRequest, listener, errorListener) {
    override fun getHeaders(): MutableMap<String, String> {
        // Only this header is sent, replacing the parent's defaults.
        val headers = HashMap<String, String>()
        headers["Authorization"] = "Bearer $token"
        return headers
    }
}
