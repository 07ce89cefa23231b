/*
 * Turns the JSON body of a Volley log-in request into stored session data and the next screen for
 * the log-in activity. onResponse first checks the HTTP status the activity recorded, then
 * branches on personal_info.role. A Student's profile is copied into the activity's preference
 * editor `pref` and its studentData object. A Parent's children are stored one per index and may
 * prompt a student-switch dialog. A GuestStudent gets a smaller profile before redirectGuest. Any
 * exception collapses into one failure toast, and flag[0] on the activity is set to true after
 * every response.
 */
package com.k12.postman

import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.preference.PreferenceManager
import com.android.volley.Response
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.k12.postman.model.ParentDashboardListitem
import com.k12.postman.newstudent.ui.SwitchStudentDialogFragment
import com.k12.postman.utils.LOGIN_PROGRESS
import org.json.JSONException
import org.json.JSONObject

/**
 * Keeps only a reference to the activity. Every field it reads or writes (status code, pref,
 * studentData, the student lists, flag) lives on that activity. It also reads the activity's
 * views, so it must run on the UI thread, which is where a default Volley queue delivers
 * responses.
 */
class LoginResponseListener(private val loginActivity: NewLoginActivity) : Response.Listener<JSONObject> {
    /** The log-in screen, read by the student-switch callbacks NewLoginDialogSelection(2). */
    val activity get() = loginActivity

