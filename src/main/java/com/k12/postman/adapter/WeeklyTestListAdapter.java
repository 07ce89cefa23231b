/*
 * Binds weekly assessment results to RecyclerView cards and runs the downloads and viewers each
 * card offers. onBindViewHolder fills a card from one Result, picks which buttons show from the
 * links and the subject, and wires click handlers that open the result or PDF screens or start
 * downloads. A download click first passes checkWriteCondition and isDirectoryPresent, then
 * DownloadReport or DownloadPaperDetails saves the file through PRDownloader into the folder from
 * getAppDirectory. Their callbacks post an ongoing notification through showProgress, then clear
 * it and post a tappable finished notification through showFinishedNotification; these share the
 * adapter's notification manager, builder, id and progress bar fields.
 */
package com.k12.postman.adapter;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyLog;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.downloader.Progress;
import com.google.android.material.button.MaterialButton;
import com.k12.postman.PDFViewActivity;
import com.k12.postman.R;
import com.k12.postman.WeeklyResultActivity;
import com.k12.postman.dataModelWeeklyExams.Result;

import java.io.File;
import java.util.List;

public class WeeklyTestListAdapter extends RecyclerView.Adapter<WeeklyTestListAdapter.ViewHolder>{



    /**
     * One channel id serves both the progress and the finished notifications; on Android O and
     * later, whichever of them creates the channel first fixes its importance and sound settings.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "001_ID";
    private static final String NOTIFICATION_CHANNEL_NAME = "channel_name";
    /**
     * Folder name added to the external storage root by getAppDirectory; every download and the
     * report-exists check resolve files inside it.
     */
    private static final String APP_FOLDER = "Parent Portal";

    /**
     * Date part of the row being bound, overwritten on every bind; holds the literal text "null"
     * when the source value is missing.
     */
    String splitStartDate;
    String splitEndDate;
    /**
     * notificationId, mNotifyManager and mBuilder are shared by every row and every download; each
     * call to showProgress or showFinishedNotification replaces them, so the latest call wins.
     */
    private int notificationId;
    android.app.NotificationManager mNotifyManager;
    NotificationCompat.Builder mBuilder;
    /**
     * Set by each new ViewHolder, so it refers to the bar of the most recently created holder;
     * download callbacks hide that bar whichever row started the download.
     */
    ProgressBar progressBar;

    private Context context;
    List<Result> resultList;

