/*
 * A single shared listener that forwards every push log line to LogHelperInit.log.
 */
package com.sankuai.erp.waiter.init;

public class PushLogHandler implements com.sankuai.ng.common.push.handler.PushLogListener {


    public static final PushLogHandler INSTANCE = new PushLogHandler();

    @Override
    public void onLog(String log) {
        LogHelperInit.log(log);
    }
}
