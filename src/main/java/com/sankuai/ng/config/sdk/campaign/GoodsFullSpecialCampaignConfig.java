/*
 * 满额特价活动配置：各档金额门槛与其特价菜品。
 */
package com.sankuai.ng.config.sdk.campaign;

import lombok.Data;

import java.util.List;

@Data
public class GoodsFullSpecialCampaignConfig {
    /**
     * Tiers keep list order; nothing here sorts them by threshold.
     */
    private List<GoodsFullSpecialElementRuleConfig> elementRuleList;
}
