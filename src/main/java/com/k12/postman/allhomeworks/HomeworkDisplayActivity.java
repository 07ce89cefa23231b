/*
 * Builds the homework file screen from data passed in the launching intent, with no network load
 * of its own. It shows the title, loads the profile picture from preferences, and then either
 * shows the empty message or lists the files with HomeworkFileViewAdapter. The adapter's callback
 * repackages the chosen file's path, type and id into a new BUNDLE for SaveOnlineActivity.
 */
package com.k12.postman.allhomeworks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.k12.postman.R;
import com.k12.postman.dataModelHomework.homeworkfile;
import com.k12.postman.databinding.ActivityHomeworkDisplayBinding;

import java.util.ArrayList;

/**
 * Shows the files of one homework entry, opened from HomeworkViewAdapter with a "BUNDLE" extra
 * holding "ARRAYLIST" (the files), "Position" and "Title". "Solve online" on an image or document
 * opens SaveOnlineActivity for that file.
 */
public class HomeworkDisplayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHomeworkDisplayBinding binding = ActivityHomeworkDisplayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        // Falls back to the profile icon when the stored PhotoUrl cannot be loaded.
        Glide.with(this).load(PreferenceManager.getDefaultSharedPreferences(this).getString("PhotoUrl", ""))
                .error(R.drawable.ic_profile_user).into(binding.cvSmallprofileimage);

        Bundle bundle = getIntent().getBundleExtra("BUNDLE");
        // This stays null when no BUNDLE came, and the check below treats that like an empty list.
        ArrayList<homeworkfile> files = null;
        if (bundle != null) {
            binding.homeworkTitle.setText(bundle.getString("Title"));
            // This is an unchecked cast, so the sender must store an ArrayList of homeworkfile
            // under ARRAYLIST.
            files = (ArrayList<homeworkfile>) bundle.getSerializable("ARRAYLIST");
        }
        // The bar is hidden at once because the files are already in the intent.
        binding.hwFileProgressBar.setVisibility(View.GONE);
        if (files == null || files.isEmpty()) {
            binding.noDataDiaryText.setVisibility(View.VISIBLE);
            binding.rvHomeworkFileList.setVisibility(View.GONE);
            return;
        }
        binding.noDataDiaryText.setVisibility(View.GONE);
        binding.rvHomeworkFileList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvHomeworkFileList.setAdapter(new HomeworkFileViewAdapter(this, files,
                (filePath, type, position, id) -> {
                    Bundle fileBundle = new Bundle();
                    fileBundle.putString("url", filePath);
                    fileBundle.putString("file_type", type);
                    // The id given by the adapter is passed on under online_classid.
                    fileBundle.putInt("online_classid", id);
                    startActivity(new Intent(this, SaveOnlineActivity.class).putExtra("BUNDLE", fileBundle));
                }));
    }
}
