/*
 * Two static helpers. One sets the TLS connection specs of an OkHttp builder on old Android
 * versions. The other checks a string against Android's web URL pattern.
 */
package com.k12.postman.utils;

import android.os.Build;
import android.util.Patterns;

import java.util.Arrays;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

public class NetworkUtils {

    /**
     * Before Lollipop the client is limited to TLS 1.2 (and plain http); from Lollipop on TLS 1.2
     * is on by default and the builder is returned unchanged.
     */
    public static OkHttpClient.Builder enableTls12OnPreLollipop(OkHttpClient.Builder client) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ConnectionSpec tls12 = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                    .tlsVersions(TlsVersion.TLS_1_2)
                    .build();
            // The list replaces OkHttp's default connection specs on the builder.
            client.connectionSpecs(Arrays.asList(tls12, ConnectionSpec.CLEARTEXT));
        }
        return client;
    }

    /**
     * True when the whole text is a web address, e.g. "https://host/a.pdf".
     */
    public static boolean isUrlValid(String url) {
        return Patterns.WEB_URL.matcher(url).matches();
    }
}
