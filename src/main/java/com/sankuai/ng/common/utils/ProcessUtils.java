/*
 * Finds the current process name, from Application.getProcessName on API 28 and above, otherwise
 * by matching this pid in the running process list, and compares it with the package name.
 * isMainProcess treats an unknown name as the main process, while isProcess treats it as no match.
 */
package com.sankuai.ng.common.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

/**
 * 进程判断：当前进程名与包名相同即主进程，包名加后缀（如 ":pushservice"）即对应子进程
 */
public final class ProcessUtils {

    private ProcessUtils() {
    }

    public static String getCurrentProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        // Below API 28 the name comes from the entry whose pid is this process's; no service, no
        // list or no match gives null.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    public static boolean isMainProcess(Context context) {
        String name = getCurrentProcessName(context);
        return name == null || name.equals(context.getPackageName());
    }

    public static boolean isProcess(Context context, String suffix) {
        String name = getCurrentProcessName(context);
        return name != null && name.equals(context.getPackageName() + suffix);
    }
}
