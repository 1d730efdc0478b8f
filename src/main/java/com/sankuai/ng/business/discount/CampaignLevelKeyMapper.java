/*
 * A stateless singleton that maps a CampaignLevel to a key entry of sku-id list and count through
 * CampaignAutoUseManager.getLevelKey, which is the same entry shape EntryCountMapper reads.
 */
package com.sankuai.ng.business.discount;

import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignLevel;

import java.util.List;
import java.util.Map;

final class CampaignLevelKeyMapper implements com.annimon.stream.function.q<CampaignLevel, Map.Entry<List<Long>, Integer>> {
    private static final CampaignLevelKeyMapper INSTANCE = new CampaignLevelKeyMapper();
 
    private CampaignLevelKeyMapper() {

    }

    public static CampaignLevelKeyMapper getInstance() {
        return INSTANCE;
    }

    @Override
    public Map.Entry<List<Long>, Integer> apply(CampaignLevel value) {
        return CampaignAutoUseManager.getLevelKey(value);
    }
 }
