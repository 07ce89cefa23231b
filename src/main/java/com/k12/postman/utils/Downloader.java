/*
 * Starts a file download by sending DownloadService an intent that carries the URL, a target
 * folder, a file name and a result receiver. A missing folder or name is filled in when the
 * download starts. The folder falls back to one under external storage, or to the public Downloads
 * folder if that cannot be made. The name falls back to the last segment of the URL. The service
 * reports back through the inner receiver, which shows a toast for success or failure.
 */
package com.k12.postman.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.ResultReceiver;
import android.util.Log;
import android.widget.Toast;

import com.k12.postman.service.DownloadService;

import java.io.File;

public class Downloader {
    private static final String APP_FOLDER = "Parent Portal";
    private static final String TAG = "Downloader";
    private String fileUrl = "";
    private String filePath = "";
    private String fileName = "";
    private Context context;
    /**
     * Each constructor builds this with a no-argument Handler, which binds to the Looper of the
     * constructing thread. A Downloader must therefore be built on a thread that has a Looper, and
     * results are delivered on that thread.
     */
    DownloadReceiver resultReceiever;

    public Downloader(Context context, String file_url) {
        this.context = context;
        this.fileUrl = file_url;
        resultReceiever = new DownloadReceiver(new Handler());
    }

    public Downloader(Context context, String file_url, String file_name) {
        this.context = context;
        this.fileUrl = file_url;
        this.fileName = file_name;
        resultReceiever = new DownloadReceiver(new Handler());
    }

    public Downloader(Context context, String file_url, String file_path, String file_name) {
        this.context = context;
        this.fileUrl = file_url;
        this.filePath = file_path;
        this.fileName = file_name;
        resultReceiever = new DownloadReceiver(new Handler());
    }

    public void startDownload() {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("receiver", resultReceiever);

        // The URL extra is added only when it is non-empty and passes NetworkUtils.isUrlValid;
        // otherwise the intent carries no file_url.
        if (!fileUrl.isEmpty() && NetworkUtils.isUrlValid(fileUrl))
            intent.putExtra("file_url", fileUrl);
        // Path and name start as empty strings, so the defaults chosen here are written back to
        // the fields and reused by any later call.
        if (filePath.isEmpty()) {
            filePath = getDefaultFilePath();
        }
        intent.putExtra("file_path", filePath);
        if (fileName.isEmpty()) {
            fileName = getFileNameFromFile();
        }

        intent.putExtra("file_name", fileName);

        context.startService(intent);
    }

    /**
     * Takes the text after the last slash, so a/b/report.pdf gives report.pdf; split drops
     * trailing empty segments, so a/b/ gives b.
     */
    private String getFileNameFromFile() {
        String[] arr = fileUrl.split("\\/");
        return arr[arr.length - 1];
    }

    private String getDefaultFilePath() {
        String folderPath = Environment.getExternalStorageDirectory() + File.separator + APP_FOLDER;
        File folder = new File(folderPath);
        if (!folder.exists()) {
            if (!folder.mkdir()) {
                Log.e(TAG, "getDefaultFilePath: Directory not created");
                return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            } else {
                return folder.getPath();
            }
        } else {
            if (!folder.isDirectory() && !folder.mkdirs()) {
                Log.e(TAG, "Directory not created");
            }

            return folder.getPath();
        }
    }

    private class DownloadReceiver extends ResultReceiver{
        public DownloadReceiver(Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            // Codes other than 11 and 10 show nothing, and the success toast takes its name from
            // the outer fileName field.
            switch (resultCode) {
                // download finished
                case 11:
                    String filePath = resultData.getString("file_download_path");
                    Toast.makeText(context, fileName + " downloaded", Toast.LENGTH_SHORT).show();
                    break;
                // download failed
                case 10:
                    Toast.makeText(context, "error in download", Toast.LENGTH_SHORT).show();
                    break;
            }
            super.onReceiveResult(resultCode, resultData);
        }
    }
}
