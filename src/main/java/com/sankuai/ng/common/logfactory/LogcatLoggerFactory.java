/*
 * Factory that gives AppLog.install a new LogcatLogger for Android Logcat output.
 */
package com.sankuai.ng.common.logfactory;

import com.sankuai.ng.common.log.Logger;
import com.sankuai.ng.common.log.LoggerFactory;

/**
 * Android调试
 *
 */
public class LogcatLoggerFactory implements LoggerFactory {

    @Override
    public Logger createLogger() {
        return new LogcatLogger();
    }

}
