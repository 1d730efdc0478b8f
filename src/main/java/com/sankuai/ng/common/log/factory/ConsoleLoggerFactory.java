/*
 * Factory that gives AppLog.install a new ConsoleLogger on each createLogger call.
 */
package com.sankuai.ng.common.log.factory;

import com.sankuai.ng.common.log.ConsoleLogger;
import com.sankuai.ng.common.log.Logger;
import com.sankuai.ng.common.log.LoggerFactory;

/**
 * 控制台日志工厂
 */
public class ConsoleLoggerFactory implements LoggerFactory {
    @Override
    public Logger createLogger() {
        return new ConsoleLogger();
    }
}
