/*
 * Holds a campaign, a list and a selected flag, all fixed at construction. When a PermissionResult
 * arrives, it hands all four values to the presenter's selectInternal. The list is stored as the
 * same reference that was passed in.
 */
package com.sankuai.ng.business.discount.mobile.presenter;

import com.sankuai.ng.business.permission.role.PermissionResult;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;

import io.reactivex.functions.Consumer;

import java.util.List;

class GoodsRefreshConsumer implements Consumer {
    private final CampaignPickPresenter2 presenter;
    private final ICampaign campaign;
    private final List list;
    private final boolean selected;

    public GoodsRefreshConsumer(CampaignPickPresenter2 presenter, ICampaign campaign, List list, boolean selected) {
        this.presenter = presenter;
        this.campaign = campaign;
        this.list = list;
        this.selected = selected;
    }

    @Override
    public void accept(Object obj) {
        presenter.selectInternal(campaign, list, selected, (PermissionResult) obj);
    }
}
