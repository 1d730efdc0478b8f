/*
 * 一项经营开关设置：是否开启。
 */
package com.sankuai.ng.config.sdk.business;

public class BusinessConfig {

    /**
     * Defaults to false and is never set here, so a bare instance reads as disabled.
     */
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
