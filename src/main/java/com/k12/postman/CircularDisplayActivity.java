/*
 * Shows a list of circulars fetched from a server inside a screen with a navigation drawer.
 * onCreate fills the drawer header from the default preferences and turns on optional menu items
 * based on the stored branch, grade and guest role. It then appends the stored section mapping to
 * the request address and starts a Volley GET, whose callback fills the RecyclerView through
 * CircularAdapter and dismisses the progress dialog. It also increments a local visit counter and
 * reports the view to the Firebase callable "addStudent" at most once per calendar day. For parent
 * logins it loads the linked student accounts into the field list and draws an account switcher in
 * the header; picking an account copies that student's data into the default preferences, rewrites
 * the stored account list and opens NewDailyDiaryActivity.
 */
package com.k12.postman;

import android.app.Activity;
import android.app.ProgressDialog;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.gson.Gson;
import com.k12.postman.BlogsNewUI.WriteBlogActivity;
import com.k12.postman.adapter.CircularAdapter;
import com.k12.postman.dataModelCircular.Circular;
import com.k12.postman.model.ParentDashboardListitem;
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
import java.util.Locale;
import java.util.Map;
import java.text.ParseException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Drawer item taps are routed to onNavigationItemSelected. Both onCreate and setBlogMenuTextColor
 * register this activity as the NavigationView's listener.
 */
