/*
 * Lists the signed-in user's grievance messages in a RecyclerView, ten per page. init reads the
 * token and user id from default preferences and resets the page counter and backing list;
 * onCreateView then requests page 1, and the next page each time the list is scrolled to its
 * bottom. Each reply appends its results to the shared list; the adapter is created on the first
 * reply and refreshed on later ones.
 */
package com.k12.postman.Fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.k12.postman.R;
import com.k12.postman.adapter.GrievanceAdapter;
import com.k12.postman.model.GrievanceListitem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class ViewComplaint extends Fragment {

    private GrievanceAdapter adapter;
    private ArrayList<GrievanceListitem> list;
    private RecyclerView recyclerView;
    private String token;
    /**
     * pageNumber is the last page requested. totalPage comes from the latest reply's total_pages
     * and stays 0 until the first reply, so the scroll listener requests nothing before then.
     */
    private int pageNumber, totalPage;
    private String url = "https://erp.school.example/qbox/academic/message/?grievance=true&page_size=10&page_number=";
    private String uploadedBy;
    private String TAG = "ViewComplaint";
    private ProgressBar progressBar;

    public static ViewComplaint newInstance() {

        return new ViewComplaint();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_viewcomplaint, container, false);

        init(view);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false once the bottom is reached; with pageNumber 1
                // and totalPage 3, reaching the bottom raises pageNumber to 2 and fetches page 2.
                if (!recyclerView.canScrollVertically(1)) {
                    if (pageNumber <= totalPage) {
                        pageNumber++;
                        progressBar.setVisibility(View.VISIBLE);
                        getData(pageNumber);
                    }
                }
            }
        });
        progressBar.setVisibility(View.VISIBLE);
        getData(pageNumber);

        return view;
    }

    private void getData(int p) {

        // For page 2 and stored user id 42 the query ends in "page_number=2&uploaded_by=42". A new
        // Volley queue is created for each call.
        JsonObjectRequest jr = new JsonObjectRequest(Request.Method.GET,
                url + p + "&uploaded_by=" + uploadedBy
                , null,
                response -> {

                    try {
                        Log.d(TAG, "getData: IN RESPONSE" + response.toString());

                        // Refreshed on every reply, so the scroll listener's stop condition
                        // follows the server's latest page count.
                        totalPage = response.getInt("total_pages");

                        for (int i = 0; i < response.getJSONArray("results").length(); i++) {
                            Log.d(TAG, "getData: OBJECT DATA --" + response.getJSONArray("results").getJSONObject(i));
                            // Each result object is turned back into a string and mapped onto
                            // GrievanceListitem by Gson through its field names.
                            GrievanceListitem g = new Gson().fromJson("" + response.getJSONArray("results").getJSONObject(i), GrievanceListitem.class);
                            list.add(g);
                        }

                        Log.d(TAG, "getData: LIST---" + list.size());

                        // list holds every page loaded so far. The adapter and layout manager
                        // are set over it once per view, and later pages refresh the adapter.
                        if (recyclerView.getAdapter() == null) {
                            adapter = new GrievanceAdapter(list, getActivity());
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                            recyclerView.setLayoutManager(linearLayoutManager);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }

                        progressBar.setVisibility(View.GONE);


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }, error -> {

            progressBar.setVisibility(View.GONE);
            // A failed page other than the first rolls pageNumber back, so the next bottom reach
            // asks for the same page again; the p == pageNumber check leaves the counter alone
            // once a later request has already moved it.
            if (p > 1 && p == pageNumber) {
                pageNumber--;
            }
            Log.d(TAG, "getData: ERROR" + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                String auth = "Bearer " + token;
                headers.put("Authorization", auth);
                return headers;
            }

        };
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        requestQueue.add(jr);

    }

    /**
     * Must run before the first getData: it sets pageNumber to 1 and creates the list that the
     * adapter is later built over.
     */
    private void init(View view) {
        pageNumber = 1;
        recyclerView = view.findViewById(R.id.complaint_recycler);
        token = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("token", "");
        uploadedBy = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("UserId", "");
        list = new ArrayList<>();
        progressBar = (ProgressBar) view.findViewById(R.id.progressbar_complaint);

    }
}
