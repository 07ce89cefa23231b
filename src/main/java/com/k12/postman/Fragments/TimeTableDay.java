/*
 * Shows one weekday's periods of a class timetable. When the view is created, widgetInitialize
 * reads the day name from the fragment arguments and the stored token and branch, grade and
 * section ids, then postVollyData sends one GET for the whole timetable. On a 200 reply each entry
 * whose start date falls on that weekday becomes a row through addDynamiView, appended to the
 * content layout; a 204 reply shows the empty text instead. The request queue is kept in a field
 * so onDestroyView can cancel and stop it.
 */
package com.k12.postman.Fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.k12.postman.R;
import com.k12.postman.service.NetworkResponseRequest;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TimeTableDay extends Fragment{

    private TextView text;

    /**
     * Base address ending in "?" so that widgetInitialize can append the query parameters directly
     * after it.
     */
    public static String url="https://erp.school.example/qbox/academic/timetable/?";
    /**
     * The token and the three ids start empty and are filled from default shared preferences in
     * widgetInitialize; a missing preference also yields an empty string, which is then sent as
     * is.
     */
    private String token="";
    private String branchid="";
    private String gradeid="";
    private String sectionid="";
    /**
     * Full weekday name compared with each entry's formatted start date; an entry is shown only on
     * an exact, case-sensitive match.
     */
    private String dayName;
    /**
     * Hold the "T"-split start and end of the entry being processed; element 1 of each is the time
     * part.
     */
    private String startTime[];
    private String endTime[];
    private LinearLayout linearLayout;
    private ProgressBar progressBar;
    private AppCompatTextView noContentText;

    private String TAG="Time table day";
    private CardView cardView;
    private LinearLayout parentLayout;
    private RequestQueue requestQueue;


    /**
     * Stores the day name under "DayName", the key widgetInitialize reads back. The text must
     * match what the "EEEE" pattern produces in the device's default locale, for example "Monday",
     * or no entry will be shown.
     */
    public static TimeTableDay newInstance(String text) {

        TimeTableDay f = new TimeTableDay();
        Bundle b = new Bundle();
        b.putString("DayName", text);
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching; widgetInitialize must run before the view is returned
        // because it binds the layout fields that the response listener later writes to.
        View layout = inflater.inflate(R.layout.timetable_day, container, false);
        widgetInitialize(layout);

        return layout;
    }

    private void widgetInitialize(View view) {
        try {
            // getArguments() is null when the fragment was built without newInstance; the
            // exception is caught and dayName stays null, and since equals(null) is false no entry
            // will match.
            dayName = getArguments().getString("DayName");
        }catch (NullPointerException e)
        {
            e.printStackTrace();
        }
        token = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("token", "");
        branchid = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("branchId", "");
        gradeid = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("gradeId", "");
        sectionid = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("sectionId", "");
        linearLayout=view.findViewById(R.id.timetable_content);
        progressBar = view.findViewById(R.id.progressbar_timetable);
        noContentText=view.findViewById(R.id.no_content_text);
        // The spinner stays visible until one of the two listeners hides it.
        progressBar.setVisibility(View.VISIBLE);

        // With stored ids 3, 5 and 2 the query ends in "branch_id=3&grade_id=5&section_id=2"; the
        // values are appended exactly as stored.
        postVollyData(url+"branch_id=" + branchid + "&grade_id=" + gradeid + "&section_id=" + sectionid,dayName);

    }

    /**
     * Sends a GET through NetworkResponseRequest, whose listener receives the whole
     * NetworkResponse so the status code can be branched on; the stored token is passed as its
     * last argument. The dayName parameter shadows the field and carries the same value.
     */
    private void postVollyData(String url, String dayName) {
        NetworkResponseRequest volleyMultipartRequest = new
                NetworkResponseRequest(Request.Method.GET, url,
                new com.android.volley.Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        Log.d(TAG, response.toString());
                        // Hidden before the status check, so it disappears whatever code the reply
                        // carries.
                        progressBar.setVisibility(View.GONE);




                        // Only 200 and 204 change the content; any other code that reaches this
                        // listener leaves the list and the empty text as they were.
                        switch (response.statusCode) {
                            case 200:

                                // The layouts are swapped before parsing, so a 200 carrying an
                                // empty array shows an empty list rather than the empty text.
                                linearLayout.setVisibility(View.VISIBLE);
                                noContentText.setVisibility(View.GONE);
                                try {
                                // The body is decoded with the platform default charset and must
                                // be a JSON array; a JSONException anywhere in the loop abandons
                                // the remaining entries, while rows already added stay.
                                JSONArray jsonArray = new JSONArray(new String(response.data));

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jobject = jsonArray.getJSONObject(i);
                                    progressBar.setVisibility(View.GONE);
                                    String startDateTime = jobject.getString("start");
                                    String endDateTime = jobject.getString("end");
                                    // Parsing with "yyyy-MM-dd" reads only the leading date of a
                                    // value like "<date>T09:00:00" and ignores the rest; "EEEE"
                                    // then turns that date into a weekday name in the default
                                    // locale.
                                    DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                    Date date = null;
                                    String day = "";
                                    try {
                                        date = simpleDateFormat.parse(startDateTime);
                                        DateFormat dateFormat = new SimpleDateFormat("EEEE");
                                        day = dateFormat.format(date);
                                        // Index 1 after splitting on "T" is the time of day. A
                                        // value without "T" (an all-day entry) has no such index,
                                        // and the entry is then shown without times. startTime and
                                        // endTime are fields that are overwritten for each entry.
                                        startTime = startDateTime.split("T");
                                        endTime = endDateTime.split("T");
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    // Entries for other weekdays are parsed but build no row.
                                    if (day.equals(dayName)) {
                                        String titletemp = jobject.getString("title");
                                        String subjectName = "";
                                        Boolean isBoooo = titletemp.contains("{");
                                        Log.d(TAG, "onResponse: " + isBoooo);
                                        // the title holds a single-quoted JSON object with the subject name
                                        JSONObject titleObject = null;
                                        try {
                                            Log.d(TAG, "onResponse: " + titletemp);
                                            // Every single quote becomes a double quote, so a
                                            // title such as {'subject_name': 'Maths'} parses to
                                            // the subject name Maths. Any failure in this block
                                            // skips only this entry through continue.
                                            titletemp = titletemp.replace('\'', '\"');
                                            Log.d(TAG, "onResponse: " + titletemp);
                                            titleObject = new JSONObject(titletemp);
                                            subjectName = titleObject.getString("subject_name");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            continue;
                                        }
                                        String title = subjectName;
                                        String description = jobject.getString("description");
                                        jobject.getString("calendar");
                                        addDynamiView(description, title, startTime.length > 1 ? startTime[1] : "", endTime.length > 1 ? endTime[1] : "");
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                                // A 204 carries no timetable, so the empty text replaces the
                                // content layout.
                                case 204:
                                    noContentText.setVisibility(View.VISIBLE);
                                    linearLayout.setVisibility(View.GONE);
                                    break;
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Each error first hides the spinner; the message comes from the first instanceof
                // test that matches, and error types not listed leave msg null, so only the log
                // line is written.
                progressBar.setVisibility(View.GONE);
                Log.e(TAG, error.toString());
                String msg = null;
                if (error instanceof NetworkError) {
                    msg = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ServerError) {
                    msg = "The server could not be found. Please try again after some time!!";
                } else if (error instanceof AuthFailureError) {
                    msg = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ParseError) {
                    msg = "Parsing error! Please try again after some time!!";
                } else if (error instanceof NoConnectionError) {
                    msg = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof TimeoutError) {
                    msg = "Connection TimeOut! Please check your internet connection.";
                }
                if (msg != null)
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
            }
        },token);

        // 20 s initial timeout and one retry; with backoff 1.0 Volley adds 1.0 times the current
        // timeout before retrying, so the retry waits 40 s.
        volleyMultipartRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                1,
                1.0f));
        // A new queue is created for every view, and stopped with it.
        requestQueue = Volley.newRequestQueue(getContext());
        requestQueue.add(volleyMultipartRequest);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A reply that comes after the view is gone is dropped, as it has nothing left to fill.
        requestQueue.cancelAll(request -> true);
        requestQueue.stop();
    }

    /**
     * Inflates one timetable_dynamic_content row, fills its title and description views and
     * appends it to the content layout, below rows already added.
     */
    private void addDynamiView(String title, String description, String startTime, String endTime) {

        Log.d(TAG, "addDynamiView: START");
        View view=getLayoutInflater().inflate(R.layout.timetable_dynamic_content,null);

        ((TextView)view.findViewById(R.id.timetableD_title))
                .setText(title);
        // an empty period is shown as free, except for fixed school activities
        if(!description.equals("") || title.equals("Arrival") || title.equals("Assembly and Break") || title.equals("Attendance")) {
            ((TextView)view.findViewById(R.id.timetableD_description))
                    .setText(description);
        }else
        {
            ((TextView)view.findViewById(R.id.timetableD_description))
                    .setText("Free");

        }

        linearLayout.addView(view);

    }
}
