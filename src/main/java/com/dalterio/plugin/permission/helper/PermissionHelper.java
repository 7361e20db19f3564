/*
 * Wraps an Activity and asks the system for permissions through it; below Android 6.0 (API 23) the
 * request is skipped, so no result reaches the Activity.
 */
package com.dalterio.plugin.permission.helper;

import android.app.Activity;
import android.os.Build;

/**
 * 向系统请求权限，结果经 Activity.onRequestPermissionsResult 返回
 */
public class PermissionHelper {

    private final Activity activity;

    private PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public static PermissionHelper newInstance(Activity activity) {
        return new PermissionHelper(activity);
    }

    public void directRequestPermissions(int requestCode, String... perms) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The requestCode comes back with the result, so the Activity can tell one request
            // from another.
            activity.requestPermissions(perms, requestCode);
        }
    }
}
