/*
 * Shows one page at a time of grievance messages fetched from a server, with first, previous, next
 * and last arrow controls. onCreateView reads the saved token, binds the widgets, requests page 1,
 * sizes the arrow images in density pixels and makes the fragment their click listener.
 * getQuerriesList sends a Volley GET and parses the JSON reply into QuerriesDetails objects with
 * nested media, uploader, sub-type and reply lists, which it hands to a new QuerriesAdapter. Each
 * successful reply also sets totalPages and pageNumber, and onClick reads these to pick the next
 * page to request. The request queue is created on first use and stopped in onDestroy.
 */
package com.k12.postman.FeedbackQuerriesNewUI;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.k12.postman.FeedbackQuerriesNewUI.Adapters.QuerriesAdapter;
import com.k12.postman.FeedbackQuerriesNewUI.Models.QuerriesDetails;
import com.k12.postman.FeedbackQuerriesNewUI.Models.grievance_sub_type;
import com.k12.postman.FeedbackQuerriesNewUI.Models.msg_media;
import com.k12.postman.FeedbackQuerriesNewUI.Models.replies;
import com.k12.postman.R;
import com.k12.postman.utils.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuerriesFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = QuerriesFragment.class.getSimpleName();
    private static final String ARG_PARAM1 = "param1";
    RecyclerView querries_rv;
    ProgressBar querries_Pb;
    QuerriesAdapter querries_Adapter;
    private RequestQueue requestQueue;
    String token;
    /**
     * pageNumber and totalPages are overwritten from each parsed reply and are what onClick checks
     * its bounds against. currentPage only feeds the "x of y" label.
     */
    private int pageNumber = 1, totalPages = 1, pageSize = 10, currentPage = 1;
    private ArrayList<QuerriesDetails> querriesDetails = new ArrayList<>();
    private DisplayMetrics displayMetrics;
    /**
     * Display density, used to turn dp sizes into pixels; at density 2.0, 30 dp becomes 60 px.
     */
    private float scale = 0;
    AppCompatTextView noDataDiaryText;
    AppCompatImageView iv_firstindex, iv_lastindex, iv_nextindex, iv_previousindex;
    AppCompatTextView tv_page;
    private String mParam1;

    public QuerriesFragment() {
        // Required empty public constructor
    }

    /**
     * Puts param1 in the argument Bundle so it survives fragment re-creation; onCreate reads it
     * back from there.
     */
    public static QuerriesFragment newInstance(String param1) {
        QuerriesFragment fragment = new QuerriesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the empty constructor rather than
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_querries, container, false);
        // Falls back to an empty string when no token was saved, so the Authorization header is
        // then just "Bearer ".
        token = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("token", "");
        widgetInitialize(v);
        // The request is asynchronous and Volley delivers its reply on the main thread, so the
        // reply is handled only after this method has returned and the arrows are set up.
        getQuerriesList(1);
        displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        scale = displayMetrics.density;
        // 30 dp and 20 dp in pixels; at density 3.0 these are 90 and 60.
        int width = (int) (30 * scale);
        int height = (int) (20 * scale);
        LinearLayout.LayoutParams firstlast_lp = new LinearLayout.LayoutParams(width, width);
        iv_previousindex.setLayoutParams(firstlast_lp);
        iv_nextindex.setLayoutParams(firstlast_lp);
        // Later setLayoutParams calls replace earlier ones on the same view, so all four arrows
        // end up 20 dp square with 10 dp left, top and bottom margins.
        LinearLayout.LayoutParams previousnext_lp = new LinearLayout.LayoutParams(height, height);
        previousnext_lp.leftMargin = (int) (10 * scale);
        previousnext_lp.topMargin = (int) (10 * scale);
        previousnext_lp.bottomMargin = (int) (10 * scale);
        iv_firstindex.setLayoutParams(previousnext_lp);
        iv_previousindex.setLayoutParams(previousnext_lp);
        iv_lastindex.setLayoutParams(previousnext_lp);
        iv_nextindex.setLayoutParams(previousnext_lp);
        // All four arrows share this fragment as listener; onClick tells them apart by view id.
        iv_firstindex.setOnClickListener(this);
        iv_lastindex.setOnClickListener(this);
        iv_previousindex.setOnClickListener(this);
        iv_nextindex.setOnClickListener(this);
        return v;
    }

    /**
     * Must run before getQuerriesList, which shows querries_Pb at once; its callbacks also use
     * tv_page, querries_rv and noDataDiaryText.
     */
    private void widgetInitialize(View v) {
        noDataDiaryText = v.findViewById(R.id.noDataDiaryText);
        querries_Pb = v.findViewById(R.id.querries_Pb);
        querries_rv = v.findViewById(R.id.querries_rv);
        iv_firstindex = v.findViewById(R.id.iv_firstindex);
        iv_previousindex = v.findViewById(R.id.iv_previousindex);
        iv_nextindex = v.findViewById(R.id.iv_nextindex);
        iv_lastindex = v.findViewById(R.id.iv_lastindex);
        tv_page = v.findViewById(R.id.tv_page);
    }

    /**
     * Loads one 1-based page of grievance messages and replaces the list shown. Each response fills
     * a fresh list so results never append to the previous page's.
     */
    private void getQuerriesList(int page_no) {
        querriesDetails = new ArrayList<>();
        querries_Pb.setVisibility(View.VISIBLE);

        // One queue is reused for every page load. onDestroy stops it and sets it to null, so a
        // later call would build a new one.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        // The page size in the query is fixed at 10 and matches pageSize; page_no is inserted
        // unchanged.
        String url = "https://erp.school.example/qbox/academic/message/?grievance=true&page_number=" + page_no + "&page_size=10";
        // Volley runs both listeners on the main thread, which is why they can update views
        // directly.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, response.toString());
                querries_Pb.setVisibility(View.GONE);
                try {
                    // total_pages arrives as a value read through getString and parsed. When it is
                    // zero the label reads "0 of 0", and the zero is stored in totalPages a few
                    // steps later.
                    if (Integer.valueOf(response.getString("total_pages")).intValue() == 0) {
                        tv_page.setText("0 of 0");
                    } else {
                        totalPages = Integer.valueOf(response.getString("total_pages")).intValue();
                        currentPage = Integer.valueOf(response.getString("current_page")).intValue();
                        pageSize = 10;
                    }
                    if (response == null) {
                        querries_Pb.setVisibility(View.GONE);
                        noDataDiaryText.setVisibility(View.VISIBLE);
                        querries_rv.setVisibility(View.GONE);
                        return;
                    }
                    // A missing "results" array throws JSONException, which lands in the catch
                    // below. With total_pages 0, totalPages becomes 0 and every onClick guard then
                    // fails.
                    JSONArray jsonArray = response.getJSONArray("results");
                    totalPages = response.getInt("total_pages");
                    pageNumber = response.getInt("current_page");
                    // An empty results array skips parsing and shows the no-data text in place of
                    // the list.
                    if (jsonArray.length() > 0) {
                        querries_rv.setVisibility(View.VISIBLE);
                        noDataDiaryText.setVisibility(View.GONE);

                        // id, title, message, msg_media, uploaded_time, grievance_sub_type,
                        // is_grievance, is_reported and replies are read without checks. If any
                        // item lacks one, JSONException ends parsing for the whole page.
                        querriesDetails = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObjectItem = jsonArray.getJSONObject(i);
                            QuerriesDetails querriesDetail = new QuerriesDetails();
                            querriesDetail.setId(jsonObjectItem.getLong("id"));
                            querriesDetail.setTitle(jsonObjectItem.getString("title"));
                            // grievance_type may be absent or explicit JSON null; in both cases
                            // the type id and name are left unset on the model.
                            if (jsonObjectItem.has("grievance_type") && !jsonObjectItem.isNull("grievance_type")) {
                                querriesDetail.setGrievance_type_id(jsonObjectItem.getJSONObject("grievance_type").getLong("id"));
                                querriesDetail.setGrievance_type_name(jsonObjectItem.getJSONObject("grievance_type").getString("type_name"));
                            }
                            querriesDetail.setMessage(jsonObjectItem.getString("message"));
                            JSONArray msg_mediaArray = jsonObjectItem.getJSONArray("msg_media");
                            // The media list is attached only when non-empty, so for an item
                            // without attachments this code never calls setMsgMediaArrayList.
                            if (msg_mediaArray.length() > 0) {
                                ArrayList<msg_media> msg_mediaArrayList = new ArrayList<>();
                                for (int j = 0; j < msg_mediaArray.length(); j++) {
                                    msg_media msgMedia = new msg_media();
                                    msgMedia.setId(msg_mediaArray.getJSONObject(j).getLong("id"));
                                    msgMedia.setFile_name(msg_mediaArray.getJSONObject(j).getString("file_name"));
                                    msgMedia.setSequence_no(msg_mediaArray.getJSONObject(j).getLong("sequence_no"));
                                    msgMedia.setMsg_media_file(msg_mediaArray.getJSONObject(j).getString("msg_media_file"));
                                    msgMedia.setUploaded_datetime(msg_mediaArray.getJSONObject(j).getString("uploaded_datetime"));
                                    msg_mediaArrayList.add(msgMedia);
                                }
                                querriesDetail.setMsgMediaArrayList(msg_mediaArrayList);
                            }
                            // uploaded_by is optional, but once present its id and username are
                            // required.
                            if (jsonObjectItem.has("uploaded_by") && !jsonObjectItem.isNull("uploaded_by")) {
                                querriesDetail.setUploaded_by_id(jsonObjectItem.getJSONObject("uploaded_by").getLong("id"));
                                querriesDetail.setUploaded_by_username(jsonObjectItem.getJSONObject("uploaded_by").getString("username"));

                                // student sits inside uploaded_by. Its id, name, erp and
                                // father_mobile are required, and branch, grade and section are
                                // each optional with their own has/isNull check.
                                if (jsonObjectItem.getJSONObject("uploaded_by").has("student") && !jsonObjectItem.getJSONObject("uploaded_by").isNull("student")) {
                                    querriesDetail.setStudent_id(jsonObjectItem.getJSONObject("uploaded_by").getJSONObject("student").getLong("id"));
                                    querriesDetail.setStudent_name(jsonObjectItem.getJSONObject("uploaded_by").getJSONObject("student").getString("name"));
                                    querriesDetail.setStudent_erp(jsonObjectItem.getJSONObject("uploaded_by").getJSONObject("student").getString("erp"));
                                    querriesDetail.setStudent_father_mobile(jsonObjectItem.getJSONObject("uploaded_by").getJSONObject("student").getString("father_mobile"));

                                    if (jsonObjectItem.getJSONObject("uploaded_by").getJSONObject("student").has("branch") && !jsonObjectItem.getJSONObject("uploaded_by").getJSONObject("student").isNull("branch")) {
                                        querriesDetail.setBranch_name(jsonObjectItem.getJSONObject("uploaded_by").getJSONObject("student").getJSONObject("branch").getString("branch_name"));
                                    }
                                    if (jsonObjectItem.getJSONObject("uploaded_by").getJSONObject("student").has("grade") && !jsonObjectItem.getJSONObject("uploaded_by").getJSONObject("student").isNull("grade")) {
                                        querriesDetail.setGrade(jsonObjectItem.getJSONObject("uploaded_by").getJSONObject("student").getJSONObject("grade").getString("grade"));
                                    }
                                    if (jsonObjectItem.getJSONObject("uploaded_by").getJSONObject("student").has("section") && !jsonObjectItem.getJSONObject("uploaded_by").getJSONObject("student").isNull("section")) {
                                        querriesDetail.setSection_name(jsonObjectItem.getJSONObject("uploaded_by").getJSONObject("student").getJSONObject("section").getString("section_name"));
                                    }
                                }
                            }
                            querriesDetail.setUploaded_time(jsonObjectItem.getString("uploaded_time"));
                            // Each sub-type needs id and sub_type_name; as with media, the list is
                            // set only when the array has entries.
                            JSONArray subTypeArray = jsonObjectItem.getJSONArray("grievance_sub_type");
                            if (subTypeArray.length() > 0) {
                                ArrayList<grievance_sub_type> subTypeArrayList = new ArrayList<>();
                                for (int j = 0; j < subTypeArray.length(); j++) {
                                    grievance_sub_type subType = new grievance_sub_type();
                                    subType.setId(subTypeArray.getJSONObject(j).getLong("id"));
                                    subType.setSub_type_name(subTypeArray.getJSONObject(j).getString("sub_type_name"));

                                    if (jsonObjectItem.has("type") && !jsonObjectItem.has("type")) {
                                        subType.setType_id(subTypeArray.getJSONObject(j).getLong("id"));
                                        subType.setType_name(subTypeArray.getJSONObject(j).getString("type_name"));
                                    }

                                    subTypeArrayList.add(subType);
                                }
                                querriesDetail.setGrievanceSubTypeArrayList(subTypeArrayList);
                            }
                            querriesDetail.setIs_grievance(jsonObjectItem.getBoolean("is_grievance"));
                            querriesDetail.setIs_reported(jsonObjectItem.getBoolean("is_reported"));
                            // Every reply needs all six fields; reply_to is read as a long, and
                            // uploaded_by and role as strings.
                            JSONArray repliesArray = jsonObjectItem.getJSONArray("replies");
                            if (repliesArray.length() > 0) {
                                ArrayList<replies> repliesArrayList = new ArrayList<>();
                                for (int k = 0; k < repliesArray.length(); k++) {
                                    replies repliest = new replies();
                                    repliest.setId(repliesArray.getJSONObject(k).getLong("id"));
                                    repliest.setMessage(repliesArray.getJSONObject(k).getString("message"));
                                    repliest.setUploaded_by(repliesArray.getJSONObject(k).getString("uploaded_by"));
                                    repliest.setReply_to(repliesArray.getJSONObject(k).getLong("reply_to"));
                                    repliest.setRole(repliesArray.getJSONObject(k).getString("role"));
                                    repliest.setUploaded_time(repliesArray.getJSONObject(k).getString("uploaded_time"));
                                    repliesArrayList.add(repliest);
                                }
                                querriesDetail.setRepliesArrayList(repliesArrayList);
                            }
                            querriesDetails.add(querriesDetail);
                        }
                        if (querriesDetails.size() != 0) {
                            // currentPage comes from the reply's current_page, so page 2 of 5
                            // shows "2 of 5".
                            tv_page.setText(currentPage + " of " + totalPages);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                            querries_rv.setLayoutManager(layoutManager);
                            // A new layout manager and adapter are built for each page, so the
                            // RecyclerView shows only the latest list.
                            querries_Adapter = new QuerriesAdapter(getActivity(), querriesDetails);
                            querries_rv.setAdapter(querries_Adapter);
                            noDataDiaryText.setVisibility(View.GONE);
                            querries_Adapter.notifyDataSetChanged();
                        } else {
                            querries_Pb.setVisibility(View.GONE);
                            noDataDiaryText.setVisibility(View.VISIBLE);
                            querries_rv.setVisibility(View.GONE);
                        }
                    } else {
                        querries_Pb.setVisibility(View.GONE);
                        noDataDiaryText.setVisibility(View.VISIBLE);
                        querries_rv.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    Log.e(TAG, e.toString());
                    querries_Pb.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP error the label resets to "0 of 0", but totalPages and
                // pageNumber keep their last parsed values, so the arrows still act on the last
                // good page.
                querries_Pb.setVisibility(View.GONE);
                tv_page.setText("0 of 0");
                Log.e(TAG, error.toString());
                Constant.printErrorMessage(error, getActivity());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }
        };
        Log.d(TAG, "getQuerriesList:  setting adapter");
        // DefaultRetryPolicy takes the initial timeout, the retry count and the backoff
        // multiplier: here 30 s, one retry, multiplier 1. Volley adds timeout × multiplier before
        // retrying, so the retry waits up to 60 s.
        int socketTimeout = 30000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
        request.setRetryPolicy(policy);
        requestQueue.add(request);
    }

    /**
     * First and previous need pageNumber > 1, and next and last need pageNumber < totalPages. On
     * page 3 of 5, first loads 1, previous 2, next 4 and last 5; on page 5, next and last do
     * nothing. pageNumber changes only when a reply is parsed, so a tap before that uses the old
     * page.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_firstindex:
                if (pageNumber > 1 && totalPages > 0) {
                    querries_Pb.setVisibility(View.VISIBLE);
                    getQuerriesList(1);
                }
                break;
            case R.id.iv_lastindex:
                if (totalPages > pageNumber && totalPages > 0) {
                    querries_Pb.setVisibility(View.VISIBLE);
                    getQuerriesList(totalPages);
                }
                break;
            case R.id.iv_previousindex:
                if (pageNumber > 1 && totalPages > 0) {
                    querries_Pb.setVisibility(View.VISIBLE);
                    getQuerriesList(pageNumber - 1);
                }
                break;
            case R.id.iv_nextindex:
                if (pageNumber < totalPages && totalPages > 0) {
                    querries_Pb.setVisibility(View.VISIBLE);
                    getQuerriesList(pageNumber + 1);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }

}
