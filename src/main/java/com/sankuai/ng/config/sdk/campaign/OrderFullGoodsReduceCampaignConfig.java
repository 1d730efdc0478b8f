/*
 * 整单满额菜品减价活动配置：是否可叠加、参与的菜品范围、各档减价规则。
 */
package com.sankuai.ng.config.sdk.campaign;

import lombok.Data;

import java.util.List;

@Data
public class OrderFullGoodsReduceCampaignConfig {
    /**
     * Boxed Boolean; null differs from false, and unboxing null throws NullPointerException.
     */
    private Boolean repeatable;
    private List<GoodsLimitConfig> goodsLimits;
    /**
     * Tiers keep list order; nothing here sorts them.
     */
    private List<OrderFullGoodsReduceRuleConfig> rules;
}
