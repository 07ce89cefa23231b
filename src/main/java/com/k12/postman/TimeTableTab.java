/*
 * Shows a five-day timetable in swipeable tabs, with a navigation drawer whose header shows the
 * current student's details from the default preferences. For parent logins it loads the linked
 * student accounts, which are stored as JSON strings in the "Students" preferences file. It puts
 * the other accounts' photos in the header, with a "+N" badge when there are more than three, and
 * lets the parent open a list of every account. Picking an account saves its ERP as selected,
 * copies its fields into the default preferences, rebuilds the header, rewrites the account store
 * and opens the daily diary. onCreate must call widgetInitialize before getData, because getData's
 * header code uses the header and navigation views that widgetInitialize looks up.
 */
package com.k12.postman;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.k12.postman.BlogsNewUI.WriteBlogActivity;
import com.k12.postman.adapter.TimeTableViewPager;
import com.k12.postman.model.ParentDashboardListitem;
import com.k12.postman.model.subjects;
import com.k12.postman.ui.practice_question.PracticeSubjectsActivity;
import com.k12.postman.ui.video_of_the_day.VideoOfDay;
import com.k12.postman.utils.UnsubscribeFromTopic;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the drawer listener so that menu taps reach onNavigationItemSelected; both
 * widgetInitialize and setBlogMenuTextColor register this activity as that listener.
 */
