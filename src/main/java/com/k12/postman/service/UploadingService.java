/*
 * Reads the JSON snapshot from log.txt in the app directory, copies its eight fields into a
 * UsageLog and stores it under a new child of the "usage_log" node in Firebase Realtime Database.
 * init must run first in onHandleIntent, because it sets the reference and the data string that
 * parsing uses. A missing or unreadable file yields an empty string, which makes the JSONObject
 * constructor throw, so nothing is uploaded and only an error is logged.
 */
package com.k12.postman.service;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.k12.postman.dataModel.UsageLog;
import com.k12.postman.utils.FileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadingService  extends IntentService {
    public UploadingService() {
        super("UploadingService");
    }

    private static final String TAG = UploadingService.class.getSimpleName();
    public static final String FILE_NAME = "log.txt";
    private FirebaseDatabase mDatabase;
    private DatabaseReference mReference;
    String data;
    private JSONObject mJsonObject;

    @Override
    protected void onHandleIntent(Intent intent) {
        init();
        try {
            mJsonObject = new JSONObject(data);

            // Every field except erp is trimmed; getString throws JSONException if any of the
            // eight keys is absent, which also skips the upload.
            UsageLog usageLog = new UsageLog(mJsonObject.getString("erp"),
                    mJsonObject.getString("name").trim(),
                    mJsonObject.getString("branch").trim(),
                    mJsonObject.getString("grade").trim(),
                    mJsonObject.getString("section").trim(),
                    mJsonObject.getString("daily_diary_count").trim(),
                    mJsonObject.getString("circular_count").trim(),
                    mJsonObject.getString("created_on").trim());
            // push() generates a fresh unique key, so each run adds a new entry instead of
            // overwriting one; this key is not the ERP code.
            String erp = mReference.push().getKey();
            mReference.child(erp).setValue(usageLog);

        } catch (JSONException e) {
            Log.e(TAG, "onHandleIntent: ", e);
        }
    }


    private void init() {
        mDatabase = FirebaseDatabase.getInstance();
        mReference = mDatabase.getReference("usage_log");
        data = readFile();
    }

    private String readFile() {
        String result = "";
        try {
            File folder = FileUtils.getAppDirectory();
            BufferedReader bufferedReader = new BufferedReader(
                    new FileReader(new File(folder + File.separator + FILE_NAME)));

            StringBuilder output = new StringBuilder("");
            String line;
            // Lines are joined without separators, which keeps a single-line JSON document intact.
            while ((line = bufferedReader.readLine()) != null) {
                output.append(line);
            }

            Log.d("Output", output.toString());
            result = output.toString();
            bufferedReader.close();

        } catch (FileNotFoundException e) {
            Log.e(TAG, "readFile: ", e);
        } catch (IOException e) {
            Log.e(TAG, "readFile: ", e);
        }
        return result;
    }
}
