/*
 * 团购配置在本机的持有者（单例），IConfigService.getGroupBuy() 交出它；该配置区的内容与读取方法随其同步处理和调用方加入。
 */
package com.sankuai.ng.config.impl.businessState;

import com.sankuai.ng.config.impl.ConfigHolderBase;
import com.sankuai.ng.config.sdk.groupBuy.GroupBuyConfig;
import com.sankuai.ng.config.sdk.groupBuy.GroupBuyStatus;

/**
 * Extends ConfigHolderBase rather than SingleConfigCache, and holds no fields, so it caches
 * nothing.
 */
public final class GroupBuyConfigManager extends ConfigHolderBase implements GroupBuyConfig {

    /**
     * Private, so getInstance is the only way to obtain the manager.
     */
    private GroupBuyConfigManager() {
    }

    public static GroupBuyConfigManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 本机没有同步团购开关的配置处理（ConfigHandlerRegistry 不含团购模块），所以开关未同步，交出 null（按关闭读）
     */
    @Override
    public GroupBuyStatus getStatus() {
        return null;
    }

    /**
     * The instance is created lazily on the first getInstance call, and the JVM runs class
     * initialization only once.
     */
    private static class InstanceHolder {
        static final GroupBuyConfigManager INSTANCE = new GroupBuyConfigManager();
    }
}
