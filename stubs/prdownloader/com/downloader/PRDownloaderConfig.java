// Stand-in for PRDownloader (com.downloader), which no registry here serves: it downloads the URL
// into dirPath/fileName on a background thread and reports to the listeners on the main thread.
package com.downloader;

public class PRDownloaderConfig {
    final int readTimeout;
    final int connectTimeout;

    private PRDownloaderConfig(Builder builder) {
        readTimeout = builder.readTimeout;
        connectTimeout = builder.connectTimeout;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private int readTimeout = 20_000;
        private int connectTimeout = 20_000;

        /** Kept downloads' state for resuming in the library; here every download starts afresh. */
        public Builder setDatabaseEnabled(boolean databaseEnabled) {
            return this;
        }

        public Builder setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public Builder setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public PRDownloaderConfig build() {
            return new PRDownloaderConfig(this);
        }
    }
}
