/*
 * Runs on the IntentService worker thread: each intent is logged, then, only when the subclass's
 * shouldUpload returns true, the time bounds are read from the extras written by
 * UploadServiceLauncher and passed to the subclass's uploadLogFiles. Any exception from that call
 * is logged and swallowed, so the service goes on handling later intents.
 */
package com.sankuai.erp.platform.component.upload;

import android.app.IntentService;
import android.content.Intent;

import com.sankuai.erp.platform.component.log.Logger;

/**
 * 抽象的日志文件上传服务
 */
@Deprecated
public abstract class BaseUploadLogFileService extends IntentService {
    /**
     * 打印日志的TAG
     */
    public static final String LOG_TAG = "UploadFile";

    public static final String UPLOAD_ACTION = "com.sankuai.erp.file.upload";

    public BaseUploadLogFileService() {
        super("BaseUploadFileService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Logger.debug(LOG_TAG, "Upload Log File Service 收到 intent action = " + intent.getAction());
        if (shouldUpload()) {
            try {
                // A missing extra reads as 0, so the subclass gets 0 for any bound the sender did
                // not set.
                long startTimestamp = intent.getLongExtra(UploadServiceLauncher.EXTRA_START_TIME, 0);
                long endTimestamp = intent.getLongExtra(UploadServiceLauncher.EXTRA_END_TIME, 0);
                uploadLogFiles(startTimestamp, endTimestamp);
            } catch (Exception e) {
                Logger.error("upload files error", e);
            }
        }
    }

    /**
     * 是否应该执行上传
     *
     * @return true 表示应该上传
     */
    protected abstract boolean shouldUpload();

    /**
     * 上传日志文件, 子类实现该方法
     *
     * @param startDate 开始日期
     * @param endDate   结束日期
     */
    protected abstract void uploadLogFiles(long startDate, long endDate);

}
