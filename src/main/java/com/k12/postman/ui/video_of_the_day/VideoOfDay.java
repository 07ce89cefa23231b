/*
 * Hosts either a single daily video screen or a subject, then chapter, then video LMS flow inside
 * one fragment container, chosen by the "which" intent extra, under a navigation drawer. onCreate
 * must run initDrawer before init, because init fills header views that initDrawer looks up. Both
 * must run before any fragment is attached, because the fragments receive the token and grade id
 * that init reads from default shared preferences. For parents, getData loads stored student
 * accounts into list, and the drawer header lets the user switch account, which rewrites
 * preferences and opens the daily diary. Back presses walk the LMS flow backwards using the attach
 * flags.
 */
package com.k12.postman.ui.video_of_the_day;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceManager;

import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.k12.postman.AttendanceTab;
import com.k12.postman.BlogsNewUI.WriteBlogActivity;
import com.k12.postman.CircularDisplayActivity;
import com.k12.postman.CirriculumPage;
import com.k12.postman.EbookActivity;
import com.k12.postman.FeeDetailsOverview;
import com.k12.postman.GrievanceActivity;
import com.k12.postman.GuestComplaintActivity;
import com.k12.postman.HomeWorkActivity;
import com.k12.postman.LoginActivity;
import com.k12.postman.MealActivity;
import com.k12.postman.NewDailyDiaryActivity;
import com.k12.postman.NewOnlineClassActivity;
import com.k12.postman.OnlineExamsActivity;
import com.k12.postman.OnlineGuestClassActivity;
import com.k12.postman.ProfileActivity;
import com.k12.postman.R;
import com.k12.postman.TimeTableTab;
import com.k12.postman.WebViewActivity;
import com.k12.postman.WeeklyExams;
import com.k12.postman.adapter.PracticeQuestionAdapter;
import com.k12.postman.model.ParentDashboardListitem;
import com.k12.postman.model.subjects;
import com.k12.postman.ui.practice_question.PracticeChapterFragment;
import com.k12.postman.ui.practice_question.PracticeSubjectFragment;
import com.k12.postman.ui.practice_question.PracticeSubjectsActivity;
import com.k12.postman.utils.UnsubscribeFromTopic;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for its own fragments. The subject fragment calls onSubjectSelected or
 * onDataNotFound, and the chapter fragment calls onChapterClicked. Those callbacks store ids in
 * fields and swap the fragment in container_video_of_day.
 */
