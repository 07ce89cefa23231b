/*
 * Shows the online assessment screen by placing the OnlineExam fragment in a frame under a toolbar
 * and a navigation drawer whose header and menu are filled from values stored in the default
 * shared preferences. widgetInitialize must run first, because it sets the header and
 * navigationView fields that the parent account code later uses. For a parent login, getData loads
 * the stored child accounts into list, and setUpNavHeader shows the other accounts as header
 * thumbnails and an expandable account list. Picking an account calls loadSelectedAccount, which
 * copies that child's profile into preferences, rewrites the stored account list and opens
 * NewDailyDiaryActivity. Drawer items start other activities, and most of them also finish this
 * one.
 */
package com.k12.postman;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceManager;

import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.k12.postman.BlogsNewUI.WriteBlogActivity;
import com.k12.postman.Fragments.OnlineExam;
import com.k12.postman.adapter.OnlineExamsListViewAdapter;
import com.k12.postman.model.OnlineExamsListPojo;
import com.k12.postman.model.ParentDashboardListitem;
import com.k12.postman.model.subjects;
import com.k12.postman.ui.practice_question.PracticeSubjectsActivity;
import com.k12.postman.ui.video_of_the_day.VideoOfDay;
import com.k12.postman.utils.Constant;
import com.k12.postman.utils.UnsubscribeFromTopic;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OnlineExamsActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener{
    ArrayList<OnlineExamsListPojo> examsListData = new ArrayList<>();
    /**
     * Read from the lowercase "role" key and compared with "GuestStudent" to choose the guest menu
     * and guest header text; the capitalized "Role" key is the one that marks a parent.
     */
    String currentRole = "";
    DrawerLayout drawer;
    TextView mTxtName;
    TextView mTextGradeHdr;
    TextView mTextSchool;
    TextView mTextErp;
    /**
     * Editor on the default preferences, set in getData and replaced in storeInLocal;
     * loadSelectedAccount writes through it, which works because the listeners that reach it exist
     * only after getData has assigned it.
     */
    SharedPreferences.Editor pref;
    NavigationView navigationView;
    CircleImageView studentImageView;
    String token;
    HashMap<String, String> studentDetails;
    /**
     * Starts as the stored TOTAL_ACCOUNT_PREF_KEY value, then setUpNavHeader overwrites it with
     * list.size(); the account row listeners read it to choose how many thumbnails to redraw.
     */
    int totalNoOFAccount = 0;
    /**
     * True while the account list is expanded; only showDynamicList sets it and only
     * hideDynamicList clears it, and the header click handlers read it to decide which of the two
     * to call.
     */
    boolean IS_LIST_OPEN= false;
    /**
     * Child accounts in stored order, where index i holds the JSON saved under the key "accounts"
     * + (i + 1) in the "Students" preferences.
     */
    ArrayList<ParentDashboardListitem> list = new ArrayList<>();
    ImageView secondaryFirstImageView, secondarySecondImageView;
    FrameLayout headerExtraAccountFrame;
    TextView headerExtraAccountText;
    /**
     * First header view of the drawer, assigned in widgetInitialize; every header method looks up
     * its views through it, so they can only run after that assignment.
     */
    View header;
    private CircleImageView switch_btn;
    private  String TAG="OnlineExamActivity";
    /**
     * Becomes "parent" when the stored Role is parent; for a guest it is the text shown in the ERP
     * slot of the header.
     */
    private String role = "student";
    private OnlineExamsListViewAdapter cListViewAdapter;

    /**
     * Builds the views and drawer first, then puts the fragment in place, then builds the parent
     * account header, because getData relies on header and navigationView from widgetInitialize.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate: ");
        super.onCreate(savedInstanceState);
        // finish() only asks for the activity to close; the rest of this onCreate still runs in
        // the same call.
        if(Constant.isExist) {
            finish();
        }
        setContentView(R.layout.activity_online_exams);
        widgetInitialize();

        FragmentManager cFm = getSupportFragmentManager();
        FragmentTransaction cFt = cFm.beginTransaction();
        // replace swaps whatever the assessment_frame container holds for a new OnlineExam
        // instance.
        cFt.replace(R.id.assessment_frame, OnlineExam.newInstance());
        cFt.commit();

        // Lowercasing the value means "Parent" or "PARENT" also match, and a missing key falls
        // back to "", so getData is skipped.
        if (PreferenceManager.getDefaultSharedPreferences(OnlineExamsActivity.this).getString("Role", "").toLowerCase().equals("parent"))
            getData();

    }

    /**
     * Appends one parsed account to list for each index from 1 to the stored
     * TOTAL_ACCOUNT_PREF_KEY count, reading keys accounts1 to accountsN from the "Students"
     * preferences with Gson, then builds the header from the result.
     */
    private void getData() {
        String key="accounts";
        pref = PreferenceManager.getDefaultSharedPreferences(OnlineExamsActivity.this).edit();
        totalNoOFAccount = PreferenceManager.getDefaultSharedPreferences(OnlineExamsActivity.this).getInt("TOTAL_ACCOUNT_PREF_KEY", 0);
        Log.d(TAG, "getData: before "+list.size());


        SharedPreferences prefs = getApplicationContext().getSharedPreferences(
                "Students", 0);

        // The try wraps the whole loop, so the first entry that fails to parse ends loading, and
        // only the entries parsed before it stay in list.
        try {
            for(int i = 0 ; i < totalNoOFAccount; i++){
                list.add(new Gson().fromJson(prefs.getString(key+(i+1), "N/A"), ParentDashboardListitem.class));
            }
        }catch (Exception e){
            Log.e(TAG, "getData: ", e);
        }

        Log.d(TAG, "getData: after "+list.size());
        Log.d(TAG, "getData: "+(list.isEmpty() ? null : list.get(0)));

        // setUpNavHeader parses ERP strings with Long.parseLong and indexes into list; catching
        // here lets a failure leave the header partly built instead of stopping onCreate.
        try{
            setUpNavHeader();
        }catch (Exception e){
            Log.e(TAG, "getData: ", e);
        }
    }

    /**
     * Chooses the header layout from the account count: 2 shows one thumbnail, 3 shows two, and
     * more than 3 shows one thumbnail plus a "+N" badge. A count of 0 or 1 enters the first branch
     * but matches neither inner case, so nothing is changed. It runs again after every account
     * switch.
     */
    private void setUpNavHeader() {
        // Resetting the count to list.size() keeps every branch below in step with the entries
        // that actually parsed, even if the stored count was larger.
        totalNoOFAccount = list.size();
        // Defaults to 0 when no account has been chosen yet; in the three-account and larger
        // branches 0 is treated like having chosen the first account.
        long selectedERP = PreferenceManager.getDefaultSharedPreferences(OnlineExamsActivity.this).getLong("SELECTED_ACCOUNT_PREF_KEY", 0);

        Log.d(TAG, "setUpNavHeader: selected ERP "+selectedERP);


        if(totalNoOFAccount <= 3){
            if(totalNoOFAccount == 2){
                secondaryFirstImageView = header.findViewById(R.id.secondary_first_imageView);
                secondaryFirstImageView.setVisibility(View.VISIBLE);

                // the secondary image shows the account that is not currently selected
                int nextIndex = selectedERP == Long.parseLong(list.get(0).getErp()) ? 1:0;
                // With two accounts and the first one selected, nextIndex is 1; with the second
                // one selected, or with selectedERP still 0, nextIndex is 0.
                Log.d(TAG, "setUpNavHeader: next index "+nextIndex);
                Log.d(TAG, "setUpNavHeader: selectedERP "+selectedERP);

                Log.d(TAG, "setUpNavHeader: "+list.get(nextIndex).getStudentPhoto());
                // Glide loads the photo URL asynchronously and puts it into the thumbnail when it
                // arrives.
                Glide.with(getBaseContext()).load(list.get(nextIndex).getStudentPhoto()).into(secondaryFirstImageView);

                ConstraintLayout accountHeader = header.findViewById(R.id.account_layout);
                header.findViewById(R.id.drop_down_list).setVisibility(View.VISIBLE);

                // Clicking the account row toggles the list and turns the arrow 180 degrees while
                // it is open, then back to 0 when it closes.
                accountHeader.setOnClickListener(view -> {
                    if(IS_LIST_OPEN) {
                        header.findViewById(R.id.drop_down_list).setRotation(0);
                        hideDynamicList();
                    }
                    else {
                        header.findViewById(R.id.drop_down_list).setRotation(180);
                        showDynamicList(totalNoOFAccount);
                    }
                });

                // The lambda captures nextIndex, so the thumbnail always switches to the account
                // it shows; the next setUpNavHeader call sets a new listener that replaces this
                // one.
                secondaryFirstImageView.setOnClickListener(view -> loadSelectedAccount( Long.parseLong(list.get(nextIndex).getErp()), nextIndex));

            } else if(totalNoOFAccount == 3){
                secondaryFirstImageView = header.findViewById(R.id.secondary_first_imageView);
                secondarySecondImageView = header.findViewById(R.id.secondary_second_imageView);
                secondaryFirstImageView.setVisibility(View.VISIBLE);
                secondarySecondImageView.setVisibility(View.VISIBLE);

                // firstIndex and secondIndex pick the two accounts that are not selected. Selected
                // account 0 (or none): firstIndex 1, secondIndex 2. Selected account 1: firstIndex
                // 0, secondIndex 2. Selected account 2: firstIndex 0, secondIndex 1.
                int firstIndex = selectedERP == 0 || selectedERP == Long.parseLong(list.get(0).getErp()) ? 1 : 0;
                int secondIndex = firstIndex == 0 && selectedERP != Long.parseLong(list.get(1).getErp()) ? 1 : 2;
                // The three image branches mirror those index pairs: (1,2) when firstIndex is 1,
                // (0,2) when secondIndex is 2, otherwise (0,1).
                if(firstIndex == 1){
                    Glide.with(getBaseContext()).load(list.get(1).getStudentPhoto()).into(secondaryFirstImageView);
                    Glide.with(getBaseContext()).load(list.get(2).getStudentPhoto()).into(secondarySecondImageView);
                }else if(secondIndex == 2){
                    Glide.with(getBaseContext()).load(list.get(0).getStudentPhoto()).into(secondaryFirstImageView);
                    Glide.with(getBaseContext()).load(list.get(2).getStudentPhoto()).into(secondarySecondImageView);

                }else{
                    Glide.with(getBaseContext()).load(list.get(0).getStudentPhoto()).into(secondaryFirstImageView);
                    Glide.with(getBaseContext()).load(list.get(1).getStudentPhoto()).into(secondarySecondImageView);
                }

                ConstraintLayout accountHeader = header.findViewById(R.id.account_layout);

                header.findViewById(R.id.drop_down_list).setVisibility(View.VISIBLE);

                accountHeader.setOnClickListener(view -> {
                    if(IS_LIST_OPEN) {
                        header.findViewById(R.id.drop_down_list).setRotation(0);
                        hideDynamicList();
                    }
                    else {
                        header.findViewById(R.id.drop_down_list).setRotation(180);
                        showDynamicList(totalNoOFAccount);
                    }
                });

                // Each thumbnail's listener switches to the account whose index produced that
                // thumbnail's image.
                secondaryFirstImageView.setOnClickListener(view -> loadSelectedAccount(Long.parseLong(list.get(firstIndex).getErp()), firstIndex));

                secondarySecondImageView.setOnClickListener(view -> loadSelectedAccount(Long.parseLong(list.get(secondIndex).getErp()), secondIndex));


            }
        } else{
            // With more than three accounts only one thumbnail is shown, and the badge counts the
            // rest.
            secondaryFirstImageView = header.findViewById(R.id.secondary_first_imageView);
            headerExtraAccountFrame = header.findViewById(R.id.nav_header_extra_frame);
            headerExtraAccountText = header.findViewById(R.id.nav_header_extra_text);

            secondaryFirstImageView.setVisibility(View.VISIBLE);
            headerExtraAccountFrame.setVisibility(View.VISIBLE);

            // Same rule as firstIndex in the three-account case: the second account when the first
            // is selected or nothing is selected, otherwise the first.
            int nextIndex = selectedERP == 0 || selectedERP == Long.parseLong(list.get(0).getErp()) ? 1:0;
            Glide.with(getBaseContext()).load(list.get(nextIndex).getStudentPhoto()).into(secondaryFirstImageView);
            // The badge leaves out the selected account and the one in the thumbnail; for example,
            // 5 accounts show "+3".
            headerExtraAccountText.setText("+"+(totalNoOFAccount-2));

            ConstraintLayout accountHeader = header.findViewById(R.id.account_layout);
            header.findViewById(R.id.drop_down_list).setVisibility(View.VISIBLE);

            accountHeader.setOnClickListener(view -> {
                if(IS_LIST_OPEN) {
                    header.findViewById(R.id.drop_down_list).setRotation(0);
                    hideDynamicList();
                }
                else {
                    header.findViewById(R.id.drop_down_list).setRotation(180);
                    showDynamicList(totalNoOFAccount);
                }
            });

            // The badge only opens the list; when the list is already open it returns at once, and
            // unlike the header row it does not rotate the arrow.
            headerExtraAccountFrame.setOnClickListener(view -> {
                if(IS_LIST_OPEN)
                    return;
                showDynamicList(totalNoOFAccount);
            });
        }
    }

    /**
     * Undoes showDynamicList: clears the flag, hides the account list, removes its rows and shows
     * the main menu group again. Removing the rows matters because showDynamicList adds fresh rows
     * each time it opens the list.
     */
    private void hideDynamicList(){
        IS_LIST_OPEN = false;
        header.findViewById(R.id.account_list).setVisibility(View.GONE);
        ((ViewGroup)header.findViewById(R.id.account_list)).removeAllViews();

        navigationView.getMenu().setGroupVisible(R.id.navigation_drawer_main_group, true);
    }

    /**
     * Hides the main menu group so the account rows take its place, then inflates one row per
     * account showing ERP, first name and photo. The parameter has the same name as the field and
     * hides it inside this method.
     */
    private void showDynamicList(int totalNoOFAccount){
        IS_LIST_OPEN = true;
        if(navigationView != null)
            navigationView.getMenu().setGroupVisible(R.id.navigation_drawer_main_group, false);
        LinearLayout ll = header.findViewById(R.id.account_list);
        ll.setVisibility(View.VISIBLE);
        // getChildAt(i) finds the row just added only when the container started empty, which
        // hideDynamicList ensures by removing all rows before the list can open again.
        for(int i = 0 ; i < totalNoOFAccount; i++){
            ll.addView(getLayoutInflater().inflate(R.layout.layout_account_info, null));
            TextView erp_view = ll.getChildAt(i).findViewById(R.id.account_erp);
            TextView name_view = ll.getChildAt(i).findViewById(R.id.account_name);
            erp_view.setText(list.get(i).getErp());
            name_view.setText(list.get(i).getPersonalInfo().getFirstName());

            ImageView iv_thumbnail = ll.getChildAt(i).findViewById(R.id.account_thumbnail);
            Glide.with(this).load(list.get(i).getStudentPhoto()).into(iv_thumbnail);

            int finalI = i;
            // A row click closes the list, redraws the thumbnails with accounts other than the
            // clicked one, then switches to the clicked account.
            ll.getChildAt(i).setOnClickListener(view -> {
                hideDynamicList();
                int nextIndex = -1;

                // this.totalNoOFAccount reads the field rather than the parameter; both hold the
                // same count here.
                if(this.totalNoOFAccount == 2){
                    // With two accounts the other index is 1 - finalI, so clicking index 0 shows
                    // account 1 in the thumbnail.
                    nextIndex = 1 - finalI;
                    Glide.with(getBaseContext()).load(list.get(nextIndex).getStudentPhoto()).into(secondaryFirstImageView);
                }else  if(this.totalNoOFAccount == 3){
                    // Three accounts: clicking 1 shows (0,2), clicking 2 shows (0,1), and clicking
                    // 0 shows (1,2), matching the pairs setUpNavHeader picks.
                    if(finalI == 1) {
                        Glide.with(getBaseContext()).load(list.get(0).getStudentPhoto()).into(secondaryFirstImageView);
                        Glide.with(getBaseContext()).load(list.get(2).getStudentPhoto()).into(secondarySecondImageView);
                    }
                    else if(finalI ==2){
                        Glide.with(getBaseContext()).load(list.get(0).getStudentPhoto()).into(secondaryFirstImageView);
                        Glide.with(getBaseContext()).load(list.get(1).getStudentPhoto()).into(secondarySecondImageView);

                    }
                    else
                    {
                        Glide.with(getBaseContext()).load(list.get(1).getStudentPhoto()).into(secondaryFirstImageView);
                        Glide.with(getBaseContext()).load(list.get(2).getStudentPhoto()).into(secondarySecondImageView);
                    }
                }else if(this.totalNoOFAccount > 3){
                    if(finalI == totalNoOFAccount-1) {
                        Glide.with(getBaseContext()).load(list.get(0).getStudentPhoto()).into(secondaryFirstImageView);
                    }else{
                        Glide.with(getBaseContext()).load(list.get(finalI+1).getStudentPhoto()).into(secondaryFirstImageView);
                    }
                }

                // loadSelectedAccount runs setUpNavHeader again, which redraws the thumbnails from
                // the newly saved ERP.
                loadSelectedAccount(Long.parseLong(list.get(finalI).getErp()), finalI);
            });
        }
    }

    /**
     * The selected ERP is saved first because setUpNavHeader reads SELECTED_ACCOUNT_PREF_KEY;
     * apply updates the in-memory preferences at once, so that read sees the new value. The
     * profile is then stored, the header is rebuilt, and the new screen is opened. The map starts
     * empty and goToMainActivity fills it.
     */
    private void loadSelectedAccount(long selectedERP, int selectedIndex) {
        pref.putLong("SELECTED_ACCOUNT_PREF_KEY", selectedERP).apply();
        HashMap<String, String> map = new HashMap<>();
        storeInLocal(list.get(selectedIndex));
        setUpNavHeader();
        goToMainActivity(list, map);
    }

    /**
     * Writes the account count under "length" and each account's JSON under accounts1 to accountsN
     * in the "Students" preferences. These are the same keys getData and widgetInitialize read. It
     * then starts NewDailyDiaryActivity without finishing this activity.
     */
    private void goToMainActivity(ArrayList<ParentDashboardListitem> list, HashMap<String, String> map) {
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("Students", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("length", list.size()).apply();
        for (int i=0;i<list.size();i++) {
            ParentDashboardListitem p= list.get(i);

            JSONObject obj;
            try {
                // Each account goes through Gson and then JSONObject; an account that fails this
                // round trip is skipped, and its old stored value is left in place.
                obj = new JSONObject(new Gson().toJson(p));
                map.put("accounts" + (i + 1), obj.toString());
                editor.putString("accounts" + (i + 1), obj.toString()).commit();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        editor.apply();

        Intent i = new Intent(OnlineExamsActivity.this, NewDailyDiaryActivity.class);
        startActivity(i);
    }

    /**
     * Copies the chosen child's profile into the default preferences under the keys this and other
     * screens read, such as token, Name, Grade, Branch, Section and ERP Code. It forces Role to
     * parent and stores the subjects as comma-separated id and name strings.
     */
    private void storeInLocal(ParentDashboardListitem item) {
        // A fresh editor replaces the field, so the later loadSelectedAccount writes go through
        // this one.
        pref = PreferenceManager.getDefaultSharedPreferences(OnlineExamsActivity.this).edit();
        pref.putString("token", item.getPersonalInfo().getToken());
        Log.d(TAG, "onResponse: token Data received");

        pref.putString("Name", item.getPersonalInfo().getFirstName());
        // Numeric ids are turned into strings by concatenation, because the other screens read
        // these keys with getString.
        pref.putString("userid", "" + item.getPersonalInfo().getUserId());
        pref.putString("email", item.getPersonalInfo().getEmail());
        pref.putString("gradeId", item.getGradeId() + "");
        pref.putString("branchId", item.getBranchId() + "");
        item.getBranchId();
        pref.putString("secondname", item.getPersonalInfo().getSecondName());
        pref.putString("sectionId", item.getSectionId() + "");
        pref.putString("Grade", item.getGradeName());
        pref.putString("Section", item.getSectionName());
        pref.putString("Branch", item.getBranchName());
        pref.putString("SectionMapping", item.getSectionMappingId() + "");
        pref.putString("ERP Code", item.getErp());
        pref.putString("PhotoUrl", item.getStudentPhoto());
        pref.putString("fatherName", item.getPersonalInfo().getFatherName());
        pref.putString("fatherMobile", item.getPersonalInfo().getFatherMobile());
        pref.putString("motherName", item.getPersonalInfo().getMotherName());
        pref.putString("motherMobile", item.getPersonalInfo().getMotherMobile());
        pref.putString("guardianName", item.getPersonalInfo().getGuardianName());
        pref.putString("guardianMobile", item.getPersonalInfo().getGuardianMobile());

        pref.putString("StudentId", item.getStudentId() + "");
        Log.d(TAG, "postVolleyData: student id" + item.getStudentId());
        pref.putString("AcadSessionId", item.getAcademicSessionId() + "");
        Log.d(TAG, "onResponse: acad session id " + item.getAcademicSessionId());
        pref.putString("RoleId", item.getPersonalInfo().getRoleId() + "");
        Log.d(TAG, "onResponse: role id " + item.getPersonalInfo());
        // Role is forced to parent so that onCreate runs getData again the next time this screen
        // opens.
        pref.putString("Role", "parent");
        pref.putString("UserId", item.getPersonalInfo().getUserId() + "");
        Log.d(TAG, "onResponse: student id " + item.getPersonalInfo().getUserId());
        Log.d(TAG, "onResponse: " + item.getStudentPhoto());
        ArrayList<subjects> subjectsList = item.getSubjects();

        // Each subject is turned into JSON with Gson so that its fields can be read by the names
        // subject_id and subject_name; a subject that fails to convert is left out of the array.
        JSONArray subjectArray = new JSONArray();
        for (subjects s : subjectsList) {
            JSONObject jo;
            jo = new JSONObject();
            try {
                jo = new JSONObject(new Gson().toJson(s));
                Log.d(TAG, "storeInLocal: " + jo);
                subjectArray.put(jo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Ids and names are joined with a trailing comma that is removed below; subject ids 3 and
        // 7 give "3,7," and then "3,7". The first subject missing either key throws and ends the
        // loop. With no subjects, both values are stored as "".
        StringBuilder stringId = new StringBuilder();
        StringBuilder stringName = new StringBuilder();
        try {
            for (int i = 0; i < subjectArray.length(); i++) {

                JSONObject jb = subjectArray.getJSONObject(i);
                Log.d(TAG, "storeInLocal:  - 4");
                Log.d(TAG, "storeInLocal: JSON OBJECT ID --" + jb.getString("subject_id"));
                stringId.append(jb.getString("subject_id"));
                stringId.append(',');
                Log.d(TAG, "storeInLocal:  - 5");
                stringName.append(jb.getString("subject_name"));
                stringName.append(",");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // drop the trailing separators
        if (stringId.length() > 0) {
            Log.d(TAG, "storeInLocal:  - 6");
            Log.d(TAG, "storeInLocal: STRING ERROORRRRR -- " + stringId);
            stringId.deleteCharAt(stringId.length() - 1);
            if (stringName.length() > 0) stringName.deleteCharAt(stringName.length() - 1);
        }
        pref.putString("subjectId", String.valueOf(stringId));
        pref.putString("subjectName", String.valueOf(stringName));
        // apply writes the profile to memory at once and to disk in the background; "logged" then
        // goes through a separate editor.
        pref.apply();
        PreferenceManager.getDefaultSharedPreferences(OnlineExamsActivity.this).edit().putBoolean("logged", true).apply();
    }

    /**
     * Sets up the toolbar and drawer toggle, picks the menu resource by role, fills the header
     * from stored profile values, and shows extra menu items according to branchId, role and
     * gradeId.
     */
    private void widgetInitialize() {

        currentRole = PreferenceManager.getDefaultSharedPreferences(OnlineExamsActivity.this).getString("role", "");
        drawer = findViewById(R.id.drawer_layout);
        Toolbar toolbar = findViewById(R.id.main_toolbar);
        navigationView = (NavigationView) findViewById(R.id.nav_view);

        Log.d(TAG, "widgetInitialize: current role " + currentRole);
        toolbar.setTitle("Online Assessment");
        setSupportActionBar(toolbar);
        // syncState makes the toolbar's drawer icon match the drawer's current open or closed
        // state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

        // Guests get a different menu resource; setBlogMenuTextColor runs only with the full menu
        // because it looks up the nav_blog item.
        if (currentRole.equals("GuestStudent")) {
            Log.d(TAG, "widgetInitialize: ");
            navigationView.inflateMenu(R.menu.activity_guest_login);
        } else {
            navigationView.inflateMenu(R.menu.activity_profile_drawer);

            setBlogMenuTextColor(toolbar);
        }

        header = navigationView.getHeaderView(0);
        mTxtName = header.findViewById(R.id.name_header);
        mTextGradeHdr = header.findViewById(R.id.grade_header);
        mTextSchool = header.findViewById(R.id.school_header);
        mTextErp = header.findViewById(R.id.erp_header);
        studentImageView = header.findViewById(R.id.imageStudent);
        // decodeFile returns null when photo.jpg is missing or cannot be decoded, and a null
        // bitmap leaves the view with no image.
        studentImageView.setImageBitmap(BitmapFactory.decodeFile(getApplicationContext().getFilesDir().getPath() + File.separator + "photo.jpg"));

        token = PreferenceManager.getDefaultSharedPreferences(OnlineExamsActivity.this).getString("token", "");
        final String erpCode = PreferenceManager.getDefaultSharedPreferences(OnlineExamsActivity.this).getString("ERP Code", "");
        final String userName = PreferenceManager.getDefaultSharedPreferences(OnlineExamsActivity.this).getString("Name", "");
        String grade=PreferenceManager.getDefaultSharedPreferences(OnlineExamsActivity.this).getString("Grade", "");
        String branchName=PreferenceManager.getDefaultSharedPreferences(OnlineExamsActivity.this).getString("Branch", "");
        String section=PreferenceManager.getDefaultSharedPreferences(OnlineExamsActivity.this).getString("Section", "");

        String branchId = PreferenceManager.getDefaultSharedPreferences(OnlineExamsActivity.this).getString("branchId", "");
        // Only the listed branch ids reveal the fee details item; any other id leaves it as the
        // menu resource defines it.
        switch (branchId) {
            case "19":
            case "24":
            case "69":
            case "66":
            case "67":
            case "41":
                showItem(navigationView, "feeDetails");
                break;
            default:
        }
        boolean isGuest = false;
        if(PreferenceManager.getDefaultSharedPreferences(OnlineExamsActivity.this).getString("role", "").equals("GuestStudent")){
            isGuest = true;
        }
        if(!isGuest){
            // Here branchId is trimmed before matching, unlike the fee switch above; the meal item
            // is revealed only for non-guests in the listed branches.
            switch (branchId.trim()) {
                case "12":
                case "24":
                case "19":
                case "8":
                    showItem(navigationView, "meal");
                    break;
                default:
            }
        }

        // The flag is reused with the test reversed: from here it is true when role is not
        // GuestStudent, so the practice item is revealed for non-guests whose gradeId is 5 to 14.
        isGuest = false;
        if(!PreferenceManager.getDefaultSharedPreferences(OnlineExamsActivity.this).getString("role", "").equals("GuestStudent"))
            isGuest = true;

        if(isGuest){
            String gradeId = PreferenceManager.getDefaultSharedPreferences(OnlineExamsActivity.this).getString("gradeId","");
            switch (gradeId){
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
                default:
            }
        }

        // For a parent, rebuilds a local list from the "Students" preferences using the "length"
        // count, and keeps each raw JSON under Student1, Student2 and so on. A missing count gives
        // -1, so the loop does not run. This local list hides the field of the same name.
        if (PreferenceManager.getDefaultSharedPreferences(OnlineExamsActivity.this).getString("Role", "").equalsIgnoreCase("parent")) {
            role = "parent";
            ArrayList<ParentDashboardListitem> list = new ArrayList<>();
            studentDetails = new HashMap<>();
            SharedPreferences prefs = getApplicationContext().getSharedPreferences(
                    "Students", 0);
            for (int i = 0; i < prefs.getInt("length", -1); i++) {
                Gson gson = new Gson();
                list.add(gson.fromJson(prefs.getString("accounts" + (i + 1), "N/A"), ParentDashboardListitem.class));
                studentDetails.put("Student" + (i + 1), prefs.getString("accounts" + (i + 1), ""));
            }
            Log.d(TAG, "onCreate: LIST IN DAILY -- " + prefs.getInt("length", -1));

            showAccount(navigationView, list);

        }


        token = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("token", "");
        String cGradeName = PreferenceManager.getDefaultSharedPreferences(this).getString("Grade", "");
        String cName = PreferenceManager.getDefaultSharedPreferences(this).getString("first_name", "");
        String cSecondName = PreferenceManager.getDefaultSharedPreferences(this).getString("second_name", "");
        String cEmail = PreferenceManager.getDefaultSharedPreferences(this).getString("email", "");
        PreferenceManager.getDefaultSharedPreferences(this).getString("gradeId", "");
        Log.d(TAG, "init: " + grade);

        // Guest header: role in the ERP slot, first and second names joined with no space, and
        // email in the school slot. Otherwise the header shows ERP code, name, "Grade - Section"
        // and branch.
        if (currentRole.equals("GuestStudent")) {
            mTextErp.setText(role);
            mTxtName.setText(cName + cSecondName);
            mTextGradeHdr.setText(cGradeName);
            mTextSchool.setText(cEmail);
        } else {
            mTextErp.setText(erpCode);
            mTxtName.setText(userName);
            mTextGradeHdr.setText(cGradeName);
            mTextSchool.setText(branchName);
            mTextGradeHdr.append(" - ");
            mTextGradeHdr.append(section);
        }

        if (currentRole.equals("GuestStudent")) {
            studentImageView.setImageDrawable(getResources().getDrawable(R.drawable.k12logo));
        } else {
            studentImageView.setImageBitmap(BitmapFactory.decodeFile(getApplicationContext().getFilesDir().getPath() + File.separator + "photo.jpg"));
        }
    }
    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Logout unsubscribes from the topic, reads the values to keep, clears the default
        // preferences, restores saveLogin, Password and either ParentERP with Role or the ERP
        // Code, then opens LoginActivity and finishes.
        if (item.getItemId() == R.id.action_logout) {
            UnsubscribeFromTopic.now(OnlineExamsActivity.this);
            SharedPreferences.Editor pref = PreferenceManager.getDefaultSharedPreferences(OnlineExamsActivity.this).edit();
            Boolean saveLogin = PreferenceManager.getDefaultSharedPreferences(OnlineExamsActivity.this).getBoolean("saveLogin", false);
            String childErp = PreferenceManager.getDefaultSharedPreferences(OnlineExamsActivity.this).getString("ParentERP", "");
            String childId = PreferenceManager.getDefaultSharedPreferences(OnlineExamsActivity.this).getString("ERP Code", "");
            String childPass = PreferenceManager.getDefaultSharedPreferences(OnlineExamsActivity.this).getString("Password", "");

            // An editor's clear() takes effect when it is applied and runs before that editor's
            // puts, so the values put back below survive.
            pref.clear();
            // Read before the first apply, so this still sees the Role stored before the clear.
            String cRole = PreferenceManager.getDefaultSharedPreferences(OnlineExamsActivity.this).getString("Role", "");

            pref.putBoolean("saveLogin", saveLogin);
            // This first apply saves the clear, saveLogin and logged; the later puts are saved by
            // the apply that follows them.
            pref.putBoolean("logged", false).apply();

            pref.putString("Password", childPass);
            if (cRole.equals("parent")) {
                pref.putString("ParentERP", childErp);
                pref.putString("Role", "parent");
            } else {
                pref.putString("ERP Code", childId);
            }
            pref.apply();
            Intent mainIntent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(mainIntent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.profile, menu);
        return true;
    }

    private void showAccount(NavigationView navigationView, ArrayList<ParentDashboardListitem> list1) {
        Menu menu = navigationView.getMenu();
    }

    /**
     * Maps each drawer item to an activity; most of them finish this one after starting it. The
     * online exams item only closes the drawer because this screen is already showing. The blog
     * item does not finish, so back returns here. An unmatched id only closes the drawer.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Intent intnet;

        // Handle navigation view item clicks here.
        int id = item.getItemId();

        DrawerLayout drawer = findViewById(R.id.drawer_layout);


        if (id == R.id.nav_profile) {
            Intent profileIntent = new Intent(this, ProfileActivity.class);
            startActivity(profileIntent);
            finish();
        } else if (id == R.id.nav_meal) {
            Intent profileIntent = new Intent(this, MealActivity.class);
            startActivity(profileIntent);
            finish();
        } else if (id == R.id.nav_online_Exams) {

            drawer.closeDrawer(GravityCompat.START);

        } else if (id == R.id.nav_time_table) {
            Intent profileIntent = new Intent(this, TimeTableTab.class);
            startActivity(profileIntent);
            finish();

        } else if (id == R.id.nav_daily_diary) {
            Intent profileIntent = new Intent(this, NewDailyDiaryActivity.class);
            startActivity(profileIntent);
            finish();
        } else if (id == R.id.nav_attendance) {
            Intent profileIntent = new Intent(this, AttendanceTab.class);
            startActivity(profileIntent);
            finish();

        } else if (id == R.id.nav_logout) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(OnlineExamsActivity.this).edit();
            editor.putBoolean("logged", false).apply();

            editor.apply();
            intnet = new Intent(this, LoginActivity.class);
            // finishAffinity closes this activity and the ones below it in the task before the
            // login screen starts.
            finishAffinity();
            startActivity(intnet);

        } else if (id == R.id.nav_academic_video) {
            intnet = new Intent(this, WebViewActivity.class);
            intnet.putExtra("url", "https://www.youtube.com/channel/UCGxtpqR_RdVq1dqkUehLZCg");
            intnet.putExtra("loggedIn", "Yes");
            startActivity(intnet);
            finish();
        } else if (id == R.id.nav_video_of_day) {
            Intent intent = new Intent(this, VideoOfDay.class);
            intent.putExtra("which", "video_of_day");
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_lms) {
            intnet = new Intent(this, VideoOfDay.class);
            intnet.putExtra("which", "lms");
            startActivity(intnet);
            finish();

        } else if (id == R.id.nav_weekly_test) {
            Intent intent = new Intent(this, WeeklyExams.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_practice_questions) {
            Intent intent = new Intent(this, PracticeSubjectsActivity.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_online_class) {
            Log.d(TAG, "onNavigationItemSelected: asdfasdf ");
            // Guests, marked by the lowercase role key, get the guest class screen; everyone else
            // gets NewOnlineClassActivity.
            if (PreferenceManager.getDefaultSharedPreferences(this).getString("role", "").equals("GuestStudent")) {
                Intent intent = new Intent(this, OnlineGuestClassActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, NewOnlineClassActivity.class);
                startActivity(intent);
            }
            finish();
        } else if (id == R.id.nav_grievance) {
            intnet = new Intent(this, GrievanceActivity.class);
            startActivity(intnet);
            finish();
        } else if (id == R.id.nav_circular) {
            Intent circularIntent = new Intent(this, CircularDisplayActivity.class);
            startActivity(circularIntent);
            finish();
        } else if (id == R.id.nav_ebooks) {

            Intent circularIntent = new Intent(this, EbookActivity.class);
            startActivity(circularIntent);
            finish();
        } else if (id == R.id.nav_curriculum) {
            Intent circularIntent = new Intent(this, CirriculumPage.class);
            startActivity(circularIntent);
            finish();
        } else if (id == R.id.nav_homeWork) {
            startActivity(new Intent(this, HomeWorkActivity.class));
            finish();
        } else if (id == R.id.nav_orchido_radio) {
            // The radio and downloads items open the same activity and differ only in the "radio"
            // extra.
            intnet = new Intent(this, NewOnlineClassActivity.class);
            intnet.putExtra("radio", "hi");
            startActivity(intnet);
            finish();
        } else if (id == R.id.nav_downloads) {
            intnet = new Intent(this, NewOnlineClassActivity.class);
            intnet.putExtra("radio", "download");
            startActivity(intnet);
            finish();
        } else if (id == R.id.nav_writeBlog) {
            startActivity(new Intent(this, WriteBlogActivity.class));
        }

        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Only makes items visible and never hides them; a key other than "meal" or "feeDetails"
     * changes nothing.
     */
    private void showItem(NavigationView navigationView, String s) {
        Menu menu = navigationView.getMenu();
        switch (s) {
            case "meal":
                menu.findItem(R.id.nav_meal).setVisible(true);
                break;
            case "feeDetails":
                menu.findItem(R.id.nav_feeDetails).setVisible(true);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Otherwise it starts NewDailyDiaryActivity with
        // NEW_TASK and CLEAR_TASK, which clears the existing task so the diary is the only
        // activity left, and finishes this one.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {

            Intent i = new Intent(OnlineExamsActivity.this, NewDailyDiaryActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        }
    }

    private void setBlogMenuTextColor(Toolbar toolbar){
        // Applies the navigation_style text appearance over the blog item's whole title.
        MenuItem item = navigationView.getMenu().findItem(R.id.nav_blog);
        SpannableString s = new SpannableString(item.getTitle());
        s.setSpan(new TextAppearanceSpan(this, R.style.navigation_style), 0, s.length(), 0);
        item.setTitle(s);
    }

    private void setViewPager() {
    }

}
