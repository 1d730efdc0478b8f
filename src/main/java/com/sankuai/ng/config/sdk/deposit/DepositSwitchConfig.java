/*
 * 订金总开关：开启时开台可收订金（是否收取另看经营配置的开台订金开关）。
 */
package com.sankuai.ng.config.sdk.deposit;

public class DepositSwitchConfig {

    /**
     * No setter; enabled stays false unless assigned in this class.
     */
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