public class VideoOfDay extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        PracticeQuestionAdapter.OnChapterClickListener,
        PracticeSubjectFragment.OnSubjectFragmentInteractionListener,
        PracticeChapterFragment.OnChapterFragmentInteractionListener,
        VideoOfDayFragment.OnFragmentInteractionListener {

    private static final String TAG = VideoOfDay.class.getSimpleName();
    FrameLayout container;
    /**
     * Set by onSubjectSelected and onChapterClicked. attachVideoOfDayFragmentAsLMS passes it on,
     * and onBackPressed reuses it to rebuild the chapter list for the same subject.
     */
    String subjectId = "";
    /**
     * Set only by onChapterClicked and read only by attachVideoOfDayFragmentAsLMS, so it holds the
     * last chapter chosen.
     */
    String chapterId = "";
    private DrawerLayout mDrawer;
    FragmentTransaction transaction;
    private FragmentManager mFragmentManager;
    Gson gson;
    /**
     * Read from default preferences in init and passed as the "token" argument to both video
     * fragment variants; empty when no token was stored.
     */
    private String token;
    /**
     * First read from the lowercase "role" key in onCreate, then overwritten with "parent" by
     * initDrawer when the capitalised "Role" key says parent. init and onBackPressed compare it
     * with "GuestStudent".
     */
    private String role;
    NavigationView navigationView;
    static int backCount = 0;
    private String branch;
    long currTime;
    TextView mTxtName, mTextGradeHdr, mTextErp, mTextSchool;
    View header;
    FrameLayout headerExtraAccountFrame;
    TextView headerExtraAccountText;
    ImageView secondaryFirstImageView;
    ImageView secondarySecondImageView;
    private HashMap<String, String> studentDetails;
    int totalNoOFAccount = 0;
    ImageView studentImageView;
    /**
     * Editor shared by loadSelectedAccount and storeInLocal. It is first assigned in getData, and
     * setUpNavHeader is only reached through getData, so it is set before any account-switch click
     * can use it.
     */
    SharedPreferences.Editor pref;

    /**
     * True while the account rows are shown in the drawer header. It decides whether a header tap
     * opens or closes the list, and keeps the extra-accounts frame from adding a second set of
     * rows.
     */
    boolean IS_LIST_OPEN = false;
    /**
     * Parent accounts in the stored order accounts1, accounts2 and so on. Header photo choices and
     * list rows index directly into it, and loadSelectedAccount receives positions in this order.
     */
    ArrayList<ParentDashboardListitem> list = new ArrayList<>();
    private String gradeid = "";

    /**
     * Defaults to "" rather than null, so the equals calls in initDrawer, onNavigationItemSelected
     * and onBackPressed work when no "which" extra was sent.
     */
    private String whichActivity = "";

    /**
     * Together these flags track which LMS stage is on screen. They are mostly flipped with !
     * rather than assigned, so each attach call and each back step must stay paired as in
     * onBackPressed.
     */
    private boolean isSubjectAttached = false;
    private boolean isChapterAttached = false;
    private boolean isLMSAttached = false;
    private boolean isVideoOfDayAttached = false;

    private String grade = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_of_day);
        // Keeps the "" default when the extra is absent, instead of storing null.
        if (getIntent().getStringExtra("which") != null){
            whichActivity = getIntent().getStringExtra("which");
        }
        role = PreferenceManager.getDefaultSharedPreferences(VideoOfDay.this).getString("role", "");

        // initDrawer must come first: it sets header and the header TextViews and ImageView that
        // init writes into, and it reads whichActivity for the toolbar title.
        initDrawer();
        init();

        Log.d(TAG, "onCreate: " + whichActivity);
        // Any other "which" value attaches no fragment, leaving the container empty apart from the
        // drawer and toolbar.
        if (whichActivity != null && whichActivity.equals("video_of_day")){
            Log.d(TAG, "onCreate: coming here token -> " + token);
            attachVideoOfDayFragment();
        }else if(whichActivity != null && whichActivity.equals("lms")){
            attachSubjectFragment();
        }

        // This local reads the capitalised "Role" key, unlike the field's "role" key, and only a
        // parent value loads the account switcher.
        String role = PreferenceManager.getDefaultSharedPreferences(this).getString("Role", "");
        if (role.toLowerCase().equals("parent")) {
            getData();
        }
    }

    /**
     * Rebuilds list from the "Students" preference file and then draws the account part of the
     * drawer header. It runs only for parent sessions.
     */
    private void getData() {
        pref = PreferenceManager.getDefaultSharedPreferences(VideoOfDay.this).edit();
        // The count comes from TOTAL_ACCOUNT_PREF_KEY in default preferences, not from the
        // "length" key that goToMainActivity writes. A missing count gives 0, and the list stays
        // empty.
        totalNoOFAccount = PreferenceManager.getDefaultSharedPreferences(VideoOfDay.this).getInt("TOTAL_ACCOUNT_PREF_KEY", 0);
        Log.d(TAG, "getData: before " + list.size());
        SharedPreferences task = getApplicationContext().getSharedPreferences("Students", Context.MODE_PRIVATE);
        try {
            // One try wraps the whole loop, so an exception while parsing any entry ends the loop
            // and keeps only the entries read before it.
            for (int i = 0; i < totalNoOFAccount; i++) {
                list.add(new Gson().fromJson(task.getString("accounts" + (i + 1), "N/A"), ParentDashboardListitem.class));
            }
        } catch (Exception e) {
            Log.e(TAG, "getData: ", e);
        }
        Log.d(TAG, "getData: after " + list.size());
        Log.d(TAG, "getData: " + (list.isEmpty() ? null : list.get(0)));
        // Failures while drawing the header are only logged, so onCreate still finishes even if an
        // ERP string is not numeric.
        try {
            setUpNavHeader();
        } catch (Exception e) {
            Log.e(TAG, "getData: ", e);
        }
    }

    /**
     * Shows the photos of accounts other than the selected one next to the main photo and wires
     * the dropdown of all accounts. Exactly 2 and exactly 3 accounts show one or two photos, and
     * more than 3 show one photo plus a "+N" badge. With 0 or 1 account nothing in the header
     * changes.
     */
    private void setUpNavHeader() {
        this.totalNoOFAccount = list.size();
        // A missing selection reads as 0, which never equals a parsed ERP of a real account in the
        // branches below unless an ERP is literally 0.
        long selectedERP = PreferenceManager.getDefaultSharedPreferences(VideoOfDay.this).getLong("SELECTED_ACCOUNT_PREF_KEY", 0);
        Log.d(TAG, "setUpNavHeader: selected ERP " + selectedERP);
        if (this.totalNoOFAccount <= 3) {
            if (this.totalNoOFAccount == 2) {
                secondaryFirstImageView = header.findViewById(R.id.secondary_first_imageView);
                secondaryFirstImageView.setVisibility(View.VISIBLE);
                // Shows the account that is not selected. For example, with ERPs 101 and 202 and
                // 101 selected, nextIndex becomes 1, so 202's photo is shown and clicking it loads
                // index 1.
                int nextIndex = 0;
                if (selectedERP == Long.parseLong(list.get(0).getErp())) {
                    nextIndex = 1;
                }
                Log.d(TAG, "setUpNavHeader: next index " + nextIndex);
                Log.d(TAG, "setUpNavHeader: selectedERP " + selectedERP);

                Log.d(TAG, "setUpNavHeader: " + list.get(nextIndex).getStudentPhoto());
                Glide.with(getBaseContext()).load(list.get(nextIndex).getStudentPhoto()).into(secondaryFirstImageView);

                ConstraintLayout accountLayout = (ConstraintLayout) header.findViewById(R.id.account_layout);
                header.findViewById(R.id.drop_down_list).setVisibility(View.VISIBLE);
                // Each call to setUpNavHeader sets a new listener, which replaces the earlier one
                // rather than adding a second. The arrow rotation mirrors the open or closed
                // state.
                accountLayout.setOnClickListener(v -> {
                    if (IS_LIST_OPEN) {
                        header.findViewById(R.id.drop_down_list).setRotation(0);
                        hideDynamicList();
                    } else {
                        header.findViewById(R.id.drop_down_list).setRotation(180);
                        showDynamicList(totalNoOFAccount);
                    }
                });

                // Copied into an effectively final local so the click lambda can capture it.
                int finalNextIndex = nextIndex;
                secondaryFirstImageView.setOnClickListener(v -> loadSelectedAccount(Long.parseLong(list.get(finalNextIndex).getErp()), finalNextIndex));

            } else if (this.totalNoOFAccount == 3) {
                secondaryFirstImageView = header.findViewById(R.id.secondary_first_imageView);
                secondarySecondImageView = header.findViewById(R.id.secondary_second_imageView);
                secondaryFirstImageView.setVisibility(View.VISIBLE);
                secondarySecondImageView.setVisibility(View.VISIBLE);
                // The stored ERP is compared with those of entries 0 and 1 to pick which two of the
                // three photos to show: entry 0's (or 0) shows 1 and 2, entry 1's shows 0 and 2,
                // anything else shows 0 and 1.
                int firstIndex = selectedERP == 0 || selectedERP == Long.parseLong(list.get(0).getErp()) ? 1 : 0;
                // Example with ERPs 11, 22 and 33 and 22 selected: firstIndex is 0 and the 22
                // check makes secondIndex 2, so photos 0 and 2 are shown and wired.
                int secondIndex = firstIndex == 0 && selectedERP != Long.parseLong(list.get(1).getErp()) ? 1 : 2;
                if (firstIndex == 1) {
                    Glide.with(getBaseContext()).load(list.get(1).getStudentPhoto()).into(secondaryFirstImageView);
                    Glide.with(getBaseContext()).load(list.get(2).getStudentPhoto()).into(secondarySecondImageView);
                } else if (secondIndex == 2) {
                    Glide.with(getBaseContext()).load(list.get(0).getStudentPhoto()).into(secondaryFirstImageView);
                    Glide.with(getBaseContext()).load(list.get(2).getStudentPhoto()).into(secondarySecondImageView);
                } else {
                    Glide.with(getBaseContext()).load(list.get(0).getStudentPhoto()).into(secondaryFirstImageView);
                    Glide.with(getBaseContext()).load(list.get(1).getStudentPhoto()).into(secondarySecondImageView);
                }

                ConstraintLayout accountLayout = (ConstraintLayout) header.findViewById(R.id.account_layout);
                header.findViewById(R.id.drop_down_list).setVisibility(View.VISIBLE);
                accountLayout.setOnClickListener(v -> {
                    if (IS_LIST_OPEN) {
                        header.findViewById(R.id.drop_down_list).setRotation(0);
                        hideDynamicList();
                    } else {
                        header.findViewById(R.id.drop_down_list).setRotation(180);
                        showDynamicList(totalNoOFAccount);
                    }
                });

                // Each click loads the account whose photo it shows.
                secondaryFirstImageView.setOnClickListener(v -> loadSelectedAccount(Long.parseLong(list.get(firstIndex).getErp()), firstIndex));
                secondarySecondImageView.setOnClickListener(v -> loadSelectedAccount(Long.parseLong(list.get(secondIndex).getErp()), secondIndex));

            }
        } else {
            // With four or more accounts, only one other photo fits, and the frame shows how many
            // more exist.
            secondaryFirstImageView = header.findViewById(R.id.secondary_first_imageView);
            headerExtraAccountFrame = header.findViewById(R.id.nav_header_extra_frame);
            headerExtraAccountText = header.findViewById(R.id.nav_header_extra_text);
            secondaryFirstImageView.setVisibility(View.VISIBLE);
            headerExtraAccountFrame.setVisibility(View.VISIBLE);
            // Defaults to showing entry 1, and switches to entry 0 only when a real selection
            // exists that is not entry 0. For example, selected 0 or entry 0's ERP shows entry 1,
            // and entry 3's ERP shows entry 0.
            int position = 1;
            if (selectedERP != 0 && selectedERP != Long.parseLong(list.get(0).getErp())) {
                position = 0;
            }
            Glide.with(getBaseContext()).load(list.get(position).getStudentPhoto()).into(secondaryFirstImageView);
            // Two accounts are already represented (the selected one and the photo), so 5 accounts
            // give "+3".
            headerExtraAccountText.setText("+" + (this.totalNoOFAccount - 2));

            ConstraintLayout accountLayout = (ConstraintLayout) header.findViewById(R.id.account_layout);
            header.findViewById(R.id.drop_down_list).setVisibility(View.VISIBLE);
            accountLayout.setOnClickListener(v -> {
                if (IS_LIST_OPEN) {
                    header.findViewById(R.id.drop_down_list).setRotation(0);
                    hideDynamicList();
                } else {
                    header.findViewById(R.id.drop_down_list).setRotation(180);
                    showDynamicList(totalNoOFAccount);
                }
            });
            // Only opens the list. The IS_LIST_OPEN check stops a second tap from inflating a
            // duplicate set of rows under the open list.
            headerExtraAccountFrame.setOnClickListener(v -> {
                if (!IS_LIST_OPEN) {
                    showDynamicList(totalNoOFAccount);
                }
            });
        }
    }

    /**
     * Removing the rows is required, because showDynamicList inflates a new row per account and
     * addresses them by child index from 0. The drawer's main menu group is shown again.
     */
    private void hideDynamicList() {
        IS_LIST_OPEN = false;
        ((LinearLayout) header.findViewById(R.id.account_list)).setVisibility(View.GONE);
        ((LinearLayout) header.findViewById(R.id.account_list)).removeAllViews();
        navigationView.getMenu().setGroupVisible(R.id.navigation_drawer_main_group, true);
    }

    /**
     * Hides the main menu group and fills account_list with one row per account, showing ERP,
     * first name and photo. It assumes the layout is empty on entry; hideDynamicList guarantees
     * this, so getChildAt(i) is the row just added.
     */
    private void showDynamicList(int totalNoOfAccount) {
        IS_LIST_OPEN = true;
        if (navigationView != null) {
            navigationView.getMenu().setGroupVisible(R.id.navigation_drawer_main_group, false);
        }
        LinearLayout linearLayout = (LinearLayout) header.findViewById(R.id.account_list);
        linearLayout.setVisibility(View.VISIBLE);
        for (int i = 0; i < totalNoOfAccount; i++) {
            // Inflated with a null parent and then added, so the row takes the list's default
            // layout parameters rather than the ones declared in the row's root.
            linearLayout.addView(getLayoutInflater().inflate(R.layout.layout_account_info, null));
            TextView textView = ((TextView) linearLayout.getChildAt(i).findViewById(R.id.account_erp));
            TextView textView1 = ((TextView) linearLayout.getChildAt(i).findViewById(R.id.account_name));
            textView.setText(list.get(i).getErp());
            textView1.setText(list.get(i).getPersonalInfo().getFirstName());
            ImageView imageView = ((ImageView) linearLayout.getChildAt(i).findViewById(R.id.account_thumbnail));

            Glide.with(this).load(list.get(i).getStudentPhoto()).into(imageView);

            int finalI = i;
            // Tapping a row closes the list, redraws the side photos to show accounts other than
            // the tapped one, and then switches to the tapped account.
            linearLayout.getChildAt(i).setOnClickListener(v -> {
                hideDynamicList();
                // With two accounts, the other index is 1 - i: tapping 0 shows 1 and tapping 1
                // shows 0.
                if (totalNoOFAccount == 2) {
                    Glide.with(getBaseContext()).load(list.get(1 - finalI).getStudentPhoto()).into(secondaryFirstImageView);
                } else if (totalNoOFAccount == 3) {
                    if (finalI == 1) {
                        Glide.with(getBaseContext()).load(list.get(0).getStudentPhoto()).into(secondaryFirstImageView);
                        Glide.with(getBaseContext()).load(list.get(2).getStudentPhoto()).into(secondarySecondImageView);
                    } else if (finalI == 2) {
                        Glide.with(getBaseContext()).load(list.get(0).getStudentPhoto()).into(secondaryFirstImageView);
                        Glide.with(getBaseContext()).load(list.get(1).getStudentPhoto()).into(secondarySecondImageView);
                    } else {
                        Glide.with(getBaseContext()).load(list.get(1).getStudentPhoto()).into(secondaryFirstImageView);
                        Glide.with(getBaseContext()).load(list.get(2).getStudentPhoto()).into(secondarySecondImageView);
                    }
                } else if (totalNoOFAccount > 3) {
                    // With more than three accounts, the photo shows the next account and wraps at
                    // the end. For example, with 5 accounts, tapping index 4 shows index 0 and
                    // tapping index 2 shows index 3.
                    if (finalI == (totalNoOfAccount - 1)) {
                        Glide.with(getBaseContext()).load(list.get(0).getStudentPhoto()).into(secondaryFirstImageView);
                    } else {
                        Glide.with(getBaseContext()).load(list.get(finalI + 1).getStudentPhoto()).into(secondaryFirstImageView);
                    }
                }
                loadSelectedAccount(Long.parseLong(list.get(finalI).getErp()), finalI);
            });
        }
    }

    /**
     * Switches the session to the account at position. It saves its ERP as the selection, copies
     * its details into default preferences, redraws the header from the new selection, then
     * persists all accounts and opens the daily diary. position must index list, and the ERP must
     * parse as a long.
     */
    private void loadSelectedAccount(long selectedERPAccount, int position) {
        // apply writes asynchronously; the in-memory value is visible at once, so the
        // setUpNavHeader call below already reads the new selection.
        pref.putLong("SELECTED_ACCOUNT_PREF_KEY", selectedERPAccount).apply();
        HashMap<String, String> studentDetails = new HashMap<>();

        storeInLocal(list.get(position));
        setUpNavHeader();
        goToMainActivity(list, studentDetails);
    }

    /**
     * Rewrites the "Students" file with "length" and one JSON string per account under accounts1,
     * accounts2 and so on. These are the same keys that getData and initDrawer read back, and
     * afterwards the daily diary activity is started.
     */
    private void goToMainActivity(ArrayList<ParentDashboardListitem> dashboardListitems, HashMap<String, String> studentDetails) {
        Context applicationContext = getApplicationContext();
        SharedPreferences task = applicationContext.getSharedPreferences("Students", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = task.edit();
        editor.putInt("length", dashboardListitems.size()).apply();

        for (int i = 0; i < dashboardListitems.size(); i++) {
            JSONObject obj = null;
            try {
                // Gson serialises the model and JSONObject re-parses it. A JSONException skips
                // only that account, leaving a gap in the stored numbering while "length" still
                // counts it.
                obj = new JSONObject(new Gson().toJson(dashboardListitems.get(i)));
                studentDetails.put("accounts" + (i + 1), obj.toString());
                editor.putString("accounts" + (i + 1), obj.toString()).commit();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        editor.apply();
        startActivity(new Intent(VideoOfDay.this, NewDailyDiaryActivity.class));
    }

    /**
     * Copies one account's details into default preferences under the keys the rest of the app
     * reads for the active student. Numeric ids are stored as strings by concatenating with "",
     * and "Role" is forced to "parent".
     */
    private void storeInLocal(ParentDashboardListitem dashboardlist) {
        pref = PreferenceManager.getDefaultSharedPreferences(VideoOfDay.this).edit();
        pref.putString("token", dashboardlist.getPersonalInfo().getToken());
        String token = dashboardlist.getPersonalInfo().getToken();
        Log.d(TAG, "onResponse: " + "token" + " Data" + token);
        pref.putString("Name", dashboardlist.getPersonalInfo().getFirstName());
        pref.putString("userid", "" + dashboardlist.getPersonalInfo().getUserId());
        pref.putString("email", dashboardlist.getPersonalInfo().getEmail());
        pref.putString("gradeId", "" + dashboardlist.getGradeId());
        pref.putString("branchId", "" + dashboardlist.getBranchId());
        dashboardlist.getBranchId();
        pref.putString("secondname", dashboardlist.getPersonalInfo().getSecondName());
        pref.putString("sectionId", "" + dashboardlist.getSectionId());
        pref.putString("Grade", dashboardlist.getGradeName());
        pref.putString("Section", dashboardlist.getSectionName());
        pref.putString("Branch", dashboardlist.getBranchName());
        pref.putString("SectionMapping", "" + dashboardlist.getSectionMappingId());
        pref.putString("ERP Code", dashboardlist.getErp());
        pref.putString("PhotoUrl", dashboardlist.getStudentPhoto());
        pref.putString("fatherName", dashboardlist.getPersonalInfo().getFatherName());
        pref.putString("fatherMobile", dashboardlist.getPersonalInfo().getFatherMobile());
        pref.putString("motherName", dashboardlist.getPersonalInfo().getMotherName());
        pref.putString("motherMobile", dashboardlist.getPersonalInfo().getMotherMobile());
        pref.putString("guardianName", dashboardlist.getPersonalInfo().getGuardianName());
        pref.putString("guardianMobile", dashboardlist.getPersonalInfo().getGuardianMobile());
        pref.putString("StudentId", "" + dashboardlist.getStudentId());
        Log.d(TAG, "postVolleyData: student id" + dashboardlist.getStudentId());
        pref.putString("AcadSessionId", "" + dashboardlist.getAcademicSessionId());
        Log.d(TAG, "onResponse: acad session id " + dashboardlist.getAcademicSessionId());
        pref.putString("RoleId", "" + dashboardlist.getPersonalInfo().getRoleId());
        Log.d(TAG, "onResponse: role id " + dashboardlist.getPersonalInfo());
        pref.putString("Role", "parent");
        pref.putString("UserId", "" + dashboardlist.getPersonalInfo().getUserId());
        Log.d(TAG, "onResponse: student id " + dashboardlist.getPersonalInfo().getUserId());

        Log.d(TAG, "onResponse: " + dashboardlist.getStudentPhoto());
        // Each subject is serialised with Gson so its fields can be read back by the JSON names
        // "subject_id" and "subject_name". A subject whose conversion fails is skipped.
        JSONArray array_ = new JSONArray();
        for (subjects subjectsModel : dashboardlist.getSubjects()) {
            JSONObject object1 = new JSONObject();
            try {
                JSONObject obj = new JSONObject(new Gson().toJson(subjectsModel));
                Log.d(TAG, "storeInLocal: " + obj);
                array_.put(obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Builds comma-joined lists in subject order. For example, subjects with ids 3 and 7 named
        // A and B give "3," and "A,", which are trimmed to "3,7" and "A,B".
        StringBuilder subjectIds = new StringBuilder();
        StringBuilder namesOfSubject = new StringBuilder();
        try {
            for (int i = 0; i < array_.length(); i++) {
                JSONObject jsonObject = array_.getJSONObject(i);
                Log.d(TAG, "storeInLocal:  - 4");
                String JSONOBJECTSUBJECTID = jsonObject.getString("subject_id");
                Log.d(TAG, "storeInLocal: " + "JSON OBJECT ID --" + JSONOBJECTSUBJECTID);
                subjectIds.append(jsonObject.getString("subject_id")).append(',');
                Log.d(TAG, "storeInLocal:  - 5");
                namesOfSubject.append(jsonObject.getString("subject_name")).append(",");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Drops the trailing comma. With no subjects both builders stay empty, and "subjectId" and
        // "subjectName" are stored as empty strings.
        if (subjectIds.length() > 0) {
            Log.d(TAG, "storeInLocal:  - 6");
            Log.d(TAG, "storeInLocal: " + "STRING ERROORRRRR" + " -- " + subjectIds);
            subjectIds.deleteCharAt(subjectIds.length() - 1);
            if (namesOfSubject.length() > 0) namesOfSubject.deleteCharAt(namesOfSubject.length() - 1);
        }
        pref.putString("subjectId", String.valueOf(subjectIds));
        pref.putString("subjectName", String.valueOf(namesOfSubject));

        // Writes all fields above, then a separate editor on the same file marks the session as
        // logged in.
        pref.apply();
        SharedPreferences.Editor pref = PreferenceManager.getDefaultSharedPreferences(this).edit();
        pref.putBoolean("logged", true).apply();
    }

    /**
     * Shows the subject list without adding to the back stack and flips isSubjectAttached. A
     * missing action bar only skips the title update.
     */
    private void attachSubjectFragment() {
        try {
            getSupportActionBar().setTitle("LMS - Select a subject");
        } catch (NullPointerException e) {
            Log.e(TAG, "attachSubjectFragment: ", e);
        }
        mFragmentManager = getSupportFragmentManager();
        isSubjectAttached = !isSubjectAttached;
        PracticeSubjectFragment practiceSubjectFragment = new PracticeSubjectFragment();
        mFragmentManager.beginTransaction().replace(R.id.container_video_of_day, practiceSubjectFragment, PracticeSubjectFragment.TAG).commit();
    }

    /**
     * Shows the chapters of subjectId, passing the subject and the current "which" value to the
     * fragment. It flips isChapterAttached, which onBackPressed compensates for when it calls this
     * method.
     */
    private void attachChapterFragment(String subjectId) {
        Bundle bundle = new Bundle();
        bundle.putString("subject_id", subjectId);
        bundle.putString("which", whichActivity);
        try {
            getSupportActionBar().setTitle("LMS - Select a chapter");
        } catch (NullPointerException e) {
            Log.e(TAG, "attachChapterFragment: ", e);
        }
        isChapterAttached = !isChapterAttached;
        mFragmentManager = getSupportFragmentManager();
        PracticeChapterFragment practiceFragment = new PracticeChapterFragment();
        practiceFragment.setArguments(bundle);
        // Added to the back stack, but onBackPressed never calls super, so the system back key
        // does not pop this entry; the attach flags drive navigation instead.
        mFragmentManager.beginTransaction().replace(R.id.container_video_of_day, practiceFragment, PracticeChapterFragment.TAG).addToBackStack(null).commit();
    }

    /**
     * Shows the daily video with the token and grade id loaded by init. This is the only place
     * that sets isVideoOfDayAttached, and it sets it to true rather than flipping it.
     */
    private void attachVideoOfDayFragment() {
        isVideoOfDayAttached = true;
        getSupportActionBar().setTitle(getResources().getString(R.string.video_of_the_day));
        transaction = getSupportFragmentManager().beginTransaction();
        VideoOfDayFragment videoOfDayFragment = new VideoOfDayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("token", token);
        bundle.putString("grade_id", gradeid);
        bundle.putString("which", "video_of_day");
        videoOfDayFragment.setArguments(bundle);
        transaction.replace(R.id.container_video_of_day, videoOfDayFragment, VideoOfDayFragment.TAG).addToBackStack(VideoOfDayFragment.TAG).commit();
    }

    /**
     * Reuses VideoOfDayFragment in "lms" mode for the chapter stored by onChapterClicked. It flips
     * isLMSAttached, which onBackPressed uses to return to the chapter list.
     */
    private void attachVideoOfDayFragmentAsLMS() {
        Log.d(TAG, "attachVideoOfDayFragmentAsLMS: ");
        isLMSAttached = !isLMSAttached;
        getSupportActionBar().setTitle(getResources().getString(R.string.lms));
        transaction = getSupportFragmentManager().beginTransaction();
        VideoOfDayFragment videoOfDayFragment = new VideoOfDayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("token", token);
        bundle.putString("chapter_id", chapterId);
        bundle.putString("subject_id", subjectId);
        bundle.putString("grade_id", gradeid);
        bundle.putString("which", "lms");
        videoOfDayFragment.setArguments(bundle);
        transaction.replace(R.id.container_video_of_day, videoOfDayFragment, VideoOfDayFragment.TAG).addToBackStack(null).commit();
    }

    /**
     * Loads the token and grade id used by the fragment attach methods and fills the drawer
     * header. It needs the header views found by initDrawer, and the role field set in onCreate.
     */
    private void init() {

        SharedPreferences prefs1 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        token = prefs1.getString("token", "");

        String erpIds = PreferenceManager.getDefaultSharedPreferences(this).getString("ERP Code", "");
        String name1 = PreferenceManager.getDefaultSharedPreferences(this).getString("Name", "");
        String grade_ = PreferenceManager.getDefaultSharedPreferences(this).getString("Grade", "");
        String branchName = PreferenceManager.getDefaultSharedPreferences(this).getString("Branch", "");
        String section_ = PreferenceManager.getDefaultSharedPreferences(this).getString("Section", "");

        // The guest name is the first and second names joined with no separator, and the guest's
        // email is shown in the school line.
        String guestTeacherName = PreferenceManager.getDefaultSharedPreferences(this).getString("first_name", "") + PreferenceManager.getDefaultSharedPreferences(this).getString("second_name", "");
        String guestTeacherSchoolName = PreferenceManager.getDefaultSharedPreferences(this).getString("email", "");
        grade = PreferenceManager.getDefaultSharedPreferences(this).getString("Grade", "");
        gradeid = PreferenceManager.getDefaultSharedPreferences(this).getString("gradeId", "");
        Log.d(TAG, "init: " + gradeid);

        // Guests see their role in the ERP slot. Other users see ERP, name, branch, and grade
        // followed by " - " and the section.
        if (role.equals("GuestStudent")) {
            mTextErp.setText(role);
            mTxtName.setText(guestTeacherName);
            mTextGradeHdr.setText(grade_);
            mTextSchool.setText(guestTeacherSchoolName);
        } else {
            mTextErp.setText(erpIds);
            mTxtName.setText(name1);
            mTextGradeHdr.setText(grade_);
            mTextSchool.setText(branchName);
            mTextGradeHdr.append(" - ");
            mTextGradeHdr.append(section_);
        }

        container = (FrameLayout) findViewById(R.id.container_video_of_day);
        gson = new Gson();


        if (role.equals("GuestStudent")) {
            studentImageView.setImageDrawable(getResources().getDrawable(R.drawable.k12logo));
        } else {
            // Loads the student photo from the app's private files directory. If the file is
            // missing or cannot be decoded, decodeFile returns null and the image is cleared.
            Bitmap bmp = BitmapFactory.decodeFile(getApplicationContext().getFilesDir().getPath() + File.separator + "photo.jpg");
            studentImageView.setImageBitmap(bmp);
        }

    }

    /**
     * Sets up the toolbar, drawer toggle, menu and header, then adjusts which menu items are
     * visible by academic session, branch, grade and role. It must run after whichActivity is set
     * and before init.
     */
    private void initDrawer() {
        this.mDrawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_video_of_day);
        this.navigationView = (NavigationView) findViewById(R.id.nav_view);

        setSupportActionBar(toolbar);
        // The title follows whichActivity; the attach methods may set it again when a fragment is
        // shown.
        if (whichActivity.equals("lms")) {
            getSupportActionBar().setTitle(getResources().getString(R.string.lms));
        } else {
            getSupportActionBar().setTitle(getResources().getString(R.string.video_of_the_day));
        }
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, this.mDrawer,
                toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        this.mDrawer.addDrawerListener(toggle);
        toggle.syncState();
        this.navigationView.setNavigationItemSelectedListener(this);
        header = this.navigationView.getHeaderView(0);
        Log.d(TAG, "initDrawer: role " + role);
        // The menu is inflated after the header is fetched, and every findItem call below relies
        // on this inflate having happened.
        this.navigationView.inflateMenu(R.menu.activity_profile_drawer);

        try {
            if (!PreferenceManager.getDefaultSharedPreferences(this).getString("CurrentAcademicSession", "").equals("")) {
                // Compares the numbers after the first '-' in the two session strings. For
                // example, "X-5" against a current "X-4" gives 5 > 4, and the listed items are
                // hidden.
                if (Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(this).getString("AcademicSession", "").split("-")[1]) > Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(this).getString("CurrentAcademicSession", "").split("-")[1])) {
                    removeMenuItems(navigationView);
                }
            }
        } catch (IndexOutOfBoundsException e) {
            Log.e(TAG, "initDrawer: ", e);
        }

        setBlogMenuTextColor(toolbar);

        this.mTxtName = (TextView) header.findViewById(R.id.txt_name);
        this.mTextGradeHdr = (TextView) header.findViewById(R.id.text_gradeHdr);
        this.mTextSchool = (TextView) header.findViewById(R.id.text_school);
        this.mTextErp = (TextView) header.findViewById(R.id.text_erp);
        this.studentImageView = (ImageView) header.findViewById(R.id.student_imageView);
        this.branch = PreferenceManager.getDefaultSharedPreferences(this).getString("Branch", "");

        String branchID = PreferenceManager.getDefaultSharedPreferences(this).getString("branchId", "");
        // The guest check reads the lowercase "role" key. Guests get a fixed menu, and other users
        // get extra items by branch and grade.
        if (!PreferenceManager.getDefaultSharedPreferences(this).getString("role", "").equals("GuestStudent")) {

            // Only the listed branch ids reveal the meal and/or fee items. Any other branch,
            // including an empty id, keeps the visibility from the menu resource.
            switch (branchID) {
                case "12":
                    showItem(navigationView, "meal");
                    break;
                case "8":
                    showItem(navigationView, "meal");
                    break;
                case "24":
                    showItem(navigationView, "meal");
                    showItem(navigationView, "feeDetails");
                    break;
                case "19":
                    showItem(navigationView, "meal");
                    showItem(navigationView, "feeDetails");
                    break;
                case "41":
                    showItem(navigationView, "feeDetails");
                    break;
                case "66":
                    showItem(navigationView, "feeDetails");
                    break;
                case "67":
                    showItem(navigationView, "feeDetails");
                    break;
                case "69":
                    showItem(navigationView, "feeDetails");
                    break;
            }

            // Grade ids "5" through "14" reveal practice questions; any other value leaves that
            // item as the resource defines it.
            switch (PreferenceManager.getDefaultSharedPreferences(this).getString("gradeId", "")) {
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
                    this.navigationView.getMenu().findItem(R.id.nav_practice_questions).setVisible(true);
                    break;
            }
        } else {
            guestNavigationDrawer(navigationView);
        }

        Log.d(TAG, "initDrawer: " + PreferenceManager.getDefaultSharedPreferences(this).getString("Role", "").equals("GuestStudent"));

        // For parents, the stored accounts are read by the "length" count into a local list and
        // into studentDetails under Student1, Student2 and so on.
        if (PreferenceManager.getDefaultSharedPreferences(this).getString("Role", "").equalsIgnoreCase("parent")) {
            role = "parent";
            List<ParentDashboardListitem> list_ = new ArrayList<>();
            studentDetails = new HashMap<>();
            SharedPreferences task = getApplicationContext().getSharedPreferences("Students", Context.MODE_PRIVATE);

            // A missing "length" reads as -1, so the loop does not run and both collections stay
            // empty.
            for (int i = 0; i < task.getInt("length", -1); i++) {
                list_.add(new Gson().fromJson(task.getString("accounts" + (i + 1), "N/A"), ParentDashboardListitem.class));
                studentDetails.put("Student" + (i + 1), task.getString("accounts" + (i + 1), ""));
            }
            Log.d(TAG, "onCreate: LIST IN DAILY -- " + task.getInt("length", -1));
            showAccount(navigationView, (ArrayList<ParentDashboardListitem>) list_);
        }
    }

    private void showAccount(NavigationView navigationView, ArrayList<ParentDashboardListitem> list_) {
        Menu menu = navigationView.getMenu();

    }


    /**
     * Reveals one known menu item by name; unknown names are ignored.
     */
    private void showItem(NavigationView nagivationView, String Item) {
        Menu menu = nagivationView.getMenu();

        switch (Item) {
            case "feeDetails":
                menu.findItem(R.id.nav_feeDetails).setVisible(true);
                break;
            case "meal":
                menu.findItem(R.id.nav_meal).setVisible(true);
                break;
            default:
                break;
        }
    }

    /**
     * Sets visibility explicitly for each listed item, so the guest menu does not depend on the
     * resource defaults.
     */
    private void guestNavigationDrawer(NavigationView nagivationView) {

        Menu menu = nagivationView.getMenu();


        menu.findItem(R.id.nav_profile).setVisible(false);
        menu.findItem(R.id.nav_orchido_radio).setVisible(false);
        menu.findItem(R.id.nav_weekly_test).setVisible(false);
        menu.findItem(R.id.nav_circular).setVisible(false);
        menu.findItem(R.id.nav_online_Exams).setVisible(false);
        menu.findItem(R.id.nav_academic_video).setVisible(true);
        menu.findItem(R.id.nav_online_class).setVisible(true);
        menu.findItem(R.id.nav_daily_diary).setVisible(false);
        menu.findItem(R.id.nav_attendance).setVisible(false);
        menu.findItem(R.id.nav_time_table).setVisible(false);
        menu.findItem(R.id.nav_practice_questions).setVisible(true);
        menu.findItem(R.id.nav_feeDetails).setVisible(false);
        menu.findItem(R.id.nav_lms).setVisible(true);
        menu.findItem(R.id.nav_homeWork).setVisible(false);
        menu.findItem(R.id.nav_ebooks).setVisible(false);
        menu.findItem(R.id.nav_curriculum).setVisible(false);
        menu.findItem(R.id.nav_grievance).setVisible(false);
        menu.findItem(R.id.nav_video_of_day).setVisible(true);
        menu.findItem(R.id.nav_downloads).setVisible(false);
        menu.findItem(R.id.nav_logout).setVisible(true);
        menu.findItem(R.id.nav_writeBlog).setVisible(false);
        menu.findItem(R.id.nav_viewBlog).setVisible(false);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu profile) {
        getMenuInflater().inflate(R.menu.profile, profile);
        return true;
    }

    /**
     * Toolbar logout unsubscribes from push topics and clears default preferences. It keeps the
     * remembered-login flag, the password, and either the parent ERP with the parent role or the
     * student ERP, so the login screen can prefill them.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_logout) {
            UnsubscribeFromTopic.now(this);
            SharedPreferences.Editor pref = PreferenceManager.getDefaultSharedPreferences(this).edit();

            // These values are read before clearing, because they are written back into the same
            // editor below.
            Boolean saveLogin_ = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("saveLogin", false);
            String ParentERP = PreferenceManager.getDefaultSharedPreferences(this).getString("ParentERP", "");
            String erp = PreferenceManager.getDefaultSharedPreferences(this).getString("ERP Code", "");
            String password = PreferenceManager.getDefaultSharedPreferences(this).getString("Password", "");

            // The clear is applied before the puts when the editor is written, so the values put
            // after it survive.
            pref.clear();
            // Still reads the old role, because the editor's clear is not visible to reads until
            // it is applied on the next line.
            String role = PreferenceManager.getDefaultSharedPreferences(this).getString("Role", "");
            pref.putBoolean("saveLogin", saveLogin_);
            pref.putBoolean("logged", false).apply();
            pref.putString("Password", password);
            if (role.equals("parent")) {
                pref.putString("ParentERP", ParentERP);
                pref.putString("Role", "parent");
            } else {
                pref.putString("ERP Code", erp);
            }

            pref.apply();
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Most items open their screen and finish this one. The video-of-day and LMS items may instead
     * stay here, and the drawer is closed in every case before returning true.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_profile) {
            startActivity(new Intent(this, ProfileActivity.class));
            finish();
        } else if (id == R.id.nav_feeDetails) {
            startActivity(new Intent(this, FeeDetailsOverview.class));
            finish();
        } else if (id == R.id.nav_online_Exams) {
            startActivity(new Intent(this, OnlineExamsActivity.class));
            finish();
        } else if (id == R.id.nav_time_table) {
            startActivity(new Intent(this, TimeTableTab.class));
            finish();
        } else if (id == R.id.nav_daily_diary) {
            startActivity(new Intent(this, NewDailyDiaryActivity.class));
            finish();
        } else if (id == R.id.nav_attendance) {
            startActivity(new Intent(this, AttendanceTab.class));
            finish();
        } else if (id == R.id.nav_logout) {
            // Unlike the toolbar logout, this only clears the "logged" flag, and finishAffinity
            // closes every activity in the task before the login screen starts.
            SharedPreferences.Editor pref = PreferenceManager.getDefaultSharedPreferences(this).edit();
            pref.putBoolean("logged", false).apply();
            pref.apply();
            Intent intent = new Intent(this, LoginActivity.class);
            finishAffinity();
            startActivity(intent);
        } else if (id == R.id.nav_weekly_test) {
            startActivity(new Intent(this, WeeklyExams.class));
            finish();
        } else if (id == R.id.nav_practice_questions) {
            startActivity(new Intent(this, PracticeSubjectsActivity.class));
            finish();
        } else if (id == R.id.nav_academic_video) {
            Intent i = new Intent(this, WebViewActivity.class);
            i.putExtra("url", "https://www.youtube.com/channel/UC0000000000000000000000");
            i.putExtra("loggedIn", "Yes");
            startActivity(i);
            finish();
        } else if (id == R.id.nav_video_of_day) {
            if (whichActivity.equals("lms")) {
                Intent intent = new Intent(this, VideoOfDay.class);
                intent.putExtra("which", "video_of_day");
                startActivity(intent);
                finish();
            } else {
                mDrawer.closeDrawer(GravityCompat.START);
            }
        } else if (id == R.id.nav_lms) {
            if (whichActivity.equals("lms") && !isVideoOfDayAttached) {
                mDrawer.closeDrawer(GravityCompat.START);
            } else if (whichActivity.equals("lms")) {
                attachSubjectFragment();
            } else {
                Intent intent = new Intent(this, VideoOfDay.class);
                intent.putExtra("which", "lms");
                startActivity(intent);
                finish();
            }
        } else if (id == R.id.nav_online_class) {
            Log.d(TAG, "onNavigationItemSelected: " + "asdfasdf ");
            // Guests are routed to the guest variant of the screen, based on the lowercase "role"
            // key.
            if (PreferenceManager.getDefaultSharedPreferences(this).getString("role", "").equals("GuestStudent")) {
                startActivity(new Intent(this, OnlineGuestClassActivity.class));
            } else {
                startActivity(new Intent(this, NewOnlineClassActivity.class));
            }
            finish();
        } else if (id == R.id.nav_grievance) {
            if (PreferenceManager.getDefaultSharedPreferences(this).getString("role", "").equals("GuestStudent")) {
                startActivity(new Intent(this, GuestComplaintActivity.class));
            } else {
                startActivity(new Intent(this, GrievanceActivity.class));
            }
            finish();
        } else if (id == R.id.nav_circular) {
            startActivity(new Intent(this, CircularDisplayActivity.class));
            finish();
        } else if (id == R.id.nav_meal) {
            startActivity(new Intent(getApplicationContext(), MealActivity.class));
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
        } else if (id == R.id.nav_orchido_radio) {
            Intent i = new Intent(this, NewOnlineClassActivity.class);
            i.putExtra("radio", "hi");
            startActivity(i);
            finish();
        } else if (id == R.id.nav_downloads) {
            Intent i = new Intent(this, NewOnlineClassActivity.class);
            i.putExtra("radio", "download");
            startActivity(i);
            finish();
        } else if (id == R.id.nav_writeBlog) {
            startActivity(new Intent(this, WriteBlogActivity.class));
            finish();
        }
        // The drawer is looked up again and closed for every item, including those that already
        // started another activity.
        this.mDrawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        this.mDrawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * For guests and LMS mode, back goes from video to chapters to subjects to the home screen.
     * Example: subjects, chapters and video are attached in turn; back from the video flips
     * isLMSAttached off and reattaches the chapters, and that attach flips isChapterAttached off,
     * which is flipped back on here. The next back reattaches the subjects the same way. The third
     * back leaves the activity.
     */
    @Override
    public void onBackPressed() {
        if (mDrawer.isDrawerOpen(GravityCompat.START))
            mDrawer.closeDrawer(GravityCompat.START);
        else if (role.equals("GuestStudent") || whichActivity.equals("lms")) {
            // Each reattach call flips its own flag, so the flag is flipped again right after to
            // keep that stage marked as on screen.
            if (isLMSAttached) {
                Log.d(TAG, "onBackPressed: isLMSAttached " + isLMSAttached);
                isLMSAttached = !isLMSAttached;
                attachChapterFragment(subjectId);
                isChapterAttached = !isChapterAttached;
                return;
            } else if (isChapterAttached) {
                Log.d(TAG, "onBackPressed: isChapterAttached " + isChapterAttached);
                isChapterAttached = !isChapterAttached;
                attachSubjectFragment();
                isSubjectAttached = !isSubjectAttached;
                return;
            } else if (isSubjectAttached) {
                if (!role.equals("GuestStudent")) {
                    startActivity(new Intent(this, NewDailyDiaryActivity.class));
                    finish();
                } else {
                    startActivity(new Intent(this, OnlineGuestClassActivity.class));
                    finish();
                }
            } else {
                if (!role.equals("GuestStudent")) {
                    startActivity(new Intent(this, NewDailyDiaryActivity.class));
                    finish();
                } else {
                    startActivity(new Intent(this, OnlineGuestClassActivity.class));
                    finish();
                }
            }
            Log.d(TAG, "onBackPressed: outside ");
        } else {
            startActivity(new Intent(this, NewDailyDiaryActivity.class));
            finish();
        }
    }

    /**
     * Only logs the values; chapter navigation goes through onChapterClicked.
     */
    @Override
    public void onChapterSelected(String chapter, String subject) {
        Log.d(TAG, "onChapterSelected: chapter erer " + chapter);
        Log.d(TAG, "onChapterSelected: subject erer " + subject);
    }

    /**
     * The fragment reports it has nothing to show, so the view falls back to the subject list,
     * flipping isSubjectAttached again.
     */
    @Override
    public void onDataNotFound() {
        attachSubjectFragment();
    }

    /**
     * Stores the subject so later steps and back navigation can reuse it, then shows its chapters.
     */
    @Override
    public void onSubjectSelected(String subjectId) {
        this.subjectId = subjectId;
        attachChapterFragment(subjectId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackButtonClicked() {

    }

    /**
     * Both ids are stored before the attach call, because attachVideoOfDayFragmentAsLMS reads them
     * from the fields.
     */
    @Override
    public void onChapterClicked(String chapterId, String subjectId) {
        this.chapterId = chapterId;
        this.subjectId = subjectId;
        attachVideoOfDayFragmentAsLMS();
    }

    /**
     * Hides the listed drawer items when the chosen academic session is later than the current
     * one, as checked in initDrawer.
     */
    private void removeMenuItems(NavigationView navigationView) {
        Menu menu = navigationView.getMenu();
        menu.findItem(R.id.nav_profile).setVisible(false);
        menu.findItem(R.id.nav_daily_diary).setVisible(false);
        menu.findItem(R.id.nav_weekly_test).setVisible(false);
        menu.findItem(R.id.nav_circular).setVisible(false);
        menu.findItem(R.id.nav_online_Exams).setVisible(false);
        menu.findItem(R.id.nav_academic_video).setVisible(false);
        menu.findItem(R.id.nav_online_class).setVisible(false);
        menu.findItem(R.id.nav_grievance).setVisible(false);

    }

    /**
     * Restyles the title of the blog menu item with navigation_style, which covers the whole title
     * from the first character to the last.
     */
    private void setBlogMenuTextColor(Toolbar toolbar)
    {
        MenuItem item = navigationView.getMenu().findItem(R.id.nav_blog);
        SpannableString spanString = new SpannableString(item.getTitle().toString());
        spanString.setSpan(new TextAppearanceSpan(this, R.style.navigation_style), 0, spanString.length(), 0);

        item.setTitle(spanString);
    }

}
