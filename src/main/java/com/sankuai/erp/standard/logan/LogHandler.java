/*
 * Receives one entry in the same four fields LoganLogger hands a LogPrinter.
 */
package com.sankuai.erp.standard.logan;

/**
 * 处理一条Logan日志（级别取 android.util.Log 的值）
 */
public interface LogHandler {

    void log(int level, String tag, String msg, Throwable throwable);
}
