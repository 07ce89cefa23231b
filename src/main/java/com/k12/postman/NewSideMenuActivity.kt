/*
 * Runs the student and parent home screen: a navigation drawer with an expandable menu, a header
 * strip for picking among stored student accounts, and one fragment container that every menu
 * choice replaces. Account data goes from the "Students" preferences file into the list field.
 * Choosing an account copies that entry's fields into default shared preferences, and the
 * greeting, header photo, menu and landing screens read them back from there. Many methods share
 * the isFutureStudent flag, the role field and the back stack, so a selection ends by rebuilding
 * the menu and resetting the container to a landing screen. Play in-app updates are checked on
 * creation, resumed in onResume, and their result is handled in onActivityResult.
 */
package com.k12.postman

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.gson.Gson
import com.k12.postman.BlogsNewUI.BlogsFragment
import com.k12.postman.FeedbackQuerriesNewUI.FeedbackQuerriesFragment
import com.k12.postman.Fragments.AttendancePie
import com.k12.postman.Fragments.LandingPageFragment
import com.k12.postman.Fragments.ProfileFragement
import com.k12.postman.PublicationNewUI.MagazineNewslettersFragment
import com.k12.postman.SMSNewUI.SMSFragment
import com.k12.postman.adapter.Custom_ParentChildAdapter
import com.k12.postman.adapter.ParentExpandListAdapter
import com.k12.postman.calender.CalendarMonthFragment
import com.k12.postman.certificates.CertificateViewPager
import com.k12.postman.databinding.ActivityNewSideMenuBinding
import com.k12.postman.databinding.AppBarNewuiBinding
import com.k12.postman.databinding.ExpandHeaderBinding
import com.k12.postman.discussionforum.ViewDiscussionFragment
import com.k12.postman.ebooknewui.EbookNewViewPager
import com.k12.postman.ebookofflinenewui.EbookOfflineNewViewPager
import com.k12.postman.finance.FeeStructureViewPager
import com.k12.postman.finance.ManagePaymentFragmentViewPager
import com.k12.postman.homework.HomeworkFragment
import com.k12.postman.lmsnewui.LmsNewViewPager
import com.k12.postman.model.ExpandModel
import com.k12.postman.model.ParentDashboardListitem
import com.k12.postman.myDiary.MyDiaryFragment
import com.k12.postman.neworchido_radio.NewOrchidoLanding
import com.k12.postman.newstudent.ui.NewStudentLandingFragment
import com.k12.postman.newstudent.ui.SwitchStudentDialogFragment
import com.k12.postman.onlineclassnewui.OnlineClassViewPagerNew
import com.k12.postman.practice_questions.PracticeQuestionsSubjectFragment
import com.k12.postman.timetable.TimetableViewPagerFragment
import com.k12.postman.utils.Constant
import com.k12.postman.utils.UnsubscribeFromTopic
import com.k12.postman.viewCircular.ViewCircularFragment

import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Listens for both group and child taps on the drawer menu and receives callbacks from the landing
 * fragment, so every LandingPageFragment created here gets setListener(this) before it is shown.
 */
class NewSideMenuActivity : AppCompatActivity(), ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener, LandingPageFragment.OnFragmentSwitchStudent {

    companion object {
        private const val TAG = "NewSideMenuActivity"

        // Request code for the in-app update flow
        private const val REQUEST_APP_UPDATE = 423
    }

    /**
     * Nullable and set in onCreate, so every use goes through safe calls; the drawer, the menu
     * list and the app bar all come from this binding.
     */
    private var binding: ActivityNewSideMenuBinding? = null
    @JvmField
    var appBarBinding: AppBarNewuiBinding? = null
    // Fragments call it in the getter form, from Java and Kotlin alike.
    fun getAppBarBinding() = appBarBinding
    /**
     * Inflated on its own in onCreate and added as the menu list's header view, which is why it is
     * not part of binding.
     */
    lateinit var expandHeaderBinding: ExpandHeaderBinding
    /**
     * Assigned anew on each checkSideMenu call; onGroupClick and onChildClick read it, so
     * checkSideMenu must run before the first tap, which onCreate ensures.
     */
    lateinit var adapter: ParentExpandListAdapter
    /**
     * Created by checkUpdate; onResume uses it with !!, relying on onCreate having run checkUpdate
     * under the same SDK check.
     */
    private var appUpdateManager: AppUpdateManager? = null

    /**
     * Only created on the regular student path through initDrawer; guest and future-student
     * layouts never build a drawer toggle.
     */
    var toggle: ActionBarDrawerToggle? = null
    /**
     * Replaced with a fresh editor on each storeInLocal call and applied once at that method's
     * end.
     */
    private var sharedPrefs: SharedPreferences.Editor? = null

    /**
     * Screen density from onCreate; it must be set before checkSideMenu and loadChildRecycler,
     * which pass it to their adapters for sizing.
     */
    var scale = 0f
    /**
     * Loaded from is_future_student in onCreate and updated together with that preference when an
     * account is picked; it decides the landing screen, the greeting and the back-button rule.
     */
    var isFutureStudent: Boolean = false
    /**
     * Set in onCreate to either "GuestStudent" or "Student" from the lowercase role preference, so
     * later checks only need to test for GuestStudent.
     */
    private var role: String? = null

    /**
     * Stored accounts, null until updateUserDetails loads them; selection passes an index into
     * this list, so the list must be loaded before loadSelectedAccount or nothing is stored.
     */
    private var list: ArrayList<ParentDashboardListitem>? = null

