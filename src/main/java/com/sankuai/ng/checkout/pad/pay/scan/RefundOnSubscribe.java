/*
 * Deferred body of the cancel Observable. On each subscription it passes the OrderPayBean, the
 * refundable limit and the emitter to PadScanPresenter.showRefundDialog. The limit is fixed when
 * cancel builds this object, so refunds made before subscription do not change it.
 */
package com.sankuai.ng.checkout.pad.pay.scan;

import com.sankuai.ng.checkout.mobile.bean.CancelData;
import com.sankuai.ng.checkout.service.common.bean.OrderPayBean;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class RefundOnSubscribe implements ObservableOnSubscribe<CancelData> {
    private final PadScanPresenter presenter;
    private final OrderPayBean bean;
    private final long amount;

    public RefundOnSubscribe(PadScanPresenter presenter, OrderPayBean bean, long amount) {
        this.presenter = presenter;
        this.bean = bean;
        this.amount = amount;
    }

    @Override
    public void subscribe(ObservableEmitter<CancelData> emitter) throws Exception {
        presenter.showRefundDialog(bean, amount, emitter);
    }
}
