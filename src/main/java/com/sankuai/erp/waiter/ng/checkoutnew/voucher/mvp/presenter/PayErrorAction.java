/*
 * Bridges the error side of the voucher payment subscription to the presenter, keeping the order
 * and request start time so the failure can be reported with that context.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.voucher.mvp.presenter;

import com.sankuai.sjst.rms.ls.order.bo.Order;

import rx.functions.Action1;

/**
 * 文件描述   : 抵用券支付失败
 */
public final class PayErrorAction implements Action1 {
    private final VoucherPayPresenter presenter;
    private final Order order;
    private final long startTime;

    public PayErrorAction(VoucherPayPresenter presenter, Order order, long startTime) {
        this.presenter = presenter;
        this.order = order;
        this.startTime = startTime;
    }

    @Override
    public final void call(Object o) {
        // The raw Action1 receives an Object, and the Rx error channel always delivers a
        // Throwable, so the cast holds.
        presenter.onPayError(order, startTime, (Throwable) o);
    }
}
