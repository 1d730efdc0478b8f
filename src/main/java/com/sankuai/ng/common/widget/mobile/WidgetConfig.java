/*
 * 移动端控件的全局开关：结账页收到订单消息、刷新页面前关闭（setEnabled(false)）；只记下开关，树中没有控件读它。
 */
package com.sankuai.ng.common.widget.mobile;

public final class WidgetConfig {

    /**
     * Volatile so that a write from one thread is seen by readers on other threads; it starts
     * enabled.
     */
    private static volatile boolean enabled = true;

    private WidgetConfig() {
    }

    public static void setEnabled(boolean enabled) {
        WidgetConfig.enabled = enabled;
    }
}
