/*
 * Runs doWork inside run and logs any Exception instead of letting it escape; subclasses implement
 * only doWork, and Errors still propagate.
 */
package com.sankuai.erp.core;

import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

/**
 * 安全的Runnable简单封装，仅用于防止Crash
 */
public abstract class SafeRunnable implements Runnable {
    private static final Logger LOG = LoggerFactory.getLogger("SafeRunnable");

    @Override
    public void run() {
        try {
            doWork();
        } catch (Exception e) {
            LOG.error("run()", e);
        }
    }

    protected abstract void doWork();
}
