/*
 * Shows a paged list of guest online classes fetched from a server, inside a screen with a
 * navigation drawer whose header can switch between a parent's linked student accounts. onCreate
 * starts the first page request, builds the drawer, fills the header text from default shared
 * preferences, offers the Zoom download when that app is absent, and for parents loads the stored
 * accounts. Each server page is appended to classLists and the RecyclerView is rebuilt. Reaching
 * the bottom asks for the next page until totalPages is reached, and isLoading blocks a new page
 * request while one started from scrolling is pending. Choosing another account in the header
 * copies that account's details into shared preferences and moves on to NewDailyDiaryActivity.
 */
package com.k12.postman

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

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.bumptech.glide.Glide
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.k12.postman.BlogsNewUI.WriteBlogActivity
import com.k12.postman.guestOnlineClass.GuestOnlineClass
import com.k12.postman.model.ParentDashboardListitem
import com.k12.postman.onlineclass.OnlineGuestClassAdapter
import com.k12.postman.ui.online_class.OnlineClassActivity
import com.k12.postman.ui.practice_question.PracticeSubjectsActivity
import com.k12.postman.ui.video_of_the_day.VideoOfDay
import com.k12.postman.utils.Constant
import com.k12.postman.utils.UnsubscribeFromTopic

import java.io.File
import java.util.Locale

