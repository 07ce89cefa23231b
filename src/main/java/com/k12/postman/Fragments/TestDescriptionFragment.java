/*
 * Shows one assessment of an online test before it is taken, and then starts, resumes or reviews
 * it depending on the mode passed in. newInstance packs the test id, the assessment count, the
 * assessment position and the mode into arguments, and onCreateView reads them through
 * widgetInitialize. postVolleyData then loads the test details, plus the stored result in
 * detailMode, while continueMode also runs fetchAttemptedAnswers to copy saved answers into shared
 * preferences. The start button stays disabled until the requests its mode needs have finished.
 * Its click either posts a new test instance and opens TestQuestionFragment or opens
 * TestResultFragment, handing on the JSON gathered in onlinetestData.
 */
package com.k12.postman.Fragments;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.preference.PreferenceManager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.k12.postman.OnlineExamsActivity;
import com.k12.postman.R;
import com.k12.postman.dataModel.AssessmentResponseJSON;
import com.k12.postman.dataModel.AssessmentResult;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Three mode strings change behaviour: testMode resets the static result holders, detailMode
 * relabels start and loads the score, and continueMode loads saved answers; any other mode only
 * loads the details and enables start once they arrive.
 */
public class TestDescriptionFragment extends Fragment {
    TextView testName;
    String TAG = "TestDescriptionFragment";
    /**
     * Read once in widgetInitialize from the default preferences, falling back to an empty string,
     * and sent as a Bearer header on every request.
     */
    private String token;
    TextView instruction;
    private TextView instructionHead;
    TextView description;
    TextView duration;
    TextView totalMarks;
    TextView subject;
    /**
     * Online test id from the arguments; appended to both GET URLs and posted as onlinetest_id
     * when the test starts.
     */
    int id;
    /**
     * Number of assessments in the test; the details response only fills the views when position
     * is below it.
     */
    private int total;
    /**
     * Index used both in the details "assessment" array and in the result's
     * "online_test_assessment_response" array, so both must list assessments in the same order.
     */
    private int position;
    SharedPreferences sharedPreferences;
    Button cancel, start;
    private String score;
    /**
     * Static, so the list outlives this fragment; only testMode replaces it with a new empty list
     * and wraps it in a fresh resultData.
     */
    public static ArrayList<AssessmentResponseJSON> arrayResult = new ArrayList<>();
    public static AssessmentResult resultData;
    /**
     * The test id is appended directly after the query key; the details request also appends
     * get_status=True.
     */
    String url="https://erp.school.example/qbox/assessment/questbox/onlinetest/?id=";
    String urlResult="https://erp.school.example/qbox/assessment/questbox/onlinetestinstance/?onlinetest_id=";
    /**
     * POST target that creates a test instance; the JSON body is built in volleyRequest.
     */
    String reqUrl = "https://erp.school.example/qbox/assessment/questbox/onlinetestinstance/";
    /**
     * Static and null until a start POST succeeds, then holds the "id" string from that response,
     * even after this fragment is gone.
     */
    public static String onlineInstanceId=null;
    private String mode;
    /**
     * Holds the raw details JSON under the test's own "id" value and, in detailMode, the raw
     * result JSON under "resultData"; the whole map is passed to the next fragment.
     */
    HashMap<String,String> onlinetestData =new HashMap<>();
    private ProgressBar progressBar;
    /**
     * Last HTTP status parsed by any of the three requests, whichever finished last; the shown
     * code only logs it.
     */
    private int mStatusCode = 0;
    /**
     * Stays 0 until fetchAttemptedAnswers parses an assessment id; the details handler reads 0 as
     * answers not loaded yet, and volleyRequest builds a preference file name from it.
     */
    private int assessmentId;

