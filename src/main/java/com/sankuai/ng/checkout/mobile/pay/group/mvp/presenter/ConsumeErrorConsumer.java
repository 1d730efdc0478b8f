/*
 * Passes errors from startConsume's subscription to onConsumeError, together with the start time
 * captured when the request began, for the elapsed-time report.
 */
package com.sankuai.ng.checkout.mobile.pay.group.mvp.presenter;

import io.reactivex.functions.Consumer;

class ConsumeErrorConsumer implements Consumer {
    private final GroupCouponPresenter presenter;
    private final long startTime;

    public ConsumeErrorConsumer(GroupCouponPresenter presenter, long startTime) {
        this.presenter = presenter;
        this.startTime = startTime;
    }

    @Override
    public void accept(Object object) throws Exception {
        presenter.onConsumeError(startTime, (Throwable) object);
    }
}
