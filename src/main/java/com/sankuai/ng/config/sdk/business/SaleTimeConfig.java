/*
 * 可售时间排序的配置：开启时不在可售时间内的菜品排在后面。
 */
package com.sankuai.ng.config.sdk.business;

public class SaleTimeConfig {

    /**
     * No setter; enabled stays false unless package code assigns it.
     */
    boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
