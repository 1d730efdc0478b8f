/*
 * Carries one event to the listener registered under its pluginNo when PluginManager dispatches
 * it. State is the only field that can change after construction.
 */
package com.sankuai.erp.pluginmananger;

/**
 * 插件事件
 * <p>
 * <p>
 * 所有的事件只能由接口{@link PluginListener#getPluginNo()}指定的插件注册，{@link PluginManager#registerListener(int, PluginListener)}
 */

public class PluginEvent {

    private int pluginNo;

    private int kind;

    private String label;

    private int state;

    /**
     * The argument order is number, kind, state, label, so state comes before label here.
     */
    public PluginEvent(int pluginNo, int kind, int state, String label) {
        this.pluginNo = pluginNo;
        this.kind = kind;
        this.label = label;
        this.state = state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * 获得处理该事件的插件号
     */
    public int getPluginNo() {
        return pluginNo;
    }

    /**
     * 获取事件类型
     */
    public int getKind() {
        return kind;
    }

    /**
     * 获取事件标记
     */
    public String getLabel() {
        return label;
    }

    /**
     * 获取事件状态
     */
    public int getState() {
        return state;
    }
}
