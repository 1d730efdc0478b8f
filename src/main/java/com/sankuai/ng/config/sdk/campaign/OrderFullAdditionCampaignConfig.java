/*
 * 整单满额加价购活动配置：是否可叠加、参与的菜品范围、各档加购规则。
 */
package com.sankuai.ng.config.sdk.campaign;

import lombok.Data;

import java.util.List;

@Data
public class OrderFullAdditionCampaignConfig {
    /**
     * Boxed Boolean; null differs from false, and unboxing null throws.
     */
    private Boolean repeatable;
    private List<GoodsLimitConfig> goodsLimits;
    /**
     * Tiers keep list order; nothing here sorts them.
     */
    private List<OrderFullAdditionRuleConfig> rules;
}
