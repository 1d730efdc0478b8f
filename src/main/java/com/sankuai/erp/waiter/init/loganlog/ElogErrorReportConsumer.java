/*
 * Error handler for the RxBus login-event subscription that passes the throwable to
 * LogUtils.logError, which ServiceElogAdapter routes on to LogManager.
 */
package com.sankuai.erp.waiter.init.loganlog;

import com.sankuai.erp.base.service.utils.LogUtils;

import io.reactivex.functions.Consumer;

public class ElogErrorReportConsumer implements Consumer<Throwable> {

    public static final ElogErrorReportConsumer INSTANCE = new ElogErrorReportConsumer();

    @Override
    public void accept(Throwable e) {
        LogUtils.logError(e);
    }
}
