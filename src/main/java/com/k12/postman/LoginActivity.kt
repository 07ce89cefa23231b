/*
 * Signs in guest, student and parent accounts and sends each to the next screen. On launch it
 * skips the form when default preferences already hold a true "logged" flag. In that case it
 * rebuilds a parent's children from the private "Students" file, or compares stored academic
 * sessions for a student. Otherwise the login button posts the credentials with Volley, and
 * parseNetworkResponse records the HTTP status that the response listener checks before it
 * branches on the returned role. Every branch writes through the one preferences editor that
 * widgetInitialize creates, so that method must run before any save. An immediate Play in-app
 * update is started in onCreate and resumed in onResume.
 */
package com.k12.postman

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.preference.PreferenceManager
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.k12.postman.databaseHandlerPackage.StudentData
import com.k12.postman.model.ParentDashboardListitem
import com.k12.postman.model.personalInfo
import com.k12.postman.ui.guest_login.GuestLoginActivity
import com.k12.postman.utils.Constant
import com.k12.postman.utils.LOGIN_PROGRESS
import com.k12.postman.utils.LOGIN_PROGRESS.FAILED
import com.k12.postman.utils.LOGIN_PROGRESS.LOADING
import com.k12.postman.utils.LOGIN_PROGRESS.SUCCESS
import java.io.File
import java.io.UnsupportedEncodingException
import java.util.Calendar
import kotlin.system.exitProcess
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as its own click listener. widgetInitialize registers it on the login, forgot password,
 * guest and academic video buttons, and onClick tells them apart by view id.
 */
class LoginActivity : AppCompatActivity(), View.OnClickListener {
    companion object {
        private val TAG = LoginActivity::class.java.simpleName
        /**
         * Request code handed to startUpdateFlowForResult. onActivityResult compares against it to
         * recognise an update flow that came back without RESULT_OK.
         */
        private const val REQUEST_APP_UPDATE = 423
    }

    private var mUsername: TextInputLayout? = null
    private var mPassword: TextInputLayout? = null
    /**
     * Its checked state sets the saveLogin flag. It also decides whether the trimmed password is
     * kept under "Password" or removed, in both the student and parent branches.
     */
    var mRememberMe: CheckBox? = null
    private var mLogin: Button? = null
    private var appUpdateManager: AppUpdateManager? = null
    /**
     * In-memory copy of the student branch fields, filled next to the preference writes. It is
     * created in onCreate before any login request can run.
     */
    var studentData: StudentData? = null
    private var progressBarLogin: ProgressBar? = null
    private var forgotPasswordButton: Button? = null
    private var register_button_guest: Button? = null
    private var buttonLayout: ConstraintLayout? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Single editor shared by every save path. Puts pile up in it until some later apply, so an
     * apply in one branch also commits whatever another path left pending in the same editor.
     */
    var pref: SharedPreferences.Editor? = null
    /**
     * Filled by the parent branch with one ParentDashboardListitem per entry of student_details,
     * in response order; index 0 becomes the active child.
     */
    var arrayStudentDetails: ArrayList<ParentDashboardListitem>? =
        null //for json response of parent

    /**
     * Maps keys Student1 to StudentN to the raw JSON text of each child, the same key and value
     * pairs that the parent branch puts into preferences.
     */
    var studentDetails: HashMap<String, String>? = null

    private var etPwd: TextInputEditText? = null
    private var gson: Gson? = null

