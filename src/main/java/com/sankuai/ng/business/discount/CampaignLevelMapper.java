/*
 * A stateless singleton that maps a CampaignLevel to the campaign that
 * CampaignAutoUseManager.getLevelCampaign returns for it.
 */
package com.sankuai.ng.business.discount;

import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignLevel;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;

final class CampaignLevelMapper implements com.annimon.stream.function.q<CampaignLevel, ICampaign> {
    private static final CampaignLevelMapper INSTANCE = new CampaignLevelMapper();
 
    private CampaignLevelMapper() {

    }

    public static CampaignLevelMapper getInstance() {
        return INSTANCE;
    }

    @Override
    public ICampaign apply(CampaignLevel value) {
        return CampaignAutoUseManager.getLevelCampaign(value);
    }
 }
