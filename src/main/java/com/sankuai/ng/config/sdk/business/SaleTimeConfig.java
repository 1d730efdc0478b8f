/*
 * 经营配置里按售卖时段排序菜品的开关。
 */
package com.sankuai.ng.config.sdk.business;

public class SaleTimeConfig {
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
