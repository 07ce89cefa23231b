/*
 * Shows a paged list of online classes fetched with Volley, inside a screen whose navigation
 * drawer leads to the app's other screens. onCreate reads the session token, requests the first
 * page, builds the drawer and its header, and offers a store link when the package in zoomAppName
 * is not installed. Each response appends parsed OnlineClass entries to classLists and rebuilds
 * the RecyclerView, whose scroll listener asks for the next page while currentPage is below
 * totalPages. For parent logins, student accounts saved in the "Students" preferences fill list
 * and appear as header thumbnails and a drop-down; picking one copies that student's data into the
 * default preferences and opens NewDailyDiaryActivity.
 */
package com.k12.postman.ui.online_class

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.ParseException
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.bumptech.glide.Glide
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.k12.postman.AttendanceTab
import com.k12.postman.BlogsNewUI.WriteBlogActivity
import com.k12.postman.CircularDisplayActivity
import com.k12.postman.CirriculumPage
import com.k12.postman.EbookActivity
import com.k12.postman.FeeDetailsOverview
import com.k12.postman.GrievanceActivity
import com.k12.postman.GuestComplaintActivity
import com.k12.postman.HomeWorkActivity
import com.k12.postman.LoginActivity
import com.k12.postman.MealActivity
import com.k12.postman.NewDailyDiaryActivity
import com.k12.postman.OnlineExamsActivity
import com.k12.postman.ProfileActivity
import com.k12.postman.R
import com.k12.postman.TimeTableTab
import com.k12.postman.WebViewActivity
import com.k12.postman.WeeklyExams
import com.k12.postman.model.ParentDashboardListitem
import com.k12.postman.onlineclass.OnlineClass
import com.k12.postman.onlineclass.OnlineClassAdapter
import com.k12.postman.ui.practice_question.PracticeSubjectsActivity
import com.k12.postman.ui.video_of_the_day.VideoOfDay
import com.k12.postman.utils.UnsubscribeFromTopic

import java.io.File
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Registers itself as the drawer's item listener, so every drawer tap is routed through
 * onNavigationItemSelected below.
 */
class OnlineClassActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener{
    /**
     * Editor on the default preferences. getData creates it, and loadSelectedAccount writes
     * through it, so account switching relies on getData having run first. It is the only path
     * that fills list and wires the account clicks.
     */
    var pref: SharedPreferences.Editor? = null
    /**
     * Read once in onCreate with an empty default and sent as the Bearer value in every page
     * request.
     */
    var token:String? = null
    var mTxtName: TextView? = null
    var mTextGradeHdr: TextView? = null
    var mTextSchool: TextView? = null
    var mTextErp: TextView? = null
    var studentImageView: ImageView? = null
    var secondaryFirstImageView: ImageView? = null
    var secondarySecondImageView: ImageView? = null
    var headerExtraAccountFrame: FrameLayout? = null
    var headerExtraAccountText: TextView? = null
    /**
     * Starts as the stored account count, then setUpNavHeader replaces it with list.size; the
     * value 2, 3 or more than 3 picks the header layout.
     */
    var totalNoOFAccount = 0
    var gson: Gson? = null
    var position = 0
    var navigationView: NavigationView? = null
    var header: View? = null
    private var recyclerView: RecyclerView? = null
    private var mProgressbar: ProgressBar? = null
    private var noDataFound: TextView? = null
    private var branch: String? = null

    /**
     * Base endpoint; fetchData appends the current_page query to it.
     */
    private val url = "https://erp.school.example/qbox/academic/student_online_class/"
    /**
     * Becomes "parent" in initDrawer when the stored Role matches ignoring case.
     */
    private var role = "students"

    /**
     * Parent accounts in the order of the 1-based keys accounts1..accountsN, so index i here
     * matches key accounts(i+1) when goToMainActivity writes them back.
     */
    var list = ArrayList<ParentDashboardListitem>()
    /**
     * 1-based page number; the response's current_page overwrites it and callNextPage raises it by
     * one before each further request.
     */
    private var currentPage = 1

    /**
     * Package name both checked for installation and passed to the store link.
     */
    private var zoomAppName = "us.zoom.videomeetings"

