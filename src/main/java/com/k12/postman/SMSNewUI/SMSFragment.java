/*
 * Shows received SMS messages one page at a time, fetched from a server endpoint that requires a
 * bearer token. onViewCreated reads the token from default shared preferences, requests page 1 and
 * sizes the four page navigation buttons for the screen density. getSMSViewList sends an
 * authenticated Volley GET; its response handler updates totalPages, currentPage and pageNumber,
 * refills smsList, sets the "current of total" label and installs a new SMSViewAdapter, or shows
 * the no-data view instead. onClick works out which page to request from pageNumber and
 * totalPages, so it acts on the values from the last successful response.
 */
package com.k12.postman.SMSNewUI;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.k12.postman.NewSideMenuActivity;
import com.k12.postman.R;
import com.k12.postman.databinding.FragmentSMSBinding;
import com.k12.postman.utils.Constant;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SMSFragment extends Fragment implements View.OnClickListener {
    FragmentSMSBinding binding;

    private static final String TAG = SMSFragment.class.getSimpleName();
    private static final String ARG_PARAM1 = "param1";


    /**
     * Filled only by newInstance through the arguments bundle.
     */
    private String mParam1;
    /**
     * Read in onViewCreated before the first request and sent by getHeaders on every request.
     */
    String token;


    public SMSFragment() {
    }

    private RequestQueue requestQueue;
    /**
     * Cleared and refilled in place on each response, and passed to every new adapter.
     */
    private ArrayList<SMSViewList> smsList = new ArrayList<SMSViewList>();

    SMSViewAdapter sms_Adapter;
    private DisplayMetrics displayMetrics;

    /**
     * pageNumber and currentPage both come from current_page in the response; pageNumber sets the
     * navigation bounds and currentPage feeds the page label.
     */
    private int pageNumber = 1;
    private int totalPages = 1;
    private int pageSize = 10;
    private int currentPage = 1;
    private float scale = 0;

    /**
     * Stores param1 in the fragment arguments under ARG_PARAM1, so it is kept when the system
     * re-creates the fragment.
     */
    public static SMSFragment newInstance(String param1) {
        SMSFragment fragment = new SMSFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Lets vector drawables load from resources on older platform versions; it is set before
        // inflation so the layout's drawables can use it.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        binding = FragmentSMSBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.parentLayout.setBackgroundResource(R.drawable.ic_rectangle_518);
        binding.noDataDiaryText.setBackgroundResource(R.drawable.no_messages);

        // Uses an empty string when no token has been saved.
        token = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("token", "");

        // The response comes back asynchronously on the main thread, so it is handled only after
        // the button sizing below has run.
        getSMSViewList(1);

        // size the page navigation buttons according to the screen density
        displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        scale = displayMetrics.density;
        // With density 2.0, d is 60 px and s is 30 px, and each margin is 20 px. Previous and next
        // are given indexparams after params, so all four buttons end up s by s, and all of them
        // share one LayoutParams object.
        int d = (int) (30 * scale);
        int s = (int) (15 * scale);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(d, d);
        binding.ivPreviousindex.setLayoutParams(params);
        binding.ivNextindex.setLayoutParams(params);
        LinearLayout.LayoutParams indexparams = new LinearLayout.LayoutParams(s, s);
        indexparams.leftMargin = (int) (scale * 10);
        indexparams.topMargin = (int) (scale * 10);
        indexparams.bottomMargin = (int) (scale * 10);
        binding.ivFirstindex.setLayoutParams(indexparams);
        binding.ivPreviousindex.setLayoutParams(indexparams);
        binding.ivLastindex.setLayoutParams(indexparams);
        binding.ivNextindex.setLayoutParams(indexparams);
        binding.ivFirstindex.setOnClickListener(this);
        binding.ivLastindex.setOnClickListener(this);
        binding.ivPreviousindex.setOnClickListener(this);
        binding.ivNextindex.setOnClickListener(this);
    }

    /**
     * Fetches one page and rebuilds the list. The list is cleared when the response arrives, just
     * before the new rows are added, and the adapter holds this same list.
     */
    private void getSMSViewList(int pageNo) {

        // The page buttons also show the bar before calling this method, so it is shown again here
        // for the first load.
        binding.smsProgressBar.setVisibility(View.VISIBLE);

        // A new request queue is created for every page request.
        requestQueue = Volley.newRequestQueue(getActivity());
        // pageNo is appended as the page_number query parameter.
        String jsonURL = "https://erp.school-portal.example/qbox/accounts/sms_received/?page_number=" + pageNo;

        final JsonObjectRequest req = new JsonObjectRequest(Request.Method.GET, jsonURL, null,
                response -> {
                    Log.d(TAG, response.toString());
                    binding.smsProgressBar.setVisibility(View.GONE);

                    try {
                        // A total of zero only sets the "0 of 0" label here; the getInt calls
                        // below still overwrite totalPages and pageNumber.
                        if (Integer.valueOf(response.getString("total_pages")) == 0) {
                            binding.tvPage.setText("0 of 0");
                        } else {
                            totalPages = Integer.valueOf(response.getString("total_pages"));
                            currentPage = Integer.valueOf(response.getString("current_page"));
                            pageSize = 10;
                        }

                        if (response != null) {
                            JSONArray sms = response.getJSONArray("sms");
                            // reading the total and the current page number
                            totalPages = response.getInt("total_pages");
                            pageNumber = response.getInt("current_page");

                            if (sms.length() > 0) {
                                binding.smsRecycleView.setVisibility(View.VISIBLE);
                                binding.noDataDiaryText.setVisibility(View.GONE);
                                // The list is cleared only when the new page has rows; an empty
                                // page hides the list and leaves its old rows in place.
                                smsList.clear();
                                for (int i = 0; i < sms.length(); i++) {
                                    JSONObject obj = sms.getJSONObject(i);
                                    SMSViewList smsViewList = new SMSViewList();
                                    smsViewList.setSms_content(obj.getString("sms_content"));
                                    // Only the HH:mm time of created_at is shown, or the raw text
                                    // if it does not parse.
                                    smsViewList.setCreated_at(RemoveDate(obj.getString("created_at")));
                                    smsList.add(smsViewList);
                                }

                                if (smsList.size() != 0) {
                                    // For example, current page 2 of 5 pages gives the label "2 of
                                    // 5".
                                    binding.tvPage.setText(currentPage + " of " + totalPages);
                                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                                    binding.smsRecycleView.setLayoutManager(layoutManager);
                                    // A new adapter is built over the same smsList for every page,
                                    // and notifyDataSetChanged redraws it.
                                    sms_Adapter = new SMSViewAdapter(getActivity(), smsList);
                                    binding.smsRecycleView.setAdapter(sms_Adapter);
                                    binding.noDataDiaryText.setVisibility(View.GONE);
                                    sms_Adapter.notifyDataSetChanged();
                                } else {
                                    hideRecyclerView();
                                }
                            } else {
                                hideRecyclerView();
                            }
                        } else {
                            hideRecyclerView();
                        }
                    } catch (JSONException e) {
                        // On a JSON failure the bar is hidden and the exception text is shown in a
                        // toast; the list and the label keep their previous content.
                        e.printStackTrace();
                        Log.e(TAG, e.toString());
                        binding.smsProgressBar.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_LONG).show();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP error, the list and the no-data text are both hidden and
                // the label resets to "0 of 0". totalPages and pageNumber keep their values from
                // the last success, so the navigation bounds still use them.
                binding.smsProgressBar.setVisibility(View.GONE);
                binding.smsRecycleView.setVisibility(View.GONE);
                binding.noDataDiaryText.setVisibility(View.GONE);
                binding.tvPage.setText("0 of 0");
                Log.e(TAG, error.toString());
                Constant.printErrorMessage(error, getActivity());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Authorization", "Bearer " + token);

                return params;
            }
        };
        Log.d(TAG, "getSMSViewList:  setting adapter");
        // Allows 30000 ms per attempt and one retry, with a backoff multiplier of 1.
        req.setRetryPolicy(new DefaultRetryPolicy(30000, 1,
                1.0f));

        requestQueue.add(req);
    }

    /**
     * Shows the no-messages image in place of the list and stops the progress bar.
     */
    private void hideRecyclerView() {
        binding.smsProgressBar.setVisibility(View.GONE);
        binding.noDataDiaryText.setVisibility(View.VISIBLE);
        binding.smsRecycleView.setVisibility(View.GONE);

    }

    /**
     * The pattern has no time-zone field, so parsing and formatting both use the default zone and
     * the clock time passes through unchanged. Text whose time part is 14:05:30.250 gives "14:05".
     * Text without the milliseconds part fails to parse and is returned as it is.
     */
    private String RemoveDate(String msgTime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        Date date = null;
        try {
            date = dateFormat.parse(msgTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return msgTime;
        }
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        String time = timeFormat.format(date);

        return time;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((NewSideMenuActivity) getActivity()).getAppBarBinding().tvTitle.setText("SMS");
    }

    @Override
    public void onClick(View view) {
        // Each branch requests a page only when the move stays within 1..totalPages. For example,
        // on page 3 of 5, next requests 4, previous 2, last 5 and first 1. The counters change
        // only when the response arrives, so taps made before then are computed from the same
        // pageNumber.
        switch (view.getId()) {

            case R.id.iv_nextindex://NEXT
                if (pageNumber < totalPages && totalPages > 0) {
                    binding.smsProgressBar.setVisibility(View.VISIBLE);
                    getSMSViewList(pageNumber + 1);
                }
                break;
            case R.id.iv_previousindex://previous
                if (pageNumber > 1 && totalPages > 0) {
                    binding.smsProgressBar.setVisibility(View.VISIBLE);
                    getSMSViewList(pageNumber - 1);
                }
                break;
            case R.id.iv_lastindex://last
                if (totalPages > pageNumber && totalPages > 0) {
                    binding.smsProgressBar.setVisibility(View.VISIBLE);
                    getSMSViewList(totalPages);
                }
                break;
            case R.id.iv_firstindex://first
                if (pageNumber > 1 && totalPages > 0) {
                    binding.smsProgressBar.setVisibility(View.VISIBLE);
                    getSMSViewList(1);
                }
                break;

            default:
                break;
        }
    }
}
