/*
 * Volley JSON-array request that sends a bearer-token Authorization header, passing the parsed
 * JSONArray to the listener and failures to the errorListener.
 */
package com.k12.postman.lmsnewui

import com.android.volley.AuthFailureError
import com.android.volley.Response
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.RequestFuture

import kotlin.jvm.internal.Ref

import org.json.JSONArray

internal class LmsSubjectDataRequest(
    private val token: String,
    private val urlString: Ref.ObjectRef<out Any?>,
    private val future: RequestFuture<out Any?>,
    url: String?,
    listener: Response.Listener<JSONArray?>?,
    errorListener: Response.ErrorListener?
) : JsonArrayRequest(
    url, listener, errorListener
) {
    @Throws(AuthFailureError::class)
    override fun getHeaders(): Map<String, String> {
        // Overriding getHeaders replaces the default header set, so Authorization is the only
        // header this request sends.
        val params: MutableMap<String, String> = HashMap()
        params["Authorization"] = "Bearer $token"

        return params
    }
}
