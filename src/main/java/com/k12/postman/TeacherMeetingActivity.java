/*
 * Shows the scheduled teacher interaction for the logged-in student. onCreate fills the drawer
 * header and page from default shared preferences. makeNetworkCall then fetches the meeting start
 * time and link for the stored ERP code and enables the join button from ten minutes before the
 * start. For parents, getData loads the saved sibling accounts into list and setUpNavHeader shows
 * their thumbnails and an expandable account list. Choosing an account runs loadSelectedAccount,
 * which rewrites the current user through storeInLocal, redraws the header and opens
 * NewDailyDiaryActivity. list, totalNoOFAccount, IS_LIST_OPEN, header and the pref editor are
 * shared across these steps.
 */
package com.k12.postman;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.PreferenceManager;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.k12.postman.BlogsNewUI.WriteBlogActivity;
import com.k12.postman.model.ParentDashboardListitem;
import com.k12.postman.model.subjects;
import com.k12.postman.ui.practice_question.PracticeSubjectsActivity;
import com.k12.postman.ui.video_of_the_day.VideoOfDay;
import com.k12.postman.utils.UnsubscribeFromTopic;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeacherMeetingActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private static final String TAG = "TeacherActivity";
    DrawerLayout drawer;
    NavigationView navigationView;
    MaterialButton openMeeting, downloadZoom;

    TextView mTxtName, mTextGradeHdr, mTextSchool, mTextErp, studentName, gradeName, sectionName, roundScheduled, downloadZoomText;
    ProgressBar progressBar;

    CircleImageView studentImageView;
    /**
     * Package name passed to isAppInstalled and sendToPlayStore; it decides whether the download
     * prompt shows and whether the join button opens the link or a dialog.
     */
    String zoomAppName = "us.zoom.videomeetings";
    /**
     * Editor on the default preferences, first assigned in getData and replaced in storeInLocal.
     * loadSelectedAccount writes through it, and it can only be called from listeners that
     * setUpNavHeader creates after getData has assigned it.
     */
    SharedPreferences.Editor pref;
    View header;
    ImageView secondaryFirstImageView,secondarySecondImageView;
    FrameLayout headerExtraAccountFrame;
    TextView headerExtraAccountText;
    /**
     * The fetch pattern must match the server's start_time text exactly. Both formats use the
     * device's default time zone and locale, so the shown time is the parsed instant re-rendered
     * in that zone.
     */
    SimpleDateFormat simpleDateFormatFetch = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss"), simpleDateFormatShow = new SimpleDateFormat("yyyy-MM-dd HH:mm a");

    /**
     * makeNetworkCall appends the URL-encoded ERP code to this base as the erp query value.
     */
    String url = "http://203.0.113.10/qbox/fetch_student_interaction_detail/?erp=";
    /**
     * getData reads it from preferences, then setUpNavHeader resets it to list.size(), so the
     * header layout follows the accounts that actually loaded.
     */
    int totalNoOFAccount = 0;
    /**
     * True while the account list in the drawer header is expanded. showDynamicList sets it and
     * hideDynamicList clears it, and the header click listeners read it to choose between opening
     * and closing.
     */
    boolean IS_LIST_OPEN = false;
    /**
     * Accounts in stored order: index i holds the value of key "accounts" + (i + 1). getData only
     * appends to it and never clears it.
     */
    ArrayList<ParentDashboardListitem> list = new ArrayList<>();

    /**
     * The order of steps matters. Views are looked up before makeNetworkCall because its callback
     * writes to roundScheduled, openMeeting and progressBar. header is assigned before getData
     * because setUpNavHeader finds its views inside it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_meeting);

        Toolbar toolbar = findViewById(R.id.teacher_meeting_toolbar);
        setSupportActionBar(toolbar);
        // Besides styling the blog menu title, setBlogMenuTextColor creates its own drawer toggle
        // and sets this activity as the item listener.
        setBlogMenuTextColor(toolbar);

        drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        studentName = findViewById(R.id.teacher_meeting_user_name);
        gradeName = findViewById(R.id.grade_name_teacher_meeting);
        sectionName = findViewById(R.id.section_name_teacher_meeting);
        roundScheduled = findViewById(R.id.teacher_meeting_scheduled_time);

        downloadZoom = findViewById(R.id.download_zoom);
        downloadZoomText = findViewById(R.id.zoom_not_installed);
        progressBar = findViewById(R.id.data_loader);

        navigationView.setNavigationItemSelectedListener(this);

        // Only the first header view is used. It is kept in a field so the account methods can
        // find views inside it later.
        header = navigationView.getHeaderView(0);
        mTxtName = header.findViewById(R.id.txtName);
        mTextGradeHdr = header.findViewById(R.id.textGradeHdr);
        mTextSchool = header.findViewById(R.id.textSchool);
        mTextErp = header.findViewById(R.id.textErp);
        openMeeting = findViewById(R.id.open_meeting_button);
        SharedPreferences pref;
        pref = PreferenceManager.getDefaultSharedPreferences(TeacherMeetingActivity.this);
        // Missing keys fall back to empty strings, so the header shows blank text instead of
        // failing.
        String ERP = pref.getString("ERP Code", "");
        String Name = pref.getString("Name", "");
        String lastname = pref.getString("secondname", "");
        String grade = pref.getString("Grade", "");
        String branch = pref.getString("Branch", "");
        String section = pref.getString("Section", "");
        mTextErp.setText(ERP);
        mTxtName.setText(String.format("%s %s", Name, lastname));
        mTextGradeHdr.setText(grade);
        mTextSchool.setText(branch);
        // Grade and section share one header line; for example grade "5" and section "A" show as
        // "5 - A".
        mTextGradeHdr.append(" - ");
        mTextGradeHdr.append(section);
        Log.d(TAG, "onCreate: is zoom installed" + isAppInstalled(zoomAppName));

        // The request is asynchronous, so onCreate carries on and the response callback runs later
        // on the main thread.
        makeNetworkCall();

        // This check runs only when a current session is stored. Both session strings are split on
        // '-' and the parts at index 1 are compared as integers. For example, "x-8" against a
        // current "y-7" gives 8 > 7, so the session-bound menu items are hidden.
        if (!PreferenceManager.getDefaultSharedPreferences(TeacherMeetingActivity.this).getString("CurrentAcademicSession", "").equals("")) {
            String a = PreferenceManager.getDefaultSharedPreferences(TeacherMeetingActivity.this).getString("AcademicSession", "");
            String[] array2 = a.split("-");
            int a2 = Integer.parseInt(array2[1]);
            String b = PreferenceManager.getDefaultSharedPreferences(TeacherMeetingActivity.this).getString("CurrentAcademicSession", "");
            String[] array = b.split("-");
            int a1 = Integer.parseInt(array[1]);
            if (a2 > a1) {
                removeMenuItems(navigationView);
            }
        }

        studentName.setText(Name);
        gradeName.setText(grade);
        sectionName.setText(section);
        // When the meeting app is installed, the download text and button are hidden; otherwise
        // they stay as laid out.
        if (isAppInstalled(zoomAppName)) {
            downloadZoomText.setVisibility(View.GONE);
            downloadZoom.setVisibility(View.GONE);
        }

        downloadZoom.setOnClickListener(view -> sendToPlayStore(zoomAppName));

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(TeacherMeetingActivity.this);
        // Role is lower-cased before the comparison, so "Parent" and "PARENT" both load the
        // multi-account header.
        String role = preferences.getString("Role", "").toLowerCase();
        if (role.equals("parent")) {
            getData();
        }
    }

    private void getData() {
        // Stored in the pref field so loadSelectedAccount can later write the selected ERP through
        // it.
        pref = PreferenceManager.getDefaultSharedPreferences(TeacherMeetingActivity.this).edit();
        // With the default of 0 the loop below adds nothing and list stays empty.
        totalNoOFAccount = PreferenceManager.getDefaultSharedPreferences(this).getInt("TOTAL_ACCOUNT_PREF_KEY", 0);
        Log.d(TAG, "getData: before " + list.size());
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("Students", Context.MODE_PRIVATE);
        try {
            // Accounts are stored one per key as Gson JSON. A count of 3 reads "accounts1" to
            // "accounts3" into indexes 0 to 2. Any exception ends the loop, keeping only the
            // accounts read before it.
            for (int i = 0; i < totalNoOFAccount; i++) {
                list.add(new Gson().fromJson(sharedPreferences.getString("accounts" + (i + 1), "N/A"), ParentDashboardListitem.class));
            }
        } catch (Exception ex) {
            Log.e(TAG, "getData: ", ex);
        }
        Log.d(TAG, "getData: after " + list.size());
        if (!list.isEmpty())
            Log.d(TAG, "getData: " + list.get(0));
        // A failure while building the header is logged rather than thrown, so the rest of the
        // screen stays usable.
        try {
            setUpNavHeader();
        } catch (Exception e) {
            Log.e(TAG, "getData: ", e);
        }
    }

    /**
     * Lays out the account area of the drawer header by account count. Two accounts show the other
     * account's photo, three show the other two, and more than three show one other photo plus a
     * "+N" badge. Every case makes the account row toggle the full list. loadSelectedAccount calls
     * it again, so SELECTED_ACCOUNT_PREF_KEY is re-read each time.
     */
    private void setUpNavHeader() {
        totalNoOFAccount = list.size();
        // The selected ERP is stored as a long; 0 means nothing has been selected yet.
        long selectedERP = PreferenceManager.getDefaultSharedPreferences(TeacherMeetingActivity.this).getLong("SELECTED_ACCOUNT_PREF_KEY", 0);
        Log.d(TAG, "setUpNavHeader: selected ERP " + selectedERP);
        // With zero or one account neither inner branch matches, so the header is left as laid
        // out.
        if (totalNoOFAccount <= 3) {
            if (totalNoOFAccount == 2) {
                secondaryFirstImageView = header.findViewById(R.id.secondary_first_imageView);
                secondaryFirstImageView.setVisibility(View.VISIBLE);
                //Setting up next account erp to be set on imageview
                int next = selectedERP == Long.parseLong(list.get(0).getErp()) ? 1 : 0;
                // next is the index of the account that is not selected. A selected ERP equal to
                // account 0's gives 1; any other value, including 0 for none stored, gives 0.
                Log.d(TAG, "setUpNavHeader: next index " + next);
                Log.d(TAG, "setUpNavHeader: selectedERP " + selectedERP);
                Log.d(TAG, "setUpNavHeader: " + list.get(next).getStudentPhoto());
                Glide.with(getBaseContext())
                        .load(list.get(next).getStudentPhoto())
                        .into(secondaryFirstImageView);

                //Setting up account layout click to show dynamic list
                ConstraintLayout accountLayout = header.findViewById(R.id.account_layout);
                // The arrow is shown only for multiple accounts. A rotation of 180 marks the list
                // as open and 0 as closed, matching IS_LIST_OPEN.
                View dropDownList = header.findViewById(R.id.drop_down_list);
                dropDownList.setVisibility(View.VISIBLE);
                accountLayout.setOnClickListener(view -> {
                    if (IS_LIST_OPEN) {
                        dropDownList.setRotation(0);
                        hideDynamicList();
                    } else {
                        dropDownList.setRotation(180);
                        showDynamicList(totalNoOFAccount);
                    }
                });

                //Setting click on extra account image to load specific account
                //In this case there is only one extra account, so only its image view gets the click
                int nextInd = next;
                // Tapping the single thumbnail switches straight to the account whose photo it
                // shows, without opening the list.
                secondaryFirstImageView.setOnClickListener(view -> {
                    loadSelectedAccount(Long.parseLong(list.get(nextInd).getErp()), nextInd);
                });

            } else if (totalNoOFAccount == 3) {
                secondaryFirstImageView = header.findViewById(R.id.secondary_first_imageView);
                secondarySecondImageView = header.findViewById(R.id.secondary_second_imageView);

                secondaryFirstImageView.setVisibility(View.VISIBLE);
                secondarySecondImageView.setVisibility(View.VISIBLE);

                //Setting up next account erp to be set on imageview
                int selectedIndex = 0;
                // Matches the stored ERP against each account, parsing every ERP string as a long.
                // If nothing matches, for example when 0 is stored, selectedIndex stays 0.
                for (int i = 0; i < list.size(); i++) {
                    if (selectedERP == Long.parseLong(list.get(i).getErp()))
                        selectedIndex = i;
                }
                // The thumbnails show the two non-selected indexes in ascending order: selected 0
                // shows 1 and 2, selected 1 shows 0 and 2, and selected 2 shows 0 and 1.
                if (selectedIndex == 0) {
                    //Loading account index 1 and account index 2
                    Glide.with(getBaseContext())
                            .load(list.get(1).getStudentPhoto())
                            .into(secondaryFirstImageView);
                    Glide.with(getBaseContext())
                            .load(list.get(2).getStudentPhoto())
                            .into(secondarySecondImageView);
                } else if (selectedIndex == 1) {
                    //Loading account 0 and account 2
                    Glide.with(getBaseContext())
                            .load(list.get(0).getStudentPhoto())
                            .into(secondaryFirstImageView);
                    Glide.with(getBaseContext())
                            .load(list.get(2).getStudentPhoto())
                            .into(secondarySecondImageView);
                } else {
                    //Loading account index 0 and account index 1
                    Glide.with(getBaseContext())
                            .load(list.get(0).getStudentPhoto())
                            .into(secondaryFirstImageView);
                    Glide.with(getBaseContext())
                            .load(list.get(1).getStudentPhoto())
                            .into(secondarySecondImageView);
                }

                //Setting up account layout click to show dynamic list
                ConstraintLayout accountLayout = header.findViewById(R.id.account_layout);
                View dropDownList = header.findViewById(R.id.drop_down_list);
                dropDownList.setVisibility(View.VISIBLE);
                accountLayout.setOnClickListener(view -> {
                    if (IS_LIST_OPEN) {
                        dropDownList.setRotation(0);
                        hideDynamicList();
                    } else {
                        dropDownList.setRotation(180);
                        showDynamicList(totalNoOFAccount);
                    }
                });

                //Setting click on extra account images to load specific account
                int firstInd = selectedIndex == 0 ? 1 : 0, secondInd = selectedIndex == 2 ? 1 : 2;
                // firstInd and secondInd repeat the photo mapping above, for example selected 1
                // gives 0 and 2. Each thumbnail therefore opens the account whose photo it
                // displays.
                secondaryFirstImageView.setOnClickListener(view -> {
                    loadSelectedAccount(Long.parseLong(list.get(firstInd).getErp()), firstInd);
                });

                secondarySecondImageView.setOnClickListener(view -> {
                    loadSelectedAccount(Long.parseLong(list.get(secondInd).getErp()), secondInd);
                });
            }
        } else {
            secondaryFirstImageView = header.findViewById(R.id.secondary_first_imageView);
            headerExtraAccountFrame = header.findViewById(R.id.nav_header_extra_frame);
            headerExtraAccountText = header.findViewById(R.id.nav_header_extra_text);
            secondaryFirstImageView.setVisibility(View.VISIBLE);
            // The badge counts the accounts beyond the two shown, the current profile and one
            // thumbnail. With 5 accounts it reads "+3".
            headerExtraAccountFrame.setVisibility(View.VISIBLE);

            //Load account index 0 unless nothing is stored or account 0 is selected, otherwise index 1
            int loadIndex = selectedERP != 0 && selectedERP != Long.parseLong(list.get(0).getErp()) ? 0 : 1;
            //Setting up the other account in nav header
            Glide.with(getBaseContext())
                    .load(list.get(loadIndex).getStudentPhoto())
                    .into(secondaryFirstImageView);

            //Setting up text for extra account frame
            headerExtraAccountText.setText("+" + (totalNoOFAccount - 2));

            //Setting up account layout click to show dynamic list
            ConstraintLayout accountLayout = header.findViewById(R.id.account_layout);
            View dropDownList = header.findViewById(R.id.drop_down_list);
            dropDownList.setVisibility(View.VISIBLE);
            accountLayout.setOnClickListener(view -> {
                if (IS_LIST_OPEN) {
                    dropDownList.setRotation(0);
                    hideDynamicList();
                } else {
                    dropDownList.setRotation(180);
                    showDynamicList(totalNoOFAccount);
                }
            });
            // The badge only opens the list: a tap while the list is open is ignored, and this
            // listener does not rotate the arrow.
            headerExtraAccountFrame.setOnClickListener(view -> {
                if (IS_LIST_OPEN) {
                    return;
                }
                showDynamicList(totalNoOFAccount);
            });
        }

    }

    /**
     * Closes the account list. The container is emptied as well as hidden, so the next
     * showDynamicList starts from zero children and child i again matches list index i. The main
     * menu group is then shown again.
     */
    private void hideDynamicList() {
        IS_LIST_OPEN = false;
        header.findViewById(R.id.account_list).setVisibility(View.GONE);
        ((ViewGroup) header.findViewById(R.id.account_list)).removeAllViews();
        navigationView.getMenu().setGroupVisible(R.id.navigation_drawer_main_group, true);
    }

    /**
     * Expands the account list and hides the main menu group meanwhile. It inflates one row per
     * account with its ERP, first name and photo, and each row's click switches to that account.
     * The caller passes totalNoOFAccount, so the parameter and the field hold the same count here.
     */
    private void showDynamicList(int totalNoOfAccount) {
        IS_LIST_OPEN = true;
        if (navigationView != null)
            navigationView.getMenu().setGroupVisible(R.id.navigation_drawer_main_group, false);
        LinearLayout listContainer = header.findViewById(R.id.account_list);
        listContainer.setVisibility(View.VISIBLE);
        for (int i = 0; i < totalNoOfAccount; i++) {
            listContainer.addView(getLayoutInflater().inflate(R.layout.layout_account_info, null));
            // getChildAt(i) is the row just added, because hideDynamicList always leaves the
            // container empty before the list is opened.
            TextView erp = listContainer.getChildAt(i).findViewById(R.id.account_erp);
            TextView name = listContainer.getChildAt(i).findViewById(R.id.account_name);
            erp.setText(list.get(i).getErp());
            name.setText(list.get(i).getPersonalInfo().getFirstName());
            ImageView accountImageView = listContainer.getChildAt(i).findViewById(R.id.account_thumbnail);
            Glide.with(TeacherMeetingActivity.this)
                    .load(list.get(i).getStudentPhoto())
                    .into(accountImageView);
            // A final copy of i, since the lambda cannot capture the changing loop variable.
            final int currentIndex = i;
            listContainer.getChildAt(currentIndex).setOnClickListener(view -> {
                // The list closes before the switch, so the main menu returns even though a new
                // screen is about to start.
                hideDynamicList();
                //Changing uper profile images with current and next profile images
                if (totalNoOFAccount == 2) {
                    //Here in this case we have two account if current one is 1 then other one is 0 and if current one is 0 the other index will be 1
                    Glide.with(getBaseContext())
                            .load(list.get(currentIndex == 0 ? 1 : 0).getStudentPhoto())
                            .into(secondaryFirstImageView);
                } else if (totalNoOFAccount == 3) {
                    //Here in this case we have three account if current one is 1 then other one is 0 and 2 and so on.
                    if (currentIndex == 1) {
                        // For three accounts the thumbnails get the two other indexes in ascending
                        // order, the same mapping setUpNavHeader uses.
                        Glide.with(getBaseContext())
                                .load(list.get(0).getStudentPhoto())
                                .into(secondaryFirstImageView);
                        Glide.with(getBaseContext())
                                .load(list.get(2).getStudentPhoto())
                                .into(secondarySecondImageView);
                    } else if (currentIndex == 2) {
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
                } else if (totalNoOFAccount > 3) {
                    //Changing profile image of second account if total account of user is greater than 3 as only one another profile image is present
                    if (currentIndex == totalNoOfAccount - 1) {
                        // With more than three accounts the single thumbnail shows the next
                        // account, wrapping around at the end. With 5 accounts, tapping index 2
                        // shows index 3 and tapping index 4 shows index 0.
                        Glide.with(getBaseContext())
                                .load(list.get(0).getStudentPhoto())
                                .into(secondaryFirstImageView);
                    } else
                        Glide.with(getBaseContext())
                                .load(list.get(currentIndex + 1).getStudentPhoto())
                                .into(secondaryFirstImageView);
                }

                // loadSelectedAccount then runs setUpNavHeader, which reloads the thumbnails by
                // its own rules from the newly stored ERP.
                loadSelectedAccount(Long.parseLong(list.get(currentIndex).getErp()), currentIndex);
            });
        }
    }

    /**
     * Switches the current user in four steps. It saves the ERP through the editor from getData,
     * copies the account into the default preferences, redraws the header for the new selection,
     * and persists all accounts before opening the diary screen. The erp and position passed in
     * always come from the same list element in every caller.
     */
    private void loadSelectedAccount(long erp, int position) {
        pref.putLong("SELECTED_ACCOUNT_PREF_KEY", erp).apply();
        HashMap<String, String> data = new HashMap<>();
        // storeInLocal replaces the pref field with a fresh editor; the ERP write above was
        // already applied through the old one.
        storeInLocal(list.get(position));
        setUpNavHeader();
        goToMainActivity(list, data);
    }

    /**
     * Writes the account count under "length" and each account under "accounts1", "accounts2", and
     * so on in the "Students" file, keeping the order of list. Each account is committed
     * synchronously as it is written, and map collects the same strings. It then starts
     * NewDailyDiaryActivity without finishing this activity.
     */
    private void goToMainActivity(ArrayList<ParentDashboardListitem> list, HashMap<String, String> map) {
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("Students", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("length", list.size()).apply();
        for (int i = 0; i < list.size(); i++) {
            try {
                // The Gson JSON is parsed into a JSONObject and serialized again, so what is
                // stored is JSONObject's rendering. A JSONException skips only that account's key.
                JSONObject object = new JSONObject(new Gson().toJson(list.get(i)));
                map.put("accounts" + (i + 1), object.toString());
                editor.putString("accounts" + (i + 1), object.toString()).commit();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        editor.apply();
        startActivity(new Intent(TeacherMeetingActivity.this, NewDailyDiaryActivity.class));
    }

    /**
     * Makes the given account the current user. It writes its token, names, ids, class details,
     * parent and guardian contacts and photo under the same keys onCreate reads, and forces Role
     * to "parent". Numeric ids are stored as strings through + "". It also stores comma-separated
     * subject ids and names, then sets logged to true.
     */
    private void storeInLocal(ParentDashboardListitem data) {
        // From here on the pref field holds this new editor, so later writes through pref go into
        // it.
        pref = PreferenceManager.getDefaultSharedPreferences(TeacherMeetingActivity.this).edit();
        pref.putString("token", data.getPersonalInfo().getToken());
        Log.d(TAG, "onResponse: token Data stored");
        pref.putString("Name", data.getPersonalInfo().getFirstName());
        pref.putString("userid", data.getPersonalInfo().getUserId() + "");
        pref.putString("email", data.getPersonalInfo().getEmail());
        pref.putString("gradeId", data.getGradeId() + "");
        pref.putString("branchId", data.getBranchId() + "");
        data.getBranchId();
        pref.putString("secondname", data.getPersonalInfo().getSecondName());
        pref.putString("sectionId", data.getSectionId() + "");
        pref.putString("Grade", data.getGradeName());
        pref.putString("Section", data.getSectionName());
        pref.putString("Branch", data.getBranchName());
        pref.putString("SectionMapping", data.getSectionMappingId() + "");
        pref.putString("ERP Code", data.getErp());
        pref.putString("PhotoUrl", data.getStudentPhoto());
        pref.putString("fatherName", data.getPersonalInfo().getFatherName());
        pref.putString("fatherMobile", data.getPersonalInfo().getFatherMobile());
        pref.putString("motherName", data.getPersonalInfo().getMotherName());
        pref.putString("motherMobile", data.getPersonalInfo().getMotherMobile());
        pref.putString("guardianName", data.getPersonalInfo().getGuardianName());
        pref.putString("guardianMobile", data.getPersonalInfo().getGuardianMobile());
        pref.putString("StudentId", data.getStudentId() + "");
        Log.d(TAG, "postVolleyData: student id" + data.getStudentId() + "");
        pref.putString("AcadSessionId", data.getAcademicSessionId() + "");
        Log.d(TAG, "onResponse: acad session id " + data.getAcademicSessionId());
        pref.putString("RoleId", data.getPersonalInfo().getRoleId() + "");
        Log.d(TAG, "onResponse: role id " + data.getPersonalInfo());
        pref.putString("Role", "parent");
        pref.putString("UserId", data.getPersonalInfo().getUserId() + "");
        Log.d(TAG, "onResponse: student id " + data.getPersonalInfo().getUserId() + "");
        Log.d(TAG, "onResponse: " + data.getStudentPhoto());

        // this array will contain all the subjects of the selected account as JSON objects
        JSONArray subjectList = new JSONArray();
        int i = 0;
        JSONObject j;
        for (subjects sub : data.getSubjects()) {
            j = new JSONObject();
            try {
                j = new JSONObject(new Gson().toJson(sub));
                Log.d(TAG, "storeInLocal: " + j);
                subjectList.put(j);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        StringBuilder subjectId = new StringBuilder();
        StringBuilder subjectName = new StringBuilder();
        // Iterating through JSON array to extracting subject id and subject name from subjectList variable
        try {
            // i starts at 0 from the declaration above. A missing key throws, which ends the loop
            // and keeps whatever was appended before the failure.
            while (i < subjectList.length()) {
                JSONObject object = subjectList.getJSONObject(i);
                Log.d(TAG, "storeInLocal:  - 4");
                Log.d(TAG, "storeInLocal: JSON OBJECT ID --" + object.getString("subject_id"));
                subjectId.append(object.getString("subject_id")).append(',');
                Log.d(TAG, "storeInLocal:  - 5");
                subjectName.append(object.getString("subject_name")).append(",");
                i++;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // For example ids 3 and 7 with names Math and Science build "3,7," and "Math,Science,",
        // which trim to "3,7" and "Math,Science". With no subjects both are stored as empty
        // strings.
        if (subjectId.length() > 0) {// drop the trailing commas
            Log.d(TAG, "storeInLocal:  - 6");
            Log.d(TAG, "storeInLocal: STRING ERROORRRRR -- " + subjectId);
            subjectId.deleteCharAt(subjectId.length() - 1);
            if (subjectName.length() > 0) subjectName.deleteCharAt(subjectName.length() - 1);
        }
        pref.putString("subjectId", String.valueOf(subjectId));
        pref.putString("subjectName", String.valueOf(subjectName));

        // apply updates the in-memory preferences at once and writes to disk later. That is why
        // setUpNavHeader and the next activity already see the new values.
        pref.apply();
        // Uses a separate editor, so logged is applied on its own after the account data.
        PreferenceManager.getDefaultSharedPreferences(TeacherMeetingActivity.this).edit().putBoolean("logged", true).apply();
    }

    /**
     * Tries the market: scheme first. If no app handles it, the same package id is opened on the
     * web store page instead.
     */
    private void sendToPlayStore(String packageName) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Each time the activity comes back from being stopped, it finishes and relaunches itself with
     * the same intent and no transition animation. onCreate therefore runs again, re-reading the
     * possibly switched account from preferences and fetching the meeting afresh.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        finish();
        overridePendingTransition(0, 0);
        startActivity(getIntent());
        overridePendingTransition(0, 0);
    }

    /**
     * Hides the session-bound menu items.
     */
    private void removeMenuItems(NavigationView navigationView) {
        // The items are only made invisible, so they stay findable by id. Entries such as time
        // table, practice questions and LMS are not affected.
        Menu nav_Menu = navigationView.getMenu();
        nav_Menu.findItem(R.id.nav_profile).setVisible(false);
        nav_Menu.findItem(R.id.nav_daily_diary).setVisible(false);
        nav_Menu.findItem(R.id.nav_weekly_test).setVisible(false);
        nav_Menu.findItem(R.id.nav_circular).setVisible(false);
        nav_Menu.findItem(R.id.nav_online_Exams).setVisible(false);
        nav_Menu.findItem(R.id.nav_academic_video).setVisible(false);
        nav_Menu.findItem(R.id.nav_online_class).setVisible(false);
        nav_Menu.findItem(R.id.nav_grievance).setVisible(false);
    }

    /**
     * Sends a GET for the stored ERP code; the response must carry start_time and url. Success
     * shows the time and arms the join button, and failure hides the loader and may show a toast.
     * A new request queue is created on every call.
     */
    private void makeNetworkCall() {
        String erpUrl = url + Uri.encode(PreferenceManager.getDefaultSharedPreferences(TeacherMeetingActivity.this).getString("ERP Code", ""));
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, erpUrl, null,
                response -> {
                    Log.d(TAG, "makeNetworkCall: response" + response);

                    try {
                        // A missing key or unparseable time is caught by the outer catch. In that
                        // case no click listener is attached, but the loader is still hidden.
                        Date date = simpleDateFormatFetch.parse(response.getString("start_time"));
                        roundScheduled.setText(simpleDateFormatShow.format(date));
                        // The button opens ten minutes early: 10*60*1000 = 600000 ms before the
                        // start. If the start is 10:30 and it is now 10:05, the threshold is 10:20
                        // and a 900000 ms timer enables the button. If the threshold has already
                        // passed, the button is enabled at once.
                        Date newDate = new Date(date.getTime() - (10*60*1000));
                        if (Calendar.getInstance().getTime().after(newDate))
                            openMeeting.setEnabled(true);
                        else {
                            long lengthOfTimer = newDate.getTime() - System.currentTimeMillis();
                            // Only onFinish matters; the 100 ms tick interval drives nothing
                            // because onTick is empty.
                            CountDownTimer countDownTimer = new CountDownTimer(lengthOfTimer, 100) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                }

                                @Override
                                public void onFinish() {
                                    openMeeting.setEnabled(true);
                                }
                            };
                            countDownTimer.start();
                        }
                        Log.d(TAG, "makeNetworkCall: time minus 10 minutes " + newDate);
                        // The listener reads url from the same response when tapped, so the link
                        // is the one fetched in this request.
                        openMeeting.setOnClickListener(view -> {
                            int style = 0;

                            // 0 means the dialog uses the default theme; the custom style applies
                            // only above API 19.
                            if (android.os.Build.VERSION.SDK_INT > 19)
                                style = R.style.MyAlertDialogStyle;
                            // The link is opened in a browser only when the meeting app is
                            // installed. Otherwise the dialog offers the store page.
                            if (isAppInstalled(zoomAppName)) {
                                try {
                                    openInChrome(response.getString("url"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                new AlertDialog.Builder(TeacherMeetingActivity.this, style)
                                        .setTitle("Download Zoom to continue")
                                        .setMessage("To join the meeting please download the Zoom meeting app from the play store. Tap \"OK\" to continue")
                                        .setPositiveButton("OK", (dialog, which) -> {
                                            sendToPlayStore(zoomAppName);
                                        })
                                        .setNegativeButton("Dismiss", (dialog, which) -> {
                                            dialog.cancel();
                                        })
                                        .setCancelable(true)
                                        .show();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Runs after both the success and the caught-exception paths, so the loader
                    // never stays visible after a response.
                    progressBar.setVisibility(View.INVISIBLE);
                }
                , error -> {
            progressBar.setVisibility(View.INVISIBLE);
            Log.d(TAG, "onErrorResponse: ERROR - " + error);
            // The error type is tested with instanceof in order. Any type not listed leaves
            // message null, and then no toast is shown.
            String message = null;
            if (error instanceof NetworkError)
                message = "Network error...Please check your connection!";
            else if (error instanceof ServerError)
                message = "The server could not be found. Please try again after some time!!";
            else if (error instanceof AuthFailureError)
                message = "Authorization Failed...Please check your connection!";
            else if (error instanceof ParseError)
                message = "Parsing error! Please try again after some time!!";
            else if (error instanceof NoConnectionError)
                message = "No Connection error...Please check your connection!";
            else if (error instanceof TimeoutError)
                message = "Connection TimeOut! Please check your internet connection.";
            if (message != null)
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
        });
        Volley.newRequestQueue(this).add(jsonObjectRequest);
    }

    /**
     * Returning true makes the inflated profile menu appear in the action bar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.profile, menu);
        return true;
    }

    /**
     * Logout unsubscribes from topics, wipes all default preferences, opens the login screen and
     * finishes. On one editor, clear() is applied before the puts regardless of call order, so
     * logged=false survives the wipe.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.

        if (item.getItemId() == R.id.action_logout) {
            UnsubscribeFromTopic.now(TeacherMeetingActivity.this);
            SharedPreferences.Editor pref = PreferenceManager.getDefaultSharedPreferences(TeacherMeetingActivity.this).edit();
            pref.clear();
            pref.putBoolean("logged", false).apply();
            pref.apply();
            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Routes drawer choices. Most targets finish this activity so Back does not return here. Video
     * of the day, ebooks, curriculum, homework and write blog keep it on the stack, and daily
     * diary only closes the drawer. Drawer logout sets logged to false without clearing other
     * preferences, and finishAffinity ends the task's activities.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_profile) {
            startActivity(new Intent(this, ProfileActivity.class));
            finish();
        } else if (id == R.id.nav_online_Exams) {

            startActivity(new Intent(this, OnlineExamsActivity.class));
            finish();
        } else if (id == R.id.nav_time_table) {
            startActivity(new Intent(this, TimeTableTab.class));
            finish();
        } else if (id == R.id.nav_daily_diary) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (id == R.id.nav_academic_video) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", "https://www.youtube.com/channel/UC0000000000000000000000");
            intent.putExtra("loggedIn", "Yes");
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_logout) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(TeacherMeetingActivity.this).edit();
            editor.putBoolean("logged", false).apply();
            editor.apply();
            Intent intent = new Intent(this, LoginActivity.class);
            finishAffinity();
            startActivity(intent);
        } else if (id == R.id.nav_weekly_test) {
            startActivity(new Intent(this, WeeklyExams.class));
            finish();
        } else if (id == R.id.nav_practice_questions) {
            startActivity(new Intent(this, PracticeSubjectsActivity.class));
            finish();
        } else if (id == R.id.nav_video_of_day) {
            Intent intent = new Intent(this, VideoOfDay.class);
            intent.putExtra("which", "video_of_day");
            startActivity(intent);
        } else if (id == R.id.nav_lms) {
            Intent intent = new Intent(this, VideoOfDay.class);
            intent.putExtra("which", "lms");
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_online_class) {

            Log.d(TAG, "onNavigationItemSelected: asdfasdf ");
            // Reads the key "role". Only the exact value "GuestStudent" opens the guest class
            // screen; any other value, including a missing one, opens the regular screen.
            String role = PreferenceManager.getDefaultSharedPreferences(TeacherMeetingActivity.this).getString("role", "");
            if (role.equals("GuestStudent")) {
                startActivity(new Intent(this, OnlineGuestClassActivity.class));
            } else
                startActivity(new Intent(this, NewOnlineClassActivity.class));
            finish();
        } else if (id == R.id.nav_grievance) {
            startActivity(new Intent(this, GrievanceActivity.class));
            finish();
        } else if (id == R.id.nav_circular) {

            startActivity(new Intent(this, CircularDisplayActivity.class));
            finish();
        } else if (id == R.id.nav_ebooks) {

            startActivity(new Intent(this, EbookActivity.class));

        } else if (id == R.id.nav_curriculum) {

            startActivity(new Intent(this, CirriculumPage.class));
        } else if (id == R.id.nav_homeWork) {

            startActivity(new Intent(this, HomeWorkActivity.class));
        } else if (id == R.id.nav_writeBlog) {

            startActivity(new Intent(this, WriteBlogActivity.class));
        }

        // The drawer is closed for every item, including those that have just finished this
        // activity.
        drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Any installed package counts. getPackageInfo throwing NameNotFoundException is the only
     * signal used for "not installed".
     */
    private boolean isAppInstalled(String uri) {
        PackageManager pm = getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * First targets the Chrome package. If that is not found, clearing the package lets the system
     * pick any app that handles the link. FLAG_ACTIVITY_NEW_TASK launches the viewer in a separate
     * task.
     */
    private void openInChrome(String linkToOpen) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkToOpen));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.setPackage("com.android.chrome");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            // Chrome browser presumably not installed so allow user to choose instead
            intent.setPackage(null);
            startActivity(intent);
        }
    }

    /**
     * Also builds a drawer toggle for the same drawer and sets this activity as the navigation
     * listener before restyling the blog item. It must run after setContentView because it looks
     * up views by id.
     */
    private void setBlogMenuTextColor(Toolbar toolbar) {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        MenuItem mi = navigationView.getMenu().findItem(R.id.nav_blog);
        SpannableString mNewTitle = new SpannableString(mi.getTitle());
        // The span runs from 0 to the title's length, so the whole blog title takes
        // navigation_style; flags of 0 use the default span behaviour.
        mNewTitle.setSpan(new TextAppearanceSpan(this, R.style.navigation_style), 0, mNewTitle.length(), 0);
        mi.setTitle(mNewTitle);
    }
}
