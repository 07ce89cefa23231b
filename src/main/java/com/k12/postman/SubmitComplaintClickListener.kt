/*
 * Handles the submit tap of the complaint screen: it checks the two text boxes, builds a JSON body
 * and sends it through Volley as a POST that carries the stored token. Validation runs first and
 * stops at the first empty field, so one tap shows at most one toast. On success the server's
 * response text is toasted and both boxes are cleared. On failure the error goes to
 * Constant.printErrorMessage. The progress bar is shown before sending and hidden in both
 * callbacks.
 */
package com.k12.postman

import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import androidx.preference.PreferenceManager
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.k12.postman.utils.Constant
import com.k12.postman.utils.toast
import org.json.JSONArray
import org.json.JSONObject

/**
 * Posts the guest's complaint to the activity's submitUrl as a grievance of the type whose
 * categories the screen lists (the type_id of categoryUrl), with the checked categories as its sub
 * types. The title and the message must not be empty.
 */
class SubmitComplaintClickListener(private val activity: GuestComplaintActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val titleView = activity.findViewById<EditText>(R.id.titleTextBox)
        val messageView = activity.findViewById<EditText>(R.id.messageTextBox)
        // Both values are trimmed first, so a title made only of spaces counts as empty and is
        // rejected below.
        val title = titleView.text.toString().trim()
        val message = messageView.text.toString().trim()
        if (title.isEmpty()) {
            toast(activity, "Please enter the title")
            return
        }
        if (message.isEmpty()) {
            toast(activity, "Please enter the description")
            return
        }
        val body = JSONObject()
        body.put("title", title)
        body.put("message", message)
        // This is sent as the string True, not as a JSON boolean.
        body.put("is_grievance", "True")
        // Example: a categoryUrl ending in ?type_id=7 gives grievance_type 7.
        body.put("grievance_type", Uri.parse(activity.categoryUrl).getQueryParameter("type_id")?.toInt())
        body.put("grievance_sub_type", JSONArray(activity.selectedId))

        val progressBar = activity.findViewById<ProgressBar>(R.id.loading_complaint_progress)
        progressBar.visibility = View.VISIBLE
        // The token is read at tap time; when none is stored, the header carries Bearer followed
        // by an empty value.
        val token = PreferenceManager.getDefaultSharedPreferences(activity).getString("token", "")
        val request = object : StringRequest(Request.Method.POST, activity.submitUrl,
            Response.Listener { response ->
                progressBar.visibility = View.INVISIBLE
                toast(activity, response)
                // The boxes are cleared only on success, so after a failed send the typed text
                // stays for another try.
                titleView.setText("")
                messageView.setText("")
            },
            Response.ErrorListener { error ->
                progressBar.visibility = View.INVISIBLE
                Constant.printErrorMessage(error, activity)
            }) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers: MutableMap<String, String> = HashMap()
                headers["Authorization"] = "Bearer $token"
                return headers
            }

            // These two overrides work together so the JSON body goes out as UTF-8 bytes with a
            // matching content type, in place of StringRequest's default form-encoded body.
            override fun getBodyContentType(): String = "application/json; charset=utf-8"

            override fun getBody(): ByteArray = body.toString().toByteArray(Charsets.UTF_8)
        }
        // Every tap creates a new request queue for its one request.
        Volley.newRequestQueue(activity).add(request)
    }
}
