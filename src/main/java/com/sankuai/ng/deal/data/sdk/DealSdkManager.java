/*
 * 交易 SDK 的入口：按运行中应用的包名给出所在的端（Pad 包为安卓 Pad，服务员手机包为安卓点菜助手，其余不属二者时为 null）。
 */
package com.sankuai.ng.deal.data.sdk;

import android.text.TextUtils;

import com.sankuai.ng.common.info.AppInfo;

public final class DealSdkManager {

    private static final DealSdkManager INSTANCE = new DealSdkManager();

    private DealSdkManager() {
    }

    public static DealSdkManager getInstance() {
        return INSTANCE;
    }

    public AppType getAppType() {
        if (TextUtils.equals(AppInfo.packageName, "com.sankuai.erp.rms.waiter.pad")) {
            return AppType.PAD_ANDROID;
        } else if (TextUtils.equals(AppInfo.packageName, "com.sankuai.erp.ng.waiter")) {
            return AppType.ASSISTANT_ANDROID;
        }
        return null;
    }
}
