/*
 * Static helpers for runtime log files: timestamps, date formatters fixed to GMT+08:00, and the
 * external-storage directory for logs. getLogFilePath gives a path only when external storage is
 * mounted and write permission is granted. Otherwise it returns an empty string, which
 * RuntimeLogWriter treats as having nowhere to write.
 */
package com.sankuai.erp.platform.component.log;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class LogFileHelper {

    private static final String PERMISSION_WRITE_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

    private static final TimeZone CHINA_TIME_ZONE = TimeZone.getTimeZone("GMT+08:00");

    private static final Calendar calendar = Calendar.getInstance(CHINA_TIME_ZONE, Locale.CHINA);

    LogFileHelper() {
    }

    /**
     * The shared calendar is set to now and read straight back, so the result is the current epoch
     * milliseconds; the calendar's zone does not change that value.
     */
    public static long getTimestamp() {
        calendar.setTimeInMillis(System.currentTimeMillis());
        return calendar.getTimeInMillis();
    }

    public static SimpleDateFormat newDateFormat(String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.CHINA);
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return formatter;
    }

    public static String getLogFilePath(Context context, String dirName) {
        if (isExternalStorageMounted() && hasStoragePermission(context)) {
            File extern = Environment.getExternalStorageDirectory();
            return new File(extern.getPath(), dirName).getPath();
        }
        return "";
    }

    /**
     * Any exception while reading the storage state counts as not mounted.
     */
    public static boolean isExternalStorageMounted() {
        try {
            return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        } catch (Exception tr) {
            return false;
        }
    }

    /**
     * 检查是否有外部存储的权限
     *
     * @return 有权限返回true
     */
    private static boolean hasStoragePermission(Context context) {
        // checkCallingOrSelfPermission also counts the permission of a process that is calling in
        // over IPC.
        return (context.checkCallingOrSelfPermission(
                PERMISSION_WRITE_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

}
