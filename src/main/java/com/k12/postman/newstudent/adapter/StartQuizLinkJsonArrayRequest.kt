/*
 * A JSON array request for starting a quiz: both the body and the parsed response are JSON arrays,
 * and the adapter's token goes in a bearer Authorization header.
 */
package com.k12.postman.newstudent.adapter

import android.app.ProgressDialog

import com.android.volley.AuthFailureError
import com.android.volley.Response
import com.android.volley.toolbox.JsonArrayRequest

import org.json.JSONArray

class StartQuizLinkJsonArrayRequest (
        val adapter: OptionalUpcomingOnlineClassAdapterNew,
        val urlString: String,
        val progressDialog: ProgressDialog,
        method: Int,
        url: String?,
        jsonRequest: JSONArray?,
        listener: Response.Listener<JSONArray>,
        errorListener: Response.ErrorListener
) : JsonArrayRequest(method, url, jsonRequest, listener, errorListener) {
    @Throws(AuthFailureError::class)
    override fun getHeaders(): Map<String?, String?> {
        val params = HashMap<String?, String?>()
        params["Authorization"] = "Bearer ${adapter.token}"

        return params
    }

}
