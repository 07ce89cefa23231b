/*
 * Volley JSON request whose one addition is an Authorization header carrying the adapter's token
 * as a Bearer value. Method, URL, body and callbacks pass straight to JsonObjectRequest.
 */
package com.k12.postman.onlineclassnewui.Adapters

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

class PostInterestRequest(private val adapter:UpcmoningOnlineClassAdapterNew,
    private val params: JSONObject, method: Int, url: String, jsonRequest: JSONObject?,
                          listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener
) : JsonObjectRequest(method, url, jsonRequest, listener, errorListener) {

    /**
     * The map is built on every call, so a token changed on the adapter after construction is
     * still sent. Authorization is the only header returned.
     */
    override fun getHeaders(): Map<String, String> {
        val params = HashMap<String, String>()

        params["Authorization"] = "Bearer " + adapter.token
        return params
    }
}
