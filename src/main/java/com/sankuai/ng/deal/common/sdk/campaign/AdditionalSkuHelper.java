/*
 * 档位的附加规格里留下匹配器认可的（保持原顺序，去掉重复）；没有规格时为空列表。
 */
package com.sankuai.ng.deal.common.sdk.campaign;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class AdditionalSkuHelper {

    private AdditionalSkuHelper() {
    }

    /**
     * Null ids are skipped, and a repeated id keeps its first position. The matcher is asked only
     * about non-null ids not yet kept. Example: [3, 5, 3, null] with a matcher accepting 3 and 5
     * gives [3, 5]. The result is always a new list.
     */
    public static List<Long> filterSkuIds(Collection<Long> skuIds, CampaignLevelMatcher matcher) {
        List<Long> result = new ArrayList<>();
        if (skuIds == null) {
            return result;
        }
        for (Long skuId : skuIds) {
            if (skuId != null && !result.contains(skuId) && matcher.isSkuMatched(skuId)) {
                result.add(skuId);
            }
        }
        return result;
    }
}
