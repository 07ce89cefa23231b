/*
 * Shows a PDF that is either already on the device or first downloaded into a folder on external
 * storage, then renders it in a PDFView. onCreate reads the launching extras and picks one of two
 * paths: a local path is loaded at once, while a URL is fetched on the network executor. download
 * streams the response body to a file and hands it to loadPDF on the main thread. The activity
 * itself receives the viewer's load, page-change and page-error callbacks, which clear the spinner
 * and keep the title and current page in step. Toolbar and error-screen buttons return to an
 * activity named in the extras, or fall back to normal back navigation. Notification helpers and a
 * PRDownloader path show progress and a tap-to-open notification for saved files.
 */
package com.k12.postman;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.preference.PreferenceManager;

import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.k12.postman.adapter.WeeklyTestListAdapter;
import com.k12.postman.utils.AppExecutors;
import com.k12.postman.utils.NetworkUtils;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public class PDFViewActivity extends AppCompatActivity implements OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener {

    /**
     * Both notification builders post to this channel id; on Android 8 and later the channel is
     * created before each notify.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "001_ID";
    private static final String NOTIFICATION_CHANNEL_NAME = "channel_name";
    /**
     * Folder under the external storage root where downloads are written and from which the
     * finished-download notification resolves files.
     */
    private static final String APP_FOLDER = "Parent Portal";

    private static final String TAG = PDFViewActivity.class.getSimpleName();
    /**
     * Shared by showProgress, showFinishedNotification and DownloadReport; each reassigns both
     * fields, so the most recent caller's builder and manager are the ones kept.
     */
    NotificationCompat.Builder mBuilder;
    NotificationManager mNotifyManager;
    /**
     * Taken from the "url" extra; it stays empty when a local path was passed, and getFileName
     * uses that emptiness to pick its branch.
     */
    private String mFileUrl = "";
    /**
     * Fully qualified class name from the "activity" extra, resolved by reflection in
     * redirectToActivity.
     */
    private String mRedirectingActivity = "";
    private File mPdfFile;
    private PDFView mPdfView;
    /**
     * Zero-based page last reported by onPageChanged; loadPDF opens at this page, so a reload
     * keeps the reader's place.
     */
    private int mPageNumber = 0;
    private ProgressBar mProgressBar;
    private LinearLayout mErrorLayout;
    /**
     * Seeded from the current time in milliseconds cast to int, which keeps only the low 32 bits,
     * so each notification gets a fresh id.
     */
    private int notificationId;
    private String localPath = "";
    private String disable_download = "";
    /**
     * Set to false only when the activity starts without any extras; the error-screen button then
     * does nothing.
     */
    boolean isBackActivityAvailable = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pdfview);

        mPdfView = findViewById(R.id.pdfView);

        Toolbar mToolbar = findViewById(R.id.pdf_toolbar);
        mProgressBar = findViewById(R.id.pdf_progressbar);
        mErrorLayout = findViewById(R.id.pdf_error_loading_file);
        Button mTapToGoBack = findViewById(R.id.tap_to_go_back_button);


        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A later statement in onCreate replaces this listener with one that has no
        // isBackActivityAvailable check.
        mToolbar.setNavigationOnClickListener(v -> {
            Log.d(TAG, "onClick: asdfdasf");
            if(isBackActivityAvailable)
            redirectToActivity();
        });

        mTapToGoBack.setOnClickListener(v -> {
            if(isBackActivityAvailable)
            redirectToActivity();
        });


        mProgressBar.setVisibility(View.VISIBLE);

        // Has to run before the file name is worked out below, because mFileUrl and localPath are
        // filled from the extras.
        getBundleIntent();

        //check if app folder exists in android storage, if not, create one

        final String PATH = Environment.getExternalStorageDirectory() + "/" + APP_FOLDER;

        File appDirectory = new File(PATH);

        if (!appDirectory.exists()) {
            appDirectory.mkdirs();
        }

        // The name is the last URL segment, so a URL ending in /docs/report.pdf is saved as
        // report.pdf in the app folder, replacing any earlier file of that name.
        File pdfFile = new File(appDirectory, getFileName(mFileUrl));
        // A local path takes priority: it is rendered directly on the main thread and no network
        // call is made.
        if (!localPath.isEmpty()) {
            mPdfFile = new File(localPath);
            Log.d(TAG, "onCreate: local path"+localPath);
            loadPDF();
        } else {

            AppExecutors executors = new AppExecutors();

            // The blocking download runs on the network executor; any exception it throws lands in
            // the catch below, which switches to the error screen.
            executors.networkIO().execute(() -> {

                try {

                    if (!mFileUrl.isEmpty()) {
                        download(mFileUrl, pdfFile);
                    }

                } catch (Exception e) {

                    AppExecutors appExecutors = new AppExecutors();

                    // View changes are posted to the main thread because this catch runs on the
                    // network thread.
                    appExecutors.mainThread().execute(() -> {
                        mProgressBar.setVisibility(View.GONE);
                        mErrorLayout.setVisibility(View.VISIBLE);
                    });

                    Log.e(TAG, "onCreate: ", e);
                }
            });
        }

        Log.d(TAG, "mfileURL: " + mFileUrl.toString());
        // Replaces the listener set earlier, so from here on the toolbar arrow always calls
        // redirectToActivity whatever isBackActivityAvailable holds.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redirectToActivity();
            }
        });
    }

    /**
     * On success the named activity starts while this one stays open. If the name is null or no
     * such class exists, Class.forName throws, and the catch falls back to onBackPressed, which
     * finishes this screen.
     */
    private void redirectToActivity() {

        try {
            Class intent = Class.forName(mRedirectingActivity);
            Log.d(TAG, "redirectToActivity: qwer "+mRedirectingActivity);
            startActivity(new Intent(getApplicationContext(), intent));
        } catch (Exception e) {
            e.printStackTrace();
            onBackPressed();
        }
    }

    /**
     * The "url" extra wins; "path" is read only when "url" is absent. Back-navigation availability
     * depends only on whether any extras exist, not on whether "activity" was supplied.
     */
    private void getBundleIntent() {

        final Bundle intent = getIntent().getExtras();
        if(intent != null){
            if (intent.getString("url") != null) {
                mFileUrl = intent.getString("url");
            }else{
                localPath = intent.getString("path");
            }
            mRedirectingActivity = intent.getString("activity");
            isBackActivityAvailable = true;
            Log.d(TAG, "getBundleIntent: activity - "+intent.getString("activity"));
            Log.d(TAG, "getBundleIntent: url - "+intent.getString("url"));
        }else{
            isBackActivityAvailable = false;
        }
    }

    private void showLoading() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        mProgressBar.setVisibility(View.GONE);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();


        // Without extras this only shows a toast, chosen by whether the error layout is visible.
        // With extras it copies the "disable_Download" flag into disable_download and asks for the
        // options menu to be rebuilt.
        if (id == R.id.action_download) {
            Bundle intent = getIntent().getExtras();
            if(intent == null) {
                if (mErrorLayout.getVisibility() == View.VISIBLE)
                    Toast.makeText(this, "There is an error. Please go back and try again.", Toast.LENGTH_LONG).show();
                else
                    Toast.makeText(this, "PDF saved to PARENT PORTAL directory", Toast.LENGTH_LONG).show();
                return true;
            }
            else{
                if (intent.get("disable_Download") != null) {
                    disable_download = intent.getString("disable_Download");
                    Log.d(TAG, "getBundleIntent: this" + disable_download);
                }
            }

            invalidateOptionsMenu();

        }
        // Both ids finish the screen through onBackPressed, and the item is still passed on to
        // super afterwards.
        if (id == R.id.showHome) {
            Log.d(TAG, "onOptionsItemSelected: 11234 clicked");
            onBackPressed();
        }
        if(id==R.id.homeAsUp) {
            Log.d(TAG, "onOptionsItemSelected: 11234 wclicked");
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the same folder path as onCreate. mkdirs returns false both when creation fails and
     * when the folder already exists, so the error log appears in either case.
     */
    private File getAppDirectory() {

        final String PATH = Environment.getExternalStorageDirectory() + File.separator + APP_FOLDER;

        File mFile = new File(PATH);
        Log.d(TAG, "getAppDirectory: current path " + mFile.getAbsolutePath());

        if (!mFile.mkdirs()) {
            Log.e(TAG, "Directory not created");
        }

        return mFile;
    }

    /**
     * Posts an ongoing, indeterminate notification (maximum 100, progress 0, indeterminate flag
     * set) with an empty pending intent, under a fresh time-based id.
     */
    private void showProgress() {
        Log.d(TAG, "showProgress: aaa");
        notificationId = (int) System.currentTimeMillis();

        Intent intent = new Intent();
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        mBuilder = new NotificationCompat.Builder(getApplicationContext(), NOTIFICATION_CHANNEL_ID);
        mBuilder.setSmallIcon(android.R.drawable.stat_sys_download);
        mBuilder.setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));

        mBuilder.setContentTitle("Downloading").setOngoing(true).setContentText("Download in progress").setContentIntent(pendingIntent).setPriority(Notification.PRIORITY_HIGH);
        mBuilder.build().flags |= Notification.FLAG_ONGOING_EVENT;
        mBuilder.setWhen(System.currentTimeMillis());

        mNotifyManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26, so older versions skip creating one and rely on the
        // builder's priority.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, importance);
            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            mNotifyManager.createNotificationChannel(notificationChannel);
        }
        mBuilder.setProgress(100, 0, true);
        // Issues the notification
        mNotifyManager.notify(notificationId, mBuilder.build());
    }

    /**
     * Returns the text after the last dot, so "report.pdf" gives "pdf". With no dot, lastIndexOf
     * gives -1, the substring starts at 0, and the whole name comes back.
     */
    private String getFileExtension(File file) {
        String fileName = file.getName();
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }

    /**
     * Rebuilds the file's path in the app folder from fileName and gets a content URI through the
     * FileProvider authority "com.downloader.provider". It then wraps a view intent carrying the
     * extension's MIME type in a pending intent, so tapping the notification opens the file in
     * another app. getUriForFile throws IllegalArgumentException when the path is outside the
     * provider's configured roots.
     */
    private void showFinishedNotification(String fileName) {

        Log.d(TAG, "showFinishedNotification: aaa");
        notificationId = (int) System.currentTimeMillis();

        File file = new File(getAppDirectory() + File.separator + fileName);

        Log.d(TAG, "showFinishedNotification: fileee " + file.getPath());

        String extension = getFileExtension(file);

        Log.d(TAG, "showFinishedNotification: extension " + extension);

        mBuilder = new NotificationCompat.Builder(getApplicationContext(), NOTIFICATION_CHANNEL_ID);

        mBuilder.setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentTitle("Download Finished")
                .setContentTitle("Tap to view the file")
                .setAutoCancel(true)
                .setOnlyAlertOnce(true);
        mNotifyManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // This channel is set up silent, with no sound, lights or vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, importance);
            mChannel.setDescription("no sound");
            mChannel.setSound(null, null);
            mChannel.enableLights(false);
            mChannel.enableVibration(false);

            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            mNotifyManager.createNotificationChannel(mChannel);
        }


        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uri = FileProvider.getUriForFile(getApplicationContext(), "com.downloader.provider", file);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        intent.setDataAndTypeAndNormalize(uri, mimeType);
        // setFlags replaces every flag set so far, including the read grant added above, which is
        // why both grants are added again after it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        // FLAG_CANCEL_CURRENT cancels any matching pending intent that already exists before
        // creating this one, so the notification carries the current file's intent.
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        mBuilder.setContentIntent(mPendingIntent);