    /**
     * Keeps the list by reference, so changes to it appear only after the caller notifies the
     * adapter; context must be an Activity for the permission request in checkWriteCondition.
     */
    public WeeklyTestListAdapter(Context context, List<Result> resultList) {
        this.context = context;
        this.resultList = resultList;
        Log.d(VolleyLog.TAG, "WeeklyTestListAdapter: Set Adapter");

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; parent is still
        // passed so the card's layout params are resolved against it.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_weeklytest_updated,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Values read here are captured by the click lambdas below, so each handler acts on this
        // position's Result even after other rows are bound.
        final Result results=resultList.get(position);
        Log.d(VolleyLog.TAG, "WeeklyTestListAdapter: Set Adapter");
        String assessment_name=results.getNameAssessment();
        String start_date=results.getStartDate();
        String end_date=results.getEndDate();
        int assessmentId = results.getAssessmentId();
        int subjectId = results.getSubjectId();


        String queLink = results.getQuestionPaperLink();
        String omrLink = results.getOmrSheetLink();

        // A link containing the marker "no-img" means there is no file, and the matching download
        // and view buttons are hidden; both links must be non-null here, since contains is called
        // on them.
        boolean condQue = queLink.contains("no-img");
        boolean condOmr = omrLink.contains("no-img");

        if(!condQue){
            holder.QuestionPaper.setVisibility(View.VISIBLE);
            holder.viewQuestionPaper.setVisibility(View.VISIBLE);
        }else{
            holder.QuestionPaper.setVisibility(View.GONE);
            holder.viewQuestionPaper.setVisibility(View.GONE);
        }
        if(!condOmr){
            holder.OmrSheet.setVisibility(View.VISIBLE);
            holder.viewOmrSheet.setVisibility(View.VISIBLE);
        }else{
            holder.OmrSheet.setVisibility(View.GONE);
            holder.viewOmrSheet.setVisibility(View.GONE);
        }

        Log.d(VolleyLog.TAG, "onBindViewHolder: has no question"+condQue);
        Log.d(VolleyLog.TAG, "onBindViewHolder: has no omr "+condOmr);
        // Keeps only the text before the first "T", dropping any time part; a value without "T" is
        // kept whole, and a null value becomes the text "null".
        if(start_date==null){
            Log.d(VolleyLog.TAG, "onBindViewHolder: startdate null");
            splitStartDate="null";
        }else{
            String[] parts=start_date.split("T");
            splitStartDate=parts[0];
        }

        if(end_date==null){
            Log.d(VolleyLog.TAG, "onBindViewHolder: enddate null");
            splitEndDate="null";
        }else{
            String[] parts=end_date.split("T");
            splitEndDate=parts[0];
        }


        boolean isFinished=results.isIsFinished();

        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context);
        // Report PDF name: both stored name parts, an underscore, the assessment id and ".pdf",
        // e.g. "X", "Y" and id 42 give "XY_42.pdf". DownloadReport builds the same name, so the
        // two must stay in step for the view button to find the file.
        String fileName = sharedPreferences.getString("Name","")+
                sharedPreferences.getString("secondname","")+"_"+assessmentId+".pdf";

        String filePath = getAppDirectory() + File.separator +fileName;
        File file = new File(filePath);
        // Enables the view button when a report from an earlier download is already on disk.
        if (file.exists()){
            holder.viewReport.setEnabled(true);
        }

        // Net effect of these three steps: the result button is hidden only for an unfinished
        // assessment whose subject is exactly "KYE"; a finished one, or any other subject, shows
        // it.
        holder.Result.setVisibility(View.GONE);
        if(isFinished) {
                holder.Result.setVisibility(View.VISIBLE);
            }
        if (!results.getSubjectName().equals("KYE"))holder.Result.setVisibility(View.VISIBLE);

            holder.AssessmentName.setText(assessment_name);

            holder.Subject.setText(results.getSubjectName());

        // Report download and view buttons appear only for maths or english, compared
        // case-insensitively after trimming, so " Maths " also matches.
        if (holder.Subject.getText().toString().toLowerCase().trim().equals("maths")||holder.Subject.getText().toString().toLowerCase().trim().equals("english")){
            holder.Report.setVisibility(View.VISIBLE);
            holder.viewReport.setVisibility(View.VISIBLE);
            Log.d(VolleyLog.TAG, "onBindViewHolder: card gone");
        }else {
            holder.Report.setVisibility(View.GONE);
            holder.viewReport.setVisibility(View.GONE);
        }

        /**
        Weekly Result button in Weekly test list activity
         */
        holder.Result.setOnClickListener((View v) -> {
           // Correct and given answers travel as their toString text; NEW_TASK lets the start
           // succeed when context is not an Activity.
           Intent intent = new Intent(context, WeeklyResultActivity.class);
           intent.putExtra("id",results.getAssessmentId());
            Log.d(VolleyLog.TAG, "onBindViewHolder: " + results.getAssessmentId());
           intent.putExtra("name",results.getNameAssessment());
           intent.putExtra("correct",results.getCorrectAns().toString());
           intent.putExtra("your",results.getEachQuestAns().toString());
           intent.putExtra("marks_scored",results.getMarksScored());
           intent.putExtra("total_marks",results.getTotalMarks());
           intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
           context.startActivity(intent);

        });


