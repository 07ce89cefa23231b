/*
 * Constants shared by the screens that start pickers, the camera and permission requests. The two
 * permission codes reuse AppRuntimePermissions' values, so both names give the same number.
 */
package com.k12.postman.utils;

/**
 * Request codes of the pickers, the camera and the permission requests. They are distinct, so a
 * result handler can tell them apart.
 */
public class RequestCode {
    public static final int REQUEST_CODE_GALLERY = 100;
    public static final int REQUEST_CODE_VIDEO = 101;
    public static final int REQUEST_CODE_IMAGE_CAPTURE = 102;
    public static final int REQUEST_CODE_FILES = 103;
    public static final int REQUEST_CODE_AUDIO = 104;
    public static final int PERMISSION_REQUEST_CODE = AppRuntimePermissions.RC_STORAGE_PERMISSION;
    public static final int RC_CAMERA_PERMISSION = AppRuntimePermissions.RC_CAMERA_PERMISSION;
}
