/*
 * Forwards every push-library log line to PushServiceConfig.log, which chooses the Logger2 level
 * from the numeric priority.
 */
package com.sankuai.erp.waiter.init.xpush;

import com.sankuai.ng.common.push.logger.LogPrinter;

public class PushLogPrinter implements LogPrinter {

    public static final PushLogPrinter INSTANCE = new PushLogPrinter();

    @Override
    public void print(int priority, String tag, String message, Throwable tr) {
        PushServiceConfig.log(priority, tag, message, tr);
    }
}
