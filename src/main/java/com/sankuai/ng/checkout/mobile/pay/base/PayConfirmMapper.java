/*
 * Turns a Boolean continue decision into a pay presenter by calling
 * PayController.buildPayPresenter with the activity, config and items captured at construction.
 */
package com.sankuai.ng.checkout.mobile.pay.base;

import android.support.v4.app.FragmentActivity;

import com.sankuai.ng.checkout.service.common.interfaces.PayContract;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;

import java.util.List;

import io.reactivex.functions.Function;

class PayConfirmMapper implements Function<Boolean, PayContract.PayPresenter> {
    private final PaymentConfig payConfig;
    private final FragmentActivity activity;
    private final List items;

    public PayConfirmMapper(FragmentActivity activity, PaymentConfig payConfig, List items) {
        this.activity = activity;
        this.payConfig = payConfig;
        this.items = items;
    }

    @Override
    public PayContract.PayPresenter apply(Boolean isContinue) {
        // Because apply runs once per upstream value, buildPayPresenter is called again for every
        // decision received.
        return PayController.buildPayPresenter(activity, payConfig, items, isContinue);
    }
}
