/*
 * 自动应用活动时可自动选的规格：同 AdditionalSkuHelper.filterSkuIds。
 */
package com.sankuai.ng.deal.common.sdk.campaign;

import java.util.Collection;
import java.util.List;

public final class CampaignSkuFilter {

    private CampaignSkuFilter() {
    }

    /**
     * Pure delegate, with the same null handling, ordering and duplicate removal.
     */
    public static List<Long> filterSkuIds(Collection<Long> skuIds, CampaignLevelMatcher matcher) {
        return AdditionalSkuHelper.filterSkuIds(skuIds, matcher);
    }
}
