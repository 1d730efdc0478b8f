/*
 * 整单满额菜品减价活动的一档：金额门槛、减价与减价菜品。
 */
package com.sankuai.ng.config.sdk.campaign;

import lombok.Data;

import java.util.List;

@Data
public class OrderFullGoodsReduceRuleConfig {
    /**
     * All fields are boxed or lists, so unset values read as null, not 0.
     */
    private Long threshold;
    private Long reduceValue;
    private List<Long> reduceSkuIds;
}
