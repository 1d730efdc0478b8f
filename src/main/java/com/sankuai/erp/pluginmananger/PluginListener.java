package com.sankuai.erp.pluginmananger;

/**
 * 插件结果事件监听
 * <p>
 */

public interface PluginListener
{

    /**
     * 获取插件序号
     */
    int getPluginNo();

    /**
     * 监听事件结果
     * <p>
     * 只对{@link #getPluginNo()}有效</p>
     * <p>需要注册结果监听器，{@link PluginManager#registerListener(int, PluginListener)} </p>
     */
    void onPluginEvent(PluginEvent event);
}
