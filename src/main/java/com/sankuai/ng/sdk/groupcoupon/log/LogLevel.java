/*
 * 团购券 SDK 的日志级别。
 */
package com.sankuai.ng.sdk.groupcoupon.log;

public enum LogLevel {
    DEBUG, INFO, WARN, ERROR
}
