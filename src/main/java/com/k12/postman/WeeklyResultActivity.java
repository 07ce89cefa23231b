/*
 * Shows the result of a weekly exam. Header text views are filled straight from intent extras. Two
 * JSON objects keyed by question ID, one holding the correct option numbers and one holding the
 * student's chosen options, are turned into three index-aligned lists of IDs, chosen letters and
 * correct letters, which feed a WeeklyResultAdapter. The back button opens WeeklyExams.
 */
package com.k12.postman;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.k12.postman.adapter.WeeklyResultAdapter;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public class WeeklyResultActivity extends AppCompatActivity {

    TextView tvID, tvMarksScored, tvTotalMarks;
    RecyclerView recyclerView;
    ProgressBar progressBar;
    Button backButton;
    ProgressDialog progressDialog;

    static final String TAG = "Result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weekly_result);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        tvID = findViewById(R.id.idValue);
        tvMarksScored = findViewById(R.id.marksScoredValue);
        tvTotalMarks = findViewById(R.id.totalMarksValue);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView = findViewById(R.id.recyclerResult);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // This must run after the text views and the recycler view are bound, because
        // getIntentData writes to them directly.
        getIntentData();
        progressBar = findViewById(R.id.downloadProgress);
        backButton = findViewById(R.id.buttonBack);

        // Starts WeeklyExams as a new activity rather than finishing this one.
        backButton.setOnClickListener((view) -> startActivity(new Intent(getApplicationContext(), WeeklyExams.class)));
    }


    public void getIntentData() {
        ArrayList<String> correct = new ArrayList<>();
        ArrayList<String> attempted = new ArrayList<>();
        ArrayList<String> questionIDs = new ArrayList<>();

        String name = getIntent().getStringExtra("name");
        String marksScored = getIntent().getStringExtra("marks_scored");
        String totalMarks = getIntent().getStringExtra("total_marks");
        String JsonCorrect = getIntent().getStringExtra("correct");
        String JsonAttempted = getIntent().getStringExtra("your");

        Log.d(TAG, "getIntentData: name " + name);
        Log.d(TAG, "getIntentData: marks scored " + marksScored);
        Log.d(TAG, "getIntentData: total marks " + totalMarks);
        Log.d(TAG, "getIntentData: correct " + JsonCorrect);
        Log.d(TAG, "getIntentData: your " + JsonAttempted);

        tvID.setText(name);
        tvMarksScored.setText(marksScored);
        tvTotalMarks.setText(totalMarks);

        try {
            // A missing extra is treated as an empty object, which yields an empty result list
            // instead of a parse of null.
            JSONObject jsonObject = new JSONObject(JsonCorrect != null ? JsonCorrect : "{}");
            JSONObject jsonObjectAttempted = new JSONObject(JsonAttempted != null ? JsonAttempted : "{}");
            // Only the keys of the correct-answer object drive the rows, so an attempted answer
            // whose ID has no correct entry is never shown.
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                questionIDs.add(key);
                // A question missing from the attempted answers is shown as "-N/A-".
                attempted.add(toLetter(jsonObjectAttempted.optString(key, "")));
                // Calling toString lets a JSON number 3 and a JSON string "3" both become "3",
                // which maps to "C".
                correct.add(toLetter(jsonObject.get(key).toString()));
            }
            Log.d(TAG, "getIntentData: correct " + correct);
            Log.d(TAG, "getIntentData: attempted " + attempted);
            // All three lists get exactly one entry per key, so index i describes the same
            // question in each.
            WeeklyResultAdapter adapter=new WeeklyResultAdapter(getApplicationContext(),questionIDs,attempted,correct);
            recyclerView.setAdapter(adapter);
            if (progressDialog != null) progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Maps an option number ("1".."7") to its letter
    String toLetter(String value) {
        // For example, "2" gives "B", while "", "0" or "8" fall through to "-N/A-".
        switch (value) {
            case "1":
                return "A";
            case "2":
                return "B";
            case "3":
                return "C";
            case "4":
                return "D";
            case "5":
                return "E";
            case "6":
                return "F";
            case "7":
                return "G";
            default:
                return "-N/A-";
        }
    }
}
