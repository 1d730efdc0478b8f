/*
 * A single volatile flag, read and written from any thread without locking.
 */
package com.sankuai.erp.platform.component.upgrade;

/**
 * 安装包下载状态：正在下载新版本时为 true，联动升级的提示（GlobalEventHandler）这时不再弹出.
 */
public final class UpgradeStatus {

    public static volatile boolean isDownloading;

    private UpgradeStatus() {
    }
}
