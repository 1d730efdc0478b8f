/*
 * 自提配置的读取接口：当前配置、按设置项取值、自提开关；isEnabled 是 isSwitchOn 的另一种叫法。
 */
package com.sankuai.ng.config.sdk.selfpickup;

/**
 * isEnabled is a default method that only calls isSwitchOn, so overriding isSwitchOn changes both.
 */
public interface SelfPickupConfig {

    SelfPickupModel getConfig();

    String getSettingValue(SelfPickupType selfPickupType);

    boolean isSwitchOn();

    default boolean isEnabled() {
        return isSwitchOn();
    }
}
