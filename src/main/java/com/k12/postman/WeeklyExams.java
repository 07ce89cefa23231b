/*
 * Shows the logged-in student's weekly test results as a paged list inside a navigation-drawer
 * screen, and for parent logins lets the user switch between the linked student accounts. onCreate
 * fills the drawer header and menu from default shared preferences, then calls
 * volleyGetRequest(1); a scroll listener requests later pages while pageNumber stays within
 * totalPages. Each response is appended to FilteredResult, which the single adapter displays. For
 * parents, getData loads the field list from the "Students" preferences and setUpNavHeader draws
 * the other accounts as thumbnails. Choosing one runs loadSelectedAccount, then storeInLocal,
 * setUpNavHeader and goToMainActivity, which reopens the daily diary for the new account.
 */
package com.k12.postman;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.k12.postman.BlogsNewUI.WriteBlogActivity;
import com.k12.postman.adapter.WeeklyTestListAdapter;
import com.k12.postman.dataModelWeeklyExams.Result;
import com.k12.postman.dataModelWeeklyExams.WeeklyOffline;
import com.k12.postman.model.ParentDashboardListitem;
import com.k12.postman.model.subjects;
import com.k12.postman.ui.practice_question.PracticeSubjectsActivity;
import com.k12.postman.ui.video_of_the_day.VideoOfDay;
import com.k12.postman.utils.UnsubscribeFromTopic;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity behind the weekly test screen; it also handles its own drawer items, options menu and
 * permission results.
 */