    /**
     * HTTP status of the latest login response. parseNetworkResponse writes it before Volley
     * delivers the parsed body to the response listener. It starts at zero, so it never reads as
     * 200 before a reply has arrived.
     */
    var mStatusCode = 0
    private var urlLogin = "https://erp.portal.example/qbox/activity_app/login/"
    private var branchId: String? = null
    /**
     * flag[0] is set to true once the response listener has run to its end, whichever role branch
     * it took and whether or not it threw.
     */
    val flag = booleanArrayOf(false, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Constant.isExist is set to true by the exit path in onBackPressed; when it is already
        // true here, the activity asks to be finished.
        if (Constant.isExist) {
            finish()
        }
        setContentView(R.layout.activity_login)

        Log.d(TAG, "onCreate: ")
        gson = Gson()
        // widgetInitialize must run before the logged-in branches below, because storeInLocal
        // writes through the pref editor that it creates.
        widgetInitialize()
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        studentData = StudentData()
        // checkUpdate creates appUpdateManager. onResume dereferences it under the same SDK 21
        // test, so both conditions have to stay in step.
        if (Build.VERSION.SDK_INT >= 21) {
            Log.d(TAG, "onCreate: greater than lollipop satisfies")
            checkUpdate()
        }
        // A true "logged" flag skips the form. It is written after a successful student or parent
        // login and by storeInLocal, but not after a forced password change.
        if (PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean("logged", false)
        ) {
            // Guest logins store their role under the lowercase key "role", so that key, not
            // "Role", identifies a returning guest. The guest is sent on and nothing below runs.
            if (PreferenceManager.getDefaultSharedPreferences(this)
                    .getString("role", "") == "GuestStudent"
            ) {
                redirectGuest()
                finish()
                return
            }
            // storeInLocal always writes "Role" as "parent", and that is how a returning parent is
            // recognised here. A student's "Role" holds the role string from the server instead.
            if (PreferenceManager.getDefaultSharedPreferences(this)
                    .getString("Role", "") == "parent"
            ) {
                val list = ArrayList<ParentDashboardListitem>()
                studentDetails = HashMap()
                val sharedPreferences =
                    applicationContext.getSharedPreferences("Students", MODE_PRIVATE)
                // The "Students" file holds "length" plus accounts1..accountsN, as
                // goToMainActivity wrote them. Each entry is parsed back into a
                // ParentDashboardListitem in stored order, and its raw text is kept in
                // studentDetails under the matching StudentN key.
                val length = sharedPreferences.getInt("length", -1)
                for (i in 0 until length) {
                    val gson = Gson()
                    val arrayItem = gson.fromJson(
                        sharedPreferences.getString(
                            "accounts" + (i + 1),
                            "N/A"
                        ), ParentDashboardListitem::class.java
                    )
                    list.add(arrayItem)
                    studentDetails!!["Student" + (i + 1)] =
                        sharedPreferences.getString("accounts" + (i + 1), "")!!
                }
                // The stored index picks which child becomes active again. -1 means no index was
                // stored and falls back to the first child; an index of 2 restores the item read
                // from accounts3.
                val index = PreferenceManager.getDefaultSharedPreferences(this)
                    .getInt("SELECTED_ACCOUNT_INDEX_PREF_KEY", -1)
                storeInLocal(list[if (index == -1) 0 else index])
                // Writes the rebuilt list back into the "Students" file and opens the side menu
                // with the restored child's fields already in preferences.
                goToMainActivity(
                    list,
                    HashMap()
                )
            } else {
                // Students compare end years. With AcademicSession "2024-2025" and
                // CurrentAcademicSession "2023-2024", 2025 > 2024 leads to goToMeetingActivity.
                // Equal or lower years, or an empty current session, lead to goToMainActivity.
                // split("-")[1] needs a hyphen in both stored values.
                if (PreferenceManager.getDefaultSharedPreferences(
                        this
                    ).getString("CurrentAcademicSession", "") != ""
                ) {
                    if (PreferenceManager.getDefaultSharedPreferences(this)
                            .getString("AcademicSession", "")!!.split("-")[1].toInt() >
                        PreferenceManager.getDefaultSharedPreferences(this)
                            .getString("CurrentAcademicSession", "")!!.split("-")[1].toInt()
                    ) {
                        goToMeetingActivity()
                    } else {
                        goToMainActivity("1700000000")
                    }
                } else {
                    goToMainActivity("1700000000")
                }
                // Only this non-parent branch returns here; the parent branch above carries on
                // into deletePhoto and the lines after it.
                return
            }
        }
        // Removes photo.jpg from the app's internal files directory whenever onCreate reaches this
        // point, which happens when the form is shown or a parent session was restored.
        deletePhoto()
        val calendar = Calendar.getInstance()
        calendar[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
        val day = calendar[Calendar.DAY_OF_WEEK]
        Log.d(TAG, "onCreate: $day")
    }

    /**
     * Asks Play for update info asynchronously. Only when an update is available and the IMMEDIATE
     * type is allowed does it launch the full-screen flow, whose result comes back to
     * onActivityResult under REQUEST_APP_UPDATE. If the flow's intent cannot be sent, the error is
     * only logged and the login screen stays in use.
     */
    private fun checkUpdate() {
        Log.d(TAG, "checkUpdate: checking...")
        appUpdateManager = AppUpdateManagerFactory.create(this)
        Log.d(
            TAG,
            "checkUpdate: " + appUpdateManager!!.appUpdateInfo
        )
        appUpdateManager!!.appUpdateInfo
            .addOnSuccessListener { appUpdateInfo ->
                Log.d(
                    TAG,
                    "checkUpdate: update available " + (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE)
                )
                Log.d(
                    TAG,
                    "checkUpdate: is update type allowed " + appUpdateInfo.isUpdateTypeAllowed(
                        IMMEDIATE
                    )
                )
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(
                        IMMEDIATE
                    )
                ) {
                    try {
                        appUpdateManager!!.startUpdateFlowForResult(
                            appUpdateInfo,
                            IMMEDIATE,
                            this@LoginActivity,
                            REQUEST_APP_UPDATE
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        Log.e(TAG, "checkUpdate: ", e)
                    }
                }
            }
    }

    /**
     * Handles the result of the immediate update flow started by checkUpdate or onResume; other
     * request codes only reach the superclass and the logs.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(
            TAG,
            "onActivityResult: request code " + (requestCode == REQUEST_APP_UPDATE)
        )
        Log.d(
            TAG,
            "onActivityResult: result code " + (resultCode != RESULT_OK)
        )
        // Uses the app's dialog style above KitKat. On older versions 0 lets AlertDialog.Builder
        // pick the default dialog theme.
        val theme = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) R.style.MyAlertDialogStyle else 0
        // A failed or cancelled update shows a dialog that cannot be dismissed by back or an
        // outside tap. Its only button calls checkUpdate again, which starts a new flow only if
        // Play still reports an allowed immediate update.
        if (requestCode == REQUEST_APP_UPDATE && resultCode != RESULT_OK) {
            Log.d(TAG, "Update flow failed! Result code: $resultCode")
            val dialogBuilder = AlertDialog.Builder(
                this, theme
            )
            dialogBuilder.setTitle("Update Failed")
            dialogBuilder.setCancelable(false)
            dialogBuilder.setMessage("The update has failed. Kindly restart the update.")
            dialogBuilder.setPositiveButton("Update") { dialog: DialogInterface?, which: Int -> checkUpdate() }
            dialogBuilder.show()
        }
    }

    /**
     * Looks for the file by building the path from filesDir plus the platform separator; a missing
     * file is left alone.
     */
    private fun deletePhoto() {
        val imageFile = File(this.filesDir.toString() + File.separator + "photo.jpg")
        if (imageFile.exists()) {
            imageFile.delete()
        }
    }

    /**
     * Binds the views, creates the shared pref editor and registers this activity as the click
     * listener for the buttons that onClick handles.
     */
    private fun widgetInitialize() {
        pref = PreferenceManager.getDefaultSharedPreferences(this).edit()
        mUsername = findViewById(R.id.mobileNumberLogin)
        mPassword = findViewById(R.id.til_password)
        etPwd = findViewById(R.id.et_pwd)
        mRememberMe = findViewById(R.id.remember_me)
        mLogin = findViewById(R.id.btn_login)
        mLogin!!.setOnClickListener(this)
        progressBarLogin = findViewById(R.id.login_progress_bar)
        forgotPasswordButton = findViewById(R.id.forgot_password)
        register_button_guest = findViewById(R.id.register_button_guest)
        buttonLayout = findViewById(R.id.buttons_login)
        Log.d(TAG, "widgetInitialize: " + buttonLayout!!.maxWidth)

        // When saveLogin is true it prefills the form. The username comes from ParentERP if "Role"
        // is "parent" and from "ERP Code" otherwise, then the saved password is filled and
        // remember me is ticked. Any exception inside this block, such as a layout without an
        // editText, is only printed.
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("saveLogin", false)) {
            Log.d(TAG, "widgetInitialize: saved login")
            try {
                val erpId: String?
                erpId = if (PreferenceManager.getDefaultSharedPreferences(this)
                        .getString("Role", "") == "parent"
                ) {
                    PreferenceManager.getDefaultSharedPreferences(this)
                        .getString("ParentERP", "")
                } else {
                    PreferenceManager.getDefaultSharedPreferences(this)
                        .getString("ERP Code", "")
                }
                mUsername!!.editText!!.setText(erpId)
                val pass = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString("Password", "")
                etPwd!!.setText(pass)
                mRememberMe!!.isChecked = true
                hideSoftKeyboard()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            hideSoftKeyboard()
        }
        findViewById<View>(R.id.btn_academic_video).setOnClickListener(this)
        findViewById<View>(R.id.forgot_password).setOnClickListener(this)
        register_button_guest!!.setOnClickListener(this)
    }

    /**
     * Builds a JSON body from username, password and fixed client fields, then posts it with a
     * Volley JsonObjectRequest. Both listeners run on the main thread. The button goes into the
     * loading state before the request is queued and goes back through showProgressBar(SUCCESS or
     * FAILED) in the student, unknown-role, exception and error paths.
     */
    fun postVolleyData(url: String, username: String?, password: String?) {
        hideSoftKeyboard()
        val jsonObject = JSONObject()
        // Failures while putting the fields are only printed, so the request is still sent with
        // whatever fields made it into the object.
        try {
            jsonObject.put("username", username)
            jsonObject.put("password", password)
            jsonObject.put("client_type", "Android")
            jsonObject.put("client_version", 134)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        showProgressBar(LOADING)
        Log.d(TAG, "postVolleyData: login url $url")
        val jsonArrayRequest: JsonObjectRequest =
            object : JsonObjectRequest(
                Request.Method.POST,
                url,
                jsonObject,
                Response.Listener { response ->
                    try {
                        // mStatusCode comes from parseNetworkResponse for this same reply. Volley
                        // calls the success listener only for 2xx statuses, so this branch catches
                        // other 2xx codes such as 201 and shows the server's status field as the
                        // message.
                        if (mStatusCode != 200) {
                            showProgressBar(FAILED)
                            Toast.makeText(
                                applicationContext,
                                response.getString("status"),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            // The role inside personal_info picks the branch. Any role other than
                            // GuestStudent, Student or Parent ends in the generic failure toast.
                            when (response.getJSONObject("personal_info").getString("role")) {
                                "GuestStudent" -> {
                                    // Guest fields go in under lowercase keys such as "role",
                                    // "token", guest_grade_name and guest_grade_id, with grade
                                    // data taken from academic_profile. They are applied together
                                    // with logged true before redirectGuest finishes this
                                    // activity. onCreate reads "role" on the next launch.
                                    run {
                                        pref!!.putString(
                                            "token",
                                            response.getJSONObject("personal_info")
                                                .getString("token")
                                        )
                                        pref!!.putString(
                                            "user_id",
                                            response.getJSONObject("personal_info")
                                                .getString("user_id")
                                        )
                                        pref!!.putString(
                                            "email",
                                            response.getJSONObject("personal_info")
                                                .getString("email")
                                        )
                                        pref!!.putString(
                                            "second_name",
                                            response.getJSONObject("personal_info")
                                                .getString("second_name")
                                        )
                                        pref!!.putString(
                                            "gradeId",
                                            response.getJSONObject("academic_profile")
                                                .getString("grade_id")
                                        )

                                        pref!!.putString(
                                            "Grade",
                                            response.getJSONObject("academic_profile")
                                                .getString("grade_name")
                                        )
                                        pref!!.putString(
                                            "first_name",
                                            response.getJSONObject("personal_info")
                                                .getString("first_name")
                                        )
                                        pref!!.putString(
                                            "role",
                                            response.getJSONObject("personal_info")
                                                .getString("role")
                                        )
                                        pref!!.putString(
                                            "role_id",
                                            response.getJSONObject("personal_info")
                                                .getString("role_id")
                                        )
                                        pref!!.putString(
                                            "guest_grade_name",
                                            response.getJSONObject("academic_profile")
                                                .getString("grade_name")
                                        )
                                        pref!!.putString(
                                            "guest_grade_id",
                                            response.getJSONObject("academic_profile")
                                                .getString("grade_id")
                                        )
                                        pref!!.putBoolean("logged", true)
                                        pref!!.apply()
                                        redirectGuest()
                                    }
                                }
                                "Student" -> {
                                    // Each student field is written to preferences and mostly
                                    // copied onto studentData. IDs go into preferences as strings
                                    // but onto studentData through getInt, so a non-numeric id
                                    // throws JSONException and ends in the outer catch as a failed
                                    // login.
                                    pref!!.putString(
                                        "token", response.getJSONObject("personal_info")
                                            .getString("token")
                                    )

                                    //Token Data Store
                                    val TokenData = response.getJSONObject("personal_info")
                                        .getString("token")
                                    studentData!!.token = TokenData
                                    pref!!.putString(
                                        "role", response.getJSONObject("personal_info")
                                            .getString("role")
                                    )
                                    pref!!.putString(
                                        "Name", response.getJSONObject("personal_info")
                                            .getString("first_name")
                                    )
                                    studentData!!.firstName = response.getJSONObject(
                                        "personal_info"
                                    ).getString("first_name")
                                    pref!!.putString(
                                        "LastName", response.getJSONObject("personal_info")
                                            .getString("second_name")
                                    )
                                    pref!!.putString(
                                        "userid", response.getJSONObject("personal_info")
                                            .getString("user_id")
                                    )
                                    studentData!!.userId =
                                        response.getJSONObject("personal_info").getInt("user_id")
                                    pref!!.putString(
                                        "email", response.getJSONObject("personal_info")
                                            .getString("email")
                                    )
                                    studentData!!.email = response.getJSONObject(
                                        "personal_info"
                                    ).getString("email")
                                    // grade_id, branch_id, section_id and the grade, section and
                                    // branch names are read from the top level of the response,
                                    // not from personal_info.
                                    pref!!.putString("gradeId", response.getString("grade_id"))
                                    studentData!!.gradeId = response.getInt("grade_id")
                                    pref!!.putString("branchId", response.getString("branch_id"))
                                    studentData!!.branchId = response.getInt("branch_id")
                                    branchId = response.getString("branch_id")
                                    pref!!.putString(
                                        "secondname", response.getJSONObject("personal_info")
                                            .getString("second_name")
                                    )
                                    studentData!!.lastName = response.getJSONObject(
                                        "personal_info"
                                    ).getString("second_name")
                                    pref!!.putString("sectionId", response.getString("section_id"))
                                    studentData!!.sectionId = response.getInt("section_id")
                                    pref!!.putString("Grade", response.getString("grade_name"))
                                    studentData!!.gradeName = response.getString("grade_name")
                                    pref!!.putString("Section", response.getString("section_name"))
                                    studentData!!.sectionName = response.getString("section_name")
                                    pref!!.putString("Branch", response.getString("branch_name"))
                                    studentData!!.branchName = response.getString("branch_name")
                                    pref!!.putString(
                                        "SectionMapping",
                                        response.getString("section_mapping_id")
                                    )
                                    studentData!!.sectionMappingId =
                                        response.getInt("section_mapping_id")
                                    // saveLogin drives the prefill in widgetInitialize on the next
                                    // launch, and "ERP Code" is the username it restores for a
                                    // student.
                                    pref!!.putBoolean("saveLogin", mRememberMe!!.isChecked)
                                    studentData!!.saveLogin = mRememberMe!!.isChecked
                                    pref!!.putString(
                                        "ERP Code",
                                        mUsername!!.editText!!.text.toString().trim { it <= ' ' })
                                    studentData!!.erpCode =
                                        mUsername!!.editText!!.text.toString().trim { it <= ' ' }
                                    // The trimmed password is kept only when remember me is
                                    // ticked; otherwise any earlier saved password is removed in
                                    // the same apply. studentData always receives it.
                                    if (mRememberMe!!.isChecked) pref!!.putString(
                                        "Password",
                                        mPassword!!.editText!!.text.toString().trim { it <= ' ' })
                                    else pref!!.remove("Password")
                                    studentData!!.password = mPassword!!.editText!!.text.toString()
                                        .trim { it <= ' ' }
                                    pref!!.putString(
                                        "PhotoUrl",
                                        response.getString("student_photo")
                                    )
                                    studentData!!.photoUrl =
                                        response.getString("student_photo")
                                    pref!!.putString(
                                        "StudentId",
                                        response.getString("student_id")
                                    )
                                    Log.d(
                                        TAG,
                                        "postVolleyData: student id" + response.getString("student_id")
                                    )
                                    pref!!.putString(
                                        "AcadSessionId",
                                        response.getString("acad_session_id")
                                    )
                                    Log.d(
                                        TAG,
                                        "onResponse: acad session id " + response.getString("acad_session_id")
                                    )
                                    pref!!.putString(
                                        "RoleId",
                                        response.getJSONObject("personal_info").getString("role_id")
                                    )
                                    Log.d(
                                        TAG,
                                        "onResponse: role id " + response.getJSONObject("personal_info")
                                            .getString("role_id")
                                    )
                                    pref!!.putString(
                                        "Role",
                                        response.getJSONObject("personal_info").getString("role")
                                    )
                                    pref!!.putString(
                                        "UserId",
                                        response.getJSONObject("personal_info").getString("user_id")
                                    )
                                    Log.d(
                                        TAG, "onResponse: student id " + response.getJSONObject(
                                            "personal_info"
                                        ).getString("user_id")
                                    )

                                    //parents details
                                    pref!!.putString(
                                        "fatherName",
                                        response.getJSONObject("personal_info")
                                            .getString("father_name")
                                    )
                                    pref!!.putString(
                                        "fatherMobile",
                                        response.getJSONObject("personal_info")
                                            .getString("father_mobile")
                                    )
                                    pref!!.putString(
                                        "motherName",
                                        response.getJSONObject("personal_info")
                                            .getString("mother_name")
                                    )
                                    pref!!.putString(
                                        "motherMobile",
                                        response.getJSONObject("personal_info")
                                            .getString("mother_mobile")
                                    )
                                    pref!!.putString(
                                        "guardianName",
                                        response.getJSONObject("personal_info")
                                            .getString("guardian_name")
                                    )
                                    pref!!.putString(
                                        "guardianMobile",
                                        response.getJSONObject("personal_info")
                                            .getString("guardian_mobile")
                                    )

                                    //multiple academic sessions
                                    pref!!.putString("AcademicSession", response.getString("acad_session"))
                                    Log.d(
                                        TAG,
                                        "postVolleyData: " + response.getString("acad_session")
                                    )
                                    // AcademicSession and CurrentAcademicSession are the two
                                    // values that onCreate compares on later launches to choose
                                    // between the meeting and main screens.
                                    pref!!.putString(
                                        "CurrentAcademicSession",
                                        response.getString("current_acad_session")
                                    )
                                    Log.d(
                                        TAG,
                                        "postVolleyData: " + response.getString("current_acad_session")
                                    )
                                    Log.d(
                                        TAG,
                                        "onResponse: " + response.getString("student_photo")
                                    )

                                    //acade_branch_grade_id
                                    pref!!.putString(
                                        "acade_branch_grade_id",
                                        response.getString("acade_branch_grade_id")
                                    )
                                    Log.e(
                                        TAG,
                                        response.getString("acade_branch_grade_id")
                                    )

                                    //for jsonArray of subjects
                                    val jsonArray = response.getJSONArray("subjects")
                                    // Joins the subjects into two parallel comma lists. For
                                    // [{subject_id 3, Math}, {subject_id 5, Science}] the loop
                                    // builds "3,5," and "Math,Science," before the trailing commas
                                    // are cut.
                                    val ids = StringBuilder()
                                    val names = StringBuilder()
                                    for (i in 0 until jsonArray.length()) {
                                        val `object` = jsonArray.getJSONObject(i)
                                        ids.append(`object`.getString("subject_id")).append(',')
                                        names.append(`object`.getString("subject_name"))
                                            .append(",")
                                    }
                                    // The trailing comma is dropped only when something was
                                    // appended; an empty subjects array stores two empty strings.
                                    if (jsonArray.length() > 0) {
                                        ids.deleteCharAt(ids.length - 1)
                                        names.deleteCharAt(names.length - 1)
                                    }
                                    pref!!.putString("subjectId", ids.toString())
                                    studentData!!.subjectIds = ids.toString()
                                    pref!!.putString("subjectName", names.toString())
                                    studentData!!.subjectName = names.toString()
                                    // One apply commits every field put above, along with anything
                                    // left pending earlier in the shared editor.
                                    pref!!.apply()

                                    val login = Bundle()
                                    val ERP = mUsername!!.editText!!.text.toString().trim { it <= ' ' }
                                    login.putString("Erp", ERP)
                                    login.putString("Event", "Login")
                                    login.putString(
                                        "Name",
                                        response.getJSONObject("personal_info")
                                            .getString("first_name")
                                    )
                                    login.putString("Branch", response.getString("branch_name"))
                                    login.putString("Section", response.getString("section_name"))
                                    login.putString("Grade", response.getString("grade_name"))

                                    // A separate editor writes "logged", and it is applied only on
                                    // the paths that choose the main or meeting screen.
                                    val editor = PreferenceManager
                                        .getDefaultSharedPreferences(applicationContext).edit()
                                    showProgressBar(SUCCESS)
                                    try {
                                        Log.d(
                                            TAG, "change password " + response.getJSONObject(
                                                "personal_info"
                                            ).getBoolean(
                                                "force_update_credentials"
                                            )
                                        )
                                        // force_update_credentials true sends the user to the
                                        // change password dialog without setting logged, so the
                                        // next launch shows the form again.
                                        if (response.getJSONObject("personal_info")
                                                .getBoolean("force_update_credentials")
                                        ) {
                                            goToChangePassword()
                                            Log.d(TAG, "change password true")
                                        } else {
                                            // Same end-year test as in onCreate, done on the fresh
                                            // response. acad_session "2024-2025" against
                                            // current_acad_session "2024-2025" gives 2025 > 2025
                                            // false, which leads to goToMainActivity.
                                            val acadSession =
                                                response.getString("acad_session").split("-")
                                                    .toTypedArray()
                                            val sessionStartDate = acadSession[1]
                                            val academicSession_current = response.getString(
                                                "current_acad_session"
                                            ).split("-").toTypedArray()
                                            val sessionCurrentenddate = academicSession_current[1]
                                            if (sessionStartDate.toInt() > sessionCurrentenddate.toInt()) {
                                                goToMeetingActivity()
                                                editor.putBoolean("logged", true).apply()
                                            } else {
                                                goToMainActivity("1700000000")
                                                editor.putBoolean("logged", true).apply()
                                            }
                                            Log.d(TAG, "change password false")
                                        }
                                    } catch (e: JSONException) {
                                        // getBoolean throws JSONException when
                                        // force_update_credentials is missing or not boolean-like,
                                        // and this catch then routes by academic session as the
                                        // false case does. A JSONException from the session
                                        // lookups inside it reaches the outer catch and reports a
                                        // failed login.
                                        Log.d(TAG, "change exception")
                                        val acadSession =
                                            response.getString("acad_session").split("-")
                                                .toTypedArray()
                                        val sessionStartDate = acadSession[1]
                                        val academicSession_current = response.getString(
                                            "current_acad_session"
                                        ).split("-").toTypedArray()
                                        val sessionCurrentenddate = academicSession_current[1]
                                        if (sessionStartDate.toInt() > sessionCurrentenddate.toInt()) {
                                            goToMeetingActivity()
                                            editor.putBoolean("logged", true).apply()
                                        } else {
                                            goToMainActivity("1700000000")
                                            editor.putBoolean("logged", true).apply()
                                        }
                                    }
                                }
                                "Parent" -> {
                                    // A parent's contact fields and credentials are saved first,
                                    // then one entry per child. The first child becomes the active
                                    // account through storeInLocal, which fills the same keys a
                                    // student login writes.
                                    pref!!.putString("role", response.getJSONObject("personal_info").getString("role"))
                                    pref!!.putString(
                                        "fatherName",
                                        response.getJSONObject("personal_info").getString("father_name")
                                    )
                                    Log.d(
                                        TAG, "storeInLogin: FATHERNAME STORING - " +
                                                response.getJSONObject("personal_info").getString("father_name")
                                    )
                                    pref!!.putString(
                                        "fatherMobile",
                                        response.getJSONObject("personal_info").getString("father_mobile")
                                    )
                                    pref!!.putString(
                                        "motherName",
                                        response.getJSONObject("personal_info").getString("mother_name")
                                    )
                                    pref!!.putString(
                                        "motherMobile",
                                        response.getJSONObject("personal_info").getString("mother_mobile")
                                    )
                                    pref!!.putString(
                                        "guardianName",
                                        response.getJSONObject("personal_info").getString("guardian_name")
                                    )
                                    pref!!.putString(
                                        "guardianMobile",
                                        response.getJSONObject("personal_info").getString("guardian_mobile")
                                    )
                                    pref!!.putBoolean("saveLogin", mRememberMe!!.isChecked)
                                    studentData!!.saveLogin = mRememberMe!!.isChecked
                                    pref!!.putString(
                                        "ParentERP",
                                        mUsername!!.editText!!.text.toString().trim { it <= ' ' })
                                    studentData!!.erpCode =
                                        mUsername!!.editText!!.text.toString().trim { it <= ' ' }
                                    if (mRememberMe!!.isChecked) pref!!.putString(
                                        "Password",
                                        mPassword!!.editText!!.text.toString().trim { it <= ' ' })
                                    else pref!!.remove("Password")
                                    studentData!!.password = mPassword!!.editText!!.text.toString()
                                        .trim { it <= ' ' }
                                    studentDetails = HashMap()
                                    arrayStudentDetails = ArrayList<ParentDashboardListitem>()
                                    // A missing student_details array throws here, and the outer
                                    // catch turns that into the failure toast.
                                    val numberOfStudents =
                                        response.getJSONArray("student_details").length()
                                    if (numberOfStudents != 0) {
                                        var index = 0

                                        // For two children this writes Student1 and Student2 to
                                        // preferences and to studentDetails, and adds two parsed
                                        // items to arrayStudentDetails in that order. index ends
                                        // at the child count.
                                        for (i in 0 until numberOfStudents) {
                                            index = i + 1
                                            pref!!.putString(
                                                "Student" + index,
                                                response.getJSONArray("student_details").getJSONObject(i)
                                                    .toString()
                                            )
                                            studentDetails!!["Student" + index] =
                                                response.getJSONArray("student_details").getJSONObject(i)
                                                    .toString()
                                            arrayStudentDetails!!.add(
                                                Gson().fromJson(
                                                    studentDetails!!["Student" + index],
                                                    ParentDashboardListitem::class.java)
                                            )
                                        }

                                        // Activates the first child and records index 0 for the
                                        // restore path in onCreate. This apply also commits every
                                        // parent field put above, because pref is the same editor.
                                        storeInLocal(arrayStudentDetails!![0])
                                        pref!!.putInt("SELECTED_ACCOUNT_INDEX_PREF_KEY", 0).apply()
                                        // Persists the list into the "Students" file and opens the
                                        // side menu; this overload does not finish LoginActivity.
                                        goToMainActivity(arrayStudentDetails!!, HashMap())
                                    } else {
                                        // With no children no account is activated, the user stays
                                        // on the form, and a snackbar stretched to full width
                                        // explains why.
                                        val snackbar = Snackbar.make(
                                            findViewById<View>(android.R.id.content),
                                            "No student is present", Snackbar.LENGTH_LONG
                                        )
                                        val sbView = snackbar.view
                                        sbView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                                        snackbar.show()
                                    }
                                    pref!!.apply()
                                }
                                else -> {
                                    showProgressBar(FAILED)
                                    Toast.makeText(
                                        applicationContext,
                                        "Sorry!!, Login failed.",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception while reading the response, such as a missing key or a
                        // wrong type, re-enables the button and shows the generic failure toast.
                        e.printStackTrace()
                        showProgressBar(FAILED)
                        Toast.makeText(
                            applicationContext,
                            "Sorry!!, Login failed.",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    flag[0] = true
                },
                Response.ErrorListener { error ->
                    showProgressBar(FAILED)
                    // An error that carries a server body tries to show that body's status field,
                    // decoding the bytes with the platform default charset. Timeouts and
                    // connection failures have no networkResponse and get the generic toast. A
                    // body that is not JSON is only logged.
                    val networkResponse = error.networkResponse
                    if (networkResponse != null) {
                        try {
                            val jsonError =
                                String(networkResponse.data)
                            val jsonObject = JSONObject(jsonError)
                            val responseMessage = jsonObject.getString("status")
                            Toast.makeText(
                                applicationContext,
                                responseMessage,
                                Toast.LENGTH_SHORT
                            ).show()
                        } catch (e: Exception) {
                            Log.e(TAG, e.toString())
                        }
                    } else {
                        Toast.makeText(
                            applicationContext,
                            "Sorry!!, Login failed.",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }) {
            // Sends a JSON content type header with the POST; no auth token is attached to the
            // login call.
            @Throws(AuthFailureError::class)
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Content-Type"] = "application/json"
                return headers
            }

            // Runs on a Volley worker thread, and only for replies that reach parsing. Non-2xx
            // replies go to the error listener and never update mStatusCode.
            override fun parseNetworkResponse(response: NetworkResponse): Response<JSONObject> {
                // keep the HTTP status so the response listener can check it
                mStatusCode = response.statusCode
                return super.parseNetworkResponse(response)
            }
        }
        // Sets a 60 second timeout with one retry. With the default multiplier of 1 the retry's
        // timeout grows to 60000 + 60000 = 120000 ms, so the spinner can stay up for about three
        // minutes in the worst case.
        jsonArrayRequest.retryPolicy = DefaultRetryPolicy(
            60000,
            1,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        // A new request queue is built for each login attempt instead of a shared one being
        // reused.
        val mQueue = Volley.newRequestQueue(applicationContext)
        mQueue.add(jsonArrayRequest)
    }

    /**
     * Opens the side menu and finishes, so back from there does not return to this form.
     */
    private fun redirectGuest() {
        startActivity(Intent(this@LoginActivity, NewSideMenuActivity::class.java))
        finish()
    }

    /**
     * Hides the spinner and shows a dialog that cannot be cancelled. Ok opens
     * ChangePasswordActivity and finishes this activity, leaving "logged" unset.
     */
    private fun goToChangePassword() {
        Log.d(TAG, "inside change password")
        progressBarLogin!!.visibility = View.INVISIBLE
        val theme = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) R.style.MyAlertDialogStyle else 0
        val dialogBuilder = AlertDialog.Builder(
            this, theme
        )
        dialogBuilder.setTitle("Please change your password")
        dialogBuilder.setMessage("Tap Ok to change your password")
        dialogBuilder.setCancelable(false)
        dialogBuilder.setPositiveButton(
            "Ok"
        ) { dialog, which ->
            startActivity(
                Intent(applicationContext, ChangePasswordActivity::class.java)
            )
            finish()
        }
        val alertDialog = dialogBuilder.create()
        alertDialog.show()
    }

    /**
     * Writes the children into the private "Students" file as "length" plus accounts1..accountsN.
     * Each item is serialized by Gson, reparsed as a JSONObject, and its string is also put into
     * accounts. It starts NewSideMenuActivity but, unlike the String overload, leaves this
     * activity running.
     */
    private fun goToMainActivity(
        detailsList: MutableList<*>,
        accounts: HashMap<String, String>
    ) {
        val sp = getSharedPreferences("Students", MODE_PRIVATE)
        val editor = sp.edit()
        // length is applied first. Each item then commit()s the whole editor synchronously, so the
        // final apply has nothing new to write.
        editor.putInt("length", detailsList.size).apply()
        for (i in detailsList.indices) {
            try {
                val obj = JSONObject(Gson().toJson(detailsList[i]))
                accounts["accounts" + (i + 1)] = obj.toString()
                editor.putString("accounts" + (i + 1), obj.toString()).commit()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        editor.apply()
        val intent = Intent(this, NewSideMenuActivity::class.java)
        startActivity(intent)
    }

    /**
     * Copies the selected child into the default preference keys the student branch writes, so
     * later screens read either kind of login the same way. Numeric ids are turned into strings by
     * concatenation. Role is always "parent", which onCreate uses to recognise a returning parent.
     */
    private fun storeInLocal(listItem: ParentDashboardListitem) {
        val personalInfo: personalInfo = listItem.getPersonalInfo()

        pref!!.putString("token", personalInfo.getToken())

        pref!!.putString("Name", personalInfo.getFirstName())
        pref!!.putString("userid", "" + personalInfo.getUserId())
        pref!!.putString("email", personalInfo.getEmail())
        pref!!.putString("gradeId", "" + listItem.gradeId)
        pref!!.putString("branchId", "" + listItem.branchId)
        pref!!.putString("secondname", personalInfo.getSecondName())
        pref!!.putString("sectionId", "" + listItem.sectionId)
        pref!!.putString("Grade", listItem.gradeName)
        pref!!.putString("Section", listItem.sectionName)
        pref!!.putString("Branch", listItem.branchName)
        pref!!.putString("SectionMapping", "" + listItem.sectionMappingId)
        pref!!.putString("ERP Code", listItem.erp)
        pref!!.putString("PhotoUrl", listItem.studentPhoto)
        pref!!.putString("StudentId", "" + listItem.studentId)
        Log.d(TAG, "postVolleyData: student id" + listItem.studentId)
        pref!!.putString("AcadSessionId", "" + listItem.academicSessionId)
        Log.d(
            TAG,
            "onResponse: acad session id " + listItem.academicSessionId
        )
        pref!!.putString("RoleId", "" + personalInfo.getRoleId())
        Log.d(TAG, "onResponse: role id " + listItem.personalInfo)
        pref!!.putString("Role", "parent")
        pref!!.putString("UserId", "" + personalInfo.getUserId())
        Log.d(TAG, "onResponse: student id " + personalInfo.getUserId())

        Log.d(TAG, "onResponse: " + listItem.studentPhoto)

        //for jsonArray of subjects
        val subject = listItem.subjects
        val jsonArray = JSONArray()
        for (subject1 in subject) {
            var obj: JSONObject? = null
            try {
                obj = JSONObject(Gson().toJson(subject1))
                Log.d(TAG, "storeInLocal: $obj")
                jsonArray.put(obj)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        val ids = StringBuilder()
        val names = StringBuilder()
        // A JSONException while reading ids or names stops the loop but keeps what was appended so
        // far, including a trailing comma.
        try {
            for (i in 0 until jsonArray.length()) {
                val `object` = jsonArray.getJSONObject(i)
                Log.d(TAG, "storeInLocal:  - 4")
                Log.d(
                    TAG,
                    "storeInLocal: JSON OBJECT ID --" + `object`.getString("subject_id")
                )
                ids.append(`object`.getString("subject_id")).append(',')
                Log.d(TAG, "storeInLocal:  - 5")
                names.append(`object`.getString("subject_name")).append(",")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // For ids "3,5," and names "Math,Science," this stores "3,5" and "Math,Science". Names are
        // trimmed only when ids held something, and only if names is non-empty.
        if (ids.length > 0) {
            Log.d(TAG, "storeInLocal:  - 6")
            Log.d(TAG, "storeInLocal: STRING ERROR -- $ids")
            ids.deleteCharAt(ids.length - 1)
            if (names.length > 0) names.deleteCharAt(names.length - 1)
        }
        pref!!.putString("subjectId", ids.toString())
        pref!!.putString("subjectName", names.toString())
        pref!!.apply()

        // "logged" goes through a fresh editor and is applied on its own, apart from the shared
        // pref editor.
        PreferenceManager.getDefaultSharedPreferences(
            this@LoginActivity
        ).edit().putBoolean("logged", true).apply()
    }

    /**
     * Reads the first entry of an "errors" array in the body as UTF-8 and logs its message. JSON
     * and encoding failures are dropped with no output.
     */
    private fun parseVolleyError(error: VolleyError) {
        try {
            val responseBody =
                String(error.networkResponse.data, charset("utf-8"))
            val data = JSONObject(responseBody)
            val errors = data.getJSONArray("errors")
            val jsonMessage = errors.getJSONObject(0)
            val message = jsonMessage.getString("message")
            Log.d(TAG, "resetPassword: message$message")
        } catch (e: JSONException) {
        } catch (e: UnsupportedEncodingException) {
        }
    }

    /**
     * Handles every button registered in widgetInitialize. The Bundle is filled only for the two
     * analytics events.
     */
    override fun onClick(v: View) {
        val login = Bundle()
        Log.d(TAG, "onClick: button clicked")
        when (v.id) {
            // Opens the web view with the url extra and tags it as coming from login while not
            // logged in, logs open_academic_video, and finishes this screen.
            R.id.btn_academic_video -> {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra(
                    "url",
                    "https://www.youtube.com/channel/UC_EXAMPLE_CHANNEL"
                )
                intent.putExtra("where", "login")
                intent.putExtra("loggedIn", "No")
                login.putString("view_item", "Academic Video")
                firebaseAnalytics!!.logEvent("open_academic_video", login)
                startActivity(intent)
                finish()
            }
            R.id.btn_login -> {
                // A blank or whitespace-only field sets an error on its layout and stops before
                // any request. The same trimmed values are what postVolleyData sends.
                if (mUsername!!.editText!!.text.toString().trim { it <= ' ' } == "") {
                    mUsername!!.error = "ERP is required"
                    return  // required to stop execution
                }
                if (mPassword!!.editText!!.text.toString().trim { it <= ' ' } == "") {
                    mPassword!!.error = "Password is required"
                    return  // required to stop execution
                }
                Log.d(TAG, "onClick: coming here")
                postVolleyData(
                    urlLogin,
                    mUsername!!.editText!!.text.toString().trim { it <= ' ' },
                    mPassword!!.editText!!.text.toString().trim { it <= ' ' })
            }
            // Opens the forgot password screen while keeping this one on the back stack.
            R.id.forgot_password -> startActivity(
                Intent(
                    this,
                    NewForgotPasswordActivity::class.java
                )
            )
            // Opens guest login, logs open_guest_login and finishes, so back from the guest screen
            // does not return here.
            R.id.register_button_guest -> {
                startActivity(
                    Intent(
                        this,
                        GuestLoginActivity::class.java
                    )
                )
                Log.d(TAG, "onClick: open guest")
                login.putString("view_item", "Guest Login")
                firebaseAnalytics!!.logEvent("open_guest_login", login)
                finish()
            }
        }
    }

    /**
     * Resumes an immediate update that Play reports as DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS, so
     * an update already under way takes over the screen again. appUpdateManager was created by
     * checkUpdate in onCreate under the same SDK test.
     */
    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT >= 21) {
            appUpdateManager!!.appUpdateInfo
                .addOnSuccessListener { appUpdateInfo ->
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                        try {
                            appUpdateManager!!.startUpdateFlowForResult(
                                appUpdateInfo,
                                IMMEDIATE,
                                this@LoginActivity,
                                REQUEST_APP_UPDATE
                            )
                        } catch (e: IntentSender.SendIntentException) {
                            Log.e(TAG, "onResume: ", e)
                        }
                    }
                }
        }
    }

    /**
     * Replaces the normal back action with a confirmation dialog. Yes opens the home screen, sets
     * Constant.isExist so a recreated LoginActivity finishes in onCreate, finishes every activity
     * in this task affinity and ends the process. No only closes the dialog.
     */
    override fun onBackPressed() {
        val theme = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) R.style.MyAlertDialogStyle else 0
        val builder = AlertDialog.Builder(
            this, theme
        )
        builder.setMessage("Are you sure you want to exit?")
            .setCancelable(false)
            .setPositiveButton("Yes") { dialog: DialogInterface?, id: Int ->
                val setIntent = Intent(Intent.ACTION_MAIN)
                setIntent.addCategory(Intent.CATEGORY_HOME)
                setIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(setIntent)
                Constant.isExist = true
                finishAffinity()
                exitProcess(0)
            }
            .setNegativeButton("No", null)
        val alert = builder.create()
        alert.show()
    }

    /**
     * Opens the side menu with the given string as the "ERP" extra and finishes this activity;
     * both student paths and the logged-in restart use it.
     */
    fun goToMainActivity(extra_erp: String) {
        val intent = Intent(this@LoginActivity, NewSideMenuActivity::class.java)
        intent.putExtra("ERP", extra_erp)
        startActivity(intent)
        finish()
    }

    /**
     * Opens the same side menu activity as goToMainActivity but with no extras, and finishes this
     * activity; it is chosen when the stored session ends later than the current one.
     */
    fun goToMeetingActivity() {
        val intent = Intent(
            applicationContext,
            NewSideMenuActivity::class.java
        )
        startActivity(intent)
        finish()
    }

    /**
     * LOADING shows the spinner, disables the button and blanks its text, which blocks a second
     * submit while a request is pending. SUCCESS and FAILED hide the spinner and restore the login
     * label. Any other LOGIN_PROGRESS value leaves the views unchanged.
     */
    private fun showProgressBar(loginProgress: LOGIN_PROGRESS) {
        when (loginProgress) {
            LOADING -> {
                progressBarLogin!!.visibility = View.VISIBLE
                mLogin!!.isEnabled = false
                mLogin!!.text = ""
            }
            SUCCESS, FAILED -> {
                progressBarLogin!!.visibility = View.INVISIBLE
                mLogin!!.isEnabled = true
                mLogin!!.text = resources.getString(R.string.login)
            }
            else -> {}
        }
    }

    /**
     * Hides the soft keyboard using the window token of the focused view. When nothing has focus,
     * a View that is not attached to any window is created just to supply a token.
     */
    private fun hideSoftKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        var view = this.currentFocus
        Log.d(TAG, "hideSoftKeyboard: ")
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            Log.d(TAG, "hideSoftKeyboard: view null")
            view = View(applicationContext)
        }
        Log.d(TAG, "hideSoftKeyboard: " + view.windowToken)
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

}
