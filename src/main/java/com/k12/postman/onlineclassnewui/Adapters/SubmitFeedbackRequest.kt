/*
 * Volley JSON request that adds the adapter's token as a Bearer Authorization header. Method, URL,
 * request body and both listeners go unchanged to JsonObjectRequest.
 */
package com.k12.postman.onlineclassnewui.Adapters

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

class SubmitFeedbackRequest(private val adapter:UpcmoningOnlineClassAdapterNew,
                            private val jsonObject: JSONObject, private val id: Int?, method: Int, url: String,
                            jsonRequest: JSONObject?, listener: Response.Listener<JSONObject>,
                            errorListener: Response.ErrorListener
) : JsonObjectRequest(method, url, jsonRequest, listener, errorListener) {

    /**
     * The header map is rebuilt on each call from adapter.token, and Authorization is its only
     * entry.
     */
    override fun getHeaders(): Map<String, String> {
        val params = HashMap<String, String>()

        params["Authorization"] = "Bearer " + adapter.token
        return params
    }
}
