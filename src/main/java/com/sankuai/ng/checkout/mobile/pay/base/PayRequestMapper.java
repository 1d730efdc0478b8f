/*
 * RxJava Function that maps a pay presenter to whatever PayController.confirmPayFlow returns for
 * it, with a shared INSTANCE so callers need not create one.
 */
package com.sankuai.ng.checkout.mobile.pay.base;

import com.sankuai.ng.checkout.service.common.interfaces.PayContract;

import io.reactivex.functions.Function;

class PayRequestMapper implements Function<PayContract.PayPresenter, Object> {

    public static final PayRequestMapper INSTANCE = new PayRequestMapper();

    public PayRequestMapper() {
    }

    @Override
    public Object apply(PayContract.PayPresenter presenter) throws Exception {
        return PayController.confirmPayFlow(presenter);
    }
}
