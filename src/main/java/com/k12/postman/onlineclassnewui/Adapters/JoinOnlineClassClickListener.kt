/*
 * On click, shows a progress dialog and sends a GET request with a Bearer token to the join
 * endpoint, using the id of the class record at the given position. The progress dialog is hidden
 * on both success and error, and the response body is not read.
 */
package com.k12.postman.onlineclassnewui.Adapters

import android.view.View
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.k12.postman.utils.Constant

class JoinOnlineClassClickListener(private val adapter: UpcmoningOnlineClassAdapterNew, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // The request is still sent if the progress dialog cannot be shown, because this failure
        // is caught.
        try {
            Constant.showProgressDialog(adapter.context, "Loading...")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val url = "https://erp.example/qbox/academic/join_online_class/?StudentOnlineClassRecordId=" + adapter.classList[position].id

        val joinRequest: JsonObjectRequest = object : JsonObjectRequest(Request.Method.GET, url, null, Response.Listener { jsonObject ->
            try {
                Constant.hideProgressDialog()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, Response.ErrorListener { error -> Constant.hideProgressDialog() }) {

            // Read when Volley builds the request, so the adapter's current token is used.
            override fun getHeaders(): Map<String, String> {
                val params = HashMap<String, String>()
                params["Authorization"] = "Bearer " + adapter.token
                return params
            }


        }

        // Each click creates a new request queue from the adapter's context.
        val queue = Volley.newRequestQueue(adapter.context)
        // The timeout is 30000 ms with one retry. Volley grows the timeout by the 1.0 multiplier,
        // so the retry waits 60000 ms.
        queue.add(joinRequest).retryPolicy = DefaultRetryPolicy(30000, 1, 1.0f)
    }

}
