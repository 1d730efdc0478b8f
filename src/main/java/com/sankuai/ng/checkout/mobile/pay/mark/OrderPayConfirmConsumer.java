/*
 * Adapts a yes/no confirmation callback into a call to ManualRecordPresenter.onManualPayConfirm,
 * binding the emitter and the payment captured at construction so the answer reaches that static
 * handler with its context.
 */
package com.sankuai.ng.checkout.mobile.pay.mark;

import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

class OrderPayConfirmConsumer implements Consumer<Boolean> {

    private final ObservableEmitter<OrderPay> emitter;
    private final OrderPay orderPay;

    public OrderPayConfirmConsumer(ObservableEmitter<OrderPay> emitter, OrderPay orderPay) {
        this.emitter = emitter;
        this.orderPay = orderPay;
    }

    @Override
    public void accept(Boolean isConfirm) throws Exception {
        ManualRecordPresenter.onManualPayConfirm(emitter, orderPay, isConfirm);
    }
}
