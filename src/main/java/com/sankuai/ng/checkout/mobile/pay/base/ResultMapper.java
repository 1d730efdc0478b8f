/*
 * Rx mapping step that turns a campaign timeout check result into a presenter by calling
 * PayController.handleCampaignResult with the pay handler captured at construction.
 */
package com.sankuai.ng.checkout.mobile.pay.base;

import com.sankuai.ng.business.discount.common.bean.CheckCampaignTimeoutResult;
import com.sankuai.ng.checkout.service.common.interfaces.PayContract;

import io.reactivex.functions.Function;

class ResultMapper implements Function<CheckCampaignTimeoutResult, PayContract.PayPresenter> {
    private final PayContract.PayPresenter payHandler;

    public ResultMapper(PayContract.PayPresenter payHandler) {
        this.payHandler = payHandler;
    }

    @Override
    public PayContract.PayPresenter apply(CheckCampaignTimeoutResult result) throws Exception {
        return PayController.handleCampaignResult(payHandler, result);
    }
}
