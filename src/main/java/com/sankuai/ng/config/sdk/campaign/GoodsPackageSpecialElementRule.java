/*
 * 套餐特价活动的一档：门槛与打包价。
 */
package com.sankuai.ng.config.sdk.campaign;

import lombok.Data;

@Data
public class GoodsPackageSpecialElementRule {
    /**
     * Both fields are boxed, so unset values read as null.
     */
    private Integer threshold;
    private Long packagePrice;
}
