/*
 * 角色管控设置：门店是否开启了按角色管控（活动等可用角色的限制）。
 */
package com.sankuai.ng.config.sdk.role;

/**
 * Single package-private flag with a getter only. It defaults to false.
 */
public class RoleSetting {

    boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
