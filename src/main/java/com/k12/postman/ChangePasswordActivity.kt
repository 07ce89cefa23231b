/*
 * Checks a new password typed on screen and sends the old and new passwords to the server as a
 * JSON POST through Volley. The submit button's listener checks both fields, then either shows a
 * password-rules dialog or calls changePassword, which disables the button and shows progress
 * until a response arrives. On success a non-cancelable dialog leads to the login screen and
 * closes this one. A 404 offers the forgot-password screen, and any other failure shows a toast
 * and turns the button back on. The view getters read through the lateinit binding, so they only
 * work after onCreate has inflated it.
 */
package com.k12.postman

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.k12.postman.utils.toast
import androidx.preference.PreferenceManager
import com.k12.postman.databinding.ActivityChangePasswordBinding
import org.json.JSONObject

class ChangePasswordActivity : AppCompatActivity() {

    val urlForgotPassword = "https://erp.example/qbox/accounts/reset_password/"

    private lateinit var binding: ActivityChangePasswordBinding
    private val change_password_toolbar get() = binding.changePasswordToolbar
    private val change_progress get() = binding.changeProgress
    private val old_password_field get() = binding.oldPasswordField
    private val new_password_field get() = binding.newPasswordField
    private val submit_changed_password get() = binding.submitChangedPassword

    /**
     * Lookahead patterns used with containsMatchIn. This one matches when the text holds at least
     * one ASCII letter anywhere, and the next one when it holds at least one digit.
     */
    private val regexString = "^(?=.*[a-zA-Z])".toRegex()
    private val regexDigit = "^(?=.*[0-9])".toRegex()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(change_password_toolbar)
        // The non-null assertions hold because setSupportActionBar has just installed the toolbar
        // as the action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        submit_changed_password.setOnClickListener {
            // The checks run in order and stop at the first failure, so only one field gets an
            // error at a time. Because of trim, a field holding only spaces counts as empty.
            if (old_password_field.text.toString().trim().isEmpty()) {
                old_password_field.error = "Password Empty"
            }
            else if (new_password_field.text.toString().trim().isEmpty()) {
                new_password_field.error = "Password Empty"
            }
            else {
                // These locals shadow the fields, so this. is needed to reach the compiled
                // patterns.
                val regexString = this.regexString.containsMatchIn(new_password_field.text.toString().trim())
                val regexDigit = this.regexDigit.containsMatchIn(new_password_field.text.toString().trim())

                Log.d("ChangePassword digit",regexDigit.toString())
                Log.d("ChangePassword string",regexString.toString())
                Log.d("ChangePassword length",new_password_field.text.toString().trim().length.toString())

                // All three rules must hold. For example, "abcdefg1" (8 characters, a letter and a
                // digit) passes, "abcdefgh" fails for lack of a digit, and "abc12" fails on
                // length.
                if (!regexDigit || !regexString || new_password_field.text.toString().trim().length < 8) {
                    regexDialog()
                }
                else {
                    changePassword()
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The superclass result is still returned, so this method does not report the home
                // press as handled on its own.
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun regexDialog() {

        val builder: AlertDialog.Builder
        // Devices above API 19 get the custom dialog style. The same choice is repeated for each
        // dialog below.
        builder = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            AlertDialog.Builder(this, R.style.MyAlertDialogStyle)
        } else {
            AlertDialog.Builder(this)
        }

        builder.setTitle("The New Password is not secure")
            .setMessage(
                "The password should contain minimum 8 characters with one Alphabet and one Number"
            )
            .setPositiveButton("Ok"){
                    dialog,_ ->
                dialog.dismiss()
            }

        val dialog = builder.create()
        dialog.show()

    }

    private fun changePassword() {

        // Disabling the button stops duplicate submissions while the request is in flight. Only
        // the error listener turns it back on.
        submit_changed_password.isEnabled = false
        change_progress.visibility = View.VISIBLE

        val jsonBody = JSONObject()
        // The body carries this flag plus the trimmed passwords, the same values that passed
        // validation.
        jsonBody.put("is_force_update_credentials",true)
        jsonBody.put("old_password",old_password_field.text.toString().trim())
        jsonBody.put("new_password",new_password_field.text.toString().trim())

        val changePasswordRequest = object : JsonObjectRequest(Request.Method.POST,urlForgotPassword,jsonBody,
            Response.Listener {
                change_progress.visibility = View.INVISIBLE
                val builder: AlertDialog.Builder
                builder = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                    AlertDialog.Builder(this, R.style.MyAlertDialogStyle)
                } else {
                    AlertDialog.Builder(this)
                }

                builder.setTitle("Password Changed Successfully")
                    .setMessage("Tap on ok to go to login")
                    .setPositiveButton("Ok"){
                            _,_ ->
                        val newIntent = Intent(applicationContext,NewLoginActivity::class.java)
                        startActivity(newIntent)
                        finish()
                    }
                    .setCancelable(false)

                val dialog = builder.create()
                dialog.show()

            }, Response.ErrorListener {
                change_progress.visibility = View.INVISIBLE
                submit_changed_password.isEnabled = true
                // No network response (e.g. timeout) is treated as a generic error
                if (it.networkResponse?.statusCode != 404) {
                    toast(this,"There was an error.Please try again")
                }
                else {
                    val builder: AlertDialog.Builder
                    builder = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                        AlertDialog.Builder(this, R.style.MyAlertDialogStyle)
                    } else {
                        AlertDialog.Builder(this)
                    }

                    builder.setTitle("The Old Password you have entered is incorrect")
                        .setMessage("If you have forgotten the password please tap on forgot password")
                        .setPositiveButton("Forgot Password"){
                                _,_ ->
                            val newIntent = Intent(applicationContext,NewForgotPasswordActivity::class.java)
                            // This activity is not finished here, so going back from the
                            // forgot-password screen returns to this form.
                            startActivity(newIntent)
                        }
                        .setNegativeButton("Cancel"){
                                dialog, _ ->
                            dialog.cancel()
                        }

                    val dialog = builder.create()

                    dialog.show()
                }
            }) {
            override fun getHeaders(): MutableMap<String, String> {

                val params = HashMap<String, String>()
                // The bearer token is read from the default shared preferences under "token" each
                // time the headers are built.
                params["Authorization"] = "Bearer ${PreferenceManager.getDefaultSharedPreferences(applicationContext).getString(
                    "token","")}"
                params["Content-Type"] = "application/json"
                return params

            }
        }
        // A new request queue is created for each submission.
        val changePasswordQueue = Volley.newRequestQueue(applicationContext).add(changePasswordRequest)
        // Each attempt waits 30000 ms with one retry allowed. The multiplier of 1.0 keeps the
        // retry's timeout at 30 s as well.
        changePasswordQueue.retryPolicy = DefaultRetryPolicy(30000,1,1.0f)
    }
}
