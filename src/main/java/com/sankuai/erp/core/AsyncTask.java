/*
 * 放进线程池执行的任务：runTask 抛出的异常只记日志，不让工作线程退出。
 */
package com.sankuai.erp.core;

import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

public abstract class AsyncTask implements Runnable {
    private static final Logger2 logger = LoggerFactory2.getLogger("AsyncTask");

    /**
     * Final, so subclasses cannot skip the catch; any Throwable, Errors included, is logged under
     * "runTask()" and never rethrown to the worker thread.
     */
    @Override
    public final void run() {
        try {
            runTask();
        } catch (Throwable e) {
            logger.error("runTask()", e);
        }
    }

    protected abstract void runTask();
}
