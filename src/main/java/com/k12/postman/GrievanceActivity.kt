/*
 * Runs a screen where a signed-in user files a grievance, inside a navigation drawer that can also
 * switch between the student accounts saved on the device. onCreate binds the views, reads the
 * saved login values, builds the drawer and its account header, and then fetches the grievance
 * types with a bearer-token GET. The types fill a spinner. Choosing a type shows its sub types in
 * a checkbox list, whose ticks are collected in subTypeArray. Pressing the post button checks the
 * title and description and sends title, message, type id and ticked sub type values as one JSON
 * POST. The default SharedPreferences is the state shared by every part: login values, the
 * selected account and the account count all live there, while the student list comes from the
 * "Students" preferences file.
 */
package com.k12.postman

import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.volley.AuthFailureError
import com.android.volley.ClientError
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
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.bumptech.glide.Glide
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.downloader.PRDownloaderConfig
import com.google.android.material.navigation.NavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.k12.postman.BlogsNewUI.WriteBlogActivity
import com.k12.postman.adapter.GrievanceSpinnerAdapter
import com.k12.postman.adapter.GrievanceSubTypeAdapter
import com.k12.postman.databinding.ActivityGrivienceBinding
import com.k12.postman.databinding.AppBarGrievanceBinding
import com.k12.postman.databinding.ContentGrievanceBinding
import com.k12.postman.databinding.NavHeaderProfileBinding
import com.k12.postman.model.ParentDashboardListitem
import com.k12.postman.model.StudentGrievanceSubType
import com.k12.postman.model.StudentGrievanceType
import com.k12.postman.ui.practice_question.PracticeSubjectsActivity
import com.k12.postman.ui.video_of_the_day.VideoOfDay
import com.k12.postman.utils.Constant
import com.k12.postman.utils.UnsubscribeFromTopic
import com.k12.postman.utils.toast

import de.hdodenhof.circleimageview.CircleImageView

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.LinkedHashMap

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Activity for the grievance form and its drawer. It acts as its own NavigationView listener, so
 * drawer taps arrive in onNavigationItemSelected.
 */
class GrievanceActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener  {

    /**
     * Student accounts read from the "Students" preferences file. It is filled only when the saved
     * role is parent and stays null otherwise, so the account-switcher code that dereferences it
     * with !! is reached only through setUpNavHeader, which updateUserDetails calls only when this
     * list is non-null.
     */
    var list: ArrayList<ParentDashboardListitem>? = null
    /**
     * Keyed "Student1" to "StudentN", each value the raw JSON string stored under the matching
     * "accountsN" key.
     */
    var studentDetails: HashMap<String, String>? = null

    private lateinit var header: View
    private lateinit var binding: ActivityGrivienceBinding
    private lateinit var appbarBinding: AppBarGrievanceBinding
    private lateinit var contentGrievanceBinding: ContentGrievanceBinding
    private lateinit var navHeaderBinding: NavHeaderProfileBinding
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var role: String? = null
    private var studentName: String? = null
    var section: String? = null
    var branch: String? = null
    private var grade: String? = null
    var erpCode: String? = null
    /**
     * True while the header's account list is expanded. showDynamicList sets it and
     * hideDynamicList clears it, and the header click listeners read it to decide which of the two
     * to call.
     */
    private var isListOpen = false
    /**
     * Set from list.size in setUpNavHeader. It picks the header layout (two, three or more than
     * three accounts) and the photo-swapping rule used when an account row is clicked.
     */
    var totalNoOFAccount = 0
    /**
     * GET endpoint whose reply is a JSON array, each element parsed with Gson into a
     * StudentGrievanceType.
     */
    private val grievanceTypeUrl = "https://erp.school.example/qbox/academic/grievance_service_type/"
    /**
     * POST endpoint that receives the JSON grievance body built in postGrievanceIssue.
     */
    private val postGrievanceTypeUrl = "https://erp.school.example/qbox/academic/message/"
    /**
     * Key names used in the JSON body of the grievance POST. Because the map is a LinkedHashMap,
     * the keys appear in the body in the order they are put.
     */
    private val KEY_TITLE = "title"
    private val KEY_MESSAGE = "message"
    private val KEY_IS_GRIEVANCE = "is_grievance"
    private val KEY_GRIEVANCE_TYPE = "grievance_type"
    private val KEY_GRIEVANCE_SUB_TYPE = "grievance_sub_type"
    /**
     * Read from the "token" preference in initSharedPrefs and sent as "Bearer <token>" on both
     * requests. If nothing is stored, the header carries "Bearer " with nothing after it.
     */
    private var token = ""
    private var subject = ""
    private var branchId = ""
    private var sectionId = ""
    private var gradeId = ""
    private var subjectId = ""
    private var studentId = ""
    /**
     * Editor on the default preferences, created in initSharedPrefs. storeInLocal swaps in a fresh
     * editor. updateUserDetails, setUpNavHeader and loadSelectedAccount use it with !!, so
     * initSharedPrefs must run before any of them.
     */
    private var pref: SharedPreferences.Editor? = null
    private var firebaseFunctions: FirebaseFunctions? = null
    /**
     * Every type from the GET reply, in reply order. It is also the list the spinner adapter is
     * built from.
     */
    private var grievanceTypeList: ArrayList<StudentGrievanceType> = ArrayList<StudentGrievanceType>()
    /**
     * Sub types gathered from all types, keeping only those whose own typeId equals their parent's
     * typeId. setSubTypeAdapter later filters this list down to the chosen type.
     */
    private var grievanceSubTypeList: ArrayList<StudentGrievanceSubType> =
        ArrayList<StudentGrievanceSubType>()
    /**
     * Starts as a type with id 0, no sub types and an empty name. It is replaced on each spinner
     * selection, and it drives the sub type filter and the type id that gets posted.
     */
    private var selectedItem: StudentGrievanceType? =
        StudentGrievanceType(0, ArrayList<StudentGrievanceSubType>(),"")
    /**
     * Values passed to the sub type adapter's check and uncheck callbacks. They are sent as
     * grievance_sub_type. The list is cleared on each spinner selection and by resetInputFields
     * after a successful post.
     */
    val subTypeArray: ArrayList<Int> = ArrayList<Int>()
    var calendar: Calendar = Calendar.getInstance()
    /**
     * Pattern of year, month and day used only for formattedDate.
     */
    private var requestDateFormat = SimpleDateFormat("yyyy-MM-dd")
    /**
     * Computed once, when the activity object is created, from the calendar field. It goes into
     * the analytics bundle in updateUserDetails and is not refreshed afterwards.
     */
    var formattedDate: String = requestDateFormat.format(calendar.time)

    /**
     * Checks the title first, then the description, and shows only the first failing message.
     * TextUtils.isEmpty treats a whitespace-only entry as filled, so "  " passes both checks.
     */
    private fun validateGrievanceFields() {

        val type = contentGrievanceBinding.editTextTitle.text.toString()
        val description = contentGrievanceBinding.editTextDescription.text.toString()

        if (TextUtils.isEmpty(type)) {

            toast(this, "Please enter the title")
        }
        else if (TextUtils.isEmpty(description)) {

            toast(this, "Please enter the description")
        }
        else {

            // selectedItem begins as the id-0 type, so this check passes even when no spinner
            // selection has been delivered yet. The post then carries whatever type id
            // selectedItem holds at that moment.
            if (selectedItem != null) {
                // The title sent is the typed title, with the chosen type's id. The sub type ids go
                // along from subTypeArray.
                postGrievanceIssue(type, description, selectedItem!!.typeId)
            } else {
                toast(this, "Please select the type of Grievance")
            }

        }

    }

