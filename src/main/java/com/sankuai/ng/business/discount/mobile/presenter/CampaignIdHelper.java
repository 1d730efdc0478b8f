/*
 * 整理一组活动 id：去掉空值与重复的，保持原顺序，给出新的列表。
 */
package com.sankuai.ng.business.discount.mobile.presenter;

import java.util.ArrayList;
import java.util.List;

public final class CampaignIdHelper {

    private CampaignIdHelper() {
    }

    /**
     * Builds a new list and leaves the input untouched; e.g. [3, null, 1, 3] gives [3, 1]. A null
     * input list throws in the loop.
     */
    public static List<Long> adjustCampaignIds(List<Long> ids) {
        List<Long> result = new ArrayList<>();
        for (Long id : ids) {
            if (id != null && !result.contains(id)) {
                result.add(id);
            }
        }
        return result;
    }
}
