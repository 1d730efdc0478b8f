/*
 * 套餐减免活动的一档：门槛与减价。
 */
package com.sankuai.ng.config.sdk.campaign;

import lombok.Data;

@Data
public class GoodsPackageReduceElementRule {
    /**
     * Both fields are boxed, so unset values read as null.
     */
    private Integer threshold;
    private Long reduceValue;
}
