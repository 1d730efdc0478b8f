/*
 * Brings the request context of a voucher payment into the success side of the subscription, so
 * the presenter gets back the same count, order, pay type and start time it submitted.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.voucher.mvp.presenter;

import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.to.OfflineVoucherPayResp;

import rx.functions.Action1;

/**
 * 文件描述   : 抵用券支付成功
 */
public final class PaySuccessAction implements Action1 {
    private final VoucherPayPresenter presenter;
    private final int count;
    private final Order order;
    private final int payType;
    private final long startTime;

    public PaySuccessAction(VoucherPayPresenter presenter, int count, Order order, int payType, long startTime) {
        this.presenter = presenter;
        this.count = count;
        this.order = order;
        this.payType = payType;
        this.startTime = startTime;
    }

    @Override
    public final void call(Object o) {
        // The item arrives already unwrapped by VoucherResponseMapper earlier in the chain, which
        // is why it can be cast straight to the response type.
        presenter.onPaySuccess(count, order, payType, startTime, (OfflineVoucherPayResp) o);
    }
}
