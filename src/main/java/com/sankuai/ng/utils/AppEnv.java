/*
 * 应用环境的功能判断：特殊区域（外卖手工录单等区域）是否可在桌台页展示。本应用带手工录单开台，可展示。
 */
package com.sankuai.ng.utils;

public final class AppEnv {

    /**
     * The private constructor stops instantiation, so only the static check is used.
     */
    private AppEnv() {
    }

    public static boolean isSpecialAreaEnabled() {
        // This returns a constant, so every caller's check takes the enabled branch.
        return true;
    }
}
