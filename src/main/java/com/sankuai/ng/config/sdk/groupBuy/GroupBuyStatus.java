/*
 * 门店团购的开关状态：团购、团购套餐、团购券是否开启。
 */
package com.sankuai.ng.config.sdk.groupBuy;

public class GroupBuyStatus {
    private final boolean enabled;
    private final boolean dealEnabled;
    private final boolean couponEnabled;

    public GroupBuyStatus(boolean enabled, boolean dealEnabled, boolean couponEnabled) {
        this.enabled = enabled;
        this.dealEnabled = dealEnabled;
        this.couponEnabled = couponEnabled;
    }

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
