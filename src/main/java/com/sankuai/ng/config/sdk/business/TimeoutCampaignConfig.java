/*
 * 过期活动提示的开关：开启时订单没有可用活动时提示已过活动时间的活动。
 */
package com.sankuai.ng.config.sdk.business;

public final class TimeoutCampaignConfig {

    /**
     * No setter; enabled stays false unless package code assigns it.
     */
    boolean enabled = false;

    public boolean isEnabled() {
        return enabled;
    }
}
