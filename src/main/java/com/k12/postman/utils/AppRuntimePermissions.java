/*
 * Static helpers that report whether storage, camera or both kinds of permissions are currently
 * granted, and return the matching permission arrays to request. The request codes let callers
 * tell these requests apart when the results come back.
 */
package com.k12.postman.utils;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

public class AppRuntimePermissions
{
    // Items to request user permissions
    public static final int RC_STORAGE_PERMISSION =1001;
    public static final int RC_CAMERA_AND_STORAGE_PERMISSION=1002;
    public static final int RC_CAMERA_PERMISSION=1003;



    /**
     * Returns true only when both read and write storage permissions are granted; one missing
     * grant gives false.
     */
    public static boolean checkStoragePermissions(Context context){
        return (ActivityCompat.checkSelfPermission(context, READ_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED)
                && (ActivityCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Requires all three grants: read storage, camera and write storage.
     */
    public static boolean checkCameraAndStoragePermission(Context context){
        return (ActivityCompat.checkSelfPermission(context, READ_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED)
                && (ActivityCompat.checkSelfPermission(context, CAMERA)==PackageManager.PERMISSION_GRANTED)
                && (ActivityCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED);
    }

    public static boolean checkCameraPermissions(Context context){
        return (ActivityCompat.checkSelfPermission(context, CAMERA)==PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Builds a new array on each call, ordered read storage, camera, write storage, and matches
     * the permissions checked by checkCameraAndStoragePermission.
     */
    public static String[]getCameraAndStoragePermission()
    {
        return (new String[]{READ_EXTERNAL_STORAGE,CAMERA,WRITE_EXTERNAL_STORAGE});
    }

    public static String[]getCameraPermissions()
    {
        return (new String[]{CAMERA});
    }

    /**
     * Pairs with checkStoragePermissions and RC_STORAGE_PERMISSION.
     */
    public static String[]getStoragePermission()
    {
        return (new String[]{READ_EXTERNAL_STORAGE,WRITE_EXTERNAL_STORAGE});
    }
}
