/*
 * 菜单控菜配置在本机的持有者（单例），IConfigService.getMenuControl() 交出它；该配置区的内容与读取方法随其同步处理和调用方加入。
 */
package com.sankuai.ng.config.impl.menucontrol;

import com.sankuai.ng.config.impl.ConfigHolderBase;
import com.sankuai.ng.config.sdk.menucontrol.MenuControlConfig;

public final class MenuControlManager extends ConfigHolderBase implements MenuControlConfig {

    private MenuControlManager() {
    }

    public static MenuControlManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        static final MenuControlManager INSTANCE = new MenuControlManager();
    }
}
