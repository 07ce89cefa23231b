/*
 * Shows either a web page or a raw HTML string, along with a toolbar title, both passed in through
 * the fragment's arguments. newInstance puts the two values in a Bundle, and onAttach copies them
 * into fields before the view exists. onViewCreated then sets the host's toolbar title, configures
 * the WebView, installs the client and starts loading, and finally shows the progress bar. The
 * client sends non-http links to other apps and hides the bar two seconds after each page
 * finishes.
 */
package com.k12.postman.newstudent.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.databinding.AppBarNewuiBinding
import com.k12.postman.databinding.FragmentWebViewBinding

class WebViewFragment : Fragment() {
    private var url : String = ""
    private var title : String = ""
    /**
     * Assigned in onCreateView, so any use before the view is created throws.
     */
    private lateinit var binding : FragmentWebViewBinding

    companion object {
        const val WEB_URL = "WEB_URL"
        const val TITLE = "TITLE"

        @JvmStatic
        fun newInstance(url: String, title: String): WebViewFragment{
            return WebViewFragment().apply {
                arguments = Bundle().apply {
                    putString(WEB_URL, url)
                    putString(TITLE, title)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWebViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Settings are applied before initWebViewClient starts the first load, so that load
        // already uses them.
        initWebView()
        initWebViewClient()
        showLoading()
    }

    private fun initWebViewClient() {
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView, urlNewString: String
            ): Boolean {
                CookieManager.getInstance().run {
                    // Third-party cookies are enabled for this WebView on every navigation, only
                    // on API 21 and above.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) setAcceptThirdPartyCookies(
                        view,
                        true
                    )
                }
                // Phone, mail and app links go to the app that handles them, and the page stays.
                if (urlNewString.startsWith("http")) view.loadUrl(urlNewString) else {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlNewString)))
                    } catch (e: ActivityNotFoundException) {
                        // When no installed app handles the scheme, the error is only logged and
                        // navigation is still consumed.
                        Log.e("url", e.toString())
                    }
                    // Returning true stops the WebView from trying to load the non-http URL
                    // itself.
                    return true
                }
                return false
            }

            override fun onPageFinished(view: WebView, url: String) {
                // Posted to the UI thread's looper, so the spinner stays up for 2000 ms after the
                // page reports finished.
                Handler().postDelayed(object : Runnable{
                    override fun run() {
                        hideLoading()
                    }
                }, 2000)
                super.onPageFinished(view, url)
            }
        }

        // The prefix test covers both http and https; any other value, such as markup starting
        // with "<html>", is rendered as UTF-8 HTML.
        if (url.startsWith("http"))
            binding.webView.loadUrl(url)
        else
            binding.webView.loadData(url, "text/html; charset=utf-8", "UTF-8")
    }

    private fun showLoading(){
        binding.pbWebView.visibility = View.VISIBLE
    }

    fun hideLoading(){
        binding.pbWebView.visibility = View.GONE
    }

    private fun initWebView() {
        val webSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.setAppCacheEnabled(true)
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.setAppCachePath(requireContext().cacheDir.path)
        webSettings.blockNetworkImage = false
        webSettings.loadsImagesAutomatically = true
        // Together with overview mode, pages lay out at their own viewport width and are zoomed
        // out to fit the screen.
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.domStorageEnabled = true
        Log.e("url", url + "")
        binding.webView.run {
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
        }
    }

    private fun initView() {
        // The host must be a NewSideMenuActivity, or the cast throws; a null app bar just skips
        // the title.
        val toolbar:AppBarNewuiBinding? = (activity as NewSideMenuActivity).getAppBarBinding()
        toolbar?.tvTitle?.text = title
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Keeps this instance across configuration changes instead of recreating it.
        retainInstance = true
        url = arguments?.getString(WEB_URL).toString()
        title = arguments?.getString(TITLE).toString()
    }
}
