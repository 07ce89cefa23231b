/*
 * Displays a PDF in the layout's viewer, either from a local "path" extra or by first downloading
 * a "url" extra. For a URL, onCreate checks connectivity and shows a progress dialog, downloadfile
 * queues a Volley request whose future is wrapped in an Observable, and FileDownload writes the
 * bytes to a file from Constant.getFile before calling loadPDF. The shared `file` field must be
 * set before loadPDF, because onPageChanged reads its name for the title. onDestroy releases the
 * subscription container and the lazily created request queue.
 */
package com.k12.postman.ebookofflinenewui

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.VolleyError
import com.android.volley.toolbox.RequestFuture
import com.android.volley.toolbox.Volley
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.k12.postman.databinding.ActivityNewPdfBinding
import com.k12.postman.utils.Constant
import com.k12.postman.utils.InputStreamVolleyRequest
import com.k12.postman.utils.NetworkCheck
import com.k12.postman.utils.toast
import com.shockwave.pdfium.PdfDocument
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

/**
 * The activity itself receives the viewer's page-change, load-complete and page-error callbacks
 * that loadPDF registers.
 */
class NewPdfActivity : AppCompatActivity(), OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener {
    private lateinit var binding : ActivityNewPdfBinding
    private lateinit var disposable: CompositeDisposable
    private lateinit var file: File
    /**
     * Created on the first download, then reused; stopped in onDestroy.
     */
    private var requestQueue: RequestQueue? = null

    private val TAG = NewPdfActivity::class.java.simpleName
    /**
     * Zero-based page last reported by the viewer; loadPDF opens at this page, so a reload resumes
     * where the reader was.
     */
    private var mPageNumber = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewPdfBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        disposable = CompositeDisposable()

        val bundle = intent.extras
        if (bundle != null) {
            // A "url" extra wins over "path"; with no extras at all nothing is loaded.
            if (bundle.getString("url") != null) {
                if(NetworkCheck.isInternetAvailable(this)) {
                    val path=bundle.getString("url");
                    Constant.showProgressDialog(this,"please wait")
                    path?.let { FileDownload(it) }
                } else {
                    this.toast("Please check your internet connection")
                }
            } else {
                val filePath: String? = bundle.getString("path")
                // The "path" extra is required here; `!!` throws if it is absent.
                file = File(filePath!!)
                loadPDF(file)
            }
        }
        binding.tapToGoBackButton.setOnClickListener {
            finish()
        }
    }

    private fun FileDownload(url: String) {
        disposable.add(
            downloadfile(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { bytes ->
                        Constant.hideProgressDialog()
                        binding.pdfView.visibility= View.VISIBLE
                        binding.pdfErrorLoadingFile.visibility= View.GONE
                        // Everything after the last slash, e.g. ".../books/math.pdf" gives
                        // "math.pdf"; with no slash, lastIndexOf returns -1, so the whole URL is
                        // used.
                        val fileName: String = url.substring(url.lastIndexOf("/") + 1)
                        file = Constant.getFile(this,fileName)
                        val fileOutputStream = FileOutputStream(file)
                        fileOutputStream.write(bytes)
                        fileOutputStream.close()
                        loadPDF(file)
                    },
                    { throwable ->
                        Constant.hideProgressDialog()
                        binding.pdfView.visibility= View.GONE
                        binding.pdfErrorLoadingFile.visibility= View.VISIBLE
                        // RequestFuture reports failures wrapped around the VolleyError, so only a
                        // VolleyError cause gets the formatted message; other failures are only
                        // logged.
                        val error = Exception(throwable.cause)
                        (error.cause as? VolleyError)?.let { Constant.printErrorMessage(it, this@NewPdfActivity) }
                        Log.d("Error", "onErrorResponse: ERROR - $throwable")
                    }))
    }

    /**
     * Reopens at mPageNumber, with 10 units of spacing between pages and this activity as listener
     * for load, page and error events.
     */
    private fun loadPDF(file: File) {
        binding.pdfView.fromFile(file)
            .defaultPage(mPageNumber)
            .onPageChange(this)
            .enableAnnotationRendering(true)
            .onLoad(this)
            .enableAntialiasing(true)
            .scrollHandle(DefaultScrollHandle(this))
            .spacing(10)
            .onPageError(this)
            .load()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up navigation closes the screen; the superclass result is still returned.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun downloadfile(filepath: String): Observable<ByteArray> {
        // The future serves as both success and error listener, so whichever Volley delivers
        // completes it.
        val futureRequest = RequestFuture.newFuture<ByteArray>()
        val request = InputStreamVolleyRequest(
            Request.Method.GET,
            filepath,
            futureRequest,
            futureRequest,
            null
        )
        // 600000 ms is a ten-minute timeout per attempt, combined with Volley's default retry
        // count and backoff.
        request.retryPolicy = DefaultRetryPolicy(
            600000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        // Creates the queue once and caches it so later downloads share it.
        val queue = requestQueue ?: Volley.newRequestQueue(this).also { requestQueue = it }
        queue.add(request)

        // The future's get blocks an io thread, waiting up to 600_000 seconds for Volley's
        // response or error.
        return Observable.fromFuture(futureRequest, 600_000L, TimeUnit.SECONDS,Schedulers.io())
    }

    override fun onPageChanged(page: Int, pageCount: Int) {
        mPageNumber = page
        // Pages are zero-based, so the first of 12 pages of "math.pdf" reads "math.pdf 1 / 12".
        binding.tvTitle.text = String.format("%s %s / %s", getFileName(file), page + 1, pageCount)
    }

    private fun getFileName(my_url : File): String? {
        return my_url.name
    }

    /**
     * Shows the viewer again in case an earlier error hid it, then logs the document metadata and
     * outline.
     */
    override fun loadComplete(nbPages: Int) {
        binding.pdfView.visibility= View.VISIBLE
        binding.pdfErrorLoadingFile.visibility= View.GONE
        val meta = binding.pdfView.documentMeta
        Log.e(TAG, "title = " + meta.title)
        Log.e(TAG, "author = " + meta.author)
        Log.e(TAG, "subject = " + meta.subject)
        Log.e(TAG, "keywords = " + meta.keywords)
        Log.e(TAG, "creator = " + meta.creator)
        Log.e(TAG, "producer = " + meta.producer)
        Log.e(TAG, "creationDate = " + meta.creationDate)
        Log.e(TAG, "modDate = " + meta.modDate)
        printBookmarksTree(binding.pdfView.tableOfContents, "-")
    }

    /**
     * A failure on any single page hides the whole viewer behind the error view.
     */
    override fun onPageError(page: Int, t: Throwable?) {
        binding.pdfView.visibility= View.GONE
        binding.pdfErrorLoadingFile.visibility= View.VISIBLE
        Log.e(TAG, "Cannot load page $page")
    }

    /**
     * Logs the outline depth-first, adding one dash per level: "-" for top entries, "--" for their
     * children.
     */
    fun printBookmarksTree(tree: List<PdfDocument.Bookmark>, sep: String) {
        for (b in tree) {
            Log.e(TAG, String.format("%s %s, p %d", sep, b.title, b.pageIdx))
            if (b.hasChildren()) {
                printBookmarksTree(b.children, "$sep-")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Disposing cancels a pending download so its callbacks cannot touch views of a destroyed
        // activity.
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
        requestQueue?.stop()
    }
}
