package com.meituan.android.common.dfingerprint.collection.utils;

import android.content.Context;

/**
 * 替身（stand-in for the guard SDK's device info preloader）：采集时即时读取，预加载无事可做。
 */
public class DeviceInfoLoader {
    private static final DeviceInfoLoader INSTANCE = new DeviceInfoLoader();

    public static DeviceInfoLoader getInstance(Context context) {
        return INSTANCE;
    }

    public void load() {
    }
}
