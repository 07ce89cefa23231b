/*
 * Lists the students linked to a parent login, each row showing name, ERP code, branch, grade and
 * a photo downloaded into app storage. Binding a row starts a PRDownloader fetch of that row's
 * photo and decodes the file into the row's CircleImageView once the download completes. Tapping a
 * row first writes that student's details to the default SharedPreferences through storeInLocal.
 * goToMainActivity then saves every account in the list to the "Students" preferences and opens
 * NewDailyDiaryActivity, so both preference files are written before the next screen starts.
 */
package com.k12.postman.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.google.gson.Gson;
import com.k12.postman.NewDailyDiaryActivity;
import com.k12.postman.R;
import com.k12.postman.model.ParentDashboardListitem;
import com.k12.postman.model.subjects;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParentDashboardAdapter extends RecyclerView.Adapter<ParentDashboardAdapter.ViewHolder> {
    private String TAG = "ParentDashboardAdapter";
    public ArrayList<ParentDashboardListitem> list;
    Context context;
    /**
     * A fresh editor is assigned here on every storeInLocal call and used only inside that method.
     */
    SharedPreferences.Editor pref;

    public ParentDashboardAdapter(Context context, ArrayList<ParentDashboardListitem> list){
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.listitem_parent_dashboard,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ParentDashboardListitem options = list.get(position);
        // A new map is made for each bind and captured by the click lambda. goToMainActivity fills
        // it with the same JSON strings that it saves.
        HashMap<String, String> accountsList = new HashMap<>();
        PRDownloader.initialize(context);
        initializePRdownloader();
        // Each position gets its own file name: position 2, for example, writes photo2.jpg into
        // getFilesDir(), so rows do not overwrite each other's photos.
        downloadFile(options.getStudentPhoto(),"photo"+position+".jpg",holder);
        holder.name.setText(options.getPersonalInfo().getFirstName());
        holder.erp.setText(options.getErp());
        holder.branch.setText(options.getBranchName());
        holder.grade.setText(options.getGradeName());
        // storeInLocal runs before goToMainActivity, so the selected student's preferences are in
        // place before the new activity starts.
        holder.mainLayout.setOnClickListener(view -> {
            storeInLocal(options);
            goToMainActivity(options, accountsList);
        });
    }
    private void goToMainActivity(ParentDashboardListitem options, HashMap<String, String> accountsList) {
        SharedPreferences shf = context.getSharedPreferences("Students", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shf.edit();
        // The count lets a reader walk the keys accounts1 through accounts<length>. For example,
        // three students give length 3 and the keys accounts1, accounts2 and accounts3.
        editor.putInt("length", list.size()).commit();
        for(int i = 0; i<list.size(); i++){
            try {
                ParentDashboardListitem contact = list.get(i);
                Gson gson = new Gson();
                // Gson serializes the item using its field names, and JSONObject parses the result
                // again. A parse failure skips only that index and leaves no value under its key.
                String json = gson.toJson(contact);
                JSONObject contactJSON = new JSONObject(json);
                accountsList.put("accounts"+(i+1),contactJSON.toString());
                editor.putString("accounts"+(i+1),contactJSON.toString()).commit();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        editor.apply();

        Intent in = new Intent(context, NewDailyDiaryActivity.class);
        context.startActivity(in);
    }
    
    private void storeInLocal(ParentDashboardListitem options){
        pref = PreferenceManager.getDefaultSharedPreferences(context).edit();
        pref.putString("token", options.getPersonalInfo().getToken());

        pref.putString("Name", options.getPersonalInfo().getFirstName());

        // Numeric ids are stored as strings with "" + value, so readers must parse them back. The
        // keys "userid" and "UserId" both receive the same user id.
        pref.putString("userid", ""+options.getPersonalInfo().getUserId());

        pref.putString("email", options.getPersonalInfo().getEmail());

        pref.putString("gradeId", ""+options.getGradeId());

        pref.putString("branchId", ""+options.getBranchId());

        pref.putString("secondname", options.getPersonalInfo().getSecondName());

        pref.putString("sectionId", ""+options.getSectionId());


        pref.putString("Grade", options.getGradeName());

        pref.putString("Section", options.getSectionName());


        pref.putString("Branch", options.getBranchName());

        pref.putString("SectionMapping", ""+options.getSectionMappingId());

        pref.putString("ERP Code", options.getErp());

        pref.putString("PhotoUrl", options.getStudentPhoto());


        pref.putString("fatherName", options.getPersonalInfo().getFatherName());
        pref.putString("fatherMobile", options.getPersonalInfo().getFatherMobile());
        pref.putString("motherName", options.getPersonalInfo().getMotherName());
        pref.putString("motherMobile", options.getPersonalInfo().getMotherMobile());
        pref.putString("guardianName", options.getPersonalInfo().getGuardianName());
        pref.putString("guardianMobile", options.getPersonalInfo().getGuardianMobile());

        pref.putString("StudentId", ""+options.getStudentId());
        Log.d(TAG, "postVolleyData: student id"+options.getStudentId());

        pref.putString("AcadSessionId", ""+options.getAcademicSessionId());
        Log.d(TAG, "onResponse: acad session id "+options.getAcademicSessionId());

        pref.putString("RoleId", ""+options.getPersonalInfo().getRoleId());
        Log.d(TAG, "onResponse: role id "+options.getPersonalInfo());
        // This path always records the role as "parent".
        pref.putString("Role", "parent");

        pref.putString("UserId", ""+options.getPersonalInfo().getUserId());
        Log.d(TAG, "onResponse: student id "+options.getPersonalInfo().getUserId());

        Log.d(TAG, "onResponse: "+options.getStudentPhoto());

        JSONObject jsonObject;
        JSONArray subjectsArray= new JSONArray();
        // Each subject is round-tripped through Gson into a JSONObject so the next loop can read
        // it by the subject_id and subject_name keys. Those keys must match the serialized field
        // names of the subjects model.
        for (subjects sub : options.getSubjects()) {
            try {
                Gson gson = new Gson();
                String json = gson.toJson(sub);
                jsonObject = new JSONObject(json);
                Log.d(TAG, "storeInLocal: " + jsonObject);
                subjectsArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        JSONObject jsonObject1;
        StringBuilder subjectIds = new StringBuilder();
        StringBuilder  subjectNames = new StringBuilder();
        try {
            // Each pass reads the id and name with getString before appending either, so an id and
            // its name are appended together or not at all. The two builders therefore always hold
            // the same number of entries. A JSONException ends the loop and keeps the entries
            // already added.
            for (int j=0;j<subjectsArray.length();j++){
                jsonObject1=subjectsArray.getJSONObject(j);
                Log.d(TAG, "storeInLocal:  - 4");
                Log.d(TAG, "storeInLocal: JSON OBJECT ID --"+jsonObject1.getString("subject_id"));
                String subjectName = jsonObject1.getString("subject_name");
                subjectIds.append(jsonObject1.getString("subject_id")).append(',');
                Log.d(TAG, "storeInLocal:  - 5");
                subjectNames.append(subjectName).append(",");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Removes the trailing comma: ids 3 and 7 build "3,7," and end up as "3,7". With no
        // subjects both builders stay empty, and empty strings are stored.
        if (subjectIds.length()>0){
            Log.d(TAG, "storeInLocal:  - 6");
            Log.d(TAG, "storeInLocal: STRING ERROORRRRR -- "+subjectIds);
            subjectIds.deleteCharAt(subjectIds.length() - 1);
            // Trimming the names under the ids' length check works because both builders gain
            // entries in lockstep.
            subjectNames.deleteCharAt(subjectNames.length()-1);
        }
        pref.putString("subjectId", String.valueOf(subjectIds));
        pref.putString("subjectName", String.valueOf(subjectNames));

        pref.apply();

        // A separate editor sets the "logged" flag after the student data has been applied,
        // marking the parent as logged in.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("logged", true).apply();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name,erp,grade,branch;
        CardView mainLayout;
        CircleImageView profilePic;

        public ViewHolder(@NonNull View v) {
            super(v);
            name = v.findViewById(R.id.parent_name);
            erp = v.findViewById(R.id.parent_erp);
            grade = v.findViewById(R.id.parent_grade);
            branch = v.findViewById(R.id.parent_branch);
            mainLayout = v.findViewById(R.id.layout);
            profilePic = v.findViewById(R.id.profile_pic);
        }
    }
    private void initializePRdownloader() {
        // Both timeouts are 30_000 ms, which is 30 seconds.
        PRDownloaderConfig config = PRDownloaderConfig.newBuilder()
                .setDatabaseEnabled(true)
                .setReadTimeout(30_000)
                .setConnectTimeout(30_000)
                .build();
        PRDownloader.initialize(context, config);
    }
    private void downloadFile(String download_url, String filename, @NonNull ViewHolder holder) {
        Log.d(TAG, "downloadFile: "+download_url);
        Log.d(TAG, "downloadFile: "+filename);
        // The file is saved under getFilesDir() with the given name. The start, pause, cancel and
        // progress listeners are empty, so only completion and error have any effect.
        PRDownloader.download(download_url , context.getFilesDir().getPath(), filename)
                .build()
                .setOnStartOrResumeListener(() -> {
                })
                .setOnPauseListener(() -> {
                })
                .setOnCancelListener(() -> {
                })
                .setOnProgressListener(progress -> {
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        // The holder captured at bind time receives the decoded image.
                        onDownloadCompleteSetImage(filename,holder);
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        // On failure the row keeps whatever image it already showed.
                        Toast.makeText(context, "Could not download image", Toast.LENGTH_SHORT).show();
                    }

                });
    }

    void onDownloadCompleteSetImage(String filename, @NonNull ViewHolder holder) {
        // decodeFile returns null when the file cannot be decoded, and setImageBitmap(null) then
        // clears the picture.
        Bitmap bitmap = BitmapFactory.decodeFile(context.getFilesDir().getPath()+File.separator+filename);
        holder.profilePic.setImageBitmap(bitmap);
    }
}
