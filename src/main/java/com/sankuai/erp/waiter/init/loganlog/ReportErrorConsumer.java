/*
 * Error handler for scheduleBaseInfoReport that passes the failure to LoganInitHelper.reportError.
 */
package com.sankuai.erp.waiter.init.loganlog;

import io.reactivex.functions.Consumer;

public class ReportErrorConsumer implements Consumer<Throwable> {

    public static final ReportErrorConsumer INSTANCE = new ReportErrorConsumer();

    @Override
    public void accept(Throwable e) {
        LoganInitHelper.reportError(e);
    }
}
