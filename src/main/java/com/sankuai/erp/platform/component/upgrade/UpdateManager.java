/*
 * Singleton between the UI and UpdateService. startDownload stores the progress callback, sets
 * UpdateDialogs.suppressed and starts the service. onDownloadCancelled undoes both and removes the
 * notification. The callback field is volatile, so a reader on another thread sees the latest one
 * through getCallback. installApk hands a finished file to the system installer.
 */
package com.sankuai.erp.platform.component.upgrade;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 安装包下载的入口：启动/取消 {@link UpdateService}，保存下载进度的回调，下载完成后打开安装界面
 */
public final class UpdateManager {

    /**
     * 与 UpdateService 的通知 id 相同
     */
    private static final int NOTIFICATION_ID = 0;

    /**
     * Created eagerly, so getInstance needs no locking.
     */
    private static final UpdateManager INSTANCE = new UpdateManager();

    private volatile UpdateCallback callback;

    private UpdateManager() {
    }

    public static UpdateManager getInstance() {
        return INSTANCE;
    }

    public UpdateCallback getCallback() {
        return callback;
    }

    public void setCallback(UpdateCallback callback) {
        this.callback = callback;
    }

    /**
     * 开始下载，下载期间不再弹出升级弹窗
     */
    public void startDownload(Context context, boolean inBackground, String url, UpdateCallback callback) {
        // Set before the service starts, so the callback is already in place when the service
        // first reads it.
        this.callback = callback;
        UpdateDialogs.suppressed = true;
        UpdateService.startDownload(context, inBackground, url);
    }

    public void cancelDownload(Context context) {
        // Only asks the service to cancel; the callback and the dialog flag are reset in
        // onDownloadCancelled, not here.
        UpdateService.cancelDownload(context);
    }

    /**
     * 下载已取消：撤掉下载通知
     */
    public void onDownloadCancelled(Context context) {
        // Drops the reference to the caller's listener and lets upgrade dialogs show again.
        callback = null;
        UpdateDialogs.suppressed = false;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // getSystemService may return null, hence the check.
        if (manager != null) {
            manager.cancel(NOTIFICATION_ID);
        }
    }

    /**
     * 打开系统安装界面安装下载好的安装包
     */
    public void installApk(Context context, String path) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // This authority, the package name plus a fixed suffix, must match the FileProvider
            // declared for the app, or getUriForFile throws.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".android.upgrade.fileprovider.platform", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * 下载过程的回调
     */
    public interface UpdateCallback {

        void onTotalSize(long totalSize);

        void onProgress(long downSize, long totalSize);

        void onDownloadFinished(String path);

        void onDownloadError(String reason);

        void onDownloadCancelled();
    }
}
