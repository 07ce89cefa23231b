/*
 * Displays a month's present days and absent days in two RecyclerViews. The launching intent
 * supplies the month name and two lists of date strings. onCreate reads these and opens a
 * SharedPreferences file named after the month. init then binds the views and toolbar and reads
 * stored user details. prepareData fills each list with the dates that end in the month's first
 * three letters, or shows a "no days" heading when none match. prepareData relies on monthName and
 * both lists being set first, which is why onCreate stops early when the month is missing.
 */
package com.k12.postman;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.k12.postman.adapter.MonthlyAbsentAttendanceAdapter;
import com.k12.postman.adapter.MonthlyAttendanceAdapter;
import com.k12.postman.model.MonthlyListItem;
import com.k12.postman.utils.Constant;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MonthlyAttendence extends AppCompatActivity {


    RecyclerView presentRecyclerView;
    RecyclerView absentRecyclerView;
    RecyclerView.LayoutManager layoutManager;
    RecyclerView.LayoutManager absentLayoutManager;
    Toolbar toolbar;
    TextView noPresentDays;
    TextView noAbsentDays;
    private MonthlyAttendanceAdapter presentAdapter;
    private MonthlyAbsentAttendanceAdapter absentAdapter;
    /**
     * Read from default preferences in init; stays "" when no token is stored.
     */
    private String token = "";
    String username, message,gradeid,branch,section;
    private String monthName;
    SharedPreferences shared_attendance;
    /**
     * Replaced by the intent's lists in onCreate; these empty initial lists remain only when there
     * are no extras, and then the activity finishes.
     */
    ArrayList<String> absentArrayList = new ArrayList<>();
    ArrayList<String> presentArrayList = new ArrayList<>();
    private String TAG = "Monthly Attendance";

    public MonthlyAttendence() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // finish() only schedules the close, so onCreate keeps running below and still sets up the
        // views.
        if (Constant.isExist) {
            finish();
        }

        setContentView(R.layout.monthly_attendence);

        // Extras are read from the launching intent, which is kept across recreation.
        if (getIntent() != null) {
            Bundle extras = getIntent().getExtras();
            if(extras == null) {
                monthName= null;
            } else {
                monthName = extras.getString("month");
                // Calling size() here requires both "absent_list" and "present_list" to be present
                // whenever the intent carries extras.
                Log.d(TAG, "onCreate: absent_list "+extras.getStringArrayList("absent_list").size());
                Log.d(TAG, "onCreate: present_list "+extras.getStringArrayList("present_list").size());
                this.absentArrayList = extras.getStringArrayList("absent_list");
                this.presentArrayList = extras.getStringArrayList("present_list");

                Log.d(TAG, "onCreate: month Extra -"+monthName);
                // Each month's attendance lives in its own preferences file named by the month,
                // keyed by day number.
                shared_attendance = getApplicationContext().getSharedPreferences(monthName, Context.MODE_PRIVATE);
            }
        }

        // Without a month there is no file to read and no suffix to filter by, so the activity
        // closes before init and prepareData.
        if (monthName == null) {
            finish();
            return;
        }

        init();
        prepareData();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void init() {

        presentRecyclerView = findViewById(R.id.Mon_present_recyclerview);
        absentRecyclerView = findViewById(R.id.Mon_absent_recyclerview);
        noPresentDays = findViewById(R.id.tv_heading_no_present_days);
        noAbsentDays = findViewById(R.id.tv_heading_no_absent_days);
        toolbar = findViewById(R.id.toolbar);
        token = PreferenceManager.getDefaultSharedPreferences(this).getString("token", "");

        presentRecyclerView.setHasFixedSize(true);
        absentRecyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(this);
        absentLayoutManager = new LinearLayoutManager(this);

        absentRecyclerView.setLayoutManager(absentLayoutManager);
        presentRecyclerView.setLayoutManager(layoutManager);

        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        AppCompatTextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Monthly Attendance");

        // Each user detail falls back to "" when the key is not stored.
        username = PreferenceManager.getDefaultSharedPreferences(this).getString("ERP Code", "");
        message = PreferenceManager.getDefaultSharedPreferences(this).getString("Name", "");
        gradeid = PreferenceManager.getDefaultSharedPreferences(this).getString("Grade", "");
        branch = PreferenceManager.getDefaultSharedPreferences(this).getString("Branch", "");
        section = PreferenceManager.getDefaultSharedPreferences(this).getString("Section", "");
    }

    private void prepareData() {

        Log.d(TAG, "prepareData: START");
        List<MonthlyListItem> absent_list = new ArrayList<>();
        List<MonthlyListItem> present_list = new ArrayList<>();

        // Keys "0" through "31" are probed and days with no entry are skipped. A stored "true"
        // counts as present and any other value as absent. For example, with monthName "March" and
        // key "5" holding "false", the item "5 march" gets the absent icon.
        for(int i=0 ; i<=31 ; i++) {

            String attendance = shared_attendance.getString(String.valueOf(i), null);
            Log.d(TAG, "prepareData: Attendance - "+attendance);
            if(attendance != null) {
                if (attendance.equals("true")) {
                    present_list.add(new MonthlyListItem(i+" "+monthName.toLowerCase(), getResources().getIdentifier("@drawable/present_icon", null, this.getPackageName())));
                } else {
                    absent_list.add(new MonthlyListItem(i+" "+monthName.toLowerCase(), getResources().getIdentifier("@drawable/absent_icon", null, this.getPackageName())));
                }
            }
        }

        if(presentArrayList.size() > 0) {
            noPresentDays.setVisibility(View.GONE);
            presentRecyclerView.setVisibility(View.VISIBLE);
            Log.d(TAG, "prepareData: presentArrayList "+presentArrayList.size());
            ArrayList<String> list = getUpdatedList(presentArrayList);
            Log.d(TAG, "prepareData: list "+list.size());
            // The adapter gets only the dates that getUpdatedList keeps for this month.
            presentAdapter = new MonthlyAttendanceAdapter(list);
            presentRecyclerView.setAdapter(presentAdapter);
            // Each addItemDecoration call adds another divider; prepareData runs once per
            // onCreate, so each list gets a single divider.
            presentRecyclerView.addItemDecoration(new DividerItemDecoration(presentRecyclerView.getContext(), DividerItemDecoration.VERTICAL));
            presentAdapter.notifyDataSetChanged();
        } else {
            noPresentDays.setVisibility(View.VISIBLE);
            presentRecyclerView.setVisibility(View.GONE);
        }

        // The absent side decides visibility on the filtered list, so the "no absent days" heading
        // shows when none of the dates belong to this month.
        if (getUpdatedList(absentArrayList).size() > 0) {
            noAbsentDays.setVisibility(View.GONE);
            absentRecyclerView.setVisibility(View.VISIBLE);
            Log.d(TAG, "prepareData: absentArrayList "+absentArrayList.size());
            ArrayList<String> absent_listt = getUpdatedList(absentArrayList);
            Log.d(TAG, "prepareData: absent_listt "+absent_listt.size());

            ArrayList<String> absentList = getUpdatedList(absentArrayList);
            Log.d(TAG, "prepareData: absent_listt a "+absentList.size());
            // absent_listt and absentList are separate filterings of the same input with equal
            // contents; the adapter gets the first.
            absentAdapter = new MonthlyAbsentAttendanceAdapter(absent_listt);
            absentRecyclerView.setAdapter(absentAdapter);
            absentRecyclerView.addItemDecoration(new DividerItemDecoration(absentRecyclerView.getContext(), DividerItemDecoration.VERTICAL));
            absentAdapter.notifyDataSetChanged();

        } else {
            noAbsentDays.setVisibility(View.VISIBLE);
            absentRecyclerView.setVisibility(View.GONE);
        }

    }

    // Keeps only the dates that end with the first three letters of the selected month
    private ArrayList<String> getUpdatedList(ArrayList<String> absentArrayList) {

        ArrayList<String> tempList = new ArrayList<>();
        // For example, monthName "September" gives "sep", so "12 Sep" and " 3 sep " match after
        // lowercasing and trimming while "12 Aug" does not. The strings kept are the original
        // untrimmed ones. monthName needs at least three characters for substring(0,3).
        String mil = monthName.substring(0,3).toLowerCase();
        for(int a=0 ; a < absentArrayList.size() ; a++){
            Log.d(TAG, "getUpdatedList: "+absentArrayList.get(a));
            if(absentArrayList.get(a).toLowerCase().trim().endsWith(mil)){
                tempList.add(absentArrayList.get(a));
            }
        }

        Log.d(TAG, "getUpdatedList: dehradun "+tempList.size());
        return tempList;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every options item, including the toolbar's up arrow, acts as a back press.
        onBackPressed();
        return true;
    }
}
