/*
 * 押金配置的读取接口，IConfigService 按此类型交出该配置区：订金总开关（没有配置时为 null）。
 */
package com.sankuai.ng.config.sdk.deposit;

public interface DepositConfig {

    /**
     * Check the result for null before calling isEnabled on it.
     */
    DepositSwitchConfig getDepositSwitchConfig();
}
