/*
 * Shows one student's daily diary for a single date. The screen holds syllabus reports and general
 * diary messages, fetched with Volley using a bearer token taken from the default shared
 * preferences. onCreate copies the stored profile into fields, wires the drawer and date controls,
 * and asks the server for the latest date that has data. That date goes to getReports, whose
 * success callback requests the general diary for the same date; both lists then decide whether
 * the empty-state text shows. The shared calendar field and the date label carry the current date
 * between the picker, the previous/next arrows and the requests. For parent logins, the drawer
 * header lists the stored child accounts, and picking one rewrites the stored profile and starts
 * this activity again.
 */
package com.k12.postman

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkError
import com.android.volley.NetworkResponse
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
import com.bumptech.glide.Glide
import com.downloader.OnCancelListener
import com.downloader.OnDownloadListener
import com.downloader.OnPauseListener
import com.downloader.OnProgressListener
import com.downloader.OnStartOrResumeListener
import com.downloader.PRDownloader
import com.downloader.PRDownloaderConfig
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.material.navigation.NavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.FirebaseFunctionsException
import com.google.firebase.functions.HttpsCallableResult
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.k12.postman.BlogsNewUI.ViewBlogNewUIActivity
import com.k12.postman.BlogsNewUI.WriteBlogActivity
import com.k12.postman.adapter.NewDailyDiaryAdapter
import com.k12.postman.adapter.NewMessagingAdapter
import com.k12.postman.dataModel.Daily
import com.k12.postman.databinding.ActivityDailyDiaryBinding
import com.k12.postman.databinding.AppBarDailyDiaryBinding
import com.k12.postman.databinding.ContentDailyDiaryBinding
import com.k12.postman.databinding.NavHeaderProfileBinding
import com.k12.postman.messaging.Message
import com.k12.postman.model.ParentDashboardListitem
import com.k12.postman.myDiary.MyDiaryActivity
import com.k12.postman.onlineclassnewui.OnlineClassNewUiActivity
import com.k12.postman.service.NetworkResponseRequest
import com.k12.postman.timetable.TimeTableActivity
import com.k12.postman.ui.practice_question.PracticeSubjectsActivity
import com.k12.postman.ui.video_of_the_day.VideoOfDay
import com.k12.postman.utils.Constant
import com.k12.postman.utils.toast
import com.k12.postman.utils.UnsubscribeFromTopic

import de.hdodenhof.circleimageview.CircleImageView

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap

import kotlin.system.exitProcess

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as its own drawer item listener. The daily diary item only closes the drawer, logout clears
 * the whole task, and every other handled item starts one activity and finishes this one.
 */
class NewDailyDiaryActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {
    /**
     * Filled from the "token" preference in initSharedPrefs and sent as "Bearer <token>" in the
     * Authorization header of each JsonObjectRequest built here.
     */
    private var token: String? = ""
    /**
     * Parallel to subjectNameList: entry i of the ids matches entry i of the names. Both come from
     * splitting the comma-joined strings that storeInLocal writes, and both are handed to the
     * report adapter together.
     */
    private var subjectIdList = ArrayList<String>()
    private var subjectNameList = ArrayList<String>()
    /**
     * initSharedPrefs loads this from the "Role" preference, and updateUserDetails sets it to
     * "parent" when that preference matches ignoring case.
     */
    private var role: String? = null
    /**
     * Maps "Student1" to "StudentN" onto the raw account JSON strings. It is filled only on the
     * parent path of updateUserDetails.
     */
    var studentDetails: HashMap<String, String>? = null
    /**
     * Reports shown for the current date. Each report response replaces it, and the general diary
     * callback reads it to decide whether anything at all was found.
     */
    private var reports = ArrayList<Daily>()
    /**
     * General diary messages for the current date. The field is swapped for a fully parsed list,
     * never filled in place by the callback.
     */
    private var filteredData = ArrayList<Message>()
    /**
     * Latest date with data as sent by the server, cut down to the yyyy-MM-dd part by
     * fetchCurrentDate.
     */
    private var fromToDate: String? = null
    var accounts: HashMap<String, String>? = null
    /**
     * True while the account rows are expanded in the drawer header. Click handlers read it to
     * choose between collapsing and expanding and to set the arrow rotation to 0 or 180 degrees.
     */
    private var isListOpen = false
    /**
     * Seed values for the date picker, copied from calendar each time the date frame is tapped.
     */
    private var mYear = 0
    private var mMonth = 0
    private var mDay = 0

    /**
     * Editor on the default preferences. It is created in initSharedPrefs and replaced in
     * storeInLocal, so later writes through it go to whichever editor was assigned last.
     */
    private var sharedPrefs: SharedPreferences.Editor? = null

    private var erpCode: String? = null
    private var sectionMappingId: String? = null
    private var studentName: String? = null
    private var grade: String? = null
    /**
     * Child accounts read from the "Students" preferences. It stays null unless the stored role is
     * parent; index i corresponds to the key "accounts" + (i + 1).
     */
    private var list: ArrayList<ParentDashboardListitem>? = null
    private var branch: String? = null
    private var section: String? = null
    private var studentId: String? = ""
    private var reportListAdapter: NewDailyDiaryAdapter? = null
    private var messagingAdapter: NewMessagingAdapter? = null

    /**
     * Comma-joined subject ids, for example "3,7,9". It is sent as subject_ids when fetching the
     * latest date and is split into subjectIdList in updateUserDetails.
     */
    private var subjectId: String? = ""
    private var branchId: String? = ""
    private var sectionId: String? = ""
    private var gradeId: String? = ""

    /**
     * Number of child accounts. It selects the header layout in setUpNavHeader (2, 3, or more than
     * 3) and the photo-swap branch in showDynamicList.
     */
    var totalNoOFAccount = 0

    private lateinit var appBarBinding: AppBarDailyDiaryBinding
    private lateinit var contentBinding: ContentDailyDiaryBinding
    private lateinit var navHeaderBinding: NavHeaderProfileBinding
    private lateinit var binding: ActivityDailyDiaryBinding
    /**
     * First header view of the navigation drawer. onDownloadCompleteSetImage looks up the profile
     * image inside it.
     */
    private lateinit var header: View

    private var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Endpoint polled by checkLatestVersion, which only logs the status of the answer.
     */
    internal var urlVersionCode = "https://erp.school.example/api/accounts/android_app_details/"
    /**
     * Each base URL here ends in "?" or a path, so callers append their query parameters straight
     * after it by string concatenation without encoding.
     */
    private var dateFetchUrl = "https://erp.school.example/api/academic/report/recent_datas_date/?"
    private var reportUrl = "https://erp.school.example/api/academic/v2/report/?"
    private var generalDiaryUrl = "https://erp.school.example/api/academic/general_diary/?"
    private var studentActiveUrl = "https://erp.school.example/api/accounts/student_active/?"

    /**
     * Shared date cursor. The date picker writes it directly, while the previous/next arrows first
     * re-read it from the date label and then shift it by one day.
     */
    var calendar: Calendar = Calendar.getInstance()
    /**
     * Format sent to the server: four-digit year, two-digit month and two-digit day joined by
     * hyphens.
     */
    private var requestDateFormat = SimpleDateFormat("yyyy-MM-dd")
    /**
     * Current date in request format. It is also attached to the analytics events, so it records
     * whichever date was last set by init, the picker or an arrow.
     */
    var formattedDate: String
    /**
     * Display format: day, short month name, year, then weekday name. The arrows parse the label
     * back with this same object, so the label text and this pattern have to match.
     */
    var simpleDateFormat = SimpleDateFormat("dd MMM yyyy EEEE")
    internal var parseDate: String? = null

    /**
     * Runs at construction, before onCreate. formattedDate therefore starts as today;
     * fetchCurrentDate shows its own date without changing this field.
     */
    init {
        formattedDate = requestDateFormat.format(calendar.time)
    }

