/*
 * Shows a drawer screen that lists curriculum subjects fetched over HTTP with the stored bearer
 * token, and lets a parent login switch between saved child accounts. onCreate reads profile
 * values from default preferences to fill the drawer header and reveal menu items. It logs a view
 * through a Firebase callable function when no date is stored or the stored date is earlier than
 * today, then starts the subject request. For parents, getData loads the accounts from the
 * "Students" store into list, and setUpNavHeader draws thumbnails and an expandable account list.
 * Picking an account runs loadSelectedAccount, which copies that account into default preferences,
 * rewrites the store and opens the daily diary.
 */
package com.k12.postman;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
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
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.preference.PreferenceManager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.gson.Gson;
import com.k12.postman.BlogsNewUI.WriteBlogActivity;
import com.k12.postman.adapter.CurriculumBaseAdapter;
import com.k12.postman.model.ParentDashboardListitem;
import com.k12.postman.model.SubjectDetail;
import com.k12.postman.model.SubjectsResponse;
import com.k12.postman.model.subjects;
import com.k12.postman.ui.practice_question.PracticeSubjectsActivity;
import com.k12.postman.ui.video_of_the_day.VideoOfDay;
import com.k12.postman.utils.UnsubscribeFromTopic;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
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
 * Acts as its own drawer listener, so taps on drawer menu items arrive in
 * onNavigationItemSelected.
 */
