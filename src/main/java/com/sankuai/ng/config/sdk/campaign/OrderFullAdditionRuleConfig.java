/*
 * 满额加价购活动的一档规则：门槛、加购价、数量与可加购 sku。
 */
package com.sankuai.ng.config.sdk.campaign;

import lombok.Data;

import java.util.List;

@Data
public class OrderFullAdditionRuleConfig {
    /**
     * threshold, additionalPrice and additionalCount are primitives, so unset values read as 0;
     * additionalSkuIds may be null.
     */
    private long threshold;
    private long additionalPrice;
    private int additionalCount;
    private List<Long> additionalSkuIds;
}
