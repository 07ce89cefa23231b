/*
 * Shows one already-answered question of an online test in review mode, with the user's answer set
 * beside the correct one, and moves between questions by replacing itself with a new instance of
 * itself. The arguments carry the exam id, the assessment index, the question index and a map of
 * JSON strings. During onCreateView, getData parses the exam and the stored result from that map
 * and fills either a comprehension list or a single four-option layout. Navigation keeps no state
 * beyond those arguments: back and next each build a fresh fragment with the index shifted by one.
 * On the last question, FINISH leads to the next assessment's description or back to the exam
 * list.
 */
package com.k12.postman.Fragments;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.k12.postman.OnlineExamsActivity;
import com.k12.postman.R;
import com.k12.postman.TestResultModel.TestResult;
import com.k12.postman.adapter.OnlineComprehensiveAdapter;
import com.k12.postman.dataModel.QuestionDetail;
import com.k12.postman.dataModel.quesList;
import com.k12.postman.model.OnlineExamListitem;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Extends the platform android.app.Fragment, so every screen change goes through
 * getFragmentManager() and replaces the container R.id.test_frame in the host activity.
 */
public class TestResultFragment extends Fragment {

    private static final String TAG = "TestResultFragment";
    private ScrollView mainLayout;
    private Button backbtn;
    private Button nextbtn;

    private TextView ques_testName;
    private TextView ques_numberTotal;
    private TextView quesNumber;


    private Button backButton;
    private TextView questText, textOption1, textOption2, textOption3, textOption4, textInImage;
    private ImageView quesImage, imageintext, imageOption1, imageOption2, imageOption3, imageOption4;
    private TextView textYourAnswer, textCorrectAnswer;
    private CardView imageCard, textCard;

    private LinearLayout answerCard;
    private RecyclerView compRecylerView;
    private LinearLayout compLayout;
    private TextView compQuestion;

    private OnlineComprehensiveAdapter questionAdapter;

    private String token;
    private int id;
    /**
     * position is the zero-based index of the question within the current assessment's question
     * list, and assesPosition is the zero-based index of that assessment within the exam.
     */
    private int position, assesPosition;
    private OnlineExamListitem onlineExam;
    private int questionid;
    private int assessmentid;
    /**
     * Both sizes are filled by getData and then read by the next-button listener, so they hold
     * their defaults of zero until getData succeeds.
     */
    private int queslistSize;
    private int assessSize;
    private TestResult testResult;
    private ProgressBar progressBar;
    /**
     * Created empty in widgetInitialize and appended to only for comprehension questions, where it
     * becomes the adapter's list of sub-questions.
     */
    private ArrayList<QuestionDetail> questionListitems;
    private LinearLayout noDataText;

