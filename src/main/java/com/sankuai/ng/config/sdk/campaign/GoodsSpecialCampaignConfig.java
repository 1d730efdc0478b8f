/*
 * 菜品特价活动配置：各菜品（单品或套餐）的特价。
 */
package com.sankuai.ng.config.sdk.campaign;

import lombok.Data;

import java.util.List;

@Data
public class GoodsSpecialCampaignConfig {
    /**
     * Null when unset; one entry per sku or combo price.
     */
    private List<GoodsSpecialCampaignRuleConfig> elementCampaignRuleList;
}