    /**
     * Shows the progress bar, copies subTypeArray into an IntArray, and sends the form as a JSON
     * POST. The bar is hidden again in both the success and the error listener, and the fields are
     * reset only on success.
     */
    private fun postGrievanceIssue(title: String, message: String, typeId: Int) {
        contentGrievanceBinding.grievanceProgressBar.visibility = View.VISIBLE

        val params: MutableMap<String, Any> = LinkedHashMap()
        // An IntArray is used because Android's JSONObject(Map) wraps array values into a
        // JSONArray, which puts the sub types into the body as a list.
        val selectedIdsArray = IntArray(subTypeArray.size)
        if (subTypeArray.size != 0) {
            for (j in 0 until subTypeArray.size) {
                selectedIdsArray[j] = subTypeArray[j]
                Log.d("selected type", selectedIdsArray[j].toString())
            }
        }
        try {
            // Example: title "Bus late", message "Twice this week", type 4 and subTypeArray [3, 7]
            // give the body {"title":"Bus late","message":"Twice this
            // week","is_grievance":"True","grievance_type":4,"grievance_sub_type":[3,7]}.
            // is_grievance is sent as the string "True", not as a JSON boolean.
            params[KEY_TITLE] = title
            params[KEY_MESSAGE] = message
            params[KEY_IS_GRIEVANCE] = "True"
            params[KEY_GRIEVANCE_TYPE] = typeId
            params[KEY_GRIEVANCE_SUB_TYPE] = selectedIdsArray

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The server's raw response text is shown as the toast. resetInputFields then clears the
        // form for the next entry.
        val request: StringRequest = object : StringRequest(Request.Method.POST, postGrievanceTypeUrl,
                Response.Listener { response ->

                    toast(this@GrievanceActivity, response)
                    contentGrievanceBinding.grievanceProgressBar.visibility = View.GONE
                    resetInputFields()
                },
                Response.ErrorListener { error ->

                    contentGrievanceBinding.grievanceProgressBar.visibility = View.GONE

                    printErrorMessage(error)
                }) {

            // Uses the token read at startup. A token changed later in preferences is not picked
            // up until initSharedPrefs runs again.
            override fun getHeaders(): Map<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer $token"
                return headers
            }

            override fun getBodyContentType(): String {
                return "application/json; charset=utf-8"
            }

            // The sub type ids are sent as a JSON array, so the body is built as JSON
            override fun getBody(): ByteArray {
                return JSONObject(params as Map<*, *>).toString().toByteArray(Charsets.UTF_8)
            }
        }

        // 60 seconds per attempt, with Volley's default retry count and backoff multiplier.
        val socketTimeout = 60000
        val policy: RetryPolicy = DefaultRetryPolicy(socketTimeout,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        // add returns the same request object, so the retry policy is set on the request that was
        // queued. A new request queue is created for every post.
        Volley.newRequestQueue(this)
                .add(request).retryPolicy = policy

    }

    /**
     * Fetches the type list and hides the progress bar when the call finishes either way. It fills
     * grievanceTypeList and grievanceSubTypeList before handing the types to the spinner. It is
     * called once, from onCreate.
     */
    private fun getGrievanceType() {

            val request: JsonArrayRequest = object : JsonArrayRequest(Request.Method.GET, grievanceTypeUrl,
                    null,
                    Response.Listener { response ->

                        contentGrievanceBinding.grievanceProgressBar.visibility = View.GONE
                        Log.d(TAG, response.toString())
                        for (j in 0 until response.length()) {
                            // Each array element is turned back into a JSON string and parsed by
                            // Gson on its own, giving one StudentGrievanceType per element.
                            val `object` = response.getJSONObject(j)
                            val jsonObj = `object`.toString()
                            val gson = Gson()
                            grievanceTypeList.add(gson.fromJson(jsonObj, StudentGrievanceType::class.java))

                        }
                        // Flattens the nested sub types. Example: type 2 with sub types whose
                        // typeIds are 2 and 5 adds only the first one, because the second does not
                        // match its parent's id.
                        for (j in 0 until grievanceTypeList.size) {

                            if (grievanceTypeList[j].serviceSubType.size != 0) {

                                for (x in 0 until grievanceTypeList[j].serviceSubType.size) {

                                    if (grievanceTypeList[j].typeId == grievanceTypeList[j].serviceSubType[x].typeId) {

                                        grievanceSubTypeList.add(grievanceTypeList[j].serviceSubType[x])
                                    }

                                }
                            }

                        }

                        // Set only after both lists are complete, because the spinner's selection
                        // callback reads grievanceSubTypeList.
                        setSpinnerAadapter(grievanceTypeList)

                        Log.d("grievance name list", grievanceNameList.toString())
                        Log.d(TAG, grievanceTypeList.toString())
                    },
                    Response.ErrorListener { error ->

                        contentGrievanceBinding.grievanceProgressBar.visibility = View.GONE

                        printErrorMessage(error)
                    }) {

                /**
                 * Passing some request headers
                 */
                override fun getHeaders(): Map<String, String> {
                    val headers = HashMap<String, String>()
                    headers["Authorization"] = "Bearer $token"
                    return headers
                }
            }

            Volley.newRequestQueue(this).add(request);



    }

    private var grievanceNameList: ArrayList<String> = ArrayList<String>()
    /**
     * Builds a fresh list of the sub types belonging to selectedItem's id, and a fresh layout
     * manager and adapter each time. Any ticks from an earlier adapter are therefore gone, which
     * is why callers clear subTypeArray alongside it.
     */
    private fun setSubTypeAdapter(grievanceSubTypeList: ArrayList<StudentGrievanceSubType>){


        val subTypeList: ArrayList<StudentGrievanceSubType> = ArrayList<StudentGrievanceSubType>()
        for (k in 0 until grievanceSubTypeList.size) {
            // Example: with selectedItem.typeId 4, only entries whose typeId is 4 reach the
            // adapter.
            if (selectedItem!!.typeId == grievanceSubTypeList[k].typeId) {

                subTypeList.add(grievanceSubTypeList[k])
            }

        }

        contentGrievanceBinding.layoutGrievanceSubTypeList.layoutManager = LinearLayoutManager(
            this
        )
        contentGrievanceBinding.layoutGrievanceSubTypeList.adapter = GrievanceSubTypeAdapter(
            this, selectedItem!!, subTypeList, object : GrievanceSubTypeAdapter.OnSubTypeClick {
                override fun onSubTypeChecked(position: Int) {
                    // Appends the reported value. Ticking the same box twice without an uncheck
                    // between would add it twice.
                    subTypeArray.add(element = position)
                }

                override fun onSubTypeUnchecked(position: Int) {
                    // The named argument picks remove-by-value rather than remove-at-index. For
                    // example, [4, 9] with value 4 unchecked becomes [9], not a list missing the
                    // element at position 4.
                    subTypeArray.remove(element = position)
                }

            })
    }

    /**
     * Installs the type adapter on the spinner and wires two listeners: a touch listener that
     * hides the keyboard, and a selection listener that updates selectedItem and shows or hides
     * the sub type list.
     */
    private fun setSpinnerAadapter(grievanceNameList: ArrayList<StudentGrievanceType>) {

        val dataAdapter = GrievanceSpinnerAdapter(this, grievanceNameList)
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        contentGrievanceBinding.spinnerGrievance.adapter = dataAdapter

        // The spinner takes focus without going through the text fields, so the keyboard is hidden
        // explicitly on each tap.
        contentGrievanceBinding.spinnerGrievance.setOnTouchListener(object: View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                return onTouchSomeSpinner(event);
            }

        })