//Notify
        mNotifyManager.notify(notificationId, mBuilder.build());


    }

    /**
     * Downloads with PRDownloader into the app folder, sending the stored "token" as a bearer
     * header. The file name joins the "Name" and "secondname" preferences with the position, so
     * "Ann", "Lee" and 3 give "AnnLee_3.pdf". Start posts the progress notification; completion
     * cancels all of the app's notifications and posts the finished one; an error cancels them all
     * and shows a toast.
     */
    private void DownloadReport(String mUrl, int position, WeeklyTestListAdapter.ViewHolder holder) {

        mNotifyManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(getApplicationContext());

        PRDownloaderConfig config = PRDownloaderConfig.newBuilder()
                .setDatabaseEnabled(true)
                .setReadTimeout(30_000)
                .setConnectTimeout(30_000)
                .build();

        // PRDownloader is initialised again with this config on every call.
        PRDownloader.initialize(getApplicationContext(), config);

        String fileName = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("Name", "")
                + PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("secondname", "")
                + "_" + position + ".pdf";
        PRDownloader.download(mUrl, getAppDirectory().getPath(), fileName).setHeader("Authorization", "Bearer " + PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("token", ""))
                .build()
                .setOnStartOrResumeListener(() -> {
                    Log.d(TAG, "onStartOrResume: xxx started");
                    showProgress();
                    Toast.makeText(getApplicationContext(), fileName + " is downloading..", Toast.LENGTH_SHORT).show();
                })
                .setOnPauseListener(() -> {

                    Toast.makeText(getApplicationContext(), fileName + " downloading is paused", Toast.LENGTH_SHORT).show();
                })
                .setOnCancelListener(() -> {
                    Toast.makeText(getApplicationContext(), fileName + " downloading cancelled", Toast.LENGTH_SHORT).show();
                })
                .setOnProgressListener(progress -> {
                    Log.d(TAG, "onProgress: xxx LOGIN_PROGRESS");
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        mNotifyManager.cancelAll();
                        showFinishedNotification(fileName);
                        Toast.makeText(getApplicationContext(), fileName + " downloaded successfully", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        mNotifyManager.cancelAll();
                        Log.d(TAG, "onError: " + error.toString());
                        Toast.makeText(getApplicationContext(), "An error occured during file download, Please try again", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Blocking call that must run off the main thread. A non-2xx response is closed and turned
     * into an IOException, which propagates to the catch in onCreate.
     */
    private void download(String url, File file) throws IOException {

        mErrorLayout.setVisibility(View.GONE);

        try {
            Request request = new Request.Builder()
                    .url(url)
                    .build();

            Response response = getNewHttpClient().newCall(request).execute();
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("Unexpected response code " + response.code());
            }
            ResponseBody body = response.body();
            body.contentLength();
            BufferedSource source = body.source();

            // Okio.sink opens the file for writing, which truncates any earlier content.
            BufferedSink sink = Okio.buffer(Okio.sink(file));
            Buffer sinkBuffer = sink.buffer();

            int bufferSize = 8 * 1024;
            // Each read moves up to 8 KiB from the body into the sink's own buffer, and emit
            // writes it through to the file, so memory stays bounded. read returns -1 at the end
            // of the body.
            while (source.read(sinkBuffer, bufferSize) != -1) {
                sink.emit();
            }

            sink.flush();
            sink.close();
            source.close();

            AppExecutors appExecutors = new AppExecutors();

            // The file reference and rendering are handed to the main thread, where PDFView has to
            // be driven.
            appExecutors.mainThread().execute(() -> {
                mPdfFile = file;
                loadPDF();

            });

        } catch (SSLPeerUnverifiedException e) {
            Log.e(TAG, "download: ", e);
            mProgressBar.setVisibility(View.GONE);
            mErrorLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * A new client is built for each download. It follows redirects, including switches between
     * http and https, retries on connection failure, uses no cache, and applies 5-second connect,
     * write and read timeouts. The builder then passes through
     * NetworkUtils.enableTls12OnPreLollipop before build.
     */
    private OkHttpClient getNewHttpClient() {

        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .followRedirects(true)
                .followSslRedirects(true)
                .retryOnConnectionFailure(true)
                .cache(null)
                .connectTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS);

        return NetworkUtils.enableTls12OnPreLollipop(client).build();

    }

    private void loadPDF() {

        // The progress bar is hidden and then shown again, so it stays visible until loadComplete
        // calls hideLoading.
        mProgressBar.setVisibility(View.GONE);
        mErrorLayout.setVisibility(View.GONE);
        showLoading();

        // Opens at mPageNumber with 10 units of spacing between pages, and registers this activity
        // for load, page-change and page-error callbacks.
        mPdfView.fromFile(mPdfFile)
                .defaultPage(mPageNumber)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .enableAntialiasing(true)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10)
                .onPageError(this)
                .load();

    }

    /**
     * With an empty URL, returns the text after the last slash of localPath, so "/sdcard/Parent
     * Portal/a.pdf" gives "a.pdf". Otherwise it returns the last piece of the URL split on "/".
     * Split drops trailing empty strings, so a trailing slash yields the segment before it, and
     * any query string stays attached.
     */
    private String getFileName(String url) {

        if(url.isEmpty()){
            return localPath.substring(localPath.lastIndexOf("/") + 1);
        }else{

            String[] segments = url.split("/");

            return segments[segments.length - 1];
        }
    }

    /**
     * The viewer calls this once the document is open. It logs the metadata and bookmark tree,
     * then hides the spinner; this is the only place the spinner is cleared after a successful
     * load.
     */
    @Override
    public void loadComplete(int nbPages) {

        PdfDocument.Meta meta = mPdfView.getDocumentMeta();
        Log.e(TAG, "title = " + meta.getTitle());
        Log.e(TAG, "author = " + meta.getAuthor());
        Log.e(TAG, "subject = " + meta.getSubject());
        Log.e(TAG, "keywords = " + meta.getKeywords());
        Log.e(TAG, "creator = " + meta.getCreator());
        Log.e(TAG, "producer = " + meta.getProducer());
        Log.e(TAG, "creationDate = " + meta.getCreationDate());
        Log.e(TAG, "modDate = " + meta.getModDate());

        printBookmarksTree(mPdfView.getTableOfContents(), "-");

        hideLoading();

    }

    /**
     * Depth-first recursion that adds one "-" per level, so a top-level bookmark logs as "- Intro,
     * p 0" and its child as "-- Part, p 1".
     */
    public void printBookmarksTree(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark b : tree) {

            Log.e(TAG, String.format("%s %s, p %d", sep, b.getTitle(), b.getPageIdx()));

            if (b.hasChildren()) {
                printBookmarksTree(b.getChildren(), sep + "-");
            }
        }
    }

    /**
     * page is zero-based and the title shows it one-based, so page 0 of 12 reads "report.pdf 1 /
     * 12". For local files the name comes from localPath.
     */
    @Override
    public void onPageChanged(int page, int pageCount) {
        this.mPageNumber = page;
        setTitle(String.format("%s %s / %s", getFileName(mFileUrl), page + 1, pageCount));

    }

    /**
     * A failed page is only logged; the spinner and the error layout are left as they are.
     */
    @Override
    public void onPageError(int page, Throwable t) {
        Log.e(TAG, "Cannot load page " + page);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
    }
}
