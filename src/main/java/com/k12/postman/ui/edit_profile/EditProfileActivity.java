/*
 * Lets the user edit father, mother and guardian contact details in three tab fragments. For
 * parent logins, it also builds an account switcher from saved student accounts. onCreate starts
 * two bearer-token GET requests: one fills keyList and valueList with point-of-contact choices,
 * the other fills the contact fields and then opens the father tab. Each tab attach builds a new
 * fragment from the activity's fields as they are at that moment, and the fragments' callbacks
 * move between tabs by clicking the tab buttons. Choosing an account copies its data into the
 * default preferences, rewrites the stored account list and opens NewDailyDiaryActivity.
 */
package com.k12.postman.ui.edit_profile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceManager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.k12.postman.NewDailyDiaryActivity;
import com.k12.postman.R;
import com.k12.postman.model.ParentDashboardListitem;
import com.k12.postman.model.subjects;
import com.k12.postman.utils.NetworkCheck;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the three tab buttons and as the callback target of all three
 * detail fragments, so every tab change, whether tapped or requested by a fragment, passes through
 * onClick.
 */
public class EditProfileActivity extends AppCompatActivity implements FatherDetailFragment.Callback,
        MotherDetailFragment.Callback, GuardianDetailFragment.Callback, View.OnClickListener {
    private static final String TAG = "EditProfileActivity";
    /**
     * Tab buttons; whichever is selected is drawn gray with black text, the other two accent with
     * white text.
     */
    Button fatherButton, motherButton, guardianButton;
    private FrameLayout mFrame;
    private ProgressBar mProgressBar;
    private ConstraintLayout topLayout;
    /**
     * Point-of-contact choices from the server: ids in keyList and display labels in valueList,
     * added in response order and handed to the guardian fragment.
     */
    ArrayList<String> keyList = new ArrayList<>();
    ArrayList<String> valueList = new ArrayList<>();
    /**
     * Contact fields start as empty strings so fragment arguments are never null when a response
     * is missing, fails or holds JSON null for a field.
     */
    String fatherPhone = "", fatherWhatsAppNo = "", motherPhone = "", motherWhatsAppNo = "";
    String fatherEmail = "", motherEmail = "", guardianNumber = "", guardianEmail = "", pointOfContact = "";
    /**
     * token comes from the default preferences in init and is sent as a Bearer header by both
     * requests; userId is never assigned here, so fragments receive an empty string.
     */
    String token = "", userId = "";
    FragmentTransaction transaction;
    private DrawerLayout mDrawer;
    private TextView mTxtName, mTextSchool, mTextErp, mTextGradeHdr;
    /**
     * Editor on the default preferences shared by getData, loadSelectedAccount and storeInLocal;
     * loadSelectedAccount relies on getData having created it first.
     */
    SharedPreferences.Editor pref;
    private ImageView studentImageView, secondaryFirstImageView, secondarySecondImageView;
    FrameLayout headerExtraAccountFrame;
    TextView headerExtraAccountText;
    FatherDetailFragment fatherFragment;
    MotherDetailFragment motherFragment;
    GuardianDetailFragment guardianFragment;
    NavigationView navigationView;
    View header;
    /**
     * Count of saved accounts; first read from preferences, then overwritten with list.size() in
     * setUpNavHeader, and used to pick the header layout and size the drop-down.
     */
    int totalNoOFAccount = 0;
    /**
     * True while the drop-down account list is shown; the header click listeners use it to toggle
     * between showing and hiding.
     */
    boolean IS_LIST_OPEN = false;
    /**
     * Saved student accounts in the order stored as accounts1, accounts2, and so on; indexes into
     * this list are what the header thumbnails and drop-down rows refer to.
     */
    ArrayList<ParentDashboardListitem> list=new ArrayList<>();
    private HashMap<String, String> studentDetails;
    private String branch, role = "students";
    private TextView tvtitle;
    private CircleImageView switch_btn;
    /**
     * init must run first because it binds the views and reads token, which both requests and
     * their callbacks use.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        init();
        // Point-of-contact choices are requested first so they are usually loaded before the
        // guardian tab opens; both calls are asynchronous.
        getPointOfContact("https://erp.portal.example/qbox/accounts/v2/student/extended/pointofcontact/");
        // Without a connection the contact request is never sent, so the tab bar stays hidden and
        // no fragment is attached.
        if (NetworkCheck.isInternetAvailable(EditProfileActivity.this))
            getUserData();
        else
            Toast.makeText(this, "check the internet connection", Toast.LENGTH_SHORT).show();
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The account switcher is built only when the stored Role is "parent", compared
        // case-insensitively; a missing Role reads as an empty string and skips it.
        if (defaultSharedPreferences.getString("Role", "").toLowerCase().equals("parent")) {
            getData();
        }
    }
    /**
     * Rebuilds list from the "Students" preferences, then draws the header; both steps are wrapped
     * so a bad stored entry or header error is only logged and onCreate continues.
     */
    private void getData(){
        pref = PreferenceManager.getDefaultSharedPreferences(this).edit();
        // The number of accounts to read comes from TOTAL_ACCOUNT_PREF_KEY in the default
        // preferences, not from the "length" key that goToMainActivity writes.
        totalNoOFAccount = PreferenceManager.getDefaultSharedPreferences(com.k12.postman.ui.edit_profile.EditProfileActivity.this).getInt("TOTAL_ACCOUNT_PREF_KEY", 0);
        Log.d(TAG, "getData: before "+list.size());
        SharedPreferences preferences = this.getApplicationContext().getSharedPreferences("Students", Context.MODE_PRIVATE);
        try {
            for (int i = 0; i < totalNoOFAccount; i++) {
                // A missing entry comes back as "N/A", which Gson cannot parse; the exception
                // leaves the loop, so list keeps only the accounts read before it.
                String jsonString = preferences.getString("accounts" + (i + 1), "N/A");
                list.add(new Gson().fromJson(jsonString, ParentDashboardListitem.class));
            }
        }
        catch (Exception e){
            Log.e(TAG, "getData: ", e);
        }
        Log.d(TAG, "getData: after "+list.size());
        // A failure while drawing the header, such as a non-numeric ERP in Long.parseLong, is
        // logged instead of ending onCreate.
        try {
            setUpNavHeader();
        }
        catch (Exception e){
            Log.e(TAG, "getData: ", e);
        }
    }

    /**
     * Resets the toolbar title on each resume, after any other screen has been on top.
     */
    @Override
    public void onResume() {
        super.onResume();
        tvtitle.setText("Edit Profile");
    }

    /**
     * Fills the header thumbnails with accounts other than the selected one and wires the
     * drop-down. The layout depends on the count: exactly 2, exactly 3, or more than 3 with a "+N"
     * badge. A count of 0 or 1 falls into the first branch but matches neither inner case, so
     * nothing is drawn.
     */
    private void setUpNavHeader() {
        totalNoOFAccount = list.size();
        // A selected ERP of 0 means none has been stored yet; the 3-account and more-than-3
        // branches treat it like the first account being selected.
        long selectedERP = PreferenceManager.getDefaultSharedPreferences(this).getLong("SELECTED_ACCOUNT_PREF_KEY", 0);
        Log.d(TAG, "setUpNavHeader: selected ERP " + selectedERP);
        if (totalNoOFAccount <= 3) {
            if (totalNoOFAccount == 2) {
                secondaryFirstImageView = header.findViewById(R.id.secondary_first_imageView);
                secondaryFirstImageView.setVisibility(View.VISIBLE);
                // Show the account that is not currently selected
                int nextIndex = 1;
                // Example: when the selected ERP matches list[0], nextIndex stays 1 and the
                // thumbnail shows the second account. Any other value, including 0, shows list[0].
                if (selectedERP != Long.parseLong(list.get(0).getErp())) {
                    nextIndex = 0;
                }
                Log.d(TAG, "setUpNavHeader: next index " + nextIndex);
                Log.d(TAG, "setUpNavHeader: selectedERP " + selectedERP);
                Log.d(TAG, "setUpNavHeader: " + list.get(nextIndex).getStudentPhoto());
                Glide.with(getBaseContext()).load(list.get(nextIndex).getStudentPhoto()).into(secondaryFirstImageView);
                int finalNextIndex = nextIndex;

                ConstraintLayout accountLayout = header.findViewById(R.id.account_layout);
                header.findViewById(R.id.drop_down_list).setVisibility(View.VISIBLE);
                // Tapping the account row flips the arrow and toggles the drop-down; IS_LIST_OPEN
                // decides which way it goes.
                accountLayout.setOnClickListener(v -> {
                    if (IS_LIST_OPEN) {
                        header.findViewById(R.id.drop_down_list).setRotation(0f);
                        hideDynamicList();
                    } else {
                        header.findViewById(R.id.drop_down_list).setRotation(180f);
                        showDynamicList(totalNoOFAccount);
                    }
                });
                // finalNextIndex is a copy of nextIndex because a lambda can capture only
                // effectively final locals.
                secondaryFirstImageView.setOnClickListener(v -> loadSelectedAccount(Long.parseLong(list.get(finalNextIndex).getErp()), finalNextIndex));
            } else if (totalNoOFAccount == 3) {
                secondaryFirstImageView = header.findViewById(R.id.secondary_first_imageView);
                secondarySecondImageView = header.findViewById(R.id.secondary_second_imageView);
                secondaryFirstImageView.setVisibility(View.VISIBLE);
                secondarySecondImageView.setVisibility(View.VISIBLE);

                // Each branch fills the two thumbnails with the two entries other than the one whose
                // ERP is selected: 0, 1, or otherwise 2.
                int firstIndex = selectedERP == 0 || selectedERP == Long.parseLong(list.get(0).getErp()) ? 1 : 0;
                // Example: if the selected ERP is list[1], firstIndex is 0, and because the
                // selection equals list[1], secondIndex is 2, so the thumbnails show 0 and 2. If
                // the selection is list[2], they show 0 and 1. If it is list[0] or 0, they show 1
                // and 2.
                int secondIndex = firstIndex == 0 && selectedERP != Long.parseLong(list.get(1).getErp()) ? 1 : 2;
                // These three branches load the same pair of indexes as firstIndex and
                // secondIndex, so each photo matches the account its click listener opens.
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
                accountLayout.setOnClickListener(v -> {
                    if (IS_LIST_OPEN) {
                        header.findViewById(R.id.drop_down_list).setRotation(0f);
                        hideDynamicList();
                    } else {
                        header.findViewById(R.id.drop_down_list).setRotation(180f);
                        showDynamicList(totalNoOFAccount);
                    }
                });

                // Each thumbnail loads the account whose photo it shows.
                secondaryFirstImageView.setOnClickListener(v -> loadSelectedAccount(Long.parseLong(list.get(firstIndex).getErp()), firstIndex));
                secondarySecondImageView.setOnClickListener(v -> loadSelectedAccount(Long.parseLong(list.get(secondIndex).getErp()), secondIndex));
            }
        } else {
            // More than three accounts: one thumbnail plus a "+N" badge for the rest.
            secondaryFirstImageView = header.findViewById(R.id.secondary_first_imageView);
            headerExtraAccountFrame = header.findViewById(R.id.nav_header_extra_frame);
            headerExtraAccountText = header.findViewById(R.id.nav_header_extra_text);

            secondaryFirstImageView.setVisibility(View.VISIBLE);
            headerExtraAccountFrame.setVisibility(View.VISIBLE);

            int nextIndex = 0;
            // The thumbnail shows list[1] when the first account is selected or none is stored;
            // otherwise it shows list[0].
            if (selectedERP == 0 || selectedERP == Long.parseLong(list.get(0).getErp()))
                nextIndex = 1;

            Glide.with(getBaseContext()).load(list.get(nextIndex).getStudentPhoto()).into(secondaryFirstImageView);

            // The badge counts the accounts not shown in the header: the selected one and the
            // thumbnail are excluded. For example, 5 accounts give "+3".
            headerExtraAccountText.setText("+" + (totalNoOFAccount - 2));

            ConstraintLayout accountLayout = header.findViewById(R.id.account_layout);
            header.findViewById(R.id.drop_down_list).setVisibility(View.VISIBLE);
            accountLayout.setOnClickListener(v -> {
                if (IS_LIST_OPEN) {
                    header.findViewById(R.id.drop_down_list).setRotation(0f);
                    hideDynamicList();
                } else {
                    header.findViewById(R.id.drop_down_list).setRotation(180f);
                    showDynamicList(totalNoOFAccount);
                }
            });

            // The badge only opens the drop-down and ignores taps while it is already open. It
            // does not rotate the arrow, so closing from the row afterwards still works because
            // IS_LIST_OPEN is set.
            headerExtraAccountFrame.setOnClickListener(v -> {
                if (IS_LIST_OPEN) {
                    return;
                }

                showDynamicList(totalNoOFAccount);
            });
        }
    }

    /**
     * Clears the rows as well as hiding them, so the next showDynamicList starts from an empty
     * container and row i again matches list[i].
     */
    private void hideDynamicList() {
        IS_LIST_OPEN = false;
        // The main menu group hidden by showDynamicList is shown again here.
        header.findViewById(R.id.account_list).setVisibility(View.GONE);
        ((ViewGroup) header.findViewById(R.id.account_list)).removeAllViews();
        navigationView.getMenu().setGroupVisible(R.id.navigation_drawer_main_group, true);
    }

    /**
     * Inflates one row per account, showing its ERP, first name and photo. Each row is read back
     * with getChildAt(i), which only matches list[i] because hideDynamicList emptied the container
     * beforehand. The parameter shadows the field of the same name.
     */
    private void showDynamicList(int totalNoOFAccount) {
        IS_LIST_OPEN = true;
        // Hides the drawer's main menu while the account rows are shown, so the rows take its
        // place.
        if (navigationView != null)
            navigationView.getMenu().setGroupVisible(R.id.navigation_drawer_main_group, false);
        LinearLayout linearLayout = header.findViewById(R.id.account_list);
        linearLayout.setVisibility(View.VISIBLE);

        for (int i = 0; i < totalNoOFAccount; i++) {
            // Inflating with a null parent gives the row no layout params from account_list until
            // addView supplies defaults.
            linearLayout.addView(getLayoutInflater().inflate(R.layout.layout_account_info, null));
            TextView textViewERP, textViewName;
            textViewERP = linearLayout.getChildAt(i).findViewById(R.id.account_erp);
            textViewName = linearLayout.getChildAt(i).findViewById(R.id.account_name);
            textViewERP.setText(list.get(i).getErp());

            textViewName.setText(list.get(i).getPersonalInfo().getFirstName());
            ImageView imageViewStudentView = linearLayout.getChildAt(i).findViewById(R.id.account_thumbnail);

            Glide.with(this).load(list.get(i).getStudentPhoto()).into(imageViewStudentView);

            // The loop variable is copied because the click lambda can capture only effectively
            // final values.
            int finalI = i;
            // A row tap closes the list, updates the thumbnails to show accounts other than the
            // chosen one, then switches to it.
            linearLayout.getChildAt(i).setOnClickListener(accountView -> {
                hideDynamicList();
                // With two accounts, the other account is 1 - finalI. For example, choosing index
                // 0 shows list[1].
                if (this.totalNoOFAccount == 2) {
                    Glide.with(getBaseContext()).load(list.get(1 - finalI).getStudentPhoto()).into(secondaryFirstImageView);
                } else if (this.totalNoOFAccount == 3) {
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
                    // With more than three accounts, the thumbnail shows the account after the
                    // chosen one, wrapping at the end. For example, with 5 accounts, choosing 2
                    // shows list[3] and choosing 4 shows list[0].
                    if (finalI == (totalNoOFAccount - 1)) {
                        Glide.with(getBaseContext()).load(list.get(0).getStudentPhoto()).into(secondaryFirstImageView);
                    } else
                        Glide.with(getBaseContext()).load(list.get(finalI + 1).getStudentPhoto()).into(secondaryFirstImageView);
                }
                // The switch runs after the thumbnail update; the loadSelectedAccount call then
                // redraws the header from the stored selection.
                loadSelectedAccount(Long.parseLong(list.get(finalI).getErp()), finalI);
            });
        }
    }

    /**
     * Switching sequence: store the selected ERP, copy that account into the default preferences,
     * redraw the header, then persist the account list and open the diary screen.
     */
    private void loadSelectedAccount(long selectedERP, int index) {
        // apply updates the in-memory preferences at once, so setUpNavHeader below already reads
        // the new SELECTED_ACCOUNT_PREF_KEY.
        pref.putLong("SELECTED_ACCOUNT_PREF_KEY", selectedERP).apply();
        HashMap<String, String> map = new HashMap<>();
        // storeInLocal replaces pref with a fresh editor, so the editor used on the line above is
        // not reused after this call.
        storeInLocal(list.get(index));
        // Redrawing adds new click listeners but re-reads the same header views, so it replaces
        // the old listeners instead of stacking them.
        setUpNavHeader();

        goToMainActivity(list, map);
    }

    /**
     * Rewrites every account in list into the "Students" preferences under accounts1..N, plus the
     * count under "length", then starts NewDailyDiaryActivity. The map argument collects the same
     * strings but is not read afterwards.
     */
    private void goToMainActivity(ArrayList<ParentDashboardListitem> list, HashMap<String, String> map) {
        SharedPreferences preferences1 = this.getApplicationContext().getSharedPreferences("Students", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences1.edit();
        // The count is stored under "length", while getData reads its count from
        // TOTAL_ACCOUNT_PREF_KEY in the default preferences.
        editor.putInt("length", (list.size())).apply();
        for (int i = 0; i < list.size(); i++) {
            Gson gson = new Gson();
            String json = gson.toJson(list.get(i));
            JSONObject jsonObject;
            try {
                // Parsing the Gson output back into a JSONObject yields the same JSON text; an
                // entry that fails to parse is logged and skipped, leaving any older value stored
                // under that key.
                jsonObject = new JSONObject(json);
                map.put("accounts" + (i + 1), jsonObject.toString());
                // commit writes synchronously for each account, so all entries are on disk before
                // the next activity starts.
                editor.putString("accounts" + (i + 1), jsonObject.toString()).commit();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        editor.apply();
        // The diary activity opens on top of this one; this activity is not finished here.
        Intent intent = new Intent(this, NewDailyDiaryActivity.class);
        this.startActivity(intent);
    }

    /**
     * Copies one account's identity, class, parent contacts and subjects into the default
     * preferences under fixed keys, then marks the user as logged in. Numeric ids are stored as
     * strings by appending "".
     */
    private void storeInLocal(ParentDashboardListitem data) {
        pref = PreferenceManager.getDefaultSharedPreferences(this).edit();
        pref.putString("token", data.getPersonalInfo().getToken());
        Log.d(TAG, "onResponse: token Data");
        pref.putString("Name", data.getPersonalInfo().getFirstName());
        // The same user id is written under both "userid" and "UserId"; readers may use either
        // key.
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
        Log.d(TAG, "postVolleyData: student id" + data.getStudentId());
        pref.putString("AcadSessionId", data.getAcademicSessionId() + "");
        Log.d(TAG, "onResponse: acad session id " + data.getAcademicSessionId());

        pref.putString("RoleId", data.getPersonalInfo().getRoleId() + "");
        Log.d(TAG, "onResponse: role id " + data.getPersonalInfo());
        // Role is always stored as "parent" here, which keeps the account switcher enabled in
        // onCreate next time.
        pref.putString("Role", "parent");
        pref.putString("UserId", data.getPersonalInfo().getUserId() + "");
        Log.d(TAG, "onResponse: student id " + data.getPersonalInfo().getUserId());


        Log.d(TAG, "onResponse: " + data.getStudentPhoto());

        // Each subject is serialized with Gson and parsed back, so its fields can be read under
        // the serialized names subject_id and subject_name.
        JSONArray jsonArray = new JSONArray();
        for (subjects sub : data.getSubjects()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject = new JSONObject(new Gson().toJson(sub));
                Log.d(TAG, "storeInLocal: " + jsonObject);
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        StringBuilder subIds = new StringBuilder();
        StringBuilder subNames = new StringBuilder();
        try {
            // If a subject lacks either key, getString throws and ends the loop, so only the
            // subjects before it are kept.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                Log.d(TAG, "storeInLocal:  - 4");
                Log.d(TAG, "storeInLocal: JSON OBJECT ID --" + jsonObject1.getString("subject_id"));
                subIds.append(jsonObject1.getString("subject_id")).append(',');
                Log.d(TAG, "storeInLocal:  - 5");
                subNames.append(jsonObject1.getString("subject_name")).append(",");


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Removes the trailing comma. For example, ids 4 and 9 build "4,9," and are stored as
        // "4,9". With no subjects, both keys are stored as empty strings.
        if (subIds.length() > 0) {
            Log.d(TAG, "storeInLocal:  - 6");
            Log.d(TAG, "storeInLocal: STRING ERROORRRRR -- " + subIds);
            subIds.deleteCharAt(subIds.length() - 1);
            if (subNames.length() > 0) subNames.deleteCharAt(subNames.length() - 1);
        }
        pref.putString("subjectId", String.valueOf(subIds));
        pref.putString("subjectName", String.valueOf(subNames));
        pref.apply();
        // The logged flag goes through a separate editor; the apply above has already queued the
        // account fields.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("logged", true).apply();
    }

    /**
     * Replaces whatever fragment is in the container with a new father fragment built from the
     * current father fields. A failure is only logged, so the container keeps its previous
     * content.
     */
    private void attachFatherView() {
        try {
            Log.d(TAG, "attachFatherView: ");
            // A new transaction is required per attach, because a committed transaction cannot be
            // reused.
            transaction = getSupportFragmentManager().beginTransaction();
            fatherFragment = new FatherDetailFragment(this);
            Bundle bundle = new Bundle();
            bundle.putString("token", token);
            bundle.putString("user_id", userId);
            bundle.putString("phone", fatherPhone);
            bundle.putString("whatsapp", fatherWhatsAppNo);
            bundle.putString("email", fatherEmail);
            fatherFragment.setArguments(bundle);
            // replace removes the current tab's fragment, so only one detail fragment is in the
            // container at a time.
            transaction.replace(R.id.edit_profile_container, fatherFragment, "FatherDetailFragment")
                    .commit();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as attachFatherView with the mother fields, but without the try/catch, so a
     * failure here propagates.
     */
    private void attachMotherView() {
        transaction = getSupportFragmentManager().beginTransaction();
        motherFragment = new MotherDetailFragment(this);
        Bundle bundle = new Bundle();
        bundle.putString("token", token);
        bundle.putString("user_id", userId);
        bundle.putString("phone", motherPhone);
        bundle.putString("whatsapp", motherWhatsAppNo);
        bundle.putString("email", motherEmail);
        motherFragment.setArguments(bundle);
        transaction.replace(R.id.edit_profile_container, motherFragment, "MotherDetailFragment")
                .commit();
    }

    /**
     * Builds the guardian fragment. Besides phone and email, it receives the parallel key and
     * value lists so it can offer the point-of-contact choices.
     */
    private void attachGuardianView() {
        transaction = getSupportFragmentManager().beginTransaction();
        guardianFragment = new GuardianDetailFragment(this);
        Bundle bundle = new Bundle();
        bundle.putString("token", token);
        bundle.putString("user_id", userId);
        bundle.putString("phone", guardianNumber);
        bundle.putString("email", guardianEmail);
        // The guardian tab gets the contact only once the choices have loaded, so it never gets
        // a contact it cannot map to a choice.
        bundle.putString("point_of_contact", keyList.isEmpty() ? "" : pointOfContact);
        // The lists are passed by reference in the bundle; choices that arrive later are added to
        // these same objects.
        bundle.putStringArrayList("keys", keyList);
        bundle.putStringArrayList("values", valueList);
        Log.d(TAG, "attachGuardianView: " + valueList.size());
        guardianFragment.setArguments(bundle);
        transaction.replace(R.id.edit_profile_container, guardianFragment, "GuardianDetailFragment")
                .commit();
    }

    /**
     * Copies contact fields from the response, skipping any whose value is JSON null, which
     * getString returns as "null". A missing key throws and stops the sequence, so later fields
     * keep their old values. For example, without guardian_mobile, both emails and
     * point_of_contact stay "".
     */
    private void populateDetails(JSONObject response) {
        Log.d(TAG, "populateDetails: " + response.toString());
        try {
            if (!response.getString("father_whatsapp_number").equals("null")) {
                fatherWhatsAppNo = response.getString("father_whatsapp_number");
            }
            if (!response.getString("father_mobile").equals("null")) {
                fatherPhone = response.getString("father_mobile");
            }
            if (!response.getString("mother_whatsapp_number").equals("null")) {
                motherWhatsAppNo = response.getString("mother_whatsapp_number");
            }
            if (!response.getString("mother_mobile").equals("null")) {
                motherPhone = response.getString("mother_mobile");
            }

            if (!response.getString("guardian_mobile").equals("null")) {

                guardianNumber = response.getString("guardian_mobile");
            }
            if (!response.getString("guardian_email").equals("null")) {
                guardianEmail = response.getString("guardian_email");
            }

            if (!response.getString("father_email").equals("null")) {
                fatherEmail = response.getString("father_email");
            }
            if (!response.getString("mother_email").equals("null")) {
                motherEmail = response.getString("mother_email");
            }
            // Stored whether or not the choices list has loaded yet.
            if (!response.getString("point_of_contact").equals("null")) {
                pointOfContact = response.getString("point_of_contact");
            }
        } catch (JSONException e) {
            Log.e(TAG, "populateUI: ", e);
        } catch (NumberFormatException e) {
            Log.e(TAG, "populateUI: ", e);
        } catch (NullPointerException e) {
            Log.e(TAG, "populateUI: ", e);
        }
    }

    /**
     * Binds the views, reads the stored token and wires the tab buttons. The tab bar stays hidden
     * until the contact request finishes, whether it succeeds or fails.
     */
    private void init() {
        SharedPreferences preferences =
                PreferenceManager.getDefaultSharedPreferences(EditProfileActivity.this);
        token = preferences.getString("token", "");
        fatherButton = findViewById(R.id.btn_father);
        motherButton = findViewById(R.id.btn_mother);
        mFrame = findViewById(R.id.edit_profile_container);
        mProgressBar = findViewById(R.id.progress_edit_profile);
        guardianButton = findViewById(R.id.btn_guardian);
        topLayout = findViewById(R.id.top_navigation_edit_profile);
        tvtitle=findViewById(R.id.toolbar_title);
        topLayout.setVisibility(View.GONE);
        fatherButton.setOnClickListener(this);
        motherButton.setOnClickListener(this);
        guardianButton.setOnClickListener(this);
        Toolbar toolbar = findViewById(R.id.toolbar_edit_profile);
        toolbar.setTitle("Edit Profile");
        setSupportActionBar(toolbar);
        // Turns on the toolbar's up arrow, which onOptionsItemSelected handles as
        // android.R.id.home.
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Holds only the contact-details request so leaving the screen can cancel it; the
     * point-of-contact request uses a local variable of the same name and is not tracked here.
     */
    JsonObjectRequest request;

    /**
     * The up arrow cancels the pending contact request so its callbacks do not touch views or
     * attach a fragment after finish.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            if (request != null && !request.isCanceled())
                request.cancel();
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Also cancels the contact request before closing.
     */
    @Override
    public void onBackPressed() {
        if (request != null && !request.isCanceled())
            request.cancel();
        finish();
        super.onBackPressed();
    }

    /**
     * Fetches the contact details. Success and failure both reveal the tabs and attach the father
     * tab, so the user can always edit, starting from empty fields on failure.
     */
    private void getUserData() {
        request = new JsonObjectRequest(Request.Method.GET,
                "https://erp.portal.example/qbox/accounts/v2/student/contact_details",
                null, response -> {
            Log.d(TAG, "onResponse: ytryt " + response);
            mProgressBar.setVisibility(View.GONE);
            mFrame.setVisibility(View.VISIBLE);
            topLayout.setVisibility(View.VISIBLE);
            // Fields are filled before the father fragment is attached because its arguments are
            // copied at attach time.
            populateDetails(response);
            attachFatherView();
        }, error -> {
            mProgressBar.setVisibility(View.GONE);
            mFrame.setVisibility(View.VISIBLE);
            topLayout.setVisibility(View.VISIBLE);
            attachFatherView();
            Log.e(TAG, "onErrorResponse: ", error);
            Toast.makeText(EditProfileActivity.this, "Network error", Toast.LENGTH_SHORT).show();
        }) {
            // Sends the stored token as a Bearer Authorization header; Volley calls this when the
            // request is dispatched.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                params.put("Authorization", "Bearer " + token);
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        // 10-second timeout, one retry and a backoff multiplier of 1.0, so the retry also waits up
        // to 10 seconds, for about 20 seconds in all.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(10000, 1, 1.0f);
        // Each call creates its own RequestQueue rather than sharing one across the activity.
        RequestQueue aqueue = Volley.newRequestQueue(this);
        aqueue.add(request).setRetryPolicy(policy);
    }

    /**
     * Loads the point-of-contact choices into keyList and valueList. Nothing is shown on screen
     * here; the guardian tab reads the lists when it is next attached.
     */
    private void getPointOfContact(String url) {
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, url,
                null, response -> {
            // Each element adds its id to keyList and its choice to valueList. An element that
            // throws is logged and the loop goes on to the next.
            for (int i = 0; i < response.length(); i++) {
                try {
                    keyList.add(response.getJSONObject(i).getString("id"));
                    valueList.add(response.getJSONObject(i).getString("choice"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            Log.d(TAG, "onResponse: " + response);
        }, error -> {
            // On failure the lists stay empty, and attachGuardianView then passes an empty point
            // of contact.
            Log.e(TAG, "onErrorResponse: ", error);
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                params.put("Authorization", "Bearer " + token);
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        // Same timeout, retry and per-call queue setup as getUserData.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(10000, 1, 1.0f);
        RequestQueue aqueue = Volley.newRequestQueue(this);
        aqueue.add(request).setRetryPolicy(policy);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * This callback and the three below switch tabs with performClick, so the button colors and
     * fragment swap are handled only in onClick.
     */
    @Override
    public void nextButtonClicked() {
        motherButton.performClick();
    }

    /**
     * Moves to the father tab.
     */
    @Override
    public void onPreviousButtonClicked() {
        fatherButton.performClick();
    }

    /**
     * Moves to the guardian tab.
     */
    @Override
    public void onNextButtonClicked() {
        guardianButton.performClick();
    }

    /**
     * Moves back to the mother tab.
     */
    @Override
    public void onPreviousButtonPressed() {
        motherButton.performClick();
    }

    /**
     * Selecting a tab attaches its fragment and restyles all three buttons; clicking the tab
     * already shown rebuilds its fragment from the current fields.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_father:
                // getColor(int) on Resources resolves the color without a theme; the selected tab
                // is gray with black text.
                fatherButton.setBackgroundColor(getResources().getColor(R.color.gray));
                fatherButton.setTextColor(getResources().getColor(R.color.black));
                attachFatherView();
                motherButton.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                motherButton.setTextColor(getResources().getColor(R.color.white));
                guardianButton.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                guardianButton.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.btn_mother:
                motherButton.setBackgroundColor(getResources().getColor(R.color.gray));
                motherButton.setTextColor(getResources().getColor(R.color.black));
                attachMotherView();
                fatherButton.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                fatherButton.setTextColor(getResources().getColor(R.color.white));
                guardianButton.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                guardianButton.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.btn_guardian:
                guardianButton.setBackgroundColor(getResources().getColor(R.color.gray));
                guardianButton.setTextColor(getResources().getColor(R.color.black));
                attachGuardianView();
                fatherButton.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                fatherButton.setTextColor(getResources().getColor(R.color.white));
                motherButton.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                motherButton.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }
}
