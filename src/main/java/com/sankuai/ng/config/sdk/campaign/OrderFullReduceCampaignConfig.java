/*
 * 整单满减活动配置：各档门槛与减免、是否可叠加，以及参与的商品范围。
 */
package com.sankuai.ng.config.sdk.campaign;

import lombok.Data;

import java.util.List;

@Data
public class OrderFullReduceCampaignConfig {
    /**
     * Tiers keep list order; nothing here sorts them by threshold.
     */
    private List<OrderFullReduceLevelConfig> levels;
    /**
     * Boxed Boolean; null differs from false, and unboxing throws.
     */
    private Boolean repeatable;
    private GoodsLimitConfig goodsLimit;
}
