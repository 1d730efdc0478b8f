/*
 * 整单满赠活动配置：是否可叠加、参与的菜品范围、各档赠送规则。
 */
package com.sankuai.ng.config.sdk.campaign;

import lombok.Data;

import java.util.List;

@Data
public class OrderFullFreeCampaignConfig {
    /**
     * Boxed Boolean; null differs from false, and unboxing null throws NullPointerException.
     */
    private Boolean repeatable;
    private List<GoodsLimitConfig> goodsLimits;
    /**
     * Tiers keep list order; nothing here sorts them.
     */
    private List<OrderFullFreeRuleConfig> rules;
}
