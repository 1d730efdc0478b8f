/*
 * Gives RepeatPayHelper a way to send the offline pay for a chosen transType: every load call
 * builds a fresh requestPay observable for the same captured OrderPay through createPayObservable.
 */
package com.sankuai.ng.checkout.mobile.pay.mark;

import com.sankuai.ng.checkout.service.common.interfaces.ResultLoader;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;

import io.reactivex.Observable;

class PayTypeFunction implements ResultLoader {
    private final OfflinePayPresenter presenter;
    private final OrderPay orderPay;

    public PayTypeFunction(OfflinePayPresenter offlinePayPresenter, OrderPay orderPay) {
        this.presenter = offlinePayPresenter;
        this.orderPay = orderPay;
    }

    @Override // com.sankuai.ng.checkout.service.common.interfaces.ResultLoader
    public Observable load(int transType) {
        return this.presenter.createPayObservable(this.orderPay, transType);
    }
}
