/*
 * Shows the signed-in user's profile screen, with a toolbar, a navigation drawer and a body filled
 * from default shared preferences. onCreate runs setToolbar, widgetInitialisation and setDrawer,
 * then getData when the role is parent, and finally SetContent. Later steps use the views that
 * widgetInitialisation looks up. For parents, account records stored as JSON in the "Students"
 * preferences file are loaded into the shared list. The drawer header then shows thumbnails of the
 * other accounts and a list that can be expanded to switch between them. Choosing an account
 * copies its fields into default preferences, rewrites the stored records and opens the daily
 * diary screen.
 */
package com.k12.postman;

import android.app.AlertDialog;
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceManager;

import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.k12.postman.BlogsNewUI.WriteBlogActivity;
import com.k12.postman.model.ParentDashboardListitem;
import com.k12.postman.model.subjects;
import com.k12.postman.ui.edit_profile.EditProfileActivity;
import com.k12.postman.ui.practice_question.PracticeSubjectsActivity;
import com.k12.postman.ui.video_of_the_day.VideoOfDay;
import com.k12.postman.utils.Constant;
import com.k12.postman.utils.UnsubscribeFromTopic;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the drawer's item listener, so drawer taps arrive in
 * onNavigationItemSelected below.
 */
public class ProfileActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {


