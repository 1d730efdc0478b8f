/*
 * Links the revoke confirmation dialog back to the presenter: the view calls accept with a
 * Boolean, and handleCancelResult either fails the captured emitter or starts the refund for the
 * captured OrderPayBean. A non-Boolean argument fails the cast.
 */
package com.sankuai.ng.checkout.mobile.pay.mark;

import com.sankuai.ng.checkout.service.common.bean.OrderPayBean;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

class CancelResultConsumer implements Consumer {
    private final OfflinePayPresenter presenter;
    private final ObservableEmitter emitter;
    private final OrderPayBean orderPayBean;

    public CancelResultConsumer(OfflinePayPresenter offlinePayPresenter, ObservableEmitter observableEmitter, OrderPayBean orderPayBean) {
        this.presenter = offlinePayPresenter;
        this.emitter = observableEmitter;
        this.orderPayBean = orderPayBean;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object confirmed) throws Exception {
        this.presenter.handleCancelResult(this.emitter, this.orderPayBean, (Boolean) confirmed);
    }
}
