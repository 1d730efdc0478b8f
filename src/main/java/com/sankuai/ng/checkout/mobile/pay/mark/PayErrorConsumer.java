/*
 * Routes a throwable from an Rx chain to ManualRecordPresenter.onManualPayError together with the
 * OrderPay emitter captured at construction, so the failure reaches that emitter's handler.
 */
package com.sankuai.ng.checkout.mobile.pay.mark;

import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

class PayErrorConsumer implements Consumer<Throwable> {

    private final ObservableEmitter<OrderPay> emitter;

    public PayErrorConsumer(ObservableEmitter<OrderPay> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ManualRecordPresenter.onManualPayError(emitter, throwable);
    }
}
