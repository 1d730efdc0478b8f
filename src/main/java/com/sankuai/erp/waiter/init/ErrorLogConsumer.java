/*
 * Logs RxJava error callbacks to Logan; the shared INSTANCE is passed as an onError consumer, so
 * each object it gets is the stream's Throwable.
 */
package com.sankuai.erp.waiter.init;

import com.sankuai.erp.standard.logan.LoganLogger;

import io.reactivex.functions.Consumer;

/**
 * 处理未捕获异常的Consumer
 *
 */
public class ErrorLogConsumer implements Consumer<Object> {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    @Override
    public void accept(Object object) {
        LoganLogger.log((Throwable) object);
    }
}