    /**
     * Order matters here: scale is measured before any adapter is built, the parent path loads the
     * account list before loadInitView reads it, and checkSideMenu runs before the menu can be
     * tapped.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewSideMenuBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // The update check runs only from Lollipop up; onResume repeats the same version test
        // because appUpdateManager exists only when this ran.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Log.d(TAG, "onCreate: greater than lollipop satisfies")
            checkUpdate()
        }

        isFutureStudent = PreferenceManager.getDefaultSharedPreferences(this@NewSideMenuActivity).getBoolean("is_future_student", false)
        role = if (PreferenceManager.getDefaultSharedPreferences(this@NewSideMenuActivity).getString("role","") != "GuestStudent") "Student" else "GuestStudent"
        appBarBinding = binding?.appBarNewUI
        expandHeaderBinding = ExpandHeaderBinding.inflate(layoutInflater)
        binding?.navList?.addHeaderView(expandHeaderBinding.root)
        setSupportActionBar(appBarBinding?.toolbar)

        val displaymetrics = DisplayMetrics()
        this.windowManager.defaultDisplay.getMetrics(displaymetrics)
        scale = displaymetrics.density
        // Sizes are dp converted to pixels; with density 2.0 the toolbar avatar is 120 px square
        // with a 60 px right and 10 px top margin, and the header icon is 60 px square.
        val buttonSize = (60 * scale).toInt()
        val requiredSize = (30 * scale).toInt()
        val layoutParams = LinearLayout.LayoutParams(requiredSize, requiredSize)
        layoutParams.gravity = Gravity.CENTER
        expandHeaderBinding.icUser.layoutParams = layoutParams

        val layoutParams1 = FrameLayout.LayoutParams(buttonSize, buttonSize)
        layoutParams1.rightMargin = (30 * scale).toInt()
        layoutParams1.topMargin = (5 * scale).toInt()
        layoutParams1.gravity = Gravity.RIGHT
        appBarBinding?.cvSmallprofileimage?.layoutParams = layoutParams1

        binding?.navList?.setOnGroupClickListener(this)
        binding?.navList?.setOnChildClickListener(this)

        // Note the capital R: "Role" holds the login type written by storeInLocal and logout,
        // while lowercase "role" holds the student's own role.
        if (PreferenceManager.getDefaultSharedPreferences(this@NewSideMenuActivity).getString("Role", "").equals("parent", ignoreCase = true)) {
            // extractBundle already calls updateUserDetails before looking up the account, so this
            // second call rebuilds the list and header strip after the selection was stored.
            extractBundle()
            updateUserDetails()
        }

        // loadInitView may itself call loadSelectedAccount, which rebuilds the menu and header;
        // checkSideMenu and init run again here so the regular path, which does not select an
        // account, also gets them.
        loadInitView()
        checkSideMenu()
        init()
        // Guest students get no profile screen; for them the tap does nothing.
        appBarBinding?.cvSmallprofileimage?.setOnClickListener {
            if(PreferenceManager.getDefaultSharedPreferences(this@NewSideMenuActivity).getString("role","") != "GuestStudent"){
                showfragment(ProfileFragement.newInstance("Profile"))
            }
        }

        // Home builds the regular landing fragment and registers this activity as its listener so
        // that futureSwitchStudent can reach it.
        expandHeaderBinding.ivHome.setOnClickListener {
            val fragment = LandingPageFragment.newInstance("Landing")
            fragment.setListener(this)
            showfragment(fragment)
            binding?.drawerLayout?.closeDrawer(GravityCompat.START)

        }

        expandHeaderBinding.ivNavigation.setOnClickListener {
            binding?.drawerLayout?.closeDrawer(GravityCompat.START)

        }

        // Shows or hides the list of students in the drawer header
        expandHeaderBinding.llUser.setOnClickListener {
            // Picking a student in this strip through loadChildRecycler hides it again.
            if (expandHeaderBinding.rvListStudent.visibility == View.VISIBLE) {
                expandHeaderBinding.rvListStudent.visibility = View.GONE
            } else {
                expandHeaderBinding.rvListStudent.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Chooses one of three layouts. Guest students and future students get the student landing
     * screen with logout in the toolbar and no drawer toggle; everyone else gets the drawer and
     * the regular landing screen. It runs again after every account switch, so each path sets the
     * visibility of the toolbar controls itself.
     */
    internal fun loadInitView() {
        if (isFutureStudent || role.equals("GuestStudent", ignoreCase = true)) {
            if(role.equals("GuestStudent", ignoreCase = true)){
                appBarBinding?.tvAppStudentName?.visibility = View.VISIBLE
                showfragment(NewStudentLandingFragment.newInstance("Landing"))
                appBarBinding?.ivLogOut?.visibility = View.VISIBLE
                // Guests are greeted with first_name, giving for example "Good Evening, " followed
                // by the capitalised name.
                val studentName = PreferenceManager.getDefaultSharedPreferences(this@NewSideMenuActivity).getString("first_name", "")
                appBarBinding?.tvAppStudentName?.text = getGreetingMessage() + ", " + Constant.toCapitalizeCase(studentName)
                appBarBinding?.ivLogOut?.setOnClickListener { alertLogOutUser() }

            } else {
                appBarBinding?.tvAppStudentName?.visibility = View.VISIBLE
                val name = PreferenceManager.getDefaultSharedPreferences(this@NewSideMenuActivity).getString("Name", "")
                val guestStudentName = PreferenceManager.getDefaultSharedPreferences(this@NewSideMenuActivity).getString("first_name", "")

                appBarBinding?.tvAppStudentName?.text = getGreetingMessage() + ", " + (if (role.equals("GuestStudent", ignoreCase = true)) Constant.toCapitalizeCase(guestStudentName) else Constant.toCapitalizeCase(name))

                // With the account list loaded, the loop keeps the last entry flagged as a future
                // student, and that entry's ERP and index are passed on to be stored.
                if (list != null) {
                    var futureStudent: ParentDashboardListitem? = null
                    var futureStudentErp = ""
                    for (st in list!!) {
                        if (st.isFutureStudent) {
                            futureStudentErp = st.erp
                            futureStudent = st
                        }
                    }
                    loadSelectedAccount(futureStudentErp.toLong(), list!!.indexOf(futureStudent))
                } else {
                    if ("".length > 0) {
                        val key = "".toLong()
                        loadSelectedAccount(key, 0)
                    } else {
                        // Without a list the ERP comes from the stored ERP Code preference with
                        // index 0; loadSelectedAccount then stores nothing because the list is
                        // null, and only refreshes the screen.
                        val selectedAccountERP = PreferenceManager.getDefaultSharedPreferences(this@NewSideMenuActivity).getString("ERP Code", "")!!.toLong()
                        loadSelectedAccount(selectedAccountERP, 0)
                    }
                }
                // This adds the student landing screen after loadSelectedAccount has already reset
                // the container.
                showfragment(NewStudentLandingFragment.newInstance("Landing"))
                appBarBinding?.ivLogOut?.visibility = View.VISIBLE
                // The switch button appears only with at least two stored accounts, which also
                // keeps switchStudent from running with a null list.
                if (list != null) if (list!!.size > 1) appBarBinding?.switchUser?.visibility = View.VISIBLE
                appBarBinding?.ivLogOut?.setOnClickListener { alertLogOutUser() }
                appBarBinding?.switchUser?.setOnClickListener { switchStudent() }

            }

        } else {
            // Regular students: the drawer becomes visible and its toggle is attached, while
            // logout is reached through the menu's Logout group rather than the toolbar.
            binding?.drawerLayout?.visibility = View.VISIBLE
            appBarBinding?.ivLogOut?.visibility = View.GONE
            appBarBinding?.switchUser?.visibility = View.GONE
            initDrawer()
            val fragment = LandingPageFragment.newInstance("Landing")
            fragment.setListener(this)
            showfragment(fragment)
        }

    }

