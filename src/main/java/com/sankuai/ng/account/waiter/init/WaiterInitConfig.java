/*
 * 登录页显示的版本信息：版本号前带“版本”字样，版本号取应用的 versionCode
 */
package com.sankuai.ng.account.waiter.init;

import com.sankuai.ng.common.info.AppInfo;

/**
 * Eager singleton created once in a static field and reached through getInstance.
 * isShowVersionLabel is hard-wired to true. getVersionCode reads AppInfo.versionCode on every
 * call, so it reflects that field's current value.
 */
public final class WaiterInitConfig {

    private static final WaiterInitConfig INSTANCE = new WaiterInitConfig();

    private WaiterInitConfig() {
    }

    public static WaiterInitConfig getInstance() {
        return INSTANCE;
    }

    public boolean isShowVersionLabel() {
        return true;
    }

    public int getVersionCode() {
        return AppInfo.versionCode;
    }
}
