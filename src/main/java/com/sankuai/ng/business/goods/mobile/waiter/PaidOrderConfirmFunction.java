/*
 * Links checkSnackOrder's chain back to a presenter instance: it casts the emitted flag to Boolean
 * and returns that presenter's confirmLeaveIfPaid Single, so flatMap waits for a dialog only when
 * payments exist.
 */
package com.sankuai.ng.business.goods.mobile.waiter;

import io.reactivex.functions.Function;

class PaidOrderConfirmFunction implements Function {
    private final WaiterGoodsMenuPresenter presenter;

    public PaidOrderConfirmFunction(WaiterGoodsMenuPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return this.presenter.confirmLeaveIfPaid((Boolean) obj);
    }
}