    /**
     * Page count from the last response; starting at 1 means no further page is requested before a
     * response says otherwise.
     */
    private var totalPages = 1
    /**
     * Order matters: setContentView must come before fetchData, which looks up the progress bar
     * directly, and initDrawer must come before init and getData, because they use the header
     * views it finds.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_online_class)
        token = PreferenceManager.getDefaultSharedPreferences(this).getString("token", "")
        // The request's callbacks use mProgressbar, noDataFound and gson, which init sets just
        // below; Volley delivers callbacks later on the main thread, after onCreate has returned.
        fetchData(currentPage)

        initDrawer()
        init()

        when {
            // Nothing is needed when the meeting app is present; only the missing case shows the
            // dialog.
            isAppInstalled(zoomAppName) -> {

            }
            else -> {
                // Above API 19 the custom dialog style is used; 0 tells the builder to use the
                // context's default alert dialog theme.
                var editTextTheme = when {
                    Build.VERSION.SDK_INT > 19 -> R.style.MyAlertDialogStyle
                    else -> 0
                }
                AlertDialog.Builder(this, editTextTheme)
                    .setTitle("Download Zoom to continue")
                    .setMessage("To join the meeting please download the Zoom meeting app from the play store. Tap \"OK\" to continue")
                    .setPositiveButton("OK") { _, _ ->
                        sendToPlayStore(zoomAppName)
                    }
                    .setNegativeButton("Dismiss") { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setCancelable(true)
                    .show()
            }
        }

        // Local copy of the stored Role, lowercased with the default locale; the empty default
        // keeps the non-null assertion from failing, and only parents load the account switcher.
        val role = PreferenceManager.getDefaultSharedPreferences(this@OnlineClassActivity).getString("Role", "")!!.toLowerCase(Locale.getDefault())
        if (role == "parent") {
            getData()
        }
    }
    /**
     * Reads every saved account into list and then builds the header switcher; pref is created
     * here for later use by loadSelectedAccount.
     */
    private fun getData() {
        pref = PreferenceManager.getDefaultSharedPreferences(this@OnlineClassActivity).edit()
        totalNoOFAccount = PreferenceManager.getDefaultSharedPreferences(this@OnlineClassActivity)
            .getInt("TOTAL_ACCOUNT_PREF_KEY", 0)
        Log.d(TAG, "getData: before " + list.size)
        // The "Students" file keeps each account as a JSON string under accounts1, accounts2 and
        // so on.
        val settings = applicationContext.getSharedPreferences("Students", Context.MODE_PRIVATE)
        try {
            // Keys are 1-based, so i = 0 reads accounts1. An exception from any entry ends the
            // loop, keeping the accounts already added.
            for (i in 0 until totalNoOFAccount) {
                list.add(Gson().fromJson(settings.getString("accounts" + (i + 1), "N/A"), ParentDashboardListitem::class.java))
            }
        }catch (e:Exception){
            Log.e(TAG, "getData: ",e )
        }
        Log.d(TAG, "getData: after " + list.size)
        Log.d(TAG, "getData: " + list[0])
        // Header errors are logged only, so a bad account entry does not stop the screen from
        // opening.
        try {
            setUpNavHeader()
        }catch (e:Exception){
            Log.e(TAG, "getData: ",e )
        }
    }
    /**
     * True while the account drop-down is shown; showDynamicList sets it and hideDynamicList
     * clears it.
     */
    private var isListOpen = false
    /**
     * Fills the header's thumbnails with the accounts not currently selected and wires their
     * clicks. The first when handles exactly 2 or 3 accounts and the second handles more than 3;
     * counts of 0 or 1 leave the header unchanged.
     */
    private fun setUpNavHeader() {
        totalNoOFAccount = list.size
        // The selected account is kept as a Long ERP; 0 means none has been chosen yet.
        val selectedERP = PreferenceManager.getDefaultSharedPreferences(this@OnlineClassActivity)
            .getLong("SELECTED_ACCOUNT_PREF_KEY", 0)
        Log.d(TAG, "setUpNavHeader: selected ERP $selectedERP")
        var nextIndex: Int
        when {
            // With two accounts the single thumbnail shows the other one, e.g. erps [101, 202]
            // with 202 selected gives nextIndex 0, showing 101's photo.
            totalNoOFAccount == 2 -> {
                secondaryFirstImageView = header!!.findViewById(R.id.secondary_first_imageView)
                secondaryFirstImageView!!.visibility = View.VISIBLE
                nextIndex =
                    if (selectedERP == list[0].erp.toLong()) 1 else 0
                Log.d(TAG, "setUpNavHeader: next index $nextIndex")
                Log.d(TAG, "setUpNavHeader: selectedERP $selectedERP")
                Log.d(TAG, "setUpNavHeader: " + list[nextIndex].studentPhoto)
                Glide.with(baseContext)
                    .load(list[nextIndex].studentPhoto)
                    .into(secondaryFirstImageView!!)
                // Tapping the account row toggles the drop-down; the arrow turns 180 degrees while
                // it is open and back to 0 when it closes.
                val accountLayout = header!!.findViewById<ConstraintLayout>(R.id.account_layout)
                header!!.findViewById<View>(R.id.drop_down_list).visibility = View.VISIBLE
                accountLayout.setOnClickListener {
                    if (isListOpen) {
                        header!!.findViewById<View>(R.id.drop_down_list).rotation = 0f
                        hideDynamicList()
                    } else {
                        header!!.findViewById<View>(R.id.drop_down_list).rotation = 180f
                        showDynamicList(totalNoOFAccount)
                    }
                }
                // Tapping the thumbnail switches straight to the account it shows.
                secondaryFirstImageView!!.setOnClickListener {
                    loadSelectedAccount(list[nextIndex].erp.toLong(), nextIndex)
                }
            }
            // With three accounts both thumbnails are used, each showing one of the two accounts
            // that are not selected.
            totalNoOFAccount == 3 -> {
                secondaryFirstImageView = header!!.findViewById(R.id.secondary_first_imageView)
                secondarySecondImageView = header!!.findViewById(R.id.secondary_second_imageView)
                secondaryFirstImageView!!.visibility = View.VISIBLE
                secondarySecondImageView!!.visibility = View.VISIBLE
                // Index 1 when nothing is selected or the first account is, otherwise 0.
                val firstIndex = if (selectedERP == 0L || selectedERP == list[0].erp.toLong()) 1 else 0
                // Traces: selected list[0] or none gives (1, 2); selected list[1] gives (0, 2);
                // selected list[2] gives (0, 1). The pair is always the two unselected accounts,
                // and the photo branches below follow the same pairs.
                val secondIndex = if (firstIndex == 0 && selectedERP != list[1].erp.toLong()) 1 else 2
                when {
                    firstIndex == 1 -> {
                        Glide.with(baseContext)
                            .load(list[1].studentPhoto)
                            .into(secondaryFirstImageView!!)
                        Glide.with(baseContext)
                            .load(list[2].studentPhoto)
                            .into(secondarySecondImageView!!)
                    }
                    secondIndex == 2 -> {
                        Glide.with(baseContext)
                            .load(list[0].studentPhoto)
                            .into(secondaryFirstImageView!!)
                        Glide.with(baseContext)
                            .load(list[2].studentPhoto)
                            .into(secondarySecondImageView!!)
                    }
                    else -> {
                        Glide.with(baseContext)
                            .load(list[0].studentPhoto)
                            .into(secondaryFirstImageView!!)
                        Glide.with(baseContext)
                            .load(list[1].studentPhoto)
                            .into(secondarySecondImageView!!)
                    }
                }
                val accountLayout = header!!.findViewById<ConstraintLayout>(R.id.account_layout)
                header!!.findViewById<View>(R.id.drop_down_list).visibility = View.VISIBLE
                accountLayout.setOnClickListener {
                    if (isListOpen) {
                        header!!.findViewById<View>(R.id.drop_down_list).rotation = 0f
                        hideDynamicList()
                    } else {
                        header!!.findViewById<View>(R.id.drop_down_list).rotation = 180f
                        showDynamicList(totalNoOFAccount)
                    }
                }
                secondaryFirstImageView!!.setOnClickListener {
                    loadSelectedAccount(list[firstIndex].erp.toLong(), firstIndex)
                }
                secondarySecondImageView!!.setOnClickListener {
                    loadSelectedAccount(list[secondIndex].erp.toLong(), secondIndex)
                }
            }
        }
        when {
            // A separate when, so it runs only for more than 3 accounts and does nothing in the 2
            // and 3 cases above.
            totalNoOFAccount > 3 -> {
                secondaryFirstImageView = header!!.findViewById(R.id.secondary_first_imageView)
                headerExtraAccountFrame = header!!.findViewById(R.id.nav_header_extra_frame)
                headerExtraAccountText = header!!.findViewById(R.id.nav_header_extra_text)
                secondaryFirstImageView!!.visibility = View.VISIBLE
                headerExtraAccountFrame!!.visibility = View.VISIBLE
                // Same rule as the two-account case, plus 0 for no selection, so the thumbnail
                // shows list[1] or list[0].
                nextIndex =
                    if (selectedERP == 0L || selectedERP == list[0].erp.toLong()) 1 else 0
                Glide.with(baseContext)
                    .load(list[nextIndex].studentPhoto)
                    .into(secondaryFirstImageView!!)
                // Shows how many accounts are not pictured, e.g. 5 accounts gives "+3", counting
                // the main header and the one thumbnail.
                headerExtraAccountText!!.text = "+" + (totalNoOFAccount - 2)
                val accountLayout = header!!.findViewById<ConstraintLayout>(R.id.account_layout)
                header!!.findViewById<View>(R.id.drop_down_list).visibility = View.VISIBLE
                accountLayout.setOnClickListener {
                    if (isListOpen) {
                        header!!.findViewById<View>(R.id.drop_down_list).rotation = 0f
                        hideDynamicList()
                    } else {
                        header!!.findViewById<View>(R.id.drop_down_list).rotation = 180f
                        showDynamicList(totalNoOFAccount)
                    }
                }
                // The extra-count frame only opens the drop-down; while it is already open the tap
                // is ignored.
                headerExtraAccountFrame!!.setOnClickListener { v: View? ->
                    if (isListOpen) {
                        return@setOnClickListener
                    }
                    showDynamicList(totalNoOFAccount)
                }
            }
        }
    }

