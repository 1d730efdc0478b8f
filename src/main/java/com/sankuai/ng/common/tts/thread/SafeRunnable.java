/*
 * Runnable base that runs safeRun and logs any Exception instead of letting it escape to the
 * executing thread; Errors still propagate.
 */
package com.sankuai.ng.common.tts.thread;

import com.sankuai.ng.common.log.Logger2;

/**
 * description: 处理异常流程
 *
 */
public abstract class SafeRunnable implements Runnable {
    private static final String TAG = "SafeRunnable";

    @Override
    public void run() {
        try {
            safeRun();
        } catch (Exception e) {
            Logger2.error("run()", e);
        }
    }

    /**
     * 异步执行方法
     */
    protected abstract void safeRun();
}
