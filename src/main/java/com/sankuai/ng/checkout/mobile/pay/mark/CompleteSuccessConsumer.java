/*
 * Takes the inner pay stream's Boolean and has onOfflinePaySuccess emit the captured OrderPay's
 * paid amount and then complete the outer emitter.
 */
package com.sankuai.ng.checkout.mobile.pay.mark;

import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

class CompleteSuccessConsumer implements Consumer {
    private final ObservableEmitter emitter;
    private final OrderPay orderPay;

    public CompleteSuccessConsumer(ObservableEmitter observableEmitter, OrderPay orderPay) {
        this.emitter = observableEmitter;
        this.orderPay = orderPay;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object result) throws Exception {
        OfflinePayPresenter.onOfflinePaySuccess(this.emitter, this.orderPay, (Boolean) result);
    }
}
