/*
 * Shows a blog screen with two tabs, My Blogs and Published Blogs, inside a navigation drawer
 * whose header shows the signed-in student's details read from the default shared preferences.
 * Drawer items open the app's other screens, and both drawer and action-bar logout lead to the
 * login screen. For a parent login, accounts stored as JSON in the Students preferences are loaded
 * into a list, and the header then shows thumbnails of other accounts and a drop-down of all of
 * them. Picking an account saves its ERP, copies its details into the default preferences, redraws
 * the header, writes the account list back and opens the daily diary screen. The header view, the
 * account list and IS_LIST_OPEN are shared by the header, drop-down and switching methods.
 */
package com.k12.postman.BlogsNewUI;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.k12.postman.AttendanceTab;
import com.k12.postman.CircularDisplayActivity;
import com.k12.postman.CirriculumPage;
import com.k12.postman.EbookActivity;
import com.k12.postman.FeeDetailsOverview;
import com.k12.postman.GrievanceActivity;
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
import com.example.ceaselez.entunircorp.adapter.MyViewpager;
import com.k12.postman.WebViewActivity;
import com.k12.postman.WeeklyExams;
import com.k12.postman.model.ParentDashboardListitem;
import com.k12.postman.model.subjects;
import com.k12.postman.ui.practice_question.PracticeSubjectsActivity;
import com.k12.postman.ui.video_of_the_day.VideoOfDay;
import com.k12.postman.utils.Constant;
import com.k12.postman.utils.UnsubscribeFromTopic;
import com.mikhaellopez.circularimageview.CircularImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the drawer's item listener twice, in widgetInitialize and again in onCreate;
 * both calls set this same instance.
 */
