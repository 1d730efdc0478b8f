/*
 * Runnable base whose run calls doWork and logs any Exception thrown there instead of letting it
 * escape; Errors still propagate.
 */
package com.sankuai.erp.wx.driver;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SafeRunnable implements Runnable {

    private static final Logger logger = LoggerFactory.getLogger("AbstractSafeRunnable");

    @Override
    public void run() {
        try {
            doWork();
        } catch (Exception e) {
            logger.error("run()", e);
        }
    }

    protected abstract void doWork();

}
