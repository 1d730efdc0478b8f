/*
 * 联动升级（主收银与本机版本不兼容时提示升级）的入口：启动时设置宿主端的 UpgradeProvider。
 */
package com.sankuai.ng.business.common.linkageupgrade;

public final class UpgradeManager {

    private static final UpgradeManager INSTANCE = new UpgradeManager();

    private volatile UpgradeProvider provider;

    private UpgradeManager() {
    }

    public static UpgradeManager getInstance() {
        return INSTANCE;
    }

    public void setProvider(UpgradeProvider provider) {
        this.provider = provider;
    }
}
