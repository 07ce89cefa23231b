// Stand-in for PRDownloader (com.downloader), which no registry here serves: it downloads the URL
// into dirPath/fileName on a background thread and reports to the listeners on the main thread.
package com.downloader;

/** Why a download failed: the server answered with an error status, or the connection failed. */
public class Error {
    private final boolean serverError;
    private final boolean connectionError;
    private final String message;

    public Error(boolean serverError, boolean connectionError, String message) {
        this.serverError = serverError;
        this.connectionError = connectionError;
        this.message = message;
    }

    public boolean isServerError() {
        return serverError;
    }

    public boolean isConnectionError() {
        return connectionError;
    }

    @Override
    public String toString() {
        return "Error{serverError=" + serverError + ", connectionError=" + connectionError + ", message=" + message + "}";
    }
}
