/*
 * Observable source of Boolean that forwards each subscriber's emitter to
 * PayController.subscribeCampaignModify, along with the modify operation, presenter and timeout
 * check result fixed at construction. Because the result is fixed, re-subscribing passes the same
 * result object again.
 */
package com.sankuai.ng.checkout.mobile.pay.base;

import com.sankuai.ng.business.discount.common.bean.CheckCampaignTimeoutResult;
import com.sankuai.ng.checkout.Interactor.CampaignModifyOperation;
import com.sankuai.ng.checkout.service.common.interfaces.PayContract;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class CampaignTimeoutResultSource implements ObservableOnSubscribe<Boolean> {
    private final CampaignModifyOperation interactor;
    private final PayContract.PayPresenter callback;
    private final CheckCampaignTimeoutResult result;

    public CampaignTimeoutResultSource(CampaignModifyOperation interactor, PayContract.PayPresenter callback, CheckCampaignTimeoutResult result) {
        this.interactor = interactor;
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
        PayController.subscribeCampaignModify(interactor, callback, result, emitter);
    }
}
