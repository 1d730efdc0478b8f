/*
 * Rx flat-map step that, for each presenter, returns the Observable produced by
 * PayController.checkCampaignBeforePay for the payment config captured at construction.
 */
package com.sankuai.ng.checkout.mobile.pay.base;

import com.sankuai.ng.business.discount.common.bean.CheckCampaignTimeoutResult;
import com.sankuai.ng.checkout.service.common.interfaces.PayContract;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class PayConfigMapper implements Function<PayContract.PayPresenter, ObservableSource<CheckCampaignTimeoutResult>> {
    private final PaymentConfig payConfig;

    public PayConfigMapper(PaymentConfig payConfig) {
        this.payConfig = payConfig;
    }

    @Override
    public ObservableSource<CheckCampaignTimeoutResult> apply(PayContract.PayPresenter payPresenter) throws Exception {
        return PayController.checkCampaignBeforePay(payConfig, payPresenter);
    }
}
