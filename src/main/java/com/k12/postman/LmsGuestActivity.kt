/*
 * Shows the subjects for the user's stored grade as a list inside a navigation-drawer screen.
 * onCreate calls initDrawer, which wires the toolbar toggle and the header views and trims the
 * menu for guest students. It then calls init, which fills the header from default shared
 * preferences and starts fetchData. fetchData sends an authorized Volley GET, parses each array
 * element into subjects with Gson and gives the list to LmsGuestSubjectsAdapter. Drawer picks and
 * back presses open other activities, and several of them branch on whether the "role" preference
 * equals "GuestStudent".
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
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.AuthFailureError
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.Volley
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.k12.postman.BlogsNewUI.WriteBlogActivity
import com.k12.postman.adapter.LmsGuestSubjectsAdapter
import com.k12.postman.model.ParentDashboardListitem
import com.k12.postman.model.subjects
import com.k12.postman.ui.practice_question.PracticeSubjectsActivity
import com.k12.postman.ui.video_of_the_day.VideoOfDay

import java.io.File
import java.util.ArrayList
import java.util.HashMap

class LmsGuestActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {
  /**
   * Assigned in initDrawer during onCreate, so onBackPressed can read it without an initialization
   * error.
   */
  lateinit var mDrawer: DrawerLayout
  var navigationView: NavigationView? = null
  private lateinit var recyclerView: RecyclerView
  var position=0
  var gson: Gson? = null
  private var mProgressbar: ProgressBar? = null
  private var noDataFound: TextView? = null
  /**
   * Ends in "grade_id=", and fetchData appends the gradeId preference to this field in place, so
   * the stored value changes after each call.
   */
  var urlData = "https://erp.lms.example/qbox/activity_app/v2/grade_subjects/?lmscontent_data_only=true&grade_id="
  /**
   * Filled by the response listener in fetchData, which only appends to it, and then handed as-is
   * to the adapter.
   */
  var listDataGuest: ArrayList<subjects> = arrayListOf()
  /**
   * These header views are found in initDrawer, and init dereferences them with !!, so init must
   * run only after initDrawer has assigned them.
   */
  var mTxtName: TextView? = null
  var mTextSchool: TextView? = null
  var mTextGradeHdr: TextView? = null
  var mTextErp: TextView? = null
  var studentImageView: ImageView? = null
  var header: View? = null
  private var branch: String? = null
  /**
   * Starts as "students" and becomes "parent" only when the capitalized "Role" preference equals
   * "parent", ignoring case; this is a different key from the lowercase "role" used for guest
   * checks, since preference keys are case-sensitive.
   */
  private var role: String = "students"

  companion object {
    /**
     * Used as the log tag by Log.d calls in this class.
     */
    internal val TAG: String = LmsGuestActivity::class.java.simpleName
  }


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The layout has to be set before initDrawer, because every findViewById there searches this
    // content view.
    setContentView(R.layout.activity_lms_guest)
    initDrawer()
  }

  /**
   * Fills the drawer header from preferences and then starts the subject download; initDrawer
   * calls it as its last step.
   */
  private fun init()
  {

    // Missing keys come back as "", so an empty header field means the preference was never saved.
    val grade = PreferenceManager.getDefaultSharedPreferences(applicationContext).getString("Grade", "")
    val branch = PreferenceManager.getDefaultSharedPreferences(applicationContext).getString("Branch", "")
    val section = PreferenceManager.getDefaultSharedPreferences(applicationContext).getString("Section", "")


    // When "role" is missing it reads as "", which is not "GuestStudent", so that case takes the
    // ERP Code and Name path.
    if (PreferenceManager.getDefaultSharedPreferences(applicationContext).getString("role", "") != "GuestStudent")
      mTextErp!!.setText(PreferenceManager.getDefaultSharedPreferences(applicationContext).getString("ERP Code", ""))
    else
      mTextErp!!.setText(PreferenceManager.getDefaultSharedPreferences(applicationContext).getString("email", ""))

    if (PreferenceManager.getDefaultSharedPreferences(applicationContext).getString("role", "") != "GuestStudent")
      mTxtName!!.setText(PreferenceManager.getDefaultSharedPreferences(applicationContext).getString("Name", ""))
    else
      mTxtName!!.setText(PreferenceManager.getDefaultSharedPreferences(applicationContext).getString("first_name", ""))

    // For example, Grade "5" and Section "A" give "5 - A"; an empty section leaves "5 - ".
    mTextGradeHdr!!.text = grade
    mTextSchool!!.text = branch
    mTextGradeHdr!!.append(" - ")
    mTextGradeHdr!!.append(section)

    gson = Gson()

    mProgressbar = findViewById(R.id.progress_bar_lms)

    // profile photo stored in the app's files directory
    studentImageView!!.setImageBitmap(BitmapFactory.decodeFile(applicationContext.getFilesDir().getPath() + File.separator + "photo.jpg"));

    // Called last, so the header is already filled while the request runs.
    fetchData()

  }
  private fun initDrawer()
  {

    mDrawer = findViewById(R.id.drawer_layout_lms_guest)
    val toolbar: Toolbar = findViewById(R.id.toolbar_lms_guest)
    navigationView = findViewById(R.id.nav_view)
    // Must come before the supportActionBar!! calls, because supportActionBar stays null until a
    // toolbar is set.
    setSupportActionBar(toolbar)
    supportActionBar!!.title = "LMS"
    supportActionBar!!.setDisplayShowTitleEnabled(true)

    // Connects the drawer to the toolbar's navigation icon, and syncState below matches the icon
    // to the drawer's current open or closed state.
    val toggle = ActionBarDrawerToggle(
        this, mDrawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close
    )

    mDrawer.addDrawerListener(toggle)
    toggle.syncState()

    navigationView!!.setNavigationItemSelectedListener(this)

    // Index 0 is the navigation view's first header, which holds the name, class, school, ERP and
    // photo views.
    header = navigationView!!.getHeaderView(0)

    mTxtName = header!!.findViewById(R.id.nav_name) as TextView?
    mTextGradeHdr = header!!.findViewById<View>(R.id.nav_txt_class) as TextView?
    mTextSchool = header!!.findViewById(R.id.nav_txt_school) as TextView?
    mTextErp = header!!.findViewById(R.id.nav_txt_erp) as TextView?
    studentImageView = header!!.findViewById(R.id.img_profile_nav)

    // Reads navigationView, so it has to follow the assignment above.
    setBlogMenuTextColor(toolbar)

    branch = PreferenceManager.getDefaultSharedPreferences(applicationContext).getString("Branch", "")

    val branchId = PreferenceManager.getDefaultSharedPreferences(applicationContext).getString("branchId", "")

    // Only guests get the reduced menu, and everyone else keeps the menu as inflated.
    if (PreferenceManager.getDefaultSharedPreferences(applicationContext).getString("role", "") == "GuestStudent")
      guestNavigationDrawer(navigationView!!)

    if (PreferenceManager.getDefaultSharedPreferences(applicationContext).getString("Role", "").equals("parent",true))
    {
      role = "parent"

      var length1 : Int = 0

      var mAccountItem: ArrayList<ParentDashboardListitem> = arrayListOf()
      var StudentList: MutableMap<String, String?> = HashMap()

      var sharedpreferences = getApplicationContext().getSharedPreferences("Students", 0)
      // With no stored "length" the default -1 makes the range 1..-1 empty, so the loop below does
      // not run.
      length1 = sharedpreferences.getInt("length", -1)

      // Accounts are stored under 1-based keys, so a length of 2 reads "accounts1" and
      // "accounts2".
      for (i in 1..length1)
      {
        var gson = Gson()
        mAccountItem.add(gson.fromJson(sharedpreferences.getString("accounts" + i, "N/A"), ParentDashboardListitem::class.java))
        StudentList["Student$i"] = sharedpreferences.getString("accounts$i","")
      }
      Log.d(TAG, "onCreate: LIST IN DAILY -- " + sharedpreferences.getInt("length", -1))
    }
    // Runs after the header views are assigned above, which init depends on.
    init()
  }
  /**
   * Shows the progress bar and queues the request. The list is built later in the response
   * callback, which Volley delivers on the main thread.
   */
  private fun fetchData()
  {
    val mProgressbar = findViewById<ProgressBar>(R.id.progress_bar_lms)
    mProgressbar.setVisibility(View.VISIBLE)

    val gson = Gson()

    // A gradeId of "7" gives a URL ending in "grade_id=7", and a missing gradeId leaves it ending
    // in "grade_id=".
    urlData += PreferenceManager.getDefaultSharedPreferences(applicationContext).getString("gradeId", "")

    val jsonObjectRequest: JsonArrayRequest = object : JsonArrayRequest(Request.Method.GET, urlData, null, Response.Listener { response ->

      val mProgressbar = findViewById<ProgressBar>(R.id.progress_bar_lms)
      mProgressbar.setVisibility(View.INVISIBLE)

      var i = 0
      val size = response.length()

      // Each array element is converted back to JSON text and parsed into subjects, and an empty
      // array still reaches the adapter setup with no rows.
      while (i < size) {

        listDataGuest.add(gson.fromJson(response.get(i).toString(), subjects::class.java))

        i++
      }


      // The layout manager and adapter are attached only once data arrives, so the list shows
      // nothing until then.
      val subjects_guest_lms_name=findViewById<RecyclerView>(R.id.subjects_guest_lms_name)
      subjects_guest_lms_name!!.layoutManager=
          LinearLayoutManager(this@LmsGuestActivity)
      subjects_guest_lms_name!!.adapter= LmsGuestSubjectsAdapter(this@LmsGuestActivity,listDataGuest)

    }, Response.ErrorListener { error ->
      val mProgressbar = findViewById<ProgressBar>(R.id.progress_bar_lms)
      // On any failure the spinner is hidden and the user only sees a toast, and no list is built.
      mProgressbar.setVisibility(View.INVISIBLE)

      Toast.makeText(this, "There was an error. Please try again later", Toast.LENGTH_LONG).show()

    }) {
      @Throws(AuthFailureError::class)
      override fun getHeaders(): Map<String, String> {

        val headers = HashMap<String, String>()

        headers["Authorization"] = "Bearer " + PreferenceManager.getDefaultSharedPreferences(applicationContext)
            .getString("token", "")
        headers["Content-Type"] = "application/json"

        return headers
      }
    }

    // Each call builds a new request queue.
    val queue = Volley.newRequestQueue(this)

    val mRequest = queue.add(jsonObjectRequest)

    // Sets a 30000 ms timeout with 1 retry and a backoff multiplier of 1.0, so the retry gets the
    // same timeout.
    mRequest.retryPolicy = DefaultRetryPolicy(30000, 1, 1.0f)

  }
  /**
   * An open drawer is closed first. Otherwise non-guests go to NewDailyDiaryActivity and guests to
   * OnlineGuestClassActivity, and this screen finishes either way.
   */
  override fun onBackPressed() {

    when {

      mDrawer.isDrawerOpen(GravityCompat.START) -> mDrawer.closeDrawer(GravityCompat.START)

      PreferenceManager.getDefaultSharedPreferences(applicationContext)
          .getString("role", "") != "GuestStudent" ->
      {
        startActivity(Intent(this, NewDailyDiaryActivity::class.java))
        finish()
      }

      else -> {
        startActivity(Intent(this, OnlineGuestClassActivity::class.java))
        finish()
        Log.d(TAG, "onBackPressed: outside ")
      }
    }

  }
  /**
   * Every id listed must exist in the drawer menu, because findItem's result is used directly.
   * Visible items are academic video, online class, practice questions, LMS, video of the day and
   * logout.
   */
  private fun guestNavigationDrawer(navigationView: NavigationView) {
    val nav_Menu = navigationView.menu

    nav_Menu.findItem(R.id.nav_profile).isVisible = false
    nav_Menu.findItem(R.id.nav_orchido_radio).isVisible = false
    nav_Menu.findItem(R.id.nav_weekly_test).isVisible = false
    nav_Menu.findItem(R.id.nav_circular).isVisible = false
    nav_Menu.findItem(R.id.nav_online_Exams).isVisible = false
    nav_Menu.findItem(R.id.nav_academic_video).isVisible = true
    nav_Menu.findItem(R.id.nav_online_class).isVisible = true
    nav_Menu.findItem(R.id.nav_daily_diary).isVisible = false
    nav_Menu.findItem(R.id.nav_attendance).isVisible = false
    nav_Menu.findItem(R.id.nav_time_table).isVisible = false
    nav_Menu.findItem(R.id.nav_practice_questions).isVisible = true
    nav_Menu.findItem(R.id.nav_feeDetails).isVisible = false
    nav_Menu.findItem(R.id.nav_lms).isVisible = true
    nav_Menu.findItem(R.id.nav_homeWork).isVisible = false
    nav_Menu.findItem(R.id.nav_ebooks).isVisible = false
    nav_Menu.findItem(R.id.nav_curriculum).isVisible = false
    nav_Menu.findItem(R.id.nav_grievance).isVisible = false
    nav_Menu.findItem(R.id.nav_video_of_day).isVisible = true
    nav_Menu.findItem(R.id.nav_logout).isVisible = true
    nav_Menu.findItem(R.id.nav_writeBlog).isVisible = false
    nav_Menu.findItem(R.id.nav_viewBlog).isVisible = false

  }
  /**
   * Always returns true and closes the drawer afterward. Branches that call finish remove this
   * screen, while the others leave it on the back stack.
   */
  override fun onNavigationItemSelected(item: MenuItem): Boolean {


    val id = item.itemId
    // Looks the drawer up again instead of using the mDrawer field, though both come from the same
    // layout id.
    val mDrawer: DrawerLayout = findViewById(R.id.drawer_layout_lms_guest)

    when (id) {

      //Items from side nav bar.
      R.id.nav_profile ->
      {
        startActivity(Intent(this, ProfileActivity::class.java))
        finish()
      }

      R.id.nav_daily_diary ->
      {
        startActivity(Intent(this, NewDailyDiaryActivity::class.java))
        finish()
      }

      R.id.nav_time_table ->
      {
        startActivity(Intent(this, TimeTableTab::class.java))
        finish()
      }

      R.id.nav_attendance -> startActivity(Intent(this, AttendanceTab::class.java))
      R.id.nav_homeWork -> startActivity(Intent(this, HomeWorkActivity::class.java))
      R.id.nav_video_of_day ->{
        val intent = Intent(this, VideoOfDay::class.java)
        intent.putExtra("which", "video_of_day")
        startActivity(intent)
      }
      R.id.nav_curriculum -> startActivity(Intent(this, CirriculumPage::class.java))
      R.id.nav_ebooks -> startActivity(Intent(this, EbookActivity::class.java))
      R.id.nav_weekly_test -> startActivity(Intent(this, WeeklyExams::class.java))
      R.id.nav_practice_questions ->
      {
        startActivity(Intent(this, PracticeSubjectsActivity::class.java))
        finish()
      }

      R.id.nav_grievance ->
      {
        if (PreferenceManager.getDefaultSharedPreferences(applicationContext)
            .getString("role", "") == "GuestStudent")
        {
          Log.e("TAG", "Guest")
          startActivity(Intent(applicationContext, GuestComplaintActivity::class.java))
        }
        else
        {
          Log.e("TAG", "No Guest")
          startActivity(Intent(applicationContext, GrievanceActivity::class.java))
        }
        finish()
      }

      R.id.nav_writeBlog ->
      {
        startActivity(Intent(this, WriteBlogActivity::class.java))
        finish()
      }

      R.id.nav_feeDetails -> startActivity(Intent(applicationContext, FeeDetailsOverview::class.java))

      R.id.nav_circular -> startActivity(Intent(this, CircularDisplayActivity::class.java))

      R.id.nav_lms ->
      {
        // A guest gets a new instance of this screen, which fetches again. Others open VideoOfDay
        // with "which" set to "lms".
        if (PreferenceManager.getDefaultSharedPreferences(applicationContext)
            .getString("role", "") == "GuestStudent") {
          Log.e("TAG", "Guest")
          startActivity(Intent(this, LmsGuestActivity::class.java))
        } else {
          Log.e("TAG", "No Guest")
          val intent = Intent(this, VideoOfDay::class.java)
          intent.putExtra("which", "lms")
          startActivity(intent)
        }
        finish()
      }

      R.id.nav_logout -> {
        val editor = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit()
        // Only the "logged" flag is cleared, and the other stored preferences stay in place.
        editor.putBoolean("logged", false).apply()
        editor.apply()

        val intent = Intent(this, LoginActivity::class.java)
        // finishAffinity closes this task's activities so back cannot return to them, and then the
        // login screen starts.
        finishAffinity()
        startActivity(intent)


      }

      // Opens the web view with a fixed channel URL and marks the user as logged in through the
      // "loggedIn" extra.
      R.id.nav_academic_video -> {
        var intent = Intent(this,WebViewActivity::class.java)
        intent.putExtra("url","https://www.youtube.com/channel/YOUR_CHANNEL_ID")
        intent.putExtra("loggedIn","Yes")
        startActivity(intent)
      }
      R.id.nav_meal -> startActivity(Intent(applicationContext, MealActivity::class.java))

      R.id.nav_online_Exams ->startActivity(Intent(this, OnlineExamsActivity::class.java))

      R.id.nav_online_class ->{
        Log.d(TAG, "onNavigationItemSelected: asdfasdf ")

        if (PreferenceManager.getDefaultSharedPreferences(applicationContext)
                .getString("role", "") == "GuestStudent") {
          startActivity(Intent(this, OnlineGuestClassActivity::class.java))
        } else {
          startActivity(Intent(this, NewOnlineClassActivity::class.java))
        }
        finish()
      }
    }

    // Runs even after branches that already called finish.
    mDrawer.closeDrawer(GravityCompat.START)
    return true
  }
  /**
   * Restyles the blog menu item's title by wrapping the whole text in a TextAppearanceSpan; a
   * 5-character title gets a span from 0 to 5.
   */
  private fun setBlogMenuTextColor(toolbar: Toolbar) {
    // to change the text appearance of the blogs menu item
    val menuItem = navigationView!!.menu.findItem(R.id.nav_blog)
    val title = menuItem.title
    val s = SpannableString(title)
    s.setSpan(TextAppearanceSpan(this, R.style.navigation_style), 0, s.length, 0)
    menuItem.title = s

  }

}
