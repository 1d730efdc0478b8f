/*
 * 点菜菜单是否带出套餐的开关，以及套餐内同一菜品的多份是否分开展示。
 */
package com.sankuai.ng.config.sdk.business;

/**
 * Both flags default to false. They have no setters or constructor arguments and can only be
 * assigned from inside the package.
 */
public class ComboConfig {

    boolean enabled;

    /** 套餐内同一菜品的多份是否分开展示 */
    boolean splitEnabled;

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSplitEnabled() {
        return splitEnabled;
    }
}
