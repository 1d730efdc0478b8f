/*
 * Wraps PayController.checkPayAmountBeforePay as an RxJava Observable source of Boolean. Each
 * subscription hands its own emitter, together with the pay type, retry flag, activity and
 * presenter captured at construction, to that method, which then emits values, completion or an
 * error.
 */
package com.sankuai.ng.checkout.mobile.pay.base;

import android.support.v4.app.FragmentActivity;

import com.sankuai.ng.checkout.service.common.interfaces.PayContract;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class PayStateSource implements ObservableOnSubscribe<Boolean> {
    private final int payType;
    private final PayContract.PayPresenter callback;
    private final FragmentActivity activity;
    private final boolean isRetry;

    public PayStateSource(int payType, boolean isRetry, FragmentActivity activity, PayContract.PayPresenter callback) {
        this.payType = payType;
        this.isRetry = isRetry;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
        PayController.checkPayAmountBeforePay(payType, isRetry, activity, callback, emitter);
    }
}
