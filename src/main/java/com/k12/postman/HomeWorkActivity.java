/*
 * Shows the homework posted for one day and lets the user step a day back or forward, or pick a
 * date, each time refetching the list from the server with the stored bearer token. The date lives
 * in mDate as dd-MM-yyyy and is converted to yyyy-MM-dd in fromToDate just before each request; an
 * optional diaryDate intent extra overrides it once, for the first load only. Volley responses are
 * parsed with Gson into HomeworkSubmission items held in a list shared with HomeWorkAdapter. The
 * navigation drawer shows profile data from default SharedPreferences, shows some menu items only
 * for certain branch or grade ids, and routes to the other screens. For parent logins it also
 * lists the child accounts stored in the "Students" preferences and switches between them by
 * rewriting the stored profile.
 */
package com.k12.postman;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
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
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.k12.postman.BlogsNewUI.WriteBlogActivity;
import com.k12.postman.model.HomeworkSubmission;
import com.k12.postman.model.ParentDashboardListitem;
import com.k12.postman.model.subjects;
import com.k12.postman.ui.practice_question.PracticeSubjectsActivity;
import com.k12.postman.ui.video_of_the_day.VideoOfDay;
import com.k12.postman.utils.Constant;
import com.k12.postman.utils.UnsubscribeFromTopic;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that hosts the homework list and the navigation drawer, and handles the drawer's item
 * selections itself through NavigationView.OnNavigationItemSelectedListener.
 */
public class HomeWorkActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener{
    private static final String TAG = HomeWorkActivity.class.getSimpleName();

