/*
 * Shows a list of comprehension questions in one of two ways, picked by the mode string. In
 * "TestMode" each row offers four radio options and restores the saved pick from a per-user,
 * per-assessment SharedPreferences file keyed by question id. Each new pick is written back to
 * that file and to the result list reached through a TestDescriptionFragment. Any other mode shows
 * the four options as lettered text, with the learner's answer and the correct answer taken from
 * two maps, the learner's in red when they differ. The yourAnswer field is shared by every row and
 * its listener, so it holds whichever pick was set last.
 */
package com.k12.postman.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.k12.postman.Fragments.TestDescriptionFragment;
import com.k12.postman.Fragments.TestQuestionFragment;
import com.k12.postman.R;
import com.k12.postman.dataModel.AssessmentResponseJSON;
import com.k12.postman.dataModel.QuestionDetail;

import java.util.ArrayList;
import java.util.HashMap;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class OnlineComprehensiveAdapter extends RecyclerView.Adapter<OnlineComprehensiveAdapter.ViewHolder> {
    /**
     * Questions shown one per row; each must carry at least four options, as both modes read
     * indexes 0 to 3.
     */
    private ArrayList<QuestionDetail> listitems;
    private Context mcontext;
    /**
     * Last pick made or restored in any row, as "1" to "4"; rows read and overwrite it in turn.
     */
    private String yourAnswer;
    private int assessId;
    private String TAG="Online Comprehensive Adapter";
    private String mode;

    /**
     * Set to 1 by the listener when the result list already holds an entry for the picked
     * question.
     */
    private int hasid=0;


    /**
     * Question id as text mapped to the correct answer, which is compared against "option" plus
     * the learner's value; both maps start empty, so with the test-mode constructor lookups return
     * null rather than failing.
     */
    HashMap<String, String > correctAnswerMap=new HashMap<>();
    HashMap<String, String > yourAnswerMap = new HashMap<>();

    /**
     * Used for test mode; the answer maps stay empty, and only the other mode reads them.
     */
    public OnlineComprehensiveAdapter(int assessId,ArrayList<QuestionDetail> listitems, String mode,Context context)
    {
        this.listitems=listitems;
        this.mcontext=context;
        this.assessId=assessId;
        this.mode = mode;

    }

    /**
     * Used for result mode, with both maps keyed by question id as text.
     */
    public OnlineComprehensiveAdapter(int assessId, HashMap<String, String> yourAnswerMap, HashMap<String, String> correctAnswerMap, ArrayList<QuestionDetail> listitems, String mode, Context context) {
        this.listitems=listitems;
        this.mcontext=context;
        this.assessId=assessId;
        this.mode = mode;
        this.yourAnswerMap = yourAnswerMap;
        this.correctAnswerMap = correctAnswerMap;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.comprehensive_questions_listitem,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            QuestionDetail listitem = listitems.get(position);
            // Picks live in a file named "Answers" plus the ERP Code from default preferences
            // (empty text if absent) plus assessId, so each user and assessment keeps separate
            // answers; the listener below rebuilds the same name.
            SharedPreferences sharedPreferences = mcontext.getSharedPreferences("Answers" + PreferenceManager.getDefaultSharedPreferences(mcontext).getString("ERP Code", "") + assessId, mcontext.MODE_PRIVATE);
            // "empty" stands for no saved pick for this question id.
            String ANSWER = sharedPreferences.getString(""+listitem.getId(), "empty");
            Log.d(TAG, "getData: ANSWER IN ADAPTER -- " + ANSWER);

            // Jsoup parses the question's HTML and wholeText keeps only its text, so tags don't
            // show; the number is position plus one, e.g. position 0 gives "Question 1: ...".
            Document html = Jsoup.parse(listitem.getQuestion());
            holder.ques.setText("Question " + (position + 1) + ": " + html.wholeText());

            Log.d(TAG, "onBindViewHolder: Result MODE-- " + mode);
            // Only the exact string "TestMode" gives the answering layout; any other value shows
            // results, and a null mode throws here.
            if (mode.equals("TestMode")) {

                holder.resOptionLayout.setVisibility(View.GONE);
                holder.radioGroup.setVisibility(View.VISIBLE);
                holder.compAnswerCard.setVisibility(View.GONE);

                // Options 0 to 3 go to the four radio buttons in order; an option list shorter
                // than four throws.
                Document html1 = Jsoup.parse(listitem.getOption().get(0));
                holder.option1.setText(html1.wholeText());

                Document html2 = Jsoup.parse(listitem.getOption().get(1));
                holder.option2.setText(html2.wholeText());

                Document html3 = Jsoup.parse(listitem.getOption().get(2));
                holder.option3.setText(html3.wholeText());

                Document html4 = Jsoup.parse(listitem.getOption().get(3));
                holder.option4.setText(html4.wholeText());


                TestQuestionFragment testQuestionFragment = new TestQuestionFragment();
                TestDescriptionFragment testDescriptionFragment = new TestDescriptionFragment();
                // The old listener, possibly bound to another question on this recycled row, is
                // removed first, so clearCheck and the restore below don't fire it and write the
                // wrong answer.
                holder.radioGroup.setOnCheckedChangeListener(null);
                holder.radioGroup.clearCheck();
                // Restore the previously saved answer for this question
                if (!ANSWER.equals("empty")) {
                    int check;
                    // Maps the stored "1" to "4" to a button index, e.g. "3" gives 2, which checks
                    // option3 and sets yourAnswer to "3"; any other text gives -1 and checks
                    // nothing.
                    switch (ANSWER) {
                        case "1":
                            check = 0;
                            break;
                        case "2":
                            check = 1;
                            break;
                        case "3":
                            check = 2;
                            break;
                        case "4":
                            check = 3;
                            break;
                        default:
                            check = -1;
                    }
                    switch (check) {
                        case 0:
                            holder.option1.setChecked(true);
                            yourAnswer = "1";
                            break;
                        case 1:
                            holder.option2.setChecked(true);
                            yourAnswer = "2";
                            break;
                        case 2:
                            holder.option3.setChecked(true);
                            yourAnswer = "3";
                            break;
                        case 3:
                            holder.option4.setChecked(true);
                            yourAnswer = "4";
                            break;
                    }
                    // A restored pick is entered in the result list and the next button enabled,
                    // as a fresh pick would do.
                    testDescriptionFragment.arrayResult.add(new AssessmentResponseJSON(listitem.getId(), yourAnswer));
                    testQuestionFragment.enableNextButton();

                }
                // Attached only after the restore, so only the learner's taps reach it.
                holder.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Button ids map to "1" to "4", the same values the restore switch reads
                        // back.
                        switch (checkedId) {
                            case R.id.comp_ques_option1:
                                yourAnswer = "1";
                                break;
                            case R.id.comp_ques_option2:
                                yourAnswer = "2";
                                break;
                            case R.id.comp_ques_option3:
                                yourAnswer = "3";
                                break;
                            case R.id.comp_ques_option4:
                                yourAnswer = "4";
                                break;
                        }
                        testQuestionFragment.enableNextButton();


                        // The pick is written to prefs on every change, whether or not the result
                        // list already has entries.
                        SharedPreferences.Editor editor = mcontext.getSharedPreferences("Answers" + PreferenceManager.getDefaultSharedPreferences(mcontext).getString("ERP Code", "") + assessId, mcontext.MODE_PRIVATE).edit();
                        // Key is the question id as text, matching the read in the bind above.
                        editor.putString(listitem.getId() + "", yourAnswer);
                        editor.apply();
                        if (testDescriptionFragment.arrayResult.size() != 0) {
                            Log.d(TAG, "onCheckedChanged: Checked and stored answer" + listitem.getId() + " " + yourAnswer);

                            // Looks for any entry already holding this question's id.
                            for (int i = 0; i < testDescriptionFragment.arrayResult.size(); i++) {
                                if (testDescriptionFragment.arrayResult.get(i).getId() == listitem.getId()) {
                                    hasid = 1;
                                }
                            }
                            // On a match every entry for this id is removed, stepping i back after
                            // each removal so the next element isn't skipped, and then the new
                            // pick is appended; e.g. ids [5, 7, 5] with id 5 become [7] and then
                            // [7, 5].
                            if (hasid == 1) {
                                for (int i = 0; i < testDescriptionFragment.arrayResult.size(); i++) {
                                    if (testDescriptionFragment.arrayResult.get(i).getId() == listitem.getId()) {
                                        testDescriptionFragment.arrayResult.remove(i);
                                        i--;

                                    }
                                }
                                testDescriptionFragment.arrayResult.add(new AssessmentResponseJSON(listitem.getId(), yourAnswer));
                            } else {
                                testDescriptionFragment.arrayResult.add(new AssessmentResponseJSON(listitem.getId(), yourAnswer));
                            }
                        } else {
                            // An empty list just takes the new pick.
                            testDescriptionFragment.arrayResult.add(new AssessmentResponseJSON(listitem.getId(), yourAnswer));
                        }

                    }
                });

            } else {

                // Result mode swaps the radio group for plain lettered option text and shows the
                // answer card.
                holder.radioGroup.setVisibility(View.GONE);
                holder.resOptionLayout.setVisibility(View.VISIBLE);
                holder.compAnswerCard.setVisibility(View.VISIBLE);

                Document html1 = Jsoup.parse(listitem.getOption().get(0));
                holder.resOption1.setText("A. " + html1.wholeText());

                Document html2 = Jsoup.parse(listitem.getOption().get(1));
                holder.resOption2.setText("B. " + html2.wholeText());

                Document html3 = Jsoup.parse(listitem.getOption().get(2));
                holder.resOption3.setText("C. " + html3.wholeText());

                Document html4 = Jsoup.parse(listitem.getOption().get(3));
                holder.resOption4.setText("D. " + html4.wholeText());

                Log.d(TAG, "onBindViewHolder: MAP SIZE IN ADAPTER -- " + yourAnswerMap.size());

                // The learner's value is shown after "option"; a question missing from the map
                // prints "optionnull".
                holder.resCompYourAnswer.setText("Your Answer : option"+yourAnswerMap.get(""+listitem.getId()));
                holder.resCompCorrectAnswer.setText("Correct Answer : " + correctAnswerMap.get(""+listitem.getId()));

                // Red when "option" plus the learner's value differs from the correct entry, e.g.
                // "2" against "option2" matches and "3" does not; a missing learner entry reads
                // "optionnull" and so is red unless the correct entry is that same text.
                if(!("option"+yourAnswerMap.get(""+listitem.getId())).equals(correctAnswerMap.get(""+listitem.getId())))
                {
                    holder.resCompYourAnswer.setTextColor(Color.RED);
                }
                else
                {
                    // Restores the layout's own colours captured in the holder, so a recycled row
                    // that was red doesn't stay red.
                    holder.resCompYourAnswer.setTextColor(holder.yourAnswerColors);
                }
            }


    }

    @Override
    public int getItemCount() {
        // One row per question.
        return listitems.size();
    }

    /**
     * Holds the views of both modes from one row layout; onBindViewHolder hides the set the mode
     * doesn't use.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView ques;
        RadioGroup radioGroup;
        RadioButton option1,option2,option3,option4;
        LinearLayout resOptionLayout;
        CardView compAnswerCard;
        TextView resCompYourAnswer, resCompCorrectAnswer, resOption1, resOption2, resOption3, resOption4;
        ColorStateList yourAnswerColors;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ques=(TextView) itemView.findViewById(R.id.comp_ques_text);
            radioGroup=(RadioGroup) itemView.findViewById(R.id.comp_ques_radiogroup);
            option1=(RadioButton) itemView.findViewById(R.id.comp_ques_option1);
            option2=(RadioButton) itemView.findViewById(R.id.comp_ques_option2);
            option3=(RadioButton) itemView.findViewById(R.id.comp_ques_option3);
            option4=(RadioButton) itemView.findViewById(R.id.comp_ques_option4);

            resOptionLayout = itemView.findViewById(R.id.res_comp_optionLayout);
            compAnswerCard = itemView.findViewById(R.id.compAnswerCard);
            resCompYourAnswer = itemView.findViewById(R.id.res_comp_yourAnswer);
            // Taken before any binding can turn the text red, so it holds the layout's default
            // colours.
            yourAnswerColors = resCompYourAnswer.getTextColors();
            resCompCorrectAnswer = itemView.findViewById(R.id.res_comp_correctAnswer);
            resOption1 = itemView.findViewById(R.id.res_comp_option1);
            resOption2 = itemView.findViewById(R.id.res_comp_option2);
            resOption3 = itemView.findViewById(R.id.res_comp_option3);
            resOption4 = itemView.findViewById(R.id.res_comp_option4);
        }
    }
}
