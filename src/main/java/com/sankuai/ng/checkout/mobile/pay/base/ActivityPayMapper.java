/*
 * Adapts PayController.createPaySession to an RxJava Function, so a stream of pay presenters can
 * be mapped to pay sessions. The activity, config and retry flag are fixed at construction and are
 * passed unchanged with each presenter that apply receives.
 */
package com.sankuai.ng.checkout.mobile.pay.base;

import android.support.v4.app.FragmentActivity;

import com.sankuai.ng.checkout.service.common.interfaces.PayContract;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;

import io.reactivex.functions.Function;

class ActivityPayMapper implements Function<PayContract.PayPresenter, PaySession> {
    private final PaymentConfig payConfig;
    private final FragmentActivity activity;
    private final boolean isRetry;

    public ActivityPayMapper(FragmentActivity activity, PaymentConfig payConfig, boolean isRetry) {
        this.activity = activity;
        this.payConfig = payConfig;
        this.isRetry = isRetry;
    }

    @Override
    public PaySession apply(PayContract.PayPresenter callback) {
        return PayController.createPaySession(activity, payConfig, isRetry, callback);
    }
}
