/*
 * 自提配置：各设置项的值，按 SelfPickupType 的类型码存放（开关项的值为 "true"/"false"）。
 */
package com.sankuai.ng.config.sdk.selfpickup;

import java.util.Map;

/**
 * Settings keyed by the int code from SelfPickupType.getType. Values are raw strings, and the map
 * is null until setSettings is called.
 */
public class SelfPickupModel {
    private Map<Integer, String> settings;

    public Map<Integer, String> getSettings() {
        return settings;
    }

    public void setSettings(Map<Integer, String> settings) {
        this.settings = settings;
    }
}
