/*
 * 按名称取打印组件的日志对象，同名共用一个实例。
 */
package com.sankuai.print.log;

public final class LoggerFactory {

    private LoggerFactory() {
    }

    public static Logger getLogger(String name) {
        // Delegates to AndroidLogger.get, the same source LoggerFactory2 uses.
        return AndroidLogger.get(name);
    }
}