    /**
     * Closes the drop-down and brings the main menu group back.
     */
    private fun hideDynamicList() {
        isListOpen = false
        header!!.findViewById<View>(R.id.account_list).visibility = View.GONE
        (header!!.findViewById<View>(R.id.account_list) as ViewGroup).removeAllViews()
        navigationView!!.menu.setGroupVisible(R.id.navigation_drawer_main_group, true)
    }

    /**
     * Hides the main menu group and adds one row per account, showing ERP, first name and photo;
     * noOfAccounts must not exceed list.size.
     */
    private fun showDynamicList(noOfAccounts: Int) {
        isListOpen = true
        if (navigationView != null) {
            navigationView!!.menu.setGroupVisible(R.id.navigation_drawer_main_group, false)
        }
        val accountListLayout = header!!.findViewById<LinearLayout>(R.id.account_list)
        accountListLayout.visibility = View.VISIBLE
        for (i in 0 until noOfAccounts) {
            // Inflated without a parent, then added; the new row lands at child index i because
            // the layout is emptied on each hide.
            accountListLayout.addView(layoutInflater.inflate(R.layout.layout_account_info, null))
            val accountNameERPTextView = accountListLayout.getChildAt(i).findViewById<TextView>(R.id.account_erp)
            val accountNameTextView = accountListLayout.getChildAt(i).findViewById<TextView>(R.id.account_name)
            accountNameERPTextView.text =
                list[i].erp
            accountNameTextView.text =
                list[i].personalInfo.firstName
            val thumbnailImageView = accountListLayout.getChildAt(i)
                .findViewById<View>(R.id.account_thumbnail) as ImageView
            Glide.with(this)
                .load(list[i].studentPhoto)
                .into(thumbnailImageView)
            // Copied into a val so each row's click handler keeps its own position.
            val index = i
            // A row tap closes the list, repoints the thumbnails at the accounts that will no
            // longer be selected, then switches to the tapped account.
            accountListLayout.getChildAt(i).setOnClickListener{
                hideDynamicList()
                // With two accounts, 1 - index is the other one: tapping row 0 shows list[1].
                if (totalNoOFAccount == 2) {
                    Glide.with(baseContext).load(list[1 - index].studentPhoto)
                        .into(secondaryFirstImageView!!)
                } else if (totalNoOFAccount == 3) {
                    // With three, the two rows not tapped are shown in list order, e.g. tapping 1
                    // shows 0 and 2.
                    if (index == 1) {
                        Glide.with(baseContext).load(list[0].studentPhoto)
                            .into(secondaryFirstImageView!!)
                        Glide.with(baseContext).load(list[2].studentPhoto)
                            .into(secondarySecondImageView!!)
                    } else if (index == 2) {
                        Glide.with(baseContext).load(list[0].studentPhoto)
                            .into(secondaryFirstImageView!!)
                        Glide.with(baseContext).load(list[1].studentPhoto)
                            .into(secondarySecondImageView!!)
                    } else {
                        Glide.with(baseContext).load(list[1].studentPhoto)
                            .into(secondaryFirstImageView!!)
                        Glide.with(baseContext).load(list[2].studentPhoto)
                            .into(secondarySecondImageView!!)
                    }
                } else if (totalNoOFAccount > 3) {
                    // With more than three, the thumbnail shows the next account, wrapping from
                    // the last to the first: with 5 accounts, tapping 2 shows list[3] and tapping
                    // 4 shows list[0].
                    if (index == noOfAccounts - 1) {
                        Glide.with(baseContext).load(list[0].studentPhoto)
                            .into(secondaryFirstImageView!!)
                    } else {
                        Glide.with(baseContext).load(list[index + 1].studentPhoto)
                            .into(secondaryFirstImageView!!)
                    }
                }
                loadSelectedAccount(list[index].erp.toLong(), index)
            }
        }
    }

