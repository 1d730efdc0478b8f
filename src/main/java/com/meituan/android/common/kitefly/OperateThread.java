/*
 * A HandlerThread that runs posted tasks on its own looper and creates its Handler lazily on the
 * first postTask call. The thread must be started before posting, because getLooper returns null
 * for a thread that is not alive. Any failure while posting is logged and passed to the Reporter's
 * handleException.
 */
package com.meituan.android.common.kitefly;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.meituan.android.common.kitefly.utils.Logger;

public class OperateThread extends HandlerThread {

    private Handler handler;

    private Reporter errorCallback;

    OperateThread(String name, Reporter errorCallback) {
        super(name);
        this.errorCallback = errorCallback;
    }

    void postTask(Runnable task) {
        try {
            if (handler == null) {
                createHandler();
            }
            handler.post(task);
        } catch (Throwable e) {
            Logger.error("FLY_DEBUG", "OperateThread postTask", e);
            if (errorCallback != null) {
                errorCallback.handleException(e);
            }
        }
    }

    /**
     * getLooper blocks until a started thread has prepared its looper; a null looper is reported
     * to the callback before the Handler is built.
     */
    void createHandler() {
        Looper looper = this.getLooper();
        if (looper == null) {
            if (errorCallback != null) {
                errorCallback.handleException(new IllegalArgumentException("looper is null" + this.isAlive()));
            }
        }
        handler = new Handler(looper);
    }
}
