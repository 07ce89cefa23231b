/*
 * Lists the students handed over by the launching screen and offers logout. onCreate must run
 * init, getBundle and setData in that order. init creates the views and an empty map, getBundle
 * may replace that map with the serialized "studentDetails" extra, and setData parses each entry
 * from JSON into items for the RecyclerView adapter. Logout unsubscribes from notifications, wipes
 * preferences except a few login keys, and returns to LoginActivity. The back button is disabled.
 */
package com.k12.postman;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.k12.postman.adapter.ParentDashboardAdapter;
import com.k12.postman.model.ParentDashboardListitem;
import com.k12.postman.utils.UnsubscribeFromTopic;

import java.util.ArrayList;
import java.util.HashMap;

public class ParentDashboard extends AppCompatActivity {
    RecyclerView recyclerView;
    ParentDashboardAdapter adapter;
    /**
     * Maps keys "Student1" to "StudentN" to one JSON string per student.
     */
    HashMap<String, String> studentDetails;
    ArrayList<ParentDashboardListitem> list;
    ParentDashboardListitem parentDashboard;
    private ProgressBar progressBar;
    private String TAG = "ParentDashboard";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_dashboard);
        init();
        progressBar.setVisibility(View.VISIBLE);
        getBundle();
        setData();
    }

    private void init() {
        recyclerView = findViewById(R.id.parent_recycler);
        studentDetails = new HashMap<>();
        list = new ArrayList<>();
        progressBar = findViewById(R.id.progressbar);
        Toolbar toolbar = (Toolbar) findViewById(R.id.dashboardToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Dashboard");
        getSupportActionBar().setDisplayShowTitleEnabled(true);
    }

    private void getBundle() {
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            // Without extras, the empty map from init stays in place and the list shows nothing.
            studentDetails = (HashMap<String, String>) extra.getSerializable("studentDetails");
        }
    }

    private void setData() {
        // Keys are derived from the map size, so a map of size 2 reads "Student1" and "Student2";
        // keys under any other name are never read.
        for (int i = 0; i < studentDetails.size(); i++) {
            list.add(new Gson().fromJson(studentDetails.get("Student" + (i + 1)), ParentDashboardListitem.class));
        }
        adapter = new ParentDashboardAdapter(this, list);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.profile, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Values to keep are read before clear. An editor's changes are not visible until applied,
        // so "Role" is still readable even though it is read after clear is called.
        if (id == R.id.action_logout) {
            //unregister from Notification
            UnsubscribeFromTopic.now(ParentDashboard.this);
            SharedPreferences.Editor editor;
            editor = PreferenceManager.getDefaultSharedPreferences(ParentDashboard.this).edit();
            Boolean saveLogin = PreferenceManager.getDefaultSharedPreferences(ParentDashboard.this).getBoolean("saveLogin", false);
            String parentERP = PreferenceManager.getDefaultSharedPreferences(ParentDashboard.this).getString("ParentERP", "");
            String erp = PreferenceManager.getDefaultSharedPreferences(ParentDashboard.this).getString("ERP Code", "");
            String pass = PreferenceManager.getDefaultSharedPreferences(ParentDashboard.this).getString("Password", "");
            editor.clear();
            String role = PreferenceManager.getDefaultSharedPreferences(ParentDashboard.this).getString("Role", "");
            editor.putBoolean("saveLogin", saveLogin);
            // This apply commits the clear and the first two keys; the puts that follow are
            // committed by a second apply.
            editor.putBoolean("logged", false).apply();
            editor.putString("Password", pass);
            // The parent role keeps "ParentERP" and "Role"; any other role keeps "ERP Code" and
            // loses "Role".
            if (role.equals("parent")) {
                editor.putString("ParentERP", parentERP);
                editor.putString("Role", "parent");
            } else {
                editor.putString("ERP Code", erp);
            }

            editor.apply();
            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }





    /**
     * The empty body makes back do nothing, so logout is the way off this screen.
     */
    @Override
    public void onBackPressed() {

    }
}
