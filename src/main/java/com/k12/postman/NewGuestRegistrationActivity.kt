/*
 * Runs a guest sign-up in steps: welcome, milestone, location and credentials screens are shown in
 * turn in one container, and each step's next callback merges its answers into guestUserData
 * before opening the following step. After the credentials step, sendOtp posts the collected
 * fields as JSON with Volley, and a reply opens the OTP step. That step's verify callback hands
 * the code to verifyOtp, which posts it with the phone number. A successful verification shows a
 * dialog that clears the saved form values and opens the portal site in a browser. Back navigation
 * pops one step at a time until the first step is reached, then clears saved values and closes.
 */
package com.k12.postman

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.k12.postman.Fragments.GuestUserCredentialsFragment
import com.k12.postman.Fragments.GuestUserLocationFragment
import com.k12.postman.Fragments.GuestUserMilestoneFragment
import com.k12.postman.Fragments.GuestUserOtpFragment
import com.k12.postman.Fragments.GuestUserWelcomeFragment
import com.k12.postman.databinding.ActivityNewGuestRegistrationBinding
import com.k12.postman.utils.PrefConstant

import java.util.HashMap

import kotlin.text.Charsets

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class NewGuestRegistrationActivity : AppCompatActivity() {

    companion object {
        var TAG = "GuestRegistration"
    }

    private var mStatusCode = 0
    /**
     * Editor is made fresh on each clearPrefs call and only used there.
     */
    private var pref: SharedPreferences.Editor? = null
    /**
     * Answers from all steps land in this one map, read later by sendOtp and verifyOtp through
     * keys such as "username" and "phone_number". A key that no step supplied gives null, and
     * org.json's put with a null value stores no mapping, so that field is left out of the request
     * body.
     */
    private var guestUserData: HashMap<String, String> = hashMapOf()

    /**
     * Set in onCreate before any step or request can run. View binding maps the progress_bar_guest
     * id to progressBarGuest, so verifyOtp and sendOtp toggle the same progress bar by different
     * routes.
     */
    private var binding: ActivityNewGuestRegistrationBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The steps get their listeners only from this method, so a recreated activity starts the
        // flow afresh instead of restoring steps that could not be rebuilt.
        super.onCreate(null)
        // Runs before any step is shown, so saved values from an earlier registration never
        // prefill the new one. commit() writes synchronously, so the removals are stored before
        // the fragments can read them. A recreated activity keeps them, so its steps show again
        // what the user had entered.
        if (savedInstanceState == null) clearPrefs()

        binding = ActivityNewGuestRegistrationBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // Each step's next callback builds the following step, so the order is fixed: welcome,
        // milestone, location, credentials. Because every showfragment call adds a back stack
        // entry, the entry count equals the number of steps shown.
        showfragment(GuestUserWelcomeFragment(object : GuestUserWelcomeFragment.IOnClickListener {
            override fun onClickBack() {
                onBackPressed()
            }

            override fun onClickNext(userData: HashMap<String, String>) {
                // putAll overwrites equal keys, so going back and submitting a step again replaces
                // its earlier answers rather than adding to them.
                guestUserData.putAll(userData)
                showfragment(GuestUserMilestoneFragment(object : GuestUserMilestoneFragment.IOnClickListener {
                    override fun onClickBack(userData: HashMap<String, String>) {
                        onBackPressed()
                    }

                    override fun onClickNext(userData: HashMap<String, String>) {
                        guestUserData.putAll(userData)
                        showfragment(GuestUserLocationFragment(object : GuestUserLocationFragment.IOnClickListener {
                            override fun onClickBack() {
                                onBackPressed()
                            }

                            override fun onClickNext(userData: HashMap<String, String>) {
                                guestUserData.putAll(userData)
                                showfragment(GuestUserCredentialsFragment(object : GuestUserCredentialsFragment.IOnClickListener {
                                    override fun onClickBack() {
                                        onBackPressed()
                                    }

                                    override fun onClickNext(userData: HashMap<String, String>) {
                                        guestUserData.putAll(userData)

                                        // The OTP step is not shown here; it appears only once the
                                        // server replies to this request.
                                        sendOtp()
                                    }
                                }))
                            }
                        }))
                    }
                }))

            }
        }))
    }

    /**
     * Removes fourteen saved form keys. It is called on a fresh start, on leaving from the first
     * step and after a successful registration, but it leaves the in-memory guestUserData
     * untouched.
     */
    private fun clearPrefs() {
        pref = PreferenceManager.getDefaultSharedPreferences(this).edit()
        pref!!.remove(PrefConstant.DOB)
        pref!!.remove(PrefConstant.GRADE)
        pref!!.remove(PrefConstant.NAME)
        pref!!.remove(PrefConstant.LAST_NAME)
        pref!!.remove(PrefConstant.GENDER)
        pref!!.remove(PrefConstant.EMAIL_ADDRESS)
        pref!!.remove(PrefConstant.PHONE_NUMBER)
        pref!!.remove(PrefConstant.PASSWORD)
        pref!!.remove(PrefConstant.CONFIRM_PASSWORD)
        pref!!.remove(PrefConstant.USER_NAME)
        pref!!.remove(PrefConstant.SCHOOL)
        pref!!.remove(PrefConstant.ADDRESS)
        pref!!.remove(PrefConstant.CITY)
        pref!!.remove(PrefConstant.PINCODE)
        pref!!.commit()
    }


    /**
     * Every step is pushed with addToBackStack, so onBackPressed can use backStackEntryCount as
     * the current step number.
     */
    fun showfragment(fragment: Fragment) {
        val fm = supportFragmentManager
        fm.beginTransaction().apply {
            replace(R.id.fragment_guest_container, fragment)
            addToBackStack(null)
            // A reply may show the next step after the user has left the screen; the activity
            // never restores its steps, so no saved state is lost.
            commitAllowingStateLoss()
        }
    }

    /**
     * Builds a body of the form {phone_number, email_address, details: [{username, password, name,
     * address, grade_id, gender, date_of_birth, pincode}]}. The profile fields sit in a
     * one-element array.
     */
    internal fun sendOtp() {
        var loading = findViewById<ProgressBar>(R.id.progress_bar_guest)
        loading.visibility = View.VISIBLE
        val userJsonObject = JSONObject()
        val details = JSONArray()
        val detailsObject = JSONObject()
        try {
            detailsObject.put("username", guestUserData.get("username"))
            detailsObject.put("password", guestUserData.get("password"))
            detailsObject.put("name", guestUserData.get("name"))
            detailsObject.put("address", guestUserData.get("address"))
            // grade_id travels as a number, so "7" becomes 7. A value toInt cannot parse throws
            // inside the try, and the puts after it, including phone and email, are then skipped.
            detailsObject.put("grade_id", guestUserData.get("grade_id")?.toInt())
            detailsObject.put("gender", guestUserData.get("gender"))
            detailsObject.put("date_of_birth", guestUserData.get("date_of_birth"))
            detailsObject.put("pincode", guestUserData.get("pincode"))
            details.put(detailsObject)
            userJsonObject.put("phone_number", guestUserData.get("phone_number"))
            userJsonObject.put("email_address", guestUserData.get("email_address"))
            userJsonObject.put("details", details)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The request body holds the password, so it is not logged
        Log.d(TAG, "sendOTP")
        val apiServerUrl =
            "https://api.portal.example/qbox/accounts/register/student/guest/"
        // JsonObjectRequest serialises userJsonObject as the POST body and parses the reply as a
        // JSON object; getHeaders below adds the JSON content type.
        val jsonObjectRequest: JsonObjectRequest =
            object : JsonObjectRequest(
                Request.Method.POST, apiServerUrl, userJsonObject, object : Response.Listener<JSONObject> {
                    override fun onResponse(response: JSONObject?) {
                        if (response != null) {
                            var loading = findViewById<ProgressBar>(R.id.progress_bar_guest)
                            loading.visibility = View.GONE
                            // Shows whatever the server put in the reply's "status" field.
                            Toast.makeText(this@NewGuestRegistrationActivity, response.get("status").toString(), Toast.LENGTH_SHORT).show()
                            // Pushing the OTP step onto the back stack means back from it returns
                            // to the credentials step.
                            showfragment(GuestUserOtpFragment(object : GuestUserOtpFragment.IOnClickListener {
                                override fun onClickBack() {
                                    onBackPressed()
                                }

                                override fun onClickVerifyOtp(otp: String) {
                                    verifyOtp(otp)
                                }
                            }
                            ))
                            Log.d(TAG, "onResponse: $response")
                        }
                    }
                },
                object : Response.ErrorListener {
                    override fun onErrorResponse(error: VolleyError) {
                        var loading = findViewById<ProgressBar>(R.id.progress_bar_guest)
                        loading.visibility = View.GONE
                        // A failure with no networkResponse, such as a timeout or no connection,
                        // shows no toast and is only logged. A 409 shows the "status" text from
                        // the error body; any other status shows a generic retry message.
                        if (error.networkResponse != null) {
                            if (error.networkResponse.statusCode == 409) {
                                val errorString = String(error.networkResponse.data, Charsets.UTF_8)
                                val jObj = JSONObject(errorString)
                                val message: Any = jObj.get("status")
                                Toast.makeText(this@NewGuestRegistrationActivity, message.toString(), Toast.LENGTH_SHORT).show()
                            } else {
                                Toast.makeText(this@NewGuestRegistrationActivity, "Please try again after sometime", Toast.LENGTH_SHORT).show()
                            }
                        }
                        Log.e(TAG, error.toString())
                    }
                }) {
                override fun getHeaders(): MutableMap<String, String> {
                    val headers: MutableMap<String, String> = HashMap()
                    headers["Content-Type"] = "application/json"
                    return headers
                }
            }

            // Starts with a 10000 ms timeout. With Volley's default of one retry and a backoff
            // multiplier of 1, the retry waits 10000 + 10000 × 1 = 20000 ms.
            val policy = DefaultRetryPolicy(
                10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )

            // add returns the request it queued, so request is jsonObjectRequest itself, and the
            // policy is set on that object. A new queue is created on each call.
            val request = Volley.newRequestQueue(this).add(jsonObjectRequest)
            request.retryPolicy = policy
    }

    override fun onBackPressed() {
        // Example: on the location step the count is 3, so a pop returns to milestone. On the
        // welcome step the count is 1, so the saved values are cleared and the activity closes.
        // The steps' own back buttons also route here.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            clearPrefs()
            finish()
        }
    }

    /**
     * Posts {phone_number, otp} as a StringRequest with an overridden body and content type. Any
     * non-null text reply counts as success and opens the dialog.
     */
    internal fun verifyOtp(otp: String) {
        binding!!.progressBarGuest.visibility = View.VISIBLE
        val otpJsonObject= JSONObject()
        try {
            otpJsonObject.put("phone_number", guestUserData["phone_number"])
            otpJsonObject.put("otp", otp)
        }catch (e: JSONException){
            Log.e(TAG, "verifyOtp: ", e)
        }
        // The request body holds the OTP, so it is not logged
        Log.d(TAG, "verifyOtp")
        val verifyOtpUrl = "https://api.portal.example/qbox/accounts/register/student/guest/verify/"
        val request = object : StringRequest(
            Request.Method.POST,
            verifyOtpUrl,
            object : Response.Listener<String>{
                override fun onResponse(s: String?) {
                    binding!!.progressBarGuest.visibility = View.GONE
                    if (s!=null){
                        Log.d(TAG, s.toString())
                        showAlertDialog()
                    }
                }
            },
            object : Response.ErrorListener{
                override fun onErrorResponse(e: VolleyError) {
                    binding!!.progressBarGuest.visibility = View.GONE
                    // Same error shape as sendOtp: a 409 shows the server's "status" text, other
                    // codes a fixed message, and no networkResponse shows nothing.
                    if (e.networkResponse!=null){
                        if (e.networkResponse.statusCode == 409){
                            val errorString = String(e.networkResponse.data, Charsets.UTF_8)
                            val jObj = JSONObject(errorString)
                            val message: Any = jObj.get("status")
                            Toast.makeText(this@NewGuestRegistrationActivity, message.toString(), Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(this@NewGuestRegistrationActivity, "Otp verification failed", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }) {
            override fun getBodyContentType(): String {
                return "application/json; charset=utf-8"
            }

            // Encodes the JSON built above as UTF-8 to match the charset declared in
            // getBodyContentType.
            override fun getBody(): ByteArray {
                return otpJsonObject.toString().toByteArray(Charsets.UTF_8)
            }
        }
        val policy = DefaultRetryPolicy(
            10000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )

        val requestQueue = Volley.newRequestQueue(this).add(request)
        requestQueue.retryPolicy = policy
    }

    private fun showAlertDialog() {
        val alertDialog = AlertDialog.Builder(this, R.style.CustomDialogTheme)
        alertDialog.setTitle("Successfully Registered!!")
        alertDialog.setMessage("You can now watch some fun educational videos or jump right into a world of knowledge!")
        // OK clears the saved form, opens the portal site and closes this activity.
        alertDialog.setPositiveButton("Ok") { _, _ ->
            clearPrefs()
            run {
                openInChrome()
            }
            finish()
        }
        val dialog = alertDialog.create()
        dialog.show()
        // AlertDialog creates its buttons only when shown, so the colour is set after show();
        // called earlier, getButton would return null.
        val btn = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        btn.setTextColor(resources.getColor(R.color.colorPrimary))
    }

    private fun openInChrome() {

        // FLAG_ACTIVITY_NEW_TASK starts the browser in its own task, apart from this activity.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.portal.example/"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Pinning the package asks for Chrome only; if no such activity exists, startActivity
        // throws ActivityNotFoundException and the catch retries without it.
        intent.setPackage("com.android.chrome")
        try {
            startActivity(intent)
            finish()
        } catch (ex: ActivityNotFoundException) {
            // Chrome browser presumably not installed so allow user to choose instead
            intent.setPackage(null)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Uses the focused view's window token. With no focused view, it passes the token of a new
     * view attached to no window, so currentFocus is never dereferenced as null; flags 0 requests
     * no special hiding behaviour.
     */
    fun hideSoftKeyboard(){
        val inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            (currentFocus ?: View(applicationContext)).windowToken,
            0
        )
    }
}
