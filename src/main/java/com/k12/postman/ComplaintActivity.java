/*
 * Shows the complaint screen as a tabbed pager under a navigation drawer, and lets a parent login
 * switch between linked student accounts from the drawer header. onCreate builds the tabs and the
 * drawer from values in the default preferences. When the stored Role is parent, getData loads the
 * accounts from the "Students" preferences into list, and setUpNavHeader draws thumbnails of the
 * accounts that are not selected. Tapping a thumbnail or a row of the expandable account list goes
 * through loadSelectedAccount. That method stores the chosen ERP, copies the account's details
 * into the default preferences with storeInLocal, redraws the header and opens
 * NewDailyDiaryActivity. Drawer and toolbar items start other screens or log out.
 */
package com.k12.postman;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.k12.postman.adapter.ComplaintViewPager;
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

public class ComplaintActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Editor on the default preferences, first created in getData and replaced in storeInLocal;
     * loadSelectedAccount writes through it, so getData must have run before any account switch,
     * which holds because the header listeners are only set up from getData onward.
     */
    SharedPreferences.Editor pref;
    TextView mTxtName, mTextGradeHdr, mTextSchool, mTextErp;
    CircleImageView studentImageView;
    Toolbar toolbar;
    /////////////Navigation Header///////////
    FrameLayout headerExtraAccountFrame;
    TextView headerExtraAccountText;
    ImageView secondaryFirstImageView, secondarySecondImageView;
    NavigationView navigationView;
    /**
     * Header view of the navigation drawer, set in initDrawer; the account header code looks up
     * all its views through it, so initDrawer must run before getData.
     */
    View header;
    /**
     * Number of parent accounts; getData first reads it from preferences, then setUpNavHeader
     * overwrites it with the count that actually parsed.
     */
    int totalNoOFAccount = 0;
    /**
     * True while the account list is expanded in the header; the header click listeners use it to
     * choose between opening and closing the list.
     */
    boolean IS_LIST_OPEN = false;
    /**
     * Accounts in stored order; indexes into this list are the positions the header thumbnails and
     * list rows refer to.
     */
    ArrayList<ParentDashboardListitem> list = new ArrayList<>();
    ProgressDialog progressDialog;


    ///////////////////////////////////////
    RadioGroup radioGroup;
    RadioButton SecurityRadio, TransportRadio, OtherRadio, AcademicsRadio, InfraRadio;
    Button submitButton;
    TextView textViewData, textViewTitle, textViewMessage;
    String token, branch;
    String urlComplaint = "https://erp.example/qbox/academic/message/";
    String testBase = "http://203.0.113.10:443/qbox/";
    static final String TAG = "ComplaintActivity";
    private ViewPager mViewPager;
    private ComplaintViewPager mComplaintViewPager;
    /**
     * Set to "parent" by initDrawer when the stored Role matches; the local variable of the same
     * name in onCreate shadows it.
     */
    private String role = "students";
    /**
     * Filled by initDrawer with each stored account's JSON under the keys "Student1", "Student2"
     * and so on.
     */
    private HashMap<String, String> studentDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Besides styling the blog item, this wires a drawer toggle and the item listener, which
        // initDrawer then sets up again.
        setBlogMenuTextColor(toolbar);

        // Tabs are built before the drawer; the drawer must exist before getData, because
        // setUpNavHeader reads views from its header.
        initViewpager();
        initDrawer();



        // The check is case-insensitive here through toLowerCase, so "Parent" also loads the
        // account switcher.
        String role=  PreferenceManager.getDefaultSharedPreferences(this).getString("Role","");
        if(role.toLowerCase().equals("parent")){
            getData();
        }


    }

    /**
     * Rebuilds list from the "Students" preferences using keys "accounts1" up to "accountsN",
     * where N is TOTAL_ACCOUNT_PREF_KEY, and then draws the account header.
     */
    private void getData() {

     pref = PreferenceManager.getDefaultSharedPreferences(this).edit();
        totalNoOFAccount = PreferenceManager.getDefaultSharedPreferences(this).getInt("TOTAL_ACCOUNT_PREF_KEY", 0);
        Log.d(TAG, "getData: before " + list.size());
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("Students", Context.MODE_PRIVATE);
        // Any exception inside the loop stops it, so the list keeps only the accounts parsed
        // before the failing key; setUpNavHeader then works with that shorter count.
        try {
            for (int i = 0; i < totalNoOFAccount; i++) {
                list.add(new Gson().fromJson(sharedPreferences.getString("accounts" + (i + 1), "N/A"), ParentDashboardListitem.class));
            }

        } catch (Exception e) {
            Log.e(TAG, "getData: ", e);
        }

        Log.d(TAG, "getData: after " + list.size());
        Log.d(TAG, "getData: " + String.valueOf(list.isEmpty() ? null : list.get(0)));
        // A failure while drawing the header is logged and leaves the drawer without account
        // thumbnails instead of ending onCreate.
        try {

            setUpNavHeader();

        } catch (Exception e) {
            Log.e(TAG, "getData: ", e);
        }

    }
    /**
     * Chooses thumbnails and click handlers by account count, with separate branches for two,
     * three and more than three; with zero or one account nothing in the header changes.
     */
    private void setUpNavHeader() {
        totalNoOFAccount = list.size();

        // apply() updates the in-memory preferences at once, so after loadSelectedAccount stores a
        // new ERP this read already sees it. A value of 0 means no account was ever chosen.
        long selectedErp = PreferenceManager.getDefaultSharedPreferences(this).getLong("SELECTED_ACCOUNT_PREF_KEY", 0);
        Log.d(TAG, "setUpNavHeader: selected ERP " + selectedErp);

        // With four or more accounts only one thumbnail fits, plus a "+N" badge, and the full set
        // is reached through the dropdown list.
        if (totalNoOFAccount > 3) {
            secondaryFirstImageView = header.findViewById(R.id.secondary_first_imageView);
            headerExtraAccountFrame = header.findViewById(R.id.nav_header_extra_frame);
            headerExtraAccountText = header.findViewById(R.id.nav_header_extra_text);
            secondaryFirstImageView.setVisibility(View.VISIBLE);
            headerExtraAccountFrame.setVisibility(View.VISIBLE);
            // Shows the first account unless it is the selected one or nothing is selected, in
            // which case the second account is shown. Example: selected ERP equals list[0]'s ERP,
            // so nextIndex is 1.
            int nextIndex = selectedErp == 0 || selectedErp == Long.parseLong(list.get(0).getErp()) ? 1 : 0;
            Glide.with(getBaseContext()).load(list.get(nextIndex).getStudentPhoto())
                    .into(secondaryFirstImageView);
            // The badge counts accounts beyond the selected one and the one thumbnail; with 5
            // accounts it reads "+3".
            headerExtraAccountText.setText("+" + (totalNoOFAccount - 2));
            ConstraintLayout mLayout = header.findViewById(R.id.account_layout);
            header.findViewById(R.id.drop_down_list).setVisibility(View.VISIBLE);
            // Tapping the account area toggles the list and turns the arrow to 180 degrees while
            // open and back to 0 when closed.
            mLayout.setOnClickListener(v -> {
                if (IS_LIST_OPEN) {
                    header.findViewById(R.id.drop_down_list).setRotation(0);
                    hideDynamicList();
                } else {
                    header.findViewById(R.id.drop_down_list).setRotation(180);
                    showDynamicList(totalNoOFAccount);
                }
            });

            // The badge only opens the list; the open check stops a second call from adding
            // another full set of rows.
            headerExtraAccountFrame.setOnClickListener(v -> {
                if (IS_LIST_OPEN) return;
                showDynamicList(totalNoOFAccount);
            });


        }
        //If there are only two account
        else if (totalNoOFAccount == 2) {
            // With exactly two accounts the single thumbnail shows the other one, and tapping it
            // switches to that account directly.
            secondaryFirstImageView = header.findViewById(R.id.secondary_first_imageView);
            secondaryFirstImageView.setVisibility(View.VISIBLE);
            // A stored 0 does not match list[0] here, so nextIndex is 0 unless the stored ERP
            // equals the first account's ERP. Example: stored ERP equals list[0]'s ERP gives index
            // 1.
            int nextIndex = selectedErp == Long.parseLong(list.get(0).getErp()) ? 1 : 0;
            Log.d(TAG, "setUpNavHeader: next index " + nextIndex);
            Log.d(TAG, "setUpNavHeader: selectedERP " + selectedErp);
            Log.d(TAG, "setUpNavHeader: " + list.get(nextIndex).getStudentPhoto());
            Glide.with(getBaseContext()).load(list.get(nextIndex).getStudentPhoto()).into(secondaryFirstImageView);

            ConstraintLayout mLayout = header.findViewById(R.id.account_layout);
            header.findViewById(R.id.drop_down_list).setVisibility(View.VISIBLE);

            mLayout.setOnClickListener(v -> {
                if (IS_LIST_OPEN) {
                    header.findViewById(R.id.drop_down_list).setRotation(0);
                    hideDynamicList();
                } else {
                    header.findViewById(R.id.drop_down_list).setRotation(180);
                    showDynamicList(totalNoOFAccount);
                }
            });

            // nextIndex is captured when the header is built; loadSelectedAccount calls
            // setUpNavHeader again, which replaces this listener with one for the new selection.
            secondaryFirstImageView.setOnClickListener(v -> {
                loadSelectedAccount(Long.parseLong(list.get(nextIndex).getErp()), nextIndex);
            });
        }

        //If there are maximum three account
        else if (totalNoOFAccount == 3) {
            // With three accounts both thumbnails show, each filled with one of the two accounts
            // that are not selected, kept in list order.
            secondaryFirstImageView = header.findViewById(R.id.secondary_first_imageView);
            secondarySecondImageView = header.findViewById(R.id.secondary_second_imageView);
            secondaryFirstImageView.setVisibility(View.VISIBLE);
            secondarySecondImageView.setVisibility(View.VISIBLE);

            // Example: if the stored ERP belongs to list[1], the thumbnails show list[0] and
            // list[2]. No match, meaning list[2] is selected, falls to the else branch showing
            // list[0] and list[1].
            if (selectedErp == 0 || selectedErp == Long.parseLong(list.get(0).getErp())) {
                Glide.with(getBaseContext()).load(list.get(1).getStudentPhoto()).into(secondaryFirstImageView);
                Glide.with(getBaseContext()).load(list.get(2).getStudentPhoto()).into(secondarySecondImageView);
            } else if (selectedErp == Long.parseLong(list.get(1).getErp())) {
                Glide.with(getBaseContext()).load(list.get(0).getStudentPhoto()).into(secondaryFirstImageView);
                Glide.with(getBaseContext()).load(list.get(2).getStudentPhoto()).into(secondarySecondImageView);
            } else {
                Glide.with(getBaseContext()).load(list.get(0).getStudentPhoto()).into(secondaryFirstImageView);
                Glide.with(getBaseContext()).load(list.get(1).getStudentPhoto()).into(secondarySecondImageView);
            }

            ConstraintLayout mLayout = header.findViewById(R.id.account_layout);
            header.findViewById(R.id.drop_down_list).setVisibility(View.VISIBLE);

            mLayout.setOnClickListener(v -> {
                if (IS_LIST_OPEN) {
                    header.findViewById(R.id.drop_down_list).setRotation(0);
                    hideDynamicList();
                } else {
                    header.findViewById(R.id.drop_down_list).setRotation(180);
                    showDynamicList(totalNoOFAccount);
                }
            });

            // Recomputes the same index as the first thumbnail's image: 1 when the first account
            // is selected or nothing is, otherwise 0.
            secondaryFirstImageView.setOnClickListener(v -> {
                int index = selectedErp == 0 || selectedErp == Long.parseLong(list.get(0).getErp()) ? 1 : 0;
                loadSelectedAccount(Long.parseLong(list.get(index).getErp()), index);
            });

            secondarySecondImageView.setOnClickListener(v -> {
                // The second thumbnail holds list[2] unless list[2] itself is selected, then
                // list[1]. Example: selected is list[2], so neither condition matches and the
                // index is 1.
                int index = selectedErp == 0 || selectedErp == Long.parseLong(list.get(0).getErp())
                        || selectedErp == Long.parseLong(list.get(1).getErp()) ? 2 : 1;
                loadSelectedAccount(Long.parseLong(list.get(index).getErp()), index);
            });
        }
    }

    /**
     * Closes the account list and shows the main menu group again.
     */
    private void hideDynamicList() {
        IS_LIST_OPEN = false;
        // The rows are removed as well as hidden, because showDynamicList adds a fresh row per
        // account and reads them back by child index from 0.
        header.findViewById(R.id.account_list).setVisibility(View.GONE);
        ((ViewGroup) header.findViewById(R.id.account_list)).removeAllViews();
        navigationView.getMenu().setGroupVisible(R.id.navigation_drawer_main_group, true);
    }


    /**
     * Expands the account list in the header, with one row per account, and hides the main menu
     * group while it is open. The parameter shadows the field of the same name.
     */
    private void showDynamicList(int totalNoOFAccount) {
        IS_LIST_OPEN = true;
        if (navigationView != null) {
            navigationView.getMenu().setGroupVisible(R.id.navigation_drawer_main_group, false);
        }

        LinearLayout listLayout = header.findViewById(R.id.account_list);
        listLayout.setVisibility(View.VISIBLE);
        // Relies on the list layout being empty on entry, as hideDynamicList leaves it, so child i
        // is the row just inflated for list.get(i).
        for (int i = 0; i < totalNoOFAccount; i++) {

            listLayout.addView(getLayoutInflater().inflate(R.layout.layout_account_info, null));
            TextView txtAccountErp = listLayout.getChildAt(i).findViewById(R.id.account_erp);
            TextView txtAccountName = listLayout.getChildAt(i).findViewById(R.id.account_name);
            txtAccountErp.setText(list.get(i).getErp());
            txtAccountName.setText(list.get(i).getPersonalInfo().getFirstName());

            ImageView thumbnail = listLayout.getChildAt(i).findViewById(R.id.account_thumbnail);
            Glide.with(this).load(list.get(i).getStudentPhoto()).into(thumbnail);
            int position = i;
            // position is a copy of i for the lambda, since the loop variable itself cannot be
            // captured.
            listLayout.getChildAt(i).setOnClickListener(view -> {

                hideDynamicList();

                // Branches on the field, not the parameter, and refreshes the thumbnails to match
                // the row tapped, using the same mapping as setUpNavHeader.
                if (this.totalNoOFAccount == 2) {
                    int index = position == 1 ? 0 : 1;
                    Glide.with(getBaseContext()).load(list.get(index).getStudentPhoto())
                            .into(secondaryFirstImageView);
                } else if (this.totalNoOFAccount == 3) {
                    if (position == 1) {
                        Glide.with(getBaseContext()).load(list.get(0).getStudentPhoto()).into(secondaryFirstImageView);
                        Glide.with(getBaseContext()).load(list.get(2).getStudentPhoto()).into(secondarySecondImageView);
                    } else if (position == 2) {
                        Glide.with(getBaseContext()).load(list.get(0).getStudentPhoto()).into(secondaryFirstImageView);
                        Glide.with(getBaseContext()).load(list.get(1).getStudentPhoto()).into(secondarySecondImageView);
                    } else {
                        Glide.with(getBaseContext()).load(list.get(1).getStudentPhoto()).into(secondaryFirstImageView);
                        Glide.with(getBaseContext()).load(list.get(2).getStudentPhoto()).into(secondarySecondImageView);
                    }
                } else if (this.totalNoOFAccount > 3) {
                    // With more than three accounts the thumbnail shows the account after the
                    // tapped one, wrapping at the end. Example: with 5 accounts, tapping position
                    // 4 shows list[0] and tapping position 1 shows list[2].
                    if (position == (totalNoOFAccount - 1)) {
                        Glide.with(getBaseContext()).load(list.get(0).getStudentPhoto()).into(secondaryFirstImageView);
                    } else {
                        Glide.with(getBaseContext()).load(list.get(position + 1).getStudentPhoto()).into(secondaryFirstImageView);
                    }
                }


                // The ERP text is parsed as a long, so an ERP that is not numeric throws here.
                loadSelectedAccount(Long.parseLong(list.get(position).getErp()), position);


            });
        }
    }
    /**
     * Makes the account at accountClickedIndex the current one, in order: persist its ERP, copy
     * its details into the default preferences, redraw the header, then open the diary screen.
     */
    private void loadSelectedAccount(long ERP, int accountClickedIndex) {
        // This goes through the editor from getData; the ERP must be stored before setUpNavHeader
        // runs, because that method reads it back to pick the thumbnails.
        pref.putLong("SELECTED_ACCOUNT_PREF_KEY", ERP).apply();
        HashMap<String, String> studentDetails = new HashMap<>();
        storeInLocal(list.get(accountClickedIndex));
        // Rebuilding the header replaces every click listener, so their captured selected ERP
        // matches the new account.
        setUpNavHeader();
        goToMainActivity(list, studentDetails);


    }
    /**
     * Writes the whole account list back to the "Students" preferences, with "length" and
     * "accounts1" to "accountsN", the keys initDrawer reads, then starts NewDailyDiaryActivity.
     */
    private void goToMainActivity(ArrayList<ParentDashboardListitem> studentList, HashMap<String, String> studentDetails) {
        SharedPreferences sList;

        sList = getApplicationContext().getSharedPreferences("Students", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sList.edit();
        // "length" is the count initDrawer loops over; TOTAL_ACCOUNT_PREF_KEY in the default
        // preferences, which getData reads, is not changed here.
        editor.putInt("length", studentList.size()).apply();


        // Each account goes through Gson and then JSONObject, and the same string is stored both
        // in the map and in preferences. An account that fails JSON parsing is skipped while the
        // loop continues.
        for (int i = 0; i < studentList.size(); i++) {
            try {
                JSONObject specificAccount = new JSONObject(new Gson().toJson(studentList.get(i)));
                studentDetails.put("accounts" + (i + 1), specificAccount.toString());
                editor.putString("accounts" + (i + 1), specificAccount.toString()).commit();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        editor.apply();
        // This activity is not finished here, so it stays on the back stack beneath the diary
        // screen.
        startActivity(new Intent(this, NewDailyDiaryActivity.class));
    }
    /**
     * Copies one account's fields into the default preferences under the keys the rest of the
     * screen reads back, such as "token", "ERP Code", "Name", "Grade", "Section", "Branch",
     * "branchId" and "gradeId", and marks the user as logged in.
     */
    private void storeInLocal(ParentDashboardListitem mKKKK) {

        // A fresh editor replaces the field, so later writes through pref in loadSelectedAccount
        // use this one.
        pref = PreferenceManager.getDefaultSharedPreferences(this).edit();
        pref.putString("token", mKKKK.getPersonalInfo().getToken());
        Log.d(TAG, "onResponse: token Data stored");
        pref.putString("Name", mKKKK.getPersonalInfo().getFirstName());
        pref.putString("userid", mKKKK.getPersonalInfo().getUserId() + "");
        pref.putString("email", mKKKK.getPersonalInfo().getEmail());
        pref.putString("gradeId", mKKKK.getGradeId() + "");
        pref.putString("branchId", mKKKK.getBranchId() + "");
        mKKKK.getBranchId();
        pref.putString("secondname", mKKKK.getPersonalInfo().getSecondName());
        pref.putString("sectionId", mKKKK.getSectionId() + "");
        pref.putString("Grade", mKKKK.getGradeName());
        pref.putString("Section", mKKKK.getSectionName());
        pref.putString("Branch", mKKKK.getBranchName());
        pref.putString("SectionMapping", mKKKK.getSectionMappingId() + "");
        pref.putString("ERP Code", mKKKK.getErp());
        pref.putString("PhotoUrl", mKKKK.getStudentPhoto());
        pref.putString("fatherName", mKKKK.getPersonalInfo().getFatherName());
        pref.putString("fatherMobile", mKKKK.getPersonalInfo().getFatherMobile());
        pref.putString("motherName", mKKKK.getPersonalInfo().getMotherName());
        pref.putString("motherMobile", mKKKK.getPersonalInfo().getMotherMobile());
        pref.putString("guardianName", mKKKK.getPersonalInfo().getGuardianName());
        pref.putString("guardianMobile", mKKKK.getPersonalInfo().getGuardianMobile());
        pref.putString("StudentId", mKKKK.getStudentId() + "");
        Log.d(TAG, "postVolleyData: student id" + mKKKK.getStudentId());
        pref.putString("AcadSessionId", mKKKK.getAcademicSessionId() + "");
        Log.d(TAG, "onResponse: acad session id " + mKKKK.getAcademicSessionId());
        pref.putString("RoleId", mKKKK.getPersonalInfo().getRoleId() + "");
        Log.d(TAG, "onResponse: role id " + mKKKK.getPersonalInfo());
        // Role is always written as "parent", because this path only exists for parent accounts.
        pref.putString("Role", "parent");
        pref.putString("UserId", mKKKK.getPersonalInfo().getUserId() + "");

        Log.d(TAG, "onResponse: student id " + mKKKK.getPersonalInfo().getUserId());
        Log.d(TAG, "onResponse: " + mKKKK.getStudentPhoto());
        // Each subject goes through Gson into a JSONObject, so the keys read below are the names
        // Gson gives the subjects fields.
        JSONArray array = new JSONArray();
        for (subjects l : mKKKK.getSubjects()) {
            JSONObject object = new JSONObject();
            try {
                String json = new Gson().toJson(l);
                object = new JSONObject(json);
                Log.d(TAG, "storeInLocal: " + object);
                array.put(object);


            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

        // Builds comma-joined id and name lists. Example: subjects with ids 3 and 7 give "3,7,"
        // and then "3,7" after the trailing comma is removed below.
        StringBuilder studId = new StringBuilder();
        StringBuilder studNewName = new StringBuilder();

        try {
            for (int i = 0; i < array.length(); i++) {

                JSONObject jsonObject = array.getJSONObject(i);
                Log.d(TAG, "storeInLocal:  - 4");
                Log.d(TAG, "storeInLocal: JSON OBJECT ID --" + jsonObject.getString("subject_id"));

                studId.append(jsonObject.getString("subject_id"));
                studId.append(',');
                Log.d(TAG, "storeInLocal:  - 5");
                studNewName.append(jsonObject.getString("subject_name"));
                studNewName.append(",");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // With no subjects both builders stay empty and empty strings are stored; a JSONException
        // partway through keeps what was appended before it.
        if (studId.length() > 0) {
            Log.d(TAG, "storeInLocal:  - 6");
            Log.d(TAG, "storeInLocal: STRING ERROORRRRR -- " + studId);
            studId.deleteCharAt(studId.length() - 1);
            if (studNewName.length() > 0) studNewName.deleteCharAt(studNewName.length() - 1);


        }
        // String.valueOf on the builders stores their current text.
        pref.putString("subjectId", String.valueOf(studId));
        pref.putString("subjectName", String.valueOf(studNewName));
        pref.apply();

        // logged goes through a second editor and its own apply, separate from the fields above.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(ComplaintActivity.this);
        SharedPreferences.Editor login = sharedPreferences.edit();
        login.putBoolean("logged", true).apply();



    }

    /**
     * Sets up the complaint pager; the tab list depends on the stored lowercase "role" key.
     */
    private void initViewpager() {
        mComplaintViewPager = new ComplaintViewPager(getSupportFragmentManager());
        mViewPager = findViewById(R.id.complaint_viewpager);

        mComplaintViewPager.addTitle("Send Complaint");

        // Only the "GuestStudent" role gets the second "View Complaint" tab; every other role sees
        // just "Send Complaint".
        if (PreferenceManager.getDefaultSharedPreferences(this).getString("role", "").equals("GuestStudent"))
            mComplaintViewPager.addTitle("View Complaint");

        mViewPager.setAdapter(mComplaintViewPager);
        TabLayout tabLayout = findViewById(R.id.complaint_tabs);
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#049288"));
        // Indicator height is 2dp turned into pixels. Example: at density 3.0 it is 6 pixels.
        tabLayout.setSelectedTabIndicatorHeight((int) (2 * getResources().getDisplayMetrics().density));
        // Two listeners keep the pager and tabs in step in both directions: swipes move the tab
        // indicator, and tab taps move the page.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
    }


    /**
     * Wires the drawer, fills the header from the default preferences, shows menu items by branch
     * and grade, and for parent logins loads the stored accounts.
     */
    private void initDrawer() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Header index 0 is the only header this code reads; the account methods later use this
        // same view.
        header = navigationView.getHeaderView(0);
        mTxtName = (TextView) header.findViewById(R.id.txtProfile_name);
        mTextGradeHdr = (TextView) header.findViewById(R.id.txtGrade_hdr);
        mTextSchool = (TextView) header.findViewById(R.id.txtSchool);
        mTextErp = (TextView) header.findViewById(R.id.txtErp);
        studentImageView =header.findViewById(R.id.imageView);
        String path = getApplicationContext().getFilesDir().getPath();
        // decodeFile returns null when photo.jpg is missing or cannot be decoded, and the image
        // view is then left with no bitmap.
        studentImageView.setImageBitmap(BitmapFactory.decodeFile(path + File.separator + "photo.jpg"));

        token = PreferenceManager.getDefaultSharedPreferences(this).getString("token", "");
        String ERP = PreferenceManager.getDefaultSharedPreferences(this).getString("ERP Code", "");
        String Name = PreferenceManager.getDefaultSharedPreferences(this).getString("Name", "");
        String Grade = PreferenceManager.getDefaultSharedPreferences(this).getString("Grade", "");
        branch = PreferenceManager.getDefaultSharedPreferences(this).getString("Branch", "");
        String section = PreferenceManager.getDefaultSharedPreferences(this).getString("Section", "");
        String branchId = PreferenceManager.getDefaultSharedPreferences(this).getString("branchId", "");


        // The menu items enabled below are only turned on for roles other than "GuestStudent";
        // items are never hidden here.
        if (!PreferenceManager.getDefaultSharedPreferences(this).getString("role", "").equals("GuestStudent")) {

            // This switch uses branchId as stored. The meal switch below trims first.
            switch (branchId) {
                case "24":
                case "19":
                case "66":
                case "67":
                case "69":
                case "41":
                    showItem(navigationView, "feeDetails");
                    break;
            }

            switch (branchId.trim()) {
                case "24":
                case "8":
                case "12":
                case "19":
                    showItem(navigationView, "meal");
                    break;
            }

            // gradeId is stored as text by storeInLocal, so the cases are string matches with no
            // trimming.
            String GradeId = PreferenceManager.getDefaultSharedPreferences(this).getString("gradeId", "");
            // The practice questions item shows for grade ids "5" through "14"; no break is needed
            // because this is the last case group.
            switch (GradeId) {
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
            }
        }
        // Matches Role case-insensitively, unlike the exact "parent" check in the logout handler.
        if (PreferenceManager.getDefaultSharedPreferences(this).getString("Role", "").equalsIgnoreCase("parent")) {

            role = "parent";

            ArrayList<ParentDashboardListitem> studentList = new ArrayList<>();
            SharedPreferences sList;
            studentDetails = new HashMap<>();
            sList = getApplicationContext().getSharedPreferences("Students", Context.MODE_PRIVATE);

            // A missing "length" defaults to -1, so the loop does not run and studentList stays
            // empty.
            for (int i = 0; i < sList.getInt("length", -1); i++) {

                studentList.add(new Gson().fromJson(sList.getString("accounts" + (i + 1), "N/A"), ParentDashboardListitem.class));
                // The raw JSON strings are kept, with an empty string default, under "Student"
                // keys rather than "accounts" keys.
                studentDetails.put("Student" + (i + 1), sList.getString("accounts" + (i + 1), ""));
            }
            Log.d(TAG, "onCreate: LIST IN DAILY -- " + sList.getInt("length", -1));
            showAccount(navigationView, studentList);

        }


        mTextErp.setText(ERP);
        mTxtName.setText(Name);
        mTextGradeHdr.setText(Grade);
        mTextSchool.setText(branch);

        // The grade line reads "grade - section". Example: "5" and "A" show as "5 - A".
        mTextGradeHdr.append(" - ");
        mTextGradeHdr.append(section);

    }
    private void showAccount(NavigationView view, ArrayList<ParentDashboardListitem> studentList) {
        Menu menu = view.getMenu();
    }
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer; otherwise it goes to the diary screen.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // NEW_TASK together with CLEAR_TASK starts the diary in a fresh task, clearing the
            // back stack, and finish removes this screen.
            Intent intent = new Intent(this, NewDailyDiaryActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.profile, menu);
        return true;
    }


    /**
     * The toolbar logout wipes the default preferences but keeps the login-saving flag, the
     * password, and the parent ERP with role or the student ERP, so the login screen can refill
     * them.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_logout) {

            UnsubscribeFromTopic.now(this);
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor login = sharedPreferences.edit();
            // These values are read before clear(), because the cleared editor would otherwise
            // drop them on apply.
            Boolean loginSaved = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("saveLogin", false);
            String ParentERP = PreferenceManager.getDefaultSharedPreferences(this).getString("ParentERP", "");
            String ERP = PreferenceManager.getDefaultSharedPreferences(this).getString("ERP Code", "");
            String Password = PreferenceManager.getDefaultSharedPreferences(this).getString("Password", "");
            login.clear();
            // Editor.clear() only takes effect when applied, so this read still returns the stored
            // Role.
            String Role = PreferenceManager.getDefaultSharedPreferences(this).getString("Role", "");
            login.putBoolean("saveLogin", loginSaved);
            // This apply writes the clear together with the two flags; the later apply adds the
            // kept credentials on top.
            login.putBoolean("logged", false).apply();
            login.putString("Password", Password);
            // Parent logins keep ParentERP and Role, while the others keep their own ERP Code.
            if (Role.equals("parent")) {
                login.putString("ParentERP", ParentERP);
                login.putString("Role", "parent");
            } else {
                login.putString("ERP Code", ERP);
            }
            login.apply();
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
            finish();


            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each item starts its screen and finishes this one, except write blog, which leaves this
     * screen under it, and logout, which ends the whole task.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (id == R.id.nav_profile) {
            startActivity(new Intent(this, ProfileActivity.class));
            finish();
        } else if (id == R.id.nav_online_Exams) {
            startActivity(new Intent(this, OnlineExamsActivity.class));
            finish();
        } else if (id == R.id.nav_time_table) {
            startActivity(new Intent(this, TimeTableTab.class));
            finish();
        } else if (id == R.id.nav_academic_video) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID");
            intent.putExtra("loggedIn", "Yes");
            startActivity(intent);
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
        } else if (id == R.id.nav_daily_diary) {
            startActivity(new Intent(this, NewDailyDiaryActivity.class));
            finish();
        } else if (id == R.id.nav_attendance) {
            startActivity(new Intent(this, AttendanceTab.class));
            finish();
        }
        else if (id == R.id.nav_grievance) {
            startActivity(new Intent(this, GrievanceActivity.class));
            finish();
        }
        else if (id == R.id.nav_logout) {

            // Unlike the toolbar logout, this only sets logged to false and leaves every other
            // stored value in place.
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor login = sharedPreferences.edit();
            login.putBoolean("logged", false).apply();
            login.apply();
            Intent intent = new Intent(this, LoginActivity.class);
            // finishAffinity closes this and every activity below it in the task before the login
            // screen starts.
            finishAffinity();
            startActivity(intent);


        }
        else if (id == R.id.nav_weekly_test) {
            startActivity(new Intent(this, WeeklyExams.class));
            finish();
        } else if (id == R.id.nav_practice_questions) {
            startActivity(new Intent(this, PracticeSubjectsActivity.class));
            finish();
        } else if (id == R.id.nav_online_class) {

            Log.d(TAG, "onNavigationItemSelected: asdfasdf ");
            // Guest students get the guest class screen; every other role gets
            // NewOnlineClassActivity.
            if (PreferenceManager.getDefaultSharedPreferences(this).getString("role", "").equals("GuestStudent"))
                startActivity(new Intent(this, OnlineGuestClassActivity.class));
            else
                startActivity(new Intent(this, NewOnlineClassActivity.class));

            finish();
        } else if (id == R.id.nav_circular) {
            startActivity(new Intent(this, CircularDisplayActivity.class));
            finish();
        } else if (id == R.id.nav_ebooks) {
            startActivity(new Intent(this, EbookActivity.class));
            finish();
        } else if (id == R.id.nav_curriculum) {
            startActivity(new Intent(this, CirriculumPage.class));
            finish();
        } else if (id == R.id.nav_homeWork) {
            startActivity(new Intent(this, HomeWorkActivity.class));
            finish();
        } else if(id==R.id.nav_writeBlog)
        {
            // No finish() here, so back from the blog editor returns to this screen.
            startActivity(new Intent(this, WriteBlogActivity.class));

        }
        // The drawer is closed for every id, including ones no branch handles, and true marks the
        // item as handled.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Shows one optional drawer item by name; names other than "meal" and "feeDetails" change
     * nothing.
     */
    private void showItem(NavigationView navigationView, String itemName) {
        Menu menu = navigationView.getMenu();
        switch (itemName) {
            case "meal":
                menu.findItem(R.id.nav_meal).setVisible(true);
                break;
            case "feeDetails":
                menu.findItem(R.id.nav_feeDetails).setVisible(true);
                break;
        }

    }

    /**
     * Besides restyling the blog item's title, this attaches its own drawer toggle and item
     * listener, both of which initDrawer replaces or adds to afterwards.
     */
    private void setBlogMenuTextColor(Toolbar toolbar) {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // setDrawerListener replaces any listener already set, while initDrawer later adds a
        // second toggle with addDrawerListener.
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);



        // The span covers the whole title, from 0 to its length, so the entire blog label takes
        // the navigation_style text appearance.
        MenuItem blog = navigationView.getMenu().findItem(R.id.nav_blog);
        SpannableString spanString = new SpannableString(blog.getTitle());
        spanString.setSpan(new
                        TextAppearanceSpan(this, R.style.navigation_style),
                0, spanString.length(), 0);
        blog.setTitle(spanString);
    }
}
