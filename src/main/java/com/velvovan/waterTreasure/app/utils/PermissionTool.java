/*
 * Picks the storage permissions by SDK level once, when the class loads. Hands any permission
 * request, with its rationale and granted callback, straight to PermissionUtils2.
 */
package com.velvovan.waterTreasure.app.utils;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import com.velvovan.waterTreasure.app.shoot.PermissionUtils2;

/**
 * Storage permission requests.
 */
public class PermissionTool {
    /** Storage permissions; Android 13 and later grant media reads instead. */
    public static final String[] cunchu = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
            : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static void requestPermission(Activity activity, String[] permissions, String rationale, Runnable onGranted) {
        // All four arguments are passed on unchanged.
        PermissionUtils2.requestPermission(activity, permissions, rationale, onGranted);
    }
}
