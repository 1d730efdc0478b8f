/*
 * 整单多类目折扣活动中一个类目的折扣率。
 */
package com.sankuai.ng.config.sdk.campaign;

import lombok.Data;

@Data
public class OrderCategoryDiscountRuleConfig {
    /**
     * Both fields are primitive, so unset values read as 0 rather than null.
     */
    private long categoryId;
    private int discountRate;
}
