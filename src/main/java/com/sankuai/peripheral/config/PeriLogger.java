/*
 * 外设配置模块的日志：写到打印 SDK 的日志（com.sankuai.print.log）。
 */
package com.sankuai.peripheral.config;

import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

final class PeriLogger {
    /**
     * Every tag shares one logger named PeripheralConfig, so the tag is written into the message
     * text instead.
     */
    private static final Logger2 LOGGER = LoggerFactory2.getLogger("PeripheralConfig");

    private PeriLogger() {
    }

    static void log(String tag, String msg) {
        // The tag and message fill the two {} placeholders, giving "tag: msg".
        LOGGER.info("{}: {}", tag, msg);
    }

    static void log(String tag, String msg, Throwable e) {
        // Tag and message are joined by concatenation, so this resolves to the error(String,
        // Throwable) overload and the stack trace is kept.
        LOGGER.error(tag + ": " + msg, e);
    }

    static void info(String tag, String msg) {
        LOGGER.info("{}: {}", tag, msg);
    }

    static void error(String tag, String msg, Throwable e) {
        LOGGER.error(tag + ": " + msg, e);
    }
}
