// Stand-in for PRDownloader (com.downloader), which no registry here serves: it downloads the URL
// into dirPath/fileName on a background thread and reports to the listeners on the main thread.
package com.downloader.request;

import java.util.LinkedHashMap;
import java.util.Map;

public class DownloadRequestBuilder {
    final String url;
    final String dirPath;
    final String fileName;
    final int readTimeout;
    final int connectTimeout;
    final Map<String, String> headers = new LinkedHashMap<>();

    public DownloadRequestBuilder(String url, String dirPath, String fileName, int readTimeout, int connectTimeout) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
        this.readTimeout = readTimeout;
        this.connectTimeout = connectTimeout;
    }

    public DownloadRequestBuilder setHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public DownloadRequest build() {
        return new DownloadRequest(this);
    }
}
