/*
 * Opens a file URL passed in the launching intent in a WebView and titles the screen with the file
 * name. onCreate checks for the "url" extra and network access, then hands the URL to loadwebview.
 * loadwebview builds a blocking progress dialog, installs the WebView clients and settings, and
 * starts the load. URLs whose MIME type contains "application" go through the embedded Google
 * Drive viewer, and everything else loads directly. Without the extra nothing loads, and without
 * network only a toast appears while the title stays "View File".
 */
package com.k12.postman.oesnativetool

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.k12.postman.R
import com.k12.postman.databinding.ActivityViewFileActvityBinding
import com.k12.postman.utils.Constant
import com.k12.postman.utils.NetworkCheck
import com.k12.postman.utils.SSLTolerentWebViewClient
import com.k12.postman.utils.toast

class ViewFileActvity : AppCompatActivity() {
    private lateinit var binding : ActivityViewFileActvityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewFileActvityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        binding.tvTitle.text="View File"
        val bundle = intent.extras
        var name: String? = null
        if (bundle != null) {
            if (bundle.getString("url") != null) {
                if (NetworkCheck.isInternetAvailable(this)) {
                    val strFileName = bundle.getString("url")
                    val startIndex = strFileName!!.lastIndexOf("/") + 1
                    // file name is the part after the last slash
                    name = strFileName.substring(startIndex)
                    loadwebview(strFileName)

                    binding.tvTitle.text=name
                } else {
                    toast(this@ViewFileActvity, "check internet connection")
                }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadwebview(loadurl: String) {

        //Progress dialog for showing page loading information
        val progressDialog = ProgressDialog(this, R.style.CustomDialogTheme1)
        progressDialog.setTitle("Please wait")
        progressDialog.setMessage("Loading...")
        // Because it can't be cancelled, only reaching 100% progress closes the dialog.
        progressDialog.setCancelable(false)


        //Code to show page loading progress information in progress dialog
        binding.webViewOnlineClass.setWebChromeClient(object : WebChromeClient() {
            // The dialog shows on any progress below 100 and is dismissed at 100. The isShowing
            // checks prevent repeated show or dismiss calls, and any exception from either call is
            // swallowed.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (newProgress == 100) {
                    if (progressDialog.isShowing) {
                        try {
                            progressDialog.dismiss()
                        } catch (e: Exception) {

                        }
                    }
                }else{
                    if (!progressDialog.isShowing) {
                        try {
                            progressDialog.show()
                        } catch (e: Exception) {

                        }
                    }
                }
            }
        })

        binding.webViewOnlineClass.setWebViewClient(SSLTolerentWebViewClient(this))


        binding.webViewOnlineClass.settings.javaScriptEnabled = true
        binding.webViewOnlineClass.settings.setAppCacheEnabled(true)
        binding.webViewOnlineClass.settings.builtInZoomControls = true
        binding.webViewOnlineClass.settings.databaseEnabled = true
        binding.webViewOnlineClass.settings.domStorageEnabled = true
        binding.webViewOnlineClass.settings.javaScriptCanOpenWindowsAutomatically = true

        // documents are shown through the embedded Google Drive viewer
        if (Constant.getMimeType(loadurl).contains("application")){
            // The file URL becomes the viewer's url query parameter as given.
            binding.webViewOnlineClass.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=$loadurl")
        }else{
            binding.webViewOnlineClass.loadUrl(loadurl)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            // The up arrow enabled in onCreate finishes this activity and returns to the previous
            // screen.
            android.R.id.home->finish()
        }
        return super.onOptionsItemSelected(item)
    }


}
