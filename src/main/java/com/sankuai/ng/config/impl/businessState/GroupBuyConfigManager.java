/*
 * 团购配置在本机的持有者（单例），IConfigService.getGroupBuy() 交出它；该配置区的内容与读取方法随其同步处理和调用方加入。
 */
package com.sankuai.ng.config.impl.businessState;

import com.sankuai.ng.config.impl.ConfigHolderBase;
import com.sankuai.ng.config.sdk.groupBuy.GroupBuyConfig;
import com.sankuai.ng.config.sdk.groupBuy.GroupBuyStatus;

public final class GroupBuyConfigManager extends ConfigHolderBase implements GroupBuyConfig {

    private GroupBuyConfigManager() {
    }

    /**
     * 团购开关状态：本机同步的配置里没有团购开关，没有记录，为 null（调用方按未开启处理）
     */
    @Override
    public GroupBuyStatus getStatus() {
        return null;
    }

    public static GroupBuyConfigManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        static final GroupBuyConfigManager INSTANCE = new GroupBuyConfigManager();
    }
}
