package com.k12.postman.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Where work runs: diskIO one task at a time, networkIO on a small pool, mainThread on the UI
 * thread. Every instance hands out the same executors, so callers may create one per use.
 */
public class AppExecutors {
    private static final int NETWORK_THREADS = 3;

    private static final Executor diskIO = new DiskIOThreadExecutor();
    private static final Executor networkIO = Executors.newFixedThreadPool(NETWORK_THREADS);
    private static final Executor mainThread = new MainThreadExecutor();

    public Executor diskIO() {
        return diskIO;
    }

    public Executor networkIO() {
        return networkIO;
    }

    public Executor mainThread() {
        return mainThread;
    }

    private static class MainThreadExecutor implements Executor {
        private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            mainThreadHandler.post(command);
        }
    }
}
