/*
 * Builds the guest grievance screen: a form whose submit button and "replies" link hand off to
 * other classes, wrapped in a navigation drawer. onCreate inflates the layout, installs the
 * toolbar as action bar, styles the blog menu entry, then runs initDrawer, which wires the drawer
 * and picks which menu items are visible from the stored role, grade and branch. initDrawer then
 * calls init to fill the drawer header from shared preferences, and init starts the GET request
 * for grievance categories. Menu taps go through onNavigationItemSelected, which opens the
 * matching screen and closes the drawer.
 */
package com.k12.postman

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.preference.PreferenceManager

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.Volley
import com.google.android.material.button.MaterialButton
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.k12.postman.BlogsNewUI.WriteBlogActivity
import com.k12.postman.model.GrievanceTypeData
import com.k12.postman.ui.practice_question.PracticeSubjectsActivity
import com.k12.postman.ui.video_of_the_day.VideoOfDay

import java.io.File
import java.util.ArrayList

class GuestComplaintActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {
    /**
     * Endpoint for the category GET in getComplaintCategory; the query parameter is passed through
     * as written.
     */
    var categoryUrl : String = "https://erp.school-portal.example/qbox/academic/grievance_service_sub_type/?type_id=9"
    var submitUrl : String = "https://erp.school-portal.example/qbox/academic/message/"
    var selectedId = ArrayList<Int>()
    /**
     * Drawer header and its child views stay null until initDrawer looks them up, and init
     * dereferences them with !!, so init must run after that lookup.
     */
    var header: View? = null
    var mTxtName: TextView? = null
    var mTextGradeHdr: TextView? = null
    var mTextSchool: TextView? = null
    var mTextErp: TextView? = null
    var studentImageView: ImageView? = null
    var navigationView: NavigationView? = null
    /**
     * Holds the branch name read in initDrawer; init reads the same "Branch" key again for the
     * header.
     */
    private var mProgressbar: ProgressBar? = null
    private var role: String = "students"
    private var branch: String? = null
    /**
     * The order here matters: setContentView must come before every findViewById, and
     * setSupportActionBar must come before initDrawer, whose supportActionBar!! calls would throw
     * on a null action bar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guest_complaint)
        val toolbar = findViewById<Toolbar>(R.id.toolbar_circular)
        setSupportActionBar(toolbar)
        setBlogMenuTextColor(toolbar)
        initDrawer()
        // The listener gets the activity itself, so it can reach this screen's views and context
        // when the button is tapped.
        findViewById<MaterialButton>(R.id.submit_complaint_button).setOnClickListener(
            SubmitComplaintClickListener(
                this
            )
        )
        // Opens the list of grievance replies and keeps this screen on the back stack, because
        // finish() is not called.
        findViewById<TextView>(R.id.replies).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(Intent(this@GuestComplaintActivity, ViewGrievanceActivity::class.java))
            }
        })
    }
    /**
     * Needs the layout already inflated, and must end by calling init, which fills the header
     * views found here.
     */
    private fun initDrawer() {
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        val toolbar = findViewById<Toolbar>(R.id.toolbar_circular)
        navigationView = findViewById(R.id.nav_view)

        supportActionBar!!.title = "Grievance"
        supportActionBar!!.setDisplayShowTitleEnabled(true)

        // The toggle links the toolbar's hamburger icon to the drawer, and syncState makes the
        // icon match the drawer's current open or closed state.
        val mDrawerToggle = ActionBarDrawerToggle(
            this,
            drawer,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        mDrawerToggle.drawerArrowDrawable.color =
            ContextCompat.getColor(this, R.color.white)
        drawer.addDrawerListener(mDrawerToggle)
        mDrawerToggle.syncState()
        navigationView!!.setNavigationItemSelectedListener(this)
        //This is for header view
        header = navigationView!!.getHeaderView(0)
        mTxtName = header!!.findViewById(R.id.mTxtName)
        mTextGradeHdr = header!!.findViewById(R.id.mTextGradeHdr)
        mTextSchool = header!!.findViewById(R.id.mTextSchool)
        mTextErp = header!!.findViewById(R.id.mTextErp)
        studentImageView = header!!.findViewById(R.id.imageStudentProfile)

        branch = PreferenceManager.getDefaultSharedPreferences(applicationContext).getString(
            "Branch",
            ""
        )
        val branchId =
            PreferenceManager.getDefaultSharedPreferences(applicationContext).getString(
                "branchId",
                ""
            )
        // Guests get a fixed menu layout; every other role is shown items by grade and branch
        // below. A missing role key reads as "", which takes the non-guest path.
        if (PreferenceManager.getDefaultSharedPreferences(applicationContext).getString(
                "role",
                ""
            ) == "GuestStudent")
            guestNavigationDrawer(navigationView!!)
        else {
            val gradeId =
                PreferenceManager.getDefaultSharedPreferences(applicationContext).getString(
                    "gradeId",
                    ""
                )

            // Only grade ids "5" through "14" turn on practice questions. Any other value,
            // including a missing key read as "", leaves the item as the menu XML defines it.
            when (gradeId) {
                "5",
                "6",
                "7",
                "8",
                "9",
                "10",
                "11",
                "12",
                "13",
                "14" -> navigationView!!.menu.findItem(R.id.nav_practice_questions)
                    .setVisible(true)
            }
            // Branch ids are trimmed before matching, so " 19" still matches "19". Example: "19"
            // or "24" show fee details and meal, "8" or "12" show fee details, and "41", "66",
            // "67" or "69" show meal only.
            when (branchId!!.trim()) {
                "19",
                "24",
                ->
                {
                    showItem(navigationView, "feeDetails")
                    // Meal Plan for the schools...
                    showItem(
                            navigationView,
                            "meal"
                    )
                }
                "8" -> showItem(navigationView, "feeDetails")
                "12" -> showItem(navigationView, "feeDetails")
                "41" , "66" , "67" , "69" -> showItem(navigationView, "meal")
            }
            // Reads branchId a second time and adds the meal item for "19", "24", "8" and "12".
            // Together with the switch above, branch "8" ends up with both fee details and meal
            // visible.
            when (PreferenceManager.getDefaultSharedPreferences(applicationContext)
                    .getString("branchId", "")!!.trim()) {
                "19",
                "24",
                ->
                    // Meal Plan for the schools...
                    showItem(
                            navigationView,
                            "meal"
                    )
                "8", "12" -> showItem(navigationView, "meal")
            }
        }
        //initialising
        init()
    }
    /**
     * Fills the drawer header from shared preferences. Each key defaults to "" when it is absent,
     * then the category request is started.
     */
    private fun init() {

        val grade =
            PreferenceManager.getDefaultSharedPreferences(applicationContext).getString(
                "Grade",
                ""
            )
        val school =
            PreferenceManager.getDefaultSharedPreferences(applicationContext).getString(
                "Branch",
                ""
            )
        val section =
            PreferenceManager.getDefaultSharedPreferences(applicationContext).getString(
                "Section",
                ""
            )

        // Guests have no ERP code stored, so their email is shown in its place; every other role
        // sees the "ERP Code" value.
        mTextErp!!.text =
            if (PreferenceManager.getDefaultSharedPreferences(applicationContext).getString(
                    "role",
                    ""
                ) != "GuestStudent"
            )
                PreferenceManager.getDefaultSharedPreferences(applicationContext).getString(
                    "ERP Code",
                    ""
                ) else
                PreferenceManager
                    .getDefaultSharedPreferences(applicationContext)
                    .getString("email", "")
        // The name comes from a different key per role: "Name" for guests and "first_name" for
        // everyone else.
        mTxtName!!.text =
            if (PreferenceManager.getDefaultSharedPreferences(applicationContext).getString(
                    "role",
                    ""
                )
                == "GuestStudent"
            )
                PreferenceManager.getDefaultSharedPreferences(applicationContext)
                    .getString("Name", "")
            else
                PreferenceManager.getDefaultSharedPreferences(applicationContext)
                    .getString("first_name", "")


        // The grade line is built in three steps. Example: grade "7" and section "B" give "7 - B";
        // with both empty it shows " - ".
        mTextGradeHdr!!.text = grade
        mTextSchool!!.text = school
        mTextGradeHdr!!.append(" - ")
        mTextGradeHdr!!.append(section)
        // Loads the profile photo from app-private storage. If photo.jpg is missing or cannot be
        // decoded, decodeFile returns null and the image view is left with no bitmap.
        studentImageView!!.setImageBitmap(BitmapFactory.decodeFile(applicationContext.filesDir.path + File.separator + "photo.jpg"));
        getComplaintCategory()
    }
    /**
     * Sends the category request on a new Volley queue. The same list and Gson instance go to both
     * the request and its response listener, so anything one of them adds to the list, the other
     * can see.
     */
    private fun getComplaintCategory(){
        val gson = Gson()
        val complaintCategoryList = ArrayList<GrievanceTypeData>()
        val categoryRequest = ComplaintCategoryRequest(
            this,
            complaintCategoryList,
            gson,
            Request.Method.GET,
            categoryUrl,
            null,
            ComplaintCategoryResponseListener(
                this,
                complaintCategoryList,
                gson
            ),
            object : Response.ErrorListener {
                // On failure the error is only logged and the spinner hidden. No retry is made,
                // and the category list stays as it was.
                override fun onErrorResponse(error: VolleyError) {
                    Log.d(GuestComplaintActivity::class.java.simpleName,error.toString())
                    findViewById<ProgressBar>(R.id.loading_complaint_progress).visibility = View.INVISIBLE
                }
            })
        val requestQueue = Volley.newRequestQueue(this)
        requestQueue.add(categoryRequest)
    }
    /**
     * Shows one drawer item by key. Keys other than "feeDetails" and "meal" do nothing, and a null
     * nav_view throws at the !!.
     */
    private fun showItem(nav_view: NavigationView?, menu_item: String) {
        val navMenu = nav_view!!.menu
        when (menu_item) {
            "feeDetails" -> {
                navMenu.findItem(R.id.nav_feeDetails).isVisible = true
            }
            "meal" -> {
                navMenu.findItem(R.id.nav_meal).isVisible = true
            }
        }

    }
    /**
     * Sets a fixed visibility for guests, overriding the menu defaults for these eleven items:
     * profile, online class and practice questions are shown, and the rest are hidden. The meal
     * item is not touched here.
     */
    private fun guestNavigationDrawer(navigationView: NavigationView) {
        val navMenu = navigationView.menu
        navMenu.findItem(R.id.nav_profile).isVisible = true
        navMenu.findItem(R.id.nav_weekly_test).isVisible = false
        navMenu.findItem(R.id.nav_circular).isVisible = false
        navMenu.findItem(R.id.nav_online_Exams).isVisible = false
        navMenu.findItem(R.id.nav_academic_video).isVisible = false
        navMenu.findItem(R.id.nav_online_class).isVisible = true
        navMenu.findItem(R.id.nav_daily_diary).isVisible = false
        navMenu.findItem(R.id.nav_attendance).isVisible = false
        navMenu.findItem(R.id.nav_time_table).isVisible = false
        navMenu.findItem(R.id.nav_practice_questions).isVisible = true
        navMenu.findItem(R.id.nav_feeDetails).isVisible = false
    }
    /**
     * Every id, even one with no branch below, ends by closing the drawer and returning true,
     * which marks the item as selected. Some branches call finish() so this screen leaves the back
     * stack; others keep it there.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Handle navigation view item clicks here.
        val id = item.itemId
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        when (id) {
            R.id.nav_circular -> {
                startActivity(Intent(this, CircularDisplayActivity::class.java))
            }
            R.id.nav_weekly_test ->  startActivity(Intent(this, WeeklyExams::class.java))
            R.id.nav_profile -> {
                val intent = Intent(this, ProfileActivity::class.java)
                startActivity(intent)
                finish()
            }
            R.id.nav_attendance -> {
                val intent = Intent(this, AttendanceTab::class.java)
                startActivity(intent)
            }
            R.id.nav_daily_diary -> {
                val intent = Intent(this, NewDailyDiaryActivity::class.java)
                startActivity(intent)
                finish()
            }
            R.id.nav_time_table -> {
                val intent = Intent(this, TimeTableTab::class.java)
                startActivity(intent)
                finish()
            }
            R.id.nav_academic_video -> {
                val videoIntent = Intent(this, WebViewActivity::class.java)
                videoIntent.putExtra("url", "https://www.youtube.com/channel/UC_EXAMPLE_CHANNEL_ID")
                videoIntent.putExtra("loggedIn","Yes")
                startActivity(videoIntent)
            }
            // The target depends on role. Guests get a fresh copy of this screen and others get
            // GrievanceActivity, and finish() then removes the current copy either way.
            R.id.nav_grievance -> {
                if (PreferenceManager.getDefaultSharedPreferences(applicationContext).getString("role", "") == "GuestStudent") {
                    Log.e("TAG", "Guest")
                    val intent = Intent(this, GuestComplaintActivity::class.java)
                    startActivity(intent)
                } else {
                    Log.e("TAG", "No Guest")
                    val intent = Intent(this, GrievanceActivity::class.java)
                    startActivity(intent)
                }
                finish()
            }

            // Guests go to the guest class screen and other roles to the new online class screen;
            // both paths finish this activity.
            R.id.nav_online_class -> {
                if (PreferenceManager.getDefaultSharedPreferences(applicationContext)
                        .getString("role", "") == "GuestStudent"
                ) startActivity(
                    Intent(
                        applicationContext,
                        OnlineGuestClassActivity::class.java
                    )
                ) else {
                    val intentNewClass =
                        Intent(applicationContext, NewOnlineClassActivity::class.java)
                    startActivity(intentNewClass)
                }
                finish()
            }
            R.id.nav_video_of_day -> {
                val intent = Intent(this, VideoOfDay::class.java)
                intent.putExtra("which", "video_of_day")
                startActivity(intent)
            }
            R.id.nav_meal -> {
                startActivity(Intent(getApplicationContext(), MealActivity::class.java))
            }
            R.id.nav_homeWork -> {
                startActivity(Intent(getApplicationContext(), HomeWorkActivity::class.java))
            }
            R.id.nav_feeDetails -> {
                startActivity(Intent(getApplicationContext(), FeeDetailsOverview::class.java))
            }
            // Non-guests reuse VideoOfDay with the "lms" extra, the same screen the
            // video-of-the-day item opens with a different "which" value.
            R.id.nav_lms -> {
                if (PreferenceManager.getDefaultSharedPreferences(applicationContext)
                        .getString("role", "") == "GuestStudent"
                ) startActivity(
                    Intent(
                        applicationContext,
                        LmsGuestActivity::class.java
                    )
                ) else {
                    val intent = Intent(this, VideoOfDay::class.java)
                    intent.putExtra("which", "lms")
                    startActivity(intent)
                }
            }
            R.id.nav_curriculum -> {
                val intent = Intent(this, CirriculumPage::class.java)
                startActivity(intent)
            }
            // Logout only sets the "logged" flag to false and leaves the other stored keys alone.
            // finishAffinity closes this task's activities before the login screen is started.
            R.id.nav_logout -> {
                val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
                sharedPreferences.edit().putBoolean("logged", false).apply()
                sharedPreferences.edit().apply()
                val loginIntent = Intent(this, LoginActivity::class.java)
                finishAffinity()
                startActivity(loginIntent)
            }
            R.id.nav_online_Exams -> {
                val onlineExams = Intent(this, OnlineExamsActivity::class.java)
                startActivity(onlineExams)
            }
            R.id.nav_ebooks -> {
                val i = Intent(this, EbookActivity::class.java)
                startActivity(i)
            }
            R.id.nav_writeBlog -> {
                val blogIntent = Intent(this, WriteBlogActivity::class.java)
                startActivity(blogIntent)
                finish()
            }
            R.id.nav_practice_questions -> {
                startActivity(
                    Intent(
                        this,
                        PracticeSubjectsActivity::class.java
                    )
                )
                finish()
            }
        }
        drawer.closeDrawer(GravityCompat.START)
        return true
    }
    /**
     * Also registers a drawer toggle and sets this activity as the item listener. It then restyles
     * the blog item's title with a span covering the whole title, from 0 to s.length, using
     * navigation_style.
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
        val navigationView = findViewById<NavigationView>(R.id.nav_view)
        navigationView.setNavigationItemSelectedListener(this)
        val mi = navigationView.menu.findItem(R.id.nav_blog)
        val s = SpannableString(mi.title)
        s.setSpan(TextAppearanceSpan(this, R.style.navigation_style), 0, s.length, 0)
        mi.title = s
    }
}
