/*
 * Shows the activity_offline_exam layout and adds no other behavior.
 */
package com.k12.postman;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class OfflineExamActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_exam);
    }
}