    /**
     * Order matters here. Bindings and adapters come first because the listeners and Volley
     * callbacks touch contentBinding and the adapters. initSharedPrefs comes before the network
     * calls and updateUserDetails, which read token, ids and names from the fields it fills.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDailyDiaryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        appBarBinding = binding.appBarDailydiary
        contentBinding = binding.appBarDailydiary.contentDailyDiary
        header = binding.navView.getHeaderView(0)
        navHeaderBinding = NavHeaderProfileBinding.bind(header)

        reportListAdapter = NewDailyDiaryAdapter(this)
        messagingAdapter = NewMessagingAdapter(this)

        contentBinding.diaryListView.layoutManager = LinearLayoutManager(this)
        contentBinding.messagingListView.layoutManager = LinearLayoutManager(this)

        contentBinding.diaryListView.adapter = reportListAdapter
        contentBinding.messagingListView.adapter = messagingAdapter

        setSupportActionBar(appBarBinding.toolbar)
        //set the blog menu title color
        setBlogMenuTextColor(appBarBinding.toolbar)

        // onBackPressed sets this flag just before exiting the process. When it is set this
        // instance is finished, though the remaining setup in this call still runs, since finish
        // does not return early.
        if (Constant.isExist) {
            finish()
        }
        // Default initialisation of the downloader. updateUserDetails initialises it again through
        // initializePrDownloader with explicit timeouts before downloading the photo.
        PRDownloader.initialize(applicationContext)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        initSharedPrefs()
        initDrawer()
        initListener()

        // Shows the progress bar until the version endpoint answers or fails.
        checkLatestVersion()

        checkIfUserActive()

        //Set up Profile Variables
        updateUserDetails()

        fetchCurrentDate()
    }

    /**
     * Stops the dispatchers of the shared Volley queue built lazily near the end of the class.
     */
    override fun onDestroy() {
        requestQueue.stop()
        super.onDestroy()
    }

