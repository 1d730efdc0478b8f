/*
 * 挂账配置：挂账是否开启。
 */
package com.sankuai.ng.config.sdk.credit;

public class CreditModel {

    /**
     * Final and set once in the constructor; to change it, build a new instance.
     */
    private final boolean enabled;

    public CreditModel(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