        /**
         Download Question image button in Weekly test list activity
         */
        holder.QuestionPaper.setOnClickListener((View v) -> {
            // The download runs only if write permission is already granted; otherwise
            // checkWriteCondition asks for it and the user must tap again. The saved name is the
            // last path segment of the link.
            Toast.makeText(context,"Please wait while we prepare your download..", Toast.LENGTH_SHORT).show();
            String url = results.getQuestionPaperLink();
            Log.d(VolleyLog.TAG, "onClick: " + url);
            if (checkWriteCondition() && isDirectoryPresent()){
                DownloadPaperDetails(url, this.getFileName(results.getQuestionPaperLink()), holder, "question");
            }
        });

        /**
         Download OMR sheet button in Weekly test list activity
         */
        holder.OmrSheet.setOnClickListener((View v) -> {
            Toast.makeText(context,"Please wait while we prepare your download..", Toast.LENGTH_SHORT).show();
            String url = results.getOmrSheetLink();
            Log.d(VolleyLog.TAG, "onClick: " + url);
            if (checkWriteCondition() && isDirectoryPresent()){
                DownloadPaperDetails(url, this.getFileName(results.getOmrSheetLink()), holder, "omr");
            }
        });

        /**
        Download Report as PDF button in weekly test list activity
        **/
        holder.Report.setOnClickListener((View v) -> {
            Toast.makeText(context,"Please wait while we prepare your download..", Toast.LENGTH_SHORT).show();
            // The report link is built from this row's assessment and subject ids; DownloadReport
            // adds the bearer token to the request.
            String url = "https://erp.school.example/qbox/assessment/weekly_report_download_pdf/?ass_id="+assessmentId+"&sub_id="+subjectId;
            Log.d(VolleyLog.TAG, "onClick: "+assessmentId+",, "+subjectId);
            Log.d(VolleyLog.TAG, "onClick: " + url);
            if (checkWriteCondition() && isDirectoryPresent()){
                DownloadReport(url, assessmentId, holder);
            }
        });

        holder.viewReport.setOnClickListener((View v)->{
            Intent i = new Intent(context, PDFViewActivity.class);
            // Opens the same file name DownloadReport writes, so it points at the report saved for
            // this assessment.
            String reportPath = getAppDirectory() + "/" + fileName;
            Log.d(VolleyLog.TAG, "onBindViewHolder: path" + reportPath);
            i.putExtra("path", reportPath);
            i.putExtra("activity", context.getClass().getSimpleName());
            context.startActivity(i);

        });

        holder.viewQuestionPaper.setOnClickListener((View v)->{
            Intent i = new Intent(context, PDFViewActivity.class);
            // The question paper is opened from its remote link, not from a downloaded copy.
            i.putExtra("url", results.getQuestionPaperLink());
            i.putExtra("activity", context.getClass().getSimpleName());
            context.startActivity(i);
        });

        holder.viewOmrSheet.setOnClickListener((View v)->{
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // Hands the OMR link to any app that views images; if no app can handle it,
            // startActivity throws ActivityNotFoundException.
            intent.setDataAndType(Uri.parse(results.getOmrSheetLink()), "image/*");
            context.startActivity(intent);
        });

