/*
 * Shows one question of one assessment in an online test, records the chosen option, and moves
 * through the test by replacing itself in the test_frame container with a new instance that
 * carries id, assessPosition, position and the serialized test data. getData decodes the test JSON
 * with Gson and picks a comprehension, image-only or text layout from the question HTML, parsed
 * with Jsoup, and plays any embedded audio through one ExoPlayer. Answers go both to a
 * per-assessment SharedPreferences file, which restores a selection when a question is shown
 * again, and to the static list TestDescriptionFragment.arrayResult, which volleyRequestForResult
 * sends to the server as a JSON PUT.
 */
package com.k12.postman.Fragments;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.k12.postman.OnlineExamsActivity;
import com.k12.postman.R;
import com.k12.postman.adapter.OnlineComprehensiveAdapter;
import com.k12.postman.dataModel.AssessmentResponseJSON;
import com.k12.postman.dataModel.AssessmentResult;
import com.k12.postman.dataModel.QuestionDetail;
import com.k12.postman.dataModel.assessment;
import com.k12.postman.dataModel.quesList;
import com.k12.postman.model.OnlineExamListitem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class TestQuestionFragment extends Fragment {
    /**
     * Key into onlinetestData; getData looks up String.valueOf(id) to find this test's JSON.
     */
    int id;
    /**
     * Index into the test's assessment list. The success path of volleyRequestForResult
     * pre-increments it when moving to the next assessment.
     */
    private int assesPosition;
    TextView assessName;
    TextView ques_numberTotal,quesNumber,questText,ques_testName,compre_ques_text;
    private RadioGroup textRadioGroup,imageRadioGroup;
    CardView textCard,imageCard,compreCard;
    LinearLayout compreLayout;
    RecyclerView recyclerView,recyclerViewAudioFiles;
    RadioButton textOption1, textOption2, textOption3, textOption4,imageRadio1,imageRadio2,imageRadio3,imageRadio4;
    ImageView quesImage,imageOption1,imageOption2,imageOption3,imageOption4,imageInText,imageInTextComprehension;
    private TextView textInImage;
    Button backbtn,finishbtn,skipbtn;
    /**
     * Static, so it is shared by all instances; each widgetInitialize overwrites it with the
     * newest inflated view's button, and that is the button enableNextButton reaches.
     */
    public static Button nextbtn;
    /**
     * Zero-based index into the current assessment's question list. The back, next and skip
     * handlers change this field before passing the new value to the next instance.
     */
    int position;
    /**
     * Both ids are filled in by getData for the question on screen; the next handler and the
     * result request read them.
     */
    public int questionid;
    public int assessmentid;
    /**
     * Option number "1" to "4" taken from the checked radio button or from a restored saved
     * answer; stored as a string, keyed by question id.
     */
    String yourAnswer;
    int queslistSize;
    int assessSize;
    ArrayList<QuestionDetail> questionListitems;
    private OnlineComprehensiveAdapter questionAdapter;
    /**
     * One of "Comprehensive", "Image" or "Text", set by getData. Only "Comprehensive" changes
     * behaviour: the next handler then saves no answer.
     */
    private String questionMode;
    OnlineExamsActivity onlineExamsActivity;
    private ProgressBar progressBar;
    TestDescriptionFragment testDescriptionFragment;
    OnlineExamListitem onlineExam;
    AssessmentResponseJSON result;
    /**
     * Written in parseNetworkResponse and read by the response listener, which Volley calls after
     * parsing, so the listener sees the status of the request that just finished.
     */
    int mStatusCode=0;
    private String token;
    String TAG="TestQuestionFragment";
    String url = "https://erp.portal.example/qbox/assessment/questbox/onlinetest/?id=";
    /**
     * The online test instance id and a trailing slash are appended to this base before each PUT.
     */
    private String resultUrl="https://erp.portal.example/qbox/assessment/questbox/onlinetestinstance/";
    /**
     * Set to 1 by the next handler when arrayResult already holds an entry for questionid.
     */
    public int hasid=0;
    /**
     * Counts taps on the finish button in this instance; a fresh fragment starts again at 0.
     */
    private int count=0;
    SimpleExoPlayer simpleExoPlayer;
    PlayerView playerViewAudioFiles,playerViewAudioFilesComprehension;
    PlayerControlView playerControlView;
    /**
     * Map from test id string to that test's JSON text, passed unchanged from each instance to the
     * next through the arguments bundle.
     */
    HashMap<String, String> onlinetestData;

    /**
     * The player is built here, before onCreateView runs getData, so media can be prepared on it.
     * onDestroy releases it. Without arguments, id, assesPosition and position keep their default
     * of 0.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        simpleExoPlayer = new SimpleExoPlayer.Builder(getActivity()).build();
        Log.d(TAG, "onCreate: --------------------------- TEST QUESTION FRAGMENT ---------------------------");
        if (getArguments() != null) {
            id = getArguments().getInt("id");
            assesPosition = getArguments().getInt("assessPosition");
            position = getArguments().getInt("position");
            onlinetestData = (HashMap<String, String>) getArguments().getSerializable("onlinetestdata");
            Log.d(TAG, "onCreate: ONLINE TEST DATA FROM ARGS - "+onlinetestData);
        }
    }

    /**
     * Order matters. widgetInitialize must find the views before getData fills them. The radio
     * listeners are attached after getData, so the setChecked calls that restore a saved answer do
     * not fire them; getData sets yourAnswer and enables next itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_test_question, container, false);
        widgetInitialize(view);
        progressBar.setVisibility(View.VISIBLE);
        getData();
        // The cast and getSupportActionBar fail if the host is not an AppCompatActivity or has no
        // action bar; the exception is logged and the screen still works.
        try {
            ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "getData: f ",e );
        }

        // Maps the checked text option to its number. A checkedId outside the four cases, such as
        // the -1 reported when the group is cleared, leaves yourAnswer unchanged but still enables
        // next.
        textRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){
                case R.id.ques_option1:
                    yourAnswer="1";
                    break;
                case R.id.ques_option2:
                    yourAnswer="2";
                    break;
                case R.id.ques_option3:
                    yourAnswer="3";
                    break;
                case R.id.ques_option4:
                    yourAnswer="4";
                    break;
            }
            nextbtn.setEnabled(true);

        });

        // Same mapping for the image-option radio group, used when getData shows the image card.
        imageRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){
                case R.id.ques_image_radio1:
                    yourAnswer="1";;
                    break;
                case R.id.ques_image_radio2:
                    yourAnswer="2";;
                    break;
                case R.id.ques_image_radio3:
                    yourAnswer="3";;
                    break;
                case R.id.ques_image_radio4:
                    yourAnswer="4";;
                    break;
            }
            nextbtn.setEnabled(true);
        });
        // Opens the previous question in a new instance. The position < queslistSize guard skips
        // navigation if getData found no question at this position.
        backbtn.setOnClickListener(v -> {
            if (position < queslistSize) {
                TestQuestionFragment prevQuestionFragment = new TestQuestionFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                bundle.putInt("assessPosition", assesPosition);
                // At position 0 the same question is reloaded, though widgetInitialize disables
                // this button there.
                if  (position==0){
                    bundle.putInt("position", position);
                }else{
                    // The field is decremented, not only the bundle value, so onStop, which runs
                    // once this fragment is replaced, saves the position being moved to.
                    position--;
                    bundle.putInt("position", position);
                }
                bundle.putSerializable("onlinetestdata", onlinetestData);
                prevQuestionFragment.setArguments(bundle);
                getFragmentManager().beginTransaction()
                        .replace(R.id.test_frame, prevQuestionFragment)
                        .commit();
            }
        });
        // Saves the answer for a non-comprehension question, then either submits the assessment
        // (button reads FINISH) or uploads the answers so far and opens the next question.
        nextbtn.setOnClickListener(v -> {
            Log.d(TAG, "onClick: ID - "+ questionMode +questionid+yourAnswer);
            // The file name is "Answers" plus the stored ERP code plus the assessment id. For
            // example, ERP code "E1" and assessment 7 give "AnswersE17". getData reads the same
            // name to restore selections.
            SharedPreferences preferences = getActivity().getSharedPreferences("Answers" + PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("ERP Code", "") + onlineExam.getAssessment().get(assesPosition).getId(), Context.MODE_PRIVATE);
            Log.d(TAG, "onClick: SHARED TEST -- "+preferences.getString("28634", "empty"));
            // Comprehension questions skip this block, so this fragment adds no preference entry
            // or arrayResult entry for them.
            if (!questionMode.equals("Comprehensive")) {
                Log.d(TAG, "onClick: ID - "+questionid+yourAnswer);
                SharedPreferences.Editor editor=getActivity().getSharedPreferences("Answers" + PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("ERP Code", "") + onlineExam.getAssessment().get(assesPosition).getId(),Context.MODE_PRIVATE).edit();
                // Keyed by the question id as a string, e.g. question 12 is stored under "12".
                editor.putString(""+questionid, yourAnswer);
                editor.apply();
                // Removes entries in arrayResult whose id matches questionid, then appends the new
                // answer. For example, if the list holds (12,"2") and the user now picks option 3,
                // the old entry is removed and (12,"3") is added at the end.
                if (TestDescriptionFragment.arrayResult.size()!= 0) {
                    for (int i=0;i<TestDescriptionFragment.arrayResult.size();i++){
                        if (TestDescriptionFragment.arrayResult.get(i).getId()==questionid){
                            hasid=1;
                        }
                    }
                    if (hasid==1) {
                        for (int i=0;i<TestDescriptionFragment.arrayResult.size();i++){
                            if (TestDescriptionFragment.arrayResult.get(i).getId()==questionid){
                                TestDescriptionFragment.arrayResult.remove(i);
                            }
                        }
                        TestDescriptionFragment.arrayResult.add(new AssessmentResponseJSON(questionid, yourAnswer));
                    }else{
                        TestDescriptionFragment.arrayResult.add(new AssessmentResponseJSON(questionid, yourAnswer));
                    }
                }else{
                    TestDescriptionFragment.arrayResult.add(new AssessmentResponseJSON(questionid, yourAnswer));
                }
            }
            // The button text is the signal for the last question; getData sets it to FINISH when
            // position is queslistSize - 1.
            if (nextbtn.getText().toString().equals("FINISH")) {
                for (int i=0;i<TestDescriptionFragment.arrayResult.size();i++) {
                    Log.d(TAG, "onClick: RESULT ARRAY FINALLY --> " + TestDescriptionFragment.arrayResult.get(i).getId() + " - " + TestDescriptionFragment.arrayResult.get(i).getAnswer());
                }
                Log.d(TAG, "onClick: queslist.get(position).getQuestion(),INSTANCE ID---- "+ TestDescriptionFragment.onlineInstanceId);
                // With assessments still left, the status is empty and isNext is true, so success
                // opens the description of the next assessment. On the last one, the status is
                // "Completed" and success returns to OnlineExamsActivity. Example: assessSize 3
                // and assesPosition 1 gives 1 < 2, so next session; assesPosition 2 completes.
                if (assesPosition < assessSize-1){
                    Log.d(TAG, "onClick: TRUE CONDITION"+assesPosition+assessSize);
                    TestDescriptionFragment.resultData=new AssessmentResult(assessmentid, TestDescriptionFragment.arrayResult, "");
                    // Shown while the request runs; the response and error listeners hide it
                    // again.
                    progressBar.setVisibility(View.VISIBLE);
                    volleyRequestForResult(resultUrl+TestDescriptionFragment.onlineInstanceId+"/",assessmentid,TestDescriptionFragment.arrayResult,"",TestDescriptionFragment.resultData,true);
                }else {
                    Log.d(TAG, "onClick: FALSE CONDITION");
                    TestDescriptionFragment.resultData=new AssessmentResult(assessmentid, TestDescriptionFragment.arrayResult, "Completed");
                    Log.d(TAG, "onClick next btn: CALLING REQUEST FOR RESULT");
                    progressBar.setVisibility(View.VISIBLE);
                    volleyRequestForResult(resultUrl+TestDescriptionFragment.onlineInstanceId+"/",assessmentid,TestDescriptionFragment.arrayResult,"Completed",TestDescriptionFragment.resultData,false);
                }
            }else{
                for (int i=0;i<TestDescriptionFragment.arrayResult.size();i++){
                    Log.d(TAG, "onClick: RESULT ARRAY TILL NOW --> "+TestDescriptionFragment.arrayResult.get(i).getId()+" - "+TestDescriptionFragment.arrayResult.get(i).getAnswer());
                }
                // Uploads the answers gathered so far with an empty status each time next is
                // tapped. Navigation below does not wait for the reply.
                volleyRequestForResult(resultUrl+TestDescriptionFragment.onlineInstanceId+"/",assessmentid,TestDescriptionFragment.arrayResult,"",TestDescriptionFragment.resultData,true);
                Log.d(TAG, "onClick: POSITION ON CLICK - " + position);
                TestQuestionFragment nextQuestionFragment = new TestQuestionFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                bundle.putInt("assessPosition", assesPosition);
                // Wraps to the first question when the next index would pass the end. For example,
                // with 5 questions, position 4 sends 0. The field still becomes 5, and onStop then
                // stores 0 because 5 is not below queslistSize.
                if  (position+1>=queslistSize){
                    position++;
                    bundle.putInt("position", 0);
                }else{
                    position++;
                    bundle.putInt("position", position);
                }
                bundle.putSerializable("onlinetestdata", onlinetestData);
                nextQuestionFragment.setArguments(bundle);
                getFragmentManager().beginTransaction()
                        .replace(R.id.test_frame, nextQuestionFragment)
                        .commit();
            }
        });
        // Requires two taps: the first only shows a toast, and the second submits. Later taps
        // match neither branch and do nothing.
        finishbtn.setOnClickListener(v -> {
            count++;
            if (count==1){
                Toast.makeText(getActivity(),"Press Again to Finish",Toast.LENGTH_LONG).show();
            }else if (count==2){
                Log.d(TAG, "onClick: 1");
                // Submits with status "Completed" and isNext false whichever assessment is
                // current, so success returns to OnlineExamsActivity.
                TestDescriptionFragment.resultData=new AssessmentResult(assessmentid, TestDescriptionFragment.arrayResult, "Completed");
                Log.d(TAG, "onClick: 2");
                Log.d(TAG, "onClick: CALLING REQUEST FOR RESULT");
                progressBar.setVisibility(View.VISIBLE);

                Log.d(TAG, "onClick: 3");
                volleyRequestForResult(resultUrl+TestDescriptionFragment.onlineInstanceId+"/",assessmentid,TestDescriptionFragment.arrayResult,"Completed",TestDescriptionFragment.resultData,false);
                Log.d(TAG, "onClick: array result size - "+TestDescriptionFragment.arrayResult.size());
                // resultData was built from arrayResult just above, so its list and arrayResult
                // are read with the same index here.
                for (int i=0;i<TestDescriptionFragment.arrayResult.size();i++){
                    Log.d(TAG, "onClick: results for question ID "+TestDescriptionFragment.resultData.getResponseJSON().get(i).getId()+" - "+ TestDescriptionFragment.resultData.getResponseJSON().get(i).getAnswer());
                }
            }
        });
        // Moves on without reading yourAnswer, writing preferences, touching arrayResult or
        // sending anything. It wraps to position 0 after the last question, like the next handler.
        skipbtn.setOnClickListener(v -> {
            Log.d(TAG, "onClick: skip button clicked");
            TestQuestionFragment nextQuestionFragment = new TestQuestionFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("id", id);
            bundle.putInt("assessPosition", assesPosition);
            if (position+1>=queslistSize){
                position++;
                bundle.putInt("position", 0);
            }else{
                position++;
                bundle.putInt("position", position);
            }
            bundle.putSerializable("onlinetestdata", onlinetestData);
            nextQuestionFragment.setArguments(bundle);
            getFragmentManager().beginTransaction()
                    .replace(R.id.test_frame, nextQuestionFragment)
                    .commit();
        });
        return view;
    }
    /**
     * Saves a resume point when the fragment stops, including when a transaction replaces it. The
     * file is named from the ERP code and assessment id without the "Answers" prefix, so it is
     * separate from the answer file.
     */
    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, "onStop: STOPPED ACTIVITY");
        SharedPreferences.Editor editor = getActivity().getSharedPreferences(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("ERP Code", "") + assessmentid, Context.MODE_PRIVATE).edit();
        editor.putInt("id", id);
        editor.putInt("assessment", assesPosition);
        // A position at or past the end is stored as 0, so resuming starts from the first
        // question.
        if (position < queslistSize) {
            editor.putInt("position", position);
        } else {
            editor.putInt("position", 0);
        }

        editor.apply();

    }
    /**
     * Must run before getData, which writes into these views and also relies on the token read
     * here for later requests.
     */
    private void widgetInitialize(View view){
        Log.d(TAG, "widgetInitialize: ID - "+id+" TOTAL Assessments- "+assesPosition+" Question POSITION - "+position);
        onlineExamsActivity=new OnlineExamsActivity();
        testDescriptionFragment=new TestDescriptionFragment();
        questionListitems=new ArrayList<>();
        progressBar=(ProgressBar)view.findViewById(R.id.progressBar);
        // Read once per instance for the Authorization header; an absent token gives an empty
        // string.
        token= PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("token","");
        Log.d(TAG, "widgetInitialize: Recieved POSITION - "+position);
        ques_numberTotal=(TextView)view.findViewById(R.id.ques_numberTotal);
        quesNumber=(TextView)view.findViewById(R.id.ques_number);
        ques_testName=(TextView)view.findViewById(R.id.ques_testName);
        //TEXT VIEW CARD
        textCard=(CardView)view.findViewById(R.id.ques_textcard);
        textRadioGroup=(RadioGroup) view.findViewById(R.id.ques_radiogroup);
        questText=(TextView) view.findViewById(R.id.ques_text);
        imageInText=(ImageView)view.findViewById(R.id.inTextImage);
        textOption1=(RadioButton) view.findViewById(R.id.ques_option1);
        textOption2=(RadioButton) view.findViewById(R.id.ques_option2);
        textOption3=(RadioButton) view.findViewById(R.id.ques_option3);
        textOption4=(RadioButton) view.findViewById(R.id.ques_option4);
        //IMAGE CARD VIEW
        imageCard=(CardView)view.findViewById(R.id.ques_imagecard);
        imageRadioGroup=(RadioGroup) view.findViewById(R.id.ques_image_radiogroup);
        quesImage=(ImageView)view.findViewById(R.id.ques_image_ques);
        textInImage=(TextView)view.findViewById(R.id.ques_image_text);
        imageRadio1=(RadioButton)view.findViewById(R.id.ques_image_radio1);
        imageRadio2=(RadioButton) view.findViewById(R.id.ques_image_radio2);
        imageRadio3=(RadioButton)view.findViewById(R.id.ques_image_radio3);
        imageRadio4=(RadioButton)view.findViewById(R.id.ques_image_radio4);
        imageOption1=(ImageView)view.findViewById(R.id.ques_image_option1);
        imageOption2=(ImageView)view.findViewById(R.id.ques_image_option2);
        imageOption3=(ImageView)view.findViewById(R.id.ques_image_option3);
        imageOption4=(ImageView)view.findViewById(R.id.ques_image_option4);
        //BUTTONS
        backbtn=(Button)view.findViewById(R.id.ques_backbtn);
        nextbtn=(Button)view.findViewById(R.id.ques_nextbtn);
        finishbtn=(Button)view.findViewById(R.id.ques_finishbtn);
        skipbtn=(Button)view.findViewById(R.id.ques_skipbtn);
        //COMPREHENSIVE RECYCLER VIEW
        compreCard=(CardView)view.findViewById(R.id.ques_compre_card);
        compreLayout=(LinearLayout)view.findViewById(R.id.ques_compre_layout);
        recyclerView=(RecyclerView)view.findViewById(R.id.ques_recycler);
        imageInTextComprehension=(ImageView)view.findViewById(R.id.inTextImageComprehension);

        recyclerViewAudioFiles=(RecyclerView)view.findViewById(R.id.recycler_view_audio_files);
        playerViewAudioFiles=(PlayerView)view.findViewById(R.id.player);
        playerViewAudioFilesComprehension=(PlayerView)view.findViewById(R.id.playerComprehension);
        playerControlView=(PlayerControlView)view.findViewById(R.id.controls);
        // Both callbacks are empty, so the listener does nothing when comprehension rows attach or
        // detach.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {

            }
        });
        compre_ques_text=(TextView)view.findViewById(R.id.ques_compre_text);
        // There is no earlier question from the first one.
        if (position==0){
            backbtn.setEnabled(false);
        }
        // Default state before getData: the text card shows and the image card and comprehension
        // layout are hidden. Next stays disabled until an option is chosen or a saved answer is
        // restored.
        textRadioGroup.clearCheck();
        imageCard.setVisibility(View.GONE);
        compreLayout.setVisibility(View.GONE);
        nextbtn.setEnabled(false);
    }
    /**
     * Sends answers as a PUT and, on a 200 reply, navigates according to isNext. With answers
     * (12,"3") and (15,"1"), assessment 7 and status "Completed", the body holds assessment_id 7,
     * ResponseJSON [{"id":12,"answer":"3"},{"id":15,"answer":"1"}] and status "Completed".
     */
    private void volleyRequestForResult(String url,int assessmentID,ArrayList<AssessmentResponseJSON> responseResult,String status,AssessmentResult Data,boolean isNext) {
        Log.d(TAG, "volleyRequestForResult: test question url "+url);
        JSONArray array = new JSONArray();
        for (int i = 0; i < responseResult.size(); i++) {
            JSONObject obj = new JSONObject();
            // A failure while filling one answer object is logged, and the object is still added
            // to the array as far as it was filled.
            try {
                obj.put("id", responseResult.get(i).getId());
                obj.put("answer", responseResult.get(i).getAnswer());
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "getData: g ",e );
            }
            try {
                array.put(obj);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "getData: h ",e );
            }
        }
        JSONObject jsonOBJ = new JSONObject();
        try {
            jsonOBJ.put("assessment_id", assessmentID);
            jsonOBJ.put("ResponseJSON", array);
            jsonOBJ.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(TAG, "getData: i ",e );
        }

        // A StringRequest whose body and content type come from the overrides below, carrying the
        // JSON object built above.
        StringRequest stringRequest = new StringRequest(Request.Method.PUT, url
                , response -> {
                    Log.d(TAG, "onResponse: start");
                    // Only status 200 counts as success. Any other code that reaches this listener
                    // shows an error toast, and the progress bar stays visible.
                    if (mStatusCode == 200) {
                        try {
                            for (int i = 0; i < TestDescriptionFragment.arrayResult.size(); i++) {
                                Log.d(TAG, "onClick: RESULT ARRAY ON FINISH --> " + TestDescriptionFragment.arrayResult.get(i).getId() + " - " + TestDescriptionFragment.arrayResult.get(i).getAnswer());
                            }
                            Log.d(TAG, "response" + response);
                            if (isNext){
                                Log.d(TAG, "onResponse: Starting next session");
                                // The pre-increment both advances this field and passes the
                                // following assessment's index, e.g. 0 becomes 1, to
                                // TestDescriptionFragment.newInstance.
                                getFragmentManager().beginTransaction()
                                        .replace(R.id.test_frame,TestDescriptionFragment.newInstance(id,assessSize,++assesPosition,"testMode"))
                                        .commit();
                            }else {
                                // Returns to the test list screen after the final submission.
                                startActivity(new Intent(getActivity(), OnlineExamsActivity.class));
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "getData: j ",e );
                        }
                        progressBar.setVisibility(View.GONE);
                    }else{
                        Toast.makeText(getActivity(),"Error in response",Toast.LENGTH_SHORT).show();
                    }
        }, error -> {
            Log.d(TAG, "IN RESULT VOLLEY REQUEST-  onErrorResponse: "+error.getMessage());
            progressBar.setVisibility(View.GONE);

            // A 500 reply shows "Invalid Credentials", and because the checks below still run, a
            // matching error type can show a second toast.
            NetworkResponse response = error.networkResponse;
            if (response != null && response.statusCode == 500) {
                Toast.makeText(getActivity(), "Invalid Credentials", Toast.LENGTH_SHORT).show();

            }
            // Volley's NoConnectionError is a subclass of NetworkError, so it is tested here
            // first; a lost connection therefore reports "timeout error" instead of "No network
            // connection".
            if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                Toast.makeText(getActivity(), "timeout error", Toast.LENGTH_SHORT).show();
            } else if (error instanceof AuthFailureError) {
                Toast.makeText(getActivity(), "Authentication failure error", Toast.LENGTH_SHORT).show();
            } else if (error instanceof ServerError) {
                Toast.makeText(getActivity(), "Server error", Toast.LENGTH_SHORT).show();
            } else if (error instanceof NetworkError) {
                Toast.makeText(getActivity(), "No network connection", Toast.LENGTH_SHORT).show();
            } else if (error instanceof ParseError) {
                Toast.makeText(getActivity(), "Please wait,parse error", Toast.LENGTH_SHORT).show();
            }
        }) {
            // keeps the status code for the response listener
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                mStatusCode = response.statusCode;
                Log.d(TAG, "mStatusCode: " + mStatusCode);
                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + token);
                headers.put("Content-Type", "application/json");
                Log.d(TAG, "getHeaders: ");
                return headers;
            }

            @Override
            public String getBodyContentType() {
                Log.d(TAG, "getBodyContentType: START");
                return "application/json";
            }

            @Override
            public byte[] getBody() {
                Log.d(TAG, "getBody: START");
                try {
                    Log.i("TESTQUESTIONFRAGMENT", "JSON FOR RESULT FROM BODY --> " + jsonOBJ.toString());
                    return jsonOBJ.toString().getBytes();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, "getData: k ",e );
                }
                Log.d(TAG, "getBody: END");
                return null;
            }

        };stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // A new request queue is created for each call and the request is added to it.
        RequestQueue queue = Volley.newRequestQueue(getActivity());
        queue.add(stringRequest);
    }
    @Override
    public void onPause() {
        super.onPause();
        playerPause();
    }
    /**
     * setPlayWhenReady(false) pauses playback but keeps the prepared media, so the user can resume
     * from the controller.
     */
    void playerPause(){
        simpleExoPlayer.setPlayWhenReady(false);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the player built in onCreate; the player must not be used after this.
        simpleExoPlayer.release();
    }
    /**
     * Fills the screen for the question at position in assessment assesPosition. It also sets
     * questionid, assessmentid and questionMode, which the next handler and the result request
     * depend on.
     */
    private void getData() {
        // The map lookup uses the id as a string, e.g. id 42 reads key "42".
        Log.d(TAG, "getData: START ID = "+ id +" AND "+onlinetestData.get(String.valueOf(id)));
        Gson gson=new GsonBuilder().disableHtmlEscaping().create();
        // Gson decodes the stored JSON text back into the test model; disableHtmlEscaping affects
        // only serialization.
        onlineExam=gson.fromJson(onlinetestData.get(String.valueOf(id)), OnlineExamListitem.class);
        queslistSize = onlineExam.getAssessment().get(assesPosition).getQuesPaper().getQueslist().size();
        Log.d(TAG, "getData: queslistSize " + queslistSize);
        assessSize=onlineExam.getAssessment().size();

        Log.d(TAG, "getData: position " + position);
        ArrayList<quesList> queslist = onlineExam.getAssessment().get(assesPosition).getQuesPaper().getQueslist();
        // Everything that depends on a question at this index sits inside this guard.
        if (position< queslistSize) {
            try {
                // A non-null comprehension text chooses the comprehension layout, whatever the
                // question field holds.
                if (queslist.get(position).getComprehension_text() != null) {
                    Log.d(TAG, "getData: comperhension text != null");
                    Document doc = Jsoup.parse(queslist.get(position).getComprehension_text());
                    questionMode = "Comprehensive";
                    Log.d(TAG, "getData: COMPREHENSIVE TYPE");
                    questionid = queslist.get(position).getId();
                    assessmentid= onlineExam.getAssessment().get(assesPosition).getId();
                    Log.d(TAG, "getData: comprehension whole text "+doc.wholeText());
                    Log.d(TAG, "getData: comprehension text "+doc.text());
                    // Audio is taken from a nested source tag first and falls back to a src on the
                    // audio tag itself; jsoup's attr returns an empty string when no element has
                    // the attribute.
                    String audio = doc.select("audio").select("source").attr("src");
                    String audio1 = doc.select("audio").attr("src");
                    String image = doc.select("img").attr("src");


                    if (!audio.isEmpty()){
                        Log.d(TAG, "getData: comprehension audio Source "+audio);
                        playerViewAudioFilesComprehension.setPlayer(simpleExoPlayer);
                        playerViewAudioFilesComprehension.setVisibility(View.VISIBLE);
                        playerViewAudioFilesComprehension.showController();
                        // Only spaces are percent-encoded. For example, "clip one.mp3" becomes
                        // "clip%20one.mp3".
                        audio=audio.replace(" ","%20");
                        Log.d(TAG, "getData: changed audio Source "+audio);
                        // Builds a progressive (single-file) source for the URL and prepares the
                        // shared player. playWhenReady is not set here, so playback starts from
                        // the controller.
                        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(
                                getActivity(), Util.getUserAgent(getActivity(), "com.k12.postman"));
                        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                                .createMediaSource(MediaItem.fromUri(audio));
                        simpleExoPlayer.prepare(mediaSource);
                    }
                    else if (!audio1.isEmpty()){
                        playerViewAudioFilesComprehension.setPlayer(simpleExoPlayer);
                        playerViewAudioFilesComprehension.setVisibility(View.VISIBLE);
                        playerViewAudioFilesComprehension.showController();

                        audio1=audio1.replace(" ","%20");
                        Log.d(TAG, "getData: changed audio "+audio1);
                        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(
                                getActivity(), Util.getUserAgent(getActivity(), "com.k12.postman"));
                        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                                .createMediaSource(MediaItem.fromUri(audio1));
                        simpleExoPlayer.prepare(mediaSource);
                    }

                    // Shows the src of the first img element that has one, loaded through Glide.
                    if (!image.isEmpty()) {
                        Log.d(TAG, "getData: comprehension image "+image);
                        imageInTextComprehension.setVisibility(View.VISIBLE);
                        Glide.with(getActivity()).load(image).into(imageInTextComprehension);
                    }
                    // Sub-questions of the comprehension are handed to OnlineComprehensiveAdapter
                    // in "TestMode" together with the assessment id.
                    for (int k = 0; k < queslist.get(position).getQuestion_detail().size(); k++) {
                        questionListitems.add(queslist.get(position).getQuestion_detail().get(k));
                    }
                    questionAdapter = new OnlineComprehensiveAdapter(onlineExam.getAssessment().get(assesPosition).getId(), questionListitems, "TestMode", getActivity());
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyclerView.setAdapter(questionAdapter);
                    textCard.setVisibility(View.GONE);
                    compreLayout.setVisibility(View.VISIBLE);
                    // Audio tags are removed before taking the text, so the shown passage contains
                    // only the text that remains in the document.
                    doc.getElementsByTag("audio").remove();
                    compre_ques_text.setText("Comprehension text : " + doc.text());
                } else {
                    Log.d(TAG, "getData: comperhension text == null");
                    Document doc = Jsoup.parse(queslist.get(position).getQuestion());
                    try {
                        // Image-only layout is chosen when neither the question nor the first
                        // option has text. Only option 1 is tested; options 2 to 4 are then read
                        // as images too.
                        if (!doc.hasText() && !Jsoup.parse(queslist.get(position).getOption().get(0)).hasText()) {
                            Log.d(TAG, "getData: ONLY IMAGE SECTION");
                            final Elements imgEle = doc.select("img");
                            imageCard.setVisibility(View.VISIBLE);
                            textCard.setVisibility(View.GONE);
                            questionMode = "Image";
                            questionid = queslist.get(position).getId();
                            assessmentid = onlineExam.getAssessment().get(assesPosition).getId();
                            // Each get(0) throws if that HTML has no img. The catch below logs it,
                            // and views set before the failure keep their values.
                            Glide.with(getActivity()).load(imgEle.get(0).attr("src")).into(quesImage);
                            final Elements opt1 = Jsoup.parse(queslist.get(position).getOption().get(0)).select("img");
                            Glide.with(getActivity()).load(opt1.get(0).attr("src")).into(imageOption1);
                            final Elements opt2 = Jsoup.parse(queslist.get(position).getOption().get(1)).select("img");
                            Glide.with(getActivity()).load(opt2.get(0).attr("src")).into(imageOption2);
                            final Elements opt3 = Jsoup.parse(queslist.get(position).getOption().get(2)).select("img");
                            Glide.with(getActivity()).load(opt3.get(0).attr("src")).into(imageOption3);
                            final Elements opt4 = Jsoup.parse(queslist.get(position).getOption().get(3)).select("img");
                            Glide.with(getActivity()).load(opt4.get(0).attr("src")).into(imageOption4);
                        } else {
                            Log.d(TAG, "getData: IMAGE IN TEXT SECTION ");

                            try {
                                // Shows an image embedded in a text question when the question
                                // HTML contains an img.
                                final Elements imgEleImage = doc.select("img");
                                Log.d(TAG, "getData: QUESTION-- " + doc);
                                if (!imgEleImage.isEmpty()) {
                                    Log.d(TAG, "getData: ELEMENT --"+imgEleImage.get(0).attr("src"));
                                    if (!imgEleImage.get(0).attr("src").equals(null)) {
                                        Log.d(TAG, "getData: IN TRUE");
                                        Log.d(TAG, "getData: SETTNIG IMAGE IN IMAGEINTEXT QUESTION");
                                        imageInText.setVisibility(View.VISIBLE);
                                        Glide.with(getActivity()).load(imgEleImage.get(0).attr("src")).into(imageInText);
                                    } else {
                                        Log.d(TAG, "getData: IN FALSE");
                                        imageInText.setVisibility(View.GONE);
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e(TAG, "getData: a ",e );
                            }
                            questText.setVisibility(View.VISIBLE);
                            questionMode = "Text";
                            // Re-parsed from the same HTML to find audio; doc itself has its audio
                            // tags removed before its text is shown.
                            Document doc1 = Jsoup.parse(queslist.get(position).getQuestion());
                            String audio = doc1.select("audio").select("source").attr("src");
                            String ret = doc1.select("audio").attr("src");
                            if (!audio.isEmpty()) {
                                playerViewAudioFiles.setPlayer(simpleExoPlayer);
                                playerViewAudioFiles.setVisibility(View.VISIBLE);
                                playerViewAudioFiles.showController();
                                Log.d(TAG, "getData: audio source " + audio);
                                audio = audio.replace(" ", "%20");
                                Log.d(TAG, "getData: changed audio Source" + audio);
                                DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(
                                        getActivity(), Util.getUserAgent(getActivity(), "com.k12.postman"));
                                ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                                        .createMediaSource(MediaItem.fromUri(audio));
                                simpleExoPlayer.prepare(mediaSource);

                            } else if (!ret.isEmpty()) {
                                playerViewAudioFiles.setPlayer(simpleExoPlayer);
                                playerViewAudioFiles.setVisibility(View.VISIBLE);
                                Log.d(TAG, "getData: audio " + ret);
                                playerViewAudioFiles.showController();
                                ret = ret.replace(" ", "%20");
                                Log.d(TAG, "getData: changed audio" + ret);
                                DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(
                                        getActivity(), Util.getUserAgent(getActivity(), "com.k12.postman"));
                                ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                                        .createMediaSource(MediaItem.fromUri(ret));

                                simpleExoPlayer.prepare(mediaSource);

                            }
                            // wholeText keeps the original line breaks and spacing, unlike text().
                            doc.getElementsByTag("audio").remove();
                            questText.setText("Question : " + doc.wholeText());
                            Log.d(TAG, "getData: ONLY TEXT SECTION");
                            questionid = queslist.get(position).getId();
                            assessmentid = onlineExam.getAssessment().get(assesPosition).getId();
                            questText.setVisibility(View.VISIBLE);
                            questionMode = "Text";
                            // Options are HTML; text() flattens them to plain text for the radio
                            // labels.
                            Document text1 = Jsoup.parse(queslist.get(position).getOption().get(0));
                            textOption1.setText(text1.text());
                            Document text2 = Jsoup.parse(queslist.get(position).getOption().get(1));
                            textOption2.setText(text2.text());
                            Document text3 = Jsoup.parse(queslist.get(position).getOption().get(2));
                            textOption3.setText(text3.text());
                            Document text4 = Jsoup.parse(queslist.get(position).getOption().get(3));
                            textOption4.setText(text4.text());
                            try {
                                // If the first option holds an image, the options are shown as
                                // four images on the image card, with the question text in
                                // textInImage and quesImage hidden. questionMode stays "Text".
                                if (!text1.select("img").isEmpty()) {
                                    new Element(text1.select("img").get(0).attr("src"));
                                    Log.d(TAG, "getData: ELEMENT == NULL");
                                    imageCard.setVisibility(View.VISIBLE);
                                    textCard.setVisibility(View.GONE);
                                    quesImage.setVisibility(View.GONE);
                                    textInImage.setVisibility(View.VISIBLE);
                                    textInImage.setText("Question : " + doc.text());
                                    final Elements img1 = text1.select("img");
                                    Glide.with(getActivity()).load(img1.get(0).attr("src")).into(imageOption1);
                                    final Elements img2 = text2.select("img");
                                    Glide.with(getActivity()).load(img2.get(0).attr("src")).into(imageOption2);
                                    final Elements img3 = text3.select("img");
                                    Glide.with(getActivity()).load(img3.get(0).attr("src")).into(imageOption3);
                                    final Elements img4 = text4.select("img");
                                    Glide.with(getActivity()).load(img4.get(0).attr("src")).into(imageOption4);
                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e(TAG, "getData: b ",e );
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(TAG, "getData: c ",e );
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "getData: exception catched d ",e );
                e.printStackTrace();
            }
            Log.d(TAG, "getData: position set " + position);

                // The counters are one-based, e.g. position 2 of 10 questions shows "Question :
                // 3/10".
                ques_numberTotal.setText("Question : " + (position + 1) + "/" + queslistSize);
                quesNumber.setText("Question : " + (position + 1));
                ques_testName.setText(onlineExam.getAssessment().get(assesPosition).getQuesPaper().getQuestion_paper_name());
            }
            // On the last index, e.g. position 9 of 10, next becomes FINISH, which the next
            // handler checks to submit instead of advancing.
            if (position== queslistSize-1){
                nextbtn.setText("FINISH");
            }
            // Reads from the same answer file name the next handler writes; "empty" marks a
            // question with no saved answer.
            SharedPreferences preferences = getActivity().getSharedPreferences("Answers" + PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("ERP Code", "") + onlineExam.getAssessment().get(assesPosition).getId(), Context.MODE_PRIVATE);
            String answer = preferences.getString("" + questionid, "empty");
            Log.d(TAG, "getData: ANSWER -- " + answer);
            if (!answer.equals("empty")) {
                // The visible card decides which radio group to restore into. Any layout that
                // leaves the image card hidden, comprehension included, uses the text options.
                if (imageCard.getVisibility() == View.GONE) {
                    switch (answer) {
                        case "1":
                            textOption1.setChecked(true);
                            yourAnswer = "1";
                            break;
                        case "2":
                            textOption2.setChecked(true);
                            yourAnswer = "2";
                            break;
                        case "3":
                            textOption3.setChecked(true);
                            yourAnswer = "3";
                            break;
                        case "4":
                            textOption4.setChecked(true);
                            yourAnswer = "4";
                            break;
                    }
                    nextbtn.setEnabled(true);
                } else {
                    switch (answer) {
                        case "1":
                            imageRadio1.setChecked(true);
                            yourAnswer = "1";
                            break;
                        case "2":
                            imageRadio2.setChecked(true);
                            yourAnswer = "2";
                            break;
                        case "3":
                            imageRadio3.setChecked(true);
                            yourAnswer = "3";
                            break;
                        case "4":
                            imageRadio4.setChecked(true);
                            yourAnswer = "4";
                            break;
                    }
                    nextbtn.setEnabled(true);

                }

            }
            // Hidden here after the view is filled; an exception caught above still reaches this
            // line.
            progressBar.setVisibility(View.GONE);

    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
    /**
     * Lets code that holds no reference to this fragment enable next, for example once a choice
     * has been made in another view. It acts on the most recently inflated button.
     */
    public static void enableNextButton(){
        nextbtn.setEnabled(true);
    }

}