    /**
     * mode must not be null, because widgetInitialize, onCreateView and postVolleyData all call
     * mode.equals on it.
     */
    public static TestDescriptionFragment newInstance(int param1, int param2, int param3,String param4) {
        TestDescriptionFragment fragment = new TestDescriptionFragment();
        Bundle args = new Bundle();

        args.putInt("id",param1);
        args.putInt("total",param2);
        args.putInt("position",param3);
        args.putString("mode",param4);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_description, container, false);
        // Must run first: it reads the arguments and finds progressBar and start, which the
        // requests below use.
        widgetInitialize(view);

        Log.d(TAG, "onCreateView: MODE --> "+mode);
        // Requested in every mode; in continueMode the answers fetch below runs alongside it, and
        // either reply may come back first.
        postVolleyData(url+id+"&get_status=True",urlResult+id);


        if (mode.equals("continueMode")){
            progressBar.setVisibility(View.VISIBLE);
            fetchAttemptedAnswers(urlResult+id);
        }

        return view;
    }

    /**
     * Copies each saved answer of the assessment at position into a per-assessment preference file
     * and records its assessment id, so volleyRequest can later find the resume point.
     */
    private void fetchAttemptedAnswers(String urlResult) {
        Log.d(TAG, "fetchAttemptedAnswers: "+urlResult);

        JsonObjectRequest objectRequest=new JsonObjectRequest(Request.Method.GET, urlResult, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                Log.d(TAG, "onResponse: "+response);
                // When the fragment is detached the handler returns before touching any view, so
                // start stays disabled and the progress bar keeps showing.
                if (getActivity() == null) return;
                try {
                    // One file per ERP code and assessment: with code "S1" and assessment 7 the
                    // name is "AnswersS17"; a missing ERP code leaves just "Answers" plus the id.
                    SharedPreferences.Editor subEditor=getActivity().getSharedPreferences("Answers"+PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("ERP Code","")+response.getJSONArray("online_test_assessment_response").getJSONObject(position).getJSONObject("assessment").getInt("id"),Context.MODE_PRIVATE).edit();

                    Log.d(TAG, "onResponse: "+position);

                    assessmentId = response.getJSONArray("online_test_assessment_response").getJSONObject(position).getJSONObject("assessment").getInt("id");

                    // Each entry maps its response id, turned into a string key, to its answer
                    // text; apply is called once per entry, and a later duplicate id overwrites
                    // the earlier one.
                    for (int i=0;i<response.getJSONArray("online_test_assessment_response").getJSONObject(position).getJSONArray("assessment_response").length();i++)
                    {
                        subEditor.putString(""+response.getJSONArray("online_test_assessment_response").getJSONObject(position).getJSONArray("assessment_response").getJSONObject(i).getInt("id"),
                                response.getJSONArray("online_test_assessment_response").getJSONObject(position).getJSONArray("assessment_response").getJSONObject(i).getString("answer")).apply();
                    }

                }
                catch (JSONException ex){ex.printStackTrace();}

                // Sits after the catch, so start is enabled even when parsing threw; assessmentId
                // may then still be 0.
                start.setEnabled(true);

                progressBar.setVisibility(View.GONE);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Log.d(TAG, "onErrorResponse: "+error.getMessage());

                // A 500 reply shows this toast and, because Volley reports 5xx replies as
                // ServerError, also the "Server error" toast below.
                if (error.networkResponse != null && error.networkResponse.statusCode == 500) {
                    Toast.makeText(getActivity(), "Invalid Credentials", Toast.LENGTH_SHORT).show();
                }

                // NoConnectionError is a subclass of NetworkError, so it has to be tested before
                // the NetworkError branch to get its own message.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    Toast.makeText(getActivity(), "timeout error",
                            Toast.LENGTH_SHORT).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(getActivity(), "Authentication failure error",
                            Toast.LENGTH_SHORT).show();
                } else if (error instanceof ServerError) {
                    Toast.makeText(getActivity(), "Server error",
                            Toast.LENGTH_SHORT).show();
                } else if (error instanceof NetworkError) {
                    Toast.makeText(getActivity(), "No network connection",
                            Toast.LENGTH_SHORT).show();
                } else if (error instanceof ParseError) {
                    Toast.makeText(getActivity(), "Please wait,parse error",
                            Toast.LENGTH_SHORT).show();
                }

                // On the error path start is never re-enabled, so the user can only leave with
                // cancel.
                progressBar.setVisibility(View.GONE);
            }

        }){
            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                // Records the status before the default parsing; it runs on a worker thread, ahead
                // of either listener.
                mStatusCode = response.statusCode;
                Log.d(TAG, "mStatusCode: "+mStatusCode);
                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String,String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                Log.d(TAG, "getHeaders: token set");
                headers.put("Authorization", "Bearer "+token);
                return headers;
            }
        };

        // 30 s first timeout and one retry; with a multiplier of 1.0 the retry's timeout grows to
        // 30000 + 30000 × 1.0 = 60000 ms.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(
                30000,
                1,
                1.0f);

        // A new request queue is created on every call rather than shared.
        RequestQueue requestQueue= Volley.newRequestQueue(getActivity());
        requestQueue.add(objectRequest).setRetryPolicy(retryPolicy);
    }

    private void widgetInitialize(View view) {

        testName=view.findViewById(R.id.test_name);
        instruction=view.findViewById(R.id.test_instructions);
        instructionHead=view.findViewById(R.id.test_instructions_head);
        description=view.findViewById(R.id.test_description);
        duration=view.findViewById(R.id.test_duration);
        totalMarks=view.findViewById(R.id.test_marks);
        subject=view.findViewById(R.id.test_subject);
        cancel=view.findViewById(R.id.test_cancel);
        start=view.findViewById(R.id.test_start);
        progressBar=view.findViewById(R.id.progressBar);

        // The token is read here, before any request is built, because getHeaders reads the field
        // when Volley sends.
        token= PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("token","");
        id=getArguments().getInt("id");
        total=getArguments().getInt("total");
        position=getArguments().getInt("position");
        mode =getArguments().getString("mode");

        // Disabled until the mode's data has loaded; the response handlers decide when to enable
        // it.
        start.setEnabled(false);

        if (mode.equals("testMode"))
        {
            // Starting a fresh test drops any earlier results held in the static fields; the
            // AssessmentResult starts with 0 and an empty string.
            arrayResult =new ArrayList<>();
            resultData=new AssessmentResult(0, arrayResult,"");

        }
        else if (mode.equals("detailMode"))
        {
            // The click handler matches on label text, so this label must equal "Show Details" for
            // the result branch to run.
            start.setText(getString(R.string.show_details));
        }
        Log.d(TAG, "widgetInitialize: ID - "+id+" TOTAL- "+total+" POSITION - "+position);

        cancel.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), OnlineExamsActivity.class));
        });

        start.setOnClickListener(v -> {
            // Disabled before branching so repeated taps cannot post twice; only volleyRequest's
            // error handler turns it back on, and a label matching neither branch leaves it off.
            start.setEnabled(false);

            // Compares the exact label text, case included.
            if (start.getText().equals("start"))
            {
                volleyRequest(reqUrl);
            }

            else if(start.getText().equals("Show Details"))
            {
                // Opens the result view at the first question (position 0) of this assessment,
                // with the fetched details and result attached.
                TestResultFragment fragment= new TestResultFragment();
                Bundle args=new Bundle();
                args.putInt("id",id);
                args.putInt("assessPosition",position);
                args.putInt("position",0 );
                args.putSerializable("onlinetestdata", onlinetestData);
                fragment.setArguments(args);
                getFragmentManager().beginTransaction().replace(R.id.test_frame,fragment).commit();
            }

        });

    }

    /**
     * Posts the start of the test, then opens TestQuestionFragment either at the saved question or
     * at the first one.
     */
    private void volleyRequest(final String reqUrl) {

        Log.d(TAG, "volleyRequest: test description url " + reqUrl);
        Log.d(TAG, "volleyRequest: ID -- "+id);

        final JSONObject jsonBody = new JSONObject();

        try {

            // If put fails the body is sent without the missing field, since the exception is only
            // logged.
            jsonBody.put("onlinetest_id", id);
            jsonBody.put("status", "Started");

        } catch (JSONException e) {
            e.printStackTrace();
        }

      // The constructor body is null; getBody below supplies the JSON and getBodyContentType its
      // type.
      JsonObjectRequest request= new JsonObjectRequest(Request.Method.POST, reqUrl, null, new Response.Listener<JSONObject>() {
          @Override
          public void onResponse(JSONObject response) {

              Log.d(TAG, "onResponse: sillly " + response.toString());

              try {
                  // If "id" is missing the exception is logged and navigation still goes ahead
                  // with onlineInstanceId left unchanged.
                  onlineInstanceId = response.getString("id");

                  Log.d(TAG, "onResponse: ONLINE INSTANCE CREATED ONLINE INSTANCE ID--> " + onlineInstanceId);

              } catch (JSONException e) {
                  e.printStackTrace();
              }


              // This file has no "Answers" prefix, so it is separate from the answer file; outside
              // continueMode assessmentId is 0, so the name ends in 0.
              sharedPreferences=getActivity().getSharedPreferences(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("ERP Code","")+assessmentId,Context.MODE_PRIVATE);

              // Resumes only if the saved test id and assessment index match this one: saved id
              // 42, assessment 1 and position 5, with id 42 and position 1 here, opens question 5.
              if (id== sharedPreferences.getInt("id",-1) && position==sharedPreferences.getInt("assessment",-1)){
                  Log.d(TAG, "onResponse: SKIPPING TO UNATTEMPTED QUESTION");
                  TestQuestionFragment fragment= new TestQuestionFragment();
                  Bundle args=new Bundle();
                  args.putInt("id",sharedPreferences.getInt("id",-1));
                  args.putInt("assessPosition",sharedPreferences.getInt("assessment",-1));
                  args.putInt("position",sharedPreferences.getInt("position",-1) );
                  args.putSerializable("onlinetestdata", onlinetestData);
                  fragment.setArguments(args);
                  getFragmentManager().beginTransaction().replace(R.id.test_frame,fragment).commit();
              }
              else {
                  // Any mismatch, or a file with none of the keys (the -1 defaults), starts at
                  // question 0.
                  Log.d(TAG, "onResponse: STARTING TEST FROM BEGINNING");
                  TestQuestionFragment fragment= new TestQuestionFragment();
                  Bundle args=new Bundle();
                  args.putInt("id",id);
                  args.putInt("assessPosition",position);
                  args.putInt("position",0 );
                  args.putSerializable("onlinetestdata", onlinetestData);
                  fragment.setArguments(args);
                  getFragmentManager().beginTransaction().replace(R.id.test_frame,fragment).commit();
              }

          }



      }, new Response.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {
              Log.d(TAG, "on Description onErrorResponse: " + error.getMessage());
              // Re-enabled so the user can try again; the toast is skipped if the fragment is
              // detached.
              start.setEnabled(true);
              if (getActivity() != null) Toast.makeText(getActivity(), "Could not start the test", Toast.LENGTH_SHORT).show();
          }
      }) {
          @Override
          public Map<String, String> getHeaders() throws AuthFailureError {
              Map<String, String> headers = new HashMap<String, String>();

              headers.put("Authorization", "Bearer "+  token );

              return headers;
          }

          @Override
          public String getBodyContentType() {
              Log.d(TAG, "getBodyContentType: START");
              return "application/json; charset=utf-8";
          }

          @Override
          public byte[] getBody() {
              Log.d(TAG, "getBody: START");
              try {
                  Log.i("json", jsonBody.toString());
                  return jsonBody.toString().getBytes("UTF-8");
              } catch (UnsupportedEncodingException uee) {
                  uee.printStackTrace();
                  Log.d(TAG, "getBody: END");
                  return null;
              }
          }
      };

      // Asks for a 60 s timeout; retry rethrows every error, so the first failure or timeout ends
      // the request and the reported count of 2 never leads to a second try.
      RetryPolicy retryPolicy=new RetryPolicy() {

          @Override
          public int getCurrentTimeout() {
              return 60000;
          }

          @Override
          public int getCurrentRetryCount() {
              return 2;
          }

          @Override
          public void retry(VolleyError error) throws VolleyError {
              throw error;
          }
      };

        RequestQueue requestQueue=Volley.newRequestQueue(getActivity());
        requestQueue.add(request).setRetryPolicy(retryPolicy);


    }

    /**
     * In detailMode also fetches the stored result, then fetches the test details in every mode;
     * each handler enables start only once the other data it needs has arrived.
     */
    private void postVolleyData(String url,String urlResult) {

        Log.d(TAG, "postVolleyData: test description url "+url);
        Log.d(TAG, "postVolleyData: test description result url "+urlResult);

        if (mode.equals("detailMode"))

        {
            Log.d(TAG, "postVolleyData: its detail mode");
            progressBar.setVisibility(View.VISIBLE);

            Log.d(TAG, "postVolleyData: ------ ENTERING DETAIL MODE ------");



            // Runs alongside the details request below, and either may answer first.
            JsonObjectRequest resultRequest = new JsonObjectRequest(Request.Method.GET, urlResult, null, response -> {

                try {

                    Log.d(TAG, "ONLINE INSTANCE response" + response.getJSONArray("online_test_assessment_response").getJSONObject(position).getString("assessment_score"));
                    // The score of the assessment at position, read as a string.
                    score = response.getJSONArray("online_test_assessment_response").getJSONObject(position).getString("assessment_score");

                    instructionHead.setVisibility(View.GONE);
                    // The instruction view is reused to show the score; the details response may
                    // later overwrite it with the instruction text, depending on which reply lands
                    // last.
                    instruction.setText(getString(R.string.score) + score);

                    // Its presence is what the details handler checks before enabling start.
                    onlinetestData.put("resultData", response.toString());
                    Log.d(TAG, "onResponse: online result save"+ onlinetestData);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                progressBar.setVisibility(View.GONE);
                // Size 2 means the details entry (for example key "15") and "resultData" are both
                // present, so whichever reply arrives second enables start.
                if (onlinetestData.size() > 1) start.setEnabled(true);

            }, error -> {

                Log.d(TAG, "onErrorResponse: " + error.getMessage());

                // Start stays disabled after a failed result fetch.
                progressBar.setVisibility(View.GONE);

                if (error.networkResponse != null && error.networkResponse.statusCode == 500) {
                    Toast.makeText(getActivity(), "Invalid Credentials", Toast.LENGTH_SHORT).show();
                }

                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    Toast.makeText(getActivity(), "timeout error",
                            Toast.LENGTH_SHORT).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(getActivity(), "Authentication failure error",
                            Toast.LENGTH_SHORT).show();
                } else if (error instanceof ServerError) {
                    Toast.makeText(getActivity(), "Server error",
                            Toast.LENGTH_SHORT).show();
                } else if (error instanceof NetworkError) {
                    Toast.makeText(getActivity(), "No network connection",
                            Toast.LENGTH_SHORT).show();
                } else if (error instanceof ParseError) {
                    Toast.makeText(getActivity(), "Please wait,parse error",
                            Toast.LENGTH_SHORT).show();
                }
            }) {
                @Override
                protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                    mStatusCode = response.statusCode;
                    Log.d(TAG, "mStatusCode: " + mStatusCode);
                    return super.parseNetworkResponse(response);
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Authorization", "Bearer " + token);
                    return headers;
                }
            };

            // Same 30 s timeout with one retry at 60 s as the other GET requests.
            DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(
                    30000,
                    1,
                    1.0f);

            RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
            requestQueue.add(resultRequest).setRetryPolicy(retryPolicy);

        }

        // The test details are loaded in every mode, detail mode included
        progressBar.setVisibility(View.VISIBLE);

        Log.d(TAG, "postVolleyData: ------ ENTERING TEST MODE ------");

        // Details request shared by all modes; it fills the header views and stores the raw
        // response.
        JsonObjectRequest request= new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                Log.d(TAG, "response"+response);

                try {
                    JSONArray array=response.getJSONArray("assessment");
                    // Beyond the last assessment it leaves for OnlineExamsActivity instead of
                    // filling the views.
                    if (position<total)
                    {
                        JSONObject questionpaper=array.getJSONObject(position).getJSONObject("question_paper");

                        Log.d(TAG, "onResponse: testNAME -"+questionpaper.getString("question_paper_name"));

                        testName.setText(array.getJSONObject(position).getString("name_assessment"));
                        description.setText(" - "+array.getJSONObject(position).getString("description"));
                        String duration1=array.getJSONObject(position).getJSONObject("question_paper").getString("duration");
                        // The duration must have three colon-separated parts: "01:30:00" shows as
                        // "Duration : 01h:30m:00s".
                        String[] duration_str=duration1.split(":");
                        duration.setText(String.format("Duration : %sh:%sm:%ss", duration_str[0], duration_str[1], duration_str[2]));
                        totalMarks.setText(String.format("Total Marks : %s", questionpaper.getString("total_marks")));
                        subject.setText(String.format("Subject : %s", questionpaper.getString("subject")));

                        instruction.setText(" - "+array.getJSONObject(position).getString("instruction"));
                        Log.d(TAG, "onResponse: PUTTING ID = "+response.getString("id"));

                        // Keyed by the test's own id string, so in detailMode the map holds
                        // exactly this entry plus "resultData".
                        onlinetestData.put(response.getString("id"),response.toString());
                        Log.d(TAG, "onResponse: online test data"+onlinetestData.toString());
                    }

                    else
                    {
                        startActivity(new Intent(getActivity(),OnlineExamsActivity.class));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // This runs after any successful response, even one that failed to parse. The
                // error path leaves start disabled and the progress bar showing. In detail and
                // continue mode start also waits for the result or the saved answers.
                progressBar.setVisibility(View.GONE);
                // In continueMode, an assessmentId of 0 means the answers have not arrived;
                // fetchAttemptedAnswers then enables start itself when it finishes.
                if ((!mode.equals("detailMode") || onlinetestData.containsKey("resultData"))
                        && (!mode.equals("continueMode") || assessmentId != 0))
                    start.setEnabled(true);
            }



        }, error -> {

            Log.d(TAG, "onErrorResponse: " + error.getMessage());

            // Same toast mapping as the other requests; here the progress bar is left visible and
            // start disabled.
            if (error.networkResponse != null && error.networkResponse.statusCode == 500) {
                Toast.makeText(getActivity(), "Invalid Credentials", Toast.LENGTH_SHORT).show();
            }

            if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                Toast.makeText(getActivity(), "timeout error",
                        Toast.LENGTH_SHORT).show();
            } else if (error instanceof AuthFailureError) {
                Toast.makeText(getActivity(), "Authentication failure error",
                        Toast.LENGTH_SHORT).show();
            } else if (error instanceof ServerError) {
                Toast.makeText(getActivity(), "Server error",
                        Toast.LENGTH_SHORT).show();
            } else if (error instanceof NetworkError) {
                Toast.makeText(getActivity(), "No network connection",
                        Toast.LENGTH_SHORT).show();
            } else if (error instanceof ParseError) {
                Toast.makeText(getActivity(), "Please wait,parse error",
                        Toast.LENGTH_SHORT).show();
            }

        }){
            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                mStatusCode = response.statusCode;
                Log.d(TAG, "mStatusCode: "+mStatusCode);
                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String,String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Bearer "+token);
                return headers;
            }
        };

        DefaultRetryPolicy retryPolicy=new DefaultRetryPolicy(
                30000,
                1,
                1.0f );

        // Set before the request is queued, unlike the other two requests, which set it on the
        // object add returns.
        request.setRetryPolicy(retryPolicy);

        RequestQueue requestQueue= Volley.newRequestQueue(getActivity());
        requestQueue.add(request);


    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
