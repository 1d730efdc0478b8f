/*
 * Receives a PermissionResult and passes it, together with the campaign captured at construction,
 * to the presenter's showCampaignParamDialog. The dialog therefore opens for the campaign fixed
 * when this consumer was built, not one read later from the presenter.
 */
package com.sankuai.ng.business.discount.mobile.presenter;

import com.sankuai.ng.business.permission.role.PermissionResult;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;

import io.reactivex.functions.Consumer;

class CampaignPermissionConsumer implements Consumer {
    private final CampaignPickPresenter2 presenter;
    private final ICampaign campaign;

    public CampaignPermissionConsumer(CampaignPickPresenter2 presenter, ICampaign campaign) {
        this.presenter = presenter;
        this.campaign = campaign;
    }

    @Override
    public void accept(Object obj) {
        presenter.showCampaignParamDialog(campaign, (PermissionResult) obj);
    }
}
