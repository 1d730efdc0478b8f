/*
 * 套餐折扣活动的一档：门槛与折扣率。
 */
package com.sankuai.ng.config.sdk.campaign;

import lombok.Data;

@Data
public class GoodsPackageDiscountElementRule {
    /**
     * Both fields are boxed, so unset values read as null.
     */
    private Integer threshold;
    private Integer discountRate;
}