    /**
     * Buckets the device's local hour: 0–11 morning, 12–15 afternoon, 16–20 evening, 21–23 night.
     * At 15:30 the hour is 15, giving Good Afternoon. The empty-string case cannot be reached
     * because HOUR_OF_DAY is always 0 to 23.
     */
    fun getGreetingMessage(): String? {
        var c: Calendar = Calendar.getInstance()
        var timeOfDay: Int = c.get(Calendar.HOUR_OF_DAY)
        var greeting: String? = null
        greeting = if (timeOfDay >= 0 && timeOfDay < 12) {
            "Good Morning"
        } else if (timeOfDay >= 12 && timeOfDay < 16) {
            "Good Afternoon"
        } else if (timeOfDay >= 16 && timeOfDay < 21) {
            "Good Evening"
        } else if (timeOfDay >= 21 && timeOfDay < 24) {
            "Good Night"
        } else {
            ""
        }
        return greeting
    }



    /**
     * Hands a copy of the account list to the dialog. The chosen item then goes through the same
     * steps as a tap in the header strip: save the future-student flag, rerun loadInitView, reload
     * the list and store the picked account.
     */
    private fun switchStudent() {
        val fm = supportFragmentManager
        //Prepare list of students
        val accounts = ArrayList<ParentDashboardListitem>()
        for (i in 0 until list!!.size) {
            accounts.add(list!![i])
        }
        val frag = SwitchStudentDialogFragment.newInstance(accounts, { item, position ->
            isFutureStudent = item?.isFutureStudent ?: false
            // The preference is written before loadInitView runs, so the flag survives a restart
            // and the layout it picks matches the chosen account.
            PreferenceManager.getDefaultSharedPreferences(this@NewSideMenuActivity)
                    .edit()
                    .putBoolean("is_future_student", isFutureStudent)
                    .apply()
            loadInitView()
            updateUserDetails()
            // The position from the dialog indexes the freshly reloaded list, so its order must
            // match the accounts1..N order in storage.
            loadSelectedAccount(item?.erp?.toLong()!!, position ?: 0)
        }, true)
        frag.show(fm, "Switch Student")
    }

    /**
     * Used on the parent path. The launching intent may carry the chosen account's ERP as a long
     * under new_student, and it is matched by string against each stored erp; for example 1001
     * matches an entry whose erp is "1001".
     */
    private fun extractBundle() {
        val intent = intent
        val bundle = intent.extras
        if (bundle != null) {
            var futureStudent: ParentDashboardListitem? = null
            val selectedAccountERP = bundle.getLong("new_student")
            // Loads the list first, since both the lookup below and loadSelectedAccount need it.
            updateUserDetails()
            if (list != null) {
                for (st in list!!) {
                    if (st.erp == selectedAccountERP.toString()) {
                        futureStudent = st
                    }
                }
                loadSelectedAccount(selectedAccountERP, list!!.indexOf(futureStudent))
            } else {
                loadSelectedAccount(selectedAccountERP, 0)
            }

        }
    }

    /**
     * Asks before logging out; only Yes calls logout, and Cancel just closes the dialog.
     */
    private fun alertLogOutUser() {
        // On API 19 and below, style 0 makes the builder use the activity's default dialog theme.
        val style = if (Build.VERSION.SDK_INT > 19) R.style.MyAlertDialogStyle else 0

        val builder = AlertDialog.Builder(this@NewSideMenuActivity, style)
        builder.setTitle("Logout")
        builder.setMessage("Are you sure you want to logout?")
        builder.setPositiveButton("Yes") { dialog, which -> logout() }
        builder.setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
        val alert = builder.create()
        alert.show()
    }

