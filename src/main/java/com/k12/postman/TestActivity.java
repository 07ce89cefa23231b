/*
 * Sets up the test screen with its toolbar. On first creation it places TestDescriptionFragment in
 * test_frame, built from four values taken from the launching intent.
 */
package com.k12.postman;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.k12.postman.Fragments.TestDescriptionFragment;
import com.k12.postman.databinding.ActivityTestBinding;

/**
 * Hosts one online test started from OnlineExamAdapter. The test "id", its assessment count
 * "total", the assessment "position" and the "mode" chosen from the row's button go to
 * TestDescriptionFragment in test_frame, where the description, question and result fragments
 * then replace each other.
 */
public class TestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTestBinding binding = ActivityTestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        // On recreation the fragment manager restores whichever test fragment was showing, and
        // adding a new one here would replace it with a fresh description.
        if (savedInstanceState == null) {
            // Missing int extras fall back to 0 and a missing mode falls back to null. All four
            // values pass straight to newInstance.
            Intent intent = getIntent();
            // The test fragments are framework fragments, so they go through getFragmentManager.
            getFragmentManager().beginTransaction().replace(R.id.test_frame,
                    TestDescriptionFragment.newInstance(intent.getIntExtra("id", 0),
                            intent.getIntExtra("total", 0), intent.getIntExtra("position", 0),
                            intent.getStringExtra("mode"))).commit();
        }
    }
}
