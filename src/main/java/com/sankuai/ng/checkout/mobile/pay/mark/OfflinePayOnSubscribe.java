/*
 * Defers the revoke flow for one OrderPayBean until subscription, then hands that subscriber's
 * emitter to submitOfflinePay, which opens the confirmation and later fails or completes the
 * emitter.
 */
package com.sankuai.ng.checkout.mobile.pay.mark;

import com.sankuai.ng.checkout.service.common.bean.OrderPayBean;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class OfflinePayOnSubscribe implements ObservableOnSubscribe {
    private final OfflinePayPresenter presenter;
    private final OrderPayBean orderPayBean;

    public OfflinePayOnSubscribe(OfflinePayPresenter offlinePayPresenter, OrderPayBean orderPayBean) {
        this.presenter = offlinePayPresenter;
        this.orderPayBean = orderPayBean;
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public void subscribe(ObservableEmitter observableEmitter) throws Exception {
        this.presenter.submitOfflinePay(this.orderPayBean, observableEmitter);
    }
}
