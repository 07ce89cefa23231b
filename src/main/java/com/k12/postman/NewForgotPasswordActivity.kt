/*
 * Runs a two-step forgot-password flow: the user picks phone or email, sends that identifier to a
 * reset endpoint, then enters or auto-fills a six-digit OTP that is posted to a verify endpoint.
 * The confirm buttons validate input, set the shared choice field and call resetPassword; its
 * success handler swaps the screen to the OTP layout and starts SMS User Consent. A receiver
 * registered in onStart and unregistered in onStop turns an incoming SMS into a consent prompt.
 * Its result comes back through onActivityResult, which extracts the code and calls
 * verifyOTPfromScreen. A successful verification opens ResetPasswordActivity with the server
 * response.
 */
package com.k12.postman

import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.Response
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.google.android.gms.auth.api.phone.SmsRetriever

import java.util.regex.Pattern

import kotlin.text.Charsets

import com.k12.postman.databinding.ActivityNewForgotPasswordBinding

import org.json.JSONException
import org.json.JSONObject

class NewForgotPasswordActivity : AppCompatActivity() {
    /**
     * Created fresh in every onStart by registerBroadcastReceiver and unregistered in onStop, so
     * the same instance must be alive across that pair.
     */
    private var smsBroadCastReceiver: SmsBroadCastReceiver? = null
    private val TAG = "thisActivity"
    private var resetPasswordUrl = "https://api.example/qbox/accounts/reset_passowrd/send/"
    private val verifyOTPUrl = "https://api.example/qbox/accounts/reset_passowrd/verify/"
    /**
     * Written only by the confirm buttons before they call resetPassword, and read again by resend
     * and verifyOTPfromScreen. The verify request therefore names the same kind of identifier the
     * code was sent to.
     */
    private var choice = 1//1 for phone number, 2 for email
    /**
     * Request code passed to startActivityForResult for the consent intent; onActivityResult
     * ignores results with any other code.
     */
    private val REQ_USER_CONSENT = 200

    private lateinit var binding: ActivityNewForgotPasswordBinding
    /**
     * These getters read the lateinit binding on every access, so they can only be used after
     * onCreate has inflated it.
     */
    private val btn_confirm_email get() = binding.btnConfirmEmail
    private val btn_confirm_number get() = binding.btnConfirmNumber
    private val btn_resned_otp get() = binding.btnResnedOtp
    private val btn_verify_otp get() = binding.btnVerifyOtp
    private val et_email_id get() = binding.etEmailId
    private val et_phn_number get() = binding.etPhnNumber
    private val layout_enter_otp get() = binding.layoutEnterOtp
    private val layout_number_or_email get() = binding.layoutNumberOrEmail
    private val progress_bar get() = binding.progressBar
    private val rb_phn get() = binding.rbPhn
    private val rg_choices get() = binding.rgChoices
    private val til_email get() = binding.tilEmail
    private val til_phone_number get() = binding.tilPhoneNumber
    private val tv_et_phn get() = binding.tvEtPhn
    private val txt_pin_entry get() = binding.txtPinEntry

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before initListener, because every listener it installs
        // goes through the binding-backed getters.
        binding = ActivityNewForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initListener()

