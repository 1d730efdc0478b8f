/*
 * A stateless singleton that maps a campaign to the sku id list that
 * CampaignAutoUseManager.getAutoUseSkuIds gives for it.
 */
package com.sankuai.ng.business.discount;

import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;

import java.util.List;

final class CampaignMapper implements com.annimon.stream.function.q<ICampaign, List<Long>> {
    private static final CampaignMapper INSTANCE = new CampaignMapper();
 
    private CampaignMapper() {

    }

    public static CampaignMapper getInstance() {
        return INSTANCE;
    }

    @Override
    public List<Long> apply(ICampaign value) {
        return CampaignAutoUseManager.getAutoUseSkuIds(value);
    }
 }
