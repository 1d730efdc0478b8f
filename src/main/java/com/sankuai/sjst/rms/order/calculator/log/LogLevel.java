/*
 * 算价 SDK 日志级别
 */
package com.sankuai.sjst.rms.order.calculator.log;

public enum LogLevel {
    DEBUG, INFO, ERROR
}
