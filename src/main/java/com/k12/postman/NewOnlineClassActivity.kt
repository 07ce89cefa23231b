/*
 * Runs the online-class screen: a navigation drawer around one fragment container that shows the
 * online-class pager, the radio screen or the downloads pager. onCreate inflates the binding,
 * builds the drawer and its profile header from default shared preferences, and picks the first
 * fragment from the "radio" extra. For a parent login it also loads the stored student accounts
 * into the list field. That list drives the header's account thumbnails and drop-down, and picking
 * an account copies its details into default preferences, rewrites the "Students" preferences and
 * opens NewDailyDiaryActivity. Drawer items either swap the fragment in place or start another
 * activity, and the options menu logs out while keeping a few login fields.
 */
package com.k12.postman

import android.content.Intent
import android.content.SharedPreferences.Editor
import android.graphics.BitmapFactory
import android.os.Bundle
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
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

import com.bumptech.glide.Glide
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.k12.postman.BlogsNewUI.WriteBlogActivity
import com.k12.postman.Fragments.OnlineClassViewPager
import com.k12.postman.databinding.ActivityNewOnlineClassBinding
import com.k12.postman.databinding.NavHeaderProfileBinding
import com.k12.postman.model.ParentDashboardListitem
import com.k12.postman.offlinestorage.EbookViewPager
import com.k12.postman.orchido_radio.MainOrchidoRadio
import com.k12.postman.ui.practice_question.PracticeSubjectsActivity
import com.k12.postman.ui.video_of_the_day.VideoOfDay
import com.k12.postman.utils.Constant
import com.k12.postman.utils.UnsubscribeFromTopic

import de.hdodenhof.circleimageview.CircleImageView

import java.io.File
import java.util.Arrays
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The activity is its own drawer item listener, so initDrawer and setBlogMenuTextColor both
 * register this instance with the navigation view.
 */
class NewOnlineClassActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {

    /**
     * Inflated at the start of onCreate; every later view lookup goes through it, so nothing below
     * may run before that inflate.
     */
    private lateinit var binding: ActivityNewOnlineClassBinding
    /**
     * First header view of the navigation view; init fills its text views and photo by id, and
     * initDrawer fetches the same view again.
     */
    private lateinit var header: View
    /**
     * Binding over that same header view, used by the account-switching code for the thumbnails,
     * the drop-down arrow and the account rows.
     */
    private lateinit var navHeaderBinding: NavHeaderProfileBinding

    var accounts: HashMap<String,String>? = null
    private var studentName: String? = null
    var gson: Gson? = null
    var studentDetails: HashMap<String, String>? = null
    var branch: String? = null
    var erpCode: String? = null
    /**
     * Editor on the default preferences, created in getData and replaced in storeInLocal;
     * setUpNavHeader and loadSelectedAccount dereference it with !!, and both are only reached
     * after getData has set it.
     */
    private var pref: Editor? = null
    /**
     * Created in initDrawer; onPostCreate and onOptionsItemSelected use it with !!, so initDrawer
     * must run in onCreate before either.
     */
    var toggle: ActionBarDrawerToggle? = null
    var bundle: String? = null
    private var grade: String? = null
    var section: String? = null
    private var role: String? =null

    private var token = ""
    var totalNoOFAccount = 0

    private var subject = ""

    private var branchId = ""
    private var sectionId = ""
    private var gradeId = ""
    private var subjectId = ""
    private var studentId = ""

