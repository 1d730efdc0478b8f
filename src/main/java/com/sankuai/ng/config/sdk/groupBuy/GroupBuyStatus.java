/*
 * 团购（聚单）开关：总开关、团购套餐开关、团购券开关；GroupBuyConfig.getStatus() 交出它。
 */
package com.sankuai.ng.config.sdk.groupBuy;

/**
 * Three package-private switches with getters only. Only code in this package can set them, and
 * each defaults to false.
 */
public class GroupBuyStatus {

    boolean enabled;

    boolean dealEnabled;

    boolean couponEnabled;

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isDealEnabled() {
        return dealEnabled;
    }

    public boolean isCouponEnabled() {
        return couponEnabled;
    }
}
