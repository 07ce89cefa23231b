/*
 * Shows one homework's correction details from the extras of the launching Intent: a JSON list
 * that Gson turns into correction entries, a title, submission and correction timestamps and an
 * overall review. onCreate calls initViews first because extractBundle writes to the text views
 * and the action bar that initViews looks up and installs. setAdapter runs last because it hands
 * the list that extractBundle parsed to ViewMoreDetailsAdapter.
 */
package com.k12.postman;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.k12.postman.model.HomeworkSubmissionCorrectionDetail;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ViewMoreDetailsActivity extends AppCompatActivity  {

    private TextView text_submittedAt, text_correctedAt, text_overAllReview;
    RecyclerView recyclerViewViewMoreDetails;
    ViewMoreDetailsAdapter adapter;
    ArrayList<HomeworkSubmissionCorrectionDetail> homeworkSubmissionCorrectionDetails;
    private Toolbar toolbar;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_more_details);

        initViews();
        extractBundle();
        setAdapter();

    }

    private void setAdapter() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerViewViewMoreDetails.setLayoutManager(layoutManager);
        adapter = new ViewMoreDetailsAdapter(ViewMoreDetailsActivity.this, homeworkSubmissionCorrectionDetails);
        recyclerViewViewMoreDetails.setAdapter(adapter);
    }

    private void extractBundle() {

        String list = getIntent().getStringExtra("list");

        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // HomeworkSubmissionCorrectionDetail objects for each array element.
        Type type = new TypeToken<ArrayList<HomeworkSubmissionCorrectionDetail>>(){}.getType();
        homeworkSubmissionCorrectionDetails= new Gson().fromJson(list, type);


        String title = getIntent().getStringExtra("title");
        //Setting  Title
        getSupportActionBar().setTitle(title);


        // Dates are shown as their first 10 characters (the date part)
        String Submitted_at= getIntent().getStringExtra("Submitted_At");
        if (Submitted_at!=null){
            // A timestamp such as yyyy-MM-ddTHH:mm:ss keeps only its yyyy-MM-dd prefix; a missing
            // extra stays null, and setText(null) leaves the view empty.
            Submitted_at=Submitted_at.substring(0,10);
        }

        String Corrected_At= getIntent().getStringExtra("Corrected_At");
        if (Corrected_At!=null){
            Corrected_At=Corrected_At.substring(0,10);

        }
        String OverAllReview= getIntent().getStringExtra("OverAllReview");
        // A missing review shows "--NA--", the same marker string the adapter tests for a
        // corrected result.
        if (OverAllReview==null){
            text_overAllReview.setText("--NA--");
        }else{
            text_overAllReview.setText(OverAllReview);

        }



        text_submittedAt.setText(Submitted_at);
        text_correctedAt.setText(Corrected_At);

    }


    private void initViews() {
        text_submittedAt = findViewById(R.id.text_submittedAt);
        text_correctedAt = findViewById(R.id.text_correctedAt);
        text_overAllReview = findViewById(R.id.text_overAllReview);
        recyclerViewViewMoreDetails =findViewById(R.id.ViewMoreDetails_rv);
        toolbar = findViewById(R.id.toolbar);
        // Installing the toolbar here is what lets the getSupportActionBar calls below and in
        // extractBundle act on it.
        setSupportActionBar(toolbar);

        //Showing Back Button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

    }

    @Override
    public boolean onSupportNavigateUp() {

        // The Up arrow acts like Back, so this screen closes to whatever launched it; returning
        // true marks the event handled.
        onBackPressed();
        return true;
    }

}
