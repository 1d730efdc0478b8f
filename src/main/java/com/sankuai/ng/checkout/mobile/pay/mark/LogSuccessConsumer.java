/*
 * Logs each successful offline pay by passing the captured OrderPay, the captured start marker and
 * the emitted Boolean to logPaySuccess; as a doOnNext step it leaves the stream's values
 * unchanged.
 */
package com.sankuai.ng.checkout.mobile.pay.mark;

import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;

import io.reactivex.functions.Consumer;

class LogSuccessConsumer implements Consumer {
    private final OfflinePayPresenter presenter;
    private final OrderPay orderPay;
    private final long startTime;

    public LogSuccessConsumer(OfflinePayPresenter offlinePayPresenter, OrderPay orderPay, long startTime) {
        this.presenter = offlinePayPresenter;
        this.orderPay = orderPay;
        this.startTime = startTime;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object result) throws Exception {
        this.presenter.logPaySuccess(this.orderPay, this.startTime, (Boolean) result);
    }
}