    /**
     * Switches the whole app to the chosen student: records the choice, copies that student's
     * fields into the default preferences, rebuilds the header, and opens the diary screen.
     */
    private fun loadSelectedAccount(erp: Long, index: Int) {
        // Applied at once, because storeInLocal replaces pref with a new editor; apply also
        // updates the in-memory values, so setUpNavHeader reads the new selection.
        pref!!.putLong("SELECTED_ACCOUNT_PREF_KEY", erp).apply()
        // Filled by goToMainActivity with each key's JSON; nothing here reads it afterwards.
        val accounts = HashMap<String, String>()
        storeInLocal(list[index])
        // Recomputed with the new selection, which also re-attaches the header click listeners.
        setUpNavHeader()
        goToMainActivity(list, accounts)
    }

    /**
     * Writes the account list back to "Students" as length plus accounts1..N, then starts
     * NewDailyDiaryActivity without finishing this screen.
     */
    private fun goToMainActivity(
        list: ArrayList<ParentDashboardListitem>,
        accounts: HashMap<String, String>
    ) {
        var jsonObject: JSONObject
        val editor =
            applicationContext.getSharedPreferences("Students", Context.MODE_PRIVATE).edit()
        // length is what initDrawer reads to know how many accounts keys exist.
        editor.putInt("length", list.size).apply()
        for (i in list.indices) {
            try {
                // Serializing with Gson and parsing into a JSONObject stores the account as JSON
                // text; an entry that fails to parse is skipped and its key keeps its old value.
                jsonObject = JSONObject(Gson().toJson(list[i]))
                accounts["accounts" + (i + 1)] = jsonObject.toString()
                editor.putString("accounts" + (i + 1), jsonObject.toString()).commit()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        editor.apply()
        startActivity(Intent(this, NewDailyDiaryActivity::class.java))
    }

    /**
     * Copies one student's data into the default preferences under the keys other screens read;
     * ids are turned into strings before being stored.
     */
    private fun storeInLocal(listItem: ParentDashboardListitem) {
        pref = PreferenceManager.getDefaultSharedPreferences(this@OnlineClassActivity).edit()
        pref!!.putString("token", listItem.personalInfo.token)
        Log.d(TAG, "onResponse: token Data")
        pref!!.putString("Name", listItem.personalInfo.firstName)
        pref!!.putString("userid", listItem.personalInfo.userId.toString() + "")
        pref!!.putString("email", listItem.personalInfo.email)
        pref!!.putString("gradeId", listItem.gradeId.toString() + "")
        pref!!.putString("branchId", listItem.branchId.toString() + "")
        listItem.branchId.toString()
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
        // Role is fixed to parent, since only parent logins reach account switching.
        pref!!.putString("Role", "parent")
        pref!!.putString("UserId", listItem.personalInfo.userId.toString() + "")
        Log.d(TAG, "onResponse: student id " + listItem.personalInfo.userId)
        Log.d(TAG, "onResponse: " + listItem.studentPhoto)
        // Each subject goes through Gson so its fields can be read below by their JSON names
        // subject_id and subject_name.
        val jsonArray = JSONArray()
        for (subject in listItem.subjects) {
            var jsonObject = JSONObject()
            try {
                jsonObject = JSONObject(Gson().toJson(subject))
                Log.d(TAG, "storeInLocal: $jsonObject")
                jsonArray.put(jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // Builds comma-joined id and name lists, e.g. ids 3 and 7 become "3,7" once the trailing
        // comma is removed.
        val id = StringBuilder()
        val name = StringBuilder()
        try {
            // A subject missing either field throws, ending the loop with the entries gathered so
            // far.
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                Log.d(TAG, "storeInLocal:  - 4")
                Log.d(TAG, "storeInLocal: JSON OBJECT ID --" + jsonObject.getString("subject_id"))
                id.append(jsonObject.getString("subject_id"))
                id.append(',')
                Log.d(TAG, "storeInLocal:  - 5")
                name.append(jsonObject.getString("subject_name"))
                name.append(",")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // With no subjects both keys are stored as empty strings; otherwise the final comma is
        // trimmed first.
        if (id.length > 0) {
            Log.d(TAG, "storeInLocal:  - 6")
            Log.d(TAG, "storeInLocal: STRING ERROORRRRR -- $id")
            id.deleteCharAt(id.length - 1)
            if (name.length > 0) name.deleteCharAt(name.length - 1)
            pref!!.putString("subjectId", id.toString())
            pref!!.putString("subjectName", name.toString())
        } else {
            pref!!.putString("subjectId", id.toString())
            pref!!.putString("subjectName", name.toString())
        }
        // One apply stores every key queued on this editor.
        pref!!.apply()
        // Marks the session as logged in, using a separate editor.
        PreferenceManager.getDefaultSharedPreferences(this@OnlineClassActivity).edit()
            .putBoolean("logged", true)
            .apply()
    }

    /**
     * Fills the drawer header from the stored student and finds the list views; it must run after
     * initDrawer, which finds the header TextViews and image view.
     */
    private fun init() {
        val erp = PreferenceManager.getDefaultSharedPreferences(this).getString("ERP Code", "")
        val name = PreferenceManager.getDefaultSharedPreferences(this).getString("Name", "")
        val grade = PreferenceManager.getDefaultSharedPreferences(this).getString("Grade", "")
        val branch = PreferenceManager.getDefaultSharedPreferences(this).getString("Branch", "")
        val section = PreferenceManager.getDefaultSharedPreferences(this).getString("Section", "")
        mTextErp!!.text = erp
        mTxtName!!.text = name
        mTextGradeHdr!!.text = grade
        mTextSchool!!.text = branch
        // The grade line reads as grade, a dash, then section, e.g. "5 - A".
        mTextGradeHdr!!.append(" - ")
        mTextGradeHdr!!.append(section)
        recyclerView = findViewById(R.id.recycler_view_online_class_list)
        noDataFound = findViewById(R.id.tv_no_data_text)


        gson = Gson()
        mProgressbar = findViewById(R.id.progress_list_recycler_view)

        // decodeFile returns null when photo.jpg is missing or unreadable, which leaves the header
        // image empty.
        studentImageView!!.setImageBitmap(
            BitmapFactory.decodeFile(
                applicationContext.filesDir.path + File.separator + "photo.jpg"
            )
        )
    }

    /**
     * Sets up the toolbar, drawer toggle and header, then decides which optional menu items to
     * show from the stored role, grade and branch.
     */
    private fun initDrawer() {
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        navigationView = findViewById<NavigationView>(R.id.nav_view)

        // Must precede the supportActionBar calls, which would otherwise find no action bar.
        setSupportActionBar(toolbar)
        supportActionBar!!.title = resources.getString(R.string.online_class)
        supportActionBar!!.setDisplayShowTitleEnabled(true)

        // Gives the blog menu entry its own text appearance.
        setBlogMenuTextColor(toolbar)
        val toggle = ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        drawer.addDrawerListener(toggle)
        toggle.syncState()

        navigationView!!.setNavigationItemSelectedListener(this)
        // The first header view holds every header widget used by this screen.
        header = navigationView!!.getHeaderView(0)
        mTxtName = header!!.findViewById(R.id.tv_user_name)
        mTextGradeHdr = header!!.findViewById(R.id.tv_user_grade)
        mTextSchool = header!!.findViewById(R.id.tv_user_school)
        mTextErp = header!!.findViewById(R.id.tv_user_erp)
        studentImageView = header!!.findViewById(R.id.nav_header_image)
        branch = PreferenceManager.getDefaultSharedPreferences(this).getString("Branch", "")
        val branchId = PreferenceManager.getDefaultSharedPreferences(this).getString("branchId", "")
        // Guests are recognised by the lowercase "role" key; they get the fixed guest menu instead
        // of the grade and branch items.
        if (!PreferenceManager.getDefaultSharedPreferences(this)
                .getString("role", "")
                .equals("GuestStudent")
        ) {

            val gradeId = PreferenceManager.getDefaultSharedPreferences(this).getString("gradeId", "")
            // Practice questions are shown only for the listed grade ids; any other id leaves the
            // item as the menu defines it.
            when (gradeId) {
                "5", "6",
                "7",
                "8",
                "9",
                "10",
                "11",
                "12",
                "13",
                "14" -> navigationView!!.menu.findItem(R.id.nav_practice_questions).isVisible = true
            }
            // Whitespace and control characters are trimmed before matching. With the second when
            // below, branches 12, 19, 24 and 8 end up with both fee details and meal, and 41, 66,
            // 67 and 69 with meal only.
            when (branchId!!.trim { it <= ' ' }) {
                "12" -> showItem(navigationView, "feeDetails")
                "19" -> {
                    showItem(navigationView, "feeDetails")
                    showItem(navigationView, "meal")
                }
                "24" -> {
                    showItem(navigationView, "feeDetails")
                    showItem(navigationView, "meal")
                }
                "8" -> showItem(navigationView, "feeDetails")
                "41", "66", "67", "69" -> showItem(navigationView, "meal")
            }
            when (PreferenceManager.getDefaultSharedPreferences(this).getString("branchId", "")!!.trim { it <= ' ' }) {
                "12", "19", "24", "8" -> showItem(navigationView, "meal")
            }
        } else guestNavigationDrawer(navigationView!!)

        // Parent logins rebuild a local account list from the "Students" file.
        if (PreferenceManager.getDefaultSharedPreferences(this).getString("Role", "")
                .equals("parent", ignoreCase = true)
        ) {
            role = "parent"
            val list = ArrayList<ParentDashboardListitem>()
            val accounts = HashMap<String, String?>()
            val settings = applicationContext.getSharedPreferences("Students", Context.MODE_PRIVATE)
            // A missing length gives -1, so the range is empty and nothing is read.
            for (i in 0 until settings.getInt("length", -1)) {
                list.add(Gson().fromJson(settings.getString(
                        "accounts" + (i + 1), "N/A"
                    ), ParentDashboardListitem::class.java))
                accounts["Student" + (i + 1)] =
                    settings.getString("accounts" + (i + 1), "")
            }
            Log.d(
                TAG, "onCreate: LIST IN DAILY -- " + settings.getInt(
                    "length", -1
                )
            )
            showAccount(navigationView, list)
        }

    }

    private fun showAccount(navigationView: NavigationView?, list: ArrayList<ParentDashboardListitem>) {
        navigationView!!.menu
    }

    /**
     * Guests get a fixed menu: profile, online class and practice questions shown, and tests,
     * circulars, exams, videos, diary, attendance, timetable, fees and blogs hidden.
     */
    private fun guestNavigationDrawer(navigationView: NavigationView) {
        val menu = navigationView.menu
        menu.findItem(R.id.nav_profile).isVisible = true
        menu.findItem(R.id.nav_weekly_test).isVisible = false
        menu.findItem(R.id.nav_circular).isVisible = false
        menu.findItem(R.id.nav_online_Exams).isVisible = false
        menu.findItem(R.id.nav_academic_video).isVisible = false
        menu.findItem(R.id.nav_online_class).isVisible = true
        menu.findItem(R.id.nav_daily_diary).isVisible = false
        menu.findItem(R.id.nav_attendance).isVisible = false
        menu.findItem(R.id.nav_time_table).isVisible = false
        menu.findItem(R.id.nav_practice_questions).isVisible = true
        menu.findItem(R.id.nav_feeDetails).isVisible = false
        menu.findItem(R.id.nav_writeBlog).isVisible = false
        menu.findItem(R.id.nav_viewBlog).isVisible = false
    }

    /**
     * Maps a name to its menu item and makes it visible; names other than the two listed are
     * ignored.
     */
    private fun showItem(navigationView: NavigationView?, menu_item: String) {
        val menu = navigationView!!.menu
        when (menu_item) {
            "feeDetails" -> {
                menu.findItem(R.id.nav_feeDetails).isVisible = true
            }
            "meal" -> {
                menu.findItem(R.id.nav_meal).isVisible = true
            }
        }
    }

    /**
     * Back first closes an open drawer; otherwise it reopens the diary screen as a fresh task and
     * finishes this one.
     */
    override fun onBackPressed() {
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        } else {
            Log.d(TAG, "onBackPressed: asdf there")
            val intent = Intent(this, NewDailyDiaryActivity::class.java)
                .apply {
                    // Clearing the task means Back on the diary screen does not return to this
                    // screen.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            startActivity(intent)
            finish()
        }
    }

    /**
     * The toolbar menu provides the logout action handled below.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.profile, menu)
        return true
    }

    /**
     * Logout clears the default preferences but keeps the saved-login flag and password, plus
     * ParentERP and Role for parents or the ERP Code for students.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.action_logout) {
            UnsubscribeFromTopic.now(this)
            val editor = PreferenceManager.getDefaultSharedPreferences(this@OnlineClassActivity).edit()
            // Values are read before clear; clear on the editor changes nothing until apply, so
            // Role is still readable after it.
            val save_login =
                PreferenceManager.getDefaultSharedPreferences(this)
                    .getBoolean("saveLogin", false)
            val parent_erp =
                PreferenceManager.getDefaultSharedPreferences(this)
                    .getString("ParentERP", "")
            val erp =
                PreferenceManager.getDefaultSharedPreferences(this)
                    .getString("ERP Code", "")
            val pass =
                PreferenceManager.getDefaultSharedPreferences(this)
                    .getString("Password", "")
            editor.clear()
            val role = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("Role", "")
            editor.putBoolean("saveLogin", save_login)
            // This apply stores the clear together with the two puts so far; the remaining puts
            // are stored by the apply further down.
            editor.putBoolean("logged", false).apply()
            editor.putString("Password", pass)
            if (role == "parent") {
                editor.putString("ParentERP", parent_erp)
                editor.putString("Role", "parent")
            } else editor.putString("ERP Code", erp)

            editor.apply()
            startActivity(Intent(applicationContext, LoginActivity::class.java))
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Each entry starts its screen and finishes this one; the online class entry only closes the
     * drawer, since this is that screen.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        var intent: Intent
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        when (id) {
            R.id.nav_daily_diary -> {
                startActivity(Intent(this, NewDailyDiaryActivity::class.java))
                finish()
            }

            R.id.nav_video_of_day -> {
                intent = Intent(this, VideoOfDay::class.java)
                intent.putExtra("which", "video_of_day")
                startActivity(intent)
                finish()
            }
            R.id.nav_lms -> {
                intent = Intent(this, VideoOfDay::class.java)
                intent.putExtra("which", "lms")
                startActivity(intent)
                finish()
            }
            R.id.nav_practice_questions -> {
                startActivity(Intent(this, PracticeSubjectsActivity::class.java))
                finish()
            }
            R.id.nav_academic_video -> {
                intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("url", "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID")
                intent.putExtra("loggedIn", "Yes")
                startActivity(intent)
                finish()
            }
            R.id.nav_circular -> {
                startActivity(Intent(this, CircularDisplayActivity::class.java))
                finish()
            }
            // This drawer logout only marks the session as logged out, then finishAffinity closes
            // every activity in the task before the login screen starts.
            R.id.nav_logout -> {
                val editor = PreferenceManager.getDefaultSharedPreferences(this@OnlineClassActivity).edit()
                editor.putBoolean("logged", false).apply()
                editor.apply()
                val intent = Intent(this, LoginActivity::class.java)
                finishAffinity()
                startActivity(intent)
            }
            R.id.nav_profile -> {
                startActivity(Intent(this, ProfileActivity::class.java))
                finish()
            }
            R.id.nav_curriculum -> {
                Log.d(TAG, "onNavigationItemSelected: asdfasdf ")
                startActivity(Intent(this, CirriculumPage::class.java))
                finish()
            }
            R.id.nav_ebooks -> {
                Log.d(TAG, "onNavigationItemSelected: asdfasdf ")
                startActivity(Intent(this, EbookActivity::class.java))
                finish()
            }
            R.id.nav_time_table -> {
                startActivity(Intent(this, TimeTableTab::class.java))
                finish()
            }
            R.id.nav_attendance -> {
                startActivity(Intent(this, AttendanceTab::class.java))
                finish()
            }
            R.id.nav_homeWork -> {
                startActivity(Intent(applicationContext, HomeWorkActivity::class.java))
                finish()
            }
            R.id.nav_feeDetails -> {
                startActivity(Intent(applicationContext, FeeDetailsOverview::class.java))
                finish()
            }
            R.id.nav_weekly_test -> {
                startActivity(Intent(this, WeeklyExams::class.java))
                finish()
            }
            R.id.nav_meal -> {
                startActivity(Intent(applicationContext, MealActivity::class.java))
                finish()
            }
            // Guests, marked by the lowercase "role" key, reach the guest complaint screen;
            // everyone else reaches the grievance screen.
            R.id.nav_grievance -> {
                if (PreferenceManager.getDefaultSharedPreferences(this)
                        .getString("role", "") == "GuestStudent"
                ) {
                    Log.e("TAG", "Guest")
                    startActivity(Intent(this, GuestComplaintActivity::class.java))
                } else {
                    Log.e("TAG", "No Guest")
                    startActivity(Intent(this, GrievanceActivity::class.java))
                }
                finish()
            }
            R.id.nav_online_Exams -> {
                startActivity(Intent(this, OnlineExamsActivity::class.java))
                finish()
            }
            R.id.nav_online_class -> {
                drawer.closeDrawer(GravityCompat.START)
            }
            R.id.nav_writeBlog -> {
                startActivity(Intent(this, WriteBlogActivity::class.java))
                finish()
            }
        }
        // Runs for every item, and returning true marks the item as handled.
        drawer.closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * Requests one page with the token in the Authorization header; on success the page's items
     * are appended to classLists and the list is rebuilt, on failure an error message replaces the
     * list.
     */
    private fun fetchData(currentPage: Int) {

        Log.e(TAG, "data fetched progress bar " + findViewById<ProgressBar>(R.id.progress_list_recycler_view).visibility)
        // Only an INVISIBLE bar is shown again; a bar set to GONE stays hidden.
        if (findViewById<ProgressBar>(R.id.progress_list_recycler_view).visibility == View.INVISIBLE) {
            findViewById<ProgressBar>(R.id.progress_list_recycler_view).visibility = View.VISIBLE
        }
        Log.d(TAG, "fetchData: $url")
        PreferenceManager.getDefaultSharedPreferences(this).getString("gradeId", "")
        PreferenceManager.getDefaultSharedPreferences(this).getString("", "")
        PreferenceManager.getDefaultSharedPreferences(this).getString("ERP Code", "")
        Log.d(TAG, "fetchData: online class url is $url")
        // A GET with no body; the page number travels as the current_page query parameter.
        val volleyRequest = object : JsonObjectRequest(
                Request.Method.GET,
                url + "?current_page=" + currentPage,
                null,
                Response.Listener { response ->
                    Log.d(TAG, "onResponse: $url")
                    Log.d(TAG, "onResponse: $response")

                    try {
                        // A total_pages of 0 shows the no-data text; otherwise the page counters
                        // are taken from the response. getString also accepts numbers, which are
                        // returned as text before toInt.
                        if (response.getString("total_pages").toInt() != 0) {
                            totalPages = response.getString("total_pages").toInt()
                            this@OnlineClassActivity.currentPage = response.getString("current_page").toInt()
                        }else{
                            mProgressbar!!.visibility = View.INVISIBLE
                            noDataFound!!.visibility = View.VISIBLE
                        }

                        // Items are appended, so classLists grows across pages and earlier pages
                        // stay listed.
                        val jsonArray = response.getJSONArray("data")
                        for (i in 0 until jsonArray.length()) {
                            val circularsWeb = gson!!.fromJson(jsonArray.getJSONObject(i).toString(),
                                OnlineClass::class.java)
                            classLists.add(circularsWeb)
                        }

                        setUpRecyclerView()
                    } catch (e: JSONException) {
                        Log.e(TAG, "onResponse: ", e)
                    }

                },
                Response.ErrorListener {
                    // Any failure hides the spinner and list and shows the error text.
                    mProgressbar!!.visibility = View.INVISIBLE
                    Log.e(TAG, "onErrorResponse: $it")
                    findViewById<TextView>(R.id.error_data_text).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.recycler_view_online_class_list).visibility = View.INVISIBLE
                    if (it is ParseException) {

                        Toast.makeText(applicationContext, "we are unable to fetch data", Toast.LENGTH_LONG).show()
                    }
                    try {
                        // networkResponse is null when no server reply arrived, so the access
                        // throws and the catch skips the toast; the toast shows only when the
                        // server answered.
                        val statusCode = it.networkResponse.statusCode
                        Toast.makeText(applicationContext, "There was an error please try again", Toast.LENGTH_LONG).show()

                    } catch (e: Exception) {
                    }
                }
        ) {
            // Sends the stored session token with the request
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer $token"
                return headers
            }
        }
        // Every call creates its own request queue and adds this request to it.
        Volley.newRequestQueue(this).add(volleyRequest)
    }

    /**
     * Holds every item from every loaded page; the adapter is built over this list.
     */
    private val classLists = ArrayList<OnlineClass>()

    /**
     * Rebuilds the list after each page while keeping the scroll position, and re-arms loading of
     * the next page.
     */
    private fun setUpRecyclerView() {

        // The last visible row is read before the layout manager is replaced below; if the cast
        // fails, the position falls back to 0.
        val findLastVisibleItemPosition =
            try {
                (findViewById<RecyclerView>(R.id.recycler_view_online_class_list)!!.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            } catch (e: TypeCastException) {
                Log.e(TAG, e.message.toString())
                0
            }


        findViewById<ProgressBar>(R.id.progress_list_recycler_view).visibility = View.INVISIBLE

        // Called after every page, so the previous page's listener is removed first and the
        // bottom of the list asks for the next page once.
        recyclerView!!.clearOnScrollListeners()
        recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false once the list cannot move further down, i.e. the
                // user has reached the bottom.
                if (!recyclerView.canScrollVertically(1)) {
                    callNextPage()
                }
            }
        })

        // With no items at all, the no-data text replaces the list and no adapter is set.
        if (classLists.size < 1) {
            noDataFound!!.visibility = View.VISIBLE
            recyclerView!!.visibility = View.GONE
            return
        }


        // A fresh manager and adapter are set for every page, holding all items loaded so far.
        recyclerView!!.layoutManager = LinearLayoutManager(this.applicationContext)

        recyclerView!!.adapter =
            OnlineClassAdapter(
                    classLists,
                    this.applicationContext
            )
        // Applied to the new manager, so the list stays where the user scrolled to.
        recyclerView!!.scrollToPosition(findLastVisibleItemPosition)

    }

    /**
     * Advances the page before fetching, e.g. currentPage 2 of 3 fetches page 3; at page 3 of 3
     * nothing is requested.
     */
    private fun callNextPage() {

        if (currentPage + 1 <= totalPages) {
            currentPage += 1
            fetchData(currentPage)
        }
    }


    /**
     * getPackageInfo throws NameNotFoundException for a package the package manager cannot find,
     * which is reported as not installed.
     */
    private fun isAppInstalled(packageName: String): Boolean {
        return try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    //on Click listener for the positive button
    private fun sendToPlayStore(appPackageName: String) {
        // Opens the store app's page for the package; when no app handles that scheme, the same
        // page opens through a web link.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
    }

    /**
     * Applies the navigation_style text appearance to the whole blog menu title through a span,
     * then sets it back as the title.
     */
    private fun setBlogMenuTextColor(toolbar: Toolbar) {
        val drawer: DrawerLayout = findViewById<View>(R.id.drawer_layout) as DrawerLayout
        val toggle = ActionBarDrawerToggle(
            this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        drawer.setDrawerListener(toggle)
        toggle.syncState()
        val navigationView = findViewById<View>(R.id.nav_view) as NavigationView
        navigationView.setNavigationItemSelectedListener(this)
        val m = navigationView.menu
        val menuItem = m.findItem(R.id.nav_blog)
        val s = SpannableString(menuItem.title)
        s.setSpan(TextAppearanceSpan(this, R.style.navigation_style), 0, s.length, 0)
        menuItem.title = s
    }

    companion object {
        /**
         * Log tag shared by every log call in this class.
         */
        internal val TAG = OnlineClassActivity::class.java.simpleName
    }

}
