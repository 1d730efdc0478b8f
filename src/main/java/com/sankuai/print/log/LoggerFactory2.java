/*
 * 按名称取打印组件的日志对象（新版名称），同名共用一个实例。
 */
package com.sankuai.print.log;

public final class LoggerFactory2 {

    private LoggerFactory2() {
    }

    public static Logger2 getLogger(String name) {
        // The same AndroidLogger.get as LoggerFactory, typed here as Logger2.
        return AndroidLogger.get(name);
    }
}
