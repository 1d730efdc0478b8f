/*
 * Logs an offline pay failure by passing the captured OrderPay, the captured start marker and the
 * Throwable to logPayError; as a doOnError step the error still reaches the subscriber.
 */
package com.sankuai.ng.checkout.mobile.pay.mark;

import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;

import io.reactivex.functions.Consumer;

class LogErrorConsumer implements Consumer {
    private final OfflinePayPresenter presenter;
    private final OrderPay orderPay;
    private final long startTime;

    public LogErrorConsumer(OfflinePayPresenter offlinePayPresenter, OrderPay orderPay, long startTime) {
        this.presenter = offlinePayPresenter;
        this.orderPay = orderPay;
        this.startTime = startTime;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object throwable) throws Exception {
        this.presenter.logPayError(this.orderPay, this.startTime, (Throwable) throwable);
    }
}
