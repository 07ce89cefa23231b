/*
 * Sends a Volley GET whose response is a JSON array, with the same Authorization bearer header
 * taken from the fragment's token.
 */
package com.k12.postman.onlineclassnewui

import com.android.volley.Response
import com.android.volley.toolbox.JsonArrayRequest

import org.json.JSONArray

class ResourceLinksRequest(private val fragment: ResourceFragment, private val urlString:String,
                           i:Int, s:String, jsonArray: JSONArray?, response: Response.Listener<JSONArray?>?,
                           errorListener: Response.ErrorListener?
):JsonArrayRequest(i, s,jsonArray,response, errorListener) {

    /**
     * Returns only this header, built from token at the moment Volley asks for headers.
     */
    override fun getHeaders(): MutableMap<String, String> {
        val params: MutableMap<String, String> = HashMap()
        params["Authorization"] =
            "Bearer " + fragment.token

        return params
    }
}
