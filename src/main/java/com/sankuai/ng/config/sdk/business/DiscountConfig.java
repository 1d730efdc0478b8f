/*
 * 点菜菜单是否带出特价菜的开关。
 */
package com.sankuai.ng.config.sdk.business;

/**
 * A single flag that defaults to false and has no setter.
 */
public class DiscountConfig {

    boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
