/*
 * 手机端控件库的初始化：启动时（MobileWidgetInit）告知是否标准版。
 */
package com.sankuai.ng.common.widget.mobile.base;

public final class MobileWidget {

    /**
     * Volatile so that the value set by init is seen by other threads; it is false until init
     * runs.
     */
    private static volatile boolean standardFlavor;

    private MobileWidget() {
    }

    public static void init(boolean isStandardFlavor) {
        standardFlavor = isStandardFlavor;
    }
}