        val iv_btn_back = findViewById<AppCompatImageView>(R.id.iv_btn_back)
        iv_btn_back.setOnClickListener {
            // Goes through the overridden onBackPressed, so on the OTP screen this arrow returns
            // to the input step instead of closing the activity.
            onBackPressed()
        }
    }

    private fun resetPassword() {
        val queue = Volley.newRequestQueue(this)
        val jsonObject = JSONObject()
        try {
            // Builds the body with one key: "phone_number" for choice 1, "email" for choice 2,
            // each taken from the trimmed field text.
            when (choice) {
                1 -> jsonObject.put(
                    "phone_number",
                    et_phn_number.text.toString().trim()
                )
                2 -> jsonObject.put(
                    "email",
                    et_email_id.text.toString().trim()
                )
                else -> {
                    Toast.makeText(this, "Something Wrong", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val movieDetailsRequest: JsonObjectRequest =
            object : JsonObjectRequest(
                Method.POST,
                resetPasswordUrl,
                jsonObject,
                Response.Listener { response ->
                    Log.d(TAG,resetPasswordUrl)
                    Log.d(TAG, "onResponse :" + response)
                    /**CODE FOR SMS USER CONSENT*/
                    switchToOtpView(true)
                    startSmsUserConsent()

                    val status = response.get("status").toString()
                    progress_bar.visibility = View.GONE
                    Toast.makeText(
                        this,
                        status,
                        Toast.LENGTH_SHORT
                    ).show()
                },
                Response.ErrorListener { error ->
                    progress_bar.visibility = View.GONE
                    Log.e(TAG, error.toString())
                    if (error.networkResponse != null) {
                        // A 409 body is decoded as UTF-8 JSON and its "status" value is shown;
                        // other HTTP codes get a generic message. Failures without an HTTP
                        // response fall through to printErrorMessage.
                        when (error.networkResponse.statusCode) {
                            409 -> {
                                val str = String(error.networkResponse.data, Charsets.UTF_8)
                                Toast.makeText(
                                    this,
                                    JSONObject(str).get("status").toString(),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }

                            else -> {
                                Toast.makeText(
                                    this,
                                    "There was an error.Please try again",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    } else {
                        printErrorMessage(error)
                    }
                }) {}
        queue.add(movieDetailsRequest)
    }

    private fun initListener() {
        // Switching the radio group clears the field being hidden and swaps which input and
        // confirm button are visible, so only one identifier is ever on screen.
        rg_choices.setOnCheckedChangeListener { group, checkedId ->
            if (rb_phn.isChecked) {
                et_email_id.setText("")
                til_phone_number.visibility = View.VISIBLE
                btn_confirm_number.visibility = View.VISIBLE
                til_email.visibility = View.GONE
                btn_confirm_email.visibility = View.GONE
            } else {
                et_phn_number.setText("")
                til_phone_number.visibility = View.GONE
                btn_confirm_number.visibility = View.GONE
                til_email.visibility = View.VISIBLE
                btn_confirm_email.visibility = View.VISIBLE
            }
        }

        btn_confirm_number.setOnClickListener {
            hideSoftKeyboard()
            if (et_phn_number.text.toString().isEmpty()) {
                showDialog("Please enter your phone number to proceed")
                progress_bar.visibility = View.GONE
                return@setOnClickListener
            } else if (Patterns.PHONE.matcher(et_phn_number.text.toString()).matches() && (et_phn_number.text.toString().trim().length == 10)) {
                progress_bar.visibility = View.VISIBLE
                choice = 1
                resetPassword()
                // Copies the identifier onto the OTP screen label right away; resetPassword is
                // asynchronous, so this runs before any response arrives.
                tv_et_phn.text = et_phn_number.text.toString()
                return@setOnClickListener
            } else {
                showDialog("Please enter a valid 10 digit phone number")
                progress_bar.visibility = View.GONE
                return@setOnClickListener
            }
        }

        btn_confirm_email.setOnClickListener {
            hideSoftKeyboard()
            if (et_email_id.text.toString().isEmpty()) {
                showDialog("Please enter your email address to proceed")
                progress_bar.visibility = View.GONE
                return@setOnClickListener
            } else if (Patterns.EMAIL_ADDRESS.matcher(et_email_id.text.toString()).matches()) {
                progress_bar.visibility = View.VISIBLE
                choice = 2
                resetPassword()
                tv_et_phn.text = et_email_id.text.toString()
            } else {
                showDialog("Please enter a valid email address")
                progress_bar.visibility = View.GONE
                return@setOnClickListener
            }
        }

        btn_resned_otp.setOnClickListener {
            hideSoftKeyboard()
            // Reuses the choice from the last confirm and reads the current text of that field, so
            // no validation runs again here.
            resetPassword()
        }

        btn_verify_otp.setOnClickListener {
            hideSoftKeyboard()
            if (txt_pin_entry.text.toString().isEmpty()) {
                showDialog("OTP field cannot be empty")
                return@setOnClickListener
            } else if (txt_pin_entry.text.toString().length == 6) {
                verifyOTPfromScreen()
            } else {
                showDialog("Please enter a valid OTP")
            }
        }

    }

    private fun getOtpFromMessage(message: String) {
        //This will match any 6 digit number in the message
        val pattern = Pattern.compile("(|^)\\d{6}")
        val matcher = pattern.matcher(message)
        // find takes the first match, so for "Your code 482913 expires soon" group(0) is "482913".
        // A message with no six digits in a row leaves the field unchanged and no request is sent.
        if (matcher.find()) {
            txt_pin_entry.setText(matcher.group(0))
            // Verifies straight after auto-filling, so the user doesn't have to press the verify
            // button.
            verifyOTPfromScreen()
        }
    }

    private fun verifyOTPfromScreen() {
        progress_bar.visibility = View.VISIBLE
        val queue = Volley.newRequestQueue(this)
        val jsonObjectBody = JSONObject()
        try {
            jsonObjectBody.put("otp", txt_pin_entry.text.toString())
            // Must match the key resetPassword sent, so the verify endpoint can tie the OTP to the
            // identifier the code went to.
            if (choice == 2) {
                jsonObjectBody.put("email", et_email_id.text.toString().trim())
            } else {
                jsonObjectBody.put("phone_number", et_phn_number.text.toString().trim())
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val request: JsonObjectRequest =
            object : JsonObjectRequest(
                Method.POST,
                verifyOTPUrl,
                jsonObjectBody,
                Response.Listener { response ->
                    progress_bar.visibility = View.GONE
                    Log.d(TAG, verifyOTPUrl)
                    Log.d(TAG, "onResponse: $response")
                    // The whole response JSON is passed on as a string extra under "User_Details"
                    // for the next screen to parse.
                    val intent = Intent(this, ResetPasswordActivity::class.java)
                    intent.putExtra("User_Details", response.toString())
                    startActivity(intent)
                },
                Response.ErrorListener { error ->
                    progress_bar.visibility = View.GONE
                    if (error.networkResponse != null) {
                        // Codes 400 and 404 carry a JSON body whose "status" text is shown; any
                        // other status code gets the generic message.
                        when (error.networkResponse.statusCode) {
                            400 -> {
                                val str = String(error.networkResponse.data, Charsets.UTF_8)
                                Toast.makeText(
                                    this,
                                    JSONObject(str).get("status").toString(),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            404 -> {
                                val str = String(error.networkResponse.data, Charsets.UTF_8)
                                Toast.makeText(
                                    this,
                                    JSONObject(str).get("status").toString(),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            else -> {
                                Toast.makeText(
                                    this,
                                    "There was an error.Please try again",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    } else {
                        printErrorMessage(error)
                    }
                }) {}

        //For Setting Timeout of volley
        request.retryPolicy = DefaultRetryPolicy(
            10000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        queue.add(request)
    }

    private fun printErrorMessage(error: VolleyError) {
        // Maps the Volley error subclass to a message; checks run top to bottom and the first
        // matching type wins.
        val message: String = when (error) {
            is NetworkError -> {
                "Network error...Please check your connection!"
            }
            is ServerError -> {
                "The server could not be found. Please try again after some time!!"
            }
            is AuthFailureError -> {
                "Authorization Failed...Please check your connection!"
            }
            is ParseError -> {
                "Parsing error! Please try again after some time!!"
            }
            is NoConnectionError -> {
                "No Connection error...Please check your connection!"
            }
            is TimeoutError -> {
                "Connection TimeOut! Please check your internet connection."
            }
            else -> {
                "There was an error.Please try again"
            }
        }
        Toast.makeText(
            this,
            message,
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun startSmsUserConsent() {
        // The success and failure listeners are empty, so a failed start gives no feedback and no
        // consent prompt follows.
        SmsRetriever.getClient(this).also {
            //We can add sender phone number or leave it blank
            it.startSmsUserConsent(null)
                .addOnSuccessListener {
                }
                .addOnFailureListener {
                }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only the consent result; a denied prompt or missing data is silently ignored.
        if (requestCode == REQ_USER_CONSENT) {
            if (resultCode == RESULT_OK && data != null) {
                // Holds the full SMS text, which is shown as a long toast before the OTP is
                // extracted from it.
                val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                if (message != null) {
                    Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show()
                    getOtpFromMessage(message)
                } else {
                    throw NullPointerException()
                }
            }
        }
    }

    private fun registerBroadcastReceiver() {
        smsBroadCastReceiver = SmsBroadCastReceiver()

        smsBroadCastReceiver!!.smsBroadcastReceiverListener =
            object : SmsBroadCastReceiver.SmsBroadcastReceiverListener {
                override fun onSuccess(intent: Intent) {
                    // The intent from the receiver is the system consent screen, and it reports
                    // back through onActivityResult under REQ_USER_CONSENT.
                    startActivityForResult(intent, REQ_USER_CONSENT)
                }

                override fun onFailure() {
                }
            }

        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Passing SmsRetriever.SEND_PERMISSION limits delivery to broadcasters that hold that
        // permission.
        registerReceiver(smsBroadCastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop keeps the receiver active only while the
        // activity is visible.
        registerBroadcastReceiver()
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(smsBroadCastReceiver)
    }

    //Custom function to display dialog when needed
    private fun showDialog(message: String) {
        // Uses the app dialog style above KitKat; 0 lets the builder fall back to the activity's
        // default dialog theme.
        val theme = when {
            Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT ->
                R.style.MyAlertDialogStyle
            else -> 0
        }
        val alertDialog: AlertDialog.Builder = AlertDialog.Builder(this, theme)
        // Checks the activity's own title: "Alert !" is set when it is non-empty, otherwise the
        // dialog gets an empty title.
        if (title.isNotEmpty()) {
            alertDialog.setTitle("Alert !")
        } else {
            alertDialog.setTitle("")
        }
        alertDialog.setMessage(message)
        alertDialog.setPositiveButton("Ok") { dialog, _ ->
            dialog.dismiss()
        }
        alertDialog.show()
    }

    /** This method will hide the keyboard when called*/
    private fun hideSoftKeyboard() {
        // Does nothing when no view has focus, since the window token comes from the focused view.
        currentFocus?.let {
            val inputMethodManager =
                getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    override fun onBackPressed() {
        // Back steps from the OTP layout to the identifier layout first; only from the input step
        // does it leave the activity.
        if (layout_enter_otp.visibility == View.VISIBLE) {
            switchToOtpView(false)
        } else {
            super.onBackPressed()
        }
    }

    private fun switchToOtpView(command: Boolean) {
        if (command) {
            progress_bar.visibility = View.GONE
            layout_number_or_email.visibility = View.GONE
            layout_enter_otp.visibility = View.VISIBLE
            hideSoftKeyboard()
        } else if (!command) {
            // INVISIBLE keeps the progress bar's layout space when returning to input, unlike the
            // GONE used when entering the OTP view.
            progress_bar.visibility = View.INVISIBLE
            layout_number_or_email.visibility = View.VISIBLE
            layout_enter_otp.visibility = View.GONE
            hideSoftKeyboard()
        }
    }
}