public class WeeklyExams extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    TextView mTxtName , textViewDataNo;
    TextView mTextGradeHdr, mTextSchool, mTextErp;
    CircleImageView studentImageView;
    RecyclerView resultRecyclerView;
    WeeklyTestListAdapter weeklyTestListAdapter;
    /**
     * Base address that ends in the query key for the erp value; volleyGetRequest appends the
     * stored erp and "&page=N" to it.
     */
    String url = "https://erp.school.example/qbox/assessment/student/?erp=";
    /**
     * pageNumber is the last page asked for, or the one the scroll listener has just counted up
     * to. totalPages comes from the most recent response and stays 0 until the first response
     * arrives, so no further page can be requested before then.
     */
    int pageNumber = 1, totalPages;
    private static final String TAG = WeeklyExams.class.getSimpleName();
    ProgressDialog progressDialog;
    /**
     * Grows across every page received and never shrinks; the adapter is built over this same
     * list, so appending to it and notifying is enough to show new rows.
     */
    ArrayList<Result> FilteredResult = new ArrayList<>();
    NavigationView navigationView;
    View header;
    ImageView secondaryFirstImageView;
    ImageView secondarySecondImageView;
    FrameLayout headerExtraAccountFrame;
    TextView headerExtraAccountText;
    /**
     * Editor that loadSelectedAccount writes the selected erp through. It is set only in getData
     * and storeInLocal, so an account switch depends on getData having run first, which happens
     * only for the parent role.
     */
    SharedPreferences.Editor pref;
    /**
     * getData first loads it from TOTAL_ACCOUNT_PREF_KEY as a loop bound; setUpNavHeader then
     * replaces it with list.size(), and the header and row-click code branch on that value.
     */
    int totalNoOFAccount = 0;
    /**
     * True while the account rows are expanded in the drawer header; showDynamicList sets it and
     * hideDynamicList clears it, and the header click listeners read it to decide which of the two
     * to call.
     */
    boolean IS_LIST_OPEN = false;
    /**
     * Accounts parsed by getData; their order fixes the indices that every thumbnail and row
     * listener uses to find an account.
     */
    ArrayList<ParentDashboardListitem> list = new ArrayList<>();
    private HashMap<String, String> studentDetails;
    private CircleImageView switch_btn;
    /**
     * Set to "parent" in onCreate; the role local read there under the key "role" is a separate
     * variable.
     */
    private String role = "students";


    /**
     * Builds the screen in a fixed order: toolbar and drawer, header views, menu visibility from
     * stored preferences, header text, then the list. The progress dialog is shown before the
     * first request so that its listeners always have a dialog to dismiss. The parent account
     * header is drawn last, after page 1 has been queued.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weekly_exams);
        // setBlogMenuTextColor also attaches its own drawer toggle and item listener before the
        // toggle created below.
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Weekly Test");
        setSupportActionBar(toolbar);
        setBlogMenuTextColor(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        header = navigationView.getHeaderView(0);

        mTxtName = (TextView) header.findViewById(R.id.nav_view_text_name);
        mTextGradeHdr = (TextView)header.findViewById(R.id.nav_view_text_grade);
        mTextSchool = (TextView)header.findViewById(R.id.nav_view_text_school);
        mTextErp = (TextView)header.findViewById(R.id.nav_view_text_erp);
        studentImageView = (CircleImageView)header.findViewById(R.id.profile_image);


        // The photo is read from "photo.jpg" in the app's internal files directory;
        // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded, so
        // the profile image is then left empty.
        File imgFile = new File(getApplicationContext().getFilesDir().getPath() + File.separator + "photo" + ".jpg");
        studentImageView.setImageBitmap(BitmapFactory.decodeFile(imgFile.getPath()));



        // Every field defaults to an empty string, so a missing key shows blank header text rather
        // than failing.
        String studentErpCode = PreferenceManager.getDefaultSharedPreferences(this).getString("ERP Code", "");
        String studentName = PreferenceManager.getDefaultSharedPreferences(this).getString("Name", "");
        String studentGrade = PreferenceManager.getDefaultSharedPreferences(this).getString("Grade", "");
        String studentBranch = PreferenceManager.getDefaultSharedPreferences(this).getString("Branch", "");
        String studentSection = PreferenceManager.getDefaultSharedPreferences(this).getString("Section", "");


        //checking The Branch of Student
        String role = PreferenceManager.getDefaultSharedPreferences(WeeklyExams.this).getString("role", "");
        // Guest students skip this block. Otherwise branchId "12" or "8" reveals Meal, "24" or
        // "19" reveals Meal and Fee Details, and "66", "67", "69" or "41" reveals Fee Details. Any
        // other value, including the empty default, leaves both items as the menu defines them.
        if (!role.equals("GuestStudent")) {
            String branch = PreferenceManager.getDefaultSharedPreferences(this).getString("branchId", "");
            // Example: branchId "24" goes through both showItem calls, so Meal and Fee Details
            // both become visible.
            switch (branch) {
                case "12":
                case "8":
                    showItem(navigationView, "meal");
                    break;
                case "24" : case "19" :
                    showItem(navigationView, "meal");
                    showItem(navigationView, "feeDetails");
                    break;
                case "66": case "67" : case "69" :case "41" :
                    showItem(navigationView, "feeDetails");

                    break;
            }
        }






        // Practice questions is shown only when gradeId is one of the strings "5" through "14";
        // for example, "4" or an empty value leaves the item as the menu defines it.
        if (!role.equals("GuestStudent")) {
            String grade = PreferenceManager.getDefaultSharedPreferences(WeeklyExams.this).getString("gradeId", "");
            switch (grade){
                case "5" :
                case "6" :
                case "7" :
                case "8"  :
                case "9"  :
                case "10" :
                case "11" :
                case "12" :
                case "13" :
                case "14"  :{
                    navigationView.getMenu().findItem(R.id.nav_practice_questions).setVisible(true);
                }

            }

        }


        // The role key here is "Role", which is not the "role" key read above. The loop reads
        // "accounts1" up to "accountsN", where N comes from "length"; the default of -1 means the
        // loop does not run when that key is missing. The list built here is a local one; the
        // field list is filled later by getData.
        if (PreferenceManager.getDefaultSharedPreferences(this).getString("Role", "").equalsIgnoreCase("parent")) {
            this.role = "parent";
            ArrayList<ParentDashboardListitem> list = new ArrayList<>();
            studentDetails = new HashMap<>();
            SharedPreferences students = getApplicationContext().getSharedPreferences("Students", 0);
            for (int i = 0; i < students.getInt("length", -1); i++) {
                Gson gson = new Gson();
                ParentDashboardListitem account = gson.fromJson(students.getString("accounts" + (i + 1), "N/A"), ParentDashboardListitem.class);
                list.add(account);
                studentDetails.put("Student" + (i + 1), students.getString("accounts" + (i + 1), ""));
            }
            Log.d(TAG, "onCreate: LIST IN DAILY -- " + students.getInt("length", -1));
            showAccount(navigationView, list);
        }



        // The grade line is built as grade, " - ", section; grade "5" with section "A" reads "5 -
        // A".
        mTextErp.setText(studentErpCode);
        mTxtName.setText(studentName);
        mTextGradeHdr.setText(studentGrade);
        mTextSchool.setText(studentBranch);
        mTextGradeHdr.append(" - ");
        mTextGradeHdr.append(studentSection);

        resultRecyclerView = findViewById(R.id.recycleViewWeeklyTests);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        resultRecyclerView.setLayoutManager(linearLayoutManager);
        Log.d(TAG, "onCreate: Starting volley request");
        textViewDataNo = findViewById(R.id.noDataWeeklyExams);
        // The dialog cannot be cancelled and is dismissed only by the response or error listener
        // in volleyGetRequest, so it stays up until page 1 either loads or fails.
        showProgressBar();


        // Kept in step with the page-1 request below, because the scroll listener counts on from
        // this value.
        pageNumber = 1;
        volleyGetRequest(1);

        // Runs on every scroll state change while the list is not at the top, not only at the
        // bottom. Each call raises pageNumber by one and requests that page if it is still within
        // totalPages. With totalPages 3, the first two such calls request pages 2 and 3; later
        // calls keep raising pageNumber without making a request.
        resultRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(-1) is false only when the list cannot move further up, that
                // is, at its top, and nothing happens then.
                if (!recyclerView.canScrollVertically(-1)) {
                    //top of list
                } else {
                    Log.d(TAG, "onScrollStateChanged: bottom");
                    Log.d(TAG, "onScrollStateChanged: total pages" + totalPages);
                    Log.d(TAG, "onScrollStateChanged: page number " + pageNumber);
                    pageNumber++;
                    if (pageNumber <= totalPages) {
                        Log.d(TAG, "onScrollStateChanged: changed page number " + pageNumber);
                        volleyGetRequest(pageNumber);
                    }
                }
            }
        });
        // The parent account header is drawn only after the first page request has been queued.
        if(PreferenceManager.getDefaultSharedPreferences(this).getString("Role", "").toLowerCase().equals("parent")) {
            getData();
        }

    }

    /**
     * Appends each stored account to the field list, so a second call would add them all again.
     * The loop count comes from TOTAL_ACCOUNT_PREF_KEY in default preferences, with 0 as the
     * default, so a missing key leaves the list empty. Also creates the pref editor that
     * loadSelectedAccount writes through.
     */
    private void getData() {

        pref = PreferenceManager.getDefaultSharedPreferences(this).edit();
        totalNoOFAccount = PreferenceManager.getDefaultSharedPreferences(this).getInt("TOTAL_ACCOUNT_PREF_KEY", 0);
        Log.d(TAG, "getData: before " + list.size());
        SharedPreferences students = getApplicationContext().getSharedPreferences("Students", 0);
        // If parsing fails at any index, the loop stops there and keeps the accounts read before
        // it.
        try {
            for (int i = 0; i < totalNoOFAccount; i++) {
                Gson gson = new Gson();
                ParentDashboardListitem account = gson.fromJson(students.getString("accounts" + (i + 1), "N/A"), ParentDashboardListitem.class);
                list.add(account);
            }
        } catch (Exception e) {
            Log.e(TAG, "getData: ", e);
        }
        Log.d(TAG, "getData: after " + list.size());
        Log.d(TAG, "getData: " + (list.isEmpty() ? null : list.get(0)));
        // Errors from setUpNavHeader, such as a non-numeric erp or an index past the end of the
        // list, are logged, and the header is left in whatever state it had reached.
        try {
        setUpNavHeader();
        } catch (Exception e) {
            Log.e(TAG, "getData: ", e);

        }

    }

    /**
     * Draws the other accounts beside the selected one: one thumbnail for 2 accounts, two for 3,
     * and one thumbnail plus a "+N" badge for more than 3. With 0 or 1 accounts nothing changes. A
     * stored selection of 0 means none has been chosen yet. Because setOnClickListener replaces
     * any earlier listener, calling this again from loadSelectedAccount rebinds the views cleanly.
     */
    private void setUpNavHeader() {
        totalNoOFAccount = list.size();
        long selectedERP = PreferenceManager.getDefaultSharedPreferences(this).getLong("SELECTED_ACCOUNT_PREF_KEY", 0);
        Log.d(TAG, "setUpNavHeader: selected ERP " + selectedERP);
        if (totalNoOFAccount <= 3) {
            if (totalNoOFAccount == 2) {
                secondaryFirstImageView = header.findViewById(R.id.secondary_first_imageView);
                secondaryFirstImageView.setVisibility(View.VISIBLE);
                int next = 0;
                // The thumbnail shows whichever account is not selected. With erps "101" and "102"
                // and 101 selected, next becomes 1; any other stored value, 0 included, leaves
                // next at 0. Long.parseLong throws NumberFormatException if an erp is not numeric.
                if (selectedERP == Long.parseLong(list.get(0).getErp())) {
                    next = 1;
                }
                Log.d(TAG, "setUpNavHeader: next index " + next);
                Log.d(TAG, "setUpNavHeader: selectedERP " + selectedERP);
                Log.d(TAG, "setUpNavHeader: " + list.get(next).getStudentPhoto());

                Glide.with(this.getBaseContext()).load(list.get(next).getStudentPhoto()).into(secondaryFirstImageView);
                // The lambda below can only capture an effectively final copy of next.
                int finalNext = next;
                ConstraintLayout layout = header.findViewById(R.id.account_layout);

                //Expand List
                header.findViewById(R.id.drop_down_list).setVisibility(View.VISIBLE);
                // Tapping the account area toggles the expanded rows and turns the arrow 180
                // degrees, or back to 0 when it closes them.
                layout.setOnClickListener(v -> {

                    if (IS_LIST_OPEN) {
                        header.findViewById(R.id.drop_down_list).setRotation(0f);
                        hideDynamicList();
                    } else {
                        header.findViewById(R.id.drop_down_list).setRotation(180f);
                        showDynamicList(totalNoOFAccount);
                    }
                });
                // Tapping the thumbnail switches straight to the account it shows.
                secondaryFirstImageView.setOnClickListener((v) -> {
                    loadSelectedAccount(Long.parseLong(list.get(finalNext).getErp()), finalNext);

                });
            } else if (totalNoOFAccount == 3) {
                secondaryFirstImageView = header.findViewById(R.id.secondary_first_imageView);
                secondarySecondImageView = header.findViewById(R.id.secondary_second_imageView);
                secondaryFirstImageView.setVisibility(View.VISIBLE);
                secondarySecondImageView.setVisibility(View.VISIBLE);
                int first, second;
                // The two thumbnails show the two accounts that are not selected, in list order,
                // and a stored 0 counts as the first account being selected. For example, if the
                // selection equals list[1]'s erp, the thumbnails show indices 0 and 2. A value
                // that matches neither list[0] nor list[1] falls to the last branch and shows
                // indices 0 and 1.
                if (selectedERP == 0 || selectedERP == Long.parseLong(list.get(0).getErp())) {
                    Glide.with(this.getBaseContext()).load(list.get(1).getStudentPhoto()).into(secondaryFirstImageView);
                    Glide.with(this.getBaseContext()).load(list.get(2).getStudentPhoto()).into(secondarySecondImageView);
                    first = 1; second = 2;

                } else if (selectedERP == Long.parseLong(list.get(1).getErp())) {
                    Glide.with(this.getBaseContext()).load(list.get(0).getStudentPhoto()).into(secondaryFirstImageView);
                    Glide.with(this.getBaseContext()).load(list.get(2).getStudentPhoto()).into(secondarySecondImageView);
                    first = 0; second = 2;
                } else {
                    Glide.with(this.getBaseContext()).load(list.get(0).getStudentPhoto()).into(secondaryFirstImageView);
                    Glide.with(this.getBaseContext()).load(list.get(1).getStudentPhoto()).into(secondarySecondImageView);
                    first = 0; second = 1;
                }
                int finalFirst = first;
                int finalSecond = second;

                //Explanding List
                ConstraintLayout layout = header.findViewById(R.id.account_layout);
                header.findViewById(R.id.drop_down_list).setVisibility(View.VISIBLE);
                layout.setOnClickListener(v -> {
                    if (IS_LIST_OPEN) {
                        header.findViewById(R.id.drop_down_list).setRotation(0f);
                        hideDynamicList();
                    } else {
                        header.findViewById(R.id.drop_down_list).setRotation(180f);
                        showDynamicList(totalNoOFAccount);
                    }
                });
                secondaryFirstImageView.setOnClickListener((v) -> {
                    loadSelectedAccount(Long.parseLong(list.get(finalFirst).getErp()), finalFirst);
                });
                secondarySecondImageView.setOnClickListener((v) -> {
                    loadSelectedAccount(Long.parseLong(list.get(finalSecond).getErp()), finalSecond);
                });
            }


        } else {

            // More than 3 accounts: one thumbnail plus a badge for the accounts that are not
            // shown.
            secondaryFirstImageView = header.findViewById(R.id.secondary_first_imageView);
            headerExtraAccountFrame = header.findViewById(R.id.nav_header_extra_frame);
            headerExtraAccountText = header.findViewById(R.id.nav_header_extra_text);

            secondaryFirstImageView.setVisibility(View.VISIBLE);
            headerExtraAccountFrame.setVisibility(View.VISIBLE);

            // The thumbnail shows list[1] when the first account is selected or nothing has been
            // chosen yet, and list[0] otherwise.
            if (selectedERP == 0 || selectedERP == Long.parseLong(list.get(0).getErp())) {
                Glide.with(this.getBaseContext()).load(list.get(1).getStudentPhoto()).into(secondaryFirstImageView);
            } else {
                Glide.with(this.getBaseContext()).load(list.get(0).getStudentPhoto()).into(secondaryFirstImageView);

            }

            // The badge counts the accounts beyond the selected one and the single thumbnail; with
            // 5 accounts it reads "+3".
            headerExtraAccountText.setText("+" + ((totalNoOFAccount - 2)));
            //Explanding List
            ConstraintLayout layout = header.findViewById(R.id.account_layout);
            header.findViewById(R.id.drop_down_list).setVisibility(View.VISIBLE);
            layout.setOnClickListener(v -> {
                if (IS_LIST_OPEN) {
                    header.findViewById(R.id.drop_down_list).setRotation(0f);
                    hideDynamicList();
                } else {
                    header.findViewById(R.id.drop_down_list).setRotation(180f);
                    showDynamicList(totalNoOFAccount);
                }
            });
            // The badge can only open the rows; while they are open, tapping it does nothing.
            headerExtraAccountFrame.setOnClickListener(v -> {
                if (IS_LIST_OPEN) {

                } else {
                    showDynamicList(totalNoOFAccount);
                }
            });

        }
    }

    /**
     * Emptying account_list here is required because showDynamicList addresses new rows by child
     * index from 0; rows left from an earlier open would be found at those indices instead of the
     * new ones.
     */
    private void hideDynamicList() {
        IS_LIST_OPEN = false;
        header.findViewById(R.id.account_list).setVisibility(View.GONE);
        ((ViewGroup) header.findViewById(R.id.account_list)).removeAllViews();
        navigationView.getMenu().setGroupVisible(R.id.navigation_drawer_main_group, true);
    }

    /**
     * Inflates one row per account, showing the erp, first name and photo of list[i], and hides
     * the main menu group while the rows are open. It assumes account_list starts empty, so that
     * getChildAt(i) returns the row that was just added.
     */
    private void showDynamicList(int total_accounts) {
        IS_LIST_OPEN = true;
        if (navigationView != null)
            navigationView.getMenu().setGroupVisible(R.id.navigation_drawer_main_group, false);
        LinearLayout linearLayout = header.findViewById(R.id.account_list);
        linearLayout.setVisibility(View.VISIBLE);
        for (int i = 0; i < total_accounts; i++) {
            linearLayout.addView(getLayoutInflater().inflate(R.layout.layout_account_info, null));
            TextView accountERP = linearLayout.getChildAt(i).findViewById(R.id.account_erp);
            TextView accountName = linearLayout.getChildAt(i).findViewById(R.id.account_name);
            accountERP.setText(list.get(i).getErp());
            accountName.setText(list.get(i).getPersonalInfo().getFirstName());
            ImageView accountThumb = linearLayout.getChildAt(i).findViewById(R.id.account_thumbnail);
            Glide.with(this).load(list.get(i).getStudentPhoto()).into(accountThumb);

            int finalI = i;
            // A row click first closes the rows, then sets the thumbnails to show the accounts
            // that were not picked, then switches to the picked account.
            linearLayout.getChildAt(i).setOnClickListener(v -> {
                hideDynamicList();
                // With two accounts, 1 - finalI gives the other index: picking row 0 shows
                // list[1], and picking row 1 shows list[0].
                if (totalNoOFAccount == 2) {
                    Glide.with(this.getBaseContext()).load(list.get(1 - finalI).getStudentPhoto()).into(secondaryFirstImageView);
                } else if (totalNoOFAccount == 3) {
                    // With three accounts, the thumbnails show the two indices that were not
                    // picked: row 1 gives 0 and 2, row 2 gives 0 and 1, and row 0 gives 1 and 2.
                    if (finalI == 1) {
                        Glide.with(this.getBaseContext()).load(list.get(0).getStudentPhoto()).into(secondaryFirstImageView);
                        Glide.with(this.getBaseContext()).load(list.get(2).getStudentPhoto()).into(secondarySecondImageView);
                    } else if (finalI == 2) {
                        Glide.with(this.getBaseContext()).load(list.get(0).getStudentPhoto()).into(secondaryFirstImageView);
                        Glide.with(this.getBaseContext()).load(list.get(1).getStudentPhoto()).into(secondarySecondImageView);
                    } else {
                        Glide.with(this.getBaseContext()).load(list.get(1).getStudentPhoto()).into(secondaryFirstImageView);
                        Glide.with(this.getBaseContext()).load(list.get(2).getStudentPhoto()).into(secondarySecondImageView);
                    }
                } else if (totalNoOFAccount > 3) {
                    // With more than three accounts, the thumbnail shows the next account and
                    // wraps around at the end: with 5 accounts, row 2 shows list[3] and row 4
                    // shows list[0]. loadSelectedAccount then calls setUpNavHeader, which loads
                    // the thumbnail again by its own rule.
                    if (finalI == total_accounts - 1) {
                        Glide.with(this.getBaseContext()).load(list.get(0).getStudentPhoto()).into(secondaryFirstImageView);
                    } else {
                        Glide.with(this.getBaseContext()).load(list.get(finalI + 1).getStudentPhoto()).into(secondaryFirstImageView);
                    }
                }
                loadSelectedAccount(Long.parseLong(list.get(finalI).getErp()), finalI);
            });
        }
    }

    /**
     * The selected erp is saved before setUpNavHeader runs; apply() updates the in-memory
     * preferences at once, so the header reads the new selection. Needs pref to have been set by
     * getData first. storeInLocal then replaces pref with a fresh editor.
     */
    private void loadSelectedAccount(long accountErp, int position) {
        pref.putLong("SELECTED_ACCOUNT_PREF_KEY", accountErp).apply();
        HashMap<String, String> studentDetails = new HashMap<>();
        storeInLocal(list.get(position));
        setUpNavHeader();
        goToMainActivity(list, studentDetails);

    }

    /**
     * Writes "length" and "accounts1" up to "accountsN" as Gson JSON into the "Students"
     * preferences, using the same keys onCreate reads back, and then opens the daily diary. It
     * does not change TOTAL_ACCOUNT_PREF_KEY, which getData uses as its count.
     */
    private void goToMainActivity(ArrayList<ParentDashboardListitem> list, HashMap<String, String> studentDetails) {
        SharedPreferences students = getApplicationContext().getSharedPreferences("Students", 0);
        SharedPreferences.Editor editor = students.edit();
        editor.putInt("length", list.size()).apply();
        for (int i = 0; i < list.size(); i++) {
            JSONObject json = null;
            try {
                json = new JSONObject(new Gson().toJson(list.get(i)));
                studentDetails.put("accounts" + (i + 1), json.toString());
                // commit() writes each account to disk synchronously. If one account cannot be
                // turned into JSON, only its key is skipped and the loop carries on.
                editor.putString("accounts" + (i + 1), json.toString()).commit();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        editor.apply();

        // This activity is not finished, so it stays on the back stack beneath the diary.
        Intent i = new Intent(WeeklyExams.this, NewDailyDiaryActivity.class);
        startActivity(i);
    }

    /**
     * Copies the chosen account into the default preference keys that this screen and
     * volleyGetRequest read, such as token, ERP Code, Name, Grade, Section, Branch, gradeId and
     * branchId. It also sets Role to "parent" and logged to true. Numeric ids are stored as
     * strings through + "".
     */
    private void storeInLocal(ParentDashboardListitem postVolleyData) {
        pref = PreferenceManager.getDefaultSharedPreferences(WeeklyExams.this).edit();
        pref.putString("token", postVolleyData.getPersonalInfo().getToken());

        Log.d(TAG, "onResponse: token Data stored");
        pref.putString("Name", postVolleyData.getPersonalInfo().getFirstName());
        pref.putString("userid", postVolleyData.getPersonalInfo().getUserId() + "");
        pref.putString("email", postVolleyData.getPersonalInfo().getEmail());
        pref.putString("gradeId", postVolleyData.getGradeId() + "");
        pref.putString("branchId", postVolleyData.getBranchId() + "");
        postVolleyData.getBranchId();
        pref.putString("secondname", postVolleyData.getPersonalInfo().getSecondName());
        pref.putString("sectionId", postVolleyData.getSectionId() + "");
        pref.putString("Grade", postVolleyData.getGradeName());
        pref.putString("Section", postVolleyData.getSectionName());
        pref.putString("Branch", postVolleyData.getBranchName());
        pref.putString("SectionMapping", postVolleyData.getSectionMappingId() + "");
        pref.putString("ERP Code", postVolleyData.getErp());
        pref.putString("PhotoUrl", postVolleyData.getStudentPhoto());
        pref.putString("fatherName", postVolleyData.getPersonalInfo().getFatherName());
        pref.putString("fatherMobile", postVolleyData.getPersonalInfo().getFatherMobile());
        pref.putString("motherName", postVolleyData.getPersonalInfo().getMotherName());
        pref.putString("motherMobile", postVolleyData.getPersonalInfo().getMotherMobile());
        pref.putString("guardianName", postVolleyData.getPersonalInfo().getGuardianName());
        pref.putString("guardianMobile", postVolleyData.getPersonalInfo().getGuardianMobile());
        pref.putString("StudentId", postVolleyData.getStudentId() + "");
        Log.d(TAG, "postVolleyData: student id" + postVolleyData.getStudentId());


        pref.putString("AcadSessionId", postVolleyData.getAcademicSessionId() + "");
        Log.d(TAG, "onResponse: acad session id " + postVolleyData.getAcademicSessionId());

        pref.putString("RoleId", postVolleyData.getPersonalInfo().getRoleId() + "");
        Log.d(TAG, "onResponse: role id " + postVolleyData.getPersonalInfo());
        pref.putString("Role", "parent");
        pref.putString("UserId", postVolleyData.getPersonalInfo().getUserId() + "");
        Log.d(TAG, "onResponse: student id " + postVolleyData.getPersonalInfo().getUserId());

        Log.d(TAG, "onResponse: " + postVolleyData.getStudentPhoto());

        JSONArray jsonTempArr = new JSONArray();

        // Each subject is turned into JSON through Gson so that its fields can be read below by
        // the keys subject_id and subject_name.
        List<subjects> sublist = postVolleyData.getSubjects();
        for (subjects model : sublist) {
            JSONObject jsonObj_1 = new JSONObject();
            try {
                JSONObject jsonObj = new JSONObject(new Gson().toJson(model));
                Log.d(TAG, "storeInLocal: " + jsonObj);
                jsonTempArr.put(jsonObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // Ids and names are each joined with commas. For subjects 3 "Math" and 7 "Science", the
        // result is "3,7" and "Math,Science" once the trailing commas are removed. An empty
        // subject list stores "" for both.
        StringBuilder subjectIdString = new StringBuilder();
        StringBuilder subjectNameString = new StringBuilder();
        JSONObject obj;
        // If an object lacks a key, a JSONException ends the loop, and the entries already joined
        // are kept.
        try {
            for (int j = 0; j < jsonTempArr.length(); j++) {
                obj = jsonTempArr.getJSONObject(j);
                Log.d(TAG, "storeInLocal:  - 4");
                Log.d(TAG, "storeInLocal: JSON OBJECT ID --" + obj.getString("subject_id"));
                subjectIdString.append(obj.getString("subject_id")).append(',');
                Log.d(TAG, "storeInLocal:  - 5");

                subjectNameString.append(obj.getString("subject_name")).append(",");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (subjectIdString.length() > 0) {
            Log.d(TAG, "storeInLocal:  - 6");

            Log.d(TAG, "storeInLocal: STRING ERROORRRRR -- " + subjectIdString);
            // drop the trailing separators
            subjectIdString.deleteCharAt(subjectIdString.length() - 1);
            if (subjectNameString.length() > 0) subjectNameString.deleteCharAt(subjectNameString.length() - 1);

        }

        pref.putString("subjectId", String.valueOf(subjectIdString));
        pref.putString("subjectName", String.valueOf(subjectNameString));
        // apply() writes to disk in the background, but later reads through PreferenceManager
        // already see the new values.
        pref.apply();
        SharedPreferences.Editor preferencesDataStore = PreferenceManager.getDefaultSharedPreferences(WeeklyExams.this).edit();
        preferencesDataStore.putBoolean("logged", true).apply();
    }

    private void showAccount(NavigationView mNavi, ArrayList<ParentDashboardListitem> list) {
        Menu menu = mNavi.getMenu();
    }

    /**
     * Builds the URL from the base, the stored erp and the page; erp "1234" with page 2 ends in
     * "?erp=1234&page=2". The token and erp are read at call time, so the request uses whichever
     * account storeInLocal saved last. Page 1 failures and empty results switch the screen to the
     * no-data view; failures on later pages keep the rows already shown.
     */
    void volleyGetRequest(int pagenumber) {

        String token = PreferenceManager.getDefaultSharedPreferences(WeeklyExams.this).getString("token", "");
        String erp = PreferenceManager.getDefaultSharedPreferences(this).getString("ERP Code", "");
        Log.d(TAG, "volleyGetRequest: weekly exam url " + url + erp);
        Log.d(TAG, "volleyGetRequest: page Number " + pagenumber);



        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url + erp + "&page=" + pagenumber, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, "onResponse: weekly " + response);

                Gson gson = new Gson();
                // Gson maps the whole response onto WeeklyOffline; totalPages is refreshed from
                // every page received, not only the first.
                WeeklyOffline jsonObject = gson.fromJson(response.toString(), WeeklyOffline.class);
                List<Result> filterSubject = jsonObject.getResult();

                totalPages = Integer.valueOf(jsonObject.getTotalPages());
                for (int i = 0; i < filterSubject.size(); i++) {
                    // Only rows whose subject name is exactly "KYE", with that case, are left out;
                    // every other row is appended.
                    if (!filterSubject.get(i).getSubjectName().equals("KYE")) {
                        FilteredResult.add(filterSubject.get(i));
                    }
                    Log.d(TAG, "onResponse: " + filterSubject.get(i).getSubjectName());
                }


                // FilteredResult keeps growing across pages, and the one adapter over it is told
                // of each page, so the list keeps its scroll position. The screen therefore shows
                // every page loaded so far, minus "KYE" rows.
                if (weeklyTestListAdapter == null) {
                    weeklyTestListAdapter = new WeeklyTestListAdapter(WeeklyExams.this, FilteredResult);
                    resultRecyclerView.setAdapter(weeklyTestListAdapter);
                } else {
                    weeklyTestListAdapter.notifyDataSetChanged();
                }
                progressDialog.dismiss();
                try {
                    // getString on a JSON array returns its text, which is "[]" for an empty one.
                    // The no-data view therefore appears only when page 1 is empty, while an empty
                    // later page leaves the list as it is.
                    if (response.getString("result").equals("[]") && pagenumber == 1) {
                        resultRecyclerView.setVisibility(View.INVISIBLE);
                        textViewDataNo.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Dismisses the dialog on every failure and shows the no-data view only for page
                // 1. The toast text comes from the first matching error class in this chain; any
                // other VolleyError leaves message null, and no toast is shown.
                Log.d(TAG, "onErrorResponse: " + error);
                progressDialog.dismiss();
                if (pagenumber == 1) {
                    resultRecyclerView.setVisibility(View.INVISIBLE);
                    textViewDataNo.setVisibility(View.VISIBLE);
                }
                String message = null;
                if (error instanceof NetworkError) {
                    message = "Network error...Please check your connection!";
                } else if (error instanceof ServerError) {
                    message = "The server could not be found. Please try again after some time!!";
                } else if (error instanceof AuthFailureError) {
                    message = "Authorization Failed...Please check your connection!";
                } else if (error instanceof ParseError) {
                    message = "Parsing error! Please try again after some time!!";
                } else if (error instanceof NoConnectionError) {
                    message = "No Connection error...Please check your connection!";
                } else if (error instanceof TimeoutError) {
                    message = "Connection TimeOut! Please check your internet connection.";
                }
                if (message != null)
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                Log.d(TAG, "token: adding authorization header");
                params.put("Authorization", "Bearer " + token);

                return params;
            }
        };
        Log.d(TAG, "volleyGetRequest:  setting adapter");

        // Each attempt times out after 30000 ms, with at most one retry; the multiplier of 1.0
        // keeps the retry's timeout at 30000 ms.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        // A new request queue is created for every call.
        Volley.newRequestQueue(getApplicationContext()).add(jsonObjectRequest);

    }

    /**
     * Back closes the drawer first if it is open. Otherwise super finishes this screen, and the
     * daily diary is started in its place.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
            Intent intent = new Intent(this, NewDailyDiaryActivity.class);
            startActivity(intent);
        }
    }

    /**
     * For each permission: if a rationale should be shown, it only logs; if the permission is
     * granted, nothing happens. A permission that is denied with no rationale shows a toast and
     * opens this app's system settings page, once for each such permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        Log.d(TAG, "onRequestPermissionsResult: ");
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                Log.d(TAG, "onRequestPermissionsResult: denied");
                //denied
            } else {
                Log.d(TAG, "onRequestPermissionsResult: else");

                if (ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                    //allowed
                } else {
                    //set to never ask again
                    Toast.makeText(this, "Please give storage permission for the download to work", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Uses the profile menu for the action bar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.profile, menu);
        return true;
    }

    /**
     * Logout keeps a few values across the clear: saveLogin, Password, logged set to false, and
     * either ParentERP and Role for parents or ERP Code for students. The stored Role is read
     * after clear() but before the first apply(), so it still returns the old value; reading it
     * after that apply would give "". Editor.clear() takes effect before the puts made in the same
     * commit, so the values put back survive.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_logout:

                UnsubscribeFromTopic.now(WeeklyExams.this);

                SharedPreferences.Editor remove = PreferenceManager.getDefaultSharedPreferences(WeeklyExams.this).edit();
                Boolean checkedSave = PreferenceManager.getDefaultSharedPreferences(WeeklyExams.this).getBoolean("saveLogin", false);
                String parentErp = PreferenceManager.getDefaultSharedPreferences(WeeklyExams.this).getString("ParentERP", "");
                String studentERP = PreferenceManager.getDefaultSharedPreferences(this).getString("ERP Code", "");
                String password = PreferenceManager.getDefaultSharedPreferences(this).getString("Password", "");

                remove.clear();
                String role = PreferenceManager.getDefaultSharedPreferences(this).getString("Role", "");
                remove.putBoolean("saveLogin", checkedSave);
                remove.putBoolean("logged", false).apply();
                remove.putString("Password", password);
                if (role.equals("parent")) {
                    remove.putString("ParentERP", parentErp);
                    remove.putString("Role", "parent");
                } else {
                    remove.putString("ERP Code", studentERP);
                }
                remove.apply();

                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Each call makes a new dialog and keeps only the latest one in the field, which is the one
     * the request listeners dismiss.
     */
    private void showProgressBar() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setTitle("Please wait...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }


    /**
     * Starts the activity for the chosen drawer item. Most items also finish this screen; Video of
     * the day, Circular and Write blog leave it on the stack. Weekly test only closes the drawer,
     * because this is that screen. The drawer's logout only sets logged to false and clears the
     * task with finishAffinity, while the options-menu logout also clears preferences.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        if (id == R.id.nav_profile) {
            Intent intent = new Intent(this, ProfileActivity.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_feeDetails) {
            Intent intent = new Intent(this, FeeDetailsOverview.class);
            startActivity(intent);
            finish();

        } else if (id == R.id.nav_online_Exams) {
            Intent intent = new Intent(this, OnlineExamsActivity.class);
            startActivity(intent);
            finish();

        } else if (id == R.id.nav_time_table) {
            Intent intent = new Intent(this, TimeTableTab.class);
            startActivity(intent);
            finish();

        } else if (id == R.id.nav_daily_diary) {
            Intent intent = new Intent(this, NewDailyDiaryActivity.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_attendance) {
            Intent intent = new Intent(this, AttendanceTab.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_logout) {
            SharedPreferences.Editor pref = PreferenceManager.getDefaultSharedPreferences(WeeklyExams.this).edit();
            pref.putBoolean("logged", false).apply();
            pref.apply();
            Intent i = new Intent(this, LoginActivity.class);
            finishAffinity();
            startActivity(i);

        } else if (id == R.id.nav_weekly_test) {

            drawer.closeDrawer(GravityCompat.START);

        } else if (id == R.id.nav_academic_video) {

            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", "https://www.youtube.com/channel/CHANNEL_ID");
            intent.putExtra("loggedIn", "Yes");
            startActivity(intent);
            finish();

        } else if (id == R.id.nav_video_of_day) {
            Intent intent = new Intent(this, VideoOfDay.class);
            // Both this item and LMS open VideoOfDay; the "which" extra, "video_of_day" or "lms",
            // tells that screen which content to show.
            intent.putExtra("which", "video_of_day");
            startActivity(intent);

        } else if (id == R.id.nav_lms) {

            Intent intent = new Intent(this, VideoOfDay.class);
            intent.putExtra("which", "lms");
            startActivity(intent);
            finish();
        }
        else if (id == R.id.nav_practice_questions) {
          startActivity(new Intent(this, PracticeSubjectsActivity.class));
          finish();
        }
        else if (id == R.id.nav_online_class) {

            Log.d(TAG, "onNavigationItemSelected: asdfasdf ");
            // Reads the lowercase "role" key, the same key onCreate checks for "GuestStudent", to
            // decide between the guest and the regular online class screen.
            String role = PreferenceManager.getDefaultSharedPreferences(WeeklyExams.this).getString("role", "");
            if (role.equals("GuestStudent")) {
                startActivity(new Intent(this, OnlineGuestClassActivity.class));
            } else {
                startActivity(new Intent(this, NewOnlineClassActivity.class));

            }
            finish();
        } else if (id == R.id.nav_grievance) {
            startActivity(new Intent(this, GrievanceActivity.class));
            finish();
        } else if (id == R.id.nav_circular) {
            startActivity(new Intent(this, CircularDisplayActivity.class));
        } else if (id == R.id.nav_meal) {
            startActivity(new Intent(getApplicationContext(), MealActivity.class));
            finish();
        } else if (id == R.id.nav_ebooks) {
            startActivity(new Intent(this, EbookActivity.class));
            finish();

        } else if (id == R.id.nav_curriculum) {
            startActivity(new Intent(this, CirriculumPage.class ));
            finish();
        } else if (id == R.id.nav_homeWork) {
            startActivity(new Intent(this, HomeWorkActivity.class));
            finish();
        } else if (id == R.id.nav_orchido_radio) {
            // Radio and Downloads both open NewOnlineClassActivity; they differ only in the
            // "radio" extra, "hi" or "download".
            Intent intent = new Intent(this, NewOnlineClassActivity.class);
            intent.putExtra("radio", "hi");
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_downloads) {
            Intent intent = new Intent(this, NewOnlineClassActivity.class);
            intent.putExtra("radio", "download");
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_writeBlog) {
            Intent intent = new Intent(this, WriteBlogActivity.class);
            startActivity(intent);

        }

        // Runs for every item, and returning true marks the item as selected.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Only makes items visible, never hides them; types other than "meal" and "feeDetails" are
     * ignored.
     */
    private void showItem(NavigationView navigationView, String type) {
        Menu nav_Menu = navigationView.getMenu();
        switch (type) {
            case "meal":
                nav_Menu.findItem(R.id.nav_meal).setVisible(true);
                break;
            case "feeDetails":
                nav_Menu.findItem(R.id.nav_feeDetails).setVisible(true);
                break;
        }
    }

    /**
     * Besides styling the Blog menu title, it creates its own drawer toggle and sets this activity
     * as the item listener. The span covers the whole title, from 0 to its length, with no span
     * flags.
     */
    private void setBlogMenuTextColor(Toolbar toolbar) {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        MenuItem blogMenu = navigationView.getMenu().findItem(R.id.nav_blog);
        SpannableString blog = new SpannableString(blogMenu.getTitle());

        blog.setSpan(new TextAppearanceSpan(this, R.style.navigation_style), 0, blog.length(), 0);
        blogMenu.setTitle(blog);
    }
}
