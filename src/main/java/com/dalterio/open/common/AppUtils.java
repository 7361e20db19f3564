/*
 * Reads the package name and version from the PackageManager, turning a missing package into "" or
 * -1 rather than an exception, and can end the process on request.
 */
package com.dalterio.open.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;

/**
 * 应用信息。取不到版本名时返回 ""，取不到版本号时返回 -1。
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getAppVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // -1 marks a failed lookup, so callers compare against it.
        return info == null ? -1 : info.versionCode;
    }

    /**
     * 结束当前进程
     */
    public static void exitApp() {
        // killProcess on the own pid normally ends the app at once; System.exit(0) runs only if
        // the process is still alive afterwards.
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 ask for the basic fields only, which include both version values.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
