/*
 * 满额赠菜活动的一档规则：门槛、赠送数量与可赠 sku。
 */
package com.sankuai.ng.config.sdk.campaign;

import lombok.Data;

import java.util.List;

@Data
public class OrderFullFreeRuleConfig {
    /**
     * threshold and presentCount are primitives reading 0 when unset; presentSkuIds may be null.
     */
    private long threshold;
    private int presentCount;
    private List<Long> presentSkuIds;
}
