/*
 * 整单满额折扣活动的一档：金额门槛与折扣率。
 */
package com.sankuai.ng.config.sdk.campaign;

import lombok.Data;

@Data
public class OrderFullDiscountLevelConfig {
    /**
     * Both fields are boxed, so unset values read as null.
     */
    private Long threshold;
    private Integer discountRate;
}
