/*
 * Starts a system DownloadManager download into the public Downloads folder as soon as it is
 * constructed, and reports the result with a toast. The constructor launches an AsyncTask whose
 * background thread builds and enqueues the request and then polls its status. On success or
 * failure the background thread posts a message to a Handler, which shows the toast on the thread
 * the Handler is bound to. Nothing needs to be called after construction.
 */
package com.k12.postman.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.io.File;

public class DownloadTask {

    File apkStorage;
    private static final String TAG = "Download Task";
    private Context context;
    private String downloadUrl = "", downloadFileName = "", mimeType = "";

    /**
     * All fields are assigned before execute() because the background thread reads them once the
     * task starts.
     */
    public DownloadTask(Context context, String apkUrl, String fileName, String mimeType){
        this.context = context;
        downloadUrl = apkUrl;
        this.mimeType = mimeType;

        downloadFileName = fileName;
        DownloadFilesTask downloadFilesTask = new DownloadFilesTask();
        downloadFilesTask.execute();
    }

    /**
     * Nothing is passed to execute(), so the String parameters stay unused, and the returned value
     * is ignored by an empty onPostExecute.
     */
    private class DownloadFilesTask extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... strings) {
            dowloadthefile();
            return "";
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
        }

        @Override
        protected void onPostExecute(String apkUrl) {
        }

    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this object, so
     * construction must happen on a thread that has one, such as the main thread. Field
     * initializers run before the constructor body, so this handler exists before the background
     * task can post to it.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            // The key "message" must match the one the download loop puts into the bundle.
            String message = bundle.getString("message");

            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    };


    private void dowloadthefile() {
        // Only spaces are encoded, because Uri.parse does not escape them; every other character
        // is passed through as given.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl.replaceAll(" ","%20")));
        request.allowScanningByMediaScanner();
        //Setting the MIME type of the downloaded file
        request.setMimeType(mimeType);
        //Notification
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE | DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        //file name
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, downloadFileName);

        DownloadManager manager = (DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE);
        // The returned id is the only link to this download and is used below to filter status
        // queries.
        long downloadId = manager.enqueue(request);

        // Poll the status of this download until it succeeds or fails
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        // Listing all five statuses lets the query match the download in any state, so a missing
        // row means the download no longer exists.
        query.setFilterByStatus(DownloadManager.STATUS_FAILED| DownloadManager.STATUS_SUCCESSFUL| DownloadManager.STATUS_PAUSED| DownloadManager.STATUS_RUNNING| DownloadManager.STATUS_PENDING);
        // Queries back to back with no delay; SUCCESSFUL, FAILED or an empty cursor (the
        // download was removed) ends the loop.
        while (true) {
            Cursor cursor = manager.query(query);
            if(cursor==null || !cursor.moveToFirst()) {
                if (cursor != null) {
                    cursor.close();
                }
                break;
            }
            // The status is read before the cursor is closed, since closing invalidates its data.
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            cursor.close();

            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                Message msg = mHandler.obtainMessage();
                Bundle bundle = new Bundle();
                // The message text includes the value of the DIRECTORY_DOWNLOADS constant, the
                // same folder passed to setDestinationInExternalPublicDir.
                bundle.putString("message", "This file will be availble at "+ Environment.DIRECTORY_DOWNLOADS+" folder");
                msg.setData(bundle);
                mHandler.sendMessage(msg);
                break;
            }
            else if(status == DownloadManager.STATUS_FAILED){
                Message msg = mHandler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putString("message", "Not downloaded");
                msg.setData(bundle);
                mHandler.sendMessage(msg);
                break;
            }
        }
    }

}
