/*
 * A WebViewClient that routes certificate errors through a dialog built on the stored Context.
 * Continue calls proceed on the SslErrorHandler. Cancel, and a dialog dismissed without pressing a
 * button, both call cancel.
 */
package com.k12.postman.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps pages in the WebView. A page whose certificate fails is not dropped silently: the user
 * is asked, and the page loads only on "Continue".
 */
public class SSLTolerentWebViewClient extends WebViewClient {
    /**
     * AlertDialog.Builder needs a context that can show a window, such as an Activity.
     */
    private final Context context;

    public SSLTolerentWebViewClient(Context context) {
        this.context = context;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        new AlertDialog.Builder(context)
                .setTitle("SSL certificate error")
                .setMessage("The certificate of this page is not trusted. Do you want to continue anyway?")
                .setPositiveButton("Continue", (dialog, which) -> handler.proceed())
                .setNegativeButton("Cancel", (dialog, which) -> handler.cancel())
                .setOnCancelListener(dialog -> handler.cancel())
                .show();
    }
}
