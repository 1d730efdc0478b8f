/*
 * 移动端控件的全局开关：结账页收到订单消息、刷新页面前关闭（setEnabled(false)）。
 */
package com.sankuai.ng.common.widget.mobile;

public final class WidgetConfig {

    private static volatile boolean enabled = true;

    private WidgetConfig() {
    }

    public static void setEnabled(boolean enabled) {
        WidgetConfig.enabled = enabled;
    }
}
