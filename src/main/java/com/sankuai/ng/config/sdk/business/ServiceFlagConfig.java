/*
 * 服务费权限设置：服务费是否开启、次级服务费是否开启。
 */
package com.sankuai.ng.config.sdk.business;

public class ServiceFlagConfig {

    private boolean enabled;

    /**
     * Read independently of enabled; nothing here forces it false when enabled is false.
     */
    private boolean secondaryEnabled;

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSecondaryEnabled() {
        return secondaryEnabled;
    }
}
