/*
 * Once installed with LoganLogger.setPrinter, it receives entries in place of android.util.Log and
 * gets the throwable unformatted.
 */
package com.sankuai.erp.standard.logan;

/**
 * Logan日志的输出端：LoganLogger把每条日志（级别取 android.util.Log 的值）交给它打印
 */
public interface LogPrinter {

    void print(int level, String tag, String msg, Throwable throwable);
}
