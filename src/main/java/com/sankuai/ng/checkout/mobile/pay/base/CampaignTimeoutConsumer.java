/*
 * Rx consumer that keeps a campaign timeout result, an emitter and a pay handler from when it was
 * built, and hands them with the presenter it receives to PayController.handleDiscountChanged.
 */
package com.sankuai.ng.checkout.mobile.pay.base;

import com.sankuai.ng.business.discount.common.bean.CheckCampaignTimeoutResult;
import com.sankuai.ng.checkout.service.common.interfaces.PayContract;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

/**
 * Captured values stay fixed for this consumer's life; only the presenter passed to accept varies.
 */
class CampaignTimeoutConsumer implements Consumer<PayContract.PayPresenter> {
    private final ObservableEmitter emitter;
    private final PayContract.PayPresenter payHandler;
    private final CheckCampaignTimeoutResult campaignResult;

    public CampaignTimeoutConsumer(CheckCampaignTimeoutResult campaignResult, ObservableEmitter emitter, PayContract.PayPresenter payHandler) {
        this.campaignResult = campaignResult;
        this.emitter = emitter;
        this.payHandler = payHandler;
    }

    @Override
    public void accept(PayContract.PayPresenter payPresenter) throws Exception {
        PayController.handleDiscountChanged(campaignResult, emitter, payHandler, payPresenter);
    }
}
