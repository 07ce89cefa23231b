/*
 * Lets a user set a new password. onCreate reads a user id and uuid from a JSON string in the
 * launching intent. The submit button checks that both password fields are filled, then
 * postRequest sends the fields and ids as a JSON POST through Volley. A success response shows a
 * fixed, non-cancelable dialog and opens LoginActivity. On failure a toast appears, carrying
 * either the server's status field from a 400 response or a message from printErrorMessage when no
 * response arrived. userId and uuid are the only state passed from setup to the request.
 */
package com.k12.postman

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.google.android.material.textfield.TextInputEditText
import android.view.inputmethod.InputMethodManager
import org.json.JSONException

class ResetPasswordActivity : AppCompatActivity() {
    /**
     * Set only in onCreate from the intent JSON and read by postRequest; both stay null if that
     * JSON cannot be parsed.
     */
    private var userId: String? = null
    private var uuid: String? = null
    private val url = "https://erp.school.example/qbox/accounts/reset_password/"

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_resetpassword)
        val myToolBar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(myToolBar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        myToolBar.setNavigationOnClickListener { onBackPressed() }

        //receiving user ID and UUID from the intent
        val jsonString = intent.getStringExtra("User_Details")
        // Only a JSONException is caught here, from malformed JSON or a missing user_id or uuid
        // key, and the screen still opens with both ids null.
        try {
            val jsonObject = org.json.JSONObject(jsonString!!)
            userId = jsonObject.getString("user_id")
            uuid = jsonObject.getString("uuid")
            Log.d("thisActivity", "onCreate: $userId")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        //on clicking submit button
        val submitButton = findViewById<Button>(R.id.btn_submit_password)
        // The keyboard is hidden first so the dialog or toast that follows is not covered by it.
        submitButton.setOnClickListener {
            hideSoftKeyboard()
            val password = findViewById<View>(R.id.et_new_password) as TextInputEditText
            val len = password.text.toString().length
            val password2 = findViewById<View>(R.id.et_confirm_password) as TextInputEditText
            val len2 = password2.text.toString().length
            // Only emptiness of the raw text is checked, and the two fields are not compared here.
            // A field holding three spaces has length 3, so it passes, and postRequest then trims
            // it to an empty string.
            if (len == 0 || len2 == 0) {
                showDialog("Password field cannot be empty")
            } else {
                postRequest()
            }
        }
    }

    /**
     * Builds the body from the stored ids and both fields, each trimmed of leading and trailing
     * characters at or below a space, and queues a POST on a request queue created fresh on every
     * call.
     */
    private fun postRequest() {
        val queue = Volley.newRequestQueue(this)
        val jsonObject = org.json.JSONObject()
        try {
            jsonObject.put("user_id", userId)
            jsonObject.put("uuid", uuid)
            val password = findViewById<View>(R.id.et_new_password) as TextInputEditText
            jsonObject.put("password", password.text.toString().trim { it <= ' ' })
            val password2 = findViewById<View>(R.id.et_confirm_password) as TextInputEditText
            jsonObject.put("confirmPassword", password2.text.toString().trim { it <= ' ' })
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        //make http request
        val jsonObjectRequest = JsonObjectRequest(
            Request.Method.POST,
            url,
            jsonObject,
            Response.Listener { response ->
                //on succesfully changing password
                val builder: AlertDialog.Builder = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                    AlertDialog.Builder(
                        this,
                        R.style.MyAlertDialogStyle
                    )
                } else {
                    AlertDialog.Builder(this)
                }
                // Not cancelable, so the message stays on screen while LoginActivity is started
                // right after it.
                builder.setMessage("Password Changed Successfully")
                builder.setCancelable(false)
                val alert = builder.create()
                alert.show()

                //back to Login activity
                val intent =
                    Intent(this@ResetPasswordActivity, LoginActivity::class.java)
                startActivity(intent)
            },
            Response.ErrorListener { error ->
                val response: String
                // Three cases are handled. A 400 with a JSON body yields its status value, so a
                // body of {"status":"Invalid"} shows Invalid. A 400 whose body is not JSON or
                // lacks that key, or any other status code, shows the generic message. No response
                // at all goes to printErrorMessage.
                response = if (error.networkResponse != null) {
                    if (error.networkResponse.statusCode == 400) {
                        val json = String(
                            error.networkResponse.data,
                            Charsets.UTF_8
                        )
                        try {
                            val j = org.json.JSONObject(json)
                            j["status"].toString()
                        } catch (e: JSONException) {
                            "There was an error.Please try again"
                        }
                    } else {
                        "There was an error.Please try again"
                    }
                } else {
                    // printErrorMessage shows its own toast, and the empty string returned here is
                    // still passed to the toast below.
                    printErrorMessage(error)
                    ""
                }
                Toast.makeText(this@ResetPasswordActivity, response, Toast.LENGTH_SHORT).show()
            })

        // Each attempt times out after 10000 ms, with Volley's default retry count and backoff
        // multiplier.
        val socketTimeout = 10000
        val policy: RetryPolicy = DefaultRetryPolicy(
            socketTimeout,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        queue.add(jsonObjectRequest)
        jsonObjectRequest.retryPolicy = policy
    }

    /**
     * Picks a message by the error's Volley type and shows it as a short toast. The checks run in
     * the order written, so the first matching type wins, and unlisted types get the generic
     * message.
     */
    private fun printErrorMessage(error: VolleyError) {
        var response: String
        response = if (error is NetworkError) {
            "Network error...Please check your connection!"
        } else if (error is ServerError) {
            "The server could not be found. Please try again after some time!!"
        } else if (error is AuthFailureError) {
            "Authorization Failed...Please check your connection!"
        } else if (error is ParseError) {
            "Parsing error! Please try again after some time!!"
        } else if (error is NoConnectionError) {
            "No Connection error...Please check your connection!"
        } else if (error is TimeoutError) {
            "Connection TimeOut! Please check your internet connection."
        } else {
            "There was an error.Please try again"
        }
        Toast.makeText(this@ResetPasswordActivity, response, Toast.LENGTH_SHORT).show()
    }

    /**
     * Shows message in a dialog with one Ok button that dismisses it. Devices above KitKat get the
     * app's dialog style, and older ones get the default. The title is Alert ! whenever the
     * activity's own title is non-empty, otherwise blank.
     */
    private fun showDialog(message: String) {
        val builder: AlertDialog.Builder = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            AlertDialog.Builder(this, R.style.MyAlertDialogStyle)
        } else {
            AlertDialog.Builder(this)
        }
        if (title.isNotEmpty()) {
            builder.setTitle("Alert !")
        } else {
            //no title
            builder.setTitle("")
        }
        builder.setMessage(message)
        builder.setPositiveButton("Ok") { dialogInterface, i ->
            //positive button
            dialogInterface.dismiss()
        }
        builder.show()
    }

    /**
     * Does nothing when no view has focus, because the focused view's window token is needed to
     * close the keyboard.
     */
    private fun hideSoftKeyboard() {
        if (currentFocus != null) {
            val inputMethodManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    companion object {
        private const val TAG = "thisActivity"
    }
}
