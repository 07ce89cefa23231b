/*
 * Shows the homework assigned for one date, one server page at a time. Two date strings are kept.
 * mDate, in year-month-day form, is displayed and stepped by the previous and next day frames, and
 * mBlogDate goes into the request's date parameter. Every date change, from the picker or the day
 * frames, clears the list, shows the progress bar and asks for page 1. fetchHomeworkList sends an
 * authorized Volley GET. Its response handler parses the data array with Gson, replaces the
 * adapter and stores pageNumber and totalPages, which the four page arrows then use to choose the
 * page to request.
 */
package com.k12.postman.allhomeworks;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.k12.postman.R;
import com.k12.postman.dataModelHomework.data;
import com.k12.postman.databinding.FragmentHomeworkBinding;
import com.k12.postman.utils.Constant;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeworkFragment extends Fragment implements View.OnClickListener  {

    /**
     * Bundle key under which newInstance stores its single string argument.
     */
    private static final String ARG_PARAM1 = "param1";
            private static final String TAG = HomeworkFragment.class.getSimpleName();

    FragmentHomeworkBinding binding;

    private String mParam1;
    private RequestQueue requestQueue;
    private DatePickerDialog datePickerDialog;
    private Calendar calendar;
    private DisplayMetrics displayMetrics;
    /**
     * Starts empty and is given to the first adapter; a successful response assigns a freshly
     * parsed list and builds a new adapter around it.
     */
    private ArrayList<data> homeworkList=new ArrayList<>();
    /**
     * pageNumber and totalPages come from the latest successful response and gate the page arrows;
     * currentPage is only used for the page label.
     */
    private int pageNumber = 1, totalPages = 1, pageSize = 10, currentPage = 1;
    private float scale = 0;
    /**
     * mDate uses year-month-day and is what the day frames parse. mBlogDate is the form sent as
     * the date query parameter, set through Constant.getDateConvertion or, from the picker, built
     * as day-month-year.
     */
    private String mDate ="", mBlogDate ="";
    /**
     * Seeded from today each time the picker opens, so the dialog starts on the current day rather
     * than on mDate.
     */
    private int mYear = 0, mMonth = 0, mDay = 0;
    private boolean isSuccess = false;
    HomeworkViewAdapter homeWorkAdapter;
    /**
     * Read from default shared preferences in onViewCreated and sent as a bearer token on every
     * request; a missing value becomes an empty string.
     */
    String token;

    public HomeworkFragment() {
        // Required empty public constructor
    }

    /**
     * Places the argument in the arguments bundle, which the framework keeps when it recreates the
     * fragment.
     */
    public static HomeworkFragment newInstance(String param1) {
        HomeworkFragment fragment = new HomeworkFragment();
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
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        binding = FragmentHomeworkBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        token = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("token", "");

        // Starts on today's date, formatted in the device's default time zone.
        Date date = new Date();
        @SuppressLint("SimpleDateFormat") DateFormat mCurrentDate = new SimpleDateFormat("yyyy-MM-dd");
        mDate = mCurrentDate.format(date);
        mBlogDate = Constant.getDateConvertion(mDate);
        binding.dateText.setText(mDate);
        // The listeners only touch homeWorkAdapter when tapped, so they can be registered before
        // the adapter below is created.
        initListener();

        // The adapter must be attached before fetchHomeworkList runs, because that method calls
        // notifyDataSetChanged on it first thing.
        homeworkList.clear();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.rvHomeworkList.setLayoutManager(layoutManager);
        homeWorkAdapter = new HomeworkViewAdapter(getActivity(), homeworkList);
        binding.rvHomeworkList.setAdapter(homeWorkAdapter);

        fetchHomeworkList(1);

        // Arrow sizes scale with screen density; for example, density 2.0 gives 60 px for width
        // and 30 px for height.
        displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        scale = displayMetrics.density;
        int width=(int) (30*scale);
        int height=(int) (15*scale);
        // Previous and next get lp1 here, but the lines below give all four arrows the same lp.
        // Every arrow therefore ends up height by height pixels, with 10 dp left, top and bottom
        // margins.
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(width,width);
        binding.ivPreviousindex.setLayoutParams(lp1);
        binding.ivNextindex.setLayoutParams(lp1);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(height,height);

            lp.leftMargin=(int) (10*scale);
            lp.topMargin=(int) (10*scale);
            lp.bottomMargin=(int) (10*scale) ;
            binding.ivFirstindex.setLayoutParams(lp);
            binding.ivPreviousindex.setLayoutParams(lp);
            binding.ivLastindex.setLayoutParams(lp);
            binding.ivNextindex.setLayoutParams(lp);

        // The fragment itself handles all four arrow clicks in onClick.
        binding.ivFirstindex.setOnClickListener(this);
        binding.ivLastindex.setOnClickListener(this);
        binding.ivPreviousindex.setOnClickListener(this);
        binding.ivNextindex.setOnClickListener(this);
    }

    /**
     * Wires the three date controls. Each handler returns early while a request is loading, then
     * updates mDate, mBlogDate and the date label before reloading page 1.
     */
    private void initListener() {

        binding.dateFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");

                // A visible progress bar marks a request in flight, so taps during loading are
                // ignored.
                if (binding.hwProgressBar.getVisibility() == View.VISIBLE) {
                    return;
                }

                calendar = Calendar.getInstance();
                mYear = calendar.get(Calendar.YEAR);
                mMonth = calendar.get(Calendar.MONTH);
                mDay = calendar.get(Calendar.DAY_OF_MONTH);

                // Devices above API 19 get the themed dialog; both branches install the same date
                // handler.
                if(Build.VERSION.SDK_INT>19){
                    datePickerDialog = new DatePickerDialog(getActivity(), R.style.DatePickerDialogTheme,
                            new DatePickerDialog.OnDateSetListener() {

                                @Override
                                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                    // DatePicker months are zero-based, so one is added and the
                                    // result padded to two digits. monthOfYear 2 gives
                                    // parseInt("02") + 1 = 3, printed "03", and monthOfYear 9
                                    // gives "10"; from 10 upward no padding is needed, so 11 gives
                                    // "12". Days below 10 get a leading zero, e.g. 5 becomes "05".
                                    String FinalMonth = String.valueOf(monthOfYear), FinalDate = String.valueOf(dayOfMonth);
                                    if (monthOfYear < 10) {
                                        FinalMonth = String.format("%02d", Integer.parseInt("0"+monthOfYear) + 1);
                                    } else {
                                        FinalMonth = String.valueOf(monthOfYear + 1);
                                    }
                                    if (dayOfMonth < 10) {
                                        FinalDate = "0" + dayOfMonth;
                                    }
                                    // mDate becomes year-month-day for display and for the day
                                    // frames, and mBlogDate becomes day-month-year for the
                                    // request.
                                    mDate = year + "-" + FinalMonth + "-" + FinalDate;
                                    mBlogDate = FinalDate + "-" + FinalMonth + "-" + year;
                                    binding.dateText.setText(mDate);
                                    // Clears the old rows first, so the previous date's homework
                                    // is not shown while the new request runs.
                                    homeworkList.clear();
                                    homeWorkAdapter.notifyDataSetChanged();
                                    binding.noDataDiaryText.setVisibility(View.GONE);
                                    binding.hwProgressBar.setVisibility(View.VISIBLE);
                                    fetchHomeworkList(1);
                                }
                            }, mYear, mMonth, mDay);
                }
                else {
                    datePickerDialog = new DatePickerDialog(getActivity(),
                            new DatePickerDialog.OnDateSetListener() {

                                @Override
                                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                    String FinalMonth = String.valueOf(monthOfYear), FinalDate = String.valueOf(dayOfMonth);
                                    if (monthOfYear < 10) {
                                        FinalMonth = String.format("%02d", Integer.parseInt("0"+monthOfYear) + 1);
                                    } else {
                                        FinalMonth = String.valueOf(monthOfYear + 1);
                                    }
                                    if (dayOfMonth < 10) {
                                        FinalDate = "0" + dayOfMonth;
                                    }
                                    mDate = year + "-" + FinalMonth + "-" + FinalDate;
                                    mBlogDate = FinalDate + "-" + FinalMonth + "-" + year;
                                    binding.dateText.setText(mDate);
                                    homeworkList.clear();
                                    homeWorkAdapter.notifyDataSetChanged();
                                    binding.noDataDiaryText.setVisibility(View.GONE);
                                    binding.hwProgressBar.setVisibility(View.VISIBLE);
                                    fetchHomeworkList(1);
                                }
                            }, mYear, mMonth, mDay);
                }
                datePickerDialog.show();
            }

        });

        // Steps back one day; Calendar.add rolls month and year, so the first of a month moves to
        // the last day of the previous month.
        binding.frameLastDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                if (binding.hwProgressBar.getVisibility() == View.VISIBLE) {
                    return;
                }
                Date date = null;
                try {
                    date = sdf.parse(mDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                cal.add(Calendar.DATE, -1);
                // The new date is written back in the same year-month-day pattern it was parsed
                // with, so later steps can parse it again.
                mDate = sdf.format(cal.getTime());
                mBlogDate = Constant.getDateConvertion(mDate);
                binding.dateText.setText(mDate);

                homeworkList.clear();
                homeWorkAdapter.notifyDataSetChanged();
                binding.noDataDiaryText.setVisibility(View.GONE);
                binding.hwProgressBar.setVisibility(View.VISIBLE);
                fetchHomeworkList(1);
            }

        });

        // Steps forward one day with the same rollover, so the last day of a month moves to the
        // first of the next.
        binding.frameNextDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                if (binding.hwProgressBar.getVisibility() == View.VISIBLE) {
                    return;
                }
                Date date = null;
                try {
                    date = sdf.parse(mDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                cal.add(Calendar.DATE, +1);
                mDate = sdf.format(cal.getTime());
                mBlogDate = Constant.getDateConvertion(mDate);
                binding.dateText.setText(mDate);

                homeworkList.clear();
                homeWorkAdapter.notifyDataSetChanged();
                binding.noDataDiaryText.setVisibility(View.GONE);
                binding.hwProgressBar.setVisibility(View.VISIBLE);
                fetchHomeworkList(1);
            }

        });
    }

    /**
     * Requests one 1-based page of homework for mBlogDate. The list is emptied and the progress
     * bar shown before sending, and the response handler later hides the bar and fills or hides
     * the list. pageNumber and totalPages change only when a successful response arrives.
     */
    private void fetchHomeworkList(int page) {

        homeworkList.clear();
        homeWorkAdapter.notifyDataSetChanged();
        binding.hwProgressBar.setVisibility(View.VISIBLE);
        // The queue is created on the first call and reused for later ones.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        // Page size is fixed at 10 in the query; the page number and mBlogDate are appended as
        // given.
        String url = new StringBuilder()
                .append("https://erp.schoolportal.example/qbox/academic/homework/get_online_class_homework/?page_size=10&page_number=")
                .append(page)
                .append("&date=")
                .append(mBlogDate).toString();



        // Volley delivers these listeners on the main thread, so they may update the views
        // directly.
        JsonObjectRequest jsonObjectRequest=new JsonObjectRequest(Request.Method.GET, url, null,
                 new Response.Listener<JSONObject>() {
                     @Override
                     public void onResponse(JSONObject response) {
                         Log.d(TAG, response.toString());
                         binding.hwProgressBar.setVisibility(View.GONE);
                         try {
                             // A false success flag is treated like an empty result and shows the
                             // no-data text.
                             isSuccess = response.getBoolean("success");
                             if (isSuccess) {
                                 // With zero pages the label reads "0 of 0"; otherwise totalPages
                                 // and currentPage are taken from the string fields and used for
                                 // the label later.
                                 if(Integer.valueOf(response.getString("total_pages"))==0){
                                     binding.tvPage.setText("0 of 0");
                                 }
                                 else{
                                 totalPages = Integer.valueOf(response.getString("total_pages"));
                                 currentPage = Integer.valueOf(response.getString("page_number"));
                                 pageSize = 10;}
                                 if (response != null) {
                                     // pageNumber and totalPages are read again as ints; these are
                                     // the values the page arrows compare.
                                     JSONArray array = response.getJSONArray("data");
                                     totalPages = response.getInt("total_pages");
                                     pageNumber = response.getInt("page_number");
                                     if (array.length() > 0) {
                                         binding.rvHomeworkList.setVisibility(View.VISIBLE);
                                         binding.noDataDiaryText.setVisibility(View.GONE);
                                         homeworkList = new ArrayList<>();
                                         // The data array is serialised back to text and parsed by
                                         // Gson into a list of data records.
                                         Gson gson = new Gson();
                                         Type listType = new TypeToken<ArrayList<data>>() {
                                         }.getType();
                                         homeworkList = gson.fromJson(String.valueOf(array), listType);
                                         if (homeworkList.size() != 0) {
                                             binding.tvPage.setText(currentPage + " of " + totalPages);
                                             LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                                             binding.rvHomeworkList.setLayoutManager(layoutManager);
                                             // A new adapter is built around the new list, because
                                             // homeworkList now refers to a different object than
                                             // the one given to the previous adapter.
                                             homeWorkAdapter = new HomeworkViewAdapter(getActivity(), homeworkList);
                                             binding.rvHomeworkList.setAdapter(homeWorkAdapter);
                                             binding.noDataDiaryText.setVisibility(View.GONE);
                                             homeWorkAdapter.notifyDataSetChanged();
                                         } else {
                                             binding.hwProgressBar.setVisibility(View.GONE);
                                             binding.noDataDiaryText.setVisibility(View.VISIBLE);
                                             binding.rvHomeworkList.setVisibility(View.GONE);
                                         }
                                     } else {
                                         binding.hwProgressBar.setVisibility(View.GONE);
                                         binding.noDataDiaryText.setVisibility(View.VISIBLE);
                                         binding.rvHomeworkList.setVisibility(View.GONE);
                                     }
                                 } else {
                                     binding.hwProgressBar.setVisibility(View.GONE);
                                     binding.noDataDiaryText.setVisibility(View.VISIBLE);
                                     binding.rvHomeworkList.setVisibility(View.GONE);
                                 }
                             } else {
                                 binding.hwProgressBar.setVisibility(View.GONE);
                                 binding.noDataDiaryText.setVisibility(View.VISIBLE);
                                 binding.rvHomeworkList.setVisibility(View.GONE);
                             }
                         } catch (JSONException e) {
                             // A missing field ends here: the progress bar is hidden, the
                             // exception text is shown in a toast, and the list stays empty from
                             // the clear done before the request.
                             e.printStackTrace();
                             Log.e(TAG, e.toString());
                             binding.hwProgressBar.setVisibility(View.GONE);
                             Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_LONG).show();
                         }
                     }
                 }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // An HTTP 400 shows the no-data text. Any other status hides that text, resets
                    // the label to "0 of 0" and hands the error to Constant.printErrorMessage. An
                    // error with no network response, such as a timeout or no connection, makes
                    // the statusCode read throw. The catch below then applies the same reset
                    // without printing a message.
                    try {
                        if (error.networkResponse.statusCode == 400) {
                            binding.hwProgressBar.setVisibility(View.GONE);
                            binding.rvHomeworkList.setVisibility(View.GONE);
                            binding.noDataDiaryText.setVisibility(View.VISIBLE);
                        } else {
                            binding.hwProgressBar.setVisibility(View.GONE);
                            binding.rvHomeworkList.setVisibility(View.GONE);
                            binding.noDataDiaryText.setVisibility(View.GONE);
                            binding.tvPage.setText("0 of 0");
                            Log.e(TAG, error.toString());
                            Constant.printErrorMessage(error, getActivity());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        binding.hwProgressBar.setVisibility(View.GONE);
                        binding.rvHomeworkList.setVisibility(View.GONE);
                        binding.noDataDiaryText.setVisibility(View.GONE);
                        binding.tvPage.setText("0 of 0");

                    }
                }
            }) {
                 @Override
                 public Map<String, String> getHeaders() throws AuthFailureError {
                     // Each request carries the stored token as a bearer Authorization header.
                     Map<String, String> headerMap = new HashMap<>();
                     headerMap.put("Authorization", "Bearer " + token);
                     return headerMap;
                 }
             };
        Log.d(TAG, "fetchHomeworkList:  setting adapter");
        // Allows 30 seconds per attempt, with Volley's default retry count and backoff multiplier.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(jsonObjectRequest);
    }
    @Override
    public void onClick(View v)
    {
        // Page arrows use the pageNumber and totalPages of the last successful response. On page 3
        // of 5, previous asks for 2, first for 1, next for 4 and last for 5. On page 1, previous
        // and first do nothing; on the last page, next and last do nothing; with zero pages, none
        // act. Unlike the date controls, these taps are not blocked while a request is loading.
        switch(v.getId())
        {
            case R.id.iv_previousindex:
                if(pageNumber>1 && totalPages>0)
                {
                    binding.hwProgressBar.setVisibility(View.VISIBLE);
                    fetchHomeworkList(pageNumber-1);
                }
                break;
            case R.id.iv_firstindex:
                if(pageNumber>1 && totalPages>0)
                {
                    binding.hwProgressBar.setVisibility(View.VISIBLE);
                    fetchHomeworkList(1);
                }
                break;
            case R.id.iv_lastindex:
                if(totalPages>pageNumber && totalPages>0)
                {
                    binding.hwProgressBar.setVisibility(View.VISIBLE);
                    fetchHomeworkList(totalPages);
                }
                break;

            case R.id.iv_nextindex:
                if(pageNumber<totalPages && totalPages>0)
                {
                    binding.hwProgressBar.setVisibility(View.VISIBLE);
                    fetchHomeworkList(pageNumber+1);
                }
                break;

            default:
                break;
        }
    }
}
