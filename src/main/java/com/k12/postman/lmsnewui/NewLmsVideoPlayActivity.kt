/*
 * Plays a Vimeo video in a WebView. onCreate inflates the layout, sets up the toolbar with an up
 * arrow and reads the "video_id" extra. When the device is online, it hands that id to
 * loadwebview. loadwebview ties a progress dialog to the page's loading progress, applies the
 * WebView settings and then loads the video page.
 */
package com.k12.postman.lmsnewui

import android.app.ProgressDialog
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.k12.postman.R
import com.k12.postman.databinding.ActivityNewLmsVideoPlayBinding
import com.k12.postman.utils.NetworkCheck
import com.k12.postman.utils.SSLTolerentWebViewClient
import com.k12.postman.utils.toast

class NewLmsVideoPlayActivity : AppCompatActivity() {
    /**
     * lateinit, so it must be assigned in onCreate before loadwebview touches the WebView, or
     * access throws.
     */
    private lateinit var binding : ActivityNewLmsVideoPlayBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewLmsVideoPlayBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)


        binding.tvTitle.text = "LMS Video"

        val intent = intent
        val extras = intent.extras

        // When the extras or "video_id" are missing, nothing loads and the WebView stays blank;
        // when offline, only a toast is shown.
        if (extras != null){
            val videoId = extras.getString("video_id")
            if (videoId != null){
                if (NetworkCheck.isInternetAvailable(this)){
                    loadwebview(videoId)
                }else{
                    this.toast("check internet connection")
                }
            }
        }
    }

    private fun loadwebview(loadurl: String) {
        val progressDialog = ProgressDialog(this, R.style.CustomDialogTheme1)
        progressDialog.setTitle("Please wait")
        progressDialog.setMessage("Loading...")
        // The dialog can't be cancelled by the user, so only progress reaching 100 hides it.
        progressDialog.setCancelable(false)

        binding.webViewOnlineClass.webChromeClient = object : WebChromeClient() {
            // Any progress below 100 shows the dialog once, guarded by isShowing; a later
            // navigation inside the page shows it again until that load completes.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Dismiss the dialog once loading is done
                if (newProgress == 100) {
                    if (progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                } else {
                    // show progress dialog
                    try {
                        if (!progressDialog.isShowing) progressDialog.show()
                    } catch (e: Exception) {
                        // ignored: the dialog may fail to show if the activity is gone
                    }
                }
            }
        }
        binding.webViewOnlineClass.webViewClient = SSLTolerentWebViewClient(this)
        // These settings are applied before loadUrl so the first page load already uses them.
        binding.webViewOnlineClass.settings.javaScriptEnabled = true
        binding.webViewOnlineClass.settings.setAppCacheEnabled(true)
        binding.webViewOnlineClass.settings.databaseEnabled = true
        binding.webViewOnlineClass.settings.domStorageEnabled = true
        binding.webViewOnlineClass.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webViewOnlineClass.loadUrl("https://vimeo.com/$loadurl")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes the activity, and the superclass result is still returned for every
        // item.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
