/*
 * Sends a Volley string request whose only header is a Bearer Authorization header built from the
 * token; StringRequest handles the URL, response and errors through the given listeners.
 */
package com.k12.postman.neworchido_radio

import com.android.volley.Response
import com.android.volley.toolbox.RequestFuture
import com.android.volley.toolbox.StringRequest

class GetRadioRequest(
    private val token: String,
    private val date: String,
    private val currentIndex: Int,
    private val future: RequestFuture<*>,
    url: String?,
    listener: Response.Listener<String>?,
    errorListener: Response.ErrorListener?
) : StringRequest(url, listener, errorListener) {
    override fun getHeaders(): MutableMap<String, String> {
        // A fresh map on each call replaces the parent's headers instead of adding to them.
        val headers = HashMap<String, String>()
        headers["Authorization"] = "Bearer $token"
        return headers
    }
}
