/*
 * Lists online tests, one row each, and launches TestActivity for the chosen one. Each bind reads
 * the test's status and score from a SharedPreferences file named from "Assessment", the stored
 * ERP Code and the test id. It then sets the row's status text, score, button label and enabled
 * state to match. The instructions button fills and shows a dialog from a builder field that each
 * bind replaces, and the start button passes a mode chosen from its own label. The shared progress
 * bar is hidden once the last row has been bound.
 */
package com.k12.postman.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.k12.postman.R;
import com.k12.postman.TestActivity;
import com.k12.postman.model.OnlineExamListitem;

import java.util.ArrayList;

public class OnlineExamAdapter extends RecyclerView.Adapter<OnlineExamAdapter.ViewHolder> {

    String TAG="OnlineExamAdapter";
    ProgressBar progressBar;
    /**
     * Never changed in the shown code, so it stays 0; the bind's own position parameter hides it,
     * hence this.position below.
     */
    int position=0;
    ArrayList<OnlineExamListitem> list;
        Context context;
        /**
         * sharedPreferences, editor, testStatus, score and alertDialog are reassigned on each
         * bind, so afterwards they hold the last bound row's values.
         */
        SharedPreferences sharedPreferences;
        SharedPreferences.Editor editor;

         String testStatus;
         String score;

         AlertDialog.Builder alertDialog;

        public OnlineExamAdapter(ArrayList<OnlineExamListitem> list, Context context, ProgressBar progressBar) {
            this.list = list;
            Log.d("OnlineExamAdapter", "OnlineExamAdapter: "+this.list.toString());
            Log.d(TAG, "OnlineExamAdapter: "+list.size());
            this.context = context;
            this.progressBar=progressBar;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.online_exam_listitem,parent,false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
                int alertTheme;
                // Above KitKat the custom dialog style is used; theme 0 lets the builder take the
                // context's default alert theme.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                    alertTheme =  R.style.MyAlertDialogStyle;
                }else{
                    alertTheme = 0;
                }
                alertDialog = new AlertDialog.Builder(context,alertTheme);
                holder.assessInstructionLayout.setVisibility(View.GONE);


                final OnlineExamListitem listitem = list.get(position);
                int id = listitem.getId();

                // File named "Assessment" plus the ERP Code from default preferences (empty text
                // if none) plus the test id.
                sharedPreferences =  context.getSharedPreferences("Assessment" + PreferenceManager.getDefaultSharedPreferences(context).getString("ERP Code", "") + id, context.MODE_PRIVATE);
                editor = sharedPreferences.edit();
                // Writes flag 0 for this test every time the row is bound, including when it
                // scrolls back into view.
                editor.putInt("flag",0);
                editor.apply();

                Log.d(TAG, "onBindViewHolder: LIST PASSED -- "+list.get(position).getAll());

