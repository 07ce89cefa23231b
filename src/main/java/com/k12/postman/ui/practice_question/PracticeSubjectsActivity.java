/*
 * Shows a practice-question screen: a Volley GET fetches the subjects for the stored grade and
 * fills a RecyclerView through SubjectAdapter, while a navigation drawer links to the app's other
 * screens. Nearly all state comes from SharedPreferences: the default file holds the signed-in
 * user's token, grade, branch and role, and the "Students" file holds parent accounts as numbered
 * JSON strings. For a parent, the drawer header becomes an account switcher. Tapping another
 * child's photo or list row copies that child's details into the default preferences, rebuilds the
 * header and opens NewDailyDiaryActivity. onCreate must bind the header views before init fills
 * them, and init must set gradeId before callForSubjects builds its URL.
 */
package com.k12.postman.ui.practice_question;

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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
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
import com.k12.postman.HomeWorkActivity;
import com.k12.postman.LmsGuestActivity;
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
import com.k12.postman.model.ParentDashboardListitem;
import com.k12.postman.model.subjects;
import com.k12.postman.ui.practice_question.models.subject.SubjectAdapter;
import com.k12.postman.ui.practice_question.models.subject.SubjectData;
import com.k12.postman.ui.video_of_the_day.VideoOfDay;
import com.k12.postman.utils.UnsubscribeFromTopic;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PracticeSubjectsActivity extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener {
    private static final String TAG = PracticeSubjectsActivity.class.getSimpleName();
    private TextView textViewQuestions;
    private ProgressBar progressBar;
    private RecyclerView recyclerViewQuestions;
    View header;
    FrameLayout headerExtraAccountFrame;
    TextView headerExtraAccountText;
    ImageView secondaryFirstImageView;
    ImageView secondarySecondImageView;
    /**
     * Count of parent accounts. getData first sets it from TOTAL_ACCOUNT_PREF_KEY, then
     * setUpNavHeader resets it to the number actually parsed, which picks the two, three or
     * more-than-three header layout.
     */
    int totalNoOFAccount = 0;
    /**
     * True while the account rows are shown in the header. The header click listeners toggle on
     * it, and hideDynamicList and showDynamicList keep it in step with the main menu group's
     * visibility.
     */
    boolean IS_LIST_OPEN = false;
    /**
     * Parent accounts in stored order; its indexes are what the header photos and list rows pass
     * to loadSelectedAccount.
     */
    ArrayList<ParentDashboardListitem> list = new ArrayList<>();
    /**
     * Default-preferences editor. getData creates it and storeInLocal replaces it, and
     * loadSelectedAccount writes through it, so it must be set before any account switch.
     */
    SharedPreferences.Editor pref ;
    TextView mTxtName;
    private Group group;
    TextView mTextGradeHdr, mTextSchool, mTextErp;
    ImageView studentImageView;
    NavigationView navigationView;
    private String branch;
    /**
     * Becomes "parent" in initDrawer when the stored Role matches ignoring case.
     */
    private String role = "students";
    /**
     * Raw account JSON strings keyed "Student1", "Student2" and so on, filled in initDrawer for
     * parents.
     */
    private HashMap<String, String> studentDetails;
    /**
     * Read in init and sent as the grade_id query parameter by callForSubjects; it is an empty
     * string when none is stored.
     */
    String gradeId;
    /**
     * Subjects parsed from the server. The response handler appends to it and nothing clears it,
     * so entries accumulate if the request runs again.
     */
    private ArrayList<SubjectData> subjectData = new ArrayList<>();
    private DrawerLayout mDrawer;
    private Toolbar mToolbar;


    /**
     * Order matters: initDrawer binds the header views that init writes to, and init sets gradeId
     * before callForSubjects reads it. The account switcher is built only when the stored Role,
     * lower-cased, is exactly "parent".
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_questions);
        initDrawer();
        init();
        callForSubjects();
        if (PreferenceManager.getDefaultSharedPreferences(this).getString("Role", "").toLowerCase().equals("parent")
        ) {
            getData();
        }
    }

    /**
     * Rebuilds the parent account list from the "Students" preferences, reading "accounts1" up to
     * "accountsN", with N taken from TOTAL_ACCOUNT_PREF_KEY in the default preferences, and then
     * builds the header switcher. Accounts are appended to the field list, so it expects that list
     * to start empty.
     */
    private void getData() {

        // Created here so that loadSelectedAccount, reached only through listeners that
        // setUpNavHeader installs below, has an editor for the selected ERP.
        pref = PreferenceManager.getDefaultSharedPreferences(this).edit();
        totalNoOFAccount = PreferenceManager.getDefaultSharedPreferences(this).getInt("TOTAL_ACCOUNT_PREF_KEY", 0);
        Log.d(TAG, "getData: before "+list.size());
        SharedPreferences pref = getApplicationContext().getSharedPreferences("Students", 0);

        // A parse failure stops reading at that account. Accounts already parsed stay in the list,
        // and the error is only logged.
        try {
            for (int i = 0; i < totalNoOFAccount; i++) {
                list.add(new Gson().fromJson(pref.getString("accounts" + (i + 1), "N/A"), ParentDashboardListitem.class));
            }
        } catch (Exception e) {
            Log.e(TAG, "getData: ", e);
        }
        Log.d(TAG, "getData: after "+list.size());
        Log.d(TAG, "getData: " +(list.isEmpty() ? null : list.get(0)));
        // Any runtime error while building the header, such as a non-numeric ERP reaching
        // Long.parseLong, is logged and leaves the header as far as it got.
        try {
            setUpNavHeader();
        } catch (Exception e) {
            Log.e(TAG, "getData: ", e);
        }
    }

    /**
     * Shows the other accounts' photos beside the current one, choosing them from
     * SELECTED_ACCOUNT_PREF_KEY (0 when nothing is stored), and wires the tap handlers. With fewer
     * than two accounts nothing changes. It runs again after every switch and reassigns the same
     * listeners, so repeated calls replace rather than stack handlers.
     */
    private void setUpNavHeader() {
        totalNoOFAccount = list.size();
        int nextIndex = 1;
        long selectedERP = PreferenceManager.getDefaultSharedPreferences(this).getLong("SELECTED_ACCOUNT_PREF_KEY", 0);
        Log.d(TAG, "setUpNavHeader: selected ERP " + selectedERP);


        // Two accounts: if the stored ERP equals account 0's, account 1's photo is shown,
        // otherwise account 0's. A stored 0, for example, shows account 0.
        if (totalNoOFAccount == 2) {
            secondaryFirstImageView = header.findViewById(R.id.secondary_first_imageView);
            secondaryFirstImageView.setVisibility(View.VISIBLE);

            if (selectedERP != Long.parseLong(list.get(0).getErp())) {
                nextIndex = 0;
            } else {
                nextIndex = 1;
            }
            Log.d(TAG, "setUpNavHeader: next index " + nextIndex);

            Log.d(TAG, "setUpNavHeader: selectedERP " + selectedERP);
            Log.d(TAG, "setUpNavHeader: " +list.get(nextIndex).getStudentPhoto());
            Glide.with(getBaseContext())
                    .load(list.get(nextIndex).getStudentPhoto())
                    .into(secondaryFirstImageView);

            // Tapping the current-account area toggles the row list and turns the arrow 180
            // degrees while the list is open.
            ConstraintLayout currentLayout = header.findViewById(R.id.account_layout);
            header.findViewById(R.id.drop_down_list).setVisibility(View.VISIBLE);
            currentLayout.setOnClickListener((view) -> {
                if (IS_LIST_OPEN) {
                    header.findViewById(R.id.drop_down_list).setRotation(0f);
                    hideDynamicList();
                } else {
                    header.findViewById(R.id.drop_down_list).setRotation(180f);
                    showDynamicList(totalNoOFAccount);

                }

            });

            // Copied into an effectively final local so the lambda can capture it.
            int finalNextIndex = nextIndex;
            secondaryFirstImageView.setOnClickListener(view -> {
                // Switching passes both the ERP, saved as the new selection, and the list index
                // used to copy that account's details.
                loadSelectedAccount(Long.parseLong(list.get(finalNextIndex).getErp()), finalNextIndex);
            });
        } else if (totalNoOFAccount == 3) {
            secondaryFirstImageView = header.findViewById(R.id.secondary_first_imageView);
            secondarySecondImageView = header.findViewById(R.id.secondary_second_imageView);
            secondaryFirstImageView.setVisibility(View.VISIBLE);
            secondarySecondImageView.setVisibility(View.VISIBLE);
            // With three accounts, the stored ERP is compared with those of accounts 0 and 1.
            // Account 0's (or 0) shows accounts 1 and 2, account 1's shows accounts 0 and 2, and
            // any other value shows accounts 0 and 1.
            int firstIndex = selectedERP == 0 || selectedERP == Long.parseLong(list.get(0).getErp()) ? 1 : 0;
            // Trace: a stored ERP equal to account 1's gives firstIndex 0 and secondIndex 2, and
            // one matching neither gives 0 and 1. Account 0's gives 1 and 2, because secondIndex
            // is 1 only when firstIndex is 0 and the ERP is not account 1's.
            int secondIndex = firstIndex == 0 && selectedERP != Long.parseLong(list.get(1).getErp()) ? 1 : 2;
            // The photo branches follow the same indexes the click handlers use: firstIndex 1
            // means accounts 1 and 2, and secondIndex 2 with firstIndex 0 means accounts 0 and 2.
            if (firstIndex == 1) {
                Glide.with(getBaseContext())
                        .load(list.get(1).getStudentPhoto())
                        .into(secondaryFirstImageView);
                Glide.with(getBaseContext())
                        .load(list.get(2).getStudentPhoto())
                        .into(secondarySecondImageView);

            } else if (secondIndex == 2) {
                Glide.with(getBaseContext())
                        .load(list.get(0).getStudentPhoto())
                        .into(secondaryFirstImageView);
                Glide.with(getBaseContext())
                        .load(list.get(2).getStudentPhoto())
                        .into(secondarySecondImageView);
            } else {
                Glide.with(getBaseContext())
                        .load(list.get(0).getStudentPhoto())
                        .into(secondaryFirstImageView);
                Glide.with(getBaseContext())
                        .load(list.get(1).getStudentPhoto())
                        .into(secondarySecondImageView);
            }
            ConstraintLayout currentLayout = header.findViewById(R.id.account_layout);
            header.findViewById(R.id.drop_down_list).setVisibility(View.VISIBLE);
            currentLayout.setOnClickListener((view) -> {
                if (IS_LIST_OPEN) {
                    header.findViewById(R.id.drop_down_list).setRotation(0f);
                    hideDynamicList();
                } else {
                    header.findViewById(R.id.drop_down_list).setRotation(180f);
                    showDynamicList(totalNoOFAccount);
                }
            });

            secondaryFirstImageView.setOnClickListener(view -> {
                loadSelectedAccount(Long.parseLong(list.get(firstIndex).getErp()), firstIndex);
            });

            secondarySecondImageView.setOnClickListener(view -> {
                loadSelectedAccount(Long.parseLong(list.get(secondIndex).getErp()), secondIndex);
            });

        } else if (totalNoOFAccount > 3) {
            secondaryFirstImageView = header.findViewById(R.id.secondary_first_imageView);
            headerExtraAccountFrame = header.findViewById(R.id.nav_header_extra_frame);
            headerExtraAccountText = header.findViewById(R.id.nav_header_extra_text);
            secondaryFirstImageView.setVisibility(View.VISIBLE);
            headerExtraAccountFrame.setVisibility(View.VISIBLE);
            // More than three accounts: one extra photo plus a counter. As with two, a stored 0 or
            // account 0's ERP shows account 1, and anything else shows account 0.
            if (selectedERP != 0 && selectedERP != Long.parseLong(list.get(0).getErp())) {
                nextIndex = 0;
            } else {
                nextIndex = 1;

            }

            Glide.with(getBaseContext())
                    .load(list.get(nextIndex).getStudentPhoto())
                    .into(secondaryFirstImageView);
            // Counts the accounts besides the current one and the extra photo; with five accounts
            // this reads "+3".
            headerExtraAccountText.setText("+" + (totalNoOFAccount - 2));


            ConstraintLayout currentLayout = header.findViewById(R.id.account_layout);
            header.findViewById(R.id.drop_down_list).setVisibility(View.VISIBLE);
            currentLayout.setOnClickListener((view) -> {

                if (IS_LIST_OPEN) {
                    header.findViewById(R.id.drop_down_list).setRotation(0f);
                    hideDynamicList();
                } else {
                    header.findViewById(R.id.drop_down_list).setRotation(180f);
                    showDynamicList(totalNoOFAccount);
                }

            });

            // The counter only opens the list. While the list is open the tap is ignored, so rows
            // are not added a second time.
            headerExtraAccountFrame.setOnClickListener(view -> {
                if (IS_LIST_OPEN)
                    return;
                else
                    showDynamicList(totalNoOFAccount);
            });
        }
    }

    /**
     * Hides and empties the account rows and brings the main menu group back. Emptying matters
     * because showDynamicList indexes its new rows from child 0.
     */
    private void hideDynamicList() {
        IS_LIST_OPEN = false;
        header.findViewById(R.id.account_list).setVisibility(View.GONE);
        ((ViewGroup) header.findViewById(R.id.account_list)).removeAllViews();
        navigationView.getMenu().setGroupVisible(R.id.navigation_drawer_main_group, true);
    }

    /**
     * Inflates one row per account into the header's account_list, showing ERP, first name and
     * photo, and hides the main menu group meanwhile. The container must start empty, because each
     * row is fetched back with getChildAt(i) right after being added.
     */
    private void showDynamicList(int totalNoOFAccount) {
        IS_LIST_OPEN = true;
        if (navigationView != null)
            navigationView.getMenu().setGroupVisible(R.id.navigation_drawer_main_group, false);
        LinearLayout list1 = header.findViewById(R.id.account_list);
        list1.setVisibility(View.VISIBLE);
        for (int i = 0; i < totalNoOFAccount; i++) {
            list1.addView(getLayoutInflater().inflate(R.layout.layout_account_info, null));
            TextView account_erp = list1.getChildAt(i).findViewById(R.id.account_erp);
            TextView account_name = list1.getChildAt(i).findViewById(R.id.account_name);
            account_erp.setText(list.get(i).getErp());
            // Reads the first name through getPersonalInfo directly, so each account needs its
            // personal info present.
            account_name.setText(list.get(i).getPersonalInfo().getFirstName());
            ImageView account_thumbnail = list1.getChildAt(i).findViewById(R.id.account_thumbnail);
            Glide.with(this)
                    .load(list.get(i).getStudentPhoto())
                    .into(account_thumbnail);
            int finalI = i;
            // Tapping a row closes the list, previews the header photos for the chosen account,
            // then switches to it. Inside the lambda, this.totalNoOFAccount is the field and the
            // bare name is the parameter that shadows it; both hold the same count when called
            // from setUpNavHeader.
            list1.getChildAt(i).setOnClickListener((view1) -> {
                hideDynamicList();
                // Two accounts: the photo shown is the other one, 1 - finalI, so choosing row 0
                // shows account 1.
                if (this.totalNoOFAccount == 2) {
                    Glide.with(getBaseContext())
                            .load(list.get(1 - finalI).getStudentPhoto())
                            .into(secondaryFirstImageView);
                } else if (this.totalNoOFAccount == 3) {
                    // Three accounts: the two photos are the accounts other than the chosen row;
                    // for row 1 that is accounts 0 and 2.
                    if (finalI == 1) {
                        Glide.with(getBaseContext())
                                .load(list.get(0).getStudentPhoto())
                                .into(secondaryFirstImageView);
                        Glide.with(getBaseContext())
                                .load(list.get(2).getStudentPhoto())
                                .into(secondarySecondImageView);
                    } else if (finalI == 2) {
                        Glide.with(getBaseContext())
                                .load(list.get(0).getStudentPhoto())
                                .into(secondaryFirstImageView);
                        Glide.with(getBaseContext())
                                .load(list.get(1).getStudentPhoto())
                                .into(secondarySecondImageView);
                    } else {
                        Glide.with(getBaseContext())
                                .load(list.get(1).getStudentPhoto())
                                .into(secondaryFirstImageView);
                        Glide.with(getBaseContext())
                                .load(list.get(2).getStudentPhoto())
                                .into(secondarySecondImageView);
                    }

                } else if (this.totalNoOFAccount > 3) {
                    // More than three accounts: the next account in order is shown, wrapping to
                    // account 0. With five accounts, row 4 shows account 0 and row 2 shows account
                    // 3.
                    if (finalI == totalNoOFAccount - 1)
                        Glide.with(getBaseContext())
                                .load(list.get(0).getStudentPhoto())
                                .into(secondaryFirstImageView);
                    else
                        Glide.with(getBaseContext())
                                .load(list.get(finalI + 1).getStudentPhoto())
                                .into(secondaryFirstImageView);
                }

                // setUpNavHeader, reached through loadSelectedAccount, loads the header photos
                // again from the saved ERP, so this preview is replaced right away.
                loadSelectedAccount(Long.parseLong(list.get(finalI).getErp()), finalI);

            });

        }
    }

    /**
     * Switches to account loadERP. It saves that account's ERP as SELECTED_ACCOUNT_PREF_KEY,
     * copies its details into the default preferences, rebuilds the header and opens the diary
     * screen. apply() updates the in-memory preferences at once, so setUpNavHeader already reads
     * the new ERP.
     */
    private void loadSelectedAccount(long selectedERP, int loadERP) {
        pref.putLong("SELECTED_ACCOUNT_PREF_KEY", selectedERP).apply();

        HashMap<String, String> studentDetails = new HashMap<>();
        storeInLocal(list.get(loadERP));
        setUpNavHeader();
        goToMainActivity(list, studentDetails);
    }

    /**
     * Writes the whole account list back to the "Students" preferences as "length" and "accounts1"
     * to "accountsN", the keys getData and initDrawer read. It then starts NewDailyDiaryActivity
     * without finishing this screen.
     */
    private void goToMainActivity(ArrayList<ParentDashboardListitem> dashboardListitems, HashMap<String, String> studentDetails) {

        // Stores each account in SharedPreferences as a JSON string
        JSONObject jsonObject;
        SharedPreferences pref = getApplicationContext().getSharedPreferences("Students", 0);
        SharedPreferences.Editor editor_2 = pref.edit();
        editor_2.putInt("length", dashboardListitems.size()).apply();

        for (int i = 0; i < dashboardListitems.size(); i++) {
            try {
                // Round-trips the Gson output through JSONObject. A JSONException skips that
                // account's key and leaves any older value stored under it.
                jsonObject = new JSONObject(new Gson().toJson(dashboardListitems.get(i)));
                studentDetails.put("accounts" + (i + 1), jsonObject.toString());
                editor_2.putString("accounts" + (i + 1), jsonObject.toString()).commit();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        editor_2.apply();

        Intent i = new Intent(this, NewDailyDiaryActivity.class);
        startActivity(i);

    }

    /**
     * Copies one account's profile, ids, names, photo URL and token into the default preferences
     * under the keys that init, initDrawer and the request headers read. It also marks the role as
     * "parent" and sets logged to true. Numeric ids are stored as strings by appending empty text.
     */
    private void storeInLocal(ParentDashboardListitem dashboardListitem) {
        pref = PreferenceManager.getDefaultSharedPreferences(this).edit();
        pref.putString("token", dashboardListitem.getPersonalInfo().getToken());
        Log.d(TAG, "onResponse: token Data");
        pref.putString("Name", dashboardListitem.getPersonalInfo().getFirstName());
        pref.putString("userid", dashboardListitem.getPersonalInfo().getUserId() + "");
        pref.putString("email", dashboardListitem.getPersonalInfo().getEmail());
        pref.putString("gradeId", dashboardListitem.getGradeId() + "");
        pref.putString("branchId", dashboardListitem.getBranchId() + "");
        dashboardListitem.getBranchId();
        pref.putString("secondname", dashboardListitem.getPersonalInfo().getSecondName());
        pref.putString("sectionId", dashboardListitem.getSectionId() + "");
        pref.putString("Grade", dashboardListitem.getGradeName());
        pref.putString("Section", dashboardListitem.getSectionName());
        pref.putString("Branch", dashboardListitem.getBranchName());
        pref.putString("SectionMapping", dashboardListitem.getSectionMappingId() + "");
        pref.putString("ERP Code", dashboardListitem.getErp());
        pref.putString("PhotoUrl", dashboardListitem.getStudentPhoto());
        pref.putString("fatherName", dashboardListitem.getPersonalInfo().getFatherName());
        pref.putString("fatherMobile", dashboardListitem.getPersonalInfo().getFatherMobile());
        pref.putString("motherName", dashboardListitem.getPersonalInfo().getMotherName());
        pref.putString("motherMobile", dashboardListitem.getPersonalInfo().getMotherMobile());
        pref.putString("guardianName", dashboardListitem.getPersonalInfo().getGuardianName());
        pref.putString("guardianMobile", dashboardListitem.getPersonalInfo().getGuardianMobile());
        pref.putString("StudentId", dashboardListitem.getStudentId() + "");
        Log.d(TAG, "postVolleyData: student id" + dashboardListitem.getStudentId());
        pref.putString("AcadSessionId", dashboardListitem.getAcademicSessionId() + "");

        Log.d(TAG, "onResponse: acad session id " + dashboardListitem.getAcademicSessionId());
        pref.putString("RoleId", dashboardListitem.getPersonalInfo().getRoleId() + "");
        Log.d(TAG, "onResponse: role id " + dashboardListitem.getPersonalInfo());
        pref.putString("Role", "parent");
        pref.putString("UserId", dashboardListitem.getPersonalInfo().getUserId() + "");
        Log.d(TAG, "onResponse: student id " + dashboardListitem.getPersonalInfo().getUserId());
        Log.d(TAG, "onResponse: " + dashboardListitem.getStudentPhoto());



        // Each subject is turned into JSON with Gson so that its subject_id and subject_name
        // fields can be read by those JSON names.
        JSONArray subjectArray = new JSONArray();
        for(subjects subject: dashboardListitem.getSubjects()){
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject = new JSONObject(new Gson().toJson(subject));
                Log.d(TAG, "storeInLocal: " +jsonObject);
                subjectArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        StringBuilder subjectID= new StringBuilder();
        StringBuilder subjectName= new StringBuilder();

        // Joins ids and names with commas: two subjects with ids 3 and 7 give "3," and then "3,7,"
        // before trimming. A missing field stops the loop and keeps whatever was joined so far.
        try {
            for (int i = 0; i < subjectArray.length(); i++) {
                JSONObject obj = subjectArray.getJSONObject(i);
                Log.d(TAG, "storeInLocal:  - 4");
                Log.d(TAG, "storeInLocal: JSON OBJECT ID --"+obj.getString("subject_id"));
                subjectID.append(obj.getString("subject_id"));
                subjectID.append(',');
                Log.d(TAG, "storeInLocal:  - 5");
                subjectName.append(obj.getString("subject_name")).append(",");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The trailing comma is trimmed only when something was appended. With none, both
        // values are stored as empty strings.
        if(subjectID.length()>0){
            Log.d(TAG, "storeInLocal:  - 6");
            Log.d(TAG, "storeInLocal: STRING ERROORRRRR -- " + subjectID);
            subjectID.deleteCharAt(subjectID.length() - 1);
            if (subjectName.length() > 0) subjectName.deleteCharAt(subjectName.length() - 1);
        }
        // Stored as comma-separated strings such as "3,7", with the names in the same order.
        pref.putString("subjectId", String.valueOf(subjectID));
        pref.putString("subjectName", String.valueOf(subjectName));
        pref.apply();

        // Uses its own editor, separate from pref, for the logged flag.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("logged", true).apply();
    }

    /**
     * Fills the header views bound in initDrawer with the stored user's name, ERP or email, grade,
     * section and school. It then loads the student photo file and binds the subject list views. A
     * "role" stored as GuestStudent reads first_name and email in place of Name and ERP Code.
     */
    private void init(){

        final String userName,erpCode;
        if (!PreferenceManager.getDefaultSharedPreferences(this).getString("role", "").equals("GuestStudent")) {
            userName = PreferenceManager.getDefaultSharedPreferences(this).getString("Name", "");
            erpCode = PreferenceManager.getDefaultSharedPreferences(this).getString("ERP Code", "");
        } else {
            userName = PreferenceManager.getDefaultSharedPreferences(this).getString("first_name", "");
            erpCode = PreferenceManager.getDefaultSharedPreferences(this).getString("email", "");
        }

        String grade = PreferenceManager.getDefaultSharedPreferences(this).getString("Grade","");
        String schoolName = PreferenceManager.getDefaultSharedPreferences(this).getString("Branch","");
        String section = PreferenceManager.getDefaultSharedPreferences(this).getString("Section","");
        gradeId = PreferenceManager.getDefaultSharedPreferences(this).getString("gradeId","");

        mTextErp.setText(erpCode);
        mTxtName.setText(userName);
        mTextGradeHdr.setText(grade);
        mTextSchool.setText(schoolName);
        // Grade and section share one view, so grade "5" and section "A" read "5 - A".
        mTextGradeHdr.append(" - ");
        mTextGradeHdr.append(section);

        // Reads photo.jpg from the app's files directory. If the file is absent or cannot be
        // decoded, decodeFile returns null and the image is cleared.
        studentImageView.setImageBitmap(BitmapFactory.decodeFile(getApplicationContext().getFilesDir().getPath() + File.separator + "photo.jpg"));
        textViewQuestions  = findViewById(R.id.total_questions_value);
        progressBar  = findViewById(R.id.practice_subject_progress_bar);
        recyclerViewQuestions  = findViewById(R.id.subject_recycler_view);
        group  = findViewById(R.id.success_view);

        // The RecyclerView needs a layout manager before the adapter set in callForSubjects can
        // lay out rows.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerViewQuestions.setLayoutManager(linearLayoutManager);

    }

    /**
     * Sets the toolbar title and drawer toggle, reveals branch- and grade-specific drawer items,
     * and binds the header views. It must run before init, which writes into those views.
     */
    private void initDrawer() {
        mDrawer = findViewById(R.id.drawer_layout);
        mToolbar = findViewById(R.id.toolbar);
        navigationView = findViewById(R.id.nav_view);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.practice_question));
        getSupportActionBar().setDisplayShowTitleEnabled(true);


        setBlogMenuTextColor(mToolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawer, mToolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mDrawer.addDrawerListener(toggle);
        toggle.syncState();
        branch = PreferenceManager.getDefaultSharedPreferences(this).getString("Branch","");
        String branchId = PreferenceManager.getDefaultSharedPreferences(this).getString("branchId","");
        navigationView.setNavigationItemSelectedListener(this);

        header = navigationView.getHeaderView(0);

        if (!PreferenceManager.getDefaultSharedPreferences(this).getString("role", "").equals("GuestStudent")) {
            // Items are revealed per branch id: meal, fee details, or both, depending on which
            // listed id matches. Any other id leaves them as the menu declares.
            switch (branchId) {
                case "12":
                case "8":
                    showItem(navigationView, "meal");
                    break;
                case "19":
                case "24":
                    showItem(navigationView, "meal");
                    showItem(navigationView, "feeDetails");
                    break;
                case "41":
                case "69":
                case "67":
                case "66":
                    showItem(navigationView, "feeDetails");
                    break;
            }

            // The practice-questions item is revealed only for grade ids 5 to 14; other values
            // leave its default visibility.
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
                    navigationView.getMenu().findItem(R.id.nav_practice_questions).setVisible(true);
                    break;
            }

        } else {
            guestNavigationDrawer(navigationView);
        }

        // The case-insensitive "Role" key is separate from the lower-case "role" key checked for
        // guests above. A missing "length" reads as -1, so the loop does not run.
        if (PreferenceManager.getDefaultSharedPreferences(this).getString("Role", "").equalsIgnoreCase("parent")) {
            role = "parent";
            ArrayList<ParentDashboardListitem> list = new ArrayList<>();
            studentDetails = new HashMap<>();
            SharedPreferences pref = getApplicationContext().getSharedPreferences("Students", 0);
            for (int i = 0; i < pref.getInt("length", -1); i++) {
                list.add(new Gson().fromJson(pref.getString("accounts" + (i + 1), "N/A"), ParentDashboardListitem.class));
                studentDetails.put("Student" + (i + 1), pref.getString("accounts" + (i + 1), ""));
            }
            Log.d(TAG, "onCreate: LIST IN DAILY -- " + pref.getInt("length", -1));
        }
        // Bound here so that init, which runs afterwards, can write to them.
        mTxtName = header.findViewById(R.id.user_name);
        mTextGradeHdr = header.findViewById(R.id.textView3);
        mTextSchool = header.findViewById(R.id.text_school);
        mTextErp = header.findViewById(R.id.user_erp);
        studentImageView = header.findViewById(R.id.studentImage);
    }

    /**
     * Requests the subject list for gradeId, sending the stored token as a Bearer header. Volley
     * delivers both callbacks on the main thread, so the handlers update views directly.
     */
    private void callForSubjects(){
        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.GET,
                "https://erp.school.example/qbox/academic/questbox/subject_questions/?grade_id=" + gradeId, null,
                response -> {
                    Log.d(TAG, "callForSubjects: " + response);
                    try {
                        // The success group is shown before any field is read. If "total_count" or
                        // "data" is missing, the exception is printed and the progress bar stays
                        // visible.
                        group.setVisibility(View.VISIBLE);
                        textViewQuestions.setText(response.getString("total_count"));
                        progressBar.setVisibility(View.INVISIBLE);

                        JSONArray jsonArray = response.getJSONArray("data");

                        Log.d(TAG, "callForSubjects: array data" + jsonArray);

                        Gson gson = new Gson();

                        // Each array element is turned back into a string and parsed into
                        // SubjectData, then appended to subjectData.
                        for(int i =0; i< jsonArray.length(); i++){
                            Log.d(TAG, "callForSubjects: data "+jsonArray.get(i));
                            subjectData.add(gson.fromJson(jsonArray.get(i).toString(), SubjectData.class));
                        }
                        Log.d(TAG, "callForSubjects: subject data "+subjectData);

                        // A new adapter is set on each success from the accumulated list.
                        SubjectAdapter subjectAdapter = new SubjectAdapter(getApplicationContext(), subjectData);
                        recyclerViewQuestions.setAdapter(subjectAdapter);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                },
                error -> {
                    // On failure only the spinner is hidden and the error logged; the success
                    // group is not shown.
                    progressBar.setVisibility(View.INVISIBLE);
                    Log.d(TAG, "callForSubjects: " + error);
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<>();
                Log.d(TAG, "getHeaders: ");
                params.put("Authorization", "Bearer " + PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("token", ""));
                params.put("Content-Type", "application/json");
                return params;
            }
        };
        // Sets a 60-second timeout, one retry and backoff multiplier 1. The retry therefore allows
        // 120 seconds before the error handler runs.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(60000, 1, 1f);
        // A fresh queue is built on each call.
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(objectRequest).setRetryPolicy(policy);
    }

    /**
     * Makes one drawer item visible by action name; names other than "meal" and "feeDetails" do
     * nothing.
     */
    private void showItem(NavigationView navigationview, String action) {
        Menu m = navigationview.getMenu();
        switch (action) {
            case "meal":
                m.findItem(R.id.nav_meal).setVisible(true);
                break;
            case "feeDetails":
                m.findItem(R.id.nav_feeDetails).setVisible(true);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if(getSupportFragmentManager().getBackStackEntryCount()>0){
                Log.d(TAG, "onBackPressed: asdf here");
                getSupportFragmentManager().popBackStack();
            }
            else {
                Log.d(TAG, "onBackPressed: asdf there");
                if (!PreferenceManager.getDefaultSharedPreferences(this).getString("role", "").equals("GuestStudent")) {
                    // Non-guests return to the diary screen and guests to the guest class screen.
                    // The flags start a new task and clear the existing one, so this screen is not
                    // kept beneath.
                    Intent i = new Intent(this, NewDailyDiaryActivity.class);
                    // set the new task and clear flags
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                    finish();
                } else {
                    Intent i = new Intent(this, OnlineGuestClassActivity.class);
                    // set the new task and clear flags
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                    finish();
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.profile, menu);
        // Returning true lets the inflated menu show.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Logout keeps only a few values: saveLogin, logged set to false and Password, plus
        // ParentERP and Role for a parent or ERP Code otherwise. Each is read before the
        // preferences are cleared.
        if (id == R.id.action_logout) {

            UnsubscribeFromTopic.now(this);

            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            Boolean isChecked = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("saveLogin",false);
            String parentERP = PreferenceManager.getDefaultSharedPreferences(this).getString("ParentERP","");
            String erp = PreferenceManager.getDefaultSharedPreferences(this).getString("ERP Code","");
            String pass = PreferenceManager.getDefaultSharedPreferences(this).getString("Password","");
            // clear() only stages the wipe, so the Role read just below still sees the old value.
            // The next apply() performs the clear together with saveLogin and logged.
            editor.clear();
            String userRole = PreferenceManager.getDefaultSharedPreferences(this).getString("Role","");
            editor.putBoolean("saveLogin",isChecked);
            editor.putBoolean("logged", false).apply();
            editor.putString("Password",pass);
            if (userRole.equals("parent")){
                editor.putString("ParentERP",parentERP);
                editor.putString("Role","parent");
            }
            else {
                editor.putString("ERP Code",erp);
            }

            // Commits the kept Password and the ERP or parent values after the earlier apply has
            // already cleared everything else.
            editor.apply();

            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            finish();
            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        if (id == R.id.nav_profile) {
            startActivity(new Intent(this, ProfileActivity.class));
            finish();

        } else if (id == R.id.nav_meal) {
            startActivity(new Intent(this, MealActivity.class));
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
            // Drawer logout only sets logged to false, while the toolbar logout clears the
            // preferences. finishAffinity ends this activity and those below it in the task before
            // the login screen starts.
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            editor.putBoolean("logged",false).apply();

            editor.apply();

            Intent i = new Intent(this, LoginActivity.class);
            finishAffinity();
            startActivity(i);


        } else if (id == R.id.nav_weekly_test) {
            startActivity(new Intent(this, WeeklyExams.class));
            finish();
        } else if (id == R.id.nav_practice_questions) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (id == R.id.nav_academic_video) {
            Intent i = new Intent(this, WebViewActivity.class);
            i.putExtra("url", "https://www.youtube.com/channel/YOUTUBE_CHANNEL_ID");
            i.putExtra("loggedIn", "Yes");
            startActivity(i);
            finish();
        } else if (id == R.id.nav_video_of_day) {
            Intent i = new Intent(this, VideoOfDay.class);
            i.putExtra("which", "video_of_day");
            startActivity(i);
            finish();

        } else if (id == R.id.nav_lms) {
            if(PreferenceManager.getDefaultSharedPreferences(this).getString("role","").equals("GuestStudent")){
                startActivity(new Intent(this, LmsGuestActivity.class));
            }else {
                startActivity(new Intent(this, VideoOfDay.class).putExtra("which", "lms"));
            }
            finish();
        } else if (id == R.id.nav_online_class) {
            Log.d(TAG, "onNavigationItemSelected: asdfasdf ");
            if(PreferenceManager.getDefaultSharedPreferences(this).getString("role","").equals("GuestStudent")){
                startActivity(new Intent(this, OnlineGuestClassActivity.class));
            }else {
                startActivity(new Intent(this, NewOnlineClassActivity.class));
            }
            finish();
        } else if (id == R.id.nav_grievance) {
            startActivity(new Intent(this, GrievanceActivity.class));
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
        } else if (id == R.id.nav_orchido_radio) {
            // Both items open NewOnlineClassActivity and differ only in the "radio" extra, "hi" or
            // "download".
            Intent i = new Intent(this, NewOnlineClassActivity.class);
            i.putExtra("radio", "hi");
            startActivity(i);
            finish();

        }else if(id == R.id.nav_downloads){
            Intent i = new Intent(this, NewOnlineClassActivity.class);
            i.putExtra("radio", "download");
            startActivity(i);
            finish();
        } else if (id == R.id.nav_writeBlog) {
            startActivity(new Intent(this, WriteBlogActivity.class));
            finish();
        }
        // Runs for every item, including those that have already finished the activity.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
    /**
     * Sets the guest menu: member-only items are hidden, and academic video, online class,
     * practice questions, LMS, video of the day and logout are shown. Each id must exist in the
     * menu, since findItem returns null otherwise and setVisible would throw.
     */
    private void guestNavigationDrawer(NavigationView navigationView) {
        Menu menu = navigationView.getMenu();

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

    /**
     * Besides attaching a drawer toggle and item listener, restyles the nav_blog item title by
     * spanning the navigation_style text appearance over its whole text.
     */
    private void setBlogMenuTextColor(Toolbar mToolbar) {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle
                (this, drawer, mToolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener( this);
        MenuItem blogMenuItem = navigationView.getMenu().findItem( R.id.nav_blog);
        SpannableString spanString = new SpannableString(blogMenuItem.getTitle());
        spanString.setSpan(new TextAppearanceSpan(this, R.style.navigation_style), 0, spanString.length(), 0);
        blogMenuItem.setTitle(spanString);
    }
}
