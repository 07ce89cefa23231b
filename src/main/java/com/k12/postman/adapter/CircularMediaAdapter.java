/*
 * Shows each circular attachment as a list row with its name, a download button and an open
 * button, and handles both taps. A download tap checks the storage write permission, sets up
 * PRDownloader and the notification fields, then saves the file into a shared folder on external
 * storage while the download listeners update the row and post progress and completion
 * notifications. An open tap sends PDF names to the in-app viewer with the remote URL, and hands
 * other files, read from the local folder, to any app that can view them, or shows a dialog when
 * none can. The notification manager, builder and ID are fields that each notification method
 * replaces, so they hold whatever the last call set.
 */
package com.k12.postman.adapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.downloader.Progress;
import com.k12.postman.PDFViewActivity;
import com.k12.postman.R;
import com.k12.postman.dataModelCircular.Medium;

import java.io.File;
import java.util.List;

@SuppressLint("SetTextI18n")
public class CircularMediaAdapter extends RecyclerView.Adapter<CircularMediaAdapter.ViewHolder> {

    static final String TAG = "CircularMedia";
    private static final String NOTIFICATION_CHANNEL_ID = "001_ID";
    private static final String NOTIFICATION_CHANNEL_NAME = "channel_name";
    private static final String APP_FOLDER = "Parent Portal";
    /**
     * Set from the current time, truncated to an int, each time a progress or finished
     * notification is posted.
     */
    private int notificationId;
    /**
     * Both are reassigned by initializePRdownloader and by each notification method; the download
     * listeners use the manager to clear notifications.
     */
    NotificationManager mNotifyManager;
    NotificationCompat.Builder mBuilder;
    /**
     * Download and permission code cast this to Activity, so the adapter must be built with an
     * Activity context for those paths.
     */
    Context context;
    Activity activity;
    List<Medium> mediaList;

    /**
     * Keeps the given list itself rather than a copy, so later changes to it show up in
     * getItemCount and binding.
     */
    public CircularMediaAdapter(Context context, List<Medium> mediaList) {
        this.context = context;
        this.mediaList = mediaList;
        Log.d(TAG, "CircularMediaAdapter: "+mediaList);
    }

