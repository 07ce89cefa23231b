/*
 * Shows a web address, passed in the "mediaUrl" extra, in a full-screen WebView. Addresses ending
 * in .pptx, .ppt or .xlsx are first rewritten into a document-viewer address. The back image
 * button finishes the screen through onBackPressed. loadWebView ties a ProgressDialog to the
 * WebChromeClient's progress callbacks, enables JavaScript, DOM storage and app cache, installs
 * SSLTolerentWebViewClient, and then loads the address.
 */
package com.k12.postman.viewCircular

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.k12.postman.R
import com.k12.postman.utils.SSLTolerentWebViewClient

class ViewMediaActivity : AppCompatActivity() {

    companion object{
        /**
         * Log tag taken from the class's simple name.
         */
        private var TAG = ViewMediaActivity::class.java.simpleName
    }

    private lateinit var url :String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_media)
        findViewById<AppCompatImageView>(R.id.iv_btn_back).setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View) {
               onBackPressed()
            }
        })
        // The !! throws if the extra is absent, so every caller must supply "mediaUrl".
        url = intent.getStringExtra("mediaUrl")!!
        // Office documents are shown through the Google Docs viewer
        if (url.endsWith(".pptx", ignoreCase = true)) {
            // The original address is appended as it is, without encoding; the suffix test ignores
            // case, so "deck.PPTX" is rewritten too, while ".docx" or ".pdf" load directly.
            url = "https://docs.google.com/viewer?url=$url"
        } else if (url.endsWith(".ppt", ignoreCase = true)) {
            url = "https://docs.google.com/viewer?url=$url"
        } else if (url.endsWith(".xlsx", ignoreCase = true)) {
            url = "https://docs.google.com/viewer?url=$url"
        }
        loadWebView(url)
    }
    private fun loadWebView(url :String){
        // The final, possibly rewritten, address is logged.
        Log.e(TAG,url)
        val context: Context = this
        val progressDialog = ProgressDialog(
            context,
            R.style.CustomDialogTheme1
        )
        progressDialog.setTitle("Please wait")
        progressDialog.setMessage("Loading...")
        // Non-cancellable, so the user cannot dismiss the dialog; it closes only when progress
        // reaches 100.
        progressDialog.setCancelable(false)
        findViewById<WebView>(R.id.webViewMedia).webChromeClient = object : WebChromeClient() {
            // Example: a callback at 10 shows the dialog and one at 100 dismisses it; the
            // isShowing checks keep repeated callbacks from showing or dismissing it twice.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (newProgress == 100) {
                    if (progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                } else {
                    if (!progressDialog.isShowing) {
                        progressDialog.show()
                    }
                }
            }
        }
        // JavaScript is switched on before loadUrl so the loaded page's scripts run.
        findViewById<WebView>(R.id.webViewMedia).settings.javaScriptEnabled = true;
        findViewById<WebView>(R.id.webViewMedia).webViewClient = SSLTolerentWebViewClient(context)
        findViewById<WebView>(R.id.webViewMedia).settings.setAppCacheEnabled(true)
        findViewById<WebView>(R.id.webViewMedia).settings.setDomStorageEnabled(true)
        findViewById<WebView>(R.id.webViewMedia).settings.setJavaScriptCanOpenWindowsAutomatically(true)
        // Loading starts only after both clients and all settings are in place, so the earliest
        // progress callbacks already reach the dialog.
        findViewById<WebView>(R.id.webViewMedia).loadUrl(url)
    }
}
