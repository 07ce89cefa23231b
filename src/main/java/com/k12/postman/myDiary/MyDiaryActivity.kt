/*
 * Hosts the diary screen inside a navigation drawer and, for parent logins, lets the user switch
 * between several stored student accounts from the drawer header. onCreate binds the layouts, sets
 * up the drawer and shows menu items by branch and grade. When the role is parent, it also reads
 * the accounts saved in the "Students" preferences file. It then fills the header from default
 * preferences and shows the diary fragment. Picking an account, from a small photo or from the
 * expandable account list, copies that account's fields into default preferences, then rebuilds
 * the header, menu and fragment from those values, so storeInLocal must run before the redraw
 * steps.
 */
package com.k12.postman.myDiary

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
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
import com.k12.postman.LoginActivity
import com.k12.postman.NewDailyDiaryActivity
import com.k12.postman.R
import com.k12.postman.databinding.ActivityMyDiaryBinding
import com.k12.postman.databinding.AppBarOnlineClassNewBinding
import com.k12.postman.databinding.NavHeaderProfileBinding
import com.k12.postman.model.ParentDashboardListitem
import com.k12.postman.utils.UnsubscribeFromTopic

import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class MyDiaryActivity : AppCompatActivity(),
  NavigationView.OnNavigationItemSelectedListener {
  /**
   * Binding of the included app bar, holding the toolbar, title and small profile image.
   */
  lateinit var appBarBinding: AppBarOnlineClassNewBinding
  private lateinit var binding: ActivityMyDiaryBinding
  private lateinit var navHeaderBinding: NavHeaderProfileBinding
  /**
   * Editor on the default preferences, set in getData and replaced in storeInLocal; setUpNavHeader
   * and loadSelectedAccount use it with !!, and both are reached only after getData has set it. It
   * stays null for non-parent roles.
   */
  private var pref: SharedPreferences.Editor? = null
  /**
   * Accounts in stored order: index 0 holds the entry saved under "accounts1". These indices are
   * the ones saved as SELECTED_ACCOUNT_INDEX_PREF_KEY.
   */
  var list = ArrayList<ParentDashboardListitem>()
  /**
   * Set from list.size in setUpNavHeader; it chooses the header layout and how many rows the
   * account list shows.
   */
  var totalNoOFAccount = 0
  /**
   * True while the account rows replace the main menu group; flipped only by showDynamicList and
   * hideDynamicList.
   */
  private var isListOpen = false

  var toggle: ActionBarDrawerToggle? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityMyDiaryBinding.inflate(layoutInflater)
    setContentView(binding.root)
    appBarBinding = binding.appBarNewUI
    navHeaderBinding = NavHeaderProfileBinding.bind(binding.navView.getHeaderView(0))
    setSupportActionBar(appBarBinding.toolbar)
    // Drawer and branch-based menu items come first, and header text is filled after getData so it
    // shows the values stored for the current account.
    initDrawer()
    openBranch()
    // Reads key "Role"; storeInLocal writes "parent" there, so after an account is picked the
    // multi-account header is built again on the next launch. A missing value becomes an empty
    // string before lowercasing.
    val role = PreferenceManager.getDefaultSharedPreferences(this)
      .getString("Role", "")!!.lowercase(Locale.getDefault())
    if (role == "parent") {
      getData()
    }
    init()
    // Adds the first fragment to the back stack, which onBackPressed treats as the bottom entry.
    showfragment(MyDiaryFragment.newInstance("Daily Diary"))
  }

  /**
   * Fills the drawer header and toolbar photo from default preferences, and runs again after an
   * account switch to show the newly stored values. Guest students, read from key "role", see
   * email and first_name instead of ERP code and Name.
   */
  private fun init() {
    val ctx: Context = this@MyDiaryActivity
    val grade = PreferenceManager.getDefaultSharedPreferences(ctx).getString("Grade", "")
    val branch = PreferenceManager.getDefaultSharedPreferences(ctx).getString("Branch", "")
    val section = PreferenceManager.getDefaultSharedPreferences(ctx).getString("Section", "")
    navHeaderBinding.erp.text =
      if (PreferenceManager.getDefaultSharedPreferences(ctx).getString("role", "") != "GuestStudent") PreferenceManager.getDefaultSharedPreferences(
        ctx
      ).getString("ERP Code", "") else PreferenceManager.getDefaultSharedPreferences(ctx)
        .getString("email", "")
    navHeaderBinding.name.text =
      if (PreferenceManager.getDefaultSharedPreferences(ctx).getString("role", "") != "GuestStudent") PreferenceManager.getDefaultSharedPreferences(
        ctx
      ).getString("Name", "") else PreferenceManager.getDefaultSharedPreferences(ctx)
        .getString("first_name", "")
    navHeaderBinding.gradeTextView.text = grade
    navHeaderBinding.schoolTextView.text = branch
    // The grade line ends as grade, dash, section, e.g. Grade "5" and Section "A" give "5 - A".
    navHeaderBinding.gradeTextView.append(" - ")
    navHeaderBinding.gradeTextView.append(section)
    Glide.with(this@MyDiaryActivity)
      .load(
        PreferenceManager.getDefaultSharedPreferences(ctx)
          .getString("PhotoUrl", "")
      )
      .into(navHeaderBinding.imageView)
    // The same photo URL goes to both the header image and the toolbar's small image.
    Glide.with(this@MyDiaryActivity).load(
      PreferenceManager.getDefaultSharedPreferences(ctx)
        .getString("PhotoUrl", "")
    ).into(
      appBarBinding.cvSmallprofileimage
    )
  }

  /**
   * Rebuilds list from the "Students" file, where "length" gives the count and each account is a
   * JSON string under "accounts1", "accounts2" and so on, then draws the header. Any exception
   * while reading is logged, and the list keeps the accounts read before it.
   */
  private fun getData() {
    val ctx: Context = this@MyDiaryActivity
    pref = PreferenceManager.getDefaultSharedPreferences(ctx).edit()
    list = ArrayList()
    Log.d(TAG, "getData: before " + list.size)
    val sharedPreferencesStudent = applicationContext.getSharedPreferences("Students", 0)
    try {
      // A missing length gives -1, so the loop runs zero times and the list stays empty.
      val arrayLength = sharedPreferencesStudent.getInt("length", -1)
      // Stored accounts are numbered from 1
      for (i in 0 until arrayLength) {
        list.add(
          Gson().fromJson(
            sharedPreferencesStudent.getString("accounts" + (i + 1), "N/A"), ParentDashboardListitem::class.java
          )
        )
      }
    } catch (e: Exception) {
      Log.e(TAG, "getData: ", e)
    }

    try {
      // Wrapped separately so an exception while drawing the header is only logged and onCreate
      // continues.
      setUpNavHeader()
    } catch (e: Exception) {
      Log.e(TAG, "getData: ", e)
    }
  }

  /**
   * Shows photos of accounts other than the selected one beside the header and wires the dropdown
   * arrow. Zero or one account matches no branch, so no extra photo or dropdown appears. With two
   * or three accounts, each small photo switches to its account on tap. With more than three, one
   * photo and a "+N" badge are shown, and the full list is reached through the dropdown.
   */
  private fun setUpNavHeader() {
    totalNoOFAccount = list.size
    pref!!.putInt("TOTAL_ACCOUNT_PREF_KEY", totalNoOFAccount).apply()
    // 0 is the default when no account has been chosen yet; the branches below treat 0 as account
    // 0 being selected.
    val selectedERPKey = PreferenceManager.getDefaultSharedPreferences(
      this
    ).getLong("SELECTED_ACCOUNT_PREF_KEY", 0)
    Log.d(TAG, "setUpNavHeader: selected ERP $selectedERPKey")
    if (totalNoOFAccount <= 3) {
      var index = 1
      if (totalNoOFAccount == 2) {
        navHeaderBinding.secondaryFirstImageView.visibility = View.VISIBLE
        val showIndex = PreferenceManager.getDefaultSharedPreferences(
          this
        ).getInt("SELECTED_ACCOUNT_INDEX_PREF_KEY", -1)
        Log.d(TAG, "setUpNavHeader: drawer stored index $showIndex")
        // With two accounts the other one is 1 minus the stored index: stored 0 shows account 1,
        // stored 1 shows account 0, and with no stored index account 1 is shown.
        if (showIndex != -1) index = 1 - showIndex
        Log.d(TAG, "setUpNavHeader: drawer next index $index")
        Log.d(TAG, "setUpNavHeader: drawer selectedERP $selectedERPKey")
        Glide.with(baseContext)
          .load(list[index].getStudentPhoto())
          .into(navHeaderBinding.secondaryFirstImageView)
        navHeaderBinding.dropDownList.visibility = View.VISIBLE
        // Same toggle in every branch: the arrow turns 180 degrees and the rows replace the menu,
        // or it turns back and the menu returns.
        navHeaderBinding.accountLayout.setOnClickListener {
          if (isListOpen) {
            navHeaderBinding.dropDownList.rotation = 0f
            hideDynamicList()
          } else {
            navHeaderBinding.dropDownList.rotation = 180f
            showDynamicList(totalNoOFAccount)
          }
        }
        // Fixes the value the click listener reads.
        val finalIndex = index
        navHeaderBinding.secondaryFirstImageView.setOnClickListener { loadSelectedAccount(list[finalIndex].getErp().toLong(), finalIndex) }
      } else if (totalNoOFAccount == 3) {
        navHeaderBinding.secondaryFirstImageView.visibility = View.VISIBLE
        navHeaderBinding.secondarySecondImageView.visibility = View.VISIBLE
        // Picks the two accounts not selected, matched by ERP. If list[0] or nothing is selected,
        // they are 1 and 2. If list[1] is selected, first is 0 and second is 2. If list[2] is
        // selected, first is 0 and second is 1.
        val firstIndex = if (selectedERPKey == 0L || selectedERPKey == list[0].erp.toLong()) 1 else 0
        val secondIndex = if (firstIndex == 0 && selectedERPKey != list[1].erp.toLong()) 1 else 2
        // Photos follow the same pair: firstIndex 1 means accounts 1 and 2; otherwise secondIndex
        // 2 means 0 and 2, and secondIndex 1 means 0 and 1.
        if (firstIndex == 1) {
          Glide.with(baseContext)
            .load(list[1].getStudentPhoto())
            .into(navHeaderBinding.secondaryFirstImageView)
          Glide.with(baseContext)
            .load(list[2].getStudentPhoto())
            .into(navHeaderBinding.secondarySecondImageView)
        } else if (secondIndex == 2) {
          Glide.with(baseContext)
            .load(list[0].getStudentPhoto())
            .into(navHeaderBinding.secondaryFirstImageView)
          Glide.with(baseContext)
            .load(list[2].getStudentPhoto())
            .into(navHeaderBinding.secondarySecondImageView)
        } else {
          Glide.with(baseContext)
            .load(list[0].getStudentPhoto())
            .into(navHeaderBinding.secondaryFirstImageView)
          Glide.with(baseContext)
            .load(list[1].getStudentPhoto())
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
        navHeaderBinding.secondaryFirstImageView.setOnClickListener { loadSelectedAccount(list[firstIndex].erp.toLong(), firstIndex) }
        navHeaderBinding.secondarySecondImageView.setOnClickListener { loadSelectedAccount(list[secondIndex].erp.toLong(), secondIndex) }
      }
    } else {
      // More than three accounts shows one photo plus a badge counting the rest, e.g. five
      // accounts show "+3".
      navHeaderBinding.secondaryFirstImageView.visibility = View.VISIBLE
      navHeaderBinding.navHeaderExtraFrame.visibility = View.VISIBLE
      var selectItem = 1
      // Shows account 1 when account 0 or nothing is selected, otherwise account 0.
      if (selectedERPKey != 0L && selectedERPKey != list[0].erp.toLong()) selectItem = 0
      Glide.with(baseContext)
        .load(list[selectItem].getStudentPhoto())
        .into(navHeaderBinding.secondaryFirstImageView)
      navHeaderBinding.navHeaderExtraText.text = "+" + (totalNoOFAccount - 2)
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

      // The badge only opens the list; while the list is open a tap does nothing, and the arrow is
      // not rotated here.
      navHeaderBinding.navHeaderExtraFrame.setOnClickListener {
        if (isListOpen) {

        } else {
          showDynamicList(totalNoOFAccount)
        }
      }
    }
  }

  /**
   * Makes menu items visible by grade and branch id for non-guest users, and applies the guest
   * menu otherwise. The non-guest path only sets items visible, so items shown for an earlier
   * account stay visible after a switch.
   */
  private fun openBranch() {
    val ctx: Context = this@MyDiaryActivity
    val branch = PreferenceManager.getDefaultSharedPreferences(ctx).getString("branchId", "")
    if (PreferenceManager.getDefaultSharedPreferences(ctx).getString("role", "") != "GuestStudent") {
      val gradeId = PreferenceManager.getDefaultSharedPreferences(ctx).getString("gradeId", "")
      // Practice questions appear when gradeId exactly equals one of the listed strings.
      if (gradeId in listOf("5", "6", "7", "8", "9", "10", "11", "12", "13", "14")) {
        binding.navView.menu.findItem(R.id.nav_practice_questions).isVisible = true
      }
      // Trimming drops characters up to and including space from both ends, so " 8 " matches "8".
      when (branch!!.trim { it <= ' ' }) {
        "8", "12" -> showItem(binding.navView, "feeDetails")
        "19", "24" -> {
          showItem(binding.navView, "feeDetails")
          showItem(binding.navView, "meal")
        }
        "41", "66", "67", "69" -> showItem(binding.navView, "meal")
        else -> {
        }
      }
      // A second pass on the same key adds meal for four ids, so branches 8 and 12 end up with
      // both fee details and meal.
      when (PreferenceManager.getDefaultSharedPreferences(ctx).getString("branchId", "")!!.trim { it <= ' ' }) {
        "8", "12", "19", "24" -> showItem(binding.navView, "meal")
      }
    } else {
      guestNavigationDrawer(binding.navView)
    }
  }

  /**
   * Names other than the two handled are ignored by the when.
   */
  private fun showItem(navigationView: NavigationView, menu_item: String) {
    Log.d(TAG, "showItem: MenuItem -- $menu_item")
    val nav_Menu = navigationView.menu
    when (menu_item) {
      "feeDetails" -> {

        nav_Menu.findItem(R.id.nav_feeDetails).isVisible = true
      }
      "meal" -> {

        nav_Menu.findItem(R.id.nav_meal).isVisible = true
      }
    }
  }

  /**
   * Switches to the account at index. It saves the index and ERP read by setUpNavHeader, copies
   * the account into preferences, redraws the header, menu and header text, and restarts the
   * fragment stack with a fresh diary fragment. storeInLocal has to come before the redraw calls
   * because they read what it writes.
   */
  private fun loadSelectedAccount(selectedERP: Long, index: Int) {
    pref!!.putInt("SELECTED_ACCOUNT_INDEX_PREF_KEY", index).apply()
    pref!!.putLong("SELECTED_ACCOUNT_PREF_KEY", selectedERP).apply()
    HashMap<Any, Any>()

    storeInLocal(list[index])
    setUpNavHeader()
    openBranch()
    init()
    binding.drawerLayout.closeDrawer(GravityCompat.START)
    // Every back-stack entry is popped before the new fragment is added, so back from the new
    // diary leads to the exit prompt rather than an older fragment.
    val fm = supportFragmentManager
    for (i in 0 until fm.backStackEntryCount) {
      fm.popBackStack()
    }
    showfragment(MyDiaryFragment.newInstance("Daily Diary"))
  }

  /**
   * Replaces the content container and records the step on the back stack, so every call adds one
   * entry.
   */
  private fun showfragment(fragment: Fragment) {
    // creating fragment transaction and fragment.....................................................
    val transaction = supportFragmentManager.beginTransaction()
    transaction.replace(R.id.fragment_content, fragment)
    transaction.addToBackStack(null)
    transaction.commit()
  }

  /**
   * Guest users get a fixed menu: each listed item is shown or hidden regardless of branch or
   * grade.
   */
  private fun guestNavigationDrawer(navigationView: NavigationView) {
    val nav_menu = navigationView.menu
    nav_menu.findItem(R.id.nav_profile).isVisible = false
    nav_menu.findItem(R.id.nav_orchido_radio).isVisible = false
    nav_menu.findItem(R.id.nav_weekly_test).isVisible = false
    nav_menu.findItem(R.id.nav_circular).isVisible = false
    nav_menu.findItem(R.id.nav_online_Exams).isVisible = false
    nav_menu.findItem(R.id.nav_academic_video).isVisible = true
    nav_menu.findItem(R.id.nav_online_class).isVisible = true
    nav_menu.findItem(R.id.nav_daily_diary).isVisible = false
    nav_menu.findItem(R.id.nav_attendance).isVisible = false
    nav_menu.findItem(R.id.nav_time_table).isVisible = false
    nav_menu.findItem(R.id.nav_practice_questions).isVisible = true
    nav_menu.findItem(R.id.nav_feeDetails).isVisible = false
    nav_menu.findItem(R.id.nav_lms).isVisible = true
    nav_menu.findItem(R.id.nav_homeWork).isVisible = false
    nav_menu.findItem(R.id.nav_ebooks).isVisible = false
    nav_menu.findItem(R.id.nav_curriculum).isVisible = false
    nav_menu.findItem(R.id.nav_grievance).isVisible = false
    nav_menu.findItem(R.id.nav_video_of_day).isVisible = true
    nav_menu.findItem(R.id.nav_downloads).isVisible = false
    nav_menu.findItem(R.id.nav_logout).isVisible = true
    nav_menu.findItem(R.id.nav_blog).isVisible = false
  }

  /**
   * Copies one account into default preferences under the keys that init, openBranch and the rest
   * of this class read, saving numeric ids as strings. All puts go through one editor and are
   * written together by apply at the end.
   */
  private fun storeInLocal(listItem: ParentDashboardListitem) {
    val ctx: Context = this@MyDiaryActivity
    pref =
      PreferenceManager.getDefaultSharedPreferences(ctx).edit() //Setting up a connection to saved Preferences
    pref!!.putString("token", listItem.getPersonalInfo().getToken())
    Log.d(TAG, "onResponse: token Data")
    pref!!.putString("Name", listItem.getPersonalInfo().getFirstName())
    pref!!.putString("userid", listItem.getPersonalInfo().getUserId().toString() + "")
    pref!!.putString("email", listItem.getPersonalInfo().getEmail())
    pref!!.putString("gradeId", listItem.getGradeId().toString() + "")
    pref!!.putString("branchId", listItem.getBranchId().toString() + "")
    pref!!.putString("secondname", listItem.getPersonalInfo().getSecondName())
    pref!!.putString("sectionId", listItem.getSectionId().toString() + "")
    pref!!.putString("Grade", listItem.getGradeName())
    pref!!.putString("Section", listItem.getSectionName())
    pref!!.putString("Branch", listItem.getBranchName())
    pref!!.putString("SectionMapping", listItem.getSectionMappingId().toString() + "")
    pref!!.putString("ERP Code", listItem.getErp())
    pref!!.putString("PhotoUrl", listItem.getStudentPhoto())
    pref!!.putString("fatherName", listItem.getPersonalInfo().getFatherName())
    pref!!.putString("fatherMobile", listItem.getPersonalInfo().getFatherMobile())
    pref!!.putString("motherName", listItem.getPersonalInfo().getMotherName())
    pref!!.putString("motherMobile", listItem.getPersonalInfo().getMotherMobile())
    pref!!.putString("guardianName", listItem.getPersonalInfo().getGuardianName())
    pref!!.putString("guardianMobile", listItem.getPersonalInfo().getGuardianMobile())
    pref!!.putString("StudentId", listItem.getStudentId().toString() + "")
    Log.d(TAG, "postVolleyData: student id" + listItem.getStudentId())
    pref!!.putString("AcadSessionId", listItem.academicSessionId.toString() + "")
    Log.d(TAG, "onResponse: acad session id " + listItem.academicSessionId)
    pref!!.putString("RoleId", listItem.getPersonalInfo().getRoleId().toString() + "")
    Log.d(TAG, "onResponse: role id " + listItem.getPersonalInfo())
    // Marks the role as parent so onCreate loads the account list again next time.
    pref!!.putString("Role", "parent")
    pref!!.putString("UserId", listItem.getPersonalInfo().getUserId().toString() + "")
    Log.d(TAG, "onResponse: student id " + listItem.getPersonalInfo().getUserId())
    Log.d(TAG, "onResponse: " + listItem.getStudentPhoto())
    // Each subject is turned into JSON through Gson so its subject_id and subject_name fields can
    // be read by name.
    var arr = JSONArray()
    for (subject in listItem.getSubjects()) {
      var json: JSONObject
      try {
        json = JSONObject(Gson().toJson(subject))
        Log.d(TAG, "storeInLocal: $json")
        arr.put(json)
      } catch (e: JSONException) {
        e.printStackTrace()
      }
    }
    // Builds comma-joined lists in subject order, e.g. ids 3 and 7 become "3,7"; a JSONException
    // ends the loop, keeping what was appended so far.
    val subjectId = StringBuilder()
    val subjectName = StringBuilder()
    try {
      var i = 0
      while (i < arr.length()) {
        val obj = arr.getJSONObject(i)
        Log.d(TAG, "storeInLocal:  - 4")
        Log.d(TAG, "storeInLocal: JSON OBJECT ID --" + obj.getString("subject_id"))
        subjectId.append(obj.getString("subject_id"))
        subjectId.append(',')
        Log.d(TAG, "storeInLocal:  - 5")
        subjectName.append(obj.getString("subject_name"))
        subjectName.append(",")
        i++
      }
    } catch (e: JSONException) {
      e.printStackTrace()
    }
    // Removes the trailing comma; with no subjects, both strings are stored empty.
    if (subjectId.length > 0) {
      Log.d(TAG, "storeInLocal:  - 6")
      Log.d(TAG, "storeInLocal: STRING ERROR -- $subjectId")
      subjectId.deleteCharAt(subjectId.length - 1)
      if (subjectName.length > 0) subjectName.deleteCharAt(subjectName.length - 1)
    }
    pref!!.putString("subjectId", subjectId.toString())
    pref!!.putString("subjectName", subjectName.toString())
    pref!!.apply()
    // A separate editor sets the logged flag after the account fields are applied.
    PreferenceManager.getDefaultSharedPreferences(ctx).edit().putBoolean("logged", true).apply()
  }

  /**
   * Links the toolbar's drawer button to the drawer, and syncState makes the icon match the
   * drawer's current state. This activity receives the drawer's menu item taps.
   */
  private fun initDrawer() {
    appBarBinding.tvTitle.text = resources.getString(R.string.my_diary)
    toggle = ActionBarDrawerToggle(
      this@MyDiaryActivity,
      binding.drawerLayout,
      binding.appBarNewUI.toolbar,
      R.string.navigation_drawer_open, R.string.navigation_drawer_close
    )
    binding.drawerLayout.addDrawerListener(toggle!!)
    toggle!!.syncState()
    binding.navView.setNavigationItemSelectedListener(this@MyDiaryActivity)
  }

  /**
   * An open drawer closes first. Otherwise fragments above the first one are popped, and with only
   * the first left the user is asked before leaving.
   */
  override fun onBackPressed() {
    if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
      binding.drawerLayout.closeDrawer(GravityCompat.START)
    } else {
      if (supportFragmentManager.backStackEntryCount > 1) supportFragmentManager.popBackStack() else {
        // Style 0 leaves the dialog on the default theme for API 19 and below.
        val style = if (Build.VERSION.SDK_INT > 19) {
          R.style.MyAlertDialogStyle
        } else {
          0
        }
        AlertDialog.Builder(this@MyDiaryActivity, style).setMessage("Are you sure you want to exit?")
          .setCancelable(false).setPositiveButton(
            "Yes"
          ) { dialogInterface, i ->
            finish()
            // After finish, the process is ended as well.
            System.exit(0)
          }.setNegativeButton("No", null).show()
      }
    }
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.profile, menu)
    return true
  }

  /**
   * Logout unsubscribes through UnsubscribeFromTopic, clears all default preferences including the
   * selected account keys, and opens LoginActivity; the "Students" file is a separate store and is
   * not cleared here. Any other item goes to the drawer toggle, then to the superclass.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == R.id.action_logout) {
      UnsubscribeFromTopic.now(this@MyDiaryActivity)
      val pref = PreferenceManager.getDefaultSharedPreferences(this@MyDiaryActivity).edit()
      pref.clear()
      pref.apply()
      startActivity(
        Intent(
          applicationContext,
          LoginActivity::class.java
        )
      )
      finish()
      return true
    } else if (toggle!!.onOptionsItemSelected(item)) {
      return true
    }
    return super.onOptionsItemSelected(item)
  }

  /**
   * Only daily diary and curriculum open screens; every tap, handled or not, closes the drawer and
   * returns true so the item shows as selected.
   */
  override fun onNavigationItemSelected(item: MenuItem): Boolean {
    val id = item.itemId
    when (id) {
      R.id.nav_daily_diary -> startActivity(
        Intent(
          this@MyDiaryActivity,
          NewDailyDiaryActivity::class.java
        )
      )

      R.id.nav_curriculum -> {
        val intent = Intent(this@MyDiaryActivity, CirriculumPage::class.java)
        intent.putExtra("radio", "hi")
        startActivity(intent)
      }
    }
    binding.drawerLayout.closeDrawer(GravityCompat.START)
    return true
  }
  /**
   * Empties the rows so the next showDynamicList starts from an empty container, and brings the
   * main menu group back.
   */
  private fun hideDynamicList() {
    isListOpen = false
    navHeaderBinding.accountList.visibility = View.GONE
    navHeaderBinding.accountList.removeAllViews()
    binding.navView.menu.setGroupVisible(R.id.navigation_drawer_main_group, true)
  }


  /**
   * Adds one row per account in list order, showing ERP, first name and photo. Tapping a row
   * closes the list, sets the small header photos to accounts other than the tapped one, and
   * switches to it through loadSelectedAccount, which redraws the header again from the stored
   * keys.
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
      // Child i is the row just added only because hideDynamicList empties the container before
      // each reopen.
      val erpText = navHeaderBinding.accountList.getChildAt(i).findViewById<TextView>(R.id.account_erp)
      val nameText = navHeaderBinding.accountList.getChildAt(i).findViewById<TextView>(R.id.account_name)
      erpText.text = list[i].getErp()
      nameText.text = list[i].getPersonalInfo().getFirstName()
      val imageView = navHeaderBinding.accountList.getChildAt(i).findViewById<ImageView>(R.id.account_thumbnail)
      Glide.with(this@MyDiaryActivity)
        .load(list[i].getStudentPhoto())
        .into(imageView)
      val index = i
      navHeaderBinding.accountList.getChildAt(i).setOnClickListener {
        hideDynamicList()
        // With two accounts, the photo shows the other one, 1 minus index.
        if (totalNoOFAccount == 2) {
          Glide.with(baseContext)
            .load(list[1 - index].getStudentPhoto())
            .into(navHeaderBinding.secondaryFirstImageView)
        } else if (totalNoOFAccount == 3) {
          // With three accounts, the photos show the two indices other than the tapped one, e.g.
          // tapping 1 shows 0 and 2.
          when (index) {
            1 -> {
              Glide.with(baseContext)
                .load(list[0].getStudentPhoto())
                .into(navHeaderBinding.secondaryFirstImageView)
              Glide.with(baseContext)
                .load(list[2].getStudentPhoto())
                .into(navHeaderBinding.secondarySecondImageView)
            }
            2 -> {
              Glide.with(baseContext)
                .load(list[0].getStudentPhoto())
                .into(navHeaderBinding.secondaryFirstImageView)
              Glide.with(baseContext)
                .load(list[1].getStudentPhoto())
                .into(navHeaderBinding.secondarySecondImageView)
            }
            else -> {
              Glide.with(baseContext)
                .load(list[1].getStudentPhoto())
                .into(navHeaderBinding.secondaryFirstImageView)
              Glide.with(baseContext)
                .load(list[2].getStudentPhoto())
                .into(navHeaderBinding.secondarySecondImageView)
            }
          }
        } else if (totalNoOFAccount > 3) {
          // With more than three accounts, the photo shows the next account, wrapping to 0 after
          // the last; e.g. with five, tapping 4 shows 0 and tapping 2 shows 3.
          if (index == size - 1) {
            Glide.with(baseContext)
              .load(list[0].getStudentPhoto())
              .into(navHeaderBinding.secondaryFirstImageView)
          } else {
            Glide.with(baseContext)
              .load(list[index + 1].getStudentPhoto())
              .into(navHeaderBinding.secondaryFirstImageView)
          }
        }
        // The ERP text is parsed with toLong, which throws NumberFormatException for non-numeric
        // text.
        loadSelectedAccount(list[index].getErp().toLong(), index)
      }

    }

  }

  companion object {
    /**
     * Log tag used by every Log call in this class.
     */
    private const val TAG = "OnlineClassNewActivity"
  }
}
