/*
 * 整单满额折扣活动配置：参与的菜品范围、各档门槛的折扣率。
 */
package com.sankuai.ng.config.sdk.campaign;

import lombok.Data;

import java.util.List;

@Data
public class OrderFullDiscountCampaignConfig {
    /**
     * goodsLimits is a single GoodsLimitConfig here, not a list as in OrderFullFreeCampaignConfig.
     */
    private GoodsLimitConfig goodsLimits;
    /**
     * Tiers keep list order; nothing here sorts them by threshold.
     */
    private List<OrderFullDiscountLevelConfig> rules;
}
