/*
 * Observable source that hands each subscriber's emitter to
 * PayController.showCampaignTimeoutDialog, together with the timeout operation, parameter builder
 * and presenter captured at construction. The builder itself is stored rather than a built
 * parameter, so the same builder object is passed on every subscription and any state on it is
 * shared between them.
 */
package com.sankuai.ng.checkout.mobile.pay.base;

import com.sankuai.ng.business.discount.common.bean.CheckCampaignTimeoutParam;
import com.sankuai.ng.business.discount.common.bean.CheckCampaignTimeoutResult;
import com.sankuai.ng.checkout.Interactor.CampaignTimeoutOperation;
import com.sankuai.ng.checkout.service.common.interfaces.PayContract;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class CampaignTimeoutSource implements ObservableOnSubscribe<CheckCampaignTimeoutResult> {
    private final CampaignTimeoutOperation interactor;
    private final CheckCampaignTimeoutParam.Builder paramBuilder;
    private final PayContract.PayPresenter callback;

    public CampaignTimeoutSource(CampaignTimeoutOperation interactor, CheckCampaignTimeoutParam.Builder paramBuilder, PayContract.PayPresenter callback) {
        this.interactor = interactor;
        this.paramBuilder = paramBuilder;
        this.callback = callback;
    }

    @Override
    public void subscribe(ObservableEmitter<CheckCampaignTimeoutResult> emitter) throws Exception {
        PayController.showCampaignTimeoutDialog(interactor, paramBuilder, callback, emitter);
    }
}