public class CircularDisplayActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    private static final String TAG = CircularDisplayActivity.class.getSimpleName();
    TextView textViewData;
    RecyclerView recyclerViewCircular;
    Context context;
    /**
     * This is the base request address. onCreate appends the stored "SectionMapping" value once,
     * so volleyRequest must run after that append or the query carries an empty id list.
     */
    String url = "https://erp.school.example/qbox/academic/circular/?role=Student&section_mapping_ids=";
    /**
     * Filled by volleyRequest's response callback and passed to CircularAdapter. It is not cleared
     * before items are added, so a second request in the same instance would append after the
     * existing items.
     */
    ArrayList<Circular> circularList = new ArrayList<>();
    /**
     * Created in showProgressBar and dismissed by both Volley callbacks. Both callbacks
     * dereference it, so showProgressBar must have run before either callback fires.
     */
    ProgressDialog progressDialog;
    Activity activity;
    String token;
    NavigationView navigationView;
    TextView mTxtName, mTextErp, mTextGradeHdr, mTextSchool;
    CircleImageView studentImageView;
    View header;
    ImageView secondaryFirstImageView, secondarySecondImageView;
    FrameLayout headerExtraAccountFrame;
    TextView headerExtraAccountText;
    /**
     * Holds the number of linked student accounts. getData first seeds it from preferences, then
     * setUpNavHeader overwrites it with list.size(). The drop-down click handlers read it later.
     */
    int totalNoOFAccount = 0;
    /**
     * Editor over the default preferences. getData and storeInLocal assign it, and
     * loadSelectedAccount writes through it, so loadSelectedAccount needs getData to have run
     * first or this field is still null.
     */
    SharedPreferences.Editor pref;
    private SharedPreferences mPreferences;
    private HashMap<String, String> studentDetails;
    FirebaseFunctions firebaseFunctions;
    /**
     * True while the account drop-down is showing in the header. showDynamicList sets it,
     * hideDynamicList clears it, and the header click handlers read it to decide whether to open
     * or close.
     */
    boolean IS_LIST_OPEN =false;
    /**
     * Holds the parent's linked accounts in their stored order. A position in this list is the
     * index shared by the header images, the drop-down rows and loadSelectedAccount.
     */
    ArrayList<ParentDashboardListitem> list = new ArrayList<>();
    private CircleImageView switch_btn;
    /**
     * Becomes "parent" in onCreate when the stored "Role" matches that word, ignoring case.
     */
    private String role = "students";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circular_display);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setBlogMenuTextColor builds its own drawer toggle and registers the item listener, in
        // addition to the toggle and listener set up just below.
        setBlogMenuTextColor(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        navigationView = findViewById(R.id.nav_view);
        header = navigationView.getHeaderView(0);
        navigationView.setNavigationItemSelectedListener(this);

        mTxtName = (TextView) header.findViewById(R.id.nav_header_studentName);
        mTextGradeHdr = (TextView) header.findViewById(R.id.nav_header_Grade);
        mTextSchool = (TextView) header.findViewById(R.id.nav_header_School);
        mTextErp = (TextView) header.findViewById(R.id.nav_header_Erp);

        mPreferences = PreferenceManager.getDefaultSharedPreferences(this);


        studentImageView = (CircleImageView) header.findViewById(R.id.nav_header_imageView);

        // Reads the photo from the app's internal files directory. decodeFile returns null when
        // the file is absent or cannot be decoded, and setImageBitmap(null) then leaves the header
        // image empty.
        Bitmap myBitmap = BitmapFactory.decodeFile(getApplicationContext().getFilesDir().getPath()
                + File.separator + "photo.jpg");
        studentImageView.setImageBitmap(myBitmap);


        token = PreferenceManager.getDefaultSharedPreferences(this).getString("token", "");
        String ERP = mPreferences.getString("ERP Code","");
        String name = mPreferences.getString("Name","");
        String grade = mPreferences.getString("Grade","");
        String school = mPreferences.getString("Branch","");
        String section = mPreferences.getString("Section","");

        String branchId = PreferenceManager.getDefaultSharedPreferences(this).getString("branchId", "");
        // Guest students skip the branch-specific items. This check reads the lowercase key
        // "role", which is a different key from the "Role" used for the parent check further down.
        if (!PreferenceManager.getDefaultSharedPreferences(this).getString("role", "").equals("GuestStudent")) {
            // Only this switch trims branchId. A stored value with surrounding spaces can
            // therefore enable the meal item but can never match a case in the fee switch below.
            switch (branchId.trim()) {
                case "24":
                case "8":
                case "12":
                case "19":
                    showItem(navigationView, "meal");
                    break;
            }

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
        }


        if (!PreferenceManager.getDefaultSharedPreferences(this).getString("role", "").equals("GuestStudent")) {
            // The practice-questions item is made visible only for grade ids "5" through "14",
            // compared as strings. Any other value, including the empty default, leaves the item
            // as the menu resource defines it.
            String gradeId = PreferenceManager.getDefaultSharedPreferences(this).getString("gradeId", "");
            switch (gradeId) {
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

        if (PreferenceManager.getDefaultSharedPreferences(this).getString("Role", "").equalsIgnoreCase("parent")) {
            role = "parent";
            // This local list hides the field of the same name, so accounts read here never reach
            // setUpNavHeader. The field list is filled later by getData.
            ArrayList<ParentDashboardListitem> list = new ArrayList<>();
            studentDetails = new HashMap<String, String>();
            SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("Students", Context.MODE_PRIVATE);

            // With the -1 default, the loop runs zero times when the "Students" file has no
            // "length" entry. Entries are keyed from "accounts1" upward, which matches the keys
            // goToMainActivity writes.
            for (int i = 0; i < sharedPreferences.getInt("length", -1); i++) {
                list.add(new Gson().fromJson(sharedPreferences.getString("accounts" + (i + 1), "N/A"), ParentDashboardListitem.class));
                studentDetails.put("Student" + (i + 1), sharedPreferences.getString("accounts" + (i + 1), ""));
            }
            Log.d(TAG, "onCreate: LIST IN DAILY -- " + sharedPreferences.getInt("length", -1));
                showAccount(navigationView,list);

        }
        mTextErp.setText(ERP);
        mTxtName.setText(name);
        mTextGradeHdr.setText(grade);
        mTextSchool.setText(school);
        // The grade line ends up as the grade, then " - ", then the section. For example, grade
        // "5" and section "A" give "5 - A".
        mTextGradeHdr.append(" - ");
        mTextGradeHdr.append(section);

        context = this;

        String sectionMapping = PreferenceManager.getDefaultSharedPreferences(this).getString("SectionMapping", "");
        url = url + sectionMapping;

        recyclerViewCircular = (RecyclerView) findViewById(R.id.circularRecyclerView);
        RecyclerView.LayoutManager dbLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerViewCircular.setLayoutManager(dbLayoutManager);
        textViewData = (TextView) findViewById(R.id.noDataTextCircular);

        // Volley posts its callbacks to the main thread, so they cannot run until onCreate
        // returns. That is why progressDialog, created on the next line, already exists when
        // either callback dismisses it.
        volleyRequest();
        showProgressBar();
        // Each creation of this screen raises the stored visit count by one.
        getCircularCount();
        // Payload for the "addStudent" callable: the student's identity from preferences, this
        // screen's name under "Viewed", and today's date as text.
        final Map<String, String> map = new HashMap<>();
        map.put("Erp", PreferenceManager.getDefaultSharedPreferences(this).getString("ERP Code", ""));
        map.put("Name", PreferenceManager.getDefaultSharedPreferences(this).getString("Name", ""));
        map.put("Branch", PreferenceManager.getDefaultSharedPreferences(this).getString("Branch", ""));
        map.put("Grade", PreferenceManager.getDefaultSharedPreferences(this).getString("Grade", ""));
        map.put("Section", PreferenceManager.getDefaultSharedPreferences(this).getString("Section", ""));
        map.put("Viewed", "Circular");
        Date cDateTime = Calendar.getInstance().getTime();
        // No locale is given, so the text follows the device default. The same formatter object
        // parses the text back below, which keeps both directions consistent.
        SimpleDateFormat simpleDate = new SimpleDateFormat("dd-MM-yyyy");

        map.put("Date", simpleDate.format(cDateTime));
        try {
            // Formatting to day precision and parsing the result back drops the time of day,
            // leaving midnight in the default time zone. callFireBase's once-per-day comparison
            // depends on that.
            Date currentDate = simpleDate.parse(simpleDate.format(cDateTime));
            Log.d(TAG, "onCreate: date"+currentDate);
            callFireBase(map,currentDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A second parent check on the same "Role" key, this time lowercased and compared exactly.
        // getData loads the accounts into the field list and builds the header switcher.
        if (PreferenceManager.getDefaultSharedPreferences(this).getString("Role", "").toLowerCase().equals("parent")) {
            getData();
        }
    }

    /**
     * Loads the linked accounts into the field list and then builds the header. The account count
     * comes from "TOTAL_ACCOUNT_PREF_KEY" in the default preferences, while the account entries
     * come from the separate "Students" preferences file.
     */
    private void getData() {
        pref = PreferenceManager.getDefaultSharedPreferences(this).edit();
        totalNoOFAccount = PreferenceManager.getDefaultSharedPreferences(this).getInt("TOTAL_ACCOUNT_PREF_KEY", 0);
        Log.d(TAG, "getData: before " + this.list.size());

        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("Students", Context.MODE_PRIVATE);
        try {
            // Any exception ends the loop early. Accounts parsed before it stay in the list, and
            // setUpNavHeader still runs with them.
            for (int i = 0; i < totalNoOFAccount; i++) {
                this.list.add(new Gson().fromJson(sharedPreferences.getString("accounts" + (i + 1), "N/A"), ParentDashboardListitem.class));
            }
        } catch (Exception e) {
            Log.e(TAG, "getData: ", e);
        }
        Log.d(TAG, "getData: after " + this.list.size());

        // setUpNavHeader parses ERP strings with Long.parseLong and indexes into the list. A
        // NumberFormatException or an index error there is logged here instead of ending onCreate.
        try {
            setUpNavHeader();
        } catch (Exception e) {
            Log.e(TAG, "getData: ", e);
        }
    }

    /**
     * Draws the linked accounts other than the selected one as small images beside the main
     * header, and wires up the drop-down toggle. The selected account is the ERP stored as a long
     * under "SELECTED_ACCOUNT_PREF_KEY", where 0 means none is stored. With two or three accounts
     * every other account gets its own image; with four or more, one image is shown plus a "+N"
     * badge. With zero or one account nothing is changed.
     */
    private void setUpNavHeader() {

        totalNoOFAccount = this.list.size();
        long selectedERP = PreferenceManager.getDefaultSharedPreferences(this).getLong("SELECTED_ACCOUNT_PREF_KEY", 0);
        Log.d(TAG, "setUpNavHeader: selected ERP " + selectedERP);

        if (totalNoOFAccount <= 3) {
            if (totalNoOFAccount == 2) {
                secondaryFirstImageView = (ImageView) header.findViewById(R.id.secondary_first_imageView);
                secondaryFirstImageView.setVisibility(View.VISIBLE);
                // Picks whichever of the two accounts is not selected. A selection equal to
                // list[0]'s ERP gives index 1; any other value, including 0, gives index 0.
                int index = selectedERP == Long.parseLong(list.get(0).getErp()) ? 1 : 0;
                Log.d(TAG, "setUpNavHeader: next index " + index);
                Log.d(TAG, "setUpNavHeader: selectedERP " + selectedERP);
                Log.d(TAG, "setUpNavHeader: " + list.get(index).getStudentPhoto());
                Glide.with(getBaseContext()).load(list.get(index).getStudentPhoto()).into(secondaryFirstImageView);

                ConstraintLayout layout = (ConstraintLayout) header.findViewById(R.id.account_layout);
                header.findViewById(R.id.drop_down_list).setVisibility(View.VISIBLE);
                layout.setOnClickListener(view -> {
                    if (IS_LIST_OPEN) {
                        header.findViewById(R.id.drop_down_list).setRotation(0);
                        hideDynamicList();
                    } else {
                        header.findViewById(R.id.drop_down_list).setRotation(180);
                        showDynamicList(totalNoOFAccount);
                    }
                });

                // A copy of index that the click lambda can capture.
                int finalIndex = index;
                secondaryFirstImageView.setOnClickListener(view -> {
                    loadSelectedAccount(Long.parseLong(list.get(finalIndex).getErp()), finalIndex);
                });

            } else if (totalNoOFAccount == 3) {
                secondaryFirstImageView = (ImageView) header.findViewById(R.id.secondary_first_imageView);
                secondarySecondImageView = (ImageView) header.findViewById(R.id.secondary_second_imageView);
                secondaryFirstImageView.setVisibility(View.VISIBLE);
                secondarySecondImageView.setVisibility(View.VISIBLE);
                // Traced: if list[0] is selected or nothing is stored, the pair is (1,2); if
                // list[1] is selected, it is (0,2); if list[2] is selected, it is (0,1). In each
                // case the two images are the unselected accounts, and the click handlers below
                // use the same pair.
                int firstIndex = selectedERP == 0 || selectedERP == Long.parseLong(list.get(0).getErp()) ? 1 : 0;
                int secondIndex = firstIndex == 0 && selectedERP != Long.parseLong(list.get(1).getErp()) ? 1 : 2;
                // The three branches load exactly the (firstIndex, secondIndex) pairs traced
                // above, so each picture and its click target stay matched.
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

                ConstraintLayout layout = (ConstraintLayout) header.findViewById(R.id.account_layout);
                header.findViewById(R.id.drop_down_list).setVisibility(View.VISIBLE);
                layout.setOnClickListener(view -> {
                    if (IS_LIST_OPEN) {
                        header.findViewById(R.id.drop_down_list).setRotation(0);
                        hideDynamicList();
                    } else {
                        header.findViewById(R.id.drop_down_list).setRotation(180);
                        showDynamicList(totalNoOFAccount);
                    }
                });

                secondaryFirstImageView.setOnClickListener(view -> {
                    loadSelectedAccount(Long.parseLong(list.get(firstIndex).getErp()), firstIndex);
                });
                secondarySecondImageView.setOnClickListener(view -> {
                    loadSelectedAccount(Long.parseLong(list.get(secondIndex).getErp()), secondIndex);
                });
            }
        } else { // when there are more than or equal to 4 accounts
            secondaryFirstImageView = (ImageView) header.findViewById(R.id.secondary_first_imageView);
            headerExtraAccountFrame = (FrameLayout) header.findViewById(R.id.nav_header_extra_frame);
            headerExtraAccountText = (TextView) header.findViewById(R.id.nav_header_extra_text);

            secondaryFirstImageView.setVisibility(View.VISIBLE);
            headerExtraAccountFrame.setVisibility(View.VISIBLE);
            // Index 0 is used unless no selection is stored or list[0] is the selected account, in
            // which case index 1 is used.
            int index = selectedERP != 0 && selectedERP != Long.parseLong(list.get(0).getErp()) ? 0 : 1;
            Glide.with(getBaseContext()).load(list.get(index).getStudentPhoto()).into(secondaryFirstImageView);

            // The badge counts the accounts that are neither selected nor pictured. For example, 5
            // accounts give "+3".
            headerExtraAccountText.setText("+" + (totalNoOFAccount - 2));

            ConstraintLayout layout = (ConstraintLayout) header.findViewById(R.id.account_layout);
            header.findViewById(R.id.drop_down_list).setVisibility(View.VISIBLE);
            layout.setOnClickListener(view -> {
                if (IS_LIST_OPEN) {
                    header.findViewById(R.id.drop_down_list).setRotation(0);
                    hideDynamicList();
                } else {
                    header.findViewById(R.id.drop_down_list).setRotation(180);
                    showDynamicList(totalNoOFAccount);
                }
            });

            // The extra-accounts frame can only open the list. Closing it goes through the
            // account-layout toggle above.
            headerExtraAccountFrame.setOnClickListener(view -> {
                if (!IS_LIST_OPEN) {
                    showDynamicList(totalNoOFAccount);
                }
            });


        }
    }

    /**
     * Hides the container and removes all of its rows, so the next showDynamicList starts from an
     * empty container and child position i again lines up with list index i. It also restores the
     * main menu group.
     */
    private void hideDynamicList() {
        IS_LIST_OPEN = false;
        header.findViewById(R.id.account_list).setVisibility(View.GONE);
        ((ViewGroup) header.findViewById(R.id.account_list)).removeAllViews();
        navigationView.getMenu().setGroupVisible(R.id.navigation_drawer_main_group, true);
    }

    /**
     * Hides the main menu group and inflates one row per account, reading each row back through
     * getChildAt(i). That lookup finds the row just added only when the container starts empty,
     * which is why opening goes through a check of IS_LIST_OPEN.
     */
    private void showDynamicList(int totalNoOFAccount) {
        IS_LIST_OPEN = true;

        if (navigationView != null) {
        navigationView.getMenu().setGroupVisible(R.id.navigation_drawer_main_group, false);
        }
        LinearLayout layout = (LinearLayout) header.findViewById(R.id.account_list);
        layout.setVisibility(View.VISIBLE);
        for (int i = 0; i < totalNoOFAccount; i++) {
            layout.addView(getLayoutInflater().inflate(R.layout.layout_account_info, null));
            TextView erpText = (TextView) layout.getChildAt(i).findViewById(R.id.account_erp);
            TextView nameText = (TextView) layout.getChildAt(i).findViewById(R.id.account_name);
            erpText.setText(list.get(i).getErp());
            nameText.setText(list.get(i).getPersonalInfo().getFirstName());

            ImageView thumbnail = (ImageView) layout.getChildAt(i).findViewById(R.id.account_thumbnail);
            Glide.with(this).load(list.get(i).getStudentPhoto()).into(thumbnail);
            final int index = i;
            layout.getChildAt(i).setOnClickListener(view -> {
                hideDynamicList();
                // Before switching, the header images are redrawn to show accounts other than the
                // tapped one. The branch tests the field count, because the method parameter of
                // the same name hides it here; the two hold the same value when called from the
                // handlers above.
                if (this.totalNoOFAccount == 2) {
                    // With two accounts the image shows the one that was not tapped: tapping index
                    // 1 shows list[0], and tapping index 0 shows list[1].
                    Glide.with(getBaseContext()).load(list.get(index == 1 ? 0 : 1).getStudentPhoto()).into(secondaryFirstImageView);
                } else if (this.totalNoOFAccount == 3) {
                    if (index == 1) {
                        Glide.with(getBaseContext()).load(list.get(0).getStudentPhoto()).into(secondaryFirstImageView);
                        Glide.with(getBaseContext()).load(list.get(2).getStudentPhoto()).into(secondarySecondImageView);
                    } else if (index == 2) {
                        Glide.with(getBaseContext()).load(list.get(0).getStudentPhoto()).into(secondaryFirstImageView);
                        Glide.with(getBaseContext()).load(list.get(1).getStudentPhoto()).into(secondarySecondImageView);
                    } else {
                        Glide.with(getBaseContext()).load(list.get(1).getStudentPhoto()).into(secondaryFirstImageView);
                        Glide.with(getBaseContext()).load(list.get(2).getStudentPhoto()).into(secondarySecondImageView);
                    }
                } else if (this.totalNoOFAccount > 3) {
                    // With more than three accounts, the image shows the account after the tapped
                    // one and wraps to list[0] after the last. For example, with 5 accounts,
                    // tapping index 4 shows list[0] and tapping index 2 shows list[3].
                    if (index == totalNoOFAccount - 1) {
                        Glide.with(getBaseContext()).load(list.get(0).getStudentPhoto()).into(secondaryFirstImageView);
                    } else {
                        Glide.with(getBaseContext()).load(list.get(index + 1).getStudentPhoto()).into(secondaryFirstImageView);
                    }
                }
                loadSelectedAccount(Long.parseLong(list.get(index).getErp()), index);
            });
        }
    }

    /**
     * Switches to another student: records its ERP, copies its fields into the default
     * preferences, rebuilds the header, then rewrites the account list and opens the daily diary.
     * pref must already be set; storeInLocal then replaces it with a fresh editor.
     */
    private void loadSelectedAccount(long specificERP, int index) {
        // apply updates the in-memory preferences at once, so setUpNavHeader below already reads
        // the new selection.
        pref.putLong("SELECTED_ACCOUNT_PREF_KEY", specificERP).apply();

        HashMap<String, String> studentDetails = new HashMap<String, String>();

        storeInLocal(list.get(index));

        setUpNavHeader();

        goToMainActivity(list, studentDetails);


    }

    /**
     * Turns each account into JSON through Gson and stores it as "accounts1" to "accountsN", along
     * with "length". This is the layout onCreate reads back; for example, 3 accounts give length 3
     * and keys accounts1 to accounts3. Keys above N left from an earlier, longer list are not
     * removed.
     */
    private void goToMainActivity(ArrayList<ParentDashboardListitem> list, HashMap<String, String> studentDetails) {
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("Students", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("length", list.size()).apply();

        for (int i = 0; i < list.size(); i++) {
            try {
                JSONObject jsonObject = null;
                jsonObject = new JSONObject(new Gson().toJson(list.get(i)));
                studentDetails.put("accounts" + (i + 1), jsonObject.toString());
                // Each entry is written to disk synchronously by commit. A JSONException skips
                // only that account's key and leaves the others.
                editor.putString("accounts" + (i + 1), jsonObject.toString()).commit();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        editor.apply();
        // The diary screen is started on top, without finishing this activity.
        startActivity(new Intent(this, NewDailyDiaryActivity.class));

    }

    /**
     * Copies the chosen account into the default-preference keys that other screens read: the
     * token, identity, grade, section and branch ids and names, family contacts, and comma-joined
     * subject ids and names. It also sets "Role" to parent and "logged" to true. Numeric ids are
     * stored as strings by concatenating them with an empty string.
     */
    private void storeInLocal(ParentDashboardListitem listItem) {
        pref = PreferenceManager.getDefaultSharedPreferences(this).edit();
        pref.putString("token", listItem.getPersonalInfo().getToken());

        pref.putString("Name", listItem.getPersonalInfo().getFirstName());
        pref.putString("userid", listItem.getPersonalInfo().getUserId() + "");
        pref.putString("email", listItem.getPersonalInfo().getEmail());
        pref.putString("gradeId", listItem.getGradeId() + "");
        pref.putString("branchId", listItem.getBranchId() + "");
        listItem.getBranchId();
        pref.putString("secondname", listItem.getPersonalInfo().getSecondName());
        pref.putString("sectionId", listItem.getSectionId() + "");
        pref.putString("Grade", listItem.getGradeName());
        pref.putString("Section", listItem.getSectionName());
        pref.putString("Branch", listItem.getBranchName());
        pref.putString("SectionMapping", listItem.getSectionMappingId() + "");
        pref.putString("ERP Code", listItem.getErp());
        pref.putString("PhotoUrl", listItem.getStudentPhoto());
        pref.putString("fatherName", listItem.getPersonalInfo().getFatherName());
        pref.putString("fatherMobile", listItem.getPersonalInfo().getFatherMobile());
        pref.putString("motherName", listItem.getPersonalInfo().getMotherName());
        pref.putString("motherMobile", listItem.getPersonalInfo().getMotherMobile());
        pref.putString("guardianName", listItem.getPersonalInfo().getGuardianName());
        pref.putString("guardianMobile", listItem.getPersonalInfo().getGuardianMobile());
        pref.putString("StudentId", listItem.getStudentId() + "");
        Log.d(TAG, "postVolleyData: student id" + listItem.getStudentId());
        pref.putString("AcadSessionId", listItem.getAcademicSessionId() + "");
        Log.d(TAG, "onResponse: acad session id " + listItem.getAcademicSessionId());
        pref.putString("RoleId", listItem.getPersonalInfo().getRoleId() + "");
        Log.d(TAG, "onResponse: role id " + listItem.getPersonalInfo());
        pref.putString("Role", "parent");
        pref.putString("UserId", listItem.getPersonalInfo().getUserId() + "");
        Log.d(TAG, "onResponse: student id " + listItem.getPersonalInfo().getUserId());
        Log.d(TAG, "onResponse: " + listItem.getStudentPhoto());

        JSONObject jsonObject1;
        JSONArray arrayData = new JSONArray();

        // Each subject is turned into a JSONObject through Gson, so the loop below can read the
        // JSON field names "subject_id" and "subject_name". A subject whose conversion throws is
        // skipped.
        for (subjects subjectList : listItem.getSubjects()) {
            jsonObject1 = new JSONObject();
            try {
                jsonObject1 = new JSONObject(new Gson().toJson(subjectList));
                Log.d(TAG, "storeInLocal: " + jsonObject1);
                arrayData.put(jsonObject1);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        StringBuilder subjects1 = new StringBuilder();
        StringBuilder subjectNames = new StringBuilder();
        int i = 0;
        try {
            // Ids and names are appended in the same order, so position k in "subjectId" matches
            // position k in "subjectName". For example, ids 3 and 7 build "3,7," before the
            // trailing comma is removed. A JSONException stops the loop and keeps whatever was
            // already appended.
            while (i < arrayData.length()) {
                JSONObject jsonObject = arrayData.getJSONObject(i);
                Log.d(TAG, "storeInLocal:  - 4");

                Log.d(TAG, "storeInLocal: JSON OBJECT ID --" + jsonObject.getString("subject_id"));
                subjects1.append(jsonObject.getString("subject_id")).append(',');
                Log.d(TAG, "storeInLocal:  - 5");
                subjectNames.append(jsonObject.getString("subject_name")).append(",");
                i++;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Drop the trailing separators
        if (subjects1.length() > 0) {
            Log.d(TAG, "storeInLocal:  - 6");
            Log.d(TAG, "storeInLocal: STRING ERROORRRRR -- " + subjects1);
            subjects1.deleteCharAt(subjects1.length() - 1);
            if (subjectNames.length() > 0) subjectNames.deleteCharAt(subjectNames.length() - 1);
        }
        // An account with no subjects stores empty strings under both keys.
        pref.putString("subjectId", String.valueOf(subjects1));
        pref.putString("subjectName", String.valueOf(subjectNames));
        pref.apply();
        // Uses a separate editor, so "logged" is applied after the account fields above.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("logged", true).apply();

    }

    private void showAccount(NavigationView navigationView, ArrayList<ParentDashboardListitem> list) {
        navigationView.getMenu();
    }

    /**
     * Reports the view to the "addStudent" callable at most once per calendar day, using
     * "uploadDateCircular" as the last reported day. When no day is stored yet, the call runs at
     * once. The outcome is only logged, and the day is stored before the call completes, so a
     * failed call is not repeated later that day.
     */
    private void callFireBase(final  Map<?,?> map,Date currentDate) {

        Log.d(TAG, "callFirebase: "+currentDate.toString());
        String uploadDateTime = (PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext())).getString("uploadDateCircular","");
                if(uploadDateTime.isEmpty()){
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext()).edit();
                    // The day is saved in Date.toString form, which parseStoredDate reads back.
                    editor.putString("uploadDateCircular", currentDate.toString());
                    editor.apply();

                    firebaseFunctions = FirebaseFunctions.getInstance();
                    firebaseFunctions.getHttpsCallable("addStudent")
                            .call(map)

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


                }else{
                    // The stored value is written with Date.toString() and read back with the
                    // matching Date.toString() pattern, so both sides must keep using that pair. Because
                    // currentDate was cut to midnight, before() is true only on a later calendar
                    // day, so the "addStudent" call runs at most once per day.
                    Date lastDate = parseStoredDate(uploadDateTime, currentDate);
                    if(lastDate.before(currentDate)){
                        firebaseFunctions = FirebaseFunctions.getInstance();
                        firebaseFunctions.getHttpsCallable("addStudent")
                                .call(map)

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
                        Log.d(TAG, "callFireBase: last date"+lastDate.toString());
                    }
                    // The stored day is refreshed on every visit, whether or not the call ran.
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext()).edit();
                    editor.putString("uploadDateCircular", currentDate.toString());
                    editor.apply();

                }



    }

    /**
     * Parses text written by Date.toString, using English day and month names. If parsing fails,
     * it returns currentDate when the text equals today's toString, so no call is made; otherwise
     * it returns the epoch, which is earlier than any current date, so the call runs.
     */
    private static Date parseStoredDate(String value, Date currentDate) {
        try {
            return new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(value);
        } catch (ParseException e) {
            return value.equals(currentDate.toString()) ? currentDate : new Date(0);
        }
    }

    /**
     * With the 0 default, the first visit stores 1, and a stored 4 becomes 5.
     */
    private void getCircularCount() {
        int circularCount = mPreferences.getInt("CIRCULAR_COUNT_PREF_KEY",0);
        mPreferences.edit().putInt("CIRCULAR_COUNT_PREF_KEY", circularCount+1).apply();
    }

    /**
     * Fetches the circulars with a GET to url and no request body. The token and content headers
     * are added by getHeaders.
     */
    private void volleyRequest() {
        JSONObject params = new JSONObject();
        try {
            params.put("section_mapping", PreferenceManager.getDefaultSharedPreferences(this).getString("SectionMapping", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d(TAG, "volleyRequest: zxcvb params " + params.toString());
        Log.d(TAG, "volleyRequest: circular display url " + url);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                Log.d(TAG, "onResponse: zxcvb " + String.valueOf(response));
                Log.d(TAG, "onResponse: zxcvb " + url);
                Gson gson = new Gson();
                // Each element is parsed on its own, so a JSONException skips only that element.
                for (int i = 0; i < response.length(); i++) {
                    Circular item = null;
                    try {
                        item = gson.fromJson(response.getJSONObject(i).toString(), Circular.class);
                        circularList.add(item);
                        Log.d(TAG, "onResponse: " + item.getId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The adapter is set even when nothing was parsed. The empty-array check below
                // then swaps the list for the no-data text.
                CircularAdapter adapter = new CircularAdapter(context, circularList);
                recyclerViewCircular.setAdapter(adapter);
                progressDialog.dismiss();
                // The serialized text equals "[]" only for an empty array, so this matches the
                // case where the server returned no circulars.
                if (response.toString().equals("[]")) {
                    recyclerViewCircular.setVisibility(View.INVISIBLE);
                    textViewData.setVisibility(View.VISIBLE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, "onErrorResponse: " + String.valueOf(error));
                // Any error, including a timeout after the retries, shows the same no-data view as
                // an empty result.
                recyclerViewCircular.setVisibility(View.INVISIBLE);
                textViewData.setVisibility(View.VISIBLE);
                progressDialog.dismiss();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // The token is read when Volley asks for the headers, which is when the request is
                // sent.
                headers.put("Authorization", "Bearer " + PreferenceManager.getDefaultSharedPreferences(CircularDisplayActivity.this).getString("token", ""));
                headers.put("cache-control", "no-cache");
                headers.put("Content-Type", "application/json");

                return headers;
            }
        };
        // 60000 ms gives each attempt 60 seconds; the retry count and backoff multiplier are
        // DefaultRetryPolicy's defaults.
        int socketTimeout = 60000;
        RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        // Each call creates a new request queue for this activity.
        Volley.newRequestQueue(CircularDisplayActivity.this).add(jsonArrayRequest).setRetryPolicy(retryPolicy);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // If the drawer is open, back only closes it. Otherwise super finishes this screen and the
        // daily diary is started in its place.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
            startActivity(new Intent(this, NewDailyDiaryActivity.class));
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

        int id = item.getItemId();
        // Logout keeps a few values across a full preference wipe: the save-login flag, the
        // password, and either ParentERP with Role for parents or ERP Code for others.
        if (id == R.id.action_logout) {
            UnsubscribeFromTopic.now(CircularDisplayActivity.this);
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            Boolean isSaved = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("saveLogin", false);
            String parentERP = PreferenceManager.getDefaultSharedPreferences(this).getString("ParentERP", "");
            String studentERP = PreferenceManager.getDefaultSharedPreferences(this).getString("ERP Code", "");
            String userPassword = PreferenceManager.getDefaultSharedPreferences(this).getString("Password", "");
            // A clear in the same editor is applied before that editor's puts, whatever order they
            // were called in, so the values added below survive it.
            editor.clear();
            // This reads the preferences, not the editor, and runs before the apply on the next
            // lines commits the clear, so it still sees the stored role. Moving it below that
            // apply would return "".
            String role = PreferenceManager.getDefaultSharedPreferences(this).getString("Role", "");
            editor.putBoolean("saveLogin", isSaved);
            editor.putBoolean("logged", false).apply();
            editor.putString("Password", userPassword);
            if (role.equals("parent")) {
                editor.putString("ParentERP", parentERP);
                editor.putString("Role", "parent");
            } else {
                editor.putString("ERP Code", studentERP);
            }
            // Writes the password and the role-dependent keys, which were added after the first
            // apply.
            editor.apply();

            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
            finish();


            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {

        int id = menuItem.getItemId();
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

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
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            // Only the "logged" flag changes here; unlike the toolbar logout, no other keys are
            // cleared.
            editor.putBoolean("logged", false).apply();
            editor.apply();
            Intent intent = new Intent(CircularDisplayActivity.this, LoginActivity.class);
            finishAffinity();
            startActivity(intent);
        } else if (id == R.id.nav_academic_video) {
            Intent i = new Intent(this, WebViewActivity.class);
            i.putExtra("url", "https://www.youtube.com/channel/UCexampleSchoolChannel");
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
        } else if(id == R.id.nav_weekly_test){
            startActivity(new Intent(this, WeeklyExams.class));
            finish();
        }else if(id == R.id.nav_practice_questions){
            startActivity(new Intent(this, PracticeSubjectsActivity.class));
            finish();
        } else if(id == R.id.nav_online_class){
            Log.d(TAG, "onNavigationItemSelected: asdfasdf ");
            // The guest check uses the lowercase "role" key, the same one onCreate reads.
            if (PreferenceManager.getDefaultSharedPreferences(this).getString("role", "").equals("GuestStudent")) {
                startActivity(new Intent(this, OnlineGuestClassActivity.class));
            }else {
            startActivity(new Intent(this, NewOnlineClassActivity.class));
        }
            finish();
        }else if(id == R.id.nav_grievance){
            startActivity(new Intent(this, GrievanceActivity.class));
            finish();
        }else if(id==R.id.nav_meal){
            startActivity(new Intent(this,MealActivity.class));
            finish();
        }  else if (id == R.id.nav_circular) {
            drawer.closeDrawer(GravityCompat.START);
        }else if (id == R.id.nav_ebooks) {
            startActivity(new Intent(this, EbookActivity.class));
            finish();
        }else if (id == R.id.nav_curriculum) {
            startActivity(new Intent(this, CirriculumPage.class));
            finish();
        }else if (id == R.id.nav_homeWork) {
            startActivity(new Intent(this, HomeWorkActivity.class));
            finish();
        }else if (id== R.id.nav_orchido_radio){
            // Radio and downloads both open NewOnlineClassActivity and differ only in the value of
            // the "radio" extra.
            Intent i= new Intent(this, NewOnlineClassActivity.class);
            i.putExtra("radio","hi");
            startActivity(i);
            finish();
        } else if (id== R.id.nav_downloads){
            Intent i = new Intent(this, NewOnlineClassActivity.class);
            i.putExtra("radio","download");
            startActivity(i);
            finish();
        }else if(id==R.id.nav_writeBlog){
            startActivity(new Intent(this,WriteBlogActivity.class));
        }
        // The drawer is closed after every item, including those that already finished the
        // activity.
        drawer.closeDrawer(GravityCompat.START);
        return true;

    }

    private void showProgressBar() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setTitle("Please wait...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // It cannot be cancelled, so it stays up until one of the Volley callbacks dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Only "feeDetails" and "meal" have an effect; any other string is ignored.
     */
    private void showItem(NavigationView navigationView, String s) {
        Menu menu = navigationView.getMenu();
        switch (s) {

            case "feeDetails":
                menu.findItem(R.id.nav_feeDetails).setVisible(true);
                break;
            case "meal":
                menu.findItem(R.id.nav_meal).setVisible(true);
                break;
        }

    }
    /**
     * Besides restyling the blog item, this builds a second drawer toggle and registers this
     * activity as the item listener. onCreate does the same right afterwards, so the listener is
     * this activity either way.
     */
    private void setBlogMenuTextColor(Toolbar toolbar) {

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        //Changing the color of text in blog menu item
        MenuItem blogMenuItem = navigationView.getMenu().findItem(R.id.nav_blog);
        SpannableString spannableString = new SpannableString(blogMenuItem.getTitle());
        // The span covers the whole title, so the entire blog entry uses the navigation_style text
        // appearance.
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.navigation_style), 0, spannableString.length(), 0);
        blogMenuItem.setTitle(spannableString);
    }
}
