/*
 * Runs a practice multiple-choice test: it fetches published MCQ questions for the chosen subject,
 * grade and chapter, shows them one at a time, lets the user mark at most one of four options per
 * question, then scores the marks locally and posts them back. The Volley GET response fills
 * parallel per-question lists, loadQuestions renders one index, and the navigation handlers move
 * the on-screen selection flags into markedAnswersList before switching questions. Submission runs
 * confirm dialog, then calculateScore, then submitTestResult, then fillResponseArray, and finally
 * a success or retry dialog. Dialogs are only shown while isActivityVisible is true, and every
 * network failure ends in a dialog that offers a retry or a return to PracticeSubjectsActivity.
 */
package com.k12.postman.ui.practice_question;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.preference.PreferenceManager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.k12.postman.R;
import com.k12.postman.utils.URLImageParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PracticeTestActivity extends AppCompatActivity {

    private static final String TAG = PracticeTestActivity.class.getSimpleName();
    private TextView questionInfo;
    private Button nextButton, prevButton;
    int whichOneSelected = 0;
    /**
     * Selection flags for the option currently highlighted on screen; the select and unselect
     * helpers keep at most one of them, together with isFirstSelected, set to true.
     */
    boolean isSecondSelected = false, isThirdSelected = false, isFourthSelected = false;
    /**
     * Index of the question on screen; it stays -1 until the first question is loaded, and the
     * next-button handler checks for that value.
     */
    int current_question = -1;
    boolean isFirstSelected = false;
    /**
     * Question count, set from questionList once the response is parsed, and shown as the
     * denominator of the "x / n" counter.
     */
    int no_of_questions = -1;
    /**
     * Holds one entry per question: 1 to 4 for the marked option, or -1 for unanswered. It is
     * created in setUpQuestions, so it is null before any questions arrive.
     */
    int[] markedAnswersList;
    boolean isOptionMarked = false;
    private TextView questionText, firstOptionText, secondOptionText, thirdOptionText, fourthOptionText;
    private ImageView questionImage, firstOptionImage, secondOptionImage, thirdOptionImage, fourthOptionImage;
    /**
     * Count of correct marks; it stays -1 until calculateScore runs and is posted as a string in
     * mark_scored.
     */
    int total_score = -1;
    /**
     * Per-question submission records built by fillResponseArray; it is set to null when that
     * build fails, and submitTestResult then stops.
     */
    private JSONArray responseArray;
    /**
     * Whole question response, kept so fillResponseArray can read the per-question data again at
     * submit time.
     */
    private JSONObject finalResponse;
    /**
     * Socket timeout in milliseconds used only for the submit request; the question fetch uses its
     * own 50000 ms.
     */
    private static final int MY_SOCKET_TIMEOUT_MS = 30000;
    /**
     * Gates every builder.show() and progress.show() call so a Volley callback arriving while the
     * screen is paused does not open a dialog.
     */
    boolean isActivityVisible = false;
    String subjectId, chapterId, gradeId;
    CardView layout;
    /**
     * Parallel lists filled in setUpQuestions, all indexed by question position; answerList holds
     * one character per question, which calculateScore parses as the correct option number.
     */
    List<String> questionList = new ArrayList<>(), firstOptionList = new ArrayList<>(),
            secondOptionList = new ArrayList<>(), thirdOptionList = new ArrayList<>(),
            fourthOptionList = new ArrayList<>(), answerList = new ArrayList<>();
    /**
     * Bearer token sent in the GET Authorization header and in the POST body; it is loaded from
     * default shared preferences in widgetInitialize.
     */
    private String token = "";
    private ProgressDialog progress;
    private boolean isTestSubmitted = false;
    /**
     * Dialog theme resource; it stays 0, meaning the default theme, on API 19 and below.
     */
    private int resId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_test);
        isActivityVisible = true;
        // Chapter and subject ids are only assigned when the launching intent carries them, and
        // they go straight into the question query string.
        if(getIntent().getStringExtra("chapter_id")!=null){
            chapterId = getIntent().getStringExtra("chapter_id");
        }
        if(getIntent().getStringExtra("subject_id")!=null){
            subjectId = getIntent().getStringExtra("subject_id");
        }
        // Must run before requestQuestions, because it loads the token and gradeId that the
        // request URL and headers read.
        widgetInitialize();
        // The progress dialog is created before the request so hideProgress in the callbacks
        // always has a dialog to check.
        showProgress("", "Loading mcq questions...");
        requestQuestions("https://api.school.example/qbox/academic/questbox/question/");
        // Setting resId after queuing the request still works, because Volley delivers responses
        // later on the main thread, after onCreate has returned.
        if(Build.VERSION.SDK_INT>19){
            resId = R.style.MyAlertDialogStyle;
        }else
            resId = 0;


    }

    /**
     * Each call builds a new non-cancelable spinner and replaces the field, so hideProgress and
     * dismiss always act on the most recent one.
     */
    private void showProgress(String title, String msg) {
        progress = new ProgressDialog(this);
        progress.setTitle(title);
        progress.setMessage(msg);
        progress.setCancelable(false);
        progress.setCanceledOnTouchOutside(false);
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if(isActivityVisible)
            progress.show();
    }

    private void requestQuestions(String url) {
        // Adds the fixed filters (first page, Published, MCQ) and the subject, grade and chapter
        // ids to the base URL.
        url = url + "?pagenumber=1&question_status=Published&ques_type=MCQ&subject="+subjectId+"&grade="+gradeId+"&chapter="+chapterId;
        Log.d(TAG, "requestQuestions: "+url);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, "onResponse: fdas " + response);
                        // The spinner is hidden before parsing so neither the empty-test dialog
                        // nor the question screen appears under it.
                        hideProgress();

                        try {
                            JSONArray jsonArray = response.getJSONArray("data");
                            // An empty data array means no test exists for this chapter, so the
                            // user is sent back through the completed dialog and no question is
                            // loaded.
                            if (jsonArray.length() < 1) {
                                //ques is completed
                                Log.d(TAG, "onResponse: in test completed response");
                                showMCQCompletedDialog();
                            } else if (jsonArray.length() > 0) {
                                Log.d(TAG, "onResponse: set up questuion "+jsonArray.toString());
                                setUpQuestions(response);
                            }
                        } catch (JSONException e) {
                            Log.e(TAG, "onResponse: ", e);
                            //json exception occur
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, "onErrorResponse: caught volley error ", error);
                        showErrorDialog();
                    }
                }) {
            // Every fetch sends the stored token as a Bearer Authorization header; if no token is
            // stored, the header carries only the word Bearer.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + token);
                params.put("Content-Type", "application/json; charset=UTF-8");
                return params;
            }

            public String getBodyContentType() {
                return "application/json";
            }
        };
        // The fetch allows 50 seconds per attempt, with Volley's default retry count and backoff
        // multiplier.
        int socketTimeout = 50000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        // A fresh queue is created for each call, including each retry from the error dialog.
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(jsonObjectRequest).setRetryPolicy(policy);
    }


    /**
     * Tells the user no test is assigned; closing it opens the subject list and finishes this
     * activity.
     */
    private void showMCQNotAssignedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this,resId);
        builder.setTitle("Test is not assigned").setMessage("No test has been assigned to you")
                .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        startActivity(new Intent(PracticeTestActivity.this, PracticeSubjectsActivity.class));
                        finish();
                    }
                });
        if(isActivityVisible)
        builder.show();
    }

    private void showMCQCompletedDialog() {
        // A local resId shadows the field but is computed the same way, so this dialog gets the
        // same theme as the others.
        int resId = 0;
        if(Build.VERSION.SDK_INT>19){
            resId = R.style.MyAlertDialogStyle;

        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this,resId);
        // Not cancelable, so "Go back" is the only way out, and it replaces this screen with the
        // subject list.
        builder.setTitle("No Test").setMessage("Test for the selected chapter is not available.").setCancelable(false)
                .setPositiveButton("Go back", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        startActivity(new Intent(PracticeTestActivity.this,PracticeSubjectsActivity.class));
                        finish();
                    }
                });
        Log.d(TAG, "showMCQCompletedDialog: isActivityVisible "+isActivityVisible);
        if(isActivityVisible)
            builder.show();
    }

    /**
     * Shown for a fetch failure or a parse failure in setUpQuestions; hideProgress runs first
     * because these paths can arrive while the spinner is still up.
     */
    private void showErrorDialog() {
        //unable to load question at the moment
        hideProgress();
        AlertDialog.Builder builder = new AlertDialog.Builder(this,resId);
        builder.setTitle("Network error").setMessage("Can't load question at the moment. Kindly retry after sometime").setCancelable(false)
                .setPositiveButton("Go back", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        startActivity(new Intent(PracticeTestActivity.this,PracticeSubjectsActivity.class));
                        finish();
                    }
                })
                .setNeutralButton("Retry", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //start retrying
                        dialog.cancel();
                        // Retry shows a new spinner and repeats the same GET with the current
                        // subject, grade and chapter ids.
                        showProgress("Retrying..","Loading questions..");
                        requestQuestions("https://api.school.example/qbox/academic/questbox/question/");
                    }
                });
        if(isActivityVisible)
            builder.show();
    }

    /**
     * Assumes showProgress has already run; progress is null before the first call.
     */
    private void hideProgress() {
        if(progress.isShowing())
            progress.dismiss();
    }

    /**
     * Converts the response into the parallel lists, one entry per element of the data array, and
     * then shows the first question.
     */
    private void setUpQuestions(JSONObject response) {
        try {
            JSONArray jsonArray = response.getJSONArray("data");
            responseArray = new JSONArray();
            finalResponse = response;
            // Sized to the data array, so its indexes line up with the list entries added in the
            // loop below.
            markedAnswersList = new int[jsonArray.length()];
            for(int i = 0; i < jsonArray.length(); i++){
                JSONObject questionObj = jsonArray.getJSONObject(i);
                //question list separate
                questionList.add(questionObj.get("question").toString());
                //option set
                JSONArray optionArray = questionObj.getJSONArray("option");
                Log.d(TAG, "setUpQuestions: option xxx "+optionArray);
                firstOptionList.add(optionArray.getString(0));
                secondOptionList.add(optionArray.getString(1));
                thirdOptionList.add(optionArray.getString(2));
                fourthOptionList.add(optionArray.getString(3));
                //answer
                answerList.add(questionObj.get("correct_ans").toString().substring(8,9));
                // Every question starts unanswered.
                markedAnswersList[i] = -1;
            }
            // The spinner is dismissed directly, since onResponse has already hidden it once.
            progress.dismiss();
            no_of_questions = questionList.size();
            // Shows the first question; current_question changes from -1 to 0 here.
            loadQuestions(0);



        } catch (JSONException e) {
            Log.e(TAG, "setUpQuestions: error while fetching json ", e);
           showErrorDialog();
        }


    }

    /**
     * Renders question i and its four options, ignoring any index outside 0 to size-1. Callers run
     * setUpUI first so text views left hidden by an earlier image question become visible again.
     */
    private void loadQuestions(int i) {
        if(i<questionList.size()&&i>=0){
            current_question = i;
            // The counter is 1-based, so index 0 of 30 questions reads "1 / 30".
            questionInfo.setText(current_question+1 +" / " + no_of_questions);
            // Index 0 hides only Previous and the last index hides only Next; any middle index
            // shows both. With one question, index 0 takes the first branch, so Next stays
            // visible.
            if(current_question ==0)
                prevButton.setVisibility(View.INVISIBLE);
            else if(current_question==questionList.size()-1)
                nextButton.setVisibility(View.INVISIBLE);
            else{
                prevButton.setVisibility(View.VISIBLE);
                nextButton.setVisibility(View.VISIBLE);
            }
            // Question HTML is rendered with a URLImageParser as the image getter, so embedded img
            // tags are resolved through that class.
            questionText.setText(Html.fromHtml(questionList.get(current_question), new URLImageParser(questionText,this), null));
            String questionText2 = questionText.getText().toString().trim().toLowerCase();
            // If the rendered text ends in jpg, jpeg or png, the whole text is taken as an image
            // URL: the text view is hidden and Glide loads that URL into the matching ImageView.
            if(questionText2.endsWith("jpg")||questionText2.endsWith("jpeg")||questionText2.endsWith("png")){
                //question is an image
                questionText.setVisibility(View.GONE);
                questionImage.setVisibility(View.VISIBLE);
                Glide.with(this).load(questionText.getText().toString().trim()).into(questionImage);
            }
            // Each option goes through the same render-then-check-for-image steps as the question,
            // using its own text and image views.
            firstOptionText.setText(Html.fromHtml(firstOptionList.get(current_question),new URLImageParser(firstOptionText,this),null));
            String firstOptionText2 = firstOptionText.getText().toString().trim().toLowerCase();
            if(firstOptionText2.endsWith("jpg")||firstOptionText2.endsWith("jpeg")||firstOptionText2.endsWith("png")){
                firstOptionText.setVisibility(View.GONE);
                firstOptionImage.setVisibility(View.VISIBLE);
                Glide.with(this).load(firstOptionText.getText().toString().trim()).into(firstOptionImage);
            }
            secondOptionText.setText(Html.fromHtml(secondOptionList.get(current_question),new URLImageParser(secondOptionText,this),null));
            String secondOptionText2 = secondOptionText.getText().toString().trim().toLowerCase();
            if(secondOptionText2.endsWith("jpg")||secondOptionText2.endsWith("jpeg")||secondOptionText2.endsWith("png")){
                secondOptionText.setVisibility(View.GONE);
                secondOptionImage.setVisibility(View.VISIBLE);
                Glide.with(this).load(secondOptionText.getText().toString().trim()).into(secondOptionImage);
            }
            thirdOptionText.setText(Html.fromHtml(thirdOptionList.get(current_question),new URLImageParser(thirdOptionText,this),null));
            String thirdOptionText2 = thirdOptionText.getText().toString().trim().toLowerCase();
            if(thirdOptionText2.endsWith("jpg")||thirdOptionText2.endsWith("jpeg")||thirdOptionText2.endsWith("png")){
                thirdOptionText.setVisibility(View.GONE);
                thirdOptionImage.setVisibility(View.VISIBLE);
                Glide.with(this).load(thirdOptionText.getText().toString().trim()).into(thirdOptionImage);
            }
            fourthOptionText.setText(Html.fromHtml(fourthOptionList.get(current_question),new URLImageParser(fourthOptionText,this),null));
            String fourthOptionText2 = fourthOptionText.getText().toString().trim().toLowerCase();
            if(fourthOptionText2.endsWith("jpg")||fourthOptionText2.endsWith("jpeg")||fourthOptionText2.endsWith("png")){
                fourthOptionText.setVisibility(View.GONE);
                fourthOptionImage.setVisibility(View.VISIBLE);
                Glide.with(this).load(fourthOptionText.getText().toString().trim()).into(fourthOptionImage);
            }




        }

    }

    /**
     * Clears all four selection flags and highlights, and restores the text-view and image-view
     * visibility that loadQuestions may have swapped for image content.
     */
    private void setUpUI() {
        //unselect all the options and show text instead of images
        isFourthSelected = false;
        isThirdSelected = false;
        isSecondSelected = false;
        isFirstSelected = false;
        firstOptionText.setBackgroundColor(Color.WHITE);
        firstOptionText.setTextColor(Color.BLACK);
        secondOptionText.setBackgroundColor(Color.WHITE);
        secondOptionText.setTextColor(Color.BLACK);
        thirdOptionText.setBackgroundColor(Color.WHITE);
        thirdOptionText.setTextColor(Color.BLACK);
        fourthOptionText.setBackgroundColor(Color.WHITE);
        fourthOptionText.setTextColor(Color.BLACK);
        questionText.setVisibility(View.VISIBLE);
        firstOptionText.setVisibility(View.VISIBLE);
        secondOptionText.setVisibility(View.VISIBLE);
        thirdOptionText.setVisibility(View.VISIBLE);
        fourthOptionText.setVisibility(View.VISIBLE);

        questionImage.setVisibility(View.GONE);
        firstOptionImage.setVisibility(View.GONE);
        secondOptionImage.setVisibility(View.GONE);
        thirdOptionImage.setVisibility(View.GONE);
        fourthOptionImage.setVisibility(View.GONE);

    }

    /**
     * Binds the layout views and reads the stored token and grade id from default shared
     * preferences; an absent grade id becomes an empty string in the query.
     */
    void widgetInitialize() {
        questionText = (TextView) findViewById(R.id.tv_question_practice_test);
        questionImage = (ImageView)findViewById(R.id.iv_questionImage);
        firstOptionText = (TextView) findViewById(R.id.rb_first_option);
        firstOptionImage = (ImageView)findViewById(R.id.iv_first_option);
        secondOptionText = (TextView) findViewById(R.id.rb_second_option);
        secondOptionImage = (ImageView)findViewById(R.id.iv_second_option);
        layout = findViewById(R.id.practice_test_layout);
        thirdOptionText = (TextView) findViewById(R.id.rb_third_option);
        thirdOptionImage = (ImageView)findViewById(R.id.iv_third_option);
        fourthOptionText = (TextView) findViewById(R.id.rb_fourth_option);
        fourthOptionImage = (ImageView)findViewById(R.id.iv_fourth_option);
        nextButton = (Button) findViewById(R.id.btn_next_practice_test);
        prevButton = (Button) findViewById(R.id.btn_previous_practice_test);
        questionInfo = (TextView) findViewById(R.id.tv_question_info_practice_test);
        // The token is only read when it is still empty.
        if (token.isEmpty()) {
            token = PreferenceManager.getDefaultSharedPreferences(this).getString("token", "");
            Log.d(TAG, "widgetInitialize: token present " + !token.isEmpty());
        }
        gradeId = PreferenceManager.getDefaultSharedPreferences(this).getString("gradeId","");

    }


    /**
     * Builds the graded answers and posts them; it is called again from the failed-submit dialog,
     * so every retry rebuilds responseArray from the current marks.
     */
    private void submitTestResult() {
        showProgress("Submitting", "DO NOT CLOSE THIS SCREEN. Submitting your test..");
        JSONObject objectIssue = new JSONObject();
        // fillResponseArray sets responseArray to null on failure after dismissing the spinner and
        // showing a toast, so returning here leaves the screen usable.
        fillResponseArray();
        if (responseArray == null)
            return;

        try {
            // objectIssue is passed to the request constructor and logged below, but the bytes
            // sent come from the getBody override.
            objectIssue.put("name", "sample_string");
            objectIssue.put("mark_scored", "" + total_score);
            objectIssue.put("option", responseArray);

        } catch (JSONException ex) {
            Log.e(TAG, "submitTestResult: json exception while putting data", ex);
        }

        Log.d(TAG, "submitTestResult: ");
        // Logs the body in 1000-character pieces; for a 2500-character body, i runs 0 to 2 and the
        // last piece covers characters 2000 to 2500.
        int chunkSize = 1000;
        String body = objectIssue.toString();
        for (int i = 0; i <= body.length() / chunkSize; i++) {
            //In case of last remaining chunk having less characters than chunk size.
            int end = Math.min(chunkSize * (i + 1), body.length());

            Log.d(TAG, body.substring(chunkSize * i, end));
        }



        // Posts to the same endpoint the questions came from.
        final JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                "https://api.school.example/qbox/academic/questbox/question/", objectIssue, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, "onResponse: response xxxx " + response);
                try {
                    // Only a response field equal to "success", ignoring case and surrounding
                    // spaces, counts as submitted; any other value offers a retry. A missing field
                    // is only logged and leaves the spinner up.
                    if (response.getString("response").toLowerCase().trim().equals("success")) {
                        //test successfully submitted
                        showFinishDialog("Success", "You've successfully submitted your test",
                                "Go back", false);
                    } else {
                        showFinishDialog("Failed", "We've encountered a network glitch. Kindly retry"
                                , "Retry", true);
                    }
                } catch (JSONException ex) {
                    Log.e(TAG, "onResponse: Json exception caught while getting response", ex);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "onErrorResponse: volley eror while submitting test", error);
                        // A transport failure or timeout also offers Retry, which calls
                        // submitTestResult again.
                        showFinishDialog("Failed",
                                "Slow internet connection. Kindly retry submitting","Retry",true);

            }
        }) {
            // This override supplies the posted bytes, so the sent JSON is the token, the score
            // and responseArray, not the objectIssue fields.
            @Override
            public byte[] getBody() {

                JSONObject jsonBody = new JSONObject();
                try {
                    jsonBody.put("token", token);
                    jsonBody.put("mark_scored", "" + total_score);
                    jsonBody.put("option", responseArray);
                    Log.d(TAG, "getBody: ");
                } catch (Exception e) {
                   e.printStackTrace();
                }
                // Encoded with the platform default charset.
                return jsonBody.toString().getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

        };

        // Each submit attempt waits up to 30 seconds, with Volley's default retries and backoff.
        RetryPolicy retryPolicy = new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(jsonObjReq).setRetryPolicy(retryPolicy);

    }

    /**
     * isFailed chooses what the single button does: true submits again, false returns to the
     * subject list and finishes this screen.
     */
    private void showFinishDialog(String title, String msg, String buttonText, final boolean isFailed) {
        if(progress.isShowing())
            progress.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(this,resId);
        builder.setTitle(title).setMessage(msg).setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                if (!isFailed) {
                    startActivity(new Intent(PracticeTestActivity.this, PracticeSubjectsActivity.class));
                    finish();
                } else {
                    //test not submitted, try again
                    submitTestResult();
                }
            }
        });
        if(isActivityVisible)
            builder.show();

    }


    /**
     * Builds one submission record per entry of the response's paper array, copying its question,
     * option, id and correct_ans as strings and adding the marked answer at the same index.
     */
    private void fillResponseArray() {
        //after calculating score
        responseArray = new JSONArray();
        try {
            JSONArray paperArray = finalResponse.getJSONArray("paper");
            for (int i = 0; i < paperArray.length(); i++) {
                JSONObject jsonObject = paperArray.getJSONObject(i);
                JSONObject responseObj = new JSONObject();
                responseObj.put("question", jsonObject.getString("question"));
                responseObj.put("option", jsonObject.getString("option"));
                responseObj.put("id", jsonObject.getString("id"));
                responseObj.put("correct_ans", jsonObject.getString("correct_ans"));
                // Uses the paper position as the index into markedAnswersList, so the paper
                // entries must appear in the same order as the data entries that sized that array.
                responseObj.put("marked_ans", getMarkedAnswer(i));
                responseArray.put(responseObj);
            }

        } catch (JSONException e) {
            Log.e(TAG, "fillResponseArray: exception while fetching response ", e);
            // A null array tells submitTestResult to stop; the user sees a toast and can press
            // Submit again.
            responseArray = null;
            progress.dismiss();
            Toast.makeText(PracticeTestActivity.this, "Error in submitting test. Retry", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Encodes the user's mark for question i as a one-key JSON string. For example, option 3 with
     * text Paris gives {"option3":"Paris"}, and an unanswered question gives an empty string.
     */
    private String getMarkedAnswer(int i) {
        int optionNo = markedAnswersList[i];
        String option = "";
        Log.d(TAG, "getMarkedAnswer: index " + i);
        if (optionNo == -1)
            return "";
        else {
            switch (optionNo) {
                case 1:
                    option = firstOptionList.get(i);
                    break;
                case 2:
                    option = secondOptionList.get(i);
                    break;
                case 3:
                    option = thirdOptionList.get(i);
                    break;
                case 4:
                    option = fourthOptionList.get(i);
                    break;
            }
        }
        return "{\"option" + optionNo + "\":\"" + option + "\"}";
    }


    /**
     * Shows fixed instruction text; the second setPositiveButton call replaces the first, and both
     * just close the dialog.
     */
    public void onInstructionsClicked(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this,resId);
        builder.setTitle("Instructions : ").setMessage("\n\u2022 This MCQ Test consists of 30 questions" +
                "\n\u2022 There would be a time limit of 20 minutes" +
                "\n\u2022 All the questions are not mandatory" +
                "\n\u2022 There would be only one correct answer for each question" +
                "\n\u2022 After time gets over, test will be submitted automatically," +
                "\n ----- ALL THE BEST!! -----")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        if(isActivityVisible)
            builder.show();
    }

    public void onQuestionInfoClicked(View view) {
    }

    /**
     * Saves the current selection into markedAnswersList, resets the UI, and steps back one
     * question. For example, on index 2 with the second option highlighted, markedAnswersList[2]
     * becomes 2, index 1 loads, and its saved mark is highlighted again.
     */
    public void onPreviousButtonClicked(View view) {
        // Question 0 has no predecessor, so nothing is saved or changed there.
        if (current_question > 0) {
            if (isFirstSelected)
                markedAnswersList[current_question] = 1;
            else if (isSecondSelected)
                markedAnswersList[current_question] = 2;
            else if (isThirdSelected)
                markedAnswersList[current_question] = 3;
            else if (isFourthSelected)
                markedAnswersList[current_question] = 4;
            else
                markedAnswersList[current_question] = -1;
            Log.d(TAG, "onPreviousButtonClicked: markedAnswerList " +markedAnswersList[current_question]);

            // The reset must come before loadQuestions so hidden text views and old highlights do
            // not carry over to the new question.
            setUpUI();
            loadQuestions(current_question - 1);
            // loadQuestions has already moved current_question, so this reads the saved mark of
            // the question just shown.
            int optionNo = markedAnswersList[current_question];
            Log.d(TAG, "onPreviousButtonClicked: checked answer "+optionNo);
            switch (optionNo) {
                case 1:
                    selectFirstOption();
                    break;
                case 2:
                    selectSecondOption();
                    break;
                case 3:
                    selectThirdOption();
                    break;
                case 4:
                    selectFourthOption();
                    break;
            }

        }


    }

    /**
     * Saves the current selection and moves forward. On the last question, loadQuestions ignores
     * the out-of-range index, so the UI is reset and the same question's saved mark is highlighted
     * again.
     */
    public void onNextButtonClicked(View view) {
        // A value of -1 means questions have not loaded yet and markedAnswersList does not exist.
        if (current_question != -1 && current_question < no_of_questions) {
            if (isFirstSelected)
                markedAnswersList[current_question] = 1;
            else if (isSecondSelected)
                markedAnswersList[current_question] = 2;
            else if (isThirdSelected)
                markedAnswersList[current_question] = 3;
            else if (isFourthSelected)
                markedAnswersList[current_question] = 4;
            else
                markedAnswersList[current_question] = -1;
            Log.d(TAG, "onNextButtonClicked: marked answer "+current_question+" "+markedAnswersList[current_question]);

            setUpUI();
            loadQuestions(current_question + 1);

            int optionNo = markedAnswersList[current_question];
            switch (optionNo) {
                case 1:
                    selectFirstOption();
                    break;
                case 2:
                    selectSecondOption();
                    break;
                case 3:
                    selectThirdOption();
                    break;
                case 4:
                    selectFourthOption();
                    break;
            }

        }

    }

    /**
     * Unmarks the current question both on screen and in markedAnswersList; this needs questions
     * to be loaded, because it indexes the array with current_question.
     */
    public void onClearSelectionClicked(View view) {

        setUpUI();
        isOptionMarked = false;
        markedAnswersList[current_question] = -1;


    }

    /**
     * Other questions' marks are only saved when the user navigates, so the question on screen is
     * saved here before the confirmation appears.
     */
    public void onSubmitButtonClicked(View view) {
        if (isFirstSelected)
            markedAnswersList[current_question] = 1;
        else if (isSecondSelected)
            markedAnswersList[current_question] = 2;
        else if (isThirdSelected)
            markedAnswersList[current_question] = 3;
        else if (isFourthSelected)
            markedAnswersList[current_question] = 4;
        else
            markedAnswersList[current_question] = -1;
        showAlertDialog();
        for (int i = 0 ; i < markedAnswersList.length; i++){
            Log.d(TAG, "onSubmitButtonClicked: xxxc "+markedAnswersList[i]);
        }

    }

    /**
     * Asks for confirmation; Submit scores and posts the test, and Cancel leaves every mark in
     * place.
     */
    private void showAlertDialog() {
        hideProgress();
        AlertDialog.Builder builder = new AlertDialog.Builder(this,resId);
        builder.setTitle("Submit test").setMessage("Are you sure you want to submit the test.")
                .setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        calculateScore();
                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        if(isActivityVisible)
            builder.show();
    }

    /**
     * Counts the questions whose marked option number equals the parsed answer digit. For example,
     * marks [2, -1, 4] against answers 2, 3, 1 give a score of 1; an unanswered -1 never equals a
     * single parsed character.
     */
    private void calculateScore() {
        //compute score
        total_score = 0;
        for (int i = 0; i < markedAnswersList.length; i++) {
            if (markedAnswersList[i] == Integer.parseInt(answerList.get(i)))
                total_score++;
        }
        Log.d(TAG, "calculateScore: total score "+total_score);
        //start submitting
        submitTestResult();
    }

    @Override
    protected void onPause() {
        // Hides the spinner and clears the visibility flag so callbacks that arrive later skip
        // their dialogs.
        hideProgress();
        super.onPause();
        isActivityVisible = false;
    }


    /**
     * Toggles the fourth option: a second tap clears it, and otherwise it becomes the only
     * highlighted option. The checks below then clear any other flag still set.
     */
    public void fourthOptionClicked(View view) {
        if (isFourthSelected)
            unselectFourthOption();

        else
            selectFourthOption();
        if (isSecondSelected)
            unselectSecondOption();
        if (isThirdSelected)
            unselectThirdOption();
        if (isFirstSelected)
            unselectFirstOption();
    }


    /**
     * Toggles the third option and makes sure no other option stays highlighted.
     */
    public void thirdOptionClicked(View view) {
        if (isThirdSelected)
            unselectThirdOption();

        else
            selectThirdOption();
        if (isSecondSelected)
            unselectSecondOption();
        if (isFirstSelected)
            unselectFirstOption();
        if (isFourthSelected)
            unselectFourthOption();
    }


    /**
     * Toggles the second option and makes sure no other option stays highlighted.
     */
    public void secondOptionClicked(View view) {
        if (isSecondSelected)
            unselectSecondOption();

        else
            selectSecondOption();
        if (isFirstSelected)
            unselectFirstOption();
        if (isThirdSelected)
            unselectThirdOption();
        if (isFourthSelected)
            unselectFourthOption();
    }


    /**
     * Toggles the first option; for example, with the second option highlighted, tapping the first
     * selects it, and selectFirstOption clears the second.
     */
    public void firstOptionClicked(View view) {
        if (isFirstSelected)
            unselectFirstOption();
        else
            selectFirstOption();
        if (isSecondSelected)
            unselectSecondOption();
        if (isThirdSelected)
            unselectThirdOption();
        if (isFourthSelected)
            unselectFourthOption();
    }


    /**
     * Unselect helpers restore a plain white background and black text and clear the matching
     * flag.
     */
    private void unselectFirstOption() {
        isFirstSelected = false;
        firstOptionText.setBackgroundColor(Color.WHITE);
        firstOptionText.setTextColor(Color.BLACK);
    }

    /**
     * Select helpers highlight one option with the btn_start_background drawable and clear the
     * other three, so only one flag is ever true after a call.
     */
    private void selectFirstOption() {
        Log.d(TAG, "selectFirstOption: ");
        isFirstSelected = true;
        firstOptionText.setBackground(getResources().getDrawable(R.drawable.btn_start_background));
        firstOptionText.setTextColor(Color.WHITE);
        unselectSecondOption();
        unselectThirdOption();
        unselectFourthOption();
    }

    private void unselectSecondOption() {
        isSecondSelected = false;
        secondOptionText.setBackgroundColor(Color.WHITE);
        secondOptionText.setTextColor(Color.BLACK);
    }

    /**
     * Same pattern as selectFirstOption for the second option.
     */
    private void selectSecondOption() {
        isSecondSelected = true;
        secondOptionText.setBackground(getResources().getDrawable(R.drawable.btn_start_background));
        secondOptionText.setTextColor(Color.WHITE);
        unselectFirstOption();
        unselectThirdOption();
        unselectFourthOption();
    }

    private void unselectThirdOption() {
        isThirdSelected = false;
        thirdOptionText.setBackgroundColor(Color.WHITE);
        thirdOptionText.setTextColor(Color.BLACK);
    }

    /**
     * Same pattern for the third option.
     */
    private void selectThirdOption() {
        isThirdSelected = true;
        thirdOptionText.setBackground(getResources().getDrawable(R.drawable.btn_start_background));
        thirdOptionText.setTextColor(Color.WHITE);
        unselectSecondOption();
        unselectFirstOption();
        unselectFourthOption();
    }

    private void unselectFourthOption() {
        isFourthSelected = false;
        fourthOptionText.setBackgroundColor(Color.WHITE);
        fourthOptionText.setTextColor(Color.BLACK);
    }

    /**
     * Same pattern for the fourth option.
     */
    private void selectFourthOption() {
        isFourthSelected = true;
        fourthOptionText.setBackground(getResources().getDrawable(R.drawable.btn_start_background));
        fourthOptionText.setTextColor(Color.WHITE);
        unselectSecondOption();
        unselectThirdOption();
        unselectFirstOption();
    }

    /**
     * Back asks before leaving, because marks exist only in memory until submission; Yes opens the
     * subject list and finishes this screen. This dialog is shown regardless of isActivityVisible.
     */
    @Override
    public void onBackPressed() {
        hideProgress();
        new AlertDialog.Builder(this,resId).setTitle("Exit Test")
                .setMessage("Do you want to exit the test? Result is not saved yet.")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        startActivity(new Intent(PracticeTestActivity.this, PracticeSubjectsActivity.class));
                        finish();
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        }).show();



    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both onResume and onStart turn the flag back on so dialogs can appear again after the
        // screen returns.
        isActivityVisible = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        isActivityVisible = true;
    }




    /**
     * Chooses the HTML parsing call by platform level: from API 24 (N) it passes
     * FROM_HTML_MODE_LEGACY, and on older versions it uses the one-argument form.
     */
    public static Spanned fromHtml(String html){
        Spanned result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }

}
