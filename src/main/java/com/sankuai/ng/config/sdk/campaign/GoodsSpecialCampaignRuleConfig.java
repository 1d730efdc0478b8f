/*
 * 菜品特价活动的一条规则：单品或套餐及其特价。
 */
package com.sankuai.ng.config.sdk.campaign;

import lombok.Data;

@Data
public class GoodsSpecialCampaignRuleConfig {
    /**
     * skuId and comboId are both nullable; nothing here requires exactly one.
     */
    private Long skuId;
    private Long comboId;
    private Long specialPrice;
}
