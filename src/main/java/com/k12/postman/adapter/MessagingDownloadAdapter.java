/*
 * Lists a message's attached files by name, each with a download button and an open button.
 * Download first checks the write-storage permission and initialises PRDownloader. It then saves
 * the file into an app folder under external storage, named by the last path component of the
 * media name. The download callbacks swap the row between download button, spinner and open
 * button, and post an ongoing notification followed by a tap-to-open one. The open button appears
 * only when that local file exists. PDFs go to PDFViewActivity with the remote URL, and other
 * files go to an ACTION_VIEW intent, with a dialog when no installed app handles them. The
 * mNotifyManager and mBuilder fields are shared and are reassigned by initializePRdownloader,
 * showProgress and showFinishedNotification.
 */
package com.k12.postman.adapter;

import android.Manifest;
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

import com.android.volley.VolleyLog;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.downloader.Progress;
import com.google.android.material.button.MaterialButton;
import com.k12.postman.PDFViewActivity;
import com.k12.postman.R;
import com.k12.postman.messaging.MsgMedium;

import java.io.File;
import java.util.List;

public class MessagingDownloadAdapter extends RecyclerView.Adapter<MessagingDownloadAdapter.ViewHolder> {

    /**
     * One channel id serves both the progress and the finished notifications. On Android O and
     * later, whichever method runs first creates the channel.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "001_ID";
    private static final String NOTIFICATION_CHANNEL_NAME = "channel_name";
    /**
     * Folder directly under the external storage root that downloads are written to and opened
     * from.
     */
    private static final String APP_FOLDER = "Parent Portal";
    /**
     * First set by initializePRdownloader, which runs before every download, so the completion and
     * error callbacks can call cancelAll on it.
     */
    NotificationManager mNotifyManager;
    NotificationCompat.Builder mBuilder;
    /**
     * Replaced by the current time, truncated to int, before each notification is posted, so each
     * one gets its own id.
     */
    private int notificationId;
    private Context context;
    private List<MsgMedium> mediaList;

    public MessagingDownloadAdapter(Context context, List<MsgMedium> mediaList) {
        this.context = context;
        this.mediaList = mediaList;
        Log.d(VolleyLog.TAG, "MessagingDownloadAdapter: " + mediaList);
    }

