/*
 * Starts an upload service directly, or in the deprecated methods through AlarmManager.
 * startUpload builds an explicit intent for the given service class that carries UPLOAD_ACTION,
 * the time bounds and a file directory, and BaseUploadLogFileService reads these back with the
 * same extra keys. scheduleUpload and cancelScheduledUpload build matching intents (same class,
 * action and request code 0), so the PendingIntent used to cancel matches the one that was
 * scheduled.
 */
package com.sankuai.erp.platform.component.upload;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.sankuai.erp.platform.component.log.Logger;

import java.text.MessageFormat;

/**
 * 辅助上传的工具方法集合
 */
public class UploadServiceLauncher {

    public static final String EXTRA_START_TIME = "search_start_time";
    public static final String EXTRA_END_TIME = "search_end_time";
    public static final String EXTRA_FILE_DIR = "search_file_dir";

    public static void startUpload(Context context, long startTime, long endTime, Class<?> cls, String fileDir) {
        Intent uploadIntent = new Intent(context, cls);
        uploadIntent.setAction(BaseUploadLogFileService.UPLOAD_ACTION);
        uploadIntent.putExtra(EXTRA_START_TIME, startTime);
        uploadIntent.putExtra(EXTRA_END_TIME, endTime);
        uploadIntent.putExtra(EXTRA_FILE_DIR, fileDir);
        try {
            // startService can throw, for example IllegalStateException on newer Android versions
            // when the app is in the background; any exception is logged rather than propagated.
            context.startService(uploadIntent);
        } catch (Exception e) {
            Logger.error(MessageFormat.format("service with action {0} not found",
                    BaseUploadLogFileService.UPLOAD_ACTION), e);
        }
    }

    /**
     * 定时调度上传文件   已弃用
     */
    @Deprecated
    public static void scheduleUpload(Context context, int nextTimeSeconds, long startTimestamp, long endTimestamp, Class<?> openService, String uploadAction) {

        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        //当前应用打开指定的Service
        Intent intent = new Intent(context, openService);
        intent.setAction(uploadAction);
        intent.putExtra(EXTRA_START_TIME, startTimestamp);
        intent.putExtra(EXTRA_END_TIME, endTimestamp);

        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, so
        // rescheduling updates the time bounds.
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // ELAPSED_REALTIME counts from boot and does not wake the device. On KitKat and later, one
        // exact alarm fires after the delay, e.g. 60 seconds gives now + 60000 ms; older versions
        // set a repeating alarm that fires at once and then every interval.
        long triggerAtTime = SystemClock.elapsedRealtime();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarm.setExact(AlarmManager.ELAPSED_REALTIME, triggerAtTime + nextTimeSeconds * 1000, pendingIntent);
        } else {
            alarm.setRepeating(AlarmManager.ELAPSED_REALTIME, triggerAtTime, nextTimeSeconds * 1000, pendingIntent);
        }
    }

    /**
     * 取消定时调度上传  已弃用
     */
    @Deprecated
    public static void cancelScheduledUpload(Context context, Class<?> openService, String uploadAction) {
        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Extras play no part in PendingIntent matching, so this intent without time extras still
        // matches the scheduled one.
        Intent intent = new Intent(context, openService);
        intent.setAction(uploadAction);

        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarm.cancel(pendingIntent);
    }
}
