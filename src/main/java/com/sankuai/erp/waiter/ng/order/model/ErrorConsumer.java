/*
 * Stateless Rx error callback, shared as INSTANCE, that passes the throwable to OrderViewModel's
 * static logger.
 */
package com.sankuai.erp.waiter.ng.order.model;

import rx.functions.Action1;

public final class ErrorConsumer implements Action1 {
    public static final Action1 INSTANCE = new ErrorConsumer();

    @Override
    public void call(Object throwable) {
        OrderViewModel.logQueryCompleteCardInfoError((Throwable) throwable);
    }
}
