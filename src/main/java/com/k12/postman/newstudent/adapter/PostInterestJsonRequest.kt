/*
 * Volley JSON request that changes only the headers of JsonObjectRequest: each send carries the
 * adapter's token as a Bearer Authorization header.
 */
package com.k12.postman.newstudent.adapter

import android.app.ProgressDialog
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

class PostInterestJsonRequest(

    private val adapter: ParentUpcomingOnlineClassAdapterNew,
    private val params: JSONObject,
    private val progressDialog: ProgressDialog,
    method: Int,
    url: String?,
    jsonRequest: JSONObject?,
    listener: Response.Listener<JSONObject>?,
    errorListener: Response.ErrorListener?,

) :
    JsonObjectRequest(method, url, jsonRequest, listener, errorListener) {
    override fun getHeaders(): MutableMap<String, String> {
        val headers: MutableMap<String, String> =
            HashMap<String, String>()
        // A null token is concatenated as the text "Bearer null".
        headers["Authorization"] = "Bearer " + (adapter.token)
        return headers
    }
}