public class ViewBlogNewUIActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    private TabLayout my_published_tabLayout;
    private ViewPager my_published_viewPager;
    TextView mTxtName;
    TextView mTextGradeHdr;
    TextView mTextSchool;
    TextView mTextErp;

    View header;
    /**
     * Logs under HomeWorkActivity's simple name, so messages from this screen appear with that
     * tag.
     */
    private static final String TAG = HomeWorkActivity.class.getSimpleName();
    /**
     * Editor on the default preferences used by loadSelectedAccount to save the selected ERP;
     * storeInLocal swaps in a fresh editor each time it runs.
     */
    private SharedPreferences.Editor pref;
    Context context;
    String token;
    /**
     * Filled only for parent logins, keyed Student1, Student2 and so on, each holding a stored
     * account's raw JSON or an empty string when its key is absent.
     */
    private HashMap<String, String > studentDetails;
    /**
     * Becomes parent in onCreate when the stored Role value is parent in any letter case;
     * otherwise it stays students.
     */
    private String role = "students";
    private Gson gson;
    /**
     * Seeded from TOTAL_ACCOUNT_PREF_KEY for parents, then overwritten with the list size by
     * setUpNavHeader; the drop-down and its click handler branch on this value.
     */
    int totalNoOFAccount = 0;
    /**
     * True while the account drop-down is shown; set only by showDynamicList and cleared by
     * hideDynamicList, and read by the header click handlers to choose which one to call.
     */
    boolean IS_LIST_OPEN = false;

    /**
     * Parent accounts in stored order, entry i coming from key accounts(i+1); every header
     * thumbnail and drop-down row indexes into this list.
     */
    ArrayList<ParentDashboardListitem> list = new ArrayList<>();
    NavigationView navigationView;
    CircleImageView studentImageView;
    FrameLayout headerExtraAccountFrame;
    TextView headerExtraAccountText;
    ImageView secondaryFirstImageView, secondarySecondImageView;
    CircularImageView cv_smallprofileimage;
    /**
     * Value of the lower-case role key, read in widgetInitialize.
     */
    String currentRole = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_blog_new_u_i);

        // finish() only marks the activity for closing; onCreate still runs to its end, so the
        // views below are set up either way.
        if (Constant.isExist)
            finish();

        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.blogs_toolbar);
        toolbar.setTitle("Blogs");
        setSupportActionBar(toolbar);

        gson = new Gson();

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.navigation_icon);

        // Must run before the header lookups below, since it assigns navigationView.
        widgetInitialize();

        header = navigationView.getHeaderView(0);
        navigationView.setNavigationItemSelectedListener(this);
        mTxtName = (TextView) header.findViewById(R.id.txt_name);
        mTextGradeHdr = (TextView) header.findViewById(R.id.text_grade_hdr);
        mTextSchool = (TextView) header.findViewById(R.id.text_school);
        mTextErp = (TextView) header.findViewById(R.id.text_erp_code);
        pref = PreferenceManager.getDefaultSharedPreferences(this).edit();
        studentImageView = (CircleImageView) header.findViewById(R.id.cv_profileimage);
        // decodeFile returns null when photo.jpg is missing or unreadable, and a null bitmap
        // leaves the header image empty.
        Bitmap bmp = BitmapFactory.decodeFile(getApplicationContext().
                getFilesDir().getPath() + File.separator + "photo.jpg");
        studentImageView.setImageBitmap(bmp);
        token = PreferenceManager.getDefaultSharedPreferences(this).getString("token", "");
        //setting school name, erp code, grade and students name in header section

        String erpCode = PreferenceManager.getDefaultSharedPreferences(this).getString("ERP Code", "");
        // Each header value defaults to an empty string when its key is absent.
        String studentsName = PreferenceManager.getDefaultSharedPreferences(this).getString("Name", "");
        String grade = PreferenceManager.getDefaultSharedPreferences(this).getString("Grade", "");
        String school = PreferenceManager.getDefaultSharedPreferences(this).getString("Branch", "");
        String section = PreferenceManager.getDefaultSharedPreferences(this).getString("Section", "");

        String branch = PreferenceManager.getDefaultSharedPreferences(this).getString("branchId","");
        if(!PreferenceManager.getDefaultSharedPreferences(this).getString("role","").equals("GuestStudent")) {
            // For users whose role is not GuestStudent, branches 24, 8, 12 and 19 get the meal
            // item (compared after trimming) and 24, 19, 66, 67, 69 and 41 get fee details, so 24
            // and 19 get both. Cases share one body with no break, so every listed id reaches the
            // same showItem call.
            switch (branch.trim()) {
                case "24":
                case "8":
                case "12":
                case "19":
                    showItem(navigationView, "meal");
            }

            switch (branch) {
                case "24":
                case "19":
                case "66":
                case "67":
                case "69":
                case "41":
                    showItem(navigationView, "feeDetails");
            }
        }

        //For practice question in navigation drawer
        if(!PreferenceManager.getDefaultSharedPreferences(this).getString("role","").equals("GuestStudent")) {
            String gradeName = PreferenceManager.getDefaultSharedPreferences(this).getString("gradeId","");
            // gradeId values 5 through 14 make the practice questions item visible; any other
            // value, including the empty default, leaves the item as it is.
            switch (gradeName){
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


        //Get Account list for creating dynamic menu to switch account
        if (PreferenceManager.getDefaultSharedPreferences(this).getString("Role", "").equalsIgnoreCase("parent")) {
            // This check reads the capitalized Role key ignoring case, while the guest checks
            // above read the lower-case role key with an exact match.
            role = "parent";
            list = new ArrayList<>();
            studentDetails = new HashMap<>();
            totalNoOFAccount = PreferenceManager.getDefaultSharedPreferences(this).getInt("TOTAL_ACCOUNT_PREF_KEY", 0);
            SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("Students",
                    Context.MODE_PRIVATE);
            // A missing length yields -1, so the loop does not run and the list stays empty.
            int size = sharedPref.getInt("length", -1);
            for (int i = 0; i < size; i++) {
                // Keys are 1-based: entry i comes from accounts(i+1), the same layout
                // goToMainActivity writes back.
                list.add(new Gson().fromJson(sharedPref.getString("accounts" + (i + 1), "N/A"), ParentDashboardListitem.class));
                studentDetails.put("Student" + (i + 1), sharedPref.getString("accounts" + (i + 1), ""));
            }
            Log.d(TAG, "onCreate: LIST IN DAILY -- " + size);

            showAccount(navigationView, list);
            //Initialize nav header section with account images
            try {
                setUpNavHeader();
            } catch (Exception e) {
                Log.e(TAG, "getData: ", e);
            }
        }

        mTextErp.setText(erpCode);
        mTxtName.setText(studentsName);
        mTextGradeHdr.setText(grade);
        mTextSchool.setText(school);
        // Grade and section end up on one line, so grade 5 and section A show as 5 - A.
        mTextGradeHdr.append(" - ");
        mTextGradeHdr.append(section);

        context = this;

        my_published_tabLayout = (TabLayout) findViewById(R.id.my_published_tabLayout);
        my_published_viewPager = (ViewPager) findViewById(R.id.my_published_viewPager);
        // The adapter is attached before setupWithViewPager so the tabs are built from its two
        // pages.
        setUpViewPager(my_published_viewPager);
        my_published_tabLayout.setupWithViewPager(my_published_viewPager);

    }

    /**
     * Builds a two-page adapter, My Blogs first and Published Blogs second, and sets it on the
     * field pager, which is the same object onCreate passes in.
     */
    private void setUpViewPager(ViewPager viewPager) {
        MyViewpager adapter = new MyViewpager(getSupportFragmentManager());

        adapter.addFragment(new MyBlogsFragment(), "My Blogs");
        adapter.addFragment(new PublishedBlogsFragment(), "Published Blogs");


        my_published_viewPager.setAdapter(adapter);
    }

    /**
     * Assigns navigationView, registers this activity for drawer clicks and caches the lower-case
     * role value.
     */
    private void widgetInitialize() {
        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        currentRole = PreferenceManager.getDefaultSharedPreferences(this).getString("role", "");
    }

    /**
     * Most destinations finish this screen so back does not return to it. The two blog items leave
     * this activity on the stack, and view-blog opens another instance of it.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        if (id == R.id.nav_profile) {
            startActivity(new Intent(this, ProfileActivity.class));
            finish();
        }  else if (id == R.id.nav_feeDetails) {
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
            // Drawer logout only sets logged to false and keeps the other preferences, unlike the
            // action-bar logout, which clears them; finishAffinity then finishes this activity and
            // those below it in the task with the same affinity before the login screen starts.
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            editor.putBoolean("logged", false).apply();
            editor.apply();
            Intent intent = new Intent(this, LoginActivity.class);
            finishAffinity();  // closes all previous activities
            startActivity(intent);
        } else if (id == R.id.nav_weekly_test) {
            startActivity(new Intent(this, WeeklyExams.class));
            finish();
        } else if (id == R.id.nav_academic_video) {
            // Opens a fixed channel URL in WebViewActivity, with the loggedIn extra passed as the
            // string Yes.
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", "https://www.youtube.com/channel/UCGxtpqR_RdVq1dqkUehLZCg");
            intent.putExtra("loggedIn", "Yes");
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_video_of_day) {
            // Video of the day and LMS open the same screen, told apart only by the which extra.
            Intent intent = new Intent(this, VideoOfDay.class);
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
            // Guest students get the guest class screen; this choice reads the lower-case role
            // key.
            if(PreferenceManager.getDefaultSharedPreferences(this).getString("role","").equals("GuestStudent")){
                startActivity(new Intent(this, OnlineGuestClassActivity.class));
            }else {
                startActivity(new Intent(this, NewOnlineClassActivity.class));
            }
            finish();
        } else if (id == R.id.nav_homeWork) {
            startActivity(new Intent(this, HomeWorkActivity.class));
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
        }
        else if (id == R.id.nav_orchido_radio) {
            Intent intent = new Intent(this, NewOnlineClassActivity.class);
            intent.putExtra("radio","hi");
            startActivity(intent);
            finish();
        }
        else if (id == R.id.nav_downloads) {

            Intent intent = new Intent(this, NewOnlineClassActivity.class);
            intent.putExtra("radio","download");
            startActivity(intent);
            finish();

        }else if (id == R.id.nav_viewBlog) {
            startActivity(new Intent(this,ViewBlogNewUIActivity.class));
        }else if (id == R.id.nav_writeBlog) {
            startActivity(new Intent(this,WriteBlogActivity.class));
        }

        // Every branch ends here: the drawer closes and true reports the item as handled, even for
        // an id that matched no branch.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    private void showAccount(NavigationView navigationView, ArrayList<ParentDashboardListitem> list) {
        Menu nav_menu = navigationView.getMenu();
    }
    /**
     * Only meal and feeDetails are recognized; any other string changes nothing. Items are only
     * made visible here, never hidden.
     */
    private void showItem(NavigationView navigationView, String item) {
        Menu nav_menu = navigationView.getMenu();
        switch (item) {
            case "meal":
                nav_menu.findItem(R.id.nav_meal).setVisible(true);
                break;
            case "feeDetails":
                nav_menu.findItem(R.id.nav_feeDetails).setVisible(true);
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

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_logout) {
            // saveLogin, ParentERP, ERP Code and Password are read before clear() so they survive
            // the wipe and can be written back below.
            UnsubscribeFromTopic.now(this);
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            Boolean save = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("saveLogin", false);
            String parentERP = PreferenceManager.getDefaultSharedPreferences(this).getString("ParentERP", "");
            String erpCode = PreferenceManager.getDefaultSharedPreferences(this).getString("ERP Code", "");
            String password = PreferenceManager.getDefaultSharedPreferences(this).getString("Password", "");
            editor.clear();
            // Role still reads the stored value here because the editor's clear() takes effect
            // only when apply runs on the next line.
            String role = PreferenceManager.getDefaultSharedPreferences(this).getString("Role", "");
            editor.putBoolean("saveLogin", save);
            // This apply already writes the clear, saveLogin and logged false; the puts after it
            // are written by the final apply.
            editor.putBoolean("logged", false).apply();
            editor.putString("Password", password);
            // Parents keep ParentERP and a Role of parent, other users keep their ERP Code; both
            // keep Password and saveLogin.
            if (role.equals("parent")) {
                editor.putString("ParentERP", parentERP);
                editor.putString("Role", "parent");
            } else {
                editor.putString("ERP Code", erpCode);
            }
            editor.apply();
            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Back first closes an open drawer; otherwise it starts the daily diary with NEW_TASK and
     * CLEAR_TASK, which remove every activity in the task, so back from the diary does not come
     * here.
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

    /**
     * Applies navigation_style to the whole title of the nav_blog drawer item through a
     * TextAppearanceSpan running from index 0 to the title length. It also builds its own drawer
     * toggle and sets the item listener again.
     */
    private void setBlogMenuTextColor(androidx.appcompat.widget.Toolbar toolbar){
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView)findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        MenuItem item = navigationView.getMenu().findItem(R.id.nav_blog);
        SpannableString s = new SpannableString(item.getTitle());
        s.setSpan(new TextAppearanceSpan(this, R.style.navigation_style), 0, s.length(), 0);
        item.setTitle(s);
    }

    /**
     * Picks which other accounts appear beside the current one from the saved
     * SELECTED_ACCOUNT_PREF_KEY ERP, which is 0 when nothing is saved. Two or three accounts give
     * one thumbnail per other account, more than three give one thumbnail plus a +N counter, and
     * zero or one change nothing. Each call sets the click listeners again, replacing earlier
     * ones, so loadSelectedAccount can call it to redraw.
     */
    private void setUpNavHeader() {
        totalNoOFAccount = list.size();
        long selectedERP = PreferenceManager.getDefaultSharedPreferences(this).getLong("SELECTED_ACCOUNT_PREF_KEY", 0);
        Log.d(TAG, "setUpNavHeader: selected ERP " + selectedERP);
        if (totalNoOFAccount <= 3) {

            if (totalNoOFAccount == 2) {
                secondaryFirstImageView = header.findViewById(R.id.secondary_first_imageView);
                secondaryFirstImageView.setVisibility(View.VISIBLE);
                // With ERPs 1001 and 1002 and 1001 saved, nextIndex is 1 and 1002 is shown; any
                // other saved value, including 0, shows entry 0.
                int nextIndex = selectedERP == Long.parseLong(list.get(0).getErp()) ? 1 : 0;
                Log.d(TAG, "setUpNavHeader: next index " + nextIndex);
                Log.d(TAG, "setUpNavHeader: selectedERP " + selectedERP);
                Log.d(TAG, "setUpNavHeader: " + list.get(nextIndex).getStudentPhoto());

                Glide.with(getBaseContext()).load(list.get(nextIndex).getStudentPhoto()).into(secondaryFirstImageView);
                ConstraintLayout accLayout = header.findViewById(R.id.account_layout);
                header.findViewById(R.id.drop_down_list).setVisibility(View.VISIBLE);
                // Tapping the account row toggles the drop-down, turning the arrow to 180 degrees
                // when opening and back to 0 when closing.
                accLayout.setOnClickListener((View v) -> {
                    if (IS_LIST_OPEN) {
                        header.findViewById(R.id.drop_down_list).setRotation(0);
                        hideDynamicList();
                    } else {
                        header.findViewById(R.id.drop_down_list).setRotation(180);
                        showDynamicList(totalNoOFAccount);
                    }
                });
                // nextIndex is captured when the listener is set, so the thumbnail loads the same
                // account it shows.
                secondaryFirstImageView.setOnClickListener((View v) -> {
                    loadSelectedAccount(Long.parseLong(list.get(nextIndex).getErp()), nextIndex);
                });
            }
            else if(totalNoOFAccount == 3){
                secondaryFirstImageView = header.findViewById(R.id.secondary_first_imageView);
                secondarySecondImageView = header.findViewById(R.id.secondary_second_imageView);
                secondaryFirstImageView.setVisibility(View.VISIBLE);
                secondarySecondImageView.setVisibility(View.VISIBLE);

                // The saved ERP is compared with the ERPs of entries 0 and 1. Entry 0's (or 0, when
                // nothing is saved) shows entries 1 and 2, entry 1's shows entries 0 and 2, and any
                // other value shows entries 0 and 1.
                int firstIndex = selectedERP == 0 || selectedERP == Long.parseLong(list.get(0).getErp()) ? 1 : 0;
                int secondIndex = firstIndex == 0 && selectedERP != Long.parseLong(list.get(1).getErp()) ? 1 : 2;
                // firstIndex 1 always goes with secondIndex 2, so each branch loads the entries
                // that the two click handlers below select.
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
                // When drop-down pressed
                ConstraintLayout accLayout = header.findViewById(R.id.account_layout);
                header.findViewById(R.id.drop_down_list).setVisibility(View.VISIBLE);
                accLayout.setOnClickListener((View v) -> {
                    if (IS_LIST_OPEN) {
                        header.findViewById(R.id.drop_down_list).setRotation(0);
                        hideDynamicList();
                    } else {
                        header.findViewById(R.id.drop_down_list).setRotation(180);
                        showDynamicList(totalNoOFAccount);
                    }
                });
                secondaryFirstImageView.setOnClickListener((View v) -> {
                    loadSelectedAccount(Long.parseLong(list.get(firstIndex).getErp()), firstIndex);
                });
                secondarySecondImageView.setOnClickListener((View v) -> {
                    loadSelectedAccount(Long.parseLong(list.get(secondIndex).getErp()), secondIndex);
                });
            }

        } else {

            secondaryFirstImageView = header.findViewById(R.id.secondary_first_imageView);
            headerExtraAccountFrame = header.findViewById(R.id.nav_header_extra_frame);
            headerExtraAccountText = header.findViewById(R.id.nav_header_extra_text);
            secondaryFirstImageView.setVisibility(View.VISIBLE);
            headerExtraAccountFrame.setVisibility(View.VISIBLE);

            // diff is 1 when nothing is saved or entry 0 is selected, else 0; with five accounts
            // and entry 3 selected, entry 0 is shown and the counter reads +3.
            int diff = selectedERP != 0 && selectedERP != Long.parseLong(list.get(0).getErp()) ? 0 : 1;
            Glide.with(getBaseContext()).load(list.get(diff).getStudentPhoto()).into(secondaryFirstImageView);
            headerExtraAccountText.setText("+" + (totalNoOFAccount - 2));

            ConstraintLayout accLayout = header.findViewById(R.id.account_layout);
            header.findViewById(R.id.drop_down_list).setVisibility(View.VISIBLE);

            accLayout.setOnClickListener((View v) -> {
                if (IS_LIST_OPEN) {
                    header.findViewById(R.id.drop_down_list).setRotation(0);
                    hideDynamicList();
                } else {
                    header.findViewById(R.id.drop_down_list).setRotation(180);
                    showDynamicList(totalNoOFAccount);
                }
            });
            // The counter badge only opens the list and leaves the arrow unrotated; taps while the
            // list is open are ignored.
            headerExtraAccountFrame.setOnClickListener((View v) -> {
                if (IS_LIST_OPEN) return;
                showDynamicList(totalNoOFAccount);
            });

        }
    }

    /**
     * Rows are removed as well as hidden because showDynamicList appends new rows and finds each
     * one by child index from 0; leftover rows would make getChildAt(i) return an old row instead
     * of the one just added.
     */
    private void hideDynamicList() {
        IS_LIST_OPEN = false;
        header.findViewById(R.id.account_list).setVisibility(View.GONE);
        ((ViewGroup) header.findViewById(R.id.account_list)).removeAllViews();

        // Restores the main drawer items that were hidden while the list was open.
        navigationView.getMenu().setGroupVisible(R.id.navigation_drawer_main_group, true);
    }

    /**
     * Hides the main menu group and adds one row per account for indices 0 to totalAcc - 1, each
     * showing the ERP, first name and photo; totalAcc must not exceed the list size or list.get
     * throws.
     */
    private void showDynamicList(int totalAcc) {
        IS_LIST_OPEN = true;
        if(navigationView != null) {
            navigationView.getMenu().setGroupVisible(R.id.navigation_drawer_main_group, false);
        }

        LinearLayout accountList = header.findViewById(R.id.account_list);
        accountList.setVisibility(View.VISIBLE);

        for (int i = 0; i < totalAcc; i++) {

            // Inflated with a null parent, so the root's layout attributes are dropped; the row
            // lands at index i, which the getChildAt(i) calls below rely on.
            accountList.addView(getLayoutInflater().inflate(R.layout.layout_account_info, null));

            //Set View
            TextView erpTextView = accountList.getChildAt(i).findViewById(R.id.account_erp);
            TextView nameTextView = accountList.getChildAt(i).findViewById(R.id.account_name);
            erpTextView.setText(list.get(i).getErp());
            nameTextView.setText(list.get(i).getPersonalInfo().getFirstName());
            ImageView thumbnailView = accountList.getChildAt(i).findViewById(R.id.account_thumbnail);
            Glide.with(this).load(list.get(i).getStudentPhoto()).into(thumbnailView);

            final int position = i;
            accountList.getChildAt(i).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    //Load Data
                    hideDynamicList();
                    // Before switching, the header thumbnails are set to accounts other than the
                    // tapped one: with two, index 1 - position; with three, the remaining pair in
                    // order; with more, the next entry, wrapping from the last to 0, so tapping
                    // position 4 of five shows entry 0.
                    if (totalNoOFAccount == 2) {
                        Glide.with(getBaseContext()).load(list.get(1 - position).getStudentPhoto()).into(secondaryFirstImageView);
                    } else if (totalNoOFAccount == 3) {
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
                    } else if (totalNoOFAccount > 3) {
                        if (position == totalAcc - 1)
                            Glide.with(getBaseContext()).load(list.get(0).getStudentPhoto()).into(secondaryFirstImageView);
                        else {
                            Glide.with(getBaseContext()).load(list.get(position + 1).getStudentPhoto()).into(secondaryFirstImageView);
                        }
                    }
                    // The ERP string is parsed as a long, so a non-numeric ERP throws
                    // NumberFormatException here.
                    loadSelectedAccount(Long.parseLong(list.get(position).getErp()), position);
                }
            });
        }
    }

    /**
     * The ERP is applied first so setUpNavHeader, which rereads SELECTED_ACCOUNT_PREF_KEY, picks
     * thumbnails for the new selection; storeInLocal copies the account into the default
     * preferences before the diary screen opens.
     */
    private void loadSelectedAccount(long erp, int index) {
        pref.putLong("SELECTED_ACCOUNT_PREF_KEY", erp).apply();
        // A fresh empty map is passed on, so goToMainActivity fills this local map rather than the
        // studentDetails field.
        HashMap<String, String> studentDetails = new HashMap<>();
        storeInLocal(list.get(index));
        setUpNavHeader();
        goToMainActivity(list, studentDetails);
    }

    /**
     * Writes the list back to the Students preferences as length plus accounts1 to accountsN JSON,
     * the layout onCreate reads, and mirrors each string into the given map under the same key.
     * Each entry is committed synchronously, and a JSONException skips only that entry. The daily
     * diary is then started without finishing this screen.
     */
    private void goToMainActivity(ArrayList<ParentDashboardListitem> list, HashMap<String, String> studentDetails) {
        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("Students",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("length", list.size()).apply();
        for (int i = 0; i < list.size(); i++) {
            try {
                JSONObject json = new JSONObject(new Gson().toJson(list.get(i)));
                studentDetails.put("accounts" + (i + 1), json.toString());
                editor.putString("accounts" + (i + 1), json.toString()).commit();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        editor.apply();

        Intent intent = new Intent(ViewBlogNewUIActivity.this, NewDailyDiaryActivity.class);
        startActivity(intent);
    }

    /**
     * Makes the chosen account the current user by writing its personal details, ids and names
     * under the keys onCreate reads for the header, always with Role set to parent, then marks the
     * session logged in. The field pref is replaced by this new editor, so later uses of pref go
     * to it.
     */
    private void storeInLocal(ParentDashboardListitem studentdetails) {
        pref = PreferenceManager.getDefaultSharedPreferences(this).edit();
        pref.putString("token", studentdetails.getPersonalInfo().getToken());
        pref.putString("Name", studentdetails.getPersonalInfo().getFirstName());
        // Numeric ids are stored as strings by appending an empty string.
        pref.putString("userid", studentdetails.getPersonalInfo().getUserId() + "");
        pref.putString("email", studentdetails.getPersonalInfo().getEmail());
        pref.putString("gradeId", studentdetails.getGradeId() + "");
        pref.putString("branchId", studentdetails.getBranchId() + "");
        studentdetails.getBranchId();
        pref.putString("secondname", studentdetails.getPersonalInfo().getSecondName());
        pref.putString("sectionId", studentdetails.getSectionId() + "");
        pref.putString("Grade", studentdetails.getGradeName());
        pref.putString("Section", studentdetails.getSectionName());
        pref.putString("Branch", studentdetails.getBranchName());
        pref.putString("SectionMapping", studentdetails.getSectionMappingId() + "");
        pref.putString("ERP Code", studentdetails.getErp());
        pref.putString("PhotoUrl", studentdetails.getStudentPhoto());
        pref.putString("fatherName", studentdetails.getPersonalInfo().getFatherName());
        pref.putString("fatherMobile", studentdetails.getPersonalInfo().getFatherMobile());
        pref.putString("motherName", studentdetails.getPersonalInfo().getMotherName());
        pref.putString("motherMobile", studentdetails.getPersonalInfo().getMotherMobile());
        pref.putString("guardianName", studentdetails.getPersonalInfo().getGuardianName());
        pref.putString("guardianMobile", studentdetails.getPersonalInfo().getGuardianMobile());
        pref.putString("StudentId", studentdetails.getStudentId() + "");
        Log.d(TAG, "postVolleyData: student id" + studentdetails.getStudentId());
        pref.putString("AcadSessionId", studentdetails.getAcademicSessionId() + "");
        Log.d(TAG, "onResponse: acad session id " + studentdetails.getAcademicSessionId());
        pref.putString("RoleId", studentdetails.getPersonalInfo().getRoleId() + "");
        Log.d(TAG, "onResponse: role id " + studentdetails.getPersonalInfo());
        pref.putString("Role", "parent");
        pref.putString("UserId", studentdetails.getPersonalInfo().getUserId() + "");
        Log.d(TAG, "onResponse: student id " + studentdetails.getPersonalInfo().getUserId());
        Log.d(TAG, "onResponse: " + studentdetails.getStudentPhoto());

        // Each subject is serialized with Gson and parsed into a JSONObject so its subject_id and
        // subject_name keys can be read below; a subject that fails to parse is left out.
        final JSONArray jsonArray = new JSONArray();
        for (subjects item : studentdetails.getSubjects()) {
            JSONObject json = new JSONObject();

            try {
                json = new JSONObject(new Gson().toJson(item));
                Log.d(TAG, "storeInLocal: " + json);
                jsonArray.put(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        StringBuilder stringBuilder1 = new StringBuilder();
        String stringData = "";
        // collect subject ids and names as comma-separated lists
        try {

            // Builds comma-joined lists: subjects with ids 3 and 7 named Math and Science give 3,7
            // and Math,Science once the trailing commas are removed. A JSONException, such as a
            // missing key, stops the loop and keeps what was collected so far.
            for (int j = 0; j < jsonArray.length(); j++) {
                JSONObject json_data = jsonArray.getJSONObject(j);
                Log.d(TAG, "storeInLocal:  - 4");
                Log.d(TAG, "storeInLocal: JSON OBJECT ID --" + json_data.getString("subject_id"));
                stringBuilder1.append(json_data.getString("subject_id"));
                stringBuilder1.append(',');
                Log.d(TAG, "storeInLocal:  - 5");
                stringData += json_data.getString("subject_name");
                stringData += ",";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Trailing commas are trimmed only when at least one id was appended; with no subjects
        // both values stay empty strings.
        if (stringBuilder1.length() > 0) {
            Log.d(TAG, "storeInLocal:  - 6");
            Log.d(TAG, "storeInLocal: STRING ERROORRRRR -- " + stringBuilder1);
            stringBuilder1.deleteCharAt(stringBuilder1.length() - 1);
            if (stringData.length() > 0) stringData = stringData.substring(0, stringData.length() - 1);
        }

        pref.putString("subjectId", String.valueOf(stringBuilder1));
        pref.putString("subjectName", stringData);
        pref.apply();
        // Written through a separate editor after the main apply, setting logged to true for the
        // switched account.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("logged", true).apply();
    }
}
