/*
 * Bound to one CampaignLevelMatcher, it turns a list of campaigns into a map from sku-id list to
 * count through CampaignAutoUseManager.matchLevels. Every call on an instance uses the same
 * matcher, so a different matcher needs a new instance from of.
 */
package com.sankuai.ng.business.discount;

import com.sankuai.ng.deal.common.sdk.campaign.CampaignLevelMatcher;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;

import java.util.List;
import java.util.Map;

final class CampaignListMapper implements com.annimon.stream.function.q<List<ICampaign>, Map<List<Long>, Integer>> {
    private final CampaignLevelMatcher matcher;

    private CampaignListMapper(CampaignLevelMatcher matcher) {
        this.matcher = matcher;
    }

    public static CampaignListMapper of(CampaignLevelMatcher matcher) {
        return new CampaignListMapper(matcher);
    }

    @Override
    public Map<List<Long>, Integer> apply(List<ICampaign> value) {
        return CampaignAutoUseManager.matchLevels(matcher, value);
    }
 }