    /**
     * Parent accounts in stored order (accounts1 becomes index 0); the header code indexes it by
     * position, so index values saved in preferences refer to this order.
     */
    var list:ArrayList<ParentDashboardListitem> = ArrayList()
    /**
     * Order matters here: the binding and header exist before initDrawer and init use them, and
     * the drawer is built before the first fragment is shown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // finish only asks for the activity to close; the rest of this onCreate still runs in the
        // same call.
        if (Constant.isExist){
            finish()
        }
        binding = ActivityNewOnlineClassBinding.inflate(layoutInflater)
        header = binding.navViewNewOnlineClass.getHeaderView(0)
        navHeaderBinding = NavHeaderProfileBinding.bind(header)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // The content view is set before initDrawer, which reads supportActionBar and the drawer
        // layout from it.
        setContentView(binding.root)
        initDrawer()
        init()

        // A null extra opens the online-class pager, "hi" in any letter case opens the radio
        // screen, and any other value opens the downloads pager.
        bundle = intent.getStringExtra("radio")
        if (bundle==null){
            showfragment(OnlineClassViewPager.newInstance("hi"))
        }else{
            if (bundle.equals("hi",true)){
                showfragment(MainOrchidoRadio.newInstance("hi"))
            }else{

                showfragment(EbookViewPager.newInstance("hi"))
            }
        }
        // The stored role is lowercased first, so "Parent" or "PARENT" also loads the parent
        // accounts; a missing key yields an empty string and skips getData.
        val string = PreferenceManager.getDefaultSharedPreferences(this).getString("Role", "")?.toLowerCase(Locale.getDefault())
        if (string.equals("parent")){
            getData()
        }

    }

    /**
     * Each fragment is added to the back stack, including the first one shown in onCreate, which
     * is why onBackPressed treats a count of one as nothing left to pop.
     */
    private fun showfragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_content, fragment)
            addToBackStack(null)
            commit()
        }
    }
    /**
     * Rebuilds the parent's account list from the "Students" preferences and then lays out the
     * header thumbnails; it appends to the list field, which starts empty on each onCreate.
     */
    private fun getData() {
        pref = PreferenceManager.getDefaultSharedPreferences(this).edit()
        // The count comes from default preferences, as last written by setUpNavHeader; with the
        // default 0 the range 1..0 is empty and the list stays empty.
        totalNoOFAccount = PreferenceManager.getDefaultSharedPreferences(this).getInt("TOTAL_ACCOUNT_PREF_KEY", 0)
        val st = applicationContext.getSharedPreferences("Students", MODE_PRIVATE)
        // Keys run accounts1 to accountsN; an exception from any entry stops the loop there, and
        // the accounts read before it stay in the list.
        try {

            (1..totalNoOFAccount).forEach {
                list.add(Gson().fromJson(st.getString("accounts${it}", "N/A"), ParentDashboardListitem::class.java))
            }

        } catch (e:Exception){
            Log.e(TAG, "getData: ", e)
        }
        // Any exception while building the header, such as an ERP that is not a number or a
        // missing list entry, is caught here and the header keeps its plain layout.
        try {
            setUpNavHeader()
        } catch (e:Exception){

        }
    }
    /**
     * Fills the drawer header from default preferences; a missing key shows an empty string.
     */
    private fun init() {
        val gardname = PreferenceManager.getDefaultSharedPreferences(this).getString("ERP Code", "")
        val studentName = PreferenceManager.getDefaultSharedPreferences(this).getString("Name", "")
        val grade = PreferenceManager.getDefaultSharedPreferences(this).getString("Grade", "")
        val branch = PreferenceManager.getDefaultSharedPreferences(this).getString("Branch", "")
        val section = PreferenceManager.getDefaultSharedPreferences(this).getString("Section", "")
        var textView = header.findViewById<TextView>(R.id.erp)
        textView.setText(gardname)
        textView = header.findViewById(R.id.name)
        textView.setText(studentName)
        textView = header.findViewById(R.id.grade_textView)
        textView.setText(grade)
        textView = header.findViewById(R.id.school_textView)
        textView.setText(branch)
        // The grade view ends up as grade, dash and section, e.g. "5" and "A" give "5 - A".
        header.findViewById<TextView>(R.id.grade_textView).append(" - ")
        header.findViewById<TextView>(R.id.grade_textView).append(section)
        gson = Gson()
        val photoView = header.findViewById<CircleImageView>(R.id.imageView)
        // decodeFile returns null when photo.jpg is missing or cannot be decoded, and the header
        // image is then left without a bitmap.
        val file = File(applicationContext.filesDir.path + File.separator + "photo.jpg")
        photoView.setImageBitmap(BitmapFactory.decodeFile(file.path))

    }

    /**
     * Sets up the action bar toggle and decides which drawer items are visible from the role,
     * grade and branch stored in default preferences.
     */
    private fun initDrawer() {
        // supportActionBar must exist, so the activity theme has to provide an action bar; the !!
        // throws otherwise.
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = resources.getString(R.string.online_class)
        // Invalidating the options menu on open and close makes onCreateOptionsMenu run again for
        // the new drawer state.
        toggle = object : ActionBarDrawerToggle(this, binding.drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                invalidateOptionsMenu()
            }

            override fun onDrawerClosed(view: View) {
                super.onDrawerClosed(view)
                invalidateOptionsMenu()
            }
        }
        toggle!!.isDrawerIndicatorEnabled = true
        binding.drawerLayout.addDrawerListener(toggle!!)
        toggle!!.syncState()
        binding.navViewNewOnlineClass.setNavigationItemSelectedListener(this)
        // Returns the same header view that onCreate already stored, so header and
        // navHeaderBinding keep pointing at one view.
        header = binding.navViewNewOnlineClass.getHeaderView(0)
        setBlogMenuTextColor()
        branch = PreferenceManager.getDefaultSharedPreferences(this@NewOnlineClassActivity).getString("Branch", "")
        // After trimming spaces and control characters, branch 8 or 12 shows fee details, 19 or 24
        // shows fee details and meal, and 41, 66, 67 or 69 shows meal; the list check further down
        // adds meal for 8 and 12 as well.
        val savedBranchId = PreferenceManager.getDefaultSharedPreferences(this@NewOnlineClassActivity).getString("branchId", "")
        // This check reads the lowercase "role" key and must match "GuestStudent" exactly; any
        // other value, including an empty one, takes the non-guest branch.
        if (PreferenceManager.getDefaultSharedPreferences(this@NewOnlineClassActivity).getString("role", "") != "GuestStudent") {
            // Only grade ids "5" to "14" as exact strings turn practice questions on; other grades
            // keep the menu's own default visibility.
            when (PreferenceManager.getDefaultSharedPreferences(this).getString("gradeId", "")) {
                "5", "6", "7", "8", "9", "10", "11", "12", "13", "14" -> {
                    val menuItem = binding.navViewNewOnlineClass.menu.findItem(R.id.nav_practice_questions)
                    menuItem.isVisible = true
                }
            }
            // Branch-specific menu items
            when (savedBranchId!!.trim { it <= ' ' }) {
                "8", "12", -> {
                    showItem(binding.navViewNewOnlineClass, "feeDetails")
                }
                "19", "24" -> {
                    showItem(binding.navViewNewOnlineClass, "feeDetails")
                    showItem(binding.navViewNewOnlineClass, "meal")
                }
                "41", "66", "67", "69" -> {
                    showItem(binding.navViewNewOnlineClass, "meal")
                }

            }
            // Branch 12 as an example: the when above shows fee details and this check shows meal,
            // so both end up visible.
            if (Arrays.asList<String>("8", "12", "19", "24").contains(PreferenceManager.getDefaultSharedPreferences(this).getString("branchId", "")!!.trim { it <= ' ' })) {
                showItem(binding.navViewNewOnlineClass, "meal")
            }
        } else {
            guestNavigationDrawer(binding.navViewNewOnlineClass)
        }

        // The case-insensitive check also records "parent" in the role field for this activity.
        val role = PreferenceManager.getDefaultSharedPreferences(this).getString("Role", "")
        if (role.equals("parent", true)) {
            this.role = "parent"
            val accounts = HashMap<String, String?>()

            val st = applicationContext.getSharedPreferences("Students", MODE_PRIVATE)
            var list = ArrayList<ParentDashboardListitem>()

            (0 until st.getInt("length", -1)).forEach {
                val gson = Gson()
                // The "length" key defaults to -1, which makes the range empty, so nothing is read
                // when no accounts were saved.
                list.add(gson.fromJson(st.getString("accounts${it + 1}", "N/A"), ParentDashboardListitem::class.java))
                accounts["Student${it + 1}"] = st.getString("accounts${it + 1}", "")
            }
            Log.d(TAG, "onCreate: LIST IN DAILY -- ${st.getInt("length", -1)}")
            showAccount(binding.navViewNewOnlineClass, list)
        }
    }
    private fun showAccount(navigationView: NavigationView, mList: ArrayList<ParentDashboardListitem>) {
        navigationView.menu
    }

    /**
     * For guest students the profile, online-class and practice-question items are shown and the
     * school-specific items are hidden; findItem must find each id, or setting visibility throws.
     */
    private fun guestNavigationDrawer(navigationView: NavigationView) {
        val navMenu = navigationView.menu
        val profileItem = navMenu.findItem(R.id.nav_profile)
        profileItem.isVisible = true

        val weeklyTestItem = navMenu.findItem(R.id.nav_weekly_test)
        weeklyTestItem.isVisible = false

        val circularItem = navMenu.findItem(R.id.nav_circular)
        circularItem.isVisible = false

        val onlineExamsItem = navMenu.findItem(R.id.nav_online_Exams)
        onlineExamsItem.isVisible = false

        val academicVideoItem = navMenu.findItem(R.id.nav_academic_video)
        academicVideoItem.isVisible = false

        val onlineClassItem = navMenu.findItem(R.id.nav_online_class)
        onlineClassItem.isVisible = true

        val dailyDiaryItem = navMenu.findItem(R.id.nav_daily_diary)
        dailyDiaryItem.isVisible = false

        val attendanceItem = navMenu.findItem(R.id.nav_attendance)
        attendanceItem.isVisible = false

        val timeTableItem = navMenu.findItem(R.id.nav_time_table)
        timeTableItem.isVisible = false

        val practiceQuestionsItem = navMenu.findItem(R.id.nav_practice_questions)
        practiceQuestionsItem.isVisible = true

        val feeDetailsItem = navMenu.findItem(R.id.nav_feeDetails)
        feeDetailsItem.isVisible = false
        val writeBlogItem: MenuItem = navMenu.findItem(R.id.nav_writeBlog)
        writeBlogItem.isVisible = false
        val viewBlogItem: MenuItem = navMenu.findItem(R.id.nav_viewBlog)
        viewBlogItem.isVisible = false
    }

    /**
     * Only "meal" and "feeDetails" are handled; any other name is logged and changes nothing.
     */
    private fun showItem(navigationView: NavigationView, menuItem: String) {
        Log.d(TAG, "showItem: MenuItem -- $menuItem")
        val navMenu = navigationView.menu
        when (menuItem) {
            "meal" -> {
                val item = navMenu.findItem(R.id.nav_meal)
                item.isVisible = true
            }
            "feeDetails" -> {
                val item = navMenu.findItem(R.id.nav_feeDetails)
                item.isVisible = true
            }
        }
    }

    /**
     * Lays out the header's account switcher for 2, 3 or more than 3 accounts from the list field;
     * with 0 or 1 account no branch runs, and only the count is saved.
     */
    private fun setUpNavHeader() {
        // The count is taken from the list rather than from preferences, so a list that came up
        // short during loading is what gets stored.
        totalNoOFAccount = list.size
        // Saving the count here is what getData reads next time as the number of accountsN keys to
        // load.
        pref!!.putInt("TOTAL_ACCOUNT_PREF_KEY", totalNoOFAccount).apply()
        val selectedERP = PreferenceManager.getDefaultSharedPreferences(this).getLong("SELECTED_ACCOUNT_PREF_KEY", 0L)
        Log.d(TAG, "setUpNavHeader: selected ERP $selectedERP")

        // With two accounts the one thumbnail shows the account that is not selected, and tapping
        // it switches to that account.
        if (totalNoOFAccount == 2) {
            navHeaderBinding.secondaryFirstImageView.visibility = View.VISIBLE
            var p = PreferenceManager.getDefaultSharedPreferences(this).getInt("SELECTED_ACCOUNT_INDEX_PREF_KEY", -1)
            Log.d(TAG, "setUpNavHeader: drawer stored index $p")
            if (p == -1) {
                p = 0
            }
            // Flipping the stored index picks the other account: stored 0 gives 1, stored 1 gives
            // 0, and a missing index (-1, then 0) gives 1.
            p =  1 - p
            Log.d(TAG, "setUpNavHeader: drawer next index $p")
            Log.d(TAG, "setUpNavHeader: drawer selectedERP $selectedERP")
            Glide.with(baseContext)
                    .load(list[p].studentPhoto)
                    .into(navHeaderBinding.secondaryFirstImageView)

            // Tapping the account area toggles the full list and turns the arrow up (180) while it
            // is open and back down (0) when it closes.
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

            navHeaderBinding.secondaryFirstImageView.setOnClickListener {
                // The ERP has to parse as a Long; toLong throws NumberFormatException otherwise.
                loadSelectedAccount(list[p].erp.toLong(), p)
            }
        } else if (totalNoOFAccount == 3) {

            // With three accounts both thumbnails are used, chosen from the ERP of the selected
            // account rather than from the stored index.
            navHeaderBinding.secondaryFirstImageView.visibility = View.VISIBLE
            navHeaderBinding.secondarySecondImageView.visibility = View.VISIBLE

            // A selectedERP of 0 or account 0's ERP shows accounts 1 and 2, account 1's shows 0
            // and 2, and any other value shows 0 and 1.
            val firstIndex = if (selectedERP == 0L || selectedERP == list[0].erp.toLong()) 1 else 0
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

            navHeaderBinding.secondaryFirstImageView.setOnClickListener {
                loadSelectedAccount(list[firstIndex].erp.toLong(), firstIndex)
            }
            navHeaderBinding.secondarySecondImageView.setOnClickListener {
                loadSelectedAccount(list[secondIndex].erp.toLong(), secondIndex)
            }
        } else if (totalNoOFAccount > 3) {
            // With more than three accounts one thumbnail shows another account and the extra
            // badge counts the rest.
            navHeaderBinding.secondaryFirstImageView.visibility = View.VISIBLE
            navHeaderBinding.navHeaderExtraFrame.visibility = View.VISIBLE

            // A selectedERP of 0 or list[0]'s ERP puts list[1] in the thumbnail; any other value
            // puts list[0].
            val p = if (selectedERP == 0L || selectedERP == list[0].erp.toLong()) 1 else 0

            Glide.with(baseContext)
                .load(list[p].studentPhoto)
                .into(navHeaderBinding.secondaryFirstImageView)
            // The two accounts already in view are left out of the badge count, e.g. 5 accounts
            // shows "+3".
            navHeaderBinding.navHeaderExtraText.text = "+${totalNoOFAccount - 2}"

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

            // The badge only opens the list and does not rotate the arrow; while the list is open
            // a tap does nothing, so rows are never added twice.
            navHeaderBinding.navHeaderExtraFrame.setOnClickListener {
                if(isListOpen) return@setOnClickListener
                showDynamicList(totalNoOFAccount)
            }
        }
    }

    /**
     * True while the account rows are showing; it is shared by the click listeners above and by
     * the show and hide methods.
     */
    private var isListOpen = false
    /**
     * Closes the account list and brings back the main drawer items.
     */
    private fun hideDynamicList() {
        isListOpen = false
        navHeaderBinding.accountList.visibility = View.GONE
        // Removing the rows leaves the container empty, which showDynamicList relies on when it
        // looks rows up by index.
        navHeaderBinding.accountList.removeAllViews()
        binding.navViewNewOnlineClass.menu.setGroupVisible(R.id.navigation_drawer_main_group, true)
    }

    /**
     * Replaces the main drawer items with one row per account, showing its ERP, first name and
     * photo; size must not exceed the list size, since each row reads list[i].
     */
    private fun showDynamicList(size: Int) {
        isListOpen = true
        binding.navViewNewOnlineClass?.menu?.setGroupVisible(R.id.navigation_drawer_main_group, false)
        navHeaderBinding.accountList.visibility = View.VISIBLE
        (0 until size).forEachIndexed { i, _ ->
            layoutInflater.inflate(R.layout.layout_account_info, null).also {
                // getChildAt(i) below finds this new row only because the container was empty
                // before the loop started.
                navHeaderBinding.accountList.addView(it)
            }
            navHeaderBinding.accountList.getChildAt(i).findViewById<TextView>(R.id.account_erp).text = list[i].erp
            navHeaderBinding.accountList.getChildAt(i).findViewById<TextView>(R.id.account_name).text = list[i].personalInfo.firstName

            Glide.with(this)
                    .load(list[i].studentPhoto)
                    .into(navHeaderBinding.accountList.getChildAt(i).findViewById<ImageView>(R.id.account_thumbnail))
            // A row tap closes the list, moves the thumbnails onto the accounts that are not
            // chosen, then switches to the chosen one.
            navHeaderBinding.accountList.getChildAt(i).setOnClickListener {
                hideDynamicList()
                when {
                    totalNoOFAccount == 2 -> {
                        // With two accounts the thumbnail shows the other one: tapping row 0 shows
                        // list[1], and tapping row 1 shows list[0].
                        Glide.with(baseContext)
                            .load(list[1 - i].studentPhoto)
                            .into(navHeaderBinding.secondaryFirstImageView)
                    }
                    totalNoOFAccount == 3 -> {
                        when (i) {
                            0 -> {
                                Glide.with(baseContext)
                                    .load(list[1].studentPhoto)
                                    .into(navHeaderBinding.secondaryFirstImageView)
                                Glide.with(baseContext)
                                    .load(list[2].studentPhoto)
                                    .into(navHeaderBinding.secondarySecondImageView)
                            }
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
                        }
                    }
                    totalNoOFAccount > 3 -> {
                        // With more than three accounts the thumbnail shows the next account,
                        // wrapping to the first: for 5 accounts, tapping row 2 shows list[3] and
                        // tapping row 4 shows list[0].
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
                }

                // The row index is passed as the selected index, so it must match the account's
                // position in the list.
                loadSelectedAccount(list[i].erp.toLong(), i)
            }
        }

    }

    /**
     * Switches the active student: it saves the selection, copies that account into default
     * preferences, redraws the header and opens NewDailyDiaryActivity.
     */
    private fun loadSelectedAccount(selectedERP: Long, index: Int) {
        pref!!.putInt("SELECTED_ACCOUNT_INDEX_PREF_KEY", index).apply()
        pref!!.putLong("SELECTED_ACCOUNT_PREF_KEY", selectedERP).apply()
        val accounts = HashMap<String, String>()

        // storeInLocal runs before setUpNavHeader, so the header is rebuilt from the index and ERP
        // just saved through the same preferences.
        storeInLocal(list[index])
        setUpNavHeader()
        goToMainActivity(list, accounts)
    }

    /**
     * Writes every account back to the "Students" preferences as JSON, then starts
     * NewDailyDiaryActivity; the accounts map passed in is filled here with the same strings.
     */
    private fun goToMainActivity(list: ArrayList<ParentDashboardListitem>?, accounts: HashMap<String, String>) {
        applicationContext.getSharedPreferences("Students", MODE_PRIVATE).edit().apply {
            // Writing the count under "length" is what initDrawer reads to know how many accountsN
            // keys exist.
            putInt("length", list!!.size).apply()
            (0 until list.size).forEachIndexed { index, _ ->
                try {
                    // Each account goes through Gson and JSONObject; if JSONObject rejects the
                    // Gson output, that account's key is not rewritten and the loop goes on with
                    // the next.
                    JSONObject(Gson().toJson(list[index])).also {
                        accounts["accounts${index + 1}"] = it.toString()
                        putString("accounts${index + 1}", it.toString()).commit()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            apply()
        }

        // NewDailyDiaryActivity is started without finishing this activity.
        startActivity(Intent(this@NewOnlineClassActivity, NewDailyDiaryActivity::class.java))
    }

    /**
     * Stores the details of the selected account in sharedPreferences
     */
    private fun storeInLocal(listItem: ParentDashboardListitem) {
        var subject_id: String
        var subject_name: String

        // A new editor replaces the one from getData; all the puts below are saved together by the
        // apply at the end of this method.
        pref = PreferenceManager.getDefaultSharedPreferences(this@NewOnlineClassActivity).edit()

        pref?.putString("token", listItem.personalInfo.token)
        Log.d(TAG, "onResponse: token Data")
        pref?.putString("Name", listItem.personalInfo.firstName)
        // Numeric ids are saved as strings, e.g. userId 42 is stored as "42", because the rest of
        // the screen reads them with getString.
        pref?.putString("userid", listItem.personalInfo.userId.toString() + "")
        pref?.putString("email", listItem.personalInfo.email)
        pref?.putString("gradeId", listItem.gradeId.toString() + "")
        pref?.putString("branchId", listItem.branchId.toString() + "")
        pref?.putString("secondname", listItem.personalInfo.secondName)
        pref?.putString("sectionId", listItem.sectionId.toString() + "")
        pref?.putString("Grade", listItem.gradeName)
        pref?.putString("Section", listItem.sectionName)
        pref?.putString("Branch", listItem.branchName)
        pref?.putString("SectionMapping", listItem.sectionMappingId.toString() + "")
        pref?.putString("ERP Code", listItem.erp)
        pref?.putString("PhotoUrl", listItem.studentPhoto)
        pref?.putString("fatherName", listItem.personalInfo.fatherName)
        pref?.putString("fatherMobile", listItem.personalInfo.fatherMobile)
        pref?.putString("motherName", listItem.personalInfo.motherName)
        pref?.putString("motherMobile", listItem.personalInfo.motherMobile)
        pref?.putString("guardianName", listItem.personalInfo.guardianName)
        pref?.putString("guardianMobile", listItem.personalInfo.guardianMobile)
        pref?.putString("StudentId", listItem.studentId.toString() + "")
        Log.d(TAG, "postVolleyData: student id" + listItem.studentId + "")
        pref?.putString("AcadSessionId", listItem.academicSessionId.toString() + "")
        Log.d(TAG, "onResponse: acad session id " + listItem.academicSessionId + "")
        pref?.putString("RoleId", listItem.personalInfo.roleId.toString() + "")
        Log.d(TAG, "onResponse: role id " + listItem.personalInfo)
        // Role is always set to "parent" here, because only a parent login reaches account
        // switching.
        pref?.putString("Role", "parent")
        pref?.putString("UserId", listItem.personalInfo.userId.toString() + "")
        Log.d(TAG, "onResponse: student id ${listItem.personalInfo.userId}")

        Log.d(TAG, "onResponse: ${listItem.studentPhoto}")

        // Each subject is turned into JSON so its "subject_id" and "subject_name" fields can be
        // read below; a subject whose conversion fails is left out.
        val jsonArray = JSONArray()
        listItem.subjects.forEachIndexed { _, t ->
            try {
                JSONObject(Gson().toJson(t)).also {
                    Log.d(TAG, "storeInLocal: $it")
                    jsonArray.put(it)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        val tempStringSub_id: StringBuilder = StringBuilder()
        val tempStringSub_name: StringBuilder = StringBuilder()
        try {
            // A subject without either key throws JSONException, which ends the loop; the ids and
            // names appended before it are kept.
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                Log.d(TAG, "storeInLocal:  - 4")
                Log.d(TAG, "storeInLocal: JSON OBJECT ID --" + jsonObject.getString("subject_id"))
                tempStringSub_id.append(jsonObject.getString("subject_id")).append(',')
                Log.d(TAG, "storeInLocal:  - 5")
                tempStringSub_name.append(jsonObject.getString("subject_name")).append(",")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Drops the trailing comma, e.g. subject ids 3 and 7 build "3,7," and are saved as "3,7";
        // with no subjects both values are saved as empty strings.
        if (tempStringSub_id.length > 0) {
            Log.d(TAG, "storeInLocal:  - 6")
            Log.d(TAG, "storeInLocal: STRING ERROR -- $tempStringSub_id")
            tempStringSub_id.deleteCharAt(tempStringSub_id.length - 1)
            if (tempStringSub_name.length > 0) tempStringSub_name.deleteCharAt(tempStringSub_name.length - 1)
        }
        subject_id = tempStringSub_id.toString()
        subject_name= tempStringSub_name.toString()
        pref?.putString("subjectId", subject_id)?.putString("subjectName", subject_name)
        pref?.apply()
        // The logged flag is written through a separate editor, so it is saved even apart from the
        // account fields above.
        PreferenceManager.getDefaultSharedPreferences(this@NewOnlineClassActivity).edit().putBoolean("logged", true).apply()
    }

    /**
     * Inflates the profile menu, which holds the logout action handled below; it runs again each
     * time the drawer opens or closes.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.profile, menu)
        return true
    }

    /**
     * Logout keeps only a few login fields; everything else handles the drawer toggle.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == R.id.action_logout) {
            UnsubscribeFromTopic.now(this)
            val pref: Editor = PreferenceManager.getDefaultSharedPreferences(this@NewOnlineClassActivity).edit()
            // These values are read before clear() because that clear removes every other key once
            // the edit is applied.
            val saveLogin = PreferenceManager.getDefaultSharedPreferences(this@NewOnlineClassActivity).getBoolean("saveLogin", false)
            val ParentERP = PreferenceManager.getDefaultSharedPreferences(this@NewOnlineClassActivity).getString("ParentERP", "")
            val studentERP = PreferenceManager.getDefaultSharedPreferences(this@NewOnlineClassActivity).getString("ERP Code", "")
            val Password = PreferenceManager.getDefaultSharedPreferences(this@NewOnlineClassActivity).getString("Password", "")
            // Values put into this editor after clear() are still saved, so only the keys put
            // below remain.
            pref.clear() // to clear the shared prefrence first then add the details
            val role =PreferenceManager.getDefaultSharedPreferences(this@NewOnlineClassActivity).getString("Role", "")
            pref.putBoolean("saveLogin", saveLogin)
            pref.putBoolean("logged", false).apply()
            pref.putString("Password", Password)
            // A parent keeps the parent ERP and role, and anyone else keeps the student ERP code.
            if (role == "parent") {
                pref.putString("ParentERP", ParentERP)
                pref.putString("Role", "parent")
            } else pref.putString("ERP Code", studentERP)
            pref.apply()
            val intent = Intent(applicationContext, LoginActivity::class.java)
            startActivity(intent)
            finish()
            return true
        }

        // The toggle handles the home button by opening or closing the drawer.
        if (toggle!!.onOptionsItemSelected(item)) {
            return true
        }
        return super.onOptionsItemSelected(item)
    }
    /**
     * Back first closes an open drawer, then pops fragments, and leaves for the daily diary screen
     * only when one fragment is left.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            val fragmentManager = supportFragmentManager
            // More than one entry is needed because the first fragment was also added to the back
            // stack; popping it would leave the container empty.
            if (fragmentManager.backStackEntryCount > 1) {
                fragmentManager.popBackStack()
            } else {
                startActivity(Intent(this@NewOnlineClassActivity, NewDailyDiaryActivity::class.java))
                finish()
            }
        }
    }

    /**
     * Most items start another activity and finish this one; video of the day and homework leave
     * this activity open, and the online class, radio and downloads items only swap the fragment.
     */
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        var navIntent: Intent?
        when (menuItem.itemId) {
            // The logout item only sets logged to false, and finishAffinity closes this task's
            // activities before the login screen opens.
            R.id.nav_logout -> {
                val pref = PreferenceManager.getDefaultSharedPreferences(this@NewOnlineClassActivity).edit()
                pref.putBoolean("logged", false).apply()
                pref.apply()
                val intent = Intent(this, LoginActivity::class.java)
                finishAffinity()
                startActivity(intent)
            }
            R.id.nav_practice_questions -> {
                navIntent = Intent(this@NewOnlineClassActivity, PracticeSubjectsActivity::class.java)
                startActivity(navIntent)
                finish()
            }
            R.id.nav_circular -> {
                navIntent = Intent(this@NewOnlineClassActivity, CircularDisplayActivity::class.java)
                startActivity(navIntent)
                finish()
            }
            R.id.nav_profile -> {
                navIntent = Intent(this@NewOnlineClassActivity, ProfileActivity::class.java)
                startActivity(navIntent)
                finish()
            }
            R.id.nav_daily_diary -> {
                navIntent = Intent(this@NewOnlineClassActivity, NewDailyDiaryActivity::class.java)
                startActivity(navIntent)
                finish()
            }
            R.id.nav_ebooks -> {
                navIntent = Intent(this@NewOnlineClassActivity, EbookActivity::class.java)
                startActivity(navIntent)
                finish()
            }
            R.id.nav_grievance -> {
                navIntent = Intent(this@NewOnlineClassActivity, GrievanceActivity::class.java)
                startActivity(navIntent)
                finish()
            }
            R.id.nav_weekly_test -> {
                navIntent = Intent(this@NewOnlineClassActivity, WeeklyExams::class.java)
                startActivity(navIntent)
                finish()
            }
            R.id.nav_meal -> {
                navIntent = Intent(this@NewOnlineClassActivity, MealActivity::class.java)
                startActivity(navIntent)
                finish()
            }
            R.id.nav_academic_video -> {
                navIntent = Intent(this@NewOnlineClassActivity, WebViewActivity::class.java)
                navIntent.putExtra("url", "https://www.youtube.com/channel/CHANNEL_ID")
                navIntent.putExtra("loggedIn", "Yes")
                startActivity(navIntent)
                finish()
            }
            R.id.nav_online_Exams -> {
                navIntent = Intent(this@NewOnlineClassActivity, OnlineExamsActivity::class.java)
                startActivity(navIntent)
                finish()
            }
            R.id.nav_video_of_day -> {
                navIntent = Intent(this@NewOnlineClassActivity, VideoOfDay::class.java)
                navIntent.putExtra("which", "video_of_day")
                startActivity(navIntent)
            }
            R.id.nav_lms -> {
                navIntent = Intent(this@NewOnlineClassActivity, VideoOfDay::class.java)
                navIntent.putExtra("which", "lms")
                startActivity(navIntent)
                finish()
            }
            R.id.nav_homeWork -> {
                navIntent = Intent(this@NewOnlineClassActivity, HomeWorkActivity::class.java)
                startActivity(navIntent)
            }
            // Each of these fragment items adds a new back stack entry, so pressing back walks
            // through the screens shown before.
            R.id.nav_online_class -> {

                showfragment(OnlineClassViewPager.newInstance("hi"))
            }
            R.id.nav_orchido_radio ->{
                showfragment(MainOrchidoRadio.newInstance("hi"))
            }
            R.id.nav_attendance -> {
                navIntent = Intent(this@NewOnlineClassActivity, AttendanceTab::class.java)
                startActivity(navIntent)
                finish()
            }
            R.id.nav_downloads -> {
                showfragment(EbookViewPager.newInstance("hi"))
            }

            R.id.nav_curriculum -> {
                navIntent = Intent(this@NewOnlineClassActivity, CirriculumPage::class.java)
                startActivity(navIntent)
                finish()
            }
            R.id.nav_writeBlog -> {
                navIntent = Intent(this@NewOnlineClassActivity, WriteBlogActivity::class.java)
                startActivity(navIntent)
                finish()
            }
            R.id.nav_time_table -> {
                navIntent = Intent(this@NewOnlineClassActivity, TimeTableTab::class.java)
                startActivity(navIntent)
                finish()
            }
            R.id.nav_feeDetails -> {
                navIntent = Intent(this@NewOnlineClassActivity, FeeDetailsOverview::class.java)
                startActivity(navIntent)
                finish()
            }
        }
        // The drawer is closed for every item, and returning true marks the item as handled.
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        return true
    }


    /**
     * Syncs the toggle again once the drawer has restored its open or closed state.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        toggle!!.syncState()
    }

    /**
     * Restyles the blog item's title with the navigation_style text appearance across its whole
     * length; the menu must contain nav_blog, or reading its title throws.
     */
    private fun setBlogMenuTextColor() {
        binding.navViewNewOnlineClass.setNavigationItemSelectedListener(this)
        var blogMenuItem = binding.navViewNewOnlineClass.menu.findItem(R.id.nav_blog)
        val mNewTitle = blogMenuItem.title
        val s = SpannableString(mNewTitle)
        s.setSpan(TextAppearanceSpan(this, R.style.navigation_style), 0, s.length, 0)
        blogMenuItem.title = s
    }

    companion object {
        private const val TAG = "NewOnlineClassActivity"
    }
}
