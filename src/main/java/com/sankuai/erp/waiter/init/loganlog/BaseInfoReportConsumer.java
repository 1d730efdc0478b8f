/*
 * Subscriber for scheduleBaseInfoReport that carries the report source label and starts
 * reportBaseInfo when a value arrives.
 */
package com.sankuai.erp.waiter.init.loganlog;

import io.reactivex.functions.Consumer;

public class BaseInfoReportConsumer implements Consumer<Integer> {

    public final String source;

    public BaseInfoReportConsumer(String source) {
        this.source = source;
    }

    @Override
    public void accept(Integer integer) {
        LoganInitHelper.reportBaseInfo(source, integer);
    }
}
