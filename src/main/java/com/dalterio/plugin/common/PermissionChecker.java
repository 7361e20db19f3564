/*
 * Inverts PermissionsManager's storage check, so true means the storage permission is missing.
 */
package com.dalterio.plugin.common;

import android.content.Context;

import com.dalterio.plugin.permission.PermissionsManager;

public class PermissionChecker {

    public static boolean lacksStoragePermission(Context context) {
        return !PermissionsManager.hasStoragePermission(context);
    }
}