    NavigationView navigationView;
    DrawerLayout drawer;
    Toolbar toolbar;
    ImageView circleImageView;
    ImageView editProfile;
    /**
     * Body views of the profile card, looked up in widgetInitialisation and filled in SetContent.
     */
    private TextView parentTitleView, name, grade, section, erp, branch, fatherNameView, motherNameView, fatherNumberView, motherNumberView;
    /**
     * Editor for default preferences. It is assigned in getData and again in storeInLocal, and
     * loadSelectedAccount writes the selected ERP through it. getData runs before any header
     * listener that reaches loadSelectedAccount is set, so the editor is assigned by then.
     */
    SharedPreferences.Editor pref;
    /**
     * First header view of the navigation drawer. setUpNavHeader, showDynamicList and
     * hideDynamicList look up the account views inside it.
     */
    View header;
    TextView mTxtName, mTextGradeHdr, mTextSchool, mTextErp;
    ImageView studentImageView;
    /**
     * Starts as the stored account count in getData, then setUpNavHeader overwrites it with
     * list.size(), so later logic counts only the records that actually parsed.
     */
    int totalNoOFAccount = 0;
    FrameLayout headerExtraAccountFrame;
    TextView headerExtraAccountText;
    ImageView secondaryFirstImageView, secondarySecondImageView;
    /**
     * True while the account list in the header is expanded. showDynamicList sets it,
     * hideDynamicList clears it, and the header click handlers read it to decide which of the two
     * to call.
     */
    boolean IS_LIST_OPEN = false;
    /**
     * Parent accounts in stored order: entry i came from the key "accounts" + (i + 1), so index 0
     * is "accounts1".
     */
    ArrayList<ParentDashboardListitem> list = new ArrayList<>();
    /**
     * Filled in setFilters with the raw account JSON under "Student1", "Student2" and so on.
     */
    private HashMap<String, String> studentDetails;
    /**
     * Changed to "parent" in setFilters when the stored "Role" matches parent in any letter case.
     */
    private String role = "student";
    static final String TAG = "msg";
    TextView tv_email_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish() only schedules the close, so the rest of onCreate still runs and the layout is
        // still built.
        if (Constant.isExist)
            finish();
        // Order matters here. widgetInitialisation must run before setDrawer, which uses the
        // drawer, navigation view and image views it finds. getData needs the header that
        // widgetInitialisation reads.
        setContentView(R.layout.activity_profile);
        setToolbar();
        widgetInitialisation();
        setDrawer();
        // The "Role" value is lower-cased before the comparison, so "Parent" and "PARENT" also
        // load the account data.
        if (PreferenceManager.getDefaultSharedPreferences(ProfileActivity.this).getString("Role", "").toLowerCase().equals("parent"))
            getData();
        SetContent();
    }

    private void getData() {
        pref = PreferenceManager.getDefaultSharedPreferences(ProfileActivity.this).edit();

        // With no stored count the default is 0, the loop below does not run, and the list stays
        // empty.
        totalNoOFAccount = PreferenceManager.getDefaultSharedPreferences(ProfileActivity.this).getInt("TOTAL_ACCOUNT_PREF_KEY", 0);
        Log.d(TAG, "getData: before " + list.size());

        // Account records live in their own preferences file named "Students", not in the default
        // preferences.
        SharedPreferences sd1 = ProfileActivity.this.getApplicationContext().getSharedPreferences("Students", MODE_PRIVATE);
        // An exception while parsing any record ends the whole loop and keeps only the records
        // added before it. For example, with a count of 3 and a failing second record, the list
        // holds 1 entry.
        try {
            for (int i = 0; i < totalNoOFAccount; i++)
                list.add(new Gson().fromJson(sd1.getString("accounts" + (i + 1), "N/A"), ParentDashboardListitem.class));
        } catch (Exception e) {
            Log.e(TAG, "getData: ", e);
        }

        Log.d(TAG, "getData: after " + list.size());
        if (!list.isEmpty())
            Log.d(TAG, "getData: " + list.get(0));
        // Header setup parses ERP strings with Long.parseLong and indexes the list. Any failure
        // there is logged here, and the rest of onCreate still fills the profile.
        try {
            setUpNavHeader();
        } catch (Exception e) {
            Log.e(TAG, "getData: ", e);
        }
    }

    private void setUpNavHeader() {
        // Recounting from the list means records that failed to parse get no thumbnail or list
        // row.
        totalNoOFAccount = list.size();
        // A value of 0 means no account has been selected yet.
        long erpNumber = PreferenceManager
                .getDefaultSharedPreferences(ProfileActivity.this)
                .getLong("SELECTED_ACCOUNT_PREF_KEY", 0);
        Log.d(TAG, "setUpNavHeader: selected ERP " + erpNumber);
        Log.d(TAG, "setUpNavHeader: total no of account " + totalNoOFAccount);

        // Lists of 0 or 1 accounts enter this branch but match neither 2 nor 3, so the header gets
        // no extra thumbnails or listeners.
        if (totalNoOFAccount <= 3) {
            if (totalNoOFAccount == 2) {
                secondaryFirstImageView = header.findViewById(R.id.secondary_first_imageView);
                secondaryFirstImageView.setVisibility(View.VISIBLE);
                // Picks the account that is not selected. With ERPs 1001 and 1002 and 1001
                // selected, tempIndex is 1. With 1002 selected it is 0. Here 0 (no selection) is
                // not a special case, so it also gives 0.
                int tempIndex = erpNumber == Long.parseLong(list.get(0).getErp()) ? 1 : 0;
                Log.d(TAG, "setUpNavHeader: next index " + tempIndex);
                Log.d(TAG, "setUpNavHeader: selectedERP " + erpNumber);
                Log.d(TAG, "setUpNavHeader: " + list.get(tempIndex).getStudentPhoto());
                Glide.with(getBaseContext()).load(list.get(tempIndex).getStudentPhoto()).into(secondaryFirstImageView);
                ConstraintLayout accountListButton = header.findViewById(R.id.account_layout);
                View imageView = header.findViewById(R.id.drop_down_list);
                imageView.setVisibility(View.VISIBLE);
                // The same view toggles the list open and closed. The drop_down_list view is
                // turned 180 degrees while the list is open and back to 0 when it closes.
                accountListButton.setOnClickListener(view -> {
                    if (IS_LIST_OPEN) {
                        header.findViewById(R.id.drop_down_list).setRotation(0);
                        hideDynamicList();
                    } else {
                        header.findViewById(R.id.drop_down_list).setRotation(180);
                        showDynamicList(totalNoOFAccount);
                    }
                });
                // tempIndex is captured when the listener is created; setUpNavHeader runs again
                // after each switch and sets fresh listeners, since setOnClickListener replaces
                // the previous one.
                secondaryFirstImageView.setOnClickListener(view -> loadSelectedAccount(Long.parseLong(list.get(tempIndex).getErp()), tempIndex));
            } else if (totalNoOFAccount == 3) {
                secondaryFirstImageView = header.findViewById(R.id.secondary_first_imageView);
                secondarySecondImageView = header.findViewById(R.id.secondary_second_imageView);
                secondaryFirstImageView.setVisibility(View.VISIBLE);
                secondarySecondImageView.setVisibility(View.VISIBLE);
                // firstIndex is 1 when nothing is selected or the first account is selected,
                // otherwise 0.
                int firstIndex = erpNumber == 0 || erpNumber == Long.parseLong(list.get(0).getErp()) ? 1 : 0;
                // With ERPs A, B, C: selecting A gives indices 1 and 2; selecting B gives 0 and 2,
                // because B equals list[1]; selecting C gives 0 and 1. No selection gives 1 and 2.
                int secondIndex = firstIndex == 0 && erpNumber != Long.parseLong(list.get(1).getErp()) ? 1 : 2;
                // The three photo choices match the index pairs above, so each thumbnail shows the
                // account its click handler switches to.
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
                ConstraintLayout accountListButton = header.findViewById(R.id.account_layout);
                View imageView = header.findViewById(R.id.drop_down_list);
                imageView.setVisibility(View.VISIBLE);
                accountListButton.setOnClickListener(view -> {
                    if (IS_LIST_OPEN) {
                        header.findViewById(R.id.drop_down_list).setRotation(0);
                        hideDynamicList();
                    } else {
                        header.findViewById(R.id.drop_down_list).setRotation(180);
                        showDynamicList(totalNoOFAccount);
                    }
                });
                secondaryFirstImageView.setOnClickListener(view -> loadSelectedAccount(Long.parseLong(list.get(firstIndex).getErp()), firstIndex));
                secondarySecondImageView.setOnClickListener(view -> loadSelectedAccount(Long.parseLong(list.get(secondIndex).getErp()), secondIndex));
            }
        } else {
            secondaryFirstImageView = header.findViewById(R.id.secondary_first_imageView);
            headerExtraAccountFrame = header.findViewById(R.id.nav_header_extra_frame);
            headerExtraAccountText = header.findViewById(R.id.nav_header_extra_text);
            secondaryFirstImageView.setVisibility(View.VISIBLE);
            headerExtraAccountFrame.setVisibility(View.VISIBLE);
            // Same choice rule as firstIndex in the three-account case: the first account unless
            // it is the selected one or nothing is selected.
            int tempIndex = erpNumber == 0 || erpNumber == Long.parseLong(list.get(0).getErp()) ? 1 : 0;
            Glide.with(getBaseContext())
                    .load(list.get(tempIndex).getStudentPhoto())
                    .into(secondaryFirstImageView);
            headerExtraAccountText.setText("+" + (totalNoOFAccount - 2));
            ConstraintLayout accountListButton = header.findViewById(R.id.account_layout);
            View imageView = header.findViewById(R.id.drop_down_list);
            imageView.setVisibility(View.VISIBLE);
            accountListButton.setOnClickListener(view -> {
                if (IS_LIST_OPEN) {
                    header.findViewById(R.id.drop_down_list).setRotation(0);
                    hideDynamicList();
                } else {
                    header.findViewById(R.id.drop_down_list).setRotation(180);
                    showDynamicList(totalNoOFAccount);
                }
            });
            // The badge only opens the list and ignores taps while it is already open. Closing
            // goes through accountListButton.
            headerExtraAccountFrame.setOnClickListener(view -> {
                if (IS_LIST_OPEN)
                    return;
                showDynamicList(totalNoOFAccount);
            });
        }
    }

    /**
     * Clears the rows as well as hiding them. showDynamicList looks rows up with getChildAt(index)
     * starting at 0, which only lines up when the container starts empty.
     */
    private void hideDynamicList() {
        IS_LIST_OPEN = false;
        header.findViewById(R.id.account_list).setVisibility(View.GONE);
        ((ViewGroup) header.findViewById(R.id.account_list)).removeAllViews();
        // Brings the main drawer menu group back, which showDynamicList hid while accounts were
        // listed.
        navigationView.getMenu().setGroupVisible(R.id.navigation_drawer_main_group, true);
    }

    /**
     * Builds one row per account, from index 0 up to the count passed in, using the record at the
     * same index in list for its ERP, first name and photo.
     */
    private void showDynamicList(int totalNoOfAccounts) {
        IS_LIST_OPEN = true;
        // Hides the regular menu items so only the account rows show while the list is open.
        if (navigationView != null)
            navigationView.getMenu().setGroupVisible(R.id.navigation_drawer_main_group, false);
        LinearLayout layout = header.findViewById(R.id.account_list);
        layout.setVisibility(View.VISIBLE);
        for (int index = 0; index < totalNoOfAccounts; index++) {
            // Each row is inflated with no parent, added, and then looked up with
            // getChildAt(index), which points at the row just added.
            layout.addView(getLayoutInflater().inflate(R.layout.layout_account_info, null));
            TextView erp = layout.getChildAt(index).findViewById(R.id.account_erp);
            TextView name = layout.getChildAt(index).findViewById(R.id.account_name);
            erp.setText(list.get(index).getErp());
            name.setText(list.get(index).getPersonalInfo().getFirstName());

            ImageView thumbNail = layout.getChildAt(index).findViewById(R.id.account_thumbnail);
            Glide.with(ProfileActivity.this)
                    .load(list.get(index).getStudentPhoto())
                    .into(thumbNail);

            // The lambda needs a fixed copy of the loop index to know which account its row stands
            // for.
            int finalIndex = index;
            layout.getChildAt(index).setOnClickListener(view -> {
                // A tap first collapses the list and restores the menu, then updates the header
                // and switches accounts.
                hideDynamicList();
                // Thumbnails are set to show the accounts other than the chosen one. With 2
                // accounts, choosing index 0 shows list[1].
                if (totalNoOFAccount == 2) {
                    Glide.with(getBaseContext()).load(list.get(1 - finalIndex).getStudentPhoto()).into(secondaryFirstImageView);
                } else if (totalNoOFAccount == 3) {
                    // With 3 accounts, choosing 1 shows 0 and 2, choosing 2 shows 0 and 1, and
                    // choosing 0 shows 1 and 2.
                    if (finalIndex == 1) {
                        Glide.with(getBaseContext()).load(list.get(0).getStudentPhoto()).into(secondaryFirstImageView);
                        Glide.with(getBaseContext()).load(list.get(2).getStudentPhoto()).into(secondarySecondImageView);
                    } else if (finalIndex == 2) {
                        Glide.with(getBaseContext()).load(list.get(0).getStudentPhoto()).into(secondaryFirstImageView);
                        Glide.with(getBaseContext()).load(list.get(1).getStudentPhoto()).into(secondarySecondImageView);
                    } else {
                        Glide.with(getBaseContext()).load(list.get(1).getStudentPhoto()).into(secondaryFirstImageView);
                        Glide.with(getBaseContext()).load(list.get(2).getStudentPhoto()).into(secondarySecondImageView);
                    }
                } else if (totalNoOFAccount > 3) {
                    // With more than 3 accounts, the thumbnail shows the next account and wraps to
                    // the first. With 5 accounts, choosing 4 shows list[0] and choosing 2 shows
                    // list[3].
                    if (finalIndex == totalNoOfAccounts - 1) {
                        Glide.with(getBaseContext()).load(list.get(0).getStudentPhoto()).into(secondaryFirstImageView);
                    } else {
                        Glide.with(getBaseContext()).load(list.get(finalIndex + 1).getStudentPhoto()).into(secondaryFirstImageView);
                    }
                }
                // loadSelectedAccount calls setUpNavHeader again, which works out the thumbnails
                // once more from the newly stored ERP.
                loadSelectedAccount(Long.parseLong(list.get(finalIndex).getErp()), finalIndex);
            });
        }
    }

    /**
     * Order of steps: store the selected ERP, copy that account's fields into default preferences,
     * rebuild the header, then rewrite the stored records and open the diary screen.
     */
    private void loadSelectedAccount(long erpNumber, int index) {
        // apply() updates the in-memory preferences at once, so the setUpNavHeader call below
        // already reads the new ERP.
        pref
                .putLong("SELECTED_ACCOUNT_PREF_KEY", erpNumber).apply();
        // Starts empty; goToMainActivity fills it with one JSON string per account.
        HashMap<String, String> studentDetails = new HashMap<>();
        storeInLocal(list.get(index));
        setUpNavHeader();
        goToMainActivity(list, studentDetails);
    }

    /**
     * Rewrites "length" and "accounts1" to "accountsN" from the list, so the keys read by getData
     * and setFilters keep the same order as the list.
     */
    private void goToMainActivity(ArrayList<ParentDashboardListitem> list, HashMap<String, String> studentDetails) {
        SharedPreferences preferences = getApplicationContext().getSharedPreferences("Students", MODE_PRIVATE);
        SharedPreferences.Editor preferenceEditor = preferences.edit();
        // setFilters reads "length" as its loop bound, so it must match the number of records
        // written below.
        preferenceEditor.putInt("length", list.size()).apply();
        for (int index = 0; index < list.size(); index++) {
            try {
                // Each record is turned into JSON by Gson and re-parsed as a JSONObject. A
                // JSONException skips only that record.
                JSONObject jsonObject = new JSONObject(new Gson().toJson(list.get(index)));
                studentDetails.put("accounts" + (index + 1), jsonObject.toString());
                // commit() writes each record at once. The apply() after the loop saves anything
                // left on the editor.
                preferenceEditor.putString("accounts" + (index + 1), jsonObject.toString()).commit();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        preferenceEditor.apply();
        // Opens the diary screen without finishing this activity.
        startActivity(new Intent(ProfileActivity.this, NewDailyDiaryActivity.class));
    }

    /**
     * Copies one account into the default-preference keys that other code reads. For example,
     * SetContent reads Name, ERP Code, Branch, email and the parent names. Numeric ids are saved
     * as text by adding "", and the role is always saved as "parent".
     */
    private void storeInLocal(ParentDashboardListitem parentData) {
        pref = PreferenceManager.getDefaultSharedPreferences(ProfileActivity.this).edit();

        pref.putString("token", parentData.getPersonalInfo().getToken());

        Log.d(TAG, "onResponse: token Data");
        pref.putString("Name", parentData.getPersonalInfo().getFirstName());
        pref.putString("userid", parentData.getPersonalInfo().getUserId() + "");
        pref.putString("email", parentData.getPersonalInfo().getEmail());
        pref.putString("gradeId", parentData.getGradeId() + "");
        pref.putString("branchId", parentData.getBranchId() + "");
        parentData.getBranchId();
        pref.putString("secondname", parentData.getPersonalInfo().getSecondName());
        pref.putString("sectionId", parentData.getSectionId() + "");
        pref.putString("", parentData.getGradeName());
        pref.putString("", parentData.getSectionName());
        pref.putString("Branch", parentData.getBranchName());
        pref.putString("SectionMapping", parentData.getSectionMappingId() + "");
        pref.putString("ERP Code", parentData.getErp());
        pref.putString("PhotoUrl", parentData.getStudentPhoto());
        pref.putString("fatherName", parentData.getPersonalInfo().getFatherName());
        Log.d(TAG, "storeInLocal: FATHERNAME STORING - " + parentData.getPersonalInfo().getFatherName());
        pref.putString("fatherMobile", parentData.getPersonalInfo().getFatherMobile());
        pref.putString("motherName", parentData.getPersonalInfo().getMotherName());
        pref.putString("motherMobile", parentData.getPersonalInfo().getMotherMobile());
        pref.putString("guardianName", parentData.getPersonalInfo().getGuardianName());
        pref.putString("guardianMobile", parentData.getPersonalInfo().getGuardianMobile());
        pref.putString("StudentId", parentData.getStudentId() + "");
        Log.d(TAG, "postVolleyData: student id" + parentData.getStudentId());
        pref.putString("AcadSessionId", parentData.getAcademicSessionId() + "");
        Log.d(TAG, "onResponse: acad session id " + parentData.getAcademicSessionId());
        pref.putString("RoleId", parentData.getPersonalInfo().getRoleId() + "");
        Log.d(TAG, "onResponse: role id " + parentData.getPersonalInfo());
        pref.putString("Role", "parent");
        pref.putString("UserId", parentData.getPersonalInfo().getUserId() + "");
        Log.d(TAG, "onResponse: student id " + parentData.getPersonalInfo().getUserId());
        Log.d(TAG, "onResponse: " + parentData.getStudentPhoto());
        // Each subject is turned into JSON by Gson so that its fields can be read below by key.
        JSONArray jsonArray = new JSONArray();
        for (subjects sub : parentData.getSubjects()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject = new JSONObject(new Gson().toJson(sub));
                Log.d(TAG, "storeInLocal: " + jsonObject);
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Builds two comma-joined strings, one of subject ids and one of subject names. A missing
        // "subject_id" or "subject_name" key throws, which ends the loop with whatever had been
        // added so far.
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder stringBuilder1 = new StringBuilder();

        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Log.d(TAG, "storeInLocal:  - 4");
                Log.d(TAG, "storeInLocal: JSON OBJECT ID --" + jsonObject.getString("subject_id"));
                stringBuilder.append(jsonObject.getString("subject_id"));
                stringBuilder.append(',');
                Log.d(TAG, "storeInLocal:  - 5");
                stringBuilder1.append(jsonObject.getString("subject_name"));
                stringBuilder1.append(",");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Removes the trailing comma: ids 3 and 5 build "3,5," and are saved as "3,5". The names
        // are trimmed only when the ids string is not empty.
        if (stringBuilder.length() > 0) {
            Log.d(TAG, "storeInLocal:  - 6");
            Log.d(TAG, "storeInLocal: STRING ERROORRRRR -- " + stringBuilder);
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            if (stringBuilder1.length() > 0) stringBuilder1.deleteCharAt(stringBuilder1.length() - 1);
        }
        // With no subjects, both keys are saved as empty strings.
        pref.putString("subjectId", String.valueOf(stringBuilder));
        pref.putString("subjectName", String.valueOf(stringBuilder1));
        pref.apply();
        // "logged" is set to true through its own editor after the account fields have been
        // applied.
        PreferenceManager.getDefaultSharedPreferences(ProfileActivity.this).edit().putBoolean("logged", true).apply();
    }


    /**
     * setContentView must have run first, since the toolbar is found in the inflated layout.
     */
    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Profile");
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // Besides styling a menu title, setBlogMenuTextColor attaches a drawer toggle and sets
        // this activity as the drawer's item listener. It finds those views by id, so it does not
        // need the fields set in widgetInitialisation.
        setBlogMenuTextColor(toolbar);
    }

    private void widgetInitialisation() {

        name = findViewById(R.id.student_name);
        grade = findViewById(R.id.tv_grade);
        section = findViewById(R.id.tv_section);
        erp = findViewById(R.id.erp_number);
        branch = findViewById(R.id.tv_student_details);
        drawer = findViewById(R.id.drawer_layout);
        fatherNameView = findViewById(R.id.tv_father_name);
        motherNameView = findViewById(R.id.tv_mother_name);
        fatherNumberView = findViewById(R.id.tv_father_phoneno);
        motherNumberView = findViewById(R.id.tv_mother_phoneno);
        parentTitleView = findViewById(R.id.tv_parent_text);
        tv_email_id = findViewById(R.id.tv_email_id);
        editProfile = findViewById(R.id.edit_image);
        navigationView = findViewById(R.id.nav_view);
        // The header views are looked up inside the drawer's first header, not in the activity
        // layout.
        header = navigationView.getHeaderView(0);
        mTxtName = header.findViewById(R.id.name_txt);
        mTextGradeHdr = header.findViewById(R.id.hdr_text_grade);
        mTextSchool = header.findViewById(R.id.text1);
        mTextErp = header.findViewById(R.id.text2);
        studentImageView = header.findViewById(R.id.drawer_student_image);
        circleImageView = (ImageView) findViewById(R.id.user_image);

        parentTitleView.setText("Parent's Details");
        // Opens the profile editor without finishing, so Back comes back to this screen.
        editProfile.setOnClickListener((e) -> {
            Intent intent = new Intent(ProfileActivity.this, EditProfileActivity.class);
            startActivity(intent);
        });
    }

    /**
     * Replaces whatever is in fragment_content and adds the change to the back stack, so Back pops
     * the fragment before leaving the activity.
     */
    private void showfragment(Fragment fragment) {

        FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
        fragmentManager.replace(R.id.fragment_content, fragment);
        fragmentManager.addToBackStack(null);
        fragmentManager.commit();
    }

    private void setDrawer() {
        // The toggle links the toolbar's navigation button to the drawer. syncState makes its
        // indicator match the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        // Reads "photo.jpg" from the app's internal files folder. BitmapFactory.decodeFile returns
        // null when the file is missing or cannot be decoded, so both image views are then left
        // with no image.
        String myFilePath = ProfileActivity.this.getApplicationContext().getFilesDir().getPath() + File.separator + "photo.jpg";

        Bitmap bitmap = BitmapFactory.decodeFile(myFilePath);
        studentImageView.setImageBitmap(bitmap);

        circleImageView.setImageBitmap(bitmap);

        String mUserName, mErp;
        // Guest students, marked by the lower-case "role" key, show first_name and email in place
        // of name and ERP code.
        if (!PreferenceManager.getDefaultSharedPreferences(ProfileActivity.this).getString("role", "").equals("GuestStudent")) {
            mUserName = PreferenceManager.getDefaultSharedPreferences(ProfileActivity.this).getString("Name", "");
            mErp = PreferenceManager.getDefaultSharedPreferences(ProfileActivity.this).getString("ERP Code", "");
        } else {
            mUserName = PreferenceManager.getDefaultSharedPreferences(ProfileActivity.this).getString("first_name", "");
            mErp = PreferenceManager.getDefaultSharedPreferences(ProfileActivity.this).getString("email", "");
        }
        String mGrade = PreferenceManager.getDefaultSharedPreferences(ProfileActivity.this).getString("Grade", "");
        String mSchool = PreferenceManager.getDefaultSharedPreferences(ProfileActivity.this).getString("Branch", "");
        String mSection = PreferenceManager.getDefaultSharedPreferences(ProfileActivity.this).getString("Section", "");
        String branchId = PreferenceManager.getDefaultSharedPreferences(ProfileActivity.this).getString("branchId", "");

        mTextErp.setText(mErp);
        mTxtName.setText(mUserName);
        mTextGradeHdr.setText(mGrade);
        mTextSchool.setText(mSchool);
        // The header grade line is the grade followed by " - " and the section. With both values
        // empty it reads " - ".
        mTextGradeHdr.append(" - ");
        mTextGradeHdr.append(mSection);

        setFilters(navigationView, mSchool, branchId);

    }

    /**
     * On the non-guest path, branch and grade ids decide which optional drawer items show. For
     * example, branch "19" gets Meal and Fee Details, "66" gets Fee Details only, and "8" gets
     * Meal only.
     */
    private void setFilters(NavigationView navigationView, String school, String branch) {
        Log.d(TAG, "setFilters: " + branch);
        if (!PreferenceManager.getDefaultSharedPreferences(ProfileActivity.this).getString("role", "").equals("GuestStudent")) {
            // This switch trims the branch id and the one below does not, so an id with
            // surrounding spaces can match here but not there.
            switch (branch.trim()) {
                case "24":
                case "8":
                    showItem(navigationView, "meal");
                    break;
                case "12":
                case "19":
                    showItem(navigationView, "meal");
                    break;
            }

            // Matching is on the exact text. Grade ids "7" to "14" show Practice Questions; any
            // other value leaves the item as the menu defines it.
            switch (PreferenceManager.getDefaultSharedPreferences(ProfileActivity.this).getString("gradeId", "")) {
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
                    break;
            }
            switch (branch) {
                case "12":
                case "8":
                    showItem(navigationView, "meal");
                    break;
                case "24":
                case "19":
                    showItem(navigationView, "meal");
                    showItem(navigationView, "feeDetails");
                    break;
                case "66":
                case "67":
                case "69":
                case "41":
                    showItem(navigationView, "feeDetails");
                    break;
            }
        } else {
            // Guests get a fixed set of visible and hidden items instead of the branch and grade
            // rules.
            guestNavigationDrawer(navigationView);
        }
        // This check uses the capitalised "Role" key and ignores letter case.
        if (PreferenceManager
                .getDefaultSharedPreferences(this)
                .getString("Role", "")
                .equalsIgnoreCase("parent")) {
            role = "parent";
            ArrayList<ParentDashboardListitem> mList = new ArrayList<>();
            studentDetails = new HashMap<>();
            SharedPreferences sd1 = this.getApplicationContext().getSharedPreferences("Students", MODE_PRIVATE);
            // With no stored "length", the default of -1 means the loop does not run.
            for (int i = 0; i < sd1.getInt("length", -1); i++) {
                mList.add(new Gson().fromJson(sd1.getString("accounts" + (i + 1), "N/A"), ParentDashboardListitem.class));
                // A missing record is saved as "" here, while the Gson call above reads "N/A" for
                // the same missing key.
                studentDetails.put("Student" + (i + 1), sd1.getString("accounts" + (i + 1), ""));
            }
            Log.d(TAG, "onCreate: LIST IN DAILY -- " + sd1.getInt("length", -1));
            showAccount(navigationView, mList);
        }
    }

    /**
     * Only the items named here change. Every other drawer item keeps the visibility set in the
     * menu resource or by earlier calls.
     */
    private void guestNavigationDrawer(NavigationView navigationView) {
        Menu mMenu = navigationView.getMenu();
        //Disable menu for guest user
        mMenu.findItem(R.id.nav_profile).setVisible(true);
        mMenu.findItem(R.id.nav_weekly_test).setVisible(false);
        mMenu.findItem(R.id.nav_circular).setVisible(false);
        mMenu.findItem(R.id.nav_online_Exams).setVisible(false);
        mMenu.findItem(R.id.nav_academic_video).setVisible(false);
        mMenu.findItem(R.id.nav_online_class).setVisible(true);
        mMenu.findItem(R.id.nav_daily_diary).setVisible(false);
        mMenu.findItem(R.id.nav_attendance).setVisible(false);
        mMenu.findItem(R.id.nav_time_table).setVisible(false);
        mMenu.findItem(R.id.nav_practice_questions).setVisible(true);
        mMenu.findItem(R.id.nav_feeDetails).setVisible(false);
    }

    /**
     * Fills the profile body from default preferences. The whole body is inside one try, so any
     * exception only logs its message.
     */
    private void SetContent() {
        try {

            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(ProfileActivity.this);
            Log.d(TAG, "SetContent: checkingg " + pref.getString("Name", ""));
            if (!PreferenceManager.getDefaultSharedPreferences(ProfileActivity.this).getString("role", "").equals("GuestStudent")) {
                 PreferenceManager.getDefaultSharedPreferences(ProfileActivity.this).getString("Name", "");
                 PreferenceManager.getDefaultSharedPreferences(ProfileActivity.this).getString("ERP Code", "");
            } else {
                 PreferenceManager.getDefaultSharedPreferences(ProfileActivity.this).getString("first_name", "");
                 PreferenceManager.getDefaultSharedPreferences(ProfileActivity.this).getString("email", "");
            }
            name.setText(pref.getString("Name", ""));
            // Strips the words "Grade" and "Sec" from the stored text. For example, "Grade 5" is
            // shown as " 5".
            grade.setText(pref.getString("Grade", "").replace("Grade", ""));
            section.setText(pref.getString("Section", "").replace("Sec", ""));
            erp.setText(pref.getString("ERP Code", ""));
            branch.setText(pref.getString("Branch", ""));
            tv_email_id.setText(pref.getString("email", ""));

            Boolean allParentDetailsAvailable;


            // True only when both father and mother names are non-empty. Then each parent gets
            // their own row.
            allParentDetailsAvailable = !pref.getString("fatherName", "").equals("") && !pref.getString("motherName", "").equals("");

            if (allParentDetailsAvailable) {
                Log.d(TAG, "SetContent: checkingg true");
            } else {
                Log.d(TAG, "SetContent: checkinggfalse");
            }

            // When at most one name exists, that parent goes in the father row, and the mother
            // rows are hidden. If only the mother's name exists, her name and mobile appear in the
            // father views. If neither exists, nothing is set in the father views.
            if (!allParentDetailsAvailable) {
                if (!pref.getString("fatherName", "").equals("")) {
                    setDataIfValid(pref.getString("fatherMobile", ""), pref.getString("fatherName", ""), fatherNameView, fatherNumberView);
                } else if (!pref.getString("motherName", "").equals("")) {
                    setDataIfValid(pref.getString("motherMobile", ""), pref.getString("motherName", ""), fatherNameView, fatherNumberView);
                }
                motherNameView.setVisibility(View.GONE);
                motherNumberView.setVisibility(View.GONE);
                motherNumberView.setVisibility(View.GONE);
            } else {
                setDataIfValid(pref.getString("fatherMobile", ""), pref.getString("fatherName", ""), fatherNameView, fatherNumberView);
                setDataIfValid(pref.getString("motherMobile", ""), pref.getString("motherName", ""), motherNameView, motherNumberView);
            }


            // True only when the father, mother and guardian names are all empty. For non-guest
            // users, that shows the log-out prompt.
            boolean isParentDetailsAvailable = pref.getString("fatherName", "").equals("") && pref.getString("motherName", "").equals("") && pref.getString("guardianName", "").equals("");
            if (isParentDetailsAvailable && !PreferenceManager.getDefaultSharedPreferences(ProfileActivity.this).getString("role", "").equals("GuestStudent"))
                showLogOutAlert();
        } catch (Exception e) {
            Log.d(TAG, e.getMessage());
        }
    }

    /**
     * Shows a name and number pair only when the mobile matches Patterns.PHONE. Otherwise both
     * views are hidden, even when the name is present. An empty mobile does not match, so it hides
     * the pair.
     */
    private void setDataIfValid(String mobile, String name, TextView nameTextView, TextView numberTextView) {
        Log.d(TAG, "setDataIfValid: checkingg " + mobile + name);
        if (isValidMobile(mobile)) {
            nameTextView.setText(name);
            numberTextView.setText(mobile);
        } else {
            nameTextView.setVisibility(View.GONE);
            numberTextView.setVisibility(View.GONE);
        }
    }


    private void showLogOutAlert() {
        int style;
        // Above KitKat a custom dialog style is used. A style of 0 lets the builder use its
        // default theme.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT) {
            style = R.style.MyAlertDialogStyle;
        } else {
            style = 0;
        }
        // The dialog cannot be cancelled, so the Log Out button is the only way to close it.
        new AlertDialog.Builder(this, style)
                .setMessage("Log In again to get Parent's Information")
                .setCancelable(false)
                .setPositiveButton("Log Out", (dialogInterface, i) -> {
                    SharedPreferences.Editor pref = PreferenceManager.getDefaultSharedPreferences(ProfileActivity.this).edit();
                    // Clears "logged", then finishAffinity closes this task's activities before
                    // the login screen starts.
                    pref.putBoolean("logged", false).apply();
                    pref.apply();
                    Intent intent = new Intent(ProfileActivity.this, LoginActivity.class);
                    finishAffinity();
                    startActivity(intent);
                })
                .show();
    }

    private void showAccount(NavigationView navigationView, ArrayList<ParentDashboardListitem> parentDashboardItemList) {
        Menu menu = navigationView.getMenu();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            Intent intent = new Intent(ProfileActivity.this, NewDailyDiaryActivity.class);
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // Logout keeps only selected values. saveLogin and Password are always kept. For parents,
        // ParentERP and Role are kept; for others, ERP Code is kept.
        if (id == R.id.action_logout) {
            UnsubscribeFromTopic.now(ProfileActivity.this);
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ProfileActivity.this).edit();
            Boolean saveLogin = PreferenceManager.getDefaultSharedPreferences(ProfileActivity.this).getBoolean("saveLogin", false);
            String erpNo = PreferenceManager.getDefaultSharedPreferences(ProfileActivity.this).getString("ParentERP", "");
            String parentErp = PreferenceManager.getDefaultSharedPreferences(ProfileActivity.this).getString("ERP Code", "");
            String Password = PreferenceManager.getDefaultSharedPreferences(ProfileActivity.this).getString("Password", "");
            // On an Editor, clear() is carried out before any puts when the edit is saved,
            // whatever the call order. So the values put back below survive.
            editor.clear();
            // Role is read from the saved preferences, which clear() has not touched yet. It must
            // equal "parent" exactly, with no case folding, unlike the checks in onCreate and
            // setFilters.
            String Role = PreferenceManager
                    .getDefaultSharedPreferences(ProfileActivity.this)
                    .getString("Role", "");
            editor.putBoolean("saveLogin", saveLogin);
            editor.putBoolean("logged", false).apply();
            editor.putString("Password", Password);
            if (Role.equals("parent")) {
                editor.putString("ParentERP", erpNo);
                editor.putString("Role", "parent");
            } else {
                editor.putString("ERP Code", parentErp);
            }

            editor.apply();
            // The login screen is started from the application context, and this activity is
            // finished.
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Each item opens its screen, and most also finish this activity. Write Blog does not finish,
     * so Back returns here. Profile and unknown items just close the drawer. Returning true marks
     * the item as handled.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (id == R.id.nav_profile) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (id == R.id.nav_feeDetails) {

            Intent intent = new Intent(ProfileActivity.this, FeeDetailsOverview.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_online_Exams) {
            Intent intent = new Intent(ProfileActivity.this, OnlineExamsActivity.class);
            startActivity(intent);
            finish();

        } else if (id == R.id.nav_time_table) {
            Intent intent = new Intent(ProfileActivity.this, TimeTableTab.class);
            startActivity(intent);
            finish();

        } else if (id == R.id.nav_circular) {
            Intent intent = new Intent(ProfileActivity.this, CircularDisplayActivity.class);
            startActivity(intent);
            finish();

        } else if (id == R.id.nav_daily_diary) {
            Intent intent = new Intent(ProfileActivity.this, NewDailyDiaryActivity.class);
            startActivity(intent);
            finish();

        } else if (id == R.id.nav_homeWork) {
            Intent intent = new Intent(ProfileActivity.this, HomeWorkActivity.class);
            startActivity(intent);
            finish();

        } else if (id == R.id.nav_attendance) {
            Intent intent = new Intent(ProfileActivity.this, AttendanceTab.class);
            startActivity(intent);
            finish();

        } else if (id == R.id.nav_logout) {
            // Same log-out steps as the dialog button: clear "logged", close the task's
            // activities, then open login.
            SharedPreferences.Editor pref = PreferenceManager.getDefaultSharedPreferences(ProfileActivity.this).edit();
            pref.putBoolean("logged", false).apply();
            pref.apply();
            Intent intent = new Intent(ProfileActivity.this, LoginActivity.class);
            finishAffinity();
            startActivity(intent);

        } else if (id == R.id.nav_academic_video) {

            Intent intent = new Intent(ProfileActivity.this, WebViewActivity.class);

            intent.putExtra("url", "https://www.youtube.com/channel/CHANNEL_ID");
            intent.putExtra("loggedIn", "Yes");


            startActivity(intent);
            finish();
        } else if (id == R.id.nav_video_of_day) {
            Intent intent = new Intent(ProfileActivity.this, VideoOfDay.class);
            intent.putExtra("which", "video_of_day");
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_lms) {
            // LMS, online class and grievance each open a separate screen for guest students,
            // chosen by the lower-case "role" key.
            if (PreferenceManager.getDefaultSharedPreferences(ProfileActivity.this).getString("role", "").equals("GuestStudent")) {
                Intent intent = new Intent(ProfileActivity.this, LmsGuestActivity.class);
                startActivity(intent);
                finish();
            } else {
                // VideoOfDay is shared by two items, and the "which" extra says which mode to use:
                // "video_of_day" or "lms".
                Intent intent = new Intent(ProfileActivity.this, VideoOfDay.class).putExtra("which", "lms");
                startActivity(intent);
                finish();
            }
        } else if (id == R.id.nav_weekly_test) {
            Intent intent = new Intent(ProfileActivity.this, WeeklyExams.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_meal) {
            Intent intent = new Intent(ProfileActivity.this, MealActivity.class);
            startActivity(intent);
            finish();

        } else if (id == R.id.nav_practice_questions) {
            startActivity(new Intent(ProfileActivity.this, PracticeSubjectsActivity.class));
            finish();

        } else if (id == R.id.nav_online_class) {
            Log.d(TAG, "onNavigationItemSelected: asdfasdf ");
            if (PreferenceManager.getDefaultSharedPreferences(ProfileActivity.this).getString("role", "").equals("GuestStudent")) {
                Intent intent = new Intent(ProfileActivity.this, OnlineGuestClassActivity.class);
                startActivity(intent);
                finish();

            } else {
                Intent intent = new Intent(ProfileActivity.this, NewOnlineClassActivity.class);
                startActivity(intent);
                finish();
            }
            finish();
        } else if (id == R.id.nav_grievance) {
            if (PreferenceManager.getDefaultSharedPreferences(ProfileActivity.this).getString("role", "").equals("GuestStudent")) {
                Intent intent = new Intent(ProfileActivity.this, GuestComplaintActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(ProfileActivity.this, GrievanceActivity.class);
                startActivity(intent);
            }
            finish();
        } else if (id == R.id.nav_ebooks) {
            startActivity(new Intent(ProfileActivity.this, EbookActivity.class));
            finish();
        } else if (id == R.id.nav_curriculum) {
            Intent intent = new Intent(ProfileActivity.this, CirriculumPage.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_orchido_radio) {
            // Radio and Downloads both open NewOnlineClassActivity and differ only by the "radio"
            // extra: "hi" or "download".
            Intent intent = new Intent(ProfileActivity.this, NewOnlineClassActivity.class);
            intent.putExtra("radio", "hi");
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_downloads) {
            Intent intent = new Intent(ProfileActivity.this, NewOnlineClassActivity.class);
            intent.putExtra("radio", "download");
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_writeBlog) {
            startActivity(new Intent(ProfileActivity.this, WriteBlogActivity.class));
        } else {
            drawer.closeDrawer(GravityCompat.START);

        }
        return true;
    }

    /**
     * Makes one optional drawer item visible by feature name. Unknown names are ignored. Items are
     * only shown here, never hidden.
     */
    private void showItem(NavigationView navigationView, String feature) {
        Menu menu = navigationView.getMenu();
        switch (feature) {

            case "meal":
                menu.findItem(R.id.nav_meal).setVisible(true);
                break;

            case "feeDetails":
                menu.findItem(R.id.nav_feeDetails).setVisible(true);
                break;
            default:
                break;


        }
    }

    private boolean isValidMobile(String phone) {
        // matches() needs the whole string to fit the phone pattern, not just part of it.
        return android.util.Patterns.PHONE.matcher(phone).matches();
    }

    /**
     * Restyles the Blog drawer item by spanning the whole title with navigation_style. It also
     * builds a drawer toggle and sets this activity as the item listener, which setDrawer later
     * does again.
     */
    private void setBlogMenuTextColor(Toolbar toolbar_home) {

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar_home, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView_home = findViewById(R.id.nav_view);
        navigationView_home.setNavigationItemSelectedListener(this);
        Menu m = navigationView_home.getMenu();
        MenuItem mi = m.findItem(R.id.nav_blog);
        SpannableString s = new SpannableString(mi.getTitle());
        s.setSpan(new TextAppearanceSpan(this, R.style.navigation_style), 0, s.length(), 0);

        mi.setTitle(s);
    }
}
