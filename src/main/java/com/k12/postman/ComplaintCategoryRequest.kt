/*
 * Loads the complaint categories for GuestComplaintActivity. The request puts the stored token in
 * its header and fills the caller's shared list while it parses the response. By the time
 * ComplaintCategoryResponseListener runs, it only has to display that list.
 */
package com.k12.postman

import androidx.preference.PreferenceManager
import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.toolbox.JsonArrayRequest
import com.google.gson.Gson
import com.k12.postman.model.GrievanceTypeData
import org.json.JSONArray

/**
 * Fetches the guest complaint categories with the stored bearer token. Each element of the array
 * is parsed with gson into complaintCategoryList before the listener runs, so the listener finds
 * the categories there.
 */
class ComplaintCategoryRequest(
    private val activity: GuestComplaintActivity,
    private val complaintCategoryList: ArrayList<GrievanceTypeData>,
    private val gson: Gson,
    method: Int,
    url: String,
    jsonRequest: JSONArray?,
    listener: Response.Listener<JSONArray>,
    errorListener: Response.ErrorListener
) : JsonArrayRequest(method, url, jsonRequest, listener, errorListener) {

    override fun getHeaders(): MutableMap<String, String> {
        val headers: MutableMap<String, String> = HashMap()
        // The token is read from the default shared preferences each time headers are built, so a
        // token saved after this request was created is still sent.
        headers["Authorization"] =
            "Bearer " + PreferenceManager.getDefaultSharedPreferences(activity).getString("token", "")
        return headers
    }

    override fun parseNetworkResponse(response: NetworkResponse): Response<JSONArray> {
        val parsed = super.parseNetworkResponse(response)
        // A body that is not a JSON array leaves no result, and the error listener gets it.
        val categories = parsed.result ?: return parsed
        // Parsed categories are added after whatever the list already holds, because nothing here
        // clears it.
        for (i in 0 until categories.length()) {
            complaintCategoryList.add(
                gson.fromJson(categories.getJSONObject(i).toString(), GrievanceTypeData::class.java)
            )
        }
        return parsed
    }
}
