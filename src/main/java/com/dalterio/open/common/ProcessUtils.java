/*
 * Finds the name of the process the code runs in, returning an empty string when it finds no
 * match.
 */
package com.dalterio.open.common;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

/**
 * 进程信息
 */
public final class ProcessUtils {

    private ProcessUtils() {
    }

    /**
     * @return 当前进程名，取不到时为 ""
     */
    public static String getCurrentProcessName(Context context) {
        // From Android 9 (API 28) the name comes straight from Application.getProcessName.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            // Older releases scan the running processes for the entry whose pid equals this
            // process's pid; a null manager or list falls through to the empty result.
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return "";
    }
}
