/*
 * 外卖配置在本机的持有者（单例），IConfigService.getWaimai() 交出它；该配置区的内容与读取方法随其同步处理和调用方加入。
 */
package com.sankuai.ng.config.impl.waimai;

import com.sankuai.ng.config.impl.ConfigHolderBase;
import com.sankuai.ng.config.sdk.waimai.WaimaiConfig;

public final class WaimaiConfigManager extends ConfigHolderBase implements WaimaiConfig {

    private WaimaiConfigManager() {
    }

    public static WaimaiConfigManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        static final WaimaiConfigManager INSTANCE = new WaimaiConfigManager();
    }
}
