/*
 * Shows the signed-in user's online tests as a paged, pull-to-refresh list built from two kinds of
 * requests. A list request fetches one page of five tests for the stored section mapping. For each
 * test it saves status and score to preferences and may send a detail request. Each detail
 * response with a non-empty assessment array adds one row to a shared list, and the adapter is
 * rebuilt over it. The page counters, that list and one lazily created request queue are shared by
 * all callbacks, and onAttach must supply the context before onCreateView reads preferences or
 * builds the queue.
 */
package com.k12.postman.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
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
import com.google.gson.GsonBuilder;
import com.k12.postman.R;
import com.k12.postman.adapter.OnlineExamAdapter;
import com.k12.postman.model.OnlineExamListitem;
import com.k12.postman.service.NetworkResponseRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OnlineExam extends Fragment {
    /**
     * Shared by every detail callback: rows are appended in getAssessmentList, cleared on
     * pull-to-refresh, and the same list is handed to each new adapter.
     */
    ArrayList<OnlineExamListitem> OnlineExamListitems = new ArrayList<>();
    RecyclerView recyclerView;
    ConstraintLayout mainLinearLayout;
    private OnlineExamAdapter adapter;
    /**
     * The stored section mapping id and the paging and type query parameters are appended to this
     * in postVolleyData.
     */
    String newUrl = "https://erp.eduportal.example/qbox/assessment/questbox/v2/onlinetest/?section_mapping_id=";
    /**
     * A test id and empty date parameters are appended to this for each detail request.
     */
    String url = "https://erp.eduportal.example/qbox/assessment/questbox/onlinetest/?id=";
    private Context baseContext;
    private String token;
    private ProgressBar progressBar;
    /**
     * Starts at 1 and is advanced by the scroll listener; totalPages stays 0 until a list response
     * sets it from page_details.
     */
    private int currentpageNumber;
    private int totalPages;
    private String TAG = "OnlineExam";
    private TextView noDataText;
    /**
     * Written in parseNetworkResponse and only logged.
     */
    private int mStatusCode = 0;
    private SwipeRefreshLayout swipeLayout;
    private RequestQueue requestQueue;

    /**
     * One queue serves list and detail requests; after onDestroy nulls it, the next call builds a
     * fresh one.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(baseContext);
        return requestQueue;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }

    public static OnlineExam newInstance() {
        return new OnlineExam();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView: ");
        View view = inflater.inflate(R.layout.fragment_online_exam, container, false);

        widgetInitialize(view);

        // The list is cleared and the adapter notified first so old rows vanish before reloading
        // from page 1. isInitial is false, so an empty first page does not toggle the no-data text
        // here. The swipe spinner is stopped at once because the request only enqueues, and the
        // progress bar shows the wait instead.
        swipeLayout.setOnRefreshListener(() -> {
            OnlineExamListitems.clear();
            if (adapter != null)
                adapter.notifyDataSetChanged();
            currentpageNumber = 1;
            progressBar.setVisibility(View.VISIBLE);
            postVolleyData(newUrl, url,1,false);
            swipeLayout.setRefreshing(false);
        });

        return view;
    }

    /**
     * Reads the token once, wires scroll paging, and starts the first page load, so the token used
     * by later requests is the one stored when the view was made.
     */
    private void widgetInitialize(View view) {
//      recycler view from layout for setting adapter
        token = PreferenceManager.getDefaultSharedPreferences(baseContext).getString("token", "");
        recyclerView = view.findViewById(R.id.online_recycler);
        swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.pullToRefresh);

//        setting current page - for paging on scroll
        currentpageNumber = 1;
//        Add a listener in recycler view to load further pages on scrolling
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This fires on every scroll-state change while the list cannot scroll further down,
                // that is, while it rests at its bottom edge.
                if (!recyclerView.canScrollVertically(1)) {
                    // Before the first response totalPages is 0, so reaching the bottom requests
                    // nothing. With totalPages 3 on page 2, the page becomes 3 and that page is
                    // fetched.
                    if (currentpageNumber <= totalPages) {
                        currentpageNumber++;
                        postVolleyData(newUrl, url,currentpageNumber,false);
                        noDataText.setVisibility(View.INVISIBLE);
                    }

                }
            }
        });
        mainLinearLayout = view.findViewById(R.id.online_content);
        progressBar = view.findViewById(R.id.progressBar);
        Log.d(TAG, "onCreate: url - " + newUrl);
        noDataText = view.findViewById(R.id.no_data_text);
        progressBar.setVisibility(View.VISIBLE);
        // isInitial true lets an empty first page show the no-data text.
        postVolleyData(newUrl,url, currentpageNumber,true);
    }

    @Override
    public void onAttach(Context context) {
//        keep the context for preferences and volley requests
        super.onAttach(context);
        baseContext = context;
    }


    /**
     * A "GuestStudent" role asks for Normal tests and falls back to "undefined" when no
     * SectionMapping is stored. Other roles ask for Practice tests with an empty fallback. For
     * example, mapping 7 on page 2 ends in
     * "7&get_status=True&page_number=2&page_size=5&onlinetest_type=Practice".
     */
    private void postVolleyData(String newUrl, String url, int currentPageNumber, Boolean isInitial) {
        Log.d(TAG, "postVolleyData: online exam url - " + url);
        Log.d(TAG, "postVolleyData: online exam new url - " + newUrl);
        String newUrlUser = PreferenceManager.getDefaultSharedPreferences(baseContext).getString("role", "");
        String newurl;
        if (newUrlUser.equals("GuestStudent"))
            newurl = newUrl + PreferenceManager.getDefaultSharedPreferences(baseContext).getString("SectionMapping", "undefined") + "&get_status=True&page_number=" + currentPageNumber + "&page_size=" + "5" + "&onlinetest_type=" + "Normal";
        else
            newurl = newUrl + PreferenceManager.getDefaultSharedPreferences(baseContext).getString("SectionMapping", "") + "&get_status=True&page_number=" + currentPageNumber + "&page_size=" + "5" + "&onlinetest_type=" + "Practice";
        Log.d(TAG, "postVolleyData: newUrl "+newurl);
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.GET, newurl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject data) {
                progressBar.setVisibility(View.GONE);
                Log.d(TAG, "onResponse: " + data.toString());
                // These defaults hold if "data" or "page_details" is missing: the exception is
                // swallowed, the page counts as empty, and totalPages becomes 1.
                JSONArray response = new JSONArray();
                int mTotalPages = 1;
                try {
                    response = data.getJSONArray("data");
                    Log.d(TAG, "onResponse: " + response.length());
                    JSONObject page_details = data.getJSONObject("page_details");
                    mTotalPages = page_details.getInt("total_page_count");

                    // Only the first load swaps the list for the no-data text; an empty later page
                    // leaves the shown rows in place.
                    if (isInitial) {
                        if (response.length() < 1) {
                            noDataText.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.INVISIBLE);
                        }
                    }
                    Log.d(TAG, "onResponse: passed");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                totalPages = mTotalPages;
//                checking for length
                Log.d(TAG, "onResponse: length" + response.length());
                if (response.length() != 0) {
                    Log.d(TAG, "response" + response);
                    try {
                        Log.d(TAG, "onResponse: length - "+response.length());
                        for (int i = 0; i < response.length(); i++) {
                            JSONObject currentObject = response.getJSONObject(i);
                            Log.d(TAG, "onResponse: "+currentObject);
                            // Each test gets its own preferences file named "Assessment" plus the
                            // stored ERP Code plus the test id, e.g. code "E1" and id 42 give
                            // "AssessmentE142". status and total_score are kept there as strings.
                            SharedPreferences exam = baseContext.getSharedPreferences("Assessment"+PreferenceManager.getDefaultSharedPreferences(baseContext).getString("ERP Code","") + currentObject.getString("id"), Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = exam.edit();
                            edit.putString("teststatus",currentObject.getString("status"));
                            edit.putString("totalscore",currentObject.getString("total_score"));
                            edit.apply();
                            // Three cases: any type other than Practice or Normal is skipped with
                            // no detail request; an empty meta_rawdata array always triggers one;
                            // otherwise one is sent only when no entry matches the subject check
                            // below.
                            if (!currentObject.getString("onlinetest_type").equals("Practice") && !currentObject.getString("onlinetest_type").equals("Normal")) {
                                progressBar.setVisibility(View.INVISIBLE);
                            } else if (currentObject.getJSONArray("meta_rawdata").toString().equals("[]") || currentObject.getJSONArray("meta_rawdata").toString().isEmpty()) {
                                progressBar.setVisibility(View.VISIBLE);
                                Log.d(TAG, "onResponse: NULL RAWDATA");
                                getAssessmentList(url + currentObject.getString("id") + "&start_date=&end_date=");

                            } else {
                                JSONArray meta_rawdata = currentObject.getJSONArray("meta_rawdata");
                                // tests containing subject 11 are not listed
                                int key_check = 0;
                                // The scan does not stop at a match; key_check only ever moves
                                // from 0 to 1.
                                for (int j = 0; j < meta_rawdata.length(); j++) {
                                    JSONObject current = meta_rawdata.getJSONObject(j);
                                    if (current.getInt("subject") == 11)
                                        key_check = 1;
                                }
                                if (key_check == 0) {
                                    Log.d(TAG, "onResponse: NO KEY");
                                    getAssessmentList(url + currentObject.getString("id") + "&start_date=&end_date=");
                                }
                            }
                        }

                    } catch (Exception e) {
                        Log.d(TAG, e.getMessage());
                    }
                } else {
                    Log.d(TAG, "onResponse: text visible for 1st volley");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, "onErrorResponse: " + error);
                progressBar.setVisibility(View.GONE);

                // This status check is separate from the chain below, so a 500 response can show
                // this toast and then one from that chain.
                NetworkResponse response = error.networkResponse;
                if (response != null) {
                    if (response.statusCode == 500) {
                        Toast.makeText(baseContext, "Invalid Credentials", Toast.LENGTH_SHORT).show();
                    }
                }

                // NoConnectionError is a subclass of NetworkError in Volley, so it must be tested
                // before the NetworkError branch to get its own message.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    Toast.makeText(baseContext, "No network Connection", Toast.LENGTH_SHORT).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(baseContext, "Authentication failure error", Toast.LENGTH_SHORT).show();
                } else if (error instanceof ServerError) {
                    Toast.makeText(baseContext, "Server error", Toast.LENGTH_SHORT).show();
                } else if (error instanceof NetworkError) {
                    Toast.makeText(baseContext, "No network connection", Toast.LENGTH_SHORT).show();
                } else if (error instanceof ParseError) {
                    Toast.makeText(baseContext, "Please wait,parse error", Toast.LENGTH_SHORT).show();
                }
            }
        }) {
            @Override
            protected com.android.volley.Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                mStatusCode = response.statusCode;
                Log.d(TAG, "mStatusCode: " + mStatusCode);
                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Authorization", "Bearer " + token);
                return params;
            }
        };
        // 30-second timeout with Volley's default retry count and backoff.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRequestQueue().add(stringRequest);
    }

    /**
     * Sends one detail request for a single test. NetworkResponseRequest delivers the raw
     * NetworkResponse, so the status code and body bytes are read directly, and the token is
     * passed to its constructor.
     */
    private void getAssessmentList(String newURL) {
        Log.d(TAG, "getAssessmentList: url - " + newURL);
        NetworkResponseRequest stringRequest = new NetworkResponseRequest(Request.Method.GET, newURL, new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {
                int status = response.statusCode;
                // Only 200 and 204 are acted on; any other status delivered here changes nothing.
                switch (status) {
                    case 200:
                        try {
                            JSONObject response1 = new JSONObject(new String(response.data));
                            int length = response1.getJSONArray("assessment").length();
                            // The whole response object, not each assessment element, becomes one
                            // OnlineExamListitem, so each test adds at most one row.
                            if (length > 0) {
                                Gson gson = new GsonBuilder()
                                        .disableHtmlEscaping()
                                        .create();
                                try {
                                    OnlineExamListitem tempObject = gson.fromJson((response1.toString()), OnlineExamListitem.class);
                                    OnlineExamListitems.add(tempObject);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // A new adapter and layout manager are set on every successful
                                // detail response, each over the full shared list.
                                adapter = new OnlineExamAdapter(OnlineExamListitems, baseContext, progressBar);
                                recyclerView.setLayoutManager(new LinearLayoutManager(baseContext));
                                recyclerView.setAdapter(adapter);
                                if (OnlineExamListitems.isEmpty())
                                    recyclerView.setVisibility(View.GONE);
                                else
                                    recyclerView.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.INVISIBLE);
                                noDataText.setVisibility(View.INVISIBLE);
                            }
                            // Also reached when the assessment array is empty, so the no-data text
                            // appears only if no row has been added by any earlier response.
                            if (OnlineExamListitems.isEmpty()) {
                                noDataText.setVisibility(View.VISIBLE);
                                Log.d(TAG, "onResponse: text visible for 2nd volley");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    // A 204 hides the list and shows the no-data text even if earlier responses
                    // had already added rows.
                    case 204:
                        noDataText.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        break;
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, "onErrorResponse: " + error.getMessage());
                NetworkResponse response = error.networkResponse;
                progressBar.setVisibility(View.GONE);
            }
        }, token);
        // The policy here is 0 timeout, 1 retry and backoff multiplier 1.0.
        getRequestQueue().add(stringRequest).setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        // Hidden right after enqueuing, before any response arrives.
        progressBar.setVisibility(View.INVISIBLE);

    }
}
