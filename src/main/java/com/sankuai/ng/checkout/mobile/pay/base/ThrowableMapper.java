/*
 * Rx error-recovery step that maps a throwable to the Observable returned by
 * PayController.checkRefreshOrderOnError for the captured payment config.
 */
package com.sankuai.ng.checkout.mobile.pay.base;

import com.sankuai.ng.business.discount.common.bean.CheckCampaignTimeoutResult;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class ThrowableMapper implements Function<Throwable, ObservableSource<CheckCampaignTimeoutResult>> {
    private final PaymentConfig payConfig;

    public ThrowableMapper(PaymentConfig payConfig) {
        this.payConfig = payConfig;
    }

    @Override
    public ObservableSource<CheckCampaignTimeoutResult> apply(Throwable throwable) throws Exception {
        return PayController.checkRefreshOrderOnError(payConfig, throwable);
    }
}