public class CirriculumPage extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    private static final int PAGE_START = 1;
    /**
     * Endpoint for the curriculum subject list; onCreate passes it to loadData, which sends it as
     * an authenticated GET.
     */
    public static final String ebook_url = "https://erp.school-portal.example/qbox/academic/ebook_subjects/?ebook_type=Curriculum";
    String gradeId;
    String branchId;
    /**
     * Bearer token for loadData's Authorization header; empty until onCreate reads it from default
     * preferences, so it must be loaded before loadData runs.
     */
    String token = "";
    Context context;
    ListView listView;
    ProgressBar progressBar;
    TextView tv_choose_subjects,tv_nopayments;
    String subject_id;
    /**
     * Subjects from the last successful loadData response; the list's item click indexes it by row
     * position.
     */
    ArrayList<SubjectDetail> subjectDetails;
    /**
     * Theme for the empty-result dialog in loadData; 0 lets AlertDialog.Builder fall back to the
     * activity theme's default dialog style.
     */
    private int resId;
    /**
     * Editor on default preferences that loadSelectedAccount writes the selected ERP into. getData
     * creates it and storeInLocal replaces it, so it exists on the parent path, which is the only
     * place the account-switch listeners are set.
     */
    SharedPreferences.Editor pref;

    View header;
    NavigationView navigationView;
    CircleImageView studentImageView;
    ImageView secondaryFirstImageView;
    ImageView secondarySecondImageView;
    FirebaseFunctions firebaseFunctions;

    /**
     * Badge frame and text that show "+N" in the header when there are more than three accounts.
     */
    FrameLayout headerExtraAccountFrame;
    TextView headerExtraAccountText;
    /**
     * Account count: getData first sets it from TOTAL_ACCOUNT_PREF_KEY, then setUpNavHeader
     * overwrites it with list.size(), which is the value the header branches and the account rows
     * use.
     */
    int totalNoOFAccount=0;
    /**
     * True while the expandable account list is shown; showDynamicList sets it, hideDynamicList
     * clears it, and the header tap reads it to toggle.
     */
    boolean IS_LIST_OPEN = false;
    private HashMap<String, String> studentDetails;
    /**
     * Parent's saved child accounts in store order: entry i comes from key "accounts" + (i + 1) of
     * the "Students" preferences, and positions here are the indexes passed to
     * loadSelectedAccount.
     */
    ArrayList<ParentDashboardListitem> list = new ArrayList<>();
    Activity activity;
    public static final String TAG = "thisActivity";
    private AppBarConfiguration mAppBarConfiguration;
    private SharedPreferences mPreferences;
    private String role = "students";
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES = 10;
    private int currentPage = 1;

    /**
     * Builds the screen in a fixed order: the layout must be set before any findViewById,
     * setBlogMenuTextColor needs the toolbar, and token must be read before loadData at the end,
     * since the request header is built from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cirriculum_subjects_page);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Also wires a drawer toggle and this activity as navigation listener before styling the
        // blog item; the drawer setup below repeats the toggle and listener.
        setBlogMenuTextColor(toolbar);

        subjectDetails=new ArrayList<>();
        progressBar=findViewById(R.id.progress_bar);
        listView=findViewById(R.id.listView);
        progressBar=findViewById(R.id.progress_bar);
        tv_choose_subjects=findViewById(R.id.tv_choose_subjects);
        tv_nopayments=findViewById(R.id.tv_nopayments);
        // Session values from default preferences; each is an empty string when its key is absent.
        branchId = PreferenceManager.getDefaultSharedPreferences(this).getString("branchId", "");
        gradeId = PreferenceManager.getDefaultSharedPreferences(this).getString("gradeId", "");
        token = PreferenceManager.getDefaultSharedPreferences(this).getString("token", "");

        // Above API 19 the custom dialog style is used; otherwise 0 selects the theme default.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)
            resId = R.style.MyAlertDialogStyle;
        else
            resId = 0;
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Ties the toolbar's menu icon to the drawer; syncState makes the icon match the drawer's
        // current open state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        navigationView = findViewById(R.id.nav_view);

        // Header view at index 0 of the drawer; the account thumbnails, dropdown arrow and account
        // list are all looked up inside it.
        header = ((NavigationView) findViewById(R.id.nav_view)).getHeaderView(0);
        navigationView.setNavigationItemSelectedListener(this);
        TextView stName = header.findViewById(R.id.studentName);
        TextView section = header.findViewById(R.id.studentSection);
        TextView branch = header.findViewById(R.id.studentBranch);
        TextView erpCode = header.findViewById(R.id.studentERPcode);
        mPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        // The profile photo is read from photo.jpg in the app's private files directory; if the
        // file is missing or can't be decoded, decodeFile returns null and the image view shows
        // nothing.
        String path = getApplicationContext().getFilesDir().getPath();
        Bitmap img = BitmapFactory.decodeFile(path + File.separator + "photo.jpg");
        studentImageView = header.findViewById(R.id.imageView);
        studentImageView.setImageBitmap(img);

        token = PreferenceManager.getDefaultSharedPreferences(this).getString("token", "");
        String erpCodeString = mPreferences.getString("ERP Code", "");
        String stNameString = mPreferences.getString("Name", "");
        String sectionString = mPreferences.getString("Grade", "");
        String branchString = mPreferences.getString("Branch", "");
        String sectionPart = mPreferences.getString("Section", "");
        String companyName = PreferenceManager.getDefaultSharedPreferences(this).getString("branchId", "");


        // Meal and fee items stay hidden for guest students, checked through the lowercase "role"
        // key.
        if (!PreferenceManager.getDefaultSharedPreferences(this).getString("role", "").equals("GuestStudent")) {
            //----------------------------------------Showing Meal Nav item--------------------------------------------------------------------//
            String branchId = companyName.trim();

            switch (branchId) {
                case "24":
                case "8":
                case "12":
                case "19":
                    showItem(navigationView, "meal");
                    break;
                default:
                    break;
            }
            //--------------------------------Showing Fee-Details nav item-----------------------------------------------------------------//
            switch (companyName) {
                case "24":
                case "19":
                case "66":
                case "67":
                case "69":
                case "41":
                    showItem(navigationView, "feeDetails");
                    break;
                default:
                    break;
            }
        }

        // Practice questions are revealed for grade ids "5" through "14"; any other id, including
        // the empty default, leaves the item unchanged.
        if (!PreferenceManager.getDefaultSharedPreferences(this).getString("role", "").equals("GuestStudent")) {
            String classSection = PreferenceManager.getDefaultSharedPreferences(this).getString("gradeId", "");

            switch (classSection) {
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
        //  -----------------------------parent_role-------------------------------------------------
        if (PreferenceManager.getDefaultSharedPreferences(this).getString("Role", "").equalsIgnoreCase("parent")) {
            role = "parent";
            ArrayList<ParentDashboardListitem> list = new ArrayList<>();
            studentDetails = new HashMap<>();
            SharedPreferences sp = getApplicationContext().getSharedPreferences("Students", Context.MODE_PRIVATE);
            // Entries are stored under 1-based keys accounts1 to accountsN; the default -1 makes
            // the loop run zero times when nothing was saved.
            int len = sp.getInt("length", -1);
            for (int i = 0; i < len; i++) {
                Gson gson = new Gson();
                list.add(gson.fromJson(sp.getString("accounts" + (i + 1), "N/A"), ParentDashboardListitem.class));
                studentDetails.put("Student" + (i + 1), sp.getString("accounts" + (i + 1), ""));
            }
            Log.d(TAG, "onCreate: LIST IN DAILY -- "+len);

            showAccount(navigationView, list);
        }
        erpCode.setText(erpCodeString);
        stName.setText(stNameString);
        section.setText(sectionString);
        branch.setText(branchString);
        // The section line ends up as grade, " - ", section, for example "Grade 6 - A".
        section.append(" - ");
        section.append(sectionPart);

        context = CirriculumPage.this;
        String sectionnm = PreferenceManager.getDefaultSharedPreferences(this).getString("SectionMapping", "");
        // Payload for the Firebase "addStudent" callable: profile fields from preferences, a
        // "Viewed" marker and today's date as dd-MM-yyyy.
        Map<String, String> data = new HashMap<>();
        data.put("Erp", PreferenceManager.getDefaultSharedPreferences(this).getString("ERP Code", ""));
        data.put("Name", PreferenceManager.getDefaultSharedPreferences(this).getString("Name", ""));
        data.put("Branch", PreferenceManager.getDefaultSharedPreferences(this).getString("Branch", ""));
        data.put("Grade", PreferenceManager.getDefaultSharedPreferences(this).getString("Grade", ""));
        data.put("Section", PreferenceManager.getDefaultSharedPreferences(this).getString("Section", ""));
        data.put("Viewed", "Circular");
        Date c = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        data.put("Date", df.format(c));
        try {
            String date = df.format(c);
            // Parsing the formatted string back drops the time of day, so callFireBase gets
            // today's midnight and compares whole days; any exception from parsing or from
            // callFireBase is only printed.
            Date mDate = df.parse(date);
            Log.d(TAG, "onCreate: date" + mDate);
            callFireBase(data, mDate);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only parents load the saved child accounts and get the account switcher in the header.
        if (PreferenceManager.getDefaultSharedPreferences(this).getString("Role", "").toLowerCase().equals("parent")) {
            getData();
        }

        progressBar=findViewById(R.id.progress_bar);

        String branchId = PreferenceManager.getDefaultSharedPreferences(this).getString("branchId", "");
        gradeId = PreferenceManager.getDefaultSharedPreferences(this).getString("gradeId", "");
        token = PreferenceManager.getDefaultSharedPreferences(this).getString("token", "");

        Log.d(TAG, "onCreate: "+branchId+gradeId);

        progressBar.setVisibility(View.GONE);
        // Starts the asynchronous subject request; Volley delivers the response on the main
        // thread, where the list is filled.
        loadData(ebook_url);
    }


    /**
     * Fills list from the "Students" store using the count in TOTAL_ACCOUNT_PREF_KEY, then builds
     * the header switcher. A failure while reading stops the loop but keeps the entries read so
     * far; a failure in setUpNavHeader, such as an ERP that isn't a number, is logged and leaves
     * the header partly set up.
     */
    private void getData() {
        // Creates the editor loadSelectedAccount later uses; it must exist before any thumbnail or
        // account row can be tapped.
        pref = PreferenceManager.getDefaultSharedPreferences(this).edit();
        totalNoOFAccount = PreferenceManager.getDefaultSharedPreferences(this).getInt("TOTAL_ACCOUNT_PREF_KEY", 0);

        Log.d(TAG, "getData: before "+list.size());
        SharedPreferences sp = getApplicationContext().getSharedPreferences("Students", Context.MODE_PRIVATE);

        try {
            for (int i = 0; i < totalNoOFAccount; i++) {
                Gson gson = new Gson();
                list.add(gson.fromJson(sp.getString("accounts" + (i + 1), "N/A"), ParentDashboardListitem.class));
            }
        } catch (Exception e) {
            Log.e(TAG, "getData: ", e);
        }
        Log.d(TAG, "getData: after "+list.size());
        Log.d(TAG, "getData: "+ (list.isEmpty() ? null : list.get(0)));

        try {
            setUpNavHeader();
        } catch (Exception e) {
            Log.e(TAG, "getData: ", e);
        }
    }

    /**
     * Draws the other accounts' thumbnails beside the current student's photo and wires the header
     * taps, chosen by account count: two accounts show one thumbnail, three show two, more than
     * three show one thumbnail plus a "+N" badge, and zero or one set nothing up. The current
     * account is the ERP stored under SELECTED_ACCOUNT_PREF_KEY, 0 until one is picked. It runs
     * again after each pick so the thumbnails follow the new selection.
     */
    private void setUpNavHeader() {
        totalNoOFAccount = list.size();
        long selectedERP = PreferenceManager.getDefaultSharedPreferences(this).getLong("SELECTED_ACCOUNT_PREF_KEY", 0);
        Log.d(TAG, "setUpNavHeader: selected ERP "+selectedERP);
        if (totalNoOFAccount <= 3) {
            if (totalNoOFAccount == 2) {

                secondaryFirstImageView = header.findViewById(R.id.secondary_first_imageView);
                secondaryFirstImageView.setVisibility(View.VISIBLE);
                int iteratorIndex = 1;
                // Shows the account that isn't selected: with ERPs 1001 and 1002, a stored 1001
                // shows entry 1, while a stored 1002 or the default 0 shows entry 0.
                if (selectedERP != Long.parseLong(list.get(0).getErp())) {
                    iteratorIndex = 0;
                }
                Log.d(TAG, "setUpNavHeader: next index "+iteratorIndex);
                Log.d(TAG, "setUpNavHeader: selectedERP "+selectedERP);
                Log.d(TAG, "setUpNavHeader: "+ list.get(iteratorIndex).getStudentPhoto());

                Glide.with(getBaseContext()).load(list.get(iteratorIndex).getStudentPhoto()).into(secondaryFirstImageView);
                ConstraintLayout accountLayout = header.findViewById(R.id.account_layout);

                header.findViewById(R.id.drop_down_list).setVisibility(View.VISIBLE);
                // Tapping the header row toggles the account list and turns the arrow 180 degrees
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
                // Copied to an effectively final local so the lambda can capture it.
                int finalIteratorIndex = iteratorIndex;
                secondaryFirstImageView.setOnClickListener(view -> {
                    loadSelectedAccount(Long.parseLong(list.get(finalIteratorIndex).getErp()), finalIteratorIndex);
                });
            } else if (totalNoOFAccount == 3) {
                secondaryFirstImageView = header.findViewById(R.id.secondary_first_imageView);
                secondarySecondImageView = header.findViewById(R.id.secondary_second_imageView);

                secondaryFirstImageView.setVisibility(View.VISIBLE);
                secondarySecondImageView.setVisibility(View.VISIBLE);

                // The stored ERP is compared with those of entries 0 and 1. Entry 0's (or 0) shows
                // entries 1 and 2, entry 1's shows 0 and 2, and anything else shows 0 and 1.
                int firstIndex = selectedERP == 0 || selectedERP == Long.parseLong(list.get(0).getErp()) ? 1 : 0;
                int secondIndex = firstIndex == 0 && selectedERP != Long.parseLong(list.get(1).getErp()) ? 1 : 2;
                // firstIndex 1 means entry 0 is current; otherwise secondIndex tells whether entry
                // 1 is current (2) or neither is (1).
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
                // Each click loads the account whose photo it shows.
                secondaryFirstImageView.setOnClickListener(view -> {
                    loadSelectedAccount(Long.parseLong(list.get(firstIndex).getErp()), firstIndex);
                });
                secondarySecondImageView.setOnClickListener(view -> {
                    loadSelectedAccount(Long.parseLong(list.get(secondIndex).getErp()), secondIndex);
                });

            }
        } else {
            secondaryFirstImageView = header.findViewById(R.id.secondary_first_imageView);
            headerExtraAccountFrame = header.findViewById(R.id.nav_header_extra_frame);
            headerExtraAccountText = header.findViewById(R.id.nav_header_extra_text);

            secondaryFirstImageView.setVisibility(View.VISIBLE);
            headerExtraAccountFrame.setVisibility(View.VISIBLE);

            // With more than three accounts, one thumbnail is shown. It is entry 1 when the stored
            // value is 0 (the default) or entry 0's ERP, else entry 0.
            int firstImageIterator = 1;
            if (selectedERP != 0 && selectedERP != Long.parseLong(list.get(0).getErp())) {
                firstImageIterator = 0;
            }
            Glide.with(getBaseContext()).load(list.get(firstImageIterator).getStudentPhoto()).into(secondaryFirstImageView);
            // The badge counts accounts beyond two; with five accounts it reads "+3".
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
            // The badge only opens the list: a tap while it is open does nothing, and the arrow is
            // not rotated here.
            headerExtraAccountFrame.setOnClickListener(view -> {
                if (IS_LIST_OPEN) {
                    return;
                } else {
                    showDynamicList(totalNoOFAccount);
                }
            });
        }
    }

    /**
     * Removing the rows matters because showDynamicList finds each new row by child index, which
     * lines up with list indexes only when the container starts empty. Showing the main group
     * again brings back the drawer items hidden while the list was open.
     */
    private void hideDynamicList() {
        IS_LIST_OPEN = false;
        header.findViewById(R.id.account_list).setVisibility(View.GONE);
        ((ViewGroup) header.findViewById(R.id.account_list)).removeAllViews();
        navigationView.getMenu().setGroupVisible(R.id.navigation_drawer_main_group, true);
    }

    /**
     * Replaces the drawer menu with one row per account showing ERP, first name and photo. The
     * parameter shadows the field: the loop and the last branch of the tap handler use the
     * parameter, the earlier branches read this.totalNoOFAccount; the header listeners pass the
     * field, so both hold the same value.
     */
    private void showDynamicList(int totalNoOFAccount) {
        IS_LIST_OPEN = true;
        if (navigationView != null) {
            navigationView.getMenu().setGroupVisible(R.id.navigation_drawer_main_group, false);
        }
        LinearLayout accountsList = header.findViewById(R.id.account_list);
        accountsList.setVisibility(View.VISIBLE);
        for (int i = 0; i < totalNoOFAccount; i++) {
            // The row is added first and then reached as child i, so row i shows entry i as long
            // as the container started empty.
            accountsList.addView(getLayoutInflater().inflate(R.layout.layout_account_info, null));
            TextView erpTextView = accountsList.getChildAt(i).findViewById(R.id.account_erp);
            TextView nameTextView = accountsList.getChildAt(i).findViewById(R.id.account_name);
            erpTextView.setText(list.get(i).getErp());
            nameTextView.setText(list.get(i).getPersonalInfo().getFirstName());
            ImageView accountThumbnail = accountsList.getChildAt(i).findViewById(R.id.account_thumbnail);
            Glide.with(this).load(list.get(i).getStudentPhoto()).into(accountThumbnail);
            final int code = i;
            // Closes the list, shows the other accounts' photos as thumbnails, then switches to
            // the tapped account.
            accountsList.getChildAt(i).setOnClickListener(view -> {
                hideDynamicList();
                // switch account code for getting data
                if (this.totalNoOFAccount == 2) {
                    // Two accounts: the thumbnail is the other one, 1 - code, so tapping 0 shows
                    // entry 1 and tapping 1 shows entry 0.
                    Glide.with(getBaseContext()).load(list.get(1 - code).getStudentPhoto()).into(secondaryFirstImageView);
                } else if (this.totalNoOFAccount == 3) {
                    // Three accounts: the thumbnails are the two entries other than the tapped
                    // one, in index order.
                    if (code == 1) {
                        Glide.with(getBaseContext()).load(list.get(0).getStudentPhoto()).into(secondaryFirstImageView);
                        Glide.with(getBaseContext()).load(list.get(2).getStudentPhoto()).into(secondarySecondImageView);
                    } else if (code == 2) {
                        Glide.with(getBaseContext()).load(list.get(0).getStudentPhoto()).into(secondaryFirstImageView);
                        Glide.with(getBaseContext()).load(list.get(1).getStudentPhoto()).into(secondarySecondImageView);
                    } else {
                        Glide.with(getBaseContext()).load(list.get(1).getStudentPhoto()).into(secondaryFirstImageView);
                        Glide.with(getBaseContext()).load(list.get(2).getStudentPhoto()).into(secondarySecondImageView);
                    }

                } else if (this.totalNoOFAccount > 3) {
                    // More than three: the thumbnail is the entry after the tapped one, wrapping
                    // to 0 from the last; with five accounts, tapping 2 shows entry 3 and tapping
                    // 4 shows entry 0.
                    if (code == totalNoOFAccount - 1) {
                        Glide.with(getBaseContext()).load(list.get(0).getStudentPhoto()).into(secondaryFirstImageView);
                    } else {
                        Glide.with(getBaseContext()).load(list.get(code + 1).getStudentPhoto()).into(secondaryFirstImageView);
                    }
                }
                loadSelectedAccount(Long.parseLong(list.get(code).getErp()), code);
            });

        }

    }

    /**
     * Switches the app to list entry index and opens the daily diary. The ERP is applied first
     * because apply updates the in-memory preferences at once, so setUpNavHeader already reads the
     * new selection. storeInLocal must run before goToMainActivity so the next screen finds the
     * chosen student's session values.
     */
    private void loadSelectedAccount(long erp, int index) {
        pref.putLong("SELECTED_ACCOUNT_PREF_KEY", erp).apply();

        // Starts empty; goToMainActivity fills it with the same JSON strings it stores.
        HashMap<String, String> studentDetails = new HashMap<>();
        storeInLocal(list.get(index));
        setUpNavHeader();
        goToMainActivity(list, studentDetails);
    }


    /**
     * Rewrites the "Students" store from list: "length" gets the count and "accounts1" to
     * "accountsN" each get one entry serialized by Gson and passed through JSONObject, the keys
     * and shape that onCreate and getData read back. It then starts NewDailyDiaryActivity without
     * finishing this screen. An entry that fails to convert keeps whatever was stored under its
     * key before.
     */
    private void goToMainActivity(ArrayList<ParentDashboardListitem> list, HashMap<String, String> studentDetails) {
        JSONObject mainObject;
        SharedPreferences sp = getApplicationContext().getSharedPreferences("Students", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("length", list.size()).apply();
        for (int i = 0; i < list.size(); i++) {
            try {
                Gson gson = new Gson();
                String information = gson.toJson(list.get(i));
                mainObject = new JSONObject(information);
                studentDetails.put("accounts" + (i + 1), mainObject.toString());
                // commit saves each entry synchronously, so the store is written before the next
                // screen starts.
                editor.putString("accounts" + (i + 1), mainObject.toString()).commit();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        editor.apply();

        Intent intent = new Intent(this, NewDailyDiaryActivity.class);
        startActivity(intent);

    }

    /**
     * Copies one account into default preferences under the session keys onCreate reads, among
     * them token, Name, gradeId, branchId, Grade, Section, Branch, SectionMapping and ERP Code,
     * and sets Role to parent and logged to true. Numeric ids are stored as strings through + "".
     * It also replaces pref with a new editor, so later writes through pref go to that editor.
     */
    private void storeInLocal(ParentDashboardListitem listitem) {

        pref = PreferenceManager.getDefaultSharedPreferences(this).edit();
        pref.putString("token", listitem.getPersonalInfo().getToken());
        Log.d(TAG, "onResponse: token Data");
        pref.putString("Name", listitem.getPersonalInfo().getFirstName());
        pref.putString("userid", listitem.getPersonalInfo().getUserId() + "");
        pref.putString("email", listitem.getPersonalInfo().getEmail());
        pref.putString("gradeId", listitem.getGradeId() + "");
        pref.putString("branchId", listitem.getBranchId() + "");
        listitem.getBranchId();
        pref.putString("secondname", listitem.getPersonalInfo().getSecondName());
        pref.putString("sectionId", listitem.getSectionId() + "");
        pref.putString("Grade", listitem.getGradeName());  //Grade
        pref.putString("Section", listitem.getSectionName());
        pref.putString("Branch", listitem.getBranchName());  //Branch
        pref.putString("SectionMapping", listitem.getSectionMappingId() + "");
        pref.putString("ERP Code", listitem.getErp());  //ERP Code

        pref.putString("PhotoUrl", listitem.getStudentPhoto());

        pref.putString("fatherName", listitem.getPersonalInfo().getFatherName());
        pref.putString("fatherMobile", listitem.getPersonalInfo().getFatherMobile());
        pref.putString("motherName", listitem.getPersonalInfo().getMotherName());
        pref.putString("motherMobile", listitem.getPersonalInfo().getMotherMobile());
        pref.putString("guardianName", listitem.getPersonalInfo().getGuardianName());
        pref.putString("guardianMobile", listitem.getPersonalInfo().getGuardianMobile());

        pref.putString("StudentId", listitem.getStudentId() + "");
        Log.d(TAG, "postVolleyData: student id" + listitem.getStudentId());
        pref.putString("AcadSessionId", listitem.getAcademicSessionId() + "");
        Log.d(TAG, "onResponse: acad session id " + listitem.getAcademicSessionId());
        pref.putString("RoleId", listitem.getPersonalInfo().getRoleId() + "");
        Log.d(TAG, "onResponse: role id " + listitem.getPersonalInfo());
        pref.putString("Role", "parent");
        pref.putString("UserId", listitem.getPersonalInfo().getUserId() + "");
        Log.d(TAG, "onResponse: student id " + listitem.getPersonalInfo().getUserId());

        Log.d(TAG, "onResponse: " + listitem.getStudentPhoto());

        // Each subject is converted to JSON with Gson so its fields can be read by their
        // serialized names "subject_id" and "subject_name".
        JSONArray listArray = new JSONArray();
        for (subjects items : listitem.getSubjects()) {
            JSONObject mainObject = new JSONObject();

            JSONObject tempObject;

            try {
                Gson gson = new Gson();
                String information = gson.toJson(items);

                tempObject = new JSONObject(information);
                Log.d(TAG, "storeInLocal: " + tempObject);
                listArray.put(tempObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // Each value is followed by a comma; subjects with ids 3 and 7 named Math and Science give
        // "3,7," and "Math,Science," before trimming.
        StringBuilder subjectIds = new StringBuilder();
        StringBuilder subjectName = new StringBuilder();
        // A subject missing either field throws and ends the loop at that subject, keeping what
        // was joined before it.
        try {
            for (int i = 0; i < listArray.length(); i++) {
                JSONObject js = listArray.getJSONObject(i);
                Log.d(TAG, "storeInLocal:  - 4");
                Log.d(TAG, "storeInLocal: JSON OBJECT ID --" + js.getString("subject_id"));
                subjectIds.append(js.getString("subject_id")).append(',');
                Log.d(TAG, "storeInLocal:  - 5");
                subjectName.append(js.getString("subject_name")).append(",");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Drops the trailing comma; with no subjects both values are saved as empty strings.
        if (subjectIds.length() > 0) {
            Log.d(TAG, "storeInLocal:  - 6");
            Log.d(TAG, "storeInLocal: STRING ERROORRRRR -- " + subjectIds);
            subjectIds.deleteCharAt(subjectIds.length() - 1);
            if (subjectName.length() > 0) subjectName.deleteCharAt(subjectName.length() - 1);
        }
        pref.putString("subjectId", subjectIds.toString());
        pref.putString("subjectName", subjectName.toString());
        pref.apply();
        // Written through a separate editor with its own apply.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("logged", true).apply();
    }

    private void showAccount(NavigationView navigationView, ArrayList<ParentDashboardListitem> list) {
        Menu nav_Menu = navigationView.getMenu();
    }

    /**
     * Calls the "addStudent" callable with data when no upload date is stored or the stored date
     * is earlier than date, and then stores date. Dates are kept as Date.toString() text and
     * parsed back with the Date(String) constructor, which throws IllegalArgumentException on text
     * it can't read; onCreate catches that. Since onCreate passes today's midnight, a second visit
     * the same day finds equal dates and skips the call. Call failures are only logged.
     */
    private void callFireBase(Map<?, ?> data, Date date) {
        Log.d(TAG, "callFirebase: " + date.toString());
        String lastdate = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("uploadDateCircular", "");
        // First run: today's date is stored before the call is made.
        if (lastdate.isEmpty()) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            editor.putString("uploadDateCircular", date.toString());
            editor.apply();
            firebaseFunctions = FirebaseFunctions.getInstance();

            firebaseFunctions.getHttpsCallable("addStudent")
                    .call(data)
                    .addOnFailureListener(e -> {
                        Log.d(TAG, "onFailure: firebase");
                        Log.d(TAG, "onFailure: " + e.getMessage());
                    })
                    .addOnCompleteListener(task -> {
                        Log.d(TAG, "onComplete: firebase");
                        if (task.getException() != null) {
                            Log.d(TAG, "onComplete: error " + task.getException());
                        }
                    });

        } else {

            Date mLastDate = new Date(lastdate);

            // A stored date equal to today's midnight is not before it, so the call is skipped.
            if (mLastDate.before(date)) {
                firebaseFunctions = FirebaseFunctions.getInstance();
                firebaseFunctions.getHttpsCallable("addStudent")
                        .call(data)
                        .addOnFailureListener(e -> {
                            Log.d(TAG, "onFailure: firebase");
                            Log.d(TAG, "onFailure: " + e.getMessage());
                        })
                        .addOnCompleteListener(task -> {
                            Log.d(TAG, "onComplete: firebase");
                            if (task.getException() != null) {
                                Log.d(TAG, "onComplete: error " + task.getException());
                            }
                        });
                Log.d(TAG, "callFireBase: last date" + mLastDate.toString());
            }

            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            editor.putString("uploadDateCircular", date.toString());
            editor.apply();

        }

    }

    /**
     * Back closes an open drawer first; otherwise it opens the daily diary as a fresh task,
     * clearing every activity beneath it, and finishes this one.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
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
     * Toolbar logout keeps a few values across the preference wipe: saveLogin, Password, and
     * either ParentERP with Role for parents or the student's ERP Code. They are read before
     * clear, since clear empties the store once the editor is applied.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_logout) {
            UnsubscribeFromTopic.now(this);
            SharedPreferences.Editor pref = PreferenceManager.getDefaultSharedPreferences(this).edit();
            Boolean password = PreferenceManager.getDefaultSharedPreferences(CirriculumPage.this).getBoolean("saveLogin", false);
            String parentIdentity = PreferenceManager.getDefaultSharedPreferences(this).getString("ParentERP", "");
            String gameframeId = PreferenceManager.getDefaultSharedPreferences(this).getString("ERP Code", "");
            String passwords = PreferenceManager.getDefaultSharedPreferences(this).getString("Password", "");
            pref.clear();  // This clear Shared Preferences
            // Read after clear but before the editor is applied, so this still returns the role
            // from before logout.
            String role = PreferenceManager.getDefaultSharedPreferences(this).getString("Role", "");
            pref.putBoolean("saveLogin", password);
            // Android applies an editor's clear before its puts, so saveLogin and logged survive
            // this apply; the values put after it are saved by the second apply.
            pref.putBoolean("logged", false).apply();
            pref.putString("Password", passwords);
            if (role.equals("parent")) {
                pref.putString("ParentERP", parentIdentity);
                pref.putString("Role", "parent");
            } else {
                pref.putString("ERP Code", gameframeId);
            }
            pref.apply();
            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Routes drawer items to their screens. Most open the target and finish this activity; the
     * blog writer opens on top and leaves this screen in the back stack, the circular item only
     * closes the drawer, and drawer logout marks logged false and finishes the task's activities
     * before opening login. Returns true for every item, which marks the tapped item as selected.
     */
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
        } else if (id == R.id.nav_ebooks) {
            Intent intent = new Intent(this, EbookActivity.class);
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
        } else if (id == R.id.nav_grievance) {
            Intent intent = new Intent(this, GrievanceActivity.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_logout) {
            SharedPreferences.Editor pref = PreferenceManager.getDefaultSharedPreferences(this).edit();
            pref.putBoolean("logged", false).apply();
            pref.apply();
            Intent intent = new Intent(this, LoginActivity.class);
            finishAffinity();
            startActivity(intent);

        } else if (id == R.id.nav_academic_video) {
            // Opens the in-app web view on a fixed channel page with a loggedIn flag.
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", "https://www.youtube.com/channel/UCexampleChannel000000000");
            intent.putExtra("loggedIn", "Yes");
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_video_of_day) {
            // VideoOfDay serves two items; the "which" extra tells it which one to show.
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
            Intent intent = new Intent(this, WeeklyExams.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_practice_questions) {
            startActivity(new Intent(this, PracticeSubjectsActivity.class));
            finish();
        } else if (id == R.id.nav_online_class) {
            Log.d(TAG, "onNavigationItemSelected: asdfasdf ");
            // Guests get the guest class screen, checked through the lowercase "role" key.
            if (PreferenceManager.getDefaultSharedPreferences(this).getString("role", "").equals("GuestStudent"))
                startActivity(new Intent(this, OnlineGuestClassActivity.class));
            else
                startActivity(new Intent(this, NewOnlineClassActivity.class));
            finish();
        } else if (id == R.id.nav_meal) {
            Intent intent = new Intent(this, MealActivity.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_circular) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (id == R.id.nav_writeBlog) {
            Intent intent = new Intent(this, WriteBlogActivity.class);
            startActivity(intent);
        }


        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Reveals the menu item named by feature; only "meal" and "feeDetails" are matched, and any
     * other value does nothing.
     */
    private void showItem(NavigationView mNavigationView, String feature) {
        Menu nav_menu = mNavigationView.getMenu();
        switch (feature) {
            case "meal":
                nav_menu.findItem(R.id.nav_meal).setVisible(true);
                break;
            case "feeDetails":
                nav_menu.findItem(R.id.nav_feeDetails).setVisible(true);
                break;
        }
    }


    /**
     * Sends an authenticated GET and binds the parsed subjects to the list. An empty subject list
     * or a network or HTTP error shows the same dialog, whose OK opens the daily diary without
     * finishing this screen; a body that isn't JSON is only printed, leaving the list empty. Each
     * call makes a new request queue from the application context.
     */
    private void loadData(String url) {

        RequestQueue  requestQueue = Volley.newRequestQueue(getApplicationContext());
        StringRequest stringRequest = new StringRequest(
                Request.Method.GET,
                url,
                response -> {

                    // The body is parsed twice: first into a JSONObject, which rejects non-JSON
                    // text, then with Gson into SubjectsResponse.
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response);
                        Log.d(TAG, "jsonObject: " + jsonObject.toString());

                        SubjectsResponse responses = new Gson().fromJson(jsonObject.toString(), SubjectsResponse.class);

                        subjectDetails=responses.getSubject_details();

                        Log.d(TAG, "subjectsResponse: " + responses.getSubject_details().toString());

                        Log.d(TAG, "subjectDetails: " + subjectDetails.size());

                        // The empty-result dialog uses resId, so older devices get the theme's
                        // default dialog style.
                        if (subjectDetails.size() == 0) {
                            AlertDialog.Builder alertdialog = new AlertDialog.Builder(this, resId);
                            alertdialog.setTitle("Note");
                            alertdialog.setMessage("We have not received your payments yet.");

                            alertdialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    Intent i = new Intent(CirriculumPage.this, NewDailyDiaryActivity.class);
                                    startActivity(i);

                                }
                            });
                            alertdialog.show();
                        } else {
                            CurriculumBaseAdapter curriculumBaseAdapter = new CurriculumBaseAdapter(CirriculumPage.this, subjectDetails);
                            listView.setAdapter(curriculumBaseAdapter);
                            progressBar.setVisibility(View.GONE);
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    // Tapping a row starts another instance of this activity; the
                                    // row position i is used directly as the index into
                                    // subjectDetails.
                                    Intent intent = new Intent(CirriculumPage.this, CirriculumPage.class);
                                    // The extra holds the tapped subject's id.
                                    intent.putExtra("subject_id",
                                            String.valueOf(subjectDetails.get(i).getId()));
                                    startActivity(intent);

                                }
                            });
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                },
                error -> {
                    // The error path, reached on timeouts after retries, non-2xx responses or no
                    // network, always uses the custom dialog style.
                    AlertDialog.Builder alertdialog = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
                    alertdialog.setTitle("Note");
                    alertdialog.setMessage("We have not received your payments yet.");

                    alertdialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            Intent i = new Intent(CirriculumPage.this, NewDailyDiaryActivity.class);
                            startActivity(i);

                        }
                    });
                    alertdialog.show();

                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + token);
                return params;
            }

        };
        // 10-second timeout with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

/**
 * Connects a drawer toggle and sets this activity as navigation listener, then gives the blog menu
 * item's title the navigation_style text appearance.
 */
private void setBlogMenuTextColor(Toolbar toolbar) {

    DrawerLayout drawer = findViewById(R.id.drawer_layout);
    ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
            this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
    drawer.setDrawerListener(toggle);
    toggle.syncState();
    NavigationView navigationView = findViewById(R.id.nav_view);
    navigationView.setNavigationItemSelectedListener(this);

    Menu m = navigationView.getMenu();
    MenuItem item = m.findItem(R.id.nav_blog);

    SpannableString spanString = new SpannableString(item.getTitle());

    // The span covers the whole title, from index 0 to its length.
    spanString.setSpan(new TextAppearanceSpan(this, R.style.navigation_style), 0, spanString.length(), 0);

    item.setTitle(spanString);

}

}
