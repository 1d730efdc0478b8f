/*
 * 团购配置在本机的持有者（单例），IConfigService.getGroupBuy() 交出它；该配置区的内容与读取方法随其同步处理和调用方加入。
 */
package com.sankuai.ng.config.impl.businessState;

import com.sankuai.ng.config.impl.ConfigHolderBase;
import com.sankuai.ng.config.sdk.groupBuy.GroupBuyConfig;

public final class GroupBuyConfigManager extends ConfigHolderBase implements GroupBuyConfig {

    private GroupBuyConfigManager() {
    }

    public static GroupBuyConfigManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        static final GroupBuyConfigManager INSTANCE = new GroupBuyConfigManager();
    }
}
