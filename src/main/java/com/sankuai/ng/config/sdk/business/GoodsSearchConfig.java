/*
 * 点菜搜索的设置：是否启用。
 */
package com.sankuai.ng.config.sdk.business;

/**
 * Single flag, false by default, that can only be assigned within the package.
 */
public class GoodsSearchConfig {

    boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
