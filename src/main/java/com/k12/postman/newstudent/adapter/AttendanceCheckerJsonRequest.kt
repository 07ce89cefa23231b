/*
 * A JSON object request that sends the adapter's token as a bearer Authorization header, carrying
 * a progress dialog and an optional id alongside the request.
 */
package com.k12.postman.newstudent.adapter

import android.app.ProgressDialog

import com.android.volley.AuthFailureError
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest

import org.json.JSONObject

class AttendanceCheckerJsonRequest(
       val adapter: OptionalUpcomingOnlineClassAdapterNew,
       val progressDialog: ProgressDialog,
       val id: Int?,
       method: Int,
       url: String?,
       jsonRequest: JSONObject?,
       listener: Response.Listener<JSONObject>,
       errorListener: Response.ErrorListener
) : JsonObjectRequest(method, url, jsonRequest, listener, errorListener) {
    @Throws(AuthFailureError::class)
    override fun getHeaders(): Map<String?, String?> {
        val params = HashMap<String?, String?>()
        params["Authorization"] = "Bearer ${adapter.token}"
        return params
    }

}
