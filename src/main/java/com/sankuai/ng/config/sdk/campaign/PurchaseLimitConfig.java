/*
 * 活动的限购配置：每单限购件数、同一菜品限购件数、多维度限购规则。
 */
package com.sankuai.ng.config.sdk.campaign;

import lombok.Data;

import java.util.List;

@Data
public class PurchaseLimitConfig {
    /**
     * Both counts are boxed, so an unset limit is null, which differs from 0.
     */
    private Integer goodsCountForOrder;
    private Integer goodsCountForSame;
    /**
     * May be null; each entry is one multi-dimensional rule.
     */
    private List<DiscountLimitRuleConfig> discountLimitRules;
}
