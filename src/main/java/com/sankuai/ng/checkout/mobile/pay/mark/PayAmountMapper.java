/*
 * Reads each value from the view's amount stream as a Number and turns it into a pay flow through
 * createPayForAmount.
 */
package com.sankuai.ng.checkout.mobile.pay.mark;

import io.reactivex.functions.Function;

class PayAmountMapper implements Function {
    private final OfflinePayPresenter presenter;

    public PayAmountMapper(OfflinePayPresenter offlinePayPresenter) {
        this.presenter = offlinePayPresenter;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object amount) {
        return this.presenter.createPayForAmount(((Number) amount).longValue());
    }
}
