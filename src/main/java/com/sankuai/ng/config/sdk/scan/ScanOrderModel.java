/*
 * 扫码点餐配置：商户配置项（键 -> 值），如后付模式、风控金额、自动接单。
 */
package com.sankuai.ng.config.sdk.scan;

import java.util.Map;

/**
 * Holds a string key-value map by reference. Values stay raw strings, so callers parse numbers or
 * flags themselves.
 */
public class ScanOrderModel {

    private final Map<String, String> configMap;

    public ScanOrderModel(Map<String, String> configMap) {
        this.configMap = configMap;
    }

    public Map<String, String> getConfigMap() {
        return configMap;
    }
}