    @NonNull
    @Override
    public MessagingDownloadAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_messaging_files, parent, false);
        return new MessagingDownloadAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MessagingDownloadAdapter.ViewHolder holder, int position) {

        final MsgMedium msgMedium = mediaList.get(position);

        // Taken from the full media name; for example, "notes.v2.docx" gives "docx".
        final String fileExtension = getExtension(msgMedium.getFileName());

        Log.d(VolleyLog.TAG, "onBindViewHolder: name" + msgMedium.getFileName());
        Log.d(VolleyLog.TAG, "onBindViewHolder: " + fileExtension);
        holder.mediaFileName.setText(msgMedium.getFileName());

        /**
         * Downloading the file
         */
        holder.downloadButton.setOnClickListener(v -> {
            // Checked on every click; the downloader is re-initialised before each download.
            if (checkWriteCondition()) {
                initializePRdownloader();
                downloadFile(msgMedium.getMsgMediaFile(), msgMedium.getFileName(), holder);
            } else {
                Toast.makeText(context, "Give write permission", Toast.LENGTH_LONG).show();
            }
        });


        // Same folder and name that downloadFile writes to, so a finished download shows the open
        // button the next time the row is bound.
        File checkFile = new File(getAppDirectory() + File.separator + getLocalFileName(msgMedium.getFileName()));
        if (checkFile.exists()) {
            holder.openButton.setVisibility(View.VISIBLE);
            // Both branches set visibility because holders are recycled between rows.
            holder.openButton.setEnabled(true);
        } else {
            holder.openButton.setVisibility(View.INVISIBLE);
        }


        holder.openButton.setOnClickListener(v -> {

                    if (fileExtension.equals("pdf")) {
                        // PDFs open in the in-app viewer

                        Intent intent = new Intent(context, PDFViewActivity.class);
                        // The PDF viewer gets the remote file URL, not the local copy.
                        intent.putExtra("url", msgMedium.getMsgMediaFile());
                        intent.putExtra("activity", context.getClass().getSimpleName());
                        context.startActivity(intent);
                    } else {

                        try {
                            Intent newIntent = new Intent(Intent.ACTION_VIEW);
                            Uri apkUri;
                            if (Build.VERSION.SDK_INT >= 24) {
                                apkUri = FileProvider.getUriForFile(context, "com.k12.postman.provider", new File(getAppDirectory() + File.separator + getLocalFileName(msgMedium.getFileName())));
                                newIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            } else {
                                apkUri = Uri.fromFile(new File(getAppDirectory() + File.separator + getLocalFileName(msgMedium.getFileName())));
                            }
                            MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();

                            String mimeType = mimeTypeMap.hasExtension(MimeTypeMap.getFileExtensionFromUrl(apkUri.toString())) ? mimeTypeMap.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(apkUri.toString())) : "*/*";
                            newIntent.setDataAndType(apkUri, mimeType);
                            // Checked first so that a missing handler shows a dialog; the catch
                            // below covers a start that still fails.
                            boolean available = isIntentAvailable(newIntent);
                            if (!available) {
                                Log.d(VolleyLog.TAG, "onClick: not inini");
                                showDialogToInstallApp(fileExtension);
                            } else {
                                Log.d(VolleyLog.TAG, "onClick: available inini");
                                context.startActivity(newIntent);
                            }
                        } catch (ActivityNotFoundException e) {
                            Log.e(VolleyLog.TAG, "onClick: ", e);
                            showDialogToInstallApp(fileExtension);
                        }
                    }


                }
        );

    }

    @Override
    public int getItemCount() {
        return mediaList.size();
    }

    /**
     * Tells the user that no installed app can open files of the given extension
     */
    private void showDialogToInstallApp(String fileExtension) {

        int currentapiVersion = Build.VERSION.SDK_INT;
        int theme = 0;
        if (currentapiVersion > Build.VERSION_CODES.KITKAT) {
            theme = R.style.MyAlertDialogStyle;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context, theme);
        builder.setTitle("No App available")
                .setMessage("No app available to open ." + fileExtension + " file")
                .setPositiveButton("OK", (dialog, which) -> {

                    dialog.cancel();

                });
        builder.create();
        builder.show();
    }

    /**
     * MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, which startActivity
     * needs for an implicit intent.
     */
    private boolean isIntentAvailable(Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    /**
     * Returns the extension (without the dot) of the given file name
     */
    private String getExtension(String url) {
        // Splits on a literal dot. "a.b.pdf" gives ["a","b","pdf"], so the result is "pdf". A name
        // with no dot comes back whole, and "a." gives "a" because split drops trailing empty
        // strings.
        String[] split = url.split("\\.");
        String extension = split[split.length - 1];
        return extension;
    }

    /**
     * @param downloadURL       - The url where the file is stored
     * @param downloadFileName  - name of the file which will be downloaded
     * @param viewHolder        - the row whose buttons reflect the download state
     */
    private void downloadFile(String downloadURL, final String downloadFileName, ViewHolder viewHolder) {

        Log.d(VolleyLog.TAG, "downloadFile:messagin url " + downloadURL);
        // Captures the row's position at click time. The holder may be recycled for another item
        // while the download runs, so each callback below changes views only if the holder is
        // still at that position.
        final int boundPosition = viewHolder.getAdapterPosition();

        // Saves into the app folder under the same local name that onBindViewHolder and the open
        // button look for.
        PRDownloader.download(downloadURL, getAppDirectory().getPath(), getLocalFileName(downloadFileName))
                .build()
                .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                    @Override
                    public void onStartOrResume() {
                        if (viewHolder.getAdapterPosition() == boundPosition) {
                            viewHolder.downloadButton.setVisibility(View.INVISIBLE);
                            viewHolder.progressBar.setVisibility(View.VISIBLE);
                            viewHolder.openButton.setVisibility(View.INVISIBLE);
                        }
                        Log.d(VolleyLog.TAG, "onStartOrResume: xxx started");
                        // Each start or resume posts a new progress notification with a fresh id.
                        showProgress();
                        Toast.makeText(context, downloadFileName + " is downloading..", Toast.LENGTH_SHORT).show();
                    }
                })
                .setOnPauseListener(new OnPauseListener() {
                    @Override
                    public void onPause() {
                        if (viewHolder.getAdapterPosition() == boundPosition) {
                            viewHolder.downloadButton.setVisibility(View.VISIBLE);
                            viewHolder.progressBar.setVisibility(View.GONE);
                            viewHolder.openButton.setVisibility(View.INVISIBLE);
                        }
                        Toast.makeText(context, downloadFileName + " downloading is paused", Toast.LENGTH_SHORT).show();
                    }
                })
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        if (viewHolder.getAdapterPosition() == boundPosition) {
                            viewHolder.downloadButton.setVisibility(View.VISIBLE);
                            viewHolder.progressBar.setVisibility(View.GONE);
                            viewHolder.openButton.setVisibility(View.INVISIBLE);
                        }
                        Toast.makeText(context, downloadFileName + " downloading cancelled", Toast.LENGTH_SHORT).show();
                    }
                })
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgress(Progress progress) {
                        Log.d(VolleyLog.TAG, "onProgress: xxx LOGIN_PROGRESS");
                    }
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        // cancelAll removes every notification this app has posted, including the
                        // progress one, before the finished notification goes up.
                        mNotifyManager.cancelAll();
                        if (viewHolder.getAdapterPosition() == boundPosition) {
                            viewHolder.openButton.setEnabled(true);
                            viewHolder.downloadButton.setVisibility(View.VISIBLE);
                            viewHolder.progressBar.setVisibility(View.GONE);
                            viewHolder.openButton.setVisibility(View.VISIBLE);
                        }
                        showFinishedNotification(downloadFileName);
                        Toast.makeText(context, downloadFileName + " downloaded successfully", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        // The progress notification is also cleared on failure, and no finished
                        // notification follows.
                        mNotifyManager.cancelAll();
                        if (viewHolder.getAdapterPosition() == boundPosition) {
                            viewHolder.downloadButton.setVisibility(View.VISIBLE);
                            viewHolder.progressBar.setVisibility(View.GONE);
                            viewHolder.openButton.setVisibility(View.INVISIBLE);
                        }
                        Log.e(VolleyLog.TAG, "onError: error " + error.toString());
                        Log.d(VolleyLog.TAG, "onError: error connection " + error.isConnectionError());
                        Log.d(VolleyLog.TAG, "onError: error server " + error.isServerError());
                        Toast.makeText(context, "An error occured during file download, Please try again", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Method to check whether the write permission is present if not asks for it
     */
    private Boolean checkWriteCondition() {
        Boolean writePermission;
        int readPermissionCheck = ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Log.d(VolleyLog.TAG, "checkWriteCondition: " + readPermissionCheck);
        switch (readPermissionCheck) {
            case PackageManager.PERMISSION_GRANTED: {
                Log.d(VolleyLog.TAG, "checkWriteCondition: Permission present");
                writePermission = true;
                break;
            }
            case -1: {
                Log.d(VolleyLog.TAG, "checkWriteCondition: In else");
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
                writePermission = false;
                break;
            }

            default:
                return false;
        }
        return writePermission;
    }


    /**
     * Creates the folder if needed and returns it whether or not mkdirs made it; mkdirs also
     * returns false when the folder already exists.
     */
    private File getAppDirectory() {
        File appFolder = new File(Environment.getExternalStorageDirectory() + File.separator + APP_FOLDER);
        Log.d(VolleyLog.TAG, "getAppDirectory: current path " + appFolder.getAbsolutePath());
        if (!appFolder.mkdirs()) {
            Log.e(VolleyLog.TAG, "Directory not created");
        }
        return appFolder;
    }

    /**
     * Returns the last path component of the given file name, used as the name inside the app folder
     */
    private String getLocalFileName(String fileName) {
        return new File(fileName).getName();
    }


    /**
     * Method to show the progress of the file download in the notification bar
     */
    private void showProgress() {
        // The cast keeps only the low 32 bits of the millisecond time, so the id can be negative.
        notificationId = (int) System.currentTimeMillis();
        Intent intent = new Intent();

        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        mBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
        mBuilder.setSmallIcon(android.R.drawable.stat_sys_download);
        mBuilder.setColor(ContextCompat.getColor(context, R.color.colorPrimary));


        mBuilder.setContentTitle("Downloading")
                .setOngoing(true)
                .setContentText("Download in progress")
                .setContentIntent(pendingIntent)
                .setPriority(Notification.PRIORITY_HIGH);
        mBuilder.build().flags |= Notification.FLAG_ONGOING_EVENT;
        mBuilder.setWhen(System.currentTimeMillis());

        mNotifyManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Notifications on Android O and later need a channel before they can be posted.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    NOTIFICATION_CHANNEL_NAME, importance);

            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            mNotifyManager.createNotificationChannel(notificationChannel);
        }
        // Max 100, current 0 and indeterminate true give a moving bar; onProgress doesn't update
        // it.
        mBuilder.setProgress(100, 0, true);
        mNotifyManager.notify(notificationId, mBuilder.build());

    }

    /**
     * Returns the string file extension form file
     *
     * @param file - the file whose extension is needed
     * @return -the string of the file extension
     */
    private String getFileExtension(File file) {
        String fileName = file.getName();
        // With no dot, lastIndexOf gives -1, so the substring starts at 0 and the whole name comes
        // back; "a.pdf" gives "pdf".
        String extension = fileName.substring(fileName.lastIndexOf(".") + 1);
        return extension;

    }

    /**
     * Initilaize the Pr downloader
     */
    void initializePRdownloader() {
        mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The builder made here is replaced by showProgress before any notification is posted.
        mBuilder = new NotificationCompat.Builder(context);
        PRDownloaderConfig config = PRDownloaderConfig.newBuilder()
                .setDatabaseEnabled(true)
                .build();
        PRDownloader.initialize(context, config);
    }


    /**
     * Method to show the finished notification after the complete of the download
     *
     * @param downloadFileName - name of the downloaded file
     */
    private void showFinishedNotification(String downloadFileName) {
        Log.d(VolleyLog.TAG, "showFinishedNotification: aaa");
        notificationId = (int) System.currentTimeMillis();
        // Rebuilds the path the file was saved to so the notification can open it.
        File fileName = new File(getAppDirectory() + File.separator + getLocalFileName(downloadFileName));
        Log.d(VolleyLog.TAG, "showFinishedNotification: filename" + fileName.getAbsolutePath());
        final String fileExtensio = getFileExtension(fileName);

        mBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
        mBuilder.setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentTitle("Download Finished")
                .setContentTitle("Tap to open " + downloadFileName)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true);


        mNotifyManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    NOTIFICATION_CHANNEL_NAME, importance);
            notificationChannel.setDescription("no sound");
            // These silent settings apply only when this call is the one that first creates the
            // channel.
            notificationChannel.setSound(null, null);
            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);
            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            mNotifyManager.createNotificationChannel(notificationChannel);
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A FileProvider Uri is used here on every API level; the read grant flag above lets the
        // viewer open it.
        Uri uri = FileProvider.getUriForFile(context, "com.k12.postman.provider", fileName);
        // Normalising lowercases the MIME type, which is null when the extension has no mapping.
        intent.setDataAndTypeAndNormalize(uri, MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensio));

        // Request code 0 with FLAG_CANCEL_CURRENT cancels the PendingIntent of any earlier
        // finished notification, so only the latest one opens its file.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        mBuilder.setContentIntent(pendingIntent);
        mNotifyManager.notify(notificationId, mBuilder.build());
    }


    /**
     * Holds the row's name, the two buttons and the spinner that the download callbacks toggle.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mediaFileName;
        private MaterialButton downloadButton;
        private MaterialButton openButton;
        private ProgressBar progressBar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            progressBar = itemView.findViewById(R.id.progress_bar_general_diary);
            mediaFileName = itemView.findViewById(R.id.text_view_messaging_name);
            downloadButton = itemView.findViewById(R.id.messaging_download_button);
            openButton = itemView.findViewById(R.id.messaging_open_button);

        }
    }
}