import kotlin.system.exitProcess

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class OnlineGuestClassActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {
    /**
     * Every class parsed from every fetched page. It is only appended to, so each page extends the
     * list the adapter shows.
     */
    private val classLists = ArrayList<GuestOnlineClass>()
    var mTextErp: TextView? = null
    var mTextGradeHdr: TextView? = null
    var mTextSchool: TextView? = null
    var mTxtName: TextView? = null
    var studentImageView: ImageView? = null
    private var mProgressbar: ProgressBar? = null
    private var branch: String? = null
    var header: View? = null
    private var recyclerView: RecyclerView? = null
    private var noDataFound: TextView? = null
    var gson: Gson? = null

    /**
     * Endpoint for the class list; fetchData adds the current_page query parameter to it.
     */
    private  val url   = "https://erp.school-portal.example/qbox/academic/gueststudent_online_class/"
    /**
     * Starts as "students" and is set to "parent" in initDrawer when the stored Role is parent.
     */
    private var role = "students"

    var secondaryFirstImageView: ImageView?=null
    var secondarySecondImageView:ImageView?=null
    var headerExtraAccountFrame:FrameLayout?=null
    var headerExtraAccountText:TextView?=null
    /**
     * Linked student accounts in stored order. Index i here matches the accounts{i+1} key in the
     * Students preferences file, and every header and account-list index refers into this list.
     */
    var list = ArrayList<ParentDashboardListitem>()
    /**
     * Account count. setUpNavHeader resets it from list.size, and the drop-down and click handlers
     * branch on it.
     */
    var totalNoOFAccount = 0
    var token: String? = ""
    /**
     * Editor for the default preferences, first created in getData. loadSelectedAccount
     * dereferences it with !!, so getData must have run first; storeInLocal replaces it with a
     * fresh editor.
     */
    var pref: SharedPreferences.Editor? = null
    /**
     * True while the header's account rows are shown. The toggle and the +N frame read it so the
     * rows are not inflated twice.
     */
    private var isListOpen = false
    var position = 0
    var navigationView: NavigationView? = null
    /**
     * Package name checked by isAppInstalled and passed to the store when it is not installed.
     */
    private var zoomAppName = "us.zoom.videomeetings"
    /**
     * Paging state taken from the server's last reply. callNextPage asks for currentPage+1 only
     * while that is at most totalPages.
     */
    private var totalPages = 1
    private  var currentPage =  1
    /**
     * Set in callNextPage and cleared in both fetchData callbacks, so scroll events during a
     * pending page request start no second one.
     */
    private var isLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_online_class)
        // The token is read before fetchData because the request's Authorization header is built
        // from this field.
        token = PreferenceManager.getDefaultSharedPreferences(this).getString("token", "")
        // The request is started before init looks up the views it touches. Volley delivers
        // responses on the main thread, which is still busy with onCreate, so init has set
        // mProgressbar, noDataFound and gson by the time a callback runs.
        fetchData(currentPage)
        initDrawer()
        // init must follow initDrawer, since it writes into the header TextViews and the ImageView
        // that initDrawer finds.
        init()


        if (!isAppInstalled(zoomAppName)) {
            // Theme 0 lets the builder use the default dialog theme on KitKat and older.
            val theme = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) R.style.MyAlertDialogStyle else 0
            AlertDialog.Builder(this, theme)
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

        // Read under the key "Role", while init and initDrawer test the key "role" for guest
        // students. Only parents get the linked accounts loaded into the header.
        val role: String = PreferenceManager.getDefaultSharedPreferences(this).getString("Role", "")!!.toLowerCase(Locale.getDefault())
        if (role == "parent") getData()
    }


    companion object {
        /**
         * Log tag for every Log call here. It is taken from OnlineClassActivity's simple name, so
         * entries appear under that name.
         */
        internal val TAG = OnlineClassActivity::class.java.simpleName
    }

    /**
     * Rebuilds the linked-account list from the Students preferences file, keys accounts1 up to
     * the stored TOTAL_ACCOUNT_PREF_KEY count, then lays out the header. A count of 0 makes the
     * range 1..0 empty, so nothing is read. The first failing entry ends the loop and keeps the
     * accounts read so far; header errors are only logged.
     */
    private fun getData() {

        pref = PreferenceManager.getDefaultSharedPreferences(this).edit()
        totalNoOFAccount = PreferenceManager.getDefaultSharedPreferences(this).getInt("TOTAL_ACCOUNT_PREF_KEY",0);
        Log.d(TAG, "getData: before ${list.size}")
        val sh = applicationContext.getSharedPreferences("Students", Context.MODE_PRIVATE)
        try{
            for (i in 1..totalNoOFAccount){
                list.add(Gson().fromJson(sh.getString("accounts$i", "N/A"), ParentDashboardListitem::class.java))
            }
        }catch (e:Exception){
            Log.e(TAG, "getData: ", e)
        }
        Log.d(TAG, "getData: after ${list.size}")
        Log.d(TAG, "getData: ${list.firstOrNull()}")

        try {
            setUpNavHeader()
        }catch (e:Exception){
            Log.e(TAG, "getData: ", e)
        }
    }

    // Shows the other linked accounts in the drawer header
    private fun setUpNavHeader(){
        totalNoOFAccount = list.size
        // Stored ERP of the active account, or 0 when none was stored yet.
        val selectedERP = PreferenceManager.getDefaultSharedPreferences(this).getLong("SELECTED_ACCOUNT_PREF_KEY",0);
        Log.d(TAG, "setUpNavHeader: selected ERP "+selectedERP)

        // Two or three accounts show one thumbnail per other account, and more than three show one
        // thumbnail plus a +N badge. With zero or one account the header is left unchanged.
        if(totalNoOFAccount<=3) {
            if (totalNoOFAccount==2) {


                secondaryFirstImageView = header!!.findViewById(R.id.secondary_first_imageView)


                secondaryFirstImageView!!.visibility = View.VISIBLE


                // The thumbnail shows the account that is not active. If account 0 is stored as
                // selected it shows account 1, otherwise account 0, which includes the case where
                // nothing was stored yet.
                val nextIndex= if(selectedERP== list[0].erp.toLong()){
                    1
                }else{
                    0
                }
                Log.d(TAG, "setUpNavHeader: next index $nextIndex")

                Log.d(TAG, "setUpNavHeader: selectedERP ${selectedERP}")
                Log.d(TAG, "setUpNavHeader: ${list[nextIndex].studentPhoto}")
                Glide


                    .with(baseContext)

                    .load(list[nextIndex].studentPhoto)


                    .into(secondaryFirstImageView!!)



                // Tapping the account row flips the arrow and opens or closes the full account
                // list. setOnClickListener replaces any listener from an earlier call, so
                // rebuilding the header does not stack handlers.
                header!!.findViewById<ConstraintLayout>(R.id.account_layout).apply {

                    header!!.findViewById<View>(R.id.drop_down_list).visibility=View.VISIBLE

                    setOnClickListener {

                        if(isListOpen){
                            header!!.findViewById<View>(R.id.drop_down_list).rotation = 0F
                            hideDynamicList()
                        }else{
                            header!!.findViewById<View>(R.id.drop_down_list).rotation = 180F
                            showDynamicList(totalNoOFAccount)
                        }
                    }
                }


                secondaryFirstImageView!!.setOnClickListener {



                    // nextIndex is captured from this call. loadSelectedAccount rebuilds the
                    // header, so the next tap uses the new selection.
                    loadSelectedAccount(list[nextIndex].erp.toLong(),nextIndex)


                }

            } else if (totalNoOFAccount==3) {


                secondaryFirstImageView = header!!.findViewById(R.id.secondary_first_imageView)
                secondarySecondImageView = header!!.findViewById(R.id.secondary_second_imageView)


                secondaryFirstImageView!!.visibility = View.VISIBLE
                secondarySecondImageView!!.visibility = View.VISIBLE


                // The stored selection is compared with the erp of accounts 0 and 1 here. With 0 or
                // account 0's the slots show accounts 1 and 2, matching account 1 they show 0 and 2,
                // and otherwise they show 0 and 1.
                if (selectedERP == 0L || selectedERP == list[0].erp.toLong()) {

                    Glide


                        .with(baseContext)

                        .load(list[1].studentPhoto)


                        .into(secondaryFirstImageView!!)





                    Glide


                        .with(baseContext)

                        .load(list[2].studentPhoto)


                        .into(secondarySecondImageView!!)


                }


                else if (selectedERP == list[1].erp.toLong()) {

                    Glide


                        .with(baseContext)

                        .load(list[0].studentPhoto)


                        .into(secondaryFirstImageView!!)





                    Glide


                        .with(baseContext)

                        .load(list[2].studentPhoto)


                        .into(secondarySecondImageView!!)


                }


                else {



                    Glide


                        .with(baseContext)

                        .load(list[0].studentPhoto)


                        .into(secondaryFirstImageView!!)





                    Glide


                        .with(baseContext)

                        .load(list[1].studentPhoto)


                        .into(secondarySecondImageView!!)


                }


                header!!.findViewById<ConstraintLayout>(R.id.account_layout).apply {

                    header!!.findViewById<View>(R.id.drop_down_list).visibility=View.VISIBLE

                    setOnClickListener {

                        if(isListOpen){
                            header!!.findViewById<View>(R.id.drop_down_list).rotation = 0F
                            hideDynamicList()
                        }else{
                            header!!.findViewById<View>(R.id.drop_down_list).rotation = 180F
                            showDynamicList(totalNoOFAccount)
                        }
                    }
                }


                secondaryFirstImageView!!.setOnClickListener {



                    // Matches the photo chosen for slot one: an unset selection or account 0
                    // active gives account 1, otherwise account 0. For example, with account 1
                    // active slot one shows and opens account 0.
                    val firstIndex = if (selectedERP == 0L || selectedERP == list[0].erp.toLong()) 1 else 0
                    loadSelectedAccount(list[firstIndex].erp.toLong(),firstIndex)


                }

                secondarySecondImageView!!.setOnClickListener {



                    // Slot two opens account 2 unless account 2 is itself active, in which case it
                    // opens account 1, matching the photo loaded into that slot.
                    val secondIndex = if (selectedERP == 0L || selectedERP == list[0].erp.toLong() || selectedERP == list[1].erp.toLong()) 2 else 1
                    loadSelectedAccount(list[secondIndex].erp.toLong(),secondIndex)


                }

            }

        }

        else {


            secondaryFirstImageView = header!!.findViewById(R.id.secondary_first_imageView)
            headerExtraAccountFrame = header!!.findViewById(R.id.nav_header_extra_frame)
            headerExtraAccountText = header!!.findViewById(R.id.nav_header_extra_text)

            secondaryFirstImageView!!.visibility = View.VISIBLE
            headerExtraAccountFrame!!.visibility = View.VISIBLE

            // Same choice as the two-account case, except that an unset selection of 0 also picks
            // account 1.
            val nextIndex= if(selectedERP== 0L || selectedERP== list[0].erp.toLong()) 1 else 0
            Glide


                    .with(baseContext)

                    .load(list[nextIndex].studentPhoto)


                    .into(secondaryFirstImageView!!)
                // The badge counts the accounts beyond the active one and the thumbnail: five
                // accounts give "+3".
                headerExtraAccountText!!.text = "+".plus(totalNoOFAccount-2)



            header!!.findViewById<ConstraintLayout>(R.id.account_layout).apply {

                header!!.findViewById<View>(R.id.drop_down_list).visibility=View.VISIBLE

                setOnClickListener {

                    if(isListOpen){
                        header!!.findViewById<View>(R.id.drop_down_list).rotation = 0F
                        hideDynamicList()
                    }else{
                        header!!.findViewById<View>(R.id.drop_down_list).rotation = 180F
                        showDynamicList(totalNoOFAccount)
                    }
                }
            }


            // Only opens the list. The guard stops a second tap from inflating another set of rows
            // while the list is already open.
            headerExtraAccountFrame!!.setOnClickListener {


                if(isListOpen) return@setOnClickListener

                showDynamicList(totalNoOFAccount)
            }





        }
    }

    /**
     * Closes the account rows and shows the main menu group again. Removing the child views
     * matters: showDynamicList finds each new row with getChildAt(i) starting at 0, which lines up
     * with list indexes only when the container starts empty.
     */
    private fun hideDynamicList(){
        isListOpen = false
        header!!.findViewById<View>(R.id.account_list).visibility = View.GONE
        (header!!.findViewById<View>(R.id.account_list) as ViewGroup).removeAllViews()
        navigationView!!.menu.setGroupVisible(R.id.navigation_drawer_main_group,true)
    }

    /**
     * Inflates one row per account for the first size entries of list and hides the main menu
     * group while the rows are visible. Tapping a row closes the list, points the thumbnails at
     * the other accounts and then switches to the tapped account.
     */
    private fun showDynamicList(size: Int){
        isListOpen = true
        navigationView?.menu?.setGroupVisible(R.id.navigation_drawer_main_group,false)
        val mLinearLayout = header!!.findViewById<View>(R.id.account_list) as LinearLayout

        mLinearLayout.visibility = View.VISIBLE


        for(i in 0 until size){
            mLinearLayout.addView(layoutInflater.inflate(R.layout.layout_account_info,null))


            val accIdText = mLinearLayout.getChildAt(i).findViewById<TextView>(R.id.account_erp)
            val accNameText = mLinearLayout.getChildAt(i).findViewById<TextView>(R.id.account_name)


            accIdText.text = list[i].erp
            accNameText.text = list[i].personalInfo.firstName


            val thumbnailImageView = mLinearLayout.getChildAt(i).findViewById<ImageView>(R.id.account_thumbnail)
            Glide
                    .with(this)
                    .load(list[i].studentPhoto)
                    .into(thumbnailImageView)


            val index = i
            mLinearLayout.getChildAt(i).setOnClickListener {

                hideDynamicList()


                if(totalNoOFAccount==2){

                    // With two accounts the other one is 1 - index, so tapping row 0 shows account
                    // 1.
                    Glide
                            .with(baseContext)
                            .load(list[1-index].studentPhoto)
                            .into(secondaryFirstImageView!!)

                }else if(totalNoOFAccount==3){
                    // With three accounts, the two thumbnails show the two rows that were not
                    // tapped, in ascending order: tapping 1 shows 0 and 2.
                    when(index){
                        1->{
                            Glide
                                    .with(baseContext)
                                    .load(list[0].studentPhoto)
                                    .into(secondaryFirstImageView!!)



                            Glide
                                    .with(baseContext)
                                    .load(list[2].studentPhoto)
                                    .into(secondarySecondImageView!!)

                        }

                        2->{
                            Glide
                                    .with(baseContext)
                                    .load(list[0].studentPhoto)
                                    .into(secondaryFirstImageView!!)



                            Glide
                                    .with(baseContext)
                                    .load(list[1].studentPhoto)
                                    .into(secondarySecondImageView!!)

                        }

                        else->{
                            Glide
                                    .with(baseContext)
                                    .load(list[1].studentPhoto)
                                    .into(secondaryFirstImageView!!)



                            Glide
                                    .with(baseContext)
                                    .load(list[2].studentPhoto)
                                    .into(secondarySecondImageView!!)

                        }

                    }


                }
                else if(totalNoOFAccount > 3) {

                    // With more than three accounts, the single thumbnail shows the account after
                    // the tapped one and wraps at the end. With five accounts, tapping 2 shows 3
                    // and tapping 4 shows 0.
                    if (index == size - 1) {
                        Glide
                            .with(baseContext)
                            .load(list[0].studentPhoto)
                            .into(secondaryFirstImageView!!)
                    } else {
                        Glide
                            .with(baseContext)
                            .load(list[index + 1].studentPhoto)
                            .into(secondaryFirstImageView!!)
                    }
                }


                // Runs after the photos above are set. loadSelectedAccount then rebuilds the
                // header from the newly stored selection.
                loadSelectedAccount(list[index].erp.toLong(),index)




            }
        }
    }




    /**
     * Makes the account at index the active one. It stores its ERP under
     * SELECTED_ACCOUNT_PREF_KEY, copies its details into the default preferences, rebuilds the
     * header, then writes all accounts back and opens the diary screen.
     */
    private fun loadSelectedAccount(selectedERP:Long, index:Int){


    // Starts empty here; goToMainActivity fills it with each account's JSON under accounts1,
    // accounts2 and so on.
    var accounts= HashMap<String, String>()


        pref!!.putLong("SELECTED_ACCOUNT_PREF_KEY", selectedERP).apply()




        // storeInLocal swaps pref for a new editor, so the selection write above has to be applied
        // before this call, which it is.
        storeInLocal(list[index])


        setUpNavHeader()
        goToMainActivity(list, accounts )



    }

    //Go to next
    private fun goToMainActivity(list: ArrayList<ParentDashboardListitem>, accounts: HashMap<String, String>) {
        // Writes the list count under length and each account as JSON under accounts1..accountsN
        // in the Students file, the same 1-based keys that getData and initDrawer read back. It
        // then starts NewDailyDiaryActivity without finishing this screen. An account that fails
        // JSON conversion is skipped, and its key keeps its old value.
        val sh = applicationContext.getSharedPreferences("Students", Context.MODE_PRIVATE)

        val editor = sh.edit()
        editor.putInt("length",list.size).apply()
        for(i in 0 until list.size){
            try {
                val listObj = JSONObject(Gson().toJson(list[i]))
                accounts["accounts${i+1}"] = listObj.toString()
                editor.putString("accounts${i+1}",listObj.toString()).commit()

            } catch (e : JSONException){
                e.printStackTrace()
            }
        }
        editor.apply()

        startActivity(Intent(this, NewDailyDiaryActivity::class.java))

    }

    //Store details in local i.e. shared
    private fun storeInLocal(listItem: ParentDashboardListitem) {

        // Copies one account into the default preferences under the keys the rest of the screen
        // reads, such as token, Name, Grade, Section, Branch and ERP Code, and marks the role as
        // parent. All puts go through one editor and are written together by the apply at the end.
        pref = PreferenceManager.getDefaultSharedPreferences(this).edit()


        pref?.putString("token", listItem.personalInfo.token)

        Log.d(TAG, "onResponse: token Data")


        pref?.putString("Name", listItem.personalInfo.firstName)
        pref?.putString("userid", listItem.personalInfo.userId.toString())
        pref?.putString("email", listItem.personalInfo.email)
        pref?.putString("gradeId", listItem.gradeId.toString())
        pref?.putString("branchId", listItem.branchId.toString())
        pref?.putString("secondname", listItem.personalInfo.secondName)
        pref?.putString("sectionId", listItem.sectionId.toString())
        pref?.putString("Grade", listItem.gradeName)
        pref?.putString("Section", listItem.sectionName)
        pref?.putString("Branch", listItem.branchName)
        pref?.putString("SectionMapping", listItem.sectionMappingId.toString())
        pref?.putString("ERP Code", listItem.erp)
        pref?.putString("PhotoUrl", listItem.studentPhoto)
        pref?.putString("fatherName", listItem.personalInfo.fatherName)
        pref?.putString("fatherMobile", listItem.personalInfo.fatherMobile)
        pref?.putString("motherName", listItem.personalInfo.motherName)
        pref?.putString("motherMobile", listItem.personalInfo.motherMobile)
        pref?.putString("guardianName", listItem.personalInfo.guardianName)
        pref?.putString("guardianMobile", listItem.personalInfo.guardianMobile)
        pref?.putString("StudentId", listItem.studentId.toString())
        Log.d(TAG, "postVolleyData: student id${listItem.studentId}")
        pref?.putString("AcadSessionId", listItem.academicSessionId.toString())
        Log.d(TAG, "onResponse: acad session id ${listItem.academicSessionId}")
        pref?.putString("RoleId", listItem.personalInfo.roleId.toString())
        Log.d(TAG, "onResponse: role id ${listItem.personalInfo.roleId}")
        pref?.putString("Role", "parent")
        pref?.putString("UserId", listItem.personalInfo.userId.toString())
        Log.d(TAG, "onResponse: student id ${listItem.personalInfo.userId}")
        Log.d(TAG, "onResponse: ${listItem.studentPhoto}")
        // Each subject is turned into a JSONObject through Gson so its fields can be read by their
        // JSON names below.
        var jsonArray = JSONArray()
        for (subjectsItem in listItem.subjects) {

            try {
                val subObj = JSONObject(Gson().toJson(subjectsItem))
                Log.d(TAG, "storeInLocal: $subObj")
                jsonArray.put(subObj)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        val subId_builder = StringBuilder()
        val subName_builder = StringBuilder()
        try {
            // Builds comma-joined ids and names, each followed by a comma: subjects 3 Maths and 7
            // Science give "3,7," and "Maths,Science,". A subject without either field raises
            // JSONException, which ends the loop with whatever was joined so far.
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                Log.d(TAG, "storeInLocal:  - 4")
                Log.d(TAG, "storeInLocal: JSON OBJECT ID --" + jsonObject.getString("subject_id"))
                subId_builder.append(jsonObject.getString("subject_id"))
                subId_builder.append(',')
                Log.d(TAG, "storeInLocal:  - 5")
                subName_builder.append(jsonObject.getString("subject_name"))
                subName_builder.append(",")
            }


        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Drops the trailing comma, so the example above becomes "3,7". With no subjects, both
        // strings stay empty.
        if (subId_builder.length > 0) {
            Log.d(TAG, "storeInLocal:  - 6")
            Log.d(TAG, "storeInLocal: STRING ERROORRRRR -- $subId_builder")
            subId_builder.deleteCharAt(subId_builder.length - 1)
            if (subName_builder.length > 0) subName_builder.deleteCharAt(subName_builder.length - 1)
        }
        pref?.putString("subjectId", subId_builder.toString())
        pref?.putString("subjectName", subName_builder.toString())

        pref?.apply()


        // A separate editor sets the logged flag after the account fields have been applied.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("logged", true).apply()
    }

    /**
     * Fills the drawer header from the default preferences and looks up the list views. A stored
     * role of GuestStudent shows email and first_name instead of the ERP code and name.
     */
    private fun init() {
        val erp = PreferenceManager.getDefaultSharedPreferences(this).getString("ERP Code", "")
        val name = PreferenceManager.getDefaultSharedPreferences(this).getString("Name", "")
        val Gradename = PreferenceManager.getDefaultSharedPreferences(this).getString("Grade", "")
        val Schoolname = PreferenceManager.getDefaultSharedPreferences(this).getString("Branch", "")
        val Sectionname = PreferenceManager.getDefaultSharedPreferences(this).getString("Section", "")

        mTextErp!!.text = if (PreferenceManager.getDefaultSharedPreferences(this).getString("role", "") != "GuestStudent") {
            PreferenceManager.getDefaultSharedPreferences(this).getString("ERP Code", "")
        } else {
            PreferenceManager.getDefaultSharedPreferences(this).getString("email", "")
        }

        mTxtName!!.text = if (PreferenceManager.getDefaultSharedPreferences(this).getString("role", "") != "GuestStudent") {
            PreferenceManager.getDefaultSharedPreferences(this).getString("Name", "")
        } else {
            PreferenceManager.getDefaultSharedPreferences(this).getString("first_name", "")
        }

        mTextGradeHdr!!.text = Gradename
        mTextSchool!!.text = Schoolname
        // The grade line reads "Grade - Section". With neither value stored it is just " - ".
        mTextGradeHdr!!.append(" - ")
        mTextGradeHdr!!.append(Sectionname)

        recyclerView = findViewById(R.id.recycler_view_online_class_list)
        noDataFound = findViewById(R.id.tv_no_data_text)
        gson = Gson()
        mProgressbar = findViewById(R.id.progress_list_recycler_view)
        // Shows the photo saved as photo.jpg in the app's files directory. decodeFile returns null
        // when that file is absent or unreadable, which leaves the view without an image.
        studentImageView!!.setImageBitmap(BitmapFactory.decodeFile(applicationContext.filesDir.path + File.separator + "photo.jpg"))
    }

    /**
     * Sets up the toolbar and drawer toggle, caches the header views that init writes to, and
     * chooses which menu items appear. Non-guests get extra items by grade and branch id, while
     * guests get the fixed set from guestNavigationDrawer.
     */
    private fun initDrawer() {
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)

        navigationView = findViewById(R.id.nav_view)


        setSupportActionBar(toolbar)
        val actionBar = supportActionBar!!
        actionBar.title = resources.getString(R.string.online_class)
        actionBar.setDisplayShowTitleEnabled(true)
        setBlogMenuTextColor(toolbar)
        val toggle = ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        navigationView!!.setNavigationItemSelectedListener(this)
        header = navigationView!!.getHeaderView(0)
        mTxtName = header!!.findViewById(R.id.tv_student_name)
        mTextGradeHdr = header!!.findViewById(R.id.tv_grade)
        mTextSchool = header!!.findViewById(R.id.tv_school_name)
        mTextErp = header!!.findViewById(R.id.tv_erp_code_text)
        studentImageView = header!!.findViewById(R.id.nav_header_imageView)
        branch = PreferenceManager.getDefaultSharedPreferences(this).getString("Branch", "")
        val branchId = PreferenceManager.getDefaultSharedPreferences(this).getString("branchId", "")
        if (PreferenceManager.getDefaultSharedPreferences(this).getString("role", "") != "GuestStudent") {

            val grade = PreferenceManager.getDefaultSharedPreferences(this).getString("gradeId", "")
              // Practice questions are made visible only for the listed gradeId values. Any other
              // grade leaves the item as the menu defines it.
              when(grade){

                "5", "6", "7", "8", "9", "10", "11", "12","13", "14"->{
                    navigationView!!.menu.findItem(R.id.nav_practice_questions).isVisible = true
                }
            }
            // trim with it <= ' ' strips spaces and control characters at both ends before the
            // branch ids are compared as strings.
            when (branchId!!.trim { it <= ' ' }) {
                "8", "12" -> {
                    showItem(navigationView, "feeDetails")
                }
                "19", "24" -> {
                    showItem(navigationView, "feeDetails")
                    showItem(navigationView, "meal")
                }
                "41", "66", "67", "69" ->{
                    showItem(navigationView, "meal")
                }
            }
            // A second pass over the same branch id, so the meal item is shown for the union of
            // the ids in both when blocks.
            when (PreferenceManager.getDefaultSharedPreferences(this).getString("branchId", "")!!.trim { it <= ' ' }) {
                "8", "12", "19", "24" -> {
                    showItem(navigationView, "meal")
                }
            }
        } else {
            guestNavigationDrawer(navigationView!!)
        }


        if (PreferenceManager.getDefaultSharedPreferences(this).getString("Role", "").equals("parent", ignoreCase = true)) {
            role = "parent"
            val list = ArrayList<ParentDashboardListitem>()
            val accounts = HashMap<String, String?>()

            val sh = applicationContext.getSharedPreferences("Students", Context.MODE_PRIVATE)
            // When no length was stored, the default -1 makes 1..-1 empty, so the loop does not
            // run.
            for (i in 1..sh.getInt("length", -1)) {
                list.add(Gson().fromJson(sh.getString("accounts$i", "N/A"), ParentDashboardListitem::class.java))
                accounts["Student$i"] = sh.getString("accounts$i", "")
            }
            Log.d(TAG, "onCreate: LIST IN DAILY -- " + sh.getInt("length", -1))
        }
    }

    /**
     * Hides member-only items and shows the fixed guest set, overriding whatever the menu XML
     * would otherwise show.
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
        nav_Menu.findItem(R.id.nav_downloads).isVisible = false
        nav_Menu.findItem(R.id.nav_logout).isVisible = true
        nav_Menu.findItem(R.id.nav_writeBlog).isVisible = false
        nav_Menu.findItem(R.id.nav_viewBlog).isVisible = false
    }

    /**
     * Maps the two supported names to their menu items and makes them visible. Any other name does
     * nothing.
     */
    private fun showItem(navigationView: NavigationView?, menu_item: String) {
        val nav_Menu = navigationView!!.menu
        when (menu_item) {
            "meal" -> nav_Menu.findItem(R.id.nav_meal).isVisible = true
            "feeDetails" -> nav_Menu.findItem(R.id.nav_feeDetails).isVisible = true
        }
    }

    /**
     * Back first closes an open drawer; otherwise it asks for confirmation before leaving.
     */
    override fun onBackPressed() {
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
        when {
            drawerLayout.isDrawerOpen(GravityCompat.START) -> {
                drawerLayout.closeDrawer(GravityCompat.START)
            }
            else -> {
                var alertDialogBuilder: AlertDialog.Builder? = null
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                    alertDialogBuilder = AlertDialog.Builder(this@OnlineGuestClassActivity, R.style.MyAlertDialogStyle)
                } else alertDialogBuilder = AlertDialog.Builder(this@OnlineGuestClassActivity)
                alertDialogBuilder.setMessage("Are you sure you want to exit?")
                        .setCancelable(false)
                        .setPositiveButton("Yes"
                        ) { dialog, id ->
                            val a = Intent(Intent.ACTION_MAIN)
                            // Goes to the home screen, sets the shared exit flag, finishes this
                            // screen and then ends the whole process with exitProcess(0).
                            a.addCategory(Intent.CATEGORY_HOME)
                            a.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                            startActivity(a)
                            Constant.isExist = true
                            finish()
                            exitProcess(0)
                        }
                        .setNegativeButton("No", null).show()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.profile, menu)
        return true
    }

    /**
     * The toolbar logout unsubscribes from topics, clears every default preference and sets logged
     * to false. It then finishes all activities in the task before opening the login screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.action_logout) {
            UnsubscribeFromTopic.now(this@OnlineGuestClassActivity)
            PreferenceManager.getDefaultSharedPreferences(applicationContext).edit().apply {
                clear()
                putBoolean("logged", false).apply()
                apply()
            }
            val intent = Intent(this@OnlineGuestClassActivity, LoginActivity::class.java)
            finishAffinity()
            startActivity(intent)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Routes drawer items to their screens. Some items also finish this screen and others leave it
     * on the back stack. The drawer is closed for every item, and returning true marks the tapped
     * item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
        val intent: Intent
        when (id) {
            R.id.nav_academic_video -> {
                intent = Intent(this@OnlineGuestClassActivity, WebViewActivity::class.java)
                intent.putExtra("url", "https://www.youtube.com/channel/CHANNEL_ID_PLACEHOLDER")
                intent.putExtra("loggedIn", "Yes")
                startActivity(intent)
            }
            R.id.nav_online_class -> drawerLayout.closeDrawer(GravityCompat.START)
            R.id.nav_profile -> {
                intent = Intent(this@OnlineGuestClassActivity, ProfileActivity::class.java)
                startActivity(intent)
                finish()
            }
            // Unlike the toolbar logout, this only sets logged to false and keeps the other stored
            // values.
            R.id.nav_logout -> {
                PreferenceManager.getDefaultSharedPreferences(applicationContext).edit().apply {
                    putBoolean("logged", false).apply()
                    apply()
                }
                intent = Intent(this@OnlineGuestClassActivity, LoginActivity::class.java)


                finishAffinity()
                startActivity(intent)
            }


            R.id.nav_lms -> {
                // LMS opens a guest-specific screen for GuestStudent, and otherwise opens
                // VideoOfDay with which set to lms.
                if (PreferenceManager.getDefaultSharedPreferences(applicationContext)
                                .getString("role", "") == "GuestStudent"
                ) {
                    Log.e("TAG", "Guest")
                    intent = Intent(this@OnlineGuestClassActivity, LmsGuestActivity::class.java)
                } else {
                    Log.e("TAG", "No Guest")
                    intent =
                        Intent(this@OnlineGuestClassActivity, VideoOfDay::class.java)
                    intent.putExtra("which", "lms")
                }
                startActivity(intent)
                finish()
            }
            R.id.nav_video_of_day -> {
                intent =
                    Intent(this@OnlineGuestClassActivity, VideoOfDay::class.java)
                intent.putExtra("which", "video_of_day")
                startActivity(intent)
            }
            R.id.nav_practice_questions -> {
                intent = Intent(this@OnlineGuestClassActivity, PracticeSubjectsActivity::class.java)
                startActivity(intent)
                finish()
            }

            R.id.nav_daily_diary -> {
                intent = Intent(this@OnlineGuestClassActivity, NewDailyDiaryActivity::class.java)
                startActivity(intent)
                finish()
            }
            R.id.nav_attendance -> {
                intent = Intent(this@OnlineGuestClassActivity, AttendanceTab::class.java)
                startActivity(intent)
            }
            R.id.nav_time_table -> {
                startActivity(Intent(this@OnlineGuestClassActivity, TimeTableTab::class.java))
                finish()
            }
            R.id.nav_curriculum -> {
                intent = Intent(this@OnlineGuestClassActivity, CirriculumPage::class.java)
                startActivity(intent)
            }
            R.id.nav_ebooks -> {
                intent = Intent(this@OnlineGuestClassActivity, EbookActivity::class.java)
                startActivity(intent)
            }


            R.id.nav_circular -> {
                intent = Intent(this@OnlineGuestClassActivity, CircularDisplayActivity::class.java)
                startActivity(intent)
            }
            R.id.nav_feeDetails -> {
                val feeIntent = Intent(applicationContext, FeeDetailsOverview::class.java)
                startActivity(feeIntent)
            }
            R.id.nav_meal -> {
                val mealIntent = Intent(applicationContext, MealActivity::class.java)
                startActivity(mealIntent)
            }
            R.id.nav_homeWork -> {
                val homeWorkIntent = Intent(applicationContext, HomeWorkActivity::class.java)
                startActivity(homeWorkIntent)
            }
            R.id.nav_online_Exams -> {
                intent = Intent(this@OnlineGuestClassActivity, OnlineExamsActivity::class.java)
                startActivity(intent)
            }
            R.id.nav_grievance -> {
                if (PreferenceManager.getDefaultSharedPreferences(this@OnlineGuestClassActivity)
                                .getString("role", "") == "GuestStudent") {
                    Log.e("TAG", "Guest")
                    intent = Intent(this@OnlineGuestClassActivity, GuestComplaintActivity::class.java)
                    startActivity(intent)
                } else {
                    Log.e("TAG", "No Guest")
                    intent = Intent(this@OnlineGuestClassActivity, GrievanceActivity::class.java)
                    startActivity(intent)
                }
                finish()
            }
            R.id.nav_weekly_test -> {
                intent = Intent(this@OnlineGuestClassActivity, WeeklyExams::class.java)
                startActivity(intent)
            }


            R.id.nav_writeBlog ->  {
                intent = Intent(this@OnlineGuestClassActivity, WriteBlogActivity::class.java)
                startActivity(intent)
                finish()
            }

        }

        drawerLayout.closeDrawer(GravityCompat.START)

        return true

    }



     /**
      * Requests one page of classes and appends its items to classLists. A total_pages of 0 shows
      * the no-data text, but the data array is still read. On failure the list is hidden and the
      * error text is shown.
      */
     private fun fetchData(currentPageUrl: Int){



         Log.e(TAG,"data fetched progress bar " + findViewById<ProgressBar>(R.id.progress_list_recycler_view).visibility)
         // Shows the progress bar for each page request. It is hidden again in setUpRecyclerView
         // or in the error callback.
         if(findViewById<ProgressBar>(R.id.progress_list_recycler_view).visibility == View.INVISIBLE) {
             
             findViewById<ProgressBar>(R.id.progress_list_recycler_view).visibility = View.VISIBLE
             
         }
        
         Log.d(TAG, "fetchData: "+url)




         // Each call builds its own request queue.
         val mRequestQueue = Volley.newRequestQueue(this)


         
         val sh = PreferenceManager.getDefaultSharedPreferences(applicationContext)
         val grade = sh.getString("gradeId" , "")
         val grade2 = sh.getString("" , "")
         val erpCode = sh.getString("ERP Code" , "")



         Log.d(TAG, "fetchData: online class url is $url"  )
         // The page number goes in the current_page query parameter, so page 2 ends the URL with
         // ?current_page=2.
         val getOnlineClass = object : JsonObjectRequest(Request.Method.GET, "$url?current_page=$currentPageUrl", null,
             { response ->



                 Log.d(TAG, "onResponse: "+url)


                 Log.d(TAG, "onResponse: $response")
                 isLoading = false


                 try{

                     if ((Integer.valueOf(response.getString("total_pages")) != 0)){
                         totalPages = Integer.valueOf(response.getString("total_pages"))
                         // Takes the page numbers from the reply, so currentPage follows what the
                         // server says it sent even though callNextPage has already advanced it.
                         currentPage =Integer.valueOf(response.getString("current_page"))




                     }else{
                         mProgressbar!!.visibility = View.INVISIBLE
                         noDataFound!!.visibility = View.VISIBLE


                     }



                     // Items are appended, never replaced, so earlier pages stay in the list.
                     val classArray = response.getJSONArray("data")



                     for(i in 0 until classArray.length()){
                         val jsonObject: JSONObject = classArray.getJSONObject(i)
                         val  goc = gson!!.fromJson(jsonObject.toString(), GuestOnlineClass::class.java)


                         // Added Objects in the class list
                         classLists.add(goc)

                     }
                     setUpRecyclerView()


                 }catch (e: JSONException){

                     Log.e(TAG,"onResponse: ",e)

                 }




             }, { error ->
             isLoading = false
             mProgressbar!!.visibility = View.INVISIBLE
             Log.e(TAG,"onErrorResponse: $error")
             findViewById<TextView>(R.id.error_data_text).visibility = View.VISIBLE
             findViewById<RecyclerView>(R.id.recycler_view_online_class_list).visibility = View.INVISIBLE

             if(error is ParseException)
                 Toast.makeText(applicationContext,"we are unable to fetch data", Toast.LENGTH_LONG).show()
             try{
                 // networkResponse is null when no reply arrived, as on a timeout. The access then
                 // throws and the exception is swallowed, so this toast appears only when the
                 // server answered with a status.
                 val statusCode = error.networkResponse.statusCode

                 Toast.makeText(applicationContext,"There was an error please try again", Toast.LENGTH_LONG).show()
             } catch (e: Exception){
             }
         }) {
             override fun getHeaders(): MutableMap<String, String> {
                 val headers = HashMap<String, String>()
                 // Bearer token read from preferences in onCreate. An empty token still sends the
                 // header.
                 headers["Authorization"] = "Bearer $token"
                 return headers
             }
         }




         // Sets a 60-second timeout with one retry and a backoff multiplier of 1.0, so the retry
         // waits the same 60 seconds.
         mRequestQueue.add(getOnlineClass).retryPolicy = DefaultRetryPolicy(60000, 1, 1.0f)


     }


    /**
     * Rebinds the list after each page. It remembers the last visible position, replaces the
     * adapter over the whole classLists, and scrolls back to that position so new pages appear
     * appended below.
     */
    private fun setUpRecyclerView(){

        var visibleItems = 0

        // Before the first adapter is set the layout manager may be absent. If the cast throws
        // TypeCastException, the position stays 0.
        try {
            visibleItems =
                    (findViewById<RecyclerView>(R.id.recycler_view_online_class_list).layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

        }catch (e:TypeCastException){

            Log.e(TAG, e.message.toString())
        }

        findViewById<ProgressBar>(R.id.progress_list_recycler_view).visibility = View.INVISIBLE



        // Clearing first keeps exactly one scroll listener, since this runs once per loaded page.
        recyclerView!!.clearOnScrollListeners()
        recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false at the bottom of the list, and also when the
                // content does not fill the view.
                if (!recyclerView.canScrollVertically(1)) {
                    // Bottom of the list reached, load next
                    callNextPage()
                }
            }
        })

        // An empty list shows the no-data text instead of the list. The scroll listener is already
        // attached at this point.
        if(classLists.size <1){
            noDataFound!!.visibility = View.VISIBLE
            recyclerView!!.visibility = View.GONE
            return
        }


        recyclerView!!.layoutManager = LinearLayoutManager(applicationContext)
        recyclerView!!.adapter =OnlineGuestClassAdapter(classLists,applicationContext)
        recyclerView!!.scrollToPosition(visibleItems)
    }

    private  fun callNextPage(){
        // For example, on page 2 of 3 this fetches page 3; on page 3 of 3 it does nothing.
        if(!isLoading && currentPage+1 <= totalPages){

            isLoading = true
            // currentPage is advanced before the request is sent.
            fetchData(++currentPage)
        }
    }


    private fun isAppInstalled(packageName: String): Boolean {
        return try {
            // getPackageInfo throws NameNotFoundException for packages that are not installed,
            // which maps to false.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (_: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun sendToPlayStore(appPackageName: String) {
        try {
            // Opens the store app through the market scheme. If no activity handles that intent,
            // the web store page is opened instead.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
        }
    }



    /**
     * Also wires a drawer toggle and the item listener, then gives the nav_blog item's title the
     * navigation_style text appearance across its full length.
     */
    private fun setBlogMenuTextColor(toolbar: Toolbar) {
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        val toggle= ActionBarDrawerToggle(this,drawer,toolbar,R.string.navigation_drawer_open,R.string.navigation_drawer_close)
        drawer.setDrawerListener(toggle)
        toggle.syncState()
        val navigationView = findViewById<NavigationView>(R.id.nav_view)
        navigationView.setNavigationItemSelectedListener(this)
        val menu = navigationView.menu
        val menuItem = menu.findItem(R.id.nav_blog)
        val spanString = SpannableString(menuItem.title)
        spanString.setSpan(TextAppearanceSpan(this,R.style.navigation_style), 0, spanString.length,0)
        menuItem.title = spanString
    }






}
