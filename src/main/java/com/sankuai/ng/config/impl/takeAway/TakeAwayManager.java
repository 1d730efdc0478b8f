/*
 * 外带配置在本机的持有者（单例），IConfigService.getTakeAway() 交出它；该配置区的内容与读取方法随其同步处理和调用方加入。
 */
package com.sankuai.ng.config.impl.takeAway;

import com.sankuai.ng.config.impl.ConfigHolderBase;
import com.sankuai.ng.config.sdk.takeAway.TakeAwayConfig;

public final class TakeAwayManager extends ConfigHolderBase implements TakeAwayConfig {

    private TakeAwayManager() {
    }

    public static TakeAwayManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        static final TakeAwayManager INSTANCE = new TakeAwayManager();
    }
}
