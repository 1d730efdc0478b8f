/*
 * Turns each ManualRecordPayBean the view emits into a pay flow through startManualPayment; an
 * element of any other type fails the cast.
 */
package com.sankuai.ng.checkout.mobile.pay.mark;

import com.sankuai.ng.checkout.mobile.bean.ManualRecordPayBean;

import io.reactivex.functions.Function;

class ManualRecordMapper implements Function {
    private final ManualRecordPresenter presenter;

    public ManualRecordMapper(ManualRecordPresenter manualRecordPresenter) {
        this.presenter = manualRecordPresenter;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        return this.presenter.startManualPayment((ManualRecordPayBean) obj);
    }
}
