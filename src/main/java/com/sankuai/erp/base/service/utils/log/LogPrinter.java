package com.sankuai.erp.base.service.utils.log;

/**
 * LogUtils 的日志监听者：每条日志按优先级（0 verbose .. 4 error, 5 monitor）交给 print
 */
public abstract class LogPrinter {

    public abstract void print(int priority, String tag, String message, Throwable throwable);
}
