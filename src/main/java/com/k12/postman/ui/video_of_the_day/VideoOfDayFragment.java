/*
 * Loads a list of videos from the school backend and shows it in a RecyclerView, or shows a
 * no-data text instead. onCreateView inflates the layout and binds the views, then onViewCreated
 * reads the role and the fragment arguments and starts the request. The Volley response keeps only
 * entries whose grade id matches the grade argument and fills three parallel lists, which
 * setUpRecyclerView hands to VideoOfDayAdapter. The host activity must implement
 * OnFragmentInteractionListener, or onAttach throws.
 */
package com.k12.postman.ui.video_of_the_day;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.k12.postman.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoOfDayFragment extends Fragment
{
    public static final String TAG        = VideoOfDayFragment.class.getSimpleName();
    RecyclerView        recyclerView;
    VideoOfDayAdapter   adapter;
    ProgressBar         progressBar;
    TextView            noDataAvailable;
    /**
     * These three lists run in parallel: index i of each holds the id, title and description of
     * the same video, so every accepted entry adds to all three together.
     */
    List<String>        videoIdList=new ArrayList<>();
    List<String>        videoTitle=new ArrayList<>();
    List<String>        videoDescription=new ArrayList<>();

    /**
     * Filled from the default shared preferences in onViewCreated, falling back to "Student" when
     * nothing is stored.
     */
    String role="";

    /**
     * The value "lms" selects the subject, grade and chapter query and the adapter's "lms" mode;
     * any other value, including the empty default, selects the video-of-the-day query.
     */
    String which="";
    String token="";
    String gradeId="";
    String chapterId="";
    String subjectid="";

    public VideoOfDayFragment()
    {

    }

    private OnFragmentInteractionListener mListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_of_day, container, false);
        init(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        role = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("role","");
        if (role.isEmpty())
        {
            role="Student";
        }

        //getting token
        if(getArguments()!=null&&getArguments().getString("token")!=null){
            token = getArguments().getString("token");
        }

        // Each argument is copied only when present, so a missing key keeps the empty default; an
        // empty gradeId never equals a numeric grade id, so every entry is filtered out and the
        // no-data text is shown.
        if(getArguments()!=null&&getArguments().getString("grade_id")!=null){
            gradeId = getArguments().getString("grade_id");
        }

        if(getArguments()!=null&&getArguments().getString("chapter_id")!=null){
            chapterId = getArguments().getString("chapter_id");
        }

        if(getArguments()!=null&&getArguments().getString("subject_id")!=null){
            subjectid = getArguments().getString("subject_id");
        }

        if(getArguments()!=null&&getArguments().getString("which")!=null){
            which = getArguments().getString("which");
        }

        // Runs last because the request reads the fields set above and shows the progress bar
        // bound by init.
        getVideoId();
    }

    private void init (View view )
    {
        recyclerView        = view.findViewById(R.id.item_recycler_view_video_of_day);
        noDataAvailable     = view.findViewById (R.id.tv_no_data_text_fragment_video_of_day);
        progressBar         = view.findViewById (R.id.progress_bar_video_of_day);
    }

    private void setUpRecyclerView()
    {
        if(videoIdList.size()>=1)
        {
            recyclerView.setVisibility(View.VISIBLE);
            noDataAvailable.setVisibility(View.GONE);
            Log.d(TAG, "setUpRecyclerView: "+videoIdList.size());
            // A new adapter is built on each call from the current list contents; the mode string
            // is "lms" or "video_of_the_day", following which.
            adapter = new VideoOfDayAdapter(getContext(),videoIdList,videoTitle,videoDescription,which.equals("lms") ? "lms" : "video_of_the_day");
            recyclerView.setLayoutManager( new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter (adapter);
            adapter.notifyDataSetChanged();

        } else
        {
            // Reached when the grade filter kept nothing, even though the server returned entries.
            recyclerView.setVisibility(View.GONE);
            noDataAvailable.setVisibility(View.VISIBLE);
        }

    }

    private void getVideoId()
    {
        progressBar.setVisibility(View.VISIBLE);
        String url ="";
        if(which.equals("lms"))
        {
            // Values are concatenated as they are, with subject and grade in brackets; for example
            // role Student, subject 5, grade 3, chapter 7 gives
            // "?role=Student&subject_id=[5]&grade_id=[3]&chapter_id=7&page_number=1". Only page 1
            // is requested.
            String serach = "?role="+role+"&subject_id=["+subjectid+"]&grade_id=["+gradeId+"]&chapter_id="+chapterId+"&page_number=1";
            url ="https://erp.school.example/qbox/lms/add_video/"+serach;
        }else {
            url ="https://erp.school.example/qbox/lms/add_video?is_video_of_day=true";
        }


        Log.d(TAG, "getVideoId: "+url);
        JsonObjectRequest jsonObjectRequest =  new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, "onResponse: "+response);
                        progressBar.setVisibility(View.GONE);

                        try {
                            // Throws JSONException when "data" is missing; the catch below only
                            // prints it, so the progress bar is hidden but neither the list nor
                            // the no-data text is changed.
                            JSONArray jsonArray=response.getJSONArray("data");

                            Log.d(TAG, "onResponse: size "+jsonArray.length());
                            // On an empty array the lists are left as they were and only the
                            // visibility switches.
                            if(jsonArray.length()<1){
                                Log.d(TAG, "onResponse: length zero");
                                recyclerView.setVisibility(View.GONE);
                                noDataAvailable.setVisibility(View.VISIBLE);
                            }else {

                                // Cleared before refilling so a repeated response replaces the
                                // earlier entries instead of appending to them.
                                videoIdList.clear();
                                videoTitle.clear();
                                videoDescription.clear();
                                for(int i = 0;i<jsonArray.length();i++)
                                {
                                    Log.d(TAG, "onResponse: see grade gradeIdr "+jsonArray.getJSONObject(i).getJSONObject("grade").getInt("id"));
                                    Log.d(TAG, "onResponse: see grade gradeId "+gradeId);
                                    // For GuestStudent and for every other role, an entry is kept
                                    // only when its grade id matches gradeId.
                                    if(role.equals("GuestStudent")){
                                        // The int id is turned into text before comparing, so
                                        // gradeId "3" keeps an entry with grade id 3 and skips one
                                        // with 12. A missing "grade" object throws, which stops
                                        // the loop with partly filled lists and skips
                                        // setUpRecyclerView.
                                        if(gradeId.equals(String.valueOf(jsonArray.getJSONObject(i).getJSONObject("grade").getInt("id")))){
                                            Log.d(TAG, "onResponse: see grade in here ");
                                            videoIdList.add(jsonArray.getJSONObject(i).getString("video"));
                                            String vtitle = jsonArray.getJSONObject(i).getString("video_title");
                                            // org.json returns the text "null" for a JSON null,
                                            // which becomes an empty string here so the lists stay
                                            // the same length.
                                            if(!vtitle.equals("null"))
                                            {
                                                videoTitle.add(vtitle);
                                            }else {
                                                videoTitle.add("");
                                            }

                                            String vdescription = jsonArray.getJSONObject(i).getString("video_description");
                                            if(!vdescription.equals("null"))
                                            {
                                                videoDescription.add(vdescription);
                                            }else {
                                                videoDescription.add("");
                                            }
                                        }
                                    }else  {
                                        Log.d(TAG, "onResponse: grade id "+gradeId);

                                        if(gradeId.equals(String.valueOf(jsonArray.getJSONObject(i).getJSONObject("grade").getInt("id")))) {
                                            Log.d(TAG, "onResponse: see grade in here ");
                                            videoIdList.add(jsonArray.getJSONObject(i).getString("video"));
                                            String vtitle = jsonArray.getJSONObject(i).getString("video_title");
                                            if(!vtitle.equals("null"))
                                            {
                                                videoTitle.add(vtitle);
                                            }else {
                                                videoTitle.add("");
                                            }

                                            String vdescription = jsonArray.getJSONObject(i).getString("video_description");
                                            if(!vdescription.equals("null"))
                                            {
                                                videoDescription.add(vdescription);
                                            }else {
                                                videoDescription.add("");
                                            }
                                        }
                                    }


                                }
                                Log.d(TAG, "onResponse: videoId "+videoIdList.size());
                                // Called even if the filter kept nothing, in which case it shows
                                // the no-data text.
                                setUpRecyclerView();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                // Any network or HTTP failure ends the same way as an empty result: the progress
                // bar is hidden and the no-data text is shown.
                Log.e(TAG, "onErrorResponse: ",error);
                recyclerView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                noDataAvailable.setVisibility(View.VISIBLE);
            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization","Bearer "+token);
                params.put("Content-Type", "application/json");
                return params;
            }
        };

        // Each call creates its own request queue from the activity context.
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        // Allows 30000 ms per attempt and uses Volley's default retry count and backoff
        // multiplier.
        requestQueue.add(jsonObjectRequest).setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast at attach time so that mListener always refers to a host that implements the
        // interface while the fragment is attached.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the host so it is not kept after detaching.
        mListener = null;
    }


    /**
     * Callback that the host activity must implement to receive back-button events from this
     * fragment.
     */
    public interface OnFragmentInteractionListener {
        void onBackButtonClicked();
    }
}
