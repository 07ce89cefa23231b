/*
 * Hosts the online-class screen: a navigation drawer whose profile header is filled from default
 * SharedPreferences, and a fragment area that starts on the online class pager. For parent logins
 * it reads several student accounts saved as JSON in the "Students" preferences. It shows the
 * other accounts' photos in the header and offers a dropdown to switch between accounts. Switching
 * copies the chosen account's fields back into default preferences, then rebuilds the header,
 * drawer menu and profile text from them and restarts the fragment stack, so those rebuilds must
 * run after the copy. Drawer items either open other activities and finish this one, or replace
 * the fragment.
 */
package com.k12.postman.onlineclassnewui

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.bumptech.glide.Glide
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.k12.postman.CirriculumPage
import com.k12.postman.NewDailyDiaryActivity
import com.k12.postman.R
import com.k12.postman.databinding.ActivityOnlineClassNewUiBinding
import com.k12.postman.databinding.AppBarOnlineClassNewBinding
import com.k12.postman.databinding.NavHeaderProfileBinding
import com.k12.postman.model.ParentDashboardListitem
import com.k12.postman.offlinestorage.EbookViewPDFBottomSheetFragment
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements the drawer's item-selection callback and the PDF bottom sheet's click callback; the
 * latter forwards clicks into whichever fragment is showing.
 */
