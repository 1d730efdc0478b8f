/*
 * 经营设置里的功能开关：开启时会员活动按创建时间从新到旧排列。
 */
package com.sankuai.ng.config.sdk.business;

/**
 * Private flag, false by default, with no setter or constructor argument.
 */
public class FeatureSwitch {

    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
