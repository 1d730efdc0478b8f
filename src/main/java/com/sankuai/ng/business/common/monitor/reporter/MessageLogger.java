/*
 * 监控消息日志：RmsMonitorReporter.logMessage 把消息写进单独的 "RmsMonitorMessage" 日志标签，和 reportLog 的输出分开。
 */
package com.sankuai.ng.business.common.monitor.reporter;

import com.sankuai.ng.common.log.Logger2;

final class MessageLogger {

    private static final String TAG = "RmsMonitorMessage";

    private MessageLogger() {
    }

    /**
     * Always writes at info level under the fixed tag, passing the text unchanged; callers have no
     * level choice.
     */
    static void log(String msg) {
        Logger2.info(TAG, msg);
    }
}
