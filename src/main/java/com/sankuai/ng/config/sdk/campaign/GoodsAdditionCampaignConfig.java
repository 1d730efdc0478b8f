/*
 * 加价购活动配置：门槛件数、参与的单品与套餐、加价、可加购件数与加购菜品、各加购规则。
 */
package com.sankuai.ng.config.sdk.campaign;

import lombok.Data;

import java.util.List;

@Data
public class GoodsAdditionCampaignConfig {
    /**
     * Every field is boxed, so an unset count, price or list reads as null rather than 0.
     */
    private Integer thresholdCount;
    private List<Long> skuIdList;
    private List<Long> comboIdList;
    private Long additionalPrice;
    private Integer additionalCount;
    private List<Long> additionalSkuIdList;
    /**
     * Per-sku prices and quantities sit beside the flat additionalPrice and additionalCount;
     * nothing here reconciles the two.
     */
    private List<GoodsAdditionElementRuleConfig> elementRuleList;
}
