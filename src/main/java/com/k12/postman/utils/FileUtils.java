/*
 * Resolves the app's folder, by name, under the external storage root. It is one static method
 * that keeps no state and creates nothing on disk.
 */
package com.k12.postman.utils;

import android.os.Environment;

import java.io.File;

public class FileUtils {
    private static final String APP_FOLDER = "Parent Portal";

    /**
     * The app's folder on external storage, the same "Parent Portal" folder that the downloads
     * use. It may not exist yet.
     */
    public static File getAppDirectory() {
        return new File(Environment.getExternalStorageDirectory(), APP_FOLDER);
    }
}
