/*
 * Shows a list of diary attachments, picking a thumbnail or a type icon from the extension at the
 * end of each URL, and lets the user download each file into a Parent Portal folder on external
 * storage and open it afterwards. A download tap first checks the write permission, then
 * re-initializes PRDownloader and calls downloadFile, whose listeners drive both the row's button
 * and progress bar and a status notification. Opening sends PDFs to PDFViewActivity by URL and
 * hands any other type to an installed viewer app through a local file URI, with a dialog when
 * none can take it. The notification manager, builder and notification id are fields shared by
 * every row and every download, so each new download overwrites them.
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.google.android.material.button.MaterialButton;
import com.k12.postman.PDFViewActivity;
import com.k12.postman.R;
import com.k12.postman.model.DailyDiaryListImagePojo;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class DailyDiaryListViewImageAdapter extends RecyclerView.Adapter<DailyDiaryListViewImageAdapter.MyViewHolder> {

    static final String TAG = "DDLVIA";
    private Context mContext;
    private List<DailyDiaryListImagePojo> dailyDiaryListData;
    /**
     * Set by initializePrDownloader before any download starts and reassigned by both notification
     * methods; onDownloadComplete calls cancelAll on it without a null check and relies on that
     * order.
     */
    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;
    /**
     * Taken from the clock in milliseconds cast to int; it is one field for all downloads, so it
     * holds only the id of the most recently posted notification.
     */
    private int notificationId;
    private String fileName;
    /**
     * Folder name under external storage; getAppDirectory and downloadFile each build the same
     * path from it, so the download target and the path checked when opening stay equal.
     */
    private static final String APP_FOLDER = "Parent Portal";
    /**
     * Shared by the progress and the finished notifications; on Android 8 and later, whichever of
     * them registers the channel first fixes its sound, light and vibration settings, since
     * re-creating an existing channel only updates its name and description.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "001_ID";
    private static final String NOTIFICATION_CHANNEL_NAME = "channel_name";

    /**
     * Keeps a reference to the caller's list without copying it, so getItemCount and
     * onBindViewHolder read whatever the list holds at that moment.
     */
    public DailyDiaryListViewImageAdapter(Context myContext, List<DailyDiaryListImagePojo> listOfData) {
        mContext = myContext;
        dailyDiaryListData = listOfData;
        Log.d(TAG, "DailyDiaryListViewImageAdapter: " + listOfData);
    }

    /**
     * Holds the row views looked up once per inflated row, so binding does no findViewById calls.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;
        TextView name;
        ImageButton download;
        ProgressBar progressBar;
        LinearLayout linearLayout;
        MaterialButton open;

        public MyViewHolder(View view) {
            super(view);
            mImageView = view.findViewById(R.id.customserverdownlodedimg);
            name = view.findViewById(R.id.attachment_name);
            download = view.findViewById(R.id.download_file);
            progressBar = view.findViewById(R.id.progress_bar_daily_diary);
            linearLayout = view.findViewById(R.id.linearFileView);
            open = view.findViewById(R.id.open_file);
            Log.d(TAG, "onCreateViewHolder: START");
            Log.d(TAG, "onCreateViewHolder: START");
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the vertical_menu layout; getItemViewType is not overridden, so viewType
        // is always the default and is ignored.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.vertical_menu, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final DailyDiaryListImagePojo pojo = dailyDiaryListData.get(position);

        // The extension is the text after the last dot of the URL's last path segment: for a
        // segment report.final.PDF the split gives report, final and PDF, so extension is PDF. A
        // segment with no dot yields the whole segment. The switch compares case-sensitively, so
        // PDF falls to the default icon, while the open handler lowercases and still treats it as
        // a PDF.
        String filename = Uri.parse(pojo.getmImageURL()).getLastPathSegment();
        final String[] temp = filename.split("\\.");
        String extension = temp[temp.length - 1];

        final Button open = holder.open;

        switch (extension) {
            case "jpg":
            case "jpeg":
            case "png":
                // Only image types load the remote file itself as the thumbnail; every other case
                // shows a fixed drawable.
                Glide.with(mContext)
                        .load(pojo.getmImageURL())
                        .into(holder.mImageView);
                holder.name.setText(pojo.getName());
                break;
            case "pdf":
                holder.name.setText(pojo.getName());
                holder.mImageView.setImageResource(R.drawable.pdf_icon);
                break;

            case "doc":
            case "docx":
                holder.name.setText(pojo.getName());
                holder.mImageView.setImageResource(R.drawable.doc_icon);
                break;

            case "mp3":
            case "wav":
            case "ogg":
                holder.name.setText(pojo.getName());
                holder.mImageView.setImageResource(R.drawable.mp3_icon);
                break;

            case "mkv":
            case "mp4":
                holder.name.setText(pojo.getName());
                holder.mImageView.setImageResource(R.drawable.mp4_icon);
                break;

            case "xlsm":
            case "xlsx":
            case "xls":
                holder.name.setText(pojo.getName());
                holder.mImageView.setImageResource(R.drawable.excel_icon);
                break;

            default:
                holder.name.setText(pojo.getName());
                holder.mImageView.setImageResource(R.mipmap.ic_new_launcher);
                break;
        }

        // The local copy is looked up by the item's display name, the same name downloadFile saves
        // under; finding it enables the open button.
        File fileOnTheSD = new File(getAppDirectory() + File.separator + pojo.getName());
        if (fileOnTheSD.exists()) {
            holder.open.setEnabled(true);
        }
        // Downloads only when write permission is already granted; isDirectoryPresent returns true
        // on both its branches, so the check rests on checkWriteCondition, which also asks for the
        // permission when it is missing.
        holder.download.setOnClickListener(v -> {
            if (checkWriteCondition() && isDirectoryPresent()) {
                initializePrDownloader();
                Log.d(TAG, "onClick: " + pojo.getmImageURL());
                downloadFile(pojo.getmImageURL(), pojo.getName(), holder);
            } else {
                Toast.makeText(mContext, "Give write permission", Toast.LENGTH_LONG).show();
            }
        });

        // Tapping the row does the same as the download button, but then enables the open button
        // at once, whether or not a download started or finished.
        holder.linearLayout.setOnClickListener(v -> {
            if (checkWriteCondition() && isDirectoryPresent()) {
                initializePrDownloader();
                Log.d(TAG, "onClick: " + pojo.getmImageURL());
                downloadFile(pojo.getmImageURL(), pojo.getName(), holder);
            } else {
                Toast.makeText(mContext, "Give write permission", Toast.LENGTH_LONG).show();
            }

            open.setEnabled(true);
        });

        holder.open.setOnClickListener(v -> {
            // Trimming and lowercasing make PDF, pdf and " Pdf" all go to the in-app viewer, which
            // receives the remote URL and the caller's simple class name rather than a local file.
            if (extension.trim().toLowerCase().equals("pdf")) {
                Intent intent = new Intent(mContext, PDFViewActivity.class);
                intent.putExtra("url", pojo.getmImageURL());
                Log.d(TAG, "onClick: " + mContext.getClass());
                intent.putExtra("activity", mContext.getClass().getSimpleName());
                mContext.startActivity(intent);
            } else {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri uri = null;
                    // From API 24 a file URI handed to another app throws FileUriExposedException,
                    // so newer devices share a content URI from the app's FileProvider authority
                    // and grant read access on the intent.
                    if (Build.VERSION.SDK_INT >= 24) {
                        uri = FileProvider.getUriForFile(mContext, "com.k12.postman.provider", new File(getAppDirectory() + File.separator + pojo.getName()));
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        uri = Uri.fromFile(new File(getAppDirectory() + File.separator + pojo.getName()));
                    }

                    String mime;
                    MimeTypeMap singleton = MimeTypeMap.getSingleton();
                    if (singleton.hasExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()))) {
                        mime = singleton.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
                    } else {
                        mime = "*/*";
                    }
                    intent.setDataAndType(uri, mime);
                    // Resolving first shows the dialog instead of starting an activity no app
                    // handles; the catch covers the case where resolution succeeds but starting
                    // still fails with ActivityNotFoundException.
                    if (!isIntentAvailable(intent)) {
                        Log.d(TAG, "onClick: not inini");
                        showDialogToInstallApp(extension);
                    } else {
                        Log.d(TAG, "onClick: available inini");
                        mContext.startActivity(intent);
                    }

                } catch (ActivityNotFoundException e) {
                    Log.e(TAG, "onClick: ", e);
                    showDialogToInstallApp(extension);
                }


            }
        });
    }

    /**
     * Tells the user no installed app opens files of this extension; above KitKat it uses
     * MyAlertDialogStyle, otherwise theme 0 lets AlertDialog.Builder fall back to the context's
     * default alert theme.
     */
    private void showDialogToInstallApp(String extension) {
        int dialog;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            dialog = R.style.MyAlertDialogStyle;
        } else {
            dialog = 0;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, dialog);
        builder.setTitle("No App available")
                .setMessage("No app available to open ." + extension +" file")
                .setPositiveButton("OK", (dialog1, which) -> dialog1.cancel());

        builder.create();
        builder.show();
    }


    //check whether any installed app can handle the intent
    private boolean isIntentAvailable(Intent intent) {
        // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, which
        // startActivity requires for an implicit intent, so a non-empty list means the later
        // startActivity call has a target.
        final PackageManager packageManager = mContext.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    @Override
    public int getItemCount() {
        return dailyDiaryListData.size();
    }

    /**
     * Runs on every download tap: it fetches the notification manager that onDownloadComplete
     * later uses and re-initializes PRDownloader with its database enabled, which the library uses
     * to resume downloads. The final getAppDirectory call is there for its side effect of creating
     * the folder.
     */
    private void initializePrDownloader() {
        mNotifyManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(mContext);
        PRDownloaderConfig config = PRDownloaderConfig.newBuilder()
                .setDatabaseEnabled(true)
                .build();
        PRDownloader.initialize(mContext, config);
        getAppDirectory();
    }

    /**
     * Posts an auto-cancelling notification whose tap opens the downloaded file in a viewer app
     * through a FileProvider URI.
     */
    private void showFinishedNotification(String fileName) {
        Log.d(TAG, "showFinishedNotification: aaa");
        notificationId = (int) System.currentTimeMillis();
        mBuilder = new NotificationCompat.Builder(mContext, NOTIFICATION_CHANNEL_ID);
        mBuilder.setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentTitle("Download Finished")
                .setContentTitle("Tap to view the file")
                .setAutoCancel(true)
                .setOnlyAlertOnce(true);
        File file = new File(getAppDirectory() + File.separator + fileName);
        final String extension = getFileExtension(file);
        mNotifyManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // On Android 8 and later the notification needs a registered channel; this one is built
        // without sound, lights or vibration, but those settings apply only if this call creates
        // the channel first.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, importance);
            notificationChannel.setDescription("no sound");
            notificationChannel.setSound(null, null);
            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);
            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            mNotifyManager.createNotificationChannel(notificationChannel);
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // For an unknown extension the MIME type is null and the intent carries only the URI;
        // setDataAndTypeAndNormalize lowercases a known type.
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Uri uri = FileProvider.getUriForFile(mContext, "com.k12.postman.provider", file);
        intent.setDataAndTypeAndNormalize(uri, mime);
        // setFlags replaces all earlier flags, dropping the read grant added above, so the grants
        // are added back after it; swapping these two calls would leave the viewer without access
        // to the file.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        // Request code 0 with FLAG_CANCEL_CURRENT makes each new finished notification cancel the
        // PendingIntent held by an earlier one.
        PendingIntent pIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        mBuilder.setContentIntent(pIntent);
        mNotifyManager.notify(notificationId, mBuilder.build());
    }

    /**
     * Posts an ongoing, high-priority notification with an indeterminate bar; the progress
     * listener in downloadFile only logs, so the bar stays indeterminate until onDownloadComplete
     * or onError cancels all notifications.
     */
    private void showProgress() {
        Log.d(TAG, "showProgress: aaa");
        notificationId = (int) System.currentTimeMillis();
        Intent intent = new Intent();
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder = new NotificationCompat.Builder(mContext, NOTIFICATION_CHANNEL_ID);

        mBuilder.setSmallIcon(android.R.drawable.stat_sys_download);
        mBuilder.setColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        mBuilder.setContentTitle("Downloading")
                .setOngoing(true)
                .setContentText("Download in progress")
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        Notification mNotification = mBuilder.build();
        mNotification.flags |= Notification.FLAG_ONGOING_EVENT;
        mBuilder.setWhen(System.currentTimeMillis());
        mNotifyManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, importance);
            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            mNotifyManager.createNotificationChannel(notificationChannel);
        }
        mBuilder.setProgress(100, 0, true);
        mNotifyManager.notify(notificationId, mBuilder.build());
    }

    /**
     * Returns the text after the last dot: a.b.docx gives docx; with no dot lastIndexOf is -1, so
     * substring(0) returns the whole name.
     */
    private String getFileExtension(File file) {
        String name = file.getName();
        return name.substring(name.lastIndexOf(".") + 1);
    }

    /**
     * Builds the Parent Portal path under external storage and tries to create it on every call;
     * mkdirs also returns false when the folder already exists, so the error log alone does not
     * mean the folder is missing.
     */
    private File getAppDirectory() {
        String folderPath = Environment.getExternalStorageDirectory() + File.separator + APP_FOLDER;
        File folder = new File(folderPath);
        Log.d(TAG, "getAppDirectory: current path " + folder.getAbsolutePath());
        if (!folder.mkdirs()) {
            Log.e(TAG, "Directory not created");
        }
        return folder;
    }

    /**
     * Both branches return true, so callers never get false here; the else branch only makes one
     * more attempt to create the folder.
     */
    private boolean isDirectoryPresent() {
        File file = getAppDirectory();
        if (file.exists()) {
            return true;
        } else {
            file.mkdir();
            return true;
        }
    }

    /**
     * Accepts a name only if, after canonicalizing both paths, it resolves to a file strictly
     * inside the app folder. For example ../x.pdf resolves to the storage root and fails the
     * prefix test, sub/a.pdf passes, and . resolves to the folder itself, which lacks the trailing
     * separator and fails. Null, empty names and IOException all give false.
     */
    private boolean isInsideAppDirectory(String name) {
        if (name == null || name.isEmpty()) {
            return false;
        }
        try {
            File base = getAppDirectory().getCanonicalFile();
            File target = new File(base, name).getCanonicalFile();
            return target.getPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            Log.e(TAG, "isInsideAppDirectory: ", e);
            return false;
        }
    }

    private void downloadFile(String url, final String fileName, final MyViewHolder viewHolder) {
        Log.d(TAG, "downloadFile: " + url);
        // A rejected name stops here with the same message as a failed download, so no request is
        // made.
        if (!isInsideAppDirectory(fileName)) {
            Toast.makeText(mContext, "An error occured during file download, Please try again", Toast.LENGTH_SHORT).show();
            return;
        }
        // The listeners read the parameter, not this field, so their messages use the name of
        // their own download.
        this.fileName = fileName;
        // The target directory string is built the same way as in getAppDirectory, so a completed
        // file sits at the path that onBindViewHolder and the open handler look up.
        PRDownloader.download(url, Environment.getExternalStorageDirectory().getPath() + File.separator + APP_FOLDER, fileName)
                .build()
                .setOnStartOrResumeListener(() -> {
                    Log.d(TAG, "onStartOrResume: xxx started");
                    // Start or resume posts a new progress notification with a new id and swaps
                    // the download button for the progress bar; pause and cancel below swap them
                    // back.
                    showProgress();
                    viewHolder.download.setVisibility(View.INVISIBLE);
                    viewHolder.progressBar.setVisibility(View.VISIBLE);
                    Toast.makeText(mContext, fileName + " is downloading..", Toast.LENGTH_SHORT).show();
                })
                .setOnPauseListener(() -> {
                    viewHolder.download.setVisibility(View.VISIBLE);
                    viewHolder.progressBar.setVisibility(View.GONE);
                    Toast.makeText(mContext, fileName + " downloading is paused", Toast.LENGTH_SHORT).show();
                })
                .setOnCancelListener(() -> {
                    viewHolder.download.setVisibility(View.VISIBLE);
                    viewHolder.progressBar.setVisibility(View.GONE);
                    Toast.makeText(mContext, fileName + " downloading cancelled", Toast.LENGTH_SHORT).show();
                })
                .setOnProgressListener(progress -> Log.d(TAG, "onProgress: xxx LOGIN_PROGRESS"))
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {

                        // cancelAll clears every notification this app has posted, including this
                        // download's progress one, whose id may already have been overwritten by a
                        // later download; the open button then becomes usable for this row.
                        mNotifyManager.cancelAll();
                        viewHolder.open.setEnabled(true);
                        viewHolder.open.setVisibility(View.VISIBLE);
                        viewHolder.download.setVisibility(View.VISIBLE);
                        viewHolder.progressBar.setVisibility(View.GONE);
                        showFinishedNotification(fileName);
                        Toast.makeText(mContext, fileName + " downloaded successfully", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        // An error clears notifications as completion does, but leaves the open
                        // button as it was.
                        if (mNotifyManager != null) {
                            mNotifyManager.cancelAll();
                        }
                        viewHolder.download.setVisibility(View.VISIBLE);
                        viewHolder.progressBar.setVisibility(View.GONE);
                        Toast.makeText(mContext, "An error occured during file download, Please try again", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Returns true only when WRITE_EXTERNAL_STORAGE is granted (0 is PERMISSION_GRANTED). When
     * denied (-1) it asks for the permission with request code 200 and returns false, so the user
     * must tap again after granting; the cast needs mContext to be an Activity in that case.
     */
    private Boolean checkWriteCondition() {
        int result = ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Log.d(TAG, "checkWriteCondition: " + result);
        switch (result) {
            case 0:
                Log.d(TAG, "checkWriteCondition: Permission present");
                return true;
            case -1:
                Log.d(TAG, "checkWriteCondition: In else");
                ActivityCompat.requestPermissions((Activity) mContext,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        200);
                break;

        }
        return false;
    }
}
