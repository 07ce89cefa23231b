package com.k12.postman.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file from a link and saves it to a specified location in a user device.
 */
public class DownloadService extends IntentService {

    public DownloadService() {
        // IntentService handles queued intents one at a time on a worker thread. This name labels
        // that thread.
        super(DownloadService.class.getName());
    }

    // Result codes sent to the receiver
    public static final int DOWNLOAD_ERROR = 10;
    public static final int DOWNLOAD_SUCCESS = 11;

    @Override
    protected void onHandleIntent(Intent intent) {
        String fileUrl = intent.getStringExtra("file_url");
        String filePath = intent.getStringExtra("file_path");
        String fileName = intent.getStringExtra("file_name");
        ResultReceiver receiver = intent.getParcelableExtra("receiver");
        Bundle bundle = new Bundle();

        File file = new File(filePath + File.separator + fileName);

        // Both paths are canonicalized, which resolves ".." and symbolic links. A file_name such
        // as "../x" therefore fails the check. The check comes before the delete below, so nothing
        // outside file_path is ever removed.
        if (!isInsideDirectory(new File(filePath + File.separator), file)) {
            receiver.send(DOWNLOAD_ERROR, Bundle.EMPTY);
            return;
        }

        if(file.exists())
            file.delete();

        try {
            // Create the file at file path.
            file.createNewFile();

            // Now initialize and establish the url connection.
            HttpURLConnection urlConnection = (HttpURLConnection) new URL(fileUrl).openConnection();
            // Any status other than 200 goes to the catch block, and the receiver gets
            // DOWNLOAD_ERROR.
            if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("Error in connection");
            }

            InputStream inputStream = urlConnection.getInputStream();

            FileOutputStream outputStream = new FileOutputStream(file);

            // Write the downloaded file to disk in byte chunks
            int bytesRead = -1;
            byte[] buffer = new byte[1024];
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                // Write to file path.
                outputStream.write(buffer, 0, bytesRead);
            }

            outputStream.close();
            inputStream.close();

            // Send the success flag to the receiver.
            bundle.putString("file_download_path", file.getPath());
            receiver.send(DOWNLOAD_SUCCESS, bundle);

        } catch (Exception e) {
            // Send the error flag to the receiver.
            receiver.send(DOWNLOAD_ERROR, Bundle.EMPTY);
            e.printStackTrace();
        }
    }

    private static boolean isInsideDirectory(File directory, File file) {
        try {
            String base = directory.getCanonicalPath();
            // The trailing separator stops "/a/dir" from matching "/a/dir2/f" as a prefix.
            if (!base.endsWith(File.separator)) {
                base += File.separator;
            }
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