    TextView mTxtName;
    private TextView mTxtDate;
    private FrameLayout mDateFrame;
    private FrameLayout mPreviousDate;
    private FrameLayout mNextDate;
    String token;
    TextView mTextSchool;
    TextView mTextGradeHdr;
    TextView mTextErp;
    private Gson gson;
    private SharedPreferences.Editor pref;
    private Calendar calendar;
    private DatePickerDialog datePickerDialog;
    CircleImageView studentImageView;
    NavigationView navigationView;
    View header;
    RecyclerView recyclerViewHomeWork;
    Context context;
    HomeWorkAdapter adapter;
    private TextView noDataDiaryText;
    /**
     * Number of child accounts for a parent login; onCreate first reads it from preferences, and
     * setUpNavHeader then replaces it with list.size().
     */
    int totalNoOFAccount = 0;
    ImageView secondaryFirstImageView;
    ImageView secondarySecondImageView;
    FrameLayout headerExtraAccountFrame;
    TextView headerExtraAccountText;
    /**
     * True while the account drop-down in the drawer header is expanded; showDynamicList sets it,
     * hideDynamicList clears it, and the header click listeners read it to decide whether to open
     * or close.
     */
    boolean IS_LIST_OPEN = false;
    String currentRole = "";
    /**
     * Sent as page_no in the homework request; nothing in this class changes it, so each request
     * asks for the first page of at most 10 items.
     */
    int pageNumber = 1;
    /**
     * Day to query, in yyyy-MM-dd form, sent as both from_date and to_date so the request covers
     * exactly one day.
     */
    String fromToDate = "";
    /**
     * Child accounts of a parent login, in stored order: list index i comes from the preference
     * key "accounts" + (i + 1).
     */
    ArrayList<ParentDashboardListitem> list = new ArrayList<>();
    private HashMap<String, String> studentDetails;
    private int mYear = 0;
    private int mMonth = 0;
    private int mDay = 0;
    private ProgressDialog progressDialog;
    private RequestQueue requestQueue;
    /**
     * Day currently shown, in dd-MM-yyyy form; widgetInitialize sets it to today, and the
     * previous, next and date-picker handlers move it before each refetch.
     */
    private String mDate = "";
    private String role = "students";
    ProgressBar simpleProgressBar;
    /**
     * Backing list handed to HomeWorkAdapter; getHomeWorkList clears it before each request and
     * the response listener appends the parsed items.
     */
    private ArrayList<HomeworkSubmission> homeworkSubmissionList = new ArrayList<>();
    /**
     * One-shot date from the launching intent; getHomeWorkList uses it in place of mDate when it
     * is non-empty and then resets it to "", so later date changes go through mDate.
     */
    private String diaryDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_work);
        // finish() only marks the activity to close, so the setup below still runs in this call.
        if(Constant.isExist){
            finish();
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Home Work");
        setSupportActionBar(toolbar);
        // Besides styling the blog menu title, this helper creates its own drawer toggle and
        // registers this activity as the navigation listener.
        setBlogMenuTextColor(toolbar);

        gson = new Gson();
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Links the toolbar's hamburger button to the drawer; syncState makes the icon match the
        // drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close
        );

        drawer.addDrawerListener(toggle);
        toggle.syncState();

        //Initialize different Widgets
        widgetInitialize();

        // Must come after widgetInitialize, because navigationView is first assigned there.
        header = navigationView.getHeaderView(0);
        navigationView.setNavigationItemSelectedListener(this);

        mTxtName = header.findViewById(R.id.nav_header_txt_name);
        mTextGradeHdr = header.findViewById(R.id.gradeHdrTxt);
        mTextSchool = header.findViewById(R.id.school_name);
        mTextErp = header.findViewById(R.id.erp_Hdr_txt);

        // Editor kept in a field so loadSelectedAccount can store the chosen account; storeInLocal
        // replaces it with a fresh editor.
        pref = PreferenceManager.getDefaultSharedPreferences(this).edit();

        studentImageView = header.findViewById(R.id.imageViewProfile);
        // The profile photo is read from photo.jpg in the app's files directory; if that file is
        // missing or unreadable, decodeFile returns null and the header image is left empty.
        studentImageView.setImageBitmap(BitmapFactory.decodeFile(getApplicationContext().getFilesDir().getPath() + File.separator + "photo.jpg"));

        // Read once here and used for the Authorization header of every homework request made by
        // this activity.
        token = PreferenceManager.getDefaultSharedPreferences(HomeWorkActivity.this).getString("token", "");

        String erpCode = PreferenceManager.getDefaultSharedPreferences(HomeWorkActivity.this).getString("ERP Code", "");
        String name = PreferenceManager.getDefaultSharedPreferences(HomeWorkActivity.this).getString("Name", "");
        String grade = PreferenceManager.getDefaultSharedPreferences(HomeWorkActivity.this).getString("Grade", "");

        String school = PreferenceManager.getDefaultSharedPreferences(HomeWorkActivity.this).getString("Branch", "");
        String section = PreferenceManager.getDefaultSharedPreferences(HomeWorkActivity.this).getString("Section", "");
        String branchId = PreferenceManager.getDefaultSharedPreferences(this).getString("branchId", "");
        // The lowercase "role" key is checked for "GuestStudent"; parent mode below uses a
        // different key, "Role".
        String Role = PreferenceManager.getDefaultSharedPreferences(this).getString("role", "");
        // For non-guest users, the fee-details and meal items are shown only for the listed branch
        // ids; ids 24 and 19 appear in both switches, so those branches get both items.
        if (!Role.equals("GuestStudent")) {
            switch (branchId.trim()) {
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
        }

        if (!Role.equals("GuestStudent")) {
            String grdId = PreferenceManager.getDefaultSharedPreferences(this).getString("gradeId", "");
            // Grade ids "5" through "14", compared as strings, show the practice-questions item;
            // any other id, including the empty default, leaves it as the menu layout defines it.
            switch (grdId) {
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
                    break;
            }

        }

        // Parent logins load every stored child account so the drawer header can offer account
        // switching.
        if (PreferenceManager.getDefaultSharedPreferences(HomeWorkActivity.this).getString("Role", "").equalsIgnoreCase("parent")) {
            this.role = "parent";
            list = new ArrayList<>();
            studentDetails = new HashMap<>();
            totalNoOFAccount = PreferenceManager.getDefaultSharedPreferences(this).getInt("TOTAL_ACCOUNT_PREF_KEY", 0);
            SharedPreferences mPrefs = getApplicationContext().getSharedPreferences("Students", 0);
            // When "length" was never stored the default -1 skips the loop; otherwise keys are
            // 1-based, so with length 3 it reads accounts1, accounts2 and accounts3 into indexes 0
            // to 2.
            for (int i = 0; i < mPrefs.getInt("length", -1); i++) {
                list.add(new Gson().fromJson(mPrefs.getString("accounts" + (i + 1), "N/A"), ParentDashboardListitem.class));
                studentDetails.put("Student" + (i + 1), mPrefs.getString("accounts" + (i + 1), ""));
            }
            Log.d(TAG, "onCreate: LIST IN DAILY -- " + mPrefs.getInt("length", -1));
            showAccount(navigationView, list);

            // setUpNavHeader parses ERP strings with Long.parseLong and indexes the list, so a
            // malformed ERP or a short list throws; the exception is logged and the header is left
            // as far as it got.
            try {
                setUpNavHeader();
            } catch (Exception e) {
                Log.e(TAG, "getData: ", e);
            }
        }

        // The grade line ends up as grade, " - ", then section; for grade "5" and section "A" it
        // reads "5 - A".
        mTextErp.setText(erpCode);
        mTxtName.setText(name);
        mTextGradeHdr.setText(grade);
        mTextSchool.setText(school);
        mTextGradeHdr.append(" - ");
        mTextGradeHdr.append(section);

        context = this;

        recyclerViewHomeWork = findViewById(R.id.homeWork_recycleView);
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        recyclerViewHomeWork.setLayoutManager(manager);
        // The adapter is attached to the empty shared list before the first fetch, so
        // getHomeWorkList can clear the list and notify it.
        adapter = new HomeWorkAdapter(context, homeworkSubmissionList);
        recyclerViewHomeWork.setAdapter(adapter);
        Intent intent = getIntent();
        // When the launcher passes diaryDate, the first load queries that value unchanged instead
        // of today's date.
        if(intent.hasExtra("diaryDate")) {
            diaryDate = intent.getStringExtra("diaryDate");
        }
        //Get data
        getHomeWorkList();
    }

    /**
     * Shows the other accounts as small thumbnails next to the current one and wires the header to
     * open the full account list. The selected account's ERP is compared with each entry's ERP,
     * parsed with Long.parseLong. With 0 or 1 account neither inner branch matches, so nothing is
     * added.
     */
    private void setUpNavHeader() {
        totalNoOFAccount = list.size();
        // Written by loadSelectedAccount; it is 0 when no account has been chosen yet.
        long selectedErp = PreferenceManager.getDefaultSharedPreferences(this).getLong("SELECTED_ACCOUNT_PREF_KEY", 0);

        Log.d(TAG, "setUpNavHeader: selected ERP " + selectedErp);


        if (totalNoOFAccount <= 3) {
            if (totalNoOFAccount == 2) {

                secondaryFirstImageView = header.findViewById(R.id.secondary_first_imageView);
                secondaryFirstImageView.setVisibility(View.VISIBLE);
                int index = 0;
                // Two accounts: show whichever one is not selected. With ERPs 101 and 102 and 101
                // selected, index becomes 1, so the thumbnail is account 102; with nothing
                // selected (0), index stays 0.
                if (selectedErp != Long.parseLong(list.get(0).getErp())) {
                    index = 0;
                } else {
                    index = 1;
                }
                Log.d(TAG, "setUpNavHeader: next index " + index);
                Log.d(TAG, "setUpNavHeader: selectedERP " + selectedErp);
                Log.d(TAG, "setUpNavHeader: " + list.get(index).getStudentPhoto());
                Glide.with(getBaseContext()).load(list.get(index).getStudentPhoto()).into(secondaryFirstImageView);

                ConstraintLayout accountLayout = header.findViewById(R.id.account_layout);
                header.findViewById(R.id.drop_down_list).setVisibility(View.VISIBLE);
                // Tapping the header area toggles the account list and turns the arrow 180 degrees
                // while it is open.
                accountLayout.setOnClickListener(view -> {
                    if (IS_LIST_OPEN) {
                        header.findViewById(R.id.drop_down_list).setRotation(0);
                        hideDynamicList();
                    } else {
                        header.findViewById(R.id.drop_down_list).setRotation(180);
                        showDynamicList(totalNoOFAccount);
                    }
                });
                // Effectively-final copy of index so the click lambda can capture it; tapping the
                // thumbnail switches to the account it shows.
                int finalIndex = index;
                secondaryFirstImageView.setOnClickListener(view -> loadSelectedAccount(Long.parseLong(list.get(finalIndex).getErp()), finalIndex));

            } else if (totalNoOFAccount == 3) {


                secondaryFirstImageView = header.findViewById(R.id.secondary_first_imageView);
                secondarySecondImageView = header.findViewById(R.id.secondary_second_imageView);
                secondaryFirstImageView.setVisibility(View.VISIBLE);
                secondarySecondImageView.setVisibility(View.VISIBLE);

                // Three accounts: the two thumbnails are the two unselected accounts. Nothing or
                // list[0] selected gives firstIndex 1 and secondIndex 2; list[1] selected gives 0
                // and 2; list[2] selected gives 0 and 1.
                int firstIndex = selectedErp == 0 || selectedErp == Long.parseLong(list.get(0).getErp()) ? 1 : 0;
                int secondIndex = firstIndex == 0 && selectedErp != Long.parseLong(list.get(1).getErp()) ? 1 : 2;
                // These branches load the same index pair computed above, so each image matches
                // the account its click listener at the bottom of this branch switches to.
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

                ConstraintLayout accountLayout = header.findViewById(R.id.account_layout);
                header.findViewById(R.id.drop_down_list).setVisibility(View.VISIBLE);
                accountLayout.setOnClickListener(view -> {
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
            // IF ACCOUNTS ARE GREATER THAN 3 :
            secondaryFirstImageView = header.findViewById(R.id.secondary_first_imageView);

            // With more than three accounts only one thumbnail is shown, and a badge counts the
            // rest.
            headerExtraAccountFrame = header.findViewById(R.id.nav_header_extra_frame);
            headerExtraAccountText = header.findViewById(R.id.nav_header_extra_text);
            secondaryFirstImageView.setVisibility(View.VISIBLE);
            headerExtraAccountFrame.setVisibility(View.VISIBLE);
            int index = 0;
            // Unlike the two-account case, a selection of 0 is treated like list[0] being
            // selected, so the thumbnail then shows list[1].
            if (selectedErp != 0 && selectedErp != Long.parseLong(list.get(0).getErp())) {
                index = 0;
            } else {
                index = 1;
            }
            Glide.with(getBaseContext()).load(list.get(index).getStudentPhoto()).into(secondaryFirstImageView);
            // The badge counts accounts other than the current one and the thumbnail: with 5
            // accounts it reads "+3".
            headerExtraAccountText.setText("+" + (totalNoOFAccount - 2));

            ConstraintLayout accountLayout = header.findViewById(R.id.account_layout);
            header.findViewById(R.id.drop_down_list).setVisibility(View.VISIBLE);
            accountLayout.setOnClickListener(view -> {
                if (IS_LIST_OPEN) {
                    header.findViewById(R.id.drop_down_list).setRotation(0);
                    hideDynamicList();

                } else {
                    header.findViewById(R.id.drop_down_list).setRotation(180);
                    showDynamicList(totalNoOFAccount);
                }
            });

            // The badge only opens the list; while the list is open, tapping it does nothing, and
            // the header area closes the list.
            headerExtraAccountFrame.setOnClickListener(view -> {
                if (IS_LIST_OPEN) {
                    return;
                }
                showDynamicList(totalNoOFAccount);
            });
        }
    }

    /**
     * Collapses the account list and brings back the main menu group. Removing the rows matters
     * because showDynamicList inflates a new row for each account every time it opens.
     */
    private void hideDynamicList() {
        IS_LIST_OPEN = false;
        header.findViewById(R.id.account_list).setVisibility(View.GONE);
        ((ViewGroup) header.findViewById(R.id.account_list)).removeAllViews();
        // The main menu group comes back only here, after showDynamicList hid it.
        navigationView.getMenu().setGroupVisible(R.id.navigation_drawer_main_group, true);
    }

    /**
     * Hides the main menu group and inflates one row per account showing its ERP, first name and
     * photo. The parameter shadows the field of the same name; every caller passes that field.
     */
    private void showDynamicList(int totalNoOFAccount) {
        IS_LIST_OPEN = true;
        if (navigationView != null)
            navigationView.getMenu().setGroupVisible(R.id.navigation_drawer_main_group, false);
        LinearLayout accountList = header.findViewById(R.id.account_list);
        accountList.setVisibility(View.VISIBLE);

        for (int i = 0; i < totalNoOFAccount; i++) {

            // Row i is fetched back with getChildAt(i), which is the row just added only because
            // the container starts empty; hideDynamicList removes all rows when the list closes.
            accountList.addView(getLayoutInflater().inflate(R.layout.layout_account_info, null));
            TextView erpView = accountList.getChildAt(i).findViewById(R.id.account_erp);
            TextView nameView = accountList.getChildAt(i).findViewById(R.id.account_name);

            erpView.setText(list.get(i).getErp());
            nameView.setText(list.get(i).getPersonalInfo().getFirstName());

            ImageView thumbnailView = accountList.getChildAt(i).findViewById(R.id.account_thumbnail);
            Glide.with(this).load(list.get(i).getStudentPhoto()).into(thumbnailView);

            int finalI = i;
            // Choosing a row closes the list, updates the thumbnails so they show the accounts not
            // chosen, and then switches to the chosen account.
            accountList.getChildAt(i).setOnClickListener(view -> {

                hideDynamicList();
                if (this.totalNoOFAccount == 2) {
                    // With two accounts, 1 - finalI is the other index: choosing 0 shows account
                    // 1, and choosing 1 shows account 0.
                    Glide.with(getBaseContext()).load(list.get(1 - finalI).getStudentPhoto()).into(secondaryFirstImageView);
                } else if (this.totalNoOFAccount == 3) {

                    // With three accounts the two thumbnails get the two indexes not chosen, in
                    // ascending order; for example, choosing 1 shows 0 and 2.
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

                } else if (this.totalNoOFAccount > 3) {
                    // With more than three accounts the thumbnail shows the next account and wraps
                    // at the end: with 4 accounts, choosing 1 shows 2, and choosing 3 shows 0.
                    if (finalI == (totalNoOFAccount - 1)) {
                        Glide.with(getBaseContext()).load(list.get(0).getStudentPhoto()).into(secondaryFirstImageView);
                    } else {
                        Glide.with(getBaseContext()).load(list.get(finalI + 1).getStudentPhoto()).into(secondaryFirstImageView);
                    }
                }
                // ERP strings must parse as long values here; otherwise the click throws.
                loadSelectedAccount(Long.parseLong(list.get(finalI).getErp()), finalI);
            });
        }

    }

    /**
     * Switches the app to the account at index: it saves its ERP as the selection, copies its
     * profile into the default preferences, redraws the drawer header, then rewrites the account
     * list and opens the daily diary screen.
     */
    private void loadSelectedAccount(long erp, int index) {
        // apply() updates the in-memory preferences at once, so setUpNavHeader two lines below
        // already reads the new selection.
        pref.putLong("SELECTED_ACCOUNT_PREF_KEY", erp).apply();
        HashMap<String, String> map = new HashMap<>();
        storeInLocal(list.get(index));
        // Re-running setUpNavHeader sets the thumbnails and click listeners again for the new
        // selection.
        setUpNavHeader();
        goToMainActivity(list, map);
    }

    /**
     * Writes the account list back to the "Students" preferences in the same 1-based layout
     * onCreate reads, then starts NewDailyDiaryActivity. Each account is serialized with Gson and
     * also recorded in map, which starts empty.
     */
    private void goToMainActivity(ArrayList<ParentDashboardListitem> list, HashMap<String, String> map) {
        SharedPreferences mPrefs = getApplicationContext().getSharedPreferences("Students", 0);
        SharedPreferences.Editor mEditor = mPrefs.edit();
        mEditor.putInt("length", list.size()).apply();

        for (int i = 0; i < list.size(); i++) {
            try {
                JSONObject jsonObject = new JSONObject(new Gson().toJson(list.get(i)));
                map.put("accounts" + (i + 1), jsonObject.toString());
                // commit() writes each entry synchronously; an account whose JSON fails to build
                // is skipped, and its old stored value stays.
                mEditor.putString("accounts" + (i + 1), jsonObject.toString()).commit();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        mEditor.apply();
        // This activity is not finished, so Back from the diary screen returns here.
        startActivity(new Intent(this, NewDailyDiaryActivity.class));
    }

    /**
     * Copies one child account's profile into the default preferences under the keys that onCreate
     * reads, then marks the user as logged in. Numeric ids are stored as strings through + "".
     */
    private void storeInLocal(ParentDashboardListitem listitem) {
        // A fresh editor replaces the field, so these writes are separate from the earlier
        // SELECTED_ACCOUNT_PREF_KEY apply.
        pref = PreferenceManager.getDefaultSharedPreferences(this).edit();
        pref.putString("token", listitem.getPersonalInfo().getToken());
        pref.putString("Name", listitem.getPersonalInfo().getFirstName());
        pref.putString("userid", listitem.getPersonalInfo().getUserId() + "");
        pref.putString("email", listitem.getPersonalInfo().getEmail());
        pref.putString("gradeId", listitem.getGradeId() + "");
        pref.putString("branchId", listitem.getBranchId() + "");
        listitem.getBranchId();

        pref.putString("secondname", listitem.getPersonalInfo().getSecondName());
        pref.putString("sectionId", listitem.getSectionId() + "");
        pref.putString("Grade", listitem.getGradeName());
        pref.putString("Section", listitem.getSectionName());

        pref.putString("Branch", listitem.getBranchName());
        pref.putString("SectionMapping", listitem.getSectionMappingId() + "");
        pref.putString("ERP Code", listitem.getErp());
        pref.putString("PhotoUrl", listitem.getStudentPhoto());
        pref.putString("fatherName", listitem.getPersonalInfo().getFatherName());
        pref.putString("fatherMobile", listitem.getPersonalInfo().getFatherMobile());
        pref.putString("motherName", listitem.getPersonalInfo().getMotherName());
        pref.putString("motherMobile", listitem.getPersonalInfo().getMotherMobile());
        pref.putString("guardianName", listitem.getPersonalInfo().getGuardianName());
        pref.putString("guardianMobile", listitem.getPersonalInfo().getGuardianMobile());

        pref.putString("StudentId", listitem.getStudentId() + "");
        Log.d(TAG, "postVolleyData: student id" + listitem.getStudentId() + "");

        pref.putString("AcadSessionId", listitem.getAcademicSessionId() + "");
        Log.d(TAG, "onResponse: acad session id " + listitem.getAcademicSessionId() + "");

        pref.putString("RoleId", listitem.getPersonalInfo().getRoleId() + "");
        Log.d(TAG, "onResponse: role id " + listitem.getPersonalInfo() + "");

        // Role is set to "parent" because account switching is only reachable from the parent
        // flow.
        pref.putString("Role", "parent");
        pref.putString("UserId", listitem.getPersonalInfo().getUserId() + "");
        Log.d(TAG, "onResponse: student id " + listitem.getPersonalInfo().getUserId() + "");

        Log.d(TAG, "onResponse: " + listitem.getStudentPhoto());

        JSONObject jsonObjectSubject;
        JSONArray jsonArraySubject = new JSONArray();
        // Each subject goes through Gson to JSON so that subject_id and subject_name can be read
        // by key in the next loop.
        for (subjects sub : listitem.getSubjects()) {
            jsonObjectSubject = new JSONObject();

            try {
                jsonObjectSubject = new JSONObject(new Gson().toJson(sub));
                Log.d(TAG, "storeInLocal: " + jsonObjectSubject);
                jsonArraySubject.put(jsonObjectSubject);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // Builds comma-separated lists; subjects (3, "Math") and (7, "Science") produce "3,7" and
        // "Math,Science". A subject missing either key throws JSONException, which ends the loop,
        // so only the subjects before it are kept.
        StringBuilder subjectIds = new StringBuilder();
        StringBuilder name = new StringBuilder();
        try {
            for (int i = 0; i < jsonArraySubject.length(); i++) {
                JSONObject jsonObject = jsonArraySubject.getJSONObject(i);
                Log.d(TAG, "storeInLocal:  - 4");
                Log.d(TAG, "storeInLocal: JSON OBJECT ID --" + jsonObject.getString("subject_id"));
                subjectIds.append(jsonObject.getString("subject_id"));
                subjectIds.append(',');
                Log.d(TAG, "storeInLocal:  - 5");
                name.append(jsonObject.getString("subject_name"));
                name.append(",");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Drops the trailing comma; names are trimmed only when at least one id was appended, and
        // an empty subject list stores "" for both keys.
        if (subjectIds.length() > 0) {
            Log.d(TAG, "storeInLocal:  - 6");
            Log.d(TAG, "storeInLocal: STRING ERROORRRRR -- " + subjectIds);
            subjectIds.deleteCharAt(subjectIds.length() - 1);
            if (name.length() > 0) name.deleteCharAt(name.length() - 1);
        }

        pref.putString("subjectId", String.valueOf(subjectIds));
        pref.putString("subjectName", String.valueOf(name));
        pref.apply();

        // Uses its own editor, so "logged" is saved even apart from the profile writes above.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("logged", true).apply();
    }

    //Get Home Work List
    private void getHomeWorkList() {
        //Clear old list
        homeworkSubmissionList.clear();
        // The old items are cleared and the adapter notified before the request, so the list is
        // empty while the spinner shows.
        adapter.notifyDataSetChanged();
        noDataDiaryText.setVisibility(View.INVISIBLE);
        simpleProgressBar.setVisibility(View.VISIBLE);

        //Get Date in format
        if(diaryDate.equals("") || diaryDate == null) {
            // Converts mDate from dd-MM-yyyy to yyyy-MM-dd and stores the result in fromToDate.
            GetDateFormate(mDate);
        }
        else {
            // The override is used unchanged both as the query date and as the date label text.
            fromToDate = diaryDate;
            mTxtDate.setText(diaryDate);
        }
        // Cleared after one use so later previous, next and picker changes query mDate instead.
        diaryDate  = "";

        // The request queue is created on the first load and reused afterwards.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        // Same day for from_date and to_date, the current pageNumber, and a page size of 10.
        String url = "https://erp.school-portal.example/qbox/academic/homework/?from_date="+fromToDate+"&to_date="+fromToDate+"&page_no="+pageNumber+"&page_size=10";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.GET,
                url,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // A response without a "data" array throws JSONException, which the
                            // catch below handles by hiding the spinner only.
                            JSONArray jsonArray = response.getJSONArray("data");

                            // An empty array hides the spinner and shows the no-homework text; the
                            // list stays empty from the earlier clear.
                            if (jsonArray.length() == 0) {
                                //No Home work found
                                simpleProgressBar.setVisibility(View.GONE);
                                noDataDiaryText.setVisibility(View.VISIBLE);

                            }else {
                                noDataDiaryText.setVisibility(View.GONE);
                                Object item;
                                // Each element is parsed by Gson into a HomeworkSubmission and
                                // appended to the shared list in server order.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    item = jsonArray.getJSONObject(i);
                                    JSONObject jObj = (JSONObject) item;
                                    HomeworkSubmission homeworkSubmission = gson.fromJson(jObj.toString(), HomeworkSubmission.class);
                                    homeworkSubmissionList.add(homeworkSubmission);
                                }

                                // A new adapter is built over the same list and attached; items
                                // from a previous day are already gone because of the clear at the
                                // top.
                                adapter = new HomeWorkAdapter(context, homeworkSubmissionList);
                                recyclerViewHomeWork.setAdapter(adapter);
                                adapter.notifyDataSetChanged();

                                simpleProgressBar.setVisibility(View.GONE);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            simpleProgressBar.setVisibility(View.GONE);
                        }
                    }
                },
                error -> {
                    // On a network or server error only the spinner is hidden; the list stays
                    // empty and the no-data text stays invisible.
                    error.getStackTrace();
                    simpleProgressBar.setVisibility(View.GONE);
                }
        ){
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();

                // Sent as a bearer credential on every request, using the token read in onCreate.
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }
        };

        Log.d(TAG, "getHomeWorkList:  setting adapter");
        // Timeout of 30000 ms, at most one retry, and a backoff multiplier of 1.0.
        RetryPolicy policy = new DefaultRetryPolicy(30000, 1, 1.0f);//2nd param retry limit
        jsonObjectRequest.setRetryPolicy(policy);
        requestQueue.add(jsonObjectRequest);
    }


    // Get Date Format
    private void GetDateFormate(String mDate) {
        // Reformats a dd-MM-yyyy string into yyyy-MM-dd and stores it in fromToDate instead of
        // returning it; the parameter shadows the field of the same name.
        String inputPattern = "dd-MM-yyyy";
        String outputPattern = "yyyy-MM-dd";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String str = null;

        try {
            date = inputFormat.parse(mDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        str = outputFormat.format(date);
        fromToDate = str;
    }

    /**
     * Returns the full weekday name for a dd-MM-yyyy string, in the device's default locale (for
     * example "Monday" in English).
     */
    private String GetDayOfWeek(String mDate) {
        String pattern = "dd-MM-yyyy";
        SimpleDateFormat importDateFormat = new SimpleDateFormat(pattern);

        Date date = null;
        String day_of_week = null;

        try {
            date = importDateFormat.parse(mDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat dayOfWeekFormat = new SimpleDateFormat("EEEE");
        day_of_week = dayOfWeekFormat.format(date);

        return day_of_week;
    }

    /**
     * Returns the date in "dd MMM yyyy" form (two-digit day, abbreviated month, four-digit year);
     * callers add the weekday after it to build the date label.
     */
    private String GetMonthName(String mDate) {
        String pattern = "dd-MM-yyyy";
        SimpleDateFormat importDateFormat = new SimpleDateFormat(pattern);

        Date date = null;
        String month_name = null;

        try {
            date = importDateFormat.parse(mDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat monthNameFormat = new SimpleDateFormat("dd MMM yyyy");
        month_name = monthNameFormat.format(date);

        return month_name;
    }

    //Date Conversion before assigning to Recycler view
    private String RemoveTimeFromDate(String strMarks){

        // Parses a timestamp with milliseconds and formats only its yyyy-MM-dd date part.
        String inputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS";
        String pattern = "yyyy-MM-dd";
        SimpleDateFormat importDateFormat = new SimpleDateFormat(inputPattern);

        Date date = null;
        String stringDate = null;

        try {
            date = importDateFormat.parse(strMarks);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        stringDate = dateFormat.format(date);


        return stringDate;
    }

    //InitializeWidgets
    private void widgetInitialize(){
        // Finds the views, shows today's date, and wires the date picker and the previous and next
        // buttons, each of which updates mDate and the label before calling getHomeWorkList.
        navigationView = findViewById(R.id.nav_view);
        // Stores the lowercase "role" preference in currentRole.
        currentRole = PreferenceManager.getDefaultSharedPreferences(this).getString("role", "");
        mTxtDate = findViewById(R.id.date_text);
        mDateFrame = findViewById(R.id.date_frame);
        mPreviousDate = findViewById(R.id.frame_last_date);
        mNextDate = findViewById(R.id.frame_next_date);
        noDataDiaryText = findViewById(R.id.noDataDiaryText);

        mTxtDate = findViewById(R.id.date_text);
        mDateFrame = findViewById(R.id.date_frame);
        mPreviousDate = findViewById(R.id.frame_last_date);
        mNextDate = findViewById(R.id.frame_next_date);
        noDataDiaryText  = findViewById(R.id.noDataDiaryText);
        simpleProgressBar = findViewById(R.id.simpleProgressBar);

        // mDate starts as today's date in dd-MM-yyyy; the label reads as the "dd MMM yyyy" date
        // followed by the weekday.
        Date date = new Date();
        final SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        mDate = sdf.format(date);
        String day_of_week = GetDayOfWeek(mDate);
        String month_name = GetMonthName(mDate);
        mTxtDate.setText(month_name + " " + day_of_week);

        mDateFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on today's date every time, not on the date currently shown.
                calendar = Calendar.getInstance();
                mYear = calendar.get(Calendar.YEAR);
                mMonth = calendar.get(Calendar.MONTH);
                mDay = calendar.get(Calendar.DAY_OF_MONTH);

                // date picker dialog
                int style = 0;
                // The custom dialog theme is applied only when SDK_INT is above 19; otherwise
                // style 0 gives the platform default.
                if (Build.VERSION.SDK_INT > 19) {
                    style = R.style.DatePickerDialogTheme;
                }

                datePickerDialog = new DatePickerDialog(HomeWorkActivity.this, style, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, so 1 is added. Day and month are not
                        // zero-padded (for example "5-3-" plus the year), and SimpleDateFormat's
                        // dd-MM-yyyy parsing still accepts that form.
                        mDate = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                        String day_of_week = GetDayOfWeek(mDate);
                        String month_name = GetMonthName(mDate);
                        mTxtDate.setText(month_name + " " + day_of_week);
                        getHomeWorkList();
                    }
                }, mYear, mMonth, mDay);

                datePickerDialog.show();

            }
        });

        // Steps one day back through Calendar, so month and year boundaries roll over: the first
        // of a month goes to the last day of the previous month.
        mPreviousDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Date date = null;
                try {
                    date = sdf.parse(mDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.add(Calendar.DATE, -1 );
                Date date2 = calendar.getTime();
                mDate = sdf.format(date2);

                String day_of_week = GetDayOfWeek(mDate);
                String month_name = GetMonthName(mDate);
                mTxtDate.setText(month_name + " " + day_of_week);
                getHomeWorkList();
            }
        });

        // Steps one day forward the same way: the last day of a month goes to the first of the
        // next month.
        mNextDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Date date = null;
                try {
                    date = sdf.parse(mDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.add(Calendar.DATE, 1 );
                Date date2 = calendar.getTime();
                mDate = sdf.format(date2);

                String day_of_week = GetDayOfWeek(mDate);
                String month_name = GetMonthName(mDate);
                mTxtDate.setText(month_name + " " + day_of_week);
                getHomeWorkList();
            }
        });
    }

    // Navigation item Selection Listener
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        // Most items open their screen and finish this one. The homework item just closes the
        // drawer, and the write-blog item opens its screen without finishing, so Back returns
        // here.
        int id = item.getItemId();

        DrawerLayout drawer = findViewById(R.id.drawer_layout);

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

        } else if (id == R.id.nav_grievance) {

            startActivity(new Intent(this, GrievanceActivity.class));
            finish();
        } else if (id == R.id.nav_logout) {

            // This drawer logout only sets "logged" to false and leaves the other preferences,
            // unlike the toolbar logout below, which clears them.
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this).edit();
            edit.putBoolean("logged", false).apply();

            edit.apply();
            Intent intent = new Intent(this, LoginActivity.class);
            // finishAffinity closes this activity and the ones below it in the same task before
            // the login screen starts.
            finishAffinity();
            startActivity(intent);

        } else if (id == R.id.nav_weekly_test) {

            startActivity(new Intent(this, WeeklyExams.class));
            finish();

        } else if (id == R.id.nav_academic_video) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", "https://www.youtube.com/channel/CHANNEL_ID");
            intent.putExtra("loggedIn", "Yes");
            startActivity(intent);
            finish();

        } else if (id == R.id.nav_video_of_day) {
            Intent intent = new Intent(this, VideoOfDay.class);
            // The video-of-the-day and LMS items open the same activity; the "which" extra tells
            // it which content to show.
            intent.putExtra("which", "video_of_day");
            startActivity(intent);
            finish();

        } else if (id == R.id.nav_lms) {
            Intent intent = new Intent(this, VideoOfDay.class);
            intent.putExtra("which", "lms");
            startActivity(intent);
            finish();

        } else if (id == R.id.nav_practice_questions) {

            startActivity(new Intent(this, PracticeSubjectsActivity.class));
            finish();

        } else if (id == R.id.nav_online_class) {

            Log.d(TAG, "onNavigationItemSelected: asdfasdf ");
            // The lowercase "role" key decides between the guest and the regular online class
            // screen.
            String Role = PreferenceManager.getDefaultSharedPreferences(this).getString("role", "");
            if (Role.equals("GuestStudent")) {
                startActivity(new Intent(this, OnlineGuestClassActivity.class));
            } else {
                startActivity(new Intent(this, NewOnlineClassActivity.class));
            }
            finish();

        } else if (id == R.id.nav_homeWork) {
            drawer.closeDrawer(GravityCompat.START);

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

        } else if (id == R.id.nav_orchido_radio) {
            // The radio and downloads items both open NewOnlineClassActivity, telling them apart
            // by the "radio" extra ("hi" or "download").
            Intent intent = new Intent(this, NewOnlineClassActivity.class);
            intent.putExtra("radio", "hi");
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_downloads) {
            Intent intent = new Intent(this, NewOnlineClassActivity.class);
            intent.putExtra("radio", "download");
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_writeBlog)
        {
            startActivity(new Intent(this, WriteBlogActivity.class));
        }

        // Runs for every item, including those that already called finish().
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    private void showAccount(NavigationView navigationView, ArrayList<ParentDashboardListitem> list) {
        navigationView.getMenu();
    }

    /**
     * Makes the fee-details or meal item visible; any other type string is ignored.
     */
    private void showItem(NavigationView navigationView, String type) {

        Menu menu = navigationView.getMenu();

        switch (type) {
            case "feeDetails":
                menu.findItem(R.id.nav_feeDetails).setVisible(true);
                break;
            case "meal":
                menu.findItem(R.id.nav_meal).setVisible(true);
                break;
        }

    }

    /**
     * Inflates the profile menu, which supplies the toolbar logout action handled below.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.profile, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Logout unsubscribes from topics, saves the few values that must survive, clears the
        // preferences, then writes those values back.
        if (id == R.id.action_logout) {
            UnsubscribeFromTopic.now(this);
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this).edit();
            Boolean check = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("saveLogin", false);
            String parentRoll = PreferenceManager.getDefaultSharedPreferences(this).getString("ParentERP", "");
            String erp = PreferenceManager.getDefaultSharedPreferences(this).getString("ERP Code", "");
            String pass = PreferenceManager.getDefaultSharedPreferences(this).getString("Password", "");

            edit.clear();
            // The clear above is only staged in the editor until apply, so this read still returns
            // the stored Role.
            String role = PreferenceManager.getDefaultSharedPreferences(this).getString("Role", "");


            edit.putBoolean("saveLogin", check);
            // apply() applies the staged clear before the staged puts, whatever the call order, so
            // the values written after clear() survive; the final apply saves the remaining puts.
            edit.putBoolean("logged", false).apply();
            edit.putString("Password", pass);
            // Parents keep ParentERP and the "parent" role; everyone else keeps the ERP code.
            // saveLogin and Password are kept in both cases.
            if (role.equals("parent")) {

                edit.putString("ParentERP", parentRoll);
                edit.putString("Role", "parent");
            } else

                edit.putString("ERP Code", erp);
            edit.apply();

            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Back closes an open drawer first; only a second Back leaves the activity.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Creates and syncs another drawer toggle, sets this activity as the navigation listener, then
     * styles the blog menu title.
     */
    private void setBlogMenuTextColor(Toolbar toolbar) {

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close
        );
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);


        MenuItem bedMenuItem = navigationView.getMenu().findItem(R.id.nav_blog);
        SpannableString spanString = new SpannableString(bedMenuItem.getTitle());

        int end = spanString.length();
        // The TextAppearanceSpan covers the whole title, from 0 to its length, with
        // navigation_style.
        spanString.setSpan(new TextAppearanceSpan(this, R.style.navigation_style), 0, end, 0);
        bedMenuItem.setTitle(spanString);


    }
}