    /**
     * Volley's listener does not pass the HTTP status, so it is read from
     * loginActivity.mStatusCode. That field must already hold the code for this same response when
     * Volley calls here.
     */
    override fun onResponse(response: JSONObject) {
        Log.d(NewLoginActivity.TAG, "onResponse: status " + loginActivity.mStatusCode)
        try {
            // Any non-200 body must still carry a "status" string, which becomes the toast text.
            // If that key is missing, getString throws and the outer catch shows the generic
            // failure toast instead.
            if (loginActivity.mStatusCode != 200) {
                loginActivity.showProgressBar(LOGIN_PROGRESS.FAILED)
                Toast.makeText(
                    loginActivity.applicationContext, response.getString("status"),
                    Toast.LENGTH_SHORT
                )
                    .show()
            } else {
                // personal_info and its role are required; without them the outer catch reports a
                // failed login. The role is matched exactly and case-sensitively, so a value such
                // as "student" falls through to the else branch.
                val role = response.getJSONObject("personal_info").getString("role")
                when (role) {
                    "Student" -> {

                        // Runs only for students, and before any of the profile below is written.
                        loginActivity.getCircularNotifications()
                        // optBoolean yields false when is_future_student is absent, so this key
                        // never aborts the branch.
                        if (loginActivity.pref != null) {
                            loginActivity.pref!!.putBoolean(
                                "is_future_student",
                                response.optBoolean("is_future_student")
                            )
                        }

                        // previous_year_mappings is optional. When present, its previous_grade_id
                        // is read as an int and stored as text, so 7 is saved as "7".
                        if (response.has("previous_year_mappings")) {
                            if (loginActivity.pref != null) {
                                loginActivity.pref!!.putString(
                                    "previous_grade_id", java.lang.String.valueOf(
                                        response.getJSONObject("previous_year_mappings")
                                            .getInt("previous_grade_id")
                                    )
                                )
                            }
                        }
                        // From here on every key read with getString or getInt is required. A
                        // missing one throws part-way through, and the puts made so far are never
                        // applied by this branch, because apply() only runs near its end.
                        loginActivity.pref!!.putString(
                            "token",
                            response.getJSONObject("personal_info").getString("token")
                        )
                        // The token is read again for studentData, so pref and studentData hold
                        // the same value.
                        val token = response.getJSONObject("personal_info").getString("token")
                        Log.d(NewLoginActivity.TAG, "onResponse: token Data received")
                        // studentData must already be non-null when a Student response arrives;
                        // otherwise the resulting exception is reported as a failed login.
                        loginActivity.studentData!!.token = token
                        Log.d(NewLoginActivity.TAG, "onResponse: token stored")
                        loginActivity.pref!!.putString(
                            "role",
                            response.getJSONObject("personal_info").getString("role")
                        )
                        loginActivity.pref!!.putString(
                            "Name", response.getJSONObject("personal_info")
                                .getString("first_name")
                        )
                        loginActivity.studentData!!.firstName =
                            response.getJSONObject("personal_info").getString("first_name")
                        loginActivity.pref!!.putString(
                            "LastName", response.getJSONObject("personal_info")
                                .getString("second_name")
                        )
                        loginActivity.pref!!.putString(
                            "userid",
                            response.getJSONObject("personal_info").getString("user_id")
                        )
                        // user_id is kept as text in pref under "userid" and as an Int in
                        // studentData. getInt accepts a numeric string such as "42", but a
                        // non-numeric id throws and fails the login.
                        loginActivity.studentData!!.userId =
                            response.getJSONObject("personal_info").getInt("user_id")
                        loginActivity.pref!!.putString(
                            "email",
                            response.getJSONObject("personal_info").getString("email")
                        )
                        loginActivity.studentData!!.email =
                            response.getJSONObject("personal_info").getString("email")
                        // grade_id, branch_id, section_id and section_mapping_id follow the same
                        // pattern: text in pref, Int in studentData.
                        loginActivity.pref!!.putString(
                            "gradeId",
                            response.getString("grade_id")
                        )
                        loginActivity.studentData!!.gradeId = response.getInt("grade_id")
                        loginActivity.pref!!.putString(
                            "branchId",
                            response.getString("branch_id")
                        )
                        loginActivity.studentData!!.branchId = response.getInt("branch_id")
                        // The branch id is also copied, as a string, to a field on the activity
                        // itself.
                        loginActivity.branchId = response.getString("branch_id")
                        // second_name is saved a second time, under "secondname" as well as
                        // "LastName".
                        loginActivity.pref!!.putString(
                            "secondname", response.getJSONObject("personal_info")
                                .getString("second_name")
                        )
                        loginActivity.studentData!!.lastName =
                            response.getJSONObject("personal_info").getString("second_name")
                        loginActivity.pref!!.putString(
                            "sectionId",
                            response.getString("section_id")
                        )
                        loginActivity.studentData!!.sectionId = response.getInt("section_id")
                        loginActivity.pref!!.putString(
                            "Grade",
                            response.getString("grade_name")
                        )
                        loginActivity.studentData!!.gradeName = response.getString("grade_name")
                        loginActivity.pref!!.putString(
                            "Section",
                            response.getString("section_name")
                        )
                        loginActivity.studentData!!.sectionName = response.getString("section_name")
                        loginActivity.pref!!.putString(
                            "Branch",
                            response.getString("branch_name")
                        )
                        loginActivity.studentData!!.branchName = response.getString("branch_name")
                        loginActivity.pref!!.putString(
                            "SectionMapping",
                            response.getString("section_mapping_id")
                        )
                        loginActivity.studentData!!.sectionMappingId =
                            response.getInt("section_mapping_id")

                        // The remember-me box is read when the response arrives, not when the
                        // request was sent. Toggling it while the request is in flight changes
                        // what gets saved.
                        var isChecked: Boolean = loginActivity.findViewById<AppCompatCheckBox>(
                            R.id.checkbox_remember_me
                        )
                            .isChecked()
                        loginActivity.pref!!.putBoolean("saveLogin", isChecked)
                        loginActivity.studentData!!.saveLogin = isChecked
                        // The trim drops every leading and trailing character at or below a space,
                        // including control characters. For example, "  AB12 \n" is saved as
                        // "AB12".
                        loginActivity.pref!!.putString(
                            "ERP Code", loginActivity.findViewById<TextInputLayout>(
                                R.id.til_username
                            ).getEditText()!!.getText()
                                .toString().trim { it <= ' ' })
                        loginActivity.studentData!!.erpCode =
                            loginActivity.findViewById<TextInputLayout>(R.id.til_username)
                                .editText!!.text.toString().trim { it <= ' ' }
                        // The password is persisted only when remember-me is checked. Otherwise
                        // any previously saved one is removed, so unchecking the box clears it at
                        // the next login.
                        if (isChecked) loginActivity.pref!!.putString(
                            "Password", loginActivity.findViewById<TextInputLayout>(
                                R.id.til_password
                            ).editText!!.getText()
                                .toString().trim { it <= ' ' })
                        else loginActivity.pref!!.remove("Password")
                        // Unlike pref, studentData always receives the password, whatever the
                        // checkbox says.
                        loginActivity.studentData!!.password =
                            loginActivity.findViewById<TextInputLayout>(R.id.til_password)
                                .editText!!.text.toString().trim { it <= ' ' }
                        loginActivity.pref!!.putString(
                            "PhotoUrl",
                            response.getString("student_photo")
                        )
                        loginActivity.studentData!!.photoUrl =
                            response.getString("student_photo")
                        // StudentId, AcadSessionId and RoleId are kept only in pref and have no
                        // studentData counterpart.
                        loginActivity.pref!!.putString(
                            "StudentId",
                            response.getString("student_id")
                        )
                        Log.d(
                            NewLoginActivity.TAG,
                            "postVolleyData: student id" + response.getString("student_id")
                        )
                        loginActivity.pref!!.putString(
                            "AcadSessionId",
                            response.getString("acad_session_id")
                        )
                        Log.d(
                            NewLoginActivity.TAG,
                            "onResponse: acad session id " + response.getString("acad_session_id")
                        )
                        // The role and user id are written again under the capitalised keys "Role"
                        // and "UserId", so both spellings hold the same value.
                        loginActivity.pref!!.putString(
                            "RoleId",
                            response.getJSONObject("personal_info").getString("role_id")
                        )
                        Log.d(
                            NewLoginActivity.TAG,
                            "onResponse: role id " + response.getJSONObject("personal_info")
                                .getString("role_id")
                        )
                        loginActivity.pref!!.putString(
                            "Role",
                            response.getJSONObject("personal_info").getString("role")
                        )
                        loginActivity.pref!!.putString(
                            "UserId",
                            response.getJSONObject("personal_info").getString("user_id")
                        )
                        Log.d(
                            NewLoginActivity.TAG,
                            "onResponse: student id " + response.getJSONObject("personal_info")
                                .getString("user_id")
                        )

                        //Student Data
                        loginActivity.pref!!.putString(
                            "fatherName", response.getJSONObject("personal_info")
                                .getString("father_name")
                        )
                        // All six parent and guardian contact fields must be present in
                        // personal_info even for a student account, or the branch aborts.
                        loginActivity.pref!!.putString(
                            "fatherMobile", response.getJSONObject("personal_info")
                                .getString("father_mobile")
                        )
                        loginActivity.pref!!.putString(
                            "motherName", response.getJSONObject("personal_info")
                                .getString("mother_name")
                        )
                        loginActivity.pref!!.putString(
                            "motherMobile", response.getJSONObject("personal_info")
                                .getString("mother_mobile")
                        )
                        loginActivity.pref!!.putString(
                            "guardianName", response.getJSONObject("personal_info")
                                .getString("guardian_name")
                        )
                        loginActivity.pref!!.putString(
                            "guardianMobile", response.getJSONObject("personal_info")
                                .getString("guardian_mobile")
                        )
                        // Both session strings are stored exactly as received. They are parsed
                        // again further down to choose the destination screen.
                        loginActivity.pref!!.putString(
                            "AcademicSession",
                            response.getString("acad_session")
                        )
                        Log.d(
                            NewLoginActivity.TAG,
                            "postVolleyData: " + response.getString("acad_session")
                        )
                        loginActivity.pref!!.putString(
                            "CurrentAcademicSession",
                            response.getString("current_acad_session")
                        )
                        Log.d(
                            NewLoginActivity.TAG,
                            "postVolleyData: " + response.getString("current_acad_session")
                        )

                        Log.d(NewLoginActivity.TAG, "onResponse: " + response.getString("student_photo"))
                        loginActivity.pref!!
                            .putString(
                                "acade_branch_grade_id",
                                response.getString("acade_branch_grade_id")
                            )
                        Log.e(
                            NewLoginActivity.TAG,
                            response.getString("acade_branch_grade_id")
                        )
                        // The subjects array is required. Ids and names are joined in parallel and
                        // in the same order. For example, [{subject_id:3, subject_name:"Math"},
                        // {subject_id:8, subject_name:"Art"}] gives "3,8" and "Math,Art".
                        val subjectsJSONArray = response.getJSONArray("subjects")
                        val subjectIdsBuffer = StringBuilder()
                        val subjectNameBuffer = StringBuilder()
                        for (i in 0 until subjectsJSONArray.length()) {
                            val subjectObject = subjectsJSONArray.getJSONObject(i)
                            subjectIdsBuffer.append(subjectObject.getString("subject_id"))
                                .append(",")
                            subjectNameBuffer.append(subjectObject.getString("subject_name"))
                                .append(",")
                        }
                        // The loop leaves a trailing comma on each buffer. It is cut only when
                        // there was at least one subject, so an empty array yields "" for both and
                        // deleteCharAt never runs on an empty builder.
                        if (subjectsJSONArray.length() > 0) {
                            subjectIdsBuffer.deleteCharAt(subjectIdsBuffer.length - 1)
                            subjectNameBuffer.deleteCharAt(subjectNameBuffer.length - 1)
                        }
                        loginActivity.pref!!.putString(
                            "subjectId",
                            subjectIdsBuffer.toString()
                        )
                        loginActivity.studentData!!.subjectIds = subjectIdsBuffer.toString()
                        loginActivity.pref!!.putString(
                            "subjectName",
                            subjectNameBuffer.toString()
                        )
                        loginActivity.studentData!!.subjectName = subjectNameBuffer.toString()

                        // Commits every student key put so far, before the navigation below. The
                        // "logged" flag is not part of this commit.
                        loginActivity.pref!!.apply()
                        val bundle = Bundle()
                        bundle.putString(
                            "Erp",
                            loginActivity.findViewById<TextInputLayout>(R.id.til_username)
                                .editText!!.text.toString().trim { it <= ' ' })
                        bundle.putString("Event", "Login")
                        bundle.putString(
                            "Name", response.getJSONObject("personal_info")
                                .getString("first_name")
                        )
                        bundle.putString("Branch", response.getString("branch_name"))
                        bundle.putString("Section", response.getString("section_name"))
                        bundle.putString("Grade", response.getString("grade_name"))
                        // The "logged" flag is written through the app's default SharedPreferences
                        // via this separate editor, not through pref.
                        val sharedPref =
                            PreferenceManager.getDefaultSharedPreferences(
                                loginActivity.applicationContext
                            )
                        val editor = sharedPref.edit()
                        // Success is shown before deciding which screen comes next, including the
                        // change-password path.
                        loginActivity.showProgressBar(LOGIN_PROGRESS.SUCCESS)
                        // This inner try guards the force_update_credentials read. If that boolean
                        // is absent, getBoolean throws JSONException and the catch runs the same
                        // session comparison as the else path, so a missing flag behaves like
                        // false.
                        try {

                            Log.d(
                                NewLoginActivity.TAG,
                                "change password " + response.getJSONObject("personal_info")
                                    .getBoolean("force_update_credentials")
                            )
                            // When credentials must be changed, the user goes to the
                            // change-password screen and "logged" is not set by this branch.
                            if (response.getJSONObject("personal_info")
                                    .getBoolean("force_update_credentials")
                            ) {
                                loginActivity.goToChangePassword()
                                Log.d(NewLoginActivity.TAG, "change password true")
                            } else {
                                // Sessions are compared only by the number after the first hyphen.
                                // With acad_session "5-6" and current_acad_session "4-5", 6 is
                                // compared with 5. A value without a hyphen throws an index error,
                                // and a non-numeric part throws NumberFormatException; both reach
                                // the outer catch.
                                val academicSession =
                                    response.getString("acad_session").split("-").toTypedArray()
                                val academicSessionYear = academicSession[1].toInt()
                                val currentAcademicSession =
                                    response.getString("current_acad_session").split("-")
                                        .toTypedArray()
                                val currentAcademicSessionYear =
                                    currentAcademicSession[1].toInt()

                                // The comparison is strict. Only a login session ahead of the
                                // current one goes to the meeting screen; an equal or earlier
                                // session goes to the main screen. Both paths set "logged" to true
                                // after navigating.
                                if (academicSessionYear > currentAcademicSessionYear) {
                                    loginActivity.goToMeetingActivity()
                                    editor.putBoolean("logged", true).apply()
                                } else {
                                    loginActivity.goToMainActivity("1705510054")
                                    editor.putBoolean("logged", true).apply()
                                }
                                Log.d(NewLoginActivity.TAG, "change password false")
                            }
                        } catch (e: JSONException) {
                            // Repeats the else path exactly, so a response without
                            // force_update_credentials still reaches the meeting or main screen.
                            Log.d(
                                NewLoginActivity.TAG,
                                "change exception"
                            )
                            val academicSession =
                                response.getString("acad_session").split("-").toTypedArray()
                            val academicSessionYear = academicSession[1].toInt()
                            val currentAcademicSession =
                                response.getString("current_acad_session").split("-")
                                    .toTypedArray()
                            val currentAcademicSessionYear =
                                currentAcademicSession[1].toInt()

                            if (academicSessionYear > currentAcademicSessionYear) {
                                loginActivity.goToMeetingActivity()
                                editor.putBoolean("logged", true).apply()
                            } else {
                                loginActivity.goToMainActivity("1705510054")
                                editor.putBoolean("logged", true).apply()
                            }
                        }
                    }
                    "Parent" -> {
                        // The parent branch stores the role and the contact fields from
                        // personal_info; it stores no token or class data of its own.
                        loginActivity.pref!!.putString(
                            "role",
                            response.getJSONObject("personal_info").getString("role")
                        )
                        loginActivity.pref!!.putString(
                            "fatherName", response.getJSONObject("personal_info")
                                .getString("father_name")
                        )
                        Log.d(
                            NewLoginActivity.TAG,
                            ("storeInLogin: FATHERNAME STORING - " + response.getJSONObject("personal_info")
                                .getString("father_name"))
                        )
                        loginActivity.pref!!.putString(
                            "fatherMobile", response.getJSONObject("personal_info")
                                .getString("father_mobile")
                        )
                        loginActivity.pref!!.putString(
                            "motherName", response.getJSONObject("personal_info")
                                .getString("mother_name")
                        )
                        loginActivity.pref!!.putString(
                            "motherMobile", response.getJSONObject("personal_info")
                                .getString("mother_mobile")
                        )
                        loginActivity.pref!!.putString(
                            "guardianName", response.getJSONObject("personal_info")
                                .getString("guardian_name")
                        )
                        loginActivity.pref!!.putString(
                            "guardianMobile", response.getJSONObject("personal_info")
                                .getString("guardian_mobile")
                        )
                        // Remember-me handling mirrors the student branch, except that the
                        // username goes to the key "ParentERP" instead of "ERP Code".
                        var isChecked: Boolean = loginActivity.findViewById<AppCompatCheckBox>(
                            R.id.checkbox_remember_me
                        )
                            .isChecked()
                        loginActivity.pref!!.putBoolean("saveLogin", isChecked)
                        loginActivity.studentData!!.saveLogin = isChecked
                        loginActivity.pref!!.putString(
                            "ParentERP", loginActivity.findViewById<TextInputLayout>(
                                R.id.til_username
                            ).getEditText()!!.getText()
                                .toString().trim { it <= ' ' })
                        loginActivity.studentData!!.erpCode =
                            loginActivity.findViewById<TextInputLayout>(R.id.til_username)
                                .editText!!.text.toString().trim { it <= ' ' }
                        if (isChecked) loginActivity.pref!!.putString(
                            "Password", loginActivity.findViewById<TextInputLayout>(
                                R.id.til_password
                            ).editText!!.getText()
                                .toString().trim { it <= ' ' })
                        else loginActivity.pref!!.remove("Password")
                        loginActivity.studentData!!.password =
                            loginActivity.findViewById<TextInputLayout>(R.id.til_password)
                                .editText!!.text.toString().trim { it <= ' ' }
                        // Fresh collections replace whatever an earlier response left on the
                        // activity, so children from repeated logins do not accumulate.
                        loginActivity.studentDetails = HashMap()
                        loginActivity.arrayStudentDetails = ArrayList()
                        // student_details is required. Its length drives both the storage loop and
                        // the choice between dialog, direct navigation and the snackbar.
                        val length = response.getJSONArray("student_details").length()
                        if (length != 0) {
                            for (count in 0 until length) {
                                // Keys are 1-based. The child at array index 0 is stored under
                                // "Student1" and "New Student1", and the map below uses the same
                                // keys.
                                loginActivity.pref!!.putString(
                                    "Student" + (count + 1),
                                    response.getJSONArray("student_details")
                                        .getJSONObject(count).toString()
                                )

                                loginActivity.pref!!.putBoolean(
                                    "New Student" + (count + 1),
                                    response.getJSONArray("student_details").getJSONObject(count)
                                        .optBoolean("is_future_student")
                                );
                                loginActivity.studentDetails!!["Student" + (count + 1)] =
                                    response.getJSONArray("student_details")
                                        .getJSONObject(count).toString()
                                // Each child makes a round trip from JSON text through Gson into a
                                // ParentDashboardListitem, so the list order matches the response
                                // array.
                                loginActivity.arrayStudentDetails!!.add(
                                    Gson().fromJson(
                                        loginActivity.studentDetails!!["Student" + (count + 1)],
                                        ParentDashboardListitem::class.java
                                    )
                                )
                            }
                            // The first child becomes the stored active student before any dialog
                            // appears, and index 0 is saved as the selection. The apply() chained
                            // here commits every pending put up to this point.
                            loginActivity.storeInLocal(loginActivity.arrayStudentDetails!![0])
                            loginActivity.pref!!
                                .putInt("SELECTED_ACCOUNT_INDEX_PREF_KEY", 0)
                                .apply()
                            // With several children, those flagged isFutureStudent are counted to
                            // choose between the dialog variants and direct navigation.
                            if (length > 1) {
                                var enabledStudent = 0;
                                if (loginActivity.arrayStudentDetails != null) {
                                    for (p in loginActivity.arrayStudentDetails!!) {
                                        if (p.isFutureStudent) {
                                            enabledStudent++;
                                        }
                                    }
                                }
                                val manager = loginActivity.supportFragmentManager
                                val arrayStudentDetails: ArrayList<ParentDashboardListitem> =
                                    ArrayList()
                                // With more than one future student, the dialog lists every child
                                // in response order, and the choice is handled by
                                // NewLoginDialogSelection.
                                if (enabledStudent > 1) {
                                    for (i in 0 until loginActivity.arrayStudentDetails!!.size) {
                                        arrayStudentDetails.add(
                                            loginActivity.arrayStudentDetails!![i]
                                        )
                                    }
                                    SwitchStudentDialogFragment.newInstance(
                                        arrayStudentDetails,
                                        NewLoginDialogSelection(this),
                                        false
                                    ).show(manager, "Switch Student")
                                } else if (enabledStudent == 1) {
                                    // Both arms add the child, so this list also ends up holding
                                    // every child in order. What differs from the case above is
                                    // the callback, NewLoginDialogSelection2.
                                    loginActivity.arrayStudentDetails?.forEach {
                                        if (it.isFutureStudent) {
                                            arrayStudentDetails.add(it)
                                        } else {
                                            arrayStudentDetails.add(it)
                                        }
                                    }

                                    // The listener itself is handed to the callback, which reaches
                                    // the activity through the activity property.
                                    SwitchStudentDialogFragment.newInstance(
                                        arrayStudentDetails,
                                        NewLoginDialogSelection2(this),
                                        false
                                    ).show(manager, "Switch Student")
                                } else {
                                    // Several children but none flagged as future students: no
                                    // dialog is shown, and the main screen receives all children
                                    // with an empty map.
                                    loginActivity.goToMainActivity(
                                        loginActivity.arrayStudentDetails!!,
                                        HashMap()
                                    )
                                }
                            } else {
                                // A single child needs no choice, so navigation is immediate with
                                // the one-element list.
                                loginActivity.goToMainActivity(
                                    loginActivity.arrayStudentDetails!!,
                                    HashMap()
                                )
                            }
                        } else {
                            // An empty student_details array shows a snackbar and navigates
                            // nowhere. The progress state is not changed on this path.
                            val snackbar = Snackbar.make(
                                loginActivity.findViewById(android.R.id.content),
                                "No student is present",
                                Snackbar.LENGTH_LONG
                            )
                            val sbView = snackbar.view
                            // Widens the snackbar to the full width of the content view before it
                            // is shown.
                            sbView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                            snackbar.show()
                        }
                        // Commits whatever the parent branch put after the earlier apply(), or
                        // everything when no child was present.
                        loginActivity.pref!!.apply()
                    }

                    "GuestStudent" -> {
                        // Guest responses keep grade and branch under academic_profile, not at the
                        // top level. They also use their own keys, such as "user_id", "first_name"
                        // and "second_name", alongside the shared "gradeId", "branchId" and
                        // "Grade".
                        loginActivity.pref!!.putString(
                            "token",
                            response.getJSONObject("personal_info").getString("token")
                        )
                        loginActivity.pref!!.putString(
                            "user_id",
                            response.getJSONObject("personal_info").getString("user_id")
                        )
                        // Reads the inner TextInputEditText directly and trims with Kotlin's
                        // whitespace-based trim(), whereas the other branches go through the
                        // TextInputLayout.
                        loginActivity.pref!!.putString(
                            "ERP Code",
                            loginActivity.findViewById<TextInputEditText>(R.id.et_username)
                                .getText()
                                .toString().trim())
                        loginActivity.pref!!.putString(
                            "email",
                            response.getJSONObject("personal_info").getString("email")
                        )
                        loginActivity.pref!!.putString(
                            "second_name",
                            response.getJSONObject("personal_info").getString("second_name")
                        )
                        loginActivity.pref!!.putString(
                            "gradeId",
                            response.getJSONObject("academic_profile").getString("grade_id")
                        )
                        loginActivity.pref!!.putString(
                            "branchId",
                            response.getJSONObject("academic_profile").getString("branch")
                        )
                        loginActivity.pref!!.putString(
                            "Grade",
                            response.getJSONObject("academic_profile").getString("grade_name")
                        )
                        loginActivity.pref!!.putString(
                            "first_name",
                            response.getJSONObject("personal_info").getString("first_name")
                        )
                        // The role is saved under both "role" and "Role", as in the student
                        // branch.
                        loginActivity.pref!!.putString(
                            "role",
                            response.getJSONObject("personal_info").getString("role")
                        )
                        loginActivity.pref!!.putString(
                            "Role",
                            response.getJSONObject("personal_info").getString("role")
                        )
                        loginActivity.pref!!.putString(
                            "role_id",
                            response.getJSONObject("personal_info").getString("role_id")
                        )
                        loginActivity.pref!!.putString(
                            "guest_grade_name",
                            response.getJSONObject("academic_profile").getString("grade_name")
                        )
                        loginActivity.pref!!.putString(
                            "guest_grade_id",
                            response.getJSONObject("academic_profile").getString("grade_id")
                        )

                        // The username is stored a second time as "ApplicationCode". The password
                        // below is stored whether or not remember-me is checked.
                        loginActivity.pref?.putString(
                            "ApplicationCode", loginActivity.findViewById<TextInputEditText>(
                                R.id.et_username
                            )
                                .getText().toString().trim()
                        )
                        loginActivity.pref?.putString(
                            "Password", loginActivity.findViewById<TextInputEditText>(
                                R.id.et_password
                            )
                                .getText().toString().trim()
                        )
                        var isChecked: Boolean = loginActivity.findViewById<AppCompatCheckBox>(
                            R.id.checkbox_remember_me
                        )
                            .isChecked

                        loginActivity.pref!!.putBoolean("saveLogin", isChecked)
                        // For guests, "logged" goes into pref itself, whereas the student branch
                        // writes it through the default preferences.
                        loginActivity.pref!!.putBoolean("logged", true)
                        loginActivity.pref!!.apply()
                        // The guest branch redirects only after its apply() has run.
                        loginActivity.redirectGuest()
                    }

                    else -> {
                        // Any role other than the three handled names is treated as a failed
                        // login, even with status 200.
                        loginActivity.showProgressBar(LOGIN_PROGRESS.FAILED)
                        Toast.makeText(
                            loginActivity.applicationContext,
                            "Sorry!!, Login failed.",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        } catch (e: Exception) {
            // Catches every exception thrown above: JSON errors, null dereferences, failed number
            // parsing and index errors all end in the same failure toast.
            e.printStackTrace()
            loginActivity.showProgressBar(LOGIN_PROGRESS.FAILED)
            Toast.makeText(
                loginActivity.applicationContext,
                "Sorry!!, Login failed.",
                Toast.LENGTH_SHORT
            ).show()
        }
        // Sits outside the try, so flag[0] becomes true after every response: success, failure
        // toast, snackbar or exception.
        loginActivity.flag[0] = true
    }
}
