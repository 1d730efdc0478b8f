/*
 * 替身（stand-in）：帮助中心模块（云端帮助页）不在本项目中，打开帮助中心弹窗不做任何事。
 */
package com.sankuai.ng.business.helpcenter.common;

public final class HelpCenterUtils {

    private HelpCenterUtils() {
    }

    public static void showHelpCenterDialog(HelpCenterConfig config) {
    }
}
