/*
 * Adapts PayController.createMemberCheckedFlow to an RxJava Function that turns a pay presenter
 * into an Observable of Boolean, suitable for flatMap. Each apply call forwards the incoming
 * presenter together with the activity, config, item list and retry flag captured at construction.
 * The item list is stored by reference, so changes made to it later are visible here.
 */
package com.sankuai.ng.checkout.mobile.pay.base;

import android.support.v4.app.FragmentActivity;

import com.sankuai.ng.checkout.service.common.interfaces.PayContract;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

class PayItemsMapper implements Function<PayContract.PayPresenter, Observable<Boolean>> {
    private final PaymentConfig payConfig;
    private final FragmentActivity activity;
    private final List items;
    private final boolean isRetry;

    public PayItemsMapper(FragmentActivity activity, PaymentConfig payConfig, List items, boolean isRetry) {
        this.activity = activity;
        this.payConfig = payConfig;
        this.items = items;
        this.isRetry = isRetry;
    }

    @Override
    public Observable<Boolean> apply(PayContract.PayPresenter callback) {
        return PayController.createMemberCheckedFlow(activity, payConfig, items, isRetry, callback);
    }
}
