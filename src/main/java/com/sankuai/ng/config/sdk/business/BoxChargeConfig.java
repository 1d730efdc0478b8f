/*
 * 餐盒费收取方式的经营设置（按商品或按订单收取）。
 */
package com.sankuai.ng.config.sdk.business;

public class BoxChargeConfig {
    /**
     * This class never assigns the field, so a new instance reads null.
     */
    private BoxChargeType value;

    public BoxChargeType getValue() {
        return value;
    }
}
