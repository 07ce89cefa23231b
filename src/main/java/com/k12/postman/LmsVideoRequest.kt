/*
 * Sends a Volley JSON request whose method, URL, body and listeners pass straight to
 * JsonObjectRequest. Its headers add a bearer token and a JSON content type.
 */
package com.k12.postman

import androidx.preference.PreferenceManager
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson
import org.json.JSONObject

class LmsVideoRequest(private val activity: LmsVideoActivity,
                      private val gson: Gson,
                       method: Int,
                       url: String,
                       body: JSONObject?,
                       listener: Response.Listener<JSONObject>,
                       errorListener: Response.ErrorListener
): JsonObjectRequest(method, url, body, listener, errorListener)
{
    /**
     * A new map is built on every call, so the token is read from the default shared preferences
     * key "token" each time Volley asks for headers.
     */
    override fun getHeaders(): MutableMap<String, String> {
        val headers = HashMap<String, String>()
        headers["Authorization"] =
            "Bearer " + PreferenceManager.getDefaultSharedPreferences(activity.applicationContext)
                .getString("token", "")
        headers["Content-Type"]="application/json"
        return headers
    }
}