    /**
     * Asks the server whether studentId is still active. An "active_status" that reads as "false"
     * (org.json turns a JSON boolean into that string through getString) clears the "logged" flag
     * and sends the user to LoginActivity. On an error the date arrows are hidden, and a 401
     * status opens the reset-password dialog.
     */
    private fun checkIfUserActive(){
        val url = "$studentActiveUrl" + "student_id=" + studentId

        val newUrl = url
        val idRequest = object : JsonObjectRequest(Request.Method.GET, newUrl, null,
            object : Response.Listener<JSONObject> {
                override fun onResponse(response: JSONObject) {
                    Log.d(TAG, "checkIfUSerIsActive: $response")
                    try {
                        val status = response.getString("active_status")
                        if (status == "false") {
                            val editor = PreferenceManager.getDefaultSharedPreferences(this@NewDailyDiaryActivity).edit()
                            editor.putBoolean("logged", false).apply()
                            editor.apply()
                            val intent = Intent(
                                this@NewDailyDiaryActivity,
                                LoginActivity::class.java
                            )
                            // Finishes every activity in this task before LoginActivity starts, so
                            // back from the login screen does not return here.
                            finishAffinity()
                            startActivity(intent)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }, object : Response.ErrorListener {
                override fun onErrorResponse(error: VolleyError) {
                    printErrorMessage(error)

                    contentBinding.frameNextDate.visibility = View.GONE
                    contentBinding.frameLastDate.visibility = View.GONE

                    // networkResponse is null when the request failed without any HTTP answer, for
                    // example on a timeout. The resulting exception is caught here, so only real
                    // 401 answers reach the dialog.
                    try {
                        if (error.networkResponse.statusCode == 401) {
                            resetLogoutPassword()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer $token"
                return headers
            }
        }
        requestQueue.add(idRequest)
    }


    /**
     * Sets up the date picker and the previous/next date listeners
     */
    private fun initListener() {

        // Opens the picker on the day held in calendar. Choosing a day updates calendar, both date
        // strings and the label, then reloads reports and, through them, the general diary.
        contentBinding.dateFrame.setOnClickListener {
            mYear = calendar.get(Calendar.YEAR)
            mMonth = calendar.get(Calendar.MONTH)
            mDay = calendar.get(Calendar.DAY_OF_MONTH)
            DatePickerDialog(this, { _, year, month, dayOfMonth ->
                calendar.set(year, month, dayOfMonth)
                formattedDate = requestDateFormat.format(calendar.time)
                parseDate = simpleDateFormat.format(calendar.time)
                contentBinding.dateText.text = parseDate
                getReports(formattedDate)
            }, mYear, mMonth, mDay).show()
        }

        // Previous-day arrow. It clears both adapters, re-reads calendar from the label so the
        // step starts from the date on screen, subtracts one day and reloads. Calendar.add rolls
        // over month and year, so day 1 of a month steps to the last day of the month before. If
        // the label is still empty it steps back from calendar's own value. A label that the
        // display format cannot parse throws, and the exception is caught below.
        contentBinding.frameLastDate.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                try {
                    reportListAdapter!!.clear()
                    messagingAdapter!!.clearMessages()
                    if(contentBinding.dateText.text.toString().isNotEmpty()){
                        val date: Date = simpleDateFormat.parse(contentBinding.dateText.text.toString())
                        calendar.time = date
                    }
                    calendar.add(Calendar.DATE, -1)
                    formattedDate = requestDateFormat.format(calendar.time)
                    parseDate = simpleDateFormat.format(calendar.time)

                    contentBinding.dateText.text = parseDate

                    Log.d(TAG, "onClick: $parseDate")
                    getReports(formattedDate)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        //this is for getting the Next date
        contentBinding.frameNextDate.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                reportListAdapter!!.clear()
                messagingAdapter!!.clearMessages()
                if (contentBinding.dateText.text.toString().isNotEmpty()) {
                    val date: Date = simpleDateFormat.parse(contentBinding.dateText.text.toString())
                    calendar.time = date
                }
                calendar.add(Calendar.DATE, 1)
                formattedDate = requestDateFormat.format(calendar.time)
                parseDate = simpleDateFormat.format(calendar.time)

                contentBinding.dateText.text = parseDate

                Log.d(TAG, "onClick: $parseDate  5")

                getReports(formattedDate)
            }

        })
    }

    /**
     * Clearing data before inserting a new set of data
     */
    private fun clearData() {
        // Resets only the backing lists and the empty-state text. The adapters are cleared by the
        // arrow handlers, and getReports shows the progress bar again on top of this.
        reports.clear()
        filteredData.clear()
        contentBinding.noDataDiaryText.visibility = View.GONE
        contentBinding.diaryProgressBar.visibility = View.VISIBLE
    }

    /**
     * Builds the profile state after initSharedPrefs has run. For a parent it reloads the child
     * list from the "Students" preferences and draws the header. It then records the selected ERP
     * code, logs an "Opened" analytics event, and reveals branch- and grade-specific drawer items.
     * Finally it downloads the photo, splits the subject strings, bumps the open counter, reports
     * the visit to Firebase functions and subscribes to messaging topics.
     */
    private fun updateUserDetails() {
        if (PreferenceManager.getDefaultSharedPreferences(this)
                .getString("Role", "").equals("parent", ignoreCase = true)
        ) {
            role = "parent"
            list = ArrayList()
            studentDetails = HashMap()
            val prefs = applicationContext.getSharedPreferences("Students", MODE_PRIVATE)
            // "length" and the "accountsN" keys are written by goToMainActivity. When "length" is
            // absent the -1 default makes the loop below run zero times, leaving list empty but
            // not null.
            val length = prefs.getInt("length", -1)
            for (i in 0 until length) {
                list!!.add(
            Gson().fromJson(prefs.getString("accounts" + (i + 1), "N/A"),
                ParentDashboardListitem::class.java)
                )
                studentDetails!!["Student" + (i + 1)] = prefs.getString("accounts" + (i + 1), "")!!
            }
            Log.d(TAG, "onCreate: LIST IN DAILY -- " + prefs.getInt("length", -1))
        }
        // Only non-null on the parent path. The call is wrapped because setUpNavHeader indexes
        // into list and parses ERP codes to Long.
        if (list != null) {
            try {
                setUpNavHeader()
            }catch (e: Exception){
                Log.e(TAG, "onCreate: ", e )
            }
        }
        navHeaderBinding.name.text = studentName
        navHeaderBinding.erp.text=erpCode
        navHeaderBinding.name.text=studentName
        navHeaderBinding.gradeTextView.text=grade
        navHeaderBinding.schoolTextView.text=branch
        navHeaderBinding.gradeTextView.append(" - ")
        navHeaderBinding.gradeTextView.append(section)

        // Stores the shown ERP code as a Long under SELECTED_ACCOUNT_PREF_KEY, which
        // setUpNavHeader reads to choose the secondary photos. A blank or non-numeric code throws
        // NumberFormatException; it is logged, and the previously stored value is kept.
        try {
            sharedPrefs!!.putLong("SELECTED_ACCOUNT_PREF_KEY",
                navHeaderBinding.erp.text.toString().trim { it <= ' ' }.toLong())
                .apply()
        } catch (e: Exception) {
            Log.e(TAG, "onCreate: ", e)
        }


        val parameters = Bundle()
        parameters.putString("Erp", erpCode)
        parameters.putString("Branch", branch)
        parameters.putString("Grade", grade)
        parameters.putString("Name", studentName)
        parameters.putString("Date", formattedDate)
        parameters.putString("Event", "Opened App")

        firebaseAnalytics!!.logEvent("Opened", parameters)

        accounts = HashMap()

        // Reveals extra drawer items for the listed branch ids. showItem only sets items visible,
        // so any other branch keeps the visibility set by the menu resource.
        when (branchId!!.trim { it <= ' ' }) {
            "19", "24" -> {
                showItem(binding.navView, "feeDetails")
                showItem(binding.navView, "meal")
            }
            "41", "66", "67", "69" -> showItem(binding.navView, "meal")
            "8", "12" -> showItem(binding.navView, "feeDetails")
        }
        // Grade ids "5" through "14" reveal practice questions. The value is read from the same
        // "gradeId" key that initSharedPrefs stores in gradeId.
        when (PreferenceManager.getDefaultSharedPreferences(this).getString("gradeId", "")) {
      "5", "6", "7", "8", "9", "10", "11", "12", "13", "14" -> binding.navView.menu.findItem(R.id.nav_practice_questions).isVisible =
                true
        }

        // The photo is saved as photo.jpg in filesDir and overwritten on each open. The header
        // image is set only when the download completes.
        initializePrDownloader()
        downloadFile(
        PreferenceManager.getDefaultSharedPreferences(this).getString("PhotoUrl", "")
        )
        val subjecNameString =
            PreferenceManager.getDefaultSharedPreferences(this).getString("subjectName", "no id")
        Log.d(TAG, "onCreate: subject name string $subjecNameString")
        Log.d(TAG, "onCreate: subject id string $subjectId")

        // "no id" is the default for a missing key. An empty string, meaning an account with no
        // subjects, leaves subjectNameList as the empty list from the field declaration.
        if (subjecNameString != "no id") {
            if (subjecNameString!!.isNotEmpty()) {
                subjectNameList = ArrayList(subjecNameString.split(","))
            }
        }

        Log.d(TAG, "onCreate: names $subjectNameList")

        // subjectId comes from initSharedPrefs with an empty default, so a missing key is stopped
        // by the isNotEmpty check. For example "3,7" becomes ["3", "7"], which lines up by index
        // with the names split above.
        if (subjectId != "no id") {
            if (subjectId!!.isNotEmpty()) {
                subjectIdList = ArrayList(subjectId!!.split(",").toList())
            }
        }
        getDailyDiaryCount()

        // Payload for the "addStudent" callable. The profile values are read again from
        // preferences, and "Viewed" tags this screen.
        val uploadDataDiary2 = HashMap<String, String?>()
        uploadDataDiary2["Erp"] = PreferenceManager.getDefaultSharedPreferences(this)
            .getString("ERP Code", "")
        uploadDataDiary2["Name"] = PreferenceManager.getDefaultSharedPreferences(this)
            .getString("Name", "")
        uploadDataDiary2["Branch"] = PreferenceManager.getDefaultSharedPreferences(this)
            .getString("Branch", "")
        uploadDataDiary2["Grade"] = PreferenceManager.getDefaultSharedPreferences(this)
            .getString("Grade", "")
        uploadDataDiary2["Section"] = PreferenceManager.getDefaultSharedPreferences(this)
            .getString("Section", "")
        uploadDataDiary2["Viewed"] = "DailyDiary"

        // Formatting today and parsing it back drops the time of day, leaving midnight. Two opens
        // on the same day then give equal Dates, so the before check in callFireBase is false for
        // the second one.
        val calendar1 = Calendar.getInstance()
        val today = calendar1.time
        val ft3 = SimpleDateFormat("dd MMM yyyy EEEE")

        uploadDataDiary2["Date"] = ft3.format(today)
        try {
            val dateToUpload: Date = ft3.parse(ft3.format(today))
            Log.d(TAG, "onCreate: date$dateToUpload")
            callFireBase(uploadDataDiary2, dateToUpload)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Calls the "logData" callable with a fixed string argument; the result is only logged.
        firebaseFunctions = FirebaseFunctions.getInstance()
        firebaseFunctions!!.getHttpsCallable("logData")
            .call("qwerty")
            .addOnCompleteListener(logDataCompleteListener)
        getCircularNotifications()

    }


    /**
     * It fetches the syllabus reports, sets up their adapter and then fetches
     * the general diary data for the same date
     */
    internal fun getReports(fromToDate: String) {
        contentBinding.diaryProgressBar.visibility = View.VISIBLE
        clearData()
        // The timeout is 240000 ms with one retry and a backoff multiplier of 1.
        // getGeneralDiaryDetails reuses this lateinit field, and it runs only from this method's
        // response, after the assignment.
        policy = DefaultRetryPolicy(socketTimeout, 1, 1f)
        val urlDailyDiary =
            "$reportUrl" + "section_mapping_id=" + sectionMappingId + "&from_date=" + fromToDate + "&to_date=" + fromToDate + "&page_number=1&page_size="
        val newUrlDailyDiary = urlDailyDiary
        Log.d(TAG, newUrlDailyDiary)
        val reportRequest = object : JsonObjectRequest(Request.Method.GET, newUrlDailyDiary, null,
            object : Response.Listener<JSONObject> {
                override fun onResponse(response: JSONObject) {
                    // Queued before this response is parsed. Volley delivers responses on the main
                    // thread, so this callback runs to the end, including the reassignment of
                    // reports below, before the general diary response can run and check reports
                    // for emptiness.
                    getGeneralDiaryDetails(fromToDate)
                    val jsonArray = response.getJSONArray("reports")
                    val size = jsonArray.length()
                    val dailyDiaryReport = ArrayList<Daily>()
                    Log.d(TAG, response.toString())

                    for (i in 0 until size) {
                        try {

                            val g = Gson()
                            val j = jsonArray.getJSONObject(i)
                            val subjectId = j.getJSONObject("subjectmapping").getString("subject")
                            val subjects = ArrayList<String>()
                            for (j1 in 0 until subjectIdList.size) {
                                if (subjectId == subjectIdList[j1]) {
                                    subjects.add(subjectNameList[j1])
                                    break
                                }
                            }
                            dailyDiaryReport.add(g.fromJson<Daily>(j.toString(), Daily::class.java))
                            reports.add(dailyDiaryReport[0])
                            Log.d(TAG, "prepareData: response " + reports.toString())
                            Log.d(TAG, "onResponse: Added to daily")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    Log.d(TAG, "onResponse: $dailyDiaryReport")

                    // From here reports refers to the list parsed in this response. That is the
                    // list the general diary callback tests and the adapter displays.
                    reports = dailyDiaryReport
                    reportListAdapter!!.updateDailyDiary(reports,subjectIdList,subjectNameList)
                    // The list sits inside other scrolling content, so nested scrolling is turned
                    // off. It is marked fixed size because it is refilled only through
                    // updateDailyDiary.
                    contentBinding.diaryListView.isNestedScrollingEnabled = false
                    contentBinding.diaryListView.setHasFixedSize(true)
                    contentBinding.diaryListView.visibility = View.VISIBLE


                    // Analytics event for each successful report load. It carries formattedDate,
                    // which may differ from the requested date right after fetchCurrentDate.
                    val parameters = Bundle()
                    parameters.putString("Erp", erpCode)
                    parameters.putString("Branch", branch)
                    parameters.putString("Grade", grade)
                    parameters.putString("Name", studentName)
                    parameters.putString("Date", formattedDate)
                    parameters.putString("Event", "DailyDiary")
                    firebaseAnalytics!!.logEvent("dailyDiary", parameters)
                }
            }, object : Response.ErrorListener {
                override fun onErrorResponse(error: VolleyError) {
                    contentBinding.diaryProgressBar.visibility = View.GONE
                    printErrorMessage(error)
                }
            }) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer $token"
                return headers
            }
        }

        // add returns the same request object, so setting the policy on the returned value
        // configures the queued request.
        val queuedRequest = requestQueue.add(reportRequest)
        queuedRequest.retryPolicy = policy
    }




    /**
     * @param date is the date for which the general diary data is fetched
     */
    private fun getGeneralDiaryDetails(date: String) {
        contentBinding.diaryProgressBar.visibility = View.VISIBLE
        val urlDailyDiary =
            "$generalDiaryUrl" + "student_id=" + studentId + "&date=" + date + "&page_number=1"

        val newUrlDailyDiary = urlDailyDiary

        Log.d(TAG, newUrlDailyDiary)

        val request = object : JsonObjectRequest(Request.Method.GET, newUrlDailyDiary, null,
            object : Response.Listener<JSONObject> {
                override fun onResponse(response: JSONObject) {
                    // Parsed into a local list and copied to the field only after the loop, so a
                    // parse failure partway through leaves the previous messages in place.
                    val filteredData = ArrayList<Message>()
                    try {
                        val filterDetail = response.getJSONArray("filtered_data")
                        Log.d(TAG, "prepareData: size " + filterDetail.length())

                        for (i in 0 until filterDetail.length()) {
                            val m = Gson().fromJson(filterDetail.get(i).toString(),
                                Message::class.java)
                            filteredData.add(m)
                            Log.d(TAG, "prepareData: message added " + m.id.toString())
                        }
                        this@NewDailyDiaryActivity.filteredData = filteredData
                        messagingAdapter!!.updateData(this@NewDailyDiaryActivity.filteredData)

                        contentBinding.messagingListView.setHasFixedSize(false)

                        contentBinding.messagingListView.visibility = View.VISIBLE
                        contentBinding.diaryProgressBar.visibility = View.GONE
                        if (reports.isEmpty() && this@NewDailyDiaryActivity.filteredData.isEmpty()) {
                            contentBinding.noDataDiaryText.visibility = View.VISIBLE
                            contentBinding.messagingListView.visibility = View.GONE
                            contentBinding.diaryListView.visibility = View.GONE
                            contentBinding.diaryProgressBar.visibility = View.GONE
                        } else {
                            contentBinding.noDataDiaryText.visibility = View.GONE
                            contentBinding.messagingListView.visibility = View.VISIBLE
                            contentBinding.diaryListView.visibility = View.VISIBLE

                        }
                    } catch (e: Exception) {
                        Log.d(TAG, "prepareData: exception$e")
                        e.printStackTrace()
                    }

                }
            }, object : Response.ErrorListener {
                override fun onErrorResponse(error: VolleyError) {
                    contentBinding.diaryProgressBar.visibility = View.GONE
                    printErrorMessage(error)
                }
            }) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer $token"
                return headers
            }
        }
        val queuedRequest = requestQueue.add(request)
        queuedRequest.retryPolicy = policy
    }

    internal var resultDate: String=""

    /**
     * Fetches the latest date for which daily diary reports are to be shown
     */
    private fun fetchCurrentDate() {
        contentBinding.diaryProgressBar.visibility = View.VISIBLE
        val url =
            "$dateFetchUrl" + "branch_id=" + branchId + "&grade_id=" + gradeId + "&section_id=" + sectionId + "&subject_ids=" + subjectId

        val newUrl = url

        Log.d(TAG, newUrl)
        val request = object : JsonObjectRequest(Request.Method.GET, newUrl, null,
            object : Response.Listener<JSONObject> {
                override fun onResponse(response: JSONObject) {
                    // Enables the date frame once a date is known. Until then the frame keeps
                    // whatever enabled state the layout gives it.
                    contentBinding.dateFrame.isEnabled = true
                    val date = response.getString("date")
                    fromToDate = date.split("T").toTypedArray()[0]
                    val input = SimpleDateFormat("yyyy-MM-dd")
                    val date1 = input.parse(fromToDate!!)
                    contentBinding.dateText.text = SimpleDateFormat("dd MMM yyyy EEEE").format(date1!!)
                    getReports(fromToDate!!)
                }
            }, object : Response.ErrorListener {
                override fun onErrorResponse(error: VolleyError) {
                    contentBinding.diaryProgressBar.visibility = View.GONE
                    Log.d(TAG, "onErrorResponse: ERROR - $error")
                    printErrorMessage(error)
                }
            }) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer $token"
                return headers
            }
        }
        requestQueue.add(request)
    }

    /**
     * Links the hamburger toggle to the drawer and toolbar, and routes drawer item clicks to
     * onNavigationItemSelected.
     */
    private fun initDrawer() {
        val toggle = ActionBarDrawerToggle(this,
            binding.drawerLayout,
            binding.appBarDailydiary.toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close)
        binding.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        binding.navView.setNavigationItemSelectedListener(this)

        val headerView = binding.navView.getHeaderView(0)
        header = headerView
    }

    /**
     * Copies the profile keys into fields. storeInLocal writes the same keys when another child is
     * chosen, so names such as "ERP Code", "SectionMapping" and "StudentId" have to match on both
     * sides.
     */
    private fun initSharedPrefs() {
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit()
        token =
            PreferenceManager.getDefaultSharedPreferences(this).getString("token", "")
        subjectId =
            PreferenceManager.getDefaultSharedPreferences(this).getString("subjectId", "")

        Log.d(TAG, "onCreate: $subjectId")
        branchId =
            PreferenceManager.getDefaultSharedPreferences(this).getString("branchId", "")
        sectionId =
            PreferenceManager.getDefaultSharedPreferences(this).getString("sectionId", "")
        gradeId =
            PreferenceManager.getDefaultSharedPreferences(this).getString("gradeId", "")
        role = PreferenceManager.getDefaultSharedPreferences(this).getString("Role", "")
        erpCode =
            PreferenceManager.getDefaultSharedPreferences(this).getString("ERP Code", "")
        sectionMappingId =
            PreferenceManager.getDefaultSharedPreferences(this).getString("SectionMapping", "")
        studentName =
            PreferenceManager.getDefaultSharedPreferences(this).getString("Name", "")
        grade = PreferenceManager.getDefaultSharedPreferences(this).getString("Grade", "")
        branch = PreferenceManager.getDefaultSharedPreferences(this).getString("Branch", "")
        section = PreferenceManager.getDefaultSharedPreferences(this).getString("Section", "")
        studentId =
            PreferenceManager.getDefaultSharedPreferences(this).getString("StudentId", "")
    }


    /**
     * The local versionCode of 134 is only logged next to the response status. Success and error
     * both just hide the progress bar. The token is passed to NetworkResponseRequest as a string.
     */
    private fun checkLatestVersion() {
        contentBinding.diaryProgressBar.visibility = View.VISIBLE
        val versionCode = 134
        val request = NetworkResponseRequest(Request.Method.GET, urlVersionCode,
            Response.Listener<NetworkResponse> { response ->
                contentBinding.diaryProgressBar.visibility = View.GONE
                Log.d(TAG, "checkLatestVersion: current $versionCode, status ${response.statusCode}")
            },
            Response.ErrorListener {
                contentBinding.diaryProgressBar.visibility = View.GONE

            }, token.toString())
        requestQueue.add(request)
    }


    /**
     * Extras pick the mode of shared screens: VideoOfDay gets "which" set to "video_of_day" or
     * "lms", and NewOnlineClassActivity gets "radio" set to "hi" or "download". The drawer logout
     * only clears the "logged" flag, unlike the toolbar logout. Returning true marks the item as
     * selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
             R.id.nav_daily_diary -> binding.drawerLayout.closeDrawer(GravityCompat.START)
            R.id.nav_grievance -> {
                startActivity(Intent(this, GrievanceActivity::class.java))
                finish()
            }
            R.id.nav_curriculum -> {
                Log.d(TAG, "onNavigationItemSelected: asdfasdf ")
                startActivity(Intent(this, CirriculumPage::class.java))
                finish()
            }
            R.id.nav_video_of_day -> {
                val video_intent = Intent(this, VideoOfDay::class.java)
                video_intent.putExtra("which", "video_of_day")
                startActivity(video_intent)
                finish()
            }
            R.id.nav_lms -> {
                val lmsintent = Intent(this, VideoOfDay::class.java)
                lmsintent.putExtra("which", "lms")
                startActivity(lmsintent)
                finish()
            }
            R.id.nav_ebooks -> {
                Log.d(TAG, "onNavigationItemSelected: asdfasdf ")
                startActivity(Intent(this, EbookActivity::class.java))
                finish()
            }
            R.id.nav_profile -> {
                startActivity(Intent(this, ProfileActivity::class.java))
                finish()
            }
            R.id.nav_time_table -> {
                startActivity(Intent(this, TimeTableActivity::class.java))
                finish()
            }
            R.id.nav_orchido_radio -> {
                val onlinrcls_intent = Intent(this, NewOnlineClassActivity::class.java)
                onlinrcls_intent.putExtra("radio", "hi")
                startActivity(onlinrcls_intent)
                finish()
            }
            R.id.nav_downloads -> {
                val onlinrcls_intent1 = Intent(this, NewOnlineClassActivity::class.java)
                onlinrcls_intent1.putExtra("radio", "download")
                startActivity(onlinrcls_intent1)
                finish()
            }
            R.id.nav_online_class -> {
                Log.d(TAG, "onNavigationItemSelected: asdfasdf ")
                startActivity(Intent(this, OnlineClassNewUiActivity::class.java))
                finish()
            }
            R.id.nav_writeBlog -> {
                startActivity(Intent(this, WriteBlogActivity::class.java))
                finish()
            }
            R.id.nav_viewBlog -> {
                startActivity(Intent(this, ViewBlogNewUIActivity::class.java))
                finish()
            }
            R.id.nav_circular -> {
                startActivity(Intent(this, CircularDisplayActivity::class.java))
                finish()
            }
            R.id.nav_my_diary -> {
                startActivity(Intent(this, MyDiaryActivity::class.java))
                finish()
            }
            R.id.nav_attendance -> {
                startActivity(Intent(this, AttendanceTab::class.java))
                finish()
            }
            R.id.nav_academic_video -> {
                // Opens a fixed channel page in WebViewActivity, with "loggedIn" set to "Yes".
                val academic_video = Intent(this, WebViewActivity::class.java)
                academic_video.putExtra("url", "https://www.youtube.com/channel/CHANNEL_ID")
                academic_video.putExtra("loggedIn", "Yes")
                startActivity(academic_video)
                finish()
            }

            R.id.nav_weekly_test -> {
                startActivity(Intent(this, WeeklyExams::class.java))
                finish()
            }

            R.id.nav_online_Exams ->{
                startActivity(Intent(this, OnlineExamsActivity::class.java))
                finish()
            }

            R.id.nav_logout -> {
                val editor = PreferenceManager.getDefaultSharedPreferences(this).edit()
                editor.putBoolean("logged", false).apply()
                editor.apply()
                val intent = Intent(
                    this,
                    LoginActivity::class.java
                )
                finishAffinity()
                startActivity(intent)
            }
            R.id.nav_homeWork -> {
                startActivity(Intent(this, HomeWorkActivity::class.java))
                finish()
            }
            R.id.nav_practice_questions ->{
                startActivity(Intent(this, PracticeSubjectsActivity::class.java))
                finish()
            }
           R.id.nav_feeDetails-> {
                startActivity(Intent(this, FeeDetailsOverview::class.java))
                finish()
            }
            R.id.nav_meal ->{
                startActivity(Intent(this, MealActivity::class.java))
                finish()
            }
        }
        binding.drawerLayout.closeDrawer(GravityCompat.START)

        return true
    }

    /**
     * An open drawer is closed first. Otherwise an exit confirmation appears, and "Yes" sends the
     * user to the home screen, sets Constant.isExist, finishes and ends the process with status 0.
     * A style of 0 leaves the builder on its default dialog theme.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }else {
            val style =
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) R.style.MyAlertDialogStyle else 0
            val alertDialogBuilder = AlertDialog.Builder(this@NewDailyDiaryActivity, style)
            alertDialogBuilder.setMessage("Are you sure you want to exit?")
                .setCancelable(false)
                .setPositiveButton("Yes",
                    DialogInterface.OnClickListener { _, _ ->
                        val startMain = Intent(Intent.ACTION_MAIN)
                        startMain.addCategory(Intent.CATEGORY_HOME)
                        startMain.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(startMain)
                        Constant.isExist = true
                        finish()
                        exitProcess(0)
                    })
                .setNegativeButton("No", null)
                .show()
        }
    }

    /*
    Sets up the drawer header with the profile photos of the other children
        */
    private fun setUpNavHeader() {
        totalNoOFAccount = list!!.size

        sharedPrefs!!.putInt("TOTAL_ACCOUNT_PREF_KEY", totalNoOFAccount).apply()

        val selectedERP =
            PreferenceManager.getDefaultSharedPreferences(this)
                .getLong("SELECTED_ACCOUNT_PREF_KEY", 0)

        Log.d(TAG, "setUpNavHeader: selected ERP $selectedERP")
        //Total No of Account is at most 3 so just initialise the round headers
        if (totalNoOFAccount <= 3) {
            if (totalNoOFAccount == 2) {
                navHeaderBinding.secondaryFirstImageView.visibility = View.VISIBLE
                val last_index = PreferenceManager.getDefaultSharedPreferences(this)
                    .getInt("SELECTED_ACCOUNT_INDEX_PREF_KEY", -1)

                Log.d(TAG, "setUpNavHeader: drawer stored index $last_index")

                val index: Int
                if (last_index != -1) {
                    index = 1 - last_index
                } else {
                    index = 1
                }
                Log.d(TAG, "setUpNavHeader: drawer next index $index")
                Log.d(TAG, "setUpNavHeader: drawer selectedERP $selectedERP")
                Glide.with(baseContext)
                    .load(list!![index].studentPhoto)
                    .into(navHeaderBinding.secondaryFirstImageView)

                navHeaderBinding.dropDownList.visibility = View.VISIBLE
                navHeaderBinding.accountLayout.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (isListOpen) {
                            navHeaderBinding.dropDownList.rotation = 0f
                            hideDynamicList()
                        } else {
                            navHeaderBinding.dropDownList.rotation = 180f
                            showDynamicList(totalNoOFAccount)
                        }
                    }
                })
                navHeaderBinding.secondaryFirstImageView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        loadSelectedAccount(list!![index].erp.toLong(), index)
                    }
                })
            } else if (totalNoOFAccount == 3) {
                navHeaderBinding.secondaryFirstImageView.visibility = View.VISIBLE
                navHeaderBinding.secondarySecondImageView.visibility = View.VISIBLE
                // Picks the two children not selected. If list[0] or nothing is selected the
                // indexes are 1 and 2. If list[1] is selected, firstIndex is 0 and, since
                // selectedERP equals list[1], secondIndex is 2. If list[2] is selected they are 0
                // and 1. The photo branches below follow the same three cases.
                val firstIndex = if (selectedERP == 0L || selectedERP == list!![0].erp.toLong()) 1 else 0
                val secondIndex = if (firstIndex == 0 && selectedERP != list!![1].erp.toLong()) 1 else 2
                if (firstIndex == 1) {
                    Glide.with(baseContext)
                        .load(list!![1].studentPhoto)
                        .into(navHeaderBinding.secondaryFirstImageView)
                    Glide.with(baseContext)
                        .load(list!![2].studentPhoto)
                        .into(navHeaderBinding.secondarySecondImageView)
                } else if (secondIndex == 2) {
                    Glide.with(baseContext)
                        .load(list!![0].studentPhoto)
                        .into(navHeaderBinding.secondaryFirstImageView)
                    Glide.with(baseContext)
                        .load(list!![2].studentPhoto)
                        .into(navHeaderBinding.secondarySecondImageView)
                } else {
                    Glide.with(baseContext)
                        .load(list!![0].studentPhoto)
                        .into(navHeaderBinding.secondaryFirstImageView)
                    Glide.with(baseContext)
                        .load(list!![1].studentPhoto)
                        .into(navHeaderBinding.secondarySecondImageView)
                }
                navHeaderBinding.dropDownList.visibility = View.VISIBLE
                navHeaderBinding.accountLayout.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (isListOpen) {
                            navHeaderBinding.dropDownList.rotation = 0f
                            hideDynamicList()
                        } else {
                            navHeaderBinding.dropDownList.rotation = 180f
                            showDynamicList(totalNoOFAccount)
                        }
                    }
                })
                navHeaderBinding.secondaryFirstImageView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        loadSelectedAccount(list!![firstIndex].erp.toLong(), firstIndex)
                    }
                })
                navHeaderBinding.secondarySecondImageView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        loadSelectedAccount(list!![secondIndex].erp.toLong(), secondIndex)
                    }
                })
            }
        } else { //Total No of Account is more than 3 so set up one roundedImageView the second one being extra
            // With more than 3 accounts, one photo shows list[1] when list[0] or nothing is
            // selected, and list[0] otherwise. A counter shows the rest.
            navHeaderBinding.secondaryFirstImageView.visibility = View.VISIBLE
            navHeaderBinding.navHeaderExtraFrame.visibility = View.VISIBLE
            var index: Int
            if (selectedERP == 0L || selectedERP == list!![0].erp.toLong()) {
                index = 1
            } else {
                index = 0
            }
            Glide.with(baseContext)
                .load(list!![index].studentPhoto)
                .into(navHeaderBinding.secondaryFirstImageView)
            // Counts accounts beyond the two visible faces: 5 accounts give "+3".
            navHeaderBinding.navHeaderExtraText.text =
                "+" + (totalNoOFAccount - 2).toString()
            navHeaderBinding.dropDownList.visibility = View.VISIBLE
            navHeaderBinding.accountLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (isListOpen) {
                        navHeaderBinding.dropDownList.rotation = 0f
                        hideDynamicList()
                    } else {
                        navHeaderBinding.dropDownList.rotation = 180f
                        showDynamicList(totalNoOFAccount)
                    }
                }
            })
            // Tapping the counter only expands the list; collapsing goes through accountLayout.
            navHeaderBinding.navHeaderExtraFrame.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (isListOpen) {
                        return
                    }
                    showDynamicList(totalNoOFAccount)
                }
            })
        }
    }

    //Hides the expanded account list
    private fun hideDynamicList() {
        // Removes the rows so that showDynamicList rebuilds them on the next expand, then restores
        // the main drawer menu group.
        isListOpen = false
        navHeaderBinding.accountList.visibility = View.GONE
        navHeaderBinding.accountList.removeAllViews()
        binding.navView.menu.setGroupVisible(R.id.navigation_drawer_main_group, true)
    }

    /**
     * Hides the main menu group and inflates one row per account index from 0 to size - 1, filling
     * in ERP code, first name and photo. Tapping row i collapses the list, changes the secondary
     * photos to the children other than i, and switches to account i.
     */
    private fun showDynamicList(size: Int) {
        isListOpen = true
        if (binding.navView != null) {
            binding.navView.menu.setGroupVisible(R.id.navigation_drawer_main_group, false)
        }

        navHeaderBinding.accountList.visibility = View.VISIBLE
        for (i in 0 until size) {
            val view = layoutInflater.inflate(R.layout.layout_account_info, null)
            navHeaderBinding.accountList.addView(view)
            // getChildAt(i) relies on accountList holding no earlier rows when the loop starts.
            // hideDynamicList empties it on each collapse.
            val erpTextView = navHeaderBinding.accountList.getChildAt(i).findViewById<TextView>(R.id.account_erp)

            val nameTextView = navHeaderBinding.accountList.getChildAt(i).findViewById<TextView>(R.id.account_name)

            erpTextView.text = list!![i].erp
            nameTextView.text = list!![i].personalInfo.firstName

            val thumbnail = navHeaderBinding.accountList.getChildAt(i).findViewById<ImageView>(R.id.account_thumbnail)

            Glide.with(this)
                .load(list!![i].studentPhoto)
                .into(thumbnail)

            navHeaderBinding.accountList.getChildAt(i).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v11: View?) {
                    hideDynamicList()
                    // Two accounts: the other child is 1 - i. Three accounts: row 1 shows 0 and 2,
                    // row 2 shows 0 and 1, and row 0 shows 1 and 2.
                    if (totalNoOFAccount == 2) {
                        Glide.with(baseContext)
                            .load(list!![1 - i].studentPhoto)
                            .into(navHeaderBinding.secondaryFirstImageView)
                    } else if (totalNoOFAccount == 3) {
                        when (i) {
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
                        // More than 3 accounts: the photo shows the next index, wrapping to 0
                        // after the last. With 5 accounts, row 4 shows list[0] and row 2 shows
                        // list[3].
                        if (i == size - 1) {
                            Glide.with(baseContext)
                                .load(list!![0].studentPhoto)
                                .into(navHeaderBinding.secondaryFirstImageView)
                        } else {
                            Glide.with(baseContext)
                                .load(list!![i + 1].studentPhoto)
                                .into(navHeaderBinding.secondaryFirstImageView)
                        }
                    }
                    loadSelectedAccount(list!![i].erp.toLong(), i)
                }
            })
        }
    }

    /**
     * Saves the chosen index and ERP code, rewrites the profile preferences from list[index] and
     * redraws the header. It then rewrites the "Students" store and starts a new instance of this
     * activity, whose onCreate reads the rewritten preferences.
     */
    private fun loadSelectedAccount(selectedERP: Long, index: Int) {
        sharedPrefs!!.putInt("SELECTED_ACCOUNT_INDEX_PREF_KEY", index).apply()

        sharedPrefs!!.putLong("SELECTED_ACCOUNT_PREF_KEY", selectedERP).apply()
        val responsetext = HashMap<String, String>()

        // Has to run before goToMainActivity starts the new instance, so the profile keys already
        // describe the chosen child when that instance reads them.
        storeInLocal(list!![index])

        setUpNavHeader()

        //Refreshing data
        goToMainActivity(list!!, responsetext)

    }

    /**
     * Stores all accounts in local storage, collecting them in the given HashMap,
     * and restarts this activity
     */
    private fun goToMainActivity(list: ArrayList<ParentDashboardListitem>, hashMap: HashMap<String, String>) {
        val editor = applicationContext.getSharedPreferences("Students", Context.MODE_PRIVATE).edit()

        editor.putInt("length", list.size).apply()
        for (i in list.indices) {
            try {

                val students = JSONObject(Gson().toJson(list[i]))
                hashMap["accounts" + (i + 1)] = students.toString()
                //for adding students in local
                editor.putString("accounts" + (i + 1), students.toString()).commit()
            } catch (e: JSONException) {
                e.printStackTrace()
            }


        }
        editor.apply()
        val intent = Intent(this, NewDailyDiaryActivity::class.java)
        startActivity(intent)
    }


    /**
     * Copies one account into the profile keys that initSharedPrefs and other screens read.
     * Numeric ids are stored as strings through "" concatenation, so a gradeId of 7 becomes "7".
     * The role is forced to "parent" and "logged" is set to true.
     */
    private fun storeInLocal(listItem: ParentDashboardListitem) {

        // Replaces the class-level editor, so later puts through sharedPrefs in this activity go
        // through this one.
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this@NewDailyDiaryActivity).edit()
        sharedPrefs!!.putString("token", listItem.personalInfo.token)
        Log.d(TAG, "onResponse: token Data" + listItem.personalInfo.token)
        sharedPrefs!!.putString("Name", listItem.personalInfo.firstName)
        sharedPrefs!!.putString("userid", "" + listItem.personalInfo.userId)
        sharedPrefs!!.putString("email", listItem.personalInfo.email)
        sharedPrefs!!.putString("gradeId", "" + listItem.gradeId)
        sharedPrefs!!.putString("branchId", "" + listItem.branchId)

        sharedPrefs!!.putString("secondname", listItem.personalInfo.secondName)

        sharedPrefs!!.putString("sectionId", "" + listItem.sectionId)
        sharedPrefs!!.putString("Grade", listItem.gradeName)
        sharedPrefs!!.putString("Section", listItem.sectionName)
        sharedPrefs!!.putString("Branch", listItem.branchName)
        sharedPrefs!!.putString("SectionMapping", "" + listItem.sectionMappingId)

        sharedPrefs!!.putString("ERP Code", listItem.erp)


        sharedPrefs!!.putString("PhotoUrl", listItem.studentPhoto)
        sharedPrefs!!.putString("fatherName", listItem.personalInfo.fatherName)
        sharedPrefs!!.putString("fatherMobile", listItem.personalInfo.fatherMobile)

        sharedPrefs!!.putString("motherName", listItem.personalInfo.motherName)
        sharedPrefs!!.putString("motherMobile", listItem.personalInfo.motherMobile)
        sharedPrefs!!.putString("guardianName", listItem.personalInfo.guardianName)
        sharedPrefs!!.putString("guardianMobile", listItem.personalInfo.guardianMobile)

        sharedPrefs!!.putString("StudentId", "" + listItem.studentId)
        Log.d(TAG, "postVolleyData: student id" + listItem.studentId)
        sharedPrefs!!.putString("AcadSessionId", "" + listItem.academicSessionId)
        Log.d(TAG, "onResponse: acad session id " + listItem.academicSessionId)
        sharedPrefs!!.putString("RoleId", "" + listItem.personalInfo.roleId)

        Log.d(TAG, "onResponse: role id " + listItem.personalInfo)




        sharedPrefs!!.putString("Role", "parent")
        sharedPrefs!!.putString("UserId", "" + listItem.personalInfo.userId)
        Log.d(TAG, "onResponse: student id " + listItem.personalInfo.userId)

        Log.d(TAG, "onResponse: " + listItem.studentPhoto)
        val subjects = JSONArray()
        // Each subject is serialised with Gson and read back through the "subject_id" and
        // "subject_name" keys, so the subject type's Gson field names have to produce those keys.
        for (subject in listItem.subjects) {
            try {
                val subjectsObject = JSONObject(Gson().toJson(subject))
                Log.d(TAG, "storeInLocal: $subjectsObject")
                subjects.put(subjectsObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        val subjectIdBuilder = StringBuilder()
        val subjectNameBuilder = StringBuilder()

        try {
            // Ids and names are joined with a trailing comma after each entry. For subjects 3 and
            // 7 the ids read "3,7," until the trim below. A JSONException stops the loop and keeps
            // the entries joined so far.
            for (i in 0 until subjects.length()) {
                val jSonObject = subjects.getJSONObject(i)
                Log.d(TAG, "storeInLocal:  - 4")
                Log.d(TAG, "storeInLocal: JSON OBJECT ID --" + jSonObject.getString("subject_id"))
                subjectIdBuilder.append(jSonObject.getString("subject_id")).append(',')
                Log.d(TAG, "storeInLocal:  - 5")
                subjectNameBuilder.append(jSonObject.getString("subject_name")).append(",")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        if (subjectIdBuilder.length > 0) {
            Log.d(TAG, "storeInLocal:  - 6")
            Log.d(TAG, "storeInLocal: STRING ERROR -- $subjectIdBuilder")


            // Drops the final comma, so "3,7," becomes "3,7". The names are trimmed only when at
            // least one id was appended.
            subjectIdBuilder.deleteCharAt(subjectIdBuilder.length-1)
            if (subjectNameBuilder.length > 0) subjectNameBuilder.deleteCharAt(subjectNameBuilder.length-1)
        }
        sharedPrefs!!.putString("subjectId", subjectIdBuilder.toString())
        sharedPrefs!!.putString("subjectName", subjectNameBuilder.toString())
        sharedPrefs!!.apply()

        val editor = PreferenceManager.getDefaultSharedPreferences(this).edit()
        editor.putBoolean("logged", true).apply()
    }

    /**
     * Saves the file at the given URL as photo.jpg in filesDir, replacing any earlier one. The
     * start, pause, cancel and progress callbacks do nothing. Completion loads the file into the
     * header image, and an error shows a toast.
     */
    private fun downloadFile(url: String?) {
        Log.d(TAG, "downloadFile: $url")
        PRDownloader.download(url, applicationContext.filesDir.path, "photo.jpg")
            .build()
            .setOnStartOrResumeListener(OnStartOrResumeListener { })
            .setOnPauseListener(OnPauseListener { })
            .setOnCancelListener(OnCancelListener { })
            .setOnProgressListener(OnProgressListener { })
            .start(object : OnDownloadListener {
                override fun onDownloadComplete() {
                    onDownloadCompleteSetImage("photo.jpg")
                }

                override fun onError(error: com.downloader.Error) {
                    toast(this@NewDailyDiaryActivity, "Could not download image")
                }
            })
    }

    /**
     * Subscribes to five nested messaging topics built from profile ids, with "l" standing in for
     * any missing key. Session 4, role 2, branch 8, grade 6, section 11 and user 900 give "4_2",
     * "4_2_8", "4_2_8_6", "4_2_8_6_11" and "4_2_8_6_11_900".
     */
    private fun getCircularNotifications() {
        val sessionId = PreferenceManager.getDefaultSharedPreferences(this).getString("AcadSessionId", "l")
        val roleId =PreferenceManager.getDefaultSharedPreferences(this).getString("RoleId", "l")
        val sectionId =PreferenceManager.getDefaultSharedPreferences(this).getString("sectionId", "l")
        val branchId =PreferenceManager.getDefaultSharedPreferences(this).getString("branchId", "l")
        val userId =PreferenceManager.getDefaultSharedPreferences(this).getString("UserId", "l")
        val gradeId =PreferenceManager.getDefaultSharedPreferences(this).getString("gradeId", "l")
        Log.d(TAG,
            "getCircularNotifications: $sessionId $roleId $sectionId $branchId $userId $gradeId")


        // Topics are built up as session_role_branch_grade_section_user
        //All keys are in String Format
        val topic = "$sessionId" + "_" + roleId
        val topic2 = "$topic" + "_" + branchId
        val topic3 = "$topic2" + "_" + gradeId
        val topic4 = "$topic3" + "_" + sectionId
        val topic5 = "$topic4" + "_" + userId

        Log.d(TAG, "getCircularNotifications: $topic5")

        val fireBaseInstance = FirebaseMessaging.getInstance()

        fireBaseInstance.subscribeToTopic(topic)
        fireBaseInstance.subscribeToTopic(topic2)
        fireBaseInstance.subscribeToTopic(topic3)
        fireBaseInstance.subscribeToTopic(topic4)
        fireBaseInstance.subscribeToTopic(topic5)
    }

    /**
     * Sends the visit to the "addStudent" callable at most once per day. The last date is stored
     * through Date.toString and read back with the Date(String) constructor. On the first ever
     * call it uploads and stores the date. Later it uploads only when the stored date is before
     * the given midnight date, and it overwrites the stored value either way. A second open on the
     * same day therefore compares equal and sends nothing.
     */
    private fun callFireBase(dataUpload: Map<*, *>, date: Date) {

        Log.d(TAG, "callFirebase: $date")
        val dateString: String? = PreferenceManager.getDefaultSharedPreferences(applicationContext).getString("uploadDateDailyDiary", "")
        if(dateString!!.isEmpty()){
            val editor: SharedPreferences.Editor = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit()
            editor.putString("uploadDateDailyDiary",date.toString())
            editor.apply()
            firebaseFunctions = FirebaseFunctions.getInstance()
            Log.d(TAG, "callFireBase: null")

            firebaseFunctions!!.getHttpsCallable("addStudent")
                    .call(dataUpload)
                    .addOnFailureListener(firstAddFailureListener)
                    .addOnCompleteListener(firstAddCompleteListener)
        }
        else{
            val date1 = Date(dateString)
            Log.d(TAG, "callFireBase: compare" + date1.before(date))
            if (date1.before(date)) {
                firebaseFunctions = FirebaseFunctions.getInstance()
                firebaseFunctions!!.getHttpsCallable("addStudent")
                        .call(dataUpload)
                        .addOnFailureListener(lastAddFailureListener)
                        .addOnCompleteListener(lastAddCompleteListener)
                Log.d(TAG, "callFireBase: last date$date1")
            }
            val editor: SharedPreferences.Editor = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit()
            editor.putString("uploadDateDailyDiary",date.toString())
            editor.apply()
        }
    }

    /**
     * Adds one to the stored daily diary open count, starting from 0 when the key is absent;
     * nothing is returned.
     */
    private fun getDailyDiaryCount() {
        val count = PreferenceManager.getDefaultSharedPreferences(this)
            .getInt("DAILY_DIARY_COUNT_PREF_KEY", 0)
        PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("DAILY_DIARY_COUNT_PREF_KEY",
            count + 1).apply()
    }


    /**
     * Decodes the downloaded file from filesDir into the header's circular image.
     * BitmapFactory.decodeFile returns null for an unreadable file, which leaves the view with no
     * bitmap.
     */
    fun onDownloadCompleteSetImage(name: String) {
        val bitmap = BitmapFactory.decodeFile(applicationContext.filesDir.path + File.separator + name)
        header.findViewById<CircleImageView>(R.id.imageView).setImageBitmap(bitmap)
    }

    /**
     * Read and connect timeouts are both 30000 ms, and the downloader's database is enabled. This
     * call initialises the downloader again after the default setup in onCreate.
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
     * Picks the toast text by Volley error subclass, tested in the order written, so the first
     * matching type decides the message.
     */
    private fun printErrorMessage(error: VolleyError) {
        var errorText: String? = null
        if (error is NetworkError) errorText =
            "Network error...Please check your connection!" else if (error is ServerError) errorText =
            "The server could not be found. Please try again after some time!!" else if (error is AuthFailureError) errorText =
            "Authorization Failed...Please check your connection!" else if (error is ParseError) errorText =
            "Parsing error! Please try again after some time!!" else if (error is NoConnectionError) errorText =
            "No Connection error...Please check your connection!" else if (error is TimeoutError) errorText =
            "Connection TimeOut! Please check your internet connection."
        toast(this, errorText!!)
    }

    /**
     * Only ever sets the named item visible; unknown names are ignored.
     */
    private fun showItem(navigationView: NavigationView, menu_item: String) {
        Log.d(TAG, "showItem: MenuItem -- $menu_item")
        val navMenu = navigationView.menu
        when (menu_item) {
            "meal" -> navMenu.findItem(R.id.nav_meal).isVisible = true
            "feeDetails" -> navMenu.findItem(R.id.nav_feeDetails).isVisible = true
        }

    }

    /**
     * Inflates the profile menu, whose logout action is handled below.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.profile, menu)
        return true
    }

    /**
     * Toolbar logout. It unsubscribes from topics, then clears every preference except saveLogin,
     * Password and either ParentERP with Role for parents or the ERP code for others, and sets
     * logged to false. clear takes effect only when the editor is applied, so the role read right
     * after it still sees the stored value.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_logout) {
            UnsubscribeFromTopic.now(this)
            val editor = PreferenceManager.getDefaultSharedPreferences(this).edit()
            val saveLogin =
                PreferenceManager.getDefaultSharedPreferences(this).getBoolean("saveLogin", false)

            val parentEmail =
                PreferenceManager.getDefaultSharedPreferences(this)
                    .getString("ParentERP", "")
            val email =
                PreferenceManager.getDefaultSharedPreferences(this)
                    .getString("ERP Code", "")

            val password =
                PreferenceManager.getDefaultSharedPreferences(this)
                    .getString("Password", "")

            editor.clear()
            val role =
                PreferenceManager.getDefaultSharedPreferences(this)
                    .getString("Role", "")

            editor.putBoolean("saveLogin", saveLogin)
            editor.putBoolean("logged", false).apply()
            editor.putString("Password", password)
            if (role == "parent") {
                editor.putString("ParentERP", parentEmail)
                editor.putString("Role", "parent")
            } else {
                editor.putString("ERP Code", email)
            }
            editor.apply()

            val myIntent = Intent(
                applicationContext, LoginActivity::class.java
            )
            startActivity(myIntent)
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * For each permission in the result that is still not granted and has no rationale to show, it
     * shows a toast and opens this app's system settings page so the user can grant it there.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        Log.d(TAG, "onRequestPermissionsResult: ")
        for (permission in permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                Log.d(TAG, "onRequestPermissionsResult: denied")
            } else {
                //Never ask again selected, or device policy prohibits the app from having that permission.
                Log.d(TAG, "onRequestPermissionsResult: else")
                if (ActivityCompat.checkSelfPermission(this,
                        permission) != PackageManager.PERMISSION_GRANTED
                ) {
                    toast(this, "Please give storage permission for the download to work")
                    val i = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    i.data = Uri.fromParts("package", packageName, null)
                    startActivity(i)
                }
            }
        }
    }

    /**
     * Shown when the active-status check gets a 401. The dialog cannot be dismissed by back or an
     * outside tap, and Ok opens ChangePasswordActivity.
     */
    private fun resetLogoutPassword() {
        val style =
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) R.style.MyAlertDialogStyle else 0
        val builder = AlertDialog.Builder(this, style)
        builder.setTitle("Please reset your password")
        builder.setMessage("Tap on Ok to continue to change your password")
        builder.setPositiveButton("Ok",
            DialogInterface.OnClickListener { _, _ ->
                startActivity(Intent(applicationContext, ChangePasswordActivity::class.java))
            })
        builder.setCancelable(false)
        builder.create().show()
    }

    /**
     * Also attaches its own drawer toggle and item listener. It then restyles the blog menu title
     * with a TextAppearanceSpan over its full length, which makes it look like a section heading.
     */
    private fun setBlogMenuTextColor(toolbar: Toolbar) {
        val drawer = findViewById<View>(R.id.drawer_layout) as DrawerLayout
        val toggle = ActionBarDrawerToggle(this, drawer, toolbar,
            R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        drawer.setDrawerListener(toggle)
        toggle.syncState()
        binding.navView.setNavigationItemSelectedListener(this)
        val tools = binding.navView.menu.findItem(R.id.nav_blog)
        val title = SpannableString(tools.title)
        title.setSpan(TextAppearanceSpan(this, R.style.navigation_style), 0, title.length, 0)
        tools.title = title
    }


    /**
     * Listeners
     */
    private val firstAddFailureListener = OnFailureListener { e ->
        Log.d(TAG, "callFireBase: " + e.message)
    }

    /**
     * Completion listeners run after success and failure alike and only log the finished task. The
     * failure listeners log the message, and the last one also logs when the failure is a
     * FirebaseFunctionsException.
     */
    private val firstAddCompleteListener = OnCompleteListener<HttpsCallableResult> { Log.d(TAG, "onComplete: $it") }

    private val lastAddFailureListener = OnFailureListener { e ->
        Log.d(TAG, "callFireBase: " + e.message)
        if(e is FirebaseFunctionsException){
            Log.d(TAG, "callFireBase: Exception" + e.message)
        }
    }

    private val lastAddCompleteListener = OnCompleteListener<HttpsCallableResult> { Log.d(TAG, "onComplete: $it") }

    private val logDataCompleteListener = OnCompleteListener<HttpsCallableResult> { Log.d(TAG, "onComplete: $it") }

    /**
     * Set in getReports before any request uses it. Only the report and general diary requests get
     * this policy.
     */
    lateinit var policy: RetryPolicy
    /**
     * Socket timeout in milliseconds, 240000, which is four minutes per attempt.
     */
    val socketTimeout = 240000

    /**
     * Created on first use from the application context and shared by every Volley request in this
     * activity. onDestroy stops it.
     */
    private val requestQueue by lazy { Volley.newRequestQueue(applicationContext) }

    /**
     * Reassigned from FirebaseFunctions.getInstance() before each callable is invoked in
     * callFireBase and updateUserDetails.
     */
    private var firebaseFunctions: FirebaseFunctions? = null

    companion object {
        private const val TAG = "NewDailyDiaryActivity"
    }

}
