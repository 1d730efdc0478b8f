/*
 * Holds the pay, discount and fee built by startManualPayment until subscription, then passes them
 * with that subscriber's emitter to subscribeManualPayment. The pay and the discount may each be
 * null, and every subscription sends its own request.
 */
package com.sankuai.ng.checkout.mobile.pay.mark;

import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class ManualPayOnSubscribe implements ObservableOnSubscribe {
    private final ManualRecordPresenter presenter;
    private final OrderPay orderPay;
    private final OrderDiscount orderDiscount;
    private final long feeMoney;

    public ManualPayOnSubscribe(ManualRecordPresenter manualRecordPresenter, OrderPay orderPay, OrderDiscount orderDiscount, long feeMoney) {
        this.presenter = manualRecordPresenter;
        this.orderPay = orderPay;
        this.orderDiscount = orderDiscount;
        this.feeMoney = feeMoney;
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public void subscribe(ObservableEmitter observableEmitter) throws Exception {
        this.presenter.subscribeManualPayment(this.orderPay, this.orderDiscount, this.feeMoney, observableEmitter);
    }
}
