/*
 * Lists fee transactions for one session year. The year arrives as the "session_year" intent extra
 * and goes into a GET URL, and the request carries the stored token as a bearer header. Each
 * element of the reply's "results" array becomes a ViewTransaction_Listitem for
 * ViewTransactionAdapter, and a no-data text replaces the list when nothing is parsed. onCreate
 * also asks for storage permissions and shows a progress bar, which both response paths hide.
 * Logout clears all preferences.
 */
package com.k12.postman;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.k12.postman.adapter.ViewTransactionAdapter;
import com.k12.postman.model.ViewTransaction_Listitem;
import com.k12.postman.utils.Constant;
import com.k12.postman.utils.UnsubscribeFromTopic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeeTransactionsActivity extends AppCompatActivity {
    /**
     * Storage permissions checked at start. Only the ones not yet granted are requested.
     */
    String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    private static final String TAG = "FeeTransactionsActivity";
    String sessionYear, erp;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private com.k12.postman.adapter.ViewTransactionAdapter adapter;
    private String token = "";
    TextView noDataTextView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Constant.isExist) {
            finish();
        }
        setContentView(R.layout.feeoverview_viewtransaction);
        // If the extra is absent this is null, and the URL then ends in "session_year=null".
        sessionYear = getIntent().getStringExtra("session_year");
        Toolbar toolbar = findViewById(R.id.toolbar_layout);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Fee Details");
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView = findViewById(R.id.fee_recycler);
        progressBar = findViewById(R.id.progressBar);
        noDataTextView = findViewById(R.id.no_data_tv);
        // Read once here and sent by getHeaders as the bearer token on the request.
        token = PreferenceManager.getDefaultSharedPreferences(this).getString("token", "");
        erp = PreferenceManager.getDefaultSharedPreferences(this).getString("ERP Code", "");
        // The request below does not wait for the permission answer.
        checkandRequestPermission();
        progressBar.setVisibility(View.VISIBLE);
        String url = "https://erp.example/qbox/finance/studenttransactionataccountant/?session_year="+sessionYear;
        postvolleydata(url);
    }

    private void postvolleydata(String url) {
        Log.d(TAG, "postvolleydata: fee transaction activity " + url);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.GET,
                url,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Holds the current element's JSON text, which is then the input to Gson.
                        String uniqueid = null;
                        Gson gson = new Gson();
                        JSONArray array;
                        List<ViewTransaction_Listitem> ListItems = new ArrayList<>();
                        // If the reply has no "results" array, the JSONException skips the list
                        // setup and only the progress bar is hidden.
                        try {
                            array = response.getJSONArray("results");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject j = null;
                                // An element that fails to map is logged and skipped, so one bad
                                // entry does not drop the others.
                                try {
                                    j = array.getJSONObject(i);
                                    uniqueid = j.toString();
                                    ViewTransaction_Listitem listitem = gson.fromJson(uniqueid, ViewTransaction_Listitem.class);
                                    ListItems.add(listitem);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            adapter = new ViewTransactionAdapter(ListItems, FeeTransactionsActivity.this);
                            recyclerView.setLayoutManager(new LinearLayoutManager(FeeTransactionsActivity.this));
                            recyclerView.setAdapter(adapter);

                            // Example: a "results" array of three objects where one fails to map
                            // shows two rows. An empty array shows the no-data text instead.
                            if (ListItems.isEmpty()) {

                                recyclerView.setVisibility(View.GONE);
                                noDataTextView.setVisibility(View.VISIBLE);
                            } else {

                                recyclerView.setVisibility(View.VISIBLE);
                                noDataTextView.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        progressBar.setVisibility(View.GONE);
                    }
                },
                new Response.ErrorListener() {
                    // The first matching error type sets the toast text, and an error of any other
                    // VolleyError type gets no toast. The list is hidden either way, while the
                    // no-data text keeps its current visibility.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressBar.setVisibility(View.GONE);
                        Log.d(TAG, "onErrorResponse: ERROR - " + error);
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
                            message = "Connection TimeOut! Please check your internet" +
                                    " connection.";
                        }
                        if (message != null)
                            Toast.makeText(FeeTransactionsActivity.this, message, Toast.LENGTH_LONG).show();
                        recyclerView.setVisibility(View.GONE);


                    }
                }) {

            // Headers for this request only. Volley calls this when it sends the request.
            @Override
            public Map<String, String> getHeaders() {

                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }
        };
        // Each call builds its own RequestQueue rather than sharing one.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(jsonObjectRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Logout clears every preference, unlike FeeDetailsActivity, which keeps some.
        // finishAffinity then closes this activity and those below it in the task before
        // LoginActivity starts.
        if(item.getItemId() == R.id.action_logout) {
            UnsubscribeFromTopic.now(this);

            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            editor.clear();
            editor.putBoolean("logged", false).apply();
            editor.apply();
            Intent i = new Intent(this,LoginActivity.class);
            finishAffinity();
            startActivity(i);
            return true;
        } else {
            // Any other item, the toolbar's up arrow included, opens FeeDetailsOverview with
            // request code 0 and then goes on to the superclass handler.
            startActivityForResult(new Intent(getApplicationContext(), FeeDetailsOverview.class), 0);
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Returns true when every listed permission is already granted. Otherwise it asks for the
     * missing ones in one request with code 1 and returns false without waiting for the answer.
     */
    private boolean checkandRequestPermission() {
        List<String> listPermissionNeeded = new ArrayList<>();
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                listPermissionNeeded.add(perm);
            }
        }
        if (!listPermissionNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionNeeded.toArray(new String[listPermissionNeeded.size()]), 1);
            return false;
        }
        return true;
    }

}
