/*
 * 向团购券 SDK 提供日志输出。
 */
package com.sankuai.ng.sdk.groupcoupon.log;

public interface LoggerProvider {
    Logger getLogger();
}
