/*
 * 菜单控菜配置在本机的持有者（单例），IConfigService.getMenuControl() 交出它：同步来的菜单控菜配置存在这里（读取方法随其调用方加入）。
 */
package com.sankuai.ng.config.impl.menucontrol;

import com.sankuai.ng.config.impl.ConfigHolderBase;
import com.sankuai.ng.config.sdk.menucontrol.MenuControlConfig;
import com.sankuai.ng.config.sdk.menucontrol.MenuControlModel;

public final class MenuControlManager extends ConfigHolderBase implements MenuControlConfig {

    /**
     * volatile makes a model written by update on one thread visible to readers on other threads
     * without locking. It stays null until the first update.
     */
    private volatile MenuControlModel model;

    private MenuControlManager() {
    }

    public static MenuControlManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Replaces the reference wholesale; a null argument is accepted and clears the held model.
     */
    public void update(MenuControlModel model) {
        this.model = model;
    }

    private static class InstanceHolder {
        static final MenuControlManager INSTANCE = new MenuControlManager();
    }
}
