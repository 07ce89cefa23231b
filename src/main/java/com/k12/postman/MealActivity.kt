/*
 * Shows a meal-service agreement and sends the parent on to a web page for it, with a navigation
 * drawer whose header can switch between stored student accounts. onCreate runs init first,
 * because init binds the progress bar, connection panel and token that getUrl_2 and its callbacks
 * use. getUrl_2 either shows the terms text or, if the reply has only a url, opens it at once.
 * Ticking the checkbox enables the accept button, and redirectCall posts the agreement id and
 * opens the link it gets back. For parents, getData loads the saved accounts into list and
 * setUpNavHeader draws them. Picking one goes through loadSelectedAccount, which rewrites the
 * preferences and starts NewDailyDiaryActivity.
 */
package com.k12.postman

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.preference.PreferenceManager

import com.android.volley.AuthFailureError
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.navigation.NavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.k12.postman.BlogsNewUI.WriteBlogActivity
import com.k12.postman.model.ParentDashboardListitem
import com.k12.postman.ui.practice_question.PracticeSubjectsActivity
import com.k12.postman.ui.video_of_the_day.VideoOfDay

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The activity is its own drawer item listener. Both init and setBlogMenuTextColor register it on
 * nav_view.
 */
class MealActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {
    /**
     * getUrl_2 fetches this endpoint. The JSON reply carries either a terms_and_conditions object
     * or a plain url to open.
     */
    var url = "https://erp.school-portal.example/qbox/finance/scoolmeal/meal/"
    /**
     * redirectCall posts the accepted agreement id here. The reply must hold a "url" string, which
     * is then opened in the browser.
     */
    var confirmUrl = "https://erp.school-portal.example/qbox/finance/scoolmeal/generate-url/"
    val TAG = "MealActivity"
    private lateinit var drawer: DrawerLayout
    private var mTxtName: TextView? = null
    private var mTextErp: TextView? = null
    private var mTextSchool: TextView? = null
    private var mTextGradeHdr: TextView? = null
    private var goBtn: Button? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * openInChrome stores the last link it was given here.
     */
    private var urlStore: String? = null
    var progressBar: ProgressBar? = null
    var connectionLayout:LinearLayout?=null
    /**
     * init reads this from default preferences, with "" if absent. Both requests send it as a
     * Bearer Authorization header, so init must run before either request is built.
     */
    var token:String?=null
    /**
     * Null until getUrl_2 parses terms_and_conditions. The checkbox is enabled in that same step,
     * so the accept button can only be enabled once this value is set.
     */
    var id: Int? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_meal)
        init();
        // The spinner stays up until one of getUrl_2's callbacks hides it.
        progressBar!!.visibility= View.VISIBLE;
        getUrl_2()
        // The button's enabled state copies the checkbox on every click, so unticking the box
        // disables the button again.
        findViewById<CheckBox>(R.id.check_box).setOnClickListener {
            findViewById<MaterialButton>(R.id.accept_button).isEnabled = findViewById<CheckBox>(R.id.check_box).isChecked
        }
        findViewById<MaterialButton>(R.id.accept_button).setOnClickListener {
            Log.d(TAG, "onCreate: $id")
            redirectCall();
        }
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // The role check ignores case. Only "parent" loads the stored accounts into the header.
        // Every other role, including a missing one (""), keeps a header with only the current
        // student and no account switching.
        val role = PreferenceManager.getDefaultSharedPreferences(this).getString("Role", "")!!
        if (role.lowercase(Locale.getDefault())=="parent"){
            getData()
        }

    }

    /**
     * Binds the toolbar, drawer and header views, then fills the header from default-preference
     * keys that storeInLocal also writes (Name, Grade, Section, Branch, ERP Code, branchId,
     * gradeId).
     */
    private fun init() {
        progressBar = findViewById<View>(R.id.progressBar_meal) as ProgressBar
        connectionLayout = findViewById(R.id.connection_layout);
        token=PreferenceManager.getDefaultSharedPreferences(this).getString("token","");
        var toolbar = findViewById<Toolbar>(R.id.toolBar4)
        setSupportActionBar(toolbar)

        supportActionBar!!.title = "sCool Meal"
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        // This call also builds a drawer toggle and sets the item listener. The toggle made below
        // is added to the same drawer.
        setBlogMenuTextColor(toolbar)
        drawer = findViewById(R.id.drawer_layout)
        val navigationView: NavigationView = findViewById(R.id.nav_view)
        val toggle = ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close)
        drawer.addDrawerListener(toggle)
        toggle.syncState()
        navigationView.setNavigationItemSelectedListener(this)
        val headerView = navigationView.getHeaderView(0)
        // Kept in fields because setUpNavHeader, showDynamicList and hideDynamicList use them
        // later with !!. getData runs only after init, so they are set by then.
        this.header = headerView
        this.navigationView = navigationView
        this.mTxtName = headerView.findViewById(R.id.stdNameTv)
        this.mTextGradeHdr = headerView.findViewById(R.id.stdGrade)
        this.mTextSchool = headerView.findViewById(R.id.stdSchoolNameTv)
        this.studentImageView = headerView.findViewById(R.id.studentImageView)
        this.mTextErp = headerView.findViewById(R.id.stdERPTv)

        // decodeFile returns null when photo.jpg is missing or can't be decoded. The header image
        // is then left empty rather than failing.
        studentImageView!!.setImageBitmap(BitmapFactory.decodeFile(applicationContext.filesDir.path + File.separator + "photo.jpg"))

        val erp = PreferenceManager.getDefaultSharedPreferences(this).getString("ERP Code", "")
        val name = PreferenceManager.getDefaultSharedPreferences(this).getString("Name", "")
        val grade = PreferenceManager.getDefaultSharedPreferences(this).getString("Grade", "")
        val branch = PreferenceManager.getDefaultSharedPreferences(this).getString("Branch", "")
        val section = PreferenceManager.getDefaultSharedPreferences(this).getString("Section", "")
        val branchId = PreferenceManager.getDefaultSharedPreferences(this).getString("branchId", "")

        // The trimmed branch id decides which extra menu items are shown. For example, "19"
        // reveals both the fee and meal items, while "8" reveals only fees. Any value not listed,
        // including "", leaves both items as the menu resource sets them.
        val mmm =branchId!!.trim().toString()
        when (mmm){
            "8"->{
                showItem(navigationView, "feeDetails")
            }
            "12"->{
                showItem(navigationView,"feeDetails")
            }
            "41"->{

                showItem(navigationView, "meal")
            }
            "66"->{

                showItem(navigationView, "meal")
            }
            "67"->{
                showItem(navigationView, "meal")
            }
            "19"->{
                showItem(navigationView,"feeDetails")
                showItem(navigationView,"meal")
            }
            "24"->{
                showItem(navigationView,"feeDetails")
                showItem(navigationView,"meal")
            }
            "69"->{
                showItem(navigationView,"meal")
            }
        }
        val gradeId = PreferenceManager.getDefaultSharedPreferences(this).getString("gradeId", "")
        // Unlike branchId, this value is not trimmed, so it must equal one of these strings
        // exactly for practice questions to appear.
        when (gradeId) {
            "5","6","7","8","9","10","11","12","13","14" -> {
                var menuItem = navigationView.menu.findItem(R.id.nav_practice_questions)
                menuItem.isVisible = true
            }
        }

        mTextErp!!.text = erp
        this.mTxtName!!.text = name
        mTextGradeHdr!!.text = grade
        mTextSchool!!.text = branch
        // The grade line reads "Grade - Section". For example, Grade "5" and Section "A" give "5 -
        // A".
        mTextGradeHdr!!.append(" - ")
        mTextGradeHdr!!.append(section)
    }

    /**
     * Posts {"agreement": id} with the Bearer token. On success it reads "url" from the reply,
     * opens it, then swaps the terms for the come-back panel. The error listener does nothing, so
     * a failed post leaves the screen unchanged.
     */
    private fun redirectCall() {
        var jsonObject = JSONObject();
        jsonObject.put("agreement",id);
        var jsonObjectRequest:JsonObjectRequest=object:JsonObjectRequest(
                Request.Method.POST,confirmUrl,jsonObject,{
            response->
                var url=response.getString("url");
                openInChrome(url);
                // Run after opening the link, so that returning to this activity shows comeBackUi
                // instead of the terms again.
                hideAllTerms();
        },{
            error->
        }){
            override fun getHeaders(): MutableMap<String, String> {
                var headers= HashMap<String,String>();
                headers["Authorization"]="Bearer $token";
                return headers;
            }
        };

        // Each call creates its own request queue with Volley.newRequestQueue.
        Volley.newRequestQueue(this).add(jsonObjectRequest);
    }

    /**
     * getData sets this and storeInLocal replaces it. loadSelectedAccount writes through it with
     * !!, so getData must have run before any account is tapped; that is the only path that shows
     * account views.
     */
    var pref: SharedPreferences.Editor? = null
    /**
     * Starts as the stored count from preferences. setUpNavHeader then resets it to list.size, so
     * the header logic uses how many entries actually parsed.
     */
    var totalNoOFAccount = 0
    /**
     * Accounts in the same order as their keys accounts1..accountsN in the "Students" preferences.
     * Header and list positions index straight into this list.
     */
    var list: ArrayList<ParentDashboardListitem> = ArrayList()

    /**
     * Reads the account count, then parses "accounts1" to "accountsN" from the "Students" file
     * with Gson. One try covers the whole loop, so the first entry that fails ends loading and
     * keeps the entries before it. A missing key yields the text N/A, which is not a JSON object,
     * so parsing it fails.
     */
    private fun getData() {
        pref = PreferenceManager.getDefaultSharedPreferences(this).edit()
        totalNoOFAccount = PreferenceManager.getDefaultSharedPreferences(this).getInt("TOTAL_ACCOUNT_PREF_KEY", 0)
        Log.d(TAG, "getData: before ${list.size}")
        val prefs = applicationContext.getSharedPreferences("Students", Context.MODE_PRIVATE)
        try {
            for (i in 0 until totalNoOFAccount) {
                list.add(Gson().fromJson(prefs.getString("accounts" + (i + 1), "N/A"), ParentDashboardListitem::class.java))
            }
        } catch (e: Exception) {
            Log.e(TAG, "getData: ", e)
        }
        Log.d(TAG, "getData: after ${list.size}")
        if (list.isNotEmpty()) {
            Log.d(TAG, "getData: ${list[0]}")
        }
        // Guarded because setUpNavHeader indexes list and turns erp strings into Long. If it
        // fails, the header keeps only the current student.
        try {
            setUpNavHeader()
        } catch (e: Exception) {
            Log.e(TAG, "getData: ", e)
        }
    }

    /**
     * Shows the accounts other than the selected one beside the header photo. With 2 accounts it
     * shows one photo, with 3 it shows two, and with more it shows one photo plus a "+N" badge.
     * With 0 or 1 accounts the inner when matches nothing and the header is left unchanged.
     */
    private fun setUpNavHeader() {
        totalNoOFAccount = list.size
        // loadSelectedAccount stores this as a Long. It is 0 when no account has ever been picked.
        val selectedERP = PreferenceManager.getDefaultSharedPreferences(this).getLong("SELECTED_ACCOUNT_PREF_KEY", 0)
        Log.d(TAG, "setUpNavHeader: selected ERP $selectedERP")
        when {
            totalNoOFAccount <= 3 -> {
                when (totalNoOFAccount) {
                    2 -> {
                        secondaryFirstImageView = header!!.findViewById(R.id.secondary_first_imageView)
                        secondaryFirstImageView!!.visibility = View.VISIBLE
                        // With two accounts, the photo shown is the one not selected. For example,
                        // with erps 101 and 202 and 101 selected, index is 1 and 202's photo is
                        // shown. Any other stored value shows list[0].
                        var index = if (selectedERP == list[0].erp.toLong()) 1 else 0
                        Log.d(TAG, "setUpNavHeader: next index $index")
                        Log.d(TAG, "setUpNavHeader: selectedERP $selectedERP")
                        Log.d(TAG, "setUpNavHeader: ${list[index].studentPhoto}")
                        Glide.with(baseContext)
                                .load(list[index].studentPhoto)
                                .into(secondaryFirstImageView!!)
                        // Tapping the account row toggles the drop-down. The arrow turns 180° when
                        // the list opens and back to 0 when it closes. IS_LIST_OPEN decides which
                        // way each tap goes.
                        header!!.findViewById<ConstraintLayout>(R.id.account_layout).apply {
                            header!!.findViewById<View>(R.id.drop_down_list).visibility = View.VISIBLE
                            setOnClickListener {
                                if (IS_LIST_OPEN) {
                                    header!!.findViewById<View>(R.id.drop_down_list).rotation = 0F
                                    hideDynamicList()
                                } else {
                                    header!!.findViewById<View>(R.id.drop_down_list).rotation = 180F
                                    showDynamicList(totalNoOFAccount)
                                }
                            }
                        }

                        // The listener captures index as it is now. loadSelectedAccount calls this
                        // method again, which sets new listeners.
                        secondaryFirstImageView!!.setOnClickListener {
                            loadSelectedAccount(list[index].erp.toLong(), index)
                        }
                    }
                    3 -> {
                        secondaryFirstImageView = header!!.findViewById(R.id.secondary_first_imageView)
                        secondarySecondImageView = header!!.findViewById(R.id.secondary_second_imageView)
                        secondaryFirstImageView!!.visibility = View.VISIBLE
                        secondarySecondImageView!!.visibility = View.VISIBLE
                        // The stored ERP picks which two of the three photos appear. With 0 or
                        // list[0]'s, list[1] and list[2] are shown. With list[1]'s, list[0] and
                        // list[2] are shown. Any other value shows list[0] and list[1].
                        val firstIndex = if (selectedERP == 0L || selectedERP == list[0].erp.toLong()) 1 else 0
                        val secondIndex = if (firstIndex == 0 && selectedERP != list[1].erp.toLong()) 1 else 2
                        // These branches follow firstIndex and secondIndex, so each image's click
                        // listener below opens the same account whose photo it shows. For example,
                        // with list[1] selected the indices are 0 and 2, and the else-if branch
                        // shows list[0] and list[2].
                        if (firstIndex == 1) {

                            Glide.with(baseContext)
                                    .load(list[1].studentPhoto)
                                    .into(secondaryFirstImageView!!)

                            Glide.with(baseContext)
                                    .load(list[2].studentPhoto)
                                    .into(secondarySecondImageView!!)
                        } else if (secondIndex == 2) {
                            Glide.with(baseContext)
                                    .load(list[0].studentPhoto)
                                    .into(secondaryFirstImageView!!)

                            Glide.with(baseContext)
                                    .load(list[2].studentPhoto)
                                    .into(secondarySecondImageView!!)
                        } else {
                            Glide.with(baseContext)
                                    .load(list[0].studentPhoto)
                                    .into(secondaryFirstImageView!!)

                            Glide.with(baseContext)
                                    .load(list[1].studentPhoto)
                                    .into(secondarySecondImageView!!)
                        }
                        // Same toggle as in the two-account case: the arrow rotation and
                        // IS_LIST_OPEN move together.
                        header!!.findViewById<ConstraintLayout>(R.id.account_layout).apply {
                            header!!.findViewById<View>(R.id.drop_down_list).visibility = View.VISIBLE
                            setOnClickListener {
                                if (IS_LIST_OPEN) {
                                    header!!.findViewById<View>(R.id.drop_down_list).rotation = 0F
                                    hideDynamicList()
                                } else {
                                    header!!.findViewById<View>(R.id.drop_down_list).rotation = 180F
                                    showDynamicList(totalNoOFAccount)
                                }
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
            }
            else -> {
                // More than three accounts: one other photo is shown, list[1] when nothing or
                // list[0] is selected, otherwise list[0].
                secondaryFirstImageView = header!!.findViewById(R.id.secondary_first_imageView)
                headerExtraAccountFrame = header!!.findViewById(R.id.nav_header_extra_frame)
                headerExtraAccountText = header!!.findViewById(R.id.nav_header_extra_text)
                secondaryFirstImageView!!.visibility = View.VISIBLE
                headerExtraAccountFrame!!.visibility = View.VISIBLE
                val index = if (selectedERP == 0L || selectedERP == list[0].erp.toLong()) 1 else 0
                Glide.with(baseContext)
                        .load(list[index].studentPhoto)
                        .into(secondaryFirstImageView!!)
                // The badge counts accounts not pictured: the current one and one photo are shown,
                // so 5 accounts give "+3".
                headerExtraAccountText!!.text = "+${totalNoOFAccount - 2}"
                header!!.findViewById<ConstraintLayout>(R.id.account_layout).apply {
                    header!!.findViewById<View>(R.id.drop_down_list).visibility = View.VISIBLE
                    setOnClickListener {
                        if (IS_LIST_OPEN) {
                            header!!.findViewById<View>(R.id.drop_down_list).rotation = 0F
                            hideDynamicList()
                        } else {
                            header!!.findViewById<View>(R.id.drop_down_list).rotation = 180F
                            showDynamicList(totalNoOFAccount)
                        }
                    }
                }
                // The badge only opens the list. Closing it is left to the account row or a row
                // click.
                headerExtraAccountFrame!!.setOnClickListener {
                    if (!IS_LIST_OPEN) {
                        showDynamicList(totalNoOFAccount)
                    }

                }

            }
        }
    }

    /**
     * The navigation header view, bound in init. Every header lookup in this class goes through
     * it.
     */
    var header: View? = null
    var navigationView: NavigationView? = null
    var headerExtraAccountFrame: FrameLayout? = null
    var headerExtraAccountText: TextView? = null
    var secondaryFirstImageView: ImageView? = null
    var secondarySecondImageView: ImageView? = null
    var studentImageView: ImageView? = null
    /**
     * True while account_list is showing. showDynamicList sets it and hideDynamicList clears it,
     * and the header click handlers check it to choose between the two.
     */
    var IS_LIST_OPEN = false
    /**
     * Hides the account list and removes its rows, so that the next showDynamicList starts with an
     * empty container whose child positions match list indices. It then shows the main menu group
     * again.
     */
    private fun hideDynamicList() {
        IS_LIST_OPEN = false
        header!!.findViewById<View>(R.id.account_list).apply {
            this.visibility = View.GONE
            header!!.findViewById<ViewGroup>(R.id.account_list).removeAllViews()
        }
        navigationView!!.menu.setGroupVisible(R.id.navigation_drawer_main_group, true)
    }

    /**
     * Adds one row per account, 0 to size-1, to account_list and hides the main menu group while
     * the list is open. It relies on the container starting empty, so getChildAt(index) returns
     * the row just added. The list includes the currently selected account.
     */
    private fun showDynamicList(size: Int) {
        var index = 0
        IS_LIST_OPEN = true
        this.navigationView?.menu?.setGroupVisible(R.id.navigation_drawer_main_group, false)
        val accountListLayout = header!!.findViewById<LinearLayout>(R.id.account_list)
        accountListLayout.visibility = View.VISIBLE
        while (index < size) {
            accountListLayout.addView(layoutInflater.inflate(R.layout.layout_account_info, null))
            val accountErp = accountListLayout
                    .getChildAt(index)
                    .findViewById<TextView>(R.id.account_erp)
            val accountName = accountListLayout
                    .getChildAt(index)
                    .findViewById<TextView>(R.id.account_name)
            accountErp.text = list[index].erp
            accountName.text = list[index].personalInfo.firstName
            val accountThumbnail = accountListLayout
                    .getChildAt(index)
                    .findViewById<ImageView>(R.id.account_thumbnail)
            Glide.with(this)
                    .load(list[index].studentPhoto)
                    .into(accountThumbnail)
            accountListLayout.getChildAt(index).apply {
                // Kotlin lambdas capture the var index itself, which keeps increasing. Copying it
                // here fixes each row's click to its own account.
                val mIndex = index
                this.setOnClickListener {
                    // Closes the list first, then updates the header photos before
                    // loadSelectedAccount stores the choice and redraws the header.
                    hideDynamicList()
                    when {
                        // With two accounts, 1 - mIndex picks the other one. For example, tapping
                        // row 0 shows list[1].
                        totalNoOFAccount == 2 -> {
                            Glide.with(baseContext)
                                    .load(list[1 - mIndex].studentPhoto)
                                    .into(secondaryFirstImageView!!)
                        }
                        // With three accounts, the two rows not tapped are shown. For example,
                        // tapping 1 shows list[0] and list[2].
                        totalNoOFAccount == 3 -> {
                            when (mIndex) {
                                1 -> {
                                    Glide.with(baseContext)
                                            .load(list[0].studentPhoto)
                                            .into(secondaryFirstImageView!!)
                                    Glide.with(baseContext)
                                            .load(list[2].studentPhoto)
                                            .into(secondarySecondImageView!!)
                                }
                                2 -> {
                                    Glide.with(baseContext)
                                            .load(list[0].studentPhoto)
                                            .into(secondaryFirstImageView!!)
                                    Glide.with(baseContext)
                                            .load(list[1].studentPhoto)
                                            .into(secondarySecondImageView!!)
                                }
                                else -> {
                                    Glide.with(baseContext)
                                            .load(list[1].studentPhoto)
                                            .into(secondaryFirstImageView!!)
                                    Glide.with(baseContext)
                                            .load(list[2].studentPhoto)
                                            .into(secondarySecondImageView!!)
                                }
                            }
                        }
                        // With more accounts, the photo becomes the account after the tapped one,
                        // and the last row wraps to list[0]. For example, with 5 accounts, tapping
                        // 4 shows list[0] and tapping 2 shows list[3].
                        totalNoOFAccount > 3 -> {
                            if (mIndex == size - 1) {
                                Glide.with(baseContext)
                                        .load(list[0].studentPhoto)
                                        .into(secondaryFirstImageView!!)
                            } else {
                                Glide.with(baseContext)
                                        .load(list[mIndex + 1].studentPhoto)
                                        .into(secondaryFirstImageView!!)
                            }
                        }
                    }
                    loadSelectedAccount(list[mIndex].erp.toLong(), mIndex)
                }

            }
            index++
        }
    }

    /**
     * Saves the chosen ERP as SELECTED_ACCOUNT_PREF_KEY through the editor from getData, copies
     * that account into default preferences, redraws the header, then writes the accounts back and
     * leaves for NewDailyDiaryActivity.
     */
    private fun loadSelectedAccount(long: Long, mIndex: Int) {
        pref!!.putLong("SELECTED_ACCOUNT_PREF_KEY", long).apply()
        val accounts = HashMap<String, String?>()
        storeInLocal(list[mIndex])
        setUpNavHeader()
        goToMainActivity(list, accounts)
    }

    /**
     * Writes every account back to the "Students" file with Gson, under the same 1-based keys
     * getData reads, and stores the count as "length". An entry whose JSON can't be built is
     * skipped. commit writes each entry at once, before the final apply. This activity is not
     * finished when the new screen starts.
     */
    private fun goToMainActivity(list: ArrayList<ParentDashboardListitem>, accounts: HashMap<String, String?>) {
        val prefs = applicationContext.getSharedPreferences("Students", Context.MODE_PRIVATE)
        val pref = prefs.edit()
        pref.putInt("length", list.size).apply()
        for (i in list.indices) {
            try {
                val json = JSONObject(Gson().toJson(list[i]))
                accounts["accounts" + (i + 1)] = json.toString()
                pref.putString("accounts" + (i + 1), json.toString()).commit()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        pref.apply()
        startActivity(Intent(this, NewDailyDiaryActivity::class.java))
    }

    /**
     * Replaces the pref field with a new editor on default preferences, then copies the account
     * into the keys init and other screens read. Numbers are stored as strings through "" + value,
     * and Role is always set to "parent".
     */
    private fun storeInLocal(listItem: ParentDashboardListitem) {
        val pref = PreferenceManager.getDefaultSharedPreferences(this).edit().apply {
            this@MealActivity.pref = this
        }
        pref.apply {
            //token
            putString("token", listItem.personalInfo.token)
            //user details
            putString("Name", listItem.personalInfo.firstName)
            putString("userid", "" + listItem.personalInfo.userId)
            putString("email", listItem.personalInfo.email)
            //grade id
            putString("gradeId", "" + listItem.gradeId)
            putString("branchId", "" + listItem.branchId)
            listItem.branchId.toString()
            putString("secondname", listItem.personalInfo.secondName)
            putString("sectionId", "" + listItem.sectionId)
            putString("Grade", listItem.gradeName)
            putString("Section", listItem.sectionName)
            putString("Branch", listItem.branchName)
            putString("SectionMapping", "" + listItem.sectionMappingId)
            putString("ERP Code", listItem.erp)
            putString("PhotoUrl", listItem.studentPhoto)
            putString("fatherName", listItem.personalInfo.fatherName)
            putString("fatherMobile", listItem.personalInfo.fatherMobile)
            putString("motherName", listItem.personalInfo.motherName)
            putString("motherMobile", listItem.personalInfo.motherMobile)
            putString("guardianName", listItem.personalInfo.guardianName)
            putString("guardianMobile", listItem.personalInfo.guardianMobile)
            putString("StudentId", "" + listItem.studentId)
            Log.d(TAG, "postVolleyData: student id" + listItem.studentId)
            putString("AcadSessionId", "" + listItem.academicSessionId)
            Log.d(TAG, "onResponse: acad session id " + listItem.academicSessionId)
            putString("RoleId", "" + listItem.personalInfo.roleId)
            Log.d(TAG, "onResponse: role id " + listItem.personalInfo)
            putString("Role", "parent")
            putString("UserId", "" + listItem.personalInfo.userId)

            Log.d(TAG, "onResponse: student id " + listItem.personalInfo.userId)
            Log.d(TAG, "onResponse: ${listItem.studentPhoto}")
            // Each subject is turned into JSON with Gson so that its id and name can be read back
            // by the keys subject_id and subject_name.
            val jsonArray = JSONArray()
            for (subjects in listItem.subjects) {
                try {
                    val jsonObject = JSONObject(Gson().toJson(subjects))
                    Log.d(TAG, "storeInLocal: $jsonObject")
                    jsonArray.put(jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            val subjectIds = StringBuilder()
            val subjectNames = StringBuilder()
            try {
                // Builds comma-separated lists, for example ids 3 and 7 give "3,7". A missing key
                // throws and ends the loop, keeping whatever was added before it.
                for (c in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(c)
                    Log.d(TAG, "storeInLocal:  - 4")
                    Log.d(TAG, "storeInLocal: JSON OBJECT ID --" + jsonObject.getString("subject_id"))
                    subjectIds.append(jsonObject.getString("subject_id"))
                    subjectIds.append(',')
                    Log.d(TAG, "storeInLocal:  - 5")
                    subjectNames.append(jsonObject.getString("subject_name"))
                    subjectNames.append(",")
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // The trailing comma is removed only when something was added. With no subjects, both
            // keys are saved as "".
            if (subjectIds.length > 0) {
                Log.d(TAG, "storeInLocal:  - 6")
                Log.d(TAG, "storeInLocal: STRING ERROORRRRR -- $subjectIds")
                subjectIds.deleteCharAt(subjectIds.length - 1)
                if (subjectNames.length > 0) subjectNames.deleteCharAt(subjectNames.length - 1)
            }
            putString("subjectId", subjectIds.toString())
            putString("subjectName", subjectNames.toString())
            apply()
        }
        // A separate editor sets the logged flag after the account fields have been applied.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("logged", true).apply()
    }

    /**
     * Back always leads to NewDailyDiaryActivity and closes this screen, rather than returning to
     * whatever came before.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, NewDailyDiaryActivity::class.java))
        finish()
    }

    /**
     * Fetches the terms with the Bearer token. On success it shows the agreement and enables the
     * checkbox, or opens the reply's url directly if the terms object can't be read. Both success
     * paths hide the spinner and the connection panel. On failure the panel is shown with one
     * toast picked by the first matching case.
     */
    private fun getUrl_2() {
        Log.d(TAG, "getUrl: HITTING URL -- $url")
        val volleyRequest: JsonObjectRequest = object : JsonObjectRequest(Request.Method.GET, url, null, Response.Listener { response ->
            Log.d(TAG, "getUrl: $response")
            try {
                // getJSONObject and getString throw JSONException when a key is missing. id is
                // read after the text is shown, so a reply without "id" shows the agreement but
                // leaves the checkbox alone and falls through to the url path.
                val agreement = response.getJSONObject("terms_and_conditions").getString("agreement")
                findViewById<TextView>(R.id.terms_and_conditions).text = agreement
                id = response.getJSONObject("terms_and_conditions").getInt("id")
                findViewById<CheckBox>(R.id.check_box).isEnabled = true;
            } catch (e: JSONException) {
                e.printStackTrace()
                try {
                    val mUrl = response.getString("url")
                    openInChrome(mUrl);
                    hideAllTerms();
                    Log.d(TAG, "getUrl: $mUrl")
                } catch (er: Exception) {
                    er.printStackTrace()
                }
            }
            progressBar!!.visibility = View.GONE
            connectionLayout!!.visibility=View.GONE;
        }, Response.ErrorListener { error: VolleyError? ->
            progressBar!!.visibility = View.GONE
            connectionLayout!!.visibility=View.VISIBLE;
            // The order of these cases matters. Status 500 is caught before the ServerError case
            // and shows "Invalid Credentials". Timeout and no-connection are checked ahead of
            // NetworkError, which NoConnectionError extends. An error matching no case shows no
            // toast, but the connection panel stays visible.
            val networkResponse = error!!.networkResponse
            when {
                networkResponse != null && networkResponse.statusCode == 500 -> { //Handle 500
                    Toast.makeText(applicationContext, "Invalid Credentials", Toast.LENGTH_SHORT).show()
                }
                error is TimeoutError || error is NoConnectionError -> {
                    Toast.makeText(applicationContext, "No network Connection", Toast.LENGTH_SHORT).show()
                }
                error is AuthFailureError -> {
                    Toast.makeText(applicationContext, "Authentication failure error", Toast.LENGTH_SHORT).show()
                }
                // A 404 is matched here before the broader ServerError case below.
                networkResponse != null && networkResponse.statusCode == 404 -> {
                    Toast.makeText(applicationContext, "User not found", Toast.LENGTH_SHORT).show()
                }
                error is ServerError -> {
                    Toast.makeText(applicationContext, "Server error. Please try again later.", Toast.LENGTH_SHORT).show()
                }
                error is NetworkError -> {
                    Toast.makeText(applicationContext, "No network connection", Toast.LENGTH_SHORT).show()
                }
                error is ParseError -> {
                    Toast.makeText(applicationContext, "Please wait,parse error", Toast.LENGTH_SHORT).show()
                }
            }
        }) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer $token"
                return headers
            }
        }
        val queue = Volley.newRequestQueue(this)
        queue.add(volleyRequest)
    }

    /**
     * Makes the meal or fee item visible. Any other string changes nothing.
     */
    private fun showItem(navigationView: NavigationView, menu_item: String){
        Log.d(TAG, "showItem: MENUITEM -- $menu_item")
        val menu = navigationView.menu;
        when(menu_item){
            "meal" -> {
                var menuItem = menu.findItem(R.id.nav_meal)
                menuItem.isVisible = true
            }
            "feeDetails" -> {
                var menuItem = menu.findItem(R.id.nav_feeDetails)
                menuItem.isVisible = true
            }
        }
    }
    /**
     * Most items start their screen and finish this one. Write-blog leaves this activity
     * underneath, so back returns here. Logout clears the logged flag and finishes the whole task
     * before the login screen starts. Every item, handled or not, closes the drawer and returns
     * true.
     */
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        // This local id hides the agreement id field inside this method.
        val id = menuItem.itemId
        when (id) {
            R.id.nav_profile -> {
                startActivity(Intent(this, ProfileActivity::class.java))
                finish()
            }
            R.id.nav_feeDetails -> {
                startActivity(Intent(this, FeeDetailsOverview::class.java))
                finish()
            }
            R.id.nav_online_Exams -> {
                startActivity(Intent(this, OnlineExamsActivity::class.java))
                finish()
            }
            R.id.nav_time_table -> {
                startActivity(Intent(this, TimeTableTab::class.java))
                finish()
            }
            R.id.nav_daily_diary -> {
                val intent = Intent(this, NewDailyDiaryActivity::class.java)
                intent.putExtra("url", "https://www.youtube.com/channel/YOUR_CHANNEL_ID")
                startActivity(intent)
                finish()
            }
            R.id.nav_grievance -> {
                startActivity(Intent(this, GrievanceActivity::class.java))
                finish()
            }
            R.id.nav_academic_video -> {
                val intent2 = Intent(this, WebViewActivity::class.java)
                intent2.putExtra("url", "https://www.youtube.com/channel/YOUR_CHANNEL_ID")
                intent2.putExtra("loggedIn", "Yes")
                startActivity(intent2)
                finish()
            }
            R.id.nav_logout -> {
                val pref = PreferenceManager.getDefaultSharedPreferences(this).edit()
                pref.putBoolean("logged", false)
                        .apply()
                pref.apply()
                val intent3 = Intent(this, LoginActivity::class.java)
                finishAffinity()
                startActivity(intent3)
            }
            R.id.nav_weekly_test -> {
                startActivity(Intent(this, WeeklyExams::class.java))
                finish()
            }
            R.id.nav_practice_questions -> {
                val intent6 = Intent(this, PracticeSubjectsActivity::class.java)
                startActivity(intent6)
                finish()
            }
            R.id.nav_video_of_day -> {
                val intent6 = Intent(this, VideoOfDay::class.java)
                intent6.putExtra("which","video_of_day");
                startActivity(intent6)
                finish()
            }
            R.id.nav_lms -> {
                val intent6 = Intent(this, VideoOfDay::class.java)
                intent6.putExtra("which","lms");
                startActivity(intent6)
                finish()
            }
            R.id.nav_online_class -> {
                Log.d("msg", "onNavigationItemSelected: asdfasdf ")
                // Reads the lowercase "role" key, which is separate from "Role" used in onCreate.
                // Only the exact value "GuestStudent" opens the guest class screen.
                if (PreferenceManager.getDefaultSharedPreferences(this).getString("role", "") == "GuestStudent"){
                    startActivity(Intent(this, OnlineGuestClassActivity::class.java))
                }else{
                    startActivity(Intent(this, NewOnlineClassActivity::class.java))
                }
                finish()
            }
            R.id.nav_circular -> {
                startActivity(Intent(this, CircularDisplayActivity::class.java))
                finish()
            }
            R.id.nav_ebooks -> {
                startActivity(Intent(this, EbookActivity::class.java))
                finish()
            }
            R.id.nav_curriculum -> {
                startActivity(Intent(this, CirriculumPage::class.java))
                finish()
            }
            R.id.nav_homeWork -> {
                startActivity(Intent(this, HomeWorkActivity::class.java))
                finish()
            }
            R.id.nav_orchido_radio -> {

                val intent = Intent(this, NewOnlineClassActivity::class.java)
                intent.putExtra("radio","hi")
                startActivity(intent)
                finish()
            }
            R.id.nav_downloads -> {
                val intent = Intent(this, NewOnlineClassActivity::class.java)
                intent.putExtra("radio","download")
                startActivity(intent)
                finish()
            }
            R.id.nav_writeBlog->{
                startActivity(Intent(this, WriteBlogActivity::class.java))
            }
        }
        drawer = findViewById(R.id.drawer_layout)
        drawer.closeDrawer(GravityCompat.START)
        return true
    }
    /**
     * Builds a view intent aimed at the com.android.chrome package and logs an "Opened_meals"
     * analytics event with the stored name, grade, branch and today's date before launching. If no
     * activity handles the intent, the package is cleared and the intent is sent again for any app
     * that can open the link.
     */
    private fun openInChrome(url: String?) {
        urlStore = url
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setPackage("com.android.chrome")
        val c = Calendar.getInstance()
        val params = Bundle()
        val grade = PreferenceManager.getDefaultSharedPreferences(this).getString("Grade", "")
        val branch = PreferenceManager.getDefaultSharedPreferences(this).getString("Branch", "")
        val erp = PreferenceManager.getDefaultSharedPreferences(this).getString("Branch", "")
        // The pattern gives a four-digit year, two-digit month and two-digit day, joined by
        // hyphens.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val currentDate = sdf.format(c.time)
        val name = PreferenceManager.getDefaultSharedPreferences(this).getString("Name", "")
        params.putString("Erp", erp)
        params.putString("Branch", branch)
        params.putString("Grade", grade)
        params.putString("Name", name)
        params.putString("Date", currentDate)
        params.putString("Event", "Opened App")
        // onCreate assigns firebaseAnalytics before it returns, and Volley delivers responses on
        // the main thread after that, so it is set by the time either response callback gets here.
        firebaseAnalytics!!.logEvent("Opened_meals", params)

        try {
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            // Chrome is missing, let any browser open the link
            intent.setPackage(null)
            startActivity(intent)
        }
    }
    /**
     * INVISIBLE keeps the terms views' space in the layout while the come-back panel is shown in
     * their place.
     */
    private fun hideAllTerms(){
        findViewById<TextView>(R.id.text_box_imp).visibility = View.INVISIBLE;
        findViewById<ScrollView>(R.id.scroll_view_terms).visibility = View.INVISIBLE;
        findViewById<CheckBox>(R.id.check_box).visibility = View.INVISIBLE;
        findViewById<MaterialButton>(R.id.accept_button).visibility = View.INVISIBLE;
        findViewById<ConstraintLayout>(R.id.comeBackUi).visibility = View.VISIBLE;
    }

    /**
     * Sets up a drawer toggle and the item listener, then restyles the blog menu item's title with
     * the navigation_style text appearance.
     */
    private fun setBlogMenuTextColor(toolbar: Toolbar) {

        val drawerLayout: DrawerLayout = findViewById(R.id.drawer_layout);
        val navigationView: NavigationView = findViewById(R.id.nav_view)
        var toggle: ActionBarDrawerToggle = ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

        // find MenuItem you want to change
        val menuItem = navigationView.menu.findItem(R.id.nav_blog)

        // set new title to the MenuItem
        val newTitle: CharSequence = menuItem.title
        val newTitleSpannable = SpannableString(newTitle)
        // The span runs from 0 to the title's length, so the whole title takes the style.
        newTitleSpannable.setSpan(TextAppearanceSpan(this, R.style.navigation_style), 0, newTitleSpannable.length, 0)
        menuItem.title = newTitleSpannable
    }
}
