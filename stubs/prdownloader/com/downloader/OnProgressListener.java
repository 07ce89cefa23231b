// Stand-in for PRDownloader (com.downloader), which no registry here serves: it downloads the URL
// into dirPath/fileName on a background thread and reports to the listeners on the main thread.
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