        contentGrievanceBinding.spinnerGrievance.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Only shows a hint toast; selectedItem keeps its previous value.
            override fun onNothingSelected(parent: AdapterView<*>?) {

                toast(this@GrievanceActivity, "Please select the Type")
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {


                    // A new selection discards the ticks collected for the previous type before
                    // the list is rebuilt.
                    selectedItem = dataAdapter.getItem(position)
                    subTypeArray.clear()

                    // Visibility is decided by the chosen type's own serviceSubType list, while
                    // the rows come from the filtered grievanceSubTypeList. A type whose nested
                    // sub types all carry another typeId shows an empty list.
                    if (selectedItem!!.serviceSubType.size != 0) {
                        setSubTypeAdapter(grievanceSubTypeList)
                        contentGrievanceBinding.layoutGrievanceSubTypeList.visibility = View.VISIBLE
                    } else
                    {
                        contentGrievanceBinding.layoutGrievanceSubTypeList.visibility = View.GONE
                    }


            }

        }
    }

    private fun onTouchSomeSpinner(event: MotionEvent): Boolean {
        // Acts only on the finger-up event, so the keyboard is hidden once per tap rather than on
        // every move event.
        if (event.action == MotionEvent.ACTION_UP) {
            hideSoftKeyboard()
        }
        // Return false so that the touch is propagated
        // to the spinner. If you return true, the
        // spinner does not receive the touch and
        // displays dropdown options
        return false
    }

    /**
     * Loads the parent's student list and sets up the drawer header from it. It stores the
     * selected ERP, logs an analytics event, shows branch- and grade-specific menu items,
     * downloads the profile photo, calls a cloud function and subscribes to notification topics.
     * It relies on pref, navHeaderBinding and firebaseAnalytics being set first.
     */
    private fun updateUserDetails() {

        val role = PreferenceManager.getDefaultSharedPreferences(this).getString(
            "Role",
            ""
        )
        // Role match ignores case, but the field is then stored as lowercase "parent".
        if (role.equals("parent", ignoreCase = true)){
            this.role = "parent"
            list = ArrayList()
            studentDetails = HashMap<String, String>()

            val sharedPreferences = applicationContext.getSharedPreferences("Students", 0)
            // Accounts are stored as "accounts1" to "accountsN", numbered from 1. A missing length
            // gives -1, so the range 1..-1 is empty and the list stays empty. Example: length 3
            // reads accounts1, accounts2 and accounts3.
            val length = sharedPreferences.getInt("length", -1)
            for (i in 1..length) {
                list!!.add(
                    Gson().fromJson(
                        sharedPreferences.getString("accounts$i", "N/A"),
                        ParentDashboardListitem::class.java
                    )
                )
                studentDetails!!["Student$i"] = sharedPreferences.getString("accounts$i", "")!!
            }
            Log.d(
                TAG,
                "onCreate: LIST IN DAILY -- " + sharedPreferences.getInt("length", -1)
            )

        }

        // Only the parent path creates the list, so other roles get no account-switcher header.
        if(list!=null) {

            try {
                setUpNavHeader()
            } catch (e: Exception) {
                Log.e(TAG, "onCreate: ", e)
            }

        }

        // The ERP shown in the header is trimmed of control characters and spaces, parsed to a
        // Long and saved as the selected account. Text that is not a number throws, is caught and
        // logged, and leaves the stored value as it was. setUpNavHeader has already read the
        // previous value by this point.
        try {
            pref!!.putLong(
                "SELECTED_ACCOUNT_PREF_KEY",
                navHeaderBinding.erp.text.toString().trim { it <= ' ' }.toLong()
            )
                .apply()
        } catch (e: Exception) {
            Log.e(TAG, "onCreate: ", e)
        }

        // Analytics payload built from the values read in initSharedPrefs, plus the date string
        // computed when the activity was created.
        val bundle = Bundle()
        bundle.putString("Erp", erpCode)
        bundle.putString("Branch", branch)
        bundle.putString("Grade", grade)
        bundle.putString("Name", studentName)
        bundle.putString("Date", formattedDate)
        bundle.putString("Event", "Opened App")

        firebaseAnalytics!!.logEvent("Opened", bundle)

        val params = HashMap<String, String>()

        accounts = HashMap()

        // Only the listed branch ids reveal extra items; every other branch adds nothing here.
        // This method only makes items visible and never hides them.
        when(branchId.trim()){

            "8","12"->
                showItem(binding.navViewGrievance, "feeDetails")

            "19","24"->
            {

                showItem(binding.navViewGrievance, "feeDetails")
                showItem(binding.navViewGrievance, "meal")
            }

            "41","66","67","69" ->
                showItem(binding.navViewGrievance, "meal")

        }

        val sGradeId = PreferenceManager.getDefaultSharedPreferences(this).getString(
            "gradeId",
            ""
        )

        // Only the listed grade id strings reveal the practice-questions item; any other value, or
        // a missing key, leaves it as the menu defines it.
        if (sGradeId != null) {
            when (sGradeId) {
                "5","6","7","8","9","10","11","12","13","14" -> {

                    binding.navViewGrievance.menu.findItem(R.id.nav_practice_questions).isVisible = true

                }
            }
        }


        // Re-initialises the downloader with the config below before the download starts, which
        // replaces the default setup done in onCreate.
        initializePrDownloader()
        downloadFile(
            PreferenceManager.getDefaultSharedPreferences(this).getString(
                "PhotoUrl",
                ""
            )
        )

        // Filled from preferences and the current date below.
        params["Erp"] =
            PreferenceManager.getDefaultSharedPreferences(this).getString("ERP Code", "")!!
        params["Name"] =
            PreferenceManager.getDefaultSharedPreferences(this).getString("Name", "")!!
        params["Branch"] =
            PreferenceManager.getDefaultSharedPreferences(this).getString("Branch", "")!!
        params["Grade"] =
            PreferenceManager.getDefaultSharedPreferences(this).getString("Grade", "")!!
        params["Section"] =
            PreferenceManager.getDefaultSharedPreferences(this).getString("Section", "")!!
        params["Viewed"] = "DailyDiary"
        val calendar = Calendar.getInstance()
        val today = calendar.time
        // Day, short month name, year and weekday name, formatted with the device's default
        // locale.
        val dateFormat = SimpleDateFormat("dd MMM yyyy EEEE")
        params["Date"] = dateFormat.format(today)

        // Formats and parses the same date again only to write it to the log; a parse failure is
        // caught and printed.
        try {
            Log.d(TAG, "onCreate: date" + dateFormat.parse(dateFormat.format(today)))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Calls the "logData" HTTPS callable with a fixed argument. The completion listener is
        // empty, so the result and any failure are ignored.
        firebaseFunctions = FirebaseFunctions.getInstance()
        firebaseFunctions!!
            .getHttpsCallable("logData")
            .call("qwerty")
            .addOnCompleteListener {
            }


        getCircularNotifications()
    }

    /**
     * Picks a user message from the Volley error subclass. In Volley, ClientError extends
     * ServerError, so ClientError is tested first to let 4xx replies show the server's own text.
     */
    private fun printErrorMessage(error: VolleyError) {

        var message: String? = null

        if (error is NetworkError) {
            message = "Network error...Please check your connection!"
        }
        else if (error is ClientError) {

            // A 4xx reply is expected to carry a JSON body with a "detail" field. A body in
            // another shape gives a general message.
            try {
                // Example: a 400 reply with body {"detail":"Already submitted"} shows "Already
                // submitted". A plain-text body makes the JSONObject constructor throw, which
                // gives the fallback message.
                val responseBody = String(error.networkResponse.data, Charsets.UTF_8)
                val jsonObj = JSONObject(responseBody)

                message = jsonObj.getString("detail")
            } catch (e: JSONException) {
                message = "Request failed. Please try again after some time!!"
            }

        }else if (error is ServerError) {
            message = "The server could not be found. Please try again after some time!!"
        }
        else if (error is AuthFailureError) {
            message = "Authorization Failed...Please check your connection!"
        }
        else if (error is ParseError) {
            message = "Parsing error! Please try again after some time!!"
        }
        else if (error is NoConnectionError) {
            message = "No Connection error...Please check your connection!"
        }
        else if (error is TimeoutError) {
            message = "Connection TimeOut! Please check your internet connection."
        }

        toast(this, message!!)
    }


    /**
     * Subscribes to five messaging topics, from broadest to narrowest, each one extending the
     * previous by one id. Any missing preference contributes the default "l" to every topic built
     * from it.
     */
    private fun getCircularNotifications() {
        val acadSessionId = PreferenceManager.getDefaultSharedPreferences(this).getString(
            "AcadSessionId",
            "l"
        )
        val roleId = PreferenceManager.getDefaultSharedPreferences(this).getString("RoleId", "l")
        val sectionId = PreferenceManager.getDefaultSharedPreferences(this).getString("sectionId", "l")
        val branchId = PreferenceManager.getDefaultSharedPreferences(this).getString("branchId", "l")
        val userId = PreferenceManager.getDefaultSharedPreferences(this).getString("UserId", "l")
        val gradeId = PreferenceManager.getDefaultSharedPreferences(this).getString("gradeId", "l")

        Log.d(
            TAG,
            "getCircularNotifications: $acadSessionId $roleId $sectionId $branchId $userId $gradeId"
        )
        // Example: session 7, role 3, branch 12, grade 5, section 40 and user 900 give "7_3",
        // "7_3_12", "7_3_12_5", "7_3_12_5_40" and "7_3_12_5_40_900".
        val topic = "${acadSessionId}_$roleId"
        val topic1 = "${topic}_$branchId"
        val topic2 = "${topic1}_$gradeId"
        val topic3 = "${topic2}_$sectionId"
        val topic4 = "${topic3}_$userId"

        Log.d(TAG, "getCircularNotifications: $topic4")

        FirebaseMessaging.getInstance().subscribeToTopic(topic)
        FirebaseMessaging.getInstance().subscribeToTopic(topic1)
        FirebaseMessaging.getInstance().subscribeToTopic(topic2)
        FirebaseMessaging.getInstance().subscribeToTopic(topic3)
        FirebaseMessaging.getInstance().subscribeToTopic(topic4)

    }

    /**
     * Enables the downloader's database so interrupted downloads can resume, with 30-second read
     * and connect timeouts.
     */
    private fun initializePrDownloader() {
        val config = PRDownloaderConfig.newBuilder()
            .setDatabaseEnabled(true)
            .setReadTimeout(30000)
            .setConnectTimeout(30000)
            .build()
        PRDownloader.initialize(applicationContext, config)
    }

    /**
     * Saves the photo as photo.jpg in the app's private files directory, then shows it in the
     * header. A failed download shows a toast and leaves the current header image in place.
     */
    private fun downloadFile(imageLink: String?) {
        Log.d(TAG, "downloadFile: $imageLink")

        val fileDir = applicationContext.filesDir
        PRDownloader.download(imageLink, fileDir.path, "photo.jpg")
            .build()
            .setOnStartOrResumeListener { }
            .setOnPauseListener { }
            .setOnCancelListener { }
            .setOnProgressListener { }
            .start(object : OnDownloadListener {
                override fun onDownloadComplete() {
                    onDownloadCompleteSetImage("photo.jpg")
                }

                override fun onError(error: com.downloader.Error) {
                    toast(this@GrievanceActivity, "Could not download image")
                }
            })
    }

    /**
     * Reads the saved file back by name. BitmapFactory.decodeFile returns null for a file it
     * cannot decode, and setting null clears the header image.
     */
    fun onDownloadCompleteSetImage(name: String) {
        val fileDir = applicationContext.filesDir
        val imgFile = File(fileDir.path + File.separator + name)
        val myBitmap = BitmapFactory.decodeFile(imgFile.path)
        // Uses the header view found in onCreate and again in initDrawer, so this must run after
        // those calls.
        header.findViewById<CircleImageView>(R.id.imageView).setImageBitmap(myBitmap)
    }


    /**
     * Recognises only "feeDetails" and "meal"; any other string is logged and ignored.
     */
    private fun showItem(navigationView: NavigationView, menu_item: String) {
        Log.d(TAG, "showItem: MenuItem -- $menu_item")
        val nav_Menu = navigationView.menu

        if (menu_item == "feeDetails") nav_Menu.findItem(R.id.nav_feeDetails).isVisible =
            true else if (menu_item == "meal") nav_Menu.findItem(R.id.nav_meal).isVisible = true
    }

    /**
     * For each permission in the result, it does nothing beyond logging when the system would show
     * a rationale. Otherwise, if the permission is still not granted, it shows a toast and opens
     * this app's system settings page, once for each such permission.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        Log.d(TAG, "onRequestPermissionsResult: ")
        for (permission in permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                Log.d(TAG, "onRequestPermissionsResult: denied")
            } else {
                Log.d(TAG, "onRequestPermissionsResult: else")
                if (ActivityCompat.checkSelfPermission(
                        this,
                        permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    Toast.makeText(
                        this,
                        "Please give storage permission for the download to work",
                        Toast.LENGTH_LONG
                    ).show()
                    val intent = Intent()
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    // A "package:" URI naming this app, so the settings screen opens on this app's
                    // details.
                    val uri = Uri.fromParts("package", packageName, null)
                    intent.data = uri
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Copies the login values from default preferences into fields and fills the drawer header. It
     * needs navHeaderBinding bound and must run before any request, because token is read only
     * here.
     */
    private fun initSharedPrefs() {
        pref = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit()

        // The !! calls hold because getString with a non-null default does not return null for a
        // missing key.
        token = PreferenceManager.getDefaultSharedPreferences(this).getString("token","")!!
        subject = PreferenceManager.getDefaultSharedPreferences(this).getString("subjectId","")!!
        Log.d(TAG, "onCreate: $subject")
        branchId = PreferenceManager.getDefaultSharedPreferences(this).getString("branchId", "")!!
        sectionId = PreferenceManager.getDefaultSharedPreferences(this).getString("sectionId", "")!!
        gradeId = PreferenceManager.getDefaultSharedPreferences(this).getString("gradeId", "")!!
        role = PreferenceManager.getDefaultSharedPreferences(this).getString("Role", "")
        erpCode = PreferenceManager.getDefaultSharedPreferences(this).getString("ERP Code", "")
        studentName = PreferenceManager.getDefaultSharedPreferences(this).getString("Name", "")
        grade = PreferenceManager.getDefaultSharedPreferences(this).getString("Grade", "")
        branch = PreferenceManager.getDefaultSharedPreferences(this).getString("Branch", "")
        section = PreferenceManager.getDefaultSharedPreferences(this).getString("Section", "")
        subjectId =
            PreferenceManager.getDefaultSharedPreferences(this).getString("subjectId", "")!!
        studentId = PreferenceManager.getDefaultSharedPreferences(this).getString("StudentId", "")!!
        navHeaderBinding.name.text = studentName
        navHeaderBinding.erp.text = erpCode
        navHeaderBinding.name.text = studentName
        // Header ends up as grade, " - ", section; for example grade "5" and section "B" show "5 -
        // B".
        navHeaderBinding.gradeTextView!!.text = grade
        navHeaderBinding.schoolTextView!!.text = branch
        navHeaderBinding.gradeTextView.append(" - ")
        navHeaderBinding.gradeTextView.append(section)
    }

    /**
     * Connects the toolbar's hamburger toggle to the drawer, makes this activity the menu
     * listener, and refreshes the header reference.
     */
    private fun initDrawer() {
        val toggle = ActionBarDrawerToggle(
            this, binding.drawerLayout, appbarBinding.toolbarGrievance,
            R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        binding.drawerLayout.addDrawerListener(toggle)
        // syncState sets the toggle icon to match the drawer's current open or closed state.
        toggle.syncState()
        binding.navViewGrievance.setNavigationItemSelectedListener(this)
        header = binding.navViewGrievance.getHeaderView(0)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.profile, menu)
        return true
    }

    /**
     * Toolbar logout unsubscribes from topics and wipes preferences, but keeps the saveLogin flag,
     * the password, and either the parent ERP and role or the ERP code. It then opens the login
     * screen and finishes this one.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.action_logout) {
            UnsubscribeFromTopic.now(this)
            val editor =
                PreferenceManager.getDefaultSharedPreferences(this)
                    .edit()
            // These values are read before the editor is applied, so they survive the clear.
            val saveLogin =
                PreferenceManager.getDefaultSharedPreferences(this).getBoolean(
                    "saveLogin",
                    false
                )
            val parentERP = PreferenceManager.getDefaultSharedPreferences(this).getString(
                "ParentERP",
                ""
            )
            val erpCode = PreferenceManager.getDefaultSharedPreferences(this).getString(
                "ERP Code",
                ""
            )
            val password = PreferenceManager.getDefaultSharedPreferences(this).getString(
                "Password",
                ""
            )
            // A SharedPreferences.Editor performs clear before its puts no matter the call order,
            // so the values put after it are the ones kept.
            editor.clear()

            // Still readable here, because the cleared editor has not been applied yet.
            val role = PreferenceManager.getDefaultSharedPreferences(this).getString(
                "Role",
                ""
            )
            editor.putBoolean("saveLogin", saveLogin)
            // This apply commits the clear along with saveLogin and logged. The puts that follow
            // are committed by the second apply below.
            editor.putBoolean("logged", false).apply()
            editor.putString("Password", password)
            if (role == "parent") {
                editor.putString("ParentERP", parentERP)
                editor.putString("Role", "parent")
            } else editor.putString("ERP Code", erpCode)
            editor.apply()
            val intent = Intent(applicationContext, LoginActivity::class.java)
            startActivity(intent)
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Most items open their screen and finish this one. The grievance item only closes the drawer,
     * and home work, video of the day and write blog leave this screen on the back stack.
     * Returning true marks the tapped item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_academic_video -> {
                var intent: Intent
                intent = Intent(this@GrievanceActivity, WebViewActivity::class.java)
                // Opens the web view on a fixed channel page, with a flag saying the user is
                // logged in.
                intent.putExtra(
                    "url",
                    "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID"
                )
                intent.putExtra("loggedIn", "Yes")
                startActivity(intent)
                finish()
            }
            R.id.nav_attendance -> {
                startActivity(Intent(this@GrievanceActivity, AttendanceTab::class.java))
                finish()
            }
            R.id.nav_circular -> {
                startActivity(
                    Intent(
                        this@GrievanceActivity,
                        CircularDisplayActivity::class.java
                    )
                )
                finish()
            }
            R.id.nav_curriculum -> {
                Log.d(TAG, "onNavigationItemSelected: asdfasdf ")
                startActivity(Intent(this@GrievanceActivity, CirriculumPage::class.java))
                finish()
            }
            R.id.nav_daily_diary -> {
                startActivity(Intent(this@GrievanceActivity, NewDailyDiaryActivity::class.java))
                finish()
            }
            R.id.nav_downloads -> {
                val intent: Intent?
                intent = Intent(this@GrievanceActivity, NewOnlineClassActivity::class.java)
                // Same screen as the online class item, but the "radio" extra set to "download"
                // makes it open differently.
                intent.putExtra("radio", "download")
                startActivity(intent)
                finish()
            }

            R.id.nav_ebooks -> {
                Log.d(TAG, "onNavigationItemSelected: asdfasdf ")
                startActivity(Intent(this@GrievanceActivity, EbookActivity::class.java))
                finish()
            }
            R.id.nav_feeDetails -> {
                startActivity(Intent(this@GrievanceActivity, FeeDetailsOverview::class.java))
                finish()
            }
            R.id.nav_grievance -> {
                val drawer = binding.drawerLayout
                drawer.closeDrawer(GravityCompat.START)
            }

            R.id.nav_homeWork -> {
                startActivity(Intent(this@GrievanceActivity, HomeWorkActivity::class.java))
            }
            R.id.nav_lms ->{
                val intent = Intent(this, VideoOfDay::class.java)
                    intent.putExtra("which","lms")
                    startActivity(intent)
                finish()
            }
            // Drawer logout only sets logged to false and keeps every other preference, unlike the
            // toolbar logout.
            R.id.nav_logout -> {
                val editor = PreferenceManager.getDefaultSharedPreferences(this)
                    .edit()

                editor.putBoolean("logged", false).apply()
                editor.apply()
                val intent = Intent(this, LoginActivity::class.java)
                // finishAffinity closes every activity of this task before the login screen
                // starts.
                finishAffinity()
                startActivity(intent)
            }
            R.id.nav_meal -> {
                startActivity(Intent(this@GrievanceActivity, MealActivity::class.java))
                finish()
            }
            R.id.nav_online_Exams -> {
                startActivity(Intent(this@GrievanceActivity, OnlineExamsActivity::class.java))
                finish()
            }
            R.id.nav_online_class -> {
                Log.d(TAG, "onNavigationItemSelected: asdfasdf ")
                startActivity(Intent(this@GrievanceActivity, NewOnlineClassActivity::class.java))
                finish()
            }
            R.id.nav_orchido_radio -> {
                val intent = Intent(this, NewOnlineClassActivity::class.java)
                intent.putExtra("radio","hi")
                startActivity(intent)
                finish()
            }

            R.id.nav_practice_questions -> {
                startActivity(Intent(this@GrievanceActivity,
                    PracticeSubjectsActivity::class.java))
                finish()
            }

            R.id.nav_profile -> {
                startActivity(Intent(this@GrievanceActivity, ProfileActivity::class.java))
                finish()
            }

            R.id.nav_time_table -> {
                startActivity(Intent(this@GrievanceActivity, TimeTableTab::class.java))
                finish()
            }
            R.id.nav_video_of_day -> {
                val intent = Intent(this, VideoOfDay::class.java)
                intent.putExtra("which","video_of_day")
                startActivity(intent)
            }
            R.id.nav_weekly_test -> {
                startActivity(
                    Intent(
                        this@GrievanceActivity,
                        WeeklyExams::class.java
                    )
                )
                finish()
            }
            R.id.nav_writeBlog -> {
                startActivity(
                    Intent(
                        this@GrievanceActivity,
                        WriteBlogActivity::class.java
                    )
                )
            }
        }
        // Runs for every item, including those that already called finish.
        val drawer = binding.drawerLayout
        drawer.closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * Back first closes an open drawer. Otherwise the activity finishes and the daily diary screen
     * is started in its place.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
            startActivity(Intent(this@GrievanceActivity, NewDailyDiaryActivity::class.java))
        }
    }

    /**
     * Replaced with a new empty map each time updateUserDetails runs.
     */
    var accounts: HashMap<String, String>? = null

    /**
     * Removing the inflated rows keeps child positions in step with list indices the next time
     * showDynamicList inflates them.
     */
    private fun hideDynamicList() {
        isListOpen = false
        navHeaderBinding.accountList.visibility = View.GONE
        navHeaderBinding.accountList.removeAllViews()
        // Brings back the main menu items that showDynamicList hid.
        binding.navViewGrievance.menu.setGroupVisible(R.id.navigation_drawer_main_group, true)
    }

    /**
     * Hides the main menu group and adds one row per account, filled from list. It reads each row
     * back with getChildAt(i), which matches list[i] only because the container is empty when it
     * starts, since hideDynamicList removes all rows.
     */
    private fun showDynamicList(count: Int) {
        isListOpen = true
        if (binding.navViewGrievance != null) {
            binding.navViewGrievance.menu.setGroupVisible(
                R.id.navigation_drawer_main_group,
                false
            )
        }
        navHeaderBinding.accountList.visibility = View.VISIBLE
        for (i in 0 until count) {
            // Inflated without a parent and then added, so the row takes its layout parameters
            // from the container.
            val v = layoutInflater.inflate(R.layout.layout_account_info, null)
            navHeaderBinding.accountList.addView(v)
            val erp = navHeaderBinding.accountList.getChildAt(i)
                .findViewById<TextView>(R.id.account_erp)
            val accountName = navHeaderBinding.accountList.getChildAt(i)
                .findViewById<TextView>(R.id.account_name)
            erp.text = list!![i].erp
            accountName.text = list!![i].personalInfo.firstName
            val accountThumbnail = navHeaderBinding.accountList.getChildAt(i)
                .findViewById<ImageView>(R.id.account_thumbnail)
            Glide.with(this)
                .load(list!![i].studentPhoto)
                .into(accountThumbnail)
            // The account's position in list, used both for the header photos and for
            // loadSelectedAccount.
            val index = i
            navHeaderBinding.accountList.getChildAt(i).setOnClickListener(
                object: View.OnClickListener{
                    override fun onClick(v: View) {
                        hideDynamicList()
                        // With two accounts the header shows the other one: index 0 shows account
                        // 1, and index 1 shows account 0.
                        if (totalNoOFAccount == 2) {
                            Glide.with(baseContext)
                                .load(list!![1 - index].studentPhoto)
                                .into(navHeaderBinding.secondaryFirstImageView)
                        } else if (totalNoOFAccount == 3) {
                            // With three accounts the two not chosen fill the slots in ascending
                            // order: picking 0 shows 1 and 2, picking 1 shows 0 and 2, and picking
                            // 2 shows 0 and 1.
                            when (index) {
                                1 -> {
                                    Glide.with(baseContext)
                                        .load(list!![0].studentPhoto)
                                        .into(navHeaderBinding.secondaryFirstImageView)
                                    Glide.with(baseContext)
                                        .load(list!![2].studentPhoto)
                                        .into(navHeaderBinding.secondarySecondImageView)
                                }

                                2 -> {
                                    Glide.with(baseContext)
                                        .load(list!![0].studentPhoto)
                                        .into(navHeaderBinding.secondaryFirstImageView)
                                    Glide.with(baseContext)
                                        .load(list!![1].studentPhoto)
                                        .into(navHeaderBinding.secondarySecondImageView)
                                }

                                else -> {
                                    Glide.with(baseContext)
                                        .load(list!![1].studentPhoto)
                                        .into(navHeaderBinding.secondaryFirstImageView)
                                    Glide.with(baseContext)
                                        .load(list!![2].studentPhoto)
                                        .into(navHeaderBinding.secondarySecondImageView)
                                }
                            }
                        } else if (totalNoOFAccount > 3) {
                            // With more than three accounts the slot shows the next account,
                            // wrapping to the first. With five accounts, picking 4 shows 0 and
                            // picking 2 shows 3.
                            if (index == count - 1) {
                                Glide.with(baseContext)
                                    .load(list!![0].studentPhoto)
                                    .into(navHeaderBinding.secondaryFirstImageView)
                            } else {
                                Glide.with(baseContext)
                                    .load(list!![index + 1].studentPhoto)
                                    .into(navHeaderBinding.secondaryFirstImageView)
                            }
                        }
                        // Saves the choice and reloads the app for the chosen account. A
                        // non-numeric ERP string throws here.
                        loadSelectedAccount(list!![index].erp.toLong(), index)
                    }
                }
            )
        }
    }

    /**
     * Records the chosen index and ERP, copies that account's details into default preferences,
     * redraws the header, and writes the account list back to the "Students" file before opening
     * the daily diary screen.
     */
    private fun loadSelectedAccount(selectedERP: Long, index: Int) {
        pref!!.putInt("SELECTED_ACCOUNT_INDEX_PREF_KEY", index).apply()
        pref!!.putLong("SELECTED_ACCOUNT_PREF_KEY", selectedERP).apply()
        // A local empty map that hides the accounts field; goToMainActivity fills this local one.
        val accounts: HashMap<String, String> = HashMap()
        storeInLocal(list!![index])
        setUpNavHeader()
        goToMainActivity(list!!, accounts)
    }

    /**
     * Writes the list back in the same shape updateUserDetails reads: "length", then "accounts1"
     * onward, numbered from 1. It then starts the daily diary screen without finishing this one.
     */
    private fun goToMainActivity(
        list: ArrayList<ParentDashboardListitem>,
        accounts: HashMap<String, String>,
    ) {
        val pref = applicationContext.getSharedPreferences("Students", 0)
        val edit = pref.edit()
        edit.putInt("length", list.size).apply()

        for (j in list.indices) {
            try {
                // Each account is turned into JSON by Gson and checked with JSONObject before
                // being stored as a string.
                val `object` = JSONObject(Gson().toJson(list[j]))
                accounts["accounts" + (j + 1)] = `object`.toString()
                // commit writes each entry synchronously, and the later apply flushes the length
                // put.
                edit.putString("accounts" + (j + 1), `object`.toString()).commit()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        edit.apply()
        startActivity(Intent(this, NewDailyDiaryActivity::class.java))
    }

    /**
     * Replaces pref with a new editor on default preferences and writes every login field of the
     * chosen account, converting numbers to strings. It marks the role as parent and logged as
     * true, so later screens read this account as the signed-in user.
     */
    private fun storeInLocal(listItem: ParentDashboardListitem) {
        val local =
            PreferenceManager.getDefaultSharedPreferences(this)
        pref = local.edit()
        pref!!.putString("token", listItem.personalInfo.token)

        Log.d(TAG, "onResponse: token Data")

        pref!!.putString("Name", listItem.personalInfo.firstName)

        pref!!.putString("userid", listItem.personalInfo.userId.toString() + "")


        pref!!.putString("email", listItem.personalInfo.email)

        pref!!.putString("gradeId", listItem.gradeId.toString() + "")

        pref!!.putString("branchId", listItem.branchId.toString() + "")

        pref!!.putString("secondname", listItem.personalInfo.secondName)

        pref!!.putString("sectionId", listItem.sectionId.toString() + "")

        pref!!.putString("Grade", listItem.gradeName)

        pref!!.putString("Section", listItem.sectionName)

        pref!!.putString("Branch", listItem.branchName)

        pref!!.putString("SectionMapping", listItem.sectionMappingId.toString() + "")

        pref!!.putString("ERP Code", listItem.erp)

        pref!!.putString("PhotoUrl", listItem.studentPhoto)

        pref!!.putString("fatherName", listItem.personalInfo.fatherName)

        pref!!.putString("fatherMobile", listItem.personalInfo.fatherMobile)

        pref!!.putString("motherName", listItem.personalInfo.motherName)

        pref!!.putString("motherMobile", listItem.personalInfo.motherMobile)

        pref!!.putString("guardianName", listItem.personalInfo.guardianName)

        pref!!.putString("guardianMobile", listItem.personalInfo.guardianMobile)


        pref!!.putString("StudentId", listItem.studentId.toString() + "")

        Log.d(TAG, "postVolleyData: student id" + listItem.studentId)

        pref!!.putString("AcadSessionId", listItem.academicSessionId.toString() + "")

        Log.d(TAG, "onResponse: acad session id " + listItem.academicSessionId)

        pref!!.putString("RoleId", listItem.personalInfo.roleId.toString() + "")

        Log.d(TAG, "onResponse: role id " + listItem.personalInfo)

        pref!!.putString("Role", "parent")

        pref!!.putString("UserId", listItem.personalInfo.userId.toString() + "")

        Log.d(TAG, "onResponse: student id " + listItem.personalInfo.userId)


        Log.d(TAG, "onResponse: " + listItem.studentPhoto)
        // Subjects are turned into JSON so their fields can be read by the key names "subject_id"
        // and "subject_name".
        val jsonArray = JSONArray()
        for (subject in listItem.subjects) {
            try {
                val json = JSONObject(Gson().toJson(subject))
                Log.d(TAG, "storeInLocal: $json")
                jsonArray.put(json)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        val subjectIds = StringBuilder()
        val subjectNames = StringBuilder()
        // The catch sits outside the loop, so a subject missing either key stops the loop, and
        // only the subjects before it are kept.
        try {
            for (k in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(k)
                Log.d(TAG, "storeInLocal:  - 4")
                Log.d(
                    TAG,
                    "storeInLocal: JSON OBJECT ID --" + jsonObject.getString("subject_id")
                )
                subjectIds.append(jsonObject.getString("subject_id")).append(',')
                Log.d(TAG, "storeInLocal:  - 5")
                subjectNames.append(jsonObject.getString("subject_name")).append(",")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Removes the trailing comma. For example, ids 11 and 12 named Math and Science become
        // "11,12" and "Math,Science".
        if (subjectIds.length > 0) {
            Log.d(TAG, "storeInLocal:  - 6")
            Log.d(
                TAG,
                "storeInLocal: STRING ERROR -- $subjectIds"
            )
            subjectIds.deleteCharAt(subjectIds.length - 1)
            if (subjectNames.length > 0) subjectNames.deleteCharAt(subjectNames.length - 1)
        }
        pref!!.putString("subjectId", subjectIds.toString())
        pref!!.putString("subjectName", subjectNames.toString())
        // Commits every put above in one write. The logged flag then goes through its own editor.
        pref!!.apply()
        PreferenceManager.getDefaultSharedPreferences(this)
            .edit().putBoolean("logged", true).apply()
    }


    /**
     * Uses the focused view's window token to close the keyboard. When nothing has focus, it falls
     * back to a new view that is not attached to any window.
     */
    private fun hideSoftKeyboard() {
        val inputMethodManager = this.getSystemService(
            INPUT_METHOD_SERVICE
        ) as InputMethodManager
        var view = this.currentFocus
        Log.d(TAG, "hideSoftKeyboard: ")
        if (view == null) {
            Log.d(TAG, "hideSoftKeyboard: view null")
            view = View(applicationContext)
        }
        Log.d(TAG, "hideSoftKeyboard: " + view.windowToken)
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Clears the form after a successful post. Rebuilding the sub type adapter drops the ticks, so
     * the screen stays in step with the cleared subTypeArray.
     */
    private fun resetInputFields() {

        contentGrievanceBinding.editTextTitle.setText("")
        contentGrievanceBinding.editTextDescription.setText("")
        subTypeArray.clear()
        if (selectedItem!!.serviceSubType.size != 0) {
            setSubTypeAdapter(grievanceSubTypeList)
        }

        // setSelection(0) is called only once the spinner has item views, meaning the type list
        // has been loaded.
        if(contentGrievanceBinding.spinnerGrievance.childCount>0) {

            contentGrievanceBinding.spinnerGrievance.setSelection(0)
        }
    }

    /**
     * Stores the account count and lays out the header's other-account photos and click handlers
     * for two, three or more accounts. With zero or one account, no photos or handlers are set. It
     * reads the selected ERP before updateUserDetails overwrites it.
     */
    private fun setUpNavHeader() {
        totalNoOFAccount = list!!.size
        pref!!.putInt("TOTAL_ACCOUNT_PREF_KEY", totalNoOFAccount).apply()
        val selectedERP =
            PreferenceManager.getDefaultSharedPreferences(this)
                .getLong(
                    "SELECTED_ACCOUNT_PREF_KEY",
                    0
                )
        Log.d(TAG, "setUpNavHeader: selected ERP $selectedERP")
        if (totalNoOFAccount <= 3) {
            if (totalNoOFAccount == 2) {
                navHeaderBinding.secondaryFirstImageView.visibility = View.VISIBLE
                // nextIndex is 1 minus the stored index, and it stays 1 when no index is stored
                // (-1). For example, a stored index of 1 gives 0.
                var nextIndex = 1
                val indexOfCurrentSelectedAccountInDrawer =
                    PreferenceManager.getDefaultSharedPreferences(this)
                        .getInt("SELECTED_ACCOUNT_INDEX_PREF_KEY", -1)
                Log.d(
                    TAG,
                    "setUpNavHeader: drawer stored index $indexOfCurrentSelectedAccountInDrawer"
                )
                if (indexOfCurrentSelectedAccountInDrawer != -1) {
                    nextIndex -= indexOfCurrentSelectedAccountInDrawer
                }
                Log.d(TAG, "setUpNavHeader: drawer next index $nextIndex")
                Log.d(TAG, "setUpNavHeader: drawer selectedERP $selectedERP")
                // Copied to a val so the click listener below keeps the index computed here.
                val index = nextIndex
                Glide.with(this.baseContext)
                    .load(list!![nextIndex].studentPhoto).into(navHeaderBinding.secondaryFirstImageView)
                navHeaderBinding.dropDownList.visibility = View.VISIBLE
                // Each tap on the account area toggles the full list and turns the arrow 180
                // degrees to match.
                navHeaderBinding.accountLayout.setOnClickListener(
                    object: View.OnClickListener{
                        override fun onClick(v: View) {
                            if (isListOpen) {
                                navHeaderBinding.dropDownList.rotation = 0f
                                hideDynamicList()
                            } else {
                                navHeaderBinding.dropDownList.rotation = 180f
                                showDynamicList(totalNoOFAccount)
                            }
                        }

                    }
                )
                navHeaderBinding.secondaryFirstImageView.setOnClickListener(
                    object: View.OnClickListener {
                        override fun onClick(v: View) {
                            loadSelectedAccount(list!![index].erp.toLong(), index)
                        }
                    }
                )
            } else if (totalNoOFAccount == 3) {
                navHeaderBinding.secondaryFirstImageView.visibility = View.VISIBLE
                navHeaderBinding.secondarySecondImageView.visibility = View.VISIBLE
                // Branches on the position of the account whose ERP matches the stored
                // SELECTED_ACCOUNT_PREF_KEY value. 0L is also the default when nothing has been
                // stored; no match shows accounts 1 and 2.
                val selectedIndex = list!!.indexOfFirst { it.erp?.toLongOrNull() == selectedERP }
                if (selectedIndex <= 0) {
                    Glide.with(this.baseContext)
                        .load(list!![1].studentPhoto).into(navHeaderBinding.secondaryFirstImageView)
                    Glide.with(baseContext)
                        .load(list!![2].studentPhoto).into(navHeaderBinding.secondarySecondImageView)
                } else if (selectedIndex == 1) {
                    Glide.with(baseContext)
                        .load(list!![0].studentPhoto).into(navHeaderBinding.secondaryFirstImageView)
                    Glide.with(baseContext)
                        .load(list!![2].studentPhoto).into(navHeaderBinding.secondarySecondImageView)
                } else {
                    Glide.with(baseContext)
                        .load(list!![0].studentPhoto).into(navHeaderBinding.secondaryFirstImageView)
                    Glide.with(baseContext)
                        .load(list!![1].studentPhoto).into(navHeaderBinding.secondarySecondImageView)
                }
                navHeaderBinding.dropDownList.visibility = View.VISIBLE
                navHeaderBinding.accountLayout.setOnClickListener(
                    object: View.OnClickListener{
                        override fun onClick(v: View) {
                            if (isListOpen) {
                                navHeaderBinding.dropDownList.rotation = 0f
                                hideDynamicList()
                            } else {
                                navHeaderBinding.dropDownList.rotation = 180f
                                showDynamicList(totalNoOFAccount)
                            }

                        }
                    }
                )
                navHeaderBinding.secondaryFirstImageView.setOnClickListener(
                    object: View.OnClickListener{
                        override fun onClick(v: View) {
                            // The first slot holds account 1 when the selected account is 0 or
                            // unknown, and account 0 otherwise. This matches the photos loaded
                            // above.
                            val firstIndex = if (selectedIndex <= 0) 1 else 0
                            loadSelectedAccount(list!![firstIndex].erp.toLong(), firstIndex)
                        }
                    }
                )
                navHeaderBinding.secondarySecondImageView.setOnClickListener(
                    object: View.OnClickListener{
                        override fun onClick(v: View) {
                            // The second slot holds account 1 when the selected account is 2, and
                            // account 2 otherwise. Together with the first slot, it covers the two
                            // accounts that are not selected.
                            val secondIndex = if (selectedIndex == 2) 1 else 2
                            loadSelectedAccount(list!![secondIndex].erp.toLong(), secondIndex)
                        }

                    }
                )
            }
        } else {
            navHeaderBinding.secondaryFirstImageView.visibility = View.VISIBLE
            navHeaderBinding.navHeaderExtraFrame.visibility = View.VISIBLE
            // The single photo shows account 1, unless a stored ERP exists and differs from
            // account 0; in that case it shows account 0.
            var index = 1
            // The && stops the evaluation early, so account 0's ERP is parsed only when a non-zero
            // ERP has been stored.
            if (selectedERP != 0L && selectedERP != list!![0].erp.toLong()) {
                index--
            }
            Glide.with(this.baseContext)
                .load(list!![index].studentPhoto).into(navHeaderBinding.secondaryFirstImageView)
            // Counts the accounts not shown as photos; for example, five accounts show "+3".
            navHeaderBinding.navHeaderExtraText.text = "+" + (totalNoOFAccount - 2)
            navHeaderBinding.dropDownList.visibility = View.VISIBLE
            navHeaderBinding.accountLayout.setOnClickListener(
                object: View.OnClickListener{
                    override fun onClick(v: View) {
                        if (isListOpen) {
                            navHeaderBinding.dropDownList.rotation = 0f
                            hideDynamicList()
                        } else {
                            navHeaderBinding.dropDownList.rotation = 180f
                            showDynamicList(this@GrievanceActivity.totalNoOFAccount)

                        }
                    }
                }
            )
            // The "+N" badge only opens the list: it does nothing when the list is already open,
            // and it leaves the arrow's rotation unchanged.
            navHeaderBinding.navHeaderExtraFrame.setOnClickListener(
                object: View.OnClickListener{
                    override fun onClick(v: View) {
                        if (isListOpen) {
                            return
                        }
                        showDynamicList(totalNoOFAccount)

                    }

                }
            )
        }
    }

    /**
     * Besides styling the blog menu item, it attaches a drawer toggle and the item listener.
     * initDrawer later adds a second toggle to the same drawer.
     */
    private fun setBlogMenuTextColor(toolbar: Toolbar) {
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        val toggle = ActionBarDrawerToggle(
            this,
            drawer,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        drawer.setDrawerListener(toggle)
        toggle.syncState()
        binding.navViewGrievance.setNavigationItemSelectedListener(this@GrievanceActivity)
        val blogMenuItem = binding.navViewGrievance.menu.findItem(R.id.nav_blog)
        // The span covers the whole title, from 0 to its length, so the style applies to every
        // character.
        val mNewTitle = SpannableString(blogMenuItem.title)
        mNewTitle.setSpan(
            TextAppearanceSpan(this, R.style.navigation_style),
            0,
            mNewTitle.length,
            0
        )
        blogMenuItem.title = mNewTitle
    }

    /**
     * Setup order matters: bindings first, then preferences (which fill the header), then the
     * drawer, then user details (which need pref and analytics), and finally the type request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // finish only marks the activity to close, and the setup below still runs in this call.
        if (Constant.isExist) {
            finish()
        }
        binding = ActivityGrivienceBinding.inflate(layoutInflater)
        appbarBinding = binding.appBarGrivience
        contentGrievanceBinding = binding.appBarGrivience.contentGrievance
        // The header view must exist before NavHeaderProfileBinding.bind, and initSharedPrefs
        // writes into that binding.
        header = binding.navViewGrievance.getHeaderView(0)
        navHeaderBinding = NavHeaderProfileBinding.bind(header)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        setContentView(binding.root)
        // Default downloader setup. updateUserDetails later initialises it again with its own
        // timeouts before downloading.
        PRDownloader.initialize(applicationContext)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        setSupportActionBar(appbarBinding.toolbarGrievance)
        setBlogMenuTextColor(appbarBinding.toolbarGrievance)
        initSharedPrefs()
        initDrawer()
        updateUserDetails()
        // Runs after initSharedPrefs, so the token it sends has already been loaded.
        getGrievanceType()
        // Each tap validates the form, and only a fully valid form is posted.
        contentGrievanceBinding.btnPostIssue.setOnClickListener {

            validateGrievanceFields()

        }
    }

    companion object {
        private const val TAG = "GrievanceActivity"
    }

}
