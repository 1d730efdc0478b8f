/*
 * 支付策略设置：开启时按支付策略收款。
 */
package com.sankuai.ng.config.sdk.business;

public class PayStrategyConfig {

    /**
     * Nothing here sets enabled, so it stays false unless written from within this package.
     */
    boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
