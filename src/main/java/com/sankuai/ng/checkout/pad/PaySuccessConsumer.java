/*
 * A Consumer bound to one PadCheckoutPresenter. Each emitted value must be a PayResult, which is
 * cast and forwarded to its refreshOrderAfterPay.
 */
package com.sankuai.ng.checkout.pad;

import com.sankuai.ng.checkout.service.common.bean.PayResult;

import io.reactivex.functions.Consumer;

class PaySuccessConsumer implements Consumer {
    private final PadCheckoutPresenter owner;

    public PaySuccessConsumer(PadCheckoutPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object value) throws Exception {
        owner.refreshOrderAfterPay((PayResult) value);
    }
}
