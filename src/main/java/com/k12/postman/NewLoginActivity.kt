/*
 * Runs the login screen: it checks the username and password fields, posts them as JSON with
 * Volley, and shows a toast for each kind of error. Success handling goes to
 * LoginResponseListener, which gets this activity and can call back into the internal helpers.
 * Those helpers store the student profile in preferences, subscribe to Firebase topics and open
 * NewSideMenuActivity. At start-up, preferences decide whether a returning user skips the form. A
 * Play Core immediate update is checked at start-up and resumed in onResume. The shared editor
 * `pref` is created in onCreate before any method that writes through it runs.
 */
package com.k12.postman

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.toolbox.Volley
import com.google.android.material.textfield.TextInputLayout
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.k12.postman.databaseHandlerPackage.StudentData
import com.k12.postman.model.ParentDashboardListitem
import com.k12.postman.utils.Constant
import com.k12.postman.utils.LOGIN_PROGRESS

import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

import kotlin.text.Charsets

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class NewLoginActivity : AppCompatActivity(), View.OnClickListener {

    private var urlLogin: String = "https://erp.school.example/qbox/activity_app/login/"
    val flag = booleanArrayOf(false, false)
    /**
     * One editor on the default preferences, shared by storeInLocal, navigateToMainActivity and
     * the goTo methods; writes reach disk only when a later apply() runs, so each navigation path
     * calls apply() before it starts the next screen.
     */
    var pref: SharedPreferences.Editor? = null
    var studentData: StudentData? = null
    var arrayStudentDetails: ArrayList<ParentDashboardListitem>? = null
    /**
     * Filled by checkUserRole with one "StudentN" entry per stored account; the keys are 1-based,
     * like the "accountsN" keys they are read from.
     */
    var studentDetails: HashMap<String, String>? = null
    var mStatusCode = 0
    internal var branchId: String? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var appUpdateManager: AppUpdateManager? = null

    /**
     * Sets up views, fills the form from any saved login, checks for an update and then lets a
     * logged-in user skip the form. checkIfLoginIsSaved needs the layout and checkUserRole needs
     * `pref`, so both run after setContentView and the editor setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // finish() only schedules the close and does not return, so the rest of onCreate still
        // runs and the layout is still inflated.
        if (Constant.isExist) {
            finish()
        }
        setContentView(R.layout.activity_new_login)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        studentData = StudentData()
        // Must be set before checkUserRole, since the goTo methods it calls use pref!!.
        pref = PreferenceManager.getDefaultSharedPreferences(this).edit()

        initViews()
        checkIfLoginIsSaved()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Log.d(TAG, "onCreate: greater than lollipop satisfies")
            // appUpdateManager is created only here, under the same SDK check that onResume uses
            // before its pref-free `appUpdateManager!!`, so the two guards must stay in step.
            checkUpdate()
        }
        checkUserRole()
        // The day value only goes to the log; nothing else reads it.
        val cal = Calendar.getInstance()
        cal[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
        val day = cal[Calendar.DAY_OF_WEEK]
        Log.d(TAG, "onCreate: $day")
        initClickListeners()
    }

    private fun initViews() {
        val tvTapForYoutubeChannel = findViewById<View>(R.id.tv_register) as AppCompatTextView
        // Builds one styled line from two string resources: the first part is bold and coloured,
        // the second is black.
        tvTapForYoutubeChannel.text = Html.fromHtml("<b><font color = " + "\"#fe5c43\"" + ">" + resources.getString(R.string.text_register) + "</font></b> " + "<font color = \"#000000\"" + ">" + resources.getString(R.string.text_as_a_guest_student) + "</font>")
        var til = findViewById<TextInputLayout>(R.id.til_username)
        til.typeface = ResourcesCompat.getFont(this, R.font.opensans_light)
        til = findViewById(R.id.til_password)
        til.typeface = ResourcesCompat.getFont(this, R.font.opensans_light)
    }

    /**
     * All four views share this activity as their listener, so onClick must branch on the view id,
     * not on these local names.
     */
    private fun initClickListeners() {
        val btnLogin = findViewById<AppCompatButton>(R.id.btn_sign_in)
        btnLogin.setOnClickListener(this)
        val tvForgotPassword = findViewById<AppCompatTextView>(R.id.tv_forgot_password)
        tvForgotPassword.setOnClickListener(this)
        val tvTapForYoutubeChannel = findViewById<AppCompatTextView>(R.id.tv_register)
        tvTapForYoutubeChannel.setOnClickListener(this)
        val tvRegister = findViewById<AppCompatTextView>(R.id.tv_tap_for_youtube_channel)
        tvRegister.setOnClickListener(this)
    }

    /**
     * One handler for all four clickable views, chosen by view id; the bundle is only filled and
     * logged for the two analytics branches.
     */
    override fun onClick(v: View) {
        val bundle = Bundle()
        when (v.id) {
            R.id.btn_sign_in -> {
                var username = findViewById<TextInputLayout>(R.id.til_username)
                        .editText!!.text.toString().trim { it <= ' ' }
                // An empty field sets the error on its input layout and returns, so no request is
                // sent until both fields are filled.
                if (username == "") {
                    findViewById<TextInputLayout>(R.id.til_username).error = "ERP is required"
                    return
                }
                var password = findViewById<TextInputLayout>(R.id.til_password)
                        .editText!!.text.toString().trim { it <= ' ' }
                if (password == "") {
                    findViewById<TextInputLayout>(R.id.til_password).error = "Password is required"
                    return
                }
                Log.d(TAG, "onClick: coming here")
                // Reads both fields a second time after the checks; the text has not changed in
                // between, so the values sent match the ones checked.
                password = findViewById<TextInputLayout>(R.id.til_password)
                        .editText!!.text.toString().trim { it <= ' ' }
                username = findViewById<TextInputLayout>(R.id.til_username)
                        .editText!!.text.toString().trim { it <= ' ' }
                doLogin(urlLogin, username, password)
            }
            R.id.tv_forgot_password -> startActivity(Intent(this, NewForgotPasswordActivity::class.java))
            R.id.tv_register -> {
                startActivity(Intent(this, NewGuestRegistrationActivity::class.java))
                bundle.putString("view_item", "Guest Login")
                firebaseAnalytics!!.logEvent("open_guest_login", bundle)
            }
            R.id.tv_tap_for_youtube_channel -> {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("url", "https://www.youtube.com/channel/UCexamplechannel000000000")
                intent.putExtra("where", "login")
                intent.putExtra("loggedIn", "No")
                bundle.putString("view_item", "Academic Video")
                firebaseAnalytics!!.logEvent("open_academic_video", bundle)
                startActivity(intent)
                // This branch closes the login screen after opening the web view; the other
                // branches keep it on the back stack.
                this@NewLoginActivity.finish()
            }
        }
    }

    /**
     * Sends one login POST and reports failures here, while success goes to LoginResponseListener.
     * The button is locked by showProgressBar(LOADING) before the request is queued, and the error
     * path unlocks it before it shows a toast.
     */
    private fun doLogin(url: String, username: String, password: String) {
        hideSoftKeyboard()
        val paramArgs = JSONObject()
        try {
            paramArgs.put("username", username)
            paramArgs.put("password", password)
            paramArgs.put("client_type", "Android")
            // The client version is sent as a number, not a string.
            paramArgs.put("client_version", 134)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        showProgressBar(LOGIN_PROGRESS.LOADING)
        Log.d(TAG, "postVolleyData: login url $url")
        Log.d(TAG, "postVolleyData: login request prepared")
        val request = NewLoginPostRequest(this, url, paramArgs, Request.Method.POST, url, paramArgs, LoginResponseListener(this), Response.ErrorListener { error ->
            showProgressBar(LOGIN_PROGRESS.FAILED)
            val networkResponse = error.networkResponse
            // `when` takes the first matching branch, so order matters: a 401 body is read here
            // before the broader AuthFailureError branch, and a 404 is matched before the
            // ServerError branch. Any error type not listed shows no message.
            when {
                // A 500 reply is reported as bad credentials rather than as a server error.
                networkResponse != null && networkResponse.statusCode == 500 -> {
                    Toast.makeText(applicationContext, "Invalid Credentials", Toast.LENGTH_SHORT).show()
                }
                // When the error body is JSON with a "status" field, its text becomes the toast;
                // otherwise the credentials are reported as invalid.
                networkResponse != null && networkResponse.statusCode == 401 -> {
                    val data = networkResponse.data
                    try {
                        // The body is decoded as UTF-8 text; if it is not JSON or has no "status"
                        // key, the JSONException branch below shows the fixed message.
                        val jsonData = JSONObject(String(data, Charsets.UTF_8))
                        val status = jsonData.getString("status")

                        Toast.makeText(applicationContext, status, Toast.LENGTH_SHORT).show()
                    } catch (e: JSONException) {
                        Toast.makeText(applicationContext, "Invalid Credentials", Toast.LENGTH_SHORT).show()
                    }
                }
                error is TimeoutError || error is NoConnectionError -> {
                    // A timeout or no-connection error whose message is exactly this IO text (case
                    // ignored) is reported as bad credentials; any other message counts as a
                    // network failure.
                    if (error.message.equals("java.io.IOException: No authentication challenges found", ignoreCase = true)) {
                        Toast.makeText(applicationContext, "Invalid Credentials", Toast.LENGTH_SHORT).show()
                    } else Toast.makeText(applicationContext, "No network Connection", Toast.LENGTH_SHORT).show()
                }
                error is AuthFailureError -> {
                    Toast.makeText(applicationContext, "Authentication failure error", Toast.LENGTH_SHORT).show()
                }
                networkResponse != null && networkResponse.statusCode == 404 -> {
                    Toast.makeText(applicationContext, "User not found", Toast.LENGTH_SHORT).show()
                }
                error is ServerError -> {
                    Toast.makeText(applicationContext, "Server error. Please try again later.", Toast.LENGTH_SHORT).show()
                }
                error is NetworkError -> {
                    Toast.makeText(applicationContext, "No network connection", Toast.LENGTH_SHORT).show()
                }
                error is ParseError -> {
                    Toast.makeText(applicationContext, "Please wait,parse error", Toast.LENGTH_SHORT).show()
                }

            }
        })
        // The first attempt may take 60000 ms with one retry. With a backoff multiplier of 1.0,
        // Volley adds 60000 × 1.0 to the timeout, so the retry allows 120000 ms.
        request.retryPolicy = DefaultRetryPolicy(60000, 1, 1.0f)
        // Creates a new request queue for every login call.
        Volley.newRequestQueue(applicationContext).add(request)
    }

    /**
     * Saves every account in the "Students" file and opens the main screen with the chosen ERP
     * number as an extra. For two items it writes length=2, "accounts1" and "accounts2", the same
     * 1-based keys that checkUserRole reads back on the next launch. It also fills the caller's
     * `accounts` map with the same JSON.
     */
    internal fun navigateToMainActivity(detailsList: List<*>, accounts: HashMap<String, String>, erp: Long) {
        val editor = getSharedPreferences("Students", Context.MODE_PRIVATE).edit()
        editor.putInt("length", detailsList.size).apply()
        for (i in detailsList.indices) {
            try {
                // Each item is turned into JSON through Gson and then read back as a JSONObject.
                // An item that fails is skipped, but its index is still counted in "length".
                val jsonObject = JSONObject(Gson().toJson(detailsList[i]))
                accounts["accounts" + (i + 1)] = jsonObject.toString()
                // commit() writes each account at once and in order on the calling thread, unlike
                // the apply() calls around it.
                editor.putString("accounts" + (i + 1), jsonObject.toString()).commit()
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
        editor.apply()
        if (null != pref) {
            // Marks the session as a future student, on top of whatever storeInLocal wrote earlier
            // through the same editor.
            pref!!.putBoolean("is_future_student", true)
        }
        pref!!.apply()
        val intent = Intent(this, NewSideMenuActivity::class.java)
        // the extra goes to the intent being started
        intent.putExtra("new_student", erp)
        startActivity(intent)
        this@NewLoginActivity.finish()
    }

    /**
     * Subscribes to five Firebase Messaging topics built from stored ids, each one the previous
     * name with one more `_id` added: session_role, then branch, grade, section and user. With
     * session 5 and role 3 the first two topics begin "5_3" and "5_3_<branch>". A missing id reads
     * as "l" in its place.
     */
    internal fun getCircularNotifications() {

        val acdId = PreferenceManager.getDefaultSharedPreferences(this).getString("AcadSessionId", "l")
        val roleId = PreferenceManager.getDefaultSharedPreferences(this).getString("RoleId", "l")
        val section = PreferenceManager.getDefaultSharedPreferences(this).getString("sectionId", "l")
        val branchId = PreferenceManager.getDefaultSharedPreferences(this).getString("branchId", "l")
        val userId = PreferenceManager.getDefaultSharedPreferences(this).getString("UserId", "l")
        val gradeId = PreferenceManager.getDefaultSharedPreferences(this).getString("gradeId", "l")
        Log.d(TAG, "getCircularNotifications: $acdId $roleId $section $branchId $userId $gradeId")
        Log.d(TAG, "getCircularNotifications: " + acdId + "_" + roleId + "_" + branchId + "_" + gradeId + "_" + section + "_" + userId)
        // Topic order follows the nesting from broad to specific; the second log line prints the
        // ids in this same order.
        FirebaseMessaging.getInstance().subscribeToTopic("$acdId" + "_" + "$roleId")
        FirebaseMessaging.getInstance().subscribeToTopic("$acdId" + "_" + "$roleId" + "_" + "$branchId")
        FirebaseMessaging.getInstance().subscribeToTopic("$acdId" + "_" + "$roleId" + "_" + "$branchId" + "_" + "$gradeId")
        FirebaseMessaging.getInstance().subscribeToTopic("$acdId" + "_" + "$roleId" + "_" + "$branchId" + "_" + "$gradeId" + "_" + "$section")
        FirebaseMessaging.getInstance().subscribeToTopic("$acdId" + "_" + "$roleId" + "_" + "$branchId" + "_" + "$gradeId" + "_" + "$section" + "_" + "$userId")

    }

    /**
     * Hides the spinner and asks the user to change their password. The dialog cannot be
     * cancelled, so the only way forward is Ok, which opens ChangePasswordActivity and closes this
     * screen.
     */
    internal fun goToChangePassword() {
        Log.d(TAG, "inside change password")
        val pb = findViewById<ProgressBar>(R.id.progress_bar_login)
        pb.visibility = View.INVISIBLE
        // A theme id of 0 makes the builder use the default dialog theme on API 19 and below.
        val theme = if (Build.VERSION.SDK_INT > 19) {
            R.style.MyAlertDialogStyle
        } else {
            0
        }
        val alertDialogBuilder = AlertDialog.Builder(this, theme)
        alertDialogBuilder.setTitle("Please change your password")
        // set dialog message
        alertDialogBuilder
                .setMessage("Tap Ok to change your password")
                .setCancelable(false)
                .setPositiveButton("Ok") { dialog, id ->
                    startActivity(Intent(applicationContext, ChangePasswordActivity::class.java))
                    this@NewLoginActivity.finish()
                }
        // create alert dialog
        val alertDialog = alertDialogBuilder.create()
        // show it
        alertDialog.show()
    }

    /**
     * LOADING shows the spinner and disables the empty sign-in button, so a second tap cannot
     * queue another request. FAILED and SUCCESS both undo this and restore the button label.
     */
    internal fun showProgressBar(progress: LOGIN_PROGRESS) {
        when (progress) {
            LOGIN_PROGRESS.LOADING -> {
                findViewById<ProgressBar>(R.id.progress_bar_login).visibility = View.VISIBLE
                findViewById<AppCompatButton>(R.id.btn_sign_in).isEnabled = false
                findViewById<AppCompatButton>(R.id.btn_sign_in).text = ""

            }
            LOGIN_PROGRESS.FAILED, LOGIN_PROGRESS.SUCCESS -> {
                findViewById<ProgressBar>(R.id.progress_bar_login).visibility = View.GONE
                findViewById<AppCompatButton>(R.id.btn_sign_in).isEnabled = true
                findViewById<AppCompatButton>(R.id.btn_sign_in).text = resources.getString(R.string.text_sign_in)
            }
        }
    }

    /**
     * Like navigateToMainActivity but without the future-student flag or the ERP extra, and it
     * does not finish this activity, so the login screen stays on the back stack.
     */
    internal fun goToMainActivity(detailsList: List<*>, accounts: HashMap<String, String>) {
        val editor = getSharedPreferences("Students", Context.MODE_PRIVATE).edit()
        editor.putInt("length", detailsList.size).apply()

        for (i in detailsList.indices) {
            try {
                val jsonObject = JSONObject(Gson().toJson(detailsList[i]))
                accounts["accounts" + (i + 1)] = jsonObject.toString()
                editor.putString("accounts" + (i + 1), jsonObject.toString()).commit()
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
        editor.apply()
        // Flushes anything storeInLocal or other callers left pending on the shared editor before
        // the next screen reads preferences.
        pref!!.apply()
        val intent = Intent(this, NewSideMenuActivity::class.java)
        startActivity(intent)
    }

    /**
     * Copies one student profile into the default preferences through the shared editor and
     * finishes by setting "logged", which checkUserRole reads on the next launch. Numeric ids are
     * stored as strings by prefixing "". The same user id goes under both "userid" and "UserId".
     * "Role" is fixed to "parent", which sends the next launch to the parent branch of
     * checkUserRole.
     */
    internal fun storeInLocal(listItem: ParentDashboardListitem) {
        pref!!.putString("token", listItem
                .personalInfo.token)
        Log.d(TAG, "onResponse: token Data stored")
        pref!!.putString("Name", listItem
                .personalInfo.firstName)
        pref!!.putString("userid", "" + listItem
                .personalInfo.userId)
        pref!!.putString("email", listItem
                .personalInfo.email)
        pref!!.putString("gradeId", "" + listItem
                .gradeId)
        pref!!.putString("branchId", "" + listItem
                .branchId)
        pref!!.putString("secondname", listItem
                .personalInfo.secondName)
        pref!!.putString("sectionId", "" + listItem
                .sectionId)
        pref!!.putString("Grade", listItem
                .gradeName)
        pref!!.putString("Section", listItem
                .sectionName)
        pref!!.putString("Branch", listItem
                .branchName)
        pref!!.putString("SectionMapping", "" + listItem
                .sectionMappingId)
        pref!!.putString("ERP Code", listItem
                .erp)
        pref!!.putString("PhotoUrl", listItem
                .studentPhoto)

        val isFutureStudent = listItem.isFutureStudent
        pref!!.putBoolean("is_future_student", isFutureStudent)
        // "previous_grade_id" is written only when a previous-year mapping exists, so an older
        // value may stay from an earlier login.
        if (listItem.previousYearMappings != null) {
            val psy = listItem.previousYearMappings
            // Passes the id through an Int, so the stored text is the plain number.
            pref!!.putString("previous_grade_id", Integer.valueOf(psy.previous_grade_id.toInt()).toString())
        }

        pref!!.putString("StudentId", "" + listItem.studentId)
        Log.d(TAG, "postVolleyData: student id" + listItem
                .studentId)

        pref!!.putString("AcadSessionId", "" + listItem.academicSessionId)
        Log.d(TAG, "onResponse: acad session id " + listItem.academicSessionId)
        pref!!.putString("RoleId", "" + listItem
                .personalInfo.roleId)
        Log.d(TAG, "onResponse: role id " + listItem.personalInfo)
        pref!!.putString("Role", "parent")
        pref!!.putString("UserId", "" + listItem
                .personalInfo.userId)
        Log.d(TAG, "onResponse: student id " + listItem
                .personalInfo.userId)
        Log.d(TAG, "onResponse: " + listItem.studentPhoto)


        // Each subject is turned into JSON through Gson so its fields can be read by their JSON
        // keys, "subject_id" and "subject_name".
        val arrayJSONObject = JSONArray()
        //Prepare arrayJSONObject
        for (subjects in listItem.subjects) {
            try {
                val jsonObject = JSONObject(Gson().toJson(subjects))
                Log.d(TAG, "storeInLocal: $jsonObject")
                arrayJSONObject.put(jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }


        var stringID = StringBuilder()
        var courseName = StringBuilder()

        try {
            // Builds two comma-joined lists in step, one of ids and one of names. Ids 11 and 12
            // named Math and Science give "11,12," and "Math,Science,". A subject missing either
            // key ends the loop with a JSONException, and the subjects read before it are kept.
            for (i in 0 until arrayJSONObject.length()) {

                val jsObject = arrayJSONObject.getJSONObject(i)
                Log.d(TAG, "storeInLocal:  - 4")
                Log.d(TAG, "storeInLocal: JSON OBJECT ID --" + jsObject.getString("subject_id"))
                stringID.append(jsObject.getString("subject_id"))
                stringID.append(',')
                Log.d(TAG, "storeInLocal:  - 5")
                courseName.append(jsObject.getString("subject_name"))
                courseName.append(",")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Removes the trailing comma, so the example above is stored as "11,12" and
        // "Math,Science". With no subjects both values are stored as "".
        if (stringID.length > 0) {
            Log.d(TAG, "storeInLocal:  - 6")
            Log.d(TAG, "storeInLocal: STRING ERROR -- $stringID")
            stringID.deleteCharAt(stringID.length - 1)
            if (courseName.length > 0) courseName.deleteCharAt(courseName.length - 1)
        }

        pref!!.putString("subjectId", stringID.toString())
        pref!!.putString("subjectName", courseName.toString())
        pref!!.apply()
        // Uses a separate editor, so "logged" is applied on its own, not through `pref`.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("logged", true).apply()
    }

    /**
     * Opens the main screen and closes the login screen.
     */
    internal fun redirectGuest() {
        startActivity(Intent(this, NewSideMenuActivity::class.java))
        finish()
    }

    /**
     * Adds the swap to the back stack, so Back brings back the fragment shown before.
     */
    fun showfragment(fragment: Fragment) {
        val fragmentManager2 = supportFragmentManager
                .beginTransaction()
        fragmentManager2.replace(R.id.fragment_content, fragment)
        fragmentManager2.addToBackStack(null)
        fragmentManager2.commit()
    }

    /**
     * Lets a returning user skip the form when "logged" is set, going by role. The guest check
     * reads the key "role" (lower case), while the parent check reads "Role". A guest or any role
     * other than parent returns early. The parent path and users who are not logged in both go on
     * to deletePhoto.
     */
    private fun checkUserRole() {
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("logged", false)) {
            if (PreferenceManager.getDefaultSharedPreferences(this).getString("role", "") == "GuestStudent") {
                redirectGuest()
                finish()
                return
            } else if (PreferenceManager.getDefaultSharedPreferences(this).getString("Role", "") != "parent") {
                if (PreferenceManager.getDefaultSharedPreferences(this).getString("CurrentAcademicSession", "") != "") {
                    val AcdSess = PreferenceManager.getDefaultSharedPreferences(this).getString("AcademicSession", "")
                    // Both session strings must hold a "-" followed by a whole number, since index
                    // 1 is parsed; "s-7" and "s-6" give 7 and 6, and 7 > 6 picks
                    // goToMeetingActivity.
                    val strAcdSess = AcdSess!!.split("-").toTypedArray()
                    val nextAcdSess = Integer.parseInt(strAcdSess[1])
                    val cAcdSess = PreferenceManager.getDefaultSharedPreferences(this).getString("CurrentAcademicSession", "")
                    val cstrAcdSess = cAcdSess!!.split("-").toTypedArray()
                    val currentAcdSess = Integer.parseInt(cstrAcdSess[1])
                    if (nextAcdSess > currentAcdSess) {
                        goToMeetingActivity()
                    } else goToMainActivity("1234567890")
                } else {
                    goToMainActivity("1234567890")
                }
                return

            } else {
                // Rebuilds the parent's accounts from the "Students" file written by
                // navigateToMainActivity or goToMainActivity. If "length" is missing it defaults
                // to -1 and the loop does not run.
                val studentList = ArrayList<ParentDashboardListitem>()
                studentDetails = HashMap()
                val sharedPreferences = applicationContext.getSharedPreferences("Students", Context.MODE_PRIVATE)
                val leng = sharedPreferences.getInt("length", -1)
                for (i in 0 until leng) {
                    studentList.add(Gson().fromJson(sharedPreferences.getString("accounts" + (i + 1), "N/A"), ParentDashboardListitem::class.java))
                    studentDetails!!["Student" + (i + 1)] = sharedPreferences.getString("accounts" + (i + 1), "")!!
                }
                val accountss = HashMap<String, String>()
                PreferenceManager.getDefaultSharedPreferences(this).getInt("SELECTED_ACCOUNT_INDEX_PREF_KEY", -1)
                goToMainActivity(studentList, accountss)

            }
        }
        // Removes the stored "photo.jpg" from app storage if there is one.
        deletePhoto()
    }

    private fun deletePhoto() {
        val file = File(filesDir.toString() + File.separator + "photo.jpg")

        if (file.exists()) {
            file.delete()
        }
    }

    /**
     * Flushes the shared editor, passes `loginData` as the "ERP" extra and closes the login
     * screen.
     */
    fun goToMainActivity(loginData: String?) {
        pref!!.apply()
        startActivity(Intent(this, NewSideMenuActivity::class.java)
                .putExtra("ERP", loginData))
        finish()
    }

    /**
     * Same target as goToMainActivity(String) but with no extra.
     */
    fun goToMeetingActivity() {
        pref!!.apply()
        startActivity(Intent(applicationContext, NewSideMenuActivity::class.java))
        finish()
    }

    /**
     * Asks Play Core for update info and starts an immediate update only when one is available and
     * that type is allowed. The result comes back to onActivityResult under REQUEST_APP_UPDATE.
     */
    private fun checkUpdate() {
        Log.d(TAG, "checkUpdate: checking...")
        appUpdateManager = AppUpdateManagerFactory.create(this)

        Log.d(TAG, "checkUpdate: " + appUpdateManager!!.appUpdateInfo.toString())
        val appUpdateInfoTask = appUpdateManager!!.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener(object : OnSuccessListener<AppUpdateInfo> {
            override fun onSuccess(appUpdateInfo: AppUpdateInfo) {

                Log.d(TAG, "checkUpdate: update available " + (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE))
                Log.d(TAG, "checkUpdate: is update type allowed " + appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE))
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                ) {
                    // Request the update.
                    try {
                        appUpdateManager!!.startUpdateFlowForResult(
                                appUpdateInfo,
                                AppUpdateType.IMMEDIATE,
                                this@NewLoginActivity,
                                REQUEST_APP_UPDATE)
                    } catch (e: IntentSender.SendIntentException) {
                        Log.e(TAG, "checkUpdate: ", e)
                    }

                }
            }
        })
    }

    /**
     * If the update flow returns anything other than RESULT_OK, this shows a dialog that cannot be
     * cancelled. Its only button runs checkUpdate again, so the user can only move on by
     * restarting the update.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        Log.d(TAG, "onActivityResult: request code " + (requestCode == REQUEST_APP_UPDATE))
        Log.d(TAG, "onActivityResult: result code " + (resultCode != Activity.RESULT_OK))
        if (requestCode == REQUEST_APP_UPDATE) {
            if (resultCode != Activity.RESULT_OK) {
                Log.d(TAG, "Update flow failed! Result code: $resultCode")
                // If the update is canceled or fails,
                // you can request to start the update again.

                val alertDialogBuilder = AlertDialog.Builder(this)
                alertDialogBuilder.setTitle("Update Failed")
                // set dialog message
                alertDialogBuilder.setCancelable(false)
                alertDialogBuilder
                        .setMessage("The update has failed. Kindly restart the update.")
                alertDialogBuilder.setPositiveButton("Update") { dialog, which -> checkUpdate() }
                        // show alert dialog
                        .show()
            }
        }
    }

    /**
     * Fills the form from a saved login when "saveLogin" is set; otherwise it clears both fields.
     * The username comes from a key chosen by role: "ApplicationCode" for a guest, "ParentERP" for
     * a parent, and "ERP Code" for any other or missing role.
     */
    private fun checkIfLoginIsSaved() {
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("saveLogin", false)) {
            Log.d(TAG, "widgetInitialize: saved login")
            try {

                val passwords = PreferenceManager.getDefaultSharedPreferences(this).getString("Password", "")
                val userRole = PreferenceManager.getDefaultSharedPreferences(this).getString("Role", "")

                val dev = userRole?.let {

                    when (it) {
                        "GuestStudent" -> PreferenceManager.getDefaultSharedPreferences(this).getString("ApplicationCode", "")
                        "parent" -> PreferenceManager.getDefaultSharedPreferences(this).getString("ParentERP", "")
                        else -> PreferenceManager.getDefaultSharedPreferences(this).getString("ERP Code", "")
                    }


                } ?: kotlin.run {

                    PreferenceManager.getDefaultSharedPreferences(this).getString("ERP Code", "")
                }


                // erp code input layout
                findViewById<TextInputLayout>(R.id.til_username).editText!!.setText(dev)
                // password input layout
                findViewById<TextInputLayout>(R.id.til_password).editText!!.setText(passwords)
                findViewById<AppCompatCheckBox>(R.id.checkbox_remember_me).isChecked = true
                hideSoftKeyboard()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Runs even if filling the fields threw.
            hideSoftKeyboard()
        } else {

            // erp code input layout
            findViewById<TextInputLayout>(R.id.til_username).editText!!.setText("")
            // password input layout
            findViewById<TextInputLayout>(R.id.til_password).editText!!.setText("")
        }
    }

    /**
     * When the update info shows a developer-triggered update already in progress, this starts the
     * immediate flow again so the update can finish; the result goes through the same request
     * code.
     */
    override fun onResume() {
        super.onResume()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            appUpdateManager!!
                    .appUpdateInfo
                    .addOnSuccessListener { appUpdateInfo ->
                        if (appUpdateInfo.updateAvailability()
                                == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                            // If an in-app update is already running, resume the update.
                            try {
                                appUpdateManager!!.startUpdateFlowForResult(
                                        appUpdateInfo,
                                        AppUpdateType.IMMEDIATE,
                                        this@NewLoginActivity,
                                        REQUEST_APP_UPDATE)
                            } catch (e: IntentSender.SendIntentException) {
                                Log.e(TAG, "onResume: ", e)
                            }

                        }
                    }
        }
    }
    /**
     * Asks before leaving. Yes opens the home screen, sets Constant.isExist so any later onCreate
     * closes at once, finishes every activity in this task and ends the process.
     */
    override fun onBackPressed() {
        var theme = 0
        if (Build.VERSION.SDK_INT > 19) {
            theme = R.style.MyAlertDialogStyle
        }

        val alert = AlertDialog.Builder(this, theme)
        alert.setMessage("Are you sure you want to exit?")
                .setCancelable(false)
                .setPositiveButton("Yes") { dialog, which ->
                    val intent = Intent(Intent.ACTION_MAIN)
                    intent.addCategory(Intent.CATEGORY_HOME)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                    Constant.isExist = true
                    this@NewLoginActivity.finishAffinity()
                    System.exit(0)
                }
                .setNegativeButton("No", null)
                .show()
    }

    /**
     * Hides the keyboard using the window token of the focused view; when nothing has focus it
     * uses a new, unattached View instead.
     */
    private fun hideSoftKeyboard() {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        var view = this.currentFocus
        Log.d(TAG, "hideSoftKeyboard: ")
        if (view == null) {
            Log.d(TAG, "hideSoftKeyboard: view null")
            view = View(applicationContext)
        }
        Log.d(TAG, "hideSoftKeyboard: " + view.windowToken)
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    companion object {

        internal val TAG = NewLoginActivity::class.java.simpleName

        /**
         * Links the update flows started in checkUpdate and onResume to the check in
         * onActivityResult.
         */
        private const val REQUEST_APP_UPDATE = 423
    }
}
