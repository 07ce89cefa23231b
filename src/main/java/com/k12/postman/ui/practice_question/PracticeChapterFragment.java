/*
 * Shows the chapters of one subject for the saved grade in a list fetched from the server.
 * onCreateView reads the subject and feature from the arguments and the grade from default shared
 * preferences; onStart then calls requestChapters, which fetches the chapters with a bearer token.
 * Each returned object is parsed into ChapterData and its name and id go into two parallel lists
 * that inflateLayout hands to the adapter. A body that fails to parse as a JSON array goes to
 * showErrorDialog, which may tell the host through the listener that no data exists.
 */
package com.k12.postman.ui.practice_question;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.k12.postman.R;
import com.k12.postman.adapter.PracticeQuestionAdapter;
import com.k12.postman.ui.practice_question.models.chapters.ChapterData;
import com.k12.postman.ui.video_of_the_day.VideoOfDay;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;


public class PracticeChapterFragment extends Fragment {
    public static final String TAG = PracticeChapterFragment.class.getSimpleName();


    String fromWhere = "";
    private String mGradeId;
    private Context context;
    private String mSubjectId;



    /**
     * Parallel lists: the name and id at the same index describe one chapter, since both are
     * appended in the same loop step and cleared together in requestChapters.
     */
    private List<String> chapterName = new ArrayList<>();
    private List<String> chapterId = new ArrayList<>();

    private View mView;
    private TextView tv_no_data_text;
    private Gson gson;
    private ProgressBar mProgressBar;
    private RecyclerView mRecyclerView;
    private OnChapterFragmentInteractionListener mListener;
    /**
     * Sent as the feature query value and compared with "lms" in showErrorDialog; stays empty when
     * the arguments lack a which key.
     */
    private String mWhichActivity="";

    public PracticeChapterFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_practice_chapter, container, false);

        // getArguments() is null when the fragment was created without a Bundle; the resulting
        // NullPointerException is caught and the subject falls back to "-1", while a Bundle
        // lacking a key simply leaves that field at its default.
        try {
            if(getArguments().getString("subject_id")!=null)
                mSubjectId = getArguments().getString("subject_id");
            if(getArguments().getString("which")!=null)
                mWhichActivity = getArguments().getString("which");
        } catch (NullPointerException e){
            Log.e(TAG, "onCreateView: ",e );
            mSubjectId = "-1";
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // With the empty default, the request URL carries grade_id= with no value when no grade
        // has been saved.
        mGradeId = preferences.getString("gradeId","");
        Log.d(TAG, "onCreateView: "+ mGradeId +" "+mSubjectId);

        tv_no_data_text = view.findViewById(R.id.tv_no_data_text);
        mProgressBar = view.findViewById(R.id.progress_fragment_chapters);
        mRecyclerView = view.findViewById(R.id.chapters_recycler_view_practice_question);
        mView = view;
        gson = new Gson();

        return view;
    }

    private void requestChapters() {
        // Resets the empty-state text and both lists first so that each onStart rebuilds the list
        // instead of appending a second copy.
        tv_no_data_text.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        chapterName.clear();
        chapterId.clear();
        String URL = "https://lms.example/qbox/academic/questbox/chapter/?grade_id="+mGradeId+"&subject_id="+mSubjectId+"&feature="+mWhichActivity;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        String accessToken = preferences.getString("token", "");

        // Request the chapter list for the selected grade and subject
        StringRequest stringRequest = new StringRequest(
                Request.Method.GET,
                URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG, "onResponse: aaaa "+ response);
                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            if(jsonArray.length() != 0){
                                for (int i = 0; i < jsonArray.length(); i++){
                                    String json = jsonArray.getJSONObject(i).toString();
                                    // StringRequest decodes the body with the response charset and
                                    // falls back to ISO-8859-1 when none is given; turning the
                                    // text back into ISO-8859-1 bytes and decoding them as UTF-8
                                    // recovers multi-byte characters.
                                    ChapterData chapters = gson.fromJson(new String(json.getBytes("ISO-8859-1"), "utf-8"),ChapterData.class);
                                    chapterName.add(chapters.getChapterName());
                                    chapterId.add(chapters.getId()+"");
                                }

                                inflateLayout(mView);

                            }else {
                                mProgressBar.setVisibility(View.GONE);
                                tv_no_data_text.setVisibility(View.VISIBLE);
                            }



                        } catch (JSONException | UnsupportedEncodingException e) {
                            Log.e(TAG, "onResponse: ",e );
                            // A body such as a bare JSON string is not an array, so new JSONArray
                            // throws and the raw body is passed on for the not-found check.
                            showErrorDialog(response);

                        }

                    }
                },
                new Response.ErrorListener() {
                    // Network errors are logged, the spinner is hidden and the no-data text is
                    // shown. The request runs again on the next onStart.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Handle error
                        Log.e(TAG, "onErrorResponse: ", error);
                        mProgressBar.setVisibility(View.GONE);
                        tv_no_data_text.setVisibility(View.VISIBLE);

                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
                Map<String, String> parameters  = new HashMap<String, String>();
                parameters.put("grade_id",mGradeId);
                parameters.put("subject_id",mSubjectId);
                return parameters;
            }
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + accessToken);
                headers.put("Content-Type","application/json");
                return headers;
            }
        };

        // Each attempt waits up to 10000 ms; retry count and backoff multiplier use Volley's
        // defaults.
        RetryPolicy retryPolicy = new DefaultRetryPolicy(10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        // A new request queue is created on each call, so every onStart starts its own queue.
        Volley.newRequestQueue(getActivity()).add(stringRequest).setRetryPolicy(retryPolicy);


    }

    private void showErrorDialog(String response) {
        // Only the exact body "Chapter Data not found", quotes included, together with the lms
        // feature opens the dialog; any other unparseable reply is logged and nothing on screen
        // changes.
        if(response.equals("\"Chapter Data not found\"") && mWhichActivity.equals("lms")){
            mProgressBar.setVisibility(View.GONE);
            int orientation;
            // On API levels above 19 the custom dialog style is applied; a theme id of 0 makes the
            // builder use the default alert dialog theme.
            if (Build.VERSION.SDK_INT>19){
                orientation = R.style.MyAlertDialogStyle;
            }else orientation = 0;
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),orientation);
            // setCancelable(false) leaves Ok as the only way to close the dialog, and Ok calls
            // onDataNotFound on the host.
            builder.setTitle("No video available").setCancelable(false).setMessage("No video is available for the selected subject.")
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            mListener.onDataNotFound();
                        }
                    });
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        requestChapters();
    }

    private void inflateLayout(View view) {

        // Reached only after at least one chapter was parsed; a new adapter and layout manager are
        // set on every successful response.
        mProgressBar.setVisibility(View.GONE);
        if(context instanceof VideoOfDay){
            fromWhere = "video_of_day";
        }else {
            fromWhere = "practice_question";
        }

        PracticeQuestionAdapter adapter = new PracticeQuestionAdapter(getActivity(),chapterName,chapterId,mSubjectId);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; any other host makes the attach fail with
        // a RuntimeException.
        if (context instanceof OnChapterFragmentInteractionListener) {
            mListener = (OnChapterFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Host callbacks: onDataNotFound is fired by the not-found dialog in this class, and
     * onChapterSelected carries a chapter id and a source label.
     */
    public interface OnChapterFragmentInteractionListener {
        void onChapterSelected(String chapter_id, String fromWhere);
        void onDataNotFound();
    }
}