    /**
     * Builds the drawer menu: top-level groups in a list and, keyed by group title, each group's
     * children. Guest students get no groups at all, so their menu is empty. Child titles must
     * match the strings that onChildClick compares, or a tap only closes the drawer.
     */
    private fun checkSideMenu() {
        val submodel = ArrayList<ExpandModel>()
        val groups = HashMap<String, ArrayList<ExpandModel>>()
        var expandModel: ArrayList<ExpandModel>
        if (PreferenceManager.getDefaultSharedPreferences(this@NewSideMenuActivity).getString("role", "") != "GuestStudent"){
            submodel.add(ExpandModel(R.drawable.ic_all_communications, "Information / Communication"))
            submodel.add(ExpandModel(R.drawable.ic_academics, "Academics"))
            submodel.add(ExpandModel(R.drawable.ic_achievement_and_reports, "Achievements & Reports"))
            submodel.add(ExpandModel(R.drawable.ic_be_social, "Interact / Be Social"))
            submodel.add(ExpandModel(R.drawable.ic_fees, "Fees / Finance"))
            submodel.add(ExpandModel(R.drawable.ic_support, "Support"))
            // Logout falls to the else branch below with an empty child list; onGroupClick handles
            // it directly.
            submodel.add(ExpandModel(R.drawable.ic_logout, "Logout"))

        }

        for (obj in submodel) {
            expandModel = ArrayList()
            when (obj.title) {
                "Academics" -> {
                    expandModel.add(ExpandModel(R.drawable.ic_assignment, "LMS"))
                    expandModel.add(ExpandModel(R.drawable.ic_assignment, "Online class"))
                    expandModel.add(ExpandModel(R.drawable.ic_assignment, "View Ebooks"))
                    expandModel.add(ExpandModel(R.drawable.ic_assignment, "Ebooks Downloads"))
                    expandModel.add(ExpandModel(R.drawable.ic_assignment, "Practice Questions"))
                    expandModel.add(ExpandModel(R.drawable.ic_assignment, "View Homeworks"))
                    groups[obj.title] = expandModel
                }
                "Achievements & Reports" -> {
                    expandModel.add(ExpandModel(R.drawable.ic_assignment, "Certificates"))
                    groups[obj.title] = expandModel
                }
                "Fees / Finance" ->
                    when (PreferenceManager.getDefaultSharedPreferences(this@NewSideMenuActivity).getString("Branch", "")) {
                        "Campus Alpha", "Campus Beta", "Campus Gamma", "Campus Delta", "Campus Epsilon", "Campus Zeta" -> {
                            expandModel.add(ExpandModel(R.drawable.ic_assignment, "Fee Structure"))
                            expandModel.add(ExpandModel(R.drawable.ic_assignment, "Manage payments"))
                            groups[obj.title] = expandModel
                        }
                        else -> {
                            expandModel.add(ExpandModel(R.drawable.ic_assignment, "Fee Structure"))
                            expandModel.add(ExpandModel(R.drawable.ic_assignment, "Manage payments"))
                            groups[obj.title] = expandModel
                        }
                    }
                "Information / Communication" -> {
                    expandModel.add(ExpandModel(R.drawable.ic_assignment, "View Circular"))
                    expandModel.add(ExpandModel(R.drawable.ic_assignment, "My Diary"))
                    expandModel.add(ExpandModel(R.drawable.ic_assignment, "Calendar"))
                    expandModel.add(ExpandModel(R.drawable.ic_assignment, "Timetable"))
                    expandModel.add(ExpandModel(R.drawable.ic_assignment, "Attendance"))
                    expandModel.add(ExpandModel(R.drawable.ic_assignment, "View Feeds & Sms"))
                    groups[obj.title] = expandModel
                }
                "Interact / Be Social" -> {
                    expandModel.add(ExpandModel(R.drawable.ic_assignment, "Orchadio"))
                    expandModel.add(ExpandModel(R.drawable.ic_assignment, "Discussion Forum"))
                    expandModel.add(ExpandModel(R.drawable.ic_assignment, "Blogs"))
                    expandModel.add(ExpandModel(R.drawable.ic_assignment, "Newspaper / Magazines"))
                    groups[obj.title] = expandModel
                }
                "Support" -> {
                    if(PreferenceManager.getDefaultSharedPreferences(this@NewSideMenuActivity).getString("role","") != "GuestStudent"){
                        expandModel.add(ExpandModel(R.drawable.ic_assignment, "Queries and Feedback"))
                    }
                    groups[obj.title] = expandModel
                }
                else -> groups[obj.title] = expandModel
            }
        }

        // A new adapter replaces the old one each time, so rebuilding after an account switch
        // picks up the newly stored Branch and role.
        adapter = ParentExpandListAdapter(this@NewSideMenuActivity, submodel, groups, scale)

        binding?.navList?.setAdapter(adapter)
        binding?.navList?.setGroupIndicator(null)
    }

