/*
 * Shows a publication PDF in a swipeable viewer, and downloads it first when it is not already
 * stored on the device. onCreate reads the title, edition and url extras, takes the file name from
 * the url's last path segment, and then either opens the stored file or calls FileDownload. Both
 * of those paths run only when NetworkCheck reports a connection; otherwise only a toast is shown.
 * FileDownload subscribes to downloadfile, which wraps a Volley request future in an RxJava
 * Observable, writes the received bytes to the file and passes that file to loadPDF on the main
 * thread. The viewer's page-change and load callbacks keep mPageNumber and totalPages up to date.
 */
package com.k12.postman.PublicationNewUI;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.Volley;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.k12.postman.R;
import com.k12.postman.utils.Constant;
import com.k12.postman.utils.InputStreamVolleyRequest;
import com.k12.postman.utils.NetworkCheck;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Registers itself with the PDF viewer as the page-change, load-complete and page-error listener,
 * which is how the page fields below get updated.
 */
public class PublicationsViewPDFActivity extends AppCompatActivity implements OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener {
    PDFView mPdfView;

    /**
     * Zero on first open; it holds the last page reported by onPageChanged and is the page loadPDF
     * opens at.
     */
    int mPageNumber = 0;
    /**
     * Page count reported by loadComplete once the viewer has parsed the document.
     */
    int totalPages;

    ProgressBar progressbar;
    TextView tv_title,tv_edition,btn_back,pageNo;
    int index = 0;
    String url = "";
    private File file;

    ImageView btn_prev,btn_next;

    /**
     * Holds the download subscription created in FileDownload.
     */
    CompositeDisposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_publications_view_p_d_f);

        Toolbar toolbar = findViewById( R.id.toolbarnewuiPdf );
        toolbar.setTitle("Publications");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);

        mPdfView = (PDFView) findViewById(R.id.publications_pdfView);

        progressbar = (ProgressBar) findViewById(R.id.progressbar);
        progressbar.setVisibility(View.VISIBLE);
        Bundle bundle = getIntent().getExtras();
        String title = bundle.getString("title");
        String edition = bundle.getString("edition");

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_edition = (TextView) findViewById(R.id.tv_edition);
        btn_back = (TextView) findViewById(R.id.btn_back);
        tv_title.setText(title);
        tv_edition.setText(edition);

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        disposable = new CompositeDisposable();

        if (bundle != null) {
            if (bundle.getString("url") != null) {
                if (NetworkCheck.isInternetAvailable(PublicationsViewPDFActivity.this)) {

                    url = bundle.getString("url");
                    // Keeps the text after the last slash, so "a/b/issue.pdf" gives "issue.pdf";
                    // with no slash, lastIndexOf returns -1 and the whole string is used.
                    String filename = url.substring(url.lastIndexOf('/') + 1);
                    // The result is treated as whether a file with this name is already stored,
                    // which decides between opening it and downloading it.
                    Boolean isFileExists = Constant.getPDFFilePath(PublicationsViewPDFActivity.this, filename);
                    if (!isFileExists) {
                        File file = Constant.getSDCardFile(PublicationsViewPDFActivity.this, filename);
                        FileDownload(url);
                    } else {
                        loadPDF(Constant.getSDCardFile(PublicationsViewPDFActivity.this, filename));
                        // Hidden right after the load is started, because no download is needed on
                        // this path.
                        progressbar.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(PublicationsViewPDFActivity.this, "check internet connection", Toast.LENGTH_LONG).show();
                }
            }
        }

    }

    private void FileDownload(final String publicationsList) {
        // subscribeOn(io) keeps the blocking wait on the future off the main thread, and
        // observeOn(mainThread) lets the success and error handlers touch views.
        disposable.add(downloadfile(publicationsList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())

                .subscribe(data -> {
                    try {
                        // Derives the name the same way onCreate does, so the bytes are written to
                        // the path that onCreate checks on the next open.
                        String filename = publicationsList.substring(publicationsList.lastIndexOf('/') + 1);
                        File file = Constant.getSDCardFile(PublicationsViewPDFActivity.this, filename);
                        FileOutputStream fos = new FileOutputStream(file);
                        fos.write(data);
                        fos.close();
                        // The stream is closed before loading, so the viewer reads the complete
                        // file; if any step throws, the exception is printed and the progress bar
                        // stays visible.
                        loadPDF(file);
                        progressbar.setVisibility(View.GONE);
                    } catch (Exception e) {
                        System.out.println("Exception: " + e);
                    }
                }, (error) -> {
                    // The error path hides the shared progress dialog through Constant and shows
                    // the error text in a toast.
                    Constant.hideProgressDialog();

                    Toast.makeText(PublicationsViewPDFActivity.this, "Error - " + error, Toast.LENGTH_SHORT).show();
                    Log.d("Error", "onErrorResponse: ERROR - " + error);
                }));
    }

    private void loadPDF(File file) {

        int noOfPages = mPdfView.getPageCount();


        // Opens at mPageNumber with horizontal swiping and double-tap zoom, and sends page
        // changes, load completion and page errors back to this activity.
        mPdfView.fromFile(file)
                .defaultPage(mPageNumber)
                .onPageChange(PublicationsViewPDFActivity.this)
                .swipeHorizontal(true)
                .enableSwipe(true)
                .enableDoubletap(true)


                .onPageScroll(new OnPageScrollListener() {
                    @Override
                    public void onPageScrolled(int page, float positionOffset) {

                    }
                })
                .enableAnnotationRendering(true)
                .onLoad(PublicationsViewPDFActivity.this)
                .enableAntialiasing(true) // improve rendering a little bit on low-res screens
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10) // in dp
                .onPageError(PublicationsViewPDFActivity.this)
                .load();
    }


    /**
     * The future is passed as both the success and the error listener, so it either completes with
     * the response bytes or fails with the Volley error. Each call creates a new request queue.
     * The retry policy allows a 600000 ms socket timeout, one retry and a backoff multiplier of 1.
     * Observable.fromFuture waits for the future on the io scheduler and emits a single byte
     * array, or an error.
     */
    private Observable<byte[]> downloadfile(String publicationsList) {
        RequestFuture<byte[]> future = RequestFuture.newFuture();

        InputStreamVolleyRequest request = new InputStreamVolleyRequest(Request.Method.GET, publicationsList,
                future, future, null);
        request.setRetryPolicy(new DefaultRetryPolicy(
                600000,
                1,
                1f));
        RequestQueue requestQueue = Volley.newRequestQueue(PublicationsViewPDFActivity.this);
        requestQueue.add(request);

        return Observable.fromFuture(future, 600000L, TimeUnit.SECONDS, Schedulers.io());
    }

    @Override
    public void onPageChanged(int page, int pageCount) {

        // Stored so that a later loadPDF call reopens at the page last viewed.
        mPageNumber = page;

    }

    @Override
    public void loadComplete(int nbPages) {
        totalPages = nbPages;

    }

    @Override
    public void onPageError(int page, Throwable t) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Treats the toolbar's up arrow the same as the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
