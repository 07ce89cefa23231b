/*
 * Volley JSON request for the chapter list that sends two headers: a Bearer token from the default
 * shared preferences under the key "token", and a JSON Content-Type. The other constructor values
 * are stored on the request, but the header logic does not read them.
 */
package com.k12.postman.ui.practice_question

import androidx.preference.PreferenceManager

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest

import org.json.JSONObject

class ChapterJsonObjectRequest(
    private val activity: PracticeChapterActivity, private val chapterUrl: String,
    private val subject: String?, private val subjectName: String?, method: Int, url: String, jsonRequest: JSONObject?,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(method, url, jsonRequest, listener, errorListener) {

    override fun getHeaders(): MutableMap<String, String> {
        val headers = HashMap<String, String>()
        // Preferences are read at header-build time, so a token saved after the request was
        // constructed is still used.
        val preferences = PreferenceManager.getDefaultSharedPreferences(activity.applicationContext)
        headers["Authorization"] = "Bearer " + preferences.getString("token", "")
        headers["Content-Type"] = "application/json"
        return headers
    }
}
