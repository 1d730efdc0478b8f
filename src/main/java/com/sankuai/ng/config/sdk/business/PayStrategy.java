/*
 * 经营配置里的支付策略：是否开启。
 */
package com.sankuai.ng.config.sdk.business;

public class PayStrategy {
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
