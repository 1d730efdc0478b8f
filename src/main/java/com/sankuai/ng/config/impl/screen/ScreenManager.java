/*
 * 副屏配置在本机的持有者（单例），IConfigService.getScreen() 交出它；该配置区的内容与读取方法随其同步处理和调用方加入。
 */
package com.sankuai.ng.config.impl.screen;

import com.sankuai.ng.config.impl.ConfigHolderBase;
import com.sankuai.ng.config.sdk.screen.ScreenConfig;

public final class ScreenManager extends ConfigHolderBase implements ScreenConfig {

    private ScreenManager() {
    }

    public static ScreenManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        static final ScreenManager INSTANCE = new ScreenManager();
    }
}