    /**
     * Keyed by the exam id as a decimal string, holding the exam JSON, plus the key "resultData",
     * holding the result JSON. Each new instance receives the same map again through its
     * arguments.
     */
    HashMap<String, String> onlinetestData;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, every index stays at zero and the data map stays null.
        if (getArguments() != null) {
            id = getArguments().getInt("id");
            assesPosition = getArguments().getInt("assessPosition");
            position = getArguments().getInt("position");
            try {
                // The cast is unchecked. If getSerializable fails, the exception is only printed,
                // and onlinetestData stays null.
                onlinetestData = (HashMap<String, String>) getArguments().getSerializable("onlinetestdata");
            }catch (Exception e){
                e.printStackTrace();
            }
            Log.d(TAG, "onCreate: asdf "+getArguments().getSerializable("onlinetestdata"));

        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The order below matters. widgetInitialize binds the views that getData writes to, and
        // the listeners set afterwards read the sizes that getData computes.
        View rootView = inflater.inflate(R.layout.fragment_test_result, container, false);
        widgetInitialize(rootView);
        progressBar.setVisibility(View.VISIBLE);
        // getData runs synchronously on this thread. The progress bar therefore only covers the
        // parsing, not the image loads, which Glide finishes later.
        getData();

        backbtn.setOnClickListener(view -> {
            {
                // On the first question there is nothing to go back to, so the user returns to the
                // exam list activity.
                if (position==0){
                    startActivity(new Intent(getActivity(), OnlineExamsActivity.class));
                }else {
                    TestResultFragment testResult = new TestResultFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", id);
                    bundle.putInt("assessPosition", assesPosition);
                    // The pre-decrement also changes this fragment's own field. Only the value put
                    // into the bundle matters, because this instance is then replaced. For
                    // example, position 3 gives the new fragment position 2.
                    bundle.putInt("position", --position);
                    bundle.putSerializable("onlinetestdata", onlinetestData);

                    testResult.setArguments(bundle);
                    getFragmentManager().beginTransaction().replace(R.id.test_frame, testResult).commit();

                }
            }
        });

        nextbtn.setOnClickListener(view -> {
            // getData sets the FINISH label only when position is the last index of the question
            // list. Any other label means there is a following question in this assessment.
            if(nextbtn.getText().equals("FINISH")) {
                // For example, with assessSize 3 and assesPosition 1, the check 1 < 2 passes and
                // the description of assessment 2 opens. From assesPosition 2, the check fails and
                // the exam list opens.
                if (assesPosition < assessSize - 1) {
                    Log.d(TAG, "onClick: TRUE CONDITION" +assesPosition+assessSize);
                    // The pre-increment passes the next assessment index to
                    // TestDescriptionFragment, together with the exam id, the assessment count and
                    // the mode string "detailMode".
                    getFragmentManager().beginTransaction().replace(R.id.test_frame, TestDescriptionFragment.newInstance(id,  assessSize, ++assesPosition, "detailMode")).commit();
                } else{
                    Log.d(TAG, "onClick: FALSE CONDITION");
                    startActivity(new Intent(getActivity(), OnlineExamsActivity.class));
                }
            }else {

                TestResultFragment testResult = new TestResultFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                bundle.putInt("assessPosition", assesPosition);
                // For example, position 4 becomes 5 in the new fragment, which reads the same exam
                // and result from the map that is passed along.
                bundle.putInt("position", ++position);
                bundle.putSerializable("onlinetestdata", onlinetestData);

                testResult.setArguments(bundle);
                getFragmentManager().beginTransaction().replace(R.id.test_frame, testResult).commit();

            }

        });

        return rootView;
    }