class OnlineClassNewUiActivity : AppCompatActivity(),
    NavigationView.OnNavigationItemSelectedListener,
    EbookViewPDFBottomSheetFragment.ViewPDFItemClickListener {

    /**
     * Toolbar part of the layout; holds the title and the small profile image.
     */
    lateinit var appBarBinding: AppBarOnlineClassNewBinding
    private lateinit var binding: ActivityOnlineClassNewUiBinding
    /**
     * Bound to the drawer's first header view, where the account photos, names and account
     * dropdown all live.
     */
    private lateinit var navHeaderBinding: NavHeaderProfileBinding
    /**
     * Shared editor for default preferences. It stays null until getData or storeInLocal assigns
     * it, and setUpNavHeader and loadSelectedAccount dereference it with !!, so one of those must
     * have run first.
     */
    private var pref: SharedPreferences.Editor? = null
    /**
     * True while the account dropdown replaces the main menu group; only showDynamicList and
     * hideDynamicList change it.
     */
    private var isListOpen: Boolean = false
    var toggle: ActionBarDrawerToggle? = null
    /**
     * Copied from list.size by setUpNavHeader and also saved under TOTAL_ACCOUNT_PREF_KEY; the
     * click handlers use it to pick which preview layout to update.
     */
    var totalNoOFAccount = 0
    /**
     * Parsed student accounts in stored order; positions here are the indexes saved under
     * SELECTED_ACCOUNT_INDEX_PREF_KEY.
     */
    var  list: ArrayList<ParentDashboardListitem> = arrayListOf()


    /**
     * Order matters here: binding and navHeaderBinding must exist before initDrawer, openBranch
     * and getData touch the views. The pager fragment is shown last as the first back stack entry,
     * which onBackPressed treats as the root.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnlineClassNewUiBinding.inflate(layoutInflater)

        setContentView(binding.root)

        appBarBinding = binding.appBarNewUI
        // The header is a separate view from the activity layout, so it needs its own binding,
        // taken from getHeaderView(0).
        navHeaderBinding = NavHeaderProfileBinding.bind(binding.navView.getHeaderView(0))

        setSupportActionBar(appBarBinding.toolbar)

        initDrawer()


        openBranch()

        // The role is read from the "Role" key and lowercased, so "Parent" or "PARENT" also loads
        // the account list; openBranch and init compare the "role" key exactly instead.
        val role = PreferenceManager.getDefaultSharedPreferences(this)
            .getString("Role", "")!!
            .lowercase(Locale.getDefault())
        if (role == "parent") {
            getData()
        }
        init()
        showfragment(OnlineClassViewPagerNew.newInstance("Online Class"))
    }

    /**
     * Fills the drawer header and toolbar from whatever the default preferences hold at call time,
     * so after an account switch it shows the newly stored student.
     */
    private fun init() {
        val grade = PreferenceManager.getDefaultSharedPreferences(this@OnlineClassNewUiActivity)
            .getString("Grade", "")
        val branch = PreferenceManager.getDefaultSharedPreferences(this@OnlineClassNewUiActivity)
            .getString("Branch", "")
        val section = PreferenceManager.getDefaultSharedPreferences(this@OnlineClassNewUiActivity)
            .getString("Section", "")
        // Only the exact "role" value "GuestStudent" switches the header to email and first_name
        // instead of ERP code and Name.
        navHeaderBinding.erp.text = if (PreferenceManager.getDefaultSharedPreferences(this@OnlineClassNewUiActivity)
                .getString("role", "") != "GuestStudent"
        ) PreferenceManager.getDefaultSharedPreferences(this@OnlineClassNewUiActivity)
            .getString("ERP Code", "") else PreferenceManager.getDefaultSharedPreferences(this@OnlineClassNewUiActivity)
            .getString("email", "")
        navHeaderBinding.name.text = if (PreferenceManager.getDefaultSharedPreferences(this@OnlineClassNewUiActivity)
                .getString("role", "") != "GuestStudent"
        ) PreferenceManager.getDefaultSharedPreferences(this@OnlineClassNewUiActivity)
            .getString("Name", "") else PreferenceManager.getDefaultSharedPreferences(this@OnlineClassNewUiActivity)
            .getString("first_name", "")
        // The grade text ends up as grade, " - ", section; for example grade "IV" and section "B"
        // give "IV - B", and empty values still leave " - ".
        navHeaderBinding.gradeTextView.text = grade
        navHeaderBinding.schoolTextView.text = branch
        navHeaderBinding.gradeTextView.append(" - ")
        navHeaderBinding.gradeTextView.append(section)
        // The same photo URL feeds both the header image and the toolbar thumbnail.
        Glide.with(this)
            .load(
                PreferenceManager.getDefaultSharedPreferences(this@OnlineClassNewUiActivity)
                    .getString("PhotoUrl", "")
            )
            .into(navHeaderBinding.imageView)

        Glide.with(this)
            .load(
                PreferenceManager.getDefaultSharedPreferences(this@OnlineClassNewUiActivity)
                    .getString("PhotoUrl", "")
            )
            .into(appBarBinding.cvSmallprofileimage)

    }

    /**
     * Rebuilds list from scratch, then lays out the header. Both steps catch and log any
     * exception, so a bad entry leaves the accounts parsed before it in the list and the screen
     * still opens.
     */
    private fun getData() {
        pref = PreferenceManager.getDefaultSharedPreferences(this@OnlineClassNewUiActivity).edit()
        list = ArrayList()
        Log.d(TAG, "getData: before ${list.size}")
        // Accounts live in a separate "Students" file under keys accounts1 to accountsN, numbered
        // from 1, with N stored under "length".
        val sharedPreferences =
            applicationContext.getSharedPreferences("Students", Context.MODE_PRIVATE)
        try {
            // A missing "length" yields -1, and 0 until -1 is an empty range, so no accounts are
            // read.
            val size = sharedPreferences.getInt("length", -1)
            for (i in 0 until size) {
                list.add(
                    Gson().fromJson(
                        sharedPreferences.getString("accounts" + (i + 1), "N/A"),
                        ParentDashboardListitem::class.java
                    )
                )
            }

        } catch (e: Exception) {
            Log.e(TAG, "getData: ", e)
        }


        // Header setup can throw, for instance NumberFormatException from toLong on a non-numeric
        // erp; catching it here lets onCreate continue.
        try {
            setUpNavHeader()
        } catch (e: Exception) {
            Log.e(TAG, "getData: ", e)
        }
    }

    /**
     * Chooses the header layout by account count. Two accounts show one alternate photo, three
     * show two, and more show one plus a "+N" badge; zero or one account leave the alternate views
     * untouched. Each call reassigns the click listeners, replacing those set by earlier calls.
     */
    private fun setUpNavHeader() {
        totalNoOFAccount = list.size
        pref!!.putInt("TOTAL_ACCOUNT_PREF_KEY", totalNoOFAccount).apply()
        // A selected ERP of 0 means none has been stored yet; the three-account and larger layouts
        // use it to decide which entries to preview.
        val selectedERP = PreferenceManager.getDefaultSharedPreferences(this@OnlineClassNewUiActivity).getLong(
            "SELECTED_ACCOUNT_PREF_KEY", 0)
        Log.d(TAG, "setUpNavHeader: selected ERP $selectedERP")
        if (totalNoOFAccount <= 3) {
            if (totalNoOFAccount == 2) {
                navHeaderBinding.secondaryFirstImageView.visibility = View.VISIBLE
                val sharedPrefIndex = PreferenceManager.getDefaultSharedPreferences(this@OnlineClassNewUiActivity).getInt(
                    "SELECTED_ACCOUNT_INDEX_PREF_KEY", -1)
                Log.d(TAG, "setUpNavHeader: drawer stored index $sharedPrefIndex")
                // With two accounts the alternate is the other index: nothing stored (-1) gives 1,
                // stored 0 gives 1, stored 1 gives 0.
                val selectedERPListIndex: Int = if (sharedPrefIndex == -1) {
                    1
                } else {
                    1 - sharedPrefIndex
                }
                Log.d(TAG, "setUpNavHeader: drawer next index $selectedERPListIndex")
                Log.d(TAG, "setUpNavHeader: drawer selectedERP $selectedERP")

                Glide.with(baseContext)
                    .load(list[selectedERPListIndex].studentPhoto)
                    .into(navHeaderBinding.secondaryFirstImageView)

                // Tapping the account row toggles the dropdown and turns the arrow: 180 degrees
                // while open, 0 while closed.
                navHeaderBinding.dropDownList.visibility = View.VISIBLE
                navHeaderBinding.accountLayout.setOnClickListener {
                    if (isListOpen) {
                        navHeaderBinding.dropDownList.rotation = 0f
                        hideDynamicList()
                    } else {
                        navHeaderBinding.dropDownList.rotation = 180f
                        showDynamicList(totalNoOFAccount)
                    }
                }
                // Uses the index captured at setup; loadSelectedAccount then calls this method
                // again, which recomputes it from the newly stored index.
                navHeaderBinding.secondaryFirstImageView.setOnClickListener {
                    val erp = list[selectedERPListIndex].erp
                    loadSelectedAccount(erp.toLong(), selectedERPListIndex)
                }
            } else if (totalNoOFAccount == 3) {
                navHeaderBinding.secondaryFirstImageView.visibility = View.VISIBLE
                navHeaderBinding.secondarySecondImageView.visibility = View.VISIBLE

                // This branches on the stored SELECTED_ACCOUNT_PREF_KEY value being 0 or the ERP
                // of entry 0, that of entry 1, or anything else. Each branch loads the two list
                // entries at the other positions.
                val firstIndex = if (selectedERP == 0L || selectedERP == list[0].erp.toLong()) 1 else 0
                // Worked case: with ERPs 101, 102 and 103 and 102 stored, firstIndex is 0 and
                // secondIndex is 2, so the photos of entries 0 and 2 are shown.
                val secondIndex = if (firstIndex == 0 && selectedERP != list[1].erp.toLong()) 1 else 2
                if (firstIndex == 1) {
                    Glide.with(baseContext)
                        .load(list[1].studentPhoto)
                        .into(navHeaderBinding.secondaryFirstImageView)
                    Glide.with(baseContext)
                        .load(list[2].studentPhoto)
                        .into(navHeaderBinding.secondarySecondImageView)
                } else if (secondIndex == 2) {
                    Glide.with(baseContext)
                        .load(list[0].studentPhoto)
                        .into(navHeaderBinding.secondaryFirstImageView)
                    Glide.with(baseContext)
                        .load(list[2].studentPhoto)
                        .into(navHeaderBinding.secondarySecondImageView)
                } else {
                    Glide.with(baseContext)
                        .load(list[0].studentPhoto)
                        .into(navHeaderBinding.secondaryFirstImageView)
                    Glide.with(baseContext)
                        .load(list[1].studentPhoto)
                        .into(navHeaderBinding.secondarySecondImageView)
                }

                navHeaderBinding.dropDownList.visibility = View.VISIBLE
                navHeaderBinding.accountLayout.setOnClickListener {
                    if (isListOpen) {
                        navHeaderBinding.dropDownList.rotation = 0f
                        hideDynamicList()
                    } else {
                        navHeaderBinding.dropDownList.rotation = 180f
                        showDynamicList(totalNoOFAccount)
                    }
                }
                // Each loads the account whose photo it shows.
                navHeaderBinding.secondaryFirstImageView.setOnClickListener {
                    loadSelectedAccount(list[firstIndex].erp.toLong(), firstIndex)
                }
                navHeaderBinding.secondarySecondImageView.setOnClickListener {
                    loadSelectedAccount(list[secondIndex].erp.toLong(), secondIndex)
                }
            }
        } else {
            // The extra frame carries the "+N" badge that only this layout uses.
            navHeaderBinding.secondaryFirstImageView.visibility = View.VISIBLE
            navHeaderBinding.navHeaderExtraFrame.visibility = View.VISIBLE

            // With more than three accounts only one alternative image is shown: list[1] when
            // nothing is stored or list[0] is selected, otherwise list[0].
            val selectedERPListIndex = if (selectedERP != 0L && selectedERP != list[0].erp.toLong()) 0 else 1

            Glide.with(baseContext)
                .load(list[selectedERPListIndex].studentPhoto)
                .into(navHeaderBinding.secondaryFirstImageView)

            "+${totalNoOFAccount - 2}".also { navHeaderBinding.navHeaderExtraText.text = it }

            navHeaderBinding.dropDownList.visibility = View.VISIBLE
            navHeaderBinding.accountLayout.setOnClickListener {
                if (isListOpen) {
                    navHeaderBinding.dropDownList.rotation = 0f
                    hideDynamicList()
                } else {
                    navHeaderBinding.dropDownList.rotation = 180f
                    showDynamicList(totalNoOFAccount)
                }
            }

            // The badge only opens the list and ignores taps while it is open; closing stays with
            // accountLayout.
            navHeaderBinding.navHeaderExtraFrame.setOnClickListener {
                if (isListOpen) {
                    return@setOnClickListener
                }
                showDynamicList(totalNoOFAccount)
            }
        }
    }

    /**
     * Sets drawer item visibility from "role", "gradeId" and "branchId" in default preferences.
     * Outside the guest case it only turns items on, never off.
     */
    private fun openBranch() {

        val branchId = PreferenceManager.getDefaultSharedPreferences(this)
            .getString("branchId", "")
        when (PreferenceManager.getDefaultSharedPreferences(this@OnlineClassNewUiActivity)
            .getString("role", "")) {
            "GuestStudent" -> {
                guestNavigationDrawer(binding.navView)
            }
            else -> {

                val gradeId = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString("gradeId", "")

                // Grade ids "5" to "14", compared as strings, turn on practice questions.
                when (gradeId) {
                    "5", "6", "7", "8", "9", "10", "11", "12", "13", "14" -> {
                        val nav_Menu = binding.navView.menu
                        nav_Menu.findItem(R.id.nav_practice_questions).isVisible = true
                    }
                }

                // The two branch checks overlap. Branches 8 and 12 get fee details here and meal
                // from the next check, so 8, 12, 19 and 24 end up with both, and 41, 66, 67 and 69
                // get meal only; trim ignores surrounding spaces.
                when (branchId!!.trim()) {
                    "19", "24" -> {
                        showItem(binding.navView, "feeDetails")
                        showItem(binding.navView, "meal")
                    }
                    "8", "12" -> {
                        showItem(binding.navView, "feeDetails")
                    }
                    "41", "66", "67", "69" -> {
                        showItem(binding.navView, "meal")
                    }
                }
                when (PreferenceManager.getDefaultSharedPreferences(this)
                    .getString("branchId", "")!!
                    .trim()) {
                    "8", "12", "19", "24" -> {
                        showItem(binding.navView, "meal")
                    }
                }
            }
        }
    }

    /**
     * Names other than "feeDetails" and "meal" fall through the when and change nothing.
     */
    private fun showItem(navigationView: NavigationView, menu_item: String) {
        Log.d(TAG, "showItem: MenuItem -- $menu_item")
        val menu_nav = navigationView.menu
        when (menu_item) {
            "feeDetails" -> {
                val nav_feeDetails = menu_nav.findItem(R.id.nav_feeDetails)
                nav_feeDetails.isVisible = true
            }
            "meal" -> {
                val nav_meal = menu_nav.findItem(R.id.nav_meal)
                nav_meal.isVisible = true
            }
        }
    }

    /**
     * Persists the chosen account's index and ERP before anything reads them. storeInLocal then
     * copies the account's fields into default preferences, so setUpNavHeader, openBranch and init
     * rebuild from the new student. apply() updates the in-memory preferences at once, so those
     * reads see the new values.
     */
    private fun loadSelectedAccount(selectedERP: Long, selectedERPListIndex: Int) {
        pref!!.putInt("SELECTED_ACCOUNT_INDEX_PREF_KEY", selectedERPListIndex).apply()
        pref!!.putLong("SELECTED_ACCOUNT_PREF_KEY", selectedERP).apply()
        val listItem = list[selectedERPListIndex]
        val data = HashMap<String, Any>()
        storeInLocal(listItem)
        setUpNavHeader()
        openBranch()
        init()

        binding.drawerLayout.closeDrawer(GravityCompat.START)
        // popBackStack is asynchronous: each call queues one pop, and the following commit is
        // queued after them, so the new pager ends up as the only entry.
        val fragmentCount = this@OnlineClassNewUiActivity.supportFragmentManager.backStackEntryCount

        for (i in 0 until fragmentCount) {
            this@OnlineClassNewUiActivity.supportFragmentManager.popBackStack()
        }
        showfragment(OnlineClassViewPagerNew.newInstance("Online Class"))
    }


    /**
     * Every fragment shown goes onto the back stack, including the first, which is why
     * onBackPressed treats a count of one as the root.
     */
    private fun showfragment(fragment: Fragment) {
        val transaction = this@OnlineClassNewUiActivity.supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_content, fragment)
        transaction.addToBackStack(null)
        transaction.commit()
    }


    /**
     * Sets each listed item explicitly rather than relying on the menu's defaults. For guests,
     * online class, academic video, practice questions, LMS, video of the day and logout stay
     * visible.
     */
    private fun guestNavigationDrawer(navigationView: NavigationView) {
        val nav_menu = navigationView.menu
        val aboutus = nav_menu.findItem(R.id.nav_profile)
        aboutus.isVisible = false
        val old_radio = nav_menu.findItem(R.id.nav_orchido_radio)
        old_radio.isVisible = false
        val weekly_test = nav_menu.findItem(R.id.nav_weekly_test)
        weekly_test.isVisible = false
        val circular = nav_menu.findItem(R.id.nav_circular)
        circular.isVisible = false
        val online_exam = nav_menu.findItem(R.id.nav_online_Exams)
        online_exam.isVisible = false
        val academic_video = nav_menu.findItem(R.id.nav_academic_video)
        academic_video.isVisible = true
        val online_class = nav_menu.findItem(R.id.nav_online_class)
        online_class.isVisible = true
        val daily_diary = nav_menu.findItem(R.id.nav_daily_diary)
        daily_diary.isVisible = false
        val nav_holiday = nav_menu.findItem(R.id.nav_attendance)
        nav_holiday.isVisible = false
        val nav_time_table = nav_menu.findItem(R.id.nav_time_table)
        nav_time_table.isVisible = false
        val nav_practice_questions = nav_menu.findItem(R.id.nav_practice_questions)
        nav_practice_questions.isVisible = true
        val nav_rate = nav_menu.findItem(R.id.nav_feeDetails)
        nav_rate.isVisible = false
        val nav_rate_lms = nav_menu.findItem(R.id.nav_lms)
        nav_rate_lms.isVisible = true
        val homework = nav_menu.findItem(R.id.nav_homeWork)
        homework.isVisible = false
        val nav_ebook = nav_menu.findItem(R.id.nav_ebooks)
        nav_ebook.isVisible = false
        val nav_curriculum = nav_menu.findItem(R.id.nav_curriculum)
        nav_curriculum.isVisible = false
        val nav_grievance_login = nav_menu.findItem(R.id.nav_grievance)
        nav_grievance_login.isVisible = false
        val nav_video_of_day_login = nav_menu.findItem(R.id.nav_video_of_day)
        nav_video_of_day_login.isVisible = true
        val nav_downloads = nav_menu.findItem(R.id.nav_downloads)
        nav_downloads.isVisible = false
        val nav_logout = nav_menu.findItem(R.id.nav_logout)
        nav_logout.isVisible = true
        val blog = nav_menu.findItem(R.id.nav_blog)
        blog.isVisible = false
    }

    /**
     * Replaces pref with a fresh editor, queues every field of the account and applies them in one
     * call at the end; the "logged" flag goes through a separate editor afterwards.
     */
    private fun storeInLocal(listItem: ParentDashboardListitem) {
        pref = PreferenceManager.getDefaultSharedPreferences(this@OnlineClassNewUiActivity)
            .edit()
        pref!!.putString("token", listItem.personalInfo.token)
        Log.d(TAG, "onResponse: token Data stored")
        pref!!.putString("Name", listItem.personalInfo.firstName)
        // Numeric ids are stored as strings by concatenating them with "".
        pref!!.putString("userid", "" + listItem.personalInfo.userId)
        pref!!.putString("email", listItem.personalInfo.email)
        pref!!.putString("gradeId", "" + listItem.gradeId)
        pref!!.putString("branchId", "" + listItem.branchId)
        pref!!.putString("secondname", listItem.personalInfo.secondName)
        pref!!.putString("sectionId", "" + listItem.sectionId)
        pref!!.putString("Grade", listItem.gradeName)
        pref!!.putString("Section", listItem.sectionName)
        pref!!.putString("Branch", listItem.branchName)
        pref!!.putString("SectionMapping", "" + listItem.sectionMappingId)
        pref!!.putString("ERP Code", listItem.erp)
        pref!!.putString("PhotoUrl", listItem.studentPhoto)
        pref!!.putString("fatherName", listItem.personalInfo.fatherName)
        pref!!.putString("fatherMobile", listItem.personalInfo.fatherMobile)
        pref!!.putString("motherName", listItem.personalInfo.motherName)
        pref!!.putString("motherMobile", listItem.personalInfo.motherMobile)
        pref!!.putString("guardianName", listItem.personalInfo.guardianName)
        pref!!.putString("guardianMobile", listItem.personalInfo.guardianMobile)
        pref!!.putString("StudentId", "" + listItem.studentId)
        Log.d(TAG, "postVolleyData: student id" + listItem.studentId)
        pref!!.putString("AcadSessionId", "" + listItem.academicSessionId)
        Log.d(TAG, "onResponse: acad session id " + listItem.academicSessionId)
        pref!!.putString("RoleId", "" + listItem.personalInfo.roleId)
        Log.d(TAG, "onResponse: role id " + listItem.personalInfo)
        // Role is always written as "parent", which keeps the role check in onCreate true on the
        // next launch.
        pref!!.putString("Role", "parent")
        pref!!.putString("UserId", "" + listItem.personalInfo.userId)
        Log.d(TAG, "onResponse: student id " + listItem.personalInfo.userId)

        Log.d(TAG, "onResponse: " + listItem.studentPhoto)

        // Each subject is serialized with Gson and parsed back as a JSONObject, so subject_id and
        // subject_name are read by their JSON names; a subject that fails to convert is skipped.
        val array = JSONArray()
        for (subjects in listItem.subjects) {
            try {
                val jsonObj = JSONObject(Gson().toJson(subjects))
                Log.d(TAG, "storeInLocal: $jsonObj")
                array.put(jsonObj)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // Builds comma-separated lists. For example, subjects with ids 3 and 7 named Math and
        // Science give "3,7," and "Math,Science,", which become "3,7" and "Math,Science" once the
        // trailing comma is removed. A JSONException stops the loop and keeps whatever was
        // appended before it.
        val id = StringBuilder()
        val name = StringBuilder()
        try {
            for (i in 0 until array.length()) {
                val `object` = array.getJSONObject(i)
                Log.d(TAG, "storeInLocal:  - 4")
                Log.d(TAG, "storeInLocal: JSON OBJECT ID --" + `object`.getString("subject_id"))
                id.append(`object`.getString("subject_id")).append(',')
                Log.d(TAG, "storeInLocal:  - 5")
                name.append(`object`.getString("subject_name")).append(",")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // With no subjects both strings stay empty and are stored as "".
        if (id.length > 0) {
            Log.d(TAG, "storeInLocal:  - 6")
            Log.d(TAG, "storeInLocal: STRING ERROR -- $id")
            id.deleteCharAt(id.length - 1)
            if (name.length > 0) name.deleteCharAt(name.length - 1)
        }
        pref!!.putString("subjectId", id.toString())
        pref!!.putString("subjectName", name.toString())
        pref!!.apply()
        PreferenceManager.getDefaultSharedPreferences(this@OnlineClassNewUiActivity)
            .edit()
            .putBoolean("logged", true)
            .apply()
    }

    /**
     * syncState sets the toggle icon to match the drawer's current state; item taps reach this
     * activity through onNavigationItemSelected.
     */
    private fun initDrawer() {
        appBarBinding.tvTitle.text = this.resources.getString(R.string.online_class)
        toggle = ActionBarDrawerToggle(
            this, binding.drawerLayout, binding.appBarNewUI.toolbar,
            R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        binding.drawerLayout.addDrawerListener(toggle!!)
        toggle!!.syncState()
        binding.navView.setNavigationItemSelectedListener(this)
    }


    /**
     * Back closes an open drawer first, then pops fragments down to the first one. From the first
     * one it opens NewDailyDiaryActivity and finishes, instead of returning to the previous
     * screen.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            val fm = supportFragmentManager
            if (fm.backStackEntryCount > 1) {
                fm.popBackStack()
            } else {
                startActivity(Intent(this@OnlineClassNewUiActivity, NewDailyDiaryActivity::class.java))
                finish()
            }
        }
    }

    /**
     * Returning true marks the item as selected, and ids not listed only close the drawer. Daily
     * diary and curriculum finish this activity, while online class pushes another pager onto the
     * back stack.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_daily_diary -> {
                startActivity(Intent(this@OnlineClassNewUiActivity, NewDailyDiaryActivity::class.java))
                finish()
            }
            R.id.nav_online_class -> {
                showfragment(OnlineClassViewPagerNew.newInstance("Online Class"))
                binding.drawerLayout.closeDrawer(GravityCompat.START)
            }
            R.id.nav_curriculum -> {
                val intent = Intent(this@OnlineClassNewUiActivity,
                    CirriculumPage::class.java)
                intent.putExtra("radio", "hi")
                startActivity(intent)
                finish()
            }
        }
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * Clearing the rows matters: showDynamicList appends fresh rows and finds them with
     * getChildAt(i), which only lines up with list indexes when the container starts empty.
     */
    private fun hideDynamicList() {
        isListOpen = false
        navHeaderBinding.accountList.visibility = View.GONE
        navHeaderBinding.accountList.removeAllViews()
        binding.navView.menu.setGroupVisible(R.id.navigation_drawer_main_group, true)
    }

    /**
     * Callers pass totalNoOFAccount, which equals list.size, so every row index is valid in list;
     * the main menu group stays hidden while the rows show.
     */
    private fun showDynamicList(size: Int) {
        isListOpen = true
        binding.navView.menu.setGroupVisible(R.id.navigation_drawer_main_group, false)
        navHeaderBinding.accountList.visibility = View.VISIBLE
        for (i in 0 until size) {
            val view: View = layoutInflater.inflate(R.layout.layout_account_info, null)
            navHeaderBinding.accountList.addView(view)
            val erp = navHeaderBinding.accountList.getChildAt(i).findViewById<TextView>(R.id.account_erp)
            val name = navHeaderBinding.accountList.getChildAt(i).findViewById<TextView>(R.id.account_name)
            erp.text = list[i].erp
            name.text = list[i].personalInfo.firstName
            val thumbnail = navHeaderBinding.accountList.getChildAt(i).findViewById<ImageView>(R.id.account_thumbnail)
            Glide.with(this).load(list[i].studentPhoto).into(thumbnail)
            // A row tap closes the list, sets preview photos for the other accounts, then hands
            // off to loadSelectedAccount, which reruns setUpNavHeader.
            navHeaderBinding.accountList.getChildAt(i).setOnClickListener {
                hideDynamicList()
                if (totalNoOFAccount == 2) {
                    Glide.with(baseContext)
                        .load(list[1 - i].studentPhoto)
                        .into(navHeaderBinding.secondaryFirstImageView)
                } else if (totalNoOFAccount == 3) {
                    // With three accounts the previews are the two indexes other than i: tapping 1
                    // shows 0 and 2, tapping 2 shows 0 and 1, and tapping 0 shows 1 and 2.
                    when (i) {
                        1 -> {
                            Glide.with(baseContext)
                                .load(list[0].studentPhoto)
                                .into(navHeaderBinding.secondaryFirstImageView)
                            Glide.with(baseContext)
                                .load(list[2].studentPhoto)
                                .into(navHeaderBinding.secondarySecondImageView)
                        }
                        2 -> {
                            Glide.with(baseContext)
                                .load(list[0].studentPhoto)
                                .into(navHeaderBinding.secondaryFirstImageView)
                            Glide.with(baseContext)
                                .load(list[1].studentPhoto)
                                .into(navHeaderBinding.secondarySecondImageView)
                        }
                        else -> {
                            Glide.with(baseContext)
                                .load(list[1].studentPhoto)
                                .into(navHeaderBinding.secondaryFirstImageView)
                            Glide.with(baseContext)
                                .load(list[2].studentPhoto)
                                .into(navHeaderBinding.secondarySecondImageView)
                        }
                    }
                } else if (totalNoOFAccount > 3) {
                    // With more than three accounts the preview is the next entry, wrapping from
                    // the last to entry 0; with five accounts, tapping 4 shows entry 0.
                    if (i == size - 1) {
                        Glide.with(baseContext)
                            .load(list[0].studentPhoto)
                            .into(navHeaderBinding.secondaryFirstImageView)
                    } else {
                        Glide.with(baseContext)
                            .load(list[i + 1].studentPhoto)
                            .into(navHeaderBinding.secondaryFirstImageView)
                    }
                }
                val erp1 = list[i].erp
                loadSelectedAccount(erp1.toLong(), i)
            }
        }
    }

    /**
     * Passes the clicked string to the fragment in fragment_content through onActivityResult, with
     * request code 1 and result code 2. The string travels as the "view" extra on this activity's
     * own intent, and the call throws if no fragment is showing.
     */
    override fun onItemClick(view: String) {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_content)
        Intent()
        intent.putExtra("view", view)
        fragment!!.onActivityResult(1, 2, intent)
    }


    companion object {
        private const val TAG = "OnlineClassNewActivity"
    }
}
