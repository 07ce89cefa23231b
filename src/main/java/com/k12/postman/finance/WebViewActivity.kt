/*
 * Shows a web page, usually a payment page, in a WebView and hands control back to the caller once
 * the page reaches a payment response address. onCreate reads the link and order id from the
 * launching intent, then sets up the toolbar and the WebView settings, then installs a client that
 * loads the page. The order matters because initWebViewClient loads url, which initData must fill
 * first. When a finished page matches a response address, the activity returns RESULT_OK with the
 * order id and closes. Until then, back and toolbar navigation ask the user to confirm leaving.
 */
package com.k12.postman.finance

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.k12.postman.R
import com.k12.postman.databinding.ActivityWebView2Binding

class WebViewActivity : AppCompatActivity() {

    /**
     * Decides whether back closes the screen at once. It is set true only when a response address
     * finishes loading and is reset to false on every other finished page.
     */
    private var isPaymentComplete = false
    /**
     * Holds either an address or raw HTML markup. initWebViewClient chooses how to load it by its
     * "http" prefix.
     */
    private var url = ""
    /**
     * Passed back unchanged in the result intent. The activity does not read it otherwise.
     */
    private var orderId = ""
    private lateinit var binding: ActivityWebView2Binding
    private val toolbar get() = binding.toolbar
    private val webView get() = binding.webView
    private val pbWebView get() = binding.pbWebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebView2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        showLoading()
        initData()
        initToolBar()
        initWebView()
        initWebViewClient()
    }

    private fun initData() {
        if (intent.hasExtra("payment_web_link") || intent.hasExtra("url")) {
            // payment_web_link wins over url. If an extra is present but holds no string, the next
            // one is tried, and the fixed address is used when neither gives a string.
            url = intent.getStringExtra("payment_web_link") ?: intent.getStringExtra("url") ?: "www.google.com"
            orderId = intent.getStringExtra("orderId") ?: ""
        }
    }

    private fun initToolBar() {
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
        // Routes the toolbar arrow through onBackPressed so it gets the same confirmation as the
        // system back key.
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun initWebView() {
        webView.settings.apply {
            if (this != null) {
                javaScriptEnabled = true
                setAppCacheEnabled(true)
                cacheMode = WebSettings.LOAD_DEFAULT
                setAppCachePath(cacheDir.path)
                blockNetworkImage = false
                loadsImagesAutomatically = true
                useWideViewPort = true
                loadWithOverviewMode = true
                javaScriptCanOpenWindowsAutomatically = true
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1){
                    // Lets page media start without a tap. The setting is applied only on API 17
                    // and above.
                    mediaPlaybackRequiresUserGesture = false
                }
            }
        }
        webView.apply {
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
        }

    }

    private fun initWebViewClient() {
        webView.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Third-party cookies are allowed for this view on API 21 and above before each
                // navigation is handled.
                val cookieManager = CookieManager.getInstance()
                if (android.os.Build.VERSION.SDK_INT >= 21) {
                    cookieManager.setAcceptThirdPartyCookies(view,true)
                }

                // Phone, mail and app links go to the app that handles them, and the page stays.
                if (url.startsWith("http")) {
                    // Addresses starting with "http" are loaded in this same view rather than
                    // handed to a browser.
                    view.loadUrl(url)
                } else {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: ActivityNotFoundException) {
                        // When no app handles the scheme, the error is only logged. The WebView
                        // stays on the current page because true is still returned.
                        Log.e("url", e.toString())
                    }
                    return true
                }
                return false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Log.e("url", url.toString() + "")
                isPaymentComplete = false
                // Any address containing "status=" also matches, so a page ending in
                // "?status=failed" closes the screen with RESULT_OK too. The result carries only
                // the order id, with no success flag.
                if (url!!.startsWith("https://finance.portal.example/qbox/axis/axisbankrespose")
                    || url.startsWith("https://finance.portal.example/qbox/razorpay/razorpay_payment_response/")
                    || url.contains("status=")
                    || url.startsWith("https://finance.portal.example/qbox/airpay/airpayresponse")
                    || url.startsWith("https://erp.portal.example/qbox/axis/axisbankrespose")
                    || url.startsWith("https://erp.portal.example/qbox/razorpay/razorpay_payment_response/")
                    || url.contains("status=")
                    || url.startsWith("https://erp.portal.example/qbox/airpay/airpayresponse")
                ) {
                    isPaymentComplete = true
                    setResult(RESULT_OK, Intent().apply {
                        putExtra("orderId", orderId)
                    })
                    finish()
                }
            }
        }


        if (url.startsWith("http")) {
            webView.loadUrl(url)
        } else {
            // A url without the "http" prefix is treated as markup. An XML declaration is
            // prepended and the whole text is loaded as HTML.
            webView.loadData(
                """<?xml version="1.0" encoding="UTF-8" ?>""" + url,
                "text/html;",
                "UTF-8"
            )
        }

    }

    private fun showLoading(){
        pbWebView.visibility = View.GONE
    }

    private fun hideLoading(){
        pbWebView.visibility = View.GONE
    }

    override fun onBackPressed() {
        // Before a response page has loaded, back shows a confirmation dialog instead of closing.
        if (isPaymentComplete){
            super.onBackPressed()
        }else {
            alertPaymentUser(getString(R.string.payment), getString(R.string.payment_back_press_msg))
        }
    }

    private fun alertPaymentUser(title: String, msg: String) {
        // The custom dialog style is used only above KitKat. A theme of 0 makes the builder fall
        // back to the default alert theme.
        val theme = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            R.style.MyAlertDialogStyle
        } else {
            0
        }

        AlertDialog.Builder(this, theme).apply {
            setTitle(title)
            setMessage(msg)
            // YES closes the screen without calling setResult, so the caller gets no order id.
            setPositiveButton("YES") { p0, p1 ->
                p0?.dismiss()
                isPaymentComplete = false
                finish()
            }
            // NO only closes the dialog, and the payment page stays open.
            setNegativeButton("NO") { p0, p1 ->
                p0?.dismiss()
            }
        }.create().show()
    }
}
