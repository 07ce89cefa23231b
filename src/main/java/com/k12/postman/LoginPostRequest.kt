/*
 * Wraps a Volley JSON request for LoginActivity. Before the body is parsed, the HTTP status code
 * is copied into the activity's mStatusCode, so the listener can read it alongside the JSON.
 * Headers carry only a UTF-8 JSON content type.
 */
package com.k12.postman

import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

class LoginPostRequest(private val activity: LoginActivity,
                       private val url: String,
                       private val params: JSONObject?,
                       method: Int,
                       requestUrl: String,
                       body: JSONObject?,
                       listener: Response.Listener<JSONObject>,
                       errorListener: Response.ErrorListener
): JsonObjectRequest(method, requestUrl, body, listener, errorListener)
{
    /**
     * Volley calls this before delivering to the listener, so mStatusCode is already set when the
     * listener runs. Parsing is left to JsonObjectRequest.
     */
    override fun parseNetworkResponse(response: NetworkResponse): Response<JSONObject> {
        //Get status code here
        activity.mStatusCode = response.statusCode
        return super.parseNetworkResponse(response)
    }

    override fun getHeaders(): MutableMap<String, String> {
        val params: MutableMap<String, String> = HashMap()
        params["Content-Type"] =  "application/json; charset=UTF-8"
        return params
    }
}
