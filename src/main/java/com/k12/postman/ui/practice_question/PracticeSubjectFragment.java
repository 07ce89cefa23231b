/*
 * Lists the subjects a user can pick and reports the chosen one to the host activity. onCreateView
 * finds the views, onViewCreated gives the list its layout manager and the click callback, and
 * onStart then calls requestSubjects, which picks the endpoint by the role saved in default shared
 * preferences. Guest students get the subjects of their saved guest grade, parsed as GuestLmsData;
 * every other role gets the subject mapping, parsed as LMSSubjectResponse. Both branches fill two
 * parallel name and id lists, build an LMSSubjectAdapter over them and send one request through a
 * queue that lives until onDestroy.
 */
package com.k12.postman.ui.practice_question;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.k12.postman.R;
import com.k12.postman.adapter.LMSSubjectAdapter;
import com.k12.postman.model.GuestLmsData;
import com.k12.postman.model.LMSSubjectResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class PracticeSubjectFragment extends Fragment {

    public static final String TAG = PracticeSubjectFragment.class.getSimpleName();

    /**
     * Filled from the arguments in onCreate under the keys param1 and param2.
     */
    private String mParam1;
    private String mParam2;
    /**
     * Parallel lists: the name and id at the same index come from the same JSON object.
     */
    private List<String> subjectNameList = new ArrayList<>();
    private List<String> subjectIdList = new ArrayList<>();
    private View mView;
    private Gson gson;
    private LMSSubjectAdapter.onClickListener clickListener;

    private RecyclerView recyclerViewSubjects;
    private LMSSubjectAdapter adapter;
    private ProgressBar progressBar;
    private AppCompatTextView nodataText;

    private OnSubjectFragmentInteractionListener mListener;

    private RequestQueue requestQueue;

    public PracticeSubjectFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both values in the argument Bundle, so they survive the fragment being recreated by
     * the system, and onCreate reads them back.
     */
    public static PracticeSubjectFragment newInstance(String param1, String param2) {
        PracticeSubjectFragment fragment = new PracticeSubjectFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_practice_subject, container, false);
        recyclerViewSubjects= view.findViewById(R.id.rv_subject_list);
        nodataText = view.findViewById(R.id.tv_no_data_lms);
        progressBar = view.findViewById(R.id.progressBar);

        mView = view;
        gson = new Gson();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        recyclerViewSubjects.setLayoutManager(layoutManager);
        // Set here, before onStart runs requestSubjects, because each adapter is built with this
        // callback; a tap forwards the adapter's value to the host through onSubjectSelected.
        clickListener = subjectname -> {
            mListener.onSubjectSelected(subjectname);
        };
    }

    private void requestSubjects(View view) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Only the exact role string GuestStudent takes the guest branch; a missing role reads as
        // empty and takes the subject mapping branch.
        if(sharedPreferences.getString("role","").equals("GuestStudent")) {
            // guest_grade_id is appended without encoding; if it was never saved the query ends
            // with grade_id=.
            String URL1 = "https://lms.example/qbox/activity_app/v2/grade_subjects/?grade_id="+PreferenceManager.getDefaultSharedPreferences(getContext()).getString("guest_grade_id","");
            SharedPreferences preferences1 = PreferenceManager.getDefaultSharedPreferences(getActivity());
            final String token = preferences1.getString("token", "");

            Log.d(TAG, "requestSubjects: url " + URL1);
            JsonArrayRequest arrayReq = new JsonArrayRequest(Request.Method.GET, URL1, null,
                    response -> {
                        // When earlier data exists the name list is replaced by a new object, so
                        // the previous adapter keeps its old names, while the id list below is
                        // cleared in place.
                        if (subjectIdList.size() > 0) {
                            subjectNameList = new ArrayList<>();
                        }
                        Log.d(TAG, "onResponse: qwer " + String.valueOf(response));
                        subjectNameList.clear();
                        subjectIdList.clear();
                        try {
                            for (int i = 0; i < response.length(); i++) {
                                String json = response.getJSONObject(i).toString();
                                GuestLmsData subjects = gson.fromJson(json, GuestLmsData.class);
                                subjectNameList.add(subjects.getSubject_name());
                                subjectIdList.add(subjects.getSubject_id() + "");
                            }
                            // A non-empty reply gets a fresh adapter; an empty one swaps the list
                            // for the no-data text and hides the spinner.
                            if (subjectNameList.size() != 0) {
                                adapter = new LMSSubjectAdapter(getContext(), subjectNameList, subjectIdList, clickListener);
                                recyclerViewSubjects.setAdapter(adapter);
                            } else{
                                nodataText.setVisibility(View.VISIBLE);
                                recyclerViewSubjects.setVisibility(View.GONE);
                                progressBar.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            // A parse failure is only logged and the views keep their current
                            // state.
                            Log.e(TAG, "onResponse: ", e);
                        }

                    }, error -> {
                // Network errors are only logged; no view changes.
                Log.e(TAG, "onErrorResponse: ", error);

            }) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Log.d(TAG, "getHeaders: asdf");
                    Map<String, String> headers = new HashMap<>();
                    // The token is read once per call from default preferences and captured by the
                    // request.
                    headers.put("Authorization", "Bearer " + token);
                    headers.put("Content-Type", "application/json");
                    return headers;
                }
            };
            // Each attempt waits up to 10000 ms before timing out; retry count and backoff use
            // Volley's defaults.
            RetryPolicy retryPolicy = new DefaultRetryPolicy(10000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            // The fragment's request queue is created once and reused on later calls.
            getRequestQueue().add(arrayReq).setRetryPolicy(retryPolicy);
        }else {
            // Only this branch shows the spinner before sending; it is hidden again once a reply
            // with at least one subject arrives or the reply is empty.
            progressBar.setVisibility(View.VISIBLE);

            // The query has a fixed lmscontent_data_only=true flag and, unlike the guest branch,
            // no grade id.
            String URL1 = "https://lms.example/qbox/activity_app/v2/subjectmapping/?&lmscontent_data_only=true";
            SharedPreferences preferences1 = PreferenceManager.getDefaultSharedPreferences(getActivity());
            final String token = preferences1.getString("token", "");

            Log.d(TAG, "requestSubjects: url " + URL1);
            JsonArrayRequest arrayReq = new JsonArrayRequest(Request.Method.GET, URL1, null,
                    response -> {
                        if (subjectIdList.size() > 0) {
                            subjectNameList = new ArrayList<>();
                        }
                        Log.d(TAG, "onResponse: qwer " + String.valueOf(response));
                        subjectNameList.clear();
                        subjectIdList.clear();
                        try {
                            // The empty check comes first here, so [] goes straight to the no-data
                            // state.
                            if (response.length() != 0) {
                                for (int i = 0; i < response.length(); i++) {
                                    String json = response.getJSONObject(i).toString();
                                    LMSSubjectResponse subject = gson.fromJson(json, LMSSubjectResponse.class);
                                    subjectNameList.add(subject.getSubjectName());
                                    subjectIdList.add(subject.getSubjectId() + "");

                                    Log.d(TAG, "onResponse: " + subject.getSubjectId());

                                    // These visibility changes repeat on every item, but the end
                                    // state after the loop is the same: list shown, spinner and
                                    // no-data text hidden.
                                    nodataText.setVisibility(View.GONE);
                                    recyclerViewSubjects.setVisibility(View.VISIBLE);
                                    progressBar.setVisibility(View.GONE);


                                }
                                // Always true after a non-empty loop completes; it guards adapter
                                // creation the same way the guest branch does.
                                if (subjectNameList.size() != 0) {
                                    adapter = new LMSSubjectAdapter(getContext(), subjectNameList, subjectIdList, clickListener);
                                    recyclerViewSubjects.setAdapter(adapter);
                                }
                            } else {
                                nodataText.setVisibility(View.VISIBLE);
                                recyclerViewSubjects.setVisibility(View.GONE);
                                progressBar.setVisibility(View.GONE);
                            }

                        } catch (JSONException e) {
                            Log.e(TAG, "onResponse: ", e);
                        }

                    }, error -> {
                Log.e(TAG, "onErrorResponse: ", error);

            }) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Log.d(TAG, "getHeaders: asdf");
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Authorization", "Bearer " + token);
                    headers.put("Content-Type", "application/json");
                    return headers;
                }
            };
            RetryPolicy retryPolicy = new DefaultRetryPolicy(10000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            getRequestQueue().add(arrayReq).setRetryPolicy(retryPolicy);
        }

    }

    /**
     * onDestroy stops the queue and sets the field to null, so a later call builds a fresh queue
     * instead of using a stopped one.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        return requestQueue;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnSubjectFragmentInteractionListener or attaching throws a
        // RuntimeException.
        if (context instanceof OnSubjectFragmentInteractionListener) {
            mListener = (OnSubjectFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to the fragment refetches and rebuilds the list.
        requestSubjects(mView);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            // Stopping the queue halts its dispatch threads for this fragment's requests.
            requestQueue.stop();
            requestQueue = null;
        }
    }

    public interface OnSubjectFragmentInteractionListener {
        /**
         * Receives whatever value the adapter passes to the click callback.
         */
        void onSubjectSelected(String subject_id);
    }
}
