/*
 * 外卖配置的读取接口，IConfigService 按此类型交出该配置区（成员随其调用方加入）。
 */
package com.sankuai.ng.config.sdk.waimai;

public interface WaimaiConfig {

    /**
     * The enabled flags come from here and the bound flags from getStockParamConfig; these are two
     * separate objects.
     */
    WaimaiSetting getSetting();

    WaimaiStockParamConfig getStockParamConfig();
}
