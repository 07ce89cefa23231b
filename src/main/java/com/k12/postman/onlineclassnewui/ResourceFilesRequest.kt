/*
 * Sends a Volley GET whose response is a JSON object, adding an Authorization bearer header built
 * from the fragment's token.
 */
package com.k12.postman.onlineclassnewui

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest

import org.json.JSONObject

class ResourceFilesRequest (private val fragment: ResourceFragment,private val urlString:String,
                       i:Int, s:String, jsonObject: JSONObject?, response: Response.Listener<JSONObject>?,
                       errorListener: Response.ErrorListener?
):JsonObjectRequest(i, s, jsonObject, response, errorListener){

    /**
     * Returns a new map on each call, so this header replaces whatever headers the base request
     * would supply.
     */
    override fun getHeaders(): MutableMap<String, String> {
        val params: MutableMap<String, String> = HashMap()
        params["Authorization"] = "Bearer " + fragment.token
        return params
    }
}