                // With this.position at 0, a row is filled in only when its test has at least one
                // assessment.
                if(this.position < listitem.getAssessment().size()) {

                    // With no stored status the default "Active" matches none of the four branches
                    // below, so status text, score and button label are not set for it.
                    testStatus = sharedPreferences.getString("teststatus","Active");
                    score = sharedPreferences.getString("totalscore","");

                    Log.d(TAG, "onBindViewHolder: NAME ON ADAPTER -- "+listitem.getOnlinetest_name());
                    holder.assessName.setText(listitem.getOnlinetest_name());
                    String subjectName = "";
                    // Joins subjects with commas and drops the trailing one, e.g. "Maths,English,"
                    // becomes "Maths,English".
                    for(int i =0 ;i<listitem.getAssessment().size();i++){
                        subjectName += listitem.getAssessment().get(i).getQuesPaper().getSubject() + ",";
                    }
                    if(subjectName.length() != 0)
                        subjectName = subjectName.substring(0,subjectName.length() - 1);
                    holder.assessSubject.setText("Subject : " + subjectName);
                    if(listitem.getEnd_date() != null) {
                        // Keeps the text before the first "T", the date part of a date-and-time
                        // string; with no "T" the whole value is shown.
                        String[] s = listitem.getEnd_date().split("T");
                        holder.assessDate.setText("Date : "+s[0]);
                        alertDialog.setMessage("");
                    }
                    Log.d(TAG, "onBindViewHolder: STATUS = "+testStatus);
                    // Re-enabled and given its original background on each bind, since the "Not
                    // Active" branch disables and greys it and rows are reused.
                    holder.assesStartbtn.setEnabled(true);
                    holder.assesStartbtn.setBackgroundDrawable(holder.startBackground);
                    // Status codes: "C" is completed with a score and Details, "NS" shows as
                    // Active with Start, "S" is Started with Continue, and "Not Active" gets a
                    // disabled Start and a score of 0.
                    if(testStatus.equals("C"))
                    {
                        holder.assessInstructionsbtn.setVisibility(View.GONE);
                        holder.assessScore.setVisibility(View.VISIBLE);
                        holder.assesStartbtn.setText("Details >");

                        holder.assessStatus.setText("Status : Completed");
                        holder.assessScore.setText("Score : "+score);
                    }
                    else if(testStatus.equals("NS"))
                    {
                        holder.assessInstructionsbtn.setVisibility(View.VISIBLE);
                        holder.assessScore.setVisibility(View.GONE);
                        holder.assesStartbtn.setText("Start >");

                        holder.assessStatus.setText("Status : Active");

                    }
                    else if(testStatus.equals("S"))
                    {
                        holder.assessInstructionsbtn.setVisibility(View.VISIBLE);
                        holder.assessScore.setVisibility(View.GONE);
                        holder.assesStartbtn.setText("Continue >");

                        holder.assessStatus.setText("Status : Started");
                    }
                    else if(testStatus.equals("Not Active"))
                    {
                        holder.assessInstructionsbtn.setVisibility(View.GONE);
                        holder.assessScore.setVisibility(View.VISIBLE);
                        holder.assesStartbtn.setEnabled(false);
                        holder.assesStartbtn.setBackgroundColor(Color.GRAY);
                        holder.assesStartbtn.setText("Start >");

                        holder.assessScore.setText("Score : 0");
                        holder.assessStatus.setText("Status : Not Active");
                    }

                    holder.assessInstructionsbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            String instructions ="";

                            for(int i =0;i<listitem.getAssessment().size();i++){
                                // Each assessment's instruction is followed by the text of a
                                // parsed <br/>, and the joined text becomes the dialog message.
                                instructions += list.get(position).getAssessment().get(i).getQuesPaper().getInstruction()+Html.fromHtml("<br/>");
                            }
                            alertDialog.setMessage(instructions);
                            showDialog();
                        }
                    });

                    holder.assesStartbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i=new Intent(context, TestActivity.class);
                            i.putExtra("id",listitem.getId());
                            i.putExtra("total",listitem.getAssessment().size());
                            // Passes the field, so 0 in the shown code, not the row position.
                            i.putExtra("position",OnlineExamAdapter.this.position);

                            // The mode follows the label set during binding: "Start >" gives
                            // testMode, "Details >" gives detailMode and "Continue >" gives
                            // continueMode; any other label sends no mode.
                            if(holder.assesStartbtn.getText().equals("Start >"))
                                i.putExtra("mode", "testMode");
                            else if(holder.assesStartbtn.getText().equals("Details >"))
                                i.putExtra("mode","detailMode");
                            else if(holder.assesStartbtn.getText().equals("Continue >"))
                                i.putExtra("mode","continueMode");
                            context.startActivity(i);
                        }
                    });
                } else {
                    // A test without assessments is left blank, as a new row is; a recycled row
                    // keeps neither another test's texts nor its taps.
                    holder.assessName.setText("");
                    holder.assessSubject.setText("");
                    holder.assessDate.setText("");
                    holder.assessStatus.setText("");
                    holder.assessScore.setText("");
                    holder.assessInstructionsbtn.setOnClickListener(null);
                    holder.assesStartbtn.setOnClickListener(null);
                }
                Log.d(TAG, "onBindViewHolder: "+list.size());
                // Hidden when the last row is bound; with an empty list no row binds and the bar
                // stays as it is.
                if (position == list.size() - 1) {
                    progressBar.setVisibility(View.GONE);
                }

        }

        @Override
        public int getItemCount() {
            // A null list shows no rows.
            if(list!=null)
                return list.size();
            else
                return 0;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout assessInstructionLayout;
            TextView assessName, assessSubject, assessStatus, assessDate, assessScore, assessInstruction;
            Button assesStartbtn, assessInstructionsbtn;
            private Drawable startBackground;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);

                assessInstructionLayout = itemView.findViewById(R.id.assess_instruction_layout);
                assesStartbtn = itemView.findViewById(R.id.assess_start);
                // Kept so the bind can undo the grey background set for an inactive test.
                startBackground = assesStartbtn.getBackground();
                assessName = itemView.findViewById(R.id.assess_name);
                assessStatus = itemView.findViewById(R.id.assess_status);
                assessDate = itemView.findViewById(R.id.assess_date);
                assessSubject = itemView.findViewById(R.id.assess_subject);
                assessScore = itemView.findViewById(R.id.assess_score);
                assessInstruction = itemView.findViewById(R.id.assess_instructions);
                assessInstructionsbtn = itemView.findViewById(R.id.assess_instruction_btn);
            }
        }

    /**
     * Adds a title, an OK button that dismisses and cancelability to the shared builder, then
     * shows a dialog built from it, so the message is whatever the last click set.
     */
    private void showDialog() {
        alertDialog.setTitle("INSTRUCTIONS...");
        alertDialog.setPositiveButton("OK", (dialog, which) -> dialog.dismiss());
        alertDialog.setCancelable(true);
        alertDialog.show();
    }
}
