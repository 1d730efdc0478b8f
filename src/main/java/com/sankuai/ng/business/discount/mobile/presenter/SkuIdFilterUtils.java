/*
 * 选优惠弹框里活动档位的可选规格按规格 id 升序排列（与规格多时 CampaignGoodsVOHelper 的排序一致）。
 */
package com.sankuai.ng.business.discount.mobile.presenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class SkuIdFilterUtils {

    private SkuIdFilterUtils() {
    }

    static List<Long> filter(List<Long> skuIds) {
        // Sorting a copy leaves the caller's list unchanged; e.g. [5, 2, 9] gives [2, 5, 9],
        // duplicates stay, and a null element throws.
        List<Long> sorted = new ArrayList<>(skuIds);
        Collections.sort(sorted);
        return sorted;
    }
}
