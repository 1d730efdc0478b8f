/*
 * 默认的顶部菜单栏配置：各入口都没有配置
 */
package com.sankuai.ng.commonutils.titlebar;

/**
 * Every getter returns null, so code reading a TitleBarConfig must treat a null ItemConfig as an
 * entry with no help page and no cid.
 */
public class DefaultTitleBarConfig implements TitleBarConfig {

    @Override
    public ItemConfig getMessageConfig() {
        return null;
    }

    @Override
    public ItemConfig getUserCenterConfig() {
        return null;
    }

    @Override
    public ItemConfig getHelpCenterConfig() {
        return null;
    }

    @Override
    public ItemConfig getPrintConfig() {
        return null;
    }

    @Override
    public ItemConfig getNetStatusConfig() {
        return null;
    }
}
