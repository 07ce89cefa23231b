/*
 * Volley string request that adds a bearer-token Authorization header, passing the raw response
 * body to the listener and failures to the errorListener.
 */
package com.k12.postman.lmsnewui

import com.android.volley.AuthFailureError
import com.android.volley.Response
import com.android.volley.toolbox.RequestFuture
import com.android.volley.toolbox.StringRequest

import kotlin.jvm.internal.Ref

internal class AllLmsDataRequest(
    private val token: String,
    private val urlString: Ref.ObjectRef<out Any?>,
    private val future: RequestFuture<out Any?>,
    url: String?,
    listener: Response.Listener<String?>?,
    errorListener: Response.ErrorListener?
) : StringRequest(url, listener, errorListener) {
    @Throws(AuthFailureError::class)
    override fun getHeaders(): Map<String, String> {
        // This override replaces the default header set, so Authorization is the only header sent.
        val params: MutableMap<String, String> = HashMap()
        params["Authorization"] = "Bearer $token"

        return params
    }

}
