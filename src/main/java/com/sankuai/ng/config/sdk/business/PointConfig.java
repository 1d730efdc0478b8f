/*
 * 会员积分的开关：开启时会员结账页的积分抵现默认打开，关掉时提示一次。
 */
package com.sankuai.ng.config.sdk.business;

public final class PointConfig {

    /**
     * Written false explicitly, though that is already Java's default; no setter exists.
     */
    boolean enabled = false;

    public boolean isEnabled() {
        return enabled;
    }
}
