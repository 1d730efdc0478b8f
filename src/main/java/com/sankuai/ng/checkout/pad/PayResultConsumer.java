/*
 * An RxJava Consumer that binds a PadCheckoutPresenter to the PaymentConfig captured at
 * construction. Each emitted value is cast to PayResult and passed, with that fixed config, to
 * the presenter's onPaySuccess.
 */
package com.sankuai.ng.checkout.pad;

import com.sankuai.ng.checkout.service.common.bean.PayResult;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;

import io.reactivex.functions.Consumer;

class PayResultConsumer implements Consumer {
    private final PadCheckoutPresenter owner;
    private final PaymentConfig payConfig;

    public PayResultConsumer(PadCheckoutPresenter owner, PaymentConfig payConfig) {
        this.owner = owner;
        this.payConfig = payConfig;
    }

    @Override
    public void accept(Object value) throws Exception {
        owner.onPaySuccess(payConfig, (PayResult) value);
    }
}
