/*
 * 外卖配置在本机的持有者（单例），IConfigService.getWaimai() 交出它；该配置区的内容与读取方法随其同步处理和调用方加入。
 */
package com.sankuai.ng.config.impl.waimai;

import com.sankuai.ng.config.impl.ConfigHolderBase;
import com.sankuai.ng.config.sdk.waimai.WaimaiConfig;
import com.sankuai.ng.config.sdk.waimai.WaimaiSetting;
import com.sankuai.ng.config.sdk.waimai.WaimaiStockParamConfig;

/**
 * Keeps no fields, and both getters return constant null, so nothing sync-related is stored here.
 */
public final class WaimaiConfigManager extends ConfigHolderBase implements WaimaiConfig {

    /**
     * Private, so getInstance is the only access point.
     */
    private WaimaiConfigManager() {
    }

    /**
     * 本地服务不下发外卖设置：没有启用的外卖渠道
     */
    @Override
    public WaimaiSetting getSetting() {
        return null;
    }

    /**
     * 本地服务不下发外卖绑定：没有绑定的外卖渠道
     */
    @Override
    public WaimaiStockParamConfig getStockParamConfig() {
        return null;
    }

    /**
     * Returns the single instance from the holder class below.
     */
    public static WaimaiConfigManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * INSTANCE is created once, when getInstance first loads this nested class.
     */
    private static class InstanceHolder {
        static final WaimaiConfigManager INSTANCE = new WaimaiConfigManager();
    }
}
