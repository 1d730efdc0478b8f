/*
 * 整单多类目折扣活动配置：各类目的折扣规则。
 */
package com.sankuai.ng.config.sdk.campaign;

import lombok.Data;

import java.util.List;

@Data
public class OrderMultiDiscountCampaignConfig {
    /**
     * Null when unset; one entry per category.
     */
    private List<OrderCategoryDiscountRuleConfig> rules;
}
