/*
 * Shows an attendance screen with a toolbar, a ViewPager of attendance pages from
 * AttendanceViewpager, and a navigation drawer whose items open other screens. For a parent login,
 * onCreate runs WidgetInitialize and then getData. getData loads the saved student accounts from
 * the "Students" preferences into list, and setUpNavHeader then draws the other accounts' photos
 * in the drawer header. Tapping one of those photos or a drop-down row calls loadSelectedAccount,
 * which saves the chosen ERP, copies that student's details into the default preferences with
 * storeInLocal, redraws the header and opens NewDailyDiaryActivity.
 */
package com.k12.postman;

import android.content.Context;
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
import com.google.gson.Gson;
import com.k12.postman.BlogsNewUI.WriteBlogActivity;
import com.k12.postman.adapter.AttendanceViewpager;
import com.k12.postman.model.ParentDashboardListitem;
import com.k12.postman.model.subjects;
import com.k12.postman.ui.video_of_the_day.VideoOfDay;
import com.k12.postman.utils.UnsubscribeFromTopic;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the drawer item listener so onNavigationItemSelected gets menu taps; the listener is
 * registered both in setBlogMenuTextColor and again in WidgetInitialize.
 */
public class AttendanceTab extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    TextView mTxtName,mTextGradeHdr,mTextSchool,mTextErp;
    CircleImageView studentImageView;

    /**
     * Editor for the default preferences. getData creates it and loadSelectedAccount writes the
     * selected ERP through it, so account clicks rely on getData having run first; storeInLocal
     * replaces it with a fresh editor each time.
     */
    SharedPreferences.Editor pref;
    NavigationView navigationView;
    DrawerLayout drawer;
    View header;
    /**
     * Starts as the stored TOTAL_ACCOUNT_PREF_KEY count that getData loops over. setUpNavHeader
     * then overwrites it with list.size(), so it matches the accounts actually parsed if reading
     * stopped early on an exception.
     */
    int totalNoOFAccount=0;
    TextView headerExtraAccountText;
    FrameLayout headerExtraAccountFrame;
    ImageView secondaryFirstImageView,secondarySecondImageView;
    /**
     * True while the drop-down rows are on screen; showDynamicList sets it, hideDynamicList clears
     * it, and the header click handlers use it to choose which of the two to call.
     */
    boolean IS_LIST_OPEN = false;
    /**
     * Saved accounts in stored order: index k comes from the preference key "accounts"+(k+1), and
     * every index used by the header and the drop-down refers to this list.
     */
    ArrayList<ParentDashboardListitem> list = new ArrayList<>();

    private String TAG="AttendanceTab";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.attendance_tab);

        WidgetInitialize();
        // The role test below lower-cases first, so "Parent" also loads the accounts; any other
        // role leaves list empty and the header without account switching.
        SharedPreferences sharedPreferences= PreferenceManager.getDefaultSharedPreferences(this);
        String role= sharedPreferences.getString("Role","");
        if(role.toLowerCase().equals("parent")){
            getData();
        }
    }

    private void getData(){
        pref = PreferenceManager.getDefaultSharedPreferences(this).edit();
        // The count comes from the default preferences, while the accounts themselves come from
        // the separate "Students" file.
        totalNoOFAccount= PreferenceManager.getDefaultSharedPreferences(this).getInt("TOTAL_ACCOUNT_PREF_KEY",0);
        Log.d(TAG, "getData: before "+list.size());
        try {
            Context context = getApplicationContext();
            SharedPreferences sharedPref3 = context.getSharedPreferences("Students",Context.MODE_PRIVATE);
            // Keys are 1-based: with a count of 3 the loop reads accounts1, accounts2 and
            // accounts3. An exception ends the loop but keeps the accounts already added.
            for (int k = 0; k < totalNoOFAccount; k++){
                list.add(new Gson().fromJson(sharedPref3.getString("accounts"+(k+1),"N/A"),
                        ParentDashboardListitem.class));
            }
        }catch (Exception ignored){
            Log.e(TAG, "getData: ",ignored );
        }
        Log.d(TAG, "getData: after "+list.size());
        Log.d(TAG, "getData: "+(list.isEmpty() ? null : list.get(0)));

        // setUpNavHeader indexes list and parses ERPs with Long.parseLong, so it runs in its own
        // try; a failure is logged and can leave the header half set up.
        try {
            setUpNavHeader();
        } catch (Exception ignored) {
            Log.e(TAG, "getData: ",ignored );
        }
    }

    private void setUpNavHeader(){
        // With zero or one account neither branch below matches, so no secondary photo, arrow or
        // drop-down handler is set.
        totalNoOFAccount  = list.size();
        int nextIndex = 1;
        // Default 0 means no account has been chosen yet; the three-account and larger branches
        // treat 0 the same as a match with account 0.
        long selectedERP= PreferenceManager.getDefaultSharedPreferences(this).getLong("SELECTED_ACCOUNT_PREF_KEY",0);
        Log.d(TAG, "setUpNavHeader: selected ERP "+selectedERP);

        // LOGIC FOR HEADER LAYOUT
        if(totalNoOFAccount <=3){
            // Two accounts: nextIndex picks the one whose ERP differs from the stored one. With
            // ERPs 101 and 202 and 101 stored, nextIndex stays 1 and 202's photo is shown; with
            // 202 stored the test on account 0 succeeds and index 0 is shown.
            if(totalNoOFAccount == 2){
                secondaryFirstImageView = header.findViewById(R.id.secondary_first_imageView);

                secondaryFirstImageView.setVisibility(View.VISIBLE);

                // show the account that is not currently selected
                if(selectedERP != Long.parseLong(list.get(0).getErp())){
                    nextIndex = 0;
                }

                Log.d(TAG, "setUpNavHeader: next index "+nextIndex);
                Log.d(TAG, "setUpNavHeader: selectedERP "+selectedERP);
                Log.d(TAG, "setUpNavHeader: "+list.get(nextIndex).getStudentPhoto());
                Glide.with(getBaseContext()).load(list.get(nextIndex).getStudentPhoto()).into(secondaryFirstImageView);

                ConstraintLayout drop_down_layout = header.findViewById(R.id.account_layout);
                header.findViewById(R.id.drop_down_list).setVisibility(View.VISIBLE);

                // Tapping the account row toggles the drop-down; the arrow is turned 180 degrees
                // while open and back to 0 when closed.
                drop_down_layout.setOnClickListener(v -> {
                    if(IS_LIST_OPEN) {
                        header.findViewById(R.id.drop_down_list).setRotation(0);
                        hideDynamicList();
                    }
                    else {
                        header.findViewById(R.id.drop_down_list).setRotation(180);
                        showDynamicList(totalNoOFAccount);
                    }
                });

                // Copied into an effectively final local because the lambda cannot capture
                // nextIndex, which may be reassigned above.
                int finalNextIndex1 = nextIndex;
                secondaryFirstImageView.setOnClickListener(v -> {
                    loadSelectedAccount(Long.parseLong(list.get(finalNextIndex1).getErp()),finalNextIndex1);
                });

            } else if(totalNoOFAccount == 3){
                secondaryFirstImageView = header.findViewById(R.id.secondary_first_imageView);
                secondarySecondImageView = header.findViewById(R.id.secondary_second_imageView);

                secondaryFirstImageView.setVisibility(View.VISIBLE);
                secondarySecondImageView.setVisibility(View.VISIBLE);

                // With three accounts the stored ERP is compared with those of accounts 0 and 1.
                // For example account 0's (or 0) shows accounts 1 and 2, and account 1's shows
                // accounts 0 and 2.
                int firstIndex = selectedERP == 0 || selectedERP == Long.parseLong(list.get(0).getErp()) ? 1 : 0;
                // The remaining case, account 2 selected, gives firstIndex 0 and secondIndex 1, so
                // accounts 0 and 1 are shown. The image branches below follow the same pairs, so
                // each slot's photo matches the index its click handler passes to
                // loadSelectedAccount.
                int secondIndex = firstIndex == 0 && selectedERP != Long.parseLong(list.get(1).getErp()) ? 1 : 2;
                if(firstIndex == 1){
                    Glide.with(getBaseContext()).load(list.get(1).getStudentPhoto()).into(secondaryFirstImageView);
                    Glide.with(getBaseContext()).load(list.get(2).getStudentPhoto()).into(secondarySecondImageView);
                } else if(secondIndex == 2){
                    Glide.with(getBaseContext()).load(list.get(0).getStudentPhoto()).into(secondaryFirstImageView);
                    Glide.with(getBaseContext()).load(list.get(2).getStudentPhoto()).into(secondarySecondImageView);
                } else {
                    Glide.with(getBaseContext()).load(list.get(0).getStudentPhoto()).into(secondaryFirstImageView);
                    Glide.with(getBaseContext()).load(list.get(1).getStudentPhoto()).into(secondarySecondImageView);
                }

                ConstraintLayout drop_down_layout = header.findViewById(R.id.account_layout);
                header.findViewById(R.id.drop_down_list).setVisibility(View.VISIBLE);

                drop_down_layout.setOnClickListener(v -> {
                    if(IS_LIST_OPEN) {
                        header.findViewById(R.id.drop_down_list).setRotation(0);
                        hideDynamicList();
                    }
                    else {
                        header.findViewById(R.id.drop_down_list).setRotation(180);
                        showDynamicList(totalNoOFAccount);
                    }
                });

                secondaryFirstImageView.setOnClickListener(v -> {
                    loadSelectedAccount(Long.parseLong(list.get(firstIndex).getErp()), firstIndex);
                });

                secondarySecondImageView.setOnClickListener(v -> {
                    loadSelectedAccount(Long.parseLong(list.get(secondIndex).getErp()), secondIndex);
                });
            }

        } else {
            // Four or more accounts: only one other photo fits, and the extra frame shows the
            // count beyond the two header photos, e.g. 5 accounts gives "+3".
            secondaryFirstImageView = header.findViewById(R.id.secondary_first_imageView);
            headerExtraAccountFrame = header.findViewById(R.id.nav_header_extra_frame);
            headerExtraAccountText = header.findViewById(R.id.nav_header_extra_text);

            secondaryFirstImageView.setVisibility(View.VISIBLE);
            headerExtraAccountFrame.setVisibility(View.VISIBLE);

            // position is 1 when nothing is stored or account 0 is selected, otherwise 0; with
            // account 3 selected, account 0's photo is shown.
            int position = 1 ;
            if(selectedERP != 0 && selectedERP != Long.parseLong(list.get(0).getErp())){
                position = 0;
            }
            Glide.with(getBaseContext()).load(list.get(position).getStudentPhoto()).into(secondaryFirstImageView);
            headerExtraAccountText.setText("+"+(totalNoOFAccount -2));

            ConstraintLayout drop_down_layout = header.findViewById(R.id.account_layout);
            header.findViewById(R.id.drop_down_list).setVisibility(View.VISIBLE);

            drop_down_layout.setOnClickListener(v -> {
                if(IS_LIST_OPEN) {
                    header.findViewById(R.id.drop_down_list).setRotation(0);
                    hideDynamicList();
                }
                else {
                    header.findViewById(R.id.drop_down_list).setRotation(180);
                    showDynamicList(totalNoOFAccount);
                }
            });

            // The extra frame only opens the list; unlike the account row it neither closes it nor
            // turns the arrow.
            headerExtraAccountFrame.setOnClickListener(v -> {
                if(!IS_LIST_OPEN){
                    showDynamicList(totalNoOFAccount);
                }
            });
        }
    }

    /**
     * Removing the rows matters: showDynamicList reads each new row back with getChildAt(index),
     * which only lines up with list indices when the container starts empty. The main drawer menu
     * group is shown again.
     */
    private void hideDynamicList(){
        IS_LIST_OPEN = false;
        header.findViewById(R.id.account_list).setVisibility(View.GONE);
        ((ViewGroup)header.findViewById(R.id.account_list)).removeAllViews();

        navigationView.getMenu().setGroupVisible(R.id.navigation_drawer_main_group,true);
    }

    /**
     * Builds one layout_account_info row per account for indices 0 to totalAccounts-1 and hides
     * the main menu group while the rows are shown; totalAccounts must not exceed list.size().
     */
    private void showDynamicList(int totalAccounts) {
        IS_LIST_OPEN = true;

        if(navigationView != null){
            navigationView.getMenu().setGroupVisible(R.id.navigation_drawer_main_group,false);
        }

        LinearLayout linearLayout = header.findViewById(R.id.account_list);
        linearLayout.setVisibility(View.VISIBLE);

        for (int index = 0; index < totalAccounts; index++) {
            // Inflated with a null parent, so the root's layout attributes from XML are ignored
            // and addView gives the row default layout params.
            linearLayout.addView(getLayoutInflater().inflate(R.layout.layout_account_info,null));
            TextView accountERPText = linearLayout.getChildAt(index).findViewById(R.id.account_erp);
            TextView accountNameText = linearLayout.getChildAt(index).findViewById(R.id.account_name);

            accountERPText.setText(list.get(index).getErp());
            accountNameText.setText(list.get(index).getPersonalInfo().getFirstName());

            ImageView accountThumbnail = linearLayout.getChildAt(index).findViewById(R.id.account_thumbnail);
            Glide.with(this).load(list.get(index).getStudentPhoto()).into(accountThumbnail);

            // Copied into a final local so each row's lambda keeps its own index.
            int finalIndex = index;
            linearLayout.getChildAt(index).setOnClickListener(v -> {
                // The row click closes the list first, then preloads the header photos for the new
                // selection, then switches accounts.
                hideDynamicList();

                // Two accounts: 1-finalIndex picks the other one, so choosing 0 shows 1 and
                // choosing 1 shows 0.
                if(totalNoOFAccount == 2){
                    Glide.with(getBaseContext()).load(list.get(1-finalIndex).getStudentPhoto()).into(secondaryFirstImageView);
                } else if(totalNoOFAccount == 3){
                    if(finalIndex == 1){
                        Glide.with(getBaseContext()).load(list.get(0).getStudentPhoto()).into(secondaryFirstImageView);
                        Glide.with(getBaseContext()).load(list.get(2).getStudentPhoto()).into(secondarySecondImageView);
                    } else if(finalIndex == 2){
                        Glide.with(getBaseContext()).load(list.get(0).getStudentPhoto()).into(secondaryFirstImageView);
                        Glide.with(getBaseContext()).load(list.get(1).getStudentPhoto()).into(secondarySecondImageView);
                    } else {
                        Glide.with(getBaseContext()).load(list.get(1).getStudentPhoto()).into(secondaryFirstImageView);
                        Glide.with(getBaseContext()).load(list.get(2).getStudentPhoto()).into(secondarySecondImageView);
                    }
                } else if(totalNoOFAccount > 3){
                    // More than three: the next account is shown, wrapping from the last back to
                    // 0; with 5 accounts choosing 2 shows 3 and choosing 4 shows 0.
                    // loadSelectedAccount then reruns setUpNavHeader, which loads its own pick
                    // into the same view.
                    if(finalIndex == totalAccounts-1){
                        Glide.with(getBaseContext()).load(list.get(0).getStudentPhoto()).into(secondaryFirstImageView);
                    } else {
                        Glide.with(getBaseContext()).load(list.get(finalIndex + 1).getStudentPhoto()).into(secondaryFirstImageView);
                    }
                }
                loadSelectedAccount(Long.parseLong(list.get(finalIndex).getErp()),finalIndex);
            });
        }
    }

    /**
     * Order matters: the ERP is saved first so setUpNavHeader reads the new selection,
     * storeInLocal copies the student's details before NewDailyDiaryActivity starts, and the whole
     * list is written back so the next screen finds the same accounts.
     */
    private void loadSelectedAccount(long selectediD,int position){
        pref.putLong("SELECTED_ACCOUNT_PREF_KEY",selectediD).apply();

        // Empty map that goToMainActivity fills with the serialized accounts.
        HashMap<String,String> map = new HashMap<>();
            storeInLocal(list.get(position));
            setUpNavHeader();
            goToMainActivity(list,map);
    }

    /**
     * Writes responseList back to the "Students" file as length plus accounts1..accountsN, each
     * account turned into JSON by Gson and rebuilt as a JSONObject string, and puts the same
     * strings into user. A JSONException skips only that account, and this activity stays open
     * under the new screen.
     */
    private void goToMainActivity(ArrayList<ParentDashboardListitem> responseList,HashMap<String,String> user){
        Context context = getApplicationContext();
        SharedPreferences sharedPref2 = context.getSharedPreferences("Students",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor2 = sharedPref2.edit();
        editor2.putInt("length", responseList.size()).apply();
        for (int j=0; j<responseList.size(); j++){
            JSONObject jsonObjectParent = null;
            try {
                jsonObjectParent = new JSONObject(new Gson().toJson(responseList.get(j)));
                user.put("accounts"+(j+1),jsonObjectParent.toString());
                // commit writes each entry synchronously; the apply after the loop flushes
                // whatever is left on the shared editor.
                editor2.putString("accounts"+(j+1), jsonObjectParent.toString()).commit();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        editor2.apply();

        startActivity(new Intent(AttendanceTab.this, NewDailyDiaryActivity.class));
    }
    /**
     * Copies one student's details into the default preferences, turning numbers into strings with
     * ""+; gradeId 5 becomes "5", which WidgetInitialize's gradeId switch compares against. Role
     * is forced to "parent", and logged is set to true through a second editor.
     */
    private void storeInLocal(ParentDashboardListitem responseList){
        pref = PreferenceManager.getDefaultSharedPreferences(this).edit();
        pref.putString("token",responseList.getPersonalInfo().getToken());

        String fullToken = responseList.getPersonalInfo().getToken();
        Log.d(TAG, "onResponse: token Data"+fullToken);

        pref.putString("Name", responseList.getPersonalInfo().getFirstName());

        pref.putString("userid",""+responseList.getPersonalInfo().getUserId());
        pref.putString("email", responseList.getPersonalInfo().getEmail());

        pref.putString("gradeId", ""+responseList.getGradeId());
        pref.putString("branchId", ""+responseList.getBranchId());
        pref.putString("secondname",responseList.getPersonalInfo().getSecondName());

        pref.putString("sectionId",""+responseList.getSectionId());

        pref.putString("Grade", responseList.getGradeName());
        pref.putString("Section", responseList.getSectionName());
        pref.putString("Branch", responseList.getBranchName());
        pref.putString("SectionMapping", ""+responseList.getSectionMappingId());
        pref.putString("ERP Code", responseList.getErp());

        pref.putString("PhotoUrl",responseList.getStudentPhoto());

        pref.putString("fatherName",responseList.getPersonalInfo().getFatherName());
        pref.putString("fatherMobile",responseList.getPersonalInfo().getFatherMobile());

        pref.putString("motherName",responseList.getPersonalInfo().getMotherName());
        pref.putString("motherMobile",responseList.getPersonalInfo().getMotherMobile());

        pref.putString("guardianName",responseList.getPersonalInfo().getGuardianName());
        pref.putString("guardianMobile",responseList.getPersonalInfo().getGuardianMobile());

        pref.putString("StudentId",""+responseList.getStudentId());
        Log.d(TAG, "postVolleyData: student id" + responseList.getStudentId() );
        pref.putString("AcadSessionId", ""+responseList.getAcademicSessionId());
        Log.d(TAG, "onResponse: acad session id "+ (responseList.getAcademicSessionId()));

        pref.putString("RoleId",""+responseList.getPersonalInfo().getRoleId());
        Log.d(TAG, "onResponse: role id "+responseList.getPersonalInfo());
        pref.putString("Role","parent");
        pref.putString("UserId",""+responseList.getPersonalInfo().getUserId());
        Log.d(TAG, "onResponse: student id " + responseList.getPersonalInfo().getUserId());

        Log.d(TAG, "onResponse: "+responseList.getStudentPhoto());
        // Each subject is round-tripped through Gson so its fields can be read by their serialized
        // names subject_id and subject_name.
        JSONArray array = new JSONArray();
        for(subjects item : responseList.getSubjects()){
            try {
                JSONObject jsonObject = new JSONObject(new Gson().toJson(item));
                Log.d(TAG, "storeInLocal: "+jsonObject);
                array.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Builds comma-joined lists: ids 3 and 7 named Math and Science give "3,7," and
        // "Math,Science,", and the trailing commas are cut below. A JSONException ends the loop
        // and keeps the subjects already appended.
        StringBuilder subId = new StringBuilder();
        StringBuilder subname = new StringBuilder();
        try {
            for(int r = 0; r< array.length(); r++){
                JSONObject object = array.getJSONObject(r);
                Log.d(TAG, "storeInLocal:  - 4");
                Log.d(TAG, "storeInLocal: JSON OBJECT ID --"+object.getString("subject_id"));

                subId.append(object.getString("subject_id"));
                subId.append(',');
                Log.d(TAG, "storeInLocal:  - 5");
                subname.append(object.getString("subject_name"));
                subname.append(",");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With no subjects both builders stay empty, so empty strings are stored.
        if(subId.length()>0) {
               Log.d(TAG, "storeInLocal:  - 6");
                Log.d(TAG, "storeInLocal: STRING ERROORRRRR -- "+subId);
                subId.deleteCharAt(subId.length() - 1);
                if (subname.length() > 0) subname.deleteCharAt(subname.length() - 1);
             }

        pref.putString("subjectId",String.valueOf(subId));
        pref.putString("subjectName",String.valueOf(subname));
        pref.apply();
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("logged",true).apply();

    }
    /**
     * Sets up the toolbar, the attendance ViewPager, the drawer toggle and the header from values
     * already in the default preferences, so the header shows whichever account storeInLocal last
     * saved.
     */
    private void WidgetInitialize(){
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        try {
            Objects.requireNonNull(getSupportActionBar()).setTitle("Attendance");
        }catch (NullPointerException e){
            e.printStackTrace();
        }
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(true);
        // setBlogMenuTextColor also adds a drawer toggle and registers this class as item
        // listener; the lines below do both again on the same views.
        setBlogMenuTextColor(toolbar);

        AttendanceViewpager adapter = new AttendanceViewpager(getSupportFragmentManager());
        ViewPager viewPager = findViewById(R.id.att_viewpager);
        viewPager.setAdapter(adapter);
        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        header=navigationView.getHeaderView(0);
        mTxtName = header.findViewById(R.id.txt_name);
        mTextGradeHdr = header.findViewById(R.id.txt_grade_hdr);
        mTextSchool = header.findViewById(R.id.txt_school);
        mTextErp =  header.findViewById(R.id.txt_erp);

        studentImageView = (CircleImageView) header.findViewById(R.id.imageView);
        // decodeFile returns null when photo.jpg is missing or unreadable, which leaves the image
        // view empty.
        studentImageView.setImageBitmap(BitmapFactory.decodeFile(getApplicationContext().getFilesDir().getPath() + File.separator + "photo.jpg"));

        String ErpCode = PreferenceManager.getDefaultSharedPreferences(this).getString("ERP Code","");
        String Name = PreferenceManager.getDefaultSharedPreferences(this).getString("Name","");
        String grade = PreferenceManager.getDefaultSharedPreferences(this).getString("Grade","");
        String branch = PreferenceManager.getDefaultSharedPreferences(this).getString("Branch","");
        String section = PreferenceManager.getDefaultSharedPreferences(this).getString("Section","");

        // Fee details are turned on only for the listed branchId strings; other branches keep the
        // item's visibility from the menu XML.
        switch (PreferenceManager.getDefaultSharedPreferences(this).getString("branchId",""))
        {
            case"24":
            case"19":
            case"66":
            case"67":
            case"69":
            case "41":
                showItem(navigationView,"feeDetails");break;
            default:

        }

        // This reads the lowercase key "role", a different preference from "Role" used elsewhere;
        // the value "GuestStudent" skips turning on the meal and practice-question items. The meal
        // switch trims branchId, while the fee switch above does not.
        if (!PreferenceManager.getDefaultSharedPreferences(this).getString("role","").equals("GuestStudent")) {
            switch (PreferenceManager.getDefaultSharedPreferences(this).getString("branchId","").trim()) {
                case "24":
                case "8":
                case"12":
                case "19":
                    showItem(navigationView,"meal");
                    break;
                default:
            }
        }
        if (!PreferenceManager.getDefaultSharedPreferences(this).getString("role","").equals("GuestStudent")) {
            switch (PreferenceManager.getDefaultSharedPreferences(this).getString("gradeId",""))
            {case "5":
            case "6":
            // Practice questions are turned on only for gradeId strings "5" to "14".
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
            default:break;
            }
        }
        SharedPreferences sharedPreferences= PreferenceManager.getDefaultSharedPreferences(this);
        String role =sharedPreferences.getString("Role","");
        if(role.equalsIgnoreCase("parent")){
            // For parents a local list is rebuilt from the "length" count in the Students file,
            // with a default of -1 giving zero passes; this local shadows the field list, which
            // only getData fills.
            ArrayList<ParentDashboardListitem> list = new ArrayList<>();
            HashMap<String,String> hashMap = new HashMap<>();
            Context context = getApplicationContext();
            SharedPreferences sharedPref3 = context.getSharedPreferences("Students",Context.MODE_PRIVATE);
            for (int k = 0; k < sharedPref3.getInt("length",-1); k++){
                list.add(new Gson().fromJson(sharedPref3.getString("accounts"+(k+1),"N/A"),
                        ParentDashboardListitem.class));
                hashMap.put("Student"+(k+1), sharedPref3.getString("accounts"+(k+1),""));
            }
            Log.d(TAG, "onCreate: LIST IN DAILY -- "+sharedPref3.getInt("length",-1));
        }
        mTextErp.setText(ErpCode);
        mTxtName.setText(Name);
        mTextGradeHdr.setText(grade);
        mTextSchool.setText(branch);
        // The grade line becomes grade, " - ", section, e.g. "5 - A".
        mTextGradeHdr.append(" - ");
        mTextGradeHdr.append(section);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.profile, menu);
        // Returning true shows the profile menu, whose action_logout is handled below.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_logout) {
            UnsubscribeFromTopic.now(this);
            SharedPreferences.Editor mEditor = PreferenceManager.getDefaultSharedPreferences(this).edit();

            // Values to keep are read before clear(). On an editor, clear() is applied before its
            // puts whatever the call order, so after both applies only saveLogin, logged, Password
            // and either ParentERP with Role or ERP Code remain.
            boolean checkSave = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("saveLogin", false);
            String parentErp = PreferenceManager.getDefaultSharedPreferences(this).getString("ParentERP","");
            String studentErp = PreferenceManager.getDefaultSharedPreferences(this).getString("ERP Code","");
            String pass = PreferenceManager.getDefaultSharedPreferences(this).getString("Password","");
            mEditor.clear();
            // Read after clear() but still the stored value, because the clear only takes effect
            // on apply.
            String role = PreferenceManager.getDefaultSharedPreferences(this).getString("Role","");
            mEditor.putBoolean("saveLogin",checkSave);

            mEditor.putBoolean("logged", false).apply();

            mEditor.putString("Password",pass);
            if(role.equals("parent")){
                mEditor.putString("ParentERP",parentErp);
                mEditor.putString("Role","parent");
            }else {
                mEditor.putString("ERP Code",studentErp);
            }
            mEditor.apply();
            startActivity(new Intent(getApplicationContext(), NewLoginActivity.class));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Most items start their screen and finish this one; writeBlog keeps this activity
        // underneath, logout finishes the task's activities, and unmatched ids only close the
        // drawer.
        if (id == R.id.nav_profile) {
            startActivity(new Intent(this, ProfileActivity.class));
            finish();

        } else if (id == R.id.nav_grievance) {
            // Guest users, marked by the lowercase "role" key, get a separate complaint screen.
            if (PreferenceManager.getDefaultSharedPreferences(this).getString("role","").equals("GuestStudent")) {
                startActivity(new Intent(this, GuestComplaintActivity.class));
            } else {
                startActivity(new Intent(this, GrievanceActivity.class));
            }
            finish();
        } else if (id == R.id.nav_online_Exams) {
            startActivity(new Intent(this, OnlineExamsActivity.class));
            finish();
        }else if (id == R.id.nav_time_table) {
            startActivity(new Intent(this, TimeTableTab.class));
            finish();
        }else if (id == R.id.nav_daily_diary) {
            startActivity(new Intent(this, NewDailyDiaryActivity.class));
            finish();
        }else if (id == R.id.nav_meal) {
            startActivity(new Intent(this, MealActivity.class));
            finish();
        }else if (id == R.id.nav_online_class) {
            Log.d(TAG, "onNavigationItemSelected: asdfasdf ");
            if (PreferenceManager.getDefaultSharedPreferences(this).getString("role","").equals("GuestStudent")) {
                startActivity(new Intent(this, OnlineGuestClassActivity.class));
            } else {
                startActivity(new Intent(this, NewOnlineClassActivity.class));
            }
            finish();
        }else if (id == R.id.nav_academic_video) {
            // Opens a fixed page in WebViewActivity, marked with loggedIn "Yes".
            Intent intent = new Intent(AttendanceTab.this, WebViewActivity.class);
            intent.putExtra("url","https://www.youtube.com/channel/UCGxtpqR_RdVq1dqkUehLZCg");
            intent.putExtra("loggedIn","Yes");
            startActivity(intent);
            finish();
        }else if (id == R.id.nav_video_of_day) {
            // VideoOfDay serves both this item and LMS, told apart by the "which" extra.
            Intent intent = new Intent(this, VideoOfDay.class);
            intent.putExtra("which","video_of_day");
            startActivity(intent);
            finish();
        }else if (id == R.id.nav_lms) {
            if (PreferenceManager.getDefaultSharedPreferences(this).getString("role","").equals("GuestStudent")) {
                startActivity(new Intent(this, LmsGuestActivity.class));
            } else {
                Intent intent = new Intent(this, VideoOfDay.class);
                intent.putExtra("which","lms");
                startActivity(intent);
            }
            finish();
        } else if (id == R.id.nav_logout) {
            // This logout only sets logged to false; unlike the toolbar logout it keeps every
            // other preference and does not unsubscribe from the topic.
            SharedPreferences.Editor mEditor= PreferenceManager.getDefaultSharedPreferences(this).edit();
            mEditor.putBoolean("logged", false).apply();
            mEditor.apply();

            Intent i=new Intent(AttendanceTab.this, NewLoginActivity.class);
            // finishAffinity closes this activity and those below it with the same affinity before
            // the login screen starts.
            finishAffinity();
            startActivity(i);

        }else if (id == R.id.nav_weekly_test) {
            startActivity(new Intent(AttendanceTab.this, WeeklyExams.class));
            finish();
        }else if (id == R.id.nav_circular) {
            startActivity(new Intent(AttendanceTab.this, CircularDisplayActivity.class));
            finish();
        }else if (id == R.id.nav_homeWork) {
            startActivity(new Intent(AttendanceTab.this, HomeWorkActivity.class));
            finish();
        } else if(id == R.id.nav_feeDetails){
            startActivity(new Intent(AttendanceTab.this, FeeDetailsOverview.class));
            finish();
        } else if(id == R.id.nav_ebooks){
            startActivity(new Intent(AttendanceTab.this, EbookActivity.class));
            finish();
        }else if (id == R.id.nav_curriculum) {
            startActivity(new Intent(AttendanceTab.this, CirriculumPage.class));
            finish();
        }else if (id == R.id.nav_orchido_radio) {
            // Both items open NewOnlineClassActivity and differ only in the "radio" extra, "hi" or
            // "download".
            Intent intent = new Intent(AttendanceTab.this, NewOnlineClassActivity.class);
            intent.putExtra("radio", "hi");
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_downloads) {
            Intent intent = new Intent(AttendanceTab.this, NewOnlineClassActivity.class);
            intent.putExtra("radio", "download");
            startActivity(intent);
            finish();
        }else if (id == R.id.nav_writeBlog) {
            Intent intent = new Intent(AttendanceTab.this, WriteBlogActivity.class);
            startActivity(intent);

        }  else {
            drawer = findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
        }

        // Returning true marks the tapped item as selected in the drawer.
        return true;
    }

    /**
     * Maps a key to its menu item and makes it visible; an unknown key does nothing.
     */
    private void showItem(NavigationView navView,String item){
        Menu menu = navView.getMenu();

        switch (item){
            case "feeDetails": menu.findItem(R.id.nav_feeDetails).setVisible(true);break;
            case "meal": menu.findItem(R.id.nav_meal).setVisible(true);break;
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer1 = findViewById(R.id.drawer_layout);
        if (drawer1.isDrawerOpen(GravityCompat.START)) {
            drawer1.closeDrawer(GravityCompat.START);
        }
        else {
            // Back with the drawer closed replaces the whole task with NewDailyDiaryActivity, so
            // back never returns to screens opened before this one.
            Intent intent = new Intent(AttendanceTab.this, NewDailyDiaryActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }

    }

    /**
     * Besides styling, this wires a drawer toggle and the item listener, so the layout must
     * already be set. The nav_blog title gets navigation_style through a TextAppearanceSpan
     * covering its full length.
     */
    private void setBlogMenuTextColor(Toolbar toolbar){
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        Menu menu = navigationView.getMenu();

        MenuItem writeBlogItem = menu.findItem(R.id.nav_blog);
        SpannableString spanString = new SpannableString(writeBlogItem.getTitle());

        spanString.setSpan(new TextAppearanceSpan(this, R.style.navigation_style), 0, spanString.length(), 0);
        writeBlogItem.setTitle(spanString);
    }
}
