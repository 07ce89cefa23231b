/*
 * Loads the quiz for one online class in a WebView and asks for confirmation before the back key
 * leaves the screen. The class id comes from an Intent extra and is appended to the quiz start
 * path; 0 is used when the extra is absent. A non-cancelable progress dialog follows the WebView's
 * load progress: it is shown while progress is below 100 and dismissed at 100.
 */
package com.k12.postman.onlineclassnewui

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity

import com.k12.postman.R
import com.k12.postman.utils.SSLTolerentWebViewClient

import com.k12.postman.databinding.ActivityJoinQuizBinding

class JoinQuizActivity : AppCompatActivity() {

    private var onlineClassId =0
    private lateinit var binding: ActivityJoinQuizBinding
    private val webViewQuiz get() = binding.webViewQuiz
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJoinQuizBinding.inflate(layoutInflater)
        setContentView(binding.root)
        onlineClassId = intent.getIntExtra("onlineClassId", 0)
        loadWebView("https://erp.school.example/quiz/start/$onlineClassId")
    }

    private fun loadWebView(url:String) {
        val progDailog = ProgressDialog(this, R.style.CustomDialogTheme1)
        progDailog.setTitle("Please wait");
        progDailog.setMessage("Loading...");
        progDailog.setCancelable(false);

        webViewQuiz.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                try {
                    if (newProgress == 100) {
                        if (progDailog.isShowing()) progDailog.dismiss()
                    } else {
                        // Progress callbacks arrive many times during one load, and the isShowing
                        // check keeps the dialog from being shown again while it is already
                        // visible.
                        if (!progDailog.isShowing() && progDailog != null) {
                            progDailog.show()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // JavaScript, DOM storage and script-opened windows are turned on for the quiz page. These
        // settings are applied before loadUrl so that the first load already uses them.
        webViewQuiz.settings.javaScriptEnabled = true
        webViewQuiz.webViewClient = SSLTolerentWebViewClient(this)
        webViewQuiz.settings.setAppCacheEnabled(true)
        webViewQuiz.settings.domStorageEnabled = true
        webViewQuiz.settings.javaScriptCanOpenWindowsAutomatically = true
        webViewQuiz.loadUrl(url)

    }

    override fun onBackPressed() {
        val validation: Int
        // Above KitKat the custom alert style is used; theme 0 makes the builder fall back to the
        // default alert dialog theme.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            validation = R.style.MyAlertDialogStyle
        } else {
            validation = 0
        }
        val alertLogout: AlertDialog.Builder = AlertDialog.Builder(this, validation)
        alertLogout.setMessage("Are you sure you want to exit from this quiz?").setCancelable(false)
            .setPositiveButton("Yes", object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, id: Int) {
                    // The default back handling, which finishes the activity, runs only after Yes
                    // is tapped; No just closes the dialog and keeps the quiz open.
                    super@JoinQuizActivity.onBackPressed()
                }
            }).setNegativeButton("No", null).show()
    }
}
