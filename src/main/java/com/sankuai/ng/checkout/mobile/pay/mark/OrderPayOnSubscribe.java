/*
 * Defers sending one prepared OrderPay until subscription; each subscriber's emitter is passed to
 * subscribePayment, so subscribing twice sends the pay twice.
 */
package com.sankuai.ng.checkout.mobile.pay.mark;

import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class OrderPayOnSubscribe implements ObservableOnSubscribe {
    private final OfflinePayPresenter presenter;
    private final OrderPay orderPay;

    public OrderPayOnSubscribe(OfflinePayPresenter offlinePayPresenter, OrderPay orderPay) {
        this.presenter = offlinePayPresenter;
        this.orderPay = orderPay;
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public void subscribe(ObservableEmitter observableEmitter) throws Exception {
        this.presenter.subscribePayment(this.orderPay, observableEmitter);
    }
}