    /**
     * Fills the screen for the question at position in the assessment at assesPosition. A
     * comprehension question has a non-null comprehension text and goes to the adapter list. Any
     * other question goes to a four-option layout in text, mixed or image form, with the user's
     * answer taken from the matching response id.
     */
    private void getData() {

        Gson gson = new GsonBuilder().disableHtmlEscaping().create();

        try {

            // The exam JSON is looked up under the exam id rendered as a decimal string. For
            // example, id 57 reads the key "57".
            String json = onlinetestData.get(String.valueOf(id));
            Log.d(TAG, "getData: "+onlinetestData.containsKey(String.valueOf(id)));
            Log.d(TAG, "getData: "+json);

            onlineExam = gson.fromJson(json, OnlineExamListitem.class);
            Log.d(TAG, "getData: "+ onlinetestData.get("resultData"));

            testResult = gson.fromJson(onlinetestData.get("resultData"), TestResult.class);

            // Both sizes come from the parsed exam, and get(assesPosition) requires the assessment
            // index to lie within the exam's assessment list.
            queslistSize= onlineExam.getAssessment().get(assesPosition).getQuesPaper().getQueslist().size();
            assessSize = onlineExam.getAssessment().size();

            ArrayList<quesList> queslist = onlineExam.getAssessment().get(assesPosition).getQuesPaper().getQueslist();
            // If position is at or beyond the list size, no question is rendered. Only the FINISH
            // check below still runs.
            if (position < queslistSize) {
                try {
                    if(queslist.get(position).getComprehension_text()!=null){
                    HashMap<String, String> userAnswerMap = new HashMap<>();
                    HashMap<String, String> correctMap = new HashMap<>();
                    imageCard.setVisibility(View.GONE);
                    textCard.setVisibility(View.GONE);
                    compLayout.setVisibility(View.VISIBLE);

                    // Jsoup strips the HTML from the passage. wholeText() returns every text node
                    // as it stands, without the whitespace normalisation that text() applies.
                    Document doc = Jsoup.parse(queslist.get(position).getComprehension_text());
                    Log.d(TAG, "getData: COMPREHENSIVE TYPE");
                    questionid = queslist.get(position).getId();
                    assessmentid = onlineExam.getAssessment().get(assesPosition).getId();
                    compQuestion.setText("Comprehension text : "+doc.wholeText());

                    int questionSize = queslist.get(position).getQuestion_detail().size();

                    // The sub-questions are copied into the field list, which starts empty because
                    // widgetInitialize creates it.
                    for(int i = 0; i<questionSize; i++){
                        questionListitems.add(queslist.get(position).getQuestion_detail().get(i));
                        }

                    if (questionListitems.size() > 1) {
                        Log.d(TAG, "getData: 2nd question -- "+questionListitems.get(1).getQuestion());
                    }

                    int resultSize = testResult.getOnlineTestAssessmentResponse().get(assesPosition).getAssessmentResponse().size();
                    Log.d(TAG, "getData: RESULT SIZE - "+ questionSize);
                    // correctMap is filled in its own loop after the response loop, once per
                    // sub-question, so it does not depend on the responses.
                    for(int j=0; j<resultSize; j++){
                        for(int i=0; i<questionSize; i++){
                            if(testResult.getOnlineTestAssessmentResponse().get(assesPosition).getAssessmentResponse().get(j).getId()==questionListitems.get(i).getId()){
                                String ans = String.valueOf(testResult.getOnlineTestAssessmentResponse().get(assesPosition).getAssessmentResponse().get(j).getAnswer());
                                userAnswerMap.put(""+questionListitems.get(i).getId(),ans);
                            }

                            Log.d(TAG, "getData: MAP SIZE IN FRAGMENT -- "+ userAnswerMap.size());

                        }
                    }
                    for(int i=0; i<questionSize; i++){
                        // correct_ans is parsed as a JSON object, and its first key is taken as
                        // the correct option. An empty object makes next() throw, and the
                        // exception is caught at the outer catch.
                        correctMap.put(""+ questionListitems.get(i).getId(), (new JSONObject(queslist.get(position).getQuestion_detail().get(i).getCorrect_ans())).keys().next());
                    }

                    Log.d(TAG, "getData: 1");
                    // The adapter receives the assessment id, both maps keyed by sub-question id,
                    // the sub-question list and the mode string "ResultMode". The single-answer
                    // card is hidden because the list shows the answers itself.
                    questionAdapter = new OnlineComprehensiveAdapter(onlineExam.getAssessment().get(assesPosition).getId(),userAnswerMap, correctMap, questionListitems, "ResultMode", getActivity());
                    Log.d(TAG, "getData: 2");
                    compRecylerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    Log.d(TAG, "getData: 3");
                    compRecylerView.setAdapter(questionAdapter);
                    Log.d(TAG, "getData: 4");
                    compRecylerView.setVisibility(View.VISIBLE);
                    answerCard.setVisibility(View.GONE);
                    }
                    else {
                        // This parse of the question HTML is shared by all three layouts below and
                        // by the fallback in the catch.
                        Document doc = Jsoup.parse(queslist.get(position).getQuestion());
                        try {
                            String[] str = queslist.get(position).getQuestion().split("<p>");
                            // The split parts feed only the log.
                            Log.d(TAG, "onResponse: string parts = " + str.length);

                            // The text layout is chosen if either the question or its first option
                            // has visible text. Only when both are pure markup, such as a bare img
                            // tag, does the branch at the else load everything as images.
                            if (doc.hasText() || Jsoup.parse(queslist.get(position).getOption().get(0)).hasText()) {
                                try {
                                    // The first img in the question goes into imageintext. With no
                                    // img, get(0) throws, the catch only prints the exception, and
                                    // the text layout continues.
                                    Elements img = doc.select("img");
                                    if (!img.get(0).attr("src").equals(null)) {
                                        imageintext.setVisibility(View.VISIBLE);
                                        Glide.with(getActivity())
                                                .load(img.get(0).attr("src"))
                                                .into(imageintext);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                questionid = queslist.get(position).getId();
                                Log.d(TAG, "getData: QUESTION ID -- " + questionid);
                                assessmentid = onlineExam.getAssessment().get(assesPosition).getId();
                                Log.d(TAG, "getData: zxcv " + queslist.get(position).getQuestion());
                                // The Jsoup text has its tags removed, and Html.fromHtml builds
                                // the displayed text from it together with the label.
                                questText.setText(Html.fromHtml("Question : " + doc.text()));

                                // Options are read by fixed indices 0 to 3. A list with fewer than
                                // four entries throws an IndexOutOfBoundsException, which sends
                                // control to the catch that rebuilds the text layout.
                                Document doc1 = Jsoup.parse(queslist.get(position).getOption().get(0));
                                textOption1.setText("A. " + doc1.text());
                                Document doc2 = Jsoup.parse(queslist.get(position).getOption().get(1));
                                textOption2.setText("B. " + doc2.text());
                                Document doc3 = Jsoup.parse(queslist.get(position).getOption().get(2));
                                textOption3.setText("C. " + doc3.text());
                                Document doc4 = Jsoup.parse(queslist.get(position).getOption().get(3));
                                textOption4.setText("D. " + doc4.text());


                                try {
                                    // throws when the first option has no image, keeping the text layout
                                    new Element(doc1.select("img").get(0).attr("src"));

                                    Log.d(TAG, "getData: ELEMENT == NULL");
                                    // If the first option has an image, the text card is swapped
                                    // for the image card, and the question text moves into
                                    // textInImage. The options after it are then expected to carry
                                    // an img as well.
                                    imageCard.setVisibility(View.VISIBLE);
                                    textCard.setVisibility(View.GONE);
                                    quesImage.setVisibility(View.GONE);
                                    textInImage.setVisibility(View.VISIBLE);
                                    textInImage.setText("Question : " + doc.text());

                                    Log.d(TAG, "getData: ARGUMENT-- " + doc1.select("img").get(0).attr("src"));
                                    // If one of the later options has no img, get(0) throws after
                                    // the earlier options have loaded. The remaining option images
                                    // stay as they are, and the catch only prints the exception.
                                    Glide.with(getActivity())
                                            .load(doc1.select("img").get(0).attr("src"))
                                            .into(imageOption1);

                                    Glide.with(getActivity())
                                            .load(doc2.select("img").get(0).attr("src"))
                                            .into(imageOption2);


                                    Glide.with(getActivity())
                                            .load(doc3.select("img").get(0).attr("src"))
                                            .into(imageOption3);


                                    Glide.with(getActivity())
                                            .load(doc4.select("img").get(0).attr("src"))
                                            .into(imageOption4);


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Pure-image layout. The question and all four options must each
                                // contain an img. A missing one throws, and control passes to the
                                // catch that fills the text views.
                                imageCard.setVisibility(View.VISIBLE);
                                textCard.setVisibility(View.GONE);

                                //image

                                questionid = queslist.get(position).getId();
                                assessmentid = onlineExam.getAssessment().get(assesPosition).getId();


                                Elements imgQuestion = doc.select("img");

                                Glide.with(getActivity())
                                        .load(imgQuestion.get(0).attr("src"))
                                        .into(quesImage);

                                Elements imgOption1 = Jsoup.parse(queslist.get(position).getOption().get(0)).select("img");
                                Glide.with(getActivity())
                                        .load(imgOption1.get(0).attr("src"))
                                        .into(imageOption1);


                                Elements imgOption2 = Jsoup.parse(queslist.get(position).getOption().get(1)).select("img");
                                Glide.with(getActivity())
                                        .load(imgOption2.get(0).attr("src"))
                                        .into(imageOption2);


                                Elements imgOption3 = Jsoup.parse(queslist.get(position).getOption().get(2)).select("img");
                                Glide.with(getActivity())
                                        .load(imgOption3.get(0).attr("src"))
                                        .into(imageOption3);


                                Elements imgOption4 = Jsoup.parse(queslist.get(position).getOption().get(3)).select("img");
                                Glide.with(getActivity())
                                        .load(imgOption4.get(0).attr("src"))
                                        .into(imageOption4);
                            }

                            int answerSize = testResult.getOnlineTestAssessmentResponse().get(assesPosition).getAssessmentResponse().size();
                            Log.d(TAG, "getData: RESULT SIZE - " + answerSize);
                            String userAnswer = null;
                            // The response whose id equals questionid supplies the user's answer,
                            // both for the label and for the colour check. If several responses
                            // share that id, the last one wins.
                            for (int i = 0; i < answerSize; i++) {
                                Log.d(TAG, "getData: i == " + i);
                                Log.d(TAG, "getData: RESULT" + testResult.getOnlineTestAssessmentResponse().get(assesPosition).getAssessmentResponse().get(i).getId() + " -- " + testResult.getOnlineTestAssessmentResponse().get(assesPosition).getAssessmentResponse().get(i).getAnswer());
                                if (testResult.getOnlineTestAssessmentResponse().get(assesPosition).getAssessmentResponse().get(i).getId() == questionid) {
                                    userAnswer = String.valueOf(testResult.getOnlineTestAssessmentResponse().get(assesPosition).getAssessmentResponse().get(i).getAnswer());
                                    textYourAnswer.setText("Your Answer: Option " + testResult.getOnlineTestAssessmentResponse().get(assesPosition).getAssessmentResponse().get(i).getAnswer());

                                }
                            }

                            Log.d(TAG, "getData: " + "KEY" + (new JSONObject(queslist.get(position).getCorrect_ans())).keys().next());

                            // The correct answer is shown as the raw first key of the correct_ans
                            // object, for example "option2".
                            textCorrectAnswer.setText("Correct Answer: " + (new JSONObject(queslist.get(position).getCorrect_ans())).keys().next());
                            String option = "option";
                            // The answer is compared with the key by prefixing "option" and
                            // ignoring case. Answer 2 gives "option2", which matches a key
                            // "Option2" and keeps the default colour. A key "option3" turns the
                            // text red. With no matching response, userAnswer stays null, the
                            // prefix yields "optionnull", and the text turns red.
                            if (!(option + userAnswer).equalsIgnoreCase((new JSONObject(queslist.get(position).getCorrect_ans())).keys().next())) {
                                textYourAnswer.setTextColor(Color.RED);
                            }
                        } catch (Exception e) {
                            // Reached by any exception in the layouts above, for example too few
                            // options or an image option without an img. The question is redrawn
                            // as plain text using wholeText, and the label and card visibility
                            // already set are left as they are.
                            e.printStackTrace();
                            Log.d(TAG, "getData: in CATCH RESULT");
                            try {
                                Elements img = doc.select("img");
                                if (!img.get(0).attr("src").equals(null)) {
                                    imageintext.setVisibility(View.VISIBLE);
                                    Glide.with(getActivity())
                                            .load(img.get(0).attr("src"))
                                            .into(imageintext);
                                }
                            } catch (Exception m) {
                                m.printStackTrace();
                            }

                            questionid = queslist.get(position).getId();
                            Log.d(TAG, "getData: QUESTION ID -- " + questionid);
                            assessmentid = onlineExam.getAssessment().get(assesPosition).getId();
                            questText.setText("Question : " + doc.wholeText());

                            // The same fixed indices as above can throw again here. The catch
                            // around the whole question handles that, and the header lines after
                            // it still run.
                            Document doc1 = Jsoup.parse(queslist.get(position).getOption().get(0));
                            textOption1.setText("A. " + doc1.text());
                            Document doc2 = Jsoup.parse(queslist.get(position).getOption().get(1));
                            textOption2.setText("B. " + doc2.text());
                            Document doc3 = Jsoup.parse(queslist.get(position).getOption().get(2));
                            textOption3.setText("C. " + doc3.text());
                            Document doc4 = Jsoup.parse(queslist.get(position).getOption().get(3));
                            textOption4.setText("D. " + doc4.text());



                            int answerSize = testResult.getOnlineTestAssessmentResponse().get(assesPosition).getAssessmentResponse().size();
                            Log.d(TAG, "getData: RESULT SIZE - " + answerSize);
                            // The same lookup as above, but only the label is set. The answer is
                            // not kept for the comparison below.
                            for (int i = 0; i < answerSize; i++) {
                                Log.d(TAG, "getData: i == " + i);
                                Log.d(TAG, "getData: RESULT" + testResult.getOnlineTestAssessmentResponse().get(assesPosition).getAssessmentResponse().get(i).getId() + " -- " + testResult.getOnlineTestAssessmentResponse().get(assesPosition).getAssessmentResponse().get(i).getAnswer());
                                if (testResult.getOnlineTestAssessmentResponse().get(assesPosition).getAssessmentResponse().get(i).getId() == questionid) {
                                    textYourAnswer.setText("Your Answer: Option " + testResult.getOnlineTestAssessmentResponse().get(assesPosition).getAssessmentResponse().get(i).getAnswer());

                                }
                            }

                            Log.d(TAG, "getData: " + "KEY" + (new JSONObject(queslist.get(position).getCorrect_ans())).keys().next());

                            textCorrectAnswer.setText("Correct Answer: " + (new JSONObject(queslist.get(position).getCorrect_ans())).keys().next());
                            Log.d(TAG, "getData: 18");
                            String option = "option";
                            if (!(option + null).equalsIgnoreCase((new JSONObject(queslist.get(position).getCorrect_ans())).keys().next())) {
                                textYourAnswer.setTextColor(Color.RED);
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The header is one-based. Position 0 in a list of 10 shows "Question : 1/10".
                ques_numberTotal.setText("Question : "+(1+position)+"/"+queslistSize);
                quesNumber.setText("Question : "+(1+position));
                ques_testName.setText(onlineExam.getAssessment().get(assesPosition).getQuesPaper().getQuestion_paper_name());
            }if(position== queslistSize-1) {
                nextbtn.setText("FINISH");
            }
        } catch (IllegalStateException | JsonSyntaxException e) {
            Log.e(TAG, "getData: ", e);
            noDataText.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.GONE);

        }
        // Hidden in every case that reaches this line, including after the no-data branch.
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
     * Binds every view that getData and the listeners use, and resets the sub-question list. It
     * runs inside onCreateView, after onCreate has already read position from the arguments.
     */
    private void widgetInitialize(View view) {

        questionListitems = new ArrayList<>();

        // Read from the app's default SharedPreferences, with an empty string when no token is
        // stored.
        token = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("token", "");
        Log.d(TAG, "widgetInitialize: Recieved POSITION - "+position);

        progressBar = view.findViewById(R.id.progressBar);

        textCard = view.findViewById(R.id.res_textcard);

        mainLayout =view.findViewById(R.id.test_result_data);
        noDataText = view.findViewById(R.id.test_result_no_data_available);
        backbtn = view.findViewById(R.id.btn_back_test_result);
        questText = view.findViewById(R.id.res_ques_text);

        imageintext = view.findViewById(R.id.inTextImage);

        textOption1 = view.findViewById(R.id.res_option1);

        textOption2 = view.findViewById(R.id.res_option2);

        textOption3 = view.findViewById(R.id.res_option3);

        textOption4 = view.findViewById(R.id.res_option4);

        textYourAnswer = view.findViewById(R.id.res_yourAnswer);

        textCorrectAnswer = view.findViewById(R.id.res_correctAnswer);

        imageCard = view.findViewById(R.id.res_imagecard);

        quesImage = view.findViewById(R.id.res_image_ques);
        textInImage = view.findViewById(R.id.ques_image_text);

        imageOption1 = view.findViewById(R.id.res_image_option1);
        imageOption2 = view.findViewById(R.id.res_image_option2);
        imageOption3 = view.findViewById(R.id.res_image_option3);
        imageOption4 = view.findViewById(R.id.res_image_option4);

        answerCard = view.findViewById(R.id.answerCard);

        compLayout = view.findViewById(R.id.res_compre_layout);
        compQuestion = view.findViewById(R.id.res_compr_text);
        compRecylerView = view.findViewById(R.id.res_comp_recycler);


        // This second lookup replaces the button bound earlier from btn_back_test_result. From
        // here on, backbtn refers to res_backbtn, which is the view the listener below and the one
        // in onCreateView are attached to.
        backbtn = view.findViewById(R.id.res_backbtn);

        nextbtn = view.findViewById(R.id.res_nextbtn);

        ques_numberTotal = view.findViewById(R.id.res_numberTotal);
        quesNumber = view.findViewById(R.id.res_number);
        ques_testName = view.findViewById(R.id.res_testName);


        // onCreateView sets a listener on this same button after this method returns.
        // setOnClickListener keeps only the last listener, so that later one is the one that runs.
        // Both step back one question in the same way.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (position==0){
                    startActivity(new Intent(getActivity(), OnlineExamsActivity.class));
                }else {
                    TestResultFragment testResult = new TestResultFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", id);
                    bundle.putInt("assessPosition", assesPosition);
                    bundle.putInt("position", --position);
                    bundle.putSerializable("onlinetestdata", onlinetestData);

                    testResult.setArguments(bundle);
                    getFragmentManager().beginTransaction().replace(R.id.test_frame, testResult).commit();

                }
            }
        });


    }
}
