/*
 * 菜品折扣活动配置：各菜品（单品或套餐）的折扣率。
 */
package com.sankuai.ng.config.sdk.campaign;

import lombok.Data;

import java.util.List;

@Data
public class GoodsDiscountCampaignConfig {
    /**
     * Null when unset; one entry per sku or combo rule.
     */
    private List<GoodsDiscountElementRule> elementCampaignRuleList;
}
