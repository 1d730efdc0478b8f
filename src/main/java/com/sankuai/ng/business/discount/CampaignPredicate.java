/*
 * A stateless singleton that keeps a campaign only when CampaignAutoUseManager.isCampaignAllowed
 * accepts it; unlike OrderCampaignPredicate, no order is involved.
 */
package com.sankuai.ng.business.discount;

import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;

/**
 * 过滤方法
 */
final class CampaignPredicate implements com.annimon.stream.function.az<ICampaign> {
    private static final CampaignPredicate INSTANCE = new CampaignPredicate();

    private CampaignPredicate() {

    }

    public static  CampaignPredicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(ICampaign value) {
        return CampaignAutoUseManager.isCampaignAllowed(value);
    }
 }