            holder.TotalMarks.setText(results.getTotalMarks());
            holder.MarksObtained.setText(results.getMarksScored());

    }
    @Override
    public int getItemCount() {
        // One card per Result; an empty list shows no cards.
        return resultList.size();
    }

    /**
     * Looks up each card control once so binds don't repeat findViewById; the constructor also
     * stores this card's progress bar in the adapter-wide field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView AssessmentName;
        MaterialButton Result;
        private TextView TotalMarks;
        private TextView MarksObtained;
        private TextView Subject;
        MaterialButton QuestionPaper;
        MaterialButton OmrSheet;
        MaterialButton Report;
        CardView cardLayout;
        MaterialButton viewReport;
        MaterialButton viewOmrSheet;
        MaterialButton viewQuestionPaper;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            AssessmentName=itemView.findViewById(R.id.text_view_assessment_name);
            Result=itemView.findViewById(R.id.detailed_result_weekly_test);
            TotalMarks=itemView.findViewById(R.id.total_marks_weekly);
            MarksObtained=itemView.findViewById(R.id.marks_obtained_weekly_test);
            Subject=itemView.findViewById(R.id.subject_name_weekly_test);
            QuestionPaper=itemView.findViewById(R.id.download_question_paper);
            OmrSheet=itemView.findViewById(R.id.download_omr_sheet);
            Report=itemView.findViewById(R.id.download_report);
            cardLayout=itemView.findViewById(R.id.cardView_weekly);
            progressBar = itemView.findViewById(R.id.download_start_weekly);
            viewReport=itemView.findViewById(R.id.view_report);
            viewOmrSheet=itemView.findViewById(R.id.view_omr_sheet);
            viewQuestionPaper=itemView.findViewById(R.id.view_question_paper);
            Log.d(VolleyLog.TAG, "ViewHolder: Button Added");

        }

    }

    /**
     * Saves the report PDF into the app folder under the name onBindViewHolder checks, then
     * enables that row's view button. PRDownloader is initialised again on each call with
     * 30-second connect and read timeouts and its database enabled, which lets it keep download
     * state for resuming.
     */
    private void DownloadReport(String URL,int assessmentId, ViewHolder holder){
        // Fetched before starting because both completion callbacks call cancelAll on this
        // manager.
        mNotifyManager = (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(context);

        PRDownloaderConfig config = PRDownloaderConfig.newBuilder().setDatabaseEnabled(true).setReadTimeout(30_000).setConnectTimeout(30_000).build();
        PRDownloader.initialize(context, config);

        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context);


        String fileName = sharedPreferences.getString("Name","") + sharedPreferences.getString("secondname","")+"_"+assessmentId+".pdf";

        // A missing stored token gives an empty string, so the header is sent as just "Bearer ".
        PRDownloader.download(URL, getAppDirectory().getPath(), fileName)
                .setHeader("Authorization", "Bearer " + sharedPreferences.getString("token",""))
                .build()
                .setOnStartOrResumeListener(() -> {
                    Log.d(VolleyLog.TAG, "onStartOrResume: xxx started");
                    // Posts the ongoing download notification, which stays until a completion
                    // callback clears it.
                    showProgress();
                    Toast.makeText(context,fileName+" is downloading..", Toast.LENGTH_SHORT).show();
                })
                .setOnPauseListener(() -> {
                    progressBar.setVisibility(View.INVISIBLE);
                    Toast.makeText(context,fileName+" downloading is paused", Toast.LENGTH_SHORT).show();
                })
                .setOnCancelListener(() -> {
                    progressBar.setVisibility(View.INVISIBLE);
                    Toast.makeText(context,fileName+" downloading cancelled", Toast.LENGTH_SHORT).show();
                })
                .setOnProgressListener((Progress progress) -> {
                    // Progress callbacks only log, so the notification's bar stays indeterminate
                    // throughout.
                    Log.d(VolleyLog.TAG, "onProgress: xxx LOGIN_PROGRESS");
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        // cancelAll removes every notification this app has posted, the progress
                        // one and earlier finished ones alike, before the new finished
                        // notification goes up.
                        mNotifyManager.cancelAll();
                        progressBar.setVisibility(View.INVISIBLE);
                        showFinishedNotification(fileName);
                        holder.viewReport.setEnabled(true);
                        Toast.makeText(context, fileName+" downloaded successfully",  Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(com.downloader.Error e) {
                        mNotifyManager.cancelAll();
                        // Error details go only to the log; the user sees a generic retry message.
                        Log.d(VolleyLog.TAG, "onError: " + e.toString());
                        progressBar.setVisibility(View.INVISIBLE);
                        Toast.makeText(context, "An error occured during file download, Please try again",  Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Same flow as DownloadReport but with no auth header, saving under the given name; type
     * selects which view button is enabled on success.
     */
    public void DownloadPaperDetails(String URL, String fileName, ViewHolder holder, String type) {
        mNotifyManager = (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(context);

        PRDownloaderConfig config = PRDownloaderConfig.newBuilder().setDatabaseEnabled(true).setReadTimeout(30_000).setConnectTimeout(30_000).build();
        PRDownloader.initialize(context, config);

        String file_name = fileName;

        PRDownloader.download(URL, getAppDirectory().getPath(), file_name)
                .build()
                .setOnStartOrResumeListener(() -> {
                    Log.d(VolleyLog.TAG, "onStartOrResume: xxx started");
                    showProgress();
                    Toast.makeText(context,file_name+" is downloading..", Toast.LENGTH_SHORT).show();
                })
                .setOnPauseListener(() -> {
                    progressBar.setVisibility(View.INVISIBLE);
                    Toast.makeText(context,file_name+" downloading is paused", Toast.LENGTH_SHORT).show();
                })
                .setOnCancelListener(() -> {
                    progressBar.setVisibility(View.INVISIBLE);
                    Toast.makeText(context,file_name+" downloading cancelled", Toast.LENGTH_SHORT).show();
                })
                .setOnProgressListener((Progress progress) -> {
                    Log.d(VolleyLog.TAG, "onProgress: xxx LOGIN_PROGRESS");
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        mNotifyManager.cancelAll();
                        progressBar.setVisibility(View.INVISIBLE);
                        showFinishedNotification(file_name);

                        // Only "question" and "omr" are recognised; any other type enables no
                        // button.
                        switch (type){
                            case "question":
                                holder.viewQuestionPaper.setEnabled(true);
                                break;
                            case "omr":
                                holder.viewOmrSheet.setEnabled(true);
                                break;
                        }

                        Toast.makeText(context, file_name+" downloaded successfully",  Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(com.downloader.Error e) {
                        mNotifyManager.cancelAll();
                        Log.d(VolleyLog.TAG, "onError: " + e.toString());
                        progressBar.setVisibility(View.INVISIBLE);
                        Toast.makeText(context, "An error occured during file download, Please try again",  Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Returns the text after the last "/", e.g. "a/b/paper.png" gives "paper.png"; split drops
     * trailing empty pieces, so "a/b/" gives "b", and a link without "/" comes back whole.
     */
    private String getFileName(String url){
        String[] parts = url.split("/");
        String file_name = parts[parts.length - 1];
        return file_name;
    }

    /**
     * Returns true on both branches, creating the folder with mkdir first when it is absent.
     */
    private boolean isDirectoryPresent(){
        File mainPath = getAppDirectory();
        if (mainPath.exists()){
            return true;
        }else{
            mainPath.mkdir();
            return true;
        }
    }

    private void showFinishedNotification(String fileName){
        Log.d(VolleyLog.TAG, "showFinishedNotification: aaa");
        // Casting currentTimeMillis to int keeps its low 32 bits, giving a new id each millisecond
        // so each finished notification is posted separately.
        notificationId = (int)System.currentTimeMillis();
        File file = new File(getAppDirectory() + File.separator + fileName);
        Log.d(VolleyLog.TAG, "showFinishedNotification: fileee "+ file.getPath());
        // The extension feeds the MIME lookup for the tap intent below.
        String extension = getFileExtension(file);
        Log.d(VolleyLog.TAG, "showFinishedNotification: extension "+ extension);
        // Built with the channel id so it lands in the shared channel on Android O and later.
        mBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);


        mBuilder.setSmallIcon(android.R.drawable.stat_sys_download_done);
        mBuilder.setContentTitle("Download Finished");
        mBuilder.setContentTitle("Tap to view the file");
        mBuilder.setAutoCancel(true);
        mBuilder.setOnlyAlertOnce(true);

        mNotifyManager = (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O; older versions use the builder's own settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, importance);
            notificationChannel.setDescription("no sound");
            notificationChannel.setSound(null, null);
            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);
            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            mNotifyManager.createNotificationChannel(notificationChannel);
        }


        // setFlags further down replaces every flag set before it, which is why the read grant is
        // added again after it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority must match the FileProvider declared in the manifest, and the file
            // must lie under a path it exposes, or getUriForFile throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(
                    context,
                    "com.k12.postman.provider",
                    file);

            // MIME type comes from the extension, e.g. "pdf" gives application/pdf; an unknown
            // extension yields a null type.
            intent.setDataAndTypeAndNormalize(uri, MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        // Request code 0 with FLAG_CANCEL_CURRENT cancels any matching earlier PendingIntent and
        // builds a fresh one carrying these grants.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        //Set the intent that will fire when the user taps the notification
        mBuilder.setContentIntent(pendingIntent);

        mNotifyManager.notify(notificationId, mBuilder.build());

    }

    /**
     * Text after the last dot, e.g. "XY_42.pdf" gives "pdf"; with no dot lastIndexOf returns -1,
     * so the whole name is returned.
     */
    private String getFileExtension(File file) {
        String fileName = file.getName();
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }

    /**
     * Builds the folder path under the external storage root and tries to create it on each call;
     * mkdirs also returns false when the folder already exists, so the error line is logged in
     * that case too.
     */
    private File getAppDirectory(){
        String urlStr = Environment.getExternalStorageDirectory() + File.separator
                + APP_FOLDER;
        File path = new File(urlStr);
        Log.d(VolleyLog.TAG, "getAppDirectory: current path " + path.getAbsolutePath());
        if (!path.mkdirs()) {
            Log.e(VolleyLog.TAG, "Directory not created");
        }

        return path;
    }

    /**
     * Returns true only when WRITE_EXTERNAL_STORAGE is granted. When it is denied, this requests
     * the permission with request code 200, which needs context to be an Activity, and returns
     * false so the caller skips the download; the answer arrives in that Activity's permission
     * callback.
     */
    private Boolean checkWriteCondition() {

        int permissionCheck = ActivityCompat.checkSelfPermission(context,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Log.d(VolleyLog.TAG, "checkWriteCondition: " + permissionCheck);
        switch (permissionCheck) {
            case PackageManager.PERMISSION_GRANTED:
                Log.d(VolleyLog.TAG, "checkWriteCondition: Permission present");
                return true;
            case PackageManager.PERMISSION_DENIED:
                Log.d(VolleyLog.TAG, "checkWriteCondition: In else");
                ActivityCompat.requestPermissions((Activity) context, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
                return false;
        }
        return false;
    }

    /**
     * Posts an ongoing download notification under a fresh id, with a content intent that wraps an
     * empty Intent.
     */
    private void showProgress(){
        Log.d(VolleyLog.TAG, "showProgress: aaa");
        notificationId = (int)System.currentTimeMillis();
        Intent notificationIntent = new Intent();
        PendingIntent intent = PendingIntent.getActivity(context, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);

        mBuilder.setSmallIcon(android.R.drawable.stat_sys_download);
        mBuilder.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        mBuilder.setContentTitle("Downloading")
                .setOngoing(true)
                .setContentText("Download in progress")
                .setContentIntent(intent)
                .setPriority(NotificationCompat.PRIORITY_HIGH);


        Notification mNotification = mBuilder.build();

        mNotification.flags |= Notification.FLAG_NO_CLEAR;

        mBuilder.setWhen(System.currentTimeMillis());

        mNotifyManager = (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        //Create a channel (Oreo or higher)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, importance);

            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);

            mNotifyManager.createNotificationChannel(notificationChannel);
        }
        // Max 100, progress 0 and indeterminate true show a moving bar rather than a percentage.
        mBuilder.setProgress(100, 0, true);
        mNotifyManager.notify(notificationId, mBuilder.build());
    }

}