    /**
     * The toggle links the toolbar's navigation button to the drawer; syncState matches the icon
     * to the drawer's current state, and then the icon is replaced by the nav_home drawable.
     */
    private fun initDrawer() {
        toggle = ActionBarDrawerToggle(this, binding?.drawerLayout, binding?.appBarNewUI?.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        binding?.drawerLayout?.addDrawerListener(toggle!!)
        toggle!!.syncState()
        appBarBinding?.toolbar?.setNavigationIcon(R.drawable.nav_home)
    }

    private fun init() {
        // Both photos come from the stored PhotoUrl; a failed load shows ic_profile_user through
        // Glide's error drawable.
        Glide.with(this@NewSideMenuActivity).load(PreferenceManager.getDefaultSharedPreferences(this@NewSideMenuActivity).getString("PhotoUrl", "")).error(R.drawable.ic_profile_user).into(appBarBinding!!.cvSmallprofileimage)
        Glide.with(this@NewSideMenuActivity).load(PreferenceManager.getDefaultSharedPreferences(this@NewSideMenuActivity).getString("PhotoUrl", "")).error(R.drawable.ic_profile_user).into(expandHeaderBinding.icUser)

        // Guests show first_name, and others show the Name stored by storeInLocal.
        expandHeaderBinding.tvUser.text = if (PreferenceManager.getDefaultSharedPreferences(this@NewSideMenuActivity).getString("role", "") != "GuestStudent") PreferenceManager.getDefaultSharedPreferences(this@NewSideMenuActivity).getString("Name", "") else PreferenceManager.getDefaultSharedPreferences(this@NewSideMenuActivity).getString("first_name", "")
    }

    /**
     * Every screen change replaces the single container and pushes one back-stack entry;
     * onBackPressed and clearFragment count on one entry per call.
     */
    public fun showfragment(fragment: Fragment) {
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        ft.replace(R.id.fragment_content, fragment)
        ft.addToBackStack(null)
        ft.commit()
    }

    /**
     * Same as showfragment but sets the arguments first, because arguments have to be attached
     * before the transaction adds the fragment.
     */
    public fun showFragmentWithArgs(fragment: Fragment, bundle: Bundle) {
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        fragment.arguments = bundle
        ft.replace(R.id.fragment_content, fragment)
        ft.addToBackStack(null)
        ft.commit()
    }

    /**
     * Keeps at most one group open by collapsing all the others, then toggles the tapped one.
     * Returning true consumes the tap, so the list's own expand handling does not run on top of
     * this.
     */
    override fun onGroupClick(parent: ExpandableListView?, v: View?, groupPosition: Int, id: Long): Boolean {
        val model = adapter.getGroup(groupPosition) as ExpandModel
        for (i in 0 until adapter.groupCount) {
            if (i != groupPosition) {
                binding?.navList?.collapseGroup(i)
            }
        }
        // An open group just closes. A closed group either opens a screen directly when its title
        // matches one of the named entries, or expands to show its children.
        if (parent!!.isGroupExpanded(groupPosition)) {
            parent.collapseGroup(groupPosition)
        } else if (model.title.equals("Orchadio-The Radio", ignoreCase = true)) {
            showfragment(NewOrchidoLanding.newInstance("Orchadio-The Radio"))
            binding?.drawerLayout?.closeDrawer(GravityCompat.START)
        } else if (model.title.equals("LMS", ignoreCase = true)) {
            showfragment(LmsNewViewPager.newInstance("LMS"))
            binding?.drawerLayout?.closeDrawer(GravityCompat.START)
        } else if (model.title.equals("Online class", ignoreCase = true)) {
            showfragment(OnlineClassViewPagerNew.newInstance("Online class"))
            binding?.drawerLayout?.closeDrawer(GravityCompat.START)
        } else if (model.title.equals("Logout", ignoreCase = true)) {
            // The Logout group logs out at once, without the confirmation dialog that the toolbar
            // button shows.
            logout()
            binding?.drawerLayout?.closeDrawer(GravityCompat.START)
        } else {
            parent.expandGroup(groupPosition)
        }
        return true
    }

    /**
     * Maps the tapped child's title to its screen, using the titles from checkSideMenu. The drawer
     * closes after any child tap, and true marks the tap as handled.
     */
    override fun onChildClick(parent: ExpandableListView?, v: View?, groupPosition: Int, childPosition: Int, id: Long): Boolean {
        val childModel = adapter.getChild(groupPosition, childPosition) as ExpandModel
        if (childModel.title.equals("LMS", ignoreCase = true)) {
            showfragment(LmsNewViewPager.newInstance("LMS"))
        } else if (childModel.title == "View Ebooks") {
            showfragment(EbookNewViewPager.newInstance("Ebooks"))
        } else if (childModel.title.equals("Ebooks Downloads", ignoreCase = true)) {
            showfragment(EbookOfflineNewViewPager.newInstance("Ebooks Downloads"))
        } else if (childModel.title.equals("Orchadio", ignoreCase = true)) {
            showfragment(NewOrchidoLanding.newInstance("Orchadio"))
        } else if (childModel.title.equals("Online class", ignoreCase = true)) {
            showfragment(OnlineClassViewPagerNew.newInstance("Online class"))
        } else if (childModel.title.equals("My Diary", ignoreCase = true)) {
            showfragment(MyDiaryFragment.newInstance("My Diary"))
        } else if (childModel.title.equals("View Feeds & Sms", ignoreCase = true)) {
            val fragment: Fragment = SMSFragment.newInstance("View Feeds & Sms")
            showfragment(fragment)
        } else if (childModel.title.equals("Newspaper / Magazines", ignoreCase = true)) {
            val fragment: Fragment = MagazineNewslettersFragment.newInstance("Newspaper / Magazines")
            showfragment(fragment)
        } else if (childModel.title.equals("Blogs", ignoreCase = true)) {
            val fragment: Fragment = BlogsFragment.newInstance("Blogs")
            showfragment(fragment)
        } else if (childModel.title.equals("Calendar", ignoreCase = true)) {
            showfragment(CalendarMonthFragment.newInstance("Calendar"))
        } else if (childModel.title.equals("Timetable", ignoreCase = true)) {
            showfragment(TimetableViewPagerFragment.newInstance("Timetable"))
        } else if (childModel.title.equals("Practice Questions", ignoreCase = true)) {
            showfragment(PracticeQuestionsSubjectFragment.newInstance("Practice Questions"))
        } else if (childModel.title.equals("View Circular", ignoreCase = true)) {
            showfragment(ViewCircularFragment.newInstance())
        } else if (childModel.title.equals("Discussion Forum", ignoreCase = true)) {
            // The discussion forum goes through its own helper because that fragment takes a
            // listener in its constructor.
            openViewDiscussionFragment()
        } else if (childModel.title.equals("Queries and Feedback", ignoreCase = true)) {
            val fragment: Fragment = FeedbackQuerriesFragment.newInstance("Queries and Feedback")
            showfragment(fragment)
        } else if (childModel.title.equals("View Homeworks", ignoreCase = true)) {
            showfragment(HomeworkFragment.newInstance())
        } else if (childModel.title.equals("Certificates", ignoreCase = true)) {
            showfragment(CertificateViewPager.newInstance("Hi"))
        } else if (childModel.title.equals("Attendance", ignoreCase = true)) {
            showfragment(AttendancePie.newInstance("Attendance"))
        } else if (childModel.title.equals("Manage payments", ignoreCase = true)) {
            showfragment(ManagePaymentFragmentViewPager.newInstance("Manage payments"))
        } else if (childModel.title.equals("Fee Structure", ignoreCase = true)) {
            showfragment(FeeStructureViewPager.newInstance("Fee Structure"))
        }
        binding?.drawerLayout?.closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * Rebuilds the account list from the private Students preferences file. "length" gives the
     * count, and its default of -1 leaves the loop empty; accounts1 to accountsN each hold one
     * JSON entry, so length 2 reads accounts1 and accounts2. The header strip is then rebuilt, and
     * any error there is logged rather than thrown.
     */
    internal fun updateUserDetails() {
        list = ArrayList()
        val pref: SharedPreferences = applicationContext.getSharedPreferences("Students", Context.MODE_PRIVATE)
        val length = pref.getInt("length", -1)
        for (i in 0 until length) {
            // Each entry is parsed into ParentDashboardListitem; a missing key hands the text
            // "N/A" to the parser.
            list!!.add(Gson().fromJson(pref.getString("accounts" + (i + 1), "N/A"), ParentDashboardListitem::class.java))
        }
        if (list != null)
            try {
                loadChildRecycler(list!!)
            } catch (e: Exception) {
                Log.e(TAG, "onCreate: ", e)
            }
    }

    private fun loadChildRecycler(list: ArrayList<ParentDashboardListitem>) {
        // Header strip taps repeat the switchStudent sequence, then hide the strip and close the
        // drawer if it is open.
        val adapter = Custom_ParentChildAdapter(this, list, scale, object : Custom_ParentChildAdapter.OnItemClickListener {
            override fun onItemClick(item: ParentDashboardListitem, position: Int?) {
                isFutureStudent = item?.isFutureStudent ?: false
                PreferenceManager.getDefaultSharedPreferences(this@NewSideMenuActivity)
                        .edit()
                        .putBoolean("is_future_student", isFutureStudent)
                        .apply()
                loadInitView()
                updateUserDetails()

                loadSelectedAccount(item?.erp?.toLong()!!, position ?: 0)
                expandHeaderBinding.rvListStudent.visibility = View.GONE
                // A null binding becomes an explicit NullPointerException here instead of being
                // treated as a closed drawer.
                if (binding?.drawerLayout?.isDrawerOpen(GravityCompat.START)
                        ?: throw NullPointerException()) {
                    binding?.drawerLayout?.closeDrawer(GravityCompat.START)
                }
            }
        })
        // The student strip scrolls sideways in the drawer header.
        val horizontalLayoutManagaer = LinearLayoutManager(this@NewSideMenuActivity, LinearLayoutManager.HORIZONTAL, false)
        expandHeaderBinding.rvListStudent.layoutManager = horizontalLayoutManagaer
        expandHeaderBinding.rvListStudent.adapter = adapter
    }

    private fun openViewDiscussionFragment() {
        // Screens opened from the discussion forum go through ViewDiscussionListener's showfragment
        // calls, so they share the same container and back stack.
        showfragment(ViewDiscussionFragment(ViewDiscussionListener(this)))
    }

    /**
     * Copies one account into default preferences under the keys the rest of the app reads, such
     * as token, Name, ERP Code, PhotoUrl and Branch. All puts go into one editor applied at the
     * end, so the whole set is committed together.
     */
    private fun storeInLocal(listItem: ParentDashboardListitem, selectedERP: Long, selectedAccountIndex: Int) {
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this@NewSideMenuActivity).edit()
        sharedPrefs!!.putString("token", listItem.personalInfo.token)
        Log.d(TAG, "onResponse: token Data")
        sharedPrefs!!.putString("Name", listItem.personalInfo.firstName)
        sharedPrefs!!.putString("userid", listItem.personalInfo.userId.toString() + "")
        sharedPrefs!!.putString("email", listItem.personalInfo.email)
        sharedPrefs!!.putString("gradeId", listItem.gradeId.toString() + "")
        sharedPrefs!!.putString("branchId", listItem.branchId.toString() + "")
        sharedPrefs!!.putString("secondname", listItem.personalInfo.secondName)
        sharedPrefs!!.putString("sectionId", listItem.sectionId.toString() + "")
        sharedPrefs!!.putString("Grade", listItem.gradeName)
        sharedPrefs!!.putString("Section", listItem.sectionName)
        sharedPrefs!!.putString("Branch", listItem.branchName)
        sharedPrefs!!.putString("SectionMapping", listItem.sectionMappingId.toString() + "")
        sharedPrefs!!.putString("ERP Code", listItem.erp)
        sharedPrefs!!.putString("PhotoUrl", listItem.studentPhoto)
        sharedPrefs!!.putString("fatherName", listItem.personalInfo.fatherName)
        sharedPrefs!!.putString("fatherMobile", listItem.personalInfo.fatherMobile)
        sharedPrefs!!.putString("motherName", listItem.personalInfo.motherName)
        sharedPrefs!!.putString("motherMobile", listItem.personalInfo.motherMobile)
        sharedPrefs!!.putString("guardianName", listItem.personalInfo.guardianName)
        sharedPrefs!!.putString("guardianMobile", listItem.personalInfo.guardianMobile)
        sharedPrefs!!.putString("StudentId", listItem.studentId.toString())
        Log.d(TAG, "postVolleyData: student id" + listItem.studentId)
        sharedPrefs!!.putString("AcadSessionId", listItem.academicSessionId.toString() + "")
        Log.d(TAG, "onResponse: acad session id " + listItem.academicSessionId)
        sharedPrefs!!.putString("RoleId", listItem.personalInfo.roleId.toString() + "")
        Log.d(TAG, "onResponse: role id " + listItem.personalInfo)
        // Role is fixed to parent here while role takes the student's own role; logout relies on
        // Role to choose which values to keep.
        sharedPrefs!!.putString("Role", "parent")
        sharedPrefs!!.putString("role", listItem.personalInfo.role)
        sharedPrefs!!.putString("UserId", listItem.personalInfo.userId.toString() + "")
        if (listItem.previousYearMappings != null) {
            sharedPrefs!!.putString("previous_grade_id", listItem.previousYearMappings.previous_grade_id.toString())
        }
        Log.d(TAG, "onResponse: student id " + listItem.personalInfo.userId)
        Log.d(TAG, "onResponse: " + listItem.studentPhoto)
        // Subjects are turned into JSON objects through Gson so that their subject_id and
        // subject_name fields can be read by name; an object that fails to convert is skipped.
        val earning = listItem.subjects
        val earnArray = JSONArray()
        for (`object` in earning) {
            try {
                val orputput = JSONObject(Gson().toJson(`object`))
                Log.d(TAG, "storeInLocal: $orputput")
                earnArray.put(orputput)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // Builds comma lists. With subjects (3, Maths) and (7, Science) the loop yields "3,7," and
        // "Maths,Science,", and the trailing commas are trimmed below.
        val subjsetId = StringBuilder()
        val subjectName = StringBuilder()
        try {
            for (i in 0 until earnArray.length()) {
                val jsonObject = earnArray.getJSONObject(i)
                Log.d(TAG, "storeInLocal:  - 4")
                Log.d(TAG, "storeInLocal: JSON OBJECT ID --" + jsonObject.getString("subject_id"))
                subjsetId.append(jsonObject.getString("subject_id"))
                subjsetId.append(',')
                Log.d(TAG, "storeInLocal:  - 5")
                subjectName.append(jsonObject.getString("subject_name"))
                subjectName.append(",")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The trailing comma is removed only when something was appended; with no subjects, two
        // empty strings are stored.
        if (subjsetId.length > 0) {
            Log.d(TAG, "storeInLocal:  - 6")
            Log.d(TAG, "storeInLocal: STRING ERROR -- $subjsetId")
            subjsetId.deleteCharAt(subjsetId.length - 1)
            if (subjectName.length > 0) subjectName.deleteCharAt(subjectName.length - 1)
        }
        sharedPrefs!!.putString("subjectId", subjsetId.toString())
        sharedPrefs!!.putString("subjectName", subjectName.toString())
        // The index and ERP of the chosen account are kept alongside the copied fields.
        sharedPrefs!!.putInt("SELECTED_ACCOUNT_INDEX_PREF_KEY", selectedAccountIndex)
        sharedPrefs!!.putLong("SELECTED_ACCOUNT_PREF_KEY", selectedERP)
        sharedPrefs!!.apply()
        // logged is written through a separate editor, after this method's own batch.
        PreferenceManager.getDefaultSharedPreferences(this@NewSideMenuActivity).edit().putBoolean("logged", true).apply()
    }

    /**
     * Stores list[index] when the list has entries, then refreshes everything that reads the
     * stored values: the greeting for future students, the drawer menu, the header photo and name,
     * and finally the container through clearFragment. The index must be valid for the loaded
     * list.
     */
    internal fun loadSelectedAccount(selectedERP: Long, index: Int) {
        if (!list.isNullOrEmpty()) {
            val listItem = list!![index]
            storeInLocal(listItem, selectedERP, index)
        }
        // Only future students get the greeting here; loadInitView sets it for the other paths.
        if (isFutureStudent && !role.equals("GuestStudent", ignoreCase = true))
            appBarBinding?.tvAppStudentName?.text = getGreetingMessage() + ", " + Constant.toCapitalizeCase(PreferenceManager.getDefaultSharedPreferences(this@NewSideMenuActivity).getString("Name", ""))
        checkSideMenu()
        init()
        clearFragment()
    }

    /**
     * Pops the back stack once per entry, then shows a fresh landing screen that matches the
     * current account type. For example, with Landing and Calendar stacked, two pops are queued
     * before the new landing is added.
     */
    private fun clearFragment() {
        val fm = supportFragmentManager
        val count = fm.backStackEntryCount
        for (i in 0 until count) {
            supportFragmentManager.popBackStack()
        }
        if (isFutureStudent || role.equals("GuestStudent", ignoreCase = true))
            showfragment(NewStudentLandingFragment.newInstance("Landing"))
        else {
            val fragment = LandingPageFragment.newInstance("Landing")
            fragment.setListener(this)
            showfragment(fragment)
        }
    }

    /**
     * Clears default preferences, but first reads the values that must survive: saveLogin and
     * Password always, plus ParentERP, ApplicationCode or ERP Code depending on the login type. It
     * then opens the login screen and finishes this activity.
     */
    private fun logout() {
        // Unsubscribe from all topics
        UnsubscribeFromTopic.now(this@NewSideMenuActivity)
        val editor = PreferenceManager.getDefaultSharedPreferences(this@NewSideMenuActivity).edit()
        val savedLogin = PreferenceManager.getDefaultSharedPreferences(this@NewSideMenuActivity).getBoolean("saveLogin", false)
        val parentERP = PreferenceManager.getDefaultSharedPreferences(this@NewSideMenuActivity).getString("ParentERP", "")
        val erp = PreferenceManager.getDefaultSharedPreferences(this@NewSideMenuActivity).getString("ERP Code", "")
        val guestLogin = PreferenceManager.getDefaultSharedPreferences(this@NewSideMenuActivity).getString("ApplicationCode", "")
        val password = PreferenceManager.getDefaultSharedPreferences(this@NewSideMenuActivity).getString("Password", "")
        editor.clear()
        // Reading here still gives the old value, because clear() takes effect only when the
        // editor is applied.
        val role = PreferenceManager.getDefaultSharedPreferences(this@NewSideMenuActivity).getString("Role", "")
        editor.putBoolean("saveLogin", savedLogin)
        // This apply commits the clear together with saveLogin and logged; the puts below are
        // committed by the apply further down.
        editor.putBoolean("logged", false).apply()
        editor.putString("Password", password)
        if (role == "parent") {
            editor.putString("ParentERP", parentERP)
            editor.putString("Role", "parent")
        } else if (role.equals("GuestStudent", ignoreCase = true)) { //guest user login
            editor.putString("ApplicationCode", guestLogin)
            editor.putString("Role", "GuestStudent")
        }
        else {
            editor.putString("ERP Code", erp)
        }
        editor.apply()
        // The login activity is started before this one finishes.
        startActivity(Intent(applicationContext, NewLoginActivity::class.java))
        finish()
    }

    /**
     * Back first closes an open drawer. Otherwise the back-stack count decides: zero or one entry
     * asks to exit; two entries reset to landing through clearFragment, or ask to exit for a
     * future student; more than two pop one screen. Example: landing plus Timetable gives count 2,
     * so back returns to a fresh landing instead of popping.
     */
    override fun onBackPressed() {
        if (binding?.drawerLayout?.isDrawerOpen(GravityCompat.START)!!) {
            binding?.drawerLayout?.closeDrawer(GravityCompat.START)
        } else {
            try {
                val manager: FragmentManager = supportFragmentManager
                val count: Int = manager.backStackEntryCount
                Log.e("count", "__$count")
                if (count == 1) {
                    val currentFragment = manager
                            .findFragmentByTag(LandingPageFragment::class.java
                                    .simpleName) as LandingPageFragment?
                    if (currentFragment != null && currentFragment.isVisible) {
                        finishActivityHome()
                    } else {
                        finishActivityHome()
                    }
                } else if (count > 1) {
                    if (isFutureStudent && count == 2) {
                        finishActivityHome()
                    } else if (count == 2) {
                        clearFragment()
                    } else supportFragmentManager.popBackStack()
                } else {
                    finishActivityHome()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Exit confirmation that tapping outside does not dismiss; Yes finishes the activity and No
     * only closes the dialog.
     */
    private fun finishActivityHome() {
        val alertDialogBuilder: AlertDialog.Builder
        val style = if (Build.VERSION.SDK_INT > 19) R.style.MyAlertDialogStyle else 0
        alertDialogBuilder = AlertDialog.Builder(this, style)
        alertDialogBuilder.setMessage("Are you sure you want to exit?").setCancelable(false).setPositiveButton("Yes") { dialog, which -> finish() }.setNegativeButton("No", null).show()
    }

    /**
     * When nothing has focus, it passes the token of a new view that is not attached to any
     * window.
     */
    fun hideSoftKeyboard() {
        val inputMethodManager: InputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(if (currentFocus == null) View(applicationContext).windowToken else currentFocus!!.windowToken, 0)
    }

    /**
     * For the in-app update request, any result other than RESULT_OK shows a dialog that cannot be
     * cancelled, and its only button runs checkUpdate again. Every result, update or not, is then
     * forwarded to the fragment in the container, so fragments that start activities receive their
     * results through here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(TAG, "onActivityResult: request code " + (requestCode == REQUEST_APP_UPDATE))
        Log.d(TAG, "onActivityResult: result code " + (resultCode != Activity.RESULT_OK))
        if (requestCode == REQUEST_APP_UPDATE) {
            if (resultCode != Activity.RESULT_OK) {
                Log.d(TAG, "Update flow failed! Result code: $resultCode")

                val alertDialog = AlertDialog.Builder(this)
                alertDialog.setTitle("Update Failed")
                alertDialog.setCancelable(false)
                alertDialog.setMessage("The update has failed. Kindly restart the update.")
                alertDialog.setPositiveButton("Update") { _, _ -> checkUpdate() }
                alertDialog.show()
            }
        }
        val fragment: Fragment?
        val fm = supportFragmentManager
        fragment = fm.findFragmentById(R.id.fragment_content)
        // The container must hold a fragment at this point, because the lookup result is
        // dereferenced with !!.
        fragment!!.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Called by LandingPageFragment through the listener set on it; true logs the user out and
     * false does nothing.
     */
    override fun futureSwitchStudent(isFutureStudent: Boolean) {
        if(isFutureStudent){
            logout()
        }
    }

    /**
     * Asks Play for update info asynchronously. The full-screen flow starts only when an update is
     * available and the immediate type is allowed, and its outcome comes back to onActivityResult
     * under REQUEST_APP_UPDATE.
     */
    private fun checkUpdate() {

        Log.d(TAG, "checkUpdate: checking...")
        // Creates instance of the manager.
        appUpdateManager = AppUpdateManagerFactory.create(this)

        Log.d(TAG, "checkUpdate: ${appUpdateManager!!.appUpdateInfo}")

        val appUpdateInfoTask = appUpdateManager!!.appUpdateInfo

        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->

            Log.d(TAG, "checkUpdate: update available ${appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE}")
            Log.d(TAG, "checkUpdate: is update type allowed ${appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)}")

            // Both conditions are required, because availability alone does not mean the immediate
            // type may be used.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                // Request the update.

                try {
                    // Start an update.
                    @Suppress("DEPRECATION") appUpdateManager!!.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.IMMEDIATE,
                            // The current activity making the update request.
                            this,
                            // Include a request code to later monitor this update request.
                            REQUEST_APP_UPDATE
                    )
                } catch (e: IntentSender.SendIntentException) {
                    // A failed launch of the update screen is only logged.
                    Log.e(TAG, "checkUpdate: ", e)
                }

            }

        }
    }

    /**
     * Restarts the immediate update flow when one was already in progress, for example after the
     * user left the app during the update, so the full-screen update is shown again.
     */
    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            appUpdateManager!!.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->

                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    // If an in-app update is already running, resume the update.
                    try {
                        // Start an update.
                        @Suppress("DEPRECATION") appUpdateManager!!.startUpdateFlowForResult(
                                appUpdateInfo,
                                AppUpdateType.IMMEDIATE,
                                this,
                                REQUEST_APP_UPDATE
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        Log.e(TAG, "onResume: ", e)
                    }
                }
            }
        }
    }
}