    /**
     * Looks up the row's four views once per inflated layout so binding does not repeat
     * findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private Button download;
        ProgressBar progressBar;
        private Button open;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.circularMediaFileName);
            download = view.findViewById(R.id.circularMediaDownload);
            progressBar = view.findViewById(R.id.circular_download_progress);
            open = view.findViewById(R.id.circularMediaOpen);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final Medium medium = mediaList.get(position);
        Log.d(TAG, "onBindViewHolder: in populate" + medium.getFileName());
        holder.title.setText(medium.getFileName());
        holder.download.setOnClickListener(view -> {
            // Initializing first sets mNotifyManager, which the error and completion listeners
            // call cancelAll on even if the start callback never ran.
            if (checkWriteCondition()) {
                initializePRdownloader();
                downloadFile(medium.getFileContent(), medium.getFileName(), holder);
            } else {
                // On a denial, checkWriteCondition has already asked the system for the
                // permission, so the user can tap again after granting it.
                Toast.makeText(context, "Give write permission", Toast.LENGTH_LONG).show();
            }
        });
        // Only the last path segment of the stored name is used, so docs/term/a.pdf maps to Parent
        // Portal/a.pdf; an existing file enables the open button.
        File file = new File(getAppDirectory() + File.separator + getLocalFileName(medium.getFileName()));
        if (file.exists()) // If the file exists enable the view file button
            holder.open.setEnabled(true);
        holder.open.setOnClickListener(view -> {
            // fileExtn is only used in the no-app dialog; with no dot in the name the whole name
            // is returned, e.g. notes gives notes.
            String fileExtn = getFileExtension(new File(medium.getFileName()));
            // Splitting on dots and taking the last piece gives pdf for report.final.pdf; the
            // match is case-sensitive, so a name ending in .PDF takes the generic viewer path.
            String[] fileExtention = medium.getFileName().split("\\.");
            String fileExtnPlain = fileExtention[fileExtention.length - 1];

            if (fileExtnPlain.equals("pdf")) {
                Intent intent = new Intent(context, PDFViewActivity.class);
                // The viewer is handed the remote file URL rather than the local path, together
                // with the calling class's simple name.
                intent.putExtra("url", medium.getFileContent());
                intent.putExtra("activity", context.getClass().getSimpleName());
                context.startActivity(intent);
            } else {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri resourceUri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        resourceUri = FileProvider.getUriForFile(context,"com.k12.postman.provider",new File(getAppDirectory() + File.separator + getLocalFileName(medium.getFileName())));
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        resourceUri = Uri.fromFile(new File(getAppDirectory() + File.separator + getLocalFileName(medium.getFileName())));
                    }
                    MimeTypeMap mime = MimeTypeMap.getSingleton();
                    String type = mime.hasExtension(MimeTypeMap.getFileExtensionFromUrl(resourceUri.toString())) ? mime.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(resourceUri.toString())) : "*/*";
                    intent.setDataAndType(resourceUri, type);
                    // Checking for a handler first avoids the launch failure, and
                    // ActivityNotFoundException is still caught below as a second guard.
                    if (isIntentAvailable(intent)) {
                        Log.d(TAG, "onClick: available inini");
                        context.startActivity(intent);
                    } else {
                        Log.d(TAG, "onClick: not inini");
                        showDialogToInstallApp(fileExtn);
                    }
                } catch (ActivityNotFoundException e) {
                    Log.e(TAG, "onClick: ", e);
                    showDialogToInstallApp(fileExtn);
                }
            }
        });
    }

    /**
     * Shows a plain OK dialog naming the extension, e.g. No app available to open .xyz file.
     */
    private void showDialogToInstallApp(String fileExtn) {

        // A theme ID of 0 makes the builder use the context's default alert dialog theme, which is
        // what KitKat and older devices get.
        int style = 0;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            style = R.style.MyAlertDialogStyle;
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, style);
        builder.setTitle("No App available").setMessage("No app available to open ." + fileExtn + " file").setPositiveButton("OK", (dialog, which) -> dialog.cancel());

        AlertDialog dialog = builder.create();

        dialog.show();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_circular_media, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mediaList.size();
    }

    /**
     * Sets the notification fields and initializes PRDownloader with its database enabled and
     * 30,000 ms (30 second) connect and read timeouts; it runs on every download tap.
     */
    private void initializePRdownloader() {
        mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(context);
        PRDownloaderConfig config = PRDownloaderConfig.newBuilder().setDatabaseEnabled(true).setReadTimeout(30000).setConnectTimeout(30000).build();
        PRDownloader.initialize(context, config);
    }

    private void showFinishedNotification(String fileName) {
        Log.d(TAG, "showFinishedNotification: aaa");
        // A new time-based ID is taken here, and the progress notification is removed separately
        // by cancelAll in the completion listener.
        notificationId = (int) System.currentTimeMillis();
        File file = new File(getAppDirectory() + File.separator + getLocalFileName(fileName));
        String fileExtn = getFileExtension(file);
        mBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
        mBuilder.setSmallIcon(android.R.drawable.stat_sys_download_done).setContentTitle("Download Finished").setContentText("Tap to view the file").setAutoCancel(true).setOnlyAlertOnce(true);
        mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O on; Android keeps the settings of the channel first
        // created under an ID, so whichever of this method and showProgress runs first fixes the
        // sound, light and vibration behaviour.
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

        Intent i = new Intent(Intent.ACTION_VIEW);
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Uses the same FileProvider authority as the open button, so the viewing app reaches the
        // file only through the grant flags set below.
        Uri downloadedFileUri = FileProvider.getUriForFile(context,
                "com.k12.postman.provider",
                file);
        // getMimeTypeFromExtension returns null for an unknown extension, and the intent then
        // carries only the normalized URI with a null type.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtn);
        i.setDataAndTypeAndNormalize(downloadedFileUri, mimeType);
        // setFlags replaces every flag set so far, including the read grant added above, which is
        // why the next line adds the grant flags again; NO_HISTORY keeps the viewer out of the
        // back stack once the user leaves it.
        i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Request code 0 with FLAG_CANCEL_CURRENT cancels an existing matching PendingIntent and
        // creates a fresh one for this file.
        PendingIntent intent = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_CANCEL_CURRENT);
        mBuilder.setContentIntent(intent);
        mNotifyManager.notify(notificationId, mBuilder.build());
    }

    /**
     * Posts an ongoing Downloading notification whose tap intent is an empty Intent;
     * onStartOrResume calls it, so a resumed download posts another one under a new ID.
     */
    private void showProgress() {
        Log.d(TAG, "showProgress: aaa");
        notificationId = (int) System.currentTimeMillis();
        Intent notificationIntent = new Intent();
        PendingIntent intent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
        mBuilder.setSmallIcon(android.R.drawable.stat_sys_download);
        mBuilder.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        mBuilder.setContentTitle("Downloading").setOngoing(true).setContentText("Download in progress").setContentIntent(intent).setPriority(NotificationCompat.PRIORITY_HIGH);
        mBuilder.build().flags |= Notification.FLAG_ONGOING_EVENT;

        mBuilder.setWhen(System.currentTimeMillis());
        mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, importance);
            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            mNotifyManager.createNotificationChannel(notificationChannel);
        }
        int incr = 0;
        // With the indeterminate flag true, the max of 100 and the value of 0 are ignored and the
        // bar animates without a percentage; progress values from the downloader are only logged.
        mBuilder.setProgress(100, incr, true);
        mNotifyManager.notify(notificationId, mBuilder.build());
    }

    /**
     * Returns the text after the last dot, or the whole name if there is none, since lastIndexOf
     * gives -1 and the substring then starts at 0.
     */
    private String getFileExtension(File file) {
        String name = file.getName();
        return name.substring(name.lastIndexOf(".") + 1);
    }

    /**
     * Strips any directory part, e.g. a/b/c.pdf gives c.pdf; both the existence check and the
     * download target use this name.
     */
    private String getLocalFileName(String fileName) {
        return new File(fileName).getName();
    }

    /**
     * Builds Parent Portal under the external storage root and calls mkdirs every time; it runs on
     * every bind and several times per download.
     */
    private File getAppDirectory() {
        String filepath = Environment.getExternalStorageDirectory() + File.separator + APP_FOLDER;
        File dir = new File(filepath);
        Log.d(TAG, "getAppDirectory: current path " + dir.getAbsolutePath());
        boolean isDirCreated = dir.mkdirs();

        // mkdirs returns false both when the folder already exists and when it cannot be made, so
        // this error is logged on every call after the folder first exists.
        if (!isDirCreated) Log.e(TAG, "Directory not created");
        return dir;
    }

    private void downloadFile(String URL, final String name, final ViewHolder holder) {
        Log.d(TAG, "downloadFile: "+URL);
        Log.d(TAG, "downloadFile: "+name);
        Log.d(TAG, "downloadFile: " +getAppDirectory().getPath());

        Button file = ((Activity) context).findViewById(R.id.circularMediaOpen);
        // Each setter returns the request so the listeners chain, and start hands over the
        // completion listener and begins the download.
        PRDownloader.download(URL, getAppDirectory().getPath(), getLocalFileName(name)).build().setOnStartOrResumeListener(new OnStartOrResumeListener() {
            @Override
            public void onStartOrResume() {
                Log.d(TAG, "onStartOrResume: xxx started");
                // The label is cleared while the bar shows; pause, cancel, completion and error
                // each restore a label and hide the bar.
                holder.download.setText("");
                holder.progressBar.setVisibility(View.VISIBLE);
                showProgress();
                Toast.makeText(context, name + " is downloading..", Toast.LENGTH_SHORT).show();
            }
        }).setOnPauseListener(new OnPauseListener() {
            @Override
            public void onPause() {
                holder.download.setText("Resume Downloading");
                holder.progressBar.setVisibility(View.GONE);
                Toast.makeText(context, name + " downloading is paused", Toast.LENGTH_SHORT).show();
            }
        }).setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel() {
                holder.download.setText("Retry Downloading File");
                holder.progressBar.setVisibility(View.GONE);
                Toast.makeText(context, name + " downloading cancelled", Toast.LENGTH_SHORT).show();
            }
        }).setOnProgressListener(new OnProgressListener() {
            @Override
            public void onProgress(Progress progress) {
                Log.d(TAG, "onProgress: xxx LOGIN_PROGRESS");
            }
        }).start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                // cancelAll removes every notification this app has posted, including the progress
                // one, before the finished notification is shown.
                mNotifyManager.cancelAll();
                holder.download.setText("Download File");
                holder.progressBar.setVisibility(View.GONE);
                holder.open.setVisibility(View.VISIBLE);
                holder.open.setEnabled(true);
                // The finished notification opens the downloaded local copy rather than the remote
                // URL.
                showFinishedNotification(name);
                Toast.makeText(context, name + " downloaded successfully", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onError(com.downloader.Error error) {
                mNotifyManager.cancelAll();
                holder.download.setText("Download File");
                holder.progressBar.setVisibility(View.GONE);
                // The open button is disabled even if an earlier copy of the file exists locally.
                holder.open.setEnabled(false);
                Toast.makeText(context, "An error occured during file download, Please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns true only when WRITE_EXTERNAL_STORAGE is granted (0, PERMISSION_GRANTED); on -1,
     * PERMISSION_DENIED, it requests the permission on the Activity with request code 200 and
     * returns false, and any other value also gives false.
     */
    private Boolean checkWriteCondition() {
        int permissionCheck = ActivityCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Log.d(TAG, "checkWriteCondition: " + permissionCheck);

        switch (permissionCheck) {
            case 0:
                Log.d(TAG, "checkWriteCondition: Permission present");
                return true;
            case -1:
                Log.d(TAG, "checkWriteCondition: In else");
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
                return false;
        }

        return false;
    }

    /**
     * MATCH_DEFAULT_ONLY limits the query to activities in the default category, the ones
     * startActivity can launch for this implicit intent; an empty list means no app can view the
     * file.
     */
    private boolean isIntentAvailable(Intent intent) {
        PackageManager mgr = context.getPackageManager();
        List<ResolveInfo> list = mgr.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }
}