public class TimeTableTab extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private TimeTableViewPager mTimeTableViewPager;
    private ViewPager mViewPager;
    /**
     * studentDetails maps "Student1", "Student2", and so on to each account's raw JSON string, and
     * it is filled only when the role is parent.
     */
    private HashMap<String, String> accounts, studentDetails;
    DrawerLayout drawer;
    private static final String TAG = TimeTableTab.class.getSimpleName();
    View header;
    NavigationView navigationView;
    CircleImageView studentImageView;
    /**
     * Editor on the default preferences, created in getData and replaced in storeInLocal;
     * loadSelectedAccount can use it because it is reached only from header listeners installed
     * after getData has run.
     */
    SharedPreferences.Editor pref;
    TextView mTextErp,mTxtName, mTextGradeHdr, mTextSchool;
    LinearLayout parentlayout;
    /**
     * Starts as the stored count, which bounds loading in getData, and is then overwritten in
     * setUpNavHeader with the number of accounts actually parsed.
     */
    int totalNoOFAccount = 0;
    ImageView secondaryFirstImageView,secondarySecondImageView;
    FrameLayout headerExtraAccountFrame;
    TextView headerExtraAccountText;

    /**
     * True while the account list is shown in the header; it decides whether a tap on the account
     * area opens or closes that list.
     */
    boolean IS_LIST_OPEN = false;


    /**
     * Linked accounts in stored order, so index i corresponds to the preference key "accounts" +
     * (i + 1).
     */
    ArrayList<ParentDashboardListitem> list = new ArrayList<>();


    /**
     * Filled in widgetInitialize from preferences; role switches to "parent" only when the stored
     * Role matches it.
     */
    private String token="",role="student";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before widgetInitialize, which looks up the toolbar, pager,
        // drawer and header views in it.
        setContentView(R.layout.time_table_tab);

        widgetInitialize();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Lower-casing makes "Parent" and "PARENT" match too; only parents get the multi-account
        // header.
        if(prefs.getString("Role","").toLowerCase().equals("parent")) {
            getData();
        }
    }

    private void getData() {

        pref = PreferenceManager.getDefaultSharedPreferences(this).edit();
        // Default of 0 skips the loading loop entirely, which leaves the list empty and the header
        // unchanged.
        totalNoOFAccount =  PreferenceManager.getDefaultSharedPreferences(this).getInt("TOTAL_ACCOUNT_PREF_KEY", 0);
        Log.d(TAG, "getData: before " + list.size());

        SharedPreferences prefe = getApplicationContext().getSharedPreferences("Students", Context.MODE_PRIVATE);

        // The whole loop sits inside a single try, so an account that fails to parse stops the
        // loop, and only the accounts read before it are kept.
        try {
            for(int i=0;i<totalNoOFAccount;i++){
                // Keys are 1-based: with 3 accounts, the loop reads "accounts1", "accounts2" and
                // "accounts3" into indexes 0 to 2.
                list.add(new Gson().fromJson(prefe.getString("accounts" + (i+1), "N/A"), ParentDashboardListitem.class));
            }
        } catch (Exception e) {
            Log.e(TAG, "getData: ", e);
        }

        Log.d(TAG, "getData: after " + list.size());
        if (!list.isEmpty()) Log.d(TAG, "getData: " + list.get(0));

        // Wrapped so that a bad ERP string, which makes Long.parseLong throw, is logged instead of
        // crashing onCreate.
        try{
            setUpNavHeader();
        } catch (Exception e) {
            Log.e(TAG, "getData: ", e);
        }

    }

    /**
     * Picks the header layout from the account count: more than three shows one avatar and a
     * badge, three shows two avatars, and two shows one; with zero or one account no branch runs
     * and the header stays as widgetInitialize left it.
     */
    private void setUpNavHeader() {

        totalNoOFAccount = list.size();

        // A value of 0 means no account has been chosen yet; each branch compares it with the
        // numeric ERP values in the list.
        long selectedERP = PreferenceManager.getDefaultSharedPreferences(this).getLong("SELECTED_ACCOUNT_PREF_KEY", 0);
        Log.d(TAG, "setUpNavHeader: selected ERP " + selectedERP);

        if (totalNoOFAccount > 3) {

            secondaryFirstImageView = header.findViewById(R.id.secondary_first_imageView);
            headerExtraAccountFrame = header.findViewById(R.id.nav_header_extra_frame);
            headerExtraAccountText = header.findViewById(R.id.nav_header_extra_text);
            secondaryFirstImageView.setVisibility(View.VISIBLE);
            headerExtraAccountFrame.setVisibility(View.VISIBLE);
            int i = 0;
            // With nothing selected, the first account is taken as active, so the avatar shows
            // index 1, as it does when the first account is selected.
            if (selectedERP == 0 || selectedERP == Long.parseLong(list.get(0).getErp())) {
                i = 1;
            }
            Glide.with(getBaseContext()).load(list.get(i).getStudentPhoto()).into(secondaryFirstImageView);
            // The badge counts the accounts beyond the main photo and the one avatar: with 5
            // accounts it reads "+3".
            headerExtraAccountText.setText("+"+(totalNoOFAccount-2));

            ConstraintLayout account_layout = header.findViewById(R.id.account_layout);

            header.findViewById(R.id.drop_down_list).setVisibility(View.VISIBLE);

            // The arrow turns 180 degrees while the list is open and back to 0 when it closes,
            // following IS_LIST_OPEN.
            account_layout.setOnClickListener(view -> {
                if (IS_LIST_OPEN){
                    header.findViewById(R.id.drop_down_list).setRotation(0);
                    hideDynamicList();
                } else {
                    header.findViewById(R.id.drop_down_list).setRotation(180);
                    showDynamicList(totalNoOFAccount);
                }
            });

            // The badge can only open the list; when the list is already open the tap does
            // nothing, so closing is left to the account area.
            headerExtraAccountFrame.setOnClickListener(view -> {
                if (IS_LIST_OPEN) return;
                showDynamicList(totalNoOFAccount);
            });


        } else if (totalNoOFAccount == 2) {

            secondaryFirstImageView = header.findViewById(R.id.secondary_first_imageView);
            secondaryFirstImageView.setVisibility(View.VISIBLE);
            // Show the account that is not currently selected
            int i = 1;
            // Example: with accounts A and B, selecting A (or nothing, since 0 will not match A's
            // ERP unless it is 0) gives i = 1 only when the selection is A; any other selection,
            // including none, shows A at index 0.
            if (selectedERP != Long.parseLong(list.get(0).getErp())) {i=0;}
            Log.d(TAG, "setUpNavHeader: next index " + i);
            Log.d(TAG, "setUpNavHeader: selectedERP " + selectedERP);
            Log.d(TAG, "setUpNavHeader: " + list.get(i).getStudentPhoto());
            Glide.with(getBaseContext()).load(list.get(i).getStudentPhoto()).into(secondaryFirstImageView);

            ConstraintLayout account_layout = header.findViewById(R.id.account_layout);

            header.findViewById(R.id.drop_down_list).setVisibility(View.VISIBLE);

            account_layout.setOnClickListener(view -> {
                if (IS_LIST_OPEN){
                    header.findViewById(R.id.drop_down_list).setRotation(0);
                    hideDynamicList();
                } else {
                    header.findViewById(R.id.drop_down_list).setRotation(180);
                    showDynamicList(totalNoOFAccount);
                }
            });

            // Lambdas can only capture effectively final locals, so i is copied before the click
            // handler uses it.
            int finalI = i;
            secondaryFirstImageView.setOnClickListener(view -> {
                long erp = Long.parseLong(list.get(finalI).getErp());
                loadSelectedAccount(erp,finalI);
            });


        } else if (totalNoOFAccount == 3) {

            secondaryFirstImageView = header.findViewById(R.id.secondary_first_imageView);
            secondarySecondImageView = header.findViewById(R.id.secondary_second_imageView);

            secondaryFirstImageView.setVisibility(View.VISIBLE);
            secondarySecondImageView.setVisibility(View.VISIBLE);

            // The two avatars show the two unselected accounts in list order: selecting index 1
            // shows 0 and 2, selecting index 2 shows 0 and 1, and selecting index 0 or nothing
            // shows 1 and 2.
            int first = 1, second = 2;
            if (selectedERP == Long.parseLong(list.get(1).getErp())) {
                first = 0;
            } else if (selectedERP == Long.parseLong(list.get(2).getErp())) {
                first = 0;
                second = 1;
            }
            Glide.with(getBaseContext()).load(list.get(first).getStudentPhoto()).into(secondaryFirstImageView);
            Glide.with(getBaseContext()).load(list.get(second).getStudentPhoto()).into(secondarySecondImageView);

            ConstraintLayout account_layout = header.findViewById(R.id.account_layout);

            header.findViewById(R.id.drop_down_list).setVisibility(View.VISIBLE);

            account_layout.setOnClickListener(view -> {
                if (IS_LIST_OPEN) {
                    header.findViewById(R.id.drop_down_list).setRotation(0);
                    hideDynamicList();
                } else {
                    header.findViewById(R.id.drop_down_list).setRotation(180);
                    showDynamicList(totalNoOFAccount);
                }
            });

            // Copied into effectively final locals so each avatar's click switches to the account
            // it is currently showing.
            int finalFirst = first, finalSecond = second;
            secondaryFirstImageView.setOnClickListener(view -> {
                loadSelectedAccount(Long.parseLong(list.get(finalFirst).getErp()),finalFirst);
            });

            secondarySecondImageView.setOnClickListener(view -> {
                loadSelectedAccount(Long.parseLong(list.get(finalSecond).getErp()),finalSecond);
            });
        }
    }

    /**
     * Removing every row matters because showDynamicList finds each new row with getChildAt(i),
     * which only lines up with list index i when the container starts out empty.
     */
    private void hideDynamicList() {
        IS_LIST_OPEN = false;
        header.findViewById(R.id.account_list).setVisibility(View.GONE);
        ((ViewGroup) header.findViewById(R.id.account_list)).removeAllViews();
        // Brings the main drawer menu back; showDynamicList hides that group while the account
        // rows take its place.
        navigationView.getMenu().setGroupVisible(R.id.navigation_drawer_main_group, true);
    }

    /**
     * The parameter shadows the field of the same name, so inside this method the bare name is the
     * argument and this.totalNoOFAccount is the field; every caller passes the field's value.
     */
    private void showDynamicList(int totalNoOFAccount) {

        IS_LIST_OPEN = true;

        if(navigationView!=null) {
            navigationView.getMenu().setGroupVisible(R.id.navigation_drawer_main_group, false);
        }

        LinearLayout account_list = header.findViewById(R.id.account_list);

        account_list.setVisibility(View.VISIBLE);

        for (int i = 0;i<totalNoOFAccount;i++){

            // Rows are inflated without a parent and appended one at a time, so child i is always
            // the row for account i.
            account_list.addView(getLayoutInflater().inflate(R.layout.layout_account_info,null));

            TextView erp_text = (TextView) account_list.getChildAt(i).findViewById(R.id.account_erp);
            TextView name_text = (TextView) account_list.getChildAt(i).findViewById(R.id.account_name);
            erp_text.setText(list.get(i).getErp());
            name_text.setText(list.get(i).getPersonalInfo().getFirstName());

            ImageView item_imageView = account_list.getChildAt(i).findViewById(R.id.account_thumbnail);

            Glide.with(this).load(list.get(i).getStudentPhoto()).into(item_imageView);

            int finalI = i;
            // The list is closed before the avatars change, and the avatars are set to the
            // accounts left unselected, using the same mapping as setUpNavHeader.
            account_list.getChildAt(i).setOnClickListener(view1 -> {
                hideDynamicList();

                if(this.totalNoOFAccount==2) {
                    // With two accounts the avatar shows the other one: tapping index 0 loads
                    // list[1], and tapping index 1 loads list[0].
                    Glide.with(getBaseContext()).load(list.get(1-finalI).getStudentPhoto()).into(secondaryFirstImageView);
                } else if(this.totalNoOFAccount==3) {
                    if (finalI == 1) {
                        Glide.with(getBaseContext()).load(list.get(0).getStudentPhoto()).into(secondaryFirstImageView);
                        Glide.with(getBaseContext()).load(list.get(2).getStudentPhoto()).into(secondarySecondImageView);
                    } else if (finalI==2) {
                        Glide.with(getBaseContext()).load(list.get(0).getStudentPhoto()).into(secondaryFirstImageView);
                        Glide.with(getBaseContext()).load(list.get(1).getStudentPhoto()).into(secondarySecondImageView);
                    } else {
                        Glide.with(getBaseContext()).load(list.get(1).getStudentPhoto()).into(secondaryFirstImageView);
                        Glide.with(getBaseContext()).load(list.get(2).getStudentPhoto()).into(secondarySecondImageView);
                    }
                } else if (this.totalNoOFAccount > 3) {

                    // With more than three accounts the avatar shows the next account in the list
                    // and wraps around: with 5 accounts, tapping index 4 shows list[0] and tapping
                    // index 1 shows list[2].
                    if (finalI == (totalNoOFAccount-1)){
                        Glide.with(getBaseContext()).load(list.get(0).getStudentPhoto()).into(secondaryFirstImageView);
                    } else {
                        Glide.with(getBaseContext()).load(list.get(finalI+1).getStudentPhoto()).into(secondaryFirstImageView);
                    }

                }
                long erp = Long.parseLong(list.get(finalI).getErp());
                loadSelectedAccount(erp,finalI);
            });
        }
    }

    /**
     * The order matters: the ERP is saved first, because setUpNavHeader reads it to choose the
     * avatars, and the account's fields are copied before the daily diary opens and reads them.
     */
    private void loadSelectedAccount(long erp, int index){
        // apply updates the in-memory preferences at once, so the setUpNavHeader call below
        // already sees the new selection.
        pref.putLong("SELECTED_ACCOUNT_PREF_KEY",erp).apply();
        HashMap<String, String> accounts = new HashMap<>();
        storeInLocal(list.get(index));
        setUpNavHeader();
        goToMainActivity(list,accounts);
    }

    /**
     * Rewrites the "Students" store from the current list, using the same "length" and 1-based
     * "accounts" keys that getData and widgetInitialize read, then opens the daily diary without
     * finishing this activity.
     */
    private void goToMainActivity(ArrayList<ParentDashboardListitem> list,HashMap<String,String> accounts) {
        Context pref = getApplicationContext();
        SharedPreferences.Editor prefe = pref.getSharedPreferences("Students", Context.MODE_PRIVATE).edit();
        int studentsCount = list.size();
        prefe.putInt("length", studentsCount).apply();

        for(int i=0;i<list.size();i++){
            try {
                // Each account goes through Gson and then org.json, so the stored text is what
                // JSONObject.toString produces from Gson's output.
                JSONObject obj = new JSONObject((new Gson()).toJson(list.get(i)));
                accounts.put("accounts" + (i + 1), obj.toString());
                prefe.putString("accounts" + (i + 1), obj.toString()).commit();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        prefe.apply();

        Intent intent1 = new Intent(TimeTableTab.this, NewDailyDiaryActivity.class);
        startActivity(intent1);
    }

    /**
     * Copies the chosen account's profile, class and parent contact fields into the default
     * preferences under the keys that widgetInitialize and other screens read; numeric values are
     * stored as strings through + "".
     */
    private void storeInLocal(ParentDashboardListitem details) {

        pref = PreferenceManager.getDefaultSharedPreferences(this).edit();
        // A fresh editor replaces the shared one; every put below is saved together by the single
        // apply near the end of the method.
        pref.putString("token", details.getPersonalInfo().getToken());

        String details2 = details.getPersonalInfo().getToken();

        Log.d(TAG, "onResponse: token Data"+details2);
        pref.putString("Name", details.getPersonalInfo().getFirstName());

        pref.putString("userid", details.getPersonalInfo().getUserId() + "");

        pref.putString("email", details.getPersonalInfo().getEmail());

        pref.putString("gradeId",details.getGradeId()+"");

        pref.putString("branchId",details.getBranchId()+"");

        details.getBranchId();

        pref.putString("secondname", details.getPersonalInfo().getSecondName());

        pref.putString("sectionId", details.getSectionId() + "");

        pref.putString("Grade", details.getGradeName());

        pref.putString("Section", details.getSectionName());

        pref.putString("Branch", details.getBranchName());

        pref.putString("SectionMapping", details.getSectionMappingId() + "");

        pref.putString("ERP Code", details.getErp());

        pref.putString("PhotoUrl", details.getStudentPhoto());

        pref.putString("fatherName", details.getPersonalInfo().getFatherName());

        pref.putString("fatherMobile", details.getPersonalInfo().getFatherMobile());

        pref.putString("motherName", details.getPersonalInfo().getMotherName());

        pref.putString("motherMobile", details.getPersonalInfo().getMotherMobile());

        pref.putString("guardianName", details.getPersonalInfo().getGuardianName());

        pref.putString("guardianMobile", details.getPersonalInfo().getGuardianMobile());

        pref.putString("StudentId", details.getStudentId() + "");

        Log.d(TAG, "postVolleyData: student id"+details.getStudentId());

        pref.putString("AcadSessionId", details.getAcademicSessionId() + "");

        Log.d(TAG, "onResponse: acad session id "+details.getAcademicSessionId());

        pref.putString("RoleId", details.getPersonalInfo().getRoleId() + "");

        Log.d(TAG, "onResponse: role id "+details.getPersonalInfo());

        // Role is forced to "parent", so the next screen still treats the login as a parent login
        // whichever student is active.
        pref.putString("Role", "parent");
        pref.putString("UserId", details.getPersonalInfo().getUserId() + "");

        Log.d(TAG, "onResponse: student id "+details.getPersonalInfo().getUserId());


        Log.d(TAG, "onResponse: "+details.getStudentPhoto());


        // Each subject is serialised with Gson and parsed back, so that its fields can be read by
        // the JSON names subject_id and subject_name.
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject;

        for (subjects subject : details.getSubjects()) {
            jsonObject = new JSONObject();
            try {

                jsonObject = new JSONObject(new Gson().toJson(subject));
                Log.d(TAG, "storeInLocal: " + jsonObject);
                jsonArray.put(jsonObject);


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        StringBuilder str = new StringBuilder();
        StringBuilder str2 = new StringBuilder();
        // A single try covers the loop, so a subject without either key stops the join at that
        // point and keeps only the subjects read before it.
        try {
            for (int i=0;i< jsonArray.length(); i++) {
                jsonObject = jsonArray.getJSONObject(i); Log.d(TAG, "storeInLocal:  - 4");
                Log.d(TAG, "storeInLocal: JSON OBJECT ID --" + jsonObject.getString("subject_id"));
                str.append(jsonObject.getString("subject_id"));
                str.append(',');
                Log.d(TAG, "storeInLocal:  - 5");
                str2.append(jsonObject.getString("subject_name"));
                str2.append(",");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Trims the trailing separator: subjects with ids 3 and 7 build "3,7," and end up as
        // "3,7". With no subjects both strings stay empty; the name list is trimmed only when the
        // id list is non-empty.
        if (str.length() > 0) {
            Log.d(TAG, "storeInLocal:  - 6");
            Log.d(TAG, "storeInLocal: STRING ERROORRRRR -- "+str);
            str.deleteCharAt(str.length() - 1);
            if (str2.length() > 0) str2.deleteCharAt(str2.length() - 1);
        }


        pref.putString("subjectId", str + "");

        pref.putString("subjectName", str2 + "");

        pref.apply();

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        // The logged flag is written through its own editor and applied on its own, apart from the
        // profile fields.
        editor.putBoolean("logged", true).apply();

    }

    /**
     * Sets up the toolbar, the five day tabs, the drawer and its header, the menu items shown for
     * the stored branch, grade and role, and for parents the account list read from the "Students"
     * store.
     */
    private void widgetInitialize() {

        Toolbar toolbar = findViewById(R.id.toolbar_other_pages);

        toolbar.setTitle("Time Table");

        setSupportActionBar(toolbar);


        setBlogMenuTextColor(toolbar);

        // The pager receives its titles before the adapter is attached, so the tabs appear in the
        // order Mon to Fri.
        mTimeTableViewPager = new TimeTableViewPager(getSupportFragmentManager());
        mViewPager = findViewById(R.id.viewpager);
        mTimeTableViewPager.addTitle("Mon");
        mTimeTableViewPager.addTitle("Tue");
        mTimeTableViewPager.addTitle("Wed");
        mTimeTableViewPager.addTitle("Thu");
        mTimeTableViewPager.addTitle("Fri");
        mViewPager.setAdapter(mTimeTableViewPager);

        //Initializing the tablayout
        TabLayout tabLayout = findViewById(R.id.timetable_tabs);

        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#049288"));

        float scale = getResources().getDisplayMetrics().density;
        // Turns 2 dp into pixels, truncating: a density of 2.0 gives 4 px, and a density of 2.625
        // gives 5 px.
        int dpAsPixels = (int) (2*scale);

        tabLayout.setSelectedTabIndicatorHeight(dpAsPixels);

        //Keeping the tabs and the pager in sync
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Listeners go both ways, so swiping moves the tab indicator and tapping a tab moves the
        // pager.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));


        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // The first header view holds every header widget that the account code uses later, so the
        // header field must be set before getData runs.
        header = navigationView.getHeaderView(0);

        mTxtName = header.findViewById(R.id.textview_stud_name_nav_head);

        mTextGradeHdr = header.findViewById(R.id.textview_grade_nav_head);

        mTextSchool = header.findViewById(R.id.textview_school_nav_head);

        mTextErp = header.findViewById(R.id.textview_erp_nav_head);

        studentImageView = header.findViewById(R.id.main_prof_image);
        // Reads a locally saved profile photo; when the file is missing or cannot be decoded,
        // decodeFile returns null and the image view is left without a bitmap.
        Bitmap bitmap = BitmapFactory.decodeFile(getApplicationContext().getFilesDir().getPath() + File.separator + "photo.jpg");
        studentImageView.setImageBitmap(bitmap);


        token = PreferenceManager.getDefaultSharedPreferences(this).getString("token", "");
        String erpCode = PreferenceManager.getDefaultSharedPreferences(this).getString("ERP Code", "");
        String name = PreferenceManager.getDefaultSharedPreferences(this).getString("Name", "");
        String grade = PreferenceManager.getDefaultSharedPreferences(this).getString("Grade", "");
        String branch = PreferenceManager.getDefaultSharedPreferences(this).getString("Branch", "");
        String section = PreferenceManager.getDefaultSharedPreferences(this).getString("Section", "");

        String branchId = PreferenceManager.getDefaultSharedPreferences(this).getString("branchId", "");
        // Branch "12" or "8" shows meals; "69", "67", "66" or "41" shows fee details; "24" or "19"
        // shows both; any other id shows neither, so those items keep their menu default.
        switch (branchId) {
            case "12":
                showItem(navigationView, "meal");
                break;
            case "69":
                showItem(navigationView,"feeDetails");
                break;
            case "67" :
                showItem(navigationView,"feeDetails");
                break;
            case "66" :
                showItem(navigationView,"feeDetails");
                break;
            case "41" :
                showItem(navigationView,"feeDetails");
                break;
            case "24" :
                showItem(navigationView,"meal");
                showItem(navigationView,"feeDetails");
                break;
            case "19" :
                showItem(navigationView,"meal");
                showItem(navigationView,"feeDetails");
                break;
            case "8" :
                showItem(navigationView,"meal");
                break;
        }

        // Reads the lower-case "role" key, which is separate from the "Role" key used for the
        // parent check below; grade ids "5" to "14" show practice questions unless that role is
        // GuestStudent.
        if (!PreferenceManager.getDefaultSharedPreferences(this).getString("role", "").equals("GuestStudent")) {
            String grade_id = PreferenceManager.getDefaultSharedPreferences(this).getString("gradeId", "");
            switch (grade_id) {
                case "5":
                case "6":
                case "7":
                case "8":
                case "9":
                case "10":
                case "11":
                case "12":
                case "13":
                case "14":
                    navigationView.getMenu().findItem(R.id.nav_practice_questions).setVisible(true);
                    break;
            }
        }


        String checkRole = PreferenceManager.getDefaultSharedPreferences(this).getString("Role","");

        if(checkRole.equalsIgnoreCase("parent")) {
            role = "parent";

            ArrayList<ParentDashboardListitem> list = new ArrayList<>();
            studentDetails = new HashMap<>();
            SharedPreferences prefe = getApplicationContext().getSharedPreferences("Students", Context.MODE_PRIVATE);

            // A missing "length" gives -1, so the loop is skipped and the list stays empty.
            for (int i = 0; i < prefe.getInt("length", -1); i++) {
                list.add(new Gson().fromJson(prefe.getString("accounts" + (i + 1), "N/A"), ParentDashboardListitem.class));
                studentDetails.put("Student" + (i + 1), prefe.getString("accounts" + (i + 1),""));
            }

            Log.d(TAG, "onCreate: LIST IN DAILY -- "+prefe.getInt("length",-1));

            showAccount(navigationView,list);
        }

        mTextErp.setText(erpCode);
        mTxtName.setText(name);
        mTextGradeHdr.setText(grade);
        mTextSchool.setText(branch);
        // The grade line reads "grade - section", built from the two separate preference values.
        mTextGradeHdr.append(" - ");
        mTextGradeHdr.append(section);
    }

    private void showAccount(NavigationView navigationView, ArrayList<ParentDashboardListitem> studentsList) {
        navigationView.getMenu();
    }

    /**
     * Back always goes to the daily diary and finishes this screen instead of returning to the
     * previous one.
     */
    @Override
    public void onBackPressed() {

        startActivity(new Intent(TimeTableTab.this, NewDailyDiaryActivity.class));

        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.profile, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_logout) {


            UnsubscribeFromTopic.now(TimeTableTab.this);

            SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(TimeTableTab.this).edit();
            // The values that must survive logout are read before the clear.
            Boolean saveLogin = PreferenceManager.getDefaultSharedPreferences(TimeTableTab.this).getBoolean("saveLogin", false);
            String parent_erp = PreferenceManager.getDefaultSharedPreferences(TimeTableTab.this).getString("ParentERP", "");
            String erp_code = PreferenceManager.getDefaultSharedPreferences(TimeTableTab.this).getString("ERP Code", "");
            String password = PreferenceManager.getDefaultSharedPreferences(TimeTableTab.this).getString("Password", "");

            prefs.clear();
            // clear() only takes effect when the editor is applied, so this read still returns the
            // stored Role.
            String role = PreferenceManager.getDefaultSharedPreferences(TimeTableTab.this).getString("Role", "");
            prefs.putBoolean("saveLogin", saveLogin);
            // This apply commits the clear together with saveLogin and the logged flag; the later
            // apply adds the password and the role-specific keys on top.
            prefs.putBoolean("logged", false).apply();
            prefs.putString("Password", password);

            // Parents keep their parent ERP and role, while everyone else keeps the student ERP
            // code, so the login screen can offer the right identity.
            if (role.equals("parent")) {
                prefs.putString("ParentERP", parent_erp);
                prefs.putString("Role", "parent");
            } else
                prefs.putString("ERP Code", erp_code);
            prefs.apply();
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);

            startActivity(intent);
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // A local drawer lookup shadows the field; both refer to the same layout view.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (id == R.id.nav_profile) {
            startActivity(new Intent(TimeTableTab.this, ProfileActivity.class));
            finish();
        } else if (id == R.id.nav_feeDetails) {
            startActivity(new Intent(TimeTableTab.this, FeeDetailsOverview.class));
            finish();

        } else if (id == R.id.nav_online_Exams) {
            startActivity(new Intent(TimeTableTab.this, OnlineExamsActivity.class));

            finish();
        } else if (id == R.id.nav_time_table) {

            // This screen is already the timetable, so the item only closes the drawer.
            drawer.closeDrawer(GravityCompat.START);

        } else if (id == R.id.nav_daily_diary) {
            startActivity(new Intent(TimeTableTab.this, NewDailyDiaryActivity.class));

            finish();

        } else if (id == R.id.nav_attendance) {
            startActivity(new Intent(TimeTableTab.this, AttendanceTab.class));

            finish();
        } else if (id == R.id.nav_logout) {

            SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(this).edit();

            prefs.putBoolean("logged", false).apply();

            prefs.apply();

            Intent intent = new Intent(TimeTableTab.this, LoginActivity.class);


            // finishAffinity closes every activity in this task before the login screen starts.
            finishAffinity();
            startActivity(intent);

        } else if (id == R.id.nav_academic_video) {

            // Opens the web view with a fixed channel address and marks the user as logged in
            // through the extras.
            Intent i = new Intent(TimeTableTab.this, WebViewActivity.class);

            i.putExtra("url", "https://www.youtube.com/channel/UCGxtpqR_RdVq1dqkUehLZCg");
            i.putExtra("loggedIn", "Yes");
            startActivity(i);

            finish();
        } else if (id == R.id.nav_video_of_day) {

            Intent intent = new Intent(this, VideoOfDay.class);
            intent.putExtra("which", "video_of_day");
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_lms) {

            Intent intent = new Intent(this, VideoOfDay.class);
            intent.putExtra("which", "lms");
            startActivity(intent);
            finish();

        } else if (id == R.id.nav_weekly_test) {

            startActivity(new Intent(TimeTableTab.this, WeeklyExams.class));
            finish();

        } else if (id == R.id.nav_practice_questions) {

            startActivity(new Intent(TimeTableTab.this, PracticeSubjectsActivity.class));
            finish();
        } else if (id == R.id.nav_online_class) {

            Log.d(TAG, "onNavigationItemSelected: asdfasdf ");

            if (PreferenceManager.getDefaultSharedPreferences(this).getString("role", "").equals("GuestStudent")) {
                startActivity(new Intent(TimeTableTab.this, OnlineGuestClassActivity.class));
            } else {
                startActivity(new Intent(TimeTableTab.this, NewOnlineClassActivity.class));
            }

            finish();
        } else if (id == R.id.nav_grievance) {

            startActivity(new Intent(TimeTableTab.this, GrievanceActivity.class));

            finish();

        } else if (id == R.id.nav_circular) {

            startActivity(new Intent(TimeTableTab.this, CircularDisplayActivity.class));
            finish();
        } else if (id == R.id.nav_meal) {

            startActivity(new Intent(getApplicationContext(), MealActivity.class));

            finish();
        } else if (id == R.id.nav_ebooks) {

            startActivity(new Intent(TimeTableTab.this, EbookActivity.class));

            finish();
        } else if (id == R.id.nav_curriculum) {
            startActivity(new Intent(TimeTableTab.this, CirriculumPage.class));
            finish();

        } else if (id == R.id.nav_homeWork) {
            startActivity(new Intent(TimeTableTab.this, HomeWorkActivity.class));
            finish();
        } else if (id == R.id.nav_orchido_radio) {
            // The radio and downloads items both open the online class screen, told apart by the
            // "radio" extra: "hi" or "download".
            Intent intent = new Intent(TimeTableTab.this, NewOnlineClassActivity.class);
            intent.putExtra("radio", "hi");
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_downloads) {
            Intent intent = new Intent(TimeTableTab.this, NewOnlineClassActivity.class);
            intent.putExtra("radio","download");
            startActivity(intent);

            finish();

        } else if (id == R.id.nav_writeBlog) {
            // Unlike most items, the blog editor opens without finishing this screen, so going
            // back returns here.
            startActivity(new Intent(TimeTableTab.this,WriteBlogActivity.class));
        }

        // Runs after every branch, including ones that have already finished the activity.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Makes one hidden drawer item visible; any reference other than "meal" or "feeDetails"
     * changes nothing.
     */
    private void showItem(NavigationView navigationView, String reference) {
        Menu menu = navigationView.getMenu();

        switch (reference) {
            case "meal":   menu.findItem(R.id.nav_meal).setVisible(true);
                break;
            case "feeDetails" :  menu.findItem(R.id.nav_feeDetails).setVisible(true);
                break;
        }
    }

    /**
     * Besides styling the blog item, this builds its own drawer toggle and registers the
     * navigation listener before widgetInitialize does both again.
     */
    private void setBlogMenuTextColor(Toolbar toolbar) {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        MenuItem tools= navigationView.getMenu().findItem(R.id.nav_blog);
        SpannableString s = new SpannableString(tools.getTitle());
        // The span covers the whole title, from 0 to its length, so the navigation_style
        // appearance applies to every character.
        s.setSpan(new TextAppearanceSpan(this, R.style.navigation_style), 0, s.length(), 0);
        tools.setTitle(s);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}

}
