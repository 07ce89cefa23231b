/*
 * Takes the user's profile and usage counters from the default shared preferences, turns them into
 * one JSON object and writes it to log.txt in the app directory. onHandleIntent loads the
 * preferences before writeData runs, because getData reads them. getFile first deletes every file
 * in that directory whose name starts with "log", so each run leaves only the newest snapshot.
 */
package com.k12.postman.service;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.preference.PreferenceManager;

import com.k12.postman.utils.FileUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SyncService extends IntentService {
  private static final String TAG = SyncService.class.getSimpleName();
  private static String USER_ERP = "";
  private static final String FILE_EXTENSION = ".txt";
  /**
   * Set in onHandleIntent and null until then, so writeData must not run before it.
   */
  private SharedPreferences mPreferences;

  public SyncService() {
    super("SyncService");
  }

  public void writeData() {
    File file = getFile();
    String data = getData();

    try {
      // An IOException from creating or writing the file is only logged, so the caller gets no
      // failure signal.
      file.createNewFile();
      BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(file));
      bufferedWriter.write(data);
      bufferedWriter.close();
    } catch (IOException e) {
      Log.e("Exception", "File write failed: " + e.toString());
    }
  }

  private String getData() {
    JSONObject jsonObject = new JSONObject();

    try {
      // Missing keys fall back to "N/A"; with neither name key set, name becomes "N/A N/A".
      jsonObject.put("erp", mPreferences.getString("ERP Code", "N/A"));
      jsonObject.put("name", mPreferences.getString("Name", "N/A") + " " + mPreferences.getString("secondname", "N/A"));
      jsonObject.put("branch", mPreferences.getString("Branch", "N/A"));
      jsonObject.put("grade", mPreferences.getString("Grade", "N/A"));
      jsonObject.put("section", mPreferences.getString("Section", "N/A"));
      // Counters are stored as strings, so int 3 becomes "3", which is how UploadingService reads
      // them back with getString.
      jsonObject.put("daily_diary_count", "" + mPreferences.getInt("DAILY_DIARY_COUNT_PREF_KEY", 0));
      jsonObject.put("circular_count", "" + mPreferences.getInt("CIRCULAR_COUNT_PREF_KEY", 0));
      jsonObject.put("created_on", getCurrentTime());
      Log.d(TAG, "getData: " + jsonObject.toString());

    } catch (JSONException e) {
      Log.e(TAG, "writeData: ", e);
    }
    return jsonObject.toString();
  }

  private File getFile() {
    deleteExistingFiles();
    File appDirectory = FileUtils.getAppDirectory();
    if (!appDirectory.exists()) {
      appDirectory.mkdirs();
    }

    return new File(appDirectory, "log" + FILE_EXTENSION);
  }

  /**
   * The match is a plain prefix, so any file whose name starts with "log", log.txt included, is
   * removed.
   */
  private void deleteExistingFiles() {
    File appDirectory = FileUtils.getAppDirectory();
    File[] files = appDirectory.listFiles();
    // The directory may not exist yet
    if (files == null) {
      return;
    }
    Log.d(TAG, "Size: " + files.length);
    for (int i = 0; i < files.length; i++) {
      Log.d(TAG, "FileName:" + files[i].getName());
      if (files[i].getName().startsWith("log")) {
        files[i].delete();
      }
    }

  }

  private String getCurrentTime() {
    // Gives the date only, as year-month-day with no time of day; Locale.ENGLISH keeps the format
    // independent of the device locale.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    return sdf.format(Calendar.getInstance().getTime());
  }

  @Override
  protected void onHandleIntent(Intent workIntent) {
    Log.d(TAG, "onHandleIntent: ");
    mPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
    USER_ERP = "log_" + mPreferences.getString("ERP Code", "");
    writeData();
  }
}
