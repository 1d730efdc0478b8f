/*
 * 替身（stand-in）：旧版登录中心 SDK 的主题设置。这里没有 ERP 主题。
 */
package com.meituan.epassport.theme.config;

public final class ThemeConfig {

    private ThemeConfig() {
    }

    public static boolean isErpTheme() {
        return false;
    }
}
