/*
 * One process-wide flag: UpdateManager sets it when a download starts and clears it when the
 * download is cancelled.
 */
package com.sankuai.erp.platform.component.upgrade;

/**
 * 升级弹窗的全局状态：下载进行中时不再弹出新的升级弹窗
 */
public final class UpdateDialogs {

    public static volatile boolean suppressed;

    private UpdateDialogs() {
    }
}
