/*
 * 点菜菜单是否带出套餐的开关。
 */
package com.sankuai.ng.config.sdk.business;

public class ComboConfig {

    boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
